/*
 * Drives RfidService through its bound MyBinder under Robolectric, with Recorder collecting the
 * EventListener callbacks that the tests then wait on. BLE tests go through connectBle, which
 * calls connect, gives the shadow GATT the sled's service and a connection notification, and calls
 * createReader only after onDeviceConnected has arrived. USB tests attach an RfidSled and list a
 * matching device with UsbManager before binding. setUp and tearDown reset the device type, the
 * sled attachment and the tag field, which are reached statically and would otherwise carry over
 * between tests. Waiting is done by idling the main looper in a polling loop.
 */
package com.honeywell.rfidservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Looper;

import com.honeywell.HoneyCMDHelper;
import com.honeywell.aidc.RfidSled;
import com.honeywell.rfidservice.rfid.FreqHopTable;
import com.honeywell.rfidservice.rfid.Region;
import com.honeywell.rfidservice.rfid.RfidReader;
import com.honeywell.rfidservice.rfid.RfidReaderException;
import com.honeywell.rfidservice.rfid.SilionSerialReader;
import com.honeywell.rfidservice.rfid.TagReadData;
import com.miderix.api.cls.BlueTooth4_C;
import com.peltanex.UsbFirmwareUpdateListener;
import com.peltanex.UsbPort;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The service as a client binds it, with the sled as stand-ins: over BLE the GATT peer that
 * Robolectric hosts (the sled's service with its RFID characteristics), over USB RfidSled; the
 * RFID module is the com.zenmelio stand-in with its tags in Reader.field.
 */
@RunWith(RobolectricTestRunner.class)
public class RfidServiceTest {
    /**
     * Fixed Bluetooth address; the shadow remote device for it keeps the GATT objects that
     * connectBle and the BLE tests fetch at index 0.
     */
    private static final String MAC = "00:11:22:AA:BB:CC";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per test, so each test gets a fresh Recorder; bind registers
     * it on every binder, so a second bind in one test reports to the same recorder.
     */
    private final Recorder events = new Recorder();

    /**
     * Fields are volatile or a concurrent queue because callbacks may run on threads other than
     * the test thread while idleUntil polls them.
     */
    static class Recorder implements EventListener {
        volatile String connected;
        volatile RfidReader reader;
        volatile boolean readerOnMainThread;
        final BlockingQueue<Boolean> triggers = new LinkedBlockingQueue<>();

        public void onDeviceConnected(String device) {
            connected = device;
        }

        public void onDeviceDisconnected(String device) {
        }

        public void onUsbDeviceAttached(UsbPort port) {
        }

        public void onUsbDeviceDetached(UsbPort port) {
        }

        /**
         * Records whether the callback ran on the main looper so a test can check where reader
         * creation is delivered; the success flag is not kept.
         */
        public void onReaderCreated(boolean success, RfidReader reader) {
            readerOnMainThread = Looper.myLooper() == Looper.getMainLooper();
            this.reader = reader;
        }

        /**
         * Queued in arrival order so a test can poll each press and release separately or compare
         * the whole sequence.
         */
        public void onRfidTriggered(boolean triggered) {
            triggers.add(triggered);
        }

        public void onTriggerModeSwitched(TriggerMode mode) {
        }

        public void onReceivedFindingTag(int rssi) {
        }
    }

    @Before
    public void setUp() {
        // Common holds the device type across tests, so each test starts again on BLE here.
        Common.setDeviceType(DeviceType.DEVICE_TYPE_BLE);
        // Empties the module's tag field so only tags a test puts there are read.
        com.zenmelio.Reader.field.clear();
    }

    @After
    public void tearDown() {
        // Does nothing when no sled is attached; otherwise it makes the next attach build a fresh
        // sled rather than return this one.
        RfidSled.detach();
        com.zenmelio.Reader.field.clear();
    }

    private RfidService.MyBinder bind() {
        // Each call builds and creates a new service, so two bind() calls give two separate
        // service instances.
        return bind(Robolectric.buildService(RfidService.class).create().get());
    }

    private RfidService.MyBinder bind(RfidService service) {
        // Calls onBind directly instead of going through a ServiceConnection; the cast gives
        // access to the MyBinder methods.
        RfidService.MyBinder binder = (RfidService.MyBinder) service.onBind(new Intent(context, RfidService.class));
        binder.addEventListener(events);
        return binder;
    }

    /**
     * Up to 1000 rounds of 10 ms, about 10 seconds, idling the main looper each round so posted
     * work runs; the final assert fails the test if the condition never held.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** connect(mac), then the sled shows its service (RFID and command characteristics) and the link comes up; createReader. */
    private RfidReader connectBle(RfidService.MyBinder binder) throws InterruptedException {
        assertTrue(binder.connect(MAC));
        // The shadow device records each GATT opened for it; the first is the one connect(MAC)
        // just made.
        BluetoothGatt gatt = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts().get(0);
        // Added before notifyConnection so that service discovery after the link comes up can find
        // the RFID response, RFID write and command characteristics.
        BluetoothGattService sled = new BluetoothGattService(HoneyCMDHelper.UUID_SEVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        sled.addCharacteristic(new BluetoothGattCharacteristic(HoneyCMDHelper.UUID_RFID_RESPONSE,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
        sled.addCharacteristic(new BluetoothGattCharacteristic(HoneyCMDHelper.UUID_RFID_WRITE_CMD,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        sled.addCharacteristic(new BluetoothGattCharacteristic(HoneyCMDHelper.UUID_HONEY_WRITE_CMD,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(sled);
        shadowOf(gatt).notifyConnection(MAC);
        // createReader waits for onDeviceConnected to report this MAC.
        idleUntil(() -> MAC.equals(events.connected));
        binder.createReader();
        idleUntil(() -> events.reader != null);
        return events.reader;
    }

    /** The sled on the USB bus, as UsbManager lists it. */
    private void plugUsbSled() {
        // UsbManager will report this path, vendor ID 0xC2E and product ID 0x10EA; the device has
        // no configurations.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0xC2E, 0x10EA, 0, 0, 0, null, null, "1.0",
                new UsbConfiguration[0], null, false, false, false, false, false).build(new IUsbSerialReader.Default());
        // The true argument grants permission for the device, so no permission request is
        // involved.
        shadowOf((UsbManager) context.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
    }

    @Test
    public void bleConnectAndCreateReaderReachOnReaderCreated() throws Exception {
        RfidService.MyBinder binder = bind();
        RfidReader reader = connectBle(binder);

        assertTrue(reader.available());
        assertTrue(events.readerOnMainThread);  // as RfidService.onReaderCreated posts it
        // The binder must hand out the very reader object the callback delivered.
        assertSame(reader, binder.getReader());
        assertEquals(ConnectionState.STATE_CONNECTED, binder.getConnectionState());
    }

    @Test
    public void bleFramedWriteSendsTheBytesFromTheOffset() throws Exception {
        RfidService service = Robolectric.buildService(RfidService.class).create().get();
        connectBle(bind(service));  // the link writes in frames of 20 bytes
        BluetoothGatt gatt = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts().get(0);
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // Swaps in a callback that copies each value written to the RFID write characteristic,
        // then forwards to the service's own callback so its write handling still runs.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                if (c.getUuid().equals(HoneyCMDHelper.UUID_RFID_WRITE_CMD))
                    sent.write(c.getValue(), 0, c.getValue().length);
                app.onCharacteristicWrite(g, c, status);
            }
        });
        // Bytes 0 to 27, so any offset mistake shows in the comparison.
        byte[] data = new byte[28];
        for (int i = 0; i < data.length; i++)
            data[i] = (byte) i;

        assertEquals(0, service.mComm_Bluetooth.Comm_Write(data, 3, 25));  // a full frame and a 5-byte tail

        // 25 bytes from offset 3 are bytes 3 to 27: 3 to 22 in the first 20-byte frame and 23 to
        // 27 in the second, concatenated in write order.
        assertArrayEquals(Arrays.copyOfRange(data, 3, 28), sent.toByteArray());
    }

    @Test
    public void bleLinkWithoutAContextConnectsAndAfterADisconnectHasNothingToReconnect() {
        // Built with only the adapter and no Context.
        BlueTooth4_C ble = new BlueTooth4_C(BluetoothAdapter.getDefaultAdapter());
        // ConnectBth must return 0 for this MAC.
        assertEquals(0, ble.ConnectBth(MAC, false));
        BluetoothGatt gatt = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts().get(0);
        shadowOf(gatt).notifyConnection(MAC);
        shadowOf(gatt).notifyDisconnection(MAC);  // the link drops and its GATT is closed

        // ReConnect must return -1 once the link has been closed.
        assertEquals(-1, ble.ReConnect());
    }

    @Test
    public void inventoryReturnsTheTagsInFrontOfTheReader() throws Exception {
        // The tag is in the field before the reader exists, so the first inventory finds it.
        com.zenmelio.Reader.putTag(new byte[] {0x30, 0x00, 0x11, 0x22});
        RfidReader reader = connectBle(bind());
        BlockingQueue<TagReadData[]> reads = new LinkedBlockingQueue<>();
        // Collects each batch the listener delivers; poll below waits up to 5 seconds for the
        // first.
        reader.setOnTagReadListener(reads::add);

        assertTrue(reader.read());
        TagReadData[] tags = reads.poll(5, TimeUnit.SECONDS);
        // Stops the inventory after the first batch so it is not left running.
        reader.stopRead();

        assertNotNull(tags);
        // The EPC bytes 0x30 0x00 0x11 0x22 come back as the hex string 30001122.
        assertEquals("30001122", tags[0].getEpcHexStr());
    }

    @Test
    public void stoppedLocatorsThreadsEnd() throws Exception {
        RfidReader reader = connectBle(bind());
        Set<Thread> before = Thread.getAllStackTraces().keySet();  // the service's own beeper thread among them
        reader.setLocateEPC("30001122");  // not in the field
        assertTrue(reader.read());
        // Clears the locate EPC before stopRead.
        reader.setLocateEPC("");
        reader.stopRead();

        // Any thread new since the snapshot that is named BeeperHandlerThread or runs
        // TagLocateBeeper code must end within a 5-second join.
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (!before.contains(t.getKey()) && (t.getKey().getName().equals("BeeperHandlerThread")
                    || Arrays.toString(t.getValue()).contains("TagLocateBeeper"))) {
                t.getKey().join(5000);
                assertFalse(t.getKey().getName(), t.getKey().isAlive());
            }
        }
    }

    @Test
    public void setRegionChinaLeavesTheModuleChinasChannels() throws Exception {
        RfidReader reader = connectBle(bind());
        reader.setRegion(Region.China);
        // After setRegion the reader's hop table must equal FreqHopTable's list for China, entry
        // for entry.
        assertArrayEquals(FreqHopTable.get(Region.China), reader.getFreqHopTable());
    }

    @Test
    public void theRegionAndChannelsInTheSledsFlashReachTheReader() throws Exception {
        RfidReader reader = connectBle(bind());
        byte[] flash = new byte[34];  // 0x55 0xAA, the region, then a bit for each channel of ALL_AVAILABLE
        flash[0] = 0x55;
        flash[1] = (byte) 0xAA;
        // The region goes in as the enum's ordinal.
        flash[2] = (byte) Region.Korea.ordinal();
        int[] channels = {917250, 918250};
        for (int channel : channels) {
            // binarySearch needs ALL_AVAILABLE sorted ascending; a channel at index i sets bit i%8
            // of byte 3+i/8, so index 10 would set bit 2 of flash[4].
            int i = Arrays.binarySearch(FreqHopTable.ALL_AVAILABLE, channel);
            flash[3 + i / 8] |= 1 << (i % 8);
        }
        BluetoothGattCharacteristic result = new BluetoothGattCharacteristic(HoneyCMDHelper.UUID_HONEY_FLASH_OPT_RESULT,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        result.setValue(flash);
        BluetoothGatt gatt = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts().get(0);
        // Added to the already discovered service so that the later flash read finds it.
        gatt.getService(HoneyCMDHelper.UUID_SEVICE).addCharacteristic(result);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the flash is read a second after the reader is made
        // The reader's table must become exactly the two marked channels in this order.
        idleUntil(() -> Arrays.equals(channels, table(reader)));
        assertEquals(Region.Korea, reader.getRegion());
    }

    /**
     * Wraps the checked RfidReaderException so the call fits inside the BooleanSupplier that
     * idleUntil takes.
     */
    private static int[] table(RfidReader reader) {
        try {
            return reader.getFreqHopTable();
        } catch (RfidReaderException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void killTagSendsAllFourPasswordBytes() throws Exception {
        // putTag returns the tag so its memory banks and killed flag can be set and checked.
        com.zenmelio.Reader.FieldTag tag = com.zenmelio.Reader.putTag(new byte[] {0x30, 0x00, 0x11, 0x22});
        // Bank 0 words 0 and 1 hold 0x1234 and 0x5678, which the password 12345678 below spells in
        // hex.
        tag.banks[0][0] = 0x1234;
        tag.banks[0][1] = 0x5678;

        connectBle(bind()).killTag("30001122", "12345678");

        assertTrue(tag.killed);
    }

    @Test
    public void serialReaderRefusesNonHexDataToWrite() {
        // Builds the serial reader directly over a module with one tag, without the service.
        com.uhf.api.cls.Reader module = new com.uhf.api.cls.Reader();
        module.addTag("30001122");
        SilionSerialReader reader = new SilionSerialReader(module, context);

        // ZZ12 is not hex, so writeTagData must throw RfidReaderException.
        assertThrows(RfidReaderException.class, () -> reader.writeTagData("30001122", 3, 0, null, "ZZ12"));
        reader.release();
    }

    @Test
    public void usbTriggerPressBecomesOnRfidTriggered() throws Exception {
        // Attached before the device is listed and the service bound, so the sled exists when the
        // port is opened.
        RfidSled sled = RfidSled.attach();
        plugUsbSled();
        RfidService.MyBinder binder = bind();
        // The listed USB device must make the binder report a USB device.
        assertTrue(binder.isUsbDevice());

        binder.createReader();  // Reader.Create opens the port: the SDK claims the sled
        // Both a connection event and the reader must arrive.
        idleUntil(() -> events.connected != null && events.reader != null);
        sled.pressTrigger();
        // poll does not wait, so the main looper is idled first and the event must already be
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
        // A press arrives as true and a release as false.
        assertEquals(Boolean.TRUE, events.triggers.poll());
        sled.releaseTrigger();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, events.triggers.poll());
        binder.disconnect();
    }

    @Test
    public void repluggedSledsTriggerReachesTheAppOnce() throws Exception {
        RfidSled.attach();
        plugUsbSled();
        RfidService.MyBinder binder = bind();
        binder.createReader();
        idleUntil(() -> events.connected != null && events.reader != null);
        // Unplugging and plugging again: detach sends status 0 and the fresh sled from attach
        // sends status 1 to the SDK listeners.
        RfidSled.detach();
        RfidSled sled = RfidSled.attach();  // the SDK reports connection status 1
        sled.pressTrigger();
        shadowOf(Looper.getMainLooper()).idle();
        sled.releaseTrigger();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one true then one false; a press delivered twice after the reconnect would give
        // four entries.
        assertEquals(Arrays.asList(true, false), new ArrayList<>(events.triggers));
        binder.disconnect();
    }

    @Test
    public void autoReconnectWithAUsbSledAndNoBluetoothMac() throws Exception {
        com.zenmelio.Reader.putTag(new byte[] {0x30, 0x00, 0x11, 0x22});
        RfidSled.attach();
        plugUsbSled();
        RfidService.MyBinder binder = bind();
        binder.setAutoReconnect(true);  // before the reader: onReaderCreated sees it
        binder.createReader();
        idleUntil(() -> events.connected != null && events.reader != null);
        binder.setAutoReconnect(true);  // with the reader available

        // syncRead with 100 must return the tag put in the field at the start.
        assertEquals("30001122", events.reader.syncRead(100)[0].getEpcHexStr());
        binder.disconnect();
    }

    @Test
    public void beeperVolumeOutlivesTheService() {
        bind().setReaderVolume(ReaderVolume.LOW);

        // A second service instance reads the volume set through the first, so the setting is kept
        // beyond one service.
        assertEquals(ReaderVolume.LOW, bind().getReaderVolume());
    }

    @Test
    public void usbFirmwareUpdateStopsAtUnsignedFile() throws Exception {
        // Only the device is listed; no sled is attached for this test.
        plugUsbSled();
        File file = File.createTempFile("firmware", ".moc");
        // The file holds just these three bytes.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        BlockingQueue<UsbFirmwareUpdateListener.FailedReason> failures = new LinkedBlockingQueue<>();

        assertFalse(bind().firmwareUpdateForUsb(Uri.fromFile(file), new UsbFirmwareUpdateListener() {
            public void onUpdateFailed(FailedReason reason) {
                failures.add(reason);
            }

            public void onUpdateSucceed() {
            }

            public void onProgressChanged(int progress) {
            }
        }));
        // poll does not wait, so the UNSIGNED_FILE failure must have been reported by the time
        // firmwareUpdateForUsb returned false.
        assertEquals(UsbFirmwareUpdateListener.FailedReason.UNSIGNED_FILE, failures.poll());
    }
}
