package com.norrilin;

/**
 * ISO 18000-6B filter and lock action.
 */
public class ISO180006B {
   /**
    * Matches the tag whose data (its UID) is tagData.
    */
   public static class ISO6BTagFilter extends TagFilter {
      /**
       * Kept as the array given, so later changes to it show through.
       */
      public byte[] tagData;
   }

   /**
    * Locks the byte at address.
    */
   public static class LockAction extends TagLockAction {
      /**
       * A byte address, where the Gen2 operations use word addresses.
       */
      public int address;
   }
}
