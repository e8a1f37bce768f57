// Stand-in for countrypicker's callbacks: the country picked, with the resource id of its flag.
package com.heetch.countrypicker;

public interface CountryPickerCallbacks {
    void onCountrySelected(Country country, int flagResId);
}
