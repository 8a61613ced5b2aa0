package com.obsatro.navapp.internals;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * How an API method uses its callback: answered once, kept until unregistered, or unregistering.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ApiType {
  /**
   * RUNTIME retention keeps this readable by reflection while the client runs.
   */
  Type value();

  enum Type {
    ONESHOT, REGISTER, UNREGISTER
  }
}
