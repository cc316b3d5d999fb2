/*
 * Builds a JSON body with ConvertMap2Json from a map whose value and key contain quotes, a
 * backslash and a newline. It then parses the body with org.json to show that every escape
 * survives the round trip.
 */
package com.dranevo.taxi.util;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map written as JSON reads back with the same texts. */
public class ConvertMap2JsonTest {

    @Test
    public void textsWithQuotesBackslashesAndNewlinesReadBack() throws Exception {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("remark", "他说\"到了\"\n路径 C:\\temp");
        body.put("say \"hi\"", 2);
        JSONObject json = new JSONObject(ConvertMap2Json.buildJsonBody(body, 0, false));
        assertEquals("他说\"到了\"\n路径 C:\\temp", json.getString("remark"));
        assertEquals(2, json.getInt("say \"hi\""));
    }
}
