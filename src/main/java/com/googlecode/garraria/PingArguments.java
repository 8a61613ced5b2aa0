package com.googlecode.garraria;

/** The request parameters for ping: the host and how many echo requests to send.
 */
public class PingArguments {

    private final String host;
    private final int count;

    /**
     * Both values go into getCommand() exactly as given, without checks.
     */
    public PingArguments(String host, int count) {
        this.host = host;
        this.count = count;
    }

    /** the ping command line for these arguments, for example "ping -c 1 127.0.0.1".
     */
    public String getCommand() {
        return "ping -c " + count + " " + host;
    }
}
