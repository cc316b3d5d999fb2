/*
 * Stand-in for the Baidu TTS synthesizer: hands on to android.speech.tts.TextToSpeech.
 * Parameters (strings, as the Baidu engine takes them): PARAM_SPEED and PARAM_PITCH 0-9
 * (5 = normal), PARAM_VOLUME 0-15, PARAM_SPEAKER kept but unused (the platform voice speaks).
 * Texts given before the engine is ready are queued and spoken once it is; every utterance is
 * reported to the listener (onSpeechStart / onSpeechFinish / onError). Methods answer 0 on
 * success and a negative value on failure.
 */
package com.baidu.tts.client;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final int ERROR_NOT_INIT = -1;

    private static SpeechSynthesizer instance;
    private final Map<String, String> params = new HashMap<>();
    private final List<String[]> pending = new ArrayList<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private TextToSpeech tts;
    private boolean ready;
    private int count;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    /**
     * The app id is ignored here and 0 is always returned, while the Baidu engine keeps it to
     * authorise its service.
     */
    public int setAppId(String appId) {
        return 0;
    }

    /**
     * Both keys are ignored here and 0 is always returned, while the Baidu engine keeps them to
     * authorise its online service.
     */
    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public synchronized int setParam(String key, String value) {
        params.put(key, value);
        applyParams();
        return 0;
    }

    public synchronized int initTts(TtsMode mode) {
        if (context == null) return ERROR_NOT_INIT;
        if (tts != null) return 0;
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                onEngineReady(status);
            }
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                if (listener != null) listener.onSpeechStart(utteranceId);
            }

            @Override
            public void onDone(String utteranceId) {
                if (listener != null) listener.onSpeechFinish(utteranceId);
            }

            @Override
            public void onError(String utteranceId) {
                if (listener != null) listener.onError(utteranceId, "TextToSpeech error");
            }
        });
        return 0;
    }

    private void onEngineReady(int status) {
        List<String[]> queued;
        synchronized (this) {
            if (status != TextToSpeech.SUCCESS || tts == null) {
                queued = new ArrayList<>(pending);
                pending.clear();
                tts = null;
            } else {
                ready = true;
                tts.setLanguage(Locale.CHINA);
                applyParams();
                queued = new ArrayList<>(pending);
                pending.clear();
                for (String[] p : queued) speakNow(p[0], p[1]);
                return;
            }
        }
        for (String[] p : queued) {
            if (listener != null) listener.onError(p[1], "TextToSpeech init failed: " + status);
        }
    }

    public int speak(String text) {
        return speak(text, String.valueOf(++count));
    }

    public synchronized int speak(String text, String utteranceId) {
        if (tts == null) return ERROR_NOT_INIT;
        if (!ready) {
            pending.add(new String[]{text, utteranceId});
            return 0;
        }
        return speakNow(text, utteranceId);
    }

    private int speakNow(String text, String utteranceId) {
        Bundle b = new Bundle();
        b.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, number(PARAM_VOLUME, 15) / 15f);
        int r = tts.speak(text, TextToSpeech.QUEUE_ADD, b, utteranceId);
        return r == TextToSpeech.SUCCESS ? 0 : r;
    }

    public synchronized int stop() {
        pending.clear();
        if (tts == null) return ERROR_NOT_INIT;
        return tts.stop() == TextToSpeech.SUCCESS ? 0 : -2;
    }

    public synchronized int release() {
        pending.clear();
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        ready = false;
        return 0;
    }

    private void applyParams() {
        if (tts == null || !ready) return;
        tts.setSpeechRate(number(PARAM_SPEED, 5) / 5f);
        tts.setPitch(number(PARAM_PITCH, 5) / 5f);
    }

    private float number(String key, int dflt) {
        try {
            return Math.max(0.2f, Float.parseFloat(params.get(key)));
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
