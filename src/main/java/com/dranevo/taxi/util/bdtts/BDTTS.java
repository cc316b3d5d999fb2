/*
 * Drives online speech synthesis through a MySyntherizer and tracks whether speech is playing. The
 * constructor first builds a Handler on the creating thread's looper. It then hands that Handler
 * both to a UiMessageListener inside the InitConfig and to the synthesizer, so messages they post
 * reach handleTtsMessage on that thread. getInstance shares one instance, and release frees the
 * synthesizer and clears that instance so the next call builds a fresh one. speak and stop set the
 * playing flag, while a speak-end message clears it and notifies the end listener.
 */
package com.dranevo.taxi.util.bdtts;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.util.bdtts.control.InitConfig;
import com.dranevo.taxi.util.bdtts.control.MySyntherizer;
import com.dranevo.taxi.util.bdtts.listener.UiMessageListener;
import com.dranevo.taxi.util.bdtts.util.BDTtsAuth;

import java.util.HashMap;
import java.util.Map;

public class BDTTS {

    private boolean playing = false;
    private MySyntherizer synthesizer;
    private final android.os.Handler handler;
    private OnTTSPlayEndListener playEndListener;
    private static BDTTS instance = null;

    public BDTTS(Context context) {
        // Assigned before initSynthesizer runs, because the listener and the synthesizer built
        // there both take this handler.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handleTtsMessage(msg);
            }
        };
        initSynthesizer(context);
    }

    private void handleTtsMessage(Message msg) {
        // Only the speak-end message is acted on here; other codes such as PRINT and INIT_SUCCESS
        // pass through with no effect.
        if (msg.what == MainHandlerConstant.TTS_SPEAK_END) {
            playing = false;
            if (playEndListener != null) {
                playEndListener.onPlayEnd();
            }
        }
    }

    private void initSynthesizer(Context context) {
        InitConfig initConfig = getInitConfig(context, new UiMessageListener(handler));
        synthesizer = new MySyntherizer(context, initConfig, handler);
    }

    public static synchronized BDTTS getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the shared instance from holding on to an Activity
            // that the first caller may pass in.
            instance = new BDTTS(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 构建在线模式的初始化配置。
     */
    protected InitConfig getInitConfig(Context context, SpeechSynthesizerListener listener) {
        Map<String, String> params = getParams();

        InitConfig initConfig = new InitConfig(BDTtsAuth.getInstance(context).getAppId(), BDTtsAuth.getInstance(context).getAppKey(), BDTtsAuth.getInstance(context).getSecretKey(),
                TtsMode.ONLINE, params, listener);
        return initConfig;
    }

    public OnTTSPlayEndListener getOnTTSPlayEndListener() {
        return playEndListener;
    }

    /**
     * 合成的参数。
     */
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        // 设置在线发音人
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        // 设置合成的音量
        params.put(SpeechSynthesizer.PARAM_VOLUME, "8");
        // 设置合成的语速
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        // 设置合成的语调
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");

        return params;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        synthesizer.release();
        // Clears the shared instance only if it is this object, so releasing one built with the
        // public constructor leaves getInstance's instance in place.
        synchronized (BDTTS.class) {
            if (instance == this) {
                instance = null;
            }
        }
        LogUtils.e("释放资源成功");
    }

    public void setOnTTSPlayEndListener(OnTTSPlayEndListener listener) {
        this.playEndListener = listener;
    }

    public void speak(String text) {
        // Playing only once the synthesizer has taken the text, as a refused text sends no end.
        playing = synthesizer.speak(text) == 0;
    }

    public void stop() {
        // Cleared here directly, and the end listener is not called on this path.
        playing = false;
        synthesizer.stop();
    }

    protected void toPrint(String str) {
        // A freshly obtained Message has what equal to 0, the same as PRINT, so handleTtsMessage
        // ignores it.
        Message msg = Message.obtain();
        msg.obj = str;
        handler.sendMessage(msg);
    }
}
