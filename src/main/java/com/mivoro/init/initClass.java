/*
 * Application startup hook: init does nothing and getPackagePrefixToFindNewClass returns only
 * com.mivoro.
 */
package com.mivoro.init;

import com.inceptium.core.app.INAppInitClass;

public class initClass implements INAppInitClass
{
    @Override
    public void init()
    {
    }

    @Override
    public String[] getPackagePrefixToFindNewClass()
    {
        return new String[] {"com.mivoro"};
    }
}
