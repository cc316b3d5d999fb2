/*
 * Shows the drop-off side of a bus trip: passengers getting off at each stop, followed by locally
 * stored orders for the same dispatch, in one RecyclerView. The driver can call, collect payment,
 * navigate and swipe to finish the trip from these rows. setData rebuilds the shared dataList from
 * a JSON trip record in shared preferences and the order database, and the adapter callbacks index
 * back into that list by position. The host owns the interaction listener, must forward raw
 * touches to dispatchTouchEvent for row swiping, and receives an RxBus event 7 from onStart and
 * onActivityResult.
 */
package com.dranevo.taxi.fastbus.journey.stationdetail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.Address;
import com.dranevo.api.sdk.model.driver.order.Location;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.sdk.model.passanger.Return.PriceDetail;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.OrderDeailsActivity;
import com.dranevo.taxi.activity.WebActivity;
import com.dranevo.taxi.activity.map.OrderHomePageActivity;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.base.BaseFragment;
import com.dranevo.taxi.fastbus.entity.response.FlightInfoBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.entity.response.StationInfosBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.model.request.PayRequest;
import com.dranevo.taxi.model.response.PayResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.BaiduNaviUtil;
import com.dranevo.taxi.util.CommonUtil;
import com.dranevo.taxi.util.GaoDeNaviUtil;
import com.dranevo.taxi.util.SecurityNumberUtil;
import com.dranevo.taxi.util.TelUtil;
import com.dranevo.taxi.util.WXMiniUtils;
import com.dranevo.taxi.view.widget.LeftSileRelativeLayout;
import com.dranevo.taxi.view.widget.OrderListLeftSileRelativeLayout;
import com.example.Util.ClickFilter;
import com.google.gson.Gson;
import com.lh.base.app.LhBaseAplication;
import com.pelrovik.taxi.utils.AppForegroundChecker;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OffCarStationFragment extends BaseFragment {

    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(com.pelrovik.taxi.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_finish_way)
    LeftSileRelativeLayout tvFinishWay;
    @BindView(R.id.tv_payoff_tip)
    TextView tvPayoffTip;

    private OffCarStationAdapter adapter;
    /**
     * Host callbacks; each use is null-checked because onDestroyView clears it and the host may
     * never set it.
     */
    private OnOffCarFragmentInteractionListener interactionListener;
    /**
     * When true, onStart hides the finish-trip slider.
     */
    private boolean isMaas;

    private SecurityNumberUtil securityNumberUtil;

    private int driverLineInfoStatus;

    /**
     * X of the last move already applied to slidingLayout, so each move passes only the change
     * since then.
     */
    private float lastTouchX;
    /**
     * X where the finger went down; moves are applied only while the finger stays to the right of
     * it.
     */
    private float touchDownX;
    /**
     * Set by the adapter through onTouchView and cleared on ACTION_UP or any unhandled action.
     */
    private OrderListLeftSileRelativeLayout slidingLayout;   // 正在滑动的那一行
    private IWXAPI wxApi;

    /**
     * Matched in onActivityResult to recognise a return from OrderHomePageActivity.
     */
    private int requestCode = 1;//请求跳转到地图页面的code
    private BaiduNaviUtil baiduNaviUtil;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_offcar_station, container, false);
    }

    @Override
    protected void initView() {

        // The decoration gets the same dataList instance; setData clears and refills that list and
        // never reassigns it, so the decoration always sees current rows.
        adapter = new OffCarStationAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new OffCarStationDecoration(getActivity(), dataList));
        recyclerView.setAdapter(adapter);

        adapter.setOffCarStationListener(new OffCarStationAdapter.OffCarStationListener() {
            @Override
            public void onItemClick(int position) {
                // Rows are either PassengerBean or Order; only Order rows open another screen.
                if (dataList.get(position) instanceof Order) {
                    Order order = (Order) dataList.get(position);

                    Intent intent = new Intent();
                    // Dropped-off orders, except order_type 4, open the detail page with the order
                    // passed through an application-wide key; the rest open the map page for a
                    // result so onActivityResult can react.
                    if (order.getOrderStatus() == Order.STATUS_OFFCAR && order.order_type != 4) {
                        BaseApplication.getmInstance().put("key_order_deails", order);
                        intent.setClass(getActivity(), OrderDeailsActivity.class);
                        startActivity(intent);
                    } else {
                        intent.setClass(getActivity(), OrderHomePageActivity.class);
                        intent.putExtra("is_on_car", false);
                        intent.putExtra("dispatched_id", order.dispatched_id);
                        startActivityForResult(intent, requestCode);
                    }
                }
            }

            @Override
            public void payoffPassenger(PassengerBean bean) {
                if (interactionListener != null) {
                    interactionListener.payoffPassenger(bean);
                }
            }

            @Override
            public void startNavi(double latitude, double longitude, String content) {
                if (interactionListener != null) {
                    interactionListener.startNavi(latitude, longitude, content,false);
                }
            }
        });

        adapter.setOnLineCarStationListener(new OffCarStationAdapter.OnLineCarStationListener() {
            /**
             * 打电话
             */
            @Override
            public void onTellPhone(int phonePosition, int multipleIndex) {
                String userPhone = "";//乘客手机号码
                if (dataList.get(phonePosition) instanceof Order) {
                    Order order = (Order) dataList.get(phonePosition);

                    // -1 means the order's own start contact; any other value indexes
                    // getMultiple(). The cache key appends the index, so order_id "1001" with
                    // index 2 becomes "10012".
                    if (multipleIndex == -1) {
                        UpdateCachaUtil.updateTellPhoneNumber(order.order_id);
                        userPhone = order.getLocations().getStart().phone;
                    }else {
                        UpdateCachaUtil.updateTellPhoneNumber(order.order_id + multipleIndex);
                        //获取手机号的地方。
                        Location.Multiple multiple = order.getLocations().getMultiple().get(multipleIndex);
                        userPhone = multiple.getStart().phone;
                    }

                    // 对转接号码进行判断
                    if (((order.order_status == Order.STATUS_ONCAR) || (order.order_status > Order.STATUS_ONCAR && !StringUtils.isEmpty(order.getOffcar_time()) && TimeUtil.beforeTime("yyyy-MM-dd HH:mm:ss", order.getOffcar_time(), TimeUtil.getCurTime("yyyy-MM-dd HH:mm:ss")) < 120))) {
                        if (securityNumberUtil == null){
                            securityNumberUtil = new SecurityNumberUtil(getActivity());
                        }
                        securityNumberUtil.callPhone(order != null ?order.order_id : "",userPhone, BaseSDK.getUser(getActivity()));
                    } else {
                        addDisposable(TelUtil.onCallKF(getActivity()));
                    }
                    // Redraws all rows once the call has been started or routed.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTouchView(OrderListLeftSileRelativeLayout layout) {
                // Remembers the row being swiped so dispatchTouchEvent can move it.
                slidingLayout = layout;
            }

            @Override
            public void payPassenger(int payPosition) {
                if (dataList.get(payPosition) instanceof Order) {
                    // A false result from ClickFilter.filter() drops the tap, so no payment
                    // request is sent for it.
                    if (!ClickFilter.filter()) {
                        return;
                    }
                    Order order = (Order) dataList.get(payPosition);
                    requestAlipayUrl(order);
                }
            }


            @Override
            public void startNavi(int startPosition, int index) {
                // Same filter as payment, then navigates to this order, or to the sub-order at
                // index when it isn't -1.
                if (dataList.get(startPosition) instanceof Order) {
                    if (!ClickFilter.filter()) {
                        return;
                    }
                    Order order = (Order) dataList.get(startPosition);
                    startToNavi(order, index);
                }
            }
        });

        tvFinishWay.setDefaultText(getString(R.string.finish_way), "");
        tvFinishWay.setOnSlideListener(new LeftSileRelativeLayout.OnNewSlideListener() {
            @Override
            public void onSile() {
                // The slider is put back before the dialog is shown, so it starts from rest
                // whether or not the driver confirms.
                tvFinishWay.reset();
                if (interactionListener != null) {
                    interactionListener.showFinishFlightDialog();
                }
            }
        });

        // Fills the list once the views are bound.
        setData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resumedFromMap is set by the first onStart, so later starts already post event 7; a
        // direct post is needed only if a result arrives before that first start.
        if (requestCode == this.requestCode) {
            // 订单地图详情页面返回到此页面
            // onStart has already posted for the map return once the flag is armed; post here
            // only when it was not, and keep the flag armed for later starts.
            if (!resumedFromMap) {
                RxBus.getDefault().post(new RxBusMessage(7,"from_map"));
            }
            resumedFromMap = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the host reference so callbacks after the view is gone do nothing.
        interactionListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first start only arms the flag; each later start posts event 7 with "passenger_pay"
        // when passengerPaying is set and "from_map" otherwise.
        if (resumedFromMap) {
            RxBus.getDefault().post(new RxBusMessage(7,passengerPaying ? "passenger_pay" : "from_map"));
        } else {
            resumedFromMap = true;
        }
        // passengerPaying affects only one start and is then cleared.
        if (passengerPaying) {
            passengerPaying = false;
        }
        // Set on each start because setIsMaas may change the flag after the view was built.
        tvFinishWay.setVisibility(isMaas ? View.GONE : View.VISIBLE);
    }

    /**
     * False until the first onStart or a map result, and never reset afterwards.
     */
    private boolean resumedFromMap = false;
    private boolean passengerPaying = false;


    private void payWithWeChat(Order order) {
        passengerPaying = true;

        if (order.price_detail.actual_price == 0) {//价格为0
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
            }
            if (wxApi.isWXAppInstalled()) {//安装微信后生效
                if (order != null) {
                    PayRequest payRequest = new PayRequest(getActivity());
                    Login login = BaseSDK.getUser(getActivity());
                    payRequest.uid = login.uid;
                    payRequest.access_token = login.access_token;
                    payRequest.order_id = order.getOrder_id();
                    payRequest.driver_id = login.uid;
                    payRequest.gateway = "wx_dfweb";
                    payRequest.orderType = "1";

                    PriceDetail priceDetail = order.price_detail;
                    if (priceDetail != null) {
                        if (priceDetail.discount_paymode != 1) {
                            if (!TextUtils.isEmpty(order.coupon_id)) {
                                payRequest.coupon_id = order.coupon_id;
                            }
                        }
                        PayRequest.Pricedetail pricedetail = new PayRequest.Pricedetail();
                        if (payRequest.coupon_id.equals("0") && priceDetail.sale_type == 1) {
                            pricedetail.sale_id = String.valueOf(priceDetail.sale_id);
                            pricedetail.sale_amount = priceDetail.sale_amount;
                            pricedetail.sale_type = priceDetail.sale_type;
                        }
                        payRequest.price_detail = pricedetail;
                    }
                    addDisposable(RetrofitEncryptClient.getInstance().getApiService().driverReplacePay(payRequest).compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<PayResponse>(getActivity(), true) {
                        @Override
                        public void onNext(PayResponse o) {
                            if (o != null) {
                                if (o.getStatus() == 0 && o.getDetail() != null) {
                                    Intent intent = new Intent(getActivity(), WebActivity.class);
                                    intent.putExtra("url", o.getDetail().getData());
                                    intent.putExtra("pay_url", "https://pay.example");
                                    getActivity().startActivity(intent);

                                } else if (o.getStatus() == -10141) {
                                    ToastUtil.showToast(getActivity(), o.getMessage());
                                } else {
                                    if (o.getDetail() != null) {
                                        ToastUtil.showToast(getActivity(), o.getDetail().getResult());
                                    } else {
                                        ToastUtil.showToast(getActivity(), o.getMessage());
                                    }
                                }
                            }
                        }

                        @Override
                        protected void onError(int code, String message) {

                        }
                    }));
                }
            } else {
                ToastUtil.showToast(getActivity(), getString(R.string.please_install_wechat));
            }
        } else {
            //跳转至小程序支付
            String path = StringUtils.jointStr("pages/packageA/proxyPay2/main?", "order_id=", order.getOrder_id(), "&price=", String.valueOf(order.price_detail.actual_price));
            WXMiniUtils.getInstance().jumpWXMiniProgram(getActivity(), path);
        }
    }

    private boolean naviDisabled = false;

    /**
     * Not a View override: the host must forward every event. Example: down at 100, move to 130
     * shifts the row by 30 and sets lastTouchX to 130; a move to 125 shifts it by -5; a move to 90
     * is left of the down point and ignored.
     */
    public void dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                touchDownX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                if (slidingLayout != null) {
                    if (currentX > touchDownX) {
                        int offsetX = (int) (currentX - lastTouchX);
                        slidingLayout.setActionMoving(offsetX);
                        lastTouchX = currentX;
                    }
                }
                break;
            // Release lets the row finish its own movement, then forgets it.
            case MotionEvent.ACTION_UP:
                if (slidingLayout != null) {
                    slidingLayout.setActionUp();
                    slidingLayout = null;
                }
                break;
            // Any other action, such as ACTION_CANCEL, snaps the row back.
            default:
                if (slidingLayout != null) {
                    slidingLayout.reset();
                }
                slidingLayout = null;
                break;
        }
    }

    /**
     * Shared with the adapter and the decoration; mixes PassengerBean and Order entries.
     */
    private List<Object> dataList = new ArrayList<>();

    /**
     * Synchronized so that two rebuilds can't interleave clear and addAll on the shared list.
     */
    public synchronized void setData() {
        // The preference key is the stored "sha_phone_c" value plus a fixed suffix; with no saved
        // record Gson returns null and the method exits, leaving the previous rows on screen.
        FlightInfoBean tripInfo = new Gson().fromJson(BaseApplication.getmInstance().getSharedPreferenceUtil().getData("journey_info_save_file_name_sp", SharedPreUtil.getStringValue(getActivity(), "sha_phone_c", "") + "journey_info_save_key"), FlightInfoBean.class);
        if (tripInfo == null) {
            return;
        }

        dataList.clear();
        // Stays true only if every drop-off passenger has pay_status "1" and there are no local
        // orders. Example: two passengers with "1" and "0" make it false.
        boolean reachTheEnd = true;
        List<StationInfosBean> tempOriginData = tripInfo.getStation_infos();
        if (tempOriginData != null && tempOriginData.size() > 0) {
            for (int i = 0; i < tripInfo.getStation_infos().size(); i++) {
                StationInfosBean bean = tripInfo.getStation_infos().get(i);
                if (bean.getGetOffPassenger() != null) {
                    for (int j = 0; j < bean.getGetOffPassenger().size(); j++) {
                        PassengerBean passengerBean = bean.getGetOffPassenger().get(j);
                        if (!"1".equals(passengerBean.getPay_status())) {
                            reachTheEnd = false;
                        }
                    }
                    // Passengers are added stop by stop in station order, each stop's riders in
                    // their listed order.
                    dataList.addAll(bean.getGetOffPassenger());
                }
            }
        }

        //在局部数据库中获取线下实体订单请求的数据
        List orderArrayList = OrderListManager.getInstance(getActivity()).getOrdersOrderForBus(tripInfo.getDispatched_id(),false);
        if (orderArrayList != null && orderArrayList.size() > 0) {
            //如果存在的话。对数据进行排序。
            Collections.sort(orderArrayList, appointTimeComparator);
            dataList.addAll(orderArrayList);
            // Any stored order blocks finishing the trip.
            reachTheEnd = false;
        }
        // An empty list swaps the RecyclerView for the no-data layout.
        setNoData(dataList.size() == 0 ? true : false);
        adapter.setDatas(dataList);

        // The finish slider accepts touches only when everything is settled; otherwise the payment
        // tip stays visible.
        tvFinishWay.setEnabledTouch(reachTheEnd);
        tvPayoffTip.setVisibility(reachTheEnd ? View.GONE : View.VISIBLE);
    }


    public OnOffCarFragmentInteractionListener getOnOffCarFragmentInteractionListener() {
        return interactionListener;
    }

    public void setOnOffCarFragmentInteractionListener(OnOffCarFragmentInteractionListener l) {
        interactionListener = l;
    }

    public void setIsMaas(boolean isMaas) {
        this.isMaas = isMaas;
    }

    /**
     * Needs the bound views, so it must run after initView.
     */
    public void setNoData(boolean noData) {
        if (noData) {
            layoutNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void setDriverLineInfoStatus(int status) {
        driverLineInfoStatus = status;
    }

    /**
     * Route starts from the application's latest Baidu location.
     */
    public void startToNavi(Order order, int multipleIndex) {
        LatLng startLocation = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude());
        // Before boarding, navigation targets the pickup point; once on board or later, the
        // drop-off.
        boolean toStart = order.order_status < Order.STATUS_ONCAR ? true : false;
        Address address = null;
        // -1 uses the order's own start or end; any other index uses that sub-order's start or
        // end.
        if (multipleIndex == -1) {
            address = toStart ? order.getStart() : order.getEnd();
        } else {
            Location.Multiple multiple = order.locations.getMultiple().get(multipleIndex);
            address = toStart ? multiple.getStart() : multiple.getEnd();
        }
        // Stops when CommonUtil.isErrorNavi rejects the pair of points, or when naviDisabled is
        // set.
        if (CommonUtil.isErrorNavi(getActivity(), startLocation, address, toStart) || naviDisabled) {
            return;
        }
        LatLng latLng = new LatLng(address.getLocationLat(toStart), address.getLocationLng(toStart));
        // The destination is built from the same address and toStart choice, then handed to Gaode
        // navigation with the order and index.
        GaoDeNaviUtil.startGDNavi(getActivity(), order, multipleIndex, latLng, toStart);
    }


    /**
     * Implemented by the host, which acts on payoff, finish and navigation requests.
     */
    public interface OnOffCarFragmentInteractionListener {

        void payoffPassenger(PassengerBean passengerBean);

        void showFinishFlightDialog();

        void startNavi(double endLatitude, double endLongitude, String endTitle, boolean isStart);
    }

    /**
     * Maps TimeUtil.parserTime results for appoint_time onto compare values: 2 becomes 0 (equal),
     * 1 and -1 pass through, and any other value is returned as is.
     */
    private Comparator appointTimeComparator = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            int result = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", ((Order) o1).appoint_time, ((Order) o2).appoint_time);
            if (result == 2) {
                return 0;
            } else if (result == 1) {
                return 1;
            } else if (result == -1) {
                return -1;
            } else {
                return result;
            }
        }
    };

    public void openUrlInBrowser (String url) {
        if (url != null && !url.isEmpty()) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                ToastUtil.showToast(LhBaseAplication.getInstance().context, "未能获得支付链接");
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK is required because the activity is started from the application
                // context, not from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LhBaseAplication.getInstance().context.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                ToastUtil.showToast(LhBaseAplication.getInstance().context, "没有找到可打开链接的应用");
            }
        }
    }

    /**
     * Asks the server for a payment link the driver collects on the passenger's behalf, using the
     * driver's own uid and token for both uid and driver_id.
     */
    public void requestAlipayUrl(Order order) {
        if (order != null) {
            PayRequest payRequest = new PayRequest(getActivity());
            Login login = BaseSDK.getUser(getActivity());
            payRequest.uid = login.uid;
            payRequest.access_token = login.access_token;
            payRequest.order_id = order.getOrder_id();
            payRequest.driver_id = login.uid;
            payRequest.gateway = "ali_DFH5";
            payRequest.orderType = "1";

            PriceDetail priceDetail = order.price_detail;
            if (priceDetail != null) {
                // The order's coupon is sent only when discount_paymode isn't 1 and the order has
                // a non-empty coupon_id.
                if (priceDetail.discount_paymode != 1) {
                    if (!TextUtils.isEmpty(order.coupon_id)) {
                        payRequest.coupon_id = order.coupon_id;

                    }
                }
                PayRequest.Pricedetail pricedetail = new PayRequest.Pricedetail();
                // Sale fields are copied only when coupon_id is "0" and sale_type is 1; otherwise
                // an empty Pricedetail is sent. priceDetail null leaves price_detail unset.
                if (payRequest.coupon_id.equals("0") && priceDetail.sale_type == 1) {
                    pricedetail.sale_id = String.valueOf(priceDetail.sale_id);
                    pricedetail.sale_amount = priceDetail.sale_amount;
                    pricedetail.sale_type = priceDetail.sale_type;
                }
                payRequest.price_detail = pricedetail;
            }
            addDisposable(RetrofitEncryptClient.getInstance().getApiService().driverReplacePay(payRequest).compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<PayResponse>(getActivity(), true) {
                @Override
                public void onNext(PayResponse o) {
                    if (o != null) {
                        // Status 0 with a detail opens the returned link in a browser and sets
                        // needToHome on AppForegroundChecker; -10141 shows the server message;
                        // other failures prefer the detail's result text over the message.
                        if (o.getStatus() == 0 && o.getDetail() != null) {
                            String url = o.getDetail().getData();
                            openUrlInBrowser(url);
                            AppForegroundChecker.getInstance().needToHome  = true;

                        } else if (o.getStatus() == -10141) {
                            ToastUtil.showToast(getActivity(), o.getMessage());
                        } else {
                            if (o.getDetail() != null) {
                                ToastUtil.showToast(getActivity(), o.getDetail().getResult());
                            } else {
                                ToastUtil.showToast(getActivity(), o.getMessage());
                            }
                        }
                    }
                }

                @Override
                protected void onError(int code, String message) {

                }
            }));
        }
    }
}
