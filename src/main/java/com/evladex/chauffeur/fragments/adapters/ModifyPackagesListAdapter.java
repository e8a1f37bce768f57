/*
 * Shows one row per package type of the ride's vehicle type, each with a count that opens a 0 to
 * 99 number picker when tapped. A row's count starts at 0, is replaced by the ride's ordered count
 * for the same id, and then by any count picked in this adapter. Each count view carries its
 * package type id as a tag, which the picker dialog uses to record the chosen value under the
 * right type.
 */
package com.evladex.chauffeur.fragments.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.OrderPackageType;
import com.evladex.chauffeur.model.PackageType;
import com.evladex.chauffeur.model.Ride;

/**
 * Lists the package types of the ride's vehicle type with the count ordered for each; counts are
 * edited in this list only and never written back to the ride.
 */
public class ModifyPackagesListAdapter extends RecyclerView.Adapter<ModifyPackagesListAdapter.ViewHolder> {

    private Ride mRide;
    private Context mContext;
    // Counts picked in this list, by package type id, so that a rebound row keeps them.
    private final SparseIntArray mPickedCounts = new SparseIntArray();

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.modify_package_title)
        TextView txtTitle;
        @BindView(R.id.modify_package_count)
        TextView txtCount;
        @BindView(R.id.modify_package_list_item_divider)
        View divider;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ModifyPackagesListAdapter(Context context, Ride ride) {
        mRide = ride;
        mContext = context;
    }

    @Override
    public ModifyPackagesListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.modify_package_list_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The listener is attached once per holder, and the dialog reads the package type from the
        // tag set in each bind, so a recycled holder edits the right type.
        viewHolder.txtCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPicker(view);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItemCount returns 0 when vehicle_type or its package_types list is null, so binding
        // only happens when both are present.
        final PackageType packageType = mRide.vehicle_type.package_types.get(position);
        if (packageType == null) return;

        holder.txtTitle.setText(packageType.name);
        // The count is reset to "0" first, so a recycled holder never keeps the previous row's
        // count. Example: with 2 ordered for id 5 and 4 picked here, the row shows 4.
        holder.txtCount.setText("0");

        if (mRide.package_types != null) {
            for (OrderPackageType type : mRide.package_types) {
                // If several ordered entries share this id, the last one in the list wins.
                if (packageType.id == type.id) {
                    holder.txtCount.setText(String.valueOf(type.number));
                }
            }
        }
        if (mPickedCounts.indexOfKey(packageType.id) >= 0) {
            holder.txtCount.setText(String.valueOf(mPickedCounts.get(packageType.id)));
        }
        // The tag holds the package type id, which dialogPicker uses as the key in mPickedCounts.
        holder.txtCount.setTag(packageType.id);
    }

    @Override
    public int getItemCount() {
        if (mRide.vehicle_type == null || mRide.vehicle_type.package_types == null) {
            return 0;
        }
        return mRide.vehicle_type.package_types.size();
    }

    /**
     * Unlike getItemCount, this reads the list without null or range checks, so callers must pass
     * a position below a non-zero getItemCount.
     */
    public PackageType getItem(int position) {
        return mRide.vehicle_type.package_types.get(position);
    }

    /**
     * Only TextViews open the picker. Because setCancelable(false) is set, the dialog closes only
     * through Ok or Cancel, and Cancel leaves both the text and mPickedCounts unchanged.
     */
    private void dialogPicker(final View view) {
        if (view instanceof TextView) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            dialogBuilder.setCancelable(false);

            final NumberPicker numberPicker = new NumberPicker(mContext);
            numberPicker.setMinValue(0);
            numberPicker.setMaxValue(99);
            // The shown text is always a decimal number set by bind or by Ok, so parsing it starts
            // the picker at the current count.
            numberPicker.setValue(Integer.parseInt(((TextView) view).getText().toString()));

            FrameLayout layout = new FrameLayout(mContext);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            layout.addView(numberPicker, params);

            dialogBuilder.setView(layout);
            dialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((TextView) view).setText(String.valueOf(numberPicker.getValue()));
                    // Storing the value by package type id lets the picked count survive when the
                    // row is rebound.
                    mPickedCounts.put((Integer) view.getTag(), numberPicker.getValue());
                }
            });

            dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            final AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }
    }
}
