/* Stand-in for the host framework (com.inceptium), which no registry serves: the init class the host creates when it loads the plug-in. */
package com.inceptium.core.app;

public interface INAppInitClass {

    void init();

    /** The packages the host scans for the plug-in's classes. */
    String[] getPackagePrefixToFindNewClass();
}
