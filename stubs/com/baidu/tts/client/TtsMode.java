/*
 * Stand-in for the Baidu TTS engine modes; the stand-in synthesizer speaks through Android's
 * TextToSpeech whatever the mode.
 */
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE,
    OFFLINE,
    MIX
}
