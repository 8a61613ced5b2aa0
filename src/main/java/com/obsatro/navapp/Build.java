package com.obsatro.navapp;

import java.lang.reflect.Field;

/**
 * Part of the NavApp Java-Client. Static information about the
 * current build and version. Evaluation of the information obtained from this
 * class is typically not required by client code. */
public class Build {

  /**
   * Part of the NavApp Java-Client. Version information for
   * NavApp. */
  public static class Version {

    /**
     * Reads API_LEVEL reflectively from a generated class. If that class is absent it returns 0,
     * but a missing or inaccessible field fails hard.
     */
    private static int loadApiLevel() {
      int apiLevel = 0;
      try {
        final Class clazz = Class.forName("com.obsatro.navapp.internals.VersionConfig");
        final Field field = clazz.getField("API_LEVEL");
        apiLevel = (Integer) field.get(null);
      } catch (final ClassNotFoundException e) {
        // fine, apiLevel will remain 0
      } catch (final NoSuchFieldException e) {
        throw new RuntimeException("API_LEVEL field not found in generated code - check SDK/build.xml");
      } catch (final IllegalArgumentException e) {
        throw new RuntimeException("Is API_LEVEL field non-static in generated code? - check SDK/build.xml");
      } catch (final IllegalAccessException e) {
        throw new RuntimeException("Can't access API_LEVEL field in generated code - check SDK/build.xml");
      }
      return apiLevel;
    }

    private static String loadSdkVersion() {
      // "-1" is the fallback that is returned when the generated class is not present.
      String sdkVersion = "-1";
      try {
        final Class clazz = Class.forName("com.obsatro.navapp.internals.VersionConfig");
        final Field field = clazz.getField("SDK_VERSION");
        sdkVersion = (String) field.get(null);
      } catch (final ClassNotFoundException e) {
        // fine, sdkVersion has been defaulted to -1
      } catch (final NoSuchFieldException e) {
        throw new RuntimeException("SDK_VERSION field not found in generated code - check SDK/build.xml");
      } catch (final IllegalArgumentException e) {
        throw new RuntimeException("Is SDK_VERSION field non-static in generated code? - check SDK/build.xml");
      } catch (final IllegalAccessException e) {
        throw new RuntimeException("Can't access SDK_VERSION field in generated code - check SDK/build.xml");
      }
      return sdkVersion;
    }

    /**
     * Get the api level this is built for
     *
     * @return the api level */
    public static final int API_LEVEL = loadApiLevel();

    /**
     * Get the sdk version
     *
     * @return the sdk version */
    @Deprecated
    public static final String SDK_VERSION = loadSdkVersion();
  }
}
