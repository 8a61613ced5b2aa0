/*
 * Which transport links the device; Common starts with BLE.
 */
package com.honeywell.rfidservice;

public enum DeviceType {
    DEVICE_TYPE_BLE,
    DEVICE_TYPE_USB
}
