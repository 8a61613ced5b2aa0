package com.obsatro.navapp;

/**
 * Part of the NavApp Java-Client. Access to various diagnostics. */
public interface Debug {
}
