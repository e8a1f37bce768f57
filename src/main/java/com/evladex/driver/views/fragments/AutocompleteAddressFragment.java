/*
 * A dialog lets the driver search an address while typing and reports one outcome to the listener
 * given to newInstance. onCreate reads the position and the mode from the arguments. onCreateView
 * then picks the adapter: in zone mode the driver addresses kept in AppPreferences, otherwise
 * AddressAutocompleteAdapter with the autocomplete settings of the stored driver's company. A
 * picked DriverAddress is confirmed at once, while a picked prediction first goes through
 * PlaceTask, which asks the autocomplete service for its place on a background thread and confirms
 * on the main thread. confirm and onDestroy both clear addressListener, so each instance calls it
 * at most once, with an address or with null.
 */
package com.evladex.driver.views.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.fragments.adapters.AddressAutocompleteAdapter;
import com.evladex.chauffeur.fragments.adapters.AutoCompleteAdapter;
import com.evladex.chauffeur.listeners.OnEditAddressConfirmedListener;
import com.evladex.chauffeur.model.DriverAddress;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.ui.AutoCompleteLoadingTextView;
import com.evladex.driver.api.dto.AutocompleteLocationResponseDto;
import com.evladex.driver.api.dto.AutocompletePredictionYuso;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.Address;
import com.evladex.driver.data.models.Autocomplete;
import com.evladex.driver.services.IAutocompleteService;
import com.evladex.driver.views.base.DialogBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Search for an address as the driver types: among the company's places with the autocomplete
 * service, or among the company's own addresses in zone mode. The place picked goes to the
 * listener with its coordinates; closing without a pick reports null.
 */
public class AutocompleteAddressFragment extends DialogBase {

    public static final String TAG = AutocompleteAddressFragment.class.getSimpleName();
    private static final String ARGS_POSITION = "position";
    private static final String ARGS_ZONE_AREA_TYPE = "zoneAreaType";

    /**
     * Set by injection in onCreate and copied by each PlaceTask when it is built.
     */
    @Inject
    IAutocompleteService autocompleteService;

    /**
     * Only kept in this field, not in the arguments, so an instance the system recreates has none
     * and reports nothing.
     */
    private OnEditAddressConfirmedListener addressListener;
    /**
     * -1 when the arguments lack the key; 0 when there are no arguments at all.
     */
    private int position;
    private boolean isZoneAreaType;
    private AutoCompleteLoadingTextView addressTextView;

    /**
     * @param position       handed back with the address, e.g. which address of the request
     * @param isZoneAreaType search the company's addresses instead of places
     */
    public static AutocompleteAddressFragment newInstance(int position, boolean isZoneAreaType, OnEditAddressConfirmedListener listener) {
        AutocompleteAddressFragment fragment = new AutocompleteAddressFragment();
        // Set on the instance, unlike position and mode, which go into the arguments bundle and
        // survive recreation.
        fragment.addressListener = listener;
        Bundle args = new Bundle();
        args.putInt(ARGS_POSITION, position);
        args.putBoolean(ARGS_ZONE_AREA_TYPE, isZoneAreaType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before anything else, so autocompleteService is set by the time the view
        // is built and a PlaceTask copies it.
        Injector.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARGS_POSITION, -1);
            isZoneAreaType = getArguments().getBoolean(ARGS_ZONE_AREA_TYPE, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_autocomplete_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        setTitle(isZoneAreaType ? R.string.zone_mode : R.string.address_mode);

        addressTextView = view.findViewById(R.id.autocomplete_textview);
        addressTextView.setLoadingIndicator((ProgressBar) view.findViewById(R.id.loading_indicator));
        Context context = getContext();
        if (isZoneAreaType) {
            // A missing list becomes an empty one, so the adapter always gets a list and simply
            // offers nothing.
            ArrayList<DriverAddress> driverAddresses = new AppPreferences(context).getDriverAddresses();
            addressTextView.setAdapter(new AutoCompleteAdapter(context, R.layout.simple_autocomplete_item, R.id.textview_bolded_item,
                    driverAddresses != null ? driverAddresses : new ArrayList<>()));
        } else {
            DriverV3 driver = new DriverRepositoryV3().getDriver();
            // Null when no driver is stored or the driver has no company.
            Autocomplete autocomplete = driver != null && driver.getSaasCompany() != null ? driver.getSaasCompany().autocomplete : null;
            addressTextView.setAdapter(new AddressAutocompleteAdapter(context, R.layout.simple_autocomplete_item, autocomplete));
        }
        addressTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int itemPosition, long id) {
                // The item is read through the parent's adapter, so it works with either adapter
                // and with any AdapterView wrapping it.
                onItemPicked(parent.getItemAtPosition(itemPosition));
            }
        });
        return view;
    }

    private void onItemPicked(Object item) {
        // An item of any other type is ignored: nothing is confirmed and the dialog stays open.
        if (item instanceof DriverAddress) {
            DriverAddress driverAddress = (DriverAddress) item;
            confirm(new Address(driverAddress.address, null, driverAddress.zip_code, driverAddress.lat, driverAddress.lon));
        } else if (item instanceof AutocompletePredictionYuso) {
            AutocompletePredictionYuso prediction = (AutocompletePredictionYuso) item;
            // The false argument keeps AutoCompleteTextView from filtering again, so the chosen
            // text doesn't reopen the drop-down.
            addressTextView.setText(prediction.getAddress(), false);
            // The prediction is only a text: its place, with the coordinates, is asked for.
            new PlaceTask(this).execute(prediction);
        }
    }

    private void confirm(Address address) {
        // The listener is taken and cleared before the call, so the onDestroy that dismiss leads
        // to finds null and cannot report null after the address, and a second confirm reports
        // nothing.
        OnEditAddressConfirmedListener listener = addressListener;
        addressListener = null;
        if (listener != null) {
            listener.onAddressConfirmed(address, position);
        }
        dismiss();
    }

    @Override
    public void onDestroy() {
        // closed without a pick; a configuration change reports nothing
        if (addressListener != null && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            // Null tells the listener that no address was picked for this position.
            addressListener.onAddressConfirmed(null, position);
            addressListener = null;
        }
        super.onDestroy();
    }

    /**
     * Fetches the place of a prediction off the main thread and confirms it as an address.
     */
    private static class PlaceTask extends AsyncTask<AutocompletePredictionYuso, Void, Address> {

        /**
         * The task holds the fragment weakly, so a dialog closed during the request can be
         * collected; onPostExecute checks that it is still there.
         */
        private final WeakReference<AutocompleteAddressFragment> reference;
        private final IAutocompleteService autocompleteService;

        PlaceTask(AutocompleteAddressFragment fragment) {
            reference = new WeakReference<>(fragment);
            // The service is copied here so doInBackground never reaches into the fragment from
            // the background thread.
            autocompleteService = fragment.autocompleteService;
        }

        @Override
        protected Address doInBackground(AutocompletePredictionYuso... predictions) {
            AutocompletePredictionYuso prediction = predictions[0];
            // Only the first prediction is used; its id and provider identify the place to fetch.
            AutocompleteLocationResponseDto location = autocompleteService.getAutocompleteLocation(null, prediction.getId(), prediction.getProvider());
            AutocompletePredictionYuso place = location != null ? location.getPlace() : null;
            // A missing response, place or coordinates gives null, which onPostExecute ignores,
            // leaving the dialog open with the chosen text.
            if (place == null || place.getLatlng() == null) {
                return null;
            }
            // No zip code here, unlike the DriverAddress path.
            return new Address(place.getAddress(), null, null, place.getLatlng().getLat(), place.getLatlng().getLng());
        }

        @Override
        protected void onPostExecute(Address address) {
            AutocompleteAddressFragment fragment = reference.get();
            // Nothing is confirmed if the dialog was closed or the place could not be fetched; a
            // dialog still open then reports null only when it is destroyed.
            if (fragment != null && fragment.isAdded() && address != null) {
                fragment.confirm(address);
            }
        }
    }
}
