package com.evladex.driver.api.dto;

/**
 * The provider an autocomplete place comes from; no field of it is read.
 */
public class AutocompleteProviderDto {
}
