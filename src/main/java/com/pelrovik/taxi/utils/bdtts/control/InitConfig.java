/*
 * Holds what a synthesizer needs to start: the app credentials, the TTS mode, the synthesis
 * parameters and the engine listener. The public constructor fills these from its arguments, and
 * each getter returns the stored reference as is.
 */
package com.pelrovik.taxi.utils.bdtts.control;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.Map;

/**
 * 保存配置信息
 */
public class InitConfig {
    private String appId;
    private String appKey;
    private String secretKey;
    private String sn;
    private TtsMode ttsMode;
    private Map<String, String> params;
    private SpeechSynthesizerListener listener;

    private InitConfig() {
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public SpeechSynthesizerListener getListener() {
        return listener;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getSn() {
        return sn;
    }

    public TtsMode getTtsMode() {
        return ttsMode;
    }


    public InitConfig(String appId, String appKey, String secretKey, TtsMode mode, Map<String, String> params,
                      SpeechSynthesizerListener listener) {
        this.appId = appId;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.ttsMode = mode;
        // The map is stored by reference, so later changes to the caller's map show through
        // getParams.
        this.params = params;
        this.listener = listener;

    }

}
