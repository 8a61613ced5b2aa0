package com.norrelix.nurapi;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * A DNS resource record: its owner name, class and time to live. The subclasses read their data.
 */
abstract class Record {
    protected final String name;
    protected final RecordClass recordClass;
    protected final long ttl;

    Record(String name, RecordClass recordClass, long ttl) {
        this.name = name;
        this.recordClass = recordClass;
        this.ttl = ttl;
    }

    /**
     * Reads a DNS name at the buffer's position: length-prefixed labels up to a zero byte, where a
     * byte with the top two bits set starts a pointer to the rest of the name elsewhere in the
     * message. The position ends after the name as written here.
     */
    static String readName(ByteBuffer buffer) {
        StringBuilder name = new StringBuilder();
        int end = -1;
        // A pointer must land before where this name began; each jump lowers the limit.
        int limit = buffer.position();
        int length;
        // A zero length byte ends the name; a name that is just 0 gives "".
        while ((length = buffer.get() & 0xFF) != 0) {
            if ((length & 0xC0) == 0xC0) {
                // Fourteen-bit offset from the message start, e.g. bytes C0 0C point to offset 12.
                int pointer = ((length & 0x3F) << 8) | (buffer.get() & 0xFF);
                // Each pointer must go strictly backwards, so a pointer loop cannot run forever.
                if (pointer >= limit) {
                    throw new IllegalArgumentException("Name pointer does not refer to earlier data: " + pointer);
                }
                limit = pointer;
                // Only the first pointer marks where this name ends; later jumps land inside
                // earlier data.
                if (end < 0) {
                    end = buffer.position();
                }
                buffer.position(pointer);
                continue;
            }
            byte[] label = new byte[length];
            buffer.get(label);
            if (name.length() > 0) {
                name.append('.');
            }
            name.append(new String(label, StandardCharsets.UTF_8));
        }
        // With no pointer the position already sits just past the zero byte.
        if (end >= 0) {
            buffer.position(end);
        }
        return name.toString();
    }
}
