/*
 * Persists the top record of the ring hierarchy, with a code, description, in-app title and image
 * URL. The web-exposed addNewArea does not create another main area. Instead it inserts a new
 * ServiceArea_Ring child linked to the id given in the request, and returns that child as JSON or
 * the insert status text on failure. No dependent tables are declared, which ends the chain of
 * dependencies that starts at Accomodation.
 */
package com.mivoro.service.data;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.core.classtodb.SQL_EXECUTE_STATUS;
import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.db.model.INBaseRecord;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class MainServiceArea_Ring extends INBaseRecord{

    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String id_MainServiceArea_Ring ="";
    
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String mainServiceAreaCode ="";
    
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String description ="";
    
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String titleInApp ="";
    
    
    @INAnnClass(save = "1",type = 2,size = 500,json_Include = "1")
    private String serviceAreaImageURL ="";

    public String getId_MainServiceArea_Ring()
    {
        return id_MainServiceArea_Ring;
    }

    public void setId_MainServiceArea_Ring(String id_MainServiceArea_Ring)
    {
        this.id_MainServiceArea_Ring = id_MainServiceArea_Ring;
    }

    public String getMainServiceAreaCode()
    {
        return mainServiceAreaCode;
    }

    public void setMainServiceAreaCode(String mainServiceAreaCode)
    {
        this.mainServiceAreaCode = mainServiceAreaCode;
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
        
 
      
    @INAnnClass(exposeOnWeb = true)
    public String addNewArea(INHttpRequestParams param,INWebSession session) throws UnsupportedEncodingException
    {
        String str_id_MainServiceArea_Ring = param.getNoNullParamValue("id_MainServiceArea_Ring");
        
        // The child is built fresh, so only its parent id and connection are set before the
        // insert. Unlike Accomodation's creator, no web session is attached.
        ServiceArea_Ring newlink=new ServiceArea_Ring();
        // Quotes are stripped from the parent id, e.g. "M'1" is stored as "M1".
        newlink.setId_MainServiceArea_Ring(str_id_MainServiceArea_Ring.replaceAll("'", ""));
        newlink.setSql_connection(session.getCnn_sql());
        // The insert must succeed on this same connection before the child's id can be read back
        // from the connection's last insert.
        SQL_EXECUTE_STATUS status= newlink.addToDB();
        if(status!= SQL_EXECUTE_STATUS.SQL_UPDATE_SUCCESS)
            return status.toString();
        //restore last id(uuid)
        newlink.setId_ServiceArea_Ring(newlink._getLastInsertIDInConnection());
        return newlink.toJsonString();
    }

    @Override
    public List<Class> _getClassDependentTable() 
    {
        // Returning null rather than a list means this class names no dependent tables.
        return null;
    }
}
