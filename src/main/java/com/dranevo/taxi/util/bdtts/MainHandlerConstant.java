package com.dranevo.taxi.util.bdtts;

/**
 * Handler 相关常量
 */
public interface MainHandlerConstant {
    /**
     * handler 常量 打印
     */
    public static final int PRINT = 0;
    /**
     * handler 常量 初始化成功
     */
    public static final int INIT_SUCCESS = 2;
    /**
     * handler 常量 播放结束
     */
    public static final int TTS_SPEAK_END = 10;
}
