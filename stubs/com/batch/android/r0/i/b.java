package com.batch.android.r0.i;

/**
 * Stand-in for an obfuscated internal of the Batch push SDK (the SDK is not served here): the
 * server's answer to a check, as com.batch.android.v0.a.i.ResultHandler reads it: the instruction
 * {@link #d()}, a delay in milliseconds {@link #f_2} (null when the server gave none) and the value
 * {@link #e} that goes with a bump.
 */
public class b {

    public enum Instruction {
        OK,
        RESEND,
        RECHECK,
        BUMP
    }

    private final Instruction instruction;
    public final Long f_2;
    public final long e;

    public b(Instruction instruction, Long f_2, long e) {
        this.instruction = instruction;
        this.f_2 = f_2;
        this.e = e;
    }

    public Instruction d() {
        return instruction;
    }
}
