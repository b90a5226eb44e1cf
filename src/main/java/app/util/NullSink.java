package app.util;

import d.f;
import d.w;
import d.y;

import java.io.EOFException;

/**
 * Sink that discards all bytes written to it.
 */
final class NullSink implements w {

    /**
     * Nothing to release, so close and flush do nothing and may be called repeatedly.
     */
    @Override
    public y a() {
        return y.b;
    }

    @Override
    public void a_(final f source, final long byteCount) throws EOFException {
        source.g(byteCount);
    }

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }
}
