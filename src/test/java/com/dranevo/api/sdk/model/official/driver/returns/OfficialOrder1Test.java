/*
 * Checks that Clone returns a different object carrying the order id and the price. The price is
 * set as the string "3600" and read back by getPrice as 3600.
 */
package com.dranevo.api.sdk.model.official.driver.returns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class OfficialOrder1Test {

    @Test
    public void cloneCopiesTheOrder() {
        OfficialOrder1 order = new OfficialOrder1();
        order.order_id = "o1";
        order.price = "3600";
        OfficialOrder1 copy = order.Clone();
        assertNotSame(order, copy);
        assertEquals("o1", copy.order_id);
        assertEquals(3600, copy.getPrice());
    }
}
