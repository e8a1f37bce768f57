/*
 * Contract for sending a driver's work on a job to the server. Each call is keyed by job id and
 * reports through a callback instead of a return value. Besides step actions it covers messages,
 * comments, invoices, picture uploads, polling, price and address updates, and cash or web
 * payment.
 */
package com.evladex.driver.services;

import android.content.Context;
import android.graphics.Bitmap;

import com.evladex.driver.api.ActionCallback;
import com.evladex.driver.api.PayRideActionCallback;
import com.evladex.driver.api.PollRequestCallback;
import com.evladex.driver.api.UpdateAddressesCallback;
import com.evladex.driver.api.dto.SendHppDto;
import com.evladex.driver.api.dto.UpdateAddressesDto;
import com.evladex.driver.api.dto.UpdateClusterPriceDto;
import com.evladex.driver.api.dto.UpdatePriceDto;
import com.evladex.driver.data.models.Action;
import com.evladex.driver.data.models.Address;
import com.evladex.driver.data.models.JobType;
import com.evladex.driver.data.models.SendInvoiceBody;

public interface IActionService {
    /**
     * The Action names the step taken. delayFeeConfirmed and forceAction are passed as strings, so
     * their accepted values are fixed by the implementation.
     */
    void sendAction(long jobId,
                    long requestId,
                    String delayFeeConfirmed,
                    String forceAction,
                    Action action,
                    String message,
                    JobType jobType,
                    ActionCallback callback);

    void sendMessage(long jobId, String message, ActionCallback callback);

    void sendInvoice(long jobId, SendInvoiceBody sendInvoiceBody, ActionCallback callback);

    void sendComment(long jobId, String comment, ActionCallback callback);

    /**
     * fileType is a plain int code. The image arrives as a Bitmap together with a Context.
     */
    void uploadPicture(long jobId, int fileType, Bitmap bitmap, Context context, ActionCallback callback);

    void pollRequest(long jobId, boolean isPoll,  PollRequestCallback callback);

    /**
     * Reports through PayRideActionCallback, unlike cashPayment and webPayment, which use
     * ActionCallback.
     */
    void confirmRequestPrice(long jobId, PayRideActionCallback callback);

    void cashPayment(long jobId, ActionCallback callback);

    void webPayment(long jobId, SendHppDto sendHppDto, ActionCallback callback);

    /**
     * Both address calls report through UpdateAddressesCallback. This one takes a single Address,
     * while updateAddresses takes a DTO.
     */
    void updateDestination(long jobId, Address address, UpdateAddressesCallback callback);

    void updateClusterPrice(long jobId, UpdateClusterPriceDto updatePriceDto, ActionCallback callback);

    void updatePrice(long jobId, UpdatePriceDto updatePriceDto, ActionCallback callback);

    void updateAddresses(long jobId, UpdateAddressesDto updateAddressesDto, UpdateAddressesCallback callback);
}
