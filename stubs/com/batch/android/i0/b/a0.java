package com.batch.android.i0.b;

/**
 * Stand-in for an obfuscated internal of the Batch push SDK (the SDK is not served here): the
 * scheduler that com.batch.android.v0.a.i.ResultHandler hands the server's instruction to. It
 * keeps the last instruction it was given and schedules and sends nothing.
 */
public final class a0 {

    private static final a0 INSTANCE = new a0();

    private String lastInstruction;
    private long lastValue;

    private a0() {
    }

    public static a0 a() {
        return INSTANCE;
    }

    /**
     * Bump, with the value the server gave.
     */
    public synchronized void a(long value) {
        keep("bump", value);
    }

    /**
     * Check again after the delay, in milliseconds.
     */
    public synchronized void c(long delayMs) {
        keep("recheck", delayMs);
    }

    /**
     * Send again after the delay, in milliseconds.
     */
    public synchronized void d(long delayMs) {
        keep("resend", delayMs);
    }

    /**
     * "bump", "recheck" or "resend", or null before the first instruction.
     */
    public synchronized String getLastInstruction() {
        return lastInstruction;
    }

    public synchronized long getLastValue() {
        return lastValue;
    }

    private void keep(String instruction, long value) {
        lastInstruction = instruction;
        lastValue = value;
    }
}
