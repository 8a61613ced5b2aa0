/*
 * An Android bound service that drives one RFID reader over either Bluetooth LE or USB, choosing
 * the transport on each call from Common.isUsbDevice(). Clients bind to get MyBinder, whose
 * methods forward to the private methods below; those route to mComm_Bluetooth or
 * usbCommunication. Connect, disconnect, USB attach and detach, and trigger events arrive as
 * broadcasts at mBroadcastReceiver, which updates the connection flags, notifies every
 * EventListener while holding the set's lock, and feeds ConnectionDaemon for Bluetooth
 * auto-reconnect. Reader creation runs on a worker thread that builds a Reader, installs it into
 * mReader by reflection, then reads region and channel flags from flash after a delay and applies
 * a hop table. Tag reads set a beep request that a polling thread turns into timed on and off
 * messages for a HandlerThread.
 */
package com.honeywell.rfidservice;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miderix.api.cls.BlueTooth4_C;
import com.miderix.api.cls.Comm_Bluetooth;
import com.honeywell.rfidservice.rfid.FreqHopTable;
import com.honeywell.rfidservice.rfid.ReadTagListener;
import com.honeywell.rfidservice.rfid.Region;
import com.honeywell.rfidservice.rfid.RfidReader;
import com.honeywell.rfidservice.rfid.RfidReaderException;
import com.honeywell.rfidservice.rfid.SilionBleReader;
import com.honeywell.rfidservice.rfid.TagBeeperListener;
import com.honeywell.rfidservice.rfid.TagLocateBeeper;
import com.honeywell.rfidservice.utils.FotaUtil;
import com.honeywell.rfidservice.utils.Log;
import com.honeywell.rfidservice.utils.SharedPreferencesManager;
import com.norrilin.ParamNames;
import com.norrilin.Reader;
import com.norrilin.ReaderException;
import com.norrilin.ReaderType;
import com.peltanex.UnsupportedFirmwareException;
import com.peltanex.UsbCommunication;
import com.peltanex.UsbFirmwareException;
import com.peltanex.UsbFirmwareUpdateListener;
import com.peltanex.UsbPort;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

/**
 * The RFID standard service to externally provide RFID-related operations and information.
 */
public class RfidService extends Service {
	/**
	 * The {@link android.os.Binder} allows you access and control the RFID service.
	 */
	public class MyBinder extends Binder
	{
		/**
		 * Add an {@link EventListener}, this will bind an {@link EventListener} to the RFID service.
		 * @param listener A {@link EventListener} to be added to this service which will be notified when connection status changes and related callback happens.
		 */
		public void addEventListener(EventListener listener)
		{
			// Every access to the listener set locks on the set itself, so adding a listener while
			// the receiver is iterating blocks instead of throwing
			// ConcurrentModificationException. Adding the same listener twice has no effect
			// because the set is a HashSet.
			synchronized (mEventListenerSet)
			{
				mEventListenerSet.add(listener);
			}
		}

		/**
		 * Remove an {@link EventListener}.
		 * @param listener A {@link EventListener} to be removed from this service.
		 */
		public void removeEventListener(EventListener listener)
		{
			synchronized (mEventListenerSet)
			{
				mEventListenerSet.remove(listener);
			}
		}

		/**
		 * This only validates the file and reports a code; the signature is checked before the
		 * file format, and no update is started here.
		 */
		public BTFirmwareErrorCode checkUpdateBTFirmware(Uri Uri){
			return RfidService.this.checkUpdateBTFirmware(Uri);
		}

		/**
		 * Connect to a Bluetooth device by its MAC address.
		 *<p>
		 * For a USB device no connection is made and {@code true} is returned.
		 *</p>
		 * @param object The MAC address (String type).
		 * @return {@code true} if connect successful, {@code false} otherwise.
		 */
		public boolean connect(Object object) {
			return RfidService.this.connect(object);
		}

		/**
		 * Create a RFID reader.
		 * After create a reader by this method, you can get it by a {@link EventListener}, and use it to do RFID actions like inventory or read/write a tag.
		 */
		public void createReader() {
			// Passing true releases the current RfidReader and replaces it with a new instance, so
			// a reader handed out by an earlier onReaderCreated callback is no longer the one in
			// use.
			RfidService.this.createReader(true);
		}

		/**
		 * Disconnect the device.<br>
		 * For a Bluetooth device the connection daemon is stopped as well.
		 */
		public boolean disconnect() {
			return RfidService.this.disconnect();
		}

		/**
		 * Get matched {@link UsbPort} object.<br>
		 * @return The {@link UsbPort} object.
		 */
		public UsbPort findUsbDevice() {
			return RfidService.this.findUsbDevice();
		}

		/**
		 * FOTA update USB Module.<br>
		 * @param path The URI of the firmware file.
		 * @param l The listener notified of the failed reason.
		 */
		public boolean firmwareUpdateForUsb(Uri path, UsbFirmwareUpdateListener l) {
			return RfidService.this.firmwareUpdateForUsb(path, l);
		}

		/**
		 * Get the Bluetooth module app version.
		 * @return The app version string of Bluetooth module.
		 */
		public String getBLEModuleAppVersion() {
			return RfidService.this.getBLEModuleAppVersion();
		}

		/**
		 * Get the Bluetooth module hardware version.
		 * @return The hardware version string of Bluetooth module.
		 */
		public String getBLEModuleHwVersion() {
			return RfidService.this.getBLEModuleHwVersion();
		}

		/**
		 * Get the Bluetooth module software version.
		 * @return The software version string of Bluetooth module.
		 */
		public String getBLEModuleSwVersion() {
			return RfidService.this.getBLEModuleSwVersion();
		}

		/**
		 * For Bluetooth the module's string is parsed, and a value that cannot be parsed comes
		 * back as 0.
		 */
		public int getBatteryChargeCycle() {

			return RfidService.this.getBatteryChargeCycle();
		}

		/**
		 * Get the remaining battery charge.
		 * @return The value of remaining battery charge as a string.
		 */
		public String getBatteryLevel() {

			return RfidService.this.getBatteryLevel();
		}

		/**
		 * Get the battery temperature of the connected device.
		 * @return Value of battery temperature.
		 */
		public float getBatteryTemperature() {
			return RfidService.this.getBatteryTemperature();
		}

		/**
		 * Get current connection state of this service.
		 * @return Current connection state of this service.
		 */
		public ConnectionState getConnectionState() {
			return RfidService.this.getConnectionState();
		}

		/**
		 * Get the EPC currently be locating.
		 * @return The locating EPC.
		 */
		public String getLocateEPC() {
			return RfidService.this.getLocateEPC();
		}

		/**
		 * Get the RFID app version.
		 * @return The RFID app version.
		 */
		public String getRFIDAppVersion() {
			return RfidService.this.getRFIDAppVersion();
		}

		/**
		 * Get the RFID module hardware version.
		 * @return The hardware version of RFID module.
		 */
		public String getRFIDModuleHWVersion() {
			return RfidService.this.getRFIDModuleHWVersion();
		}

		/**
		 * Get the software version of RFID module.
		 * @return The software version string of RFID module.
		 */
		public String getRFIDModuleSWVersion() {
			return RfidService.this.getRFIDModuleSWVersion();
		}

		/**
		 * Get the RFID module temperature.
		 * @return The temperature value.
		 */
		public float getRFIDModuleTemperature() {
			return RfidService.this.getRFIDModuleTemperature();
		}

		/**
		 * Get current RFID reader.
		 * @return The RFID reader instance.
		 */
		public RfidReader getReader() {
			return RfidService.this.getReader();
		}

		/**
		 * Get the current volume of tag beeper.
		 * @return The volume of tag beeper.
		 */
		public ReaderVolume getReaderVolume() {
			return RfidService.this.getReaderVolume();
		}

		/**
		 * A serial number is only read from USB devices; Bluetooth gets the literal "Not
		 * Support!".
		 */
		public String getSN()
		{
			return RfidService.this.getSN();
		}

		/**
		 * Get current trigger mode.
		 * @return The trigger mode of the connected device.
		 */
		public TriggerMode getTriggerMode() {
			return RfidService.this.getTriggerMode();
		}

		/**
		 * Get the status of the barcode trigger switch.
		 * @return {@code true} if the barcode trigger is enabled, {@code false} otherwise.
		 */
		public boolean getTriggerSwitchStatus() throws UnsupportedFirmwareException {
			return RfidService.this.getTriggerSwitchStatus();
		}

		/**
		 * Whether the service is connected to a device.
		 * @return {@code true} if connected, {@code false} otherwise.
		 */
		public boolean isConnected() {
			return RfidService.this.isConnected();
		}

		/**
		 * Check the device is a USB device or a Bluetooth device.
		 * @return {@code true} if the connected device is USB device, {@code false} otherwise.
		 */
		public boolean isUsbDevice() {
			return RfidService.this.isUsbDevice();
		}

		/**
		 * This only raises the beep request; the background polling thread plays it, and a stored
		 * volume of level 0 plays nothing.
		 */
		public void playReaderBeeper() {
			RfidService.this.playReaderBeeper();
		}

		public boolean readerAvailable() {
			return RfidService.this.readerAvailable();
		}

		/**
		 * Release the RFID reader hold by the service.
		 */
		public void releaseReader() {
			RfidService.this.releaseReader();
		}

		/**
		 * Enable or disable LED blink on the Bluetooth reader.
		 * <br>
		 * Always returns {@code false} for a USB reader.
		 * @param enable {@code true} to enable LED Blink, {@code false} otherwise.
		 * @return {@code true} if the setting succeeded, {@code false} otherwise.
		 */
		public boolean setLEDBlink(boolean enable) {
			return RfidService.this.setLEDBlink(enable);
		}

		/**
		 * Set the EPC to locate the tag.
		 * @param epc The EPC of Tag.
		 */
		public void setLocateEPC(String epc) {
			RfidService.this.setLocateEPC(epc);
		}

		/**
		 * Locks the service monitor, the same one the receiver and onReaderCreated use, so
		 * creating and stopping the daemon cannot interleave with them.
		 */
		public void setAutoReconnect(boolean enable) {
			Log.i(TAG, "setAutoReconnect(" + enable + ")");
			synchronized (RfidService.this) {
				mAutoReconnect = enable;
				if (enable) {
					// The daemon is created here only if a reader is already available and some
					// MAC has connected successfully; otherwise onReaderCreated creates it after
					// the next successful reader creation. A new daemon schedules nothing until it
					// sees a disconnect broadcast.
					if (mReader.available() && ! mConnDaemonRunning && mPrevConnectedMac != null) {
						Log.i(TAG, "Create connection daemon.");
						mConnDaemonRunning = true;
						mConnDaemon = new ConnectionDaemon(mPrevConnectedMac, mHandler);
					}
				} else {
					// Turning reconnect off also cancels any reconnect attempt that is already
					// queued.
					stopConnectionDaemon();
				}
			}
		}

		/**
		 * Set the volume of RFID tag beeper.
		 * @param volume The volume level to be set to.
		 */
		public void setReaderVolume(ReaderVolume volume) {
			RfidService.this.setReaderVolume(volume);
		}

		/**
		 * Set trigger mode for the connected device.
		 * @param mode The trigger mode.
		 */
		public void setTriggerMode(TriggerMode mode) {
			RfidService.this.setTriggerMode(mode);
		}

		/**
		 * To enable or disable the barcode trigger.
		 */
		public void setTriggerSwitchStatus(boolean flag) throws UnsupportedFirmwareException {
			RfidService.this.setTriggerSwitchStatus(flag);
		}

		public boolean updateBluetoothFirmware() {
			return RfidService.this.updateBluetoothFirmware();
		}
	}

	/**
	 * Retries a Bluetooth link to one MAC. A disconnect schedules an attempt 3000 ms later on the
	 * given handler, a failed Connect schedules another, and a successful one waits for the
	 * connected broadcast, which calls onConnected to rebuild the reader.
	 */
	private class ConnectionDaemon {
		private static final int RECONNECT_RETRY_INTERVAL = 3000;

		/**
		 * The attempt drops the current link before connecting again. Only a failed connect()
		 * reschedules; on success the next step comes from the broadcast.
		 */
		private Runnable mReconnectRunnable = new Runnable() {

			@Override
			public void run() {
				// run is checked because stop() can be called from other threads, such as the
				// reader-creation worker through onReaderCreated, at the moment an attempt is
				// dispatched.
				if (run) {
					Log.i(TAG, "======== Attempt to reconnect ========");
					if (!isUsbDevice()) {
						mComm_Bluetooth.DisConnect();
						boolean ret = connect(mac);
						if (!ret)
							startTimer();
					}
				}
			}
		};

		/**
		 * Volatile because stop() may write it on a different thread from the handler thread that
		 * reads it.
		 */
		private volatile boolean run;
		private String mac;
		private Handler handler;

		/**
		 * Passing false keeps the existing RfidReader, so references that clients already hold
		 * stay valid and only the raw reader inside it is rebuilt.
		 */
		private void onConnected() {
			if (run) {
				Log.i(TAG, "== Attempt to create reader ==");
				createReader(false);
			}
		}

		private void onDisconnected() {
			if (run)
				startTimer();
		}

		/**
		 * Removing any pending attempt first means at most one retry is ever queued.
		 */
		private void startTimer() {
			stopTimer();
			handler.postDelayed(mReconnectRunnable, RECONNECT_RETRY_INTERVAL);
		}

		private void stop() {
			run = false;
			stopTimer();
		}

		/**
		 * A null MAC is rejected. Construction alone schedules nothing, and run starts true.
		 */
		private ConnectionDaemon(String mac, Handler handler) {
			if (mac == null)
				throw new IllegalArgumentException("The MAC cannot be null!");

			run = true;
			this.mac = mac;
			this.handler = handler;
		}

		private void stopTimer() {
			handler.removeCallbacks(mReconnectRunnable);
		}
	}

	/**
	 * GATT service and characteristic UUIDs, passed to SetServiceUUIDs both by the receiver's
	 * retry thread and by createBTReader.
	 */
	public static final String SERVICE_STR = "e093f3b5-00a3-a9e5-9eca-40016e0edc24";
	public static final String READ_CHAR_STR = "e093f3b5-00a3-a9e5-9eca-40026e0edc24";
	public static final String WRITE_CHAR_STR = "e093f3b5-00a3-a9e5-9eca-40036e0edc24";
	private static final String TAG = "RfidService";
	/**
	 * Created in init() on its own HandlerThread; what 0 turns the beeper on and what 1 turns it
	 * off.
	 */
	private Handler beeperHandler;
	/**
	 * Set after a successful Bluetooth reader creation and cleared on failure; it is only used in
	 * UnsupportedFirmwareException messages, where it may be null.
	 */
	private String btAppVersion;

	public Comm_Bluetooth mComm_Bluetooth;
	public UsbCommunication usbCommunication;

	/**
	 * Guarded by the service monitor; it is non-null exactly while mConnDaemonRunning is true,
	 * because both are set together and stopConnectionDaemon clears both.
	 */
	private ConnectionDaemon mConnDaemon;
	private LocalBroadcastManager mLocalBroadcastMgr;
	/**
	 * The last MAC for which Connect returned 0. It is never cleared, and it is the address the
	 * daemon reconnects to.
	 */
	private String mPrevConnectedMac;
	/**
	 * One flag per bit of the flash channel bitmap, in bit order, so its length is always a
	 * multiple of 8.
	 */
	private List<Boolean> mPropRegionFrequencies;
	/**
	 * Mirrors the object last installed into mReader by setRawReader; setFreqHopTable invokes
	 * methods on it by reflection, and it is null after a disconnect.
	 */
	private Object mRawReader;
	private String rfidAppVersion;

	private ConnectionState mState;
	private MyBinder mBinder = new MyBinder();
	/**
	 * A no-argument Handler binds to the looper of the thread that creates the service. It runs
	 * the daemon's retries, the onReaderCreated callbacks and the delayed flash read.
	 */
	private Handler mHandler = new Handler();
	private final Set<EventListener> mEventListenerSet = new HashSet<EventListener>();
	private RfidReader mReader = new RfidReader();

	private boolean mAutoReconnect = false;

	private boolean mConnDaemonRunning = false;
	/**
	 * True from the Bluetooth connected broadcast until the disconnected broadcast or
	 * disconnect(). For Bluetooth it is what isConnected() returns, and it separates connected
	 * from connecting in getConnectionState.
	 */
	private boolean mDeviceVerified;

	/**
	 * Tracks the USB link from the broadcasts; firmwareUpdateForUsb refuses to run while it is
	 * false.
	 */
	private boolean mSerialPortConnected;
	/**
	 * Counted down by the handler's beeper-off message. The polling thread waits on it, then
	 * replaces it, because a CountDownLatch cannot be reset.
	 */
	private CountDownLatch beepLatch = new CountDownLatch(1);

	/**
	 * Written by the tag listener or playReaderBeeper, and copied into the beeper-on message when
	 * the polling thread sees isNeedPlayBeeper.
	 */
	private int beeperVolume = 0;

	// 蜂鸣器的频率
	private int beeperFreq = 0;

	/**
	 * Serializes FindServices plus SetServiceUUIDs between the receiver's retry thread and
	 * createBTReader, so the two discovery sequences do not interleave on mComm_Bluetooth.
	 */
	private final Object mFindServicesLock = new Object();

	/**
	 * One receiver serves two registrations: the local broadcast manager for the connection,
	 * inventory, mode and button actions, and the system for USB attach and detach.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			// The state is set before branching, and the branch follows the current device type,
			// not anything in the intent.
			if ("HON_RFID_DEV_CONNECTED".equals(action)) {
				setState(ConnectionState.STATE_CONNECTED);

				if (isUsbDevice()) {
					mSerialPortConnected = true;
					String device = intent.getStringExtra("device");

					synchronized (mEventListenerSet) {
						if (mEventListenerSet.size() > 0) {
							for (EventListener listener: mEventListenerSet)
								listener.onDeviceConnected(device);
						}
					}
				} else {
					// A Bluetooth connect forces the device type to BLE, so every later
					// isUsbDevice() call routes to mComm_Bluetooth.
					Common.setDeviceType(DeviceType.DEVICE_TYPE_BLE);

					// Set before listeners are notified, so isConnected() is already true if a
					// listener calls createReader from its callback.
					mDeviceVerified = true;
					String mac = intent.getStringExtra("mac");
					synchronized (mEventListenerSet)
					{
						if (mEventListenerSet.size() > 0)
						{
							for (EventListener listener: mEventListenerSet)
							{
								listener.onDeviceConnected(mac);
							}
						}
					}

					// Only a running daemon rebuilds the reader here; without one, clients must
					// call createReader themselves.
					synchronized (RfidService.this)
					{
						if (mConnDaemonRunning)
						{
							mConnDaemon.onConnected();
						}
					}

					// 重试发现服务并设置服务UUID
					new Thread(new Runnable()
					{
						@Override
						public void run()
						{
							// Up to 8 discovery attempts. A null or empty service list retries at
							// once with no pause, success returns, an exception is logged and the
							// loop goes on, and after the eighth failure the thread ends without
							// reporting anything.
							for (int i = 0; i < 8; i++)
							{
								try
								{
									synchronized (mFindServicesLock)
									{
										java.util.List<BlueTooth4_C.BLEServices> BLEServices = mComm_Bluetooth.FindServices(200);
										if ((BLEServices == null) || BLEServices.size() <= 0)
										{
											continue;
										}

										if (mComm_Bluetooth.SetServiceUUIDs(SERVICE_STR, READ_CHAR_STR, WRITE_CHAR_STR))
										{
											return;
										}
									}
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
							}
						}
					}).start();
				}
			} else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
				UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
				// Only a device matching the fixed vendor and product id pair in isHoneywellDevice
				// is handled; anything else is ignored.
				if (isHoneywellDevice(device)) {
					if (mDeviceVerified) {
						// In case a USB device is plugged while connected to a BT device
						mAutoReconnect = false;
						disconnect();
					}
					Common.setDeviceType(DeviceType.DEVICE_TYPE_USB);
					synchronized (mEventListenerSet) {
						if (mEventListenerSet.size() > 0) {
							for (EventListener listener : mEventListenerSet)
								listener.onUsbDeviceAttached(findUsbDevice());
						}
					}
				}
			} else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
				UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
				if (isHoneywellDevice(device)) {
					// The port is closed first, then the type is set back to BLE so later calls
					// route to Bluetooth.
					usbCommunication.closeUsbPort();

					Common.setDeviceType(DeviceType.DEVICE_TYPE_BLE);
					synchronized (mEventListenerSet) {
						if (mEventListenerSet.size() > 0) {
							for (EventListener listener : mEventListenerSet)
								listener.onUsbDeviceDetached(findUsbDevice());
						}
					}
				}
			} else if ("HON_RFID_DEV_DISCONNECTED".equals(action)) {
				setState(ConnectionState.STATE_DISCONNECTED);
				// Clearing the raw reader also removes the tag listener, while mReader itself is
				// kept for the next creation.
				setRawReader(null);

				if (isUsbDevice()) {
					mSerialPortConnected = false;
					String device = intent.getStringExtra("device");
					// The size is read outside the lock, for the log line only.
					Log.i(TAG, "Device disconnected: " + device + " listener.size=" + mEventListenerSet.size());
					synchronized (mEventListenerSet) {
						if (mEventListenerSet.size() > 0) {
							for (EventListener listener : mEventListenerSet)
								listener.onDeviceDisconnected(device);
						}
					}
				} else {
					mDeviceVerified = false;
					String mac = intent.getStringExtra("mac");
					Log.i(TAG, "Device disconnected: " + mac + "    listener.size=" + mEventListenerSet.size());
					synchronized (mEventListenerSet) {
						if (mEventListenerSet.size() > 0) {
							for (EventListener listener : mEventListenerSet)
								listener.onDeviceDisconnected(mac);
						}
					}

					synchronized (RfidService.this) {
						if (mConnDaemonRunning) {
							// A running daemon schedules a reconnect attempt 3000 ms from now.
							mConnDaemon.onDisconnected();
						}
					}
				}
			} else if ("com.honeywell.bccrfid.BEGIN_INVENTORY".equals(action)) {
				onTrigger(true);
			} else if ("com.honeywell.bccrfid.STOP_INVENTORY".equals(action)) {
				onTrigger(false);
			} else if ("com.honeywell.bccrfid.MODE_SWITCH".equals(action)) {
				// Mode 0 maps to BARCODE and any other value maps to RFID.
				int mode = intent.getIntExtra("mode", 0);
				synchronized (mEventListenerSet) {
					if (mEventListenerSet.size() > 0) {
						for (EventListener listener : mEventListenerSet)
							listener.onTriggerModeSwitched(mode == 0 ? TriggerMode.BARCODE : TriggerMode.RFID);
					}
				}
			}else if ("com.honeywell.intent.action.RFID_SCAN_BUTTON".equals(action)){
				KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
				if (keyEvent == null) return;
				// Auto-repeat events are dropped, so holding the key gives one trigger-down and,
				// on release, one trigger-up.
				if (keyEvent.getRepeatCount() != 0) {
					return;
				}
				boolean isRfidON = keyEvent.getAction() == KeyEvent.ACTION_DOWN;
				onTrigger(isRfidON);
			}
		}
	};

	private volatile boolean isNeedPlayBeeper;
	/**
	 * Attached to mReader only while a raw reader is installed, as setRawReader does.
	 */
	private ReadTagListener readTagListener = new ReadTagListener() {
		@Override
		public void onInventoryTag(){
			// The volume is read from preferences on every tag. Level 0 means silent. For USB the
			// volume is fixed at 5 and freq = 2*level-1, so level 2 gives freq 3. For Bluetooth
			// both are 2^level-1, so level 2 gives 3 and level 3 gives 7.
			ReaderVolume volume = SharedPreferencesManager.getInstance(RfidService.this).getTagBeeperVolume();
			int volumeLevel = volume.ordinal();
			if(volumeLevel > 0){
				if(isUsbDevice()) {
					beeperVolume = 5;
					beeperFreq = volumeLevel * 2 - 1;
				}else{
					beeperVolume = (int) Math.pow(2,volumeLevel) - 1;
					beeperFreq = beeperVolume;
				}
				isNeedPlayBeeper = true;
			}
		}

		// Listeners receive the RSSI first; it then goes to TagLocateBeeper, whose callbacks reach
		// setBeeper through beeperListener.
		@Override
		public void onLocateTagRead(int rssi) {
			synchronized (mEventListenerSet)
			{
				if (mEventListenerSet.size() > 0)
				{
					for (EventListener listener: mEventListenerSet)
					{
						listener.onReceivedFindingTag(rssi);
					}
				}
			}

			TagLocateBeeper.updateTagRssi(rssi);
		}

		@Override
		public void onStartLocateTag() {
			TagLocateBeeper.startTagLocator();
			TagLocateBeeper.addTagLocateBeeperListener(beeperListener);
		}

		@Override
		public void onStopLocateTag() {
			// The beeper is switched off before the locator stops, so a tone left on by the
			// locator does not keep sounding.
			setBeeper(false,1,1);
			TagLocateBeeper.stopTagLocator();
			TagLocateBeeper.removeTagLocateBeeperListener();
		}
	};

	/**
	 * Runs for the life of the process, since the loop has no exit. It polls every 10 ms, and on a
	 * request it sends beeper-on, then beeper-off 50 ms later, and waits for the off message to
	 * release the latch. Tags read during that wait set the flag again, but it is cleared
	 * afterwards, so they add no further beep; the result is at most one beep per cycle.
	 */
	private final Runnable InventoryTagRunnable = new Runnable(){
		@Override
		public void run() {
			while (true){
				if(isNeedPlayBeeper){
					Message msg = Message.obtain();
					msg.arg1 = beeperVolume;
					msg.arg2 = beeperFreq;
					msg.what = 0;
					beeperHandler.sendMessage(msg);

					Message msgDelay = Message.obtain();
					msgDelay.what = 1;
					beeperHandler.sendMessageDelayed(msgDelay,50); // 50 ms后停止蜂鸣

					try {
						beepLatch.await();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					// The flag is cleared only after the off message has run, so a new beep cannot
					// start over the current one.
					isNeedPlayBeeper = false;
					beepLatch = new CountDownLatch(1);
				} else {
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	};

	private TagBeeperListener beeperListener = new TagBeeperListener() {
		@Override
		public void onLocateTagBeeper(boolean buzz, int volume,int freq) {
			setBeeper(buzz,volume,freq);
		}
	};

	/**
	 * The signature is checked before the file contents here, the reverse of the order in
	 * firmwareUpdateForUsb.
	 */
	private BTFirmwareErrorCode checkUpdateBTFirmware(Uri fileUri) {
		if(!FotaUtil.isHoneywellSignedFirmware(this,fileUri)){
			Log.e(TAG,"firmwareUpdateForBT : unsigned file");
			return BTFirmwareErrorCode.UNSIGNED_FILE;
		}
		if(!FotaUtil.isValidFirmwareFileForBT(this,fileUri)){
			Log.e(TAG,"firmwareUpdateForBT : invalid file");
			return BTFirmwareErrorCode.INVALID_FILE;
		}
		return BTFirmwareErrorCode.VALID_FILE;
	}

	/**
	 * For USB nothing is done and true is returned. For Bluetooth, Connect returning 0 counts as
	 * success and records the MAC for reconnect; the connected state itself arrives later through
	 * the HON_RFID_DEV_CONNECTED broadcast.
	 */
	private boolean connect(Object target) {
		boolean result = true;
		if (!isUsbDevice()) {
			if (target == null) {
				Log.e(TAG, "MAC address can't be null!");
				result = false;
			} else if (!(target instanceof String)) {
				Log.e(TAG, "Parameter should be a String object.");
				result = false;
			} else {
				Log.i(TAG, "connect(" + target + ")");
				String mac = (String)target;
				int ret =  mComm_Bluetooth.Connect(mac, 4);
				if (ret != 0) {
					Log.e(TAG, "connect()    ret = " + ret);
					result = false;
				} else {
					mPrevConnectedMac = mac;
				}
			}
		}

		return result;
	}

	/**
	 * 蓝牙读写器初始化
	 */
	private void createBTReader()
	{
		// Up to 3 attempts on a worker thread. Each runs discovery and sets the UUIDs under
		// mFindServicesLock, and only when the UUIDs are accepted configures the link and builds
		// the reader. A refusal without an exception retries immediately. Either outcome ends in
		// onReaderCreated.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				boolean succ = false;
				int retryCount = 3;
				while (retryCount-- > 0)
				{
					try
					{
						boolean uuidsSet;
						synchronized (mFindServicesLock)
						{
							mComm_Bluetooth.FindServices(2000);
							uuidsSet = mComm_Bluetooth.SetServiceUUIDs(SERVICE_STR, READ_CHAR_STR, WRITE_CHAR_STR);
						}
						if (uuidsSet)
						{
							mComm_Bluetooth.Comm_SetParam(ParamNames.Communication_mode, 0);
							mComm_Bluetooth.SetFrameParams(20, 100);

							Reader reader = Reader.Create(ReaderType.AntTypeE.valueOf(1), mComm_Bluetooth);
							SilionBleReader bleReader = new SilionBleReader(reader);
							setRawReader(bleReader);
							succ = true;
							break;
						}
					}
					catch (Exception e)
					{
						Log.e(TAG, "Exception on create ble reader: " + e.toString());
						e.printStackTrace();
					}
				}

				if (succ)
				{
					//设置频率同步
					readFrequencyInfoFromFlash();

					// Listeners are notified before btAppVersion is read, so the version may still
					// hold its earlier value while callbacks run.
					onReaderCreated(true, mReader);
					btAppVersion = mComm_Bluetooth.getBLEModuleAppVersion();
				}
				else
				{
					btAppVersion = null;
					onReaderCreated(false, null);
				}
			}
		}).start();
	}

	/**
	 * 天线实例创建
	 *
	 * @param reconnect 是否释放并重新创建RfidReader
	 */
	private void createReader(boolean reconnect)
	{
		// Returns silently when not connected, so listeners then get no onReaderCreated at all;
		// for USB isConnected() is always true.
		if (!isConnected())
		{
			return;
		}

		// Without reconnect the existing RfidReader is kept and only its raw reader is replaced.
		if (reconnect)
		{
			if (mReader != null)
			{
				mReader.release();
			}
			mReader = new RfidReader();
		}

		if (isUsbDevice())
		{
			createUsbReader();
		}
		else
		{
			createBTReader();
		}
	}

	/**
	 * 创建Usb的rfid天线
	 */
	private void createUsbReader()
	{
		// Up to 3 attempts that catch only ReaderException. Success caches rfidAppVersion for
		// exception messages; failure closes the USB port after notifying listeners.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				boolean succ = false;
				int retryCount = 3;
				while (retryCount-- > 0)
				{
					try
					{
						usbCommunication.Comm_SetParam(ParamNames.Communication_mode, 0);
						Reader reader  = Reader.Create(ReaderType.AntTypeE.valueOf(1), usbCommunication);
						SilionBleReader bleReader = new SilionBleReader(reader);
						setRawReader(bleReader);
						succ = true;
						break;
					}
					catch (ReaderException e)
					{
						e.printStackTrace();
					}
				}

				if (succ)
				{
					//设置频率同步
					readFrequencyInfoFromFlash();

					rfidAppVersion = usbCommunication.getRFIDAppVersion();
					onReaderCreated(true, mReader);
				}
				else
				{
					onReaderCreated(false, null);
					rfidAppVersion = null;

					usbCommunication.closeUsbPort();
				}
			}
		}).start();
	}

	/**
	 * 固件升级
	 */
	private boolean firmwareUpdateForUsb(Uri fileUri, UsbFirmwareUpdateListener l) {
		// The checks run in order: device type, file validity, signature, connection, FOTA enable.
		// Each failure reports its reason to a non-null listener and returns false. A failed file
		// copy returns false without any listener call. true means firmwareLoad was started, and
		// its outcome goes to the listener.
		if(!isUsbDevice()){
			Log.e(TAG, "firmwareUpdateForUsb : it is not Usb Device");
			if (l != null)
			{
				l.onUpdateFailed(UsbFirmwareUpdateListener.FailedReason.NOT_USB_DEVICE);
			}
			return false;
		}
		if(!FotaUtil.isValidFirmwareFileForUsb(this,fileUri)){
			Log.e(TAG, "firmwareUpdateForUsb : invalid file");
			if (l != null)
			{
				l.onUpdateFailed(UsbFirmwareUpdateListener.FailedReason.INVALID_FILE);
			}
			return false;
		}
		if(!FotaUtil.isHoneywellSignedFirmware(this,fileUri)){
			Log.e(TAG, "firmwareUpdateForUsb : unsigned file");
			if (l != null)
			{
				l.onUpdateFailed(UsbFirmwareUpdateListener.FailedReason.UNSIGNED_FILE);
			}
			return false;
		}
		if(!mSerialPortConnected){
			Log.e(TAG,"firmwareUpdateForUsb : it is not connected");
			if (l != null)
			{
				l.onUpdateFailed(UsbFirmwareUpdateListener.FailedReason.DISCONNECTED);
			}
			return false;
		}

		if(!usbCommunication.enableUsbFota()){
			Log.e(TAG,"firmwareUpdateForUsb : enableUsbFota failed");
			if (l != null)
			{
				l.onUpdateFailed(UsbFirmwareUpdateListener.FailedReason.IO_ERR);
			}
			return false;
		}
		// 固件升级文件复制到临时文件
		String tempFilePath = getExternalFilesDir("").getPath() + "/temp_ota.moc";
		Log.d(TAG, "USB firmwareUpdate Try to save ota file to: " + tempFilePath);
		if(!FotaUtil.saveFirmwareToNewFile(this,fileUri,tempFilePath,true)){
			Log.e(TAG,"firmwareUpdateForUsb : saveFirmwareToNewFile failed");
			return false;
		}

		usbCommunication.firmwareLoad(tempFilePath, l);
		return true;
	}

	/**
	 * The Bluetooth module version getters return an empty string when the device is USB.
	 */
	private String getBLEModuleAppVersion()
	{
		return isUsbDevice() ? "" : mComm_Bluetooth.getBLEModuleAppVersion();
	}

	private String getBLEModuleHwVersion()
	{
		return isUsbDevice() ? "" : mComm_Bluetooth.getBLEModuleHwVersion();
	}

	private String getBLEModuleSwVersion()
	{
		return isUsbDevice() ? "" : mComm_Bluetooth.getBLEModuleSwVersion();
	}

	/**
	 * 电池充电循环次数，BT返回值解析失败时为0
	 */
	private int getBatteryChargeCycle() {
		if(isUsbDevice()){
			return usbCommunication.getBatteryChargeCycle();
		}else{
			String batteryChargeCycle = mComm_Bluetooth.getBatteryChargeCycle();
			int chargeCycle;
			try{
				chargeCycle = Integer.parseInt(batteryChargeCycle);
			}catch (NumberFormatException ne){
				ne.printStackTrace();
				chargeCycle = 0;
			}
			return chargeCycle;
		}
	}

	private String getBatteryLevel() {
		return isUsbDevice() ? usbCommunication.getBatteryLevel() : mComm_Bluetooth.getBatteryLevel();
	}

	private float getBatteryTemperature() {
		// A temperature string that cannot be parsed as a float is reported as 0.
		String btemperature = isUsbDevice() ? usbCommunication.getBatteryTemperature() : mComm_Bluetooth.getBatteryTemperature();
		float batteryTemperature;
		try{
			batteryTemperature = Float.parseFloat(btemperature);
		}catch (NumberFormatException ne){
			ne.printStackTrace();
			batteryTemperature = 0;
		}
		return batteryTemperature;
	}

	private ConnectionState getConnectionState() {
		if (isUsbDevice())
		{
			return mSerialPortConnected ? ConnectionState.STATE_CONNECTED : ConnectionState.STATE_DISCONNECTED;
		}
		else
		{
			// Link codes map as: 2 is connected only once the device is verified, otherwise
			// connecting; 1 is connecting; 0 and any other code are disconnected.
			int i = mComm_Bluetooth.ConnectState();
			if (i == 2)
			{
				return mDeviceVerified ? ConnectionState.STATE_CONNECTED : ConnectionState.STATE_CONNECTING;
			}
			else if (i == 1)
			{
				return ConnectionState.STATE_CONNECTING;
			}
			else if (i == 0)
			{
				return ConnectionState.STATE_DISCONNECTED;
			}
		}

		return ConnectionState.STATE_DISCONNECTED;
	}

	private String getRFIDAppVersion() {
		if(isUsbDevice()){
			return usbCommunication.getRFIDAppVersion();
		}else{
			// For Bluetooth this is the RFID module's software version, the same value
			// getRFIDModuleSWVersion returns, or "" if the reader throws.
			String rfidVer = "";
			try {
				rfidVer = mReader.getSoftwareVersion();
			} catch (RfidReaderException e) {
				e.printStackTrace();
			}
			return rfidVer;
		}
	}

	private String getRFIDModuleHWVersion() {
		String rfidHwVer = "";
		try {
			// An empty string is returned if the reader throws; the temperature getter below
			// likewise returns 0.
			rfidHwVer = mReader.getHardwareVersion();
		} catch (RfidReaderException e) {
			e.printStackTrace();
		}
		return rfidHwVer;
	}

	private String getRFIDModuleSWVersion() {
		String rfidSwVer = "";
		try {
			rfidSwVer = mReader.getSoftwareVersion();
		} catch (RfidReaderException e) {
			e.printStackTrace();
		}
		return rfidSwVer;
	}

	private float getRFIDModuleTemperature() {
		float rfidTemperature = 0;
		try {
			rfidTemperature = mReader.getTemperature();
		} catch (RfidReaderException e) {
			e.printStackTrace();
		}
		return rfidTemperature;
	}

	private String getSN(){
		return isUsbDevice() ? usbCommunication.getSN() : "Not Support!";
	}

	private boolean getTriggerSwitchStatus() throws UnsupportedFirmwareException {
		try {
			// Transport-specific firmware exceptions become UnsupportedFirmwareException carrying
			// the cached version, which is null if reader creation failed or has not run.
			return isUsbDevice() ? usbCommunication.getTriggerSwitchStatus() : mComm_Bluetooth.getTriggerSwitchStatus();
		} catch (UsbFirmwareException e) {
			throw new UnsupportedFirmwareException("Unsupported USB Firmware Version: " + rfidAppVersion);
		} catch (BTFirmwareException e) {
			throw new UnsupportedFirmwareException("Unsupported BT Firmware Version: " + btAppVersion);
		}
	}

	private void init()
	{
		Log.i(TAG,"RfidService    init()    " + Build.DEVICE);
		// The receivers are registered before the transport objects are built; the device type is
		// switched to USB only when usbCommunication reports one, and otherwise Common keeps its
		// current value.
		setState(ConnectionState.STATE_DISCONNECTED);

		mLocalBroadcastMgr = LocalBroadcastManager.getInstance(this);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("HON_RFID_DEV_CONNECTED");
		intentFilter.addAction("HON_RFID_DEV_DISCONNECTED");
		intentFilter.addAction("com.honeywell.bccrfid.BEGIN_INVENTORY");
		intentFilter.addAction("com.honeywell.bccrfid.STOP_INVENTORY");
		intentFilter.addAction("com.honeywell.bccrfid.MODE_SWITCH");
		intentFilter.addAction("com.honeywell.intent.action.RFID_SCAN_BUTTON");

		mLocalBroadcastMgr.registerReceiver(mBroadcastReceiver, intentFilter);

		intentFilter = new IntentFilter();
		intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
		intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
		registerReceiver(mBroadcastReceiver, intentFilter);

		mComm_Bluetooth = new Comm_Bluetooth(this);
		usbCommunication = new UsbCommunication(this);
		if(usbCommunication.isUsbDevice())
			Common.setDeviceType(DeviceType.DEVICE_TYPE_USB);

		// 蜂鸣相关
		new Thread(InventoryTagRunnable).start();
		HandlerThread handlerThread = new HandlerThread("BeeperHandlerThread");
		handlerThread.start();
		beeperHandler = new Handler(handlerThread.getLooper()) {
			@Override
			public void handleMessage(@NonNull Message msg) {
				super.handleMessage(msg);
				// what 0 carries volume in arg1 and frequency in arg2; what 1 switches off and
				// releases the polling thread waiting on beepLatch.
				switch (msg.what) {
					case 0:
						int vol = msg.arg1;
						int freq = msg.arg2;
						setBeeper(true, vol, freq);
						break;
					case 1:
						setBeeper(false, 1, 1);
						beepLatch.countDown();
						break;
				}
			}
		};
	}

	private boolean isConnected() {
		// For USB the service always counts as connected, whether or not the port is open.
		return isUsbDevice() ? true : mDeviceVerified;
	}

	private void onReaderCreated(final boolean succ, final RfidReader reader) {
		Log.i(TAG, "onReaderCreated()    succ=" + succ + "    reader=" + reader);

		// On success any old daemon is replaced, so a new one starts with a clean timer. On
		// failure while a daemon runs, disconnect() drops the link and stops the daemon instead of
		// retrying forever.
		synchronized (this) {
			if (succ) {
				// Stop existed connection daemon
				stopConnectionDaemon();
				if (mAutoReconnect && mPrevConnectedMac != null) {
					Log.i(TAG, "Create connection daemon.");
					mConnDaemonRunning = true;
					mConnDaemon = new ConnectionDaemon(mPrevConnectedMac, mHandler);
				}
			} else {
				// Failed to create reader
				if (mConnDaemonRunning) {
					disconnect();
				}
			}
		}

		// Callbacks are posted to mHandler, so listeners run on its thread and not on the creation
		// worker thread.
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				synchronized (mEventListenerSet) {
					for (EventListener listener : mEventListenerSet) {
						listener.onReaderCreated(succ, reader);
					}
				}
			}
		});

		// This only has an effect once readFrequencyInfoFromFlash has finished; until then
		// mHasReadFlash is false and nothing is applied, and the flash read applies it when done.
		resetRegionFreq();
	}

	private void onTrigger(boolean triggeredDown) {
		synchronized (mEventListenerSet) {
			if (mEventListenerSet.size() > 0) {
				for (EventListener listener : mEventListenerSet)
					listener.onRfidTriggered(triggeredDown);
			}
		}
	}

	private void playReaderBeeper() {
		// Uses the same level-to-volume and frequency mapping as onInventoryTag.
		ReaderVolume volume = SharedPreferencesManager.getInstance(RfidService.this).getTagBeeperVolume();
		int volumeLevel = volume.ordinal();
		if(volumeLevel > 0){
			if(isUsbDevice()) {
				beeperVolume = 5;
				beeperFreq = volumeLevel * 2 - 1;
			}else{
				beeperFreq = beeperVolume = (int) Math.pow(2,volumeLevel) - 1;
			}
			isNeedPlayBeeper = true;
		}
	}

	/**
	 * True only after a valid flash read with an in-range region; resetRegionFreq does nothing
	 * until then.
	 */
	private boolean mHasReadFlash = false;
	private void readFrequencyInfoFromFlash() {
		// The flag and region are reset at once, so a hop table from the previous device is not
		// applied while the new read is pending.
		mHasReadFlash = false;
		Common.regionId = -1;
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				new Thread(new Runnable() {

					@Override
					public void run() {
						// Up to 5 tries, each sending a read, waiting 10 ms and fetching the
						// result. A reply is accepted only if it is 34 bytes with the two fixed
						// header bytes; other replies wait 100 ms and retry. After five failures
						// regionId stays -1 and nothing is applied.
						int retry = 5;
						boolean succ = false;
						byte[] flashResult = null;
						while (retry-- > 0) {
							sendReadFlash();
							// Wait for result
							try {
								Thread.sleep(10);
							} catch (InterruptedException e2) {
								e2.printStackTrace();
							}
							flashResult = getFlashProcessResult();
							Log.hexViewer(TAG, flashResult);
							if (flashResult.length == 34) {
								if ((flashResult[0] & 0xFF) == 0x55 && (flashResult[1] & 0xFF) == 0xAA) {
									succ = true;
									break;
								}
							}

							// Retry
							try {
								Thread.sleep(100);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}

						if (succ) {
							// Byte 2 indexes Region.values(). An out-of-range value returns early
							// with mHasReadFlash still false, though regionId keeps the bad value.
							Common.regionId = flashResult[2] & 0xFF;
							if (Common.regionId >= Region.values().length) {
								Log.e(TAG, "Invalid region id: " + Common.regionId);
								return;
							}

							// To fill mPropRegionFrequencies from the frequency bitmap
							mPropRegionFrequencies = new ArrayList<Boolean>();
							int[] ALL_AVAILABLE = FreqHopTable.ALL_AVAILABLE;
							// Rounds up to whole bytes; for example a 50-entry table gives 6 full
							// bytes plus one partial byte, 7 bytes in all, read from offsets 3 to
							// 9 into 56 flags.
							int planes = ALL_AVAILABLE.length / 8;
							if (ALL_AVAILABLE.length % 8 != 0) {
								planes++;
							}

							int count = 0;
							int k = 0;
							for (int i = 0; i < planes; i++) {
								int plane = flashResult[i + 3] & 0xFF;

								for (int j = 0; j < 8; j++) {
									// Bits are taken least significant first, so flag i*8+j is bit
									// j of byte i; a byte of 0x05 enables channels 0 and 2 of its
									// group.
									boolean enabled = ((plane >> j) & 0x01) == 1;
									mPropRegionFrequencies.add(k++, enabled);
									if (enabled) {
										++count;
									}
								}
							}

							Log.i(TAG, "Common.regionId = " + Common.regionId + "    Frequencies count = " + count);
							mHasReadFlash = true;
							resetRegionFreq();
						}

					}
				}).start();
			}
		}, 1000);
	}

	/**
	 * The reference is kept after release, so readerAvailable() then depends on
	 * mReader.available().
	 */
	private void releaseReader() {
		if (mReader != null)
			mReader.release();
	}

	private void resetRegionFreq() {
		Log.d(TAG, "resetRegionFreq()    mHasReadFlash=" + mHasReadFlash);
		if (mHasReadFlash)
		{
			// To set mChannelList first
			try
			{
				int[] ALL_AVAILABLE = FreqHopTable.ALL_AVAILABLE;
				if (ALL_AVAILABLE.length < 1)
					return;

				// The flag list holds a whole number of bytes of bits, at least as many as the
				// table has entries, so get(i) below stays in range for every table index.
				if (mPropRegionFrequencies.size() < 1)
					return;
				ArrayList<Integer> mChannelList = new ArrayList<Integer>();
				for (int i = 0; i < ALL_AVAILABLE.length; i++)
				{
					if (mPropRegionFrequencies.get(i))
					{
						Log.d(TAG, "available freq " + i + " : " + ALL_AVAILABLE[i]);
						mChannelList.add(ALL_AVAILABLE[i]);
					}
				}

				// Enabled channels are kept in table order. If every flag is off, no hop table is
				// applied and the reader keeps its current one.
				if (mChannelList.size() > 0)
				{
					Log.d(TAG, "Set freq hop table,    size=" + mChannelList.size());
					setFreqHopTable(mChannelList);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Log.e(TAG, "resetRegionFreq() Exception: " + e.getMessage());
			}
		}
	}

	private boolean setBeeper(boolean enable, int volume,int freq) {
		if(isUsbDevice()){
			// The return value is always true, whatever either transport does with the request.
			usbCommunication.setBeeper(enable,volume,freq);
		}else{
			mComm_Bluetooth.setBeeper(enable ? (byte) 0x01 : (byte) 0x00, (byte) volume, (byte) freq);
		}
		return true;
	}

	/**
	 * The region is set before the hop table by reflection on the raw reader; if setting the
	 * region throws, the hop table is not attempted and the error is only logged.
	 */
	private void setFreqHopTable(ArrayList<Integer> channelList) {
		if (mRawReader == null) {
			Log.e(TAG, "Raw reader not exist!");
			return;
		}

		try {
			// Reached only when mHasReadFlash is true, which guarantees regionId was checked
			// against Region.values().length.
			Region regionVal = Region.values()[Common.regionId];
			Method m = mRawReader.getClass().getDeclaredMethod("doSetRegion", Region.class);
			m.setAccessible(true);
			m.invoke(mRawReader, regionVal);

			m = mRawReader.getClass().getDeclaredMethod("doSetFreqHopTable", List.class);
			m.setAccessible(true);
			m.invoke(mRawReader, channelList);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			Log.e(TAG, "NoSuchMethodException: " + e.getMessage());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Log.e(TAG, "IllegalAccessException: " + e.getMessage());
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			Throwable cause = e.getCause();
			if (cause instanceof RfidReaderException)
				Log.e(TAG, "RfidReaderException: " + cause.getMessage());
		}
	}

	private boolean setLEDBlink(boolean enable) {
		return isUsbDevice() ? false : mComm_Bluetooth.setLEDBlink(enable ? (byte) 0x01 : (byte) 0x00);
	}

	private void setLocateEPC(String locateEpc) {
		if (mReader != null)
			mReader.setLocateEPC(locateEpc);
	}

	/**
	 * The RawReader type and the private setter are found by reflection on mReader's runtime
	 * class. mRawReader is updated only if the invoke succeeded, and the tag listener is attached
	 * for a non-null reader and removed for null.
	 */
	private void setRawReader(Object reader) {
		Log.d(TAG, "setRawReader(" + reader + ")");
		try {
			Class<?> clazz = Class.forName("com.honeywell.rfidservice.rfid.RawReader");
			Method m = mReader.getClass().getDeclaredMethod("setRawReader", clazz);
			m.setAccessible(true);
			m.invoke(mReader, reader);
			mRawReader = reader;
			if (mRawReader != null) {
				mReader.setTagReadListener(readTagListener);
			} else {
				mReader.removeTagReadListener(readTagListener);
			}
		} catch (ClassNotFoundException e){
			e.printStackTrace();
			Log.e(TAG, "ClassNotFoundException: " + e.getMessage());
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			Log.e(TAG, "NoSuchMethodException: " + e.getMessage());
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			Log.e(TAG, "IllegalAccessException: " + e.getMessage());
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			Log.e(TAG, "InvocationTargetException: " + e.getCause().getMessage());
		}
	}

	private void setReaderVolume(ReaderVolume volume) {
		// The volume is only persisted; each tag read and playReaderBeeper read it back from
		// preferences.
		SharedPreferencesManager.getInstance(RfidService.this).setTagBeeperVolume(volume);
	}

	private void setState(ConnectionState newState)
	{
		mState = newState;
	}

	private RfidReader getReader()
	{
		return mReader;
	}

	private ReaderVolume getReaderVolume()
	{
		ReaderVolume volume = SharedPreferencesManager.getInstance(this).getTagBeeperVolume();
		return volume;
	}

	private ConnectionState getState()
	{
		return mState;
	}

	private TriggerMode getTriggerMode()
	{
		TriggerMode triggerMode = isUsbDevice() ? usbCommunication.getTriggerMode() : mComm_Bluetooth.getTriggerMode();
		return triggerMode;
	}

	private void setTriggerMode(TriggerMode triggerMode)
	{
		if (isUsbDevice())
		{
			usbCommunication.setTriggerMode(triggerMode);
		}
		else
		{
			mComm_Bluetooth.setTriggerMode(triggerMode);
		}
	}

	private boolean isUsbDevice()
	{
		// The shared device-type flag is changed by init(), the connect broadcast and the USB
		// attach and detach handling, so the same call can route differently over time.
		return Common.isUsbDevice();
	}

	private boolean isHoneywellDevice(UsbDevice device) {
		if (device == null) {
			return false;
		} else {
			// A null device never matches; otherwise both ids must equal the fixed pair.
			return device.getVendorId() == 3118 && device.getProductId() == 4330;
		}
	}

	private byte[] getFlashProcessResult()
	{
		return mComm_Bluetooth.getFlashProcessResult();
	}

	private String getLocateEPC()
	{
		return mReader.getLocateEPC();
	}

	private boolean readerAvailable()
	{
		return (mReader != null) && mReader.available();
	}

	private boolean sendReadFlash()
	{
		return mComm_Bluetooth.sendReadFlash();
	}

	private void setTriggerSwitchStatus(boolean flag) throws UnsupportedFirmwareException {
		try {
			if(isUsbDevice()){
				usbCommunication.setTriggerSwitchStatus(flag);
			}else{
				mComm_Bluetooth.setTriggerSwitchStatus(flag);
			}
		}catch (BTFirmwareException be) {
			throw new UnsupportedFirmwareException("Unsupported BT Firmware Version: " + btAppVersion);
		}catch (UsbFirmwareException ue) {
			throw new UnsupportedFirmwareException("Unsupported USB Firmware Version: " + rfidAppVersion);
		}
	}

	private void stopConnectionDaemon()
	{
		Log.i(TAG, "stopConnectionDaemon()");
		// Java monitors are reentrant, so this can be called from inside the service-monitor
		// blocks in setAutoReconnect and onReaderCreated.
		synchronized (this)
		{
			mConnDaemonRunning = false;
			if (mConnDaemon != null)
			{
				mConnDaemon.stop();
				mConnDaemon = null;
			}
		}
	}

	private boolean updateBluetoothFirmware() {
		// Always false for USB; for Bluetooth it returns whatever the module's update call
		// reports.
		return isUsbDevice() ? false : mComm_Bluetooth.doBluetoothFotaUpdate();
	}

	private boolean writeFlash(byte[] bs)
	{
		return mComm_Bluetooth.wirteFlash(bs);
	}

	private void updateTriggerMode()
	{
		setTriggerMode(getTriggerMode());
	}

	public boolean disconnect() {
		boolean ret = true;
		if (isUsbDevice()) {
			usbCommunication.closeUsbPort();
			setRawReader(null);
			setState(ConnectionState.STATE_DISCONNECTED);
		} else {
			// The Bluetooth path clears the verified flag and stops the daemon before dropping the
			// link, so the disconnect broadcast that follows does not schedule a reconnect. It
			// returns true only when DisConnect returns 0; the USB path always returns true.
			mDeviceVerified = false;
			stopConnectionDaemon();
			setRawReader(null);
			ret = mComm_Bluetooth.DisConnect() == 0;
		}

		return ret;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		init();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Each unregister has its own try block, so a failure in the first does not skip the
		// second.
		try {
			mLocalBroadcastMgr.unregisterReceiver(mBroadcastReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			unregisterReceiver(mBroadcastReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private UsbPort findUsbDevice()
	{
		return usbCommunication.findUsbDevice();
	}

	@Override
	@Nullable
	public IBinder onBind(Intent intent) {
		// Every bind returns the same binder instance.
		return mBinder;
	}
}
