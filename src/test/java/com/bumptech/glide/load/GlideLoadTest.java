/*
 * Tests lookups that run a list of header parsers over a stream, then an options map with its
 * equality and digest, and an error message built from a status code. The fake parsers made by p
 * return fixed answers and log what they read. The log therefore shows how many parsers ran and
 * where the stream stood when each one started.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.*;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import java.io.*;
import java.security.MessageDigest;
import java.util.*;
import org.junit.Test;

public class GlideLoadTest {
    final List<String> log = new ArrayList<>();

    // Logs mark support and the first two bytes it reads; a null type throws.
    ImageHeaderParser p(int o, ImageType t) {
        return new ImageHeaderParser() {
            public ImageType b(InputStream s) throws IOException { c(s, null); return t; }
            public int c(InputStream s, com.bumptech.glide.load.engine.bitmap_recycle.b x) throws IOException {
                log.add(s.markSupported() + "" + s.read() + s.read());
                if (t == null) throw new IOException();
                return o;
            }
        };
    }

    /**
     * read() returns 1, 2, 3, and so on, and markSupported stays false, so any "true" in the log
     * must come from a stream wrapped around this one.
     */
    static InputStream unmarkable() { return new InputStream() { int n; public int read() { return ++n; } }; }

    @Test public void headerParsersInOrderFromTheMark() throws IOException {
        var ps = List.of(p(-1, ImageType.UNKNOWN), p(6, ImageType.GIF), p(3, ImageType.PNG));
        assertEquals(6, f.a(ps, unmarkable(), null));
        assertEquals(ImageType.GIF, f.b(ps, unmarkable(), null));
        // The test expects four entries. Each of the two calls stops at the second parser, the
        // first one whose answer is not -1 or UNKNOWN, and every parser read bytes 1 and 2 from
        // the start.
        assertEquals(List.of("true12", "true12", "true12", "true12"), log);
        var miss = List.of(p(-1, ImageType.UNKNOWN));
        assertEquals(-1, f.a(miss, unmarkable(), null));
        assertEquals(ImageType.UNKNOWN, f.b(miss, unmarkable(), null));
        assertEquals(-1, f.a(ps, null, null));
        assertEquals(ImageType.UNKNOWN, f.b(ps, null, null));
        var s = new ByteArrayInputStream(new byte[] {7, 8});
        var bad = List.of(p(0, null));
        // When a parser throws, the test expects the IOException to pass through with the stream
        // back at its start, so the next read gives 7.
        try { f.a(bad, s, null); fail(); } catch (IOException e) { assertEquals(7, s.read()); }
        // The catch block consumed byte 7, and reset rewinds the array stream so the second call
        // also starts at 7.
        s.reset();
        try { f.b(bad, s, null); fail(); } catch (IOException e) { assertEquals(7, s.read()); }
    }

    @Test public void optionsAndStatusError() throws Exception {
        // The callback puts the key's bytes and then String.valueOf(value) into the digest; the
        // loop below builds the same bytes by hand.
        h.b<Object> cb = (k, v, md) -> { md.update(k); md.update(String.valueOf(v).getBytes()); };
        var x = new h<Object>("x", "dx", cb);
        var y = new h<Object>("y", "dy", cb);
        var o = new i();
        assertEquals("dx", o.c(x));
        o.b.put(x, null);
        // The test expects an explicit null entry to hide the default "dx".
        assertNull(o.c(x));
        o.b.put(x, "v");
        var c = new i();
        c.b.put(x, "old");
        c.b.put(y, 1);
        c.d(o);
        assertEquals("v", c.c(x));
        assertEquals(1, c.c(y));
        var d = new i();
        d.d(o);
        assertEquals(o, d);
        assertEquals(o.hashCode(), d.hashCode());
        assertNotEquals(o, c);
        assertNotEquals(o, "x");
        var m1 = MessageDigest.getInstance("SHA-256");
        var m2 = MessageDigest.getInstance("SHA-256");
        c.a(m1);
        for (var b : List.of("x", "v", "y", "1")) m2.update(b.getBytes());
        // The expected digest order x, v, y, 1 means c's entries are fed in the order they were
        // put, each as key then value.
        assertArrayEquals(m2.digest(), m1.digest());
        var t = new Throwable();
        var err = new e("X", 404, t);
        assertEquals("X, status code: 404", err.getMessage());
        assertSame(t, err.getCause());
    }
}
