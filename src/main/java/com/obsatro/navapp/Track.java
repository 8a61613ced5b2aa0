package com.obsatro.navapp;

import com.obsatro.navapp.internals.Data;

/**
 * Part of the NavApp Java-Client. A track recorded or planned in NavApp. */
public interface Track extends Data {
}
