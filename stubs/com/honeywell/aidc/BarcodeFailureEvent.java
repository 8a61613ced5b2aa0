// Stand-in for the scanner SDK's event of this name (outside code). The RFID sled stand-in decodes
// no barcodes and has no scan trigger of its own, so it never sends one.
package com.honeywell.aidc;

public class BarcodeFailureEvent {
}
