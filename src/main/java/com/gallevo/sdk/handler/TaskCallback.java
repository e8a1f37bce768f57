package com.gallevo.sdk.handler;

/**
 * A task posted to the {@link BackgroundHandler} that is told when the handler is done with it,
 * whether it ran or was dropped because the SDK's driver changed.
 */
public abstract class TaskCallback implements Runnable {

  /**
   * Final, so subclasses hear that the handler is done only through onComplete.
   */
  final void onDispatched() {
    onComplete();
  }

  public abstract void onComplete();
}
