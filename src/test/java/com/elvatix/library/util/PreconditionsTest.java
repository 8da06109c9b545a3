/*
 * Checks how Preconditions builds its messages. Passing checks do not throw. A %s with no argument
 * is dropped from the message, and a template with no usable placeholder, even one ending in a
 * percent sign, is used as is.
 */
package com.elvatix.library.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PreconditionsTest {

    @Test
    public void checksThrowWithTheFormattedMessageOrTheRawTemplate() {
        Preconditions.checkNotNull("value", "unused");
        Preconditions.checkArgument(true, "unused");
        assertEquals("context must not be null",
                assertThrows(NullPointerException.class, () -> Preconditions.checkNotNull(null, "context must%s not be null")).getMessage());
        assertEquals("bad id",
                assertThrows(IllegalArgumentException.class, () -> Preconditions.checkArgument(false, "bad id")).getMessage());
        assertEquals("100%",
                assertThrows(IllegalArgumentException.class, () -> Preconditions.checkArgument(false, "100%")).getMessage());
    }
}
