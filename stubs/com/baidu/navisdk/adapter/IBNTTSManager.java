// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.IBNTTSManager (SDK not served):
// takes the app's own speech player for guidance prompts.
package com.baidu.navisdk.adapter;

public interface IBNTTSManager {
    abstract class IBNOuterTTSPlayerCallback {
        public abstract int getTTSState();

        public abstract int playTTSText(String text, int preemptMode, String tag);

        public void phoneCalling() {
        }
    }

    void initTTS(IBNOuterTTSPlayerCallback callback);
}
