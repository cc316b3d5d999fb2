/*
 * Shows the failure screen after adding a bank card, with a reason panel filled from cached bank
 * info or from the launching intent. setBData reads the bank info stored in the application under
 * key_bank_info and shows its message when validFlag is "2"; otherwise it shows the intent's MSG
 * extra, and otherwise it hides the panel. When nothing is cached, setBData starts a BankInfoTak
 * request instead. A receiver runs setBData again on action_bank_info broadcasts and shows a toast
 * when connectivity is lost. Clicks go back, reopen the card form in re-modify mode, or open the
 * help page.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver_account.BankInfoBuild;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.task.BankInfoTak;
import com.umeng.analytics.MobclickAgent;

public class MineAddCardFailActivity extends BaseActivity {
    @BindView(R.id.mLReason)
    LinearLayout mLReason;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.mineB2)
    TextView mineB2;

    @Override
    protected void initView() {
        // Restyles the title bar for a white background: a dark back arrow, a help label on the
        // right, and the title in the content color.
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setTextColor(getResources().getColor(R.color.maincolor));
        tx_more.setText(getString(R.string.help));
        tx_more.setVisibility(View.VISIBLE);
        tx_title.setVisibility(View.VISIBLE);
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
        tx_title.setText(getString(R.string.bangding_fail));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place for whatever the base
        // class does there.
        setContentView(R.layout.activity_addcard_fail);
        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.top_left_layout, R.id.mineB2, R.id.top_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_layout:
                finish();
                break;
            case R.id.mineB2:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isRemodify",true);
                startActivity(MineAddCardActivity.class, bundle);
                break;
            case R.id.top_right:
                Bundle bundle1 = new Bundle();
                // The web screen receives the help URL and its title through the bundle keys url
                // and title.
                bundle1.putString("url", Config.getInstance().USER_HELP_API);
                bundle1.putString("title", getString(R.string.use_help));
                startActivity(WebActivity.class, bundle1);
                break;
                default:
                    // Ids other than the three listed fall through to BaseActivity's handling.
                    super.onClick(v);
        }
    }

    @Override
    protected void initData() {
        // One receiver handles both actions registered below; a bank info broadcast refreshes the
        // reason panel without reopening the screen.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                    }
                } else if ("action_bank_info".equals(action)) {
                    setBData();
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("action_bank_info");
        registerReceiver(receiver, intentFilter);

        // Called once directly, so the panel shows whatever is cached when the screen opens,
        // before any broadcast arrives.
        setBData();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("MineAddCardFailActivity");
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("MineAddCardFailActivity");
        super.onPause();
    }


    public void setBData() {
        BankInfoBuild mBankInfoBuild = (BankInfoBuild) BaseApplication.getmInstance().get("key_bank_info");
        if (mBankInfoBuild != null) {
            // Example: validFlag "2" shows the cached message, while validFlag "1" falls through
            // to the MSG extra. The cached reason takes priority over the intent's.
            if (!TextUtils.isEmpty(mBankInfoBuild.validFlag) && mBankInfoBuild.validFlag.equals("2")) {
                mLReason.setVisibility(View.VISIBLE);
                reason.setText(""+mBankInfoBuild.message);
            }else{
                if (getIntent().getStringExtra("MSG")!=null){
                    mLReason.setVisibility(View.VISIBLE);
                    reason.setText(""+getIntent().getStringExtra("MSG"));
                }else{
                    // INVISIBLE keeps the panel's space in the layout, unlike GONE.
                    mLReason.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            mLReason.setVisibility(View.INVISIBLE);
            // No cached bank info yet: request it
            new BankInfoTak(mContext, true, 1).start();
        }
    }
}
