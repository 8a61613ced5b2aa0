// Stand-in for the reader module and its driver (device, stubs/): keeps the module's parameters, antenna
// powers and GPIO pins in memory, and runs inventories and tag operations on the tags in `field`.
package com.zenmelio;

import com.drarilor.inf.Communication;
import com.drarilor.inf.CommunicationException;
import com.honeywell.rfidservice.RfidFirmwareUpdateListener;
import com.norrilin.AntPower;
import com.norrilin.Custom;
import com.norrilin.DataEvent;
import com.norrilin.EventSourceObject;
import com.norrilin.ParamNames;
import com.norrilin.ReaderType;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class Reader {
	/** The module's error codes. */
	public static final int NO_TAG_FOUND = 1024, MEMORY_OVERRUN = 1536, MEMORY_LOCKED = 1537, WRONG_PASSWORD = 1538;

	/** The tags in front of the antennas, shared by the module stand-ins; tests and examples put them here. */
	public static final List<FieldTag> field = new CopyOnWriteArrayList<>();

	public static FieldTag putTag(byte[] epc) {
		FieldTag tag = new FieldTag(epc);
		field.add(tag);
		return tag;
	}

	public enum Region { PRC, EU, EU2, EU3, KR, NA, IN, PRC2, OPEN }

	public static class GpioPin {
		public final int id;
		public final boolean high;

		public GpioPin(int id, boolean high) {
			this.id = id;
			this.high = high;
		}
	}

	Communication comm;
	int antennas;
	boolean connected;
	Map<String, Object> params = new HashMap<>();
	boolean[] gpio = new boolean[4];
	EventSourceObject eventSource = new EventSourceObject();
	volatile boolean reading;

	Reader(Communication comm, ReaderType.ReaderTypeE type) {
		this.comm = comm;
		String name = type.name();
		antennas = name.contains("TWO") ? 2 : name.contains("THREE") ? 3 : name.contains("FOUR") ? 4 : 1;
		ResetSettings__(false);
	}

	/** eapi:// URIs are serial modules. */
	public static Reader create(Communication comm, ReaderType.ReaderTypeE type) throws ReaderException {
		return String.valueOf(comm.Comm_GetParam("URI")).startsWith("eapi") ? new SerialReader(comm, type) : new Reader(comm, type);
	}

	public void connect() throws ReaderException {
		try {
			connected = comm.Comm_Open();
		} catch (CommunicationException ex) {
			throw new ReaderCommException(ex.GetMessage());
		}
		if (!connected) throw new ReaderCommException("Open failed");
	}

	public void destroy() {
		reading = false;
		connected = false;
		comm.Comm_Close();
	}

	void ready() throws ReaderException {
		if (!connected) throw new ReaderCommException("Not connected");
	}

	/** Back to the defaults: every antenna at 30 dBm, dynamic Q, session 0, target A, region NA (50 channels from 902.75 MHz). */
	public boolean ResetSettings__(boolean keepLink) {
		params.clear();
		AntPower[] powers = new AntPower[antennas];
		int[] ports = new int[antennas];
		for (int i = 0; i < antennas; i++) {
			powers[i] = new AntPower(i + 1, 3000, 3000);
			ports[i] = i + 1;
		}
		params.put(ParamNames.Reader_Radio_PortPowerList, powers);
		params.put(ParamNames.Reader_Perma_Radio_PortPowerList, powers.clone());
		params.put(ParamNames.Reader_Antenna_PortList, ports);
		params.put(ParamNames.Reader_Antenna_ConnectedPortList, ports);
		params.put(ParamNames.Reader_Radio_ReadPower, 3000);
		params.put(ParamNames.Reader_Radio_WritePower, 3000);
		params.put(ParamNames.Reader_Radio_PowerMax, 3000);
		params.put(ParamNames.Reader_Radio_PowerMin, 500);
		params.put(ParamNames.Reader_Gen2_Q, new Gen2.DynamicQ());
		params.put(ParamNames.Reader_Gen2_Session, Gen2.Session.S0);
		params.put(ParamNames.Reader_Gen2_Target, Gen2.Target.A);
		params.put(ParamNames.Reader_Gen2_AccessPassword, new Gen2.Password(0));
		params.put(ParamNames.Reader_Region_Id, Region.NA);
		params.put(ParamNames.Reader_Tagop_Antenna, 1);
		params.put(ParamNames.Reader_Tagop_Protocol, TagProtocol.GEN2);
		params.put(ParamNames.Reader_Version_SupportedProtocols, new TagProtocol[] {TagProtocol.GEN2});
		params.put(ParamNames.Reader_Region_HopTable, channels(Region.NA));
		params.put(ParamNames.Reader_Version_Software, "1.0 (stand-in)");
		params.put(ParamNames.Reader_Version_Hardware, "stand-in, " + antennas + " antenna(s)");
		params.put(ParamNames.Reader_Radio_Temperature, 30);
		params.put(ParamNames.Reader_Perma_WorkProfile, 0);
		params.put(ParamNames.Reader_Perma_Gen2_Q, -1);
		params.put(ParamNames.Reader_Perma_Antenna_CheckPort, 0);
		return true;
	}

	public Object paramGet(String key) throws ReaderException {
		ready();
		return params.get(key);
	}

	/** A region's hop table in kHz: the sled's 500 kHz channels from 902.75 MHz inside the region's band (none for EU, EU2, EU3, IN, PRC2). */
	static int[] channels(Region region) {
		int first = 902750, count = 0;
		if (region == Region.NA || region == Region.OPEN) count = 50;
		else if (region == Region.PRC) { first = 920250; count = 10; }
		else if (region == Region.KR) { first = 917250; count = 13; }
		int[] hops = new int[count];
		for (int i = 0; i < hops.length; i++) hops[i] = first + i * 500;
		return hops;
	}

	/**
	 * Port powers are kept per antenna: a list sets the antennas it names (the permanent list comes
	 * as read, write, 0 for antennas 1, 2, ...). A new region brings its own hop table.
	 */
	public void paramSet(String key, Object value) throws ReaderException {
		ready();
		if (key.equals(ParamNames.Reader_Region_Id) && value != params.get(key)) params.put(ParamNames.Reader_Region_HopTable, channels((Region) value));
		if (value instanceof short[]) {
			short[] v = (short[]) value;
			AntPower[] given = new AntPower[v.length / 3];
			for (int i = 0; i < given.length; i++) given[i] = new AntPower(i + 1, v[i * 3], v[i * 3 + 1]);
			value = given;
		}
		if (value instanceof AntPower[]) {
			AntPower[] powers = ((AntPower[]) params.get(key)).clone();
			for (AntPower p : (AntPower[]) value) {
				if (p.antennaId < 1 || p.antennaId > antennas) throw new ReaderException("No antenna " + p.antennaId);
				powers[p.antennaId - 1] = new AntPower(p.antennaId, p.readPower, p.writePower);
			}
			value = powers;
		}
		params.put(key, value);
	}

	int accessPassword() {
		return ((Gen2.Password) params.get(ParamNames.Reader_Gen2_AccessPassword)).value;
	}

	FieldTag find(TagFilter filter) throws ReaderException {
		ready();
		for (FieldTag tag : field) {
			if (!tag.killed && (filter == null || filter.matches(tag))) return tag;
		}
		throw new ReaderCodeException(NO_TAG_FOUND, "No tag found");
	}

	/** One inventory round over each plan (at once: timeout is not waited): every live tag that passes the plan's filter, with the plan's operation run on it. */
	public TagReadData[] read(long timeout) throws ReaderException {
		ready();
		Object plan = params.get(ParamNames.Reader_Read_Plan);
		SimpleReadPlan[] plans = plan instanceof MultiReadPlan ? ((MultiReadPlan) plan).plans
				: new SimpleReadPlan[] {plan != null ? (SimpleReadPlan) plan : new SimpleReadPlan(new int[0], TagProtocol.GEN2)};
		List<TagReadData> reads = new ArrayList<>();
		for (SimpleReadPlan p : plans) {
			for (FieldTag tag : field) {
				if (tag.killed || p.protocol != TagProtocol.GEN2 || (p.filter != null && !p.filter.matches(tag))) continue;
				int[] hops = (int[]) params.get(ParamNames.Reader_Region_HopTable);
				reads.add(new TagReadData(tag, p.antennas.length > 0 ? p.antennas[0] : 1, -60, hops != null && hops.length > 0 ? hops[0] : 915250, runOp(p.op, tag)));
			}
		}
		return reads.toArray(new TagReadData[0]);
	}

	/** A read gives the words read; a failed operation gives no data. */
	byte[] runOp(TagOp op, FieldTag tag) {
		try {
			if (op instanceof Gen2.ReadData) {
				Gen2.ReadData r = (Gen2.ReadData) op;
				return toBytes(tag.read(r.bank.ordinal(), r.wordAddress, r.len));
			} else if (op instanceof Gen2.WriteData) {
				Gen2.WriteData w = (Gen2.WriteData) op;
				tag.write(w.bank.ordinal(), w.wordAddress, w.data, accessPassword());
			} else if (op instanceof Gen2.BlockWrite) {
				Gen2.BlockWrite w = (Gen2.BlockWrite) op;
				tag.write(w.bank.ordinal(), w.wordPtr, w.data, accessPassword());
			} else if (op instanceof Gen2.WriteTag) {
				tag.setEpc(((Gen2.WriteTag) op).epc.epc, accessPassword());
			}
		} catch (ReaderException ex) {
			return null;
		}
		return null;
	}

	/** Sends a round's tags as an event every 100 ms until stopped; errors go out as text. */
	public void AsyncStartReading__(int metadataOption) throws ReaderException {
		ready();
		reading = true;
		long start = System.currentTimeMillis();
		Thread thread = new Thread(() -> {
			while (reading) {
				try {
					TagReadData[] reads = read(0);
					Object plan = params.get(ParamNames.Reader_Read_Plan);
					if (reads.length > 0) {
						boolean withData = plan instanceof SimpleReadPlan && ((SimpleReadPlan) plan).op instanceof Gen2.ReadData;
						eventSource.notifies(new DataEvent(withData ? new SLBthReader.SLBTagsInvenInfo(reads, start) : new SLBthReader.RevdQuicklyInfo(reads, start)));
					}
					Thread.sleep(100);
				} catch (Exception ex) {
					eventSource.notifies(new DataEvent(String.valueOf(ex.getMessage())));
					reading = false;
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	public void AsyncStopReading__() throws ReaderException {
		ready();
		reading = false;
	}

	public EventSourceObject Eobject() {
		return eventSource;
	}

	public short[] readTagMemWords(TagFilter filter, int bank, int address, int count) throws ReaderException {
		return find(filter).read(bank, address, count);
	}

	public byte[] readTagMemBytes(TagFilter filter, int bank, int address, int count) throws ReaderException {
		byte[] bytes = new byte[count];
		System.arraycopy(toBytes(find(filter).read(bank, address, (count + 1) / 2)), 0, bytes, 0, count);
		return bytes;
	}

	public void writeTagMemWords(TagFilter filter, int bank, int address, short[] data) throws ReaderException {
		find(filter).write(bank, address, data, accessPassword());
	}

	/** An odd byte count leaves the low byte of the last word at 0. */
	public void writeTagMemBytes(TagFilter filter, int bank, int address, byte[] data) throws ReaderException {
		short[] words = new short[(data.length + 1) / 2];
		for (int i = 0; i < data.length; i++) words[i / 2] |= (data[i] & 0xFF) << (i % 2 == 0 ? 8 : 0);
		find(filter).write(bank, address, words, accessPassword());
	}

	public void writeTag(TagFilter filter, TagData epc) throws ReaderException {
		find(filter).setEpc(epc.epc, accessPassword());
	}

	public void killTag(TagFilter filter, Gen2.Password password) throws ReaderException {
		find(filter).kill(password.value);
	}

	public void lockTag(TagFilter filter, TagLockAction action) throws ReaderException {
		FieldTag tag = find(filter);
		if (!(action instanceof Gen2.LockAction)) throw new ReaderCodeException(MEMORY_LOCKED, "Not a Gen2 tag");
		tag.lock(((Gen2.LockAction) action).mask, ((Gen2.LockAction) action).action, accessPassword());
	}

	public GpioPin[] gpiGet() throws ReaderException {
		ready();
		GpioPin[] pins = new GpioPin[gpio.length];
		for (int i = 0; i < gpio.length; i++) pins[i] = new GpioPin(i + 1, gpio[i]);
		return pins;
	}

	public void gpoSet(GpioPin[] pins) throws ReaderException {
		ready();
		for (GpioPin pin : pins) {
			if (pin.id < 1 || pin.id > gpio.length) throw new ReaderException("No pin " + pin.id);
			gpio[pin.id - 1] = pin.high;
		}
	}

	/** Restarts the module's application: reading stops, settings stay. */
	public void BootApp() throws ReaderException {
		ready();
		reading = false;
	}

	/** The module has no custom commands of its own: the result is empty. */
	public Custom.CustomResult CustomCmd__(TagFilter filter, Custom.CustomCmdType type, Custom.CustomPara para) throws ReaderException {
		find(filter);
		return new Custom.CustomResult();
	}

	/** The module has no tag-event mode: the calls only check the link. */
	public void StartTagEvent__() throws ReaderException {
		ready();
	}

	public void EndTagEvent__() throws ReaderException {
		ready();
	}

	/** Takes in the image file; an empty one is refused. */
	public void FirmwareLoad__(String path, RfidFirmwareUpdateListener listener) throws IOException, ReaderException {
		ready();
		if (Files.readAllBytes(Paths.get(path)).length == 0) throw new ReaderCodeException(MEMORY_OVERRUN, "Empty image");
	}

	static byte[] toBytes(short[] words) {
		byte[] bytes = new byte[words.length * 2];
		for (int i = 0; i < words.length; i++) {
			bytes[i * 2] = (byte) (words[i] >> 8);
			bytes[i * 2 + 1] = (byte) words[i];
		}
		return bytes;
	}

	/**
	 * A Gen2 tag: RESERVED holds the kill and access passwords, EPC the CRC, PC and EPC words,
	 * TID the maker's id and a serial, USER 32 words. A locked bank takes writes only under the
	 * tag's access password; a permalocked one takes none.
	 */
	public static class FieldTag {
		public final short[][] banks = new short[4][];
		public boolean killed;
		int lockBits;

		FieldTag(byte[] epc) {
			banks[0] = new short[4];
			banks[2] = new short[] {(short) 0xE200, 0x0001, 0, 0, (short) (field.size() >> 16), (short) field.size()};
			banks[3] = new short[32];
			banks[1] = epcWords(epc);
		}

		public byte[] epc() {
			short[] words = banks[1];
			byte[] bytes = toBytes(words);
			byte[] epc = new byte[bytes.length - 4];
			System.arraycopy(bytes, 4, epc, 0, epc.length);
			return epc;
		}

		int password(int word) {
			return banks[0][word] << 16 | (banks[0][word + 1] & 0xFFFF);
		}

		/** Whether bitLength bits of the bank from bitPointer equal mask. */
		public boolean matches(int bank, int bitPointer, int bitLength, byte[] mask) {
			boolean same = bitPointer + bitLength <= banks[bank].length * 16;
			for (int i = 0; same && i < bitLength; i++) {
				int bit = bitPointer + i;
				same = ((banks[bank][bit / 16] >> (15 - bit % 16)) & 1) == ((mask[i / 8] >> (7 - i % 8)) & 1);
			}
			return same;
		}

		/** A tag with a kill password of 0 cannot be killed. */
		public void kill(int password) throws ReaderException {
			if (password == 0 || password != password(0)) throw new ReaderCodeException(WRONG_PASSWORD, "Wrong kill password");
			killed = true;
		}

		public void lock(int mask, int action, int accessPassword) throws ReaderException {
			if (password(2) != accessPassword) throw new ReaderCodeException(WRONG_PASSWORD, "Wrong access password");
			lockBits = (lockBits & ~mask) | (action & mask);
		}

		public short[] read(int bank, int address, int count) throws ReaderException {
			if (address < 0 || count < 0 || address + count > banks[bank].length) throw new ReaderCodeException(MEMORY_OVERRUN, "Memory overrun");
			short[] words = new short[count];
			System.arraycopy(banks[bank], address, words, 0, count);
			return words;
		}

		/** Bank 0's kill and access halves and banks 1-3 are lock areas 4, 3, 2, 1 and 0 (bit pairs of the lock mask). */
		void writable(int bank, int address, int accessPassword) throws ReaderException {
			int area = bank == 0 ? (address < 2 ? 4 : 3) : 3 - bank;
			int bits = lockBits >> (area * 2) & 3;
			if (bits == 3 || (bits == 2 && accessPassword != password(2))) throw new ReaderCodeException(MEMORY_LOCKED, "Memory locked");
		}

		public void write(int bank, int address, short[] data, int accessPassword) throws ReaderException {
			read(bank, address, data.length);
			for (int i = 0; i < data.length; i++) writable(bank, address + i, accessPassword);
			System.arraycopy(data, 0, banks[bank], address, data.length);
			if (bank == 1) banks[1] = epcWords(epc());
		}

		public void setEpc(byte[] epc, int accessPassword) throws ReaderException {
			writable(1, 2, accessPassword);
			banks[1] = epcWords(epc);
		}

		/** CRC-16 (polynomial 0x1021, preset 0xFFFF, complemented) over the PC and EPC, then PC (EPC length in words, bits 15-11), then EPC. */
		static short[] epcWords(byte[] epc) {
			short[] words = new short[2 + (epc.length + 1) / 2];
			words[1] = (short) ((words.length - 2) << 11);
			for (int i = 0; i < epc.length; i++) words[2 + i / 2] |= (epc[i] & 0xFF) << (i % 2 == 0 ? 8 : 0);
			int crc = 0xFFFF;
			for (int i = 1; i < words.length; i++) {
				for (int b = 15; b >= 0; b--) {
					boolean top = (((crc >> 15) ^ (words[i] >> b)) & 1) != 0;
					crc = (crc << 1) & 0xFFFF ^ (top ? 0x1021 : 0);
				}
			}
			words[0] = (short) ~crc;
			return words;
		}
	}
}
