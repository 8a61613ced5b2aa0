package com.obsatro.navapp;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Part of the NavApp Java-Client. Entry point to access functionality
 * offered by NavApp. View {@link Factory} on how to create an implementation
 * of this interface. */
public interface NavAppClient {

  /**
   * Part of the NavApp Java-Client. Factory class for creating
   * implementations of the NavAppClient interface.
   * @see NavAppClient */
  public static class Factory {

    /**
     * This constructor signature is required of the implementation class that make() loads by
     * name.
     */
    private static final Class[] constructorParams = {Context.class, ErrorCallback.class};

    /**
     * Creates an implementation of the NavAppClient interface.
     *
     * @param context The Context used to create this - should not be null
     * @param listener The listener for errors - should not be null
     * @param <T> Describes the type of NavApp Client you require - typically
     * just use {@link NavAppClient}
     * @see NavAppClient
     * @return An instance of the NavappClient of Type T. */
    @SuppressWarnings("unchecked")
    public static <T extends NavAppClient> T make(final Context context, final ErrorCallback listener) {
      // The arguments are validated before any reflection, so a null argument gives
      // IllegalArgumentException rather than a wrapped RuntimeException.
      if (context == null) {
        throw new IllegalArgumentException("Context is null");
      }
      if (listener == null) {
        throw new IllegalArgumentException("Listener is null");
      }

      T client = null;
      String path = null;

      try {
        // The implementation is loaded by name at runtime. This keeps the interface module free of
        // a compile-time dependency on it.
        path = "com.obsatro.navapp.internals.NavAppClientImpl";
        // try to access the implementation class
        final Class<T> clazz = (Class<T>) Class.forName(path);
        // now try to access the constructor of the implementation class
        final Constructor<T> constructor = clazz.getConstructor(constructorParams);
        // the constructor should be accessible - try to instantiate the client
        client = constructor.newInstance(context, listener);
      } catch (final ClassNotFoundException e) {
        // Every reflective failure is rethrown unchecked, so make() never returns null.
        throw new RuntimeException("Can't find an implementation for the NavAppClient interface", e);
      } catch (final NoSuchMethodException e) {
        throw new RuntimeException("Can't find a valid constuctor for the NavAppClient implementation", e);
      } catch (final IllegalArgumentException e) {
        throw new RuntimeException("Invalid arguments for the NavAppClient - library mismatch?", e);
      } catch (final InstantiationException e) {
        throw new RuntimeException("Can't create the NavAppClient", e);
      } catch (final IllegalAccessException e) {
        throw new RuntimeException("Can't access NavAppClient constructor", e);
      } catch (final InvocationTargetException e) {
        // An exception thrown inside the implementation's constructor shows up here wrapped in
        // InvocationTargetException.
        throw new RuntimeException("Failed creating the NavAppClient - is NavApp installed?", e);
      }

      return client;
    }
  }

  /**
   * Get the {@link LocationManager} to access the device's locations.
   *
   * @return A {@link LocationManager} */
  LocationManager getLocationManager();

  /**
   * Get the {@link TripEventManager} to send trip events to NavApp.
   *
   * @return A {@link TripEventManager} */
  TripEventManager getTripEventManager();

  /**
   * Get the {@link TripManager} to manage trips.
   *
   * @return A {@link TripManager}
   * @see TripManager */
  TripManager getTripManager();

  /**
   * Get the {@link GeoCoder} to convert between geocodes and locations.
   *
   * @return A {@link GeoCoder}
   * @see GeoCoder */
  GeoCoder getGeoCoder();

  /**
   * Get the {@link Debug} to access various diagnostics.
   *
   * @return A {@link Debug}
   * @see Debug
   * @hide */
  Debug getDebug();

  /**
   * Get the {@link Utils} to use some convenience functions.
   *
   * @return A {@link Utils}
   * @see Utils */
  Utils getUtils();

  /**
   * Makes an empty {@link Track} that is valid for this {@link NavAppClient}.
   *
   * @return the created instance
   * @see Track */
  Track makeTrack();

  /**
   * Makes a {@link Routeable} that is valid for this {@link NavAppClient}.
   *
   * @param latitude the latitude of this {@link Routeable}
   * @param longitude the longitude of this {@link Routeable}
   * @return the created instance
   * @see Routeable */
  Routeable makeRouteable(double latitude, double longitude);

  /**
   * Makes a {@link VehicleProfile} that is valid for this {@link NavAppClient}.
   *
   * @return the created instance
   * @see VehicleProfile */
  VehicleProfile makeVehicleProfile();

  /**
   * Closes all resources controlled by the current {@link NavAppClient}
   * implementation. */
  void close();
}
