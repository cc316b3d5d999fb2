/*
 * Exercises the static ClickFilter with real sleeps measured in its INTERVAL. A tap after a quiet
 * period passes. Two later taps, each half an interval after the one before, are still rejected
 * even though a full interval has passed since the accepted tap.
 */
package com.lh.baseutil.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClickFilterTest {

    @Test
    public void rejectsRepeatTapsWithinTheIntervalAndKeepsRejectingWhileTappingContinues() throws Exception {
        // The opening sleep clears any tap left in the shared static state by earlier tests.
        Thread.sleep(ClickFilter.INTERVAL + 50);
        assertTrue(ClickFilter.filter());
        assertFalse(ClickFilter.filter());
        Thread.sleep(ClickFilter.INTERVAL / 2 + 10);
        assertFalse(ClickFilter.filter());
        Thread.sleep(ClickFilter.INTERVAL / 2 + 10);
        assertFalse("a rejected tap resets the clock", ClickFilter.filter());
        Thread.sleep(ClickFilter.INTERVAL + 50);
        assertTrue(ClickFilter.filter());
    }
}
