/*
 * Data holder that pairs a latitude/longitude point with provider details for an autocomplete
 * item, read and set through plain getters and setters.
 */
package com.evladex.driver.api.dto;

public class AutocompleteItemGeoDto {

    private AutocompleteLatLngDto latlng;

    private AutocompleteProviderDto provider;

    public AutocompleteLatLngDto getLatlng() {
        return latlng;
    }

    public void setLatlng(AutocompleteLatLngDto latlng) {
        this.latlng = latlng;
    }

    public AutocompleteProviderDto getProvider() {
        return provider;
    }

    public void setProvider(AutocompleteProviderDto provider) {
        this.provider = provider;
    }
}
