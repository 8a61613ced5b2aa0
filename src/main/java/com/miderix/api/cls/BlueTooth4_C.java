/*
 * Wraps one Android Bluetooth LE GATT connection in a bindable Service. Callers get an adapter,
 * connect by address, wait in FindService for discovery, enable notifications, and then read or
 * write characteristics by service and characteristic UUID. gattCallback gets results
 * asynchronously and updates shared fields: connectionState, servicesDiscovered, readBuffer and
 * the button state. The blocking methods poll those fields with short sleeps until a callback
 * changes them or a timeout passes. Incoming notifications go one of three ways: button codes
 * become Handler messages that call HoneyCallback, fast-mode data becomes a broadcast Intent, and
 * other configured characteristics go to listeners on eobject.
 */
package com.miderix.api.cls;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.honeywell.HoneyCMDHelper;
import com.honeywell.HoneyCallback;
import com.honeywell.rfidservice.utils.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EventListener;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BlueTooth4_C extends Service {


    /**
     * These strings are the values held in connectionState and also the String payloads of status
     * events sent to eobject listeners.
     */
    public static String STATE_CONNECTED = "STATE_CONNECT";
    public static String STATE_DISCONNECTED = "STATE_DISCONNECT";
    public static String STATE_WRITESUS = "WRITESUS";
    /**
     * Service and characteristic UUIDs are static and set by the caller. writeCharacteristic,
     * SendData, notifyCharacteristic and the callbacks compare against them; a null READ or PASS
     * UUID matches nothing.
     */
    public static UUID UUID_BLH_COMMUNICATIONDATASEVICE;
    public static UUID UUID_BLH_COMMUNICATIONDATANOTITY_WRITE;
    public static UUID UUID_BLH_COMMUNICATIONDATANOTITY_READ;
    public static UUID UUID_BLH_COMMUNICATIONDATANOTITY_PASS;
    public static UUID UUID_HEART_RATE_MEASUREMENT = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    /**
     * Standard Client Characteristic Configuration descriptor UUID, which
     * setCharacteristicNotification writes to on the device.
     */
    public static String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
    private static final String logTag = "BlueTooth4_C";
    
    /**
     * Milliseconds: freeWaitTimeout bounds waitForDeviceFree, and readTimeout bounds how long
     * readCharacteristic(UUID, UUID) polls readBuffer.
     */
    private final static long freeWaitTimeout = 2000;
    private final static long readTimeout = 2000;

    // Button codes reported on the handler button characteristic
    private static final int KEY_PRESS = 0;
    private static final int KEY_RELEASE = 1;
    private static final int KEY_MODE_RFID = 2;
    private static final int KEY_MODE_BAR_CODE = 3;
    /**
     * These are compared with data[0], a signed byte, so the negative codes match the raw bytes
     * 0xF0 and 0xF1.
     */
    private static final int KEY_MODE_SWITCH_DISABLE = -16;
    private static final int KEY_MODE_SWITCH_ENABLE = -15;

    /**
     * scanMode values. They choose which Handler messages a button press or release posts, and
     * they are the argument passed to onModeSwitch.
     */
    private static final int SCAN_BAR_CODE = 0;
    private static final int SCAN_RFID = 1;

    // Messages handled by eventHandler
    private static final int REGISTERED_FASTEEN_INVENTORY_ON = 0;
    private static final int REGISTERED_FASTEEN_INVENTORY_OFF = 1;
    private static final int REGISTRED_FASTEEN_SCAN_ON = 2;
    private static final int REGISTRED_FASTEEN_SCAN_OFF = 3;
    private static final int REGISTERED_MODE_SWITCH_ACTIVE = 4;
    private static final int REGISTERED_MODE_SWITCH = 5;
    private static final int REGISTERED_MODE_SWITCH_DISABLE = 6;
    private static final int REGISTERED_MODE_SWITCH_ENABLE = 7;
    
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothGatt bluetoothGatt;
    private BluetoothManager bluetoothManager;
    private HoneyCallback honeyCallback;
    /**
     * servicesDiscovered is set by onServicesDiscovered and cleared by FindService and on
     * disconnect. resetOccurred is set whenever a connection callback reports a non-zero status,
     * and nothing in this class sets it back to false.
     */
    boolean servicesDiscovered;
    boolean resetOccurred;
    /**
     * Created only by the two-argument constructor. It posts to the Looper of the thread that
     * built the object, so HoneyCallback methods run on that thread.
     */
    private Handler eventHandler;
    private Context context;
    private String deviceAddress;
    /**
     * Milliseconds that RevdBth blocks.
     */
    private int receiveTimeout = 3000;
    private int sendTimeout = 3000;
    /**
     * Starts as 1 (SCAN_RFID). The handler's mode-switch messages and setScanMode change it.
     */
    private int scanMode = 1;
    /**
     * Extra UUIDs whose values are forwarded to listeners. Both constructors create it empty so
     * that notifyCharacteristic can call contains on it.
     */
    public List<UUID> UUID_BLH_COMMUNICATIONDATANOTITY_READ_List;
    /**
     * Holds bytes from successful reads of HoneyCMDHelper.UUID_HONEY_READ_LIST characteristics.
     * onCharacteristicRead appends and readCharacteristic(UUID, UUID) drains, each while holding
     * this list's lock.
     */
    List readBuffer = Collections.synchronizedList(new ArrayList<Byte>());
    /**
     * When true, READ-characteristic notifications become FASTMODEDATA broadcasts, and read and
     * write completions are no longer reported to listeners.
     */
    private boolean expandCmdState = false;
    /**
     * Fast-mode byte and notification counts, zeroed by resetCounters each time a write targets
     * UUID_BLH_COMMUNICATIONDATANOTITY_WRITE.
     */
    private long totalBytes = 0;
    private long changedCount = 0;
    /**
     * Last raw button byte. ConnectBth sets it to -1, so the first press or release after
     * connecting is always forwarded.
     */
    private int lastButtonState = -1;
    /**
     * Each element is unboxed by cast, so every element must be a Byte: another type throws
     * ClassCastException and null throws NullPointerException. Order follows the iterator, so [1,
     * 127] gives {1, 127}, and an empty list gives an empty array.
     */
    public static byte[] CollectionTobyteArray(List temp)
    {
        Iterator it = temp.iterator();
        byte[] value = new byte[temp.size()];
        int index=0;
        while (it.hasNext())
        {
            value[index]=(byte)it.next();
            index++;
        }
        return value;
    }

    /**
     * Same conversion for Integer elements, with the same failures on other types or null.
     */
    public static int[] CollectionTointArray(List temp)
    {
        Iterator it = temp.iterator();
        int[] value = new int[temp.size()];
        int index=0;
        while (it.hasNext())
        {
            value[index]=(int)it.next();
            index++;
        }
        return value;
    }
    /**
     * Set to STATE_CONNECTED or STATE_DISCONNECTED by onConnectionStateChange. ConnectBth,
     * ReConnect and DisconnectBth blank it, so the polling loops in FindService and DisconnectBth
     * wait for a fresh callback.
     */
    String connectionState = "";

    public class NearBlueToothInfo {
        public String devname;
        public String devaddr;

    }

    private void logInfo(String info) {
        Log.d("MYINFO", info);
    }

    /**
     * Wraps the status string as the event source and hands it synchronously to every listener on
     * eobject, on the calling thread, which is usually a GATT callback.
     */
    private void notifyStatus(String status) {
        BLEDataEvent evt = new BLEDataEvent(status);
        eobject.fireEvent(evt);
    }

    /**
     * Forwards a value only when the UUID is the READ UUID, is in
     * UUID_BLH_COMMUNICATIONDATANOTITY_READ_List, or is the PASS UUID. Null or empty values are
     * dropped, and listeners receive the byte[] as the event source.
     */
    private void notifyCharacteristic(String from, BluetoothGattCharacteristic characteristic) {
        if (!((UUID_BLH_COMMUNICATIONDATANOTITY_READ != null && UUID_BLH_COMMUNICATIONDATANOTITY_READ.equals(characteristic.getUuid())) || (UUID_BLH_COMMUNICATIONDATANOTITY_READ_List.contains(characteristic.getUuid())) || ((UUID_BLH_COMMUNICATIONDATANOTITY_PASS != null && UUID_BLH_COMMUNICATIONDATANOTITY_PASS.equals(characteristic.getUuid()))))) {
            return;
        }
        byte[] data = characteristic.getValue();
        if (data == null || data.length <= 0) return;
        BLEDataEvent evt = new BLEDataEvent(data);
        eobject.fireEvent(evt);
    }

    /** Callbacks for receive data||write data */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        // Routes each notification by UUID, checked in this order: command responses are ignored;
        // button bytes become Handler messages; READ data becomes a broadcast while expandCmdState
        // is on; anything else passes through notifyCharacteristic's UUID filter.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            HoneyCMDHelper.byteToString(characteristic.getValue(),"onCharacteristicChanged:");
            if (characteristic.getUuid().equals(HoneyCMDHelper.UUID_HONEY_RESPONSE)) {
                // Command responses are not handled here
            } else {
                if (characteristic.getUuid().equals(HoneyCMDHelper.UUID_HANDLER_BTN)) {
                    byte[] data = characteristic.getValue();
                    HoneyCMDHelper.byteToString(data, "UUID_HANDLER_BTN:");
                    // Press and release are edge-triggered against lastButtonState, so the bytes
                    // 0, 0, 1 post one begin and one stop message. Which pair is posted depends on
                    // scanMode, and a scanMode other than SCAN_RFID or SCAN_BAR_CODE posts
                    // nothing.
                    switch (data[0] ) {
                        case KEY_PRESS:
                            if (lastButtonState != KEY_PRESS) {
                                if (scanMode == SCAN_RFID) {
                                    eventHandler.sendEmptyMessage(REGISTERED_FASTEEN_INVENTORY_ON);
                                } else if (scanMode == SCAN_BAR_CODE) {
                                    eventHandler.sendEmptyMessage(REGISTRED_FASTEEN_SCAN_ON);
                                }
                            }
                            break;
                        case KEY_RELEASE:
                            if (lastButtonState != KEY_RELEASE) {
                                if (scanMode == SCAN_RFID) {
                                    eventHandler.sendEmptyMessage(REGISTERED_FASTEEN_INVENTORY_OFF);
                                } else if (scanMode == SCAN_BAR_CODE) {
                                    eventHandler.sendEmptyMessage(REGISTRED_FASTEEN_SCAN_OFF);
                                }
                            }
                            break;
                        case KEY_MODE_RFID:
                            // Mode codes are posted every time. The handler changes scanMode on
                            // its own thread before calling onModeSwitch.
                            eventHandler.sendEmptyMessage(REGISTERED_MODE_SWITCH_ACTIVE);
                            break;
                        case KEY_MODE_BAR_CODE:
                            eventHandler.sendEmptyMessage(REGISTERED_MODE_SWITCH);
                            break;
                        case KEY_MODE_SWITCH_DISABLE:
                            eventHandler.sendEmptyMessage(REGISTERED_MODE_SWITCH_DISABLE);
                            break;
                        case KEY_MODE_SWITCH_ENABLE:
                            eventHandler.sendEmptyMessage(REGISTERED_MODE_SWITCH_ENABLE);
                            break;
                    }
                    // Stored for every code, mode codes included, so a press that follows a mode
                    // byte counts as a new press.
                    lastButtonState = data[0];

                }
                else if (characteristic.getUuid().equals(UUID_BLH_COMMUNICATIONDATANOTITY_READ) && expandCmdState) {
                    byte[] value = characteristic.getValue();
                    // Unlike the connection events, this uses Context.sendBroadcast rather than
                    // LocalBroadcastManager, so it reaches receivers registered for the action
                    // through a Context.
                    Intent intent = new Intent("com.honeywell.rfid.FASTMODEDATA");
                    intent.putExtra("com.honeywell.rfid.FAST_DATA", value);
                    // Example: after a command write resets the counters, three 20-byte
                    // notifications leave changedCount at 3 and totalBytes at 60.
                    changedCount++;
                    totalBytes += characteristic.getValue().length;
                    Log.e("honRfid","mTotalBytes:" + totalBytes + "\tsingle bytes count:" + characteristic.getValue().length + "\tmCharacterChangedCount:" + changedCount);
                    if (context != null)
                        context.sendBroadcast(intent);
                }
                else {
                    notifyCharacteristic("READDATA", characteristic);
                }
            }
        }

        // Bytes are buffered before the expandCmdState check, so blocking reads still complete in
        // fast mode; only the forwarding to listeners is suppressed then.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
            HoneyCMDHelper.byteToString(characteristic.getValue(),"onCharacteristicRead:");
            if (status == BluetoothGatt.GATT_SUCCESS
                    && HoneyCMDHelper.UUID_HONEY_READ_LIST.contains(characteristic.getUuid())) {
                // Appended under the list's lock so the polling reader never sees a partly copied
                // value.
                synchronized (readBuffer) {
                    byte[] _temp = characteristic.getValue();
                    for (int i = 0; i < _temp.length; i++) {

                        readBuffer.add(_temp[i]);
                    }
                }
            }

            if (expandCmdState) {
                return;
            }
            if (BluetoothGatt.GATT_SUCCESS == status) {
                if (characteristic.getUuid().equals(UUID_BLH_COMMUNICATIONDATANOTITY_READ)) {
                    notifyCharacteristic("", characteristic);
                }
            }
        }

        // Reports STATE_WRITESUS to listeners only for a successful write to the WRITE
        // characteristic outside fast mode. writeCharacteristic's return value only says that the
        // write was queued.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            HoneyCMDHelper.byteToString(characteristic.getValue(),"onCharacteristicWrite:");
            Log.d("honRfid","status:"+status);
            if (expandCmdState) {
                return;
            }
            if (BluetoothGatt.GATT_SUCCESS == status) {

                if (characteristic.getUuid().equals(
                        UUID_BLH_COMMUNICATIONDATANOTITY_WRITE)) {
                    notifyStatus(STATE_WRITESUS);
                }

            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            Log.i("honRfid", "onConnectionStateChange()"
                    + (gatt == null ? "    gatt=null" : "    gatt=" + gatt)
                    + "    status=" + status + "    newState=" + newState);
            // Any non-zero status marks resetOccurred, which IsReset reports.
            if (status != 0) {
                resetOccurred = true;
            }
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Connection events go through LocalBroadcastManager with the device address under
                // "mac", and are skipped when no Context was passed in.
                Intent intent = new Intent("HON_RFID_DEV_CONNECTED");
                intent.putExtra("mac", gatt.getDevice().getAddress());
                if (context != null)
                    LocalBroadcastManager.getInstance(BlueTooth4_C.this.context)
                        .sendBroadcast(intent);
                connectionState = STATE_CONNECTED;
                logInfo(" Bt4 Connected" + " state:" + String.valueOf(status)
                        + " nstate:" + String.valueOf(newState));
                notifyStatus(connectionState);

                // Attempts to discover services after successful connection.
                Log.i("honRfid", "Attempting to start service discovery:"
                        + bluetoothGatt.discoverServices());

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                Intent intent = new Intent("HON_RFID_DEV_DISCONNECTED");
                intent.putExtra("mac", gatt.getDevice().getAddress());
                if (context != null)
                    LocalBroadcastManager.getInstance(BlueTooth4_C.this.context)
                            .sendBroadcast(intent);
                connectionState = STATE_DISCONNECTED;
                logInfo(" Bt4 DisConnected" + " state:" + String.valueOf(status)
                        + " nstate:" + String.valueOf(newState));
                // The GATT object is closed on every disconnect and the field lets go of it, so
                // ReConnect after a disconnect returns -1.
                gatt.close();
                // The field is cleared only when it still holds this gatt, so a late callback from
                // an old connection does not drop a newer one opened by ConnectBth.
                if (bluetoothGatt == gatt)
                    bluetoothGatt = null;
                servicesDiscovered = false;
                notifyStatus(connectionState);

                // A disconnect with an error status sends a second status event after
                // STATE_DISCONNECTED.
                if (status != 0) {
                    notifyStatus("status not right");

                }

            } else {
                logInfo(" Bt4 state:" + String.valueOf(status) + " nstate:"
                        + String.valueOf(newState));
            }
        }

        // Sets the flag that FindService polls. A failed discovery leaves it false, so FindService
        // times out and returns null.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.e("honRfid", "onServicesDiscovered Service status:"
                    + String.valueOf(status));
            logInfo("Service status " + String.valueOf(status));
            if (status == BluetoothGatt.GATT_SUCCESS) {
                servicesDiscovered = true;
            } else {
                servicesDiscovered = false;
            }

        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            bluetoothGatt.abortReliableWrite();
        }

    };
    boolean pendingFlag = false;
    long receivedDataCount = 0;

    /**
     * Binding returns LocalBinder, whose getService hands the client this Service instance for
     * direct calls.
     */
    private final IBinder binder = new LocalBinder();
    public class LocalBinder extends Binder {
        public BlueTooth4_C getService() {
            return BlueTooth4_C.this;
        }
    }
    
    /**
     * Holds the last list returned by getSupportedGattServices.
     */
    List cachedServices = new ArrayList();


    /**
     * Builds the object without a Context or eventHandler. Only the two-argument form creates the
     * Handler that turns button messages into HoneyCallback calls.
     */
    public BlueTooth4_C(BluetoothAdapter bluetoothAdapter) {
        this.bluetoothAdapter = bluetoothAdapter;
        UUID_BLH_COMMUNICATIONDATANOTITY_READ_List = new ArrayList();
    }

    public BlueTooth4_C(BluetoothAdapter bluetoothAdapter,Context ctx) {
        this.bluetoothAdapter = bluetoothAdapter;
        UUID_BLH_COMMUNICATIONDATANOTITY_READ_List = new ArrayList();
        context = ctx;
        // new Handler() binds to the current thread's Looper, so this constructor has to run on a
        // thread that has one.
        eventHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // honeyCallback is used without a null check, so setHoneyCallback has to be
                    // called before button events arrive.
                    case REGISTERED_FASTEEN_INVENTORY_ON:
                        honeyCallback.onInventoryBegin();
                        break;
                    case REGISTERED_FASTEEN_INVENTORY_OFF:
                        honeyCallback.onInventoryStop();
                        break;
                    case REGISTRED_FASTEEN_SCAN_ON:
                        honeyCallback.onScanBegin();
                        break;
                    case REGISTRED_FASTEEN_SCAN_OFF:
                        honeyCallback.onScanStop();
                        break;
                    // Mode messages update scanMode on this thread before notifying, so later
                    // press and release bytes pick the new message pair.
                    case REGISTERED_MODE_SWITCH_ACTIVE:
                        scanMode = SCAN_RFID;
                        honeyCallback.onModeSwitch(scanMode);
                        break;
                    case REGISTERED_MODE_SWITCH:
                        scanMode = SCAN_BAR_CODE;
                        honeyCallback.onModeSwitch(scanMode);
                        break;
                    case REGISTERED_MODE_SWITCH_DISABLE:
                        honeyCallback.onModeSwitchEnable(false);
                        break;
                    case REGISTERED_MODE_SWITCH_ENABLE:
                        honeyCallback.onModeSwitchEnable(true);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public BLEEventSourceObject eobject = new BLEEventSourceObject();

    /**
     * Listeners are kept in a HashSet, so adding the same listener twice registers it once and the
     * call order is unspecified. fireEvent calls each listener synchronously on the caller's
     * thread.
     */
    public class BLEEventSourceObject {
        private Set listeners = new HashSet();
        private String name = "defaultname";

        protected void fireEvent(BLEDataEvent evt) {
            BleDataEventListener listener;
            Iterator iter = listeners.iterator();
            while (iter.hasNext()) {
                listener = (BleDataEventListener) iter.next();
                listener.fireCusEvent(evt);
            }
        }

        public void addBleDataEventListener(BleDataEventListener listener) {
            listeners.add(listener);
        }

        public void delBleDataEventListener(BleDataEventListener listener) {
            listeners.remove(listener);
        }
    }

    public class BleDataEventListener implements EventListener {
        public void fireCusEvent(BLEDataEvent evt) {
            BLEEventSourceObject source = (BLEEventSourceObject) evt.getSource();
        }
    }

    /**
     * The payload also serves as the EventObject source: a String status from notifyStatus or a
     * byte[] from notifyCharacteristic, both read back through getSource.
     */
    public class BLEDataEvent extends EventObject {
        private Object data;

        public BLEDataEvent(Object source) {
            super(source);
            data = source;
        }

        @Override
        public Object getSource() {
            return data;
        }

        public void setSource(Object source) {
            data = source;
        }
    }

    public class BLEServices {
        
        String uuid;
        List characteristics;

        public BLEServices(String uuid, List<BLECharater> characteristics) {
            this.uuid = uuid;
            this.characteristics = characteristics;
        }

        public String UUID() {
            return uuid;
        }

        public List<BLECharater> BLElist() {
            return characteristics;
        }

    }

    public class BLECharater {
        
        String uuid;
        String info;

        public BLECharater(String uuid, String info) {
            this.uuid = uuid;
            this.info = info;
        }

        public String INFO() {
            return info;
        }
        
        public String UUID() {
            return uuid;
        }
    }

    /**
     * True once service discovery has succeeded, until FindService or a disconnect clears it.
     */
    public boolean HaveFind() {
        return servicesDiscovered;
    }

    public boolean IsReset() {
        return resetOccurred;
    }

    public void ResetRevdDatacount() {
        receivedDataCount = 0;
    }

    /**
     * Starts a legacy LE scan. Results go to the given callback, and the same callback is what
     * StopFindBth needs to end it.
     */
    public boolean StartFindBth(BluetoothAdapter.LeScanCallback mLeScanCallback) {
        return bluetoothAdapter.startLeScan(mLeScanCallback);
    }

    public boolean StopFindBth(BluetoothAdapter.LeScanCallback mLeScanCallback) {
        bluetoothAdapter.stopLeScan(mLeScanCallback);
        return true;
    }

    /**
     * Only queues a read; the value arrives in onCharacteristicRead. Does nothing when there is no
     * GATT connection.
     */
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            Log.w(logTag, "BluetoothAdapter not initialized");
            return;
        }
        bluetoothGatt.readCharacteristic(characteristic);
    }


    @RequiresApi(api = Build.VERSION_CODES.M )
    public int ConnectBth(String address, boolean bclear) {
        // Reset so that the first button edge on the new link is forwarded.
        lastButtonState = -1;
        if (bluetoothAdapter == null || address == null) {
            return -1;
        }
        connectionState = "";
        logInfo("Bt4..1");
         final BluetoothDevice device = bluetoothAdapter
         .getRemoteDevice(address);
        if (device == null) {
            return 2;
        }
        logInfo("Bt4..2");
        // Uses autoConnect false and transport 2 (BluetoothDevice.TRANSPORT_LE). The object is
        // stored at once, so a 0 result only means the attempt started; success is reported later
        // through onConnectionStateChange.
        bluetoothGatt = device.connectGatt(this, false, gattCallback, 2);
        deviceAddress = address;
        logInfo("Bt4..3");
        return 0;
    }
    
    private void resetCounters() {
        totalBytes = 0;
        changedCount = 0;
    }

    public int DisconnectBth() {
        Log.d("honRfid","DisconnectBth");
        // Blanked unless the link has already dropped, so the loop below waits for the disconnect
        // callback to set STATE_DISCONNECTED.
        if (connectionState != STATE_DISCONNECTED) {
            connectionState = "";
        }
        if (bluetoothAdapter == null)
            return 0;

        if (bluetoothGatt == null)
            return 0;

        bluetoothGatt.disconnect();
        long ct = System.currentTimeMillis();
        Log.d("honRfid","havefind:" + servicesDiscovered);
        // Waits up to 1000 ms in 10 ms steps. CloseBth runs either way and does nothing if the
        // callback already closed and cleared bluetoothGatt; the result is always 0.
        while (System.currentTimeMillis() - ct < 1000) {
            if (connectionState == STATE_DISCONNECTED) {
                Log.e("honRfid","time:" + (System.currentTimeMillis() - ct));
                CloseBth();
                return 0;
            } else {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        logInfo("Bt4..dispose");
        CloseBth();
        return 0;
    }

    /**
     * Returns 0 whether or not a connection existed. A repeat call finds the field null and does
     * nothing.
     */
    public int CloseBth() {
        if (bluetoothGatt == null) {
            return 0;
        }
        bluetoothGatt.close();

        bluetoothGatt = null;
        return 0;
    }

    /**
     * Reuses the existing GATT object. Returns 0 when connect() is accepted, 1 when it is refused,
     * and -1 when no address or GATT object remains, as after any disconnect callback.
     */
    public int ReConnect() {
        connectionState = "";
        if ((deviceAddress != null) && (bluetoothGatt != null)) {
            if (bluetoothGatt.connect()) {
                return 0;
            }
            return 1;
        }
        return -1;
    }

    /**
     * Blocks in two phases, each bounded by timeout ms: wait for the connected state, then wait
     * for discovery to finish. Returns the discovered services, or null on any failure.
     */
    public List<BluetoothGattService> FindService(int timeout) {
        boolean haveFindService = false;
        // Cleared first so that only a discovery finishing during this call counts, including one
        // already started by the connect callback.
        servicesDiscovered = false;
        if (bluetoothGatt == null) {
            return null;
        }
        long st = System.currentTimeMillis();
        // Polls every 100 ms and starts discovery once connected. Example: with timeout 3000, this
        // phase waits at most about 3 s and the next one up to another 3 s.
        while ((System.currentTimeMillis() - st) < timeout) {
            if (connectionState != STATE_CONNECTED) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            } else {
                haveFindService = bluetoothGatt.discoverServices();
                if (haveFindService) {
                    logInfo("discoverService sucessful");
                } else {
                    logInfo("discoverService failed");
                }
                break;
            }
        }
        // A refused or never-started discovery returns null without waiting further.
        if (!haveFindService) {
            return null;
        }
        st = System.currentTimeMillis();

        while ((System.currentTimeMillis() - st) < timeout) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (servicesDiscovered) {
                break;
            }
        }
        if (!servicesDiscovered) {
            return null;
        }
        // A null or empty service list is treated as a broken link and disconnects, which leaves
        // bluetoothGatt null.
        if(bluetoothGatt.getServices() == null){
            Log.e("honRfid","onServicesDiscovered mBluetoothGatt.getServices() == null");
            DisconnectBth();
        } else if(bluetoothGatt.getServices().size() == 0){
            Log.e("honRfid","onServicesDiscovered mBluetoothGatt.getServices().size() == 0");
            DisconnectBth();
        }

        // DisconnectBth() may have released the GATT connection
        return bluetoothGatt != null ? bluetoothGatt.getServices() : null;
    }

    public int OpenBth(BluetoothManager bluetoothManager) {
        // The first non-null manager is kept. Later calls ignore their argument and only refresh
        // the adapter from the stored manager; 1 means no manager, 2 means no adapter.
        if (this.bluetoothManager == null) {
            this.bluetoothManager = bluetoothManager;
            if (this.bluetoothManager == null) {
                return 1;
            }
        }
        bluetoothAdapter = this.bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            return 2;
        }
        return 0;
    }

    /**
     * Sleeps in 20 ms steps until receiveTimeout (3000 ms by default) has passed, ignoring
     * interrupts, then returns count.
     */
    public int RevdBth(byte[] revData, int offset, int count) {
        long st = System.currentTimeMillis();
        while ((System.currentTimeMillis() - st) < receiveTimeout) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
            }
        }
        return count;
    }

    /**
     * Polls isDeviceBusy every 10 ms until it reports free or freeWaitTimeout ms have passed since
     * st; true means free was seen. It takes this object's monitor, which the synchronized read
     * and write methods already hold when they call it.
     */
    public synchronized boolean waitForDeviceFree(long st){
        boolean retVal =false;
        
        while ((System.currentTimeMillis() - st) < freeWaitTimeout) {
            if (isDeviceBusy()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                retVal = true;
                break;
            }
        }
        return retVal;
    }

    /**
     * Looks up characteristic uuid2 in service uuid1 and queues lst. Returns false when not
     * connected, when the service is missing, or on any exception; a missing characteristic throws
     * on setValue and ends up there. Being synchronized, it serialises the blocking reads and
     * writes made through this object.
     */
    public synchronized boolean writeCharacteristic(byte[] lst, UUID uuid1,
                                                    UUID uuid2) {
        if (bluetoothGatt == null) {
            return false;
        }

        // A write to the command characteristic starts a new fast-mode count.
        if (UUID_BLH_COMMUNICATIONDATANOTITY_WRITE != null && uuid2.toString().equals(UUID_BLH_COMMUNICATIONDATANOTITY_WRITE.toString()))
            resetCounters();

        // Waits up to freeWaitTimeout for the stack to report no pending operation, since
        // BluetoothGatt refuses a new request while one is outstanding.
        waitForDeviceFree(System.currentTimeMillis());

        try {
            BluetoothGattService bs = bluetoothGatt.getService(uuid1);
            if (bs == null) {
                return false;
            }
            BluetoothGattCharacteristic characteristic = bs.getCharacteristic(uuid2);
            characteristic.setValue(lst);
            HoneyCMDHelper.byteToString(lst, "Honey writeCharacteristic:");
            boolean status = bluetoothGatt.writeCharacteristic(characteristic);
            Log.d("honRfid","writeCharacteristic status:"+status);
            return status;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
    
    /**
     * Queues the read, then polls readBuffer every 10 ms for up to readTimeout ms. Returns
     * everything buffered at the first non-empty check and empties the buffer. An empty result
     * means no connection, no service, a refused read or a timeout.
     */
    public synchronized List<Byte> readCharacteristic(UUID uuid1,
                                                    UUID uuid2) {
        List<Byte> revData = new ArrayList<Byte>();
        if (bluetoothGatt == null) {
            return revData;
        }

        waitForDeviceFree(System.currentTimeMillis());

        try {
            BluetoothGattService bs = bluetoothGatt.getService(uuid1);
            if (bs == null) {
                return revData;
            }
            BluetoothGattCharacteristic characteristic = bs.getCharacteristic(uuid2);
           
            boolean status = bluetoothGatt.readCharacteristic(characteristic);
            Log.e("honRfid","readCharacteristic status:"+status);
            if (status) {
                long st = System.currentTimeMillis();
                while ((System.currentTimeMillis() - st) < readTimeout) {
                    synchronized (readBuffer) {
                        if(readBuffer.size() > 0){
                            revData.addAll(readBuffer);
                            readBuffer.clear();
                            return revData;
                        }
                    }                    
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();          
        }
        return revData;
    }
    

    /**
     * Wraps a single write in a reliable-write transaction. Returns false when beginning or
     * executing the transaction fails.
     */
    public boolean writeReliableCharacteristic(
            BluetoothGattCharacteristic characteristic) {
        boolean status = bluetoothGatt.beginReliableWrite();
        if (!status) {
            return false;
        }
        bluetoothGatt.writeCharacteristic(characteristic);
        status = bluetoothGatt.executeReliableWrite();
        if (!status) {
            return false;
        }
        return true;
    }

    /**
     * Copies count bytes from offset into a new array (arraycopy throws on an out-of-range slice)
     * and writes them through writeCharacteristic in the UUID_BLH_COMMUNICATIONDATASEVICE service.
     * Example: offset 2 and count 4 send value[2] through value[5].
     */
    public boolean SendData(BluetoothGattCharacteristic characteristic,
                            byte[] value, int offset, int count) {
        if (characteristic == null) {
            return false;

        }
        final int charaProp = characteristic.getProperties();

        if ((charaProp | BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
            
            final byte[] fsdata = new byte[count];
            System.arraycopy(value, offset, fsdata, 0, count);
            Log.d("honRfid","SendData----fsdata.toString():"+ HoneyCMDHelper.getHexString(fsdata));
            boolean status1 = writeCharacteristic(fsdata, UUID_BLH_COMMUNICATIONDATASEVICE,characteristic.getUuid());
            Log.d("honRfid","SendDataResult:"+status1);
            return status1;
        }
        return false;
    }

    /**
     * Same slicing, but the descriptor is written directly, without the busy wait or the object
     * lock that writeCharacteristic uses.
     */
    public boolean SendData(BluetoothGattDescriptor descriptor, byte[] value,
                            int offset, int count) {
        if (descriptor == null) {
            return false;

        }
        final byte[] fsdata = new byte[count];
        System.arraycopy(value, offset, fsdata, 0, count);
        descriptor.setValue(fsdata);
        boolean status = bluetoothGatt.writeDescriptor(descriptor);
        return status;
    }

    /**
     * Returns the services from the last discovery and keeps them in cachedServices. Returns null
     * without a connection.
     */
    public List<BluetoothGattService> getSupportedGattServices() {
        if (bluetoothGatt == null) {
            return null;
        }
        cachedServices = bluetoothGatt.getServices();
        return cachedServices;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }


    @Override
    public boolean onUnbind(Intent intent) {
        // After using a given device, make sure that BluetoothGatt.close()
        // is called so that resources are cleaned up properly.
        CloseBth();
        return super.onUnbind(intent);
    }

    /**
     * Turns on local delivery for the characteristic and, when it has a configuration descriptor,
     * writes ENABLE_NOTIFICATION_VALUE to that descriptor. Both steps are skipped without a
     * connection.
     */
    public void setCharacteristicNotification(
            BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            return;
        }

        bluetoothGatt.setCharacteristicNotification(characteristic, enabled);
        characteristic.getUuid();
        BluetoothGattDescriptor descriptor = characteristic
                .getDescriptor(UUID.fromString(CLIENT_CHARACTERISTIC_CONFIG));
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            bluetoothGatt.writeDescriptor(descriptor);
        }

    }

    /**
     * Switches READ-characteristic notifications between fast-mode broadcasts and listener
     * forwarding. While on, read and write completion events to listeners are silenced.
     */
    public void setExpandCMDState(boolean state) {
        expandCmdState = state;
    }

    public boolean getExpandCMDState() {
        return expandCmdState;
    }

    /**
     * Stores the raw value, but the callback gets SCAN_RFID only for 1. Example: setScanMode(5)
     * stores 5 and reports 0, after which press and release bytes post nothing.
     */
    public void setScanMode(int scanMode) {
        this.scanMode = scanMode;
        if (honeyCallback != null)
            honeyCallback.onModeSwitch((scanMode == SCAN_RFID ? SCAN_RFID
                    : SCAN_BAR_CODE));
    }

    public void setHoneyCallback(HoneyCallback honeyCallback) {
        this.honeyCallback = honeyCallback;
    }
    /**
     * Reads BluetoothGatt's private mDeviceBusy flag by reflection. Any failure, including a null
     * bluetoothGatt or a missing field, is logged and reported as not busy, so waitForDeviceFree
     * returns at once.
     */
    private boolean isDeviceBusy() {
        boolean busyState;
        Object field;
        try {
            field = readField(bluetoothGatt, "mDeviceBusy");
            busyState = (boolean) field;
            Log.d("honRfid", "isDeviceBusy:" + busyState + "\t\tTID:" + android.os.Process.myTid());
            return busyState;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * getDeclaredField searches only the object's runtime class, not its superclasses, and
     * setAccessible lifts the private access check. NoSuchFieldException is thrown when that class
     * lacks the field.
     */
    public Object readField(Object datasource, String fieldname) throws IllegalAccessException, NoSuchFieldException {
        Field f = datasource.getClass().getDeclaredField(fieldname);
        f.setAccessible(true);
        return f.get(datasource);
    }
}
