/*
 * Writes three longs and a trailing byte to a data stream, reads it back through new a(10,
 * 13).a(in), and checks that the resulting OpenBitSet holds exactly those three words and that
 * only the trailing byte is left.
 */
package com.startapp.simple.bloomfilter.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.startapp.simple.bloomfilter.algo.OpenBitSet;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

public class BitSetReaderTest {

    @Test
    public void readsATimesBBitsAndConsumesExactlyTheirWords() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        long[] words = {0x0123456789ABCDEFL, -1L, 5L};
        for (long word : words) out.writeLong(word);
        // The trailing byte marks the end: reading 42 next shows the reader stopped right after
        // the third word.
        out.writeByte(42);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));

        // 10 times 13 is 130 bits: three 64-bit words.
        OpenBitSet set = new a(10, 13).a(in);

        assertEquals(3, set.b());
        assertArrayEquals(words, set.getBits());
        assertEquals(42, in.readByte());
        assertEquals(0, in.available());
    }
}
