/*
 * Wraps one claimed BarcodeReader and interprets its menu command responses. The constructor
 * registers menu command, barcode and trigger listeners on the reader. Each response is uppercased
 * and checked for fixed control strings: trigger start and stop go to honeyCallback as inventory
 * or scan events depending on triggerMode, and mode-switch responses update triggerMode. Any other
 * response is converted from hex to bytes and handed to every registered data listener. Outgoing
 * data goes through sendMenuCommand until release drops the reader and the listeners.
 */
package com.peltanex;

import androidx.annotation.NonNull;

import com.honeywell.HoneyCallback;
import com.honeywell.aidc.BarcodeFailureEvent;
import com.honeywell.aidc.BarcodeReadEvent;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.MenuCommandEvent;
import com.honeywell.aidc.TriggerStateChangeEvent;
import com.honeywell.aidc.UnsupportedPropertyException;
import com.honeywell.rfidservice.TriggerMode;
import com.peltanex.util.ByteUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class UsbPortReader {

    private BarcodeReader barcodeReader = null;

    /**
     * Guarded by synchronizing on the set itself; being a HashSet, adding the same listener twice
     * keeps one entry.
     */
    private final Set dataListeners = new HashSet();

    private HoneyCallback honeyCallback;

    private TriggerMode triggerMode = TriggerMode.RFID;

    public UsbPortReader(@NonNull BarcodeReader barcodeReader) {
        this.barcodeReader = barcodeReader;
        barcodeReader.addMenuCommandListener(menuCommandListener);
        this.barcodeReader.addBarcodeListener(barcodeListener);
        this.barcodeReader.addTriggerListener(triggerListener);
    }

    public void addSerialDataListener(UsbDataListener dataListener) {
        synchronized (dataListeners) {
            // Null listeners are ignored rather than stored.
            if (dataListener != null) {
                dataListeners.add(dataListener);
            }
        }
    }

    /**
     * After release, sendMenuCommand returns without sending, and no data listeners remain.
     */
    public void release() {
        if (barcodeReader != null) {
            barcodeReader.release();
            barcodeReader.close();
            barcodeReader = null;
        }

        synchronized (dataListeners) {
            dataListeners.clear();
        }
    }

    public void removeSerialDataListener(UsbDataListener listener) {
        synchronized (dataListeners) {
            dataListeners.remove(listener);
        }
    }

    /**
     * Silently does nothing once the reader has been released.
     */
    public void sendMenuCommand(String data) throws UnsupportedPropertyException {
        if (barcodeReader == null) {
            return;
        }
        barcodeReader.sendMenuCommand("PROPERTY_SENDMENU", data);
    }

    public void setTriggerMode(TriggerMode mode) {
        triggerMode = mode;
        if (honeyCallback != null) {
            // Maps RFID to 1 and any other mode to 0, the same values the menu listener reports
            // for its mode-switch responses.
            honeyCallback.onModeSwitch(mode == TriggerMode.RFID ? 1 : 0);
        }
    }

    public void setCurrentTriggerMode(TriggerMode triggerMode) {
        this.triggerMode = triggerMode;
    }

    /**
     * honeyCallback is used without a null check, so setHoneyCallback must be called before
     * control responses arrive.
     */
    private BarcodeReader.MenuCommandListener menuCommandListener = new BarcodeReader.MenuCommandListener() {
        @Override
        public void onMenuCommandResponseEvent(MenuCommandEvent menuCommandEvent) {
            String data = menuCommandEvent.getMenuCommandRes().toUpperCase();
            if (data.isEmpty()) {
                return;
            }
            // Order of checks matters: a response is matched against the start, stop and mode
            // strings in turn, and only one that matches none of them reaches the data listeners.
            if (data.contains("4100FF")) {
                if (triggerMode == TriggerMode.RFID) {
                    honeyCallback.onInventoryBegin();
                } else {
                    honeyCallback.onScanBegin();
                }

            } else if (data.contains("4101FF")) {
                if (triggerMode == TriggerMode.RFID) {
                    honeyCallback.onInventoryStop();
                } else {
                    honeyCallback.onScanStop();
                }

            } else if (data.contains("40000B00")) {
                triggerMode = TriggerMode.BARCODE;
                honeyCallback.onModeSwitch(0);
            } else if (data.contains("40000B01")) {
                triggerMode = TriggerMode.RFID;
                honeyCallback.onModeSwitch(1);
            } else {
                synchronized (dataListeners) {
                    if (dataListeners.size() > 0) {
                        // Decoded once and the same array is shared by all listeners, together
                        // with its length.
                        byte[] temp = ByteUtil.hexStr2bytes(data);
                        for (Iterator localIterator = UsbPortReader.this.dataListeners.iterator(); localIterator.hasNext(); ) {
                            UsbDataListener l = (UsbDataListener) localIterator.next();
                            l.onDataReceive(temp, temp.length);
                        }
                    }
                }
            }
        }
    };

    /**
     * Both handlers are empty, so barcode reads and failures cause no action here.
     */
    private BarcodeReader.BarcodeListener barcodeListener = new BarcodeReader.BarcodeListener() {
        @Override
        public void onBarcodeEvent(BarcodeReadEvent barcodeReadEvent) {

        }

        @Override
        public void onFailureEvent(BarcodeFailureEvent barcodeFailureEvent) {

        }
    };

    private BarcodeReader.TriggerListener triggerListener = new BarcodeReader.TriggerListener() {
        @Override
        public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {

        }
    };

    /**
     * Replaces any earlier callback.
     */
    public void setHoneyCallback(HoneyCallback honeyCallback) {
        this.honeyCallback = honeyCallback;
    }
}
