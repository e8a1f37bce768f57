/*
 * Suggests addresses as the user types. The filter sends the typed text, lowercased, to the
 * injected autocomplete service and drops every prediction carrying any of the configured wrong
 * types. It then hands the survivors to the UI thread. publishResults stores that list in
 * mResultList together with the text that produced it. getCount, getItem and getView all read
 * mResultList, and getView bolds the typed text inside each address. The service field is filled
 * by dependency injection in the constructor, before any filter can be created.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.evladex.chauffeur.R;
import com.evladex.driver.api.dto.AutocompletePredictionYuso;
import com.evladex.driver.api.dto.AutocompleteResponseDto;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.Autocomplete;
import com.evladex.driver.helpers.StringUtils;
import com.evladex.driver.services.IAutocompleteService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddressAutocompleteAdapter extends ArrayAdapter<AutocompletePredictionYuso>
        implements Filterable {
    private static final String TAG = "PlaceAdapter";

    /**
     * Place types that disqualify a prediction, copied from the Autocomplete settings; the list is
     * empty when none are given.
     */
    private List<String>  wrongTypes;
    @Inject
    public IAutocompleteService autocompleteService;

    private ArrayList<AutocompletePredictionYuso> mResultList;
    private Context       mContext;
    private CharSequence  mConstraint;

    public AddressAutocompleteAdapter(Context context, int resId, Autocomplete autocomplete) {
        super(context, resId);
        // Injection runs first so that autocompleteService is set before the filter's background
        // pass calls it.
        Injector.getAppComponent().inject(this);
        mContext = context;
        wrongTypes = new ArrayList<>();
        if (autocomplete != null && autocomplete.getWrongTypes() != null) {
            wrongTypes.addAll(autocomplete.getWrongTypes());
        }
    }

    /**
     * A prediction fails if it carries at least one wrong type. For example, types [route,
     * locality] with wrong types [route] gives false. A prediction with no types list always
     * passes.
     */
    private boolean isValidPlaceType(AutocompletePredictionYuso prediction) {
        if (prediction.getTypes() != null && wrongTypes != null) {
            for (String type : wrongTypes) {
                if (prediction.getTypes().contains(type)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int getCount() {
        // The count comes from mResultList, not from the ArrayAdapter's own storage, so it stays 0
        // until results are first published.
        return (mResultList != null) ? mResultList.size() : 0;
    }

    @Override
    public AutocompletePredictionYuso getItem(int position) {
        // Returns null while there are no results; otherwise position must lie within mResultList.
        return (mResultList == null || mResultList.isEmpty()) ? null : mResultList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.simple_autocomplete_item, parent, false);
        }

        // The size check covers a position beyond a shorter result list; the view is then returned
        // without rebinding its text.
        if (mResultList != null && mResultList.size() > position) {
            AutocompletePredictionYuso autocompletePredictionYuso = mResultList.get(position);
            if (autocompletePredictionYuso != null) {
                TextView textView = (TextView) convertView.findViewById(R.id.textview_bolded_item);
                if (textView != null && !TextUtils.isEmpty(autocompletePredictionYuso.getAddress())) {
                    StringUtils.boldText(autocompletePredictionYuso.getAddress(), getConstraint(), textView);
                }
            }
        }
        return convertView;
    }



    /**
     * Returns the search constraints, if empty -> empty string is returned
     *
     * @return String - the search constraints
     */
    private CharSequence getConstraint() {
        // A null or empty constraint becomes "", so boldText always receives a non-null value.
        if (TextUtils.isEmpty(mConstraint)) {
            mConstraint = "";
        }
        return mConstraint;
    }

    private ArrayList<AutocompletePredictionYuso> filterValidResults(ArrayList<AutocompletePredictionYuso> list) {
        ArrayList<AutocompletePredictionYuso> resultList = new ArrayList<>();
        // Null or empty input yields an empty list, never null.
        if (list != null && !list.isEmpty()) {
            for (AutocompletePredictionYuso prediction : list) {
                if (isValidPlaceType(prediction)) {
                    resultList.add(prediction);
                }
            }
        }
        return resultList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter runs performFiltering on a worker thread, so the blocking service call
                // stays off the UI thread.
                Log.d(TAG, "filtering...");
                FilterResults filterResults = new FilterResults();

                // A null constraint or a null service response returns FilterResults with null
                // values and count 0.
                if (constraint != null) {
                    // The first argument is passed as null, and the query text is lowercased
                    // before the request.
                    AutocompleteResponseDto autocomplete = autocompleteService.getAutocomplete(null, constraint.toString().toLowerCase());
                    if (autocomplete != null) {
                        ArrayList<AutocompletePredictionYuso> resultList = filterValidResults(autocomplete.getPredictions());
                        filterResults.values = resultList;
                        filterResults.count = resultList.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list and the constraint are updated together so getView bolds against the
                // text that produced these results. Null values keep the previous list on screen.
                if (results != null && results.values != null) {
                    //noinspection unchecked
                    mResultList = (ArrayList<AutocompletePredictionYuso>) results.values;
                    mConstraint = constraint;
                }
                // With zero results the adapter is invalidated rather than marked as changed.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }

                // The same results are also copied into the ArrayAdapter's own storage, while
                // display still reads mResultList.
                @SuppressWarnings("unchecked")
                ArrayList<AutocompletePredictionYuso> filteredArray = (ArrayList<AutocompletePredictionYuso>) results.values;
                if (results != null && results.count > 0) {
                    clear();
                    for (AutocompletePredictionYuso address : filteredArray) {
                        AddressAutocompleteAdapter.this.add(address);
                        notifyDataSetChanged();
                    }
                }
            }
        };
    }

}
