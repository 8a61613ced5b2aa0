// Stand-in for the scanner SDK's manager (outside SDK, stubs/): no scanner or sled is attached here, so
// the manager lists no devices.
package com.honeywell.aidc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AidcManager {
    public interface CreatedCallback {
        void onCreated(AidcManager manager);
    }

    public interface BarcodeDeviceListener {
        void onBarcodeDeviceConnectionEvent(BarcodeDeviceConnectionEvent event);
    }

    public static void create(Context context, CreatedCallback callback) {
        callback.onCreated(new AidcManager());
    }

    public List<BarcodeReaderInfo> listConnectedBarcodeDevices() {
        return new ArrayList<>();
    }

    public BarcodeReader createBarcodeReader(String name) throws InvalidScannerNameException {
        throw new InvalidScannerNameException("No device " + name);
    }

    public void close() {
    }
}
