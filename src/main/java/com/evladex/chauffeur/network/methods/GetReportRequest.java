/*
 * Requests the driver's report for one day, scoped by the driver's company, office and id, and
 * hands the ReportDto to the listener without storing it. The call is built in the constructor;
 * execute shows a progress message and enqueues it.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.utils.DateExtension;
import com.evladex.driver.api.dto.ReportDto;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetReportRequest extends BaseMethod {

    Call<ReportDto> call;

    public GetReportRequest(Context context, RequestResponseListener listener, WebRequestManager.Method method, Date date, boolean silent) {
        super(context, listener, silent);

        // The Date is turned into text with DateExtension.getShortDateText, so only what that
        // method keeps reaches the server; all other arguments come from mDriver.
        call =  RetrofitClient.getClientApiService().getReporting(mDriver.getSaasCompanyName(), mDriver.getSaasOfficeName(), mDriver.id, DateExtension.getShortDateText(date), getDefaultHeaders());
    }

    public void execute() {
        execute(false);
    }

    @Override
    public void execute(boolean newProgressDialog) {
        showDialog(R.string.updating_report);

        ApiHelper.enqueueWithRetry(call, 3, new Callback<ReportDto>() {

            @Override
            public void onResponse(Call<ReportDto> call, Response<ReportDto> response) {
                // The body is passed on as is, so a 2xx with no body gives the listener null.
                if (response.isSuccessful()) {
                    ReportDto report = response.body();

                    handleSuccessfulResponse(report);
                } else {
                    handleFailedResponse(response);
                }
            }

            @Override
            public void onFailure(Call<ReportDto> call, Throwable t) {
                handleOnFailedCall(t);
            }
        });
    }
}
