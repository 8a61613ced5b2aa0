/*
 * Connects to a scanner device through the Honeywell AIDC service and routes its traffic.
 * connectUsbPort starts an asynchronous AidcManager creation, whose callback registers a device
 * listener and claims the reader named "dcs.scanner.rfid", wrapping it in a UsbPortReader. That
 * reader forwards scan, inventory and mode events to the honeyCallback here, which turns them into
 * system or local broadcasts. The same portReader carries outgoing menu commands and optional
 * Xmodem firmware loading. closeUsbPort tears everything down in reverse, and a later
 * connectUsbPort can start again.
 */
package com.peltanex;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.honeywell.HoneyCallback;
import com.honeywell.aidc.AidcManager;
import com.honeywell.aidc.BarcodeDeviceConnectionEvent;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.BarcodeReaderInfo;
import com.honeywell.aidc.InvalidScannerNameException;
import com.honeywell.aidc.ScannerUnavailableException;
import com.honeywell.aidc.UnsupportedPropertyException;
import com.honeywell.rfidservice.TriggerMode;
import com.peltanex.util.ByteUtil;
import com.peltanex.xmodem.Xmodem;

import java.util.HashMap;
import java.util.List;

public class UsbPortManager {

    private UsbPortReader portReader;
    private Context context;
    private UsbManager usbManager;
    private LocalBroadcastManager broadcastManager;
    private Xmodem xmodem;
    private BarcodeReader barcodeReader;
    private UsbDataListener dataListener;
    private AidcManager aidcManager;
    /**
     * Runs once the AidcManager is ready; it keeps the manager, listens for later connection
     * events, then claims each listed reader whose name matches.
     */
    private AidcManager.CreatedCallback createdCallback = new AidcManager.CreatedCallback() {
        @Override
        public void onCreated(AidcManager aidcManager) {
            UsbPortManager.this.aidcManager = aidcManager;
            aidcManager.addBarcodeDeviceListener(deviceListener);
            List<BarcodeReaderInfo> lists = aidcManager.listConnectedBarcodeDevices();
            for (BarcodeReaderInfo readerInfo : lists) {
                if ("dcs.scanner.rfid".equals(readerInfo.getName())) {
                    // If more than one listed reader had this name, each call would replace
                    // barcodeReader and portReader, leaving the last one in use.
                    connectReader(readerInfo.getName());
                }
            }

        }
    };
    /**
     * Handles reconnects reported after the initial connection.
     */
    private AidcManager.BarcodeDeviceListener deviceListener = new AidcManager.BarcodeDeviceListener() {
        @Override
        public void onBarcodeDeviceConnectionEvent(BarcodeDeviceConnectionEvent barcodeDeviceConnectionEvent) {
            // Status 1 is handled as a reconnect: the previous UsbPortReader is released (which
            // closes its barcodeReader), and a new barcodeReader is claimed for a new
            // UsbPortReader with the data listener, as in connectReader.
            if (barcodeDeviceConnectionEvent.getConnectionStatus() == 1) {
                if (portReader != null) {
                    // The Xmodem instance must be detached while the old portReader still exists,
                    // since releaseFirmwareLoad dereferences portReader.
                    releaseFirmwareLoad();
                    portReader.release();
                }
                try {
                    barcodeReader = aidcManager.createBarcodeReader("dcs.scanner.rfid");
                    barcodeReader.claim();
                } catch (InvalidScannerNameException | ScannerUnavailableException e) {
                    e.printStackTrace();
                }

                portReader = new UsbPortReader(barcodeReader);
                portReader.addSerialDataListener(dataListener);
                portReader.setHoneyCallback(honeyCallback);
            }
        }
    };

    /**
     * Keeps the application context rather than the caller's, and looks up the USB and local
     * broadcast services once for later use.
     */
    public UsbPortManager(Context context) {
        this.context = context.getApplicationContext();
        broadcastManager = LocalBroadcastManager.getInstance(this.context);
        usbManager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);

    }

    /**
     * A missing PowerManager counts as screen off, which suppresses scan broadcasts.
     */
    private boolean isScreenOn() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            return false;
        } else {
            return powerManager.isInteractive();
        }
    }

    /**
     * A missing KeyguardManager counts as locked, so scan broadcasts are suppressed in that case
     * too.
     */
    private boolean isKeyguardUnlocked() {
        KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
        if(keyguardManager == null) {
            return false;
        }
        boolean keyguard_locked = keyguardManager.isKeyguardLocked();
        return !keyguard_locked;
    }

    /**
     * Receives reader events from UsbPortReader: scan events become permission-guarded system
     * broadcasts carrying a key event, while inventory and mode events go through the local
     * broadcast manager.
     */
    private HoneyCallback honeyCallback = new HoneyCallback() {
        private long eventTime = 0;
        private int action = KeyEvent.ACTION_DOWN;
        // Shared between the scan button and inventory broadcasts
        Intent scanIntent = new Intent();

        @Override
        public void onScanBegin() {
            super.onScanBegin();
            // Time and action are recorded before the screen check, so they are updated even when
            // nothing is sent.
            eventTime = SystemClock.uptimeMillis();
            action = KeyEvent.ACTION_DOWN;

            // Broadcasts only while the screen is interactive and the keyguard is unlocked.
            if (!isScreenOn() || !isKeyguardUnlocked()) {
                return;
            }

            KeyEvent keyEvent = new KeyEvent(eventTime, eventTime, action, 0, 0 /* repeat */,
                    0 /* metaState */, KeyCharacterMap.VIRTUAL_KEYBOARD,
                    0 /* scancode */, 6);
            scanIntent = new Intent("com.honeywell.intent.action.SCAN_BUTTON", null);
            scanIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            scanIntent.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
            context.sendBroadcast(scanIntent
                    , "com.honeywell.rfid.SCAN_BUTTON_broadcast_permission");
        }

        @Override
        public void onScanStop() {
            super.onScanStop();
            eventTime = SystemClock.uptimeMillis();
            action = KeyEvent.ACTION_UP;
            if (!isScreenOn() || !isKeyguardUnlocked()) {
                return;
            }

            KeyEvent keyEvent = new KeyEvent(eventTime, eventTime, action, 0, 0 /* repeat */,
                    0 /* metaState */, KeyCharacterMap.VIRTUAL_KEYBOARD,
                    0 /* scancode */, 6);
            scanIntent = new Intent("com.honeywell.intent.action.SCAN_BUTTON", null);
            scanIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            scanIntent.putExtra(Intent.EXTRA_KEY_EVENT, keyEvent);
            context.sendBroadcast(scanIntent
                    , "com.honeywell.rfid.SCAN_BUTTON_broadcast_permission");
        }

        @Override
        public void onModeSwitchEnable(boolean enable) {
            super.onModeSwitchEnable(enable);
        }

        @Override
        public void onInventoryBegin() {
            super.onInventoryBegin();
            // Reuses the shared intent, so after a scan it still carries that scan's key event
            // extra and flag, with only the action changed.
            scanIntent.setAction("com.honeywell.bccrfid.BEGIN_INVENTORY");
            broadcastManager.sendBroadcast(scanIntent);
        }

        @Override
        public void onInventoryStop() {
            super.onInventoryStop();
            scanIntent.setAction("com.honeywell.bccrfid.STOP_INVENTORY");
            broadcastManager.sendBroadcast(scanIntent);
        }

        @Override
        public void onModeSwitch(int mode) {
            super.onModeSwitch(mode);

            Intent intent = new Intent();
            intent.setAction("com.honeywell.bccrfid.MODE_SWITCH");
            // The mode value comes from UsbPortReader: 1 for RFID trigger mode, 0 for barcode.
            intent.putExtra("mode", mode);
            broadcastManager.sendBroadcast(intent);
        }
    };

    /**
     * Claims the named reader and attaches the data listener and callback; the connected broadcast
     * is sent even when creation or claiming throws.
     */
    private void connectReader(String readerName) {
        try {
            barcodeReader = aidcManager.createBarcodeReader(readerName);
            barcodeReader.claim();
            portReader = new UsbPortReader(barcodeReader);
            portReader.addSerialDataListener(dataListener);
            portReader.setHoneyCallback(honeyCallback);
        } catch (InvalidScannerNameException | ScannerUnavailableException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent("HON_RFID_DEV_CONNECTED");
        intent.putExtra("device", "Honeywell-IH40");
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * releaseFirmwareLoad runs first because it needs portReader to remove the Xmodem listener;
     * the AidcManager is closed and nulled so connectUsbPort will create a new one.
     */
    public void closeUsbPort() {
        releaseFirmwareLoad();
        if (portReader != null) {
            portReader.release();
            portReader = null;
        }

        if (aidcManager != null) {
            aidcManager.close();
            aidcManager = null;
        }
        Intent intent = new Intent();
        intent.setAction("HON_RFID_DEV_DISCONNECTED");
        intent.putExtra("device", "Honeywell-IH40");
        broadcastManager.sendBroadcast(intent);

    }

    /**
     * Returns true right away; the connection completes later in createdCallback, and nothing new
     * is started while either a manager or a reader already exists.
     */
    public boolean connectUsbPort() {
        if (aidcManager == null && portReader == null) {
            AidcManager.create(context, createdCallback);
        }
        return true;
    }

    /**
     * Returns a descriptor with a fixed path, baud rate and name for the first attached device
     * whose vendor id or product id matches; null if none does.
     */
    public UsbPort findUsbDevice() {
        HashMap<String, UsbDevice> hashMap;
        hashMap = usbManager.getDeviceList();
        for (UsbDevice usbDevice : hashMap.values()) {
            if (usbDevice.getVendorId() == 0xC2E || usbDevice.getProductId() == 0x10EA) {
                UsbPort usbPort = new UsbPort();
                usbPort.setPath("/dev/ttyACM0");
                usbPort.setBaudrate("115200");
                usbPort.setName("Honeywell-IH40");
                return usbPort;
            }
        }
        return null;
    }

    /**
     * Needs a connected portReader; the Xmodem instance is created and registered as a data
     * listener once, then reused with the new update listener on each call.
     */
    public void firmwareLoad(String filePath, UsbFirmwareUpdateListener firmwareUpdateListener) {
        if (xmodem == null) {
            xmodem = new Xmodem(barcodeReader);
            portReader.addSerialDataListener(xmodem);
        }
        xmodem.setFirmwareUpdateListener(firmwareUpdateListener);
        xmodem.firmwareLoad(filePath);

    }

    /**
     * Safe to call repeatedly; it does nothing when no firmware load was started.
     */
    public void releaseFirmwareLoad() {
        if (xmodem != null) {
            portReader.removeSerialDataListener(xmodem);
            xmodem.release();
            xmodem = null;
        }
    }

    /**
     * The bytes are converted to a hex string before sending; without a portReader the call does
     * nothing.
     */
    public void sendData(byte[] data) throws UnsupportedPropertyException {
        if (portReader != null) {
            portReader.sendMenuCommand(ByteUtil.bytes2HexStr(data));
        }

    }

    /**
     * Only stores the mode on the reader, without the mode-switch callback that setTriggerMode
     * triggers.
     */
    public void setCurrentTriggerMode(TriggerMode triggerMode) {
        if (portReader != null) {
            portReader.setCurrentTriggerMode(triggerMode);
        }
    }

    /**
     * Also notifies honeyCallback, which broadcasts the mode switch.
     */
    public void setTriggerMode(TriggerMode triggerMode) {
        if (portReader != null) {
            portReader.setTriggerMode(triggerMode);
        }
    }

    /**
     * Matches the path and baud rate that findUsbDevice puts in its descriptor.
     */
    public String getUsbPortAndBaudrate() {
        return "/dev/ttyACM0:115200";
    }

    public boolean isUsbDevice() {
        return findUsbDevice() != null;
    }

    /**
     * Must be set before connecting: the listener is handed to a UsbPortReader only when one is
     * created, so a later change does not reach the current reader.
     */
    public void setDataListener(UsbDataListener dataListener) {
        this.dataListener = dataListener;
    }
}
