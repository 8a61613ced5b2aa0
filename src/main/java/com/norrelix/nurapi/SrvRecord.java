/*
 * Parses SRV record data from a buffer at the start of that data: three unsigned 16-bit fields for
 * priority, weight and port, then a target name read with readName.
 */
package com.norrelix.nurapi;

import java.nio.ByteBuffer;

class SrvRecord extends Record {
    private final int priority;
    private final int weight;
    private final int port;
    private final String target;

    public SrvRecord(ByteBuffer buffer, String name, RecordClass recordClass, long ttl) {
        super(name, recordClass, ttl);
        // Masking with 0xFFFF keeps each field unsigned, so bytes 0xFFFF give 65535 rather than
        // -1.
        priority = buffer.getShort() & 0xFFFF;
        weight = buffer.getShort() & 0xFFFF;
        port = buffer.getShort() & 0xFFFF;
        target = readName(buffer);
    }

    public int getPort() {
        return port;
    }

    public String getTarget() {
        return target;
    }

    @Override
    public String toString() {
        return "SrvRecord{" +
                "name='" + name + '\'' +
                ", recordClass=" + recordClass +
                ", ttl=" + ttl +
                ", priority=" + priority +
                ", weight=" + weight +
                ", port=" + port +
                ", target='" + target + '\'' +
                '}';
    }
}
