package com.norrilin;

/**
 * One GPIO pin: its number and its level.
 */
public class GPioPin {
   private int id;
   private boolean high;

   /**
    * Values are fixed once built; there are no setters.
    */
   public GPioPin(int id, boolean high) {
      this.id = id;
      this.high = high;
   }

   public int ID() {
      return this.id;
   }

   public boolean High() {
      return this.high;
   }
}
