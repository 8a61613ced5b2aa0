// Stand-in for the barcode scanner SDK: a scanner device (a sled's scanner has the sled's name).
// Tests and examples build one, attach it with SDKHandler.attach and scan a barcode with scan.
package com.zebra.scannercontrol;

import java.nio.charset.StandardCharsets;

public class DCSScannerInfo {
	private final String name;
	private final int scannerID;
	SDKHandler session;
	boolean scanEnabled = true;

	public DCSScannerInfo(String name, int scannerID) {
		this.name = name;
		this.scannerID = scannerID;
	}

	public String getScannerName() {
		return name;
	}

	public int getScannerID() {
		return scannerID;
	}

	// Reads a barcode: it reaches the SDK that holds a session with this scanner while scanning
	// is enabled.
	public void scan(String barcode, int barcodeType) {
		SDKHandler handler = session;
		if (handler != null && scanEnabled)
			handler.barcode(barcode.getBytes(StandardCharsets.UTF_8), barcodeType, scannerID);
	}
}
