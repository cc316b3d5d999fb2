/*
 * Groups the face license file name, key file name and license identifier as shared string
 * constants.
 */
package com.pelrovik.taxi.utils;

public class FaceConfig {
    /**
     * license文件名称
     */
    public static final String LICENSE_NAME = "idl-license.face-android";
    public static final String KEY_NAME = "idl-key.face-android";
    public static final String LICENSE_KEY = "YOUR_FACE_LICENSE_ID";
}
