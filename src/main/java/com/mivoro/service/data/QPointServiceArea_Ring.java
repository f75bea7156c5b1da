/*
 * View query joining each PointServiceArea_Ring row with its area's code, description and title,
 * returned as areaCode, areaDescription and titleInApp.
 */
package com.mivoro.service.data;

import com.inceptium.core.classtodb.mysql.INQueryView;

public class QPointServiceArea_Ring extends INQueryView {

    public QPointServiceArea_Ring() {
    }

    
    @Override
    public String getPersonalSQLQuery() 
    {
        String sql="select psar.*,\n";
               sql+="sar.serviceAreaCode as areaCode,\n";
               sql+="sar.description as areaDescription,\n";
               sql+="sar.titleInApp as titleInApp\n"; 
               sql+="from PointServiceArea_Ring psar \n";
               sql+="left join ServiceArea_Ring sar on\n";
               sql+="sar.id_ServiceArea_Ring = psar.id_ServiceArea_Ring";
               // Because this test sits in the join condition, points of deleted areas are still
               // returned, with null area columns.
               sql+=" and sar.record_deleted =false"; //filtra per aree non cancellate
        return sql;
    }
    
}
