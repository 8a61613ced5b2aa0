package com.norrilin;

/**
 * EPC Gen2 settings, filter, lock action, password and tag operations. The enum orders matter:
 * MemBankE is indexed by bank number and SessionE is sent as its ordinal.
 */
public class Gen2 {
   /**
    * Ordinals 0 to 3 are the Gen2 bank numbers; reordering changes the bank used.
    */
   public static enum MemBankE {
      RESERVED,
      EPC,
      TID,
      USER;
   }

   /**
    * Sent as the ordinal, so Session2 goes out as 2; keep this order.
    */
   public static enum SessionE {
      Session0,
      Session1,
      Session2,
      Session3;
   }

   public static enum TargetE {
      A,
      B,
      AB,
      BA;
   }

   public static enum DivideRatioE {
      DR8,
      DR64_3;
   }

   public static enum TagEncodingE {
      FM0,
      M2,
      M4,
      M8;
   }

   public static enum WriteModeE {
      WORD_ONLY,
      BLOCK_ONLY;
   }

   public static enum TariE {
      TARI_25US,
      TARI_12_5US,
      TARI_6_25US;
   }

   /**
    * Matches tags whose bank holds data over bitLength bits from bit address.
    */
   public static class Gen2TagFilter extends TagFilter {
      private MemBankE bank;
      private int address;
      private byte[] data;
      private int bitLength;
      private boolean invert;

      public Gen2TagFilter(MemBankE bank, int address, byte[] data, int bitLength) {
         this.bank = bank;
         this.address = address;
         this.data = data;
         // bitLength counts bits, so matching 4 bytes of data means 32.
         this.bitLength = bitLength;
      }

      /**
       * True would select the tags that do not match; no constructor sets it.
       */
      public boolean Invert() {
         return this.invert;
      }

      public MemBankE GetAttribe() {
         return this.bank;
      }

      public int Filteraddress() {
         return this.address;
      }

      public int Filterlength() {
         return this.bitLength;
      }

      public byte[] FilterData() {
         return this.data;
      }
   }

   /**
    * The Gen2 Lock command's 10-bit mask and action: two bits an area, kill password (bits 9-8),
    * access password, EPC, TID and user (bits 1-0). Per area, action 00 unlocks, 10 locks and 11
    * locks for good. Each constant holds the mask in its upper half and the action in its lower.
    */
   public static class Gen2LockAction extends TagLockAction {
      /**
       * Kill area: mask bits 9-8 (768 = 0x300); unlock leaves its action bits 0.
       */
      public static final int KILL_UNLOCK = 768 << 16;
      /**
       * KILL_LOCK is 0x03000200: mask 0x300, action 0x200.
       */
      public static final int KILL_LOCK = 768 << 16 | 512;
      public static final int KILL_PERMALOCK = 768 << 16 | 768;
      public static final int ACCESS_UNLOCK = 192 << 16;
      public static final int ACCESS_LOCK = 192 << 16 | 128;
      public static final int ACCESS_PERMALOCK = 192 << 16 | 192;
      public static final int EPC_UNLOCK = 48 << 16;
      public static final int EPC_LOCK = 48 << 16 | 32;
      public static final int EPC_PERMALOCK = 48 << 16 | 48;
      public static final int TID_UNLOCK = 12 << 16;
      public static final int TID_LOCK = 12 << 16 | 8;
      public static final int TID_PERMALOCK = 12 << 16 | 12;
      /**
       * Areas use disjoint bits, so EPC_LOCK | TID_LOCK gives mask 0x3C, action 0x28.
       */
      public static final int USER_UNLOCK = 3 << 16;
      public static final int USER_LOCK = 3 << 16 | 2;
      public static final int USER_PERMALOCK = 3 << 16 | 3;
      public int mask;
      public int action;

      public Gen2LockAction(int lockAction) {
         // Upper 16 bits are the mask, lower 16 the action; EPC_LOCK gives 48 and 32.
         this.mask = lockAction >>> 16;
         this.action = lockAction & 65535;
      }
   }

   /**
    * A 32-bit access or kill password.
    */
   public static class Gen2Password extends Password {
      public int value;

      public Gen2Password(int value) {
         this.value = value;
      }

      /**
       * From up to eight hex digits, e.g. "00000001".
       */
      public Gen2Password(String hex) throws ReaderException {
         try {
            // Eight hex digits are 32 bits; more would not fit the int.
            if (hex.length() > 8) {
               throw new NumberFormatException();
            }

            // Parsed as a long so FFFFFFFF fits and then wraps to int -1.
            this.value = (int)Long.parseLong(hex, 16);
         } catch (NumberFormatException ex) {
            // Any bad text, the empty string too, ends up as this ReaderException.
            throw new ReaderException(ReaderException.ERROR.PARAMS_EORROR, "Bad password " + hex);
         }
      }
   }

   /**
    * The inventory's Q: DynamicQ lets the reader adapt it, StaticQ fixes it at initialQ.
    */
   public abstract static class Q {
   }

   public static class DynamicQ extends Q {
   }

   public static class StaticQ extends Q {
      public int initialQ;

      /**
       * Gen2 Q runs from 0 to 15; this constructor accepts any int.
       */
      public StaticQ(int initialQ) {
         this.initialQ = initialQ;
      }
   }

   /**
    * Reads Len words from WordAddress of Bank on each tag found.
    */
   public static class ReadData extends TagOp {
      public MemBankE Bank;
      public int WordAddress;
      /**
       * A signed byte, so at most 127 words.
       */
      public byte Len;

      public ReadData(MemBankE bank, int wordAddress, byte len) {
         this.Bank = bank;
         this.WordAddress = wordAddress;
         this.Len = len;
      }
   }

   public static class BlockPermaLock extends TagOp {
      public MemBankE Bank;
      public byte ReadLock;
      public int BlockPtr;
      public byte BlockRange;
      public short[] Mask;
   }

   public static class BlockWrite extends TagOp {
      public MemBankE Bank;
      public int WordPtr;
      public byte WordCount;
      public short[] Data;
   }

   public static class Kill extends TagOp {
      public int KillPassword;
   }

   public static class Lock extends TagOp {
      public int AccessPassword;
      public TagLockAction Action;
   }

   public static class WriteData extends TagOp {
      public MemBankE Bank;
      public int WordAddress;
      public short[] Data;
   }

   public static class WriteTag extends TagOp {
      public TagData Epc;
   }
}
