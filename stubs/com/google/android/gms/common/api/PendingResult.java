// Stand-in for Play services' PendingResult: holds a result the stand-ins computed and hands it on on the main thread.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public class PendingResult<R extends Result> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }

    /**
     * Returns at once; the time is ignored.
     */
    public R await(long time, TimeUnit unit) {
        return result;
    }
}
