/*
 * Checks NamedRunnable from outside: during runTask the current thread carries a name formatted
 * from the pattern and its arguments, and the old name comes back after both a normal and a
 * throwing run. A bad format fails when the object is built, not when it runs.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.IllegalFormatException;

import org.junit.Test;

public class NamedRunnableTest {

    @Test
    public void runsTaskUnderFormattedNameAndRestoresOldNameEvenWhenItThrows() {
        final Thread thread = Thread.currentThread();
        final String oldName = thread.getName();
        // A one-element array lets the anonymous subclass pass the name it saw back to the test.
        final String[] seen = new String[1];
        new NamedRunnable("worker-%d", 7) {
            @Override
            protected void runTask() {
                seen[0] = thread.getName();
            }
        }.run();
        assertEquals("worker-7", seen[0]);
        assertEquals(oldName, thread.getName());

        try {
            new NamedRunnable("failing") {
                @Override
                protected void runTask() {
                    throw new IllegalStateException();
                }
            }.run();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals(oldName, thread.getName());
        }
    }

    @Test(expected = IllegalFormatException.class)
    public void badFormatFailsAtConstruction() {
        new NamedRunnable("worker-%d", "seven") {
            @Override
            protected void runTask() {
            }
        };
    }
}
