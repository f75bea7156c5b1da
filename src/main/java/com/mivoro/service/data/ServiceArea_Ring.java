/*
 * Persists an area under one MainServiceArea_Ring, holding codes, texts, an image URL and form and
 * agent fields. Two web-exposed creators each insert a new, mostly empty child linked to the area
 * id from the request. _getNewStatusType makes a StatusType and addNewPoint makes a
 * PointServiceArea_Ring. Both return the child as JSON after reading its id back from the
 * connection, or return the insert status text on failure. The area's code, description and title
 * also appear beside each point in QPointServiceArea_Ring.
 */
package com.mivoro.service.data;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.core.classtodb.SQL_EXECUTE_STATUS;
import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.db.model.INBaseRecord;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ServiceArea_Ring extends INBaseRecord{
        
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String id_ServiceArea_Ring ="";
    
    /**
     * Parent link, filled by MainServiceArea_Ring.addNewArea.
     */
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String id_MainServiceArea_Ring ="";

    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String serviceAreaCode ="";
    
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String description ="";
    
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String titleInApp ="";
    
    @INAnnClass(save = "1",type = 2,size = 500,json_Include = "1")
    private String serviceAreaImageURL ="";
    
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String formCode ="";
    
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String agentCode ="";
    
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String agentDescription ="";

    public String getId_ServiceArea_Ring()
    {
        return id_ServiceArea_Ring;
    }

    public void setId_ServiceArea_Ring(String id_ServiceArea_Ring)
    {
        this.id_ServiceArea_Ring = id_ServiceArea_Ring;
    }

    public String getServiceAreaCode()
    {
        return serviceAreaCode;
    }

    public void setServiceAreaCode(String serviceAreaCode)
    {
        this.serviceAreaCode = serviceAreaCode;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getTitleInApp()
    {
        return titleInApp;
    }

    public void setTitleInApp(String titleInApp)
    {
        this.titleInApp = titleInApp;
    }

    public String getServiceAreaImageURL()
    {
        return serviceAreaImageURL;
    }

    public void setServiceAreaImageURL(String serviceAreaImageURL)
    {
        this.serviceAreaImageURL = serviceAreaImageURL;
    }

    public String getId_MainServiceArea_Ring()
    {
        return id_MainServiceArea_Ring;
    }

    public void setId_MainServiceArea_Ring(String id_MainServiceArea_Ring)
    {
        this.id_MainServiceArea_Ring = id_MainServiceArea_Ring;
    }

    public String getFormCode()
    {
        return formCode;
    }

    public void setFormCode(String formCode)
    {
        this.formCode = formCode;
    }

    public String getAgentCode()
    {
        return agentCode;
    }

    public void setAgentCode(String agentCode)
    {
        this.agentCode = agentCode;
    }

    public String getAgentDescription()
    {
        return agentDescription;
    }

    public void setAgentDescription(String agentDescription)
    {
        this.agentDescription = agentDescription;
    }
    
    
    
    /**
     * Inserts a StatusType whose only field set here is the area id from the request, so its other
     * text fields start empty.
     */
    @INAnnClass(exposeOnWeb = true)
    public String _getNewStatusType(INHttpRequestParams param,INWebSession session) throws UnsupportedEncodingException
    {
        String str_id_ServiceArea_Ring = param.getNoNullParamValue("id_ServiceArea_Ring");
        StatusType newlink=new StatusType();
        // Only single quotes are removed here, whereas PointServiceArea_Ring.ring also drops
        // backslashes; e.g. "S'2\" becomes "S2\".
        newlink.setId_ServiceArea_Ring(str_id_ServiceArea_Ring.replaceAll("'", ""));
        // Must be set before addToDB, because StatusType.beforeRecordInsert uses getSql_connection
        // when it generates codStatusType.
        newlink.setSql_connection(session.getCnn_sql());
        // The insert must succeed on this connection first, since the id is then read from that
        // connection's last insert.
        SQL_EXECUTE_STATUS status= newlink.addToDB();
        if(status!= SQL_EXECUTE_STATUS.SQL_UPDATE_SUCCESS)
            return status.toString();
        //restore last id(uuid)
        newlink.setId_StatusType(newlink._getLastInsertIDInConnection());
        return newlink.toJsonString();
    }
    
    
    /**
     * Inserts a PointServiceArea_Ring with only its area id set. Its pointCode and type start
     * empty, so until they are set and saved it is matched only by ring lookups made with empty
     * codes.
     */
    @INAnnClass(exposeOnWeb = true)
    public String addNewPoint(INHttpRequestParams param,INWebSession session) throws UnsupportedEncodingException
    {
        String str_id_ServiceArea_Ring = param.getNoNullParamValue("id_ServiceArea_Ring");
        PointServiceArea_Ring newlink=new PointServiceArea_Ring();
        newlink.setId_ServiceArea_Ring(str_id_ServiceArea_Ring.replaceAll("'", ""));
        newlink.setSql_connection(session.getCnn_sql());
        SQL_EXECUTE_STATUS status= newlink.addToDB();
        if(status!= SQL_EXECUTE_STATUS.SQL_UPDATE_SUCCESS)
            return status.toString();
        //restore last id(uuid)
        newlink.setId_PointServiceArea_Ring(newlink._getLastInsertIDInConnection());
        return newlink.toJsonString();
    }

    /**
     * Names MainServiceArea_Ring as the parent table, completing the chain from Accomodation
     * through point and area to the main area.
     */
    @Override
    public List<Class> _getClassDependentTable() {
        List<Class> lista= new ArrayList<>();
        lista.add(MainServiceArea_Ring.class);
        return lista;
    }
    
}
