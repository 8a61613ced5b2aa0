/*
 * Bridges the app's forms to an RFID reader through the reader API and to the reader's built-in
 * barcode scanner through the scanner SDK. Most commands return a String that is empty on success
 * and holds an error message otherwise. A caller first connects over serial, USB, Bluetooth or
 * TCP; if the reader's region is unconfigured, the supported regions are kept in static fields so
 * the caller can pick one and connect again. Tag work comes in two kinds: synchronous commands
 * (one-shot inventory, read, write, lock, kill, password writes) start a reader action and poll
 * tagEventSignal, while continuous ones (tag-access inventory, tag locating) raise a running flag
 * and let eventReadNotify push each tag to the top form as an asynchronous event. The running
 * flags, memoryBankSelect, seenTags, the saved singulation control and the DPO state read at
 * connect are shared by these methods, and stopOperations restores them before every new start and
 * on disconnect.
 */
package com.milerel.kclientlibv50;

import android.content.Context;
import android.os.Handler;

import com.milerel.external.kclientv50.KExternalRfidAPIException;
import com.zebra.rfid.api3.ACCESS_OPERATION_CODE;
import com.zebra.rfid.api3.ACCESS_OPERATION_STATUS;
import com.zebra.rfid.api3.Antennas;
import com.zebra.rfid.api3.BEEPER_VOLUME;
import com.zebra.rfid.api3.DYNAMIC_POWER_OPTIMIZATION;
import com.zebra.rfid.api3.ENUM_TRANSPORT;
import com.zebra.rfid.api3.ENUM_TRIGGER_MODE;
import com.zebra.rfid.api3.FILTER_ACTION;
import com.zebra.rfid.api3.GPI_PORT_STATE;
import com.zebra.rfid.api3.GPO_PORT_STATE;
import com.zebra.rfid.api3.HANDHELD_TRIGGER_EVENT_TYPE;
import com.zebra.rfid.api3.INVENTORY_STATE;
import com.zebra.rfid.api3.InvalidUsageException;
import com.zebra.rfid.api3.LOCK_DATA_FIELD;
import com.zebra.rfid.api3.LOCK_PRIVILEGE;
import com.zebra.rfid.api3.MEMORY_BANK;
import com.zebra.rfid.api3.OperationFailureException;
import com.zebra.rfid.api3.PreFilters;
import com.zebra.rfid.api3.RFIDReader;
import com.zebra.rfid.api3.RFIDResults;
import com.zebra.rfid.api3.ReaderDevice;
import com.zebra.rfid.api3.Readers;
import com.zebra.rfid.api3.RegionInfo;
import com.zebra.rfid.api3.RegulatoryConfig;
import com.zebra.rfid.api3.RfidEventsListener;
import com.zebra.rfid.api3.RfidReadEvents;
import com.zebra.rfid.api3.RfidStatusEvents;
import com.zebra.rfid.api3.SESSION;
import com.zebra.rfid.api3.SL_FLAG;
import com.zebra.rfid.api3.STATE_AWARE_ACTION;
import com.zebra.rfid.api3.STATUS_EVENT_TYPE;
import com.zebra.rfid.api3.SupportedRegions;
import com.zebra.rfid.api3.TARGET;
import com.zebra.rfid.api3.TagAccess;
import com.zebra.rfid.api3.TagData;
import com.zebra.rfid.api3.UNIQUE_TAG_REPORT_SETTING;
import com.zebra.scannercontrol.DCSSDKDefs;
import com.zebra.scannercontrol.DCSScannerInfo;
import com.zebra.scannercontrol.FirmwareUpdateEvent;
import com.zebra.scannercontrol.IDcsSdkApiDelegate;
import com.zebra.scannercontrol.SDKHandler;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The same instance is registered as the reader's events listener when a connection succeeds and
 * as the scanner SDK delegate in Barcode_Connect, so tag reads, trigger and GPI changes, and
 * barcode scans all arrive on this object's callbacks. Those callbacks and the commands share
 * state only through the fields below.
 */
public class CMotorola_RFID_Interface implements RfidEventsListener, IDcsSdkApiDelegate {
	
	//RFID reader variables
	Readers readers = null;
	/**
	 * The connected reader handle; null means not connected, and nearly every command checks it
	 * first. The readers discovery object above it is created only for serial, USB and Bluetooth
	 * connections, and disconnectReader disposes it.
	 */
	RFIDReader reader = null;
	/**
	 * While true, eventReadNotify forwards each batch of read tags to the top form as events.
	 * While this flag and tagLocatingRunning are both false, a read event only sets
	 * tagEventSignal. Cleared by stopOperations and on connect or disconnect.
	 */
	boolean inventoryRunning = false;
	/**
	 * Same role as inventoryRunning, but for continuous tag locating. eventReadNotify checks
	 * inventoryRunning first; every start method calls stopOperations, which clears both flags, so
	 * only one of them is set at a time.
	 */
	boolean tagLocatingRunning = false;
	/**
	 * Column names for the events raised by eventReadNotify: eventName always carries the tag
	 * value, and an empty rssiName or antennaName leaves that column out of the event.
	 */
	String eventName = "";
	String rssiName = "";
	String antennaName = "";
	/**
	 * Set by eventReadNotify when a read event arrives while no continuous operation runs. The
	 * synchronous methods clear it before starting a reader action and poll it to end their wait
	 * early; it is atomic so a set from the event callback is seen by the polling loop.
	 */
	AtomicBoolean tagEventSignal = new AtomicBoolean(false);
	/**
	 * True once a GPI port has been enabled and GPI events switched on; reset on connect and
	 * disconnect.
	 */
	boolean gpiActive = false;
	/**
	 * Two parallel FIFO queues of pending GPI events: entry i of gpiEventPorts is a port number
	 * and entry i of gpiEventStates is its level, 1 or 0. Access to both is guarded by locking
	 * gpiEventPorts. eventStatusNotify appends, getGpiEvent reads the head, and the event callback
	 * removes it. Both stay null until the first setGpiEnabled(true).
	 */
	ArrayList gpiEventPorts = null;
	ArrayList gpiEventStates = null;
	/**
	 * Static, so the region list survives the disconnect that follows a region-not-configured
	 * failure. It is non-null only in that case and is cleared at the start of every connect
	 * attempt. getSupportedRegionNames and setRegionIndex refuse to work while it is null.
	 */
	static SupportedRegions supportedRegions = null;
	/**
	 * Set when a connect attempt stopped because the reader has no region and none was chosen.
	 * connect then returns that attempt's message at once instead of trying further transports.
	 */
	static boolean regionSelectionNeeded = false;
	/**
	 * Position in the reader's supported-region list to apply on the next connect that hits an
	 * unconfigured region. The value -1 means none was chosen, which makes that connect stop and
	 * ask. It is static and never reset here, so once chosen it is reused on later connections.
	 */
	static int regionIndex = -1;
	/**
	 * Antenna 1's singulation settings, captured before a filter rewrites the singulation of every
	 * antenna. startInventory and stopOperations write them back to all antennas and then null
	 * this field, so a non-null value means a restore is pending.
	 */
	Antennas.SingulationControl savedSingulationControl = null;
	/**
	 * Memory bank selector of the running continuous operation: -1 reports only the tag ID, 0 to 3
	 * report only that bank's data, and 10 to 13 report the tag ID followed by the bank data. The
	 * start methods map any other value to -1. stopOperations uses it to choose between stopping
	 * an inventory and stopping an access sequence.
	 */
	int memoryBankSelect = -1;
	/**
	 * Tag values already reported during a continuous operation when unique reporting was
	 * requested; null disables the check. It is replaced by startTagAccessInventory and cleared by
	 * startTagLocating and stopOperations.
	 */
	Hashtable seenTags = null;	
	/**
	 * Whether the reader answered a unique-tag-report query at connect. When it is false, the
	 * inventory methods leave that reader setting alone.
	 */
	private boolean uniqueTagReportSupported = false;

	//Barcode reader variables
	public SDKHandler m_barcodeHandler = null;
	/**
	 * Text of the last barcode failure. The barcode methods clear or set it and signal failure
	 * with a negative return code.
	 */
	public String m_barcodeLastError = "";
	/**
	 * Scanner ID that holds an open communication session, or -1 when there is none.
	 * Barcode_Disconnect terminates the session only when this is non-negative.
	 */
	public int m_barcodeScannerID = -1;
	/**
	 * Scan target for incoming barcodes. dcssdkEventBarcode forwards a scan only while this is
	 * non-empty, passing it and m_barcodeScanTargetType to the top form.
	 */
	public String m_barcodeScanTargetData = "";
	public String m_barcodeScanTargetType = "";

 	BEEPER_VOLUME beeperVolume = null;
 	/**
 	 * DPO setting read at connect time. stopOperations restores it after the access methods switch
 	 * DPO off. It is null when the read failed, which turns off every DPO change in this class.
 	 */
 	DYNAMIC_POWER_OPTIMIZATION dpoState = null;
	
	//Physical connection methods	
	String connect(Context context, String host, int port) {
		// The host text decides the route. A dot means TCP, and a colon means a Bluetooth address.
		// Any other non-empty text is matched against Bluetooth reader addresses and then tried as
		// a TCP host. An empty host tries serial, USB and Bluetooth in turn. Each attempt drops
		// the previous connection first, and the first attempt that returns an empty string wins.
		regionSelectionNeeded = false;
		supportedRegions = null;
		if (!host.equals(""))
		{
			if (host.contains(".")) {
				//Connect to a IP Address
				return connectTcp(context, host, port);
			}
			else if (host.contains(":")) {
				//Connect to a Bluetooth reader by address
				return connectByTransport(context, host, port, ENUM_TRANSPORT.BLUETOOTH);
			}
			else {
				String result1;
				String result2;

				//Connect to a specific Zebra reader by name
				result1 = connectByTransport(context, host, port, ENUM_TRANSPORT.BLUETOOTH);
				// An empty result means connected. A set regionSelectionNeeded means the reader
				// was found but needs a region, so trying TCP next would only hide that message.
				if (result1.equals(""))
					return result1;
				if (regionSelectionNeeded)
					return result1;
				result2 = connectTcp(context, host, port);
				if (result2.equals(""))
					return result2;
				if (regionSelectionNeeded)
					return result2;	
				// Both failures are reported, one per line: for example, the Bluetooth "Specified
				// rfid device not found!" followed by the TCP error text, joined by CRLF.
				return result1 + "\r\n" + result2;
			}
		}

		// With no host, the empty host is passed on, so connectByTransport accepts the first
		// reader each transport lists.
		String result1, result2, result3;		
		
		//Connect to the closest device
		result1 = connectByTransport(context, host, port, ENUM_TRANSPORT.SERVICE_SERIAL);
		if (result1.equals(""))
			return result1;
		if (regionSelectionNeeded)
			return result1;
		result2 = connectByTransport(context, host, port, ENUM_TRANSPORT.SERVICE_USB);
		if (result2.equals(""))
			return result2;
		if (regionSelectionNeeded)
			return result2;
		result3 = connectByTransport(context, host, port, ENUM_TRANSPORT.BLUETOOTH);
		if (result3.equals(""))
			return result3;
		if (regionSelectionNeeded)
			return result3;
		// All three messages are joined by CRLF, in serial, USB, Bluetooth order.
		return result1 + "\r\n" + result2 + "\r\n" + result3;
	}

	//Region selection methods, usable after a connection failed on an unconfigured region
	static String getSupportedRegionNames(StringP regionNames) {
		// Reads the static list left by a connect that stopped on an unconfigured region. Outside
		// that state it returns the not-connected message and leaves regionNames untouched.
		SupportedRegions regions = supportedRegions;
		if (regions == null)
			return "Not connected to a reader!";
		// Names are joined with a single CR in reader order, so entry k of the split text is the
		// index to pass to setRegionIndex. A null regionNames just reports success.
		if (regionNames != null) {
			regionNames.m_str = "";
			if ((regions != null) && (regions.length() > 0)) {
				for (int pos = 0; pos < regions.length(); pos++) {
					if (pos > 0)
						regionNames.m_str += "\r";
					regionNames.m_str += regions.getRegionInfo(pos).getName();
				}
			}
		}
		return "";
	}

	/**
	 * Only records the index. The next connect checks it against the region count and applies it,
	 * throwing "Region index out of range!" when it is too large. The index is accepted only while
	 * a region list is pending.
	 */
	static String setRegionIndex(int index) {
		if (supportedRegions == null)
			return "Not connected to a reader!";
		regionIndex = index;
		return "";
	}
	
	/**
	 * Opens the first reader in the given transport's discovery list whose address matches host
	 * and registers this object for its events. Returns an empty string on success, a fixed
	 * message when no device matches, or the converted exception text when a step throws.
	 */
	private String connectByTransport(Context context, String host, int port, ENUM_TRANSPORT transport) {
		//Drop any prior connection
		disconnectReader();
		supportedRegions = null;
		regionSelectionNeeded = false;
		
		try {
			ReaderDevice readerDevice = null;
			
			// A new discovery object is created on every call and kept in readers so
			// disconnectReader can dispose it.
			readers = new Readers(context, transport);
			
			ArrayList availableReaders = readers.GetAvailableRFIDReaderList();
			// A null list counts as empty.
			if ((availableReaders == null ? 0 : availableReaders.size()) == 0) {
				readers.Dispose();
				readers = null;
				return "No device found!";
			}
			// Separators are stripped from both sides, so addresses written with colons, dashes or
			// none compare equal, ignoring case. An empty host matches the first listed reader.
			String hostFind = host.replace(":", "").replace("-", "");
			//Find the first reader matching the address (any reader if no address was given)
			for (Object listObj : availableReaders) {
				ReaderDevice device = (ReaderDevice) listObj;       
				String hostCheck = device.getAddress().replace(":", "").replace("-", "");
				if (hostFind.equals("") || (hostFind.equalsIgnoreCase(hostCheck))) {
					readerDevice = device;
					break;
				}
			}
			if (readerDevice == null) {
				readers.Dispose();
				readers = null;
				if (hostFind.equals(""))
					return "No rfid device found!";
				else
					return "Specified rfid device not found!";
			}
			
			//Get a Reference to RFID Reader
			reader = readerDevice.getRFIDReader();
			// A port of 0 keeps the device's own port.
			if (port != 0)
				reader.setPort(port);

			//Connect to reader
			if (!reader.isConnected()) {
				try {
					reader.connect();
				}
				catch (OperationFailureException e) {
					// Any connect failure of this exception type gets one retry below. For the
					// region-not-configured case, the code first either stops so the caller can
					// pick a region or applies the chosen one.
					if (e.getResults() == RFIDResults.RFID_READER_REGION_NOT_CONFIGURED) {
						// No region chosen yet: publish the supported regions and the flag, then
						// disconnect. The statics survive disconnectReader, so the caller can list
						// regions, call setRegionIndex and connect again.
						if (regionIndex < 0) {
							supportedRegions = reader.ReaderCapabilities.SupportedRegions;
							regionSelectionNeeded = true;
							disconnectReader();
							return getErrorMessage(e);
						}
						
						// Builds a regulatory config from the chosen region: its code, hopping on
						// when the region allows it, and all of its supported channels. The config
						// is written before the reconnect.
						RegulatoryConfig regulatoryConfig = new RegulatoryConfig();
						// Only the upper bound is checked here; regionIndex is non-negative on
						// this path because the negative case returned above.
						if (regionIndex >= reader.ReaderCapabilities.SupportedRegions.length())
							throw new Exception("Region index out of range!");
						RegionInfo regionInfo = reader.ReaderCapabilities.SupportedRegions.getRegionInfo(regionIndex);
						if (reader.Config != null)
							//Get details on the selected regulatory region
							regionInfo = reader.Config.getRegionInfo(regionInfo);
						//Populate the region to configuration
						regulatoryConfig.setRegion(regionInfo.getRegionCode());
						//Turn on hopping if the region supports it
						if (regionInfo.isHoppingConfigurable())
							regulatoryConfig.setIsHoppingOn(true);
						//Enable the supported channels of the region
						String[] supportedChannelIndex = regionInfo.getSupportedChannels();
						if (supportedChannelIndex != null)
							regulatoryConfig.setEnabledChannels(supportedChannelIndex);
							
						//Set the populated regulatory configuration to the reader
						reader.Config.setRegulatoryConfig(regulatoryConfig);
					}
						
					// Before the retry, any tag access is stopped and the session is closed, each
					// step ignoring its own errors, so the second connect starts from a closed
					// session. If that connect fails, the outer catch disconnects.
					try {
						if (reader.Actions != null) {
							if (reader.Actions.TagAccess != null) {
								reader.Actions.TagAccess.stopAccess();
							}
						}
					} catch (Exception e1) {
						//Ignore
					}
					try {
						//First disconnect then connect again.
						reader.disconnect();
					}
					catch (Exception e1) {
						//Ignore
					}
					reader.connect();
				}
			}

			//Attach a listener
			reader.Events.addEventsListener(this);
			// Tag reads and handheld trigger changes are switched on here; GPI events are switched
			// on later by setGpiEnabled.
			reader.Events.setTagReadEvent(true);
			reader.Events.setHandheldEvent(true);
		}
		catch (Exception e) {
			//Any error leaves the reader in an error state: disconnect
			disconnectReader();
			
			return getErrorMessage(e);
		}

		try {
			// Read outside the main try, so a reader that rejects the DPO query still connects,
			// with dpoState left null.
			dpoState = reader.Config.getDPOState();
		}
		catch (Exception e)
		{
			dpoState = null;
		}
	
		//Determine if UniqueTagReport is supported
		try {
			// The returned value is discarded; only whether the query throws matters.
			reader.Config.getUniqueTagReport(); 
			uniqueTagReportSupported = true; 
		}
		catch (Exception e) {
			uniqueTagReportSupported = false; 
		}
		
		//We are currently not running anything in the moment
		inventoryRunning = false;
		// A new session has no operation running, so the flags start cleared.
		tagLocatingRunning = false;
		gpiActive = false;

		return "";
	}

	/**
	 * Same sequence as connectByTransport, but for a network reader created directly from host and
	 * port with no discovery list; readers stays null on this path.
	 */
	private String connectTcp(Context context, String host, int port) {
		//Drop any prior connection
		disconnectReader();
		supportedRegions = null;
		regionSelectionNeeded = false;
			
		try {
			//Create the reader
			reader = new RFIDReader(host,port,0);

			//Connect to reader
			if (!reader.isConnected()) {
				try {
					reader.connect();
				}
				catch (OperationFailureException e) {
					if (e.getResults() == RFIDResults.RFID_READER_REGION_NOT_CONFIGURED) {
						// Region handling and the single retry follow the same rules as in
						// connectByTransport.
						if (regionIndex < 0) {
							supportedRegions = reader.ReaderCapabilities.SupportedRegions;
							regionSelectionNeeded = true;
							disconnectReader();
							return getErrorMessage(e);
						}
						
						RegulatoryConfig regulatoryConfig = new RegulatoryConfig();
						if (regionIndex >= reader.ReaderCapabilities.SupportedRegions.length())
							throw new Exception("Region index out of range!");
						RegionInfo regionInfo = reader.ReaderCapabilities.SupportedRegions.getRegionInfo(regionIndex);
						if (reader.Config != null)
							//Get details on the selected regulatory region
							regionInfo = reader.Config.getRegionInfo(regionInfo);
						//Populate the region to configuration
						regulatoryConfig.setRegion(regionInfo.getRegionCode());
						//Turn on hopping if the region supports it
						if (regionInfo.isHoppingConfigurable())
							regulatoryConfig.setIsHoppingOn(true);
						//Enable the supported channels of the region
						String[] supportedChannelIndex = regionInfo.getSupportedChannels();
						if (supportedChannelIndex != null)
							regulatoryConfig.setEnabledChannels(supportedChannelIndex);
							
						//Set the populated regulatory configuration to the reader
						reader.Config.setRegulatoryConfig(regulatoryConfig);
					}
						
					try {
						if (reader.Actions != null) {
							if (reader.Actions.TagAccess != null) {
								reader.Actions.TagAccess.stopAccess();
							}
						}
					} catch (Exception e1) {
						//Ignore
					}
					try {
						//First disconnect then connect again.
						reader.disconnect();
					}
					catch (Exception e1) {
						//Ignore
					}
					// The retry's own failure is caught by the outer catch, which disconnects and
					// returns its message.
					reader.connect();
				}
			}

			//Attach a listener
			reader.Events.addEventsListener(this);
			reader.Events.setTagReadEvent(true);
			reader.Events.setHandheldEvent(true);
		}
		catch (Exception e) {
			//Any error leaves the reader in an error state: disconnect
			disconnectReader();
			
			return getErrorMessage(e);
		}

		try {
			dpoState = reader.Config.getDPOState();
		}
		catch (Exception e)
		{
			dpoState = null;
		}
	
		//Determine if UniqueTagReport is supported
		try {
			reader.Config.getUniqueTagReport(); 
			uniqueTagReportSupported = true; 
		}
		catch (Exception e) {
			uniqueTagReportSupported = false; 
		}
		
		//We are currently not running anything in the moment
		inventoryRunning = false;
		tagLocatingRunning = false;
		gpiActive = false;

		return "";
	}

	/**
	 * Maps the scanner SDK's barcode type to the code passed to the form: 1 becomes 13 and every
	 * other type is negated, so type 3 gives -3 and 0 stays 0.
	 */
	private int mapScannerSource(int type) {
		switch (type) {
		case 1:
			return 13;
		default:
			return -type;
		}
	}
	
	/**
	 * Builds readable text from the reader API's two exception kinds, using the status description
	 * (or info) and the vendor message. If both are present they are joined by CRLF; if one is
	 * present, that one is returned. If neither is present, the text comes from
	 * CUtil.ExceptionMessage, which also handles every other exception type.
	 */
	String getErrorMessage(Exception e) {
		if (e instanceof OperationFailureException) {
			String message1 = null;
			String message2 = null;

			OperationFailureException e2 = (OperationFailureException)e;
			message1 = e2.getStatusDescription();
			message2 = e2.getVendorMessage();

			if (message1 == null) {
				if (message2 == null) {
					return CUtil.ExceptionMessage(e);
				}
				else {
					return message2;
				}
			}
			else {
				if (message2 == null) {
					return message1;
				}
				else {
					return message1 + "\r\n" + message2;
				}
			}
		}
		else if (e instanceof InvalidUsageException) {
			String message1 = null;
			String message2 = null;

			InvalidUsageException e2 = (InvalidUsageException)e;
			message1 = e2.getInfo();
			message2 = e2.getVendorMessage();

			if (message1 == null) {
				if (message2 == null) {
					return CUtil.ExceptionMessage(e);
				}
				else {
					return message2;
				}
			}
			else {
				if (message2 == null) {
					return message1;
				}
				else {
					return message1 + "\r\n" + message2;
				}
			}
		}
		else {
			return CUtil.ExceptionMessage(e);
		}
	}
	
	/**
	 * Tears down the barcode session first, then any running operation, then the reader and the
	 * discovery object. Returns an empty string, or the exception text if a step throws; the
	 * running flags below are reset only when nothing threw. The static region fields are not
	 * touched.
	 */
	String disconnectReader() {
		// With no top form, a null handler is passed, which only drops the scanner handler
		// reference without calling the SDK.
		Barcode_Disconnect(CDadosCarregados.m_topForm == null ? null : CDadosCarregados.m_topForm.uiHandler);
	
		try {
			if (reader != null) {
				// The operation is stopped while the session is still open, so saved singulation
				// and DPO can still be written back to the reader.
				if (inventoryRunning || tagLocatingRunning)
					stopOperations();
				if (reader.isConnected())
					reader.disconnect();
				reader = null;
			}
			if (readers != null) {
				readers.Dispose();
				readers = null;
			}
		}
		catch (Exception e) {
			return CUtil.ExceptionMessage(e);
		}
		inventoryRunning = false;
		tagLocatingRunning = false;
		gpiActive = false;
		
		//All done
		return "";
	}

	//Configuration methods
	String getRfConfig(StringP receiveSensitivities, IntP receiveSensitivityIndex, StringP transmitPowers, IntP transmitPowerIndex, StringP frequencies, IntP frequencyIndex, IntP tagPopulation, IntP session, StringP regionNames, IntP regionIndex) {
		//Don't allow configuration if running an operation
		if (inventoryRunning)
			return "Inventory is running!\r\nStop inventory first.";
		if (tagLocatingRunning)
			return "Tag locating is running!\r\nStop tag locating first.";
		
		//Make sure that the reader is connected
		if (reader == null)
			return "Not connected to a reader!";
		// A reader that lost its link gets one reconnect attempt; if that fails, the method
		// reports not connected. The same guard opens most commands below.
		if (!reader.isConnected()) {
			try {
				reader.reconnect();
			}
			catch (Exception e) {
				return "Not connected to a reader!";
			}
		}
		
		//Get requested configuration
		try {
			// Each out parameter is filled only when non-null, so callers can ask for any subset.
			// Capability lists come back as CR-separated decimal text; for example, sensitivities
			// [-70, -60] give "-70\r-60".
			if ((receiveSensitivities != null) || (transmitPowers != null) || (frequencies != null)) {	
				if (receiveSensitivities != null) {
					int[] receiveSensitivityValues = reader.ReaderCapabilities.getReceiveSensitivityValues();
					receiveSensitivities.m_str = "";
					if ((receiveSensitivityValues != null) && (receiveSensitivityValues.length > 0)) {
						receiveSensitivities.m_str = CUtil.IntToString(receiveSensitivityValues[0]);
						for (int pos = 1; pos < receiveSensitivityValues.length; pos++)
							receiveSensitivities.m_str += "\r" + CUtil.IntToString(receiveSensitivityValues[pos]);
					}
				}
			
				if (transmitPowers != null) {
					int[] transmitPowerLevelValues = reader.ReaderCapabilities.getTransmitPowerLevelValues();
					transmitPowers.m_str = "";
					if ((transmitPowerLevelValues != null) && (transmitPowerLevelValues.length > 0)) {
						transmitPowers.m_str = CUtil.IntToString(transmitPowerLevelValues[0]);
						for (int pos = 1; pos < transmitPowerLevelValues.length; pos++)
							transmitPowers.m_str += "\r" + CUtil.IntToString(transmitPowerLevelValues[pos]);
					}
				}
				
				if (frequencies != null) {
					frequencies.m_str = "";
					// With hopping, each hop table becomes one CR-separated line whose frequencies
					// are joined by semicolons, so tables [a, b] and [c] give "a;b\rc". Without
					// hopping, the fixed frequencies are CR-separated like the other lists.
					if (reader.ReaderCapabilities.isHoppingEnabled()) {
						for (int i = 0; i<reader.ReaderCapabilities.FrequencyHopInfo.Length(); i++) {
							int[] frequencyHopValues = reader.ReaderCapabilities.FrequencyHopInfo.getFrepuencyHopTablesInfo(i).getFrequencyHopValues();
							String hs = "";
							if ((frequencyHopValues != null) && (frequencyHopValues.length > 0)) {
								hs = CUtil.IntToString(frequencyHopValues[0]);
								for (int pos = 1; pos < frequencyHopValues.length; pos++)
									hs += ";" + CUtil.IntToString(frequencyHopValues[pos]);
							}
							if (i > 0)
								frequencies.m_str += "\r";
							frequencies.m_str += hs;
						}
					}
					else {
						int[] fixedFreqValues = reader.ReaderCapabilities.getFixedFreqValues();
						if ((fixedFreqValues != null) && (fixedFreqValues.length > 0)) {
							frequencies.m_str = CUtil.IntToString(fixedFreqValues[0]);
							for (int pos = 1; pos < fixedFreqValues.length; pos++)
								frequencies.m_str += "\r" + CUtil.IntToString(fixedFreqValues[pos]);
						}
					}
				}
			}
			
			// Current indexes are read from antenna 1 only. applyReaderConfig writes antenna 1's
			// settings to every antenna, so after that call antenna 1 stands for all of them.
			if ((receiveSensitivityIndex != null) || (transmitPowerIndex != null) || (frequencyIndex != null)) {	
				//Get the configuration of the first antenna
				Antennas.AntennaRfConfig antennaRfConfig = reader.Config.Antennas.getAntennaRfConfig(1);
				
				if (receiveSensitivityIndex != null)
					receiveSensitivityIndex.m_int = antennaRfConfig.getReceiveSensitivityIndex();
				
				if (transmitPowerIndex != null)
					transmitPowerIndex.m_int = antennaRfConfig.getTransmitPowerIndex();
				
				if (frequencyIndex != null)
					frequencyIndex.m_int = antennaRfConfig.getTransmitFrequencyIndex();
			}
			
			if ((tagPopulation != null) || (session != null)) {
				// Tag population and session also come from antenna 1's singulation control; the
				// session is returned as the enum's ordinal.
				if (tagPopulation != null)
					tagPopulation.m_int = reader.Config.Antennas.getSingulationControl(1).getTagPopulation();
				if (session != null)
					session.m_int = reader.Config.Antennas.getSingulationControl(1).getSession().ordinal;
			}
			
			// Region names are CR-joined as in getSupportedRegionNames. regionIndex receives the
			// position whose region code equals the reader's current region and is left unchanged
			// when none matches.
			if ((regionNames != null) || (regionIndex != null)) {
				RegulatoryConfig regulatoryConfig = null;
				
				// The regulatory config is fetched only when the index is requested, and the
				// comparison below runs only in that case.
				if (regionIndex != null)
					regulatoryConfig = reader.Config.getRegulatoryConfig();
				
				if (regionNames != null) {
					regionNames.m_str = "";
				}
				
				SupportedRegions si = reader.ReaderCapabilities.SupportedRegions;
				if ((si != null) && (si.length() > 0)) {
					for (int pos = 0; pos < si.length(); pos++) {
						if (regionNames != null) {
							if (pos > 0)
								regionNames.m_str += "\r";
							String name = si.getRegionInfo(pos).getName();
							regionNames.m_str += name; 
						}
						
						if (regionIndex != null) {
							if (regulatoryConfig.getRegion().equals(si.getRegionInfo(pos).getRegionCode()))
								regionIndex.m_int = pos;
						}
					}
				}
			}
		}
		catch (Exception e) {
			return getErrorMessage(e);
		}
		
		return "";
	}	

	/**
	 * Only the BeepVolume parameter, in any letter case, is readable. The reader's beeper setting
	 * comes back as text 0 to 3, from quiet to high; any other name returns a not-supported
	 * message.
	 */
	public String GetReaderParameter(Context context, String nome, String opType, StringP ret) throws KExternalRfidAPIException {		
		if (reader == null)
			return "Not connected to a reader!";
		
		try {
			if (nome.equalsIgnoreCase("BeepVolume")) {
				//Get beeper volume
				BEEPER_VOLUME beepVolume = reader.Config.getBeeperVolume();
				//Display beeper volume
				if (beepVolume == BEEPER_VOLUME.QUIET_BEEP)
					ret.m_str = "0";
				else if (beepVolume == BEEPER_VOLUME.LOW_BEEP)
					ret.m_str = "1";
				else if (beepVolume == BEEPER_VOLUME.MEDIUM_BEEP)
					ret.m_str = "2";
				else if (beepVolume == BEEPER_VOLUME.HIGH_BEEP)
					ret.m_str = "3";
				else
					throw new Exception("Unknown Beep volume state!");
			}
			else {
				throw new Exception("Getting parameter " + nome + " not supported!");
			}
		}
		catch (Exception e) {
			return getErrorMessage(e);
		}

		return "";
	}
	
	/**
	 * Blocked while an operation runs. Only BeepVolume is writable, taking text 0 to 3 for quiet,
	 * low, medium and high, so "2" selects the medium beep and "5" returns "Invalid Beep volume!".
	 */
	public String SetReaderParameter(Context context, String nome, String valor, String opType) {
		if (inventoryRunning)
			return "Inventory is running!\r\nStop inventory first.";
		if (tagLocatingRunning)
			return "Tag locating is running!\r\nStop tag locating first.";
		
		if (reader == null)
			return "Not connected to a reader!";
		
		try {
			if (nome.equalsIgnoreCase("BeepVolume")) {
				//Set beeper volume
				BEEPER_VOLUME beepVolume;
				int i = CUtil.StringToInt(valor);
				if (i == 0)
					beepVolume = BEEPER_VOLUME.QUIET_BEEP;
				else if (i == 1)
					beepVolume = BEEPER_VOLUME.LOW_BEEP;
				else if (i == 2)
					beepVolume = BEEPER_VOLUME.MEDIUM_BEEP;
				else if (i == 3)
					beepVolume = BEEPER_VOLUME.HIGH_BEEP;
				else 
					throw new Exception("Invalid Beep volume!");
				// Applied at once; unlike applyReaderConfig, this method does not call saveConfig.
				reader.Config.setBeeperVolume(beepVolume);
			}
			else {
				throw new Exception("Setting parameter " + nome + " not supported!");
			}
		}
		catch (Exception e) {
			return getErrorMessage(e);
		}

		return "";
	}
	
	/**
	 * Reports whether the GPI port is enabled and what level it reads: 0 for low, 1 for high, and
	 * -1 for any other state the reader returns.
	 */
	String getGpiState(int GpiPort, BooleanP active, IntP state) {
		//Make sure that the reader is connected
		if (reader == null)
			return "Not connected to a reader!";
		if (!reader.isConnected()) {
			try {
				reader.reconnect();
			}
			catch (Exception e) {
				return "Not connected to a reader!";
			}
		}
		
		try {
			//Get activation state
			active.m_bool = reader.Config.GPI.isPortEnabled(GpiPort);
			
			//Get current state
			GPI_PORT_STATE gpi_state = reader.Config.GPI.getPortState(GpiPort);
			if (gpi_state == GPI_PORT_STATE.GPI_PORT_STATE_LOW)
				state.m_int = 0;
			else if (gpi_state == GPI_PORT_STATE.GPI_PORT_STATE_HIGH)
				state.m_int = 1;
			else
				state.m_int = -1;
		}
		catch (Exception e) {
			return getErrorMessage(e);
		}
		
		//All done
		return "";
	}	
	
	/**
	 * Reads a GPO port as a boolean that is true only when the reader reports TRUE.
	 */
	String getGpoState(int gpoPort, BooleanP state) {
		//Make sure that the reader is connected
		if (reader == null)
			return "Not connected to a reader!";
		if (!reader.isConnected()) {
			try {
				reader.reconnect();
			}
			catch (Exception e) {
				return "Not connected to a reader!";
			}
		}
		
		try {
			//Get current state
			state.m_bool = (reader.Config.GPO.getPortState(gpoPort) == GPO_PORT_STATE.TRUE);
		}
		catch (Exception e) {
			return getErrorMessage(e);
		}
		
		//All done
		return "";
	}	

	/**
	 * Enables or disables a GPI input on the reader; enabling also prepares the event queues that
	 * getGpiEvent reads.
	 */
	String setGpiEnabled(int port, boolean enabled) {
		//Make sure that the reader is connected
		if (reader == null)
			return "Not connected to a reader!";
		if (!reader.isConnected()) {
			try {
				reader.reconnect();
			}
			catch (Exception e) {
				return "Not connected to a reader!";
			}
		}
		
		try {
			// If the reader rejects the change, the method returns here, leaving the queues and
			// the GPI event flag as they were.
			reader.Config.GPI.enablePort(port, enabled);
		}
		catch (Exception e) {
			return getErrorMessage(e);
		}
		
		// The event queues are created only when the first port is enabled; later enables keep
		// them and their pending entries.
		if (enabled && !gpiActive) {
			gpiActive = true;
			gpiEventPorts = new ArrayList();
			gpiEventStates = new ArrayList();
			reader.Events.setGPIEvent(true);
		}
		
		//All done
		return "";
	}	
	
	/**
	 * Drives a GPO output to TRUE or FALSE according to state.
	 */
	String setGpoState(int port, boolean state) {
		//Make sure that the reader is connected
		if (reader == null)
			return "Not connected to a reader!";
		if (!reader.isConnected()) {
			try {
				reader.reconnect();
			}
			catch (Exception e) {
				return "Not connected to a reader!";
			}
		}
		
		try {
			//Set state
			reader.Config.GPO.setPortState(port, state ? GPO_PORT_STATE.TRUE : GPO_PORT_STATE.FALSE);
		}
		catch (Exception e) {
			return getErrorMessage(e);
		}
		
		//All done
		return "";
	}	

	/**
	 * Returns the oldest queued GPI event without removing it. The entry is removed by the
	 * callback that eventStatusNotify attaches to the GPI event, so repeated calls return the same
	 * head entry until that callback runs.
	 */
	String getGpiEvent(IntP port, IntP portState) {
		//Make sure that the reader is connected
		if (reader == null)
			return "Not connected to a reader!";
		if (!reader.isConnected()) {
			try {
				reader.reconnect();
			}
			catch (Exception e) {
				return "Not connected to a reader!";
			}
		}
		
		//Get stored GPI events
		if (gpiEventPorts == null)
			return "No event data available!\r\nCall this method from the GPI Event only"; 
		synchronized (gpiEventPorts) {
			if (gpiEventPorts.isEmpty())
				return "No event data available!\r\nCall this method from the GPI Event only"; 
			// Both queues are appended to and trimmed together under the same lock, so index 0 of
			// each belongs to the same event.
			port.m_int = ((IntP)gpiEventPorts.get(0)).m_int;
			portState.m_int = ((IntP)gpiEventStates.get(0)).m_int;
		}
		
		//All done
		return "";
	}	

	//Methods to get data
	String startInventory(StringP tags, String tagSep, IntP count, boolean useFilter, String filterHexTagPattern, int bitOffset, int bitLength, StringP Rssis, StringP AntennaIds) {
		//Make sure the correct type operation is running
		if (inventoryRunning)
			return "Inventory is running!\r\nStop inventory first.";
		// One-shot inventory: the reader runs until the first read or the wait below ends, and the
		// reported tags are then drained into tags, Rssis and AntennaIds with one entry per
		// distinct tag ID. Output text is appended to what the holders already contain, and count
		// restarts at 0.
		if (tagLocatingRunning)
			return "Tag locating is running!\r\nStop tag locating first.";
		
		//Make sure that the reader is connected
		if (reader == null)
			return "Not connected to a reader!";
		if (!reader.isConnected()) {
			try {
				reader.reconnect();
			}
			catch (Exception e) {
				return "Not connected to a reader!";
			}
		}
		// Clears any leftover reader operation and restores saved singulation and DPO before this
		// run reconfigures them.
		stopOperations();
		
		try {
			//Purge all tags
			reader.Actions.purgeTags();
		}
		catch (Exception e) {
			return getErrorMessage(e);
		}

		// Unique reports are switched on when supported; the Hashtable below still drops repeated
		// IDs.
		try {
			//Start processing
			Hashtable hst = new Hashtable();
			
			//Enable unique tag reports if supported
			if (uniqueTagReportSupported && reader.Config.getUniqueTagReport() == UNIQUE_TAG_REPORT_SETTING.DISABLE)
				reader.Config.setUniqueTagReport(true);
			
			// Old prefilters are removed, so only this call's filter, if any, applies.
			reader.Actions.PreFilters.deleteAll();
			if (useFilter) {
				//Don't use fast operation if a filter is needed
				if ((dpoState != null) && (reader.Config.getDPOState() == DYNAMIC_POWER_OPTIMIZATION.ENABLE))
					reader.Config.setDPOState(DYNAMIC_POWER_OPTIMIZATION.DISABLE);
					
				//Add a filter
				byte[] filterBytes = CUtil.HexToBytes(filterHexTagPattern);
				// The bit count is capped at the pattern's size: the pattern "ABCD" is 2 bytes, so
				// a bitLength of 24 becomes 16.
				int maxBitLen = filterBytes.length * 8;
				if (bitLength > maxBitLen)
					bitLength = maxBitLen;
				// The singulation is rewritten for every antenna below, so antenna 1's current
				// control is saved first and written back after the inventory stops.
				PreFilters.PreFilter filter = reader.Actions.PreFilters.new PreFilter();

				//Save the current singulation control to restore it later
				savedSingulationControl = reader.Config.Antennas.getSingulationControl(1);
				
				//Get the current singulation control
				Antennas.SingulationControl sacls = reader.Config.Antennas.getSingulationControl(1);
				// Singulation is limited to tags in inventoried state B with SL deasserted, and
				// the state-aware prefilter below moves tags matching the pattern to state B, so
				// the matching tags are the ones read.
				sacls.Action.setInventoryState(INVENTORY_STATE.INVENTORY_STATE_B);
				sacls.Action.setSLFlag(SL_FLAG.SL_FLAG_DEASSERTED);
				sacls.Action.setPerformStateAwareSingulationAction(true);
				for (int AntennaID = 1; AntennaID <= reader.Config.Antennas.getLength(); AntennaID++)
					reader.Config.Antennas.setSingulationControl(AntennaID, sacls);
				filter.setFilterAction(FILTER_ACTION.FILTER_ACTION_STATE_AWARE);
				//set the inventory state to B
				filter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_B);
				// The filter targets the inventoried flag of the same session the singulation
				// uses; an unrecognized session falls back to S1.
				if (sacls.getSession() == SESSION.SESSION_S0)
					filter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S0);
				else if (sacls.getSession() == SESSION.SESSION_S1)
					filter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S1);
				else if (sacls.getSession() == SESSION.SESSION_S2)
					filter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S2);
				else if (sacls.getSession() == SESSION.SESSION_S3)
					filter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S3);
				else
					filter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S1);
								
				filter.setMemoryBank(MEMORY_BANK.MEMORY_BANK_EPC);
				// The offset is shifted by 32 bits because the EPC bank holds the CRC and PC words
				// before the EPC itself, so a bitOffset of 0 means the first EPC bit.
				filter.setBitOffset(bitOffset + 32);
				filter.setTagPatternBitCount(bitLength);
				filter.setTagPattern(filterBytes);
				reader.Actions.PreFilters.add(filter);
			}
			else {
				//Set to default
				//If the inventory state flag is not INVENTORY_STATE_A, the reader will not see them again.
				Antennas.SingulationControl sacls = reader.Config.Antennas.getSingulationControl(1);
				// All antennas get state A with SL ignored and no state-aware action, which is a
				// plain unfiltered inventory.
				sacls.Action.setInventoryState(INVENTORY_STATE.INVENTORY_STATE_A);
				sacls.Action.setSLFlag(SL_FLAG.SL_ALL);
				sacls.Action.setPerformStateAwareSingulationAction(false);
				for (int AntennaID = 1; AntennaID <= reader.Config.Antennas.getLength(); AntennaID++)
					reader.Config.Antennas.setSingulationControl(AntennaID, sacls);
			}

			//Signal the event as waiting
			tagEventSignal.set(false);
			
			// Read events then carry no tag data; tags are collected from the reader's queue with
			// getReadTags instead.
			reader.Events.setAttachTagDataWithReadEvent(false);

			//Start inventory operation
			reader.Actions.Inventory.perform();
			
			//Wait up to 3 seconds for a tag to be read
			for (int i=0; i <12; i++) {
				// The loop ends early once eventReadNotify sees a read. Because inventoryRunning
				// is false during this call, that handler only raises tagEventSignal and leaves
				// the tags queued. Each pass sleeps 250 ms, for at most 12 passes.
				if (tagEventSignal.get())
					break;
				CUtil.Sleep(250);
			}
			
			//Wait a moment to allow further tags to be found
			CUtil.Sleep(100);
			
			//Stop inventory
			reader.Actions.Inventory.stop();
			
			// Restores the singulation saved by the filter branch, so a filtered run leaves all
			// antennas as they were.
			if (savedSingulationControl != null) {
				for (int AntennaID = 1; AntennaID <= reader.Config.Antennas.getLength(); AntennaID++)
					reader.Config.Antennas.setSingulationControl(AntennaID, savedSingulationControl);
				savedSingulationControl = null;
			}
			
			//We got all the tags: collect them
			count.m_int = 0;
			// Tags are drained in batches of up to 100 until the reader returns null or an empty
			// array.
			TagData[] tagsReaded = reader.Actions.getReadTags(100);
			while ((tagsReaded != null) && (tagsReaded.length != 0)) {
				for (TagData tag:tagsReaded) {
					String tagID = tag.getTagID();
					// Duplicates are skipped by tag ID: reads A, B, A with tagSep "," give tags
					// "A,B", count 2, and matching two-entry RSSI and antenna lists.
					if (!hst.containsKey(tagID)) {
						hst.put(tagID, true);
						count.m_int++;
						// The separator goes before every entry after the first, which keeps the
						// three lists aligned by position.
						if (count.m_int > 1) {
							tags.m_str += tagSep;
							if (Rssis != null)
								Rssis.m_str += tagSep;
							if (AntennaIds != null)
								AntennaIds.m_str += tagSep;
						}
						tags.m_str += tagID;
						if (Rssis != null)
							Rssis.m_str += CUtil.IntToString(tag.getPeakRSSI());
						if (AntennaIds != null)
							AntennaIds.m_str += CUtil.IntToString(tag.getAntennaID());
					}
				}
				
				tagsReaded = reader.Actions.getReadTags(100);
			}
		}
		catch (Exception e) {
			return getErrorMessage(e);
		}
		
		//All done
		return "";
	}
	
	/**
	 * Read-event callback with three modes chosen by the running flags. During a continuous
	 * inventory or locating run, it drains the read queue and raises a top-form event for each
	 * tag. Otherwise it only sets tagEventSignal, so a waiting synchronous method can stop
	 * polling. The running flag is checked per tag, so a stop takes effect within the current
	 * batch.
	 */
	@Override
	public void eventReadNotify(RfidReadEvents e) {
		CMyFormDlg formRunningEvent;
		TagData[] myTags;
		String tagID;
		int antennaID, rssi;

		//Get the tag
		if (inventoryRunning) {
			//Get active event handler
			formRunningEvent = CDadosCarregados.m_topForm;
			
			//Process all events that have happened
			myTags = reader.Actions.getReadTags(100);
			// A null result gets one retry after 100 ms.
			if (myTags == null) {
				//Wait a moment and try again
				CUtil.Sleep(100);
				myTags = reader.Actions.getReadTags(100);
			}
			while ((myTags != null) && (myTags.length != 0)) {
				// With no top form, each batch is fetched and discarded.
				if (formRunningEvent != null) { 
					//Process the events
					for (TagData tag:myTags) {
						if (!inventoryRunning)
							return;

						//Get the tag id
						if (memoryBankSelect == -1) {
							//Just get the tag id
							tagID = tag.getTagID();
						}
						else if (memoryBankSelect >= 10) {
							//Get the tag id and the selected memory bank
							String bankData = tag.getMemoryBankData();
							// For selectors 10 to 13, the event value is the tag ID followed
							// directly by the bank data, with no separator. Tags whose bank data
							// is missing are skipped in both bank modes.
							if (bankData == null)
								continue;
							tagID = tag.getTagID() + bankData;
						}
						else {
							//Get just the selected memory bank
							tagID = tag.getMemoryBankData();
							if (tagID == null)
								continue;
						}
						// With unique reporting, each value is emitted once per operation. A value
						// is marked seen even when the form is not busy and no event is raised for
						// it.
						if (seenTags != null) { 
							if (seenTags.containsKey(tagID))
								continue;
							else
								seenTags.put(tagID, true);
						}
						
						//Configure parameters
						String[] names = new String[1 + (rssiName.equals("") ? 0 : 1) + (antennaName.equals("") ? 0 : 1)];
						// The three arrays are sized 1 plus one slot per non-empty column name.
						// With both rssiName and antennaName set, they hold eventName, rssiName
						// and antennaName, and cnt ends at 3.
						String[] values = new String[1 + (rssiName.equals("") ? 0 : 1) + (antennaName.equals("") ? 0 : 1)];
						boolean[] isPrimaryKey = new boolean[1 + (rssiName.equals("") ? 0 : 1) + (antennaName.equals("") ? 0 : 1)];
						names[0] = eventName;
						values[0] = tagID;
						isPrimaryKey[0] = true;
						int cnt = 1;
						if (!rssiName.equals("")) {
							//Use the peak rssi
							rssi = tag.getPeakRSSI();
							names[cnt] = rssiName;
							values[cnt] = CUtil.IntToString(rssi);
							isPrimaryKey[cnt] = false;
							cnt++;
						}
						if (!antennaName.equals("")) {
							antennaID = tag.getAntennaID();
							names[cnt] = antennaName;
							values[cnt] = CUtil.IntToString(antennaID);
							isPrimaryKey[cnt] = false;
							cnt++;
						}
						
						// Events are raised only while the form's busy flag is set; otherwise the
						// tag is dropped.
						if (formRunningEvent.busy) {
							//Signal event: put into main thread
							CEventRunner z = new CEventRunner(formRunningEvent.uiHandler, formRunningEvent);
							// Dispatched asynchronously, so this reader callback does not wait for
							// the form's handler.
							z.synchronous = false;
							z.RunEventWithParameters(formRunningEvent.m_pageNumber, -2, "S_(12)", names, values,isPrimaryKey, null);
						}	
					}					
				}				
				
				//Get the next set of events
				myTags = reader.Actions.getReadTags(100);
			}
		}
		else if (tagLocatingRunning) {
			//Get active event handler
			formRunningEvent = CDadosCarregados.m_topForm;
			
			//Process all events that have happened
			myTags = reader.Actions.getReadTags(100);
			if (myTags == null) {
				//Wait a moment and try again
				CUtil.Sleep(100);
				myTags = reader.Actions.getReadTags(100);
			}
			while ((myTags != null) && (myTags.length != 0)) {
				if (formRunningEvent != null) { 
					//Process the events
					for (TagData tag:myTags) {
						if (!tagLocatingRunning)
							return;
						// Locating reads without location data are ignored.
						if (!tag.isContainsLocationInfo())
							continue;
						
						//Get the tag id
						if (memoryBankSelect == -1) {
							//Just get the tag id
							tagID = tag.getTagID();
						}
						else if (memoryBankSelect >= 10) {
							//Get the tag id and the selected memory bank
							String bankData = tag.getMemoryBankData();
							if (bankData == null)
								continue;
							tagID = tag.getTagID() + bankData;
						}
						else {
							//Get just the selected memory bank
							tagID = tag.getMemoryBankData();
							if (tagID == null)
								continue;
						}
						// A null tag ID is sent as an empty string rather than skipped.
						if (tagID == null)
							tagID = "";
						
						//Configure parameters
						String[] names = new String[1 + (rssiName.equals("") ? 0 : 1) + (antennaName.equals("") ? 0 : 1)];
						String[] values = new String[1 + (rssiName.equals("") ? 0 : 1) + (antennaName.equals("") ? 0 : 1)];
						boolean[] isPrimaryKey = new boolean[1 + (rssiName.equals("") ? 0 : 1) + (antennaName.equals("") ? 0 : 1)];
						names[0] = eventName;
						values[0] = tagID;
						isPrimaryKey[0] = true;
						int cnt = 1;
						// In locating mode, the rssi column carries the relative distance from the
						// location info instead of the peak RSSI.
						if (!rssiName.equals("")) {
							//Use the relative distance as the rssi
							rssi = tag.LocationInfo.getRelativeDistance();
							names[cnt] = rssiName;
							values[cnt] = CUtil.IntToString(rssi);
							isPrimaryKey[cnt] = false;
							cnt++;
						}
						if (!antennaName.equals("")) {
							antennaID = tag.getAntennaID();
							names[cnt] = antennaName;
							values[cnt] = CUtil.IntToString(antennaID);
							isPrimaryKey[cnt] = false;
							cnt++;
						}
						
						if (formRunningEvent.busy) {
							//Signal event: put into main thread
							CEventRunner z = new CEventRunner(formRunningEvent.uiHandler, formRunningEvent);
							z.synchronous = false;
							z.RunEventWithParameters(formRunningEvent.m_pageNumber, -2, "S_(12)", names, values,isPrimaryKey, null);
						}	
					}					
				}				
				
				//Get the next set of events
				myTags = reader.Actions.getReadTags(100);
			}
		}
		else {
			//Indicate that the tag was found
			this.tagEventSignal.set(true);
		}
	}

	//Tag event handling
	@Override
	public void eventStatusNotify(RfidStatusEvents e) {
		// Handheld trigger: a press raises one top-form event only when the form's isPrintable
		// flag is set. Any other trigger event raises a different event only when cameraActive is
		// set. Both are dispatched asynchronously.
		if ((e.StatusEventData.getStatusEventType() == STATUS_EVENT_TYPE.HANDHELD_TRIGGER_EVENT) && (CDadosCarregados.m_topForm != null)) {
			if (e.StatusEventData.HandheldTriggerEventData.getHandheldEvent() == HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED) {
				if (CDadosCarregados.m_topForm.isPrintable) {
					CEventRunner z = new CEventRunner(CDadosCarregados.m_topForm.uiHandler, CDadosCarregados.m_topForm);
					z.synchronous = false;
					z.RunEvent(CDadosCarregados.m_topForm.m_pageNumber, -2, "S_(9)");
				}
			}
			else {
				if (CDadosCarregados.m_topForm.cameraActive) {
					CEventRunner z = new CEventRunner(CDadosCarregados.m_topForm.uiHandler, CDadosCarregados.m_topForm);
					z.synchronous = false;
					z.RunEvent(CDadosCarregados.m_topForm.m_pageNumber, -2, "S_(10)");
				}
			}
		}
		// GPI change: the port and level are queued first, then the form event is raised with a
		// callback that removes the head entry of both queues.
		if (e.StatusEventData.getStatusEventType() == STATUS_EVENT_TYPE.GPI_EVENT) {
			// GPI events are ignored entirely unless there is a top form and its isFilterable flag
			// is set.
			if ((CDadosCarregados.m_topForm != null) && (CDadosCarregados.m_topForm.isFilterable)) {
				if (gpiEventPorts != null) {
					synchronized (gpiEventPorts) {
						if (gpiEventPorts != null) {
							gpiEventPorts.add(new IntP(e.StatusEventData.GPIEventData.getGPIPort()));
						}
						if (gpiEventStates != null) {
							// A true GPI state is stored as 1 and false as 0, matching
							// getGpiState's high and low values.
							if (e.StatusEventData.GPIEventData.getGPIEventState())
								gpiEventStates.add(new IntP(1));
							else
								gpiEventStates.add(new IntP(0));
						}
					}
				}
				CEventRunner z = new CEventRunner(CDadosCarregados.m_topForm.uiHandler, CDadosCarregados.m_topForm);
				z.synchronous = false;
				z.RunEventWithCallback(CDadosCarregados.m_topForm.m_pageNumber, -2, "S_(11)", new MyRunnable() {
					@Override
					public void MyRun() {
						if (gpiEventPorts != null) {
							synchronized (gpiEventPorts) {
								if ((gpiEventPorts != null) && (!gpiEventPorts.isEmpty()))
									gpiEventPorts.remove(0);
								if ((gpiEventStates != null) && (!gpiEventStates.isEmpty()))
									gpiEventStates.remove(0);
							}
						}
					}
				});
			}
		}
	}

	/**
	 * Finds the tag in the field by starting an asynchronous one-word TID read with the given
	 * access password, then returns that tag's ID from getTagID rather than the TID data. killTag,
	 * lockTag and writeTagPasswords use it when no tag ID is given. It throws when no tag answered
	 * or the access failed, and callers turn that into text through getErrorMessage.
	 */
	String readTagId(long accessPasswordValue) throws Exception {
		TagAccess.ReadAccessParams ParamsToRead;
		TagData tag;
		
		ParamsToRead = reader.Actions.TagAccess.new ReadAccessParams();
		ParamsToRead.setMemoryBank(MEMORY_BANK.MEMORY_BANK_TID); 
		ParamsToRead.setCount(1);
		ParamsToRead.setOffset(0);
		ParamsToRead.setAccessPassword(accessPasswordValue);  

		//Don't use fast operation
		if ((dpoState != null) && (reader.Config.getDPOState() == DYNAMIC_POWER_OPTIMIZATION.ENABLE))
			reader.Config.setDPOState(DYNAMIC_POWER_OPTIMIZATION.DISABLE);

		//Purge read events
		reader.Actions.purgeTags();

		//Signal the event as waiting
		tagEventSignal.set(false);
		
		//Wait for the tag read
		reader.Actions.TagAccess.readEvent(ParamsToRead, null, null);

		//Wait up to 3 seconds for the tag to be read
		for (int count=0; count <12; count++) {
			// Ends early once eventReadNotify signals a read; otherwise it gives up after 12
			// passes of 250 ms and still checks the queue below.
			if (tagEventSignal.get())
				break;
			CUtil.Sleep(250);
		}

		//Stop the read
		try {
			// The read is stopped whether or not a tag answered, so no access keeps running after
			// return.
			reader.Actions.TagAccess.stopAccess();
		}
		catch (Exception e) {
			//Ignore this error: we might not need to stop
		}
		
		//Get the results
		TagData[] tagData = reader.Actions.getReadTags(1);
		// Only the first queued tag is taken; when several tags answered, the queue order decides
		// which one is used.
		if ((tagData != null) && (tagData.length >0))
			tag = tagData[0];
		else
			tag = null;
		if (tag == null)
			throw new Exception("No tag found!");

		//Verify the results
		if (tag.getOpStatus() != ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)
			throw new Exception("Error reading data from tag!\r\n" + tag.getOpStatus().toString());
		
		return tag.getTagID();
	}
	
	/**
	 * Kills one tag with the given kill password, after refusing to run during an operation and
	 * checking the connection. With an empty tagID, the target is found with readTagId, which also
	 * uses the kill password string as its access password.
	 */
	String killTag(String tagID, String newKillPassword) {
		TagAccess.KillAccessParams KillParams;
		
		//Make sure the correct type operation is running
		if (inventoryRunning)
			return "Inventory is running!\r\nStop inventory first.";
		if (tagLocatingRunning)
			return "Tag locating is running!\r\nStop tag locating first.";
		
		//Make sure that the reader is connected
		if (reader == null)
			return "Not connected to a reader!";
		if (!reader.isConnected()) {
			try {
				reader.reconnect();
			}
			catch (Exception e) {
				return "Not connected to a reader!";
			}
		}

		try {
			//Don't use fast operation
			if ((dpoState != null) && (reader.Config.getDPOState() == DYNAMIC_POWER_OPTIMIZATION.ENABLE))
				reader.Config.setDPOState(DYNAMIC_POWER_OPTIMIZATION.DISABLE);
			
			//Determine target tag ID
			String tagKillID; 
			if (tagID.equals(""))
				tagKillID = readTagId(CUtil.StringToLong(newKillPassword));
			else
				tagKillID = tagID;
			
			//Kill tag using the passWord
			KillParams = reader.Actions.TagAccess.new KillAccessParams(); 
			KillParams.setKillPassword(CUtil.StringToLong(newKillPassword));
			// killWait returns once the reader reports the kill. The read queue is purged
			// afterwards, so the next command starts with an empty queue.
			reader.Actions.TagAccess.killWait(tagKillID, KillParams, null);

			//Purge all tags
			reader.Actions.purgeTags();
		}
		catch (Exception e) {
			return getErrorMessage(e);
		}
			
		//All done
		return "";
	}
	
	/**
	 * Starts continuous locating of one EPC pattern; eventReadNotify then reports each located
	 * read with its relative distance. Only whole-EPC locating that returns the tag ID is
	 * accepted.
	 */
	String startTagLocating(String eventNameIn, boolean useFilter, String filterHexTagPattern, int bitOffset, int bitLength, boolean uniqueTags, String rssiColumnName, String antennaColumnName, int memoryBank, int offset, int charCount) {
		//Make sure that the reader is connected
		if (reader == null)
			return "Not connected to a reader!";
		
		// Any selector outside 0 to 3 and 10 to 13 becomes -1, meaning tag ID only.
		if ((memoryBank != 0) && (memoryBank != 1) && (memoryBank != 2) && (memoryBank != 3) && (memoryBank != 10) && (memoryBank != 11) && (memoryBank != 12) && (memoryBank != 13))
			memoryBank = -1;
		
		//Tag locating only works on the entire EPC
		if (bitOffset != 0)
			return "Tag locating is only supported on entire EPCID";
		// A non-zero bitLength must cover the whole pattern at 4 bits per hex digit, so a 24-digit
		// pattern needs a bitLength of 0 or 96.
		if ((bitLength != 0) && (bitLength != filterHexTagPattern.length() * 4))
			return "Tag locating is only supported on entire EPCID";
		// Any valid memory bank selection is rejected here, so locating always runs with
		// memoryBankSelect at -1.
		if (memoryBank != -1)
			return "Tag locating is only supports returning EPCID";
		
		if (!reader.isConnected()) {
			try {
				reader.reconnect();
			}
			catch (Exception e) {
				return "Not connected to a reader!";
			}
		}
		// stopOperations also clears tagLocatingRunning and seenTags, so the state set below
		// starts fresh.
		stopOperations();
		
		//Set up the memory bank
		memoryBankSelect = memoryBank;
		
		try {
			//Purge all tags
			reader.Actions.purgeTags();
		}
		catch (Exception e) {
			 return getErrorMessage(e);
		}
		
		//Start processing
		this.eventName = eventNameIn;
		this.rssiName = rssiColumnName;
		this.antennaName = antennaColumnName;
		// Locating reports every read, with no duplicate suppression.
		seenTags = null;

		try {	
			reader.Actions.PreFilters.deleteAll();
			
			reader.Events.setAttachTagDataWithReadEvent(false);
			
			// The flag is raised before Perform, so read events that arrive as soon as locating
			// starts are routed to the locating branch of eventReadNotify.
			tagLocatingRunning = true;
			reader.Actions.TagLocationing.Perform(filterHexTagPattern, null, null);
		}
		catch (Exception e) {
			return getErrorMessage(e);
		}
		
		//We are now running
		tagLocatingRunning = true;
		
		//All done
		return "";
	}
	
	/**
	 * Starts a continuous inventory that runs until stopOperations, with eventReadNotify
	 * delivering each tag as a form event. With memoryBank -1 it is a plain inventory. With a bank
	 * selector it runs an access sequence that reads bytesCount bytes at butesOffset from each
	 * tag, as 16-bit words, prefixed by the tag ID for selectors 10 to 13.
	 */
	String startTagAccessInventory(String eventNameIn, boolean useFilter, String filterHexTagPattern, int bitOffset, int bitLength, boolean uniqueTags, String rssiColumnName, String antennaColumnName, int memoryBank, int butesOffset, int bytesCount) {
		//Make sure that the reader is connected
		if (reader == null)
			return "Not connected to a reader!";
		
		// Normalized the same way as in startTagLocating; the result drives both the access
		// sequence and the event formatting.
		if ((memoryBank != 0) && (memoryBank != 1) && (memoryBank != 2) && (memoryBank != 3) && (memoryBank != 10) && (memoryBank != 11) && (memoryBank != 12) && (memoryBank != 13))
			memoryBank = -1;
		
		if (!reader.isConnected()) {
			try {
				reader.reconnect();
			}
			catch (Exception e) {
				return "Not connected to a reader!";
			}
		}
		stopOperations();
		
		//Set up the memory bank
		memoryBankSelect = memoryBank;
		
		try {
			//Purge all tags
			reader.Actions.purgeTags();
		}
		catch (Exception e) {
			return getErrorMessage(e);
		}
		
		//Start processing
		eventName = eventNameIn;
		rssiName = rssiColumnName;
		antennaName = antennaColumnName;
		seenTags = null;
		
		// When supported, the reader's unique reporting is switched on or off to match uniqueTags;
		// seenTags below also suppresses repeats on its own.
		try {
			//Set unique tag reporting as requested
			if (uniqueTagReportSupported) {
				if (uniqueTags) {
					//Set to true uniqueTags
					if (reader.Config.getUniqueTagReport() == UNIQUE_TAG_REPORT_SETTING.DISABLE)
						reader.Config.setUniqueTagReport(true);
				}
				else {
					//Set to false uniqueTags
					if (reader.Config.getUniqueTagReport() == UNIQUE_TAG_REPORT_SETTING.ENABLE)
						reader.Config.setUniqueTagReport(false);
				}
			}
			
			// DPO is turned off when a filter or a bank read is needed; stopOperations later puts
			// the connect-time setting back.
			if (((useFilter) || (memoryBankSelect != -1)) && (dpoState != null) && (reader.Config.getDPOState() == DYNAMIC_POWER_OPTIMIZATION.ENABLE))
				reader.Config.setDPOState(DYNAMIC_POWER_OPTIMIZATION.DISABLE);
			
			reader.Actions.PreFilters.deleteAll();
			if (useFilter) {
				//Don't use fast operation if a filter is needed
				if ((dpoState != null) && (reader.Config.getDPOState() == DYNAMIC_POWER_OPTIMIZATION.ENABLE))
					reader.Config.setDPOState(DYNAMIC_POWER_OPTIMIZATION.DISABLE);
				
				//Add a filter
				byte[] filterBytes = CUtil.HexToBytes(filterHexTagPattern);
				int maxBitLen = filterBytes.length * 8;
				if (bitLength > maxBitLen)
					bitLength = maxBitLen;
				// Filter and singulation setup matches startInventory, but here the saved
				// singulation is restored only by stopOperations, because the inventory keeps
				// running after return.
				PreFilters.PreFilter filter = reader.Actions.PreFilters.new PreFilter();

				//Save the current singulation control to restore it later
				savedSingulationControl = reader.Config.Antennas.getSingulationControl(1);
				
				//Get the current singulation control
				Antennas.SingulationControl sacls = reader.Config.Antennas.getSingulationControl(1);
				sacls.Action.setInventoryState(INVENTORY_STATE.INVENTORY_STATE_B);
				sacls.Action.setSLFlag(SL_FLAG.SL_FLAG_DEASSERTED);
				sacls.Action.setPerformStateAwareSingulationAction(true);
				for (int AntennaID = 1; AntennaID <= reader.Config.Antennas.getLength(); AntennaID++)
					reader.Config.Antennas.setSingulationControl(AntennaID, sacls);
				filter.setFilterAction(FILTER_ACTION.FILTER_ACTION_STATE_AWARE);
				//set the inventory state to B
				filter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_B);
				if (sacls.getSession() == SESSION.SESSION_S0)
					filter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S0);
				else if (sacls.getSession() == SESSION.SESSION_S1)
					filter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S1);
				else if (sacls.getSession() == SESSION.SESSION_S2)
					filter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S2);
				else if (sacls.getSession() == SESSION.SESSION_S3)
					filter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S3);
				else
					filter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S1);
								
				filter.setMemoryBank(MEMORY_BANK.MEMORY_BANK_EPC);
				filter.setBitOffset(bitOffset + 32);
				filter.setTagPatternBitCount(bitLength);
				filter.setTagPattern(filterBytes);
				reader.Actions.PreFilters.add(filter);
			}
			else {
				//Set to default
				//If the inventory state flag is not INVENTORY_STATE_A, the reader will not see them again.
				Antennas.SingulationControl sacls = reader.Config.Antennas.getSingulationControl(1);
				sacls.Action.setInventoryState(INVENTORY_STATE.INVENTORY_STATE_A);
				sacls.Action.setSLFlag(SL_FLAG.SL_ALL);
				sacls.Action.setPerformStateAwareSingulationAction(false);
				for (int AntennaID = 1; AntennaID <= reader.Config.Antennas.getLength(); AntennaID++)
					reader.Config.Antennas.setSingulationControl(AntennaID, sacls);
			}
			 
			// A new table is created on each run when unique tags are requested, so values seen by
			// an earlier operation can be reported again.
			if (uniqueTags)
				seenTags = new Hashtable();
			else
				seenTags = null;
			
			//Start inventory operation
			if (memoryBank == -1) {
				reader.Events.setAttachTagDataWithReadEvent(false);
				inventoryRunning = true;
				reader.Actions.Inventory.perform();
			}
			else {
				// Odd byte counts or offsets are rejected because the read is expressed in 16-bit
				// words. By this point the filter, DPO and singulation changes above have already
				// been applied.
				if (bytesCount % 2 != 0)
					return "Byte count must be multiple of 2!";
				else if (butesOffset % 2 != 0)
					return "Byte offset must be multiple of 2!";
				else {
					reader.Events.setAttachTagDataWithReadEvent(false);
					
					// The reader's operation sequence is cleared, so only this read runs for each
					// tag.
					reader.Actions.TagAccess.OperationSequence.deleteAll();
					// A separate TagAccess and Sequence are created here to construct Operation
					// objects; only readOperation is added to the reader's sequence.
					TagAccess accessAgent = new TagAccess();
					TagAccess.Sequence seq = accessAgent.new Sequence(accessAgent);
			        seq.new Operation();
			        TagAccess.Sequence.Operation readOperation = seq.new Operation();
			        readOperation.setAccessOperationCode(ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ);
			        // Selectors 0 and 10 read the reserved bank, 1 and 11 the EPC bank, 2 and 12
			        // the TID bank, and 3 and 13 user memory.
			        if ((memoryBank == 0) || (memoryBank == 10))
			        	readOperation.ReadAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_RESERVED);
			        else if ((memoryBank == 1) || (memoryBank == 11))
			        	readOperation.ReadAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_EPC);
			        else if ((memoryBank == 2) || (memoryBank == 12))
			        	readOperation.ReadAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_TID);
			        else if ((memoryBank == 3) || (memoryBank == 13))
			        	readOperation.ReadAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_USER);
			        // Access password 0 is used for every tag in the sequence.
			        readOperation.ReadAccessParams.setAccessPassword(0L);
			        // Byte values are halved into words: bytesCount 8 at butesOffset 4 reads 4
			        // words starting at word 2.
			        readOperation.ReadAccessParams.setCount(bytesCount / 2);
			        readOperation.ReadAccessParams.setOffset(butesOffset / 2);
			        
			        reader.Actions.TagAccess.OperationSequence.add(readOperation);
			        
			        // The flag is set before the sequence starts, so the first read events are
			        // routed to the inventory branch of eventReadNotify.
			        inventoryRunning = true;
			        reader.Actions.TagAccess.OperationSequence.performSequence();
				}
			}
		}
		catch (Exception e) {
			return getErrorMessage(e);
		}
		
		//We are now running
		inventoryRunning = true;
				
		//All done
		return "";
	}
	
	/**
	 * Writes hex data to one tag's memory bank at a byte offset and returns once writeWait
	 * completes. With an empty tagNum, it first finds a tag by reading one word at the target
	 * position with the same access password, then writes to the tag that answered.
	 */
	String writeTagData(String tagNum, int bank, int offset, String newHexDataValue, String newAccessPassword) {
		TagAccess.WriteAccessParams WriteAccessParams;
		TagData tag;
		
		//Make sure the correct type operation is running
		if (inventoryRunning)
			return "Inventory is running!\r\nStop inventory first.";
		else if (tagLocatingRunning)
			return "Tag locating is running!\r\nStop tag locating first.";
		
		//Make sure that the reader is connected
		if (reader == null)
			return "Not connected to a reader!";
		if (!reader.isConnected()) {
			try {
				reader.reconnect();
			}
			catch (Exception e) {
				return "Not connected to a reader!";
			}
		}

		// The hex string length must be a multiple of 4 because the write length is counted in
		// 16-bit words of four hex digits each; "ABCD" writes one word.
		if (newHexDataValue.length() % 4 != 0)
			return "Byte count must be multiple of 2!";
		else if (offset % 2 != 0)
			return "Byte offset must be multiple of 2!";

		// Bank 0 is reserved, 1 is EPC, 2 or 10 is TID, and any other value is user memory; the
		// locating read below uses the same mapping.
		WriteAccessParams = reader.Actions.TagAccess.new WriteAccessParams();
		if (bank == 0) {
			//Reserved memory bank
			WriteAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_RESERVED);
		}
		else if (bank == 1) {
			//Epc memory bank
			WriteAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_EPC);
		}
		else if ((bank == 2) || (bank == 10)) {
			//Tid memory bank
			WriteAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_TID);
		}
		else {
			//User memory bank
			WriteAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_USER);
		}
		// Offset and length are in 16-bit words: offset 4 with data "ABCD1234" writes 2 words
		// starting at word 2.
		WriteAccessParams.setOffset(offset / 2);
		WriteAccessParams.setWriteData(CUtil.NormalizeHexData(newHexDataValue));
		WriteAccessParams.setWriteDataLength(newHexDataValue.length() / 4);
		WriteAccessParams.setAccessPassword(CUtil.StringToLong(newAccessPassword));
		WriteAccessParams.setWriteRetries(3);

		try {
			//Don't use fast operation
			if ((dpoState != null) && (reader.Config.getDPOState() == DYNAMIC_POWER_OPTIMIZATION.ENABLE))
				reader.Config.setDPOState(DYNAMIC_POWER_OPTIMIZATION.DISABLE);

			//Purge read events
			reader.Actions.purgeTags();
			
			if (tagNum.equals("")) {
				//Signal the event as waiting
				tagEventSignal.set(false);
				
				//Get a tag to write to
				TagAccess.ReadAccessParams ParamsToRead = reader.Actions.TagAccess.new ReadAccessParams();
				if (bank == 0) {
					//Reserved memory bank
					ParamsToRead.setMemoryBank(MEMORY_BANK.MEMORY_BANK_RESERVED);
				}
				else if (bank == 1) {
					//Epc memory bank
					ParamsToRead.setMemoryBank(MEMORY_BANK.MEMORY_BANK_EPC);
				}
				else if ((bank == 2) || (bank == 10)) {
					//Tid memory bank
					ParamsToRead.setMemoryBank(MEMORY_BANK.MEMORY_BANK_TID);
				}
				else {
					//User memory bank
					ParamsToRead.setMemoryBank(MEMORY_BANK.MEMORY_BANK_USER);
				}
				ParamsToRead.setCount(1);
				ParamsToRead.setOffset(offset / 2);
				ParamsToRead.setAccessPassword(CUtil.StringToLong(newAccessPassword));
				
				//Wait for the tag read
				reader.Actions.TagAccess.readEvent(ParamsToRead, null, null);

				//Wait up to 3 seconds for the tag to be read
				for (int count=0; count <12; count++) {
					if (tagEventSignal.get())
						break;
					CUtil.Sleep(250);
				}

				//Stop the read
				try {
					reader.Actions.TagAccess.stopAccess();
				}
				catch (Exception e) {
					//Ignore this error: we might not need to stop
				}
				
				//If no valid event, just return
				if (!tagEventSignal.get())
					return "Tag not found!";
				
				//Get the results
				TagData[] tagData = reader.Actions.getReadTags(1);
				// A tag event alone is not enough; the queue must also return a tag, or the result
				// is "Tag not found!".
				if ((tagData != null) && (tagData.length >0))
					tag = tagData[0];
				else
					tag = null;
				// The write targets the found tag's ID, and the last writeWait argument is true
				// only for the EPC bank, both here and in the direct-ID branch.
				if (tag == null)
					return "Tag not found!";

				//Write the data to the tag
				reader.Actions.TagAccess.writeWait(tag.getTagID(), WriteAccessParams, null, null, false, bank == 1);
			}
			else
				//Write the data to the tag
				reader.Actions.TagAccess.writeWait(tagNum, WriteAccessParams, null, null, false, bank == 1);
		}
		catch (Exception e) {
			return getErrorMessage(e);
		}
		
		//All done
		return "";
	}
	
	/**
	 * Applies each non-null setting to the reader and then saves the configuration; null
	 * parameters leave that setting alone. RF and singulation values are read from antenna 1,
	 * changed, and written to every antenna, so all antennas end up with antenna 1's other
	 * settings as well.
	 */
	String applyReaderConfig(IntP receiveSensitivityIndex, IntP transmitPowerIndex, IntP frequencyIndex, IntP tagPopulation, IntP session, IntP regionIndex) {
		//Don't allow configuration if running an operation
		if (inventoryRunning)
			return "Inventory is running!\r\nStop inventory first.";
		if (tagLocatingRunning)
			return "Tag locating is running!\r\nStop tag locating first.";
		
		//Make sure that the reader is connected
		if (reader == null)
			return "Not connected to a reader!";
		if (!reader.isConnected()) {
			try {
				reader.reconnect();
			}
			catch (Exception e) {
				return "Not connected to a reader!";
			}
		}
		
		// Settings are written one after another and persisted by saveConfig at the end. An
		// exception midway returns before saveConfig, while the changes already sent stay applied
		// on the reader.
		try {
			//Apply requested configuration
			if ((receiveSensitivityIndex != null) || (transmitPowerIndex != null) || (frequencyIndex != null)) {	
				//Get the configuration of the first antenna
				Antennas.AntennaRfConfig antennaRfConfig = reader.Config.Antennas.getAntennaRfConfig(1);
				
				if (receiveSensitivityIndex != null)
					antennaRfConfig.setReceiveSensitivityIndex(receiveSensitivityIndex.m_int);
				
				if (transmitPowerIndex != null)
					antennaRfConfig.setTransmitPowerIndex(transmitPowerIndex.m_int);
				
				// The edited antenna-1 config is then written to antennas 1 through getLength(),
				// inclusive.
				if (frequencyIndex != null)
					antennaRfConfig.setTransmitFrequencyIndex(frequencyIndex.m_int);

				//Apply it to all antennas
				for (int i = 1; i<= reader.Config.Antennas.getLength(); i++)
					reader.Config.Antennas.setAntennaRfConfig(i, antennaRfConfig);
			}
			
			if ((tagPopulation != null) || (session != null)) {
	            Antennas.SingulationControl objSinguSettings = reader.Config.Antennas.getSingulationControl(1);
	
	            // The population is cast to short, so values above 32767 wrap to negative numbers
	            // before they reach the reader.
	            if (tagPopulation != null)
	                objSinguSettings.setTagPopulation((short)tagPopulation.m_int); 
	
	            // The session number is converted by SESSION.GetSession; getRfConfig reports the
	            // session as the enum ordinal.
	            if (session != null)
	            	objSinguSettings.setSession(SESSION.GetSession(session.m_int));
	
	            for (int i = 1; i<= reader.Config.Antennas.getLength(); i++)
					reader.Config.Antennas.setSingulationControl(i, objSinguSettings);
			}
			
			// Unlike the connect path, this starts from the reader's current regulatory config and
			// replaces its region, hopping and channels.
			if (regionIndex != null) {
				RegulatoryConfig regulatoryConfig = reader.Config.getRegulatoryConfig();

				// Only the upper bound is checked; the index is a position in the reader's
				// supported-region list.
				if (regionIndex.m_int >= reader.ReaderCapabilities.SupportedRegions.length())
					throw new Exception("Region index out of range!");
				RegionInfo regionInfo = reader.ReaderCapabilities.SupportedRegions.getRegionInfo(regionIndex.m_int);
				if (reader.Config != null)
					//Get details on the selected regulatory region
					regionInfo = reader.Config.getRegionInfo(regionInfo);
				//Populate the region to configuration
				regulatoryConfig.setRegion(regionInfo.getRegionCode());
				//Turn on hopping if the region supports it
				if (regionInfo.isHoppingConfigurable())
					regulatoryConfig.setIsHoppingOn(true);
				//Enable the supported channels of the region
				String[] supportedChannelIndex = regionInfo.getSupportedChannels();
				if (supportedChannelIndex != null)
					regulatoryConfig.setEnabledChannels(supportedChannelIndex);
					
				//Set the populated regulatory configuration to the reader
				reader.Config.setRegulatoryConfig(regulatoryConfig);
			}
			
			//Save the changes
			reader.Config.saveConfig();
		}
		catch (Exception e) {
			return getErrorMessage(e);
		}
		
		//All done
		return "";
	}
	
	/**
	 * Sets the lock privilege on one memory area of a tag, using its access password; with an
	 * empty tagNum, the tag is found with readTagId first.
	 */
	String lockTag(String tagNum, String curPasswordValue, int bankType, int lockType, int privilegeType) {
		TagAccess.LockAccessParams LockParams;
		LOCK_DATA_FIELD dataField;
		LOCK_PRIVILEGE lockPrivilege;
		
		//Make sure the correct type operation is running
		if (inventoryRunning)
			return "Inventory is running!\r\nStop inventory first.";
		if (tagLocatingRunning)
			return "Tag locating is running!\r\nStop tag locating first.";

		
		//Make sure that the reader is connected
		if (reader == null)
			return "Not connected to a reader!";
		if (!reader.isConnected()) {
			try {
				reader.reconnect();
			}
			catch (Exception e) {
				return "Not connected to a reader!";
			}
		}
		
		try {
			//Don't use fast operation
			if ((dpoState != null) && (reader.Config.getDPOState() == DYNAMIC_POWER_OPTIMIZATION.ENABLE))
				reader.Config.setDPOState(DYNAMIC_POWER_OPTIMIZATION.DISABLE);
			
			//Determine target tag ID
			String tagLockID;
			if (tagNum.equals(""))
				tagLockID = readTagId(CUtil.StringToLong(curPasswordValue));
			else
				tagLockID = tagNum;

			//Lock tag using the passWord
			LockParams = reader.Actions.TagAccess.new LockAccessParams(); 
			// bankType selects the area: -2 the access password, -1 the kill password, 1 EPC, 2
			// TID, 3 user memory. A value of 0 or anything else returns the cannot-be-locked
			// message before any lock is sent.
			LockParams.setAccessPassword(CUtil.StringToLong(curPasswordValue));
			
			//set the select part for lock operation
			if (bankType == -2)
				dataField = LOCK_DATA_FIELD.LOCK_ACCESS_PASSWORD; 
			else if (bankType == -1)
				dataField = LOCK_DATA_FIELD.LOCK_KILL_PASSWORD;
			else if (bankType == 1)
				dataField = LOCK_DATA_FIELD.LOCK_EPC_MEMORY;
			else if (bankType == 2)
				dataField = LOCK_DATA_FIELD.LOCK_TID_MEMORY;
			else if (bankType == 3)
				dataField = LOCK_DATA_FIELD.LOCK_USER_MEMORY;
			else
			{
				//That's not a lockable memory bank
				return "Specifyed memory bank can't be locked or is invalid!";
			}
			
			// lockType 1 with privilegeType 1 or 2 gives unlock or permanent unlock. lockType 2
			// gives a read/write lock or a permanent lock. Any other combination, for example
			// lockType 2 with privilegeType 3, keeps LOCK_PRIVILEGE_NONE.
			lockPrivilege = LOCK_PRIVILEGE.LOCK_PRIVILEGE_NONE;
			if (lockType == 1) {
				//lockType == Unlock
				if (privilegeType == 1)
					lockPrivilege = LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK;
				else if (privilegeType == 2)
					lockPrivilege = LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK;
			}
			else if (lockType == 2) {
				//lockType == Lock
				if (privilegeType == 1)
					lockPrivilege = LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE;
				else if (privilegeType == 2)
					lockPrivilege = LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK;
			}
			// LockParams carries the privilege for this single field only, so each call changes
			// one area.
			LockParams.setLockPrivilege(dataField, lockPrivilege); 

			reader.Actions.TagAccess.lockWait(tagLockID, LockParams, null);

			//Purge all tags
			reader.Actions.purgeTags();
		}
		catch (Exception e) {
			return getErrorMessage(e);
		}
			
		//All done
		return "";
	}
	
	/**
	 * Writes a new access password, a new kill password, or both into the reserved bank of one
	 * tag; an empty string skips that password. When tagID is empty, the tag is found with
	 * readTagId.
	 */
	String writeTagPasswords(String tagID, String existingAccessPassword, String newAccessPassword, String newKillPassword) {
		String targetID;
				
		//Make sure the correct type operation is running
		if (inventoryRunning)
			return "Inventory is running!\r\nStop inventory first.";
		if (tagLocatingRunning)
			return "Tag locating is running!\r\nStop tag locating first.";

		
		//Make sure that the reader is connected
		if (reader == null)
			return "Not connected to a reader!";
		if (!reader.isConnected()) {
			try {
				reader.reconnect();
			}
			catch (Exception e) {
				return "Not connected to a reader!";
			}
		}
		
		try {
			//Don't use fast operation
			if ((dpoState != null) && (reader.Config.getDPOState() == DYNAMIC_POWER_OPTIMIZATION.ENABLE))
				reader.Config.setDPOState(DYNAMIC_POWER_OPTIMIZATION.DISABLE);
			
			//Detect tag if no id was supplied
			if (tagID.equals(""))
				targetID = readTagId(CUtil.StringToLong(existingAccessPassword));
			else
				targetID = tagID;

			//Purge all tags
			reader.Actions.purgeTags();

			//Write new access password
			if (!newAccessPassword.equals("")) {
				TagAccess.WriteAccessParams WriteAccessParams = reader.Actions.TagAccess.new WriteAccessParams();
				// Under the EPC Gen2 memory layout, the access password occupies reserved-bank
				// words 2 and 3 and the kill password words 0 and 1, each 2 words or 32 bits long.
				WriteAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_RESERVED); 
				// passwordToHex keeps the low 32 bits of the parsed number as four bytes of hex.
				String accessPassword_str = passwordToHex(CUtil.StringToLong(newAccessPassword)); 
				WriteAccessParams.setWriteDataLength(2);
				WriteAccessParams.setOffset(2);
				WriteAccessParams.setWriteData(accessPassword_str); 
				WriteAccessParams.setAccessPassword(CUtil.StringToLong(existingAccessPassword));
				
				reader.Actions.TagAccess.writeWait(targetID, WriteAccessParams, null, null);
			}

			//Write new kill password
			if (!newKillPassword.equals("")) {
				TagAccess.WriteAccessParams WriteAccessParams = reader.Actions.TagAccess.new WriteAccessParams();
				WriteAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_RESERVED); 
				String killPassword_str = passwordToHex(CUtil.StringToLong(newKillPassword)); 
				WriteAccessParams.setWriteDataLength(2);
				WriteAccessParams.setOffset(0);
				WriteAccessParams.setWriteData(killPassword_str); 
				// If the access password was just changed, the kill-password write has to
				// authenticate with the new one; otherwise the existing password is used.
				WriteAccessParams.setAccessPassword(CUtil.StringToLong(newAccessPassword.equals("") ? existingAccessPassword : newAccessPassword));
				reader.Actions.TagAccess.writeWait(targetID, WriteAccessParams, null, null);
			}
		}
		catch (Exception e) {
			return getErrorMessage(e);
		}
			
		//All done
		return "";
	}
	
	/**
	 * Reads byteCount bytes at byteOffset from a memory bank and returns them in ret as hex text
	 * formatted by CUtil.FormatHexData. With a tag ID, it runs a blocking readWait on that tag.
	 * With an empty ID, it starts a read and takes the first tag that answered during the wait.
	 */
	String readTagData(String tagID, int memoryBankID, int byteOffset, int byteCount, StringP ret, String accessPassword) {
		TagData tag;
		
		//Make sure the correct type operation is running
		if (inventoryRunning)
			return "Inventory is running!\r\nStop inventory first.";
		if (tagLocatingRunning)
			return "Tag locating is running!\r\nStop tag locating first.";
		
		//Make sure that the reader is connected
		if (reader == null)
			return "Not connected to a reader!";
		if (!reader.isConnected()) {
			try {
				reader.reconnect();
			}
			catch (Exception e) {
				return "Not connected to a reader!";
			}
		}

		// Reads are made in 16-bit words, so both values must be even: byteCount 6 at byteOffset 2
		// reads 3 words from word 1.
		if (byteCount % 2 != 0)
			return "Byte count must be multiple of 2!";
		else if (byteOffset % 2 != 0)
			return "Byte offset must be multiple of 2!";

		TagAccess.ReadAccessParams ParamsToRead = reader.Actions.TagAccess.new ReadAccessParams();
		// Same bank mapping as writeTagData: 0 reserved, 1 EPC, 2 or 10 TID, anything else user
		// memory.
		if (memoryBankID == 0) {
			//Reserved memory bank
			ParamsToRead.setMemoryBank(MEMORY_BANK.MEMORY_BANK_RESERVED);
		}
		else if (memoryBankID == 1) {
			//Epc memory bank
			ParamsToRead.setMemoryBank(MEMORY_BANK.MEMORY_BANK_EPC);
		}
		else if ((memoryBankID == 2) || (memoryBankID == 10)) {
			//Tid memory bank
			ParamsToRead.setMemoryBank(MEMORY_BANK.MEMORY_BANK_TID);
		}
		else {
			//User memory bank
			ParamsToRead.setMemoryBank(MEMORY_BANK.MEMORY_BANK_USER);
		}
		ParamsToRead.setCount(byteCount / 2);
		ParamsToRead.setOffset(byteOffset / 2);
		ParamsToRead.setAccessPassword(CUtil.StringToLong(accessPassword));

		try {
			//Don't use fast operation
			if ((dpoState != null) && (reader.Config.getDPOState() == DYNAMIC_POWER_OPTIMIZATION.ENABLE))
				reader.Config.setDPOState(DYNAMIC_POWER_OPTIMIZATION.DISABLE);
			
			//Purge read events
			reader.Actions.purgeTags();

			// Unlike writeTagData, this empty-ID path does not require tagEventSignal; it checks
			// the queue even after the full wait.
			if (tagID.equals("")) {
				//Signal the event as waiting
				tagEventSignal.set(false);
				
				//Wait for the tag read
				reader.Actions.TagAccess.readEvent(ParamsToRead, null, null);

				//Wait up to 3 seconds for the tag to be read
				for (int count=0; count <12; count++) {
					if (tagEventSignal.get())
						break;
					CUtil.Sleep(250);
				}

				//Stop the read
				try {
					reader.Actions.TagAccess.stopAccess();
				}
				catch (Exception e) {
					//Ignore this error: we might not need to stop
				}
				
				//Get the results
				TagData[] tagData = reader.Actions.getReadTags(1);
				if ((tagData != null) && (tagData.length >0))
					tag = tagData[0];
				else
					tag = null;
				if (tag == null)
					return "Tag not found!";
			}
			else
				//Read the data from the tag
				tag = reader.Actions.TagAccess.readWait(tagID, ParamsToRead, null);
		
			//Verify the results
			if (tag == null)
				return "Tag not found!";
			// A tag that answered but failed the access returns its operation status text, and a
			// successful access without bank data is also treated as an error.
			if (tag.getOpStatus() != ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)
				return "Error reading data from tag!\r\n" + tag.getOpStatus().toString();
			if (tag.getMemoryBankData() == null)
				return "Error reading data from tag!";

			//Return the requested data
			ret.m_str = CUtil.FormatHexData(tag.getMemoryBankData(), false);
		}
			
		catch (Exception e) {
			return getErrorMessage(e);
		}
		
		//All done
		return "";
	}	

	/**
	 * Converts a password number into hex from its low 32 bits: the long is laid out big-endian in
	 * 8 bytes and bytes 4 to 7 are kept. For 305419896 (0x12345678), those bytes are 12 34 56 78;
	 * any bits above 32 are dropped.
	 */
	String passwordToHex(long passwordNumber) {
		byte[] bytes = ByteBuffer.allocate(Long.SIZE / Byte.SIZE).putLong(passwordNumber).array();
		byte[] data = new byte[4];
		data[0] = bytes[4];
		data[1] = bytes[5];
		data[2] = bytes[6];
		data[3] = bytes[7];
		return CUtil.BytesToHex(data, "");
	}
	
	/**
	 * Stops whatever continuous or leftover operation may be running and restores the reader state
	 * the start methods changed: saved singulation, attached tag data and the connect-time DPO
	 * setting. Every start method and disconnectReader call it. It clears the running flags and
	 * seenTags but leaves memoryBankSelect as it was.
	 */
	String stopOperations() {
		//Make sure that the reader is connected
		if (reader == null)
			return "Not connected to a reader!";
		if (!reader.isConnected()) {
			try {
				reader.reconnect();
			}
			catch (Exception e) {
				return "Not connected to a reader!";
			}
		}
		
		//Stop any operations
		try {
			// memoryBankSelect tells which kind of operation last ran. For -1, the inventory is
			// stopped and any access sequence is stopped while ignoring failures; for a bank
			// selector, the access sequence is stopped and cleared, and a failure goes to the
			// catch.
			if (memoryBankSelect == -1) {
				reader.Actions.Inventory.stop();
				try {
					reader.Actions.TagAccess.OperationSequence.stopSequence();
					reader.Actions.TagAccess.OperationSequence.deleteAll();
				} catch (Exception e) {}
			}
			else {
				reader.Actions.TagAccess.OperationSequence.stopSequence();
				reader.Actions.TagAccess.OperationSequence.deleteAll();
			}

			// A filtered start leaves its saved singulation here, and it is written back to every
			// antenna once.
			if (savedSingulationControl != null) {
				for (int AntennaID = 1; AntennaID <= reader.Config.Antennas.getLength(); AntennaID++)
					reader.Config.Antennas.setSingulationControl(AntennaID, savedSingulationControl);
				savedSingulationControl = null;
			}
			
			reader.Events.setAttachTagDataWithReadEvent(false);
		}
		catch (Exception e) {
			// On failure, DPO is still restored, and the error is returned only if an inventory
			// was flagged as running; otherwise the remaining stop steps below still run.
			try {
				if (dpoState != null)
				{
					DYNAMIC_POWER_OPTIMIZATION baseDpo = reader.Config.getDPOState();
					if (baseDpo != dpoState)
						reader.Config.setDPOState(dpoState);
				}
			} catch (Exception e1) {}
			if (inventoryRunning)
				return getErrorMessage(e);
		}
		
		//Stop any operations
		try {
			reader.Actions.Inventory.stop();
		}
		catch (Exception e) {
			//Ignore: the command can fail if the inventory isn't running
		}
		try {
			reader.Actions.TagLocationing.Stop();
		}
		catch (Exception e) {
			// A locating stop failure is reported only when locating was flagged as running.
			if (tagLocatingRunning)
				return getErrorMessage(e);
		}
		try {
			// DPO is reset to the value read at connect whenever it differs, undoing the
			// switch-off done by the access and filtered methods.
			if (dpoState != null)
			{
				DYNAMIC_POWER_OPTIMIZATION baseDpo = reader.Config.getDPOState();
				if (baseDpo != dpoState)
					reader.Config.setDPOState(dpoState);
			}
		} catch (Exception e1) {}
		try {
			//Purge all tags
			reader.Actions.purgeTags();
		}
		catch (Exception e) {
			//Ignore any errors
		}

		//We are no longer running
		inventoryRunning = false;
		// These flags clear only when no earlier step returned an error, so an error return leaves
		// them set.
		tagLocatingRunning = false;
		seenTags = null;
		
		//Return the result
		return "";
	}
	
	//Barcode reader commands
	public int Barcode_Connect(Context context, Handler h) {
		// Any previous scanner session is released first. A connected RFID reader is required,
		// because its host name is later used to pick the matching scanner. Returns -908 for a
		// missing reader or a failed SDK setup, and -910 when no scanner matches.
		if (m_barcodeHandler != null)
			Barcode_Disconnect(h);
		if (reader == null) {
			m_barcodeLastError = "Not connected to a RFID reader!";
			return -908;
		}
		// m_barcodeLastError is cleared, so a non-empty value after the UI-thread setup below
		// means that setup failed.
		m_barcodeLastError = "";
		
		//Set up the scanner SDK on the UI thread
		CUtil.RunInUIThread(true, h, new MyRunnable() {
			@Override
			public void MyRun() {
				try {
					//Setup the API
					m_barcodeHandler = new SDKHandler(context);
					m_barcodeHandler.dcssdkSetDelegate(CMotorola_RFID_Interface.this);
					
					//Subscribe to barcode events
					int notifications_mask = 0;
					// Only barcode events are subscribed, so dcssdkEventBarcode is the delegate
					// method that receives data.
					notifications_mask |= (DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_BARCODE.value);
					m_barcodeHandler.dcssdkSubsribeForEvents(notifications_mask);

					//Start notifying the SDK about scanner attach or detach events
					m_barcodeHandler.dcssdkEnableAvailableScannersDetection(true);
					
					//Start listening to scanner events
					m_barcodeHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_BT_NORMAL);
					// The four operational modes are set one after another on the same handler.
					m_barcodeHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_SNAPI);
					m_barcodeHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_BT_LE);
					m_barcodeHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_USB_CDC);
			} catch (Exception ex) {
					// On setup failure, the handler is unsubscribed and detached while ignoring
					// errors, then dropped so Barcode_IsConnected reports false.
					m_barcodeLastError = CUtil.ExceptionMessage(ex);
					try {
						m_barcodeHandler.dcssdkSubsribeForEvents(0);
						m_barcodeHandler.dcssdkSetDelegate(null);
					}
					catch (Exception e2) {
					}
					m_barcodeHandler = null;
				}
			}
		});
		if (m_barcodeLastError.length() > 0)
			return -908;

		//Collect both the active and the available scanners
		ArrayList<DCSScannerInfo> scannerInfoList = new ArrayList<>();
		// Active and available scanners are collected into one list, with the active ones first.
		m_barcodeHandler.dcssdkGetActiveScannersList(scannerInfoList);
		m_barcodeHandler.dcssdkGetAvailableScannersList(scannerInfoList);
		m_barcodeScannerID = -1;
		for (DCSScannerInfo scannerInfo:scannerInfoList) {
			String name = scannerInfo.getScannerName();
			if (name == null)
				continue;
			// A scanner is chosen only when its name equals the RFID reader's host name, ignoring
			// case. The first one whose session opens wins, so m_barcodeScannerID stays -1 if none
			// does.
			String matchTo = reader.getHostName();
			if (matchTo == null)
				continue;
			if (!(name.equalsIgnoreCase(matchTo)))
				continue;
			if (m_barcodeHandler.dcssdkEstablishCommunicationSession(scannerInfo.getScannerID()) == DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS) {
				m_barcodeScannerID = scannerInfo.getScannerID();
				break;
			}
		}
		
		// Without a matched session, the handler is released again before -910 is returned.
		if (m_barcodeScannerID < 0) {
			Barcode_Disconnect(h);
			m_barcodeLastError = "No barcode scanner device found with the RFID reader.";
			return -910;
		}

		//Found it: all done
		return 0;
	}

	/**
	 * Reports only that an SDK handler exists, not that a scanner session is open.
	 */
	public boolean Barcode_IsConnected() {
		return (m_barcodeHandler != null);
	}

	/**
	 * Releases the scanner SDK handler. Returns 0 when there was none or the release worked, and
	 * -911 when an SDK call threw; the runnable drops the handler reference in both outcomes.
	 */
	public int Barcode_Disconnect(Handler h) {
		m_barcodeLastError = "";

		if (m_barcodeHandler == null)
			return 0;
		
		// Without a UI handler, no SDK calls are made: only the reference is dropped, leaving any
		// session and delegate registration as they were.
		if (h == null) {
			m_barcodeHandler = null;
			return 0;
		}
		
		//Release the scanner SDK on the UI thread
		CUtil.RunInUIThread(true, h, new MyRunnable() {
			@Override
			public void MyRun() {
				try {
					m_barcodeHandler.dcssdkSubsribeForEvents(0);
					m_barcodeHandler.dcssdkSetDelegate(null);
					// The session is terminated only if Barcode_Connect recorded a scanner ID.
					if (m_barcodeScannerID >= 0) {
						m_barcodeHandler.dcssdkTerminateCommunicationSession(m_barcodeScannerID);
						m_barcodeScannerID = -1;
					}
					m_barcodeHandler = null;
				}
				catch (Exception e1) {
					m_barcodeLastError = CUtil.ExceptionMessage(e1);
					m_barcodeHandler = null;
				}
			}
		});
		if (m_barcodeLastError.length() > 0)
			return -911;
		else
			return 0;
	}

	/**
	 * Switches the reader's trigger between barcode and RFID mode, then enables or disables
	 * scanning on the connected scanner. Returns -912 without a handler, and -915 on any failure,
	 * with the text in m_barcodeLastError.
	 */
	public int Barcode_SetEnabled(boolean enabled) {
		if (m_barcodeHandler == null) {
			m_barcodeLastError = "Not connected to scanner!";
			return -912;
		}

		try {
			// The trigger mode changes before the scanner command is sent, so a failed command can
			// leave the trigger already switched.
			if (enabled)
				reader.Config.setTriggerMode(ENUM_TRIGGER_MODE.BARCODE_MODE, true);
			else
				reader.Config.setTriggerMode(ENUM_TRIGGER_MODE.RFID_MODE, true);
			
			StringBuilder outXML = new StringBuilder();
			StringBuilder inXML = new StringBuilder();
			// The command's input XML carries only the scanner ID; ID 3 gives
			// <inArgs><scannerID>3</scannerID></inArgs>. The output buffer is not read.
			inXML.append("<inArgs>");
			inXML.append("<scannerID>").append(CUtil.IntToString(m_barcodeScannerID)).append("</scannerID>");
			inXML.append("</inArgs>");
			DCSSDKDefs.DCSSDK_COMMAND_OPCODE op = enabled ? DCSSDKDefs.DCSSDK_COMMAND_OPCODE.DCSSDK_DEVICE_SCAN_ENABLE : DCSSDKDefs.DCSSDK_COMMAND_OPCODE.DCSSDK_DEVICE_SCAN_DISABLE; 
			DCSSDKDefs.DCSSDK_RESULT result = m_barcodeHandler.dcssdkExecuteCommandOpCodeInXMLForScanner(op, inXML.toString(), outXML, m_barcodeScannerID);
			// Any result other than success is turned into an exception, so it is reported through
			// the catch.
			if (result != DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS)
				throw new Exception("Unable to execute command!\r\n" + result.toString());
		}
		catch (Exception e) {
			m_barcodeLastError = CUtil.ExceptionMessage(e);
			return -915;
		}

		//All done
		return 0;
	}

	/**
	 * The remaining delegate callbacks have empty bodies; Barcode_Connect subscribes only to
	 * barcode events.
	 */
	@Override
	public void dcssdkEventScannerAppeared(DCSScannerInfo dcsScannerInfo) {
	}

	@Override
	public void dcssdkEventScannerDisappeared(int i) {	
	}

	@Override
	public void dcssdkEventCommunicationSessionEstablished(DCSScannerInfo dcsScannerInfo) {
	}

	@Override
	public void dcssdkEventCommunicationSessionTerminated(int i) {
	}

	@Override
	public void dcssdkEventBarcode(byte[] barcodeData, int barcodeType, int fromScannerID) {
		// Scans are forwarded only while a scan target is set. The raw bytes go through
		// CUtil.BytesToString and the type through mapScannerSource, so type 1 arrives at the form
		// as "13".
		if (m_barcodeScanTargetData.length() > 0) {
			String strData = CUtil.BytesToString(barcodeData);
			CDadosCarregados.m_topForm.SetScannedData(m_barcodeScanTargetData, strData, m_barcodeScanTargetType, CUtil.IntToString(mapScannerSource(barcodeType)), false, "", "");
		}
	}

	@Override
	public void dcssdkEventImage(byte[] imageData, int fromScannerID) {
	}

	@Override
	public void dcssdkEventVideo(byte[] videoData, int fromScannerID) {
	}

	@Override
	public void dcssdkEventBinaryData(byte[] binaryData, int fromScannerID) {
	}

	@Override
	public void dcssdkEventFirmwareUpdate(FirmwareUpdateEvent firmwareUpdateEvent) {
	}

	@Override
	public void dcssdkEventAuxScannerAppeared(DCSScannerInfo dcsScannerInfo, DCSScannerInfo dcsScannerInfo1) {
	}
	
}
