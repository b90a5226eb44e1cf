/*
 * Checks that NullSink.write drains the given byte count from its source and throws EOFException
 * when the source holds fewer bytes.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.io.EOFException;

import okio.Buffer;
import org.junit.Test;

public class NullSinkTest {

    @Test
    public void consumesWhatIsWrittenFromItsSource() throws EOFException {
        final Buffer source = new Buffer().writeUtf8("hello world");
        // Draining 6 bytes removes "hello " and leaves "world".
        new NullSink().write(source, 6);
        assertEquals("world", source.readUtf8());
    }

    @Test(expected = EOFException.class)
    public void writingMoreBytesThanTheSourceHoldsIsEOF() throws EOFException {
        new NullSink().write(new Buffer().writeUtf8("abc"), 4);
    }
}
