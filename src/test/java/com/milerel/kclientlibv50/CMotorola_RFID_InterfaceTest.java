/*
 * Drives CMotorola_RFID_Interface against a ReaderDevice attached through Readers, with tags, a
 * trigger and a region flag set by each test. Most tests connect first and read the empty string
 * as success; errors come back as CRLF-joined text. Teardown disconnects, detaches the device and
 * resets the static region index so it cannot leak into the next test.
 */
package com.milerel.kclientlibv50;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.zebra.rfid.api3.ENUM_TRANSPORT;
import com.zebra.rfid.api3.ReaderDevice;
import com.zebra.rfid.api3.Readers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CMotorola_RFID_InterfaceTest {
	static final String SLED = "00:11:22:33:44:55";
	Context context = RuntimeEnvironment.getApplication();
	ReaderDevice sled = new ReaderDevice("RFD8500", SLED, ENUM_TRANSPORT.BLUETOOTH, 2);
	CMotorola_RFID_Interface rfid = new CMotorola_RFID_Interface();

	@Before
	public void attachTheSled() {
		Readers.attach(sled);
	}

	@After
	public void detachTheSled() {
		rfid.disconnectReader();
		Readers.detach(sled);
		// A region chosen in one test would otherwise still be set in the next.
		CMotorola_RFID_Interface.regionIndex = -1; // static: it outlives a test
	}

	/**
	 * Runs an inventory, requires an empty error string, and returns the tag EPCs joined with ";";
	 * the antenna of each tag goes into antennas.
	 */
	String inventory(boolean useFilter, String pattern, int bitLength, StringP antennas) {
		StringP tags = new StringP("");
		assertEquals("", rfid.startInventory(tags, ";", new IntP(0), useFilter, pattern, 0, bitLength, new StringP(""), antennas));
		return tags.m_str;
	}

	@Test
	public void inventoryListsTheTagsInTheFieldWithTheirAntennas() {
		assertEquals("", rfid.connect(context, SLED, 0));
		sled.putTag("3000AAAA1111", 1, -40);
		sled.putTag("3000BBBB2222", 2, -55);
		StringP antennas = new StringP("");
		// Tags appear in the order they were put, and the antenna list follows the same order.
		assertEquals("3000AAAA1111;3000BBBB2222", inventory(false, "", 0, antennas));
		assertEquals("1;2", antennas.m_str);
	}

	@Test
	public void epcPrefilterKeepsOnlyMatchingTags() {
		assertEquals("", rfid.connect(context, SLED, 0));
		sled.putTag("3000AAAA1111", 1, -40);
		sled.putTag("3000BBBB2222", 2, -55);
		// 24 bits are six hex digits, "3000BB", which only the second tag starts with; the
		// unfiltered run after it shows the filter is not kept.
		assertEquals("3000BBBB2222", inventory(true, "3000BB", 24, new StringP("")));
		assertEquals("3000AAAA1111;3000BBBB2222", inventory(false, "", 0, new StringP("")));
	}

	@Test
	public void writeThenReadReturnsTheWrittenWords() {
		assertEquals("", rfid.connect(context, SLED, 0));
		sled.putTag("3000AAAA1111", 1, -40);
		// The four bytes 1234ABCD are written at offset 4 of memory bank 3.
		assertEquals("", rfid.writeTagData("3000AAAA1111", 3, 4, "1234ABCD", ""));
		StringP words = new StringP("");
		assertEquals("", rfid.readTagData("3000AAAA1111", 3, 2, 8, words, ""));
		// Counting offset and length in bytes, a read of 8 from offset 2 covers two zero bytes,
		// the four written bytes, and two more zero bytes.
		assertEquals("00001234ABCD0000", words.m_str);
	}

	@Test
	public void newAccessAndKillPasswordsWrittenTogetherBothTakeEffect() {
		assertEquals("", rfid.connect(context, SLED, 0));
		sled.putTag("3000AAAA1111", 1, -40);
		assertEquals("", rfid.writeTagPasswords("3000AAAA1111", "", "4660", "")); // 0x1234
		// The new access password is written with the old one, 4660, and the kill password is
		// written in the same call.
		assertEquals("", rfid.writeTagPasswords("3000AAAA1111", "4660", "22136", "39030")); // 0x5678, 0x9876
		StringP words = new StringP("");
		assertEquals("", rfid.readTagData("3000AAAA1111", 0, 0, 8, words, "22136"));
		// Bank 0 read with the new access password holds the kill password 0x9876 and then the
		// access password 0x5678, each as eight hex digits.
		assertEquals("0000987600005678", words.m_str);
	}

	@Test
	public void unconfiguredRegionAsksForTheRegionChoice() {
		sled.setRegionConfigured(false);
		// Connect is refused until a region is chosen; the names come back joined with "\r", and
		// index 1 picks "United States".
		assertEquals("Region not configured!\r\nChoose the reader's region first", rfid.connect(context, SLED, 0));
		StringP names = new StringP("");
		assertEquals("", CMotorola_RFID_Interface.getSupportedRegionNames(names));
		assertEquals("Europe\rUnited States", names.m_str);
		assertEquals("", CMotorola_RFID_Interface.setRegionIndex(1));

		assertEquals("", rfid.connect(context, SLED, 0));
		IntP region = new IntP(-1);
		assertEquals("", rfid.getRfConfig(null, null, null, null, null, null, null, null, null, region));
		// After reconnecting, the reader reports the chosen region index.
		assertEquals(1, region.m_int);
	}

	@Test
	public void triggerPressRaisesS9OnTheTopForm() {
		CDadosCarregados.m_dbcProject = null; // the statics outlive a test
		// A form must be on top for the trigger event to be raised on it.
		CMyFormDlg form = Robolectric.buildActivity(CMyFormDlg.class).setup().get();
		assertEquals("", rfid.connect(context, SLED, 0));
		sled.setTrigger(true);
		// The trigger event is posted to the main looper, so it is drained before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("CEventRunner");
		assertEquals("page " + form.m_pageNumber + " control -2 event S_(9)", events.get(events.size() - 1).msg);
	}

	@Test
	public void failedConnectReportsItsError() {
		String error = rfid.connect(context, "RFD8500-2", 0);
		// The three error lines are joined with CRLF, and later calls report "Not connected".
		assertEquals("Specified rfid device not found!\r\nConnection failed!\r\nNo reader answers at RFD8500-2", error);
		assertTrue(rfid.startInventory(new StringP(""), ";", new IntP(0), false, "", 0, 0, null, null).startsWith("Not connected"));
	}
}
