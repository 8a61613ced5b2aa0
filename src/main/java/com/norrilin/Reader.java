/*
 * Builds a concrete RFID reader for a communication link and a requested antenna count, then
 * offers tag, GPIO, firmware and parameter operations that forward to abstract methods implemented
 * by subclasses. Create(antennas, communication) reads the link's mode and hardware details, maps
 * board, module and antenna count to a ReaderTypeE, and passes that type to Create(uri, type,
 * communication), which picks the subclass and connects it. The link, address, type and listener
 * sets are static, so every instance shares them. Tag reads and status events reach registered
 * listeners through two static bridge listeners attached to each new reader's event source.
 */
package com.norrilin;

import com.miderix.api.cls.Comm_Bluetooth;
import com.drarilor.inf.Communication;
import com.drarilor.inf.CommunicationException;
import com.drarilor.inf.CommunicationType;
import com.honeywell.HoneyCMDHelper;
import com.honeywell.rfidservice.RfidFirmwareUpdateListener;
import com.norrilin.board.Arm7Board;
import com.peltanex.UsbCommunication;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class Reader implements Arm7Board {
   /**
    * Shared by every instance and overwritten by each successful Create, so it always reflects the
    * most recently connected reader.
    */
   static String address;
   static ReaderType.ReaderTypeE readerType;
   /**
    * Static link, assigned by Create(antennas, communication) only after the reader has connected.
    * FirmwareLoad, resetRfTransceiver and getCommunication read it, so it is null until that first
    * succeeds.
    */
   private static Communication communication;
   /**
    * Synchronized LinkedHashSet, built in the static block: listeners are kept in insertion order
    * and a listener added twice is held once.
    */
   protected static Set dataListeners;
   protected static Set statusListeners;
   /**
    * Bridge listeners that Create attaches to every new reader's event source; they forward into
    * the static listener sets.
    */
   static DataEventListener dataEventListener;
   static StatusEventListener statusEventListener;
   /**
    * Per-instance map from lower-cased parameter name to ParamEntry. It is null until the first
    * declareParam and becomes null again after clearParams.
    */
   Map params;
   HardWareDetector.HardwareDetails hardwareDetails;
   /**
    * Set from antennas.ordinal() + 1, so it holds 1 to 4.
    */
   int antennaCount;
   /**
    * Each limiter has one timestamp slot per call allowed in its window: 3 calls per 60 seconds
    * here, 2 per 3600 seconds and 10 per 60 seconds below.
    */
   Reader.CallLimiter shortLimiter = new Reader.CallLimiter(3, 60);
   Reader.CallLimiter longLimiter = new Reader.CallLimiter(2, 3600);
   Reader.CallLimiter mediumLimiter = new Reader.CallLimiter(10, 60);

   /**
    * The antenna count must fit the detected board and module, otherwise OpFailedException is
    * thrown before any reader is built. For example, a serial board with an M5E module and
    * FOUR_ANTS gives M5E_NA7_FOURANTS. An ARM7 board with an M5E module and THREE_ANTS fails with
    * PARAMS_EORROR.
    */
   public static Reader Create(ReaderType.AntTypeE antennas, Communication communication) throws ReaderException {
      // Kept as the result when no branch below replaces it: an M5E_C module with one antenna, or
      // an SLR module with one antenna.
      ReaderType.ReaderTypeE readerType = ReaderType.ReaderTypeE.M5E_NA7_ONEANTS;
      String uri = communication.Comm_GetAddr();
      HardWareDetector.HardwareDetails hardwareDetails = new HardWareDetector.HardwareDetails();
      // In Init mode the details are built from the link's own parameters, with a serial board and
      // the module the link reports, without calling HardWareDetector.
      if (((Integer)communication.Comm_GetParam(ParamNames.Communication_mode)).intValue() == CommunicationType.EMode.Init.value()) {
         hardwareDetails.board = HardWareDetector.MaindBoard_Type.MAINBOARD_SERIAL;
         hardwareDetails.logictype = readerType;
         hardwareDetails.module = (HardWareDetector.Module_Type)communication.Comm_GetParam(ParamNames.Communication_module);
      } else if (((Integer)communication.Comm_GetParam(ParamNames.Communication_mode)).intValue() == CommunicationType.EMode.Update.value()) {
         // In Update mode the details come from HardWareDetector.b. logictype gets the default for
         // now and is replaced once the type is resolved.
         hardwareDetails = HardWareDetector.b(communication);
         hardwareDetails.logictype = readerType;
      } else {
         // In every other mode the details come from HardWareDetector.a.
         hardwareDetails = HardWareDetector.a(communication);
      }

      // These fields are reset first, so that missing link parameters leave false and 0. Each
      // parameter is unboxed only when it is non-null, because unboxing null would throw.
      hardwareDetails.isGpioCants = false;
      hardwareDetails.GpioCants = 0;
      if (communication.Comm_GetParam(ParamNames.Communication_isGpioCtrant) != null) {
         hardwareDetails.isGpioCants = ((Boolean)communication.Comm_GetParam(ParamNames.Communication_isGpioCtrant)).booleanValue();
      }

      if (communication.Comm_GetParam(ParamNames.Communication_Gpioctrants) != null) {
         hardwareDetails.GpioCants = ((Integer)communication.Comm_GetParam(ParamNames.Communication_Gpioctrants)).intValue();
      }

      // The details are published on the link before the type mapping runs, so a mapping failure
      // below still leaves them stored there.
      communication.Comm_SetParam(ParamNames.Communication_Hardware, hardwareDetails);
      // ARM7 and WIFI boards fall to the last two branches. Serial boards are handled inside this
      // block, and any other board fails with UNDEFINE_EORROR.
      if (hardwareDetails.board != HardWareDetector.MaindBoard_Type.MAINBOARD_ARM7 && hardwareDetails.board != HardWareDetector.MaindBoard_Type.MAINBOARD_WIFI) {
         if (hardwareDetails.board == HardWareDetector.MaindBoard_Type.MAINBOARD_SERIAL) {
            if (hardwareDetails.module == HardWareDetector.Module_Type.MODOULE_M5E) {
               // ordinal() + 1 is the antenna count, because AntTypeE declares ONE_ANT to
               // FOUR_ANTS in order. For example, THREE_ANTS has ordinal 2, giving 3 and
               // M5E_NA7_THREEANTS. One and two antennas both map to the two-antenna type.
               if (antennas.ordinal() + 1 == 2 || antennas.ordinal() + 1 == 1) {
                  readerType = ReaderType.ReaderTypeE.M5E_NA7_TWOANTS;
               } else if (antennas.ordinal() + 1 == 4) {
                  readerType = ReaderType.ReaderTypeE.M5E_NA7_FOURANTS;
               } else {
                  if (antennas.ordinal() + 1 != 3) {
                     throw new OpFailedException(ReaderException.ERROR.PARAMS_EORROR, "Error params");
                  }

                  readerType = ReaderType.ReaderTypeE.M5E_NA7_THREEANTS;
               }
            } else if (hardwareDetails.module == HardWareDetector.Module_Type.MODOULE_M5E_C) {
               // M5E_C accepts only one antenna and keeps the default type.
               if (antennas.ordinal() + 1 != 1) {
                  throw new OpFailedException(ReaderException.ERROR.PARAMS_EORROR, "Error params");
               }
            } else if (hardwareDetails.module == HardWareDetector.Module_Type.MODOULE_M6E) {
               if (antennas.ordinal() + 1 != 4 && antennas.ordinal() + 1 != 1) {
                  throw new OpFailedException(ReaderException.ERROR.PARAMS_EORROR, "Error params");
               }

               // One and four antennas both resolve to the four-antenna M6E type.
               readerType = ReaderType.ReaderTypeE.M6E_A7_FOURANTS;
            } else if (hardwareDetails.module == HardWareDetector.Module_Type.MODOULE_R902_M1S) {
               if (antennas.ordinal() + 1 != 1) {
                  throw new OpFailedException(ReaderException.ERROR.PARAMS_EORROR, "Error params");
               }

               // This type later makes Create(uri, type, communication) construct an R902Reader
               // instead of a ZenmeLioReader.
               readerType = ReaderType.ReaderTypeE.MT100_ONEANTS;
            } else if (hardwareDetails.module == HardWareDetector.Module_Type.MODOULE_R902_M2S) {
               // Only a one-antenna request passes here, and it maps to MT200_TWOANTS.
               if (antennas.ordinal() + 1 != 1) {
                  throw new OpFailedException(ReaderException.ERROR.UNDEFINE_EORROR, "NO the module");
               }

               readerType = ReaderType.ReaderTypeE.MT200_TWOANTS;
            } else {
               // Eight SLR module kinds are accepted; any module not matched by an earlier branch
               // or this list fails as unknown.
               if (hardwareDetails.module != HardWareDetector.Module_Type.MODOULE_SLR1100 && hardwareDetails.module != HardWareDetector.Module_Type.MODOULE_SLR1200 && hardwareDetails.module != HardWareDetector.Module_Type.MODOULE_SLR3000 && hardwareDetails.module != HardWareDetector.Module_Type.MODOULE_SLR5100 && hardwareDetails.module != HardWareDetector.Module_Type.MODOULE_SLR5200 && hardwareDetails.module != HardWareDetector.Module_Type.MODOULE_SLR5300 && hardwareDetails.module != HardWareDetector.Module_Type.MODOULE_SLR3200 && hardwareDetails.module != HardWareDetector.Module_Type.MODOULE_SLR3100) {
                  throw new OpFailedException(ReaderException.ERROR.UNDEFINE_EORROR, "NO the module");
               }

               // One antenna keeps the default type, two gives TWOANTS and four gives FOURANTS.
               // Three antennas fails with UNDEFINE_EORROR.
               if (antennas.ordinal() + 1 != 1) {
                  if (antennas.ordinal() + 1 == 2) {
                     readerType = ReaderType.ReaderTypeE.M5E_NA7_TWOANTS;
                  } else {
                     if (antennas.ordinal() + 1 != 4) {
                        throw new OpFailedException(ReaderException.ERROR.UNDEFINE_EORROR, "NO the moduel");
                     }

                     readerType = ReaderType.ReaderTypeE.M5E_NA7_FOURANTS;
                  }
               }
            }
         } else {
            throw new OpFailedException(ReaderException.ERROR.UNDEFINE_EORROR, "NO the module");
         }
      } else if (hardwareDetails.module == HardWareDetector.Module_Type.MODOULE_M5E) {
         // On an ARM7 or WIFI board, an M5E with one or two antennas gives M5E_A7_TWOANTS and four
         // gives M5E_A7_FOURANTS. Three antennas fails with PARAMS_EORROR.
         if (antennas.ordinal() + 1 == 2 || antennas.ordinal() + 1 == 1) {
            readerType = ReaderType.ReaderTypeE.M5E_A7_TWOANTS;
         } else {
            if (antennas.ordinal() + 1 != 4) {
               throw new OpFailedException(ReaderException.ERROR.PARAMS_EORROR, "Error params");
            }

            readerType = ReaderType.ReaderTypeE.M5E_A7_FOURANTS;
         }
      } else {
         // Only M5E and M6E modules are accepted on ARM7 or WIFI boards.
         if (hardwareDetails.module != HardWareDetector.Module_Type.MODOULE_M6E) {
            throw new OpFailedException(ReaderException.ERROR.PARAMS_EORROR, "Error params");
         }

         if (antennas.ordinal() + 1 != 4 && antennas.ordinal() + 1 != 1) {
            throw new OpFailedException(ReaderException.ERROR.PARAMS_EORROR, "Error params");
         }

         readerType = ReaderType.ReaderTypeE.M6E_A7_FOURANTS;
      }

      // The reader connects before the static link is assigned, so during connect the static field
      // still holds the previous link, or null. The subclass receives the link as an argument
      // instead.
      Reader reader = Create(uri, readerType, communication);
      Reader.communication = communication;
      // logictype is overwritten with the resolved type in every mode, including the Init and
      // Update defaults set above.
      hardwareDetails.logictype = readerType;
      reader.hardwareDetails = hardwareDetails;
      // Stores the requested count, not the count implied by the type. For example, ONE_ANT on an
      // M6E gives M6E_A7_FOURANTS with antennaCount 1.
      reader.antennaCount = antennas.ordinal() + 1;
      return reader;
   }

   /**
    * Iterates a snapshot taken with toArray, so a listener that adds or removes listeners during
    * its callback does not disturb this pass. Listeners are called in insertion order.
    */
   static void notifyDataListeners(TagReadData[] tagReads) {
      Iterator iterator = Arrays.asList(dataListeners.toArray()).iterator();

      while(iterator.hasNext()) {
         DataListener dl = (DataListener)iterator.next();
         dl.ReadData(tagReads);
      }

   }

   /**
    * Works in the same way as notifyDataListeners, casting each element to StatusEventListener.
    */
   static void notifyStatusListeners(Object obj) {
      Iterator iterator = Arrays.asList(statusListeners.toArray()).iterator();

      while(iterator.hasNext()) {
         StatusEventListener dl = (StatusEventListener)iterator.next();
         dl.StatusCatch(obj);
      }

   }

   /**
    * Returns 0 on success, or the exception's internal code on failure. An exception created
    * without an internal code also yields 0, because GetInternalErrorCode returns 0 in that case.
    */
   public int AsyncStartReading(int antennaList) {
      try {
         this.startReading(antennaList);
         return 0;
      } catch (ReaderException ex) {
         return ex.GetInternalErrorCode();
      }
   }

   public int AsyncStopReading() {
      try {
         this.stopReading();
         return 0;
      } catch (ReaderException ex) {
         return ex.GetInternalErrorCode();
      }
   }

   /**
    * Checks the mode of the static link, so a successful Create(antennas, communication) must come
    * first. Outside Update mode it throws COMMUNICATION_DATA_EORROR without delegating.
    */
   public void FirmwareLoad(String filePath, RfidFirmwareUpdateListener listener) throws Exception {
      if (((Integer)communication.Comm_GetParam(ParamNames.Communication_mode)).intValue() != CommunicationType.EMode.Update.value()) {
         throw new ReaderException(ReaderException.ERROR.COMMUNICATION_DATA_EORROR, "Communication mode must be Update");
      } else {
         this.loadFirmware(filePath, listener);
      }
   }

   public GPioPin[] GPIGet() throws ReaderException {
      return this.readGpio();
   }

   public void GPOSet(GPioPin[] gps) throws ReaderException {
      this.writeGpio(gps);
   }

   /**
    * Set only by Create(antennas, communication); a reader obtained directly from Create(uri,
    * type, communication) returns null here.
    */
   public HardWareDetector.HardwareDetails HardWare() {
      return this.hardwareDetails;
   }

   /**
    * After the first failure retryCount reaches 2, and after the second it reaches 3, which is
    * above 2. So getParam runs at most twice before the last exception is rethrown.
    */
   public Object paramGet(String key) throws ReaderException {
      int retryCount = 0;

      while(true) {
         try {
            return this.getParam(key);
         } catch (ReaderException ex) {
            ++retryCount;
            if (retryCount > 2) {
               throw ex;
            }

            ++retryCount;
         }
      }
   }

   /**
    * Follows the same attempt count as paramGet. Rejections from setParam, such as an unknown
    * name, a read-only entry or a wrong type, are also attempted twice before being rethrown.
    */
   public void paramSet(String key, Object param) throws ReaderException {
      int retryCount = 0;

      while(true) {
         try {
            this.setParam(key, param);
            return;
         } catch (ReaderException ex) {
            ++retryCount;
            if (retryCount > 2) {
               throw ex;
            }

            ++retryCount;
         }
      }
   }

   /**
    * Sends a fixed 20-byte command unchanged. The transport is chosen by the exact runtime class,
    * so subclasses of either class and any other link send nothing. No reply is read and nothing
    * is reported back.
    */
   public void resetRfTransceiver() {
      byte[] cmd = new byte[]{(byte)255, (byte)15, (byte)-86, (byte)77, (byte)111, (byte)100, (byte)117, (byte)108, (byte)101, (byte)116, (byte)101, (byte)99, (byte)104, (byte)-86, (byte)75, (byte)0, (byte)-11, (byte)-69, (byte)-8, (byte)58};
      // Over Bluetooth the command goes to the write characteristic identified by the
      // HoneyCMDHelper UUIDs; over USB it is sent as raw data.
      if (communication.getClass().equals(Comm_Bluetooth.class)) {
         ((Comm_Bluetooth)communication).writeCharacteristic(cmd, HoneyCMDHelper.UUID_SEVICE, HoneyCMDHelper.UUID_RFID_WRITE_CMD);
      } else if (communication.getClass().equals(UsbCommunication.class)) {
         ((UsbCommunication)communication).sendData(cmd);
      }

   }

   public abstract void DisConnect();

   public abstract EventSourceObject Eobject();

   protected abstract TagReadData[] readTags(long timeout);

   protected abstract void startReading(int antennaList) throws ReaderException;

   protected abstract void stopReading() throws ReaderException;

   /**
    * Registers a parameter for getParam and setParam to look up.
    */
   void declareParam(String name, Class type, Object value, boolean writable, Reader.ParamConverter converter) {
      // A null initial value skips the type check, so a parameter may start unset. A mismatch
      // throws the unchecked IllegalArgumentException, not ReaderException.
      if (value != null && !type.isInstance(value)) {
         throw new IllegalArgumentException("Wrong type for parameter initial value");
      } else {
         Reader.ParamEntry pe = new Reader.ParamEntry(name, type, value, writable, converter);
         // The map is created lazily here, which is also how it comes back after clearParams.
         if (this.params == null) {
            this.params = new HashMap();
         }

         // Keys are lower-cased, so lookups ignore case. Declaring the same name again, in any
         // case, replaces the earlier entry.
         this.params.put(name.toLowerCase(), pe);
      }
   }

   /**
    * Requires params to exist, so at least one declareParam must have run since construction or
    * since clearParams. When a converter is set, the value is passed through toExternal.
    */
   protected Object getParam(String name) throws ReaderException {
      Reader.ParamEntry pe = (Reader.ParamEntry)this.params.get(name.toLowerCase());
      if (pe == null) {
         throw new ReaderException("No parameter named '" + name + "'.");
      } else {
         if (pe.converter != null) {
            pe.value = pe.converter.toExternal(pe.value);
         }

         return pe.value;
      }
   }

   public void removeDataListener(DataListener listener) {
      dataListeners.remove(listener);
   }

   public void removeStatusListener(StatusEventListener listener) {
      statusListeners.remove(listener);
   }

   public void addDataListener(DataListener listener) {
      dataListeners.add(listener);
   }

   public void addStatusListener(StatusEventListener listener) {
      statusListeners.add(listener);
   }

   /**
    * Checks run in order: the name must exist, the entry must be writable, then the value must
    * match the declared type.
    */
   protected void setParam(String name, Object value) throws ReaderException {
      Reader.ParamEntry pe = (Reader.ParamEntry)this.params.get(name.toLowerCase());
      if (pe == null) {
         throw new ReaderException("No parameter named '" + name + "'.");
      } else if (!pe.writable) {
         throw new ReaderException("Parameter '" + name + "' is read-only.");
      } else if (value != null && !pe.type.isInstance(value)) {
         throw new ReaderException("Wrong type " + value.getClass().getName() + " for parameter '" + name + "'.");
      } else {
         // The converter runs before the assignment, so if it throws, for example
         // ReadOnlyConverter.toStored, the old value stays in place.
         if (pe.converter != null) {
            value = pe.converter.toStored(value);
         }

         pe.value = value;
      }
   }

   /**
    * MT100_ONEANTS gets R902Reader; every other type gets ZenmeLioReader. The static address and
    * readerType are set only after connect succeeds.
    */
   public static Reader Create(String uri, ReaderType.ReaderTypeE ts, Communication communication) throws ReaderException {
      Reader s;
      if (ts == ReaderType.ReaderTypeE.MT100_ONEANTS) {
         s = new R902Reader();
      } else {
         s = new ZenmeLioReader();
      }

      try {
         // The connection is made first; the static fields below are changed only if connect
         // returns normally.
         s.connect(ts, communication);
         address = uri;
         readerType = ts;
         // Attaches the shared bridge listeners, so this reader's events reach the static listener
         // sets.
         s.Eobject().addDataEventListener(dataEventListener);
         s.Eobject().addStatusEventListener(statusEventListener);
         return s;
      } catch (CommunicationException ex) {
         throw ex;
      } catch (ReaderException ex) {
         s.DisConnect();
         throw ex;
      }
   }

   protected abstract void connect(ReaderType.ReaderTypeE type, Communication communication) throws ReaderException;

   /**
    * Drops every parameter entry. getParam and setParam need a fresh declareParam call before they
    * can be used again.
    */
   void clearParams() {
      this.params = null;
   }

   /**
    * This and the other capitalised public methods below forward their arguments unchanged to the
    * protected abstract counterparts and add no checks of their own.
    */
   public void BootApp() throws ReaderException {
      this.bootDevice();
   }

   public Custom.CustomResult CustomCmd(TagFilter filter, Custom.CustomCmdType commend, Custom.CustomPara para) throws ReaderException {
      return this.customCmd(filter, commend, para);
   }

   public void InitTag(TagFilter filter, TagData data) throws ReaderException {
      this.initTag(filter, data);
   }

   public void KillTag(TagFilter filter, int password) throws ReaderException {
      this.killTag(filter, password);
   }

   public void LockTag(TagFilter filter, TagLockAction lockparam) throws ReaderException {
      this.lockTag(filter, lockparam);
   }

   public TagReadData[] Read(int timeout) throws ReaderException {
      return this.readTags(timeout);
   }

   public <E extends Enum<E>> byte[] ReadTagMemBytes(TagFilter filter, E mem, int wordaddr, int len) throws ReaderException {
      return this.readTagMemBytes(filter, mem, wordaddr, len);
   }

   public short[] ReadTagMemWords(TagFilter filter, Gen2.MemBankE mem, int wordaddr, int len) throws ReaderException {
      return this.readTagMemWords(filter, mem, wordaddr, len);
   }

   public boolean ResetSettings(boolean iUsed) {
      return this.resetSettings(iUsed);
   }

   public boolean StartTagEvent() throws ReaderException {
      return this.startTagEvent();
   }

   public boolean EndTagEvent() throws ReaderException {
      return this.stopTagEvent();
   }

   public <E extends Enum<E>> void WriteTagMemBytes(TagFilter filter, E mem, int wordaddr, byte[] data) throws ReaderException {
      this.writeTagMemBytes(filter, mem, wordaddr, data);
   }

   public void WriteTagMemWords(TagFilter filter, Gen2.MemBankE mem, int wordaddr, short[] data) throws ReaderException {
      this.writeTagMemWords(filter, mem, wordaddr, data);
   }

   protected abstract void loadFirmware(String filePath, RfidFirmwareUpdateListener listener);

   protected abstract boolean resetSettings(boolean iUsed);

   protected abstract boolean startTagEvent();

   protected abstract boolean stopTagEvent();

   protected abstract void bootDevice();

   protected abstract GPioPin[] readGpio();

   protected abstract void writeGpio(GPioPin[] gps);

   protected abstract Custom.CustomResult customCmd(TagFilter filter, Custom.CustomCmdType commend, Custom.CustomPara para);

   protected abstract void initTag(TagFilter filter, TagData data);

   protected abstract void killTag(TagFilter filter, int password);

   protected abstract byte[] readTagMemBytes(TagFilter filter, Enum mem, int wordaddr, int len);

   protected abstract short[] readTagMemWords(TagFilter filter, Gen2.MemBankE mem, int wordaddr, int len);

   protected abstract void writeTagMemBytes(TagFilter filter, Enum mem, int wordaddr, byte[] data);

   protected abstract void lockTag(TagFilter filter, TagLockAction lockparam);

   protected abstract void writeTagMemWords(TagFilter filter, Gen2.MemBankE mem, int wordaddr, short[] data);

   /**
    * Returns the static link shared by all readers, which Create(uri, type, communication) on its
    * own never assigns.
    */
   public Communication getCommunication() {
      return communication;
   }

   static {
      // Synchronized sets allow listeners to be added and removed from other threads while the
      // notify methods take their snapshots.
      dataListeners = Collections.synchronizedSet(new LinkedHashSet());
      statusListeners = Collections.synchronizedSet(new LinkedHashSet());
      dataEventListener = new DataEventListener() {
         public void fireCusEvent(DataEvent event) {
            // Forwards only events whose source is exactly a TagReadData array; any other source
            // is dropped without notice.
            if (event.getSource().getClass() == TagReadData[].class) {
               Reader.notifyDataListeners((TagReadData[])event.getSource());
            }

         }
      };
      statusEventListener = new StatusEventListener() {
         public void StatusCatch(Object object) {
            Reader.notifyStatusListeners(object);
         }
      };
   }

   /**
    * Holds one declared parameter: its allowed type, its current stored value, whether setParam
    * may change it, and an optional converter.
    */
   class ParamEntry {
      String name;
      Class type;
      Object value;
      boolean writable;
      Reader.ParamConverter converter;

      ParamEntry(String name, Class type, Object value, boolean writable, Reader.ParamConverter converter) {
         this.name = name;
         this.type = type;
         this.value = value;
         this.writable = writable;
         this.converter = converter;
      }
   }

   /**
    * setParam calls toStored before storing a value, and getParam calls toExternal before
    * returning one.
    */
   interface ParamConverter {
      Object toStored(Object value) throws ReaderException;

      Object toExternal(Object value) throws ReaderException;
   }

   /**
    * toStored always throws OPFAILED_EORROR "Unsupported", so any parameter using this converter
    * can be read but never set, even when it is writable. Subclasses supply toExternal.
    */
   abstract class ReadOnlyConverter implements Reader.ParamConverter {
      ReadOnlyConverter() {
      }

      public Object toStored(Object obj) throws OpFailedException {
         throw new OpFailedException(ReaderException.ERROR.OPFAILED_EORROR, "Unsupported");
      }
   }

   /**
    * timestamps starts with every slot null. next is the slot index and starts at 0, and
    * windowSeconds is the length of the window.
    */
   class CallLimiter {
      Calendar[] timestamps;
      int next;
      int windowSeconds;

      public CallLimiter(int windowCalls, int windowSeconds) {
         this.timestamps = new Calendar[windowCalls];
         this.next = 0;
         this.windowSeconds = windowSeconds;
      }
   }
}
