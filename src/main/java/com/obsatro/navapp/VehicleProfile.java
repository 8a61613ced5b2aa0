package com.obsatro.navapp;

import com.obsatro.navapp.internals.Data;

/**
 * Part of the NavApp Java-Client. The vehicle NavApp plans routes for. */
public interface VehicleProfile extends Data {
}
