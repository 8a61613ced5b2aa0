package com.obsatro.navui.api;

import android.os.Bundle;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON request or reply between the NavApp client and the NavApp API service, with the API level
 * of its sender. It travels as the data Bundle of a Message.
 */
public class ApiMessage {
  /**
   * Bundle keys the service must read and write under the same names.
   */
  private static final String KEY_JSON = "json";
  private static final String KEY_API_LEVEL = "api_level";

  private final JSONObject object;
  private final int apiLevel;

  public ApiMessage(final JSONObject object, final int apiLevel) {
    this.object = object;
    this.apiLevel = apiLevel;
  }

  public JSONObject getObject() {
    return this.object;
  }

  public int getApiLevel() {
    return this.apiLevel;
  }

  /**
   * The JSON travels as text because a Bundle can't hold a JSONObject. Message.obtain() takes a
   * Message from the shared pool.
   */
  public Message toMessage() {
    final Bundle data = new Bundle();
    data.putString(ApiMessage.KEY_JSON, this.object.toString());
    data.putInt(ApiMessage.KEY_API_LEVEL, this.apiLevel);
    final Message message = Message.obtain();
    message.setData(data);
    return message;
  }

  /**
   * Text that is not a JSON object throws NavAppInternalException. A missing api_level reads as 0,
   * Bundle.getInt's default.
   */
  public static ApiMessage fromMessage(final Message message) {
    final Bundle data = message.getData();
    try {
      return new ApiMessage(new JSONObject(data.getString(ApiMessage.KEY_JSON)), data.getInt(ApiMessage.KEY_API_LEVEL));
    } catch (final JSONException e) {
      throw new NavAppInternalException("Malformed ApiMessage", e);
    }
  }
}
