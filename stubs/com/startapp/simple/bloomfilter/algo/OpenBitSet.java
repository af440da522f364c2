// Stand-in for the StartApp SDK (not served here): a small working replacement of its bloom-filter pieces that c/a.java uses.
package com.startapp.simple.bloomfilter.algo;

/**
 * A fixed set of bits, kept in 64-bit words.
 */
public class OpenBitSet {
    private final long[] bits;

    public OpenBitSet(long numBits) {
        bits = new long[(int) ((numBits + 63) >>> 6)];
    }

    public long[] getBits() {
        return bits;
    }

    /** The number of 64-bit words. */
    public int b() {
        return bits.length;
    }
}
