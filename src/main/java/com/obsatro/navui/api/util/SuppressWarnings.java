package com.obsatro.navui.api.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the static-analysis warnings a class or field is exempt from.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface SuppressWarnings {
    // Warning names. CLASS retention keeps them in class files for analysis tools but not at run
    // time.
    String[] value();
}
