/*
 * Fetches, saves and changes the driver's profile and office details through DriverApi, sending
 * the driver id from the preference service with each driver request. Every method enqueues one
 * call and returns at once. The outcome later reaches the given listener through a YusoCallback
 * that separates success, server error and network failure. A fetched profile is written to the
 * local driver repository and handed to TrackingManager before the listener hears of it, and
 * fetched office details replace whatever the office repository held. On network failure most
 * methods pass a null error, but the office request sends an ErrorDto flagged as a network error.
 */
package com.evladex.driver.services.impl;

import com.evladex.chauffeur.managers.TrackingManager;
import com.evladex.chauffeur.model.DriverV3;
import com.evladex.chauffeur.model.SaveProfileRequestModel;
import com.evladex.chauffeur.model.realm.DriverRepositoryV3;
import com.evladex.driver.api.DriverApi;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.ResetPasswordBody;
import com.evladex.driver.callbacks.PasswordChangedListener;
import com.evladex.driver.callbacks.ProfileListener;
import com.evladex.driver.callbacks.ResetPasswordCallback;
import com.evladex.driver.callbacks.YusoCallback;
import com.evladex.driver.data.models.SaasOfficeDetails;
import com.evladex.driver.data.repositories.ISaasOfficeRepository;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.IProfileService;

public class ProfileService implements IProfileService {

    private final IPreferenceService preferenceService;
    private final ISaasOfficeRepository saasOfficeRepository;
    private final DriverApi driverApi;

    public ProfileService(IPreferenceService preferenceService,
                          ISaasOfficeRepository saasOfficeRepository,
                          DriverApi driverApi) {
        this.preferenceService = preferenceService;
        this.saasOfficeRepository = saasOfficeRepository;
        this.driverApi = driverApi;
    }

    @Override
    public void update(final ProfileListener listener) {
        // If no driver id was stored, the id read here is 0 and is still sent.
        driverApi.getProfile(preferenceService.getDriverId()).enqueue(new YusoCallback<DriverV3>() {

            @Override
            public void onSuccess(DriverV3 driver) {
                // A new repository object is made for each response. The driver is stored before
                // the listener is called, so a listener that reads the repository sees the new
                // data.
                DriverRepositoryV3 driverRepository = new DriverRepositoryV3();
                driverRepository.storeOrUpdateDriver(driver);
                // Every successful fetch also passes the driver's attributes to TrackingManager.
                TrackingManager.saveDriverAttributes(driver);
                listener.onProfileRetrieved(driver);
            }

            @Override
            public void onError(ErrorDto error) {
                listener.onError(error);
            }

            @Override
            public void onNetworkFailure() {
                // A null error marks a network failure as opposed to a server error, so listeners
                // must accept null.
                listener.onError(null);
            }
        });
    }

    @Override
    public void getSaasOfficeRetrieved(final ProfileListener listener, String saasCompany, String saasOffice) {
        driverApi.getSaasOffice(preferenceService.getDriverId(), saasCompany, saasOffice).enqueue(new YusoCallback<SaasOfficeDetails>() {
            @Override
            public void onSuccess(SaasOfficeDetails saasOfficeDetails) {
                // Clearing before copying leaves the repository holding only this office's
                // details. An error or network failure leaves the previous contents in place.
                saasOfficeRepository.clear();
                saasOfficeRepository.copy(saasOfficeDetails);
                listener.onSaasOfficeRetrieved(saasOfficeDetails);

            }

            @Override
            public void onError(ErrorDto error) {
                listener.onError(error);
            }

            @Override
            public void onNetworkFailure() {
                // Unlike the other methods here, this one builds an ErrorDto flagged as a network
                // error, so the listener never receives null from this request.
                ErrorDto errorDto = new ErrorDto();
                errorDto.setNetworkError(true);

                listener.onError(errorDto);
            }
        });
    }

    @Override
    public void save(final ProfileListener listener, SaveProfileRequestModel saveProfileRequestModel) {
        driverApi.saveProfile(preferenceService.getDriverId(), saveProfileRequestModel).enqueue(new YusoCallback<DriverV3>() {
            @Override
            public void onSuccess(DriverV3 driverV3) {
                // The saved profile goes to TrackingManager but is not written to
                // DriverRepositoryV3 here, unlike in update.
                TrackingManager.saveDriverAttributes(driverV3);
                listener.onUpdated(driverV3);
            }

            @Override
            public void onError(ErrorDto error) {
                listener.onError(error);
            }

            @Override
            public void onNetworkFailure() {
                listener.onError(null);
            }
        });
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, final PasswordChangedListener listener) {
        driverApi.changePassword(preferenceService.getDriverId(), oldPassword, newPassword).enqueue(new YusoCallback<DriverV3>() {
            @Override
            public void onSuccess(DriverV3 response) {
                listener.onPasswordChanged(response);
            }

            @Override
            public void onError(ErrorDto error) {
                listener.onPasswordChangedError(error);
            }

            @Override
            public void onNetworkFailure() {
                listener.onPasswordChangedError(null);
            }
        });
    }

    @Override
    public void resetPassword(String text, final ResetPasswordCallback listener) {
        // This request does not use the stored driver id. The given text alone goes into the
        // request body, and the string response is discarded, so the callback's onSuccess receives
        // no data.
        ResetPasswordBody body = new ResetPasswordBody(text);
        driverApi.resetPassword(body).enqueue(new YusoCallback<String>() {
            @Override
            public void onSuccess(String response) {
                listener.onSuccess();
            }

            @Override
            public void onError(ErrorDto error) {
                listener.onError(error);
            }

            @Override
            public void onNetworkFailure() {
                listener.onError(null);
            }
        });
    }
}
