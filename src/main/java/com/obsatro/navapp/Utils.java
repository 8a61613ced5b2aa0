package com.obsatro.navapp;

import com.obsatro.navapp.internals.ApiType;
import com.obsatro.navapp.internals.Callback;

/**
 * Part of the NavApp Java-Client. Convenience functions computed by NavApp. */
public interface Utils {

  /**
   * Receives the answer of {@link Utils#getDistance}. */
  interface DistanceListener extends Callback {
    /**
     * Called once per request, since getDistance is marked ONESHOT.
     */
    void onDistance(double meters);
  }

  /**
   * Asks NavApp for the distance in meters between two {@link Routeable}s. */
  @ApiType(ApiType.Type.ONESHOT)
  void getDistance(Routeable from, Routeable to, DistanceListener listener);
}
