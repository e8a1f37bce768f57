/*
 * Uploads one JPEG picture for a ride, either a delivery signature or a package photo, depending
 * on the request code. The constructor turns the bitmap into a file through Utils, wraps it as the
 * multipart part "picture" and builds the Retrofit call. execute shows a loading dialog, enqueues
 * that call through ApiHelper and routes the outcome to BaseMethod's handlers. The request code is
 * kept so that the success handler receives it along with the server's reply.
 */
package com.evladex.chauffeur.network.methods;

import android.content.Context;
import android.graphics.Bitmap;

import com.evladex.chauffeur.AppConstant;
import com.evladex.chauffeur.R;
import com.evladex.chauffeur.listeners.RequestResponseListener;
import com.evladex.chauffeur.model.UploadPhotoResponseModel;
import com.evladex.chauffeur.network.ApiHelper;
import com.evladex.chauffeur.network.RetrofitClient;
import com.evladex.chauffeur.network.WebRequestManager;
import com.evladex.chauffeur.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadPhotoRequest extends BaseMethod {
    public static final String MEDIA_TYPE = "image/jpeg";
    public static final String FILE_EXTENSION = "jpg";

    public static final String SIGNATURE_PICTURE = "signature_picture";
    public static final String PACKAGE_PICTURE = "package_picture";

    /**
     * The caller's request code. It is compared with AppConstant.SIGN_DELIVERY_REQUEST both for
     * the file name and for the signature flag sent to the server.
     */
    private int mUploadRequestCode;
    Call<UploadPhotoResponseModel> call;

    public UploadPhotoRequest(Context context,
                              RequestResponseListener listener, WebRequestManager.Method method, long rideId, Bitmap bitmap,
                              int uploadRequestCode) {
        super(context, listener);

        mUploadRequestCode = uploadRequestCode;

        // request code 12 is a signature upload, anything else a package picture
        final String fileName = ((mUploadRequestCode == AppConstant.SIGN_DELIVERY_REQUEST) ? SIGNATURE_PICTURE : PACKAGE_PICTURE) + "_" + rideId + "." + FILE_EXTENSION;
        RequestBody requestBody = RequestBody.create(MediaType.parse(MEDIA_TYPE),
                Utils.getFileFromBitmap(mContext, bitmap, fileName));
        MultipartBody.Part multiFile =
                MultipartBody.Part.createFormData("picture", fileName, requestBody);


        // The third argument is 1 for a signature upload and 0 otherwise, which matches the file
        // name prefix chosen above.
        call =  RetrofitClient.getClientApiService()
                .uploadPhoto(mDriver.id, rideId, (mUploadRequestCode == AppConstant.SIGN_DELIVERY_REQUEST ? 1 : 0), multiFile, getDefaultHeaders());
    }

    public void execute() {
        execute(true);
    }

    @Override
    public void execute(boolean show) {
        showDialog(R.string.loading_message);
        ApiHelper.enqueueWithRetry(call, 3, new Callback<UploadPhotoResponseModel>() {
            @Override
            public void onResponse(Call<UploadPhotoResponseModel> call, Response<UploadPhotoResponseModel> response) {
                if (response.isSuccessful()) {
                    // Passes the request code together with the body; this is the same code that
                    // picked the file name and the signature flag.
                    handleSuccessfulResponse(response.body(), mUploadRequestCode);
                } else {
                    handleFailedResponse(response);
                }

            }

            @Override
            public void onFailure(Call<UploadPhotoResponseModel> call, Throwable t) {
                handleOnFailedCall(t);
            }
        });

    }
}
