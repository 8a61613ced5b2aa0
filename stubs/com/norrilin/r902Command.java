// Stand-in for the R902 module's command set (device, stubs/): each command is built as a frame
// (0xAA, code, payload length in two bytes, payload), and a module kept in memory answers it with a
// status byte and data. Its tags are the ones in com.zenmelio.Reader.field.
package com.norrilin;

import com.drarilor.imp.NetPort;
import com.drarilor.inf.Communication;
import com.zenmelio.Reader.FieldTag;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

class r902Command {
   enum MetadataFlagE {
      MetadataFlag_AntenaID(1),
      MetadataFlag_Frequency(2),
      MetadataFlag_RSSI(4),
      MetadataFlag_TagReadCount(8);

      int value;

      MetadataFlagE(int value) {
         this.value = value;
      }
   }

   enum R902CmdCodeE {
      CarrytoProgram, GetSoftwareVersion, WriteEPC, KillTag, LockTag, ReadTagMem, WriteTagMem, MuliteTagInventry, FetchTag,
      GetRFPower, RFPwdSet, SetSession, GetCurrentSession, FrequencySelect, GetCurrentFrequency, CustomFrequencySelect,
      OpenPwdElarger, ClosePwdElarger, GetIOStatus, SetIO, SetAnt;
   }

   enum StatusE {
      OK(0),
      NO_TAG_FOUND(1),
      OP_FAILED(2);

      int value;

      StatusE(int value) {
         this.value = value;
      }
   }

   enum WriteWayE {
      WordWrite,
      BlockWrite;
   }

   /**
    * Channels in kHz: start, step and count.
    */
   enum R902_RegionE {
      China(920625, 250, 16),
      NA(902750, 500, 50),
      Europe3(865700, 600, 4),
      Korea(917300, 600, 6),
      Custom(0, 0, 0);

      int start;
      int step;
      int count;

      R902_RegionE(int start, int step, int count) {
         this.start = start;
         this.step = step;
         this.count = count;
      }
   }

   Communication stream;
   int readTimeout;
   ReaderIpInfo urlAddr;
   // the module's state
   boolean open;
   byte power = 20;
   byte session;
   R902_RegionE region = R902_RegionE.NA;
   int[] frequencies;
   boolean radioOn = true;
   byte[] io = new byte[4];
   byte[] ants = {1};
   List<FieldTag> found = new ArrayList<>();

   void init(ReaderType.ReaderTypeE type, Communication communication) {
      this.stream = communication;
      this.readTimeout = 1000;
   }

   /**
    * Comm_Open's result is all that GetData later checks. No frame ever travels over the opened
    * link here, unlike a driver for a real serial or network module.
    */
   void Open() throws ReaderException {
      this.open = this.stream.Comm_Open();
   }

   void Close() throws ReaderException {
      this.stream.Comm_Close();
      this.open = false;
   }

   /**
    * True when the link is a network connection.
    */
   boolean NetSet() {
      return this.stream instanceof NetPort;
   }

   int GetReadTimeout() {
      return this.readTimeout;
   }

   void SetReadTimeout(int timeout) {
      this.readTimeout = timeout;
   }

   ReaderIpInfo GetUrlAddr() {
      return this.urlAddr;
   }

   void SetUrlAddr(ReaderIpInfo info) {
      this.urlAddr = info;
   }

   Communication BsTream() {
      return this.stream;
   }

   byte[] Build_ToOp_Cmds(R902CmdCodeE code) {
      return Build_ToOp_Cmds(code, new byte[0]);
   }

   byte[] Build_ToOp_Cmds(R902CmdCodeE code, byte[] payload) {
      return ByteBuffer.allocate(payload.length + 4).put((byte)0xAA).put((byte)code.ordinal()).putShort((short)payload.length).put(payload).array();
   }

   static int[] CollectionTointArray(List list) {
      int[] values = new int[list.size()];
      for(int i = 0; i < values.length; ++i) {
         values[i] = ((Number)list.get(i)).intValue();
      }
      return values;
   }

   static byte[] bytes(ByteBuffer buffer) {
      byte[] data = new byte[buffer.position()];
      buffer.flip();
      buffer.get(data);
      return data;
   }

   /**
    * Whether the tag passes a filter as R902Filter frames it; no filter passes every tag.
    */
   static boolean matches(ByteBuffer filter, FieldTag tag) {
      if (!filter.hasRemaining()) {
         return true;
      }
      int bank = filter.get();
      int address = filter.getShort();
      int length = filter.getShort();
      byte[] data = new byte[filter.remaining()];
      filter.get(data);
      return tag.matches(bank, address, length, data);
   }

   /**
    * The module: runs one frame and answers status then data.
    */
   byte[] answer(byte[] frame) {
      ByteBuffer in = ByteBuffer.wrap(frame);
      in.get();
      R902CmdCodeE code = R902CmdCodeE.values()[in.get()];
      in.getShort();
      ByteBuffer out = ByteBuffer.allocate(1024).put((byte)StatusE.OK.value);
      try {
         switch (code) {
         case GetSoftwareVersion:
            // A fixed version string; here it is never read from a module.
            out.put("R902 stand-in 1.0".getBytes(StandardCharsets.US_ASCII));
            break;
         case GetRFPower:
            out.put(this.power);
            break;
         case RFPwdSet:
            this.power = in.get();
            break;
         case SetSession:
            this.session = in.get();
            break;
         case GetCurrentSession:
            out.put(this.session);
            break;
         case FrequencySelect:
            this.region = R902_RegionE.values()[in.get()];
            break;
         case CustomFrequencySelect:
            this.region = R902_RegionE.Custom;
            this.frequencies = new int[in.remaining() / 3];
            for (int i = 0; i < this.frequencies.length; ++i) {
               this.frequencies[i] = (in.get() & 255) << 16 | in.getShort() & 65535;
            }
            break;
         case GetCurrentFrequency:
            out.put((byte)this.region.ordinal());
            for (int i = 0; this.region == R902_RegionE.Custom && i < this.frequencies.length; ++i) {
               out.put((byte)(this.frequencies[i] >> 16)).putShort((short)this.frequencies[i]);
            }
            break;
         case OpenPwdElarger:
         case ClosePwdElarger:
            this.radioOn = code == R902CmdCodeE.OpenPwdElarger;
            break;
         case GetIOStatus:
            for (int i = 0; i < this.io.length; ++i) {
               out.put((byte)(i + 1)).put(this.io[i]);
            }
            break;
         case SetIO:
            while (in.hasRemaining()) {
               this.io[in.get() - 1] = in.get();
            }
            break;
         case SetAnt:
            this.ants = new byte[in.remaining()];
            in.get(this.ants);
            break;
         case MuliteTagInventry:
            try {
               Thread.sleep(in.getShort());  // the inventory takes the time asked
            } catch (InterruptedException ex) {
               Thread.currentThread().interrupt();
            }
            this.found.clear();
            for (FieldTag tag : com.zenmelio.Reader.field) {
               if (this.radioOn && !tag.killed && matches(in.slice(), tag)) {
                  this.found.add(tag);
               }
            }
            if (this.found.isEmpty()) {
               return new byte[]{(byte)StatusE.NO_TAG_FOUND.value};
            }
            out.putShort((short)this.found.size());
            break;
         case FetchTag:
            int count = Math.min(8, this.found.size());
            out.put((byte)count);
            for (int i = 0; i < count; ++i) {
               byte[] epc = this.found.remove(0).epc();
               int frequency = this.region == R902_RegionE.Custom ? this.frequencies[0] : this.region.start;
               // Every fetched tag reports the first antenna set and the region's first channel
               // (or the first custom one). RSSI is always -60 and the read count always 1, where
               // a module reports what it measured for each tag.
               out.put(this.ants[0]).put((byte)(frequency >> 16)).putShort((short)frequency).put((byte)-60).put((byte)1).put((byte)epc.length).put(epc);
            }
            break;
         case ReadTagMem:
         case WriteTagMem:
         case WriteEPC:
         case KillTag:
         case LockTag:
            // The operation's timeout is read and dropped, so tag operations here take no time and
            // never time out.
            in.getShort();
            int bank = in.get();
            int address = in.getShort();
            int words = in.get();
            int password = in.getInt();
            in.get();
            int mask = in.getShort();
            int action = in.getShort();
            byte[] data = new byte[in.getShort()];
            in.get(data);
            FieldTag tag = null;
            for (FieldTag t : com.zenmelio.Reader.field) {
               if (tag == null && this.radioOn && !t.killed && matches(in.slice(), t)) {
                  tag = t;
               }
            }
            if (tag == null) {
               return new byte[]{(byte)StatusE.NO_TAG_FOUND.value};
            }
            short[] memory = new short[data.length / 2];
            ByteBuffer.wrap(data).asShortBuffer().get(memory);
            if (code == R902CmdCodeE.ReadTagMem) {
               for (short word : tag.read(bank, address, words)) {
                  out.putShort(word);
               }
            } else if (code == R902CmdCodeE.WriteTagMem) {
               tag.write(bank, address, memory, password);
            } else if (code == R902CmdCodeE.WriteEPC) {
               tag.setEpc(data, password);
            } else if (code == R902CmdCodeE.KillTag) {
               tag.kill(password);
            } else {
               tag.lock(mask, action, password);
            }
            break;
         case CarrytoProgram:
            break;
         }
      } catch (com.zenmelio.ReaderException ex) {
         return new byte[]{(byte)StatusE.OP_FAILED.value};
      }
      return bytes(out);
   }

   /**
    * A module reply: its status, and its data when the status is OK.
    */
   class R902DataCmdReturn {
      StatusE status;
      byte[] data;

      /**
       * Sends the frame and takes in the reply; a status other than OK throws OpFailedException
       * whose internal code is the status value.
       */
      void GetData(byte[] cmd) throws ReaderException {
         if (!r902Command.this.open) {
            throw new com.drarilor.inf.CommunicationException(ReaderException.ERROR.PORT_OP_EORROR, "Port not open");
         }
         // The frame goes to answer() in memory instead of over the stream, and readTimeout is
         // never applied. A driver for a real module has to write the frame to the link and wait
         // up to the timeout for the reply.
         byte[] reply = r902Command.this.answer(cmd);
         this.status = StatusE.values()[reply[0]];
         if (this.status != StatusE.OK) {
            throw new OpFailedException(ReaderException.ERROR.OPFAILED_EORROR, this.status.value, this.status.name());
         }
         this.data = new byte[reply.length - 1];
         System.arraycopy(reply, 1, this.data, 0, this.data.length);
      }

      byte[] Data() {
         return this.data;
      }

      byte SData() {
         return this.data[0];
      }

      int DataLength() {
         return this.data.length;
      }

      StatusE Status() {
         return this.status;
      }
   }

   /**
    * Bank, bit address, bit length, data; no filter is an empty payload.
    */
   class R902Filter {
      Gen2.Gen2TagFilter filter;

      R902Filter(Gen2.Gen2TagFilter filter) {
         this.filter = filter;
      }

      Gen2.Gen2TagFilter To_ModuleTech_Type() {
         return this.filter;
      }

      byte[] To_CmdData() {
         if (this.filter == null) {
            return new byte[0];
         }
         byte[] data = this.filter.FilterData();
         return ByteBuffer.allocate(data.length + 5).put((byte)this.filter.GetAttribe().ordinal()).putShort((short)this.filter.Filteraddress()).putShort((short)this.filter.Filterlength()).put(data).array();
      }
   }

   class R902PassWord {
      int password;

      R902PassWord(int password) {
         this.password = password;
      }

      byte[] PassWord() {
         return ByteBuffer.allocate(4).putInt(this.password).array();
      }
   }

   /**
    * A tag operation: timeout, bank, word address, word count, password, write way, lock mask and
    * action, data, then the filter. The `reserved` argument stays null.
    */
   class R902OpSendData {
      int timeout;
      Gen2.MemBankE bank = Gen2.MemBankE.EPC;
      int address;
      int words;
      byte[] data = new byte[0];
      R902Filter filter;
      byte[] password;
      WriteWayE way = WriteWayE.WordWrite;
      int mask;
      int action;

      R902OpSendData(int timeout, R902Filter filter, byte[] password) {
         this.timeout = timeout;
         this.filter = filter;
         this.password = password;
      }

      R902OpSendData(int timeout, R902Filter filter, byte[] password, int mask, int action) {
         this(timeout, filter, password);
         this.mask = mask;
         this.action = action;
      }

      R902OpSendData(int timeout, byte[] epc, R902Filter filter, Object reserved, byte[] password, WriteWayE way) {
         this(timeout, filter, password);
         this.data = epc;
         this.way = way;
      }

      R902OpSendData(int timeout, Gen2.MemBankE bank, int address, int words, R902Filter filter, Object reserved, byte[] password) {
         this(timeout, filter, password);
         this.bank = bank;
         this.address = address;
         this.words = words;
      }

      R902OpSendData(int timeout, Gen2.MemBankE bank, int address, byte[] data, R902Filter filter, Object reserved, byte[] password, WriteWayE way) {
         this(timeout, bank, address, data.length / 2, filter, reserved, password);
         this.data = data;
         this.way = way;
      }

      byte[] To_CmdData() {
         byte[] f = this.filter.To_CmdData();
         return ByteBuffer.allocate(17 + this.data.length + f.length).putShort((short)this.timeout).put((byte)this.bank.ordinal()).putShort((short)this.address).put((byte)this.words).put(this.password).put((byte)this.way.ordinal()).putShort((short)this.mask).putShort((short)this.action).putShort((short)this.data.length).put(this.data).put(f).array();
      }
   }

   class R902WriteOpRevData {
      byte[] data;

      R902WriteOpRevData(byte[] data) {
         this.data = data;
      }
   }

   class R902ReadMemOpRevData {
      byte[] data;

      R902ReadMemOpRevData(byte[] data) {
         this.data = data;
      }

      short[] To_UReadData() {
         short[] words = new short[this.data.length / 2];
         ByteBuffer.wrap(this.data).asShortBuffer().get(words);
         return words;
      }
   }

   class R902InventorySendData {
      int time;
      R902Filter filter;

      R902InventorySendData(int time, R902Filter filter) {
         this.time = time;
         this.filter = filter;
      }

      byte[] To_CmdData() {
         byte[] f = this.filter == null ? new byte[0] : this.filter.To_CmdData();
         return ByteBuffer.allocate(2 + f.length).putShort((short)this.time).put(f).array();
      }
   }

   class R902InventoryRevData {
      int count;

      R902InventoryRevData(byte[] data) {
         this.count = ByteBuffer.wrap(data).getShort();
      }

      int TagCount() {
         return this.count;
      }
   }

   class R902FetTags {
      int flags;

      R902FetTags(int flags) {
         this.flags = flags;
      }

      byte[] To_CmdData() {
         return ByteBuffer.allocate(2).putShort((short)this.flags).array();
      }
   }

   /**
    * Count, then a record a tag: antenna, frequency (3 bytes), RSSI, read count, EPC length, EPC.
    */
   class R902TagsInvenInfo {
      byte[] data;

      R902TagsInvenInfo(byte[] data) {
         this.data = data;
      }

      int Count() {
         return this.data[0];
      }

      TagReadData[] ToTagReadData() throws ReaderException {
         ByteBuffer in = ByteBuffer.wrap(this.data, 1, this.data.length - 1);
         TagReadData[] reads = new TagReadData[Count()];
         for (int i = 0; i < reads.length; ++i) {
            int antenna = in.get();
            int frequency = (in.get() & 255) << 16 | in.getShort() & 65535;
            int rssi = in.get();
            int readCount = in.get();
            byte[] epc = new byte[in.get()];
            in.get(epc);
            reads[i] = new TagReadData(epc, antenna, readCount, rssi, frequency, System.currentTimeMillis(), null);
         }
         return reads;
      }
   }

   class R902AntsUse {
      int[] ants;

      R902AntsUse(int[] ants) {
         this.ants = ants;
      }

      byte[] To_CmdData() {
         byte[] data = new byte[this.ants.length];
         for (int i = 0; i < data.length; ++i) {
            data[i] = (byte)this.ants[i];
         }
         return data;
      }
   }

   /**
    * The module sets its power in whole dBm; the reader counts in 0.01 dBm.
    */
   class R902Power {
      int power;

      R902Power(int power) {
         this.power = power;
      }

      R902Power(byte dbm) {
         this.power = dbm * 100;
      }

      int Power() {
         return this.power;
      }

      byte[] To_CmdData() {
         return new byte[]{(byte)(this.power / 100)};
      }
   }

   class R902Region {
      R902_RegionE region;
      int[] frequencies;

      R902Region(Region.RegionE region) throws OpFailedException {
         try {
            this.region = R902_RegionE.valueOf(region.name());
         } catch (IllegalArgumentException ex) {
            throw new OpFailedException(ReaderException.ERROR.PARAMS_EORROR, "Region not supported: " + region);
         }
      }

      R902Region(byte code) {
         this.region = R902_RegionE.values()[code];
      }

      /**
       * A Custom code followed by the frequencies, 3 bytes each.
       */
      R902Region(byte[] data) {
         this(data[0]);
         ByteBuffer in = ByteBuffer.wrap(data, 1, data.length - 1);
         this.frequencies = new int[in.remaining() / 3];
         for (int i = 0; i < this.frequencies.length; ++i) {
            this.frequencies[i] = (in.get() & 255) << 16 | in.getShort() & 65535;
         }
      }

      R902_RegionE Region() {
         return this.region;
      }

      Region.RegionE To_ModuleTech_Type() {
         return Region.RegionE.valueOf(this.region.name());
      }

      int[] Frequencys() {
         if (this.frequencies == null) {
            this.frequencies = new int[this.region.count];
            for (int i = 0; i < this.frequencies.length; ++i) {
               this.frequencies[i] = this.region.start + i * this.region.step;
            }
         }
         return this.frequencies;
      }

      byte[] To_CmdData() {
         return new byte[]{(byte)this.region.ordinal()};
      }
   }

   class R902Frequency {
      int[] frequencies;

      R902Frequency(int[] frequencies) {
         this.frequencies = frequencies;
      }

      byte[] To_CmdData() {
         ByteBuffer out = ByteBuffer.allocate(this.frequencies.length * 3);
         for (int i = 0; i < this.frequencies.length; ++i) {
            out.put((byte)(this.frequencies[i] >> 16)).putShort((short)this.frequencies[i]);
         }
         return out.array();
      }
   }

   /**
    * Pin number and level (1 high) for each pin.
    */
   class R902GPIO {
      GPioPin[] pins;

      R902GPIO(byte[] data) {
         this.pins = new GPioPin[data.length / 2];
         for (int i = 0; i < this.pins.length; ++i) {
            this.pins[i] = new GPioPin(data[i * 2], data[i * 2 + 1] == 1);
         }
      }

      R902GPIO(GPioPin[] pins) {
         this.pins = pins;
      }

      GPioPin[] To_ModuleTech_Type() {
         return this.pins;
      }

      byte[] To_CmdData() {
         byte[] data = new byte[this.pins.length * 2];
         for (int i = 0; i < this.pins.length; ++i) {
            data[i * 2] = (byte)this.pins[i].ID();
            data[i * 2 + 1] = (byte)(this.pins[i].High() ? 1 : 0);
         }
         return data;
      }
   }
}
