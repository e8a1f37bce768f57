/*
 * A full-screen dialog form where the user enters the current password, a new one and its
 * confirmation. When the old or new field loses focus with a non-empty value that fails
 * Utils.isPasswordValid, a warning appears under that field. The validate button runs
 * checkForValidPasswordChange, which toasts the first rule that fails; only a form that passes is
 * sent through profileService.changePassword. On success the returned user token is saved,
 * driverService.logIn(null) is called, and a confirmation dialog is shown; every outcome of that
 * dialog closes the form.
 */
package com.evladex.driver.views.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.OnDialogClickListener;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.network.RequestResponseDialogs;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.utils.Utils;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.callbacks.PasswordChangedListener;
import com.evladex.driver.components.Injector;
import com.evladex.driver.services.IAuthService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IProfileService;
import com.evladex.driver.views.base.DialogBase;

import javax.inject.Inject;

public class ChangePasswordFragment extends DialogBase {
    public static final String TAG = "ChangePasswordFragment";

    /**
     * profileService performs the password change request.
     */
    @Inject
    IProfileService profileService;

    /**
     * driverService holds an IAuthService and is used only for logIn after a successful change.
     */
    @Inject
    IAuthService driverService;

    /**
     * preferenceService stores the new user token.
     */
    @Inject
    IPreferenceService preferenceService;

    @BindView(R.id.old_password_edittext)
    EditText oldPasswordEditText;

    @BindView(R.id.new_password_edittext)
    EditText newPasswordEditText;

    @BindView(R.id.confirm_new_password_edittext)
    EditText newPasswordConfirmationEditText;

    @BindView(R.id.old_password_error_text)
    TextView oldPasswordError;

    @BindView(R.id.new_password_error_text)
    TextView newPasswordError;

    @BindView(R.id.confirm_new_password_error_text)
    TextView newPasswordConfirmationError;

    /**
     * unbinder holds the binding made in onCreateView.
     */
    protected Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Services are injected here, before any click handler can use them.
        Injector.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_change_passowrd, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Without a window, the dialog keeps its default size and title.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // The error labels start hidden; only the focus handlers show them.
        oldPasswordError.setVisibility(View.GONE);
        newPasswordError.setVisibility(View.GONE);
        newPasswordConfirmationError.setVisibility(View.GONE);

        return view;
    }

    /**
     * The warning appears only when the field is left (hasFocus false), is non-empty and fails
     * Utils.isPasswordValid. Gaining focus or clearing the field hides it.
     */
    @OnFocusChange(R.id.old_password_edittext)
    public void oldPasswordTyped(boolean hasFocus) {
        // The null check covers focus events that arrive after the views are unbound.
        if (oldPasswordEditText != null && !TextUtils.isEmpty(oldPasswordEditText.getText().toString()) &&
                !Utils.isPasswordValid(oldPasswordEditText.getText().toString()) && !hasFocus) {
            oldPasswordError.setText(R.string.warning_password_size);
            oldPasswordError.setVisibility(View.VISIBLE);
        } else {
            oldPasswordError.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as oldPasswordTyped, for the new password field; the confirmation field has no
     * such check.
     */
    @OnFocusChange(R.id.new_password_edittext)
    public void newPasswordTyped(boolean hasFocus) {
        if (newPasswordEditText != null && !TextUtils.isEmpty(newPasswordEditText.getText().toString()) &&
                !Utils.isPasswordValid(newPasswordEditText.getText().toString()) && !hasFocus) {
            newPasswordError.setText(R.string.warning_password_size);
            newPasswordError.setVisibility(View.VISIBLE);
        } else {
            newPasswordError.setVisibility(View.GONE);
        }
    }

    /**
     * Method to check validity of inserted values in the editTexts
     *
     * @return boolean status of validity
     */
    private boolean checkForValidPasswordChange() {
        // An errorTextId of 0 means no error found, and isValid stays false unless every check
        // passes.
        boolean isValid = false;
        int errorTextId = 0;

        // When all three fields are empty, nothing is checked, no toast appears and false is
        // returned, so validating a blank form does nothing.
        if (oldPasswordEditText != null &&
                newPasswordEditText != null &&
                newPasswordConfirmationEditText != null &&
                (!TextUtils.isEmpty(oldPasswordEditText.getText()) ||
                        !TextUtils.isEmpty(newPasswordEditText.getText()) ||
                        !TextUtils.isEmpty(newPasswordConfirmationEditText.getText()))
                ) {
            String oldPassword = oldPasswordEditText.getText().toString();
            String newPassword = newPasswordEditText.getText().toString();
            String confirmation = newPasswordConfirmationEditText.getText().toString();

            // A partly filled form fails here; for example, old and new filled with an empty
            // confirmation gives warning_empty_fields.
            if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmation)) {
                // Checks run in order: new password validity, then difference from the old one,
                // then a match with the confirmation. A valid new password equal to the old one
                // gets warning_bad_new_password even when the confirmation matches.
                if (!Utils.isPasswordValid(newPassword))
                    errorTextId = R.string.warning_password_size;
                else if (!TextUtils.equals(oldPassword, newPassword)) {
                    if (TextUtils.equals(newPassword, confirmation))
                        isValid = true;
                    else
                        errorTextId = R.string.warning_bad_new_password_confirmation;
                } else
                    errorTextId = R.string.warning_bad_new_password;
            } else
                errorTextId = R.string.warning_empty_fields;

            // At most one toast appears, for the first rule that failed.
            if (errorTextId != 0)
                Toast.makeText(getActivity(), getActivity().getString(errorTextId), Toast.LENGTH_LONG).show();
        }
        return isValid;
    }

    @OnClick(R.id.close_imageview)
    public void closeDialog() {
        // The keyboard is hidden before dismiss so it does not stay open over the screen
        // underneath.
        Utils.hideKeyBoard(getActivity());
        this.dismiss();
    }

    @OnClick(R.id.validate_button)
    public void validatePassword() {
        if (checkForValidPasswordChange()) {
            // Both passwords are read again from the fields at click time; the result arrives
            // through the callback below.
            profileService.changePassword(oldPasswordEditText.getText().toString(), newPasswordEditText.getText().toString(), new PasswordChangedListener() {
                /**
                 * Method called to store driver user token when password has been changed
                 *
                 * @param driver driver object returned by web service
                 */
                @Override
                public void onPasswordChanged(DriverV3 driver) {
                    preferenceService.setUserToken(driver.user_token);

                    // logIn is called with null after the new token has been stored.
                    driverService.logIn(null);

                    showPasswordChangedConfirmation();
                }

                /**
                 * Method called to warn user that an error dit happen and password don't change
                 *
                 * @param serviceError
                 */
                @Override
                public void onPasswordChangedError(ErrorDto serviceError) {
                    // The server message is shown only when it is marked presentable and is not
                    // empty; otherwise a generic failure text is used. A form closed meanwhile shows
                    // nothing.
                    if (isAdded())
                        Toast.makeText(getActivity(), (serviceError != null && serviceError.isPresentable() && !TextUtils.isEmpty(serviceError.getMessage())) ? serviceError.getMessage() : getString(R.string.failed), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Method to show confirm dialog
     */
    public void showPasswordChangedConfirmation() {
        // The dialog is tied to the CHANGE_PASSWORD method. Confirm, refuse and close are not told
        // apart; each one closes this form.
        RequestResponseDialogs dialogs = new RequestResponseDialogs(getActivity(), WebRequestManager.Method.CHANGE_PASSWORD, new OnDialogClickListener() {
            @Override
            public void onDialogConfirmed() {
                closeDialog();
            }

            @Override
            public void onDialogRefused() {
                closeDialog();
            }

            @Override
            public void onDialogClosed() {
                closeDialog();
            }
        });
        dialogs.showConfirmationDialogForMethod();
    }
}
