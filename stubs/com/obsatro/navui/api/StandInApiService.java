// Stand-in for the NavApp API service (part of the NavApp app, which can't be had here). It answers
// Utils.getDistance, computed from the request's two Routeables; other requests get no reply.
package com.obsatro.navui.api;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.obsatro.navapp.Routeable;
import com.obsatro.navapp.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandInApiService extends Service {
  private static final String TAG = "StandInApiService";

  private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(final Message msg) {
      answer(ApiMessage.fromMessage(msg), msg.replyTo);
    }
  });

  @Override
  public IBinder onBind(final Intent intent) {
    return this.messenger.getBinder();
  }

  private static void answer(final ApiMessage request, final Messenger client) {
    final JSONObject json = request.getObject();
    try {
      if (!Utils.class.getName().equals(json.optString("interface")) || !"getDistance".equals(json.optString("method"))) {
        Log.w(TAG, "No answer for " + json.optString("interface") + "." + json.optString("method"));
        return;
      }
      final JSONArray args = json.getJSONArray("args");
      final JSONObject from = args.getJSONObject(0).getJSONObject(Routeable.class.getName());
      final JSONObject to = args.getJSONObject(1).getJSONObject(Routeable.class.getName());
      final float[] meters = new float[1];
      Location.distanceBetween(from.getDouble("getLatitude"), from.getDouble("getLongitude"), to.getDouble("getLatitude"),
          to.getDouble("getLongitude"), meters);
      final JSONObject reply = new JSONObject();
      reply.put("interface", args.getJSONObject(2).keys().next());
      reply.put("method", "onDistance");
      reply.put("request-id", json.getInt("request-id"));
      reply.put("args", new JSONArray().put(new JSONObject().put("double", (double) meters[0])));
      client.send(new ApiMessage(reply, request.getApiLevel()).toMessage());
    } catch (final JSONException | RemoteException e) {
      Log.e(TAG, "Failed answering " + json, e);
    }
  }
}
