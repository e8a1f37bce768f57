/*
 * Turns a server result into one scheduling call on the object returned by a0.a(): a resend delay,
 * a recheck delay or a bump value. A result that is not handled, and any failure, both fall back
 * to a recheck after 15000 ms.
 */
package com.batch.android.v0.a.i;

import com.batch.android.FailReason;
import com.batch.android.i0.b.a0;

// Applies the server's resend/recheck/bump instruction, falling back to a default recheck delay
public class ResultHandler implements com.batch.android.v0.a.a {
    private static final long DEFAULT_DELAY = 15000L;

    @Override // com.batch.android.v0.a.a
    public void a(com.batch.android.r0.i.b result) {
        boolean handled;
        switch (result.d()) {
            case OK:
                handled = true;
                break;
            case RESEND:
                // A missing or negative resend delay becomes 0, so -500 is sent as 0.
                Long resendDelay = result.f_2;
                if (resendDelay == null || resendDelay.longValue() < 0) {
                    resendDelay = 0L;
                }
                a0.a().d(resendDelay.longValue());
                handled = true;
                break;
            case RECHECK:
                Long recheckDelay = result.f_2;
                // The null check must come before the sign check, because unboxing a null Long
                // would throw.
                if (recheckDelay == null) {
                    recheckDelay = 15000L;
                }
                if (recheckDelay.longValue() < 0) {
                    recheckDelay = 0L;
                }
                a0.a().c(recheckDelay.longValue());
                handled = true;
                break;
            case BUMP:
                // A bump value of 0 or below is not handled, so it ends in the default 15000 ms
                // recheck.
                if (result.e > 0) {
                    a0.a().a(result.e);
                    handled = true;
                    break;
                }
                handled = false;
                break;
            default:
                handled = false;
                break;
        }
        // An OK result makes no call at all.
        if (!handled) {
            a0.a().c(15000L);
        }
    }

    @Override // com.batch.android.v0.a.a
    public void a(FailReason failReason) {
        a0.a().c(15000L);
    }
}
