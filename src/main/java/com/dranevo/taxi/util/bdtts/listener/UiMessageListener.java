package com.dranevo.taxi.util.bdtts.listener;

import android.os.Handler;
import android.os.Message;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.dranevo.taxi.util.bdtts.MainHandlerConstant;

/**
 * Passes the synthesizer's events to a Handler: the end of an utterance (finished or failed) as
 * TTS_SPEAK_END, and its start as a PRINT message.
 */
public class UiMessageListener implements SpeechSynthesizerListener, MainHandlerConstant {
    private final Handler mainHandler;

    public UiMessageListener(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    @Override
    public void onSpeechStart(String utteranceId) {
        send(PRINT, "speech start " + utteranceId);
    }

    @Override
    public void onSpeechFinish(String utteranceId) {
        send(TTS_SPEAK_END, utteranceId);
    }

    @Override
    public void onError(String utteranceId, String error) {
        send(TTS_SPEAK_END, error);
    }

    private void send(int what, Object obj) {
        if (mainHandler != null) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = obj;
            mainHandler.sendMessage(msg);
        }
    }
}
