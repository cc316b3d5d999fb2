/*
 * Shows the signed-in driver's friend list for one order and offers several ways to share that
 * order. The order comes from the "order_id" extra. Friends can be ticked and sent the order,
 * deleted by swiping, or the order link can be shared to WeChat or QQ through the Umeng share SDK.
 * Loading runs in three modes. initView starts the first load, and pull-to-refresh and load-more
 * set loadMode before calling getFriendListData. setCheckStatus keeps the select-all box and share
 * button in step with the adapter's check flags. A link share chains three async steps: shareWxUrl
 * fetches the URL, driverInfo fetches the order and builds the texts, and shareOnWetCat sends the
 * card.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.DriverFriend;
import com.dranevo.api.sdk.model.driver.port.DriverOrderInfo;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.driver.returns.DriverDeleteFriendBack;
import com.dranevo.api.sdk.model.driver.returns.GetFriendListBack;
import com.dranevo.api.sdk.model.share.DriverWxShareBean;
import com.dranevo.api.sdk.model.share.ShareFriendBean;
import com.dranevo.api.sdk.model.share.ShareWxBean;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.DriverFriendListAdapter;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.dranevo.taxi.net.task.DriverDeleteFriendTask;
import com.dranevo.taxi.net.task.DriverOrderInfoTask;
import com.dranevo.taxi.net.task.GetFriendListTask;
import com.dranevo.taxi.util.Util;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullableListView;
import com.example.mylistview.swipemenu.MyListView;
import com.example.mylistview.swipemenu.SwipeMenu;
import com.example.mylistview.swipemenu.SwipeMenuCreator;
import com.example.mylistview.swipemenu.SwipeMenuItem;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 车主分享给好友
 */
public class DriverFriendListActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshLayout.OnRefreshListener, PullableListView.OnLoadListener {

    private static final String TAG = DriverFriendListActivity.class.getSimpleName();

    /**
     * Swipe-menu list that also drives load-more. Each row gets a delete item from initswipe.
     */
    @BindView(R.id.MyListView)

    MyListView mMyListView;


    /**
     * The bottom and top bars are hidden together with the list only when the first load returns
     * no rows, and shown again by any non-empty first load or refresh.
     */
    @BindView(R.id.bottom_linear)
    LinearLayout bottomLinear;

    @BindView(R.id.top_linear)
    LinearLayout topLinear;

    /**
     * Empty-state view, made visible only when the first load (mode 0) returns no rows.
     */
    @BindView(R.id.nodata)
    LinearLayout nodata;

    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;

    @BindView(R.id.btn_ok_share)
    TextView btnOkShare;

    @BindView(R.id.checkBox_all)
    CheckBox checkBoxAll;

    @BindView(R.id.btn_wx_share)
    LinearLayout btnWxShare;


    /**
     * 数据模式：0 首次加载，-1 下拉刷新，1 加载更多
     */
    private int loadMode = 0;


    /**
     * 数据适配器
     */
    private DriverFriendListAdapter adapter;


    /**
     * Logged-in driver, assigned in initView. Its uid is sent with every request here, so it is
     * null and unusable before initView runs.
     */
    private Login user;

    /**
     * Used only to ask whether WeChat is installed, which enables or disables the WeChat share
     * button.
     */
    private IWXAPI wxApi;

    /**
     * Passed to GetFriendListTask. It is true only until the first response, success or failure,
     * so later refreshes and load-mores pass false.
     */
    private boolean showLoading = true;

    /**
     * Order to share, read from the launching intent. It is null if the extra is absent, and it is
     * sent unchanged to both the friend share and the link share.
     */
    private String orderId;

    /**
     * Hands the tapped row index to the adapter's check state, then resyncs the select-all box and
     * share button from the new flags.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setCheck(position);
        setCheckStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and orderId are set before super.onCreate, so both are in place for any setup the
        // base class runs from there.
        setContentView(R.layout.activity_driver_friend_list);
        orderId = getIntent().getStringExtra("order_id");
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取车主好友列表数据
     */
    public void getFriendListData(int start) {
        // start is the row offset to fetch from: 0 for first load and refresh, the current row
        // count for load-more. loadMode is captured when the request is made and used when the
        // answer arrives.
        final int mode = loadMode;
        // The request carries the driver uid, the row offset, the mode and the loader flag. The
        // callback below branches on the captured mode, not on the field, because a later refresh
        // may already have changed loadMode.
        GetFriendListTask task = new GetFriendListTask(this, user.uid, start, mode, showLoading, new BaseBBXTask.Back() {
            @Override
            public void fail(int code, String msg, Object object) {
                // Cleared on failure too, so a retry after a failed first load passes false for
                // the loader flag.
                showLoading = false;
                // Refresh stops its spinner with the failure code 1 and shows the server message,
                // and load-more shows a generic failure text. A failed first load (mode 0) shows
                // nothing.
                if (mode == -1) {
                    pullToRefreshLayout.refreshFinish(1);
                    ToastUtil.showToast(mContext, msg);
                } else if (mode == 1) {
                    ToastUtil.showToast(mContext, getString(R.string.get_list_fail));
                }
            }
            @Override
            public void success(Object result) {
                showLoading = false;
                if (result == null || !(result instanceof GetFriendListBack)) {
                    return;
                }
                GetFriendListBack data = (GetFriendListBack) result;
                List<DriverFriend> list = data.result;
                // An empty page swaps to the no-data view only on the first load. An empty refresh
                // or load-more keeps the rows already shown and just ends the pull state.
                if (list == null || list.size() == 0) {
                    if (mode == 0) {
                        nodata.setVisibility(View.VISIBLE);
                        bottomLinear.setVisibility(View.GONE);
                        topLinear.setVisibility(View.GONE);
                    }
                    pullToRefreshLayout.refreshFinish(0);
                    return;
                }
                // First load and refresh replace the adapter's rows, while load-more appends to
                // them.
                if (mode == 0 || mode == -1) {
                    nodata.setVisibility(View.GONE);
                    bottomLinear.setVisibility(View.VISIBLE);
                    topLinear.setVisibility(View.VISIBLE);
                    adapter.setData(data.result);
                    // Preselects friends whose friend_driver_status is 1, but only among the first
                    // five rows. For example, with 8 such friends rows 0 to 4 are ticked and rows
                    // 5 to 7 are not, while with 3 such friends all 3 are ticked. The flags are
                    // set on the objects just handed to setData.
                    if (data.result.size()>5){
                        for (int i = 0; i < 5; i++) {
                            if (data.result.get(i).friend_driver_status == 1){
                                data.result.get(i).isCheck =true;
                            }
                        }
                    }else {
                        for (DriverFriend driverFriend:data.result){
                            if (driverFriend.friend_driver_status == 1){
                                driverFriend.isCheck =true;
                            }
                        }
                    }

                    // Runs after the preselection so the select-all box and share button reflect
                    // the rows ticked above.
                    setCheckStatus();


                } else {
                    adapter.addData(data.result);
                }

                // data.count is compared with the rows held. For example, with count 23, after 20
                // rows load-more stays on, and after 23 it turns off and hides the state text.
                if (adapter.getCount() >= data.count) {
                    mMyListView.setHasMoreData(false);
                    mMyListView.hideStateTextView(true);
                } else {
                    mMyListView.setHasMoreData(true);
                }
                pullToRefreshLayout.refreshFinish(0);
            }
        });
        task.start();
    }

    @Override
    protected void initData() {
        // Listens for connectivity changes and shows the no-network toast whenever the device
        // reports being offline.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, DriverFriendListActivity.this.getResources().getString(R.string.no_network));
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);
    }


    @Override
    protected void initView() {


        // Title bar setup: title and back arrow shown, logo and the other two header texts hidden.
        tx_title.setText(getText(R.string.share_order));
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
        tx_title.setVisibility(View.VISIBLE);
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        mTop_lin.setVisibility(View.VISIBLE);

        top_logo.setVisibility(View.GONE);
        tx_mine.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);
        mRelativeLayout.setBackgroundResource(com.pelrovik.taxi.R.color.white);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // The QQ button has no such check. Only the WeChat button depends on the app being
        // installed.
        if (wxApi.isWXAppInstalled()) {
            btnWxShare.setEnabled(true);
        } else {
            btnWxShare.setEnabled(false);
        }

        // Must be set before the first getFriendListData call below, which reads user.uid.
        user = BaseSDK.getUser(this);
        adapter = new DriverFriendListAdapter(this);
        mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
        mMyListView.hideStateTextView(true);

        // Load-more stays off until the first response compares the row total with data.count.
        mMyListView.setHasMoreData(false);
        initswipe();
        mMyListView.setAdapter(adapter);
        mMyListView.setOnItemClickListener(this);
        mMyListView.setOnLoadListener(this);
        pullToRefreshLayout.setOnRefreshListener(this);


        // Ticking the box checks every row and enables sharing, and unticking it clears every row
        // and greys the button. With zero rows, both branches leave the rows and button untouched
        // and only the box changes.
        checkBoxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (adapter.getCount() > 0) {
                        adapter.setAllCheck(true);
                        setBtnOkShareTrueEnabled();
                    }
                } else {
                    if (adapter.getCount() > 0) {
                        adapter.setAllCheck(false);
                        btnOkShare.setEnabled(false);
                        btnOkShare.setTextColor(getResources().getColor(R.color.notecolor1));
                        btnOkShare.setBackgroundResource(R.drawable.btn_shape_gray);


                    }

                }
            }
        });

        // First load at offset 0, with loadMode still at its initial 0.
        getFriendListData(0);
    }

    /**
     * Gives every row one red delete item, 65dp wide, titled with the delete string. It is menu
     * index 0.
     */
    public void initswipe() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        DriverFriendListActivity.this);
                deleteItem.setBackgroundColor(getResources().getColor(R.color.red));

                deleteItem.setWidth(DensityUtil.dip2px(mContext, 65));

                deleteItem.setTitle(getString(R.string.delete));
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };

        mMyListView.setMenuCreator(creator);
        mMyListView.setOnMenuItemClickListener(new MyListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu, int index) {

                // Index 0 is the only item the creator adds, so every other index is ignored.
                switch (index) {
                    case 0:
                        // The row's friend is captured so the async success callback removes that
                        // row wherever it now sits. The friend id is read now, when the menu is tapped.
                        final DriverFriend friend = adapter.getListData().get(position);
                        DriverDeleteFriendTask driverDeleteFriendTask = new DriverDeleteFriendTask(DriverFriendListActivity.this, user.uid, adapter.getItem(position).getFriend_driver_id(), new BaseBBXTask.Back() {
                            @Override
                            public void success(Object data) {
                                if (data == null || !(data instanceof DriverDeleteFriendBack)) {
                                    return;
                                }
                                DriverDeleteFriendBack backData = (DriverDeleteFriendBack) data;
                                ToastUtil.showToast(DriverFriendListActivity.this, backData.message);
                                // If the captured friend is no longer found, for example after a
                                // refresh replaced the rows, indexOf gives -1 and nothing is
                                // removed.
                                int current = adapter.getListData().indexOf(friend);
                                if (current >= 0) {
                                    adapter.reMoveItem(current);
                                }
                            }

                            @Override
                            public void fail(int status, String message, Object data) {
                                // A failed delete only shows the server message, and the row stays
                                // in the list.
                                ToastUtil.showToast(DriverFriendListActivity.this, message);
                            }
                        });
                        driverDeleteFriendTask.start();
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Refresh restarts from offset 0 in mode -1, so its result replaces the rows rather than
        // appending.
        loadMode = -1;
        getFriendListData(0);
    }

    @Override
    public void onLoad(PullableListView pullableListView) {
        // The offset is the number of rows already held. For example, with 20 rows shown the next
        // request starts at 20 in mode 1.
        loadMode = 1;
        getFriendListData(adapter.getCount());
    }


    @OnClick({R.id.top_left_layout, R.id.btn_dx_share, R.id.btn_wx_share, R.id.btn_qq_share, R.id.btn_ok_share})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.top_left_layout:
                onBackPressed();
                break;

            case R.id.btn_dx_share://短信分享
                startActivity(ShareOnSMSActivity.class);
                break;
            case R.id.btn_wx_share://微信好友分享
                // The last argument is the type sent to the server: 0 for WeChat and 1 for QQ. The
                // same link flow serves both platforms.
                shareWxUrl(user.uid, user.access_token, orderId, SHARE_MEDIA.WEIXIN, 0);
                break;
            case R.id.btn_qq_share://QQ好友分享
                shareWxUrl(user.uid, user.access_token, orderId, SHARE_MEDIA.QQ, 1);
                break;

            case R.id.btn_ok_share://分享给车主好友
                // Sends the order to the ids of every ticked row in the adapter. This includes
                // rows preselected on load, not just rows the user tapped.
                ShareFriendBean paras = new ShareFriendBean(this);
                paras.setDriver_id(user.uid);
                paras.setOrder_id(orderId);
                List<String> usersId = new ArrayList<String>();
                List<DriverFriend> driverFriends = adapter.getListData();
                for (DriverFriend users : driverFriends) {
                    if (users.isCheck) {
                        usersId.add(users.friend_driver_id);
                    }
                }
                paras.setTo_driver_ids(usersId);
                addDisposable(RetrofitClient.getInstance().getApiService().shareFriends(paras)
                        .compose(RxSchedulersHelper.io_main())
                        .subscribeWith(new BaseObserver<BaseResponse>(this, true) {

                            @Override
                            public void onNext(BaseResponse response) {
                                // Status 0 clears the selection. If the select-all box is ticked,
                                // unticking it fires its listener, which clears the rows and greys
                                // the button. Otherwise the same clearing is done here by hand.
                                if (response.getStatus() == 0) {
                                    if (checkBoxAll.isChecked()) {
                                        checkBoxAll.setChecked(false);
                                    } else {
                                        if (adapter.getCount() > 0) {
                                            adapter.setAllCheck(false);
                                            btnOkShare.setEnabled(false);
                                            btnOkShare.setTextColor(getResources().getColor(R.color.notecolor1));
                                            btnOkShare.setBackgroundResource(R.drawable.btn_shape_gray);

                                        }
                                    }
                                    ToastUtil.showToast(DriverFriendListActivity.this, DriverFriendListActivity.this.getString(R.string.share_success));
                                } else {
                                    // Any non-zero status leaves the selection as it is and shows
                                    // the server's message.
                                    ToastUtil.showToast(DriverFriendListActivity.this, response.getMessage());
                                }
                            }

                            @Override
                            protected void onError(int errorCode, String errorMsg) {

                            }
                        }));
                break;
        }
    }

    @Override
    protected void onPause() {
        // Ends the Umeng page-tracking span that onResume starts, under the same page name.
        MobclickAgent.onPageEnd("DriverFriendListActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("DriverFriendListActivity");
        // Closes any loading dialog still open when the screen returns, such as one shown by the
        // share callback's onStart.
        disLoadingDialog();
        super.onResume();
    }

    /**
     * First step of the link share. It asks the server for a share URL for this order, and only
     * status 0 moves on to driverInfo with that URL. Other statuses and errors end the chain
     * without a message.
     */
    public void shareWxUrl(String uid, String access_token, String order_id, SHARE_MEDIA platform, int type) {
        ShareWxBean bean = new ShareWxBean(this);
        bean.setDriver_id(uid);
        bean.setOrder_id(order_id);
        bean.setType(type);


        addDisposable(RetrofitClient.getInstance().getApiService().shareWxUrl(bean)
                .compose(RxSchedulersHelper.io_main())

                .subscribeWith(new BaseObserver<DriverWxShareBean>(this, true) {


                    @Override
                    public void onNext(DriverWxShareBean response) {

                        if (response.getStatus() == 0) {
                            driverInfo(order_id, response.getResult(), platform);
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {

                    }
                }));

    }

    /**
     * Second step of the link share. It loads the order, builds the card title and description
     * from it, and passes them on to shareOnWetCat.
     */
    public void driverInfo(String order_id, String url, SHARE_MEDIA platform) {
        DriverOrderInfoTask task = new DriverOrderInfoTask(mContext, order_id, new BaseBBXTask.Back() {
            @Override
            public void success(Object result) {
                if (result == null || !(result instanceof DriverOrderInfo)) {
                    return;
                }
                DriverOrderInfo orderInfo = (DriverOrderInfo) result;
                if (orderInfo != null) {
                    Order order = orderInfo.info;
                    if (order != null && order != null) {
                        String timeStr = order.getTimes();
                        int orderType = order.getOrder_type();
                        // The city shown for each end is the first two characters of that
                        // location's address.
                        String startCity = order.getLocations().getStart().getAddress().substring(0, 2);
                        int count = order.getLocations().getCount();
                        String startCityIcon = "";
                        String endCity = order.getLocations().getEnd().getAddress().substring(0, 2);
                        String orderStatus = "";
                        String timeETA = "";
                        String weekOfDate = "";
                        String seatCount = "";
                        String memo = "";
                        // Order types 1 and 5 use the whole-car text, with seat_num converted by
                        // Util.numbertoChineseString. Other types show the passenger count, and
                        // only when it is above 0.
                        if (orderType == 1 || orderType == 5) {
                            seatCount = getString(R.string.package_one_car_seat, Util.numbertoChineseString(order.seat_num));
                        } else {
                            if (count > 0) {
                                seatCount = getString(R.string.spell_number, count);
                            }
                        }
                        if (!TextUtils.isEmpty(timeStr)) {
                            long stringToDateSF = TimeUtil.getStringToDateSF(timeStr);
                            weekOfDate = " " + TimeUtil.getWeekOfDate("yyyy-MM-dd HH:mm:ss", timeStr);
                            String beforeTime = TimeUtil.getBeforeTime("yyyy-MM-dd HH:mm:ss", TimeUtil.getTime(), timeStr);
                            boolean sameDayOfMillis = TimeUtil.isSameDayOfMillis(stringToDateSF, System.currentTimeMillis());
                            // The departure label depends on the value from getBeforeTime. A value
                            // of 120 or below, e.g. 90, gets the emergency label. Above 120, a
                            // departure on another day gets the appointment label and a same-day
                            // one gets none. An empty value also gets no label.
                            if (!TextUtils.isEmpty(beforeTime)) {
                                int minutesToStart = Integer.valueOf(beforeTime).intValue();
                                if (minutesToStart <= 120) {
                                    orderStatus = getString(R.string.emergency);
                                } else {
                                    if (!sameDayOfMillis) {
                                        orderStatus = getString(R.string.make_an_appointment);
                                    }
                                }
                            }
                            // timeStr is replaced by its month-and-day form and timeETA holds hour
                            // and minute. If timeStr was empty, the date, weekday and time parts
                            // of the description all stay empty.
                            long stringToDate1 = TimeUtils.getStringToDate1(timeStr);
                            timeStr = TimeUtils.getDateToString(stringToDate1, "M月dd日");
                            timeETA = TimeUtils.getDateToString(stringToDate1, "HH:mm");
                        }
                        // With no label, start "XY", end "ZW" and seat text S, the title is "XY→ZW
                        // " followed by S, with two spaces before S.
                        String title = orderStatus + startCity + "→" + endCity + "  " + seatCount;
                        String orderMessage = order.getOrder_message();
                        if (!TextUtils.isEmpty(orderMessage)) {
                            // The order message is added in parentheses only when present,
                            // otherwise memo stays empty.
                            memo = "(" + orderMessage + ")";
                        }
                        String description = timeStr + weekOfDate + " " + timeETA + getString(R.string.start_off) + memo;
                        shareOnWetCat(url, title, description, orderType, platform);
                    }
                }
            }

            @Override
            public void fail(int status, String message, Object data) {

            }
        });
        task.start();
    }

    /**
     * 分享订单链接到指定平台
     *
     * @param shareUrl    分享链接
     */
    public void shareOnWetCat(String shareUrl, String title, String description, int orderType, SHARE_MEDIA platform) {
        // Builds a web card from the URL and texts. The thumbnail depends on order type: 0, 2 and
        // 3 each have their own drawable, and type 1 and any other value keep the default ubc.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(title);
        web.setDescription(description);
        int id = R.drawable.ubc;
        switch (orderType) {
            case 0:
                id = R.drawable.upc;
                break;
            case 1:
                break;
            case 2:
                id = R.drawable.icon_h;
                break;
            case 3:
                id = R.drawable.icon_s;
                break;
            default:
                break;
        }
        UMImage image = new UMImage(DriverFriendListActivity.this, id);
        web.setThumb(image);
        // The loading dialog opens when the share starts. The result, error and cancel callbacks
        // each close it and show their own toast.
        new ShareAction(DriverFriendListActivity.this)
                .withText(getString(R.string.bbx_share))
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(new UMShareListener() {
                    /**
                     * @descrption 分享开始的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                        showLoadingDialog();
                    }

                    /**
                     * @descrption 分享成功的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        disLoadingDialog();
                        ToastUtil.showToast(mContext, getString(R.string.share_success));
                    }

                    /**
                     * @descrption 分享失败的回调
                     * @param platform 平台类型
                     * @param t        错误原因
                     */
                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        disLoadingDialog();
                        ToastUtil.showToast(mContext, getString(R.string.share_fail));
                    }

                    /**
                     * @descrption 分享取消的回调
                     * @param platform 平台类型
                     */
                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        disLoadingDialog();
                        ToastUtil.showToast(mContext, getString(R.string.share_cancel));
                    }
                }).share();
    }

    /**
     * Enabled look for the share button. The grey disabled look, using notecolor1 and
     * btn_shape_gray, is set inline in three other places that must stay consistent with it.
     */
    public void setBtnOkShareTrueEnabled() {
        btnOkShare.setEnabled(true);
        btnOkShare.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
        btnOkShare.setBackgroundResource(R.drawable.login_getcode_shape_pre);
    }

    /**
     * Syncs the select-all box and share button with the adapter. checkBoxAll.setChecked fires the
     * listener set in initView only when the state actually changes. Ticking it therefore also
     * checks every row and enables the button. Unticking an already unticked box fires nothing, so
     * the button is greyed here directly.
     */
    public void setCheckStatus() {

        // When sharing is possible and every row is checked, the box is ticked. When only some
        // rows are checked, only the button is enabled and the box is left as it was.
        if (adapter.getIsCanShare()) {
            if (adapter.getIsCheckAll()) {
                checkBoxAll.setChecked(true);
            } else {
                setBtnOkShareTrueEnabled();
            }
        } else {
            checkBoxAll.setChecked(false);
            btnOkShare.setEnabled(false);
            btnOkShare.setTextColor(getResources().getColor(R.color.notecolor1));
            btnOkShare.setBackgroundResource(R.drawable.btn_shape_gray);
        }
    }
}
