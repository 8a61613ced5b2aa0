/*
 * Drives a USB-attached device through the Communication interface and adds calls for battery,
 * serial number, version, beeper and trigger settings. Comm_Open connects through UsbPortManager
 * and registers a listener that appends every incoming byte to receivedBytes. Until Comm_Open
 * succeeds, nothing fills that list and every read runs to its timeout. Each helper query sends a
 * frame from UsbCMDHelper, then calls readResponse, which waits for bytes, checks the frame and
 * returns its payload. getTriggerSwitchStatus must succeed before setTriggerSwitchStatus is
 * allowed and before setTriggerMode sends anything to the device.
 */
package com.peltanex;

import android.content.Context;

import com.drarilor.inf.Communication;
import com.drarilor.inf.CommunicationException;
import com.honeywell.HoneyCMDHelper;
import com.honeywell.aidc.UnsupportedPropertyException;
import com.honeywell.rfidservice.TriggerMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UsbCommunication implements Communication {

    /**
     * A raw map used only by Comm_SetParam and Comm_GetParam; nothing else in this class reads it.
     */
    private Map params;

    private Context context;
    private boolean connected = false;

    private UsbPortManager portManager;

    /**
     * Timeout in milliseconds for readBytes and readResponse. Comm_SetReadTimeout leaves it at
     * 5000.
     */
    private int readTimeout = 5000;
    /**
     * Filled by the listener and drained by the read methods. Changes to it are guarded by the
     * UsbCommunication.class lock, which every instance shares.
     */
    ArrayList<Byte> receivedBytes = new ArrayList<>();

    private UsbDataListener dataListener = new UsbDataListener() {
        @Override
        public void onDataReceive(byte[] data, int length) {
            synchronized (UsbCommunication.class) {
                for (int i = 0; i < length; i++) {
                    receivedBytes.add(data[i]);
                }
            }
        }
    };
    /**
     * Set only by getTriggerSwitchStatus. Both flags are cleared at the start of each query, and
     * the switch state stays unknown until a query returns a non-empty response.
     */
    private boolean triggerSwitchOn;
    private boolean triggerSwitchKnown;

    public UsbCommunication(Context applicationContext) {
        params = new HashMap();
        // Keeps the application context, while portManager receives the context exactly as passed
        // in.
        this.context = applicationContext.getApplicationContext();
        portManager = new UsbPortManager(applicationContext);

    }

    /**
     * Polls every 5 ms until byteCount bytes are buffered or readTimeout passes, then moves up to
     * byteCount bytes into buffer at offset and removes them from the list. A byteCount of 0
     * satisfies the wait after the first sleep and then takes everything buffered. For example,
     * with 3 bytes buffered and byteCount 10, the call waits the full 5000 ms and returns 3.
     */
    private int readBytes(byte[] buffer, int offset, int byteCount) {
        long startTimeMillis = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTimeMillis;
        while (elapsedTime < readTimeout) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            elapsedTime = System.currentTimeMillis() - startTimeMillis;
            if (receivedBytes.size() >= byteCount)
                break;
        }
        if (receivedBytes.size() == 0)
            return 0;
        synchronized (UsbCommunication.class) {
            if (byteCount == 0 || receivedBytes.size() < byteCount) {
                byteCount = receivedBytes.size();
            }
            // When byteCount is less than the buffered count, toArray returns a new array holding
            // the whole list, and only its first byteCount entries are copied.
            Byte[] subList = receivedBytes.toArray(new Byte[byteCount]);
            for (int i = 0; i < byteCount; i++) {
                buffer[offset + i] = subList[i];
                receivedBytes.remove(0);
            }
        }
        return byteCount;
    }

    /**
     * Waits until at least one byte arrives or readTimeout passes, then treats the whole buffer as
     * one frame. A buffer under 7 bytes, or one failing the 0xff check, returns an empty array and
     * is left in place. Otherwise the buffer is cleared, and a payload is returned only when bytes
     * 2 and 3 are 0x40 and 0x00. The payload drops the first 4 and last 2 bytes, so a 9-byte frame
     * yields the bytes at indexes 4 to 6.
     */
    private Byte[] readResponse() {
        Byte[] responseBuffer = new Byte[0];

        long startTimeMillis = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTimeMillis;
        while (elapsedTime < readTimeout) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            elapsedTime = System.currentTimeMillis() - startTimeMillis;
            if (!receivedBytes.isEmpty()) break;
        }
        synchronized (UsbCommunication.class) {
            // a frame is accepted when it starts or ends with 0xff
            if (receivedBytes.size() < 7 || (receivedBytes.get(0) != (byte) 0xff && receivedBytes.get(receivedBytes.size() - 1) != (byte) 0xff)) {
                return responseBuffer;
            }
            if (receivedBytes.get(2) == (byte) 0x40 && receivedBytes.get(3) == (byte) 0x00) {
                responseBuffer = new Byte[receivedBytes.size() - 6];
                for (int i = 0; i < receivedBytes.size() - 4 - 2; i++) {
                    responseBuffer[i] = receivedBytes.get(i + 4);
                }
            }
            receivedBytes.clear();
        }
        return responseBuffer;
    }

    /**
     * Keeps emptying the buffer for 500 ms, so bytes that arrive during that window are dropped
     * too. The lock on this makes concurrent clears run one after another.
     */
    @Override
    public void Comm_Clear() {
        synchronized (this) {
            long startTimeMillis = System.currentTimeMillis();
            long elapsedTime = System.currentTimeMillis() - startTimeMillis;
            while (elapsedTime < 500) {
                synchronized (UsbCommunication.class) { receivedBytes.clear(); }
                elapsedTime = System.currentTimeMillis() - startTimeMillis;
            }
        }
    }

    /**
     * Closes only when Comm_Open had succeeded; closeUsbPort closes without that check.
     */
    @Override
    public void Comm_Close() {
        if (connected) {
            portManager.closeUsbPort();
            connected = false;
        }
    }

    @Override
    public Object Comm_EventObject() {
        return null;
    }

    @Override
    public String Comm_GetAddr() {
        return portManager.getUsbPortAndBaudrate();
    }

    @Override
    public int Comm_GetBaudRate() {
        return 0;
    }

    /**
     * Returns null for keys never set; a key stored with null also yields null.
     */
    @Override
    public Object Comm_GetParam(String pProperty) {
        if (params.containsKey(pProperty)) {
            return params.get(pProperty);
        }
        return null;
    }

    @Override
    public int Comm_Read(byte[] buffer, int offset, int byteCount) throws CommunicationException {
        return readBytes(buffer, offset, byteCount);
    }

    @Override
    public int Comm_ResetStatistics() {
        return 0;
    }

    @Override
    public boolean Comm_SetAddr(Object object) throws CommunicationException {
        return false;
    }

    @Override
    public void Comm_SetBaudRate(int i) throws CommunicationException {

    }

    @Override
    public boolean Comm_SetParam(String pProperty, Object object) throws CommunicationException {
        params.put(pProperty, object);
        return true;
    }

    @Override
    public void Comm_SetReadTimeout(int i) throws CommunicationException {

    }

    @Override
    public void Comm_SetWriteTimeout(int i) throws CommunicationException {

    }

    /**
     * Sends a copy of buffer from offset for length bytes. A send failure is printed, not thrown,
     * and 0 is returned in every case.
     */
    @Override
    public int Comm_Write(byte[] buffer, int offset, int length) throws CommunicationException {
        byte[] dst = new byte[length];
        System.arraycopy(buffer, offset, dst, 0, length);
        try {
            portManager.sendData(dst);
        } catch (UnsupportedPropertyException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public UsbPort findUsbDevice() {
        return portManager.findUsbDevice();
    }

    public void firmwareLoad(String path, UsbFirmwareUpdateListener listener) {
        portManager.firmwareLoad(path, listener);
    }

    /**
     * Returns true once sendData returns without UnsupportedPropertyException; no reply is read.
     */
    public boolean enableUsbFota() {
        byte[] command = UsbCMDHelper.getFotaUpdate();
        try {
            portManager.sendData(command);
            return true;
        } catch (UnsupportedPropertyException e) {
            e.printStackTrace();
            return false;

        }
    }

    public void closeUsbPort() {
        connected = false ;
        portManager.closeUsbPort();
    }

    /**
     * The listener is registered only after a successful connect. A second call while connected
     * returns true without reconnecting.
     */
    @Override
    public boolean Comm_Open() throws CommunicationException {
        if (connected) return true;

        connected = portManager.connectUsbPort();
        if (connected) portManager.setDataListener(dataListener);

        return connected;
    }

    public boolean isUsbDevice() {
        return portManager.isUsbDevice();
    }

    public int getBatteryChargeCycle() {
        byte[] cmd = UsbCMDHelper.getBatteryCycleCMD();
        try {
            portManager.sendData(cmd);
        } catch (UnsupportedPropertyException e) {
            e.printStackTrace();
        }
        int intVal = 0;
        Byte[] response = readResponse();
        // The count is unsigned, its bytes high byte first. An empty response gives 0.
        for (byte b : response) {
            intVal = intVal << 8 | (b & 0xFF);
        }
        return intVal;
    }

    /**
     * Adds the payload bytes as signed values and returns the sum as text. A single byte 0x50
     * gives "80", and an empty response gives "0".
     */
    public String getBatteryLevel() {
        byte[] cmd = UsbCMDHelper.getBatteryCMD();
        try {
            portManager.sendData(cmd);
        } catch (UnsupportedPropertyException e) {
            e.printStackTrace();
        }
        int intVal = 0;
        Byte[] response = readResponse();
        for (byte b : response) {
            intVal += b;
        }
        return intVal + "";
    }

    /**
     * The payload goes to HoneyCMDHelper.parseAscii; on a timeout or rejected frame, an empty
     * array is passed.
     */
    public String getBatteryTemperature() {
        byte[] cmd = UsbCMDHelper.getBatteryTemperatureCMD();
        try {
            portManager.sendData(cmd);
        } catch (UnsupportedPropertyException e) {
            e.printStackTrace();
        }
        return HoneyCMDHelper.parseAscii(readResponse());
    }

    public String getRFIDAppVersion() {
        byte[] cmd = UsbCMDHelper.getRFIDAppVersion();
        try {
            portManager.sendData(cmd);
        } catch (UnsupportedPropertyException e) {
            e.printStackTrace();
        }
        return HoneyCMDHelper.parseAscii(readResponse());
    }

    public String getSN() {
        byte[] cmd = UsbCMDHelper.getSN();
        try {
            portManager.sendData(cmd);
        } catch (UnsupportedPropertyException e) {
            e.printStackTrace();
        }
        return HoneyCMDHelper.parseAscii(readResponse());
    }

    /**
     * An empty response returns RFID without updating portManager. Otherwise a payload summing to
     * exactly 1 means RFID and any other sum means BARCODE, and that mode is also recorded in
     * portManager.
     */
    public TriggerMode getTriggerMode() {
        byte[] cmd = UsbCMDHelper.getTriggerModelCMD();
        try {
            portManager.sendData(cmd);
        } catch (UnsupportedPropertyException e) {
            e.printStackTrace();
        }
        int intVal = 0;
        Byte[] response = readResponse();
        if (response.length == 0)
            return TriggerMode.RFID;
        for (byte b : response) {
            intVal += b;
        }
        portManager.setCurrentTriggerMode(intVal == 1 ? TriggerMode.RFID : TriggerMode.BARCODE);
        return intVal == 1 ? TriggerMode.RFID : TriggerMode.BARCODE;
    }

    /**
     * Clears both flags first, so a failed query leaves the switch unknown and blocks
     * setTriggerSwitchStatus. A send failure or an empty response throws UsbFirmwareException. A
     * payload summing to 1 means on.
     */
    public boolean getTriggerSwitchStatus() throws UsbFirmwareException {
        triggerSwitchOn = false;
        triggerSwitchKnown = false;
        byte[] cmd = UsbCMDHelper.getTriggerSwitchStatusCMD();
        try {
            portManager.sendData(cmd);
        } catch (UnsupportedPropertyException e) {
            throw new UsbFirmwareException();
        }
        Byte[] response = readResponse();
        if(response.length == 0) throw new UsbFirmwareException();
        int intVal = 0;
        for (byte b : response) {
            intVal += b;
        }
        triggerSwitchKnown = true;
        triggerSwitchOn = intVal == 1 ? true : false;
        return triggerSwitchOn;
    }

    public void sendData(byte[] data) {
        try {
            portManager.sendData(data);
        } catch (UnsupportedPropertyException e) {
            e.printStackTrace();
        }
    }

    /**
     * frequency and duration are cut to their low byte, so 300 is sent as 44 (300 - 256).
     */
    public void setBeeper(boolean enable, int frequency, int duration) {
        byte[] cmd = UsbCMDHelper.getBeeperCMD(enable ? (byte) 0x01 : (byte) 0x00, (byte) frequency, (byte) duration);
        try {
            portManager.sendData(cmd);
        } catch (UnsupportedPropertyException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the device command only after a successful getTriggerSwitchStatus, but always passes
     * the mode to portManager.
     */
    public void setTriggerMode(TriggerMode triggerMode) {
        if (triggerSwitchKnown) {
            byte[] cmd = UsbCMDHelper.setTriggerModelCMD(triggerMode == TriggerMode.RFID ? 1 : 0);
            try {
                portManager.sendData(cmd);
            } catch (UnsupportedPropertyException e) {
                e.printStackTrace();
            }
        }
        portManager.setTriggerMode(triggerMode);
    }

    /**
     * Throws unless the last getTriggerSwitchStatus succeeded; send failures after that check are
     * only printed.
     */
    public void setTriggerSwitchStatus(boolean on) throws UsbFirmwareException {
        if (!triggerSwitchKnown) throw new UsbFirmwareException();
        byte[] cmd = UsbCMDHelper.setTriggerSwitchStatusCMD(on);
        try {
            portManager.sendData(cmd);
        } catch (UnsupportedPropertyException e) {
            e.printStackTrace();
        }
    }

    public void writeCommand(byte[] data) {
        try {
            portManager.sendData(data);
        } catch (UnsupportedPropertyException e) {
            e.printStackTrace();
        }
    }
}
