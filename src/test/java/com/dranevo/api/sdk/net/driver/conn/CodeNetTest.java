/*
 * Sends the verification-code request within the app test setup and expects getData to return a
 * CodeSucc.
 */
package com.dranevo.api.sdk.net.driver.conn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranevo.api.sdk.model.driver.port.CodeSucc;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.MyApplication;

import org.junit.Test;

/** The driver's verification-code request: its answer reads as the code reply. */
public class CodeNetTest extends AppTest {

    @Test
    public void givesTheCodeReply() {
        CodeNet net = new CodeNet(MyApplication.mIns, "{\"phone\":\"13800000001\",\"code_type\":\"1\"}");
        Object data = net.getData();
        // The message shows the actual result when it is not a CodeSucc. Status 0 is what the
        // reply is expected to carry.
        assertTrue(String.valueOf(data), data instanceof CodeSucc);
        assertEquals(0, ((CodeSucc) data).status);
    }
}
