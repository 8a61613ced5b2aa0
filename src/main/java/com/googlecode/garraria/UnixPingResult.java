package com.googlecode.garraria;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads the summary that ping prints on Linux, for example
 * "1 packets transmitted, 1 received, 0% packet loss, time 0ms" and
 * "rtt min/avg/max/mdev = 0.025/0.025/0.025/0.000 ms".
 * Output with no packet summary (ping failed, e.g. an unknown host) can't be parsed: that throws.
 */
public class UnixPingResult extends PingResult {

    /**
     * "packets " before "received" is optional, so both "1 received" and "1 packets received"
     * match.
     */
    private static final Pattern PACKETS = Pattern.compile("(\\d+) packets transmitted, (\\d+) (?:packets )?received");
    private static final Pattern LOSS = Pattern.compile("([\\d.]+)% packet loss");
    /**
     * \S* lets "/mdev" or another suffix follow min/avg/max. Only the first three numbers are
     * taken.
     */
    private static final Pattern TIMES = Pattern.compile("min/avg/max\\S* = ([\\d.]+)/([\\d.]+)/([\\d.]+)");

    /**
     * Every line is tried against all three patterns, and a later matching line overwrites earlier
     * values.
     */
    public UnixPingResult(List<String> lines) {
        boolean summary = false;
        for (String line : lines) {
            Matcher m = PACKETS.matcher(line);
            if (m.find()) {
                summary = true;
                transmitted = Integer.parseInt(m.group(1));
                received = Integer.parseInt(m.group(2));
            }
            m = LOSS.matcher(line);
            if (m.find()) {
                loss = Double.parseDouble(m.group(1));
            }
            m = TIMES.matcher(line);
            if (m.find()) {
                minRtt = Double.parseDouble(m.group(1));
                avgRtt = Double.parseDouble(m.group(2));
                maxRtt = Double.parseDouble(m.group(3));
            }
        }
        // The RTT lines alone are not enough; without the packet line the output is rejected.
        if (!summary) {
            throw new IllegalArgumentException("no packet summary in the output of ping");
        }
    }
}
