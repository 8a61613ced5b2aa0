package com.obsatro.navapp.internals;

/**
 * Marks the listener interfaces that receive the replies of API calls.
 */
public interface Callback {
}
