/*
 * Okio sink that throws every byte away; it has no timeout and nothing to flush or close.
 */
package app.util;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

import java.io.EOFException;

/**
 * Sink that discards all bytes written to it.
 */
final class NullSink implements Sink {

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void write(final Buffer source, final long byteCount) throws EOFException {
        // Consumes byteCount bytes from source without copying them, so the caller's buffer
        // shrinks as if they had been written.
        source.skip(byteCount);
    }

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }
}
