/*
 * Checks Md5Core against the JDK's MessageDigest, and checks how SrvRecord parses DNS record data
 * that ends in a compressed name. Md5Core is called in reset, update, finish order on an
 * Md5Context, and the result is read from the context's digest field.
 */
package com.norrelix.nurapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NurapiTest {

    @Test
    public void md5MatchesMessageDigest() throws Exception {
        byte[] block = new byte[200];
        for (int i = 0; i < block.length; i++) {
            // The cast wraps modulo 256, so i = 40 gives 280, which is stored as 24.
            block[i] = (byte) (i * 7);
        }
        // The inputs are empty, a short message, and 200 bytes, which is three full 64-byte blocks
        // plus 8 bytes.
        for (byte[] data : new byte[][] {new byte[0], "abc".getBytes(StandardCharsets.US_ASCII), block}) {
            Md5Context context = new Md5Context();
            Md5Core.reset(context);
            Md5Core.update(context, data, 0, data.length);
            Md5Core.finish(context);
            assertArrayEquals(MessageDigest.getInstance("MD5").digest(data), context.digest);
        }
    }

    @Test
    public void md5PastTwoToThe31BitsMatchesMessageDigest() throws Exception {
        byte[] mebibyte = new byte[1 << 20];
        for (int i = 0; i < mebibyte.length; i++) {
            mebibyte[i] = (byte) i;
        }
        MessageDigest expected = MessageDigest.getInstance("MD5");
        Md5Context context = new Md5Context();
        Md5Core.reset(context);
        // 257 updates of 1,048,576 bytes make 257 × 2^23 = 2,155,872,256 bits. That is just past
        // 2^31, so the length count must not overflow a signed int.
        for (int i = 0; i < 257; i++) {
            Md5Core.update(context, mebibyte, 0, mebibyte.length);
            expected.update(mebibyte);
        }
        Md5Core.finish(context);
        assertArrayEquals(expected.digest(), context.digest);
    }

    @Test
    public void srvRecordReadsItsFieldsAndCompressedTarget() {
        // "local" at offset 0, then the SRV data: priority 10, weight 20, port 8080, target
        // "reader" followed by a pointer to offset 0, then one more byte of the next record.
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {5, 'l', 'o', 'c', 'a', 'l', 0,
                0, 10, 0, 20, 0x1F, (byte) 0x90, 6, 'r', 'e', 'a', 'd', 'e', 'r', (byte) 0xC0, 0, 42});
        // Skips the 7 bytes of "local": one length byte, five letters and the zero terminator.
        buffer.position(7);

        SrvRecord record = new SrvRecord(buffer, "_rfid._tcp.local", RecordClass.IN, 120);

        assertEquals(8080, record.getPort());
        // Bytes 0x1F 0x90 give port 8080, and the pointer 0xC0 0 appends the name stored at offset
        // 0.
        assertEquals("reader.local", record.getTarget());
        assertTrue(record.toString(), record.toString().contains("priority=10, weight=20"));
        // The constructor must leave the buffer just past the SRV data, where the next record's
        // byte 42 starts.
        assertEquals(42, buffer.get());
    }
}
