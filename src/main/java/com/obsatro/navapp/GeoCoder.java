package com.obsatro.navapp;

/**
 * Part of the NavApp Java-Client. Converts between geocodes and locations. */
public interface GeoCoder {
}
