/*
 * Shows vehicles in a spinner by their description. The constructor copies each vehicle's
 * description into mCarString, and both the closed view and the drop-down rows render the string
 * at the same position. getPosition finds a vehicle by matching its description rather than by
 * object identity.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.Vehicle;

import java.util.ArrayList;

public class CarSpinnerAdapter extends ArrayAdapter<Vehicle> {

    private Context mContext;
    private ArrayList<String> mCarString;
    public CarSpinnerAdapter(Context context, int textViewResourceId, ArrayList<Vehicle> objects) {
        super(context, textViewResourceId, objects);
        mContext = context;

        // Descriptions are captured once, so labels do not follow later changes to the adapter's
        // vehicle list.
        mCarString = getCarList(objects);
    }

    @Override
    public int getPosition(Vehicle item) {
        // Returns the index of the first matching description, or -1 when nothing matches.
        int index = -1;
        for (String car : mCarString) {
            index++;
            if (car.equals(item.description)) return index;
        }
        return -1;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    // This view stays when the list closes
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    // Get a list of all items fields
    public static ArrayList<String> getCarList(ArrayList<Vehicle> arrayListCar) {
        if (arrayListCar == null) {
            // Null input yields null, not an empty list.
            return null;
        }
        ArrayList<String> lst = new ArrayList<String>();
        for (Vehicle car : arrayListCar) {
            lst.add(car.description);
        }
        return lst;
    }


    public View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a new row on every call; convertView is never reused.
        View row = layoutInflater.inflate(R.layout.spinner_row, parent, false);
        TextView label = (TextView) row.findViewById(R.id.spinner_label);
        // The position must be within mCarString, which is as long as the vehicle list given at
        // construction.
        label.setText(mCarString.get(position));
        return row;
    }
}
