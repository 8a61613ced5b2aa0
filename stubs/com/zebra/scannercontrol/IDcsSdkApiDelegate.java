// Stand-in for the barcode scanner SDK: what the SDK reports to its delegate.
package com.zebra.scannercontrol;

public interface IDcsSdkApiDelegate {
	void dcssdkEventScannerAppeared(DCSScannerInfo scanner);

	void dcssdkEventScannerDisappeared(int scannerID);

	void dcssdkEventCommunicationSessionEstablished(DCSScannerInfo scanner);

	void dcssdkEventCommunicationSessionTerminated(int scannerID);

	void dcssdkEventBarcode(byte[] barcodeData, int barcodeType, int fromScannerID);

	void dcssdkEventImage(byte[] imageData, int fromScannerID);

	void dcssdkEventVideo(byte[] videoData, int fromScannerID);

	void dcssdkEventBinaryData(byte[] binaryData, int fromScannerID);

	void dcssdkEventFirmwareUpdate(FirmwareUpdateEvent event);

	void dcssdkEventAuxScannerAppeared(DCSScannerInfo newScanner, DCSScannerInfo auxScanner);
}
