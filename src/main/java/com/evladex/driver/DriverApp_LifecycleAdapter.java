package com.evladex.driver;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * ADAPTER generated from {@link DriverApp} by {@link LifecycleProcessor}
 * <p>
 * WARNING: Do not intent to modify this class directly as your changes might be overwritten.
 * </p>
 */
public class DriverApp_LifecycleAdapter implements GeneratedAdapter {
    /**
     * Lifecycle adapter generated for DriverApp; it routes only ON_START and ON_STOP to the
     * receiver.
     */
    final DriverApp mReceiver;

    DriverApp_LifecycleAdapter(DriverApp receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // DriverApp has no ON_ANY handlers, so the ON_ANY pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is present, it may veto a repeat call of the same method for a single
            // event dispatch.
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                mReceiver.onMoveToForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
                mReceiver.onMoveToBackground();
            }
            return;
        }
    }
}
