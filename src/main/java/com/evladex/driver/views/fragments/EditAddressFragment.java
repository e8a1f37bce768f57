/*
 * Shows a bottom sheet where the user picks an address for one item position, in either address
 * mode or zone mode, and reports the result to an OnEditAddressConfirmedListener. The position
 * arrives in the arguments bundle and the listener through setListener. onCreate reads the
 * arguments, and onCreateView binds the views and applies the starting mode. Tapping the address
 * text opens AutocompleteAddressFragment, and its result fills selectedAddress and enables the
 * validate button. Confirming passes the address and the position to the listener and dismisses
 * the sheet. Any other teardown outside a configuration change passes null instead.
 */
package com.evladex.driver.views.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evladex.chauffeur.AppPreferences;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.OnEditAddressConfirmedListener;
import com.evladex.driver.data.models.Address;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet for choosing an address or a zone; the listener gets exactly one callback, since
 * every path that calls it clears it.
 */
public class EditAddressFragment extends BottomSheetDialogFragment implements DialogInterface.OnShowListener {
    public static final String TAG = EditAddressFragment.class.getSimpleName();
    private static final String ARGS_POSITION = "args_request";
    /**
     * Read in onCreate with a default of false, so when the key is absent the sheet starts in
     * address mode.
     */
    private static final String AUTOCOMPLETE_AREA_TYPE = "autocomplete_area_type";

    protected Unbinder unbinder;

    @BindView(R.id.address_button)
    Button addressButton;
    @BindView(R.id.zone_button)
    Button zoneButton;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.validate_button)
    Button validateButton;
    @BindView(R.id.textview_address)
    TextView tvAddress;

    /**
     * Created in onCreate. Only setOptionsIfAvailable reads it, to decide whether the mode buttons
     * appear.
     */
    AppPreferences mPrefs;
    /**
     * Starts as the position given to newInstance, can be replaced by the autocomplete's
     * itemPosition, and is sent back in every listener call.
     */
    private int positionClicked;
    private OnEditAddressConfirmedListener listener;
    private boolean isZoneAreaType;
    /**
     * Null means nothing is chosen yet. The validate button is enabled only while this is
     * non-null, and each mode switch resets it to null.
     */
    private Address selectedAddress;


    /**
     * The listener lives only in this field and not in the arguments bundle, so a fragment that
     * the framework recreates has no listener until this is called again.
     */
    public void setListener(OnEditAddressConfirmedListener listener) {
        this.listener = listener;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of EditAddressFragment.
     */
    public static EditAddressFragment newInstance(int position, OnEditAddressConfirmedListener listener) {
        EditAddressFragment editAddressFragment = new EditAddressFragment();
        editAddressFragment.setListener(listener);

        // The position goes into the arguments so that it survives recreation by the framework,
        // unlike the listener.
        Bundle args = new Bundle();
        args.putInt(ARGS_POSITION, position);
        editAddressFragment.setArguments(args);
        return editAddressFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        if (extras != null) {
            // Without arguments, or with no position stored, the position stays -1 and is passed
            // back as such.
            positionClicked = extras.getInt(ARGS_POSITION, -1);
            isZoneAreaType = extras.getBoolean(AUTOCOMPLETE_AREA_TYPE, false);
        }
        mPrefs = new AppPreferences(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View ret = inflater.inflate(R.layout.view_edit_address, container, false);
        // Binding must come before setOptionsIfAvailable and the mode setters, because they touch
        // the bound views.
        unbinder = ButterKnife.bind(this, ret);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Runs after binding and before the mode is applied, so button visibility is settled
        // before either button is marked selected.
        setOptionsIfAvailable();
        if (isZoneAreaType) {
            setZoneSelectionAutocomplete();
        } else {
            setAddressSelectionAutocomplete();
        }
        return ret;

    }

    /**
     * Switching mode discards any address already picked, so a choice made in one mode is never
     * confirmed under the other.
     */
    private void setZoneSelectionAutocomplete() {
        isZoneAreaType = true;
        clearView();
        addressButton.setSelected(false);
        zoneButton.setSelected(true);
    }


    private void clearView() {
        selectedAddress = null;
        tvAddress.setText("");
        checkValidationButton();
    }

    @Override
    public void onDestroy() {
        // A destroy without confirmation reports a null address, so the caller always hears back
        // once; a configuration change reports nothing.
        if (listener != null && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            listener.onAddressConfirmed(null, positionClicked);
            listener = null;
        }
        super.onDestroy();
    }

    /**
     * validateButton is null once the bindings are cleared, so this check keeps a late call from
     * failing.
     */
    private void checkValidationButton() {
        if (validateButton != null) {
            validateButton.setEnabled(selectedAddress != null);
        }
    }

    /**
     * With no saved driver addresses (null or an empty list), only the title is shown and both
     * mode buttons are gone. The user then stays in whichever mode onCreateView applied.
     */
    private void setOptionsIfAvailable() {
        if (mPrefs.getDriverAddresses() == null || mPrefs.getDriverAddresses().isEmpty()){
            titleTextview.setVisibility(View.VISIBLE);
            addressButton.setVisibility(View.GONE);
            zoneButton.setVisibility(View.GONE);
        } else {
            titleTextview.setVisibility(View.GONE);
            addressButton.setVisibility(View.VISIBLE);
            zoneButton.setVisibility(View.VISIBLE);
        }
    }

    private void setAddressSelectionAutocomplete() {
        isZoneAreaType = false;
        clearView();
        addressButton.setSelected(true);
        zoneButton.setSelected(false);
    }


    /**
     * The listener is cleared before dismiss, so the null report in onDestroyView or onDestroy is
     * skipped after a real confirmation.
     */
    private void onAddressConfirmed(Address address, int position) {
        if (listener != null) {
            listener.onAddressConfirmed(address, position);
            listener = null;
        }
        dismiss();
    }


    @Override
    public void onDestroyView() {
        // The listener is cleared here, so if nothing was confirmed, onDestroy does not report null
        // a second time. A configuration change reports nothing.
        if (listener != null && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            listener.onAddressConfirmed(null, positionClicked);
            listener = null;
        }
        super.onDestroyView();

        // Unbinding nulls the bound view fields, so it runs last, after the null report and after
        // super.onDestroyView.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @OnClick(R.id.address_button)
    public void addressButtonClick() {
        setAddressSelectionAutocomplete();
    }

    @OnClick(R.id.textview_address)
    public void addressTextviewClick() {
        // A null result from the autocomplete sheet leaves the current choice untouched; a real
        // one may also replace the item position.
        AutocompleteAddressFragment.newInstance(positionClicked, isZoneAreaType, (address, itemPosition) -> {
            if (address != null) {
                selectedAddress = address;
                positionClicked = itemPosition;
                tvAddress.setText(address.getName());
                checkValidationButton();
            }
        }).show(getActivity().getSupportFragmentManager(), AutocompleteAddressFragment.TAG);
    }

    @OnClick(R.id.zone_button)
    public void zoneButtonClick() {
        setZoneSelectionAutocomplete();
    }

    @OnClick(R.id.close_imageview)
    public void closeDialog() {
        dismiss();
    }

    @OnClick(R.id.validate_button)
    public void confirmAddress() {
        // The click handler itself does not check selectedAddress. It relies on the button being
        // enabled only when an address is set.
        onAddressConfirmed(selectedAddress, positionClicked);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The show listener is attached here because the dialog already exists at this point.
        // onShow then sizes the sheet once it has been laid out.
        getDialog().setOnShowListener(this);
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        final BottomSheetDialog d = (BottomSheetDialog) dialog;
        // Set the peek height to the actual height of the bottom sheet
        FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null) return;
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // With the peek height equal to the sheet's full measured height, the collapsed state
        // already shows the whole sheet.
        bottomSheetBehavior.setPeekHeight(bottomSheet.getHeight());
        // Asks the coordinator's parent to lay out again so that the new peek height takes effect.
        coordinatorLayout.getParent().requestLayout();
    }


}
