package com.norrilin;

/**
 * Hex text and enum helpers. Hex is written in upper case; reading accepts either case.
 */
public class Functional {
   public static String byte_HexString(byte b) {
      // b & 255 keeps 0..255, so byte -1 prints FF, not FFFFFFFF.
      return String.format("%02X", b & 255);
   }

   public static String bytes_Hexstr(byte[] bytes) {
      StringBuilder sb = new StringBuilder();

      // An empty array gives "".
      for(int i = 0; i < bytes.length; ++i) {
         sb.append(byte_HexString(bytes[i]));
      }

      return sb.toString();
   }

   /**
    * Four digits a word, e.g. {0x12, 0x3456} gives "00123456".
    */
   public static String shorts_HexStr(short[] words) {
      StringBuilder sb = new StringBuilder();

      for(int i = 0; i < words.length; ++i) {
         // & 65535 makes short -1 print FFFF, not a longer sign-extended value.
         sb.append(String.format("%04X", words[i] & 65535));
      }

      return sb.toString();
   }

   /**
    * Two digits a byte; an odd length or a non-hex digit throws NumberFormatException.
    */
   public static byte[] hexstr_Bytes(String hex) {
      if (hex.length() % 2 != 0) {
         throw new NumberFormatException("Odd hex length: " + hex);
      } else {
         byte[] bytes = new byte[hex.length() / 2];

         for(int i = 0; i < bytes.length; ++i) {
            // Each pair parses as 0..255 and the cast wraps it, so FF becomes byte -1.
            bytes[i] = (byte)Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
         }

         return bytes;
      }
   }

   /**
    * The constant whose ordinal is value, e.g. (SessionE.values(), 1) gives Session1.
    */
   public static <E extends Enum<E>> E IntConvertToE(E[] values, int value) {
      // Declaration order is the value; out of range throws ArrayIndexOutOfBoundsException.
      return values[value];
   }
}
