package com.obsatro.navapp.internals;

import android.content.Context;
import android.content.Intent;

import com.obsatro.navapp.ErrorCallback;

/**
 * A Service Client that connects to the NavApp API Service.
 */
public class ApiServiceClient extends ServiceClient {
  public ApiServiceClient(final Context context, final ErrorCallback callback) {
    super(context, callback, "ApiServiceClient");
  }

  /* (non-Javadoc)
   * @see com.obsatro.navapp.internals.ServiceClient#createServiceIntent() */
  @Override
  protected Intent createServiceIntent() {
    final Intent mIntent = new Intent();
    // This action is the Intent through which the API service is bound.
    mIntent.setAction("com.obsatro.navui.api.START_API_SERVICE");
    return mIntent;
  }
}
