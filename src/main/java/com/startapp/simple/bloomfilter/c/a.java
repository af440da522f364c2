/*
 * Subclass of d whose read step allocates an OpenBitSet sized by the product of its two
 * constructor values, fills it through the inherited three-argument a, and returns it.
 */
package com.startapp.simple.bloomfilter.c;

import com.startapp.simple.bloomfilter.algo.OpenBitSet;

import java.io.DataInput;
import java.io.IOException;

public final class a extends d {
    private final int a, b;

    public a(final int a, final int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    protected final OpenBitSet a(final DataInput byteBuffer) throws IOException {
        final OpenBitSet bitSet = new OpenBitSet(this.a * this.b);
        a(byteBuffer, bitSet, bitSet.b());
        return bitSet;
    }
}
