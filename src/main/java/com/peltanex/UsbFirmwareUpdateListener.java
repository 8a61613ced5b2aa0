package com.peltanex;

/**
 * Told of a USB firmware update's progress (percent) and end.
 */
public interface UsbFirmwareUpdateListener {
    /**
     * A file with no valid signature is refused with UNSIGNED_FILE, as the service test checks.
     */
    enum FailedReason {
        NOT_USB_DEVICE,
        INVALID_FILE,
        UNSIGNED_FILE,
        DISCONNECTED,
        IO_ERR
    }

    void onUpdateFailed(FailedReason reason);

    void onUpdateSucceed();

    void onProgressChanged(int progress);
}
