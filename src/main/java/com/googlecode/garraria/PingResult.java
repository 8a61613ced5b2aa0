package com.googlecode.garraria;

/** The outcome of one ping run: packets sent and received, the loss in percent and the round-trip
 * times in milliseconds (0 when no reply came).
 */
public abstract class PingResult {

    /**
     * Set by subclasses from ping's output; a value the parse does not find stays 0.
     */
    protected int transmitted;
    protected int received;
    /**
     * In percent, so 1 of 4 packets lost gives 25.0.
     */
    protected double loss;
    protected double minRtt;
    protected double avgRtt;
    protected double maxRtt;

    public int getTransmitted() {
        return transmitted;
    }

    public int getReceived() {
        return received;
    }

    public double getLoss() {
        return loss;
    }

    public double getMinRtt() {
        return minRtt;
    }

    public double getAvgRtt() {
        return avgRtt;
    }

    public double getMaxRtt() {
        return maxRtt;
    }
}
