/*
 * Connects ProfilFragment to its inflated layout. The constructor looks up each view by id,
 * assigns it to the fragment's field, and attaches click listeners that call the fragment's
 * handler methods. A reference to every clicked view is kept so unbind can remove the listeners,
 * clear the fields and then let the base binding clear its own, exactly once.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.FragmentBase_ViewBinding;

public class ProfilFragment_ViewBinding extends FragmentBase_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private ProfilFragment target;

  /**
   * Country-code field, kept so unbind can remove its click listener.
   */
  private View view2131361887;

  /**
   * Driver-space button, kept for listener removal.
   */
  private View view2131361895;

  /**
   * Logout button, which has no fragment field.
   */
  private View view2131361888;

  /**
   * Referral share button, kept for listener removal.
   */
  private View view2131361897;

  /**
   * Change-password control, kept for listener removal.
   */
  private View view2131361896;

  /**
   * Save button, which has no fragment field.
   */
  private View view2131361886;

  public ProfilFragment_ViewBinding(final ProfilFragment target, View source) {
    // Base-class views are bound first.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, with the quoted description, if the view is missing or of the wrong
    // type, so a layout lacking one of these ids fails here rather than later.
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_edittext, "field 'emailEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.contry_code_edittext, "field 'countryCodeEditText' and method 'chooseCountry'");
    target.countryCodeEditText = Utils.castView(view, R.id.contry_code_edittext, "field 'countryCodeEditText'", EditText.class);
    view2131361887 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCountry();
      }
    });
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phone_number_edittext, "field 'phoneNumberEditText'", EditText.class);
    target.carsSpinner = Utils.findRequiredViewAsType(source, R.id.cars_spinner, "field 'carsSpinner'", Spinner.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.first_name_edittext, "field 'firstNameEditText'", TextView.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.last_name_edittext, "field 'lastNameEditText'", TextView.class);
    target.saasOfficeTextView = Utils.findRequiredViewAsType(source, R.id.saas_office_textview, "field 'saasOfficeTextView'", TextView.class);
    target.referalCodeLayout = Utils.findRequiredViewAsType(source, R.id.referal_code_container, "field 'referalCodeLayout'", LinearLayout.class);
    target.referralCodeTextView = Utils.findRequiredViewAsType(source, R.id.referral_code_textview, "field 'referralCodeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_password_button, "field 'changePasswordTextView' and method 'changePasswordClick'");
    target.changePasswordTextView = Utils.castView(view, R.id.change_password_button, "field 'changePasswordTextView'", TextView.class);
    view2131361896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.driver_space_button, "field 'driverSpaceButton' and method 'goToDriverSpace'");
    target.driverSpaceButton = Utils.castView(view, R.id.driver_space_button, "field 'driverSpaceButton'", Button.class);
    view2131361895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToDriverSpace();
      }
    });
    view = Utils.findRequiredView(source, R.id.referral_code_share_button, "field 'referralShareButton' and method 'shareSponsorshipCode'");
    target.referralShareButton = Utils.castView(view, R.id.referral_code_share_button, "field 'referralShareButton'", Button.class);
    view2131361897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareSponsorshipCode();
      }
    });
    // Save and logout bind only a click handler; the fragment keeps no field for either.
    view = Utils.findRequiredView(source, R.id.save_button, "method 'saveProfileClick'");
    view2131361886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_button, "method 'logoutClick'");
    view2131361888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfilFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views that are being destroyed.
    target.emailEditText = null;
    target.countryCodeEditText = null;
    target.phoneNumberEditText = null;
    target.carsSpinner = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.saasOfficeTextView = null;
    target.referalCodeLayout = null;
    target.referralCodeTextView = null;
    target.changePasswordTextView = null;
    target.driverSpaceButton = null;
    target.referralShareButton = null;

    // Listeners are removed so the views no longer call into the fragment.
    view2131361887.setOnClickListener(null);
    view2131361887 = null;
    view2131361896.setOnClickListener(null);
    view2131361896 = null;
    view2131361895.setOnClickListener(null);
    view2131361895 = null;
    view2131361897.setOnClickListener(null);
    view2131361897 = null;
    view2131361886.setOnClickListener(null);
    view2131361886 = null;
    view2131361888.setOnClickListener(null);
    view2131361888 = null;

    // Base-class bindings are released last.
    super.unbind();
  }
}
