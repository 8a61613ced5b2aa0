// Stand-in for the barcode scanner SDK: finds the attached scanners, opens sessions with them,
// enables or disables scanning and hands their barcodes to the delegate.
package com.zebra.scannercontrol;

import android.content.Context;

import java.util.ArrayList;

public class SDKHandler {
	static final ArrayList<DCSScannerInfo> attached = new ArrayList<>();
	private IDcsSdkApiDelegate delegate;
	private int events;

	public SDKHandler(Context context) {
	}

	public static void attach(DCSScannerInfo scanner) {
		if (!attached.contains(scanner))
			attached.add(scanner);
	}

	public static void detach(DCSScannerInfo scanner) {
		attached.remove(scanner);
		scanner.session = null;
	}

	public void dcssdkSetDelegate(IDcsSdkApiDelegate delegate) {
		this.delegate = delegate;
	}

	// The event bits wanted; 0 stops all events.
	public void dcssdkSubsribeForEvents(int eventMask) {
		events = eventMask;
	}

	// The scanner lists are always current and every mode reaches the attached scanners.
	public void dcssdkEnableAvailableScannersDetection(boolean enable) {
	}

	public void dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE mode) {
	}

	// Active: the scanners in session with this handler; available: the others.
	public void dcssdkGetActiveScannersList(ArrayList<DCSScannerInfo> list) {
		for (DCSScannerInfo scanner : new ArrayList<>(attached))
			if (scanner.session == this)
				list.add(scanner);
	}

	public void dcssdkGetAvailableScannersList(ArrayList<DCSScannerInfo> list) {
		for (DCSScannerInfo scanner : new ArrayList<>(attached))
			if (scanner.session != this)
				list.add(scanner);
	}

	public DCSSDKDefs.DCSSDK_RESULT dcssdkEstablishCommunicationSession(int scannerID) {
		DCSScannerInfo scanner = find(scannerID);
		if (scanner == null || (scanner.session != null && scanner.session != this))
			return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_FAILURE;
		scanner.session = this;
		return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS;
	}

	public DCSSDKDefs.DCSSDK_RESULT dcssdkTerminateCommunicationSession(int scannerID) {
		DCSScannerInfo scanner = find(scannerID);
		if (scanner == null || scanner.session != this)
			return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_FAILURE;
		scanner.session = null;
		return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS;
	}

	// Only the scan enable and disable commands exist here; they need a session with the scanner.
	public DCSSDKDefs.DCSSDK_RESULT dcssdkExecuteCommandOpCodeInXMLForScanner(DCSSDKDefs.DCSSDK_COMMAND_OPCODE opcode, String inXML, StringBuilder outXML, int scannerID) {
		DCSScannerInfo scanner = find(scannerID);
		if (scanner == null || scanner.session != this)
			return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_FAILURE;
		// Any opcode other than scan enable turns scanning off in this stub, whereas the SDK runs
		// the command that the opcode names.
		scanner.scanEnabled = opcode == DCSSDKDefs.DCSSDK_COMMAND_OPCODE.DCSSDK_DEVICE_SCAN_ENABLE;
		return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS;
	}

	void barcode(byte[] data, int barcodeType, int scannerID) {
		if (delegate != null && (events & DCSSDKDefs.DCSSDK_EVENT.DCSSDK_EVENT_BARCODE.value) != 0)
			delegate.dcssdkEventBarcode(data, barcodeType, scannerID);
	}

	private DCSScannerInfo find(int scannerID) {
		for (DCSScannerInfo scanner : new ArrayList<>(attached))
			if (scanner.getScannerID() == scannerID)
				return scanner;
		return null;
	}
}
