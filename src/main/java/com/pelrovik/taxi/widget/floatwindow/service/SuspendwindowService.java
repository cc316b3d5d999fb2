/*
 * Lifecycle-aware service that owns the floating window drawn over other apps. On create it
 * observes isShowSuspendWindow: true builds and adds the window (layout params, saved or centred
 * position, data-bound layout, drag and tap handling), and false unbinds and removes it.
 * refreshViews picks the status text, hint and colours from the shared view model. A tap fetches
 * the home schedule, refills the schedule flags, and then either opens MainActivity with extras
 * from the first schedule that has a preview order or, for a taxi driver with nothing to open,
 * toggles the driver option through setOption.
 */
package com.pelrovik.taxi.widget.floatwindow.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.Observer;

import com.lh.baseutil.db.LocationDb;
import com.lh.baseutil.entity.bean.main.DriverOptionBean;
import com.lh.baseutil.entity.respone.main.HomeScheduleBean;
import com.lh.baseutil.utils.LogUtils;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.LayoutFloatWindowBinding;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.widget.floatwindow.GlobalFloatWindowViewModel;
import com.pelrovik.taxi.widget.floatwindow.ItemViewTouchListener;

import java.lang.ref.WeakReference;
import java.util.List;

public class SuspendwindowService extends LifecycleService {

    /**
     * Weak reference to this service, used as the context of the MainActivity intent built after a
     * tap.
     */
    private WeakReference<Context> context;
    private View floatView;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private LayoutFloatWindowBinding binding;

    /**
     * Id and type of the first schedule with a preview order in the latest response; targetId is
     * cleared at the start of each response, and targetType stays -1 until one is found.
     */
    private String targetId = "";
    private int targetType = -1;


    private GlobalFloatWindowViewModel getViewModel() {
        return MyApplication.getGlobalFloatWindowViewModel();
    }

    /***
     * 根据司机状态刷新悬浮窗的文案和背景
     */

    @SuppressLint("UseCompatLoadingForDrawables")
    private void refreshViews() {
        GlobalFloatWindowViewModel viewModel = getViewModel();
        String driverStatus;
        String driverOption = "点击查看详情";

        // driverStatus is unboxed; values outside the three TYPE_ constants fall to default and
        // are drawn like TYPE_FREE.
        switch (viewModel.driverStatus.getValue()) {
            case GlobalFloatWindowViewModel.TYPE_FREE:

                driverStatus = "休息中";
                driverOption = viewModel.isTaxi.getValue() ? "点击听单" : "点击发布行程";
                binding.setBackgroundOut(getResources().getDrawable(R.drawable.bg_circle_solid_green_out));
                binding.setBackgroundIn(getResources().getDrawable(R.drawable.bg_circle_solid_green_in));
                break;
            case GlobalFloatWindowViewModel.TYPE_READY:
                driverStatus = "听单中";

                // Ready-state hint for a taxi driver: option on with a free schedule shows 点击查看详情,
                // option on without one shows 点击收车, and option off shows 点击取消行程; a non-taxi driver
                // always gets 点击取消行程.
                if (viewModel.isTaxi.getValue()) {
                    boolean isHasFreeSchdule = viewModel.isHasFreeSchdule.getValue();
                    if (viewModel.isHasOption.getValue()) {
                        driverOption = isHasFreeSchdule ? "点击查看详情" : "点击收车";
                    } else {
                        driverOption = "点击取消行程";
                    }
                } else {
                    driverOption = "点击取消行程";
                }
                binding.setBackgroundOut(getResources().getDrawable(R.drawable.bg_circle_solid_blue_out));
                binding.setBackgroundIn(getResources().getDrawable(R.drawable.bg_circle_solid_blue_in));
                break;

            case GlobalFloatWindowViewModel.TYPE_WORK:

                // The work state keeps the default 点击查看详情 hint set at the top.
                driverStatus = "服务中";
                binding.setBackgroundOut(getResources().getDrawable(R.drawable.bg_circle_solid_orange_out));
                binding.setBackgroundIn(getResources().getDrawable(R.drawable.bg_circle_solid_orange_in));
                break;
            default:
                driverStatus = "休息中";
                binding.setBackgroundOut(getResources().getDrawable(R.drawable.bg_circle_solid_green_out));
                binding.setBackgroundIn(getResources().getDrawable(R.drawable.bg_circle_solid_green_in));
                driverOption = viewModel.isTaxi.getValue() ? "点击听单" : "点击发布行程";

        }
        binding.setDriverStatus(driverStatus);
        binding.setDriverOption(driverOption);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = new WeakReference<>(this);
        LogUtils.e("isFromFloatWin = 服务启动 ");
        // Observing with this service as LifecycleOwner removes the observer automatically when
        // the service is destroyed.
        observeWindowVisibility();
    }

    private void observeWindowVisibility() {
        // 根据是否显示悬浮窗 添加或移除悬浮窗
        getViewModel().isShowSuspendWindow.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShowSuspendWindow) {
                if (isShowSuspendWindow) {
                    // A null window token means the view is not attached, so a repeated true value
                    // does not add a second window; each add inflates a fresh view.
                    if (floatView == null || floatView.getWindowToken() == null) {
                        showFloatWindow();
                    }
                } else {
                    if (floatView != null && floatView.getWindowToken() != null && windowManager != null) {
                        // Unbinding before removal stops data binding from updating the detached
                        // view.
                        binding.unbind();
                        windowManager.removeView(floatView);
                    }
                }
            }
        });
    }

    private void handleFloatClick() {
        LogUtils.e("isFromFloatWin = 点击跳转 ");

        // observeForever is not tied to this service's lifecycle, and each tap registers a new
        // observer on the LiveData that getHomeSchedule returns.
        CommonModel.getInstance().getHomeSchedule().observeForever(new Observer<List<HomeScheduleBean>>() {
            @Override
            public void onChanged(List<HomeScheduleBean> beans) {
                LogUtils.e("isFromFloatWin =   接口请求完成= ");

                // Cleared so that the scan below picks the first bean that has a preview order.
                targetId = "";
                boolean canStarActivity = false;
                // Both branches clear the three flags first, so they describe only this response.
                if (beans == null || beans.size() <= 0) {
                    getViewModel().isHasFreeSchdule.setValue(false);
                    getViewModel().isHasFreeOrder.setValue(false);
                    getViewModel().isHasTaxiOrder.setValue(false);
                } else {
                    getViewModel().isHasFreeSchdule.setValue(false);
                    getViewModel().isHasFreeOrder.setValue(false);
                    getViewModel().isHasTaxiOrder.setValue(false);
                    HomeScheduleBean bean;
                    for (int i = 0; i < beans.size(); i++) {
                        bean = beans.get(i);
                        // Beans of type 0 are skipped entirely.
                        if (bean.getType() != 0) {
                            if (bean.getPreview_order() != null) {
                                // Type 9 beans set isHasFreeSchdule and allow opening the detail
                                // only when pay_status is 1 and no earlier bean set targetId;
                                // isHasFreeOrder follows the pay_status of the last such bean.
                                if (bean.getType() == 9) {
                                    // 自由行
                                    if (bean.getPreview_order().getPay_status() == 1 && TextUtils.isEmpty(targetId)) {
                                        canStarActivity = true;
                                    }
                                    getViewModel().isHasFreeSchdule.setValue(true);
                                    getViewModel().isHasFreeOrder.setValue(bean.getPreview_order().getPay_status() == 1);
                                } else {
                                    // Any other nonzero type allows opening the detail if no
                                    // target has been chosen yet; |= keeps an earlier true.
                                    canStarActivity |= TextUtils.isEmpty(targetId);

                                    getViewModel().isHasTaxiOrder.setValue(true);
                                }

                                // Only the first bean with a preview order sets the target: type 3
                                // takes the order's driver_oid, and other types take schedule_id.
                                // For [type 9 with pay_status 0, type 3], the target is the type 9
                                // schedule_id (if it is non-empty) and canStarActivity stays
                                // false.
                                if (TextUtils.isEmpty(targetId)) {
                                    targetType = bean.getType();
                                    if (bean.getType() == 3) {
                                        targetId = bean.getPreview_order().getDriver_oid();
                                    } else {
                                        targetId = bean.getSchedule_id();
                                    }
                                }
                            } else if (bean.getType() == 9) {
                                // 自由行
                                getViewModel().isHasFreeSchdule.setValue(true);
                            }
                        }
                    }

                }

                // NEW_TASK is required to start an activity from a service; F_float_window marks
                // launches that come from the floating window.
                Intent intent = new Intent(context.get(), MainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("F_float_window", true);


                // With no target, a taxi driver with a free schedule opens MainActivity; otherwise
                // the tap calls setOption(1) when the status is TYPE_FREE, else setOption(0), and
                // opens nothing. A non-taxi driver always opens MainActivity, with
                // key_jump_to_start_address added when the status is TYPE_FREE.
                if (TextUtils.isEmpty(targetId)) {
                    if (getViewModel().isTaxi.getValue()) {
                        if (getViewModel().isHasFreeSchdule.getValue()) {
                            // 拥有 free
                            startActivity(intent);
                        } else {
                            int option = getViewModel().driverStatus.getValue() == GlobalFloatWindowViewModel.TYPE_FREE ? 1 : 0;
                            setOption(option);
                        }

                    } else {
                        if (getViewModel().driverStatus.getValue() == GlobalFloatWindowViewModel.TYPE_FREE) {
                            // 发布行程
                            intent.putExtra("key_jump_to_start_address", true);

                        }
                        startActivity(intent);
                    }
                } else {

                    // 进入 详情页面
                    if (canStarActivity) {
                        // The id extra is added only when canStarActivity is true; its key depends
                        // on whether targetType is 3.
                        intent.putExtra(targetType == 3 ? "intent_driver_oid" : "intent_schedule_id", targetId);
                    }

                    startActivity(intent);
                }
            }
        });


    }


    private void showFloatWindow() {
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // 这里是获取屏幕的宽度和高度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Screen size is used only to centre the window when no position has been saved.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
        }

        //设置type
        if (Build.VERSION.SDK_INT >= 26) {
            // 26 is Android O; from that level, app overlays use TYPE_APPLICATION_OVERLAY instead
            // of TYPE_PHONE.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        //设置像素格式
        layoutParams.format = PixelFormat.RGBA_8888;
        //设置flags
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE //不能抢占聚焦点
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL; //排除聚焦以外的任何事件
        layoutParams.gravity = Gravity.TOP;//起始坐标 设置这个属性 让设置x y属性生效
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //记录上一次X/Y坐标
        if (LocationDb.getFloatLocX() == -1 || LocationDb.getFloatLocY() == -1) {
            layoutParams.x = screenWidth / 2 - layoutParams.width / 2;
            layoutParams.y = screenHeight / 2 - layoutParams.height / 2;
        } else {
            layoutParams.x = LocationDb.getFloatLocX();
            layoutParams.y = LocationDb.getFloatLocY();

        }

        // 添加自定义的view至windowManger
        LayoutInflater inflater = LayoutInflater.from(this);
        floatView = inflater.inflate(R.layout.layout_float_window, null);
        // refreshViews writes into this binding, so it must exist before updateFloatLayout runs.
        binding = DataBindingUtil.bind(floatView);

        // Dragging writes into this same layoutParams object, so later updateViewLayout calls keep
        // the dragged position.
        floatView.setOnTouchListener(new ItemViewTouchListener(layoutParams, windowManager, new ItemViewTouchListener.onClickListener() {
            @Override
            public void onClick() {
                handleFloatClick();
            }
        }));


        // The view must be attached before updateFloatLayout, because updateViewLayout rejects a
        // view that is not attached.
        windowManager.addView(floatView, layoutParams);

        updateFloatLayout();
    }

    private void updateFloatLayout() {
        refreshViews();
        windowManager.updateViewLayout(floatView, layoutParams);
    }

    @Override
    public void onDestroy() {
        // Same guard as the hide path: the view is removed only while still attached, so
        // destroying after a hide does not remove it twice.
        if (floatView != null && floatView.getWindowToken() != null && windowManager != null) {
            binding.unbind();
            windowManager.removeView(floatView);
        }
        super.onDestroy();
    }

    /**
     * Brings the first app task to the front and starts the given intent with float-window extras;
     * if there are no tasks, it starts the package's launch intent instead and drops the given
     * one.
     */
    private void jumpToTask(Context context, Intent intent) {
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> appTasks = manager.getAppTasks();
        if (appTasks != null && !appTasks.isEmpty()) {
            ActivityManager.AppTask appTask = appTasks.get(0);
            appTask.moveToFront();

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("F_float_window", true)
                    .putExtra("key_float_info", "跳转订单详情");
            context.startActivity(intent);

            return;
        }

        PackageManager packageManager = context.getPackageManager();
        intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }


    /**
     * 获取指定包名的程序的首个Activity名
     *
     * @param packageName 包名
     * @return 首个Activity名
     */
    public String getLauncherActivity(String packageName) {
        // Queries launcher activities for packageName and returns the first class name, or an
        // empty string when none resolve.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(packageName);
        List<ResolveInfo> infoList = getPackageManager().queryIntentActivities(intent, 0);
        return infoList == null || infoList.size() == 0 ? "" : infoList.get(0).activityInfo.name;
    }

    public void setOption(int option) {

        CommonModel.getInstance().setDriverOption(option).observeForever(new Observer<BaseResponse<DriverOptionBean>>() {
            @Override
            public void onChanged(BaseResponse<DriverOptionBean> response) {
                DriverOptionBean result = null;
                boolean isHasOption = false;
                // Only a non-null result with taxi_order_grab equal to 1 sets isHasOption and
                // TYPE_READY; a null response or any other value sets TYPE_FREE, and refreshViews
                // redraws the window right away.
                if (response != null && (result = response.getResult()) != null && result.getTaxi_order_grab() == 1) {
                    isHasOption = true;
                }
                getViewModel().isHasOption.setValue(isHasOption);
                getViewModel().driverStatus.setValue(isHasOption ? GlobalFloatWindowViewModel.TYPE_READY : GlobalFloatWindowViewModel.TYPE_FREE);
                refreshViews();
            }
        });
    }

}
