/*
 * Shows a QR code built from the "url" intent extra, with an app logo in the centre, together with
 * a countdown that closes the screen when it runs out. initData reads the extras, draws the code
 * and starts a ScanTimer. Each tick writes the remaining whole seconds into tv_Ttime, and
 * stopTimer cancels the timer and resets that text to "0". The back key, the top-left back area
 * and onDestroy all stop the timer, so no tick touches the views after the screen has gone. The
 * statistics link passes channel_id on unchanged.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.util.QRCodeUtil;
import com.umeng.analytics.MobclickAgent;

public class ScanCodeActivity extends BaseActivity {
    @BindView(R.id.mImageView)
    ImageView mImageView;
    @BindView(R.id.mineG)
    TextView mineG;
    @BindView(R.id.tv_Ttime)
    TextView tv_Ttime;

    private ScanTimer timer;

    private String channelId;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan_code);
        super.onCreate(savedInstanceState);
    }


    /**
     * Only works for bitmap-backed drawables; any other Drawable type makes the cast throw
     * ClassCastException.
     */
    private Bitmap toBitmap(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Cancels an existing timer first, so two countdowns never write to tv_Ttime at the same time.
     */
    private void startTimer() {
        if (timer != null) {
            stopTimer();
        }
        timer = new ScanTimer();
        timer.start();
    }

    /**
     * Exceptions from cancel are only printed. The finally block resets the label to "0" even when
     * no timer was running.
     */
    private void stopTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            tv_Ttime.setText("0");
        }
    }

    @Override
    protected void initView() {
        receiver = new BaseBroadcast(ScanCodeActivity.this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, ScanCodeActivity.this.getResources().getString(R.string.no_network));
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);

        mRelativeLayout.setBackgroundDrawable(
                getResources().getDrawable(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText(getString(R.string.scan_order));
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
    }

    @Override
    protected void initData() {
        // Both extras are read without a default, so either one is null if the caller did not
        // supply it.
        url = getIntent().getStringExtra("url");
        channelId = getIntent().getStringExtra("channel_id");

        // Renders a 600 by 600 pixel code, and the countdown starts only after the image is set.
        mImageView.setImageBitmap(QRCodeUtil.createQRImage(url, 600, 600, toBitmap(getResources().getDrawable(R.mipmap.icon_ewmlg_lg)), ""));
        startTimer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Handles only the key-down of the back key and returns true, so the base class never sees
        // it. The timer is stopped first, so its onFinish cannot call finish a second time.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            stopTimer();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.mineG, R.id.top_left_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_layout:
                stopTimer();
                finish();
                break;
            case R.id.mineG:
                Bundle bundle = new Bundle();
                bundle.putString("channel_id", channelId);
                // The channel id is forwarded under the same key it was read with in initData.
                startActivity(StatisticsActivity.class, bundle);
                break;
            default:
                super.onClick(v);
                break;
        }
    }


    /**
     * Counts down 181 seconds with a tick every second.
     */
    private class ScanTimer extends CountDownTimer {

        public ScanTimer() {
            // 总时间181秒，每秒计时一次
            super(181000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59,700 ms left is shown as 59, and the label
            // reaches 0 in onFinish rather than on a tick.
            int time = (int) (millisUntilFinished / 1000);
            tv_Ttime.setText(time + "");
        }

        @Override
        public void onFinish() {
            tv_Ttime.setText("0");
            // When time runs out the screen closes by itself, just as if back had been pressed.
            finish();
        }
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("ScanCodeActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("ScanCodeActivity");
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops pending ticks from updating tv_Ttime after the views are gone.
        stopTimer();
        super.onDestroy();
    }
}
