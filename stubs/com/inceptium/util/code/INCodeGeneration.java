/* Stand-in for the host framework (com.inceptium), which no registry serves: how new codes are made: their prefix. */
package com.inceptium.util.code;

public class INCodeGeneration {

    private final String prefix;

    public INCodeGeneration(String prefix, boolean flag) {
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
    }
}
