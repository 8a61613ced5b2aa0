/*
 * Implements the client by handing out proxies: each API getter wraps its interface around one
 * shared ClientInvocationHandler, and each make method builds a fresh JSON-backed data object
 * stamped with Build.Version.API_LEVEL. Closing the client closes that shared handler.
 */
package com.obsatro.navapp.internals;

import android.content.Context;

import com.obsatro.navapp.Build;
import com.obsatro.navapp.Debug;
import com.obsatro.navapp.ErrorCallback;
import com.obsatro.navapp.GeoCoder;
import com.obsatro.navapp.LocationManager;
import com.obsatro.navapp.NavAppClient;
import com.obsatro.navapp.Routeable;
import com.obsatro.navapp.Track;
import com.obsatro.navapp.TripEventManager;
import com.obsatro.navapp.TripManager;
import com.obsatro.navapp.Utils;
import com.obsatro.navapp.VehicleProfile;

import java.lang.reflect.Proxy;

/**
 * The NavAppClient that NavAppClient.Factory loads by name. Each sub-API is a proxy whose calls
 * ClientInvocationHandler sends to the NavApp API service.
 */
public class NavAppClientImpl implements NavAppClient {
  /**
   * Shared by every API proxy this client creates, so close() acts on it for all of them.
   */
  private final ClientInvocationHandler handler;

  public NavAppClientImpl(final Context context, final ErrorCallback errorCallback) {
    this.handler = new ClientInvocationHandler(context, errorCallback);
  }

  private <T> T makeApi(final Class<T> api) {
    // Each call makes a new proxy, but all of them route to the same handler.
    return api.cast(Proxy.newProxyInstance(api.getClassLoader(), new Class[] {api}, this.handler));
  }

  private static <T> T makeData(final Class<T> data) {
    // The new object holds only api_level until fields are set through its handler.
    return data.cast(new DataObjectInvocationHandler(data, Build.Version.API_LEVEL).createProxyInstance());
  }

  @Override
  public LocationManager getLocationManager() {
    return makeApi(LocationManager.class);
  }

  @Override
  public TripEventManager getTripEventManager() {
    return makeApi(TripEventManager.class);
  }

  @Override
  public TripManager getTripManager() {
    return makeApi(TripManager.class);
  }

  @Override
  public GeoCoder getGeoCoder() {
    return makeApi(GeoCoder.class);
  }

  @Override
  public Debug getDebug() {
    return makeApi(Debug.class);
  }

  @Override
  public Utils getUtils() {
    return makeApi(Utils.class);
  }

  @Override
  public Track makeTrack() {
    return makeData(Track.class);
  }

  @Override
  public Routeable makeRouteable(final double latitude, final double longitude) {
    final DataObjectInvocationHandler data = new DataObjectInvocationHandler(Routeable.class, Build.Version.API_LEVEL);
    // The keys are the getter names because the proxy's getters read the key equal to their method
    // name; the doubles are boxed to Double.
    data.setter("getLatitude", latitude);
    data.setter("getLongitude", longitude);
    return (Routeable) data.createProxyInstance();
  }

  @Override
  public VehicleProfile makeVehicleProfile() {
    return makeData(VehicleProfile.class);
  }

  @Override
  public void close() {
    this.handler.close();
  }
}
