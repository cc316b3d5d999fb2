/*
 * Runs the driver home screen. Binding commands open other screens or ask for location permission
 * first. The load methods fetch audit status, version, GPS head info, banners, home schedules, the
 * grab option and personal-center data. Each one observes a LiveData with the current activity as
 * lifecycle owner and writes the result into this class's LiveData fields or the local user store.
 * The schedule list holds at most five entries and is shared with the grab-order adapter, the
 * global float-window view model and the grab flag of the three order-list fragment adapters.
 * Request methods show a loading dialog that their observer dismisses before refreshing the
 * schedule or the visible fragment.
 */
package com.pelrovik.taxi.ui.viewmodel;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.amap.api.maps.model.LatLng;
import com.lh.base.listener.OnCustomPermissions;
import com.lh.base.listener.OnCustomPermissionsShowDialog;
import com.lh.base.updatecheck.ui.MyUpdateLoad;
import com.lh.base.utils.PermissionsUtils;
import com.lh.base.utils.ShareUtils;
import com.lh.base.widget.dialog.DialogDoubleBtn;
import com.lh.base.widget.dialog.MyAlertDailog;
import com.lh.base.widget.dialog.ScheduleReleaseDialog;
import com.lh.baseutil.Config;
import com.lh.baseutil.db.UpDriverCurGpsDb;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.db.manager.OrderListManagerNew;
import com.lh.baseutil.entity.BannerBean;
import com.lh.baseutil.entity.bean.DriverVehicle;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.bean.TakeOrderBean;
import com.lh.baseutil.entity.bean.gps.GpsHeadBean;
import com.lh.baseutil.entity.bean.main.DriverOptionBean;
import com.lh.baseutil.entity.request.order.GrabRequest;
import com.lh.baseutil.entity.respone.VersionRespone;
import com.lh.baseutil.entity.respone.auth.DriverAuditBean;
import com.lh.baseutil.entity.respone.login.LoginBean;
import com.lh.baseutil.entity.respone.login.UserExtraBean;
import com.lh.baseutil.entity.respone.main.HomeScheduleBean;
import com.lh.baseutil.entity.respone.main.SwitchJumpRespone;
import com.lh.baseutil.entity.respone.personal.PersonalCenterBean;
import com.lh.baseutil.utils.FormatUtil;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.http.ApiDisposableObserver;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.adapter.MainGrabOrderAdapter;
import com.pelrovik.taxi.listener.OnBbxOrderCheckCallback;
import com.pelrovik.taxi.model.MainRepository;
import com.pelrovik.taxi.ui.address.EndAddressSelectActivity;
import com.pelrovik.taxi.ui.address.StartAddressSelectActivity;
import com.pelrovik.taxi.ui.authentication.FreeRiderMainActivity;
import com.pelrovik.taxi.ui.authentication.UploadInReviewActivity;
import com.pelrovik.taxi.ui.fragment.CommonLineFragment;
import com.pelrovik.taxi.ui.fragment.CrossCityFragment;
import com.pelrovik.taxi.ui.fragment.InCityFragment;
import com.pelrovik.taxi.ui.main.MainActivity;
import com.pelrovik.taxi.ui.message.MessageActivity;
import com.pelrovik.taxi.ui.order.OrderTripActivity;
import com.pelrovik.taxi.ui.order.adapter.OrderListAdapter;
import com.pelrovik.taxi.ui.personal.PersonCenterActivity;
import com.pelrovik.taxi.ui.personal.trip.TripListActivity;
import com.pelrovik.taxi.utils.GlobalUtils;
import com.pelrovik.taxi.utils.LoginUtil;
import com.pelrovik.taxi.utils.OrderUtils;
import com.pelrovik.taxi.utils.VersionUpdateUtils;
import com.pelrovik.taxi.utils.map.BaiduTTSUtil;
import com.pelrovik.taxi.utils.map.CommonMapUtil;
import com.pelrovik.taxi.utils.map.gaode.GaoDeNaviUtil;
import com.pelrovik.taxi.utils.map.gaode.GaodeMapUtils;
import com.pelrovik.taxi.widget.dialog.ButtomShareDialog;
import com.pelrovik.taxi.widget.floatwindow.FloatWinUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for two components: the schedule release dialog calls back into onComfirm,
 * and the grab-order adapter calls back into clickBbxOrder.
 */
public class MainViewModel extends BaseViewModel<MainRepository> implements ScheduleReleaseDialog.OnScheduleClickListener, MainGrabOrderAdapter.OnBbxOrderClickListener {
    /**
     * Created lazily by initAdapter over homeScheduleBeanList, so the adapter and the list are the
     * same object and refilling the list changes the adapter's data.
     */
    private MainGrabOrderAdapter orderAdapter;
    /**
     * Built on the first showScheduleReleaseDialog call and reused by later calls.
     */
    private ScheduleReleaseDialog scheduleReleaseDialog;
    public MutableLiveData<Integer> type = new MutableLiveData<>(0);//0代表主页界面  1 位置选择   2 是否抢单弹窗

    /**
     * Passed to requestLocationPermission; this value makes any permission outcome open
     * start-address selection.
     */
    public static final int TYPE_LOCATION = 1;
    /**
     * Passed to requestLocationPermission; this value makes a grant toggle the grab option, while
     * a denial shows a settings prompt instead.
     */
    public static final int TYPE_OPTION = 2;

    /**
     * Starts at 0; getAudit sets 2 when the audit status is 3 and 1 otherwise, and getDriverAudit
     * can set 2 earlier from the cached user.
     */
    public MutableLiveData<Integer> isShowAuthentication = new MutableLiveData<>(0);
    /**
     * Mirrors the auth status, first from the cached user and then from the server reply, which
     * overwrites it.
     */
    public MutableLiveData<Integer> authenticationState = new MutableLiveData<>(0);
    /**
     * Holds at most five schedules and is cleared and refilled on each schedule response; the
     * adapter, the float-window view model and GlobalUtils all receive this same instance.
     */
    public List<HomeScheduleBean> homeScheduleBeanList = new ArrayList<>();
    /**
     * Stays null until init finds a current location; endAddressClick refuses to continue while it
     * is null.
     */
    public MutableLiveData<OrderLocation> startLocation = new MutableLiveData<>(null);
    /**
     * When unset, the end-address screen is opened from the start location instead.
     */
    public MutableLiveData<OrderLocation> endLocation = new MutableLiveData<>();

    /**
     * Filled from the personal-center remark with postValue, so it can be set from any thread.
     */
    public MutableLiveData<String> accountUnbanMsg = new MutableLiveData<>("");

    /**
     * True only when the banner reply is a non-empty list.
     */
    public MutableLiveData<Boolean> showBannerUI = new MutableLiveData<>(false);
    public MutableLiveData<List<BannerBean>> bannerListData = new MutableLiveData<>();

    public MutableLiveData<PersonalCenterBean> personalCenterBaenData = new MutableLiveData<>();
    /**
     * True only when the latest server reply has taxi_order_grab equal to 1; a null reply or
     * result turns it false. The permission callbacks read it to pick the opposite value to send.
     */
    public MutableLiveData<Boolean> option = new MutableLiveData(false);
    /**
     * True when the server returned more than five schedules, because the list itself is cut to
     * five.
     */
    public MutableLiveData<Boolean> showAllTripUI = new MutableLiveData<>(false);
    public MutableLiveData<String> showLocationUpload = new MutableLiveData<>("");
    public MutableLiveData<String> showFeeUpload = new MutableLiveData<>("");

    /**
     * Starts true and becomes true only when the personal-center auth_status_taxi is 3.
     */
    public MutableLiveData<Boolean> showOption = new MutableLiveData<>(true);

    /**
     * Written by checkRomPermission from the float-window permission check.
     */
    public MutableLiveData<Boolean> showOpenFloatWindow = new MutableLiveData<>(false);

    /**
     * The three fragments are assigned from outside; each may be null, so every use checks it
     * first.
     */
    public InCityFragment inCityFragment = null;
    public CrossCityFragment crossCityFragment = null;
    public CommonLineFragment commonLineFragment = null;
    public FragmentManager fragmentManager = null;
    /**
     * Selects which fragment refreshFragmentData and scrollTop act on; values other than 0, 1 and
     * 2 make both do nothing.
     */
    public int current_fragment = 0;//0 市内单   1跨城单   2 专线单

    /**
     * Set true on every schedule response, including an empty or null list, so a pull-to-refresh
     * can always stop.
     */
    public MutableLiveData<Boolean> refreshFinish = new MutableLiveData<>();

    public BindingCommand jumpPersonCenter = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(PersonCenterActivity.class);
        }
    });

    public BindingCommand jumpMessage = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(MessageActivity.class);
        }
    });

    /**
     * A cached auth status of 1 or 2 opens the in-review screen; any other status, or a missing
     * user or extra, opens FreeRiderMainActivity.
     */
    public BindingCommand onAuthenticationClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (UserDb.getUser() != null && UserDb.getUser().getExtra() != null && (UserDb.getUser().getExtra().getAuth_status() == 1 || UserDb.getUser().getExtra().getAuth_status() == 2)) {
                startActivity(UploadInReviewActivity.class);
            } else {
                startActivity(FreeRiderMainActivity.class);
            }
        }
    });

    /**
     * Goes through the permission request, whose grant, deny and settings-close paths all open
     * start-address selection.
     */
    public BindingCommand startAddressClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            requestLocationPermission(TYPE_LOCATION);
        }
    });

    /**
     * Does not switch at once; the server's in-progress order count decides whether a warning
     * comes first.
     */
    public BindingCommand switchToNet = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            checkProgressOrderBeforeSwitch();
        }
    });

    public BindingCommand onOptionClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            requestLocationPermission(TYPE_OPTION);
        }
    });

    public BindingCommand onClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    /**
     * Hands the float-window permission check to FloatWinUtils with the current activity.
     */
    public BindingCommand requestFloatPermission = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            FloatWinUtils.checkSuspendedWindowPermission(getActivity());
        }
    });

    public BindingCommand onScheduleAllClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(TripListActivity.class);
        }
    });

    /**
     * Requires a start location; the end screen gets the end location if one is set, otherwise the
     * start location, and flag 6.
     */
    public BindingCommand endAddressClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (startLocation == null || startLocation.getValue() == null) {
                ToastUtils.showShort(getActivity().getResources().getString(R.string.chose_start_hint));
                return;
            }
            Intent intent = new Intent(getActivity(), EndAddressSelectActivity.class);
            intent.putExtra("intent_end_address_location_flag", endLocation != null && endLocation.getValue() != null ? endLocation.getValue() : startLocation.getValue());
            intent.putExtra("intent_end_address_flag", 6);
            getActivity().startActivity(intent);
        }
    });

    /**
     * Calls initAdapter, which also stores the adapter in the field, then registers this object so
     * adapter clicks reach clickBbxOrder.
     */
    public MainViewModel(@NonNull Application application) {
        super(application);
        model = new MainRepository();
        MainGrabOrderAdapter orderAdapter = initAdapter();
        orderAdapter.setOnBbxOrderClickListener(this);

    }

    /**
     * A count above 0 shows a warning dialog whose left button still switches, and a count of 0
     * switches directly. A non-zero code, a null response or a null result does nothing.
     */
    private void checkProgressOrderBeforeSwitch() {
        CommonModel.getInstance().getProgressOrderCount("").observe(getActivity(), new Observer<BaseResponse<SwitchJumpRespone>>() {
            @Override
            public void onChanged(BaseResponse<SwitchJumpRespone> response) {
                if (response != null && response.getCode() == 0) {
                    if (response.getResult() != null) {
                        if (response.getResult().getCount() > 0) {
                            showSwitchNoticeDialog();
                        } else {
                            switchToBbxMode();
                        }
                    }
                }
            }
        });
    }

    /**
     * Stops at the first type 3 schedule whose preview order has a status from 4 up to 9 and
     * billing type 1, and starts tracing for that order only. For example, with preview statuses 3
     * and then 5, the second one is chosen.
     */
    private void startTraceForPreviewOrder(List<HomeScheduleBean> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        for (HomeScheduleBean scheduleBean : list) {
            if (scheduleBean.getType() == 3) {
                Order order = scheduleBean.getPreview_order();
                if ((order != null && order.getOrder_status() >= 4) && (order != null && order.getOrder_status() < 10) && (order != null && order.getPrice_detail().getBilling_type() == 1)) {
                    MyApplication.setIsStartTrace(true, order.getOrder_id());
                    break;
                }

            }
        }
    }

    /**
     * Passes the current start location, which may be null, with flag 5 so the selection screen
     * knows the request came from here.
     */
    private void startStartAddressSelect() {
        Intent intent = new Intent(getActivity(), StartAddressSelectActivity.class);
        intent.putExtra("intent_start_address_location_flag", startLocation.getValue());
        intent.putExtra("intent_start_address_flag", 5);
        getActivity().startActivity(intent);
    }

    /**
     * The left button switches mode and the right button only closes the dialog.
     */
    private void showSwitchNoticeDialog() {
        new DialogDoubleBtn(getActivity()).setDialogTitle(getActivity().getString(R.string.string_main_notice))
                .setDialogContent(getActivity().getString(R.string.string_main_notice_content))
                .setDialogBtnLeftStr(getActivity().getString(R.string.string_main_notice_switch))
                .setDialogBtnLeftColor(getActivity().getResources().getColor(R.color.blue_4977ff))
                .setDialogBtnRightStr(getActivity().getString(R.string.string_main_notice_none))
                .setDialogBtnRightColor(getActivity().getResources().getColor(R.color.black_333))
                .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                    @Override
                    public void onClickLeft() {
                        switchToBbxMode();
                    }

                    @Override
                    public void onClickRight() {

                    }
                })
                .show();
    }

    /**
     * Turns "<br>" in the description into newlines and left-aligns multi-line text. With
     * force_update equal to 1 only a single confirm button is shown; otherwise there are cancel
     * and confirm buttons. Every confirm path calls downLoadVersion.
     */
    private void showUpdateDialog(VersionRespone versionRespone) {
        MyAlertDailog myAlertDailog = new MyAlertDailog(getActivity());
        String updateStr = "";
        // Any exception here, such as from a null description, is swallowed, and the content stays
        // the empty initial string.
        try {
            updateStr = versionRespone.getDescription().replace("<br>", "\n");
        } catch (Exception e) {
        }
        if (updateStr != null && updateStr.contains("\n")) {
            myAlertDailog.setContent2Gravity(Gravity.START);
        }
        myAlertDailog.setTitle(getActivity().getResources().getString(R.string.mydailog_update_content_Force));
        myAlertDailog.setContent2(updateStr);
        // Forced updates get one button, so the dialog offers no way to decline.
        if (versionRespone.getForce_update() == 1) {
            myAlertDailog.setSingle(getActivity().getResources().getString(R.string.mydailog_confirm_update));
            myAlertDailog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
                @Override
                public void onClickSingle() {
                    downLoadVersion(versionRespone);
                }
            });
        } else {
            myAlertDailog.setLeftButtonText(getActivity().getResources().getString(R.string.mydailog_cancel_update));
            myAlertDailog.setRightButtonText(getActivity().getResources().getString(R.string.mydailog_confirm_update));
            myAlertDailog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                @Override
                public void onClickRight() {
                    downLoadVersion(versionRespone);
                }
            });
        }

        // A dialog shown on an activity that is finishing can fail to attach its window, so it is
        // skipped in that case.
        if (!getActivity().isFinishing()) {
            myAlertDailog.show();
        }
    }

    /**
     * Sends option switch value 2. On code 0 it stores the returned mode, unless that mode is -1,
     * and then calls LoginUtil.loginToBbx. Any failed reply leaves the mode and screen unchanged.
     */
    private void switchToBbxMode() {
        CommonModel.getInstance().setDriverOptionSwitch(2).observe(getActivity(), (Observer<BaseResponse<DriverOptionBean>>) response -> {
            if (response != null && response.getCode() == 0) {
                if (response.getResult() != null && response.getResult().getMode() != -1) {
                    OrderListManagerNew.getInstance(getActivity()).updateUserMode(response.getResult().getMode());
                }
                LoginUtil.loginToBbx(getActivity(), true);
            }
        });
    }

    /**
     * A null flag counts as false. Each fragment's OrderListAdapter is updated only when the
     * fragment exists and its view model has the expected type, so missing fragments are skipped
     * silently.
     */
    private void updateGrabListening(Boolean openListening) {
        boolean orderListen = Boolean.TRUE.equals(openListening);
        if (inCityFragment != null && inCityFragment.getViewModel() instanceof InCityViewModel) {
            ((OrderListAdapter) inCityFragment.getViewModel().getAdapter()).setMainOrderListeningGrab(orderListen);
        }
        if (crossCityFragment != null && crossCityFragment.getViewModel() instanceof CrossCityViewModel) {
            ((OrderListAdapter) crossCityFragment.getViewModel().getAdapter()).setMainOrderListeningGrab(orderListen);
        }
        if (commonLineFragment != null && commonLineFragment.getViewModel() instanceof CommonLineViewModel) {
            ((OrderListAdapter) commonLineFragment.getViewModel().getAdapter()).setMainOrderListeningGrab(orderListen);
        }
    }

    /**
     * When FloatWinUtils reports the permission as granted, it shows the float-window flag, sets
     * the global flag and starts the service; otherwise both flags become false and no service is
     * started.
     */
    public void checkRomPermission() {
        if (FloatWinUtils.commonROMPermissionCheck(getActivity())) {
            showOpenFloatWindow.setValue(true);
            MyApplication.isSuspendWind = true;
            FloatWinUtils.startService(getActivity());
        } else {
            showOpenFloatWindow.setValue(false);
            MyApplication.isSuspendWind = false;
        }
    }

    public void checkVersion() {
        VersionUpdateUtils.init(getActivity()).checkVersion();
    }

    /**
     * Adapter clicks switch mode straight away, without the in-progress order check that
     * switchToNet runs first.
     */
    @Override
    public void clickBbxOrder() {
        switchToBbxMode();
    }

    /**
     * Asks for read and write storage permission, then downloads the APK with the force flag taken
     * from force_update equal to 1; a denial does nothing.
     */
    public void downLoadVersion(VersionRespone versionRespone) {
        List<String> needPermissions = new ArrayList<>();
        needPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionsUtils.permission(getActivity(), needPermissions, "permission_storage_type", new OnCustomPermissions() {
            @Override
            public void onGranted() {
                new MyUpdateLoad().downloadApk(getActivity(), versionRespone.getForce_update() == 1, MyUpdateLoad.UpdateType.TYPE_QIDONG, versionRespone.getDownload_url(), versionRespone.getVersion());
                ToastUtils.showShort(getActivity().getResources().getString(R.string.downloading));
            }

            @Override
            public void onDenied() {

            }
        });

    }

    /**
     * On code 0 it writes the server's auth status into the cached user's extra and saves it, then
     * maps status 3 to 2 and any other status to 1. A failed reply leaves the cache and both
     * LiveData fields untouched.
     */
    public void getAudit() {
        CommonModel.getInstance().getDriverAudit().observe(getActivity(), (Observer<BaseResponse<DriverAuditBean>>) response -> {
            if (response != null && response.getCode() == 0) {
                // The cached user is updated only when it and its extra are present.
                LoginBean loginBean = UserDb.getUser();
                if (loginBean != null && loginBean.getExtra() != null) {
                    UserExtraBean userExtraBean = loginBean.getExtra();
                    userExtraBean.setAuth_status(response.getResult().getAuth_status());
                    loginBean.setExtra(userExtraBean);
                    UserDb.updateUserExtra(userExtraBean);
                }
                authenticationState.setValue(response.getResult().getAuth_status());
                if (response.getResult().getAuth_status() == 3) {
                    isShowAuthentication.setValue(2);
                } else {
                    isShowAuthentication.setValue(1);
                }
            }
        });
    }

    /**
     * Shows the cached status immediately and then asks the server through getAudit, whose answer
     * overwrites it. Only a cached status of 3 moves isShowAuthentication early; other cached
     * values wait for the server.
     */
    public void getDriverAudit() {
        if (UserDb.getUser() != null && UserDb.getUser().getExtra() != null) {
            authenticationState.setValue(UserDb.getUser().getExtra().getAuth_status());
            if (UserDb.getUser().getExtra().getAuth_status() == 3) {
                // The value starts at 0, so unboxing does not fail; the check avoids re-emitting
                // an unchanged 2 to observers.
                if (isShowAuthentication.getValue() != 2) {
                    isShowAuthentication.setValue(2);
                }
            }
        }
        getAudit();
    }

    /**
     * A successful reply with a result stores the vehicle; any other reply clears the stored
     * vehicle by passing null.
     */
    public void getDriverCarInfo() {
        CommonModel.getInstance().getDriverVehicle().observe(getActivity(), (Observer<BaseResponse<DriverVehicle>>) response -> {
            if (response.getCode() == 0 && response.getResult() != null) {
                UserDb.updateDriverVehicleInfo(response.getResult());
            } else {
                UserDb.updateDriverVehicleInfo(null);
            }
        });
    }

    /**
     * Traced with seven schedules: the list keeps the first five, showAllTripUI becomes true, and
     * startTraceForPreviewOrder scans all seven, so a sixth or seventh entry can still start
     * tracing.
     */
    public void getHomeSchedule() {
        model.getHomeSchedule().observe(getActivity(), new Observer<List<HomeScheduleBean>>() {
            @Override
            public void onChanged(List<HomeScheduleBean> scheduleBeanList) {
                refreshFinish.setValue(true);
                homeScheduleBeanList.clear();
                if (scheduleBeanList != null && scheduleBeanList.size() > 0) {
                    homeScheduleBeanList.addAll(scheduleBeanList.size() > 5 ? scheduleBeanList.subList(0, 5) : scheduleBeanList);
                }
                // Runs after the refill so the float-window view model, GlobalUtils and the
                // fragment adapters see the new list.
                updateOptionStatus();
                // initAdapter returns the existing adapter, which is given the same list instance
                // it already wraps.
                initAdapter().setNewData(homeScheduleBeanList);
                showAllTripUI.setValue(scheduleBeanList != null && scheduleBeanList.size() > 5);
                startTraceForPreviewOrder(scheduleBeanList);
            }
        });
    }

    /**
     * Only code 0 stores the GPS head info and pushes it to the map utility for the current uid;
     * other codes are ignored.
     */
    public void getUpCurGpsHeadInfo() {
        CommonModel.getInstance().getUpCurGpsHeadInfo().observe(getActivity(), new Observer<BaseResponse<GpsHeadBean>>() {
            @Override
            public void onChanged(BaseResponse<GpsHeadBean> response) {
                if (response.getCode() == 0) {
                    UpDriverCurGpsDb.upDriverCurGpsHeadInfo(response.getResult());
                    GaodeMapUtils.upDriverCurGpsHead(getActivity(), UserDb.getUid());
                }
            }
        });
    }

    /**
     * The entry sequence for the screen. Audit, version and GPS head requests go out first, mode 0
     * prompts a switch to Bbx mode, and banners load only when a current location exists. The
     * schedule request comes last.
     */
    public void init() {
        getDriverAudit();
        checkVersion();
        getUpCurGpsHeadInfo();
        if (UserDb.getMode() == 0) {
            showSwitchToBbxDialog();
        }
        // Without a current location, startLocation stays null and no banner request is made.
        if (MyApplication.mIns.getCurrentLocation() != null) {
            startLocation.setValue(MyApplication.mIns.getCurrentLocation());
            loadBannerData();
        }
        getHomeSchedule();
    }

    /**
     * Lazy creation keeps one adapter over homeScheduleBeanList, however many times this method is
     * called.
     */
    public MainGrabOrderAdapter initAdapter() {
        if (orderAdapter == null) {
            orderAdapter = new MainGrabOrderAdapter(homeScheduleBeanList);
        }
        return orderAdapter;
    }

    /**
     * An empty or null adCode returns before any request. An empty reply hides the banner but
     * still posts the empty list, while a null reply hides it and keeps the previous list.
     */
    public void loadBannerData() {
        String adCode = MyApplication.mIns.getMapLocationData().getAdCode();
        if (TextUtils.isEmpty(adCode)) {
            return;
        }
        model.getHomeBanner(adCode).observe(getActivity(), new Observer<List<BannerBean>>() {
            @Override
            public void onChanged(List<BannerBean> bannerBeans) {
                showBannerUI.setValue(bannerBeans != null && bannerBeans.size() > 0);
                if (bannerBeans != null) {
                    bannerListData.setValue(bannerBeans);
                }
            }
        });
    }

    /**
     * Any null response or result turns the option off, not just an explicit 0 from the server.
     */
    public void loadOptions() {
        model.getDriverOption().observe(getActivity(), new Observer<BaseResponse<DriverOptionBean>>() {
            @Override
            public void onChanged(BaseResponse<DriverOptionBean> response) {
                option.setValue(response != null && response.getResult() != null && response.getResult().getTaxi_order_grab() == 1);
            }
        });
    }

    /**
     * showOption and the float-window isTaxi flag are computed before the code check, so a failed
     * reply with a null result hides the option. Only code 0 stores the citic flag, the contact
     * phone, the bean and the remark.
     */
    public void loadPersonalCenterInfo() {
        model.getPersonalCenterInfo().observe(getActivity(), (Observer<BaseResponse<PersonalCenterBean>>) response -> {
            LogUtils.e("response = " + response.getCode());
            showOption.setValue(response.getResult() != null && response.getResult().getAuth_status_taxi() == 3);
            MyApplication.getGlobalFloatWindowViewModel().isTaxi.setValue(response.getResult() != null && response.getResult().getAuth_status_taxi() == 3);
            if (response.getCode() == 0) {
                PersonalCenterBean bean = response.getResult();
                UserDb.setIsCitic(bean.getIs_citic());
                UserDb.savePhone(bean.getContact_phone());
                personalCenterBaenData.setValue(bean);
                accountUnbanMsg.postValue(bean.getRemark());
            }
        });
    }

    /**
     * Converts the dialog values to strings before sending; for example 3 seats and true become
     * "3" and "1". The schedule is sent only after OrderUtils.checkBbxOrder calls back onComfirm.
     */
    @Override
    public void onComfirm(String orderId, String end_address_time, int last_count, boolean is_with_others, int commonid) {
        OrderUtils.checkBbxOrder(getActivity(), end_address_time, new OnBbxOrderCheckCallback() {
            @Override
            public void onComfirm() {
                sendScheduleByOrder(orderId, last_count + "", is_with_others ? "1" : "0", end_address_time, commonid);
            }
        });
    }

    /**
     * Reloads only the fragment matching current_fragment, and does nothing if that fragment is
     * null.
     */
    public void refreshFragmentData() {
        if (current_fragment == 0) {
            if (inCityFragment != null) {
                inCityFragment.getData();
            }
        } else if (current_fragment == 1) {
            if (crossCityFragment != null) {
                crossCityFragment.getData();
            }
        } else if (current_fragment == 2) {
            if (commonLineFragment != null) {
                commonLineFragment.getData();
            }
        }
    }

    /**
     * For TYPE_LOCATION, every outcome opens start-address selection. For TYPE_OPTION, a denial
     * shows a dialog whose right button opens the app settings, while a grant or closing the
     * settings dialog sends the opposite of the current option.
     */
    public void requestLocationPermission(int other) {
        PermissionsUtils.permission(getActivity(), MainActivity.needPermissions, false, "permission_location_type", new OnCustomPermissionsShowDialog() {
            @Override
            public void onDenied() {
                if (other == TYPE_LOCATION) {
                    startStartAddressSelect();
                } else if (other == TYPE_OPTION) {
                    new DialogDoubleBtn(getActivity())
                            .setDialogTitle(getActivity().getString(R.string.kind_remind))
                            .setDialogContent(getActivity().getString(R.string.string_permission_location_request))
                            .setDialogContentGravity(Gravity.CENTER)
                            .setDialogBtnLeftStr(getActivity().getString(R.string.cancel))
                            .setDialogBtnLeftColor(getActivity().getResources().getColor(R.color.black_666))
                            .setDialogBtnRightStr(getActivity().getString(R.string.string_personal_center_setting))
                            .setDialogBtnRightColor(getActivity().getResources().getColor(R.color.blue_4473ff))
                            .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                                @Override
                                public void onClickLeft() {
                                }

                                @Override
                                public void onClickRight() {
                                    PermissionsUtils.startSetting(getActivity());
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onGranted() {
                if (other == TYPE_LOCATION) {
                    startStartAddressSelect();
                } else if (other == TYPE_OPTION) {
                    // The option starts at false, so the first toggle sends 1; when it is true, 0
                    // is sent.
                    setOption(!option.getValue() ? 1 : 0);
                }
            }

            @Override
            public void onSettingDialogClose() {
                if (other == TYPE_LOCATION) {
                    startStartAddressSelect();
                } else if (other == TYPE_OPTION) {
                    setOption(!option.getValue() ? 1 : 0);
                }
            }
        });
    }

    /**
     * Scrolls only the fragment matching current_fragment; a null fragment or any other index does
     * nothing.
     */
    public void scrollTop() {
        if (current_fragment == 0) {
            if (inCityFragment != null) {
                inCityFragment.scrollTop();
            }
        } else if (current_fragment == 1) {
            if (crossCityFragment != null) {
                crossCityFragment.scrollTop();
            }
        } else if (current_fragment == 2) {
            if (commonLineFragment != null) {
                commonLineFragment.scrollTop();
            }
        }
    }

    /**
     * Packs the order id, seat count, company flag, arrival time and common line id into a
     * GrabRequest. The observer always dismisses the loading dialog and refreshes the schedule and
     * the visible fragment, but only code 0 opens the trip screen with the returned schedule id.
     */
    public void sendScheduleByOrder(String orderid, String last_count, String is_with_others, String end_address_time, int common_line_id) {
        getActivity().showLoadingDialog();
        GrabRequest grabRequest = new GrabRequest();
        grabRequest.setOrder_id(orderid);
        grabRequest.setMax_passenger(last_count);
        grabRequest.setHas_other_people(is_with_others);
        grabRequest.setEstimated_arrival_time(end_address_time);
        grabRequest.setCommon_line_id(common_line_id);
        model.sendSchedule(grabRequest).observe(getActivity(), new Observer<BaseResponse<HomeScheduleBean>>() {
            @Override
            public void onChanged(BaseResponse<HomeScheduleBean> response) {
                getActivity().dismissLoadingDialog();
                getHomeSchedule();
                refreshFragmentData();
                if (response != null && response.getCode() == 0) {
                    Intent intent = new Intent(getActivity(), OrderTripActivity.class);
                    intent.putExtra("intent_schedule_id", response.getResult().getSchedule_id());
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * The option always takes the server's reported state rather than the requested one. The
     * fragments refresh only when turning the option on succeeded.
     */
    public void setOption(int option_temp) {
        getActivity().showLoadingDialog();
        CommonModel.getInstance().setDriverOption(option_temp).observe(getActivity(), new Observer<BaseResponse<DriverOptionBean>>() {
            @Override
            public void onChanged(BaseResponse<DriverOptionBean> response) {
                getActivity().dismissLoadingDialog();
                option.setValue(response != null && response.getResult() != null && response.getResult().getTaxi_order_grab() == 1);
                if (response != null && response.getCode() == 0 && option_temp == 1 && response.getResult() != null && response.getResult().getTaxi_order_grab() == 1) {
                    refreshFragmentData();
                }

                // Reached only when turning the option on failed with a non-zero code. For the
                // location-invalid code, the message is spoken and shown only if
                // CommonMapUtil.isPointInvalid returns false for the current coordinates; any
                // other non-zero code is always announced.
                if (option_temp == 1 && !option.getValue() && response != null && (response.getCode() != 0 && (response.getCode() != ApiDisposableObserver.CodeRule.CODE_LOCATION_UNVALID || !CommonMapUtil.isPointInvalid(MyApplication.mIns.getMapLocationData().getLatitude(), MyApplication.mIns.getMapLocationData().getLongitude())))) {
                    BaiduTTSUtil.play(response.getMessage());
                    ToastUtils.showShort(response.getMessage());
                }
            }
        });
    }

    /**
     * Refills the appoint times, default seats from the stored vehicle, order id and common line
     * id on every call, and shows the dialog only if it is hidden, so a repeat call updates the
     * open dialog.
     */
    public void showScheduleReleaseDialog(Order order, int common_line_id) {
        if (scheduleReleaseDialog == null) {
            scheduleReleaseDialog = new ScheduleReleaseDialog(getActivity(), this);
        }
        scheduleReleaseDialog.setAppointTime(order.getAppoint_time(), order.getAppoint_time_latest());
        scheduleReleaseDialog.setDefault(true, UserDb.getDriverVehicleMaxSeats());
        scheduleReleaseDialog.setOrderid(order.getOrder_id());
        scheduleReleaseDialog.setCommon_line_id(common_line_id);
        if (!scheduleReleaseDialog.isShowing()) {
            scheduleReleaseDialog.show();
        }
    }

    /**
     * Builds the share URL from the H5 base, order id, business type, uid and call key. The price
     * is the order total when either the business or order type is 3, and the driver income
     * otherwise. It is left out of the title when billing type is 2 or getIsUnShowEnd is true.
     */
    public void showShareDialog(Order shareOrder) {
        new ButtomShareDialog(getActivity()).setOnDialogClickListener(new ButtomShareDialog.OnDialogClickListener() {
            @Override
            public void onShare(SHARE_MEDIA shareMedia) {
                String url = StringUtils.jointStr(Config.getInstance().BASE_URL_H5, "activity/order_share.html?orderId=",
                        shareOrder.getOrder_id(), "&orderType=", shareOrder.getBusiness_type() + "",
                        "&uid=", UserDb.getUid(), "&vehicleCallKey=" + shareOrder.getVehicle_call_key());
                Order.OrderLocationBean mOrderLocationInfo = shareOrder.getOrder_location();
                double price = shareOrder.getBusiness_type() == 3 || shareOrder.getOrder_type() == 3 ?
                        shareOrder.getPrice_detail().getTotal() : shareOrder.getPrice_detail().getDriver_income();
                int isUnShowEnd = shareOrder.getPrice_detail().getBilling_type() == 2 || shareOrder.getIsUnShowEnd() ? 1 : 0;
                String title = getActivity().getString(R.string.string_order_share_title,
                        OrderUtils.getOrderCount(shareOrder, shareOrder.getBusiness_type()),
                        isUnShowEnd == 0 ? FormatUtil.onFormatPriceRoundingCeil(price) + getActivity().getString(R.string.string_price_unit_zh) : "",
                        OrderUtils.getAppointTimeFliterEmpty(shareOrder.getAppoint_time()),
                        mOrderLocationInfo.getStart_location().getDistrict_name(),
                        mOrderLocationInfo.getEnd_location().getDistrict_name());
                String content = getActivity().getString(R.string.string_order_share_text_desc,
                        OrderUtils.getOrderAddressStart(shareOrder), OrderUtils.getOrderEnd(shareOrder));
                ShareUtils.performShare(getActivity(), shareMedia, url, title, content, R.drawable.icon_share_order_share, null);
            }
        }).show();
    }

    /**
     * Shown by init when the stored mode is 0; the left button switches mode and the right button
     * only closes the dialog.
     */
    public void showSwitchToBbxDialog() {
        new DialogDoubleBtn(getActivity()).setDialogTitle(getActivity().getString(R.string.string_main_notice))
                .setDialogContent(getActivity().getString(R.string.string_main_switch_bbx_home))
                .setDialogContentGravity(Gravity.CENTER)
                .setDialogBtnLeftStr(getActivity().getString(R.string.string_main_notice_switch))
                .setDialogBtnLeftColor(getActivity().getResources().getColor(R.color.blue_4977ff))
                .setDialogBtnRightStr(getActivity().getString(R.string.string_main_notice_none))
                .setDialogBtnRightColor(getActivity().getResources().getColor(R.color.black_333))
                .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                    @Override
                    public void onClickLeft() {
                        switchToBbxMode();
                    }

                    @Override
                    public void onClickRight() {

                    }
                })
                .show();
    }

    /**
     * Orders with a status below 4 navigate to the start location and all others to the end
     * location; for example, status 2 goes to the start.
     */
    public void startNav(Order order, String driverOid) {
        Order.OrderLocationBean mOrderLocationInfo = order.getOrder_location();
        LatLng mEndLatLng = order.getOrder_status() < 4 ?
                new LatLng(mOrderLocationInfo.getStart_location().getLatD(), mOrderLocationInfo.getStart_location().getLngD())
                :
                new LatLng(mOrderLocationInfo.getEnd_location().getLatD(), mOrderLocationInfo.getEnd_location().getLngD());
        GaoDeNaviUtil.startGDNavi(getActivity(), order, driverOid, mEndLatLng);

    }

    /**
     * A successful reply with a result starts navigation with the returned driver oid; any other
     * reply only dismisses the loading dialog.
     */
    public void takeOrder(Order homeOrderBean) {
        getActivity().showLoadingDialog();
        CommonModel.getInstance().setDriverTakeOrder(homeOrderBean.getOrder_id(), homeOrderBean.getVehicle_call_key()).observe(getActivity(), new Observer<BaseResponse<TakeOrderBean>>() {
            @Override
            public void onChanged(BaseResponse<TakeOrderBean> response) {
                getActivity().dismissLoadingDialog();
                if (response != null && response.getCode() == 0 && response.getResult() != null) {
                    startNav(homeOrderBean, response.getResult().getDriver_oid());
                }
            }
        });
    }

    /**
     * Pushes the current list and option to the float-window view model and GlobalUtils, then
     * applies the option to the grab flag of every fragment adapter.
     */
    public void updateOptionStatus() {
        MyApplication.getGlobalFloatWindowViewModel().homeScheduleList.setValue(homeScheduleBeanList);
        GlobalUtils.updateGlobalStatus(homeScheduleBeanList, option.getValue(), true);
        updateGrabListening(option.getValue());

    }
}
