/*
 * Gson deserializer that turns a JSON object of named link groups into a WebLinksModel. Each key
 * becomes a MenuWebLinkModel named after it, and each element of its array is parsed with plain
 * Gson into a UrlLanguageModel. Both levels are stored as Realm lists.
 */
package com.evladex.driver.api.converters;

import com.evladex.driver.data.models.MenuWebLinkModel;
import com.evladex.driver.data.models.UrlLanguageModel;
import com.evladex.driver.data.models.WebLinksModel;
import com.evladex.driver.helpers.RealmUtils;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomUrlsConverter implements JsonDeserializer<WebLinksModel> {
    @Override
    public WebLinksModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        WebLinksModel webLinksModel = new WebLinksModel();

        JsonObject jsonObject = json.getAsJsonObject();

        List<MenuWebLinkModel> menuWebLinkModelList = new ArrayList<>();

        // Groups keep the entry order of the JSON object; for {"help":[a,b]} the result is one
        // model named help with two entries.
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {

            String property = entry.getKey();

            List<UrlLanguageModel> urlLanguageModelList = new ArrayList<>();
            MenuWebLinkModel menuWebLinkModel = new MenuWebLinkModel();
            menuWebLinkModel.setName(property);

            // Every value must be a JSON array, otherwise getAsJsonArray throws and the whole
            // parse fails.
            for (JsonElement urlLanguage : entry.getValue().getAsJsonArray()) {
                Gson gson = new Gson();
                UrlLanguageModel urlLanguageModel = gson.fromJson(urlLanguage, UrlLanguageModel.class);
                urlLanguageModelList.add(urlLanguageModel);

                // Set inside the loop, so the list is rebuilt after each element; a group with an
                // empty array never reaches this call and keeps the model's default.
                menuWebLinkModel.setUrlLanguageModels(RealmUtils.toRealmList(urlLanguageModelList));
            }

            menuWebLinkModelList.add(menuWebLinkModel);
        }

        webLinksModel.setWebLinksModelRealmList(RealmUtils.toRealmList(menuWebLinkModelList));

        return webLinksModel;
    }
}
