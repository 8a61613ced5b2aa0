package com.honeywell.rfidservice;

/**
 * State shared by the service and its readers.
 */
public class Common {
    /**
     * Index in Region.values() of the sled's region, as read from or written to its flash; -1 until known.
     */
    public static int regionId = -1;

    /**
     * volatile so a type set on one thread is seen by isUsbDevice on others. It is BLE until
     * setDeviceType is called.
     */
    private static volatile DeviceType deviceType = DeviceType.DEVICE_TYPE_BLE;

    public static void setDeviceType(DeviceType type) {
        deviceType = type;
    }

    public static boolean isUsbDevice() {
        return deviceType == DeviceType.DEVICE_TYPE_USB;
    }
}
