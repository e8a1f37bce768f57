/*
 * Contract for profile work: changing or resetting a password, saving and refreshing the profile,
 * and fetching the office record for a company and office. Each method reports through a listener
 * or callback.
 */
package com.evladex.driver.services;

import com.evladex.chauffeur.model.SaveProfileRequestModel;
import com.evladex.driver.callbacks.PasswordChangedListener;
import com.evladex.driver.callbacks.ProfileListener;
import com.evladex.driver.callbacks.ResetPasswordCallback;

public interface IProfileService {
    void changePassword(String oldPassword, String newPassword, PasswordChangedListener listener);

    void resetPassword(String login, ResetPasswordCallback callback);

    void save(ProfileListener listener, SaveProfileRequestModel model);

    void update(ProfileListener listener);

    void getSaasOfficeRetrieved(ProfileListener listener, String saasCompany, String saasOffice);
}
