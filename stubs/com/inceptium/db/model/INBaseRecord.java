/* Stand-in for the host framework (com.inceptium), which no registry serves: a record saved in its own table. */
package com.inceptium.db.model;

import com.inceptium.core.classtodb.mysql.INAbstractRecordObject;

public abstract class INBaseRecord extends INAbstractRecordObject {
}
