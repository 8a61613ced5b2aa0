package com.obsatro.navapp;

import com.obsatro.navapp.internals.Data;

/**
 * Part of the NavApp Java-Client. Information items sent by NavApp. */
public interface Info extends Data {
}
