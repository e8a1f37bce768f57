/*
 * Shows each Option's name in a row inflated from item_option and sets no click handling on the
 * rows. The options list is used as given and has no null checks, so it must not be null.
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
import com.evladex.driver.data.models.Option;

import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionViewHolder> {

    /**
     * Each holder looks up its name view once in its constructor, and every later bind only sets
     * text on it.
     */
    public static class OptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;

        OptionViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private final Context context;
    private final List<Option> options;

    public OptionAdapter(Context context, final List<Option> options) {
        this.context = context;
        this.options = options;
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_option, parent, false);
        return new OptionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final OptionViewHolder holder, final int position) {
        // Position comes from RecyclerView and is bounded by options.size() from getItemCount.
        final Option option = options.get(position);
        holder.name.setText(option.getName());
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

}
