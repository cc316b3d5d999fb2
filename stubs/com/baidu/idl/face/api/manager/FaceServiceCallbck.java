/*
 * Stand-in for the Baidu face collection callback (name as the SDK spells it).
 */
package com.baidu.idl.face.api.manager;

import java.util.Map;

public interface FaceServiceCallbck {
    void onCallback(int resultCode, Map<String, Object> result);

    void onCancel();
}
