/*
 * Starts the navigation engine and, once it reports success, routes its voice prompts into the
 * app's queued speech player. initNavi returns at once when isNaviEnabled is false. Otherwise it
 * builds a config whose listener logs each stage and calls initTTS2 only from initSuccess. The
 * outer TTS callback queues each prompt through BaiduTTSUtil, reports busy or idle from the BDTTS
 * playing flag, and clears the queue on a phone call.
 */
package com.pelrovik.taxi.utils.map;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.baidu.navisdk.adapter.struct.BNaviInitConfig;
import com.lh.baseutil.utils.LogUtils;
import com.pelrovik.taxi.listener.OnShowAndDissDialogListener;

public class BaiduNavUtils {

    //请求导航状态码
    public static final int REQUEST_CODE_TO_NAV = 6001;

    private Activity activity;

    private OnShowAndDissDialogListener dialogListener;//显示或者隐藏对话框的接口

    private Handler handler;

    private String originText;
    private String destinationText;


    public BaiduNavUtils(Activity activity) {
        super();
        this.activity = activity;
    }


    private static void initTTS2(Context context) {

        BaiduNaviManagerFactory.getTTSManager().initTTS(new IBNTTSManager.IBNOuterTTSPlayerCallback() {

            @Override
            public void phoneCalling() {
                super.phoneCalling();
                // Stops the current speech and drops every queued prompt.
                BaiduTTSUtil.stopPlay();
            }

            @Override
            public int playTTSText(String speech, int preempt, String bizId) {
                LogUtils.e("playTTSText == " + speech);
                // Returns 1 in every case, because play only queues the text and may start it
                // later.
                BaiduTTSUtil.play(speech);
                return 1;
            }

            // Reads the same singleton flag BaiduTTSUtil checks before starting the next item, so
            // the engine sees busy while a prompt speaks but not while a police alert clip plays.
            @Override
            public int getTTSState() {
                // 2：播放中，1：空闲
                return BDTTS.getInstance(context).isPlaying() ? 2 : 1;
            }
        });
    }


    /**
     * 百度导航初始化
     */
    public static void initNavi(Context context) {
        if (!isNaviEnabled()) {
            return;
        }
        BNaviInitConfig naviInitConfig = new BNaviInitConfig.Builder()
                .naviInitListener(new IBaiduNaviManager.INaviInitListener() {

                    @Override
                    public void onAuthResult(int status, String msg) {
                    }

                    @Override
                    public void initStart() {
                        LogUtils.e("flag--", "initStart(BaiduNaviUtil.java:524)-->>百度导航引擎初始化开始");
                    }

                    @Override
                    public void initSuccess() {
                        LogUtils.e("flag--", "initSuccess(BaiduNaviUtil.java:529)-->>百度导航引擎初始化成功");
                        // TTS is wired only after the engine succeeds; initFailed registers
                        // nothing.
                        initTTS2(context);
                    }

                    @Override
                    public void initFailed(int i) {
                        LogUtils.e("flag--", "initFailed(BaiduNaviUtil.java:113)-->>百度导航引擎初始化失败");
                    }
                }).build();
        BaiduNaviManagerFactory.getBaiduNaviManager().init(context, naviInitConfig);
    }

    private static boolean isNaviEnabled() {
        return true;
    }

}
