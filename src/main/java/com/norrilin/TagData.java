package com.norrilin;

/**
 * A tag's EPC, with its PC and CRC words when the reader reported them (null otherwise).
 */
public class TagData {
   private byte[] pc;
   private byte[] epc;
   private byte[] crc;

   /**
    * pc and crc stay null when only the EPC is given.
    */
   public TagData(byte[] epc) throws ReaderException {
      this.epc = epc;
   }

   public TagData(byte[] pc, byte[] epc, byte[] crc) {
      this.pc = pc;
      this.epc = epc;
      this.crc = crc;
   }

   public byte[] Epc() {
      return this.epc;
   }

   /**
    * The EPC in upper-case hex, two digits a byte.
    */
   public String HexStr() {
      // Throws NullPointerException when epc is null; {0x30, 0x0A} gives "300A".
      return Functional.bytes_Hexstr(this.epc);
   }

   public byte[] PC() {
      return this.pc;
   }

   public byte[] CRC() {
      return this.crc;
   }
}
