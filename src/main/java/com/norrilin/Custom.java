package com.norrilin;

/**
 * Types of a module-specific command (Reader.CustomCmd).
 */
public class Custom {
   /**
    * Empty types that only mark the command, its parameters and its result.
    */
   public static class CustomCmdType {
   }

   public static class CustomPara {
   }

   public static class CustomResult {
   }
}
