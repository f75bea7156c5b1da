/* Stand-in for the host framework (com.inceptium), which no registry serves: the parameters of a request. */
package com.inceptium.core.httpparameter;

import java.util.Map;

public class INHttpRequestParams {

    private final Map<String, String> params;

    public INHttpRequestParams(Map<String, String> params) {
        this.params = params;
    }

    /** The parameter's value, "" when the request has none. */
    public String getNoNullParamValue(String name) {
        return params.getOrDefault(name, "");
    }
}
