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
        String [] lista_new_package = {"com.mivoro"};
        return lista_new_package ;
    }
}
