/*
 * Callback that BDTTS runs on its handler's thread when a TTS_SPEAK_END message arrives.
 */
package com.pelrovik.taxi.utils.bdtts;

public interface OnTTSPlayEndListener {
    void onPlayEnd();
}
