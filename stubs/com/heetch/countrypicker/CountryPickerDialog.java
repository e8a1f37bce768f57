// Stand-in for countrypicker's dialog: lists the regions libphonenumber knows (by display name, with dialling code);
// a pick is handed to the callbacks with the flag "<iso>_flag" from the app's mipmaps or drawables, else a plain icon.
package com.heetch.countrypicker;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryPickerDialog extends Dialog {

    public CountryPickerDialog(Context context, final CountryPickerCallbacks callbacks) {
        super(context);
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        final List<Country> countries = new ArrayList<>();
        for (String region : phoneUtil.getSupportedRegions()) {
            countries.add(new Country(region, String.valueOf(phoneUtil.getCountryCodeForRegion(region))));
        }
        Collections.sort(countries, (a, b) -> name(a).compareToIgnoreCase(name(b)));
        List<String> labels = new ArrayList<>();
        for (Country country : countries) {
            labels.add(name(country) + " (+" + country.getDialingCode() + ")");
        }
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Country country = countries.get(position);
            callbacks.onCountrySelected(country, flag(context, country));
            dismiss();
        });
        setContentView(list);
    }

    private static String name(Country country) {
        return new Locale("", country.getIsoCode()).getDisplayCountry();
    }

    private static int flag(Context context, Country country) {
        String name = country.getIsoCode().toLowerCase(Locale.ROOT) + "_flag";
        int id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        // When the app has neither a mipmap nor a drawable for the flag, the platform map icon is
        // passed instead of a flag image from the library itself.
        return id != 0 ? id : android.R.drawable.ic_dialog_map;
    }
}
