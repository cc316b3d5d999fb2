/*
 * Keeps one lazily created, process-wide speech synthesizer that tracks whether speech is playing
 * and reports the end of playback to one listener. getInstance builds it from the application
 * context, and the constructor hands one Handler to both the UiMessageListener and the
 * MySyntherizer. The playing flag is set by speak from the return code, cleared by stop, and
 * cleared by a TTS_SPEAK_END message, which also calls the listener. release frees the synthesizer
 * and the cached instance, so the next getInstance builds a new one with no listener.
 */
package com.pelrovik.taxi.utils.map;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.pelrovik.taxi.utils.bdtts.MainHandlerConstant;
import com.pelrovik.taxi.utils.bdtts.OnTTSPlayEndListener;
import com.dranevo.taxi.util.bdtts.control.InitConfig;
import com.dranevo.taxi.util.bdtts.control.MySyntherizer;
import com.dranevo.taxi.util.bdtts.listener.UiMessageListener;
import com.dranevo.taxi.util.bdtts.util.BDTtsAuth;

import java.util.HashMap;
import java.util.Map;

public class BDTTS {

    private static BDTTS instance = null;

    private MySyntherizer synthesizer;
    private boolean playing = false;
    private final Handler handler;
    private OnTTSPlayEndListener playEndListener;

    public BDTTS(Context context) {
        // The no-argument Handler binds to the Looper of the constructing thread, so the first
        // getInstance call must come from a thread that has one; end-of-speech callbacks then run
        // on that thread.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleUiMessage(msg);
            }
        };
        this.initSynthesizer(context);
    }

    private void handleUiMessage(Message msg) {
        // Only what == TTS_SPEAK_END is handled; it clears the playing flag and notifies the
        // listener. Any other what, including messages from toPrint, is ignored.
        switch (msg.what) {

            // 播放结束
            case MainHandlerConstant.TTS_SPEAK_END:
                playing = false;
                if (playEndListener != null) {
                    playEndListener.onPlayEnd();
                }
                break;
            default:
                break;

        }
    }

    private void initSynthesizer(Context context) {
        InitConfig initConfig = getInitConfig(context, new UiMessageListener(handler));
        this.synthesizer = new MySyntherizer(context, initConfig, handler);

    }

    /**
     * Synchronized so two threads cannot both build an instance; it keeps the application context
     * rather than the caller's.
     */
    public static synchronized BDTTS getInstance(Context context) {
        if (instance == null) {
            instance = new BDTTS(context.getApplicationContext());
        }
        return instance;
    }


    protected InitConfig getInitConfig(Context context, SpeechSynthesizerListener listener) {
        Map<String, String> params = getParams();

        return new InitConfig(BDTtsAuth.getInstance(context).getAppId(), BDTtsAuth.getInstance(context).getAppKey(),
                BDTtsAuth.getInstance(context).getSecretKey(), TtsMode.ONLINE, params, listener);
    }

    public OnTTSPlayEndListener getOnTTSPlayEndListener() {
        return playEndListener;
    }

    /**
     * 合成的参数
     *
     * @return 合成参数Map
     */
    protected Map<String, String> getParams() {
        // Protected and read by getInitConfig, so a subclass can change these values; every value
        // is passed as a string.
        Map<String, String> params = new HashMap<String, String>();
        // 发音人
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        // 音量
        params.put(SpeechSynthesizer.PARAM_VOLUME, "8");
        // 语速
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        // 语调
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");
        return params;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        this.synthesizer.release();
        synchronized (BDTTS.class) {
            // Clears the cache only while it still points to this object, so releasing an older
            // instance leaves a newer one in place.
            if (instance == this) {
                instance = null;
            }
        }
    }

    public void setOnTTSPlayEndListener(OnTTSPlayEndListener playEndListener) {
        this.playEndListener = playEndListener;
    }

    public void speak(String text) {
        // playing becomes true only when speak returns 0; any other code leaves it false.
        playing = synthesizer.speak(text) == 0;
    }

    public void stop() {
        // Cleared before stopping, so isPlaying reports idle at once.
        playing = false;
        synthesizer.stop();
    }


    protected void toPrint(String str) {
        Message msg = Message.obtain();
        msg.obj = str;
        handler.sendMessage(msg);
    }
}
