/*
 * Stand-in for the Baidu TTS listener: told when an utterance starts, finishes or fails.
 * Called from TextToSpeech's own thread.
 */
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSpeechStart(String utteranceId);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, String error);
}
