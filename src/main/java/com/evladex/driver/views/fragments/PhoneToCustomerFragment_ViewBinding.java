/*
 * Binds PhoneToCustomerFragment's two row layouts, title, two name views and two labels through
 * ButterKnife. It also sets click listeners on both name views and on the close button. Both name
 * views pass the clicked view itself to callCustomer, which tells the customer from the passenger
 * by the phone stored in that view's tag. unbind clears every bound field and the three listeners,
 * then releases the DialogBase binding; a second call throws.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.DialogBase_ViewBinding;

public class PhoneToCustomerFragment_ViewBinding extends DialogBase_ViewBinding {
    private PhoneToCustomerFragment target;

    /**
     * Views kept only so unbind can detach their listeners; the close button has no field in the
     * fragment.
     */
    private View passengerNameView;
    private View customerNameView;
    private View closeButtonView;

    public PhoneToCustomerFragment_ViewBinding(final PhoneToCustomerFragment target, View source) {
        super(target, source);

        this.target = target;

        target.layoutCustomer = Utils.findRequiredViewAsType(source, R.id.layoutCustomer, "field 'layoutCustomer'", ViewGroup.class);
        target.layoutPassenger = Utils.findRequiredViewAsType(source, R.id.layoutPassenger, "field 'layoutPassenger'", ViewGroup.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // One lookup both fills the passengerName field and receives the click listener, so the
        // field and the clickable view are the same object.
        View passengerName = Utils.findRequiredView(source, R.id.passengerName, "field 'passengerName' and method 'callCustomer'");
        target.passengerName = Utils.castView(passengerName, R.id.passengerName, "field 'passengerName'", TextView.class);
        this.passengerNameView = passengerName;
        passengerName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passing clickedView rather than a fixed contact lets one handler serve both
                // rows.
                target.callCustomer(clickedView);
            }
        });
        View customerName = Utils.findRequiredView(source, R.id.customerName, "field 'customerName' and method 'callCustomer'");
        target.customerName = Utils.castView(customerName, R.id.customerName, "field 'customerName'", TextView.class);
        this.customerNameView = customerName;
        customerName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.callCustomer(clickedView);
            }
        });
        target.labelCustomer = Utils.findRequiredViewAsType(source, R.id.labelCustomer, "field 'labelCustomer'", TextView.class);
        target.labelPassenger = Utils.findRequiredViewAsType(source, R.id.labelPassenger, "field 'labelPassenger'", TextView.class);
        View closeButton = Utils.findRequiredView(source, R.id.closeButton, "method 'closeDialog'");
        this.closeButtonView = closeButton;
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.closeDialog();
            }
        });
    }

    @Override
    public void unbind() {
        PhoneToCustomerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields, so the check above catches any repeated unbind.
        this.target = null;

        target.layoutCustomer = null;
        target.layoutPassenger = null;
        target.title = null;
        target.passengerName = null;
        target.customerName = null;
        target.labelCustomer = null;
        target.labelPassenger = null;

        // Listeners are removed before the references are dropped; otherwise a view that outlives
        // the binding would still call into the fragment.
        this.passengerNameView.setOnClickListener(null);
        this.passengerNameView = null;
        this.customerNameView.setOnClickListener(null);
        this.customerNameView = null;
        this.closeButtonView.setOnClickListener(null);
        this.closeButtonView = null;

        super.unbind();
    }
}
