package com.obsatro.navapp.internals;

/**
 * Marks the interfaces of data objects, which travel as JSON and are read through a proxy.
 */
public interface Data {
}
