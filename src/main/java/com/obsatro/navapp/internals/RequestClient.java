package com.obsatro.navapp.internals;

import com.obsatro.navui.api.ApiMessage;

/**
 * Sends requests to the NavApp API service and hands its replies to a callback.
 */
public interface RequestClient {

  /**
   * Receives each reply from the service, and a signal when the connection or a send fails.
   */
  interface ClientRequestCallback {
    void onError();

    void onReply(ApiMessage message);
  }

  void init();

  void registerClientRequestCallback(ClientRequestCallback callback);

  void serviceRequest(ApiMessage message);

  void close();
}
