// Stand-in for the barcode scanner SDK: a firmware update report (none happens here).
package com.zebra.scannercontrol;

public class FirmwareUpdateEvent {
}
