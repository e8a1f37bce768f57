/*
 * Shows a dialog where the user types a price and returns it to an OnPriceEdited callback as an
 * integer count of hundredths. Each text change re-parses the input and enables submit only for a
 * value that parses. Submit sends onSuccess, while close or any other dismiss outside a
 * configuration change sends onCancel.
 */
package com.evladex.driver.views.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase;

import timber.log.Timber;

public class EditPriceFragment extends DialogBase implements TextWatcher {

    public static final String TAG = EditPriceFragment.class.getSimpleName();

    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.submit)
    Button submit;

    /**
     * Set through attachListener. Submit and close clear it after calling it, so a later dismiss
     * sends no extra onCancel.
     */
    private OnPriceEdited listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.view_edit_price, container, false);
        // The unbinder field is inherited from DialogBase and is not declared in this class.
        unbinder = ButterKnife.bind(this, ret);

        price.addTextChangedListener(this);

        Window window = getDialog().getWindow();
        if (window != null) {
            // Adjust-resize shrinks the dialog's window when the keyboard opens, instead of
            // letting the keyboard cover the field.
            window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return ret;
    }

    public void attachListener(OnPriceEdited callback) {
        this.listener = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, "abc" fails to parse and disables submit. "-0.01" converts to -1, which
        // matches the sentinel, so it also disables submit.
        submit.setEnabled(!TextUtils.isEmpty(s) && isParsable());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick(R.id.close)
    public void close() {
        // Clearing the listener here keeps onDismiss, which runs as part of dismiss, from calling
        // onCancel a second time.
        if (listener != null) {
            listener.onCancel();
            listener = null;
        }
        this.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A dismiss by a configuration change is no cancel.
        if (listener != null && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            listener.onCancel();
        }
        super.onDismiss(dialog);
    }

    @OnClick(R.id.submit)
    public void submit(View view) {
        // The view is checked directly because the submit method may also be reached without going
        // through the button's enabled state.
        if (!view.isEnabled()) {
            return;
        }
        // The listener is cleared before dismiss, so onDismiss does not follow onSuccess with
        // onCancel.
        if (listener != null && isParsable()) {
            listener.onSuccess(getPrice());
            listener = null;
            this.dismiss();
        }
    }

    /**
     * Uses -1 from getPrice as the failure sentinel, so any input that converts to exactly -1
     * counts as unparsable.
     */
    private boolean isParsable() {
        return getPrice() != -1;
    }

    /**
     * Parses the text as a double and multiplies by 100, truncating toward zero. For example,
     * "12.5" gives 1250 and "12.345" gives 1234.
     */
    private int getPrice() {
        double ret;
        String priceString = price.getText().toString();
        try {
            ret = Double.parseDouble(priceString);
        } catch (NumberFormatException e) {
            Timber.e(e);
            return -1;
        }
        // Double.parseDouble accepts "NaN" and "Infinity". In Java, NaN casts to 0, and positive
        // infinity casts to Integer.MAX_VALUE.
        if (Double.isNaN(ret) || Double.isInfinite(ret)) {
            return (int) (ret * 100);
        }
        // BigDecimal.valueOf goes through Double.toString, so 0.29 becomes exactly 29. A plain
        // 0.29 * 100 is 28.999999999999996 and would truncate to 28. Values beyond the int range
        // saturate on the cast.
        return (int) BigDecimal.valueOf(ret).movePointRight(2).doubleValue();
    }

    public interface OnPriceEdited {
        void onSuccess(int price);

        void onCancel();
    }
}
