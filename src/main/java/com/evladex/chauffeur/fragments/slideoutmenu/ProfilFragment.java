/*
 * Shows the signed-in driver's profile and lets the driver edit the email, phone number and
 * vehicle, then save the changes. When the view is created, the profile cached in
 * DriverRepositoryV3 is shown at once and a fresh copy is requested from profileService. That
 * service answers through the ProfileListener callbacks, and each profile it returns goes through
 * updateProfile, which stores it locally and refills the views. mDriver and selectedCountryIsoCode
 * are the shared state: mDriver is the baseline for detecting changes, and selectedCountryIsoCode
 * is the default region for parsing the typed phone number. The screen also handles country
 * picking, password change, referral sharing, a driver-space link and logout.
 */
package com.evladex.chauffeur.fragments.slideoutmenu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.fragments.adapters.CarSpinnerAdapter;
import com.evladex.chauffeur.listeners.SwipeRefreshListener;
import com.evladex.chauffeur.managers.TrackingManager;
import com.evladex.chauffeur.managers.GallevoManager;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.RefreshProfileMessage;
import com.evladex.chauffeur.model.SaveProfileRequestModel;
import com.evladex.chauffeur.model.Vehicle;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.chauffeur.network.RequestResponseDialogs;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.services.BackgroundLocationService;
import com.evladex.chauffeur.services.CordicBluetoothService;
import com.evladex.chauffeur.services.HaleBluetoothService;
import com.evladex.chauffeur.services.LongPollingService;
import com.evladex.chauffeur.utils.TrackingHelper;
import com.evladex.chauffeur.utils.UiUtils;
import com.evladex.chauffeur.utils.Utils;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.callbacks.ProfileListener;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.SaasOfficeDetails;
import com.evladex.driver.services.IProfileService;
import com.evladex.driver.views.activities.LoginActivity;
import com.evladex.driver.views.base.NetworkAwareFragment;
import com.evladex.driver.views.fragments.ChangePasswordFragment;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.heetch.countrypicker.Country;
import com.heetch.countrypicker.CountryPickerCallbacks;
import com.heetch.countrypicker.CountryPickerDialog;
import com.pushwoosh.PushManager;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the swipe-to-refresh target and as the ProfileListener passed to every
 * profileService call.
 */
public class ProfilFragment extends NetworkAwareFragment implements SwipeRefreshListener, ProfileListener {

    public static final String TAG = "ProfilFragment";

    @BindView(R.id.first_name_edittext)
    TextView firstNameEditText;

    @BindView(R.id.last_name_edittext)
    TextView lastNameEditText;

    @BindView(R.id.saas_office_textview)
    TextView saasOfficeTextView;

    @BindView(R.id.email_edittext)
    EditText emailEditText;

    @BindView(R.id.contry_code_edittext)
    EditText countryCodeEditText;

    @BindView(R.id.phone_number_edittext)
    EditText phoneNumberEditText;

    @BindView(R.id.cars_spinner)
    Spinner carsSpinner;

    @BindView(R.id.referal_code_container)
    LinearLayout referalCodeLayout;

    @BindView(R.id.referral_code_textview)
    TextView referralCodeTextView;

    @BindView(R.id.change_password_button)
    TextView changePasswordTextView;

    @BindView(R.id.driver_space_button)
    Button driverSpaceButton;

    @BindView(R.id.referral_code_share_button)
    Button referralShareButton;

    /**
     * Default region for parsing the phone field; initCountry sets it from the stored number, and
     * it is replaced when the driver picks a country.
     */
    private String selectedCountryIsoCode;
    /**
     * Stays null until setEditTexts sees a vehicle list; while it is null, shouldSaveProfile skips
     * the vehicle check.
     */
    private CarSpinnerAdapter spinnerAdapter;
    /**
     * Last known profile and the reference for change detection; null until the repository or the
     * server supplies one.
     */
    DriverV3 mDriver;

    @Inject
    IProfileService profileService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills profileService; this must happen here, before onCreateView calls refreshProfile.
        Injector.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mContainer = inflater.inflate(R.layout.fragment_profil_screen, container,
                false);
        // Binds the annotated view fields and click handlers to this layout; it has to come first
        // because every later step touches those views.
        unbinder = ButterKnife.bind(this, mContainer);
        initializeSwypeRefreshLayout(this);
        // A cached profile is shown immediately and still refreshed from the server; with none
        // cached, only the server request runs.
        mDriver = new DriverRepositoryV3().getDriver();
        if (mDriver != null) {
            updateProfile(mDriver);
            refreshProfile(true);
        } else {
            refreshProfile(false);
        }
        // With mDriver still null, these leave the phone field empty and the country unset.
        phoneNumberEditText.setText(getFormatedPhoneNumber(mDriver));
        initCountry(getRegionCode(mDriver));

        //apply the coloring to the spinner icon
        Drawable shape = carsSpinner.getBackground().getConstantState().newDrawable();
        // Tints a fresh drawable, built from the spinner background's constant state, with
        // lightBlue and installs it as the new background.
        shape.setColorFilter(getResources().getColor(R.color.lightBlue), PorterDuff.Mode.SRC_ATOP);
        UiUtils.setBackgroundDrawable(carsSpinner, shape);

        //send event for analytics
        TrackingManager.sendEvent("visited_page",
                TrackingHelper.VisitedPagesValue.fromString(TAG).toString());
        return mContainer;
    }

    /**
     * Runs on the main thread for each RefreshProfileMessage on the event bus, reloading the
     * profile from local storage only, with no network call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshProfileMessage(RefreshProfileMessage refreshMessage) {
        mDriver = new DriverRepositoryV3().getDriver();
        setEditTexts();
        initCountry(getRegionCode(mDriver));
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(R.string.fragment_profile_title);
    }

    /**
     * A pull always asks the server for a fresh profile.
     */
    @Override
    public void swipeRefresh() {
        refreshProfile(false);
    }

    /**
     * True only when something saveable differs from mDriver: a non-empty email unlike the stored
     * one, a composed phone number (see getFormattedPhoneNumber) unlike phone_number, or a
     * selected vehicle id unlike the current vehicle's. An emptied email field counts as no
     * change, and with no mDriver nothing is ever saved.
     */
    private boolean shouldSaveProfile() {
        if (mDriver == null) {
            return false;
        }
        if (emailEditText != null
                && !TextUtils.isEmpty(emailEditText.getText())
                && !emailEditText.getText().toString().equals(mDriver.email)) {
            return true;
        } else if (!TextUtils.equals(getFormattedPhoneNumber(), mDriver.phone_number)) {
            return true;
        } else if (spinnerAdapter != null
                && carsSpinner != null
                && carsSpinner.getSelectedItem() != null
                && mDriver.vehicle != null
                && ((Vehicle) carsSpinner.getSelectedItem()).id != mDriver.vehicle.id) {
            return true;
        }
        return false;
    }

    /**
     * Turns the refresh indicator on and asks profileService for the profile; the answer arrives
     * in onProfileRetrieved or onError.
     */
    private void refreshProfile(boolean hideProgress) {
        setSwipeRefreshing(true);
        profileService.update(this);
    }

    private void setEditTexts() {
        // Skipped while the fragment is detached, because a server callback can arrive after the
        // screen has gone.
        if (isAdded()) {
            // The first name goes into firstNameEditText and the last name into lastNameEditText;
            // saveProfileClick passes the fields in the same order, so the two stay consistent
            // with each other.
            firstNameEditText.setText(mDriver.first_name);
            lastNameEditText.setText(mDriver.last_name);
            saasOfficeTextView.setText(mDriver.getSaasOfficeName());
            emailEditText.setError(null);
            emailEditText.setText(mDriver.email);
            emailEditText.setError(null);
            phoneNumberEditText.setError(null);
            phoneNumberEditText.setText(getFormatedPhoneNumber(mDriver));
            // The referral block shows only when there is a code and the office sponsors
            // referrals; Portuguese locales get 9sp text, all others 17sp.
            if (!TextUtils.isEmpty(mDriver.referral_code) && mDriver.isSaasOfficeSponsoring()) {
                referalCodeLayout.setVisibility(View.VISIBLE);
                referralCodeTextView.setText(
                        String.format(getString(R.string.referal_code), mDriver.referral_code));
                if (Locale.getDefault().getLanguage().equals("pt")) {
                    referralCodeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                } else {
                    referralCodeTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                }
            } else {
                referalCodeLayout.setVisibility(View.GONE);
            }
            // The adapter is rebuilt on every refresh, and the spinner preselects the driver's
            // current vehicle by its position in the list; with no list, the spinner is hidden.
            ArrayList<Vehicle> vehicles = mDriver.available_vehicles;
            if (vehicles != null) {
                spinnerAdapter = new CarSpinnerAdapter(
                        mActivity, android.R.layout.simple_spinner_item, vehicles);
                spinnerAdapter
                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                carsSpinner.setAdapter(spinnerAdapter);
                carsSpinner.setSelection(spinnerAdapter.getPosition(mDriver.vehicle));
            } else {
                carsSpinner.setVisibility(View.GONE);
            }
            // The share button depends only on a code being present, not on sponsoring; the
            // driver-space button depends on a non-empty URL.
            referralShareButton.setVisibility(TextUtils.isEmpty(mDriver.referral_code) ? View.GONE : View.VISIBLE);
            driverSpaceButton.setVisibility(TextUtils.isEmpty(mDriver.getDriverSpaceUrl()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Validates in order (empty email, malformed email, invalid phone) and marks only the first
     * failing field; with no change, a toast says so instead. A valid request carries the selected
     * vehicle id, falling back to the current vehicle's id and then to 0, and its result returns
     * through onUpdated or onError.
     */
    @OnClick(R.id.save_button)
    public void saveProfileClick() {
        if (shouldSaveProfile()) {
            if (TextUtils.isEmpty(emailEditText.getText().toString())) {
                emailEditText.setError(
                        mActivity.getString(R.string.error_empty_email));
            } else if (!Utils.isEmailValid(emailEditText.getText().toString())) {
                emailEditText.setError(
                        mActivity.getString(R.string.error_invalid_email));
            } else if (!isPhoneNumberValid()) {
                phoneNumberEditText.setError("Phone not valid");
            } else {
                SaveProfileRequestModel profile = new SaveProfileRequestModel(
                        firstNameEditText.getText().toString(),
                        lastNameEditText.getText().toString(),
                        emailEditText.getText().toString(),
                        getFormattedPhoneNumber(),
                        carsSpinner.getSelectedItem() != null
                                ? ((Vehicle) carsSpinner.getSelectedItem()).id
                                : (mDriver.vehicle != null ? mDriver.vehicle.id : 0));
                profileService.save(this, profile);
            }
        } else {
            Toast.makeText(mActivity, mActivity.getString(R.string.no_changes_to_save),
                    Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.change_password_button)
    public void changePasswordClick() {
        new ChangePasswordFragment().show(getActivity().getSupportFragmentManager(), ChangePasswordFragment.TAG);
    }

    /**
     * Parses the typed number with selectedCountryIsoCode as the default region; a parse failure
     * counts as invalid, as does a number that parses but libphonenumber rejects.
     */
    private boolean isPhoneNumberValid() {
        boolean isValid = false;
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            PhoneNumber newPhone = phoneUtil.parse(phoneNumberEditText.getText().toString(),
                    selectedCountryIsoCode);
            isValid = phoneUtil.isValidNumber(newPhone);
        } catch (NumberParseException e) {
        }
        return isValid;
    }

    /**
     * Turns the stored number into national format for display, so +33612345678 becomes 06 12 34
     * 56 78. Parsing with no default region needs a leading +, and if it fails the raw number is
     * used; an empty result triggers a second try with FR as the region. A null driver or an empty
     * number yields an empty string.
     */
    private String getFormatedPhoneNumber(DriverV3 driver) {
        if (driver != null && !TextUtils.isEmpty(driver.phone_number)) {
            String formatedPhoneNumber;
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            try {
                PhoneNumber phoneNumber = phoneUtil.parse(driver.phone_number, null);
                formatedPhoneNumber = phoneUtil
                        .format(phoneNumber, PhoneNumberFormat.NATIONAL);
            } catch (NumberParseException e1) {
                formatedPhoneNumber = driver.phone_number;
            }
            if (TextUtils.isEmpty(formatedPhoneNumber)) {
                try {
                    PhoneNumber phoneNumber = phoneUtil.parse(driver.phone_number, "FR");
                    formatedPhoneNumber = phoneUtil
                            .format(phoneNumber, PhoneNumberFormat.NATIONAL);
                } catch (NumberParseException e) {
                }
            }
            return formatedPhoneNumber;
        }
        return "";
    }

    /**
     * Finds the region of the stored number, first from its own + prefix, then, if that gives
     * nothing, by assuming FR. Null is returned only for a null driver, which makes initCountry do
     * nothing.
     */
    private String getRegionCode(DriverV3 driver) {
        if (driver == null) {
            return null;
        }

        String regionCode = "";
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            PhoneNumber newPhone = phoneUtil.parse(driver.phone_number, null);
            regionCode = phoneUtil.getRegionCodeForNumber(newPhone);
        } catch (NumberParseException e1) {
        }
        if (TextUtils.isEmpty(regionCode)) {
            try {
                PhoneNumber newPhone = phoneUtil.parse(driver.phone_number, "FR");
                regionCode = phoneUtil.getRegionCodeForNumber(newPhone);
            } catch (NumberParseException e) {
            }
        }
        return regionCode;
    }

    private void initCountry(String regionCode) {
        if (regionCode == null) {
            return;
        } //no region code is known, so there is no country to select
        // Sets the default region, then derives its dialing code (FR gives 33) and the flag
        // resource named after the lower-cased region plus _flag (fr_flag), and shows both through
        // countrySelected.
        this.selectedCountryIsoCode = regionCode;
        String code = Integer
                .toString(PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode));
        countrySelected(new Country(regionCode, code), Utils.getMipmapResId(mActivity, regionCode.toLowerCase(Locale.ROOT) + "_flag"));
    }

    private void countrySelected(Country country, int flagResource) {
        // Ignored while detached. Writes the dialing code into the country field through
        // R.string.country_prefix and draws the flag at the field's start, sized to 1.2 times its
        // line height.
        if (this.isAdded()) {
            selectedCountryIsoCode = country.getIsoCode();
            countryCodeEditText.setText(getString(R.string.country_prefix, country.getDialingCode()));
            Drawable flag = getResources().getDrawable(flagResource);
            int imgSize = (int) (countryCodeEditText.getLineHeight() * 1.2);
            flag.setBounds(0, 0, imgSize, imgSize);
            countryCodeEditText.setCompoundDrawablesRelative(flag, null, null, null);
        }
    }

    @OnClick(R.id.contry_code_edittext)
    public void chooseCountry() {

        // The picker's second callback argument is used as the flag drawable resource.
        CountryPickerDialog picker = new CountryPickerDialog(mActivity,
                new CountryPickerCallbacks() {
                    @Override
                    public void onCountrySelected(Country country, int i) {
                        countrySelected(country, i);
                    }
                });
        picker.show();
    }

    /**
     * Builds the number that is sent to the server and compared in shouldSaveProfile: the country
     * field text plus the national number parsed under selectedCountryIsoCode, with all whitespace
     * removed. With the country field reading +33 and the phone field 06 12 34 56 78 under FR, the
     * result is +33612345678. If parsing fails, the two raw texts are joined instead.
     */
    private String getFormattedPhoneNumber() {
        String phoneNumber;
        try {
            PhoneNumber number = PhoneNumberUtil.getInstance()
                    .parse(phoneNumberEditText.getText().toString(), selectedCountryIsoCode);
            phoneNumber = countryCodeEditText.getText().toString() + number.getNationalNumber();
        } catch (NumberParseException e) {
            phoneNumber = countryCodeEditText.getText().toString() + phoneNumberEditText.getText();
        }
        return phoneNumber.replaceAll("\\s", "");
    }

    @OnClick(R.id.driver_space_button)
    public void goToDriverSpace() {
        // Appends the driver's relative driver-space path to a fixed base URL and opens it in
        // whichever app handles web links.
        String url = "https://api.driver-platform.example" + mDriver.getDriverSpaceUrl();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @OnClick(R.id.referral_code_share_button)
    public void shareSponsorshipCode() {
        // Fills the share text with the referral discount, company name and code, then offers it
        // as plain text through the system chooser.
        String message = getString(R.string.referral_code_share_text, mDriver.getSaasCompany().price_discount_for_referral, mDriver.getSaasCompanyName(), mDriver.referral_code);
        ShareCompat.IntentBuilder.from(getActivity())
                .setText(message)
                .setType("text/plain")
                .startChooser();
    }

    @OnClick(R.id.logout_button)
    public void logoutClick() {
        getConfirmationBuilder(
                R.string.logout_confirmation_title,
                R.string.logout_confirmation_message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On confirmation, tears the session down before going to login: clears
                        // the stored login state, unregisters from push, disables GallevoManager,
                        // and stops the location and long-polling services.
                        mPrefs.logOut();
                        PushManager.getInstance(mActivity).unregisterForPushNotifications();
                        GallevoManager.getSharedInstance(mActivity).disable();
                        mActivity.stopService(new Intent(mActivity, BackgroundLocationService.class));
                        mActivity.stopService(new Intent(mActivity, LongPollingService.class));
                        // At most one Bluetooth service is stopped, and Cordic takes precedence
                        // when both flags are set.
                        if (CordicBluetoothService.serviceRunning) {
                            mActivity.stopService(new Intent(mActivity, CordicBluetoothService.class));
                        } else if (HaleBluetoothService.serviceRunning) {
                            mActivity.stopService(new Intent(mActivity, HaleBluetoothService.class));
                        }
                        startActivity(new Intent(mActivity, LoginActivity.class));
                        // Finishing the host activity keeps Back on the login screen from
                        // returning to it.
                        mActivity.finish();
                    }
                }
        ).show();
    }

    /**
     * Resolves both string resources and delegates to the String overload.
     */
    AlertDialog.Builder getConfirmationBuilder(int title,
                                               int message,
                                               DialogInterface.OnClickListener positiveCallback) {
        return getConfirmationBuilder(
                mActivity.getString(title),
                mActivity.getString(message),
                positiveCallback);
    }

    AlertDialog.Builder getConfirmationBuilder(String title,
                                               String message,
                                               DialogInterface.OnClickListener positiveCallback) {
        // Yes runs positiveCallback; No cancels the dialog and swallows any exception from cancel.
        // The builder is returned unshown, so the caller must call show.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle(title).setMessage(message).setPositiveButton(R.string.key_yes,
                positiveCallback).setNegativeButton(R.string.key_no,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            dialog.cancel();
                        } catch (Exception e) {
                        }
                    }
                });

        return builder;
    }

    /**
     * Every new profile lands here: it stops the refresh indicator, replaces mDriver, and persists
     * it so the repository and refreshProfileMessage see it, then refills the views and the
     * country.
     */
    private void updateProfile(DriverV3 profile) {
        setSwipeRefreshing(false);
        mDriver = profile;
        new DriverRepositoryV3().storeOrUpdateDriver(mDriver);
        setEditTexts();
        initCountry(getRegionCode(mDriver));
    }

    @Override
    public void beforeOnDestroyView() {
        // Stops the swipe layout from taking events before its view is torn down.
        setSwipeAcceptEvent(false);
    }

    @Override
    public void successfulDataResponseCallback(Object object, WebRequestManager.Method method, Object... params) {

    }

    @Override
    public void failedDataResponseCallback(Object object, WebRequestManager.Method method) {

    }

    @Override
    public void onProfileRetrieved(DriverV3 profile) {
        // A null profile leaves the screen unchanged.
        if (profile != null) {
            updateProfile(profile);
        }
    }

    @Override
    public void onSaasOfficeRetrieved(SaasOfficeDetails details) {
        // nothing needed here
    }

    @Override
    public void onUpdated(DriverV3 profile) {
        // The save confirmation is shown even when no profile comes back; only a non-null profile
        // updates the screen.
        RequestResponseDialogs dialogs = new RequestResponseDialogs(mActivity, WebRequestManager.Method.SAVE_PROFILE);
        dialogs.showConfirmationDialogForMethod();
        if (profile != null) {
            updateProfile(profile);
        }
        hideKeyBoard(mActivity);
    }

    @Override
    public void onError(ErrorDto error) {
        // Only stops the indicator and hides the keyboard; no error message is shown here.
        setSwipeRefreshing(false);
        hideKeyBoard(mActivity);
    }
}
