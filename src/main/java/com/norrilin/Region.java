/*
 * Enumerates the reader regions in declaration order, with Unknown last.
 */
package com.norrilin;

public class Region {
   public static enum RegionE {
      China,
      NA,
      Europe1,
      Europe2,
      Europe3,
      Korea,
      IN,
      China2,
      OPEN,
      Unknown;
   }
}
