/*
 * Holds the credentials, TTS mode, synthesis parameters and listener passed to its public
 * constructor, and exposes them through getters with no setters. The params map is kept as given
 * rather than copied, so later changes the caller makes to it show through getParams. Neither
 * constructor sets sn, so getSn returns null. The private no-argument constructor leaves every
 * field null.
 */
package com.dranevo.taxi.util.bdtts.control;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.Map;

/**
 *  TTS 初始化配置：appId、appKey、secretKey、合成模式、合成参数及监听器。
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
	
	public InitConfig(String appId, String appKey, String secretKey,
			TtsMode ttsMode, Map<String, String> params,
			SpeechSynthesizerListener listener) {
		this.appId = appId;
		this.appKey = appKey;
		this.secretKey = secretKey;
		this.ttsMode = ttsMode;
		this.params = params;
		this.listener = listener;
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

}
