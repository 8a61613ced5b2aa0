/*
 * Runs CDatalogicScanInterface against the launcher activity CMyFormDlg under Robolectric, with
 * the scan manager's presentLabel and pressTrigger simulating a user scanning a label. Each test
 * starts from InitAPI with a handler on the main looper. Reads are delivered on a separate thread,
 * so tests that wait for the form idle the main looper in a polling loop. The tests cover blocking
 * waitForScan and its -903 timeout, unsolicited reads reaching the form's first control, Pause and
 * Resume, and symbology filtering.
 */
package com.milerel.kclientlibv50;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.belnozo.decode.BarcodeID;
import com.belnozo.decode.configuration.ScannerProperties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CDatalogicScanInterfaceTest {
	CMyFormDlg form;
	CDatalogicScanInterface scanner = new CDatalogicScanInterface();

	@Before
	public void startTheAppAndTheScanner() {
		CDadosCarregados.m_dbcProject = null; // the statics outlive a test
		Context context = RuntimeEnvironment.getApplication();
		// Uses the package's own launch intent, so the form is the activity the app starts with.
		Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		form = Robolectric.buildActivity(CMyFormDlg.class, start).setup().get();
		// Setup fails unless InitAPI returns 0.
		assertEquals(0, scanner.InitAPI(form, new Handler(Looper.getMainLooper())));
	}

	@Test
	public void waitForScanReturnsTheLabelAndItsCode() {
		scanner.SetEnabled(true);
		scanner.scanManager.presentLabel(BarcodeID.EAN13, "5601234567890");
		StringP code = new StringP("");
		IntP type = new IntP(0);
		assertEquals(0, scanner.waitForScan(2000, true, code, type));
		assertEquals("5601234567890", code.m_str);
		// Type 1 is the code for EAN-13, the same number setEnabledSymbologies takes for it.
		assertEquals(1, type.m_int);
	}

	@Test
	public void waitForScanTimesOutWithNoLabel() {
		scanner.SetEnabled(true);
		// -903 is the timeout result, and the message is left in m_lastErrorMsg.
		assertEquals(-903, scanner.waitForScan(200, true, new StringP(""), new IntP(0)));
		assertEquals("Timeout waiting for scan!", scanner.m_lastErrorMsg);
	}

	@Test
	public void unsolicitedReadReachesTheTopForm() throws InterruptedException {
		scanner.m_scanTargetData = "1"; // the page's button
		scanner.SetEnabled(true);
		scanner.scanManager.presentLabel(BarcodeID.QRCODE, "LOT-42");
		scanner.scanManager.pressTrigger(); // the user's trigger
		CKControl button = form.containerItems.controls[0];
		// Up to 200 rounds of 10 ms, idling the main looper each round so work posted there runs.
		for (int i = 0; i < 200 && !button.GetValue().equals("LOT-42"); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("LOT-42", button.GetValue());
	}

	@Test
	public void pauseThenResumeRestoresTheEnabledState() {
		scanner.Pause(); // the scanner is left on, with its original configuration, for others
		assertTrue(scanner.softSpot.isEnabled());
		assertTrue(ScannerProperties.edit(scanner.scanManager).keyboardWedge.enable.get());
		scanner.Resume(); // back to disabled, as InitAPI left it
		assertFalse(scanner.softSpot.isEnabled());
		assertFalse(ScannerProperties.edit(scanner.scanManager).keyboardWedge.enable.get());
	}

	@Test
	public void readsWhilePausedDoNotReachTheForm() throws InterruptedException {
		scanner.m_scanTargetData = "1"; // the page's button
		CKControl button = form.containerItems.controls[0];
		String shown = button.GetValue();
		scanner.Pause(); // another app has the scanner
		scanner.scanManager.presentLabel(BarcodeID.QRCODE, "LOT-42");
		scanner.scanManager.pressTrigger();
		// About 300 ms of idling, long past the 50 ms decode time, so a read that was going to
		// arrive would have.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(shown, button.GetValue());
	}

	@Test
	public void disabledSymbologyIsNotReported() {
		assertEquals(0, scanner.setEnabledSymbologies(new int[] {40, 13, 1}, 0)); // Data Matrix, Code 39, EAN-13
		IntAP codes = new IntAP();
		IntP howMany = new IntP(0);
		assertEquals(0, scanner.getEnabledSymbologies(codes, howMany));
		// The codes come back as 13, 1, 40 rather than in the order set, and howMany trims the
		// unused tail of the array.
		assertArrayEquals(new int[] {13, 1, 40}, Arrays.copyOf(codes.m_intArray, howMany.m_int));
	}

	@Test
	public void disabledSymbologyIsNotRead() {
		scanner.SetEnabled(true);
		assertEquals(0, scanner.setEnabledSymbologies(new int[] {1}, 0)); // EAN-13 only
		scanner.scanManager.presentLabel(BarcodeID.CODE39, "ABC-1");
		// The Code 39 label is never read, so the wait times out with -903.
		assertEquals(-903, scanner.waitForScan(200, true, new StringP(""), new IntP(0)));
	}
}
