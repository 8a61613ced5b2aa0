// Stand-in for the scanner SDK's configuration (com.belnozo decode API): edit gives a copy of what
// is stored for a BarcodeManager (defaults until a store), store keeps a copy of the values set.
package com.belnozo.decode.configuration;

import com.belnozo.decode.BarcodeManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps each manager's values in memory only: store ignores persistent and always returns 0, so no
 * value reaches a scanner and none outlives the process, while the SDK's store applies the values
 * to the scanner and can return an error code.
 */
public class ScannerProperties {
    private static final Map<BarcodeManager, ScannerProperties> stored = new WeakHashMap<>();

    public static class Property<T> {
        private T value;

        Property(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class ScannerOptions {
        public final Property<Boolean> picklistEnable = new Property<>(false);
    }

    public static class DisplayNotification {
        public final Property<Boolean> enable = new Property<>(true);
    }

    public static class KeyboardWedge {
        public final Property<Boolean> enable = new Property<>(true);
    }

    public static class Format {
        public final Property<String> labelPrefix = new Property<>("");
        public final Property<String> labelSuffix = new Property<>("");
        public final Property<Boolean> removeNonPrintableChars = new Property<>(false);
    }

    public final ScannerOptions scannerOptions = new ScannerOptions();
    public final DisplayNotification displayNotification = new DisplayNotification();
    public final KeyboardWedge keyboardWedge = new KeyboardWedge();
    public final Format format = new Format();

    public static ScannerProperties edit(BarcodeManager manager) {
        synchronized (stored) {
            ScannerProperties current = stored.get(manager);
            return current == null ? new ScannerProperties() : current.copy();
        }
    }

    public int store(BarcodeManager manager, boolean persistent) {
        synchronized (stored) {
            stored.put(manager, copy());
        }
        return 0;
    }

    private ScannerProperties copy() {
        ScannerProperties to = new ScannerProperties();
        to.scannerOptions.picklistEnable.set(scannerOptions.picklistEnable.get());
        to.displayNotification.enable.set(displayNotification.enable.get());
        to.keyboardWedge.enable.set(keyboardWedge.enable.get());
        to.format.labelPrefix.set(format.labelPrefix.get());
        to.format.labelSuffix.set(format.labelSuffix.get());
        to.format.removeNonPrintableChars.set(format.removeNonPrintableChars.get());
        return to;
    }
}
