/*
 * Exercises BarcodeReader against a DataCollectionService run in-process under Robolectric. Setup
 * binds the service, waits for AidcManager's connect callback and opens one reader; teardown
 * closes the reader before disconnecting. Each test then covers one point: symbology settings read
 * back as written, out-of-range values are refused without changing the old value, only one reader
 * may be open, and a queued label reaches the listener.
 */
package com.elrono.aidc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.elrono.datacollectionservice.DataCollectionService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BarcodeReaderTest {
    private DataCollectionService service;
    private BarcodeReader reader;

    @Before
    public void connectAndOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Builds the service and runs its creation before its binder is handed to the bind below.
        service = Robolectric.setupService(DataCollectionService.class);
        // Android starts the service that the bind names; under Robolectric the test hands it over.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DataCollectionService.class), service.onBind(null));
        boolean[] connected = {false};
        AidcManager.connectService(app, new AidcManager.IServiceListener() {
            public void onConnect() {
                connected[0] = true;
            }

            public void onDisconnect() {
            }
        });
        // The bind callback is posted to the main looper, so it must be drained before onConnect
        // can have run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(connected[0]);
        // The reader is opened only after the service is connected.
        reader = new BarcodeReader();
    }

    @After
    public void closeAndDisconnect() {
        // Closing the reader each time lets the next test open its own, since a second open reader
        // is refused with -4.
        reader.close();
        AidcManager.disconnectService();
    }

    @Test
    public void settingWrittenThroughASymbologyClassReadsBack() {
        Symbology.Code39 code39 = reader.symbology.code39;
        code39.setEnable(true);
        code39.setLengthMode(Symbology.Code39.LengthMode.LENGTH_1_MINIMUM_LENGTH_2_MAXIMUM);
        code39.setCodeMark("K");
        code39.setUserDefinedSymbologyId("c39");

        assertTrue(code39.isEnabled());
        // The named length mode reads back as the int 2.
        assertEquals(2, code39.getLengthMode());
        assertEquals("K", code39.getCodeMark());
        assertEquals("c39", code39.getUserDefinedSymbologyId());
    }

    @Test
    public void outOfRangeValueIsRefusedBeforeAnythingIsSent() {
        Symbology.Code39 code39 = reader.symbology.code39;
        code39.setLengthMode(1);
        try {
            // Value 3 is outside the accepted range and must throw error code -11.
            code39.setLengthMode(3);
            fail();
        } catch (SymbologyException e) {
            assertEquals(-11, e.getErrorCode());
        }
        // The earlier value 1 is still set, so the refused call changed nothing.
        assertEquals(1, code39.getLengthMode());
    }

    @Test
    public void secondBarcodeReaderGivesMinus4() {
        try {
            new BarcodeReader();
            fail();
        } catch (BarcodeReaderException e) {
            assertEquals(-4, e.getErrorCode());
        }
    }

    @Test
    public void barcodeEventReachesTheListenerWithItsData() throws Exception {
        BarcodeReadEvent[] read = {null};
        reader.addBarcodeReadListener(event -> read[0] = event);
        // The label is queued before the scanner is turned on.
        service.putLabel("ABC-123", "Code39");

        reader.setScannerOn(true);

        // The event is read right after setScannerOn with no looper idle, so it must be delivered
        // before that call returns.
        assertEquals("ABC-123", read[0].getBarcodeData());
        assertEquals("Code39", read[0].getSymbologyName());
        assertEquals("dcs.scanner.imager", read[0].getDeviceId());
    }

    @Test
    public void datamatrixHeaderSettingLeavesStructuredAppendAlone() {
        Symbology.Datamatrix datamatrix = reader.symbology.datamatrix;
        datamatrix.setStructuredAppendEnable(true);
        // Header transmission is switched off after structured append is switched on, and both are
        // read back so neither write can overwrite the other.
        datamatrix.setStructuredAppendHeaderTransmissionEnable(false);

        assertTrue(datamatrix.isStructuredAppendEnabled());
        assertFalse(datamatrix.isStructuredAppendHeaderTransmissionEnabled());
    }
}
