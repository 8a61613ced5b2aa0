/*
 * Checks Ping with the UNIX backend on the loopback address, on a host that can't resolve, and by
 * parsing a captured output with no replies.
 */
package com.googlecode.garraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PingTest {

    @Test
    public void pingOfTheLoopbackLosesNothing() {
        // One echo request to the loopback address; every count and round-trip time is then
        // checked.
        PingResult result = Ping.ping(new PingArguments("127.0.0.1", 1), Ping.Backend.UNIX);

        assertEquals(1, result.getTransmitted());
        assertEquals(1, result.getReceived());
        assertEquals(0, result.getLoss(), 0);
        // Minimum, average and maximum round-trip times must be in order.
        assertTrue(result.getMinRtt() <= result.getAvgRtt() && result.getAvgRtt() <= result.getMaxRtt());
    }

    @Test
    public void aFailedPingGivesNull() {
        // The .invalid top-level domain never resolves, so the ping fails and gives null.
        assertNull(Ping.ping(new PingArguments("no-such-host.invalid", 2), Ping.Backend.UNIX));
    }

    @Test
    public void aRunWithNoReplyIsAFullLoss() {
        // getResult parses the given lines without running ping; the summary line supplies 2 sent,
        // 0 received and 100% loss, and with no round-trip line the average stays 0.
        PingResult result = Ping.Backend.UNIX.getResult(Arrays.asList(
                "PING 192.0.2.1 (192.0.2.1) 56(84) bytes of data.",
                "",
                "--- 192.0.2.1 ping statistics ---",
                "2 packets transmitted, 0 received, 100% packet loss, time 1027ms"));

        assertEquals(2, result.getTransmitted());
        assertEquals(0, result.getReceived());
        assertEquals(100, result.getLoss(), 0);
        assertEquals(0, result.getAvgRtt(), 0);
    }
}
