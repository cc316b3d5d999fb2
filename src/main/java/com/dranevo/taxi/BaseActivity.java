/*
 * Base screen for other activities: in onCreate it keeps the display awake, records itself as the
 * application's current context, looks up shared title-bar views and picks the status-bar icon
 * shade from the theme. It builds the loading, GPS-off and network-off dialogs lazily. Each show
 * method creates its dialog on first use and skips showing when the dialog is already visible or
 * the activity is finishing. Rx subscriptions gathered through addDisposable are cleared in
 * onDestroy together with the dialogs. The launch helpers and startActivityForResult add a slide
 * transition to each start they perform.
 */
package com.dranevo.taxi;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.util.LoadingDialog;
import com.dranevo.taxi.interfaces.comm.HttpComm;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.pelrovik.taxi.MyApplication;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends BbxBaseActivity implements View.OnClickListener, CommValues,HttpComm {


    /**
     * Created on the first addDisposable call and set back to null in onDestroy, so it may be null
     * outside that span.
     */
    protected CompositeDisposable compositeDisposable;
    /**
     * These title-bar fields are filled by id in onCreate and stay null when the layout in place
     * has no view with that id.
     */
    public LinearLayout top_left_layout;
    public TextView tx_mine;
    public TextView tx_more;
    public ImageView top_left_me;
    public ImageView top_logo;
    public TextView tx_title;
    public ImageView top_left_back;
    /**
     * Unregistered in desotryItems whenever it is non-null, which throws if it was never
     * registered with this activity.
     */
    public BroadcastReceiver receiver;
    public LoadingDialog loadingDialog;
    public MyAlertDailog dialogGPS;
    public MyAlertDailog dialogNet;

    public View mTop_lin;

    public RelativeLayout mRelativeLayout;


    @Override
    protected void onAppExit() {

    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(mContext, false);
        loadingDialog.setTextMsg(getString(com.pelrovik.taxi.R.string.loading));

    }

    /**
     * The isShowing check stops repeated calls from showing the dialog twice, and isFinishing
     * stops it from appearing over an activity that is closing.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            initLoadingDialog();
        }
        if (loadingDialog != null && !loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * Any exception from dismiss is only printed, and the dialog object is kept so it can be shown
     * again.
     */
    public void disLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGpsDialog() {
        dialogGPS = new MyAlertDailog(this);
        dialogGPS.setTitle(getString(R.string.dialog_warm_reminder));
        dialogGPS.setContent1(getString(R.string.mydailog_gps_content));
        dialogGPS.setLeftButtonText(getString(R.string.cancel));
        dialogGPS.setRightButtonText(getString(R.string.settings));
        dialogGPS.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
            @Override
            public void onClickLeft() {
                dialogGPS.dismiss();
            }
        });

        dialogGPS.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
            @Override
            public void onClickRight() {
                // The dialog closes first, then location settings open through
                // startActivityForResult with request code 0, which picks up the slide transition
                // from the override below.
                dialogGPS.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS); // 打开系统GPS设置界面
                startActivityForResult(intent, 0); // 设置完成后返回到原来的界面
            }
        });
    }

    public void showGpsDialog() {
        if (dialogGPS == null) {
            initGpsDialog();
        }
        if (dialogGPS != null && !dialogGPS.isShowing() && !isFinishing()) {
            dialogGPS.show();
        }
    }

    public void disGpsDialog() {
        try {
            if (dialogGPS != null) {
                dialogGPS.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initNetDialog() {
        dialogNet = new MyAlertDailog(this);
        dialogNet.setTitle("温馨提醒");
        dialogNet.setContent1("网络已断开，请重新设置！");
        dialogNet.setLeftButtonText("取消");
        dialogNet.setRightButtonText("设置");
        dialogNet.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
            @Override
            public void onClickLeft() {
                dialogNet.dismiss();
            }
        });
        dialogNet.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
            @Override
            public void onClickRight() {
                dialogNet.dismiss();
                Intent intent = null;
                try {
                    // Any release above API level 10 whose manufacturer string is not exactly
                    // "Meizu" uses the generic wireless-settings action. Because equals is
                    // case-sensitive, a manufacturer string of "meizu" also takes this branch.
                    // Otherwise the intent names the settings app's WirelessSettings screen
                    // directly; for example, a Meizu device on API 28 takes the else branch.
                    if (android.os.Build.VERSION.SDK_INT > 10
                            && !android.os.Build.MANUFACTURER.equals("Meizu")) {
                        intent = new Intent(
                                android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent("/");
                        ComponentName component = new ComponentName(
                                "com.android.settings",
                                "com.android.settings.WirelessSettings");
                        intent.setComponent(component);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    // A failure to launch either intent is caught and printed, so on a device
                    // without that screen the tap just closes the dialog.
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void showNetDialog() {
        if (dialogNet == null) {
            initNetDialog();
        }
        if (dialogNet != null && !dialogNet.isShowing() && !isFinishing()) {
            dialogNet.show();
        }
    }

    public void disNetDialog() {
        try {
            if (dialogNet != null) {
                dialogNet.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Null disposables are ignored. Because the container is created lazily, a call after
     * onDestroy starts a new one.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable == null)
            return;
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The application-wide context points at this activity here and again in onResume, so it
        // follows whichever activity was created or resumed last.
        MyApplication.mIns.context = this;
        // Binding and the view lookups run before super.onCreate, so they find views only if a
        // content view is already set by then.
        ButterKnife.bind(this);
        tx_mine = (TextView) findViewById(R.id.top_left);
        tx_more = (TextView) findViewById(R.id.top_right);
        tx_title = (TextView) findViewById(R.id.top_title);
        top_left_layout = (LinearLayout) findViewById(R.id.top_left_layout);
        top_left_me = (ImageView) findViewById(R.id.top_left_me);
        top_logo = (ImageView) findViewById(R.id.top_logo);
        top_left_back = (ImageView) findViewById(R.id.top_left_back);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.mRelativeLayout);

        mTop_lin = findViewById(R.id.top_line);
        super.onCreate(savedInstanceState);

        setStatusBarTextColor();

    }


    @Override
    public void finish() {
        super.finish();

    }

    /**
     * Skips the slide used by the launch helpers: dialog_out is passed as the enter animation and
     * 0, meaning none, as the exit animation.
     */
    protected void defaultFinish() {
        super.finish();
        overridePendingTransition(R.anim.dialog_out, 0);
    }

    @Override
    protected void desotryItems() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Each onResume call to the analytics agent is matched by this onPause call.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        MyApplication.mIns.context = this;
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are cleared before super.onDestroy and the dialogs after it. Each dialog
        // is dismissed, cancelled and set to null, so a later show builds a new one.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable = null;
        }
        super.onDestroy();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (dialogGPS != null) {
            dialogGPS.dismiss();
            dialogGPS.cancel();
            dialogGPS = null;
        }
        if (dialogNet != null) {
            dialogNet.dismiss();
            dialogNet.cancel();
            dialogNet = null;
        }
    }

    protected void startActivity(String action) {
        startActivity(action, null);
    }

    /**
     * Starts an activity by implicit action and attaches extras only when a bundle is given. A
     * plain startActivity(Intent) call does not get this transition, since that overload is not
     * overridden.
     */
    protected void startActivity(String action, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Runs only on API 23 and up, where the light-status-bar flag exists. The resolved
     * colorPrimaryDark is reduced to a 0-255 brightness by weighting red 0.299, green 0.587 and
     * blue 0.114, and alpha is ignored. For example, 0x3F51B5 gives 63*0.299+81*0.587+181*0.114 ≈
     * 87, which is below 192, so the icons stay light. Pure white gives 255, which switches them
     * dark.
     */
    public void setStatusBarTextColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                TypedValue outValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.colorPrimaryDark, outValue, true);
                int darkStatusBarColor = (int) (Color.red(outValue.data) * 0.299 + Color.green(outValue.data) * 0.587 + Color.blue(outValue.data) * 0.114);
                // A light status bar background needs dark status bar icons
                if (darkStatusBarColor >= 192) {
                    // setSystemUiVisibility replaces the whole flag set with this single flag, and
                    // nothing here clears it when the colour is dark.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
