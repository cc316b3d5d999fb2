/*
 * Plays speech one item at a time from a single static FIFO queue shared by all callers. play
 * appends text and calls playNextQueued, which does nothing while BDTTS or the alert MediaPlayer
 * is busy. Otherwise it speaks the head of the queue, or, when the queue is empty and
 * isNeedBroadcastPolice is set, plays the next bundled alert clip. Playback continues through
 * callbacks: the BDTTS end listener and the MediaPlayer completion listener both call playNext, so
 * each finished item starts the next until nothing is left.
 */
package com.pelrovik.taxi.utils.map;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.utils.bdtts.OnTTSPlayEndListener;

import java.util.ArrayList;
import java.util.List;

public class BaiduTTSUtil {

    private static List<String> queue = new ArrayList<>();

    private static OnTTSPlayEndListener playEndListener;
    private static String currentText;

    public static boolean isNeedBroadcastPolice = false;

    public BaiduTTSUtil() {
        // Clearing here empties the static queue for every caller, not only for this instance.
        queue.clear();
        initTTSPlayListener();
    }

    private static int[] policeAlertRes = new int[]{
            R.raw.traffic_police_alert001,
            R.raw.traffic_police_alert002,
            R.raw.traffic_police_alert003,
            R.raw.traffic_police_alert004,
            R.raw.traffic_police_alert005,
            R.raw.traffic_police_alert006,
            R.raw.traffic_police_alert007
    };
    /**
     * Index of the next clip in policeAlertRes; it wraps to 0 before use, so the clips rotate
     * through indexes 0 to 6 across calls.
     */
    private static int policeAlertIndex = 0;
    private static android.media.MediaPlayer policeMediaPlayer = null;

    static void playNext() {
        playNextQueued();
    }

    private static MediaPlayer.OnCompletionListener completionListener;

    private static void playNextQueued() {
        try {
            if (policeMediaPlayer != null && policeMediaPlayer.isPlaying()
                    || BDTTS.getInstance(MyApplication.mIns).isPlaying()
            ) {
                return;
            }
            // Reset before dequeuing, so once the queue is empty playRemoveEqual no longer treats
            // the last spoken text as current.
            currentText = "";
            if (!queue.isEmpty()) {
                currentText = queue.get(0);
                queue.remove(0);
                // Registering again before each speak covers a BDTTS instance rebuilt after
                // release, which starts with no end listener.
                initTTSPlayListener();
                BDTTS.getInstance(MyApplication.mIns).speak(currentText);
            } else if (isNeedBroadcastPolice) {
                // The flag is consumed, so each time it is set one clip plays.
                isNeedBroadcastPolice = false;

                if (policeAlertIndex >= policeAlertRes.length) {
                    policeAlertIndex = 0;
                }
                if (completionListener==null) {
                    completionListener = new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            if (policeMediaPlayer != null) {
                                // Each clip gets a new player from create, so the finished one is
                                // released before playNext checks whether anything is busy.
                                policeMediaPlayer.release();
                                policeMediaPlayer = null;
                            }
                            playNext();
                        }
                    };
                }
                policeMediaPlayer = android.media.MediaPlayer.create(MyApplication.mIns, policeAlertRes[policeAlertIndex]);
                policeMediaPlayer.setOnCompletionListener(completionListener);
                policeMediaPlayer.start();
                policeAlertIndex++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initTTSPlayListener() {
        if (playEndListener == null) {
            playEndListener = new OnTTSPlayEndListener() {
                @Override
                public void onPlayEnd() {
                    playNext();
                }
            };

        }
        try {
            // Set only when BDTTS has no listener, so a listener installed elsewhere is not
            // replaced.
            if (BDTTS.getInstance(MyApplication.mIns).getOnTTSPlayEndListener() == null) {
                BDTTS.getInstance(MyApplication.mIns).setOnTTSPlayEndListener(playEndListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized static void play(String text) {
        try {
            String str = MyApplication.mIns.getString(R.string.tts_origin);
            // replaceAll treats the tts_origin string as a regular expression and replaces every
            // match with tts_target.
            if (!TextUtils.isEmpty(str) && text.contains(str)) {
                text = text.replaceAll(MyApplication.mIns.getApplicationContext().getString(R.string.tts_origin)
                        , MyApplication.mIns.getApplicationContext().getString(R.string.tts_target));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        queue.add(text);
        playNextQueued();
    }

    public synchronized static void play(Context context, String text) {
        play(text);
    }

    public static void play(Context context, int resId) {
        play(context, context.getString(resId));
    }


    public static void playRemoveEqual(String text) {

        // Skips text that equals what is speaking now or what is already waiting, so a repeated
        // prompt is not stacked.
        if (!TextUtils.isEmpty(currentText)) {//首先检查当前正在播放的文本
            if (currentText.equals(text)) {
                return;
            }
        }

        if (queue.contains(text)) {//然后检查在队列中是否存在
            return;
        }

        play(text);
    }

    public synchronized static void playTimes(Context context, String text, int times) {
        // Queues the text once per count; zero or a negative count adds nothing.
        for (int i = 0; i < times; i++) {
            play(text);
        }
    }

    public static void stopPlay() {
        if (queue != null)
            queue.clear();
        try {
            BDTTS.getInstance(MyApplication.mIns).stop();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
