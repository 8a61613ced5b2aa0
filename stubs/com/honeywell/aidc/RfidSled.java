// Device stand-in for the USB RFID sled listed as "dcs.scanner.rfid": answers the menu commands,
// sends trigger and mode-button events, and takes firmware over XMODEM-CRC in FOTA mode.
package com.honeywell.aidc;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class RfidSled {

    public static final String NAME = "dcs.scanner.rfid";

    /** "SYN N,NEWAPP CR": starts the XMODEM receiver while FOTA mode is on. */
    private static final byte[] DOWNLOAD_START = {0x16, 0x4E, 0x2C, 0x4E, 0x45, 0x57, 0x41, 0x50, 0x50, 0x0D};
    private static final byte SOH = 0x01, STX = 0x02, EOT = 0x04, ACK = 0x06, NAK = 0x15, CAN = 0x18;

    private static volatile RfidSled attached;

    // The sled's state: what its replies report and what the app's set commands change.
    public int batteryLevel = 80;
    public int chargeCycles = 12;
    public String temperature = "25";
    public String appVersion = "1.0.0";
    public String serialNumber = "SLED0001";
    public boolean rfidMode = true;
    public boolean triggerSwitchOn = true;
    public boolean beeperOn;
    public int beeperFrequency;
    public int beeperDuration;

    private BarcodeReader claimedBy;
    private boolean fotaMode;
    private boolean receiving;
    private int expectedBlock;
    private byte[] pending = new byte[0];
    private final ByteArrayOutputStream firmware = new ByteArrayOutputStream();

    /** Plugs a sled in (a fresh one unless one is attached) and tells the SDK's device listeners. */
    public static RfidSled attach() {
        RfidSled sled;
        synchronized (RfidSled.class) {
            if (attached != null) {
                return attached;
            }
            sled = attached = new RfidSled();
        }
        AidcManager.notifyConnection(1);
        return sled;
    }

    /** Unplugs the sled: its claim ends and the SDK's device listeners get status 0. */
    public static void detach() {
        synchronized (RfidSled.class) {
            if (attached == null) {
                return;
            }
            attached = null;
        }
        AidcManager.notifyConnection(0);
    }

    static RfidSled attached() {
        return attached;
    }

    public void pressTrigger() {
        event(new byte[]{0x41, 0x00, (byte) 0xFF});
    }

    public void releaseTrigger() {
        event(new byte[]{0x41, 0x01, (byte) 0xFF});
    }

    /** Toggles RFID and barcode mode and reports the new mode; does nothing while the switch is off. */
    public void pressModeButton() {
        byte mode;
        synchronized (this) {
            if (!triggerSwitchOn) {
                return;
            }
            rfidMode = !rfidMode;
            mode = (byte) (rfidMode ? 1 : 0);
        }
        event(new byte[]{0x40, 0x00, 0x0B, mode, (byte) 0xFF});
    }

    /** The blocks accepted by the XMODEM receiver, padding included. */
    public synchronized byte[] receivedFirmware() {
        return firmware.toByteArray();
    }

    synchronized boolean claim(BarcodeReader reader) {
        if (claimedBy != null && claimedBy != reader) {
            return false;
        }
        claimedBy = reader;
        return true;
    }

    synchronized void release(BarcodeReader reader) {
        if (claimedBy == reader) {
            claimedBy = null;
        }
    }

    /** A menu command from the reader holding the claim; its reply, if any, goes back to it. */
    void receive(BarcodeReader from, String hex) {
        byte[] reply;
        synchronized (this) {
            if (from != claimedBy || hex == null || hex.length() % 2 != 0) {
                return;
            }
            byte[] data = new byte[hex.length() / 2];
            try {
                for (int i = 0; i < data.length; i++) {
                    data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
                }
            } catch (NumberFormatException e) {
                return;
            }
            reply = receiving ? xmodem(data) : command(data);
        }
        if (reply != null) {
            from.reply(toHex(reply));
        }
    }

    private void event(byte[] data) {
        BarcodeReader reader;
        synchronized (this) {
            reader = claimedBy;
        }
        if (reader != null) {
            reader.reply(toHex(data));
        }
    }

    /**
     * Commands are 0x40, code, 0x00, payload length, additive checksum of the payload, payload.
     * Queries are answered with 0xFF, code, 0x40, 0x00, value, checksum of the value, 0xFF; set
     * commands and unknown frames get no reply.
     */
    private byte[] command(byte[] c) {
        if (Arrays.equals(c, DOWNLOAD_START)) {
            if (!fotaMode) {
                return null;
            }
            receiving = true;
            expectedBlock = 1;
            pending = new byte[0];
            firmware.reset();
            return new byte[]{'C'};
        }
        if (c.length < 5 || c[0] != 0x40 || c[2] != 0x00 || (c[3] & 0xff) != c.length - 5
                || c[4] != sum(c, 5, c.length)) {
            return null;
        }
        byte[] p = Arrays.copyOfRange(c, 5, c.length);
        switch (c[1]) {
            case 0x04:
                return frame(c[1], new byte[]{(byte) batteryLevel});
            case 0x08:
                return frame(c[1], new byte[]{(byte) (chargeCycles >> 8), (byte) chargeCycles});
            case 0x07:
                return frame(c[1], temperature.getBytes(StandardCharsets.US_ASCII));
            case 0x11:
                return frame(c[1], appVersion.getBytes(StandardCharsets.US_ASCII));
            case 0x18:
                return frame(c[1], serialNumber.getBytes(StandardCharsets.US_ASCII));
            case 0x0A:
                return frame(c[1], new byte[]{(byte) (rfidMode ? 1 : 0)});
            case 0x09:
                if (p.length == 1) {
                    rfidMode = p[0] == 1;
                }
                return null;
            case 0x0B:
                // Payload 0x00 0x00 asks for the switch; 0x01 then 0 or 1 sets it.
                if (p.length == 2 && p[0] == 0x01) {
                    triggerSwitchOn = p[1] == 1;
                    return null;
                }
                return p.length == 2 ? frame(c[1], new byte[]{(byte) (triggerSwitchOn ? 1 : 0)}) : null;
            case 0x05:
                if (p.length == 3) {
                    beeperOn = p[0] == 1;
                    beeperFrequency = p[1] & 0xff;
                    beeperDuration = p[2] & 0xff;
                }
                return null;
            case 0x20:
                fotaMode = true;
                return null;
            default:
                return null;
        }
    }

    /**
     * XMODEM receiver: a block (SOH or STX, number, its complement, 128 or 1024 bytes, CRC16 high
     * byte first) may arrive split over several commands. A good block gets ACK, a repeated one
     * ACK without being kept, a bad one NAK; EOT gets ACK and ends FOTA mode, CAN ends it silently.
     */
    private byte[] xmodem(byte[] data) {
        byte[] b = Arrays.copyOf(pending, pending.length + data.length);
        System.arraycopy(data, 0, b, pending.length, data.length);
        pending = new byte[0];
        if (b.length == 0) {
            return null;
        }
        if (b[0] == EOT || b[0] == CAN) {
            receiving = false;
            fotaMode = false;
            return b[0] == EOT ? new byte[]{ACK} : null;
        }
        int size = b[0] == SOH ? 128 : b[0] == STX ? 1024 : -1;
        if (size < 0 || b.length > size + 5) {
            return new byte[]{NAK};
        }
        if (b.length < size + 5) {
            pending = b;
            return null;
        }
        int number = b[1] & 0xff;
        int crc = (b[size + 3] & 0xff) << 8 | (b[size + 4] & 0xff);
        if (b[2] != (byte) ~b[1] || crc != crc16(b, 3, size + 3)) {
            return new byte[]{NAK};
        }
        if (number == (expectedBlock & 0xff)) {
            firmware.write(b, 3, size);
            expectedBlock++;
        } else if (number != ((expectedBlock - 1) & 0xff)) {
            return new byte[]{NAK};
        }
        return new byte[]{ACK};
    }

    private static byte[] frame(byte code, byte[] value) {
        byte[] f = new byte[value.length + 6];
        f[0] = (byte) 0xFF;
        f[1] = code;
        f[2] = 0x40;
        f[3] = 0x00;
        System.arraycopy(value, 0, f, 4, value.length);
        f[f.length - 2] = sum(value, 0, value.length);
        f[f.length - 1] = (byte) 0xFF;
        return f;
    }

    private static byte sum(byte[] data, int from, int to) {
        int s = 0;
        for (int i = from; i < to; i++) {
            s += data[i];
        }
        return (byte) s;
    }

    /** CRC-16/XMODEM: polynomial 0x1021, start 0. */
    private static int crc16(byte[] data, int from, int to) {
        int crc = 0;
        for (int i = from; i < to; i++) {
            crc ^= (data[i] & 0xff) << 8;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xffff;
    }

    private static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
