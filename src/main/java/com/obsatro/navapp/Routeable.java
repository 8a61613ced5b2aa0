package com.obsatro.navapp;

import com.obsatro.navapp.internals.Data;

/**
 * Part of the NavApp Java-Client. A place that a route can lead to. */
public interface Routeable extends Data {
  /**
   * Read from the JSON key "getLatitude", which makeRouteable sets under that name.
   */
  double getLatitude();

  double getLongitude();
}
