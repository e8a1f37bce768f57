/*
 * Binds PaymentFragment's message text and web payment button through ButterKnife. It sends clicks
 * on the web payment, close and cash payment views to launchWebPayment, close and
 * launchCashPayment. unbind clears the two fields and all three listeners, then releases the
 * DialogBase binding.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.driver.views.base.DialogBase_ViewBinding;
import com.instabug.all.R;

public class PaymentFragment_ViewBinding extends DialogBase_ViewBinding {
    private PaymentFragment target;

    /**
     * The three views are kept only so unbind can remove their click listeners; close and cash
     * payment have no field in the fragment.
     */
    private View hppPaymentView;
    private View closeView;
    private View cashPaymentView;

    public PaymentFragment_ViewBinding(final PaymentFragment target, View source) {
        super(target, source);

        this.target = target;

        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
        // One lookup serves both the button field and its click handler, and the description names
        // both for the error thrown when the id is missing.
        View hppPayment = Utils.findRequiredView(source, com.evladex.chauffeur.R.id.hppPayment, "field 'hppPaymentButton' and method 'launchWebPayment'");
        target.hppPaymentButton = Utils.castView(hppPayment, com.evladex.chauffeur.R.id.hppPayment, "field 'hppPaymentButton'", Button.class);
        this.hppPaymentView = hppPayment;
        hppPayment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.launchWebPayment();
            }
        });
        View close = Utils.findRequiredView(source, R.id.close, "method 'close'");
        this.closeView = close;
        close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.close();
            }
        });
        View cashPayment = Utils.findRequiredView(source, com.evladex.chauffeur.R.id.cashPayment, "method 'launchCashPayment'");
        this.cashPaymentView = cashPayment;
        cashPayment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.launchCashPayment();
            }
        });
    }

    @Override
    public void unbind() {
        PaymentFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Set to null first, so a second unbind throws at the check above.
        this.target = null;

        target.message = null;
        target.hppPaymentButton = null;

        this.hppPaymentView.setOnClickListener(null);
        this.hppPaymentView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.cashPaymentView.setOnClickListener(null);
        this.cashPaymentView = null;

        super.unbind();
    }
}
