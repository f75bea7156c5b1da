/*
 * Persists a point inside a ServiceArea_Ring, carrying article data, grid bounds, a pointCode and
 * type used for lookups, and ring fields for status, origin and response. Four web-exposed methods
 * act on these points. ring marks the first point matching a pointCode within an area as RING.
 * ring_update writes any status to the first point matching pointCode and type, and ring_read
 * returns every point matching pointCode and type as JSON. ring_list returns every point whose
 * ringStatus is RING, most recently updated first. All lookups run as SQL filters through
 * INFactoryRecords on the connection of the request's session.
 */
package com.mivoro.service.data;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.core.classtodb.INFactoryRecords;
import com.inceptium.core.classtodb.mysql.INAbstractRecordObject;
import com.inceptium.core.httpparameter.INHttpRequestParams;
import com.inceptium.core.websession.INWebSession;
import com.inceptium.db.model.INBaseRecord;
import com.inceptium.util.INJSonUtility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class PointServiceArea_Ring extends INBaseRecord
{

    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String id_PointServiceArea_Ring ="";
    
    /**
     * Parent area id; ring filters on it together with pointCode, and ServiceArea_Ring.addNewPoint
     * fills it.
     */
    @INAnnClass(save = "1",type = 2,json_Include = "1")
    private String id_ServiceArea_Ring ="";
        
    @INAnnClass(save = "1",type = 2,size = 100,json_Include = "1")
    private String pointDescription ="";
    
    @INAnnClass(save = "1",type = 2,size = 100,json_Include = "1")
    private String articleCode ="";
    
    @INAnnClass(save = "1",type = 2,size = 100,json_Include = "1")
    private String articleDescription ="";
    
    @INAnnClass(save = "1",type = 0,size = 100,json_Include = "1")
    private int articleQuantity =0;
    
    @INAnnClass(save = "1",type = 0,json_Include = "1")
    private int maxCapacity =0;
    
    @INAnnClass(save = "1",type = 0,json_Include = "1")
    private int progressiveOrder =0;
    
    @INAnnClass(save = "1",type = 0,json_Include = "1")
    private int startRow =0;
    
    @INAnnClass(save = "1",type = 0,json_Include = "1")
    private int startColumn =0;
    
    @INAnnClass(save = "1",type = 0,json_Include = "1")
    private int endRow =0;
    
    @INAnnClass(save = "1",type = 0,json_Include = "1")
    private int endColumn =0;
    
    @INAnnClass(save = "1",type = 6,size = 500,json_Include = "1")
    private String pintNote_b64 ="";
    
    /**
     * Written as "RING" by ring and as any request-supplied text by ring_update; ring_list selects
     * only rows whose value is exactly "RING".
     */
    @INAnnClass(save = "1",type = 2,size = 100,json_Include = "1")
    private String ringStatus ="";
    
    @INAnnClass(save = "1",type = 2,size = 100,json_Include = "1")
    private String ringResponse ="";
    
    @INAnnClass(save = "1",type = 2,size = 500,json_Include = "1")
    private String relativeCode ="";
    
    /**
     * Set by ring from the raw ringfrom parameter.
     */
    @INAnnClass(save = "1",type = 2,size = 100,json_Include = "1")
    private String ringFrom ="";
    
    @INAnnClass(save = "1",type = 2,size = 100,json_Include = "1")
    private String deviceCode ="";
    
    /**
     * Lookup key shared by ring, ring_update and ring_read; ring and ring_update act only on the
     * first matching row.
     */
    @INAnnClass(save = "1",type = 2,size = 100,json_Include = "1")
    private String pointCode ="";
    
    /**
     * Second lookup key for ring_update and ring_read, combined with pointCode.
     */
    @INAnnClass(save = "1",type = 2,size = 100,json_Include = "1")
    private String type ="";

    public PointServiceArea_Ring()
    {
    }

    public String getRingFrom()
    {
        return ringFrom;
    }

    public void setRingFrom(String ringFrom)
    {
        this.ringFrom = ringFrom;
    }
    

    public String getId_PointServiceArea_Ring()
    {
        return id_PointServiceArea_Ring;
    }

    public void setId_PointServiceArea_Ring(String id_PointServiceArea_Ring)
    {
        this.id_PointServiceArea_Ring = id_PointServiceArea_Ring;
    }

    public String getId_ServiceArea_Ring()
    {
        return id_ServiceArea_Ring;
    }

    public void setId_ServiceArea_Ring(String id_ServiceArea_Ring)
    {
        this.id_ServiceArea_Ring = id_ServiceArea_Ring;
    }

    public String getPointDescription()
    {
        return pointDescription;
    }

    public void setPointDescription(String pointDescription)
    {
        this.pointDescription = pointDescription;
    }

    public String getArticleCode()
    {
        return articleCode;
    }

    public void setArticleCode(String articleCode)
    {
        this.articleCode = articleCode;
    }

    public String getArticleDescription()
    {
        return articleDescription;
    }

    public void setArticleDescription(String articleDescription)
    {
        this.articleDescription = articleDescription;
    }

    public int getArticleQuantity()
    {
        return articleQuantity;
    }

    public void setArticleQuantity(int articleQuantity)
    {
        this.articleQuantity = articleQuantity;
    }

    public String getPintNote_b64()
    {
        return pintNote_b64;
    }

    public void setPintNote_b64(String pintNote_b64)
    {
        this.pintNote_b64 = pintNote_b64;
    }

    public String getRingStatus()
    {
        return ringStatus;
    }

    public void setRingStatus(String ringStatus)
    {
        this.ringStatus = ringStatus;
    }

    public String getRingResponse()
    {
        return ringResponse;
    }

    public void setRingResponse(String ringResponse)
    {
        this.ringResponse = ringResponse;
    }

    public String getRelativeCode()
    {
        return relativeCode;
    }

    public void setRelativeCode(String relativeCode)
    {
        this.relativeCode = relativeCode;
    }

    public int getStartRow()
    {
        return startRow;
    }

    public void setStartRow(int startRow)
    {
        this.startRow = startRow;
    }

    public int getStartColumn()
    {
        return startColumn;
    }

    public void setStartColumn(int startColumn)
    {
        this.startColumn = startColumn;
    }

    public int getEndRow()
    {
        return endRow;
    }

    public void setEndRow(int endRow)
    {
        this.endRow = endRow;
    }

    public int getEndColumn()
    {
        return endColumn;
    }

    public void setEndColumn(int endColumn)
    {
        this.endColumn = endColumn;
    }

    public int getMaxCapacity()
    {
        return maxCapacity;
    }

    public void setMaxCapacity(int maxCapacity)
    {
        this.maxCapacity = maxCapacity;
    }

    public int getProgressiveOrder()
    {
        return progressiveOrder;
    }

    public void setProgressiveOrder(int progressiveOrder)
    {
        this.progressiveOrder = progressiveOrder;
    }

    public String getDeviceCode()
    {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode)
    {
        this.deviceCode = deviceCode;
    }

    public String getPointCode()
    {
        return pointCode;
    }

    public void setPointCode(String pointCode)
    {
        this.pointCode = pointCode;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void afterRecordLoad()
    {
    }

    public void beforeRecordLoad()
    {
    }
    
    

    @Override
    public List<Class> _getClassDependentTable()
    {
       List<Class> lista=new ArrayList<>();
       lista.add(ServiceArea_Ring.class);
       return lista;
    }
    
    
    
    @Override
    public boolean _isPartOfCompanySpace()
    {
        return false;
    }

    /**
     * Looks points up by the poitCode parameter, spelled as it stands, and by id_ServiceArea_Ring.
     * When nothing matches it returns NO_RING and changes nothing; otherwise only the first row
     * returned is updated and RING_OK is returned. For example, two matching rows in one area
     * leave the second row's status as it was.
     */
    @INAnnClass(exposeOnWeb = true)
    public String ring(INHttpRequestParams param, INWebSession session) throws UnsupportedEncodingException
    {
           // quotes and backslashes are stripped because the values go into the SQL filter
           String locationtoring = param.getNoNullParamValue("poitCode").replace("'", "").replace("\\", "");  
           String str_id_area=param.getNoNullParamValue("id_ServiceArea_Ring").replace("'", "").replace("\\", "");
           // ringfrom is not stripped because it is only passed to a setter and never joined into
           // the filter text.
           String ringfrom=param.getNoNullParamValue("ringfrom");

           // The factory is created from this instance's web session, while the query runs on the
           // connection of the session passed in. The empty third argument gives no ORDER BY, so
           // which row comes first is left to the database.
           List<INAbstractRecordObject> list = INFactoryRecords.getNewIstance(this.getWeb_Session()).getRecordsObjects(session.getCnn_sql(), "where pointCode='"+ locationtoring+"' and id_ServiceArea_Ring='"+str_id_area+"'", "", "", getClass()); 
              String rest="NO_RING";
              if(!list.isEmpty()){
                  PointServiceArea_Ring posto = (PointServiceArea_Ring) list.get(0);
                  // RingType.RING.toString() yields "RING", the exact text ring_list filters on,
                  // so renaming the constant would break that filter.
                  posto.setRingStatus(RingType.RING.toString());
                  posto.setRingFrom(ringfrom);
                  // Saves the loaded row by its id, not this instance.
                  posto.updateCurrentIDToDB(true);
                  rest="RING_OK";
              }

          return rest;
    }
    
       /**
        * Sets ringStatus on the first point whose pointCode equals code_location and whose type
        * equals type, returning RING_UPDATE, or NO_UPDATE when nothing matches. status is stored
        * as sent, with no check against RingType values. It is not stripped because it never
        * enters the filter text. For example, status=RING_COMPLETED on a matching point changes
        * only its ringStatus and leaves ringFrom as it was.
        */
       @INAnnClass(exposeOnWeb = true)
       public String ring_update(INHttpRequestParams param, INWebSession session) throws UnsupportedEncodingException
       {
           String location = param.getNoNullParamValue("code_location").replace("'", "").replace("\\", "");
           String type=param.getNoNullParamValue("type").replace("'", "").replace("\\", "");
           String status = param.getNoNullParamValue("status");
           
           List<INAbstractRecordObject> list = INFactoryRecords.getNewIstance(this.getWeb_Session()).getRecordsObjects(session.getCnn_sql(), "where pointCode='"+ location +"' and type='"+type+"'", "", "", getClass()); 
              String rest="NO_UPDATE";
              if(!list.isEmpty()){
                  PointServiceArea_Ring posto = (PointServiceArea_Ring) list.get(0);
                  posto.setRingStatus(status);
                  posto.updateCurrentIDToDB(true);
                  rest="RING_UPDATE";
              }

          return rest;
    }

       
           /**
            * Returns every point matching code_location and type as a JSON array built by
            * INJSonUtility, without changing any status. Unlike ring and ring_update, it does not
            * stop at the first match.
            */
           @INAnnClass(exposeOnWeb = true)
       public String ring_read(INHttpRequestParams param, INWebSession session) throws UnsupportedEncodingException
       {
            String location_read = param.getNoNullParamValue("code_location").replace("'", "").replace("\\", "");
            String type=param.getNoNullParamValue("type").replace("'", "").replace("\\", "");
            
            List<INAbstractRecordObject> list = INFactoryRecords.getNewIstance(this.getWeb_Session()).getRecordsObjects(session.getCnn_sql(), "where pointCode='"+ location_read+"' and type='"+type+"'", "", "", getClass()); 
            
           return INJSonUtility.getNewInstance().getJSONArrayTOStringFiltering(list);
       
       }
       
           /**
            * Lists the points in RING state across all areas and types, most recently updated
            * first. Points given any other status by ring_update drop out of this list.
            */
           @INAnnClass(exposeOnWeb = true)
       public String ring_list(INHttpRequestParams param, INWebSession session) throws UnsupportedEncodingException
       {
           List<INAbstractRecordObject> list = INFactoryRecords.getNewIstance(this.getWeb_Session()).getRecordsObjects(session.getCnn_sql(), "where ringStatus='RING'", "ORDER BY lastupdate desc", "", getClass()); 
          return INJSonUtility.getNewInstance().getJSONArrayTOStringFiltering(list);
          
    }

}
