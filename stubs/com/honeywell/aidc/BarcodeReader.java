// Stand-in for the scanner SDK's reader handle (outside code): while it holds the claim, its menu
// commands reach the attached RfidSled, whose replies come back to its MenuCommandListeners.
package com.honeywell.aidc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BarcodeReader {

    public interface MenuCommandListener {
        void onMenuCommandResponseEvent(MenuCommandEvent event);
    }

    public interface BarcodeListener {
        void onBarcodeEvent(BarcodeReadEvent event);

        void onFailureEvent(BarcodeFailureEvent event);
    }

    public interface TriggerListener {
        void onTriggerEvent(TriggerStateChangeEvent event);
    }

    private final String name;
    private final List<MenuCommandListener> menuListeners = new CopyOnWriteArrayList<>();
    private boolean closed;

    BarcodeReader(String name) {
        this.name = name;
    }

    public void claim() throws ScannerUnavailableException {
        RfidSled sled = RfidSled.attached();
        if (closed || sled == null || !sled.claim(this)) {
            throw new ScannerUnavailableException(name + " is not available");
        }
    }

    public void release() {
        RfidSled sled = RfidSled.attached();
        if (sled != null) {
            sled.release(this);
        }
    }

    public void close() {
        release();
        closed = true;
        menuListeners.clear();
    }

    /** Only "PROPERTY_SENDMENU" is known: its value is the command as a hex string. */
    public void sendMenuCommand(String property, String value) throws UnsupportedPropertyException {
        if (!"PROPERTY_SENDMENU".equals(property)) {
            throw new UnsupportedPropertyException(property);
        }
        RfidSled sled = RfidSled.attached();
        if (sled != null) {
            sled.receive(this, value);
        }
    }

    public void addMenuCommandListener(MenuCommandListener listener) {
        menuListeners.add(listener);
    }

    /**
     * Ignored here, so no barcode events arrive; the SDK's reader passes its decodes to these
     * listeners.
     */
    public void addBarcodeListener(BarcodeListener listener) {
    }

    public void addTriggerListener(TriggerListener listener) {
    }

    void reply(String hex) {
        MenuCommandEvent event = new MenuCommandEvent(hex);
        for (MenuCommandListener listener : menuListeners) {
            listener.onMenuCommandResponseEvent(event);
        }
    }
}
