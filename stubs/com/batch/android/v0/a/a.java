package com.batch.android.v0.a;

import com.batch.android.FailReason;

/**
 * Stand-in for an obfuscated internal of the Batch push SDK (the SDK is not served here): the
 * listener that receives the server's answer to a check, or why the check failed.
 * com.batch.android.v0.a.i.ResultHandler implements it.
 */
public interface a {

    void a(com.batch.android.r0.i.b result);

    void a(FailReason failReason);
}
