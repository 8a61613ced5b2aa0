/*
 * Holds one tag read: the tag identity as a TagData, plus the antenna, read count, signal
 * strength, frequency, time and any access data. The constructors clone the caller's arrays, and
 * the getters expose the fields or delegate to TagData.
 */
package com.norrilin;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TagReadData {
   static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
   private byte[] accessData = null;
   private TagData tagData;
   private int antenna;
   private int readCount;
   private int rssi;
   private Date time;
   private int frequency;
   private int readOffTime;

   /**
    * pc, epc and crc are cloned, so later changes to the caller's arrays do not reach this record;
    * each must be non-null. The Date is stored as given.
    */
   TagReadData(byte[] epc, byte[] crc, byte[] pc, int antenna, int readCount, int rssi, int frequency, Date time, int readOffTm) {
      this.tagData=new TagData(pc.clone(), epc.clone(), crc.clone());
      this.antenna = antenna;
      this.readCount = readCount;
      this.rssi = rssi;
      this.time = time;
      this.frequency = frequency;
      this.readOffTime = readOffTm;
   }

   /**
    * Prints, for example, "EPC:<hex> ant:1 count:3 rssi:-60".
    */
   public String toString() {
      return String.format("EPC:%s ant:%d count:%d rssi:%d", this.tagData!=null?this.tagData.HexStr():"none", this.antenna, this.readCount, this.rssi);
   }

   /**
    * Builds the TagData from the EPC alone. timeStamp is taken as epoch milliseconds, and
    * readOffTime is always 0. accessData stays null unless adata is given, in which case it is
    * cloned.
    */
   public TagReadData(byte[] epc, int antenna, int readCount, int rssi, int frequency, long timeStamp, byte[] adata) throws ReaderException {
       this.tagData=new TagData(epc.clone());
      this.antenna = antenna;
      this.readCount = readCount;
      this.rssi = rssi;
      this.time = new Date(timeStamp);
      this.frequency = frequency;
      this.readOffTime = 0;
      if (adata != null) {
         this.accessData = (byte[])adata.clone();
      }

   }

   /**
    * Same as the public constructor, except that PC and CRC are also cloned into the TagData.
    */
   TagReadData(byte[] epc, int antenna, int readCount, int rssi, int frequency, long timeStamp, byte[] adata, byte[] pc, byte[] crc) {
        this.tagData=new TagData(pc.clone(), epc.clone(), crc.clone());
      this.antenna = antenna;
      this.readCount = readCount;
      this.rssi = rssi;
      this.time = new Date(timeStamp);
      this.frequency = frequency;
      this.readOffTime = 0;
      if (adata != null) {
         this.accessData = (byte[])adata.clone();
      }

   }
   public TagData TData(){
       return this.tagData;

   }
   public byte[] AData() {
      return this.accessData;
   }

   public int Antenna() {
      return this.antenna;
   }

   /**
    * CRC and PC come from TagData, which this constructor filled from the arrays it was given.
    */
   public byte[] CRC() {
      return this.tagData.CRC();
   }

   public String EPCHexstr() {
      return this.tagData.HexStr();
   }

   /**
    * Returns a fresh clone on each call, so callers may change the result freely.
    */
   public byte[] EPCbytes() {
      return (byte[])this.tagData.Epc().clone();
   }

   public int Frequency() {
      return this.frequency;
   }

   public byte[] PC() {
      return this.tagData.PC();
   }

   public int RSSI() {
      return this.rssi;
   }

   public int ReadCount() {
      return this.readCount;
   }

   /**
    * Only the first constructor sets a value; the timestamp constructors leave it at 0.
    */
   public int ReadOffTime() {
      return this.readOffTime;
   }

   public Date Time() {
      return this.time;
   }
}
