/*
 * Shows a paid or not-paid badge for a ride, or hides itself. Call configure for each ride, since
 * the constructors set no text or background.
 */
package com.evladex.chauffeur.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.model.BusinessConfig;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.utils.DateExtension;

public class TextViewPaymentLabel extends AppCompatTextView {

    public TextViewPaymentLabel(Context context) {
        super(context);
    }

    public TextViewPaymentLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewPaymentLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void configure(Ride ride) {

        // Hidden when the ride, invoice_state or payment_page_url is null, when the ride is
        // affected or cancelled, or when the DateExtension check against DEBUT_APPROCHE fails. The
        // null ride is tested first, so its fields are never read.
        if (ride == null || ride.invoice_state == null || ride.payment_page_url == null
                || ride.isAffected() || ride.isCancelled()
                || !DateExtension.afterLessThan(ride.date, BusinessConfig.DEBUT_APPROCHE)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);

            // Exact, case-sensitive matches on these five states count as paid; any other non-null
            // state shows not paid.
            if (ride.invoice_state.equals("authorized") ||
                    ride.invoice_state.equals("driver_paid_in_cash") ||
                    ride.invoice_state.equals("driver_payment_being_captured") ||
                    ride.invoice_state.equals("driver_paid") ||
                    ride.invoice_state.equals("driver_payment_captured")) {
                setPaid();
            } else {
                setNotPaid();
            }
        }
    }

    private void setPaid() {
        setText(R.string.paid);
        setBackgroundResource(R.drawable.paid_label);

    }

    private void setNotPaid() {
        setText(R.string.not_paid);
        setBackgroundResource(R.drawable.not_paid_label);
    }
}
