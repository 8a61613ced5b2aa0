package com.obsatro.navui.api;

/**
 * An error inside the NavApp client or its protocol, not one of the caller.
 */
public class NavAppInternalException extends RuntimeException {
  /**
   * Unchecked, so fromMessage can throw it from a Handler without a throws clause.
   */
  public NavAppInternalException(final String message) {
    super(message);
  }

  public NavAppInternalException(final String message, final Throwable cause) {
    super(message, cause);
  }

  public NavAppInternalException(final Throwable cause) {
    super(cause);
  }
}
