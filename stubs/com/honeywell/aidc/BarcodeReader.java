// Stand-in for the scanner SDK's reader of one device (outside SDK, stubs/): keeps its listeners; no
// device answers its menu commands.
package com.honeywell.aidc;

import java.util.ArrayList;
import java.util.List;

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

    List<Object> listeners = new ArrayList<>();
    boolean claimed;

    public void claim() throws ScannerUnavailableException {
        claimed = true;
    }

    public void release() {
        claimed = false;
    }

    public void close() {
        listeners.clear();
    }

    public void sendMenuCommand(String property, String command) throws UnsupportedPropertyException {
        if (!claimed) throw new UnsupportedPropertyException("Not claimed");
    }

    public void addMenuCommandListener(MenuCommandListener listener) {
        listeners.add(listener);
    }

    public void addBarcodeListener(BarcodeListener listener) {
        listeners.add(listener);
    }

    public void addTriggerListener(TriggerListener listener) {
        listeners.add(listener);
    }
}
