/*
 * Callback that BDTTS invokes on its handler's thread when a speak-end message arrives.
 */
package com.dranevo.taxi.util.bdtts;

/**
 * Description:播放结束后的回调
 */
public interface OnTTSPlayEndListener {

    void onPlayEnd();

}
