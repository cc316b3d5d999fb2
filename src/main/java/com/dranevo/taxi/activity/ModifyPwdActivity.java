/*
 * Lets a user change a six-digit numeric password. The header theme comes from an intent flag read
 * in onCreate. Each of the three password fields has a checkbox that shows or hides the text, plus
 * a tappable frame that only appears once the field has text. Pressing the modify button checks
 * the input locally, then runs ModifyPwdTask. On success it saves the new password through
 * OrderListManager, resets an app-wide flag, speaks a confirmation and opens
 * ModifyPwdSuccessActivity. A connectivity receiver shows a toast whenever the network is reported
 * as lost.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.ModifyPwdTask;
import com.dranevo.taxi.statusbar.StatusBar;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.EditTextUtil;
import com.dranevo.taxi.util.MD5Util;
import com.dranevo.taxi.util.StringUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Implements the checked-change listener so one method can handle all three visibility checkboxes.
 */
public class ModifyPwdActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.et_oldPwd)
    EditText et_oldPwd;
    @BindView(R.id.cb_visiable_old)
    CheckBox cbVisiableOld;
    @BindView(R.id.et_newPwd)
    EditText et_newPwd;
    @BindView(R.id.cb_visiable_new)
    CheckBox cbVisiablNew;
    @BindView(R.id.et_newPwd1)
    EditText et_newPwd1;
    @BindView(R.id.cb_visiable_new_again)
    CheckBox cbVisiablNewAgain;
    @BindView(R.id.mModify)
    TextView mModify;
    @BindView(R.id.fl_pwd_old)
    FrameLayout flPwdOld;
    @BindView(R.id.fl_pwd_new)
    FrameLayout flPwdNew;
    @BindView(R.id.fl_pwd_new_again)
    FrameLayout flPwdNewAgain;
    /**
     * Set from the "intent_flag" extra in onCreate before super.onCreate. initView therefore reads
     * the caller's value, where 1 selects the dark header and anything else the white one.
     */
    private int themeFlag = 0;

    @Override
    protected void initView() {
        // The receiver is stored in the inherited receiver field.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);

                String action = intent.getAction();

                // Only connectivity broadcasts are checked. A toast appears when
                // SystemUtil.getNetworkStatus reports no network; regaining the network shows
                // nothing.
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                    }

                }
            }
        };
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter1);

        // With flag 1 the header keeps its default back icon on the top_bg_color background with a
        // white title. Otherwise it gets a black arrow on white with the content color.
        if (themeFlag == 1) {
            mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.color.top_bg_color));
            tx_title.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
        } else {
            top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
            mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(com.pelrovik.taxi.R.color.white));
            tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
        }

        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText(getString(R.string.modify_pwd));

        cbVisiableOld.setOnCheckedChangeListener(this);
        // CompoundButton only notifies listeners on an actual change. If the box is already
        // unchecked, this fires no callback and the field keeps its layout-defined input type.
        cbVisiableOld.setChecked(false);
        cbVisiablNew.setOnCheckedChangeListener(this);
        cbVisiablNew.setChecked(false);
        cbVisiablNewAgain.setOnCheckedChangeListener(this);
        cbVisiablNewAgain.setChecked(false);
        // Each field gets its own watcher, but every watcher recomputes all three frames. The
        // result depends only on the current field contents, not on which field changed.
        et_oldPwd.addTextChangedListener(new PwdTextWatcher());
        et_newPwd.addTextChangedListener(new PwdTextWatcher());
        et_newPwd1.addTextChangedListener(new PwdTextWatcher());

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // Any back action, including the header back area, returns RESULT_OK to the caller before
        // finishing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps each checkbox to the field it controls. EditTextUtil switches that field between
        // visible and hidden text according to isChecked.
        switch (buttonView.getId()) {
            case R.id.cb_visiable_old:
                EditTextUtil.setEdtPwdVisiable(et_oldPwd, isChecked);
                break;
            case R.id.cb_visiable_new:
                EditTextUtil.setEdtPwdVisiable(et_newPwd, isChecked);
                break;
            case R.id.cb_visiable_new_again:
                EditTextUtil.setEdtPwdVisiable(et_newPwd1, isChecked);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps each visibility frame in step with its field's text.
     */
    class PwdTextWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: old field "12" with both new fields empty leaves only flPwdOld visible.
            // Clearing the old field hides it again.
            flPwdOld.setVisibility(et_oldPwd.getText().length()>0?View.VISIBLE:View.GONE);
            flPwdNew.setVisibility(et_newPwd.getText().length()>0?View.VISIBLE:View.GONE);
            flPwdNewAgain.setVisibility(et_newPwd1.getText().length()>0?View.VISIBLE:View.GONE);
        }
    }

    @OnClick({R.id.top_left_layout, R.id.tv_fotget_pwd,R.id.mModify,R.id.fl_pwd_old,R.id.fl_pwd_new,R.id.fl_pwd_new_again})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_layout:
                onBackPressed();
                break;
            case R.id.tv_fotget_pwd:
                Bundle bundle = new Bundle();
                // Opens ResetPwdActivity with "intent_jump_from_is_login" set to true.
                bundle.putBoolean("intent_jump_from_is_login", true);
                startActivity(ResetPwdActivity.class, bundle);
                break;
            case R.id.fl_pwd_old:
                // Tapping a frame flips its checkbox, which calls onCheckedChanged and so toggles
                // the matching field's visibility.
                cbVisiableOld.setChecked(!cbVisiableOld.isChecked());
                break;
            case R.id.fl_pwd_new:
                cbVisiablNew.setChecked(!cbVisiablNew.isChecked());
                break;
            case R.id.fl_pwd_new_again:
                cbVisiablNewAgain.setChecked(!cbVisiablNewAgain.isChecked());
                break;
            case R.id.mModify:
                // The button stays disabled while a request is pending, so extra taps return here.
                // Every failing check below re-enables it before returning.
                if (!mModify.isEnabled()){
                    return;
                }
                mModify.setEnabled(false);
                final String oldPwd = et_oldPwd.getText().toString();
                final String newPwd = et_newPwd.getText().toString();
                final String newAgainPwd = et_newPwd1.getText().toString();
                // The pattern allows exactly six digits 0-9. For example, "12345" and "12345a"
                // fail, while "123456" passes. The string id is handed to StringUtil.isRule for
                // the failure case.
                if (!StringUtil.isRule(mContext,"^\\d{6}$" ,oldPwd, R.string.err_mima1)){
                    mModify.setEnabled(true);
                    return;
                }
                if (!StringUtil.isRule(mContext, "^\\d{6}$",newPwd, R.string.err_mima2)){
                    mModify.setEnabled(true);
                    return;
                }
                if (!StringUtil.isRule(mContext, "^\\d{6}$",newAgainPwd, R.string.err_mima2)){
                    mModify.setEnabled(true);
                    return;
                }
                // One combined test, then the message is chosen by priority: mismatch first, then
                // same-as-old, then the easy_pwd match. Example: old 111111, new 111111, repeat
                // 222222 shows only the mismatch toast.
                if (MD5Util.MD5Encode(newPwd, "UTF-8").equals(getString(R.string.easy_pwd)) || oldPwd.equals(newPwd) || !newPwd.equals(newAgainPwd)){
                    if (!newPwd.equals(newAgainPwd)){
                        ToastUtil.showToast(mContext,getString(R.string.second_input_pwd_err));
                    } else if(oldPwd.equals(newPwd)){
                        ToastUtil.showToast(mContext,getString(R.string.second_input_pwd_same));
                    }  else if(MD5Util.MD5Encode(newPwd, "UTF-8").equals(getString(R.string.easy_pwd))){
                        ToastUtil.showToast(mContext,getString(R.string.your_pwd_too_simple_please_reinput));
                    }
                    mModify.setEnabled(true);
                    return;
                }
                // The request carries both plain passwords. Both callbacks re-enable the button,
                // so the guard above only blocks taps during the round trip.
                ModifyPwdTask task = new ModifyPwdTask(mContext,oldPwd,newPwd,new BaseBBXTask.Back() {
                    @Override
                    public void success(Object result) {
                        mModify.setEnabled(true);
                        // Stores the new password with login type 2 through OrderListManager.
                        OrderListManager.getInstance(mContext).insertLoginType(2,newPwd);
                        // Resets the app-wide "key_mima_easy" value to 0 after a successful
                        // change.
                        BaseApplication.getmInstance().put("key_mima_easy", 0);
                        BaiduTTSUtil.play(mContext,getString(R.string.modify_pwd_success));
                        startActivity(ModifyPwdSuccessActivity.class);
                    }

                    @Override
                    public void fail(int code, String msg, Object result) {
                        ToastUtil.showToast(mContext,msg);
                        mModify.setEnabled(true);
                    }
                });task.start();


                break;
            default:
                super.onClick(v);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        // The theme is decided before setContentView. With flag 1 the status bar is made
        // translucent and tinted top_bg_color first.
        themeFlag = intent.getIntExtra("intent_flag", 0);
        if (themeFlag == 1) {
            StatusBar.setTranslucentStatus(this, true, R.color.top_bg_color);
        }
        setContentView(R.layout.activity_modify_pwd);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onPause() {
        // Paired with onPageStart in onResume under the same page name, so each visible period is
        // reported once.
        MobclickAgent.onPageEnd("ModifyPwdActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("ModifyPwdActivity");
        super.onResume();
    }

}
