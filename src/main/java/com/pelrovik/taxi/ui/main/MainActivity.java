/*
 * Drives the driver home screen: a pull-to-refresh page with an image banner, a schedule list, a
 * start-address line and three tab fragments (in-city, cross-city, common line) stacked in one
 * container and switched by hide/show. Lifecycle callbacks, pull-to-refresh, a 30-second
 * self-reposting runnable, RxBus messages and Publisher notifications all end in MainViewModel
 * calls, and the view model's LiveData is observed here to update the views. The fragment
 * references, the FragmentManager and the current tab index live on the view model and are shared
 * by initView, switchFragment and the auto-refresh runnable, so initView must set them up before
 * tab switching or auto-refresh can act. A second handler polls the driver audit status every 30
 * seconds while the stored auth status is not 3, started in onResume and cleared in onStop and
 * onDestroy.
 */
package com.pelrovik.taxi.ui.main;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.baidu.idl.face.api.manager.FaceInitCallback;
import com.baidu.idl.face.api.manager.FaceServiceManager;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.lh.base.notify.Publisher;
import com.lh.base.utils.PermissionsUtils;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.BannerBean;
import com.lh.baseutil.entity.TabEntity;
import com.lh.baseutil.entity.bean.DoSomethingBean;
import com.lh.baseutil.entity.bean.GMsgDataBean;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.msg.MsgAuthResultBean;
import com.lh.baseutil.entity.respone.login.LoginBean;
import com.lh.baseutil.entity.respone.login.UserExtraBean;
import com.lh.baseutil.gclient.GMsg;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.rxbus.RxBusMessage;
import com.lh.baseutil.utils.DensityUtil;
import com.lh.baseutil.utils.GlideLoadUtil;
import com.lh.baseutil.utils.GsonUtil;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.ServiceUtil;
import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.lh.mvvmhabit.base.BaseFragment;
import com.lh.mvvmhabit.base.BaseRefreshAndLoadMorePresenter;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.ListBaseViewModel;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityMainBinding;
import com.pelrovik.taxi.listener.OnBbxOrderCheckCallback;
import com.pelrovik.taxi.ui.fragment.CommonLineFragment;
import com.pelrovik.taxi.ui.fragment.CrossCityFragment;
import com.pelrovik.taxi.ui.fragment.InCityFragment;
import com.pelrovik.taxi.ui.order.GrabSettingActivity;
import com.pelrovik.taxi.ui.order.OrderTripActivity;
import com.pelrovik.taxi.ui.order.netcar.OrderNetTripActivity;
import com.pelrovik.taxi.ui.viewmodel.MainViewModel;
import com.pelrovik.taxi.ui.webview.GeneralWebActivity;
import com.pelrovik.taxi.utils.LoginUtil;
import com.pelrovik.taxi.utils.OrderUtils;
import com.pelrovik.taxi.utils.map.gaode.GaoDeNaviUtil;
import com.pelrovik.taxi.utils.map.gaode.GaodeMapUtils;
import com.pelrovik.taxi.widget.floatwindow.FloatWinUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Registered with Publisher at the start of initView and removed in onDestroy, so Publisher
 * callbacks such as onNotify reach this activity only between those two points.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> implements Publisher.MyObserver {
    private static final Log LOG = LogFactory.getLog(MainActivity.class);
    //必须同意的权限
    public static List<String> needPermissions = Arrays.asList(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION);
    /**
     * Filled once in initView with three titles in the order in-city, cross-city, common line;
     * that index order is the position used by switchFragment and by viewModel.current_fragment in
     * the auto-refresh runnable.
     */
    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * 审核状态轮询消息
     */
    private static final int MSG_CHECK_AUDIT = 323111;
    /**
     * Delay between audit polls posted by mHandler: 30_000 ms, i.e. one getDriverAudit call at
     * most every 30 seconds.
     */
    private static final int AUDIT_DELAY_MS = 30_000;
    private final long auditIntervalMs = 30_000;
    /**
     * Built lazily by getBanner and reused on later calls; dropped in onDestroy.
     */
    private UnifiedBannerView bannerView;
    /**
     * Guard for showWaitingDialog so at most one loading dialog is up at a time; the delayed
     * runnable clears it after 3 seconds.
     */
    private boolean loadingDialogShowing = false;

    /**
     * Built at the end of initView; the runnable reposts itself every 30 seconds until
     * stopAutoRefresh removes it or the current tab's list reports afterLoadMore.
     */
    private Handler autoRefreshHandler;
    private Runnable autoRefreshRunnable;


    /**
     * 隐藏除目标Fragment以外的其他Fragment
     */
    private void hideOtherFragments(FragmentTransaction transaction, Fragment fragment) {
        // The check is by class, so each held fragment except the target's type gets hidden, and a
        // null fragment is skipped; passing null as the target hides all three because instanceof
        // on null is false.
        if (viewModel.inCityFragment != null && !(fragment instanceof InCityFragment)) {
            transaction.hide(viewModel.inCityFragment);
        }
        if (viewModel.crossCityFragment != null && !(fragment instanceof CrossCityFragment)) {
            transaction.hide(viewModel.crossCityFragment);
        }
        if (viewModel.commonLineFragment != null && !(fragment instanceof CommonLineFragment)) {
            transaction.hide(viewModel.commonLineFragment);
        }
    }



    /**
     * Sets the adapter only once; later lists reach the banner through setDatas in the
     * bannerListData observer. Auto-loop is enabled only for a non-empty list, e.g. zero banners
     * means no looping.
     */
    private void initBanner(List<BannerBean> list) {
        binding.mainBanner.setAdapter(new BannerImageAdapter<BannerBean>(list) {
            @Override
            public void onBindView(final BannerImageHolder holder, final BannerBean bannerBean, int position, int size) {
                //图片加载自己实现
                GlideLoadUtil.loadRoundImage(MainActivity.this, holder.imageView, bannerBean.getPosterUrl(), DensityUtil.dip2px(10));
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Banners without a jump URL do nothing on click.
                        String url = bannerBean.getJumpUrl();
                        if (url == null) {
                            return;
                        }
                        //客服链接附加联系电话
                        if (url.startsWith("http://service.example/")) {
                            // The contact phone is appended only after personal-center data has
                            // loaded; before that the URL opens unchanged in GeneralWebActivity.
                            if (viewModel.personalCenterBaenData.getValue() != null) {
                                url = StringUtils.jointStr(url, "?c=10001001&tel=", viewModel.personalCenterBaenData.getValue().getContact_phone());
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_url", url);
                        startActivity(GeneralWebActivity.class, bundle);
                    }
                });
            }
        }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .isAutoLoop(list.size() > 0)
                .setIndicator(new CircleIndicator(this));
    }

    /**
     * Failures while creating or loading the ad banner are caught and logged so they do not crash
     * the home screen.
     */
    private void loadBannerAd() {
        try {
            UnifiedBannerView banner = getBanner();
            banner.loadAD();
        } catch (Exception e) {
            android.util.Log.e("MainActivity", "初始化腾讯广告Banner异常: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 刷新首页数据
     */
    private void refreshAllData() {
        // Four independent view-model loads; called from pull-to-refresh, every onResume and each
        // auto-refresh tick. The pull-to-refresh animation ends when viewModel.refreshFinish emits
        // true.
        viewModel.getHomeSchedule();
        viewModel.refreshFragmentData();
        viewModel.loadBannerData();
        viewModel.loadPersonalCenterInfo();
    }

    /**
     * 设置顶部刷新布局的显示/隐藏
     */
    private void setTopRefreshVisible(boolean visible) {
        // Changes visibility only between GONE and VISIBLE; a layout left INVISIBLE matches
        // neither check, so neither branch alters it.
        if (visible) {
            if (binding.llTopRefresh.getVisibility() == View.GONE) {
                binding.llTopRefresh.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.llTopRefresh.getVisibility() == View.VISIBLE) {
                binding.llTopRefresh.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示加载框，3秒后自动关闭
     */
    private void showWaitingDialog() {
        // Returns at once while a previous dialog is still within its 3-second window.
        if (loadingDialogShowing) return;
        View dialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_loadingwind, null);

        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(dialogView).setCancelable(false).create();
        // Makes the dialog window background transparent so only the inflated loading layout
        // shows.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        alertDialog.show();
        loadingDialogShowing = true;
        // Posted on the main looper for 3000 ms; the flag is reset even if the dialog was already
        // dismissed, so a new dialog can follow.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                loadingDialogShowing = false;
            }
        }, 3000);
    }

    @Override
    public void doSomething(DoSomethingBean doSomethingBean) {
        // Only type 1 is handled. An order with business_type 3 goes through
        // OrderUtils.checkBbxOrder with its appoint time and is taken only when the callback
        // confirms; any other business type opens the schedule-release dialog with the common line
        // id.
        if (doSomethingBean.getType() == 1) {
            if (doSomethingBean.getOrder().getBusiness_type() == 3) {
                //BBX订单
                OrderUtils.checkBbxOrder(this, doSomethingBean.getOrder().getAppoint_time(), new OnBbxOrderCheckCallback() {
                    @Override
                    public void onComfirm() {
                        //预约确认
                        viewModel.takeOrder(doSomethingBean.getOrder());
                    }
                });
            } else {
                //班次订单
                viewModel.showScheduleReleaseDialog(doSomethingBean.getOrder(), doSomethingBean.getCommone_line_id());
            }
        }

    }


    /**
     * Creates the banner view and puts it into its container only on the first call; later calls
     * reuse the same view and only set its refresh again.
     */
    protected UnifiedBannerView getBanner() {
        if (bannerView == null) {
            // 若已存在,先销毁防止内存泄漏
            if (bannerView != null) bannerView.destroy();

            // Every listener callback only logs; a failed load is reported through onNoAD with the
            // SDK's error message.
            bannerView = new UnifiedBannerView(this, "YOUR_BANNER_POS_ID", new UnifiedBannerADListener() {
                @Override
                public void onADReceive() {
                    android.util.Log.i("MainActivity", "onADReceive");
                }

                @Override
                public void onADExposure() {
                    android.util.Log.i("MainActivity", "onADExposure");
                }

                @Override
                public void onADClicked() {
                    android.util.Log.i("MainActivity", "onADClosed");
                }

                @Override
                public void onADClosed() {
                    android.util.Log.i("MainActivity", "onADClosed");
                }

                @Override
                public void onADLeftApplication() {
                    android.util.Log.i("MainActivity", "onADLeftApplication");
                }

                @Override
                public void onNoAD(AdError error) {
                    android.util.Log.e("MainActivity", "腾讯广告Banner加载失败: " + error.getErrorMsg());
                }
            });
            // The container is emptied before adding, so it holds just this one banner view.
            binding.tencentBannerContainer.removeAllViews();
            binding.tencentBannerContainer.addView(bannerView);
        }
        bannerView.setRefresh(30);
        return bannerView;
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        // Login bookkeeping, Publisher registration and viewModel.init run before any observer is
        // attached.
        LoginUtil.loginSuccess(this);
        Publisher.addOb(this);
        viewModel.init();
        // Only pull-down refresh is used; loading more is switched off for the outer refresh
        // layout.
        binding.srl.setEnableLoadMore(false);
        binding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshAllData();
            }
        });
        final ProgressDialog pdialog = new ProgressDialog(this);
        pdialog.setMessage("请稍后...");
        pdialog.setCancelable(false);
        viewModel.refreshFinish.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refreshFinish) {
                // False emissions are ignored; only true ends the refresh animation.
                if (refreshFinish) {
                    binding.srl.finishRefresh();
                }
            }
        });

        // Scroll-to-top resets three things: the view model's own scroll state, the nested scroll
        // view to 0,0 and the app bar expanded with animation.
        binding.ivTop.setOnClickListener(v -> {
            viewModel.scrollTop();
            binding.nestedScrollView.smoothScrollTo(0, 0);
            binding.appbar.setExpanded(true, true);
        });

        viewModel.isShowAuthentication.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer page) {
                // Page 2 is the order-taking page: it shows the top refresh bar and loads options,
                // car info and the home schedule. Any other value hides the top refresh bar.
                if (page == 2) {
                    setTopRefreshVisible(true);
                    viewModel.loadOptions();
                    viewModel.getDriverCarInfo();
                    viewModel.getHomeSchedule();
                } else {
                    setTopRefreshVisible(false);
                }
            }
        });

        // 刷新
        binding.ivRefresh.setOnClickListener((v) -> {
            // Refreshes only the tab fragments, not the banner or personal data, and shows a
            // loading dialog.
            viewModel.refreshFragmentData();
            showLoadingDialog("加载中...");
        });
        // 根据滚动位置控制顶部刷新栏的显示/隐藏
        binding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Acts only on page 2. The offset is 0 with the app bar fully expanded and grows
                // negative as it collapses, so -150 hides the top refresh bar and -250 shows it.
                if (viewModel.isShowAuthentication.getValue() == 2) {
                    if (verticalOffset >= -200) {
                        setTopRefreshVisible(false);
                    } else {
                        setTopRefreshVisible(true);
                    }
                }
            }
        });

        viewModel.startLocation.observe(this, new Observer<OrderLocation>() {
            @Override
            public void onChanged(OrderLocation data) {
                // The application-wide start location follows the view model, including null, so
                // other screens see a cleared start as well.
                MyApplication.mIns.setStartLocation(data);
                if (data != null) {
                    binding.tvStartAddress.setText(Html.fromHtml(String.format(getResources().getString(R.string.start_address_format), OrderUtils.getOrderAddressStart(data, null))));
                } else {
                    binding.tvStartAddress.setText(getResources().getString(R.string.start_hint));
                }
            }
        });

        // Subscribed under this activity's hashCode as key; each message is dispatched by its
        // code.
        RxBus.getDefault().toSubscribe(RxBusMessage.class, this.hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                if (rxBusMessage.getCode() == RxBusFlags.MSG_SCHDULE_REFRESH) {
                    viewModel.getHomeSchedule();
                    viewModel.refreshFragmentData();
                } else if (rxBusMessage.getCode() == RxBusFlags.MSG_ONLINE_AUTHENTICATION_RESULT) {
                    // The audit result arrives as a JSON string; its result is written into the
                    // stored user's extra both in memory and through UserDb, then drives the page:
                    // 3 opens page 2, anything else shows a hint toast and page 1.
                    MsgAuthResultBean result = GsonUtil.getInstance().fromJson((String) rxBusMessage.getObject(), MsgAuthResultBean.class);
                    LoginBean userBean = UserDb.getUser();
                    UserExtraBean extraBean = userBean.getExtra();
                    extraBean.setAuth_status(result.getAudit_result());
                    userBean.setExtra(extraBean);
                    UserDb.updateUserExtra(extraBean);
                    viewModel.authenticationState.setValue(result.getAudit_result()); //认证信息
                    if (result.getAudit_result() == 3) {
                        viewModel.isShowAuthentication.setValue(2); //接单页面
                    } else {
                        ToastUtils.showShort(getResources().getString(R.string.auth_no_pass_hint));
                        viewModel.isShowAuthentication.setValue(1); //认证页面
                    }

                } else if (rxBusMessage.getCode() == RxBusFlags.MSG_START_ADDRESS_RESULT) {//选择起点
                    LogUtils.d("RxBusFlags.MSG_START_ADDRESS_RESULT=================================-------------");

                    OrderLocation orderlocation = (OrderLocation) rxBusMessage.getObject();
                    // A start point with exactly the same latitude and longitude as the current
                    // one is dropped, so picking the same place again neither reloads the map nor
                    // fires the startLocation observer.
                    if (viewModel.startLocation != null && viewModel.startLocation.getValue() != null) {
                        if (orderlocation.getLatD() == viewModel.startLocation.getValue().getLatD() && orderlocation.getLngD() == viewModel.startLocation.getValue().getLngD()) {
                            return;
                        }
                    }
                    // The map is flagged to reload its location before the new start is published.
                    GaodeMapUtils.getInstance().setLoadMapLocation(true);

                    //变动地图起点，数据同步更新
                    viewModel.startLocation.setValue(orderlocation);
                } else if (rxBusMessage.getCode() == RxBusFlags.MSG_END_ADDRESS_RESULT) {//选择终点
                    LogUtils.d("RxBusFlags.MSG_END_ADDRESS_RESULT=================================-------------");

                    OrderLocation orderlocation = (OrderLocation) rxBusMessage.getObject();
                    // A null end address is ignored; otherwise it is stored and
                    // GrabSettingActivity opens with the current start, which may still be null,
                    // and the chosen end.
                    if (orderlocation != null) {
                        viewModel.endLocation.setValue(orderlocation);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intent_start_address_data", viewModel.startLocation.getValue());
                        bundle.putSerializable("intent_end_address_data", orderlocation);
                        startActivity(GrabSettingActivity.class, bundle);
                    }

                } else if (rxBusMessage.getCode() == RxBusFlags.MSG_LOCATION_FIRST_RESULT) {
                    // The first location is used only when it exists and its adcode name, short
                    // address and adcode are all non-empty; it then becomes the start location and
                    // the schedule and banners are reloaded for it.
                    if (MyApplication.mIns.getCurrentLocation() != null && !TextUtils.isEmpty(MyApplication.mIns.getCurrentLocation().getAdcode_name()) && !TextUtils.isEmpty(MyApplication.mIns.getCurrentLocation().getShort_address()) && !TextUtils.isEmpty(MyApplication.mIns.getCurrentLocation().getAdcode())) {
                        //定位更新就去加载数据
                        viewModel.startLocation.setValue(MyApplication.mIns.getCurrentLocation());
                        viewModel.getHomeSchedule();
                        //更新轮播图
                        viewModel.loadBannerData();
                    }
                } else if (rxBusMessage.getCode() == RxBusFlags.MSG_COMMIT_AUTH) {  //更新认证状态
                    // The object is the status code itself. Same mapping as the audit-result
                    // branch (3 gives page 2, anything else page 1), but without a toast or a
                    // UserDb write.
                    int code = (int) rxBusMessage.getObject();
                    viewModel.authenticationState.setValue(code); //认证信息
                    if (code == 3) {
                        viewModel.isShowAuthentication.setValue(2); //接单页面
                    } else {
                        viewModel.isShowAuthentication.setValue(1); //认证页面
                    }

                } else if (rxBusMessage.getCode() == RxBusFlags.MSG_MAIN_ORDER_SHARE) {
                    // Share requests with a null order are ignored.
                    Order order = (Order) rxBusMessage.getObject();
                    if (order != null) {
                        viewModel.showShareDialog(order);
                    }
                }
            }
        });

        // Tab setup runs only when the binding and both tab views exist; otherwise fragmentManager
        // stays unset and switchFragment returns early.
        if (binding != null && binding.workTab != null && binding.flWork != null) {
            tabEntities.add(new TabEntity(getResources().getString(R.string.in_city)));
            tabEntities.add(new TabEntity(getResources().getString(R.string.cross_city)));
            tabEntities.add(new TabEntity(getResources().getString(R.string.common_line)));
            binding.workTab.setTabData(tabEntities);

            // Each fragment is looked up by its simple class name tag first, so after the activity
            // is recreated the restored instances are reused instead of being added twice.
            // Example: on recreation all three are found, nothing is added and no commit happens;
            // on first start all three are added in one transaction.
            boolean needCommitNow = false;
            viewModel.fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = viewModel.fragmentManager.beginTransaction();
            if (viewModel.fragmentManager.findFragmentByTag(InCityFragment.class.getSimpleName()) == null) {
                viewModel.inCityFragment = new InCityFragment();
                transaction.add(R.id.fl_work, viewModel.inCityFragment, InCityFragment.class.getSimpleName());
                needCommitNow = true;
            } else {
                viewModel.inCityFragment = (InCityFragment) viewModel.fragmentManager.findFragmentByTag(InCityFragment.class.getSimpleName());
            }

            if (viewModel.fragmentManager.findFragmentByTag(CrossCityFragment.class.getSimpleName()) == null) {
                viewModel.crossCityFragment = new CrossCityFragment();
                transaction.add(R.id.fl_work, viewModel.crossCityFragment, CrossCityFragment.class.getSimpleName());
                needCommitNow = true;
            } else {
                viewModel.crossCityFragment = (CrossCityFragment) viewModel.fragmentManager.findFragmentByTag(CrossCityFragment.class.getSimpleName());
            }

            if (viewModel.fragmentManager.findFragmentByTag(CommonLineFragment.class.getSimpleName()) == null) {
                viewModel.commonLineFragment = new CommonLineFragment();
                transaction.add(R.id.fl_work, viewModel.commonLineFragment, CommonLineFragment.class.getSimpleName());
                needCommitNow = true;
            } else {
                viewModel.commonLineFragment = (CommonLineFragment) viewModel.fragmentManager.findFragmentByTag(CommonLineFragment.class.getSimpleName());
            }

            if (needCommitNow) {
                // Committed synchronously so the fragments are attached before switchFragment(0)
                // hides and shows them.
                transaction.commitNowAllowingStateLoss();
            }

            binding.workTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    switchFragment(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            // Starts on the in-city tab, which also sets current_fragment to 0 and refreshes the
            // fragment data.
            switchFragment(0);
        }

        // Vertical list whose nested scrolling is turned off, so it does not run its own nested
        // scroll against the page's scroll views.
        binding.rvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvList.setNestedScrollingEnabled(false);
        binding.rvList.setAdapter(viewModel.initAdapter());

        //初始化人脸识别服务
        FaceServiceManager.getInstance().init(this, "YOUR_FACE_LICENSE_ID", "idl-license.face-android", "idl-key.face-android", new FaceInitCallback() {
            // The face-service init result is only logged; a failure does not change the screen.
            @Override
            public void onCallback(int resultCode, String resultMsg) {
                android.util.Log.d("init callback", "resultCode:" + resultCode + ",resultMsg:" + resultMsg);
            }
        });
        //每半分钟刷新接单页数据
        autoRefreshHandler = new Handler(Looper.getMainLooper());
        // Picks the fragment for current_fragment (0 in-city, 1 cross-city, any other value common
        // line) and reads afterLoadMore from its list view model's load helper. A null fragment, a
        // non-list view model or a null helper all leave afterLoadMore false, so refreshing
        // continues.
        autoRefreshRunnable = new Runnable() {
            @Override
            public void run() {
                // 根据当前Tab选择具体的Fragment
                BaseFragment fragment = null;
                if (viewModel.current_fragment == 0) {
                    fragment = viewModel.inCityFragment;
                } else if (viewModel.current_fragment == 1) {
                    fragment = viewModel.crossCityFragment;
                } else {
                    fragment = viewModel.commonLineFragment;
                }
                boolean afterLoadMore = false;
                if (fragment != null) {
                    if (fragment instanceof BaseFragment) {
                        BaseViewModel baseViewModel = fragment.getViewModel();
                        if (baseViewModel instanceof ListBaseViewModel) {
                            ListBaseViewModel listVM = (ListBaseViewModel) baseViewModel;
                            BaseRefreshAndLoadMorePresenter presenter = listVM.getLoadHelper();
                            if (presenter != null) {
                                afterLoadMore = presenter.afterLoadMore;
                            }
                        }
                    }
                }
                // Once the list has loaded more pages, pending ticks are removed and this branch
                // does not repost, so the loaded pages are not reset by a timed refresh.
                if (afterLoadMore) {
                    // 停止自动刷新
                    stopAutoRefresh();
                } else {
                    refreshAllData();
                    // Reposts itself 30_000 ms later, giving one full refresh every 30 seconds.
                    autoRefreshHandler.postDelayed(this, 30_000);
                }
            }
        };
        // The first tick runs as soon as the main looper reaches it, without the 30-second wait.
        autoRefreshHandler.post(autoRefreshRunnable);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.bannerListData.observe(this, new Observer<List<BannerBean>>() {
            @Override
            public void onChanged(List<BannerBean> bannerBeans) {
                // The first list builds the adapter; later lists keep it and only swap the data
                // and the auto-loop setting, e.g. an empty update stops looping.
                if (binding.mainBanner.getAdapter() == null) {
                    initBanner(bannerBeans);
                } else {
                    binding.mainBanner.isAutoLoop(bannerBeans.size() > 0).getAdapter().setDatas(bannerBeans);
                }
            }
        });




        // The ad banner container starts hidden.
        binding.tencentBannerContainer.setVisibility(View.GONE);
        viewModel.option.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any change of option, whatever its value, makes the view model update its option
                // status.
                viewModel.updateOptionStatus();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 opens the trip only on RESULT_OK with a non-empty schedule id. REQUEST_FLOAT_CODE
        // re-checks the ROM permission whatever the result.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            String schedule_id = data.getStringExtra("intent_schedule_id");
            if (!TextUtils.isEmpty(schedule_id)) {
                Intent intent = new Intent(MainActivity.this, OrderTripActivity.class);
                intent.putExtra("intent_schedule_id", schedule_id);
                startActivity(intent);
            }
        } else if (requestCode == FloatWinUtils.REQUEST_FLOAT_CODE) {
            viewModel.checkRomPermission();
        }
    }


    /**
     * Created in the instance initializer, so it binds to the looper of the thread that constructs
     * the activity, which for an activity is the main thread.
     */
    public Handler mHandler;
    /**
     * Starting at 0 makes the first back press always show the exit hint, since the current time
     * minus 0 exceeds 2000 ms.
     */
    private long lastBackPressTime = 0;

    {
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Pending audit messages are removed first so at most one poll stays queued. The
                // audit is fetched only while the app is in the foreground, and the next poll is
                // queued 30 seconds later only while a stored user with extra data has auth status
                // other than 3.
                mHandler.removeMessages(MSG_CHECK_AUDIT);
                if (msg.what == MSG_CHECK_AUDIT) {
                    if (ServiceUtil.isRunningForeground(MainActivity.this)) {
                        viewModel.getDriverAudit();
                    }
                    if (UserDb.getUser() != null && UserDb.getUser().getExtra() != null && UserDb.getUser().getExtra().getAuth_status() != 3) {
                        mHandler.sendEmptyMessageDelayed(MSG_CHECK_AUDIT, AUDIT_DELAY_MS);
                    }
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        // Clearing the audit messages and nulling mHandler makes the later mHandler null checks
        // skip; Publisher is unregistered and the 30-second auto-refresh is stopped.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CHECK_AUDIT);
            mHandler = null;
        }
        Publisher.removeOb(this);
        stopAutoRefresh();
        if (bannerView != null) {
            bannerView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit the app. Example: presses at t and t+1500 ms exit;
        // at t and t+2500 ms the second press only shows the hint again. Both branches return
        // true, so back never falls through to the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                ToastUtils.showShort(getString(R.string.agin_exit));
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                AppManager.getAppManager().AppExit();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.blue_main;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Acts only when the intent comes from the float window. Priority: the start-address flag
        // asks for location permission, then a schedule id opens OrderTripActivity, then a driver
        // oid opens OrderNetTripActivity; with none of them the home schedule is reloaded.
        boolean isFromFloatWin = intent.getBooleanExtra("F_float_window", false);
        boolean jumpToStartAddress = intent.getBooleanExtra("key_jump_to_start_address", false);
        LogUtils.d("isFromFloatWin = 打开页面 " + isFromFloatWin);
        if (isFromFloatWin) {
            String oid = intent.getStringExtra("intent_schedule_id");
            String driver_oid = intent.getStringExtra("intent_driver_oid");
            if (jumpToStartAddress) {//点击了悬浮窗上的 填写起始地址按钮
                viewModel.requestLocationPermission(1);
                return;
            } else if (!TextUtils.isEmpty(oid)) { //跳转到订单详情
                startActivity(new Intent(MainActivity.this, OrderTripActivity.class).putExtra("intent_schedule_id", oid));
                return;
            } else if (!TextUtils.isEmpty(driver_oid)) { //跳转到网约车订单
                Intent intentNet = new Intent(MainActivity.this, OrderNetTripActivity.class);
                intentNet.putExtra("intent_driver_oid", driver_oid);
                startActivity(intentNet);
                return;
            }
            viewModel.getHomeSchedule();
        }
    }

    @Override
    public void onNotify(int type, Object msg) {
        // The six listed types all reload the schedule and the tab fragments. ONLINE_NEW_ORDER_SN
        // expects a GMsgDataBean payload and opens the net-car trip screen for its driver oid;
        // other types are ignored.
        switch (type) {
            case 100004:
            case GMsg.ONLINE_ORDER_STATUS_CHANGE:
            case 100007:
            case 101001:
            case GMsg.ONLINE_ORDER_RUSH:
            case GMsg.ONLINE_SN_ORDER_STATUS_CHANGE: {
                viewModel.getHomeSchedule();
                viewModel.refreshFragmentData();
                break;
            }
            case GMsg.ONLINE_NEW_ORDER_SN: {
                GMsgDataBean gdata = (GMsgDataBean) msg;
                Order order = new Order();
                Intent intent = new Intent(MainActivity.this, OrderNetTripActivity.class);
                intent.putExtra("intent_driver_oid", gdata.getDriver_oid());
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Location permission is checked again each time the activity returns from the stopped
        // state.
        PermissionsUtils.checkLocationPermissionAlways(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.loginMode = 0;
        if (mHandler != null) {
            // Any queued poll is removed and one runs immediately when the stored auth status is
            // not 3, so each resume restarts a single polling chain.
            mHandler.removeMessages(MSG_CHECK_AUDIT);
            if (UserDb.getUser() != null && UserDb.getUser().getExtra() != null && UserDb.getUser().getExtra().getAuth_status() != 3) {
                mHandler.sendEmptyMessage(MSG_CHECK_AUDIT);
            }
        }
        // Permission and option checks plus a full data refresh run on every resume, in addition
        // to the auto-refresh ticks.
        viewModel.checkRomPermission();
        viewModel.loadOptions();
        refreshAllData();

    }



    @Override
    protected void onStop() {
        super.onStop();
        // Polling stops whenever the activity stops; onResume starts it again, so audit polls run
        // only while the screen is visible.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CHECK_AUDIT);
        }
    }

    public void startNav(Order order, String schedule_id) {
        Order.OrderLocationBean order_location = order.getOrder_location();

        LatLng endLatlng = null;
        // Order status below 4 is the pickup leg, so navigation targets the start location; 4 and
        // above targets the destination. Example: status 3 navigates to the start, status 4 to the
        // end.
        if (order.getOrder_status() < 4) {
            //接驾阶段 获取起点经纬度
            endLatlng = new LatLng(order_location.getStart_location().getLatD(), order_location.getStart_location().getLngD());
        } else {
            endLatlng = new LatLng(order_location.getEnd_location().getLatD(), order_location.getEnd_location().getLngD());
        }
        GaoDeNaviUtil.startGDNavi(this, order, schedule_id, endLatlng);
    }
    public void stopAutoRefresh() {
        // Does nothing before initView has built the handler and runnable; otherwise it removes
        // any pending tick.
        if (autoRefreshHandler != null && autoRefreshRunnable != null) {
            autoRefreshHandler.removeCallbacks(autoRefreshRunnable);
        }
    }
    public void switchFragment(int position) {
        // Returns before tab setup has set the fragment manager.
        if (viewModel.fragmentManager == null) {
            return;
        }
        FragmentTransaction transaction = viewModel.fragmentManager.beginTransaction();
        // The position is stored even when it matches no tab; such a value then commits no
        // transaction here, but fragment data is still refreshed and the auto-refresh runnable
        // treats it as the common-line tab.
        viewModel.current_fragment = position;
        if (position == 0) {
            hideOtherFragments(transaction, viewModel.inCityFragment);
            if (viewModel.inCityFragment != null) {
                transaction.show(viewModel.inCityFragment);
            }
            // Committed synchronously so the visibility change is applied before
            // refreshFragmentData runs below.
            transaction.commitNowAllowingStateLoss();
        } else if (position == 1) {
            hideOtherFragments(transaction, viewModel.crossCityFragment);
            if (viewModel.crossCityFragment != null) {
                transaction.show(viewModel.crossCityFragment);
            }
            transaction.commitNowAllowingStateLoss();
        } else if (position == 2) {
            hideOtherFragments(transaction, viewModel.commonLineFragment);
            if (viewModel.commonLineFragment != null) {
                transaction.show(viewModel.commonLineFragment);
            }
            transaction.commitNowAllowingStateLoss();
        }
        viewModel.refreshFragmentData();
    }
}
