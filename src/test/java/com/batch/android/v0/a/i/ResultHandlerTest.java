/*
 * Feeds a ResultHandler one response or failure at a time and reads back, through a0.a(), the last
 * instruction name and value. Each response is built from an instruction, a delay that may be
 * null, and an int.
 */
package com.batch.android.v0.a.i;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.batch.android.FailReason;
import com.batch.android.i0.b.a0;
import com.batch.android.r0.i.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultHandlerTest {

    private final ResultHandler handler = new ResultHandler();

    private void assertScheduled(String instruction, long value) {
        assertEquals(instruction, a0.a().getLastInstruction());
        assertEquals(value, a0.a().getLastValue());
    }

    @Test
    public void resendUsesTheGivenDelayOrZero() {
        handler.a(new b(b.Instruction.RESEND, 3000L, 0));
        assertScheduled("resend", 3000);
        handler.a(new b(b.Instruction.RESEND, null, 0));
        assertScheduled("resend", 0);
    }

    @Test
    public void recheckDefaultsAMissingDelayTo15sAndANegativeOneToZero() {
        handler.a(new b(b.Instruction.RECHECK, null, 0));
        assertScheduled("recheck", 15000);
        // A negative delay becomes zero, while a missing one falls back to 15000.
        handler.a(new b(b.Instruction.RECHECK, -5L, 0));
        assertScheduled("recheck", 0);
    }

    @Test
    public void bumpNeedsAPositiveValueElseRechecksAfter15s() {
        handler.a(new b(b.Instruction.BUMP, null, 7));
        assertScheduled("bump", 7);
        // A bump whose int is 0 is not scheduled; a recheck after 15000 takes its place, and the
        // delay of 1000 goes unused.
        handler.a(new b(b.Instruction.BUMP, 1000L, 0));
        assertScheduled("recheck", 15000);
    }

    @Test
    public void okSchedulesNothingAndAFailureRechecksAfter15s() {
        handler.a(new b(b.Instruction.RESEND, 10L, 0));
        handler.a(new b(b.Instruction.OK, 500L, 3));
        assertScheduled("resend", 10);
        handler.a(FailReason.NETWORK_ERROR);
        assertScheduled("recheck", 15000);
    }
}
