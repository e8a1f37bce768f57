/*
 * Retrofit endpoints for place predictions and for location details looked up by id and provider.
 */
package com.evladex.driver.api;

import com.evladex.driver.api.dto.AutocompleteLocationResponseDto;
import com.evladex.driver.api.dto.AutocompleteResponseDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AutocompleteApi {
    /**
     * Retrofit leaves out any null String query value. saasCompanyId is a primitive and is always
     * sent. latLng and radius must arrive as preformatted strings.
     */
    @GET("predictions")
    Call<AutocompleteResponseDto> getAutoComplete(@Query("input") String name,
                                                  @Query("providers") String providers,
                                                  @Query("location") String latLng,
                                                  @Query("radius") String radius,
                                                  @Query("language") String language,
                                                  @Query("saas_company_id") int saasCompanyId);

    @GET("location")
    Call<AutocompleteLocationResponseDto> getLocationDetails(@Query("id") String id, @Query("provider") String provider);
}
