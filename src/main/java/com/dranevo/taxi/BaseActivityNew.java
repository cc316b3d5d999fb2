/*
 * Abstract base for data-bound screens. onCreate keeps the screen on, records this activity as the
 * app-wide context, then runs init. init inflates the subclass layout inside a shared root, looks
 * up the top-bar views, and calls initView and then initData. The loading, GPS and network dialogs
 * are built the first time they are shown and torn down in onDestroy, along with the broadcast
 * receiver, bus subscriptions and collected Rx disposables. On a main activity, back must be
 * pressed twice within two seconds to close every activity, and the startActivity helpers add a
 * slide transition after each launch.
 */
package com.dranevo.taxi;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.util.LoadingDialog;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.interfaces.comm.HttpComm;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * V is the generated binding type for the layout id returned by initContentView; binding stays
 * null when that id is 0.
 */
public abstract class BaseActivityNew<V extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener, CommValues, HttpComm {

    /**
     * Assigned by subclasses; desotryItems unregisters it in onDestroy only when non-null, and
     * unregisterReceiver throws if it was never registered on this activity.
     */
    public BroadcastReceiver receiver;
    /**
     * Each of the three dialogs is built on its first show call and set back to null in onDestroy,
     * so a later show rebuilds it.
     */
    public MyAlertDailog dialogNet;//检测网络的对话框
    public LoadingDialog loadingDialog;//加载对话框
    public MyAlertDailog dialogGPS;//GPS对话框
    /**
     * Filled by initTopView after inflation; each stays null when the current content has no view
     * with the matching id.
     */
    public LinearLayout top_left_layout;
    public RelativeLayout mRelativeLayout;   //toptitle标题的布局
    public ImageView top_left_me;
    public TextView tx_more; // 关于
    public TextView tx_mine; // 我的线路
    public ImageView top_logo; // top logo是否显示
    public TextView tx_title; // top显示标题 top_name
    public ImageView top_left_back; // 返回
    public View mTop_lin;

    /**
     * Wrapper that becomes the content view; the subclass layout is inflated as its child.
     */
    private LinearLayout rootLayout;
    protected V binding;
    protected Context mContext;
    // 监听返回关闭此activity的view id
    int closeViewId;

    /**
     * Created lazily by addDisposable, then cleared and set to null in onDestroy.
     */
    protected CompositeDisposable compositeDisposable;

    /**
     * 主activity，默认拦截返回键，点击二次提醒退出
     */
    protected boolean isMainActivity = false;

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime = 0;

    /**
     * Null disposables are ignored; the container is created on demand, including again after
     * onDestroy has nulled it.
     */
    public void addDisposable(Disposable mDisposable) {
        if (mDisposable == null) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(mDisposable);
    }

    /**
     * Returning 0 skips inflation and setContentView, leaving binding and rootLayout null.
     */
    abstract int initContentView(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initView();

    /**
     * Hook run by exitApp after every activity has been finished; empty by default.
     */
    protected void onAppExit() {

    }

    /**
     * Finishes with the dialog_out exit animation and no enter animation.
     */
    protected void defaultFinish() {
        super.finish();
        overridePendingTransition(R.anim.dialog_out, 0);
    }

    protected void desotryItems() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Here and in disLoadingDialog and disNetDialog, any exception from dismiss is printed and
     * swallowed, so callers never see it.
     */
    public void disGpsDialog() {
        try {
            if (dialogGPS != null) {
                dialogGPS.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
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
    public void finish() {
        super.finish();
    }

    /**
     * initView and initData run after inflation and the top-bar lookup so subclasses can use
     * binding and the top-bar fields; reordering would hand them nulls.
     */
    protected void init(Bundle savedInstanceState) {
        inflateContent(savedInstanceState);
        initTopView();
        initView();
        initData();
    }

    /**
     * Looks up ids across the whole content view, whichever layout holds them; findViewById
     * returns null for ids that are absent.
     */
    protected void initTopView() {
        tx_mine = (TextView) findViewById(R.id.top_left);
        tx_more = (TextView) findViewById(R.id.top_right);
        tx_title = (TextView) findViewById(R.id.top_title);
        top_left_layout = (LinearLayout) findViewById(R.id.top_left_layout);
        top_left_me = (ImageView) findViewById(R.id.top_left_me);
        top_logo = (ImageView) findViewById(R.id.top_logo);
        top_left_back = (ImageView) findViewById(R.id.top_left_back);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.mRelativeLayout);
        mTop_lin = findViewById(R.id.top_line);
    }

    public boolean isMainActivity() {
        return isMainActivity;
    }

    @Override
    public void onClick(View v) {
        // closeViewId is package-private and starts at 0, so nothing closes until a subclass sets
        // it and registers this listener on that view.
        if (v.getId() == closeViewId) {
            finish();
        }
    }

    /**
     * 方法的调用顺序最好不要改变，因为变量的初始化不分顺序，所以要严格按上面的顺序依次初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int flag = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        getWindow().addFlags(flag);
        // Points the application's shared context at this activity; onResume repeats this so the
        // shared context follows whichever screen is in front.
        com.lh.mvvmhabit.base.BaseApplication.getInstance().context = this;
        mContext = this;
        super.onCreate(savedInstanceState);
        setStatusBarTextColor();
        // init runs last, after the keep-screen-on flag, both context assignments and the
        // status-bar setup.
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Receiver, bus subscriptions keyed by this activity's hashCode, and Rx disposables are
        // released before super.onDestroy; the dialogs are dismissed, cancelled and nulled
        // afterwards.
        desotryItems();
        RxBus.getDefault().unSubscribe(hashCode());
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

    /**
     * 监听返回按钮，处理主页面二次提醒退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key-down on a main activity is consumed; any other key, or back on another
        // screen, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isMainActivity) {
                press2TimesToExit();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause here pairs with the resume call in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        com.lh.mvvmhabit.base.BaseApplication.getInstance().context = this;
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 按2次返回退出
     */
    protected void press2TimesToExit() {
        //当前系统时间大于最后按键返回时间+2秒，则提示再按一次退出应用
        if (System.currentTimeMillis() > lastBackPressTime + 2000) {
            // Example: a press at t shows the toast and stores t; a press at t+1500 ms is not
            // later than t+2000, so it exits, while one at t+2500 shows the toast again and
            // restarts the window.
            ToastUtil.showToast(mContext, getString(R.string.exit_again));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            exitApp();
        }
    }

    /**
     * 如果需要退出应用，而不需要二次提醒，可以在此退出应用
     */
    private void exitApp() {
        // Cancels any pending toast, finishes every activity the manager tracks, then runs the
        // onAppExit hook.
        ToastUtil.cancelToast();

        AppAcitvityManager.finishAllActivity();
        //移除其他监听器
        onAppExit();
    }

    /**
     * The left button only dismisses; the right button opens the system location settings through
     * startActivityForResult with request code 0, which the override below pairs with the slide
     * animation.
     */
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
                dialogGPS.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0); // 此为设置完成后返回到获取界面
            }

        });
    }

    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(mContext, false);
        loadingDialog.setTextMsg(getString(com.pelrovik.taxi.R.string.loading));
    }

    /**
     * Unlike the GPS dialog, its title, message and button texts are literal strings rather than
     * resources.
     */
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
                try {
                    Intent intent;
                    // On SDK_INT above 10, and with a manufacturer other than the one named here,
                    // the generic wireless settings action is used; otherwise the settings app's
                    // wireless screen is targeted by explicit component. Launch failures are
                    // printed and swallowed.
                    if (Build.VERSION.SDK_INT > 10 && !Build.MANUFACTURER.equals("Meizu")) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);

                    } else {
                        ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent = new Intent();
                        intent.setComponent(comp);
                        intent.setAction(Intent.ACTION_VIEW);
                    }
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setStatusBarTextColor() {
        // The light status-bar flag exists only from API 23, so older versions skip this whole
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                TypedValue typedValue = new TypedValue();
                // Resolves colorPrimaryDark from the current theme; typedValue.data holds the
                // packed ARGB colour.
                this.getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
                int statusBarColor = typedValue.data;

                // Weighted luma of the status-bar colour, for example (63, 81, 181) gives 18.8 +
                // 47.5 + 20.6 = 87.0, and white gives 255.
                double colors = 0.299 * Color.red(statusBarColor)
                        + 0.587 * Color.green(statusBarColor)
                        + 0.114 * Color.blue(statusBarColor);
                // Only colours at or above 192 switch on dark status-bar icons;
                // setSystemUiVisibility replaces any other system UI flags with this one.
                if (colors >= (double) 192) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the dialog on first use and shows it only when it is not already showing and the
     * activity is not finishing, so repeated calls show it once; showLoadingDialog and
     * showNetDialog follow the same pattern.
     */
    public void showGpsDialog() {
        if (dialogGPS == null) {
            initGpsDialog();
        }
        if (dialogGPS != null && !dialogGPS.isShowing()) {
            if (!isFinishing()) {
                dialogGPS.show();
            }
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            initLoadingDialog();
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            if (!isFinishing()) {
                loadingDialog.show();
            }
        }
    }

    public void showNetDialog() {
        if (dialogNet == null) {
            initNetDialog();
        }
        if (dialogNet != null && !dialogNet.isShowing()) {
            if (!isFinishing()) {
                dialogNet.show();
            }
        }
    }

    public void startActivity(Class<?> cla) {
        startActivity(cla, null);
    }

    /**
     * Every startActivityForResult, including the one from the GPS dialog, gets the left-push
     * slide.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Extras are copied only when b is non-null; the slide transition is applied right after the
     * launch call.
     */
    public void startActivity(Class<?> cla, Bundle b) {
        Intent intent = new Intent();
        intent.setClass(this, cla);
        if (b != null) {
            intent.putExtras(b);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    protected void startActivity(String action) {
        startActivity(action, null);
    }

    /**
     * 根据action跳转action
     *
     * @param action
     * @param b
     * @return void
     */
    protected void startActivity(String action, Bundle b) {
        // Resolved by action alone, with no component set, so the system picks the matching
        // activity; startActivity throws ActivityNotFoundException when none matches.
        Intent intent = new Intent();
        intent.setAction(action);
        if (b != null) {
            intent.putExtras(b);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    private void inflateContent(Bundle savedInstanceState) {
        int layoutId = initContentView(savedInstanceState);
        // With 0, this method sets no content view, so the top-bar lookup finds nothing unless the
        // subclass set content itself.
        if (layoutId == 0) {
            return;
        }
        //提供给子类一些公共UI操作
        rootLayout = (LinearLayout) LayoutInflater.from(this).inflate(com.lh.base.R.layout.base_activity_root,
                null);
        // With attachToRoot true the subclass layout is added as a child of rootLayout, so setting
        // the wrapper as content shows both.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), layoutId, rootLayout, true);
        setContentView(rootLayout);
    }

}
