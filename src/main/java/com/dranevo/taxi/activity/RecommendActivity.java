/*
 * Shows a QR code generated from the "url" intent extra, with a bitmap icon passed to the
 * generator, under a white title bar whose back area closes the screen and whose mineG text opens
 * StatisticsActivity. While the screen is open, a connectivity receiver shows a no-network toast
 * when a network change leaves the device offline, and page start and end are reported to the
 * analytics agent on resume and pause.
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

public class RecommendActivity extends BaseActivity {

    private String fallbackUrl;
    private String url;
    @BindView(R.id.mineG)
    TextView mineG;
    @BindView(R.id.mImageView)
    ImageView mImageView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set before super.onCreate so that it is already in place for the setup the
        // base class does there.
        setContentView(R.layout.activity_recommend);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("RecommendActivity");
        super.onPause();
    }


    @Override
    protected void onResume() {
        // Paired with onPageEnd in onPause under the same page name, so the two calls match up.
        MobclickAgent.onPageStart("RecommendActivity");
        super.onResume();
    }

    @OnClick({R.id.top_left_layout, R.id.mineG})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_left_layout:
                finish();
                break;
            case R.id.mineG:
                Bundle bundleMineG = new Bundle();
                // StatisticsActivity receives key 1 in its bundle; what that value selects is
                // decided there.
                bundleMineG.putInt("key", 1);
                startActivity(StatisticsActivity.class, bundleMineG);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Works only for BitmapDrawable instances; any other drawable type makes the cast throw
     * ClassCastException, so the icon resource must be a plain bitmap image.
     */
    private Bitmap toBitmap(Drawable drawable) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        return bitmapDrawable.getBitmap();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // Encodes the url into a 600 by 600 pixel image and hands the icon bitmap to the
        // generator; url is null if the extra was not supplied.
        mImageView.setImageBitmap(QRCodeUtil.createQRImage(url,600,600, toBitmap(getResources().getDrawable(R.drawable.icon_ewmlg_wx)),""));
    }

    @Override
    protected void initView() {
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                // Only connectivity broadcasts are checked, and the toast appears only when the
                // network check reports no connection, not when the device reconnects.
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent
                        .getAction())) {
                    boolean isNetOk = SystemUtil.getNetworkStatus(context);
                    if (!isNetOk) {
                        ToastUtil.showToast(context, RecommendActivity.this.getResources().getString(R.string.no_network));
                    }
                }
            }
        };
        IntentFilter workOrderIntentFilter = new IntentFilter();
        workOrderIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, workOrderIntentFilter);
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText(getString(R.string.recommend_follows));
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
    }
}
