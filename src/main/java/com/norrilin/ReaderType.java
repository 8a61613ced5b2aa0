/*
 * Lists the reader model types that Reader.Create chooses between, and the supported antenna
 * counts from one to four.
 */
package com.norrilin;

public class ReaderType {
   public static enum ReaderTypeE {
      M5E_NA7_ONEANTS,
      M5E_NA7_TWOANTS,
      M5E_NA7_THREEANTS,
      M5E_NA7_FOURANTS,
      M5E_A7_FOURANTS,
      M5E_A7_TWOANTS,
      M6E_A7_FOURANTS,
      MT100_ONEANTS,
      MT200_TWOANTS,
      M45_FOURANTS,
   }

   /**
    * Reader.Create uses ordinal() + 1 as the antenna count, so these constants must stay in the
    * order one to four.
    */
   public static enum AntTypeE {
      ONE_ANT(1),
      TWO_ANTS(2),
      THREE_ANTS(3),
      FOUR_ANTS(4);

      private int antCount;

      private AntTypeE(int count) {
         this.antCount = count;
      }

      /**
       * Returns null for any count outside 1 to 4. This overloads the enum's own valueOf(String).
       */
      public static AntTypeE valueOf(int count) {
         switch(count) {
         case 1:
            return ONE_ANT;
         case 2:
            return TWO_ANTS;
         case 3:
            return THREE_ANTS;
         case 4:
            return FOUR_ANTS;
         default:
            return null;
         }
      }
   }
}
