/*
 * Persists a status entry of a ServiceArea_Ring with a code, description, yes/no effective value
 * and row colour. The only logic runs before insert: when no codStatusType has been set, an
 * INLockTableController on the record's own connection supplies a code unique in this class's
 * codStatusType column. Codes are therefore assigned at insert time rather than by callers.
 * ServiceArea_Ring._getNewStatusType, the creator shown, sets the connection before inserting.
 */
package com.mivoro.service.data;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.db.model.INBaseRecord;
import com.inceptium.db.model.locktable.INLockTableController;
import com.inceptium.util.code.INCodeGeneration;

import java.util.List;

public class StatusType extends INBaseRecord{
    
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String id_StatusType ="";
    
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String id_ServiceArea_Ring ="";
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String codStatusType ="";//AAA01
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String descriptionStatusType ="";
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String effectiveStatusType ="";//si, no
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String colorRow ="";//#000000

    public StatusType()
    {
    }
    
    
    
    public String getId_StatusType()
    {
        return id_StatusType;
    }

    public void setId_StatusType(String id_StatusType)
    {
        this.id_StatusType = id_StatusType;
    }

    public String getId_ServiceArea_Ring()
    {
        return id_ServiceArea_Ring;
    }

    public void setId_ServiceArea_Ring(String id_ServiceArea_Ring)
    {
        this.id_ServiceArea_Ring = id_ServiceArea_Ring;
    }

    public String getCodStatusType()
    {
        return codStatusType;
    }

    public void setCodStatusType(String codStatusType)
    {
        this.codStatusType = codStatusType;
    }

    public String getDescriptionStatusType()
    {
        return descriptionStatusType;
    }

    public void setDescriptionStatusType(String descriptionStatusType)
    {
        this.descriptionStatusType = descriptionStatusType;
    }

    public String getEffectiveStatusType()
    {
        return effectiveStatusType;
    }

    public void setEffectiveStatusType(String effectiveStatusType)
    {
        this.effectiveStatusType = effectiveStatusType;
    }

    public String getColorRow()
    {
        return colorRow;
    }

    public void setColorRow(String colorRow)
    {
        this.colorRow = colorRow;
    }

    @Override
    public void beforeRecordInsert() {
        // A code already set by a caller is kept; only an empty value triggers generation, and the
        // field starts empty.
        if(codStatusType.isEmpty())
        {
            // Built on this record's connection, so setSql_connection must come before the insert,
            // as it does in ServiceArea_Ring._getNewStatusType.
            INLockTableController controller_lock= new INLockTableController(this.getSql_connection(),new INCodeGeneration("AAA", false));
            this.setCodStatusType(controller_lock.getNewUniqueCodeForTable(getClass(),"codStatusType"));
        }
    }

    @Override
    public List<Class> _getClassDependentTable() {
        // Returns null, so no dependent tables are declared.
        return null;
    }

}
