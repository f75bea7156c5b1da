/* Stand-in for the host framework (com.inceptium), which no registry serves: the outcome of a record's write. */
package com.inceptium.core.classtodb;

public enum SQL_EXECUTE_STATUS {
    SQL_UPDATE_SUCCESS,
    SQL_ERROR;
}
