// Stand-in for the StartApp SDK (not served here): a small working replacement of its bloom-filter pieces that c/a.java uses.
package com.startapp.simple.bloomfilter.c;

import com.startapp.simple.bloomfilter.algo.OpenBitSet;

import java.io.DataInput;
import java.io.IOException;

/**
 * Reads a bit set from a stream.
 */
public abstract class d {

    protected abstract OpenBitSet a(DataInput input) throws IOException;

    /** Fills the first count words of the set from the input, one long each. */
    protected static void a(DataInput input, OpenBitSet bitSet, int count) throws IOException {
        long[] words = bitSet.getBits();
        for (int i = 0; i < count; i++) {
            words[i] = input.readLong();
        }
    }
}
