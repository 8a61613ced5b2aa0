// Stand-in for the scanner SDK's BarcodeReadEvent type (outside SDK, stubs/): a barcode read.
package com.honeywell.aidc;

public class BarcodeReadEvent {
}
