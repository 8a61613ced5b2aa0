package com.obsatro.navapp;

/**
 * Part of the NavApp Java-Client. Manages trips. */
public interface TripManager {
}
