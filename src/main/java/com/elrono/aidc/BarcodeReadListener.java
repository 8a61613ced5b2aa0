package com.elrono.aidc;

import java.util.EventListener;

/**
 * Receives each barcode the reader decodes; see BarcodeReader.addBarcodeReadListener.
 */
public interface BarcodeReadListener extends EventListener {
	public void barcodeRead(BarcodeReadEvent event);
}
