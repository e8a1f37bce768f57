package com.gallevo.sdk;

/**
 * Severity of a driving event; NOT_AVAILABLE for event types that have none.
 */
public enum GallevoEventSeverity {
  /**
   * Declaration order sets compareTo, so NOT_AVAILABLE sorts below LOW and HIGH sorts highest.
   */
  NOT_AVAILABLE,
  LOW,
  HIGH
}
