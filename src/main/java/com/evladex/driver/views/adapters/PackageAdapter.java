/*
 * Shows PackageType rows, each with its name and number in two TextViews inflated from
 * item_package. A null list is treated as empty: getItemCount returns zero and bind returns early.
 * The list is kept by reference, so updates to it need a notify call to appear.
 */
package com.evladex.driver.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.driver.data.models.PackageType;

import java.util.List;

public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.PackageViewHolder> {

    static class PackageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.number)
        TextView number;

        @BindView(R.id.name)
        TextView name;

        PackageViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private final Context context;
    private final List<PackageType> packages;

    public PackageAdapter(Context context, final List<PackageType> packages) {
        this.context = context;
        this.packages = packages;
    }

    @NonNull
    @Override
    public PackageViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_package, parent, false);
        return new PackageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final PackageViewHolder holder, final int position) {
        if (packages == null) {
            return;
        }
        final PackageType packageType = packages.get(position);
        holder.name.setText(packageType.getName());
        // Converting the number to a string first ensures setText never reads it as a string
        // resource id, which setText would do with a bare int.
        holder.number.setText(String.valueOf(packageType.getNumber()));
    }

    @Override
    public int getItemCount() {
        return packages == null ? 0 : packages.size();
    }
}
