/*
 * Realm-persisted model that pairs a name with a list of UrlLanguageModel entries; it has only
 * plain getters and setters and does no checks.
 */
package com.evladex.driver.data.models;

import io.realm.RealmList;
import io.realm.RealmObject;

public class MenuWebLinkModel extends RealmObject {
  private String name;

  private RealmList<UrlLanguageModel> urlLanguageModels;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public RealmList<UrlLanguageModel> getUrlLanguageModels() {
    return urlLanguageModels;
  }

  public void setUrlLanguageModels(RealmList<UrlLanguageModel> urlLanguageModels) {
    this.urlLanguageModels = urlLanguageModels;
  }
}
