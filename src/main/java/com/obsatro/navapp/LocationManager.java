package com.obsatro.navapp;

/**
 * Part of the NavApp Java-Client. Access to the device's locations. */
public interface LocationManager {
}
