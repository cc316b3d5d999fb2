/*
 * Sets up the speech engine in the order it needs and then speaks through it. First come the
 * context, the listener, the keys and every parameter from InitConfig, then initTts with the mode.
 * The handler gets INIT_SUCCESS only when initTts returned 0.
 */
package com.dranevo.taxi.util.bdtts.control;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.tts.client.SpeechSynthesizer;
import com.dranevo.taxi.util.bdtts.MainHandlerConstant;

import java.util.Map;

/**
 * Sets up the speech synthesizer from an InitConfig (keys, parameters, listener, mode) and speaks
 * through it. INIT_SUCCESS goes to the handler once the engine was set up.
 */
public class MySyntherizer implements MainHandlerConstant {
    private final SpeechSynthesizer synthesizer;
    private final Handler mainHandler;
    private boolean initialized;

    public MySyntherizer(Context context, InitConfig config, Handler mainHandler) {
        this.mainHandler = mainHandler;
        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(context);
        // Listener, keys and parameters all have to be in place before initTts below, which reads
        // them.
        synthesizer.setSpeechSynthesizerListener(config.getListener());
        synthesizer.setAppId(config.getAppId());
        synthesizer.setApiKey(config.getAppKey(), config.getSecretKey());
        Map<String, String> params = config.getParams();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                synthesizer.setParam(e.getKey(), e.getValue());
            }
        }
        // A return of 0 means success; any other code leaves the engine unusable and speak
        // refuses.
        initialized = synthesizer.initTts(config.getTtsMode()) == 0;
        if (initialized && mainHandler != null) {
            Message msg = Message.obtain();
            msg.what = INIT_SUCCESS;
            mainHandler.sendMessage(msg);
        }
    }

    public int speak(String text) {
        // When not initialised, the engine is not called and ERROR_NOT_INIT is returned to the
        // caller.
        return initialized ? synthesizer.speak(text) : SpeechSynthesizer.ERROR_NOT_INIT;
    }

    public int stop() {
        return synthesizer.stop();
    }

    public void release() {
        synthesizer.release();
        // After release, speak returns ERROR_NOT_INIT until a new instance is built.
        initialized = false;
    }
}
