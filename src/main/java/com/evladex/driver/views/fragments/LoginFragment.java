/*
 * Login screen that checks the email and password locally and hands valid credentials to a
 * LoginFragmentListener. Login starts from the sign-in button or from the keyboard's Done action
 * on the password field, and both lead to attemptLogin. A separate path opens a dialog that asks
 * profileService for a password reset and shows its outcome in a confirmation or error dialog.
 * Views are bound in onCreateView and released in onDestroyView. setError reveals the error label
 * and tints its icon on older Android versions.
 */
package com.evladex.driver.views.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.network.RequestResponseDialogs;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.utils.Utils;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.callbacks.ResetPasswordCallback;
import com.evladex.driver.components.Injector;
import com.evladex.driver.data.models.LogInError;
import com.evladex.driver.data.repositories.IRequestRepository;
import com.evladex.driver.helpers.ViewUtils;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IProfileService;

import java.util.Locale;

import javax.inject.Inject;

public class LoginFragment extends Fragment {

    public static final String TAG = "LoginFragment";

    @Inject
    IActivityService activityService;
    @Inject
    IProfileService profileService;
    @Inject
    IPreferenceService preferenceService;
    @Inject
    IRequestRepository requestRepository;

    @BindView(R.id.email_login)
    EditText mEmailView;
    @BindView(R.id.password)
    EditText mPasswordView;
    @BindView(R.id.login_form)
    View mLoginFormView;
    @BindView(R.id.error_textview)
    TextView mErrorTextView;
    @BindView(R.id.password_eye_icon)
    ImageView mPasswordEyeIcon;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are valid only between
     * those two calls.
     */
    Unbinder unbinder;

    /**
     * Must be set through setListener before a login attempt passes validation, because
     * attemptLogin calls it directly.
     */
    LoginFragmentListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Dependencies are injected before super.onCreate, so they are in place for every later
        // lifecycle call.
        Injector.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    public void setListener(LoginFragmentListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_login, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    public void setError(LogInError error) {
        // On API 21 and below, the info icon is wrapped, tinted red in code and set as the label's
        // left drawable. Newer versions keep the icon the layout defines.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            Drawable icon = DrawableCompat.wrap(AppCompatResources.getDrawable(getContext(), R.drawable.ic_info_white_24dp));
            DrawableCompat.setTint(icon, ContextCompat.getColor(getContext(), R.color.red));
            DrawableCompat.setTintMode(icon, PorterDuff.Mode.SRC_ATOP);
            mErrorTextView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
        mErrorTextView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.login_form)
    public void onScreenLayoutClick() {
        // Tapping the form background hides the soft keyboard.
        Utils.hideKeyBoard(getActivity());
    }

    @OnClick(R.id.password_eye_icon)
    public void onPasswordEyeClick() {
        if (mPasswordEyeIcon == null)
            return;
        // The icon's selected state records whether the password is shown. Selected shows plain
        // text and unselected masks it, so each tap flips both together.
        if (mPasswordEyeIcon.isSelected()) {
            mPasswordEyeIcon.setSelected(false);
            if (mPasswordView != null) {
                mPasswordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else {
            mPasswordEyeIcon.setSelected(true);
            if (mPasswordView != null) {
                mPasswordView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        }
        // Puts the cursor back at the end of the text after the display mode changes.
        mPasswordView.setSelection(mPasswordView.getText().length());
    }

    @OnClick(R.id.forgot_password)
    public void onForgotPasswordClick() {
        // Prefills the dialog with whatever is already typed in the login email field, so the user
        // does not retype it.
        String email = mEmailView.getText().toString();
        final AutoCompleteTextView email_input = new AutoCompleteTextView(getActivity());
        email_input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        if (!TextUtils.isEmpty(email)) {
            email_input.setText(email);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.lost_pass_title);
        builder.setMessage(R.string.lost_pass_message).setCancelable(false)
                .setPositiveButton(R.string.key_send, new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") DialogInterface dialog, @SuppressWarnings("unused") int id) {
                        // An empty field and an invalid address each get their own toast and send
                        // no request. Only a valid address reaches resetPassword.
                        if (email_input.getText().toString().equals("")) {
                            Toast.makeText(getContext(), getString(R.string.error_empty_email_for_pass_change), Toast.LENGTH_SHORT).show();
                        } else if (!Utils.isEmailValid(email_input.getText().toString())) {
                            Toast.makeText(getContext(), getString(R.string.error_invalid_email), Toast.LENGTH_SHORT).show();
                        } else {
                            profileService.resetPassword(email_input.getText().toString(), new ResetPasswordCallback() {
                                @Override
                                public void onSuccess() {
                                    // LoginFragment.this is needed because inside the callback,
                                    // this is the anonymous ResetPasswordCallback.
                                    new RequestResponseDialogs(LoginFragment.this.getActivity(), WebRequestManager.Method.LOST_PASSWORD).showConfirmationDialogForMethod();
                                }

                                @Override
                                public void onError(ErrorDto errorDto) {
                                    ViewUtils.displayErrorInDialog(LoginFragment.this.getActivity(), errorDto);
                                }
                            });
                        }
                    }
                })
                .setNegativeButton(R.string.key_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, @SuppressWarnings("unused") int which) {
                        // An IllegalArgumentException from cancel is caught and logged so closing
                        // the dialog cannot crash the screen.
                        try {
                            dialog.cancel();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                }).setView(email_input);
        AlertDialog dialog = builder.create();
        // Asks for the keyboard to open together with the dialog so the address can be typed
        // straight away.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // If showing the dialog throws, the error is logged and the screen carries on without the
        // dialog.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        email_input.requestFocus();
    }

    @OnEditorAction(R.id.password)
    boolean onPasswordViewEditorAction(int id) {
        // Only Done starts a login. Returning false for any other action leaves it to the default
        // editor handling.
        if (id == EditorInfo.IME_ACTION_DONE) {
            attemptLogin();
            return true;
        }
        return false;
    }

    @OnClick(R.id.email_sign_in_button)
    public void attemptLogin() {

        Utils.hideKeyBoard(getActivity());

        // Reset errors.
        mEmailView.setError(null);
        mPasswordView.setError(null);

        // Store values at the time of the login attempt.
        String email = mEmailView.getText().toString();
        String password = mPasswordView.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid password.
        if (TextUtils.isEmpty(password)) {
            mPasswordView.setError(getString(R.string.error_field_required));
            focusView = mPasswordView;
            cancel = true;
        } else if (!Utils.isPasswordValid(password)) {
            mPasswordView.setError(getString(R.string.error_invalid_password));
            focusView = mPasswordView;
            cancel = true;
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            mEmailView.setError(getString(R.string.error_field_required));
            focusView = mEmailView;
            cancel = true;
        } else if (!Utils.isEmailValid(email)) {
            mEmailView.setError(getString(R.string.error_invalid_email));
            focusView = mEmailView;
            cancel = true;
        }

        // When any check fails, nothing is sent; the field errors stay visible until the next
        // attempt clears them.
        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Hides any earlier error label before the new attempt goes out.
            mErrorTextView.setVisibility(View.GONE);
            String lc_email = email;
            if (!TextUtils.isEmpty(email)) {
                lc_email = email.toLowerCase(Locale.ROOT);
            }
            listener.onLoginButtonClicked(lc_email, password);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Guards the case where no view was ever created, so unbinder was never set.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Receives the lowercased email as username and the password unchanged; called only after both
     * fields pass validation.
     */
    public interface LoginFragmentListener {
        void onLoginButtonClicked(String username, String password);
    }
}
