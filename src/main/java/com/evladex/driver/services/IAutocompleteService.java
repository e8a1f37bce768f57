package com.evladex.driver.services;

import com.evladex.driver.api.dto.AutocompleteLocationResponseDto;
import com.evladex.driver.api.dto.AutocompleteResponseDto;
import com.evladex.driver.callbacks.ProfileListener;

/**
 * Both lookups return a result directly and also take a listener.
 */
public interface IAutocompleteService {
    /**
     * countryCode restricts location suggestions to one country.
     */
    AutocompleteLocationResponseDto getAutocompleteLocation(ProfileListener listener, String input, String countryCode);

    AutocompleteResponseDto getAutocomplete(ProfileListener listener, String input);
}
