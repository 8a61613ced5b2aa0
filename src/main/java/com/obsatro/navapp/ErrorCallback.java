package com.obsatro.navapp;

/**
 * Part of the NavApp Java-Client. Told when the connection to NavApp fails; the
 * {@link NavAppClient} ignores later calls after that. */
public interface ErrorCallback {
  /**
   * error is the exception that ended the connection.
   */
  void onError(Exception error);
}
