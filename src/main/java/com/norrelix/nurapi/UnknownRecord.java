/*
 * Stands for a record whose data is not parsed; the constructor reads byteLength bytes and drops
 * them, moving the buffer past that data.
 */
package com.norrelix.nurapi;

import java.nio.ByteBuffer;

class UnknownRecord extends Record {
    public UnknownRecord(ByteBuffer buffer,
                         String name,
                         RecordClass recordClass,
                         long ttl,
                         int byteLength) {
        super(name, recordClass, ttl);

        byte[] bytes = new byte[byteLength];
        buffer.get(bytes);
    }
}
