/*
 * Opens UsbCommunication against an attached RfidSled and checks two exchanges over the command
 * link: the battery charge-cycle query and a firmware load over XMODEM. Each test idles the main
 * looper after Comm_Open so the claim is answered before any command, and tearDown detaches the
 * sled so the next attach makes a fresh one.
 */
package com.peltanex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.honeywell.aidc.RfidSled;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The USB link to the sled stand-in (RfidSled) through the scanner SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UsbCommunicationTest {

    @After
    public void tearDown() {
        RfidSled.detach();
    }

    @Test
    public void batteryChargeCycleReadsTheWholeCount() throws Exception {
        RfidSled sled = RfidSled.attach();
        // 300 needs both reply bytes: the sled sends 0x01 0x2C, high byte first, so reading only
        // the low byte would give 44.
        sled.chargeCycles = 300;
        UsbCommunication usb = new UsbCommunication(RuntimeEnvironment.getApplication());
        assertTrue(usb.Comm_Open());
        shadowOf(Looper.getMainLooper()).idle();  // the SDK answers: the sled is claimed

        assertEquals(300, usb.getBatteryChargeCycle());
        usb.closeUsbPort();
    }

    @Test
    public void firmwareLoadSendsTheFileOverXmodem() throws Exception {
        RfidSled sled = RfidSled.attach();
        UsbCommunication usb = new UsbCommunication(RuntimeEnvironment.getApplication());
        assertTrue(usb.Comm_Open());
        shadowOf(Looper.getMainLooper()).idle();  // the SDK answers: the sled is claimed
        // 200 bytes of 0 to 199 do not fill two 128-byte blocks, so the second block is padded.
        byte[] firmware = new byte[200];
        for (int i = 0; i < firmware.length; i++) {
            firmware[i] = (byte) i;
        }
        File file = File.createTempFile("firmware", ".moc");
        Files.write(file.toPath(), firmware);
        BlockingQueue<String> results = new LinkedBlockingQueue<>();

        // FOTA mode must be on before the download start command, which the sled ignores
        // otherwise.
        assertTrue(usb.enableUsbFota());
        usb.firmwareLoad(file.getPath(), new UsbFirmwareUpdateListener() {
            public void onUpdateFailed(FailedReason reason) {
                results.add(reason.name());
            }

            public void onUpdateSucceed() {
                results.add("succeeded");
            }

            public void onProgressChanged(int progress) {
            }
        });

        // Waits up to 20 seconds for either outcome; a failure shows as its reason name.
        assertEquals("succeeded", results.poll(20, TimeUnit.SECONDS));
        byte[] received = sled.receivedFirmware();
        assertEquals(256, received.length);  // two 128-byte blocks, the last padded with 0x1A
        assertArrayEquals(firmware, Arrays.copyOf(received, 200));
        // Bytes 200 to 255, 56 in all, are padding, and the last of them must be 0x1A.
        assertEquals(0x1A, received[255]);
        usb.closeUsbPort();
    }
}
