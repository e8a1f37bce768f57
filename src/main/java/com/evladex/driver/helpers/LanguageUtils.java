/*
 * Picks the URL entry whose language tag contains the device's system language, falling back to
 * the first entry.
 */
package com.evladex.driver.helpers;

import android.content.res.Resources;
import android.text.TextUtils;

import com.evladex.driver.data.models.UrlLanguageModel;

import io.realm.RealmList;

public final class LanguageUtils {

  private LanguageUtils() {

  }

  public static UrlLanguageModel geUrlByLanguage(RealmList<UrlLanguageModel> urlLanguages) {

    // The match is by substring, so a tag such as "en-GB" matches the language "en"; a null or
    // empty list gives null.
    final String deviceLanguage = Resources.getSystem().getConfiguration().locale.getLanguage();

    if (urlLanguages == null || urlLanguages.isEmpty()) {
      return null;
    }

    for (UrlLanguageModel model : urlLanguages) {
      if (!TextUtils.isEmpty(model.getLanguage())
              && model.getLanguage().contains(deviceLanguage)) {
        return model;
      }
    }

    return urlLanguages.first();
  }

}
