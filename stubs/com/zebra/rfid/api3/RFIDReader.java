// Stand-in for the RFID reader SDK: a connection to a ReaderDevice (see there), by the device's
// own handle or, for a network reader, by host. Operations run on the tags in the device's field;
// their reports wait in a buffer read by Actions.getReadTags and are announced to the listeners.
package com.zebra.rfid.api3;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * This class keeps all state in memory: a network reader is looked up among the attached simulated
 * devices, and operations report only the tags placed in the device's field.
 */
public class RFIDReader {
	static final int NONE = 0, INVENTORY = 1, ACCESS = 2, LOCATE = 3;

	ReaderDevice device;
	private final String hostName;
	private int port;
	boolean connected;
	private int operation = NONE;
	private List<TagAccess.ReadAccessParams> reads = new ArrayList<>();
	private String locateTagID;
	private final ArrayDeque<TagData> readTags = new ArrayDeque<>();

	public final Capabilities ReaderCapabilities = new Capabilities();
	public final ReaderConfig Config = new ReaderConfig();
	public final ReaderActions Actions = new ReaderActions();
	public final ReaderEvents Events = new ReaderEvents();

	/**
	 * This stub ignores the timeout and attempts no connection here, whereas the SDK's constructor
	 * uses the timeout for connecting.
	 */
	public RFIDReader(String hostName, int port, int timeoutMs) {
		this.hostName = hostName;
		this.port = port;
	}

	RFIDReader(ReaderDevice device) {
		this(device.name, 0, 0);
		this.device = device;
		ReaderCapabilities.SupportedRegions = new SupportedRegions(device.regions);
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getHostName() {
		return hostName;
	}

	public boolean isConnected() {
		return connected;
	}

	// A network reader is the attached device whose address is the host. The supported regions
	// are known even when the connect fails on an unconfigured region.
	public void connect() throws OperationFailureException {
		ReaderDevice found = device != null ? device : Readers.onNetwork(hostName);
		if (found == null || !Readers.attached.contains(found))
			throw new OperationFailureException(RFIDResults.RFID_OPERATION_FAILED, "Connection failed!", "No reader answers at " + hostName + (port != 0 ? ":" + port : ""));
		device = found;
		ReaderCapabilities.SupportedRegions = new SupportedRegions(found.regions);
		if (found.regulatory.region == null)
			throw new OperationFailureException(RFIDResults.RFID_READER_REGION_NOT_CONFIGURED, "Region not configured!", "Choose the reader's region first");
		if (found.connection != null && found.connection != this)
			found.connection.connected = false;
		found.connection = this;
		connected = true;
	}

	public void reconnect() throws OperationFailureException {
		connect();
	}

	public void disconnect() {
		stop();
		connected = false;
		if (device != null && device.connection == this)
			device.connection = null;
	}

	// The device, reached for settings: also after a connect refused for the region.
	ReaderDevice dev() throws OperationFailureException {
		if (device == null)
			throw new OperationFailureException(RFIDResults.RFID_OPERATION_FAILED, "Not connected to a reader!", hostName);
		return device;
	}

	private ReaderDevice live() throws OperationFailureException {
		if (!connected)
			throw new OperationFailureException(RFIDResults.RFID_OPERATION_FAILED, "Not connected to a reader!", hostName);
		return device;
	}

	ReaderDevice.FieldTag find(String tagID) throws OperationFailureException {
		for (ReaderDevice.FieldTag tag : new ArrayList<>(live().field))
			if (tag.epc().equalsIgnoreCase(tagID))
				return tag;
		throw new OperationFailureException(RFIDResults.RFID_OPERATION_FAILED, "Tag not found!", tagID);
	}

	static void check(ACCESS_OPERATION_STATUS status) throws OperationFailureException {
		if (status != ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)
			throw new OperationFailureException(RFIDResults.RFID_OPERATION_FAILED, "Tag access failed!", status.toString());
	}

	static void read(ReaderDevice.FieldTag tag, TagAccess.ReadAccessParams params, TagData report) {
		StringBuilder data = new StringBuilder();
		report.opStatus = tag.read(params.memoryBank, params.offset, params.count, params.accessPassword, data);
		report.memoryBankData = report.opStatus == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS ? data.toString() : null;
	}

	// Starts an inventory, an access (reads done on each tag) or a locating, and reports the tags
	// in the field; tags put in the field later are reported until stop.
	void start(int operation, List<TagAccess.ReadAccessParams> reads, String locateTagID) throws OperationFailureException {
		ArrayList<ReaderDevice.FieldTag> field = new ArrayList<>(live().field);
		this.operation = operation;
		this.reads = reads;
		this.locateTagID = locateTagID;
		report(field);
	}

	void stop() {
		operation = NONE;
	}

	void report(List<ReaderDevice.FieldTag> tags) {
		boolean any = false;
		for (ReaderDevice.FieldTag tag : tags) {
			if (operation == NONE || !answers(tag))
				continue;
			TagData report = new TagData(tag.epc(), tag.antenna, tag.rssi);
			for (TagAccess.ReadAccessParams params : reads)
				read(tag, params, report);
			if (operation == LOCATE)
				report.LocationInfo = new TagData.Location(Math.max(0, Math.min(100, 100 + tag.rssi)));
			synchronized (readTags) {
				readTags.add(report);
			}
			any = true;
		}
		if (any && Events.tagReadEvent)
			for (RfidEventsListener listener : new ArrayList<>(Events.listeners))
				listener.eventReadNotify(new RfidReadEvents());
	}

	// Whether the tag answers its antenna's singulation, after the prefilters set its flag.
	private boolean answers(ReaderDevice.FieldTag tag) {
		if (operation == LOCATE && !tag.epc().equalsIgnoreCase(locateTagID))
			return false;
		Antennas.SingulationControl singulation = device.singulation[tag.antenna];
		if (!singulation.Action.stateAware)
			return true;
		INVENTORY_STATE state = INVENTORY_STATE.INVENTORY_STATE_A;
		for (PreFilters.PreFilter filter : Actions.PreFilters.filters)
			if (filter.setsFlagB(tag, singulation.session))
				state = INVENTORY_STATE.INVENTORY_STATE_B;
		return state == singulation.Action.inventoryState;
	}

	void status(RfidStatusEvents event) {
		for (RfidEventsListener listener : new ArrayList<>(Events.listeners))
			listener.eventStatusNotify(event);
	}

	public class Capabilities {
		public SupportedRegions SupportedRegions;
		public final HopInfo FrequencyHopInfo = new HopInfo();

		public int[] getReceiveSensitivityValues() throws OperationFailureException {
			return dev().receiveSensitivities.clone();
		}

		public int[] getTransmitPowerLevelValues() throws OperationFailureException {
			return dev().transmitPowers.clone();
		}

		public boolean isHoppingEnabled() throws OperationFailureException {
			return dev().regulatory.hoppingOn;
		}

		// The enabled channels of the region, in kHz.
		public int[] getFixedFreqValues() throws OperationFailureException {
			String[] channels = dev().regulatory.enabledChannels;
			int[] values = new int[channels == null ? 0 : channels.length];
			for (int i = 0; i < values.length; i++)
				values[i] = Integer.parseInt(channels[i]);
			return values;
		}
	}

	// With hopping on, the enabled channels form one hop table.
	public class HopInfo {
		public int Length() throws OperationFailureException {
			return ReaderCapabilities.isHoppingEnabled() ? 1 : 0;
		}

		public HopTable getFrepuencyHopTablesInfo(int index) throws InvalidUsageException, OperationFailureException {
			if (index < 0 || index >= Length())
				throw new InvalidUsageException("Hop table " + index + " out of range!", null);
			return new HopTable(ReaderCapabilities.getFixedFreqValues());
		}
	}

	public static class HopTable {
		private final int[] values;

		HopTable(int[] values) {
			this.values = values;
		}

		public int[] getFrequencyHopValues() {
			return values.clone();
		}
	}

	public class ReaderConfig {
		public final Antennas Antennas = new Antennas(RFIDReader.this);
		public final GpiPorts GPI = new GpiPorts();
		public final GpoPorts GPO = new GpoPorts();

		public DYNAMIC_POWER_OPTIMIZATION getDPOState() throws OperationFailureException {
			return dev().dpoState;
		}

		public void setDPOState(DYNAMIC_POWER_OPTIMIZATION state) throws OperationFailureException {
			dev().dpoState = state;
		}

		public UNIQUE_TAG_REPORT_SETTING getUniqueTagReport() throws OperationFailureException {
			return dev().uniqueTagReport;
		}

		public void setUniqueTagReport(boolean enable) throws OperationFailureException {
			dev().uniqueTagReport = enable ? UNIQUE_TAG_REPORT_SETTING.ENABLE : UNIQUE_TAG_REPORT_SETTING.DISABLE;
		}

		public BEEPER_VOLUME getBeeperVolume() throws OperationFailureException {
			return dev().beeperVolume;
		}

		public void setBeeperVolume(BEEPER_VOLUME volume) throws OperationFailureException {
			dev().beeperVolume = volume;
		}

		/**
		 * This stub ignores the permanent flag and only stores the mode, whereas the SDK uses the
		 * flag to choose whether the mode persists on the reader.
		 */
		public void setTriggerMode(ENUM_TRIGGER_MODE mode, boolean permanent) throws OperationFailureException {
			dev().triggerMode = mode;
		}

		// The reader's full entry for a region, found by its code.
		public RegionInfo getRegionInfo(RegionInfo region) throws InvalidUsageException, OperationFailureException {
			for (RegionInfo supported : dev().regions)
				if (supported.getRegionCode().equals(region.getRegionCode()))
					return supported;
			throw new InvalidUsageException("Region " + region.getRegionCode() + " not supported!", null);
		}

		public RegulatoryConfig getRegulatoryConfig() throws OperationFailureException {
			return new RegulatoryConfig(dev().regulatory);
		}

		public void setRegulatoryConfig(RegulatoryConfig config) throws InvalidUsageException, OperationFailureException {
			RegionInfo region = getRegionInfo(new RegionInfo(null, config.region, false));
			RegulatoryConfig stored = new RegulatoryConfig(config);
			stored.hoppingOn = config.hoppingOn && region.isHoppingConfigurable();
			if (stored.enabledChannels == null)
				stored.enabledChannels = region.getSupportedChannels();
			dev().regulatory = stored;
		}

		// Settings are kept in the device as soon as they are set.
		public void saveConfig() throws OperationFailureException {
			// Unlike the SDK, which writes the configuration to the reader's persistent storage,
			// this stub only checks that a device is known.
			dev();
		}
	}

	// GPI ports are numbered from 1; their levels are set on the device.
	public class GpiPorts {
		public boolean isPortEnabled(int port) throws InvalidUsageException, OperationFailureException {
			return dev().gpiEnabled[dev().port(port)];
		}

		public GPI_PORT_STATE getPortState(int port) throws InvalidUsageException, OperationFailureException {
			return dev().gpiHigh[dev().port(port)] ? GPI_PORT_STATE.GPI_PORT_STATE_HIGH : GPI_PORT_STATE.GPI_PORT_STATE_LOW;
		}

		public void enablePort(int port, boolean enable) throws InvalidUsageException, OperationFailureException {
			dev().gpiEnabled[dev().port(port)] = enable;
		}
	}

	public class GpoPorts {
		public GPO_PORT_STATE getPortState(int port) throws InvalidUsageException, OperationFailureException {
			return dev().gpoHigh[dev().port(port)] ? GPO_PORT_STATE.TRUE : GPO_PORT_STATE.FALSE;
		}

		public void setPortState(int port, GPO_PORT_STATE state) throws InvalidUsageException, OperationFailureException {
			dev().gpoHigh[dev().port(port)] = state == GPO_PORT_STATE.TRUE;
		}
	}

	public class ReaderActions {
		public final PreFilters PreFilters = new PreFilters();
		public final InventoryAction Inventory = new InventoryAction();
		public final LocateAction TagLocationing = new LocateAction();
		public final TagAccess TagAccess = new TagAccess(RFIDReader.this);

		public void purgeTags() {
			synchronized (readTags) {
				readTags.clear();
			}
		}

		// Takes up to max waiting reports; null when none waits.
		public TagData[] getReadTags(int max) {
			synchronized (readTags) {
				if (readTags.isEmpty())
					return null;
				TagData[] tags = new TagData[Math.min(max, readTags.size())];
				for (int i = 0; i < tags.length; i++)
					tags[i] = readTags.poll();
				return tags;
			}
		}
	}

	public class InventoryAction {
		public void perform() throws OperationFailureException {
			start(INVENTORY, new ArrayList<>(), null);
		}

		public void stop() {
			RFIDReader.this.stop();
		}
	}

	public class LocateAction {
		public void Perform(String tagID, Object tagMask, Object antennaInfo) throws InvalidUsageException, OperationFailureException {
			if (tagID == null || tagID.equals(""))
				throw new InvalidUsageException("No tag ID to locate!", null);
			start(LOCATE, new ArrayList<>(), tagID);
		}

		public void Stop() {
			RFIDReader.this.stop();
		}
	}

	public class ReaderEvents {
		final ArrayList<RfidEventsListener> listeners = new ArrayList<>();
		boolean tagReadEvent;
		boolean handheldEvent;
		boolean gpiEvent;

		public void addEventsListener(RfidEventsListener listener) {
			if (!listeners.contains(listener))
				listeners.add(listener);
		}

		public void setTagReadEvent(boolean enable) {
			tagReadEvent = enable;
		}

		public void setHandheldEvent(boolean enable) {
			handheldEvent = enable;
		}

		public void setGPIEvent(boolean enable) {
			gpiEvent = enable;
		}

		// Read events here carry no tag data either way: the tags are fetched with getReadTags.
		public void setAttachTagDataWithReadEvent(boolean attach) {
		}
	}
}
