// Stand-in for the scanner SDK's BarcodeFailureEvent type (outside SDK, stubs/): a failed barcode read.
package com.honeywell.aidc;

public class BarcodeFailureEvent {
}
