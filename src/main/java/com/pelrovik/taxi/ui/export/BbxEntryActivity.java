/*
 * Routes an app launch to the right screen, then closes itself. initView first checks the stored
 * agreement flag: without it, WelcomeActivity opens. With it, the code waits until MyApplication
 * reports the SDKs ready, calling initSdkTime when they are not. If a user record, uid and token
 * exist, it refreshes the token and saves the new user on success. In every case it then reaches
 * routeToTarget through jumpPage. routeToTarget sends users without credentials to the login
 * prompt. For logged-in users it reads a launch URI, if present, to choose between the order
 * contest screen, the invited-order screen and the main screen.
 */
package com.pelrovik.taxi.ui.export;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.respone.login.LoginBean;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.MMkvUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityBbxEntryBinding;
import com.pelrovik.taxi.listener.OnLoadListener;
import com.pelrovik.taxi.ui.WelcomeActivity;
import com.pelrovik.taxi.ui.login.JumpLoginPromptActivity;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.ui.order.invited.OrderDriverInvitedActivity;
import com.pelrovik.taxi.ui.order.netcar.OrderContestActivity;
import com.pelrovik.taxi.utils.LoginUtil;

import java.util.ArrayList;

/**
 * 用户同意协议的时候需要进行判断原启动界面不需要展示
 */
public class BbxEntryActivity extends BaseActivity<ActivityBbxEntryBinding, BaseViewModel> {

    /**
     * Set at the start of initView and read only by the elapsed-time log at the end of
     * routeToTarget.
     */
    private long startMillis;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bbx_entry;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    //需要判断已经登录的且是否是从scheme 跳转进来
    private void routeToTarget() {
        // Both uid and token must be non-empty; if either is missing, the user goes to the login
        // prompt and the URI is ignored. For a logged-in launch without a URI, only
        // LoginUtil.loginSuccess runs before finish().
        if (!TextUtils.isEmpty(UserDb.getUid()) && !TextUtils.isEmpty(UserDb.getToken())) {
            LoginUtil.loginSuccess(this, false);
            Uri data = getIntent().getData();
            LogUtils.e("getIntentData  ======= ");
            if (null != data) {
                //对来自scheme跳转。做下标记
                MyApplication.isFromScheme = true;
                // getQueryParameter returns null for an absent key, so any of these three strings
                // may be null.
                String order_id = data.getQueryParameter("order_id");
                String business_type = data.getQueryParameter("business_type");
                String vehicle_call_key = data.getQueryParameter("vehicle_call_key");
                Bundle bundle = new Bundle();
                // A missing or non-numeric business_type gives null and falls through to
                // MainActivity. For example, "3" opens the contest screen, "5" opens the invited
                // screen and "abc" opens the main screen.
                Integer businessType = parseIntOrNull(business_type);
                if (businessType != null) {
                    bundle.putInt("intent_business_type", businessType);
                    //网约车
                    if (businessType == 3) {
                        // Only type 3 takes this branch. The call key is added only when it parses
                        // as an integer, so "vehicle_call_key=x" leaves it out of the bundle.
                        bundle.putString("intent_order_id", order_id);
                        Integer callKey = parseIntOrNull(vehicle_call_key);
                        if (callKey != null) {
                            bundle.putInt("intent_vehicle_call_key", callKey);
                        }
                        startActivity(OrderContestActivity.class, bundle);
                    } else{
                        //邀约车
                        ArrayList<String> orderLists = new ArrayList<>();
                        // The single-element list holds order_id even when the URI had none, so
                        // the list may contain one null.
                        orderLists.add(order_id);
                        bundle.putBoolean("intent_load_config", true);
                        bundle.putStringArrayList("intent_order_list", orderLists);
                        startActivity(OrderDriverInvitedActivity.class, bundle);
                    }
                } else {
                    startActivity(MainActivity.class);
                }
            }
        } else {
            startActivity(JumpLoginPromptActivity.class);
        }
        LogUtils.e("BbxEntryActivity === end--mills = " + System.currentTimeMillis());
        LogUtils.e("BbxEntryActivity === offset--mills = " + (System.currentTimeMillis() - startMillis));
        // Runs on every path through this method, so the entry screen never stays in the back
        // stack after routing.
        finish();
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text, so
     * both cases return null here.
     */
    private static Integer parseIntOrNull(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    //跳转
    private void jumpPage() {
        routeToTarget();
    }

    @Override
    public void initView() {
        super.initView();
        startMillis = System.currentTimeMillis();
        LogUtils.e("BbxEntryActivity === start--mills = " + startMillis);
        MyApplication.netHasInit = false;
        // The flag defaults to false, so a launch with no stored value shows the welcome screen
        // and skips all routing.
        if (!MMkvUtils.getBooleanValue("bbx_agreement_status", false)) {
            startActivity(WelcomeActivity.class);
            finish();
        } else {
            //将前置需要的sdk 也加上
            if (MyApplication.initSdkTime) {
                jumpPage();
            } else {
                // Routing waits for this callback, so nothing happens on this screen until the SDK
                // setup reports completion.
                MyApplication.mIns.initSdkTime(new OnLoadListener() {
                    @Override
                    public void loadComplete() {
                        // The token refresh needs a user record as well as uid and token. Without
                        // all three, routing runs at once, and routeToTarget then sends users
                        // lacking uid or token to the login prompt.
                        if (null != UserDb.getUser()
                                && !TextUtils.isEmpty(UserDb.getUid()) && !TextUtils.isEmpty(UserDb.getToken())) {
                            //刷新token后再跳转
                            CommonModel.getInstance().getRefreshToken().observeForever(new Observer<BaseResponse<LoginBean>>() {
                                @Override
                                public void onChanged(BaseResponse<LoginBean> loginBeanBaseResponse) {
                                    // The stored user changes only on code 0. A null response or
                                    // any other code still routes, using the credentials already
                                    // stored.
                                    if (null != loginBeanBaseResponse && loginBeanBaseResponse.getCode() == 0) {
                                        UserDb.updateUser(loginBeanBaseResponse.getResult());
                                    }
                                    jumpPage();
                                }
                            });
                        } else {
                            jumpPage();
                        }
                    }
                });
            }
        }
    }
}
