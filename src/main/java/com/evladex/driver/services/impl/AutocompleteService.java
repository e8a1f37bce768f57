/*
 * Fetches place suggestions and place details from the autocomplete API with blocking calls,
 * returning null instead of throwing on any failure. getAutocomplete builds its query from the
 * stored driver's company settings: provider names, office centre, search radius, language and
 * office id. Without a driver, company autocomplete settings or at least one provider, it sends
 * nothing. getAutocompleteLocation then resolves one chosen suggestion by its place id and
 * provider.
 */
package com.evladex.driver.services.impl;

import android.text.TextUtils;

import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.driver.api.AutocompleteApi;
import com.evladex.driver.api.dto.AutocompleteLocationResponseDto;
import com.evladex.driver.api.dto.AutocompleteResponseDto;
import com.evladex.driver.callbacks.ProfileListener;
import com.evladex.driver.data.models.Autocomplete;
import com.evladex.driver.services.IAutocompleteService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AutocompleteService implements IAutocompleteService {

    private final AutocompleteApi autocompleteApi;

    public AutocompleteService(AutocompleteApi autocompleteApi) {
        this.autocompleteApi = autocompleteApi;
    }

    @Override
    public AutocompleteResponseDto getAutocomplete(ProfileListener listener, String term) {
        try {
            // The driver is read anew on each search through a new repository rather than kept in
            // this service.
            DriverV3 driver = new DriverRepositoryV3().getDriver();

            if (driver != null && driver.getSaasCompany() != null && driver.getSaasCompany().autocomplete != null &&
                    !driver.getSaasCompany().autocomplete.getProviders().isEmpty()) {

                Autocomplete autocomplete = driver.getSaasCompany().autocomplete;
                StringBuilder providersBuilder = new StringBuilder();
                List<String> providers = new ArrayList<>(autocomplete.getProviders());
                // Providers are joined with a pipe and no trailing separator, so [a, b, c] becomes
                // "a|b|c".
                for (int i = 0; i < providers.size(); i++) {
                    providersBuilder.append(providers.get(i));
                    if (i < providers.size() - 1) providersBuilder.append("|");
                }
                String center = "";
                if (driver.getSaasOfficeCenter() != null) {
                    center = driver.getSaasOfficeCenter().getLatitude() + "," + driver.getSaasOfficeCenter().getLongitude();
                }
                String radius = "";
                if (driver.getAutocompleteRadius() != null) {
                    // intValue truncates, so a radius of 2500.7 is sent as "2500". A missing
                    // radius or centre is sent as an empty string.
                    radius = String.valueOf(driver.getAutocompleteRadius().intValue());
                }
                String locale = driver.getAutocompleteLanguage();
                int office = driver.getSaasOfficeId();

                Response<AutocompleteResponseDto> response = autocompleteApi.getAutoComplete(term, providersBuilder.toString(), center, radius, locale, office).execute();
                // A successful reply whose predictions are null is treated like a failure and
                // yields null.
                if (response.isSuccessful() && response.body() != null && response.body().getPredictions() != null){
                    return response.body();
                }

            }


        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public AutocompleteLocationResponseDto getAutocompleteLocation(ProfileListener listener, String placeId, String provider) {
        try {
            // An empty or null place id or provider returns null without sending any request.
            if (!TextUtils.isEmpty(placeId) && !TextUtils.isEmpty(provider)){
                Response<AutocompleteLocationResponseDto> response = autocompleteApi.getLocationDetails(placeId, provider).execute();
                if (response.isSuccessful() && response.body() != null){
                    return response.body();
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

}
