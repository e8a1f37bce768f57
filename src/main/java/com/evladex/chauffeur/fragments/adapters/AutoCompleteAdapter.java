/*
 * Filters a fixed set of driver addresses by alias for an autocomplete field. tempItems holds a
 * full copy taken at construction. Each filtering pass picks at most five addresses whose alias
 * contains the typed text, ignoring case. publishResults replaces the adapter's contents with
 * those matches. getView shows each alias with the matched text bolded, using the constraint saved
 * by the last filtering pass. getFilter returns the same Filter instance every time.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.DriverAddress;
import com.evladex.driver.helpers.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter<DriverAddress> {
    /**
     * This is the list handed to ArrayAdapter, which works on it directly, so clear and add in
     * publishResults change it and getView reads those changes.
     */
    ArrayList<DriverAddress> items;
    ArrayList<DriverAddress> tempItems;
    Context context;
    int resource, textViewResourceId;
    private CharSequence mConstraint;

    public AutoCompleteAdapter(Context context, int resource, int textViewResourceId, ArrayList<DriverAddress> items) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.items = items;
        // Copied once so each search scans the full address set, even after publishResults has
        // emptied and refilled items.
        tempItems = new ArrayList<DriverAddress>(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.simple_autocomplete_item, parent, false);
        }
        DriverAddress address = items.get(position);
        if (address != null) {
            TextView textView = (TextView) convertView.findViewById(R.id.textview_bolded_item);
            if (textView != null) {
                // Bolds the part of the alias that matches the constraint saved by the last
                // filtering pass.
                StringUtils.boldText(address.alias,getConstraint(), textView);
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
        if (TextUtils.isEmpty(mConstraint)) {
            mConstraint = "";
        }
        return mConstraint;
    }

    Filter nameFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // Makes the text field show the alias when a suggestion is picked.
            return ((DriverAddress) resultValue).alias;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                ArrayList<DriverAddress> suggestions = new ArrayList<DriverAddress>();
                for (DriverAddress address : tempItems) {
                    // Case-insensitive substring match. For example, the constraint "rue" matches
                    // the alias "12 Rue Haute".
                    if (address.alias.toLowerCase().contains(constraint.toString().toLowerCase())) {
                        // The check runs before the add, so the list holds at most five: the sixth
                        // match breaks out of the loop.
                        if (suggestions.size()>=5){
                            break;
                        }
                        suggestions.add(address);
                    }
                }
                FilterResults filterResults = new FilterResults();
                // Each filtering pass hands over its own suggestions list, so the next pass
                // leaves it untouched.
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                // Saved on the filtering thread so later getView calls bold against this text.
                mConstraint = constraint;
                return filterResults;
            } else {
                // A null constraint gives count 0, which leaves the current suggestions unchanged
                // in publishResults.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<DriverAddress> filterList = (ArrayList<DriverAddress>) results.values;
            // Zero matches keep the current contents rather than clearing them.
            if (results != null && results.count > 0) {
                clear();
                for (DriverAddress address : filterList) {
                    add(address);
                    notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public Filter getFilter() {
        return nameFilter;
    }
}
