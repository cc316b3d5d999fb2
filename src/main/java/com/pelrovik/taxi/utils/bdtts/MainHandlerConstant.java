/*
 * Message codes carried on the BDTTS handler; only TTS_SPEAK_END is handled there.
 */
package com.pelrovik.taxi.utils.bdtts;

public interface MainHandlerConstant {
    int INIT_SUCCESS = 2;
    int PRINT = 0;//日志打印
    int TTS_SPEAK_END = 10;//播放结束

}
