// Stand-in for the RFID reader SDK: a reader device (handheld sled or network reader) with its
// regions, antennas, settings, GPI/GPO ports and the tags in its field. Tests and examples build
// one, attach it with Readers.attach, then put tags in its field, press its trigger, set its GPIs
// or leave its region unconfigured.
package com.zebra.rfid.api3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class ReaderDevice {
	static final int PORTS = 2;
	private static long serials;

	final String name;
	private final String address;
	final ENUM_TRANSPORT transport;
	RFIDReader connection;

	final RegionInfo[] regions = {
		new RegionInfo("Europe", "EU", false, "865700", "866300", "866900", "867500"),
		new RegionInfo("United States", "USA", true, "902750", "915250", "927250") };
	final int[] receiveSensitivities = { -80, -70, -60, -50 };
	final int[] transmitPowers = { 100, 150, 200, 250, 300 };
	RegulatoryConfig regulatory = new RegulatoryConfig();
	final Antennas.AntennaRfConfig[] antennaRf;
	final Antennas.SingulationControl[] singulation;
	final boolean[] gpiEnabled = new boolean[PORTS + 1];
	final boolean[] gpiHigh = new boolean[PORTS + 1];
	final boolean[] gpoHigh = new boolean[PORTS + 1];
	BEEPER_VOLUME beeperVolume = BEEPER_VOLUME.MEDIUM_BEEP;
	DYNAMIC_POWER_OPTIMIZATION dpoState = DYNAMIC_POWER_OPTIMIZATION.ENABLE;
	UNIQUE_TAG_REPORT_SETTING uniqueTagReport = UNIQUE_TAG_REPORT_SETTING.DISABLE;
	ENUM_TRIGGER_MODE triggerMode = ENUM_TRIGGER_MODE.RFID_MODE;
	final ArrayList<FieldTag> field = new ArrayList<>();

	// A transport of null is a network reader, reached by new RFIDReader(address, port, timeout).
	// The region starts configured to the first supported one.
	public ReaderDevice(String name, String address, ENUM_TRANSPORT transport, int antennaCount) {
		this.name = name;
		this.address = address;
		this.transport = transport;
		antennaRf = new Antennas.AntennaRfConfig[antennaCount + 1];
		singulation = new Antennas.SingulationControl[antennaCount + 1];
		for (int i = 1; i <= antennaCount; i++) {
			antennaRf[i] = new Antennas.AntennaRfConfig(0, transmitPowers.length - 1, 0);
			singulation[i] = new Antennas.SingulationControl(SESSION.SESSION_S0, (short) 32);
		}
		setRegionConfigured(true);
	}

	public String getAddress() {
		return address;
	}

	public RFIDReader getRFIDReader() {
		return new RFIDReader(this);
	}

	// Puts a tag with this EPC (hex, whole words) in front of an antenna; a running inventory,
	// access or locating reports it at once.
	public void putTag(String epc, int antennaID, int peakRSSI) {
		if (antennaID < 1 || antennaID >= antennaRf.length)
			throw new IllegalArgumentException("Antenna " + antennaID + " out of range!");
		FieldTag tag = new FieldTag(epc, antennaID, peakRSSI);
		field.add(tag);
		if (connection != null)
			connection.report(Arrays.asList(tag));
	}

	// Not configured, a connect fails with RFID_READER_REGION_NOT_CONFIGURED until a region is set.
	public void setRegionConfigured(boolean configured) {
		RegulatoryConfig config = new RegulatoryConfig();
		if (configured) {
			config.region = regions[0].getRegionCode();
			config.hoppingOn = regions[0].isHoppingConfigurable();
			config.enabledChannels = regions[0].getSupportedChannels();
		}
		regulatory = config;
	}

	public void setTrigger(boolean pressed) {
		if (connection != null && connection.Events.handheldEvent)
			connection.status(new RfidStatusEvents(STATUS_EVENT_TYPE.HANDHELD_TRIGGER_EVENT, pressed ? HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED : HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_RELEASED, 0, false));
	}

	// A change of level on an enabled port raises a GPI event.
	public void setGpi(int gpiPort, boolean high) {
		if (gpiPort < 1 || gpiPort > PORTS)
			throw new IllegalArgumentException("GPI port " + gpiPort + " out of range!");
		if (gpiHigh[gpiPort] == high)
			return;
		gpiHigh[gpiPort] = high;
		if (connection != null && connection.Events.gpiEvent && gpiEnabled[gpiPort])
			connection.status(new RfidStatusEvents(STATUS_EVENT_TYPE.GPI_EVENT, null, gpiPort, high));
	}

	int port(int port) throws InvalidUsageException {
		if (port < 1 || port > PORTS)
			throw new InvalidUsageException("Port " + port + " out of range!", null);
		return port;
	}

	// A Gen2 tag: banks of 16-bit words (reserved: kill and access passwords; EPC: CRC, PC, EPC;
	// TID; user) and a lock state for each lockable part.
	static class FieldTag {
		final int antenna;
		final int rssi;
		final int[][] banks = new int[4][];
		final LOCK_PRIVILEGE[] locks = new LOCK_PRIVILEGE[LOCK_DATA_FIELD.values().length];

		FieldTag(String epc, int antenna, int rssi) {
			if (epc.length() == 0 || epc.length() % 4 != 0 || epc.length() > 32)
				throw new IllegalArgumentException("An EPC has 1 to 8 words of 4 hex digits!");
			this.antenna = antenna;
			this.rssi = rssi;
			banks[0] = new int[4];
			banks[1] = new int[10];
			banks[1][1] = (epc.length() / 4) << 11;
			setWords(banks[1], 2, epc);
			banks[2] = new int[6];
			setWords(banks[2], 0, String.format("E2801100%016X", ++serials));
			banks[3] = new int[32];
			Arrays.fill(locks, LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK);
			locks[LOCK_DATA_FIELD.LOCK_TID_MEMORY.ordinal()] = LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK;
		}

		// The EPC, as long as the PC word tells.
		String epc() {
			return hex(banks[1], 2, Math.min(banks[1][1] >>> 11, banks[1].length - 2));
		}

		private long password(int word) {
			return ((long) banks[0][word] << 16) | banks[0][word + 1];
		}

		private LOCK_PRIVILEGE lockOf(MEMORY_BANK bank, int word) {
			LOCK_DATA_FIELD part;
			if (bank == MEMORY_BANK.MEMORY_BANK_RESERVED)
				part = word < 2 ? LOCK_DATA_FIELD.LOCK_KILL_PASSWORD : LOCK_DATA_FIELD.LOCK_ACCESS_PASSWORD;
			else if (bank == MEMORY_BANK.MEMORY_BANK_EPC)
				part = LOCK_DATA_FIELD.LOCK_EPC_MEMORY;
			else if (bank == MEMORY_BANK.MEMORY_BANK_TID)
				part = LOCK_DATA_FIELD.LOCK_TID_MEMORY;
			else
				part = LOCK_DATA_FIELD.LOCK_USER_MEMORY;
			return locks[part.ordinal()];
		}

		// A wrong non-zero password is refused; the right one, or a tag without access password,
		// opens the locked (not perma-locked) parts.
		private ACCESS_OPERATION_STATUS open(long accessPassword, boolean[] secured) {
			long password = accessPassword & 0xFFFFFFFFL;
			if (password != 0 && password != password(2))
				return ACCESS_OPERATION_STATUS.ACCESS_WRONG_PASSWORD;
			secured[0] = password(2) == 0 || password == password(2);
			return ACCESS_OPERATION_STATUS.ACCESS_SUCCESS;
		}

		// Locked passwords can't be read unless opened, perma-locked ones never; other banks read.
		ACCESS_OPERATION_STATUS read(MEMORY_BANK bank, int offset, int count, long accessPassword, StringBuilder data) {
			boolean[] secured = new boolean[1];
			ACCESS_OPERATION_STATUS status = open(accessPassword, secured);
			int[] words = banks[bank.ordinal()];
			if (count == 0)
				count = words.length - offset;
			if (status != ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)
				return status;
			if (offset < 0 || count < 0 || offset + count > words.length)
				return ACCESS_OPERATION_STATUS.ACCESS_MEMORY_OVERRUN;
			for (int word = offset; bank == MEMORY_BANK.MEMORY_BANK_RESERVED && word < offset + count; word++)
				if (!allowed(lockOf(bank, word), secured[0]))
					return ACCESS_OPERATION_STATUS.ACCESS_MEMORY_LOCKED;
			data.append(hex(words, offset, count));
			return status;
		}

		ACCESS_OPERATION_STATUS write(MEMORY_BANK bank, int offset, String hexWords, long accessPassword) {
			boolean[] secured = new boolean[1];
			ACCESS_OPERATION_STATUS status = open(accessPassword, secured);
			int[] words = banks[bank.ordinal()];
			int count = hexWords.length() / 4;
			if (status != ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)
				return status;
			if (offset < 0 || offset + count > words.length)
				return ACCESS_OPERATION_STATUS.ACCESS_MEMORY_OVERRUN;
			for (int word = offset; word < offset + count; word++)
				if (!allowed(lockOf(bank, word), secured[0]))
					return ACCESS_OPERATION_STATUS.ACCESS_MEMORY_LOCKED;
			setWords(words, offset, hexWords);
			return status;
		}

		// A locked part opens with the access password; a perma-locked one never.
		private static boolean allowed(LOCK_PRIVILEGE lock, boolean secured) {
			return lock != LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK && (secured || lock != LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE);
		}

		// Locking needs the tag opened; a perma state can't change.
		ACCESS_OPERATION_STATUS lock(Map<LOCK_DATA_FIELD, LOCK_PRIVILEGE> privileges, long accessPassword) {
			boolean[] secured = new boolean[1];
			ACCESS_OPERATION_STATUS status = open(accessPassword, secured);
			if (status != ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)
				return status;
			if (!secured[0])
				return ACCESS_OPERATION_STATUS.ACCESS_WRONG_PASSWORD;
			for (Map.Entry<LOCK_DATA_FIELD, LOCK_PRIVILEGE> entry : privileges.entrySet()) {
				LOCK_PRIVILEGE current = locks[entry.getKey().ordinal()];
				boolean perma = current == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK || current == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK;
				if (entry.getValue() != LOCK_PRIVILEGE.LOCK_PRIVILEGE_NONE && perma && entry.getValue() != current)
					return ACCESS_OPERATION_STATUS.ACCESS_MEMORY_LOCKED;
			}
			for (Map.Entry<LOCK_DATA_FIELD, LOCK_PRIVILEGE> entry : privileges.entrySet())
				if (entry.getValue() != LOCK_PRIVILEGE.LOCK_PRIVILEGE_NONE)
					locks[entry.getKey().ordinal()] = entry.getValue();
			return status;
		}

		// Only the tag's non-zero kill password kills it.
		ACCESS_OPERATION_STATUS kill(long killPassword) {
			long password = killPassword & 0xFFFFFFFFL;
			if (password == 0 || password != password(0))
				return ACCESS_OPERATION_STATUS.ACCESS_WRONG_PASSWORD;
			return ACCESS_OPERATION_STATUS.ACCESS_SUCCESS;
		}

		private static String hex(int[] words, int offset, int count) {
			StringBuilder hex = new StringBuilder();
			for (int i = offset; i < offset + count; i++)
				hex.append(String.format("%04X", words[i]));
			return hex.toString();
		}

		private static void setWords(int[] words, int offset, String hex) {
			for (int i = 0; i < hex.length() / 4; i++)
				words[offset + i] = Integer.parseInt(hex.substring(i * 4, i * 4 + 4), 16);
		}
	}
}
