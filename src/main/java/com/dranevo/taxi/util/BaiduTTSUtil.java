/*
 * Plays queued spoken text through the BDTTS engine one item at a time, and can also play a
 * rotating alert clip. play rewrites brand words for the build variant, adds the text to textQueue
 * and calls playNextItem. playNextItem starts the next item only when neither the TTS engine nor
 * the clip MediaPlayer is busy. The end-of-speech listener and the clip's completion listener both
 * call onPlaybackEnded, which calls playNextItem again, so the queue drains as a chain of
 * callbacks. Queued text comes before the alert, which plays only when the queue is empty and
 * isNeedBroadcastPolice is set.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.VersionUtils;
import com.dranevo.taxi.util.bdtts.BDTTS;
import com.dranevo.taxi.util.bdtts.OnTTSPlayEndListener;
import com.pelrovik.taxi.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用百度语音朗读,使用这个类
 */
public class BaiduTTSUtil  {
    /**
     * Single end-of-speech listener, created once by initTTSPlayListener and handed to BDTTS; it
     * calls onPlaybackEnded so each finished utterance starts the next item.
     */
    private static OnTTSPlayEndListener ttsPlayEndListener;
    /**
     * Completion listener shared by every alert clip player; it is created on the first alert and
     * reused after that.
     */
    private static MediaPlayer.OnCompletionListener playerCompletionListener;
    /**
     * Pending utterances in arrival order. The list is static, so it is shared by all callers and
     * instances, and the constructor and stopPlay empty it for everyone.
     */
    private static List<String> textQueue = new ArrayList<String>();
    /**
     * Text most recently taken from the queue. It is reset to empty each time playNextItem gets
     * past its busy checks, and playRemoveEqual reads it to skip duplicates.
     */
    private static String currentText;

    private static int[] policeAlertRawIds = new int[]{
            R.raw.traffic_police_alert001,
            R.raw.traffic_police_alert002,
            R.raw.traffic_police_alert003,
            R.raw.traffic_police_alert004,
            R.raw.traffic_police_alert005,
            R.raw.traffic_police_alert006,
            R.raw.traffic_police_alert007
    };
    /**
     * Index of the next clip to play. playNextItem wraps it to 0 once it reaches the array length,
     * so with seven clips the order runs 0 to 6 and then back to 0.
     */
    private static int policeAlertIndex = 0;
    private static MediaPlayer policePlayer = null;

    /**
     * Set by callers to ask for one alert clip. It is acted on only when the text queue is empty,
     * and it is cleared as soon as that clip is started.
     */
    public static boolean isNeedBroadcastPolice = false;

    public BaiduTTSUtil() {
        textQueue.clear();
        initTTSPlayListener();
    }

    /**
     * 下一首
     */
    static void onPlaybackEnded() {
        playNextItem();
    }

    /**
     * 获取下一个来播放
     */
    private static void playNextItem() {
        try {
            // Returns while either an alert clip or speech is playing, so the current item is not
            // cut off. The end callbacks call back here later, which resumes draining the queue.
            if (policePlayer != null && policePlayer.isPlaying()) return;
            if (BDTTS.getInstance(BaseApplication.getmInstance().getBaseAppContext()).isPlaying()) return;
            currentText = "";
            if (!textQueue.isEmpty()) {
                currentText = textQueue.get(0);
                textQueue.remove(0);
                // Attaches the end listener before speaking if BDTTS has none, because moving on
                // to the next item depends on that callback.
                initTTSPlayListener();
                BDTTS.getInstance(BaseApplication.getmInstance().getBaseAppContext()).speak(currentText);
            } else if (isNeedBroadcastPolice) {
                isNeedBroadcastPolice = false;

                if (policeAlertIndex >= policeAlertRawIds.length) policeAlertIndex = 0;

                if (playerCompletionListener == null) {
                    playerCompletionListener = new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Releases the finished player and nulls it before onPlaybackEnded, so
                            // the busy check at the start of playNextItem finds no player and can
                            // go on.
                            if (policePlayer != null) {
                                policePlayer.release();
                                policePlayer = null;
                            }
                            onPlaybackEnded();
                        }
                    };
                }

                policePlayer = MediaPlayer.create(BaseApplication.getmInstance().getBaseAppContext(), policeAlertRawIds[policeAlertIndex]);
                policePlayer.setOnCompletionListener(playerCompletionListener);
                policePlayer.start();

                policeAlertIndex++;
            }
        } catch (Exception e) {
            // Any failure here, including creating or starting the clip, is only printed. A text
            // already removed from the queue is not put back.
            e.printStackTrace();
        }
    }


    public static void initTTSPlayListener() {
        // The listener is built at most once. It is installed only if BDTTS currently reports no
        // listener, so a listener already set there is kept.
        if (ttsPlayEndListener == null) {
            ttsPlayEndListener = new OnTTSPlayEndListener() {

                @Override
                public void onPlayEnd() {
                    onPlaybackEnded();
                }
            };
        }
        try {
            if (BDTTS.getInstance(BaseApplication.getmInstance().getBaseAppContext()).getOnTTSPlayEndListener() == null) {
                BDTTS.getInstance(BaseApplication.getmInstance().getBaseAppContext()).setOnTTSPlayEndListener(ttsPlayEndListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放一次
     *
     * @param text
     */
    public static synchronized void play(String text) {
        // Brand words are rewritten per build variant before queueing. skjd replaces both
        // bbx_driver and bbx with skjd. ningxia replaces bbx_driver with nxcx_bbx, and replaces
        // bare bbx only if the text still lacks nxcx_bbx. replaceAll reads each resource string as
        // a regular expression.
        try {
            switch (VersionUtils.getVersionType(MyApplication.mIns.getApplicationContext())) {
                case skjd:
                    text = text.replaceAll(
                            MyApplication.mIns.getApplicationContext().getString(com.pelrovik.taxi.R.string.bbx_driver),
                            MyApplication.mIns.getApplicationContext().getString(com.pelrovik.taxi.R.string.skjd)).replaceAll(
                            MyApplication.mIns.getApplicationContext().getString(com.pelrovik.taxi.R.string.bbx),
                            MyApplication.mIns.getApplicationContext().getString(com.pelrovik.taxi.R.string.skjd));
                    break;
                case ningxia:
                    text = text.replaceAll(MyApplication.mIns.getApplicationContext().getString(com.pelrovik.taxi.R.string.bbx_driver),
                            MyApplication.mIns.getApplicationContext().getString(com.pelrovik.taxi.R.string.nxcx_bbx));
                    if (!text.contains(MyApplication.mIns.getApplicationContext().getString(com.pelrovik.taxi.R.string.nxcx_bbx))) {
                        text = text.replaceAll(MyApplication.mIns.getApplicationContext().getString(com.pelrovik.taxi.R.string.bbx),
                                MyApplication.mIns.getApplicationContext().getString(com.pelrovik.taxi.R.string.nxcx_bbx));
                    }
                    break;
                default:
                    break;
            }

            // Any bbx left after the variant step is replaced with bbx_speech. If anything above
            // throws, the text is still queued, rewritten only as far as it got.
            text = text.replaceAll(
                    MyApplication.mIns.getApplicationContext().getString(com.pelrovik.taxi.R.string.bbx),
                    MyApplication.mIns.getApplicationContext().getString(R.string.bbx_speech));
        } catch (Exception e) {
            e.printStackTrace();
        }
        textQueue.add(text);
        playNextItem();
    }


    /**
     * 播放新的内容(内容不同或者第一次播该内容,正有播·播放中的不同)
     *
     * @param text
     */
    public static void playRemoveEqual(String text) {
        //当前没有正在播放的文字或text和当前播放的文字不同
        if (TextUtils.isEmpty(currentText) || !(currentText.equals(text))) {
            //缓存的文字中没有和要播的一样 的
            if (!textQueue.contains(text))
                play(text);
        }
    }

    /**
     * 播放text_times次
     *
     * @param context
     * @param text
     * @param text_times
     */
    public static synchronized void playTimes(Context context, String text, int text_times) {
        // Queues text_times copies, each going through play(String) and its rewriting. A count of
        // zero or less queues nothing, and context is not used.
        int ping = 0;
        while (ping < text_times) {
            ping++;
            play(text);
        }
    }

    /**
     * 播放一次
     *
     * @param context
     * @param text
     */
    public static synchronized void play(Context context, String text) {
        play(text);
    }

    /**
     * 停止播放
     */
    public static void stopPlay() {
        // Only the pending text and the TTS engine are stopped here; a running alert clip and the
        // isNeedBroadcastPolice flag are left as they are.
        if (textQueue != null) {
            textQueue.clear();
        }
        try {
            BDTTS.getInstance(BaseApplication.getmInstance().getBaseAppContext()).stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放的是资源
     *
     * @param context
     * @param res
     */
    public static void play(Context context, int res) {
        play(context, context.getString(res));
    }

}
