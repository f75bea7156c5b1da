/* Stand-in for the registry module (com.eterea.data.registry), which no registry serves: an
 * article in a size and colour, with a few rows shipped in QArticlesRegistrySizeColor.tsv beside
 * this file. */
package com.eterea.data.registry.articles;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.db.model.INBaseRecord;

public class QArticlesRegistrySizeColor extends INBaseRecord {

    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String id_QArticlesRegistrySizeColor = "";

    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String codTot = "";

    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String ArticleDescription = "";

    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String articleSizeDes = "";

    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String articleColorDes = "";
}
