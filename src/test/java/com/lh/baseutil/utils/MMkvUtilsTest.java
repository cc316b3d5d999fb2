/*
 * Writes a string, removes its key and checks that reading the key back yields the empty string,
 * as a missing key does.
 */
package com.lh.baseutil.utils;

import static org.junit.Assert.assertEquals;

import com.pelrovik.taxi.AppTest;

import org.junit.Test;

/** Values kept on the device. */
public class MMkvUtilsTest extends AppTest {

    @Test
    public void removedKeyReadsAsMissing() {
        MMkvUtils.putStringValue("bbx_last_city", "北京市");
        MMkvUtils.removeValueForKey("bbx_last_city");
        assertEquals("", MMkvUtils.getStringValue("bbx_last_city"));
    }
}
