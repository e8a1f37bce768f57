/*
 * Shows statistics cards in a RecyclerView, one card per entry of a list of card types, and every
 * card reads one shared Statistics object. Each card type's enum ordinal serves as the view type,
 * so creation and binding both map it back through StatisticsType.values(). Creation picks a
 * layout and holder per type. Binding casts the holder back and fills it from the matching
 * Statistics value. refreshAdapter swaps the data and the list together.
 */
package com.evladex.driver.views.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.chauffeur.R;
import com.evladex.driver.data.models.Statistics;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.List;

public class StatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Used to inflate layouts and to read strings and colors while binding.
	 */
	private final Context context;
	private Statistics statistics;
	/**
	 * Sets both the number and the order of cards; a type listed twice gives two cards.
	 */
	private List<StatisticsType> statisticsTypeList;

	/**
	 * REPORTING has no layout case and no bind case, so its card shows the acceptance-rate layout
	 * as inflated.
	 */
	public enum StatisticsType {
		CONNECTION_TIME,
		AVERAGE_NOTE,
		REPORTING,
		ACCEPTATION_RATE
	}

	public StatisticsAdapter(Context context, Statistics statistics, List<StatisticsType> statisticsTypeList) {
		this.context = context;
		this.statistics = statistics;
		this.statisticsTypeList = statisticsTypeList;
	}

	/**
	 * viewType is the ordinal of the item's StatisticsType (see getItemViewType), so it is used as
	 * an index into StatisticsType.values() to pick the layout. Any type without its own case gets the
	 * acceptance-rate layout.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder;

		// Choose the right viewHolder
		switch (StatisticsType.values()[viewType]) {
			// Every branch inflates with attachToRoot false because RecyclerView attaches item
			// views itself; parent is still passed so the layout's parameters apply.
			case ACCEPTATION_RATE:
				viewHolder = new AcceptanceRateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_statistics_acceptance_rate, parent, false));
				break;
			case CONNECTION_TIME:
				viewHolder = new ConnectionTimeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_statistics_connection_time, parent, false));
				break;
			case AVERAGE_NOTE:
				viewHolder = new AverageRatingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_statistics_average_rating, parent, false));
				break;
			default:
				viewHolder = new AcceptanceRateViewHolder(LayoutInflater.from(context).inflate(R.layout.item_statistics_acceptance_rate, parent, false));
		}

		return viewHolder;
	}

	/**
	 * The holder is cast by the type at its own view type, so the holder and the case always come
	 * from the same card type. When a value is null, the holder keeps whatever its layout already
	 * shows.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		// Set the right information
		switch (StatisticsType.values()[holder.getItemViewType()]) {
			// The rate is a fraction: 0.857 becomes 85.7 on the progress bar, animated over 3000
			// ms. The caption casts to int, so it truncates to "85 %".
			case ACCEPTATION_RATE:
				AcceptanceRateViewHolder acceptanceRateViewHolder = (AcceptanceRateViewHolder) holder;
				if (statistics.getAcceptance_rate() != null) {
					acceptanceRateViewHolder.circularProgressBar.setProgressWithAnimation((float) (statistics.getAcceptance_rate() * 100), 3000);
					acceptanceRateViewHolder.progressBarTextView.setText((int)(statistics.getAcceptance_rate() * 100) + " %");
				}
				break;
			case CONNECTION_TIME:
				ConnectionTimeViewHolder connectionTimeViewHolder = (ConnectionTimeViewHolder) holder;
				// The value is split by 60 into hours and remainder. For example, 125 gives h = 2
				// and m = 5, so the text is 2, the hour string, 5, the minute string.
				if (statistics.getConnection_time() != null) {
					int h = statistics.getConnection_time() / 60;
					int m = statistics.getConnection_time() % 60;

					String connectionTimeText = "";
					// A part that is zero is left out, so 120 shows only the hour part and 45 only
					// the minute part.
					connectionTimeText = (h > 0) ? connectionTimeText + h + context.getResources().getString(R.string.hour) : connectionTimeText;
					connectionTimeText = (m > 0) ? connectionTimeText + m + context.getResources().getString(R.string.minute) : connectionTimeText;
					// Reached when neither part is positive, for example 0, or -30, where h is 0
					// and m is -30.
					if (TextUtils.isEmpty(connectionTimeText)) {
						connectionTimeText = "0h0m";
					}

					connectionTimeViewHolder.connectionTimeTextView.setText(connectionTimeText);
				}
				break;
			case AVERAGE_NOTE:
				AverageRatingViewHolder averageRatingViewHolder = (AverageRatingViewHolder) holder;
				// A null average note is shown as "0.0/5" with no lit stars, whereas the other
				// cards leave their views as they are when their value is null.
				if (statistics != null) {
					Double averageNote = 0d;
					if (statistics.getAverage_note() != null)
						averageNote = statistics.getAverage_note();
					// Double.toString gives 4.0 as "4.0/5". indexOf("/") is then 3, which splits
					// the text into the number [0,3) and the suffix [3,5).
					String message = Double.toString(averageNote) + "/5";
					SpannableString spannableString = new SpannableString(message);
					RelativeSizeSpan startSize = new RelativeSizeSpan(2f);
					ForegroundColorSpan numberColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.lightBlue));
					// The number part is drawn at twice the text size in light blue. The suffix,
					// from the slash to the end, stays at normal size in charcoal.
					spannableString.setSpan(startSize, 0, message.indexOf("/"), 0);
					spannableString.setSpan(numberColorSpan, 0, message.indexOf("/"), 0);
					spannableString.setSpan(new RelativeSizeSpan(1f), message.indexOf("/"), message.length(), 0);
					ForegroundColorSpan suffixColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.charcoal));
					spannableString.setSpan(suffixColorSpan, message.indexOf("/"), message.length(), 0);
					averageRatingViewHolder.averateRatingTextView.setText(spannableString);
					showStarRating(averageRatingViewHolder, averageNote);
				}
				break;
		}
	}

	/**
	 * Lights star n when the rating is above n - 1, so a fraction rounds up: 3.2 lights four
	 * stars, 3.0 lights three, and 0 lights none.
	 */
	private void showStarRating(AverageRatingViewHolder holder, Double rating) {
		if (rating == null)
			rating = 0D;

		holder.firstStar.setImageResource((rating > 0) ? R.drawable.ic_star_yellow : R.drawable.ic_star);
		holder.secondStar.setImageResource((rating > 1) ? R.drawable.ic_star_yellow : R.drawable.ic_star);
		holder.thirdStar.setImageResource((rating > 2) ? R.drawable.ic_star_yellow : R.drawable.ic_star);
		holder.forthStar.setImageResource((rating > 3) ? R.drawable.ic_star_yellow : R.drawable.ic_star);
		holder.fifthStar.setImageResource((rating > 4) ? R.drawable.ic_star_yellow : R.drawable.ic_star);

	}

	/**
	 * Replaces both the data and the card list, then redraws every item. View types are card types,
	 * so a new list may change which layout each position needs.
	 */
	public void refreshAdapter(Statistics statistics, List<StatisticsType> statisticsTypeList) {
		this.statistics = statistics;
		this.statisticsTypeList = statisticsTypeList;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return statisticsTypeList.size();
	}

	@Override
	public int getItemViewType(int position) {
		return statisticsTypeList.get(position).ordinal();
	}

	/**
	 * ButterKnife.bind fills these fields through the matching generated binding class;
	 * showStarRating sets the stars in order.
	 */
	class AverageRatingViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.star_one_imageview)
		ImageView firstStar;
		@BindView(R.id.star_two_imageview)
		ImageView secondStar;
		@BindView(R.id.star_three_imageview)
		ImageView thirdStar;
		@BindView(R.id.star_four_imageview)
		ImageView forthStar;
		@BindView(R.id.star_five_imageview)
		ImageView fifthStar;
		@BindView(R.id.average_rating_textview)
		TextView averateRatingTextView;

		AverageRatingViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	class AcceptanceRateViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.progress_bar)
		CircularProgressBar circularProgressBar;
		@BindView(R.id.progress_bar_textview)
		TextView progressBarTextView;

		AcceptanceRateViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	class ConnectionTimeViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.connection_time_textview)
		TextView connectionTimeTextView;

		ConnectionTimeViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

	}

}
