/*
 * Realm-persisted wrapper that keeps a list of MenuWebLinkModel entries inside a single object, so
 * the whole list is stored and read back as one unit.
 */
package com.evladex.driver.data.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class WebLinksModel extends RealmObject {

    private RealmList<MenuWebLinkModel> webLinksModelRealmList;

    public WebLinksModel() {
    }

    public RealmList<MenuWebLinkModel> getWebLinksModelRealmList() {
        return webLinksModelRealmList;
    }

    public void setWebLinksModelRealmList(RealmList<MenuWebLinkModel> webLinksModelRealmList) {
        this.webLinksModelRealmList = webLinksModelRealmList;
    }
}
