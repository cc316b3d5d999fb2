/*
 * Base activity that keeps the screen on, registers itself with two activity managers, looks up
 * the optional top-bar views by id and wires their clicks, then hands control to subclasses
 * through initData and initView. A connectivity receiver is created once in onCreate, registered
 * in onResume and unregistered in onPause, with receiverRegistered guarding against double calls.
 * The first broadcast after each registration is skipped through ignoreNetChange; later ones show
 * or dismiss the no-network dialog. onDestroy dismisses dialogs, leaves both managers, drops RxBus
 * subscriptions, closes the presenter and clears Rx subscriptions, while protected setters and
 * empty click hooks let subclasses configure and react to the top bar.
 */
package com.dranevo.taxi.fastbus.base;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dranevo.api.util.LoadingDialog;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.retrofit.NetWorkUtil;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.baselib.util.permission.acp.Acp;
import com.dranevo.taxi.baselib.util.permission.acp.AcpListener;
import com.dranevo.taxi.baselib.util.permission.acp.AcpOptions;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.lh.baseutil.manager.AppManager;
import com.pelrovik.taxi.MyApplication;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Activity基类
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * 顶部返回键
     */
    private ImageView backButton;

    /**
     * 顶部左键
     */
    private ImageView topLeftButton;

    /**
     * 顶部左侧布局
     */
    private LinearLayout topLeftLayout;

    /**
     * 顶部标题
     */
    private TextView titleView;

    /**
     * 顶部右键
     */
    private ImageView topRightButton;

    /**
     * 顶部右键文案
     */
    private TextView topRightText;

    /**
     * 顶部线条
     */
    private View topLine;

    /**
     * 顶部更多选择
     */
    private TextView optionButton;

    /**
     * 顶部布局
     */
    private RelativeLayout topLayout;


    /**
     * Created lazily by showLoadingDialog and reused after that; set to null in onDestroy, so a
     * later show builds a new one.
     */
    private LoadingDialog loadingDialog;

    /**
     * 网络状态变化监听
     */
    private BroadcastReceiver networkReceiver;

    /**
     * 注册广播后第一次网络变化不处理
     */
    private boolean ignoreNetChange = true;

    /**
     * Matches only CONNECTIVITY_ACTION; built once in onCreate and reused for every registration
     * in onResume.
     */
    private IntentFilter networkIntentFilter;

    /**
     * Built on the first showGpsDialog call through initGpsDialog.
     */
    private MyAlertDailog gpsDialog;

    /**
     * Built on the first showNetDialog call and dismissed in onDestroy.
     */
    private MyAlertDailog netDialog;

    /**
     * Created on the first addDisposable and reset to null by clearDisposable, so a later add
     * starts a fresh container.
     */
    private CompositeDisposable disposables;

    /**
     * 是否注册广播
     */
    private boolean receiverRegistered = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is set on the window before super.onCreate and keeps the screen awake while
        // this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // Each activity joins both managers here and leaves both through finishActivity in
        // onDestroy.
        AppAcitvityManager.addActivity(this);
        AppManager.getAppManager().addActivity(this);

        // The shared application field points at the most recently created activity; onResume sets
        // it again so it follows the foreground one.
        MyApplication.mIns.context = this;

        //修正状态栏文字颜色
        setStatusBarTextColor();
        //初始化头部
        initTopView();
        //初始化监听
        initListener();
        // Binding runs before initData and initView, so fields bound by annotation in subclasses
        // are already set when those hooks run.
        ButterKnife.bind(this);

        networkIntentFilter = new IntentFilter();
        networkIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver only exists from here on; it does not receive broadcasts until onResume
        // registers it.
        networkReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    // The first delivery after registration is not treated as a change and is only
                    // consumed; onResume sets the flag back to true before each registration.
                    if (ignoreNetChange) {
                        ignoreNetChange = false;
                    } else {
                        // Losing the connection shows the dialog, and getting it back dismisses
                        // it, so the dialog follows the latest state.
                        if (!NetWorkUtil.isNetworkAvailable(context)) {
                            showNetDialog();
                        } else {
                            disNetDialog();
                        }
                    }
                }

            }
        };
        // Subclass hooks run last, after the top bar, the listeners, the binding and the receiver
        // are all set up.
        initData(savedInstanceState);
        initView();

    }

    /**
     * 初始化监听
     */
    private void initListener() {
        // A listener is attached only when the view was found. The left icon itself gets none,
        // because its clicks are handled through topLeftLayout.
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onBackPressed();

                }
            });
        }
        if (topLeftLayout != null) {
            topLeftLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onTopLeftBtnClick();

                }
            });
        }
        if (topRightButton != null) {
            topRightButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onTopRightBtnClick();

                }
            });
        }

        // The right icon and the right text both route to the same onTopRightBtnClick hook.
        if (topRightText != null) {
            topRightText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onTopRightBtnClick();

                }
            });
        }
        if (optionButton != null) {
            optionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTopOptionBtnClick();
                }
            });
        }

    }

    /**
     * 初始化头部布局
     */
    private void initTopView() {
        // Any id missing from the current layout leaves its field null, and every setter below
        // checks for that.
        backButton = findViewById(R.id.top_back);
        topLeftButton = findViewById(R.id.top_left_btn);
        topLeftLayout = findViewById(R.id.top_left_layout);
        titleView = findViewById(R.id.top_title);
        topRightButton = findViewById(R.id.top_right_btn);
        topLine = findViewById(R.id.top_line);
        topRightText = findViewById(R.id.top_right_txt);
        optionButton = findViewById(R.id.tv_option);
        topLayout = findViewById(R.id.rl_top_layout);
    }

    /**
     * GPS未开启
     */
    private void initGpsDialog() {
        gpsDialog = new MyAlertDailog(this);
        gpsDialog.setTitle(getString(R.string.dialog_warm_reminder));
        gpsDialog.setContent1(getString(R.string.mydailog_gps_content));
        gpsDialog.setLeftButtonText(getString(R.string.cancel));
        gpsDialog.setRightButtonText(getString(R.string.settings));
        // Cancel only closes the dialog.
        gpsDialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
            @Override
            public void onClickLeft() {
                gpsDialog.dismiss();
            }
        });
        gpsDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
            @Override
            public void onClickRight() {
                gpsDialog.dismiss();
                // Opens the system location settings with request code 0. The call goes through
                // the overridden startActivityForResult, so the slide animation plays.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, 0);

            }
        });
    }

    @Override
    protected void onResume() {
        // Set again here because another activity created later may have replaced it.
        MyApplication.mIns.context = this;
        // Umeng page tracking uses the simple class name as the page name and is paired with the
        // calls in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        // Reset so that the first broadcast after the coming registration is skipped again.
        ignoreNetChange = true;
        // The flag keeps the receiver from being registered twice when onResume runs without a
        // matching onPause.
        if (networkReceiver != null && networkIntentFilter != null && !receiverRegistered) {
            receiverRegistered = true;
            registerReceiver(networkReceiver, networkIntentFilter);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        if (networkReceiver != null) {
            if (receiverRegistered) {
                // The flag is cleared so that the next onResume registers the receiver again.
                receiverRegistered = false;
                unregisterReceiver(networkReceiver);
            }
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The dialogs are dismissed before the superclass tears down the activity.
        dismissLoadingDialog();
        disNetDialog();
        super.onDestroy();
        // Removes the RxBus subscriptions that were registered under this activity's hashCode.
        RxBus.getDefault().unSubscribe(this.hashCode());
        AppAcitvityManager.finishActivity(this);
        AppManager.getAppManager().finishActivity(this);
        // Activities without a presenter return null here. For the others, close disposes the
        // presenter's subscriptions and then releases its resources.
        if (getmPresenter() != null) {
            getmPresenter().close();
        }
        clearDisposable();
        // Dropped so that any later showLoadingDialog builds a new dialog.
        loadingDialog = null;
    }

    /**
     * 初始化数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 获取presenter
     */
    protected abstract BasePresenter getmPresenter();

    /**
     * 设置顶部背景颜色
     *
     * @param color
     */
    protected void setTopBgColor(int color) {
        // The value goes to setBackgroundResource, so it must be a drawable or color resource id,
        // not an ARGB int.
        if (null != topLayout) {
            topLayout.setBackgroundResource(color);
        }
    }

    /**
     * 设置顶部左键显示
     */
    protected void setTopLeftBtn(int imgResource) {
        // A custom left icon replaces the back button, which is hidden.
        if (null != topLeftButton) {
            topLeftButton.setVisibility(View.VISIBLE);
            topLeftButton.setImageResource(imgResource);
        }
        if (null != backButton) {
            backButton.setVisibility(View.GONE);
        }
    }

    /**
     * topLeft被点击
     */
    protected void onTopLeftBtnClick() {

    }

    /**
     * 设置顶部标题
     */
    protected void setTopTitle(String title) {
        if (titleView == null) {
            return;
        }
        // A null or empty title hides the title view instead of showing blank text.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

    }

    /**
     * 设置顶部标题颜色
     *
     * @param resource 颜色id
     */
    protected void setTopTitleTextColor(int resource) {
        if (titleView != null) {
            // The argument is a color resource id, resolved to a color through
            // getResources().getColor.
            titleView.setTextColor(getResources().getColor(resource));
        }
    }

    /**
     * 设置顶部右键显示
     */
    protected void setTopRightBtn(int resource) {
        // Shows the icon, but does not hide any right-side text set earlier.
        if (topRightButton != null) {
            topRightButton.setVisibility(View.VISIBLE);
            topRightButton.setImageResource(resource);
        }
    }

    /**
     * 获取顶部右侧图标View
     *
     * @return View
     */
    protected ImageView getTopRightBtn() {
        // Returns the field as it is, which is null when the layout has no such view.
        if (topRightButton != null) {
            return topRightButton;
        }
        return null;
    }

    /**
     * 获取顶部右侧文字View
     *
     * @return View
     */
    protected TextView getTopRightTxt() {
        if (topRightText != null) {
            return topRightText;
        }
        return null;
    }

    /**
     * 设置顶部右侧文字
     *
     * @param text
     */
    protected void setTopRightTxt(String text) {
        // Text replaces the icon: the right icon is hidden and the text is shown.
        if (topRightButton != null) {
            topRightButton.setVisibility(View.GONE);
        }
        if (topRightText != null) {
            topRightText.setVisibility(View.VISIBLE);
            topRightText.setText(text);
        }
    }

    /**
     * 设置顶部更多选择是否显示
     *
     * @param visibility
     */
    protected void setTopRightOption(int visibility) {
        // Expects View.VISIBLE, View.INVISIBLE or View.GONE.
        if (optionButton != null) {
            optionButton.setVisibility(visibility);
        }
    }

    /**
     * 顶部右键被点击
     */
    protected void onTopRightBtnClick() {

    }

    /**
     * 设置顶部更多选择被点击
     */
    protected void onTopOptionBtnClick() {

    }

    /**
     * 设置顶部是否显示
     *
     * @param visibility
     */
    protected void setTopLayoutVisiable(int visibility) {
        if (topLayout != null) {
            topLayout.setVisibility(visibility);
        }
    }

    /**
     * 设置顶部分割线是否显示
     *
     * @param visibility
     */
    protected void setTopLineVisiable(int visibility) {
        if (topLine != null) {
            topLine.setVisibility(visibility);
        }
    }

    protected void addDisposable(Disposable disposable) {
        // A null argument is ignored. The container is created on first use and again after
        // clearDisposable has reset it.
        if (disposable == null) return;
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void clearDisposable() {
        if (disposables != null) {
            // Clearing disposes everything added so far. The field is then nulled, so the next add
            // makes a new container.
            disposables.clear();
            disposables = null;
        }
    }


    public void dismissLoadingDialog() {
        // Does nothing when no dialog is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {

        // One dialog is reused. Showing it is skipped when it is already visible or the activity
        // is finishing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingDialog.isShowing() || isFinishing()) {
            return;
        }

        loadingDialog.show();


    }

    /**
     * 网络对话框
     */
    protected void showNetDialog() {
        // Built once with a single button that only dismisses it.
        if (netDialog == null) {
            netDialog = new MyAlertDailog(this);
            netDialog.setTitle(getString(R.string.no_network_title));
            netDialog.setContent1(getString(R.string.no_network_content));
            netDialog.setSingle(getString(R.string.tv_i_see));
            netDialog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                @Override
                public void onClickSingle() {

                    netDialog.dismiss();
                }
            });
        }
        // Same guard as the loading dialog: no second show and no show while finishing.
        if (netDialog.isShowing() || isFinishing()) {
            return;
        }
        netDialog.show();


    }

    /**
     * 网络对话框
     */
    protected void disNetDialog() {
        // Dismissed whenever the dialog exists, whether or not it is showing.
        if (netDialog != null) {
            netDialog.dismiss();

        }
    }

    /**
     * 检测定位权限
     */
    protected void checkLocationPermission() {
        // Fine and coarse location are requested together in a single request.
        AcpOptions options = new AcpOptions.Builder()
                .setPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION).build();
        Acp.getInstance(this).request(options, new AcpListener() {
            @Override
            public void onGranted() {
                // On grant, a TTS helper is constructed, the application starts a location
                // request, and then the locationGrand hook runs. A denial does nothing.
                new BaiduTTSUtil();
                BaseApplication.getmInstance().requestLocation();
                locationGrand();
            }

            @Override
            public void onDenied(List<String> permissions, boolean isAlways) {

            }
        });
    }

    /**
     * 定位权限通过后回调
     */
    protected void locationGrand() {

    }

    public void showGpsDialog() {
        if (gpsDialog == null) {
            initGpsDialog();
        }
        // Checked again after initialisation before the dialog is shown.
        if (gpsDialog == null || gpsDialog.isShowing() || isFinishing()) {
            return;
        }
        gpsDialog.show();
    }

    public void disGpsDialog() {
        // Any exception thrown by dismiss is caught and printed, so callers never see it.
        try {
            if (gpsDialog != null) {
                gpsDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /**
     * Every startActivityForResult on this activity, including the one from the GPS dialog, plays
     * the push-left enter and exit animation.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }


    /**
     * A null bundle is allowed and simply adds no extras.
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }


    /**
     * 方法描述：判断状态栏文字是否显示黑色
     */
    public void setStatusBarTextColor() {
        // Runs only on API 23 and above, where the light status bar flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                TypedValue typedValue = new TypedValue();
                BaseAppCompatActivity.this.getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
                int primaryDarkColor = typedValue.data;
                // 修改文字颜色
                double c = Color.red(primaryDarkColor) * 0.299 + Color.green(primaryDarkColor) * 0.587 + Color.blue(primaryDarkColor) * 0.114;
                if ((int) c >= 192) {
                    // setSystemUiVisibility replaces the decor view's UI flags with only this one.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
