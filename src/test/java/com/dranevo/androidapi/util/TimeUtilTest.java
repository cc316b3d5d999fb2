/*
 * Checks that TimeUtil.getTime reads a slash-separated date and time and reformats it with the
 * given pattern.
 */
package com.dranevo.androidapi.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilTest {

    @Test
    public void getTimeFormatsTheGivenDateWithTheGivenPattern() {
        assertEquals("2020-03-15", TimeUtil.getTime("2020/03/15 10:20:30", "yyyy-MM-dd"));
        // The named pattern is expected to give month, day, hour and minute: 03-15 10:20.
        assertEquals("03-15 10:20", TimeUtil.getTime("2020/03/15 10:20:30", TimeUtil.TIME_FORMAT_MM_DD_HH_mm));
    }
}
