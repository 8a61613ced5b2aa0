/*
 * Uploads a firmware file to a device over an XMODEM-style protocol, sending every outgoing byte
 * through the barcode reader's menu-command channel and taking replies from onDataReceive.
 * firmwareLoad starts a worker thread that sends a download-start command, waits for the
 * receiver's start byte, streams the file as 128-byte CRC-16 blocks and finishes with EOT. Replies
 * pass through the one-byte responseBuffer: onDataReceive fills it, readResponse polls it every 10
 * ms until a timer expires, and the consuming code sets it back to null. The outcome and per-block
 * progress go to the registered UsbFirmwareUpdateListener.
 */
package com.peltanex.xmodem;

import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.UnsupportedPropertyException;
import com.honeywell.rfidservice.utils.Log;
import com.peltanex.UsbCMDHelper;
import com.peltanex.UsbDataListener;
import com.peltanex.UsbFirmwareUpdateListener;
import com.peltanex.util.ByteUtil;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class Xmodem implements UsbDataListener {

    // Protocol constants
    private final byte SOH = 0x01;
    /**
     * STX marks a 1024-byte block and SOH a 128-byte one, and sendBlock picks between them by
     * buffer length.
     */
    private final byte STX = 0x02;
    private final byte EOT = 0x04;
    private final byte ACK = 0x06;
    private final byte NAK = 0x15;
    /**
     * CAN from the receiver aborts the transfer, and the same byte is sent when the waiting thread
     * is interrupted.
     */
    private final byte CAN = 0x18;

    /**
     * Every outgoing byte becomes hex text sent through this reader with sendMenuCommand.
     */
    private BarcodeReader barcodeReader;

    public Xmodem(BarcodeReader barcodeReader){
        this.barcodeReader = barcodeReader;
    }

    // Receiving buffer
    private byte[] responseBuffer = null;

    /**
     * Null until setFirmwareUpdateListener is called, and success, failure and progress callbacks
     * are all skipped while it is null.
     */
    private UsbFirmwareUpdateListener firmwareListener;

    private void notifyFailed(UsbFirmwareUpdateListener.FailedReason reason) {

        if (firmwareListener != null) {
            firmwareListener.onUpdateFailed(reason);
        }
    }

    private void notifySucceed() {

        if (firmwareListener != null) {
            firmwareListener.onUpdateSucceed();
        }
    }

    /**
     * Waits until a response byte has been received or the timer expires.
     *
     * @param timer the timer limiting the wait
     * @return the first byte of the received response
     * @throws TimeoutException if the timer expired before a response arrived
     */
    private byte readResponse(TimeoutTimer timer) throws TimeoutException {

        // Only null counts as no reply, and a buffer left non-null by an earlier reply is returned
        // again at once. That is why callers set it back to null after consuming ACK, NAK or CAN.
        while (responseBuffer == null) {
            if (timer.isExpired()) {
                throw new TimeoutException();
            }
            sleepBriefly();
        }

        // Only the first byte of a reply is ever stored, see onDataReceive.
        return responseBuffer[0];
    }

    private void sendBlock(int number, byte[] buf, int bufLen, CRC calculator)
            throws UnsupportedPropertyException, IOException {

        // Each attempt gets ten seconds, and the timer is restarted before every send so each of
        // the ten tries gets a full wait.
        TimeoutTimer timer = new TimeoutTimer(10000);

        // The last data block is padded with SUB (0x1A) to the block size
        if (bufLen < buf.length) {
            // Fills the unused tail with SUB so the receiver always gets a full block. For
            // example, a 40-byte read into the 128-byte buffer pads indexes 40 to 127. Any short
            // read is padded this way, not only the final one.
            for (int i = bufLen; i < buf.length; i++) {
                buf[i] = 0x1A;
            }
        }

        // 10 retry before give up
        for (int control = 0; control < 10; control++) {
            timer.start();
            if (buf.length == 1024) {
                sendByte(STX);
            } else {
                sendByte(SOH);
            }
            // The block number goes out as its low byte followed by its one's complement. Block 1
            // gives 0x01 then 0xFE, and block 256 wraps to 0x00 then 0xFF.
            sendByte((byte) number);
            sendByte((byte) (~number));

            sendBytes(buf);
            // Header, data and CRC each go out as separate menu commands, in this order.
            sendCrc(buf, calculator);

            try {
                while (true) {
                    // The timer started before sending limits the whole wait for this attempt, not
                    // each read.
                    byte response = readResponse(timer);

                    if (response == ACK) {
                        responseBuffer = null;
                        return;
                    }
                    // NAK leaves the inner loop and falls through to the next attempt, which
                    // resends the same padded buffer.
                    if (response == NAK) {
                        // resend the block
                        responseBuffer = null;
                        break;
                    }
                    // CAN aborts at once with no further retries, and firmwareLoad reports the
                    // resulting IOException as a failure.
                    if (response == CAN) {
                        responseBuffer = null;
                        throw new IOException("Transmission terminated");
                    }
                }
            } catch (TimeoutException e) {
                // timeout is not fatal
                e.printStackTrace();
            }
        }

        // Reached after ten attempts that each ended in NAK or a timeout.
        throw new IOException("Too many errors caught, abandoning transfer");
    }

    /**
     * The byte becomes a hex string and is sent as one PROPERTY_SENDMENU command.
     */
    private void sendByte(byte num) throws UnsupportedPropertyException {
        String value = ByteUtil.byte2Hex(num);
        this.barcodeReader.sendMenuCommand("PROPERTY_SENDMENU", value);
    }

    /**
     * The whole array goes as a single hex string in one command.
     */
    private void sendBytes(byte[] buf) throws UnsupportedPropertyException {
        String value = ByteUtil.bytes2HexStr(buf);
        this.barcodeReader.sendMenuCommand("PROPERTY_SENDMENU", value);
    }

    protected void sendCancel() throws UnsupportedPropertyException {
        sendByte(CAN);
    }

    protected void sendEndOfTransmission() throws UnsupportedPropertyException, IOException {
        Log.d("XMODEM", "sendEOT ");


        // The timer is restarted on each of the ten EOT attempts. If none is acknowledged, an
        // IOException is thrown and the caller treats the transfer as failed.
        TimeoutTimer timer = new TimeoutTimer(1000);

        // 10 retry before give up
        for (int control = 0; control < 10; control++) {
            sendByte(EOT);

            try {
                // Each EOT gets a fresh one-second wait, and any reply other than ACK or CAN just
                // leads to the next EOT.
                byte response = readResponse(timer.start());

                if (response == ACK) {
                    return;
                }
                if (response == CAN) {
                    throw new IOException("Transmission terminated");
                }
            } catch (TimeoutException e) {
                // timeout is not fatal
                e.printStackTrace();
            }
        }

        throw new IOException("End of transmission not acknowledged");
    }

    /**
     * Sends the CRC most significant byte first: byte l of the value, counted from the low end,
     * goes to index length-1-l. For a 2-byte CRC of 0x1234, l=0 puts 0x34 at index 1 and l=1 puts
     * 0x12 at index 0, giving 0x12 0x34.
     */
    private void sendCrc(byte[] buf, CRC calc) throws UnsupportedPropertyException {
        byte[] crc = new byte[calc.getCRCLength()];
        long value = calc.calcCRC(buf);

        for (int l = 0; l < calc.getCRCLength(); l++) {
            crc[calc.getCRCLength() - l - 1] = (byte) ((value >> (l * 8)) & 0xff);
        }
        sendBytes(crc);
    }

    /**
     * Refills the shared buf from the stream until end of stream, numbering blocks upward from
     * blockNumber. It reports progress after each acknowledged block.
     */
    private void sendDataBlocks(DataInputStream stream, int blockNumber, CRC calculator, final byte[] buf) throws UnsupportedPropertyException, IOException {
        Log.e("XMODEM", "sendDataBlock ");
        int bytesRead = 0;
        // The value available() returns before any read serves as the total for the percentages.
        float totalFileSize = stream.available();
        float totalWriteSize = 0;
        int newBlockNumber = blockNumber;
        while ((bytesRead = stream.read(buf)) != -1) {
            sendBlock(newBlockNumber++, buf, bytesRead, calculator);    // Send data block
            totalWriteSize += bytesRead;

            // Float division is followed by truncation: with a total of 1000, the first 128-byte
            // block gives 128/1000*100 = 12.8, reported as 12.
            int progress = (int) ((totalWriteSize / totalFileSize) * 100);

            if (firmwareListener != null) {
                firmwareListener.onProgressChanged(progress);
            }
        }
    }

    /**
     * Pause between polls in readResponse. An interrupt sends CAN and is rethrown unchecked, which
     * waitForReceiverStart turns into an IOException. Elsewhere it escapes firmwareLoad's
     * handlers, but the finally block still reports failure.
     */
    private void sleepBriefly() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            try {
                sendCancel();
            } catch (UnsupportedPropertyException ex) {
                // ignored, the interruption is reported below
            }
            throw new RuntimeException("Transmission was interrupted", e);
        }
    }

    /*
     * Loop until we get a 'C' (returns true) or a NAK (returns false).
     */
    private boolean waitForReceiverStart(TimeoutTimer timer) throws IOException {

        boolean userCRC16 = true;

        try {
            while (true) {

                // The timer is the one firmwareLoad started, so the download-start send and this
                // wait share its 60 seconds.
                byte start = readResponse(timer);
                if (start == NAK) {
                    userCRC16 = false;
                    responseBuffer = null;

                    Log.d("XMODEM", "------> NAK");
                    break;
                } else if (start == 'C') {
                    userCRC16 = true;
                    responseBuffer = null;

                    Log.d("XMODEM", "------> ST_C");
                    break;
                }
            }
        } catch (Exception e) {
            // A timeout, an interruption or any other exception here ends up as this one
            // IOException.
            Log.e("XMODEM", "------> e:" + e.getLocalizedMessage());
            throw new IOException("Timeout waiting for receiver");
        }

        return userCRC16;
    }

    /**
     * Returns immediately, since the transfer runs on a new thread and listener callbacks arrive
     * on that thread.
     */
    public void firmwareLoad(final String filePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean userCRC16;
                boolean succeeded = false;
                DataInputStream stream = null;
                Log.e("XMODEM", "filePath : " + filePath);

                // Started before the download-start command, so the 60 seconds cover that send as
                // well as the wait for the receiver.
                TimeoutTimer timer = new TimeoutTimer(60000).start();
                try {
                    startFotaDownload();
                    userCRC16 = waitForReceiverStart(timer);     // Wait for header character
                    Log.e("XMODEM", "userCRC16 : " + userCRC16);
                    // Only the 'C' start, meaning CRC mode, is handled. A NAK start leaves
                    // succeeded false and is reported as a failure.
                    if (userCRC16) {
                        stream = new DataInputStream(new FileInputStream(filePath));

                        // A 128-byte buffer means every block is sent with SOH, and numbering
                        // starts at 1.
                        sendDataBlocks(stream, 1, new CRC16(), new byte[128]);
                        sendEndOfTransmission();
                        succeeded = true;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (UnsupportedPropertyException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every exit path, so each load reports one outcome when a listener is
                    // set. Every failure is reported as IO_ERR, whatever its cause.
                    if (succeeded) {
                        notifySucceed();
                    } else {
                        notifyFailed(UsbFirmwareUpdateListener.FailedReason.IO_ERR);
                    }
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }).start();
    }

    private void startFotaDownload() throws UnsupportedPropertyException {
        // The download-start bytes from UsbCMDHelper are hex-encoded and sent the same way as data
        // bytes.
        this.barcodeReader.sendMenuCommand("PROPERTY_SENDMENU", ByteUtil.bytes2HexStr(UsbCMDHelper.getFotaUpdateDownloadStart()));
    }

    @Override
    public void onDataReceive(byte[] data, int length) {
        // Keeps only the first received byte and replaces any reply not yet consumed. The length
        // argument is not consulted.
        responseBuffer = new byte[1];
        System.arraycopy(data, 0, responseBuffer, 0, 1);
    }

    public void release() {
    }

    public void setFirmwareUpdateListener(UsbFirmwareUpdateListener listener) {
        this.firmwareListener = listener;
    }
}
