// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.jni.nativeif.JNIBaseMap (SDK not
// served; a native engine binding): only named by the code, never called.
package com.baidu.navisdk.jni.nativeif;

public class JNIBaseMap {
}
