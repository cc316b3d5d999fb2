/*
 * Shows the passengers boarding on the current trip and its bus orders in one list. setData reads
 * the saved trip JSON from shared preferences under a key prefixed by the stored phone, rebuilds
 * dataList in place with passengers first and then sorted orders from the local order store, and
 * then updates the host title and the empty state. Adapter callbacks send passenger actions to the
 * host listener. Order actions go to OrderOperateUtil, the number-protection call helper or map
 * navigation. dispatchTouchEvent feeds raw touches to whichever swipe row the adapter last
 * reported. onStart and onActivityResult post RxBus message 7 when the fragment is returned to.
 */
package com.dranevo.taxi.fastbus.journey.stationdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.Address;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.Location;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.map.OrderHomePageActivity;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.permission.acp.Acp;
import com.dranevo.taxi.baselib.util.permission.acp.AcpListener;
import com.dranevo.taxi.baselib.util.permission.acp.AcpOptions;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.base.BaseFragment;
import com.dranevo.taxi.fastbus.entity.response.FlightInfoBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.entity.response.StationInfosBean;
import com.dranevo.taxi.fastbus.passenger.details.PassengerDetailsActivity;
import com.dranevo.taxi.fastbus.utils.UpdateCachaUtil;
import com.dranevo.taxi.util.BaiduNaviUtil;
import com.dranevo.taxi.util.BaiduTTSUtil;
import com.dranevo.taxi.util.CommonUtil;
import com.dranevo.taxi.util.GaoDeNaviUtil;
import com.dranevo.taxi.util.OrderOperateUtil;
import com.dranevo.taxi.util.SecurityNumberUtil;
import com.dranevo.taxi.view.dialog.DialogDoubleBtn;
import com.dranevo.taxi.view.widget.OrderListLeftSileRelativeLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OnCarStationFragment extends BaseFragment {

    private static final String mapKey = "map_key";
    private static DialogDoubleBtn dialogDoubleBtn;
    private BaiduNaviUtil naviUtil;
    private int driverType;
    @BindView(com.pelrovik.taxi.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    private OnCarStationAdapter adapter;
    private OnOnCarFragmentInteractionListener interactionListener;
    private boolean hasStarted;
    /**
     * Kept here so it can be pushed to the adapter on onStart if it is set before initView creates
     * the adapter.
     */
    private int driverLineInfoStatus;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_oncar_station, container, false);
    }

    /**
     * When true, startToNavi returns before launching navigation.
     */
    private boolean naviDisabled = false;

    /**
     * Swipe row reported through onTouchView. It receives drag moves until the gesture ends.
     */
    private OrderListLeftSileRelativeLayout openedLayout;
    private float touchDownX;
    private float lastTouchX;

    /**
     * Down records the x position. Move forwards only rightward drags, measured against the down
     * point, as the step since the last move: for a down at 100 and moves to 130 and 150, dx is 30
     * and then 20. Up lets the row settle, and any other action such as cancel resets it; both
     * drop the reference.
     */
    public void dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = touchDownX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                if (openedLayout != null && currentX > touchDownX) {
                    int dx = (int) (currentX - lastTouchX);
                    openedLayout.setActionMoving(dx);
                    lastTouchX = currentX;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (openedLayout != null) {
                    openedLayout.setActionUp();
                }
                openedLayout = null;
                break;
            default:
                if (openedLayout != null) {
                    openedLayout.reset();
                }
                openedLayout = null;
                break;
        }
    }

    /**
     * Shared by reference with the adapter and the decoration, so setData must change it in place
     * with clear and addAll rather than replace it. It holds passengers first and orders after
     * them, an order the decoration's grouping depends on.
     */
    private List<Object> dataList = new ArrayList<>();

    @Override
    protected void initData(Bundle bundle) {
        // Login passed to every callPhone request.
        login = BaseSDK.getUser(getActivity());
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        // driverType picks which change-order dialog the resign callback opens.
        if (driverDetail != null) driverType = driverDetail.driver_type;
    }

    /**
     * Request code for the order page. onActivityResult matches it to post the return message.
     */
    private int requestCode = 2;

    @Override
    protected void refreshData() {

    }

    @OnClick({R.id.tv_scan_check_ticket})
    public void onClick() {
        if (interactionListener != null)
            interactionListener.scanCheckTicket();
    }

    @BindView(R.id.tv_scan_check_ticket)
    Button tvScanCheckTicket;
    @Override
    protected void initView() {
        // MaaS mode hides the scan button and the tip. setNoData also keeps the tip hidden in this
        // mode.
        if (isMaas) {
            tvScanCheckTicket.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
        }

        tvTip.setText(Html.fromHtml(String.format(getString(R.string.oncar_station_top_txt), 20)));
        adapter = new OnCarStationAdapter(getActivity(), dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The decoration reads the same list as the adapter, so both see each rebuild.
        recyclerView.addItemDecoration(new OnCarStationDecoration(getActivity(), dataList));
        recyclerView.setAdapter(adapter);
        adapter.setOnCarStationListener(new OnCarStationAdapter.OnCarStationListener() {
            @Override
            public void checkTicket(PassengerBean bean) {
                if (interactionListener != null)
                    interactionListener.checkTicket(bean);
            }

            @Override
            public void onItemClick(int position) {
                Intent intent;
                // A passenger opens its details page. An order opens the order page for a result,
                // carrying its dispatched_id.
                if (dataList.get(position) instanceof PassengerBean) {
                    intent = new Intent(getActivity(), PassengerDetailsActivity.class);
                    intent.putExtra("passenger_info_key", (PassengerBean) dataList.get(position));
                    startActivity(intent);
                } else if (dataList.get(position) instanceof Order) {
                    intent = new Intent(getActivity(), OrderHomePageActivity.class);
                    intent.putExtra("dispatched_id", ((Order) dataList.get(position)).dispatched_id);
                    startActivityForResult(intent, requestCode);
                }
            }

            @Override
            public void onTellPhone(int position) {
                PassengerBean bean = (PassengerBean) dataList.get(position);

                // Records the dialled number in the adapter's call cache under the trip's
                // dispatched id, then redraws the list. It needs flightInfo, which setData
                // assigns.
                UpdateCachaUtil.updateTellPhoneNumber(adapter.getTellMap(), bean.getPhone(), flightInfo.getDispatched_id());

                adapter.notifyDataSetChanged();
                // Created on first use and shared by the passenger and order phone callbacks.
                if (securityNumberUtil == null) {
                    securityNumberUtil = new SecurityNumberUtil(getActivity());
                }
                securityNumberUtil.callPhone(bean.getOrder_id(), bean.getPhone(), login);
            }

            @Override
            public void resign(int position) {
                PassengerBean bean = (PassengerBean) dataList.get(position);
                if (interactionListener != null)
                    interactionListener.resign(bean);
            }

            @Override
            public void startNavi(double latitude, double longitude, String address) {
                if (interactionListener != null)
                    interactionListener.startNavi(latitude, longitude, address, true);
            }
        });
        adapter.setOnLineCarStationListener(new OnCarStationAdapter.OnLineCarStationListener() {
            @Override
            public void onSlie(int position) {
                if (dataList.get(position) instanceof Order) {
                    // Arms the switch to the off-car tab. The next setData that finds every order
                    // on-car sends the broadcast, and only once.
                    pendingOffCarSwitch = true;
                    Order order = (Order) dataList.get(position);
                    OrderOperateUtil.oncar(getActivity(), order, 0);
                }
            }

            @Override
            public void onTellPhone(int position, int multipleIndex) {
                if (dataList.get(position) instanceof Order) {
                    Order order = (Order) dataList.get(position);
                    if (securityNumberUtil == null) {
                        securityNumberUtil = new SecurityNumberUtil(getActivity());
                    }
                    // -1 means the order's main start phone. Any other value indexes the order's
                    // multiple locations, and its cache key appends that index to order_id, so
                    // order "A12" with index 1 gives "A121".
                    if (multipleIndex == -1) {
                        UpdateCachaUtil.updateTellPhoneNumber(order.order_id);
                        securityNumberUtil.callPhone(order == null ? "" : order.order_id, order.getLocations().getStart().phone, login);
                    } else {
                        UpdateCachaUtil.updateTellPhoneNumber(order.order_id + multipleIndex);
                        securityNumberUtil.callPhone(order == null ? "" : order.order_id, order.getLocations().getMultiple().get(multipleIndex).getStart()
                                .phone, login);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTouchView(OrderListLeftSileRelativeLayout currentOpen) {
                openedLayout = currentOpen;
            }

            @Override
            public void resign(int position) {
                if (dataList.get(position) instanceof Order) {
                    Order order = (Order) dataList.get(position);
                    // For origin_type 200 only a message is spoken and shown as a toast. Other
                    // orders open a change dialog, and UADD drivers get the limited variant.
                    if (order.origin_type == 200) {
                        BaiduTTSUtil.play(getActivity(), getActivity().getString(R.string.scan_order_cancel_change));
                        ToastUtil.showToast(getActivity(), getActivity().getString(R.string.scan_order_cancel_change));
                    } else {
                        if (driverType == CommonValue.UADD_DRIVER_TYPE)
                            OrderOperateUtil.showUADDChangeOrderLimit(getActivity(), order);
                        else OrderOperateUtil.createChangeOrderDialog(getActivity(), order, driverType);
                    }
                }
            }

            @Override
            public void startNavi(int position, int multipleIndex) {
                if (dataList.get(position) instanceof Order) {

                    // Requests location permission, but both granted and denied continue to
                    // startToNavi. The row is looked up in dataList when the callback runs.
                    Acp.getInstance(getActivity())
                            .request(new AcpOptions.Builder()
                                            .setPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                                            .build()
                                    , new AcpListener() {
                                        @Override
                                        public void onGranted() {
                                            Order order = (Order) dataList.get(position);
                                            startToNavi(order, multipleIndex);
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean isAlwaysDenied) {
                                            Order order = (Order) dataList.get(position);
                                            startToNavi(order, multipleIndex);
                                        }
                                    });
                }
            }

        });

        // The driver's hide_change_button setting decides whether the adapter shows the change
        // button.
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driverDetail != null) {
            adapter.setIsShowGaiPaiButton(driverDetail.hide_change_button);
        }

        // Runs last, once the adapter and listeners exist, because setData uses the adapter.
        setData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onStart has already posted message 7 for the return from the order page once hasStarted
        // is set; post here only when it was not, and keep it set for later starts.
        if (requestCode == this.requestCode) {
            if (!hasStarted) {
                RxBus.getDefault().post(new RxBusMessage(7, "from_map"));
            }
            hasStarted = true;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view. Every use of interactionListener checks for null.
        interactionListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first start only sets the flag. Each later start posts message 7 to signal a return
        // to this screen.
        if (hasStarted) {
            RxBus.getDefault().post(new RxBusMessage(7, "from_map"));
        } else {
            hasStarted = true;
        }
        // Reapplies a status that may have arrived before the adapter was created.
        if (adapter != null)
            adapter.setDriverLineInfoStatus(driverLineInfoStatus);
    }


    /**
     * Switches between the empty placeholder and the list. The tip reappears only outside MaaS
     * mode.
     */
    public void setNoData(boolean noData) {
        if (noData) {
            layoutNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
        } else {
            layoutNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (!isMaas) {
                tvTip.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface OnOnCarFragmentInteractionListener {

        /**
         * Receives the passenger count and the order count computed in setData.
         */
        void setTitle(int stayCount, int orderCount);

        void resign(PassengerBean bean);

        void checkTicket(PassengerBean bean);

        void startNavi(double latitude, double longitude, String address, boolean auto);

        void scanCheckTicket();
    }

    @BindView(R.id.tv_tip)
    TextView tvTip;

    public void setOnOnCarFragmentInteractionListener(OnOnCarFragmentInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    //获取FlightInfo
    private FlightInfoBean flightInfo;
    //安全小号的工具类
    private SecurityNumberUtil securityNumberUtil;
    //司机信息登陆后返回的登陆信息
    private Login login;

    /**
     * Set by onSlie and cleared by setData once it has broadcast the switch to the off-car tab.
     */
    private boolean pendingOffCarSwitch = false;

    /**
     * Synchronized so that overlapping calls cannot interleave their clear and addAll on the
     * shared list.
     */
    public synchronized void setData() {
        String string = BaseApplication.getmInstance().getSharedPreferenceUtil().getData("journey_info_save_file_name_sp",
                SharedPreUtil.getStringValue(getActivity(), "sha_phone_c", "") + "journey_info_save_key");

        FlightInfoBean parsed = new Gson().fromJson(string, FlightInfoBean.class);

        // When no trip parses, the previous list and flightInfo stay as they were.
        if (parsed == null) {
            return;
        }
        flightInfo = parsed;
        adapter.setDispatched_id(flightInfo.getDispatched_id());
        //清除上一个行程的乘客
        dataList.clear();
        //拿到StationInfoBeansList
        if (flightInfo.getStation_infos() != null) {
            for (StationInfosBean infosBean : flightInfo.getStation_infos()) {
                if (infosBean.getGetOnPassenger() != null) {
                    dataList.addAll(infosBean.getGetOnPassenger());
                }
                if (infosBean.getGetOnPassengerCheck() != null) {
                    dataList.addAll(infosBean.getGetOnPassengerCheck());
                }
            }
        }
        // Counted before orders are appended, so it is the passenger total alone.
        int passenger = dataList.size();

        List<Order> orders = OrderListManager.getInstance(getActivity()).getOrdersOrderForBus(flightInfo.getDispatched_id(), true);

        // Taken from the loaded orders, whatever their channel, and passed with the passenger
        // count to setTitle.
        int orderCount = orders.size();

        if (orders.size() > 0) {
            Collections.sort(orders, orderComparator);
            dataList.addAll(orders);
        }

        // True when no order is below STATUS_ONCAR. An empty order list counts as all complete.
        boolean allComplate = true;
        for (Order order : orders) {
            if (order.order_status < Order.STATUS_ONCAR) {
                allComplate = false;
            }
        }

        if (allComplate && pendingOffCarSwitch) {
            pendingOffCarSwitch = false;
            getActivity().sendBroadcast(new Intent("action_notify_switch_to_offcar_fragment"));
        }

        if (interactionListener != null) {
            interactionListener.setTitle(passenger, orderCount);
        }
        setNoData(dataList.size() == 0);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sorts by order status in ascending order first. Equal statuses fall back to
     * TimeUtil.parserTime on appoint_time: 1 puts order1 after order2, -1 puts it before, 2 counts
     * as equal, and any other value is returned unchanged.
     */
    private Comparator orderComparator = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            Order order1 = (Order) o1;
            Order order2 = (Order) o2;

            //根据订单状态进行排序
            if (order1.getOrder_status() < order2.getOrder_status()) {
                return -1;
            }
            if (order1.getOrder_status() > order2.getOrder_status()) {
                return 1;
            }
            //根据预约时间进行排序，
            int duration_time = TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", order1.appoint_time, order2.appoint_time);
            if (duration_time != 2) {
                if (duration_time == 1) {
                    return 1;
                } else if (duration_time == -1) {
                    return -1;
                } else {
                    return duration_time;
                }
            }
            return 0;
        }
    };

    /**
     * Must be called before initView for the button and tip to be hidden there. setNoData reads it
     * again on later calls.
     */
    public void setIsMaas(boolean isMaas) {
        this.isMaas = isMaas;
    }

    private boolean isMaas = false;

    /**
     * Orders below STATUS_ONCAR navigate to the pickup point and the rest to the drop-off. A
     * multipleIndex of -1 uses the order's own addresses; otherwise it picks that leg of the
     * multiple locations. The current location comes from the application's latest location fix.
     */
    public void startToNavi(Order order, int multipleIndex) {
        LatLng nowLatLng = new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude());

        boolean isForPickup = order.order_status < Order.STATUS_ONCAR;
        Address address;
        if (multipleIndex == -1) {
            if (isForPickup) {
                address = order.getStart();
            } else {
                address = order.getEnd();
            }
        } else {
            Location.Multiple multiple = order.getLocations().getMultiple().get(multipleIndex);
            if (isForPickup) {
                address = multiple.getStart();
            } else {
                address = multiple.getEnd();
            }
        }

        // When CommonUtil.isErrorNavi returns true, or naviDisabled is set, navigation is not
        // started.
        boolean errorNavi = CommonUtil.isErrorNavi(getActivity(), nowLatLng, address, isForPickup);
        if (errorNavi || naviDisabled) {
            return;
        }
        GaoDeNaviUtil.startGDNavi(getActivity(), order, multipleIndex, new LatLng(address.getLocationLat(isForPickup), address.getLocationLng(isForPickup)), isForPickup);
    }


    public OnOnCarFragmentInteractionListener getOnOnCarFragmentInteractionListener() {
        return interactionListener;
    }

    /**
     * Stores the status and forwards it now if the adapter exists. Otherwise onStart applies it
     * later.
     */
    public void setDriverLineInfoStatus(int status) {
        driverLineInfoStatus = status;
        if (adapter != null)
            adapter.setDriverLineInfoStatus(driverLineInfoStatus);
    }

}
