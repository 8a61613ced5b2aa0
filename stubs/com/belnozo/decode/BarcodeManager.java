// Stand-in for the scanner behind the scanner SDK's BarcodeManager (com.belnozo decode API): a
// trigger press reads the label put in front of it with presentLabel, if any, for the listeners;
// a label of a symbology that is disabled is not read.
package com.belnozo.decode;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class BarcodeManager {
    // the time the scan engine takes to decode a label in front of it
    private static final long DECODE_TIME_MS = 50;

    private final List<ReadListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Symbology> enabledSymbologies = EnumSet.allOf(Symbology.class);
    private DecodeResult label;
    private Thread reading;
    private boolean released;

    /** Puts a label in front of the scanner (null text takes it away). For tests and examples. */
    public synchronized void presentLabel(BarcodeID type, String text) {
        label = text == null ? null : new DecodeResult(type, text);
    }

    public void addReadListener(ReadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeReadListener(ReadListener listener) {
        listeners.remove(listener);
    }

    /** Starts a read: after the decode time, on a thread of its own, listeners get the label. */
    public synchronized void pressTrigger() {
        if (released || label == null || reading != null || !enabledSymbologies.contains(symbologyOf(label.getBarcodeID()))) {
            return;
        }
        final DecodeResult result = label;
        reading = new Thread(() -> {
            try {
                Thread.sleep(DECODE_TIME_MS);
            } catch (InterruptedException e) {
                return;
            }
            synchronized (BarcodeManager.this) {
                if (reading != Thread.currentThread()) {
                    return;
                }
                reading = null;
            }
            for (ReadListener listener : listeners) {
                listener.onRead(result);
            }
        }, "BarcodeManager read");
        reading.start();
    }

    // The symbology that decodes a barcode type: its own, or that of the type it extends (CODE39
    // for CODE39_FULLASCII, UPCA for UPCA_ADDON2); none for NOT_DEFINED.
    private static Symbology symbologyOf(BarcodeID type) {
        for (Symbology symbology : Symbology.values()) {
            if (type.name().equals(symbology.name()) || type.name().startsWith(symbology.name() + "_")) {
                return symbology;
            }
        }
        return null;
    }

    /** Ends a read in progress: nothing is read. */
    public synchronized void releaseTrigger() {
        if (reading != null) {
            reading.interrupt();
            reading = null;
        }
    }

    /** Frees the scan engine: the manager reads nothing more. */
    public synchronized void release() {
        releaseTrigger();
        released = true;
    }

    public synchronized boolean isSymbologyEnabled(Symbology symbology) {
        return enabledSymbologies.contains(symbology);
    }

    public synchronized void enableSymbology(Symbology symbology, boolean enable) {
        if (enable) {
            enabledSymbologies.add(symbology);
        } else {
            enabledSymbologies.remove(symbology);
        }
    }
}
