/*
 * Checks Command subclasses by the text ToString produces and by what FromString reads back,
 * either from a command's own text or from a reply. A setting command adds its option after the
 * bare name only once the option is set. Parsing that text into a new command must give the same
 * text and values.
 */
package com.zebra.ASCII_SDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommandTest {

    /** Parses the text of the first command into a fresh second one and checks both send the same. */
    private static void assertRoundTrip(String expected, Command sent, Command parsed) {
        assertEquals(expected, sent.ToString());
        parsed.FromString(sent.ToString());
        assertEquals(expected, parsed.ToString());
    }

    @Test
    public void settingCommandsRoundTripThroughTheirText() {
        Command_ChargeTerminal charge = new Command_ChargeTerminal();
        // With nothing set, only the bare command name is sent.
        assertEquals("chargeterminal", charge.ToString());
        charge.setEnable();
        assertRoundTrip("chargeterminal .en 1", charge, new Command_ChargeTerminal());
        charge.setDisable();
        assertRoundTrip("chargeterminal .en 0", charge, new Command_ChargeTerminal());

        Command_SetPowerState power = new Command_SetPowerState();
        assertEquals("setpowerstate", power.ToString());
        power.setstate(2);
        Command_SetPowerState parsedPower = new Command_SetPowerState();
        assertRoundTrip("setpowerstate .state 2", power, parsedPower);
        // The parsed copy also exposes the value through its getter, not only in its text.
        assertEquals(2, parsedPower.getstate());

        Command_UserFeedback feedback = new Command_UserFeedback();
        assertEquals("userfeedback", feedback.ToString());
        feedback.setprofile(3);
        Command_UserFeedback parsedFeedback = new Command_UserFeedback();
        assertRoundTrip("userfeedback .profile 3", feedback, parsedFeedback);
        assertEquals(3, parsedFeedback.getprofile());
    }

    @Test
    public void friendlyNameAndCradleReadTheirReplies() {
        Command_FriendlyName name = new Command_FriendlyName();
        assertEquals("cmfriendlyname .gn ", name.ToString());
        // The name is the text after the reply's space, up to ",ok".
        name.FromString("cmfriendlyname.getcmfriendlyname Sled1,ok");
        assertEquals("Sled1", name.getFriendlyName());
        // Reading a get reply leaves the command sending its get form.
        assertEquals("cmfriendlyname .gn ", name.ToString());
        name.FromString("cmfriendlyname.setcmfriendlyname Sled2");
        // A set reply switches the command to sending ".sn" with the new name.
        assertEquals("cmfriendlyname .sn Sled2", name.ToString());

        Command_getCradlestatus cradle = new Command_getCradlestatus();
        assertEquals("getcradlestatus .cradle", cradle.ToString());
        cradle.FromString(cradle.ToString());
        // As asserted, parsing the request text itself yields true, while the reply with "cradle
        // 1" below yields false.
        assertTrue(cradle.getCradlestatus());
        cradle.FromString("getcradlestatus,cradle 1");
        assertFalse(cradle.getCradlestatus());
    }
}
