/*
 * Computes a 16-byte MD5 digest inside a caller-supplied Md5Context, which carries the state
 * words, bit count and 64-byte block buffer between calls. reset loads the start state and zeroes
 * the count. update appends bytes to the buffer and runs transform on each full block. finish pads
 * the message, appends the 64-bit bit count and writes the state into digest low byte first. Calls
 * must run in order: reset, any number of updates, then finish once.
 */
package com.norrelix.nurapi;

abstract class Md5Core {
    /**
     * One 0x80 byte then 63 zeros; finish passes a prefix of it to update so the message ends in a
     * single set bit followed by zero fill.
     */
    static byte[] PADDING = {-128, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Per bit, takes y where x is 1 and z where x is 0; all 32 bits are handled independently.
     */
    static int md5F(int x, int y, int z) {
        return (x & y) | ((~x) & z);
    }

    /**
     * Per bit, takes x where z is 1 and y where z is 0.
     */
    static int md5G(int x, int y, int z) {
        return (x & z) | ((~z) & y);
    }

    /**
     * Per-bit parity of the three inputs.
     */
    static int md5H(int x, int y, int z) {
        return (x ^ y) ^ z;
    }

    static int md5I(int x, int y, int z) {
        return (x | (~z)) ^ y;
    }

    /**
     * One step shared by ff, gg, hh and ii: add a, the mixed value, message word x and ac cut to
     * int, rotate left by s, then add b. Every add wraps mod 2^32, and the long parameter lets
     * constants above Integer.MAX_VALUE be written unsigned.
     */
    static int ff(int a, int b, int c, int d, int x, int s, long ac) {
        return b + rotateLeft(a + (md5F(b, c, d) + x + ((int) ac)), s);
    }

    static int gg(int a, int b, int c, int d, int x, int s, long ac) {
        return b + rotateLeft(a + (md5G(b, c, d) + x + ((int) ac)), s);
    }

    static int hh(int a, int b, int c, int d, int x, int s, long ac) {
        return b + rotateLeft(a + (md5H(b, c, d) + x + ((int) ac)), s);
    }

    static int ii(int a, int b, int c, int d, int x, int s, long ac) {
        return b + rotateLeft(a + (md5I(b, c, d) + x + ((int) ac)), s);
    }

    /**
     * For distances 1 to 31, bits shifted out on the left come back on the right, e.g.
     * rotateLeft(0x80000001, 1) gives 0x00000003.
     */
    static int rotateLeft(int i, int distance) {
        return (i << distance) | (i >>> (32 - distance));
    }

    /**
     * Mixes one 64-byte block, given as 16 little-endian words in x, into state through four
     * rounds of 16 steps, each round with its own function, word order and shifts.
     */
    static void transform(int[] state, int[] x) {
        int a = state[0];
        int b = state[1];
        int c = state[2];
        int d = state[3];
        a = ff(a, b, c, d, x[0], 7, 3614090360L);
        d = ff(d, a, b, c, x[1], 12, 3905402710L);
        c = ff(c, d, a, b, x[2], 17, 606105819);
        b = ff(b, c, d, a, x[3], 22, 3250441966L);
        a = ff(a, b, c, d, x[4], 7, 4118548399L);
        d = ff(d, a, b, c, x[5], 12, 1200080426);
        c = ff(c, d, a, b, x[6], 17, 2821735955L);
        b = ff(b, c, d, a, x[7], 22, 4249261313L);
        a = ff(a, b, c, d, x[8], 7, 1770035416);
        d = ff(d, a, b, c, x[9], 12, 2336552879L);
        c = ff(c, d, a, b, x[10], 17, 4294925233L);
        b = ff(b, c, d, a, x[11], 22, 2304563134L);
        a = ff(a, b, c, d, x[12], 7, 1804603682);
        d = ff(d, a, b, c, x[13], 12, 4254626195L);
        c = ff(c, d, a, b, x[14], 17, 2792965006L);
        b = ff(b, c, d, a, x[15], 22, 1236535329);
        a = gg(a, b, c, d, x[1], 5, 4129170786L);
        d = gg(d, a, b, c, x[6], 9, 3225465664L);
        c = gg(c, d, a, b, x[11], 14, 643717713);
        b = gg(b, c, d, a, x[0], 20, 3921069994L);
        a = gg(a, b, c, d, x[5], 5, 3593408605L);
        d = gg(d, a, b, c, x[10], 9, 38016083);
        c = gg(c, d, a, b, x[15], 14, 3634488961L);
        b = gg(b, c, d, a, x[4], 20, 3889429448L);
        a = gg(a, b, c, d, x[9], 5, 568446438);
        d = gg(d, a, b, c, x[14], 9, 3275163606L);
        c = gg(c, d, a, b, x[3], 14, 4107603335L);
        b = gg(b, c, d, a, x[8], 20, 1163531501);
        a = gg(a, b, c, d, x[13], 5, 2850285829L);
        d = gg(d, a, b, c, x[2], 9, 4243563512L);
        c = gg(c, d, a, b, x[7], 14, 1735328473);
        b = gg(b, c, d, a, x[12], 20, 2368359562L);
        a = hh(a, b, c, d, x[5], 4, 4294588738L);
        d = hh(d, a, b, c, x[8], 11, 2272392833L);
        c = hh(c, d, a, b, x[11], 16, 1839030562);
        b = hh(b, c, d, a, x[14], 23, 4259657740L);
        a = hh(a, b, c, d, x[1], 4, 2763975236L);
        d = hh(d, a, b, c, x[4], 11, 1272893353);
        c = hh(c, d, a, b, x[7], 16, 4139469664L);
        b = hh(b, c, d, a, x[10], 23, 3200236656L);
        a = hh(a, b, c, d, x[13], 4, 681279174);
        d = hh(d, a, b, c, x[0], 11, 3936430074L);
        c = hh(c, d, a, b, x[3], 16, 3572445317L);
        b = hh(b, c, d, a, x[6], 23, 76029189);
        a = hh(a, b, c, d, x[9], 4, 3654602809L);
        d = hh(d, a, b, c, x[12], 11, 3873151461L);
        c = hh(c, d, a, b, x[15], 16, 530742520);
        b = hh(b, c, d, a, x[2], 23, 3299628645L);
        a = ii(a, b, c, d, x[0], 6, 4096336452L);
        d = ii(d, a, b, c, x[7], 10, 1126891415);
        c = ii(c, d, a, b, x[14], 15, 2878612391L);
        b = ii(b, c, d, a, x[5], 21, 4237533241L);
        a = ii(a, b, c, d, x[12], 6, 1700485571);
        d = ii(d, a, b, c, x[3], 10, 2399980690L);
        c = ii(c, d, a, b, x[10], 15, 4293915773L);
        b = ii(b, c, d, a, x[1], 21, 2240044497L);
        a = ii(a, b, c, d, x[8], 6, 1873313359);
        d = ii(d, a, b, c, x[15], 10, 4264355552L);
        c = ii(c, d, a, b, x[6], 15, 2734768916L);
        b = ii(b, c, d, a, x[13], 21, 1309151649);
        a = ii(a, b, c, d, x[4], 6, 4149444226L);
        d = ii(d, a, b, c, x[11], 10, 3174756917L);
        c = ii(c, d, a, b, x[2], 15, 718787259);
        b = ii(b, c, d, a, x[9], 21, 3951481745L);
        // Adding to the old state, rather than replacing it, chains each block onto all earlier
        // ones.
        state[0] += a;
        state[1] += b;
        state[2] += c;
        state[3] += d;
    }

    /**
     * Must run before the first update on a context, and again before the context is reused for a
     * new message.
     */
    public static void reset(Md5Context context) {
        context.count[1] = 0;
        context.count[0] = 0;
        context.state[0] = 1732584193;
        context.state[1] = -271733879;
        context.state[2] = -1732584194;
        context.state[3] = 271733878;
    }

    public static void update(Md5Context context, byte[] data, int offset, int length) {
        int[] tmpData = new int[16];
        int bitCount = context.count[0];
        // Bytes already buffered are the bit count divided by 8, mod 64; e.g. count[0] = 520 bits
        // is 65 bytes, so index is 1.
        int index = (int) (((long) ((bitCount >> 3) & 63)) & 4294967295L);
        // length << 3 converts bytes to bits. If the new low word is smaller than the old one, it
        // wrapped, so 1 is carried into count[1]. Both words are unsigned, so they compare unsigned.
        int newBitCount = bitCount + (length << 3);
        if (Integer.compareUnsigned(newBitCount, bitCount) < 0) {
            int[] count = context.count;
            count[1] = count[1] + 1;
        }
        int[] count = context.count;
        count[0] = newBitCount;
        // length << 3 drops the top three bits of length; shifting right by 29 carries them into
        // the high word of the count.
        count[1] = count[1] + (length >> 29);
        for (int n = 0; n < length; n++) {
            byte[] buffer = context.buffer;
            int nextIndex = index + 1;
            buffer[index] = data[offset + n];
            if (nextIndex == 64) {
                int j = 0;
                for (int word = 0; word < 16; word++) {
                    // Builds a little-endian word; the top byte needs no mask because << 24 pushes
                    // its sign bits out.
                    tmpData[word] = (context.buffer[j + 3] << 24) | ((context.buffer[j + 2] & 255) << 16) | ((context.buffer[j + 1] & 255) << 8) | (context.buffer[j] & 255);
                    j += 4;
                }
                transform(context.state, tmpData);
                // The block is consumed, so later bytes overwrite the buffer from its start.
                index = 0;
            } else {
                index = nextIndex;
            }
        }
    }

    static void finish(Md5Context context) {
        int[] bits = new int[16];
        // The count is saved before padding, because update adds the padding length to it.
        bits[14] = context.count[0];
        bits[15] = context.count[1];
        int index = (context.count[0] >> 3) & 63;
        // Pads to 56 bytes mod 64, leaving 8 for the length. Index 10 takes 46 bytes; index 60
        // takes 60, filling this block with 4 and the next up to 56.
        if (index < 56) {
            update(context, PADDING, 0, 56 - index);
        } else {
            update(context, PADDING, 0, 120 - index);
        }
        // The buffer now holds 56 bytes, which become words 0 to 13; the saved count fills words
        // 14 and 15, and transform is called directly so the count is not changed again.
        int i = 0;
        int t = 0;
        while (t < 14) {
            bits[t] = (context.buffer[i + 3] << 24) | ((context.buffer[i + 2] & 255) << 16) | ((context.buffer[i + 1] & 255) << 8) | (context.buffer[i] & 255);
            t++;
            i += 4;
        }
        transform(context.state, bits);
        // Writes each of the four state words low byte first, filling all 16 digest bytes.
        int pos = 0;
        int j = 0;
        while (j < 4) {
            context.digest[pos] = (byte) (context.state[j] & 255);
            int[] state = context.state;
            context.digest[pos + 1] = (byte) ((state[j] >> 8) & 255);
            context.digest[pos + 2] = (byte) ((state[j] >> 16) & 255);
            context.digest[pos + 3] = (byte) ((state[j] >> 24) & 255);
            j++;
            pos += 4;
        }
    }
}
