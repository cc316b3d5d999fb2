/*
 * Wraps a speech synthesizer for online text-to-speech. The constructor creates one handler and
 * passes it to both the engine listener and the synthesizer, and that handler later reports when
 * playback ends. speak, stop and release forward to the synthesizer and keep a playing flag in
 * step with it. getInstance shares a single instance until release clears it.
 */
package com.pelrovik.taxi.utils.bdtts;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.dranevo.taxi.util.bdtts.control.InitConfig;
import com.dranevo.taxi.util.bdtts.control.MySyntherizer;
import com.dranevo.taxi.util.bdtts.listener.UiMessageListener;
import com.dranevo.taxi.util.bdtts.util.BDTtsAuth;

import java.util.HashMap;
import java.util.Map;

public class BDTTS {

    /**
     * True only after speak got a return code of 0, until stop or a TTS_SPEAK_END message resets
     * it.
     */
    private boolean playing = false;

    private static BDTTS instance;

    private OnTTSPlayEndListener playEndListener;

    //合成部分
    private MySyntherizer synthesizer;

    /**
     * 接收合成引擎回传的消息，合成结束时通知播放结束监听
     */
    private final Handler handler;

    public BDTTS(Context context) {
        // A Handler built without a Looper binds to the constructing thread's looper, so speak-end
        // callbacks run on that thread, and the first getInstance call must come from a thread
        // that has one.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleSpeakMessage(msg);
            }
        };
        initSynthesizer(context);
    }

    private void handleSpeakMessage(Message msg) {
        // Only TTS_SPEAK_END is acted on; other codes, such as the messages from toPrint, are
        // ignored here.
        if (msg.what == MainHandlerConstant.TTS_SPEAK_END) {
            playing = false;
            if (playEndListener != null) {
                playEndListener.onPlayEnd();
            }
        }
    }


    private void initSynthesizer(Context context) {
        SpeechSynthesizerListener listener = new UiMessageListener(handler);
        InitConfig config = getInitConfig(context, listener);
        synthesizer = new MySyntherizer(context, config, handler);
    }

    /**
     * Locks BDTTS.class, the same lock release uses, so clearing and recreating the instance
     * cannot interleave; the singleton keeps the application context rather than the caller's
     * context.
     */
    public static synchronized BDTTS getInstance(Context context) {
        if (instance == null) {
            instance = new BDTTS(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 初始化引擎所需的配置，使用在线模式
     */
    protected InitConfig getInitConfig(Context context, SpeechSynthesizerListener listener) {
        Map<String, String> params = getParams();
        InitConfig initConfig;
        // The credentials are read from BDTtsAuth.getInstance three times, and TtsMode.ONLINE
        // selects online synthesis.
        initConfig =
                new InitConfig(BDTtsAuth.getInstance(context).getAppId(), BDTtsAuth.getInstance(context).getAppKey(), BDTtsAuth.getInstance(context)
                        .getSecretKey(), TtsMode.ONLINE, params, listener);

        return initConfig;
    }

    public OnTTSPlayEndListener getOnTTSPlayEndListener() {
        return playEndListener;
    }

    /**
     * 合成的参数
     */
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0"); // 发音人
        params.put(SpeechSynthesizer.PARAM_VOLUME, "8"); // 音量
        params.put(SpeechSynthesizer.PARAM_SPEED, "5"); // 语速
        params.put(SpeechSynthesizer.PARAM_PITCH, "5"); // 音调

        return params;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        synthesizer.release();
        synchronized (BDTTS.class) {
            // Clears the singleton only while it still refers to this object, so releasing an
            // older instance does not drop a newer one.
            if (instance == this) {
                instance = null;
            }
        }
    }

    public void setOnTTSPlayEndListener(OnTTSPlayEndListener listener) {
        this.playEndListener = listener;
    }

    public void speak(String text) {
        // A return code of 0 counts as started; any other value leaves playing false.
        playing = synthesizer.speak(text) == 0;
    }

    public void stop() {
        playing = false;
        synthesizer.stop();
    }

    protected void toPrint(String str) {
        // Message.obtain leaves what at 0, which equals MainHandlerConstant.PRINT, so
        // handleSpeakMessage drops the message.
        Message msg = Message.obtain();
        msg.obj = str;
        handler.sendMessage(msg);
    }
}
