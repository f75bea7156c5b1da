/*
 * Persists a record with a description and a decimal quantity, linked by id to one
 * PointServiceArea_Ring. The web-exposed _getNewAccomodation inserts a new, otherwise empty record
 * under the point named in the request. It answers with that record as JSON, or with the insert
 * status text when the insert fails. The dependency list names PointServiceArea_Ring, which
 * depends on ServiceArea_Ring, which in turn depends on MainServiceArea_Ring.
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

public class Accomodation extends INBaseRecord
{

    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String id_Accomodation ="";
    
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String id_PointServiceArea_Ring ="";
    
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String description ="";
    
    @INAnnClass(save = "1",type = 9,json_Include = "1")
    private double quantity =0d;

    public Accomodation() {
    }

    public String getId_Accomodation() {
        return id_Accomodation;
    }

    public void setId_Accomodation(String id_Accomodation) {
        this.id_Accomodation = id_Accomodation;
    }

    public String getId_PointServiceArea_Ring() {
        return id_PointServiceArea_Ring;
    }

    public void setId_PointServiceArea_Ring(String id_PointServiceArea_Ring) {
        this.id_PointServiceArea_Ring = id_PointServiceArea_Ring;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }
    
    
    
    @INAnnClass(exposeOnWeb = true)
    public String _getNewAccomodation(INHttpRequestParams param,INWebSession session) throws UnsupportedEncodingException
    {
        String str_id_PointServiceArea_Ring = param.getNoNullParamValue("id_PointServiceArea_Ring");
        // A separate record is inserted, not this instance, so the receiver is left unchanged.
        // Only the parent id, connection and web session are set, so description stays empty and
        // quantity stays 0.
        Accomodation newlink=new Accomodation();
        // Single quotes are removed before storing, e.g. "P'7" becomes "P7".
        newlink.setId_PointServiceArea_Ring(str_id_PointServiceArea_Ring.replaceAll("'", ""));
        newlink.setSql_connection(session.getCnn_sql());
        newlink.setWeb_Session(session);
        // The insert comes first because the new id is later read back from this connection's last
        // insert, so no other insert may run on that connection in between.
        SQL_EXECUTE_STATUS status= newlink.addToDB();
        if(status!= SQL_EXECUTE_STATUS.SQL_UPDATE_SUCCESS)
            return status.toString();
        //restore last id(uuid)
        newlink.setId_Accomodation(newlink._getLastInsertIDInConnection());
        return newlink.toJsonString();
    }

    
    @Override
    public List<Class> _getClassDependentTable() 
    {
        List<Class> list=new ArrayList<>();
        list.add(PointServiceArea_Ring.class);
        return list;
    }
    
    
    
}
