/*
 * Renders unavailability rows in a delegate-based agenda list. isForViewType claims an item,
 * onCreateViewHolder inflates the button row, and onBindViewHolder wires that button to the
 * listener given at construction.
 */
package com.evladex.driver.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.driver.data.models.AgendaJobItem;
import com.evladex.driver.data.models.UnavailabilityItem;
import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate;

import java.util.List;

public class UnavailabilityAdapterDelegate extends AbsListItemAdapterDelegate<UnavailabilityItem, AgendaJobItem, UnavailabilityAdapterDelegate.UnavailabilityViewHolder> {

	private LayoutInflater inflater;
	/**
	 * May be null; taps are then ignored.
	 */
	private OnUnavailabilityClick listener;

	UnavailabilityAdapterDelegate(Context context, OnUnavailabilityClick listener) {
		this.inflater = LayoutInflater.from(context);
		this.listener = listener;
	}

	/**
	 * The instanceof check makes the delegate's cast to UnavailabilityItem valid, and the type
	 * field must match as well.
	 */
	@Override
	protected boolean isForViewType(AgendaJobItem item, List<AgendaJobItem> items, int position) {
		// Type 3 marks an unavailability entry
		return item instanceof UnavailabilityItem && item.getType() == AgendaJobItem.TYPE_UNAVAILABILITY;
	}

	@Override
	protected UnavailabilityViewHolder onCreateViewHolder(ViewGroup parent) {
		View view = inflater.inflate(R.layout.button_unavailability, parent, false);
		return new UnavailabilityViewHolder(view);
	}

	@Override
	protected void onBindViewHolder(UnavailabilityItem item,
									UnavailabilityViewHolder holder,
									List<Object> payloads) {
		// A new click listener is set on every bind and replaces the one from the holder's
		// previous item; the null check runs at tap time.
		holder.addAvailability.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onUnavailabilityClicked();
				}
			}
		});
	}

	class UnavailabilityViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.addAvailability)
		Button addAvailability;

		UnavailabilityViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Called on a tap of the add-availability button; it passes no item data.
	 */
	public interface OnUnavailabilityClick {
		void onUnavailabilityClicked();
	}
}
