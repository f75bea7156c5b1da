package com.mivoro.service.data.virtual;

import com.inceptium.core.classtodb.INAnnClass;

/**
 * The article and the rectangle of cells typed in FrmCoordinateSettings, from which
 * ActionCreatePoint builds the points. Kept in the session only, never saved.
 */
public class CoordinateSettings
{

    @INAnnClass(type = 2)
    private String articleCode ="";
    
    @INAnnClass(type = 2)
    private String articleDescription ="";
    
    @INAnnClass(type = 0)
    private int startRow =0;
    
    @INAnnClass(type = 0)
    private int startColumn =0;
    
    @INAnnClass(type = 0)
    private int endRow =0;
    
    @INAnnClass(type = 0)
    private int endColumn =0;

    public String getArticleCode()
    {
        return articleCode;
    }

    public String getArticleDescription()
    {
        return articleDescription;
    }

    public int getStartRow()
    {
        return startRow;
    }

    public int getStartColumn()
    {
        return startColumn;
    }

    public int getEndRow()
    {
        return endRow;
    }

    public int getEndColumn()
    {
        return endColumn;
    }
}
