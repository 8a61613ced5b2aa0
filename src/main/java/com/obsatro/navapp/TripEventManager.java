package com.obsatro.navapp;

/**
 * Part of the NavApp Java-Client. Sends trip events to NavApp. */
public interface TripEventManager {
}
