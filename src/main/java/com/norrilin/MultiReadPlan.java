/*
 * Holds an array of simple plans that a reader walks by index, from 0 to Length() minus one.
 */
package com.norrilin;

/**
 * Several simple plans, run in turn.
 */
public class MultiReadPlan extends ReadPlan {
   private SimpleReadPlan[] plans;

   public MultiReadPlan(SimpleReadPlan[] plans) {
      this.plans = plans;
   }

   public int Length() {
      return this.plans.length;
   }

   /**
    * An index outside that range throws ArrayIndexOutOfBoundsException.
    */
   public SimpleReadPlan getSRPlan(int index) {
      return this.plans[index];
   }
}
