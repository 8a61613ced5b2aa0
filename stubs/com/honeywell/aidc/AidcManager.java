// Stand-in for the scanner SDK's manager (outside code, no service behind it). The only device it
// lists is the RFID sled stand-in (RfidSled) while one is attached; create() answers on the main thread.
package com.honeywell.aidc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AidcManager {

    public interface CreatedCallback {
        void onCreated(AidcManager aidcManager);
    }

    public interface BarcodeDeviceListener {
        void onBarcodeDeviceConnectionEvent(BarcodeDeviceConnectionEvent event);
    }

    private static final List<AidcManager> openManagers = new CopyOnWriteArrayList<>();

    private final List<BarcodeDeviceListener> deviceListeners = new CopyOnWriteArrayList<>();

    private AidcManager() {
    }

    /** As the SDK's service connection does, the callback comes later, posted to the main thread. */
    public static void create(Context context, final CreatedCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AidcManager manager = new AidcManager();
                openManagers.add(manager);
                callback.onCreated(manager);
            }
        });
    }

    public List<BarcodeReaderInfo> listConnectedBarcodeDevices() {
        List<BarcodeReaderInfo> list = new ArrayList<>();
        if (RfidSled.attached() != null) {
            list.add(new BarcodeReaderInfo(RfidSled.NAME));
        }
        return list;
    }

    public BarcodeReader createBarcodeReader(String name) throws InvalidScannerNameException {
        if (!openManagers.contains(this) || !RfidSled.NAME.equals(name) || RfidSled.attached() == null) {
            throw new InvalidScannerNameException("No connected device named " + name);
        }
        return new BarcodeReader(name);
    }

    public void addBarcodeDeviceListener(BarcodeDeviceListener listener) {
        deviceListeners.add(listener);
    }

    /** Drops this manager's device listeners; readers it created stay usable until closed. */
    public void close() {
        openManagers.remove(this);
        deviceListeners.clear();
    }

    static void notifyConnection(int status) {
        BarcodeDeviceConnectionEvent event = new BarcodeDeviceConnectionEvent(status);
        for (AidcManager manager : openManagers) {
            for (BarcodeDeviceListener listener : manager.deviceListeners) {
                listener.onBarcodeDeviceConnectionEvent(event);
            }
        }
    }
}
