/*
 * Sends the driver's actions, messages, price and address changes, payments, polls, pictures and
 * invoices to the backend through DriverApi, tagging each call with the driver id read from
 * preferences. Every call is enqueued asynchronously, and one of the private callback factories
 * turns its outcome into calls on the caller's callback interface. After most successful actions,
 * the factories refresh the local activity through IActivityService before telling the caller.
 * Every error is forwarded with its ErrorDto, and every network failure is reported as an error
 * with a null ErrorDto. A null callback is accepted everywhere and simply not called.
 */
package com.evladex.driver.services.impl;

import android.content.Context;
import android.graphics.Bitmap;

import com.evladex.chauffeur.managers.TrackingManager;
import com.evladex.chauffeur.utils.TrackingHelper;
import com.evladex.chauffeur.utils.Utils;
import com.evladex.driver.api.ActionCallback;
import com.evladex.driver.api.DriverApi;
import com.evladex.driver.api.PayRideActionCallback;
import com.evladex.driver.api.PollRequestCallback;
import com.evladex.driver.api.UpdateAddressesCallback;
import com.evladex.driver.api.dto.AddressDto;
import com.evladex.driver.api.dto.DriverActivity;
import com.evladex.driver.api.dto.ErrorDto;
import com.evladex.driver.api.dto.PollStatusResponseDto;
import com.evladex.driver.api.dto.QuoteDto;
import com.evladex.driver.api.dto.SendHppDto;
import com.evladex.driver.api.dto.UpdateAddressesDto;
import com.evladex.driver.api.dto.UpdateAddressesResponseDto;
import com.evladex.driver.api.dto.UpdateClusterPriceDto;
import com.evladex.driver.api.dto.UpdatePriceDto;
import com.evladex.driver.callbacks.YusoCallback;
import com.evladex.driver.data.mappers.AddressMapper;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.ActionName;
import com.evladex.driver.data.models.ActionType;
import com.evladex.driver.data.models.Address;
import com.evladex.driver.data.models.JobType;
import com.evladex.driver.data.models.SendCommentBody;
import com.evladex.driver.data.models.SendInvoiceBody;
import com.evladex.driver.services.IActionService;
import com.evladex.driver.services.IActivityService;
import com.evladex.driver.services.IPreferenceService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ActionService implements IActionService {
    /**
     * All three dependencies come from the constructor. The driver id is read from
     * preferenceService on each call rather than cached, so a change of driver applies to the next
     * call.
     */
    private final IPreferenceService preferenceService;
    private final DriverApi driverApi;
    private final IActivityService activityService;

    public ActionService(IPreferenceService preferenceService,
                         DriverApi driverApi,
                         IActivityService activityService) {
        this.preferenceService = preferenceService;
        this.driverApi = driverApi;
        this.activityService = activityService;
    }

    /**
     * Checks the action, records a tracking event if one applies, then routes by action type:
     * REQUEST actions use requestId and JOB actions use jobId, so the other id is ignored. Any
     * other type sends nothing.
     */
    @Override
    public void sendAction(long jobId,
                           long requestId,
                           String delayFeeConfirmed,
                           String forceAction,
                           Action action,
                           String message,
                           JobType jobType,
                           ActionCallback callback) {
        // The action itself must be non-null; only its type and name are checked for null.
        ActionType type = action.getType();
        ActionName name = action.getName();
        // Returning here skips both tracking and the network call, and the callback is never
        // invoked.
        if(type == null || name == null) return;
        // The tracking event is sent before the request and whether or not the request later
        // succeeds.
        if(TrackingHelper.shouldTrackEvent(name)) {
            TrackingManager.sendEvent(TrackingHelper.getTrackingKeyFromActionName(action.getName()),
                    TrackingHelper.getTrackingValueFromActionNameAndType(action.getName(), jobType));
        }
        if(jobType == JobType.DROP_OFF_JOB && name == ActionName.DONE) {

        }
        // A type that is neither REQUEST nor JOB falls through both branches, so no request is
        // made and the callback is never called.
        if(type == ActionType.REQUEST) {
            actionToRequest(requestId, name, message, callback, delayFeeConfirmed, forceAction);
        } else if(type == ActionType.JOB) {
            actionToJob(jobId, name, message, callback, delayFeeConfirmed, forceAction);
        }
    }

    /**
     * Only delayFeeConfirmed decides which overload is used. A non-null delayFeeConfirmed sends
     * whatever forceAction holds, including null. The timestamp is taken when the call is built,
     * not when the driver chose the action.
     */
    private void actionToRequest(long requestId, ActionName action,
                                 String message, ActionCallback callback,
                                 String delayFeeConfirmed, String forceAction) {
        Timber.d("Sending action '%s' to request (%d)", action, requestId);
        // The driver id is read here, after logging and before the overload is chosen, and is used
        // by both branches.
        long id = preferenceService.getDriverId();
        if (delayFeeConfirmed == null) {
            driverApi
                    .actionToRequest(id, requestId, action.getQueryName(), DateTime.now(), message)
                    .enqueue(getActivityCallback(callback));
        } else {
            driverApi
                    .actionToRequest(id, requestId, action.getQueryName(), DateTime.now(), message,
                            delayFeeConfirmed, forceAction)
                    .enqueue(getActivityCallback(callback));
        }
    }

    /**
     * Unlike the request path, delayFeeConfirmed and forceAction are always passed here, even when
     * they are null.
     */
    private void actionToJob(long jobId, ActionName action,
                             String message, ActionCallback callback,
                             String delayFeeConfirmed, String forceAction) {
        Timber.d("Sending action '%s' to job (%d)", action, jobId);
        long id = preferenceService.getDriverId();
        driverApi
                .actionToJob(id, jobId, action.getQueryName(), DateTime.now(), message,
                        delayFeeConfirmed, forceAction)
                .enqueue(getActivityCallback(callback));
    }

    @Override
    public void sendMessage(long jobId, String message, ActionCallback callback) {
        // The message is wrapped in a SendCommentBody, whereas sendComment passes its comment
        // string to the API directly.
        Timber.d("Sending message: '%s'", message);
        driverApi
                .sendMessage(preferenceService.getDriverId(), jobId, new SendCommentBody(message))
                .enqueue(getDefaultCallback(callback));
    }

    @Override
    public void sendComment(long jobId, String comment, ActionCallback callback) {
        Timber.d("Sending comment: '%s'", comment);
        driverApi
                .sendComment(preferenceService.getDriverId(), jobId, comment)
                .enqueue(getDefaultCallback(callback));
    }

    /**
     * This uses getWaitActivityCallback, so the success payload is ignored and a fresh activity is
     * fetched before the caller hears of success.
     */
    @Override
    public void updatePrice(long jobId, UpdatePriceDto dto, ActionCallback callback) {
        driverApi
                .updatePriceRequest(preferenceService.getDriverId(), jobId, dto)
                .enqueue(getWaitActivityCallback(callback));
    }

    /**
     * This works like updatePrice but is keyed by cluster id and takes a cluster price dto. It
     * completes through the same refresh-then-notify path.
     */
    @Override
    public void updateClusterPrice(long clusterId, UpdateClusterPriceDto priceDto, ActionCallback callback) {
        driverApi
                .updateClusterPriceRequest(preferenceService.getDriverId(), clusterId, priceDto)
                .enqueue(getWaitActivityCallback(callback));
    }

    @Override
    public void updateDestination(long requestId, Address destination, UpdateAddressesCallback callback) {
        // The model Address is mapped back to its DTO form. Only the first field of
        // UpdateAddressesDto is filled, and the second constructor argument is left null.
        AddressDto addressDto = new AddressMapper().back(destination);
        UpdateAddressesDto dto = new UpdateAddressesDto(addressDto, null);
        driverApi
                .updateAddressesRequest(preferenceService.getDriverId(), requestId, dto)
                .enqueue(getUpdateDestinationCallback(callback));
    }

    /**
     * This hits the same endpoint as updateDestination, but the caller builds the whole dto.
     */
    @Override
    public void updateAddresses(long requestId, UpdateAddressesDto dto, UpdateAddressesCallback callback) {
        driverApi
                .updateAddressesRequest(preferenceService.getDriverId(), requestId, dto)
                .enqueue(getUpdateAddressesCallback(callback));
    }

    @Override
    public void cashPayment(long jobId, ActionCallback callback) {
        // This and webPayment use getDefaultCallback. With the shown ActivityService, success
        // starts a full activity reload and reports sent right away, without waiting for that
        // reload.
        Timber.d("Sending cash payment request (%d)", jobId);
        driverApi
                .cashPayment(preferenceService.getDriverId(), jobId)
                .enqueue(getDefaultCallback(callback));
    }

    @Override
    public void webPayment(long jobId, SendHppDto dto, ActionCallback callback) {
        Timber.d("Sending web payment request (%d)", jobId);
        driverApi
                .webPayment(preferenceService.getDriverId(), jobId, dto)
                .enqueue(getDefaultCallback(callback));
    }

    /**
     * Success reports onActionSent(false) and, unlike the default callbacks, does not refresh the
     * activity.
     */
    @Override
    public void confirmRequestPrice(long requestId, PayRideActionCallback callback) {
        Timber.d("Sending confirm price request (%d)", requestId);
        driverApi
                .confirmRequestPrice(preferenceService.getDriverId(), requestId)
                .enqueue(getPayRideCallback(callback));
    }

    /**
     * finishOnEnd is not sent to the server. It is only handed back to the callback together with
     * the poll result.
     */
    @Override
    public void pollRequest(long requestId, boolean finishOnEnd, PollRequestCallback callback) {
        Timber.d("Polling pay request (%d)", requestId);
        driverApi.pollRequest(preferenceService.getDriverId(), requestId)
                .enqueue(getPollRequestCallback(callback, finishOnEnd));
    }

    @Override
    public void uploadPicture(long jobId, int type, Bitmap picture, Context context, ActionCallback callback) {
        // A jobId of 0 selects the package prefix and any other id selects the signature prefix.
        // For example, jobId 0 gives "package_picture_0.jpg" and jobId 42 gives
        // "signature_picture_42.jpg".
        String prefix = jobId == 0 ? "package_picture" : "signature_picture";
        String fileName = prefix + "_" + jobId + ".jpg";
        File file = Utils.getFileFromBitmap(context, picture, fileName);
        // If the bitmap could not be written to a file, nothing is uploaded and the callback is
        // not called.
        if(file == null) return;
        // The file goes in a multipart part named "picture" with type image/jpeg. The type
        // argument travels as its own API parameter, not inside the part.
        MultipartBody.Part part = MultipartBody.Part.createFormData("picture", fileName,
                RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), file));
        driverApi
                .uploadPicture(preferenceService.getDriverId(), jobId, type, part)
                .enqueue(getDefaultCallback(callback));
    }

    /**
     * Success goes through getDefaultCallback, so it triggers an activity reload and then reports
     * sent.
     */
    @Override
    public void sendInvoice(long jobId, SendInvoiceBody body, ActionCallback callback) {
        driverApi
                .sendInvoice(preferenceService.getDriverId(), jobId, body)
                .enqueue(getDefaultCallback(callback));
    }

    /**
     * The poll result goes straight to the caller together with finishOnEnd. The local activity is
     * not refreshed here.
     */
    private YusoCallback<PollStatusResponseDto> getPollRequestCallback(PollRequestCallback callback,
                                                                       boolean finishOnEnd) {
        return new YusoCallback<PollStatusResponseDto>() {
            @Override
            public void onSuccess(PollStatusResponseDto data) {
                if (callback != null)
                    callback.onActionSent(data, finishOnEnd);
            }

            @Override
            public void onError(ErrorDto errorDto) {
                if (callback != null)
                    callback.onActionError(errorDto);
            }

            @Override
            public void onNetworkFailure() {
                if (callback != null)
                    callback.onActionError(null);
            }
        };
    }

    /**
     * Like getUpdateAddressesCallback, success here reports the quote's id and formatted price,
     * and only when the response carries a quote.
     */
    private YusoCallback<UpdateAddressesResponseDto> getUpdateDestinationCallback(UpdateAddressesCallback callback) {
        return new YusoCallback<UpdateAddressesResponseDto>() {
            @Override
            public void onSuccess(UpdateAddressesResponseDto data) {
                QuoteDto quote = data.getQuote();
                if (callback != null && quote != null)
                    callback.onActionSent(quote.getId(), quote.getCustomerPriceFormatted());
            }

            @Override
            public void onError(ErrorDto errorDto) {
                if (callback != null)
                    callback.onActionError(errorDto);
            }

            @Override
            public void onNetworkFailure() {
                if (callback != null)
                    callback.onActionError(null);
            }
        };
    }

    /**
     * This gives the same mapping as getUpdateDestinationCallback: a success with no quote calls
     * nothing at all.
     */
    private YusoCallback<UpdateAddressesResponseDto> getUpdateAddressesCallback(UpdateAddressesCallback callback) {
        return new YusoCallback<UpdateAddressesResponseDto>() {
            @Override
            public void onSuccess(UpdateAddressesResponseDto data) {
                QuoteDto quote = data.getQuote();
                if (callback != null && quote != null)
                    callback.onActionSent(quote.getId(), quote.getCustomerPriceFormatted());
            }

            @Override
            public void onError(ErrorDto errorDto) {
                if (callback != null)
                    callback.onActionError(errorDto);
            }

            @Override
            public void onNetworkFailure() {
                if (callback != null)
                    callback.onActionError(null);
            }
        };
    }

    /**
     * A Void payload carries nothing, so success always reports false to the caller.
     */
    private YusoCallback<Void> getPayRideCallback(PayRideActionCallback callback) {
        return new YusoCallback<Void>() {
            @Override
            public void onSuccess(Void emptyPayload) {
                if (callback != null)
                    callback.onActionSent(false);
            }

            @Override
            public void onError(ErrorDto errorDto) {
                if (callback != null)
                    callback.onActionError(errorDto);
            }

            @Override
            public void onNetworkFailure() {
                if (callback != null)
                    callback.onActionError(null);
            }
        };
    }

    /**
     * This and getActivityCallback differ only in the type parameter. That type decides the
     * instanceof branch in getCallback: a ResponseBody leads to a full reload, while a
     * DriverActivity is saved as is.
     */
    private YusoCallback<ResponseBody> getDefaultCallback(ActionCallback callback) {
        return getCallback(callback);
    }

    private YusoCallback<DriverActivity> getActivityCallback(ActionCallback callback) {
        return getCallback(callback);
    }

    /**
     * The activity is updated before onActionSent. With ActivityService, the no-argument update
     * only enqueues a fetch, so the caller is told about success before that reload finishes. A
     * reload already in flight also makes it a no-op.
     */
    private <T> YusoCallback<T> getCallback(ActionCallback callback) {
        return new YusoCallback<T>() {
            @Override
            public void onSuccess(T data) {
                // The check runs on the runtime object, so it works even though T is erased.
                if(data instanceof DriverActivity) {
                    activityService.update((DriverActivity) data);
                } else {
                    activityService.update();
                }
                if (callback != null)
                    callback.onActionSent();
            }

            @Override
            public void onError(ErrorDto errorDto) {
                if (callback != null)
                    callback.onActionError(errorDto);
            }

            @Override
            public void onNetworkFailure() {
                if (callback != null)
                    callback.onActionError(null);
            }
        };
    }

    /**
     * The first response body is ignored. Success triggers a second request for the full activity,
     * and the caller hears of success only after that request completes, whichever way it ends.
     */
    private <T> YusoCallback<T> getWaitActivityCallback(ActionCallback callback) {
        return new YusoCallback<T>() {
            @Override
            public void onSuccess(T data) {
                driverApi
                        .getActivity(preferenceService.getDriverId())
                        .enqueue(new Callback<DriverActivity>() {
                            @Override
                            public void onResponse(Call<DriverActivity> call, Response<DriverActivity> response) {
                                // Retrofit calls onResponse for non-2xx statuses too, and their
                                // body is null. With ActivityService a null activity is ignored,
                                // but onActionSent is still called.
                                activityService.update(response.body());
                                if (callback != null)
                                    callback.onActionSent();
                            }

                            @Override
                            public void onFailure(Call<DriverActivity> call, Throwable t) {
                                // The price change itself has already succeeded, so a failed
                                // refresh is still reported as sent rather than as an error.
                                if (callback != null)
                                    callback.onActionSent();
                            }
                        });
            }

            @Override
            public void onError(ErrorDto errorDto) {
                if (callback != null)
                    callback.onActionError(errorDto);
            }

            @Override
            public void onNetworkFailure() {
                if (callback != null)
                    callback.onActionError(null);
            }
        };
    }
}
