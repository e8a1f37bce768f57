/*
 * Place autocomplete lookup. getAutocomplete returns suggestions for typed input, and
 * getAutocompleteLocation resolves a chosen placeId. Both return a DTO and also take a
 * ProfileListener.
 */
package com.evladex.driver.services;

import com.evladex.driver.api.dto.AutocompleteLocationResponseDto;
import com.evladex.driver.api.dto.AutocompleteResponseDto;
import com.evladex.driver.callbacks.ProfileListener;

public interface IAutocompleteService {
    /**
     * provider names the autocomplete provider that resolves placeId.
     */
    AutocompleteLocationResponseDto getAutocompleteLocation(ProfileListener listener, String placeId, String provider);

    AutocompleteResponseDto getAutocomplete(ProfileListener listener, String input);
}
