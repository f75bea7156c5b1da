/* Stand-in for the registry module (com.eterea.data.registry), which no registry serves: a type
 * of person, with a few rows shipped in PersonType.tsv beside this file. */
package com.eterea.data.registry.person;

import com.inceptium.core.classtodb.INAnnClass;
import com.inceptium.db.model.INBaseRecord;

public class PersonType extends INBaseRecord {

    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String id_PersonType = "";

    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String personType = "";

    @INAnnClass(save = "1", type = 2, json_Include = "1")
    private String typeNote = "";
}
