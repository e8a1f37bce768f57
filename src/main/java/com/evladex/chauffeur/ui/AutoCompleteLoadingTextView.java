package com.evladex.chauffeur.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An extension of {@link AppCompatAutoCompleteTextView} that shows a {@link ProgressBar}
 * while filtering and hides it when filtering is complete. The indicator is set via
 * {@link AutoCompleteLoadingTextView#setLoadingIndicator(ProgressBar)}.
 */
public class AutoCompleteLoadingTextView extends AppCompatAutoCompleteTextView {
    /**
     * The loading indicator that will be shown while filtering.
     */
    private ProgressBar mLoadingIndicator;

    public AutoCompleteLoadingTextView(Context context) {
        super(context);
    }

    public AutoCompleteLoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCompleteLoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set the loading indicator to be shown while the text
     * view is filtering.
     */
    public void setLoadingIndicator(ProgressBar loadingIndicator) {
        this.mLoadingIndicator = loadingIndicator;
    }

    /**
     * The indicator is optional; with none set, filtering behaves as in the base class.
     */
    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // before performing filtering
        // show loading indicator
        if (mLoadingIndicator != null) {
            mLoadingIndicator.setVisibility(VISIBLE);
        }
        super.performFiltering(text, keyCode);
    }

    /**
     * Called once the filter finishes, so the indicator is hidden whether or not anything matched.
     */
    @Override
    public void onFilterComplete(int count) {
        // after filtering is completed
        // hide loading indicator
        if (mLoadingIndicator != null) {
            mLoadingIndicator.setVisibility(GONE);
        }
        super.onFilterComplete(count);
    }
}
