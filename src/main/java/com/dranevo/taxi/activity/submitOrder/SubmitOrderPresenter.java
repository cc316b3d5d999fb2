/*
 * Drives two screens of a designated-driving order flow: an address picker that lists the
 * customer's past destinations or keyword suggestions, and an order form that shows a QR code
 * image and submits an order. Which constructor is used decides which view field is set, so the
 * address methods need the first constructor and the QR, phone and submit methods need the second.
 * The history load and the keyword search share one disposable, so each new request cancels the
 * one still running. Submitting first asks the map SDK for a driving route from the current
 * location to the chosen end address, and only then sends the order with that route's distance and
 * duration.
 */
package com.dranevo.taxi.activity.submitOrder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.dranevo.androidapi.util.StringUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.order.OrderDataBean;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.daijia.order.mydriver.MySubstituteDrivingActivity;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.net.retrofit.exception.BaseJavaResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.utils.ImageUtils;
import com.dranevo.taxi.fastbus.utils.SharedPreferenceUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.request.ChangeDriverRecordRequest;
import com.dranevo.taxi.model.request.EndAddressHistoryRequest;
import com.dranevo.taxi.model.request.SubmitOrderRequest;
import com.dranevo.taxi.model.response.DriveringServiceLotBean;
import com.dranevo.taxi.model.response.EndAddressHistoryResponse;
import com.dranevo.taxi.model.response.TencentLoactionBean;
import com.dranevo.taxi.net.rxtrofit.ApiService;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.MD5Util;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SubmitOrderPresenter extends SubmitOrderContract.Presenter {

    protected Context mContext;
    /**
     * Both lists are reused: each conversion clears and refills them. historyAddresses stays null
     * until the first history response, which lets getHistoryAddress tell "never loaded" apart
     * from "loaded but empty".
     */
    private ArrayList<PoiInfo> searchResults, historyAddresses;
    /**
     * May be null; every use falls back to an empty lot name or code.
     */
    private DriveringServiceLotBean lotInfo;
    private String phone;
    /**
     * Base64 image string of the QR code, read either from preferences or from the server.
     */
    String qrCodeData;
    private SubmitOrderContract.AddressSelectView addressSelectView;
    private SubmitOrderContract.SubmitOrderView submitOrderView;
    /**
     * Holds whichever history load or keyword search is in flight; both methods dispose it first
     * so a slow earlier response cannot overwrite newer list content.
     */
    private Disposable historyDisposable;
    private Login user;
    /**
     * Only the order-form constructor creates this, so the QR cache methods work only on that
     * path.
     */
    private SharedPreferenceUtil preferences;
    /**
     * Built once with token, uid and line id on the first submit; later submits refresh only the
     * fields that change.
     */
    private SubmitOrderRequest submitOrderRequest;
    private PoiInfo endAddress;
    /**
     * The route search, its options and its listener are created lazily in submit and reused
     * across submits.
     */
    private RoutePlanSearch routePlanSearch;
    private DrivingRoutePlanOption drivingRoutePlanOption;
    private OnGetRoutePlanResultListener routePlanListener;
    private ChangeDriverRecordRequest recordRequest;

    /**
     * Address-picker constructor: it loads history at once, so addressSelectView must be non-null,
     * and phone decides whether the network is queried.
     */
    public SubmitOrderPresenter(Context context, SubmitOrderContract.AddressSelectView addressSelectView, DriveringServiceLotBean lotInfo, String phone) {
        this.phone = phone;
        this.addressSelectView = addressSelectView;
        this.lotInfo = lotInfo;
        this.mContext = context;
        user = BaseSDK.getUser(context);
        getHistoryAddress();
    }

    /**
     * Order-form constructor: no history load happens and addressSelectView stays null.
     */
    public SubmitOrderPresenter(Context context, SubmitOrderContract.SubmitOrderView submitOrderView, DriveringServiceLotBean lotInfo){
        this.mContext = context;
        this.submitOrderView = submitOrderView;
        user = BaseSDK.getUser(context);
        preferences = new SharedPreferenceUtil(mContext);
        this.lotInfo = lotInfo;
    }

    @Override
    protected void getHistoryAddress() {
        if (historyDisposable != null && !historyDisposable.isDisposed()) {
            historyDisposable.dispose();
        }
        addressSelectView.setAdapterNowKey("");
        if (historyAddresses != null && historyAddresses.size() > 0) {
            addressSelectView.setAddressData(0, historyAddresses);
        } else if (StringUtils.isEmpty(phone)||historyAddresses != null && historyAddresses.size() == 0) {
            addressSelectView.showNoData(true);
        } else {
            addressSelectView.showLoading(false);
            EndAddressHistoryRequest request = new EndAddressHistoryRequest(mContext);
            request.setAccess_token(BaseApplication.getmInstance().getAccess_token());
            request.setUid(BaseApplication.getmInstance().getUid());
            request.setPhone(phone);
            // The subscription is kept in historyDisposable for cancellation and also passed to
            // addDisposable.
            addDisposable(historyDisposable = RetrofitEncryptClient.getInstance().getApiService().getHistoryAddress(request)
                    .compose(RxSchedulersHelper.<BaseResponse<ArrayList<EndAddressHistoryResponse>>>io_main())
                    .subscribeWith(new BaseObserver<BaseResponse<ArrayList<EndAddressHistoryResponse>>>(mContext, false) {
                        @Override
                        public void onNext(BaseResponse<ArrayList<EndAddressHistoryResponse>> result) {
                            // Status 0 is success; a null or non-zero response shows the no-data
                            // state, while the network-error view comes only from onError.
                            if (result != null && result.getStatus() == 0) {
                                // After the first successful conversion the list is cached, so
                                // later calls of this method take the first branch and skip the
                                // network.
                                convertHistoryAddresses(result.getResult());
                                if (historyAddresses != null && historyAddresses.size() > 0) {
                                    addressSelectView.complete(true);
                                    addressSelectView.setAddressData(0, historyAddresses);//更新历史地址
                                } else {
                                    addressSelectView.showNoData(true);
                                }
                            } else {
                                addressSelectView.showNoData(true);
                            }
                        }

                        @Override
                        protected void onError(int errorCode, String msg) {
                            addressSelectView.showNetworkErr(false);
                        }
                    }));
        }
    }

    @Override
    protected void searchAddress(String keyword) {
        if (historyDisposable != null && !historyDisposable.isDisposed()) {
            historyDisposable.dispose();
        }
        addressSelectView.showLoading(false);
        addressSelectView.setAdapterNowKey(keyword);
        ApiService apiService = RetrofitClient.getInstance().getApiService();
        // Derived by removing "api/" from BASE_URL and appending the suggestion path, e.g.
        // "host/api/" becomes "host/pub/map/suggestion_bycode/?". replace removes every occurrence
        // of "api/", not just the last.
        String url = Config.getInstance().BASE_URL.replace("api/","")+"pub/map/suggestion_bycode/?";
        // The lot name and code are sent with the keyword; both become empty strings when lotInfo
        // is null.
        addDisposable(historyDisposable = apiService.getTencentMapLocation(url, lotInfo!=null?lotInfo.getLot_name():"", keyword, lotInfo!=null?lotInfo.getLot_code():"")
                .compose(RxSchedulersHelper.<BaseJavaResponse<ArrayList<TencentLoactionBean>>>io_main())
                .subscribeWith(new BaseObserver<BaseJavaResponse<ArrayList<TencentLoactionBean>>>(mContext, false) {
                    @Override
                    public void onNext(BaseJavaResponse<ArrayList<TencentLoactionBean>> tencentLoactionBeanResponse) {
                        if (tencentLoactionBeanResponse!=null&&tencentLoactionBeanResponse.getStatus()==0) {
                            convertSearchResults(tencentLoactionBeanResponse.getData());//更新搜索列表
                            if (searchResults != null && searchResults.size() > 0) {
                                addressSelectView.setAddressData(1, searchResults);//更新搜索列表
                            } else {
                                addressSelectView.showNoData(false);
                            }
                        }else{
                            addressSelectView.showNoData(false);
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        addressSelectView.showNetworkErr(false);
                    }

                }));
    }

    /**
     * Maps each non-null server entry to a PoiInfo: the entry's address becomes the name and its
     * street becomes the address. Latitude and longitude are copied as given. A null or empty
     * input leaves an empty list.
     */
    private void convertHistoryAddresses(ArrayList<EndAddressHistoryResponse> data) {
        if (historyAddresses == null) {
            historyAddresses = new ArrayList<>();
        } else {
            historyAddresses.clear();
        }
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i)!=null){
                    PoiInfo addressBean = new PoiInfo();
                    addressBean.name = data.get(i).getAddress();  //title
                    addressBean.address =data.get(i).getStreet(); // address
                    addressBean.city = data.get(i).getCity(); //city
                    addressBean.location = new LatLng(data.get(i).getLat(),data.get(i).getLng());
                    historyAddresses.add(addressBean);
                }
            }
        }
    }

    /**
     * Maps each non-null suggestion to a PoiInfo, with title as name plus address, city, province
     * and district. One converter serves the whole call: each point is set with coord and read
     * back with convert.
     */
    private void convertSearchResults(ArrayList<TencentLoactionBean> data) {
        if (searchResults == null) {
            searchResults = new ArrayList<>();
        } else {
            searchResults.clear();
        }
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.COMMON);
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i)!=null){
                    PoiInfo addressBean = new PoiInfo();
                    addressBean.name = data.get(i).getTitle();  //title
                    addressBean.address = data.get(i).getAddress(); // address
                    addressBean.city = data.get(i).getCity(); //city
                    addressBean.province = data.get(i).getProvince(); //province
                    addressBean.area = data.get(i).getDistrict(); //district
                    // Each location is converted from the COMMON coordinate type into the map
                    // SDK's own coordinates before it is stored.
                    converter.coord(new LatLng(data.get(i).getLocation().getLat(), data.get(i).getLocation().getLng()));
                    addressBean.location = converter.convert();
                    searchResults.add(addressBean);
                }
            }
        }
    }

    @Override
    protected void jumpAddress() {
        Intent it = new Intent(mContext, AddressSelectActivity.class);
        it.putExtra("city_info_key", lotInfo);
        it.putExtra("phone", StringUtils.parseEmpty(phone));
        ((Activity) mContext).startActivityForResult(it, 0);
    }

    @Override
    protected void getCodeImage() {
        submitOrderView.showLoading(false);
        addDisposable(RetrofitClient.getInstance().getApiService().getDesignatedDriverWQRCodeUrl(Config.getInstance().BASE_GETQRCODE_URL.replace("qr/appGetQRUrl.do","qr/getDrivingAppletCode.do"),
                BaseApplication.getmInstance().getUid(),
                800,
                8,
                MD5Util.MD5Encode(BaseApplication.getmInstance().getUid()+ "YOUR_SIGN_SALT","UTF-8"),
                Config.app_channel)
                .compose(RxSchedulersHelper.<BaseJavaResponse<String>>io_main())
                .subscribeWith(new BaseObserver<BaseJavaResponse<String>>(mContext, false) {
                    @Override
                    public void onNext(BaseJavaResponse<String> response) {
                        if (response != null && response.getStatus() == 0) {
                            submitOrderView.complete(false);
                            qrCodeData = response.getData();
                            // Only a non-empty string is decoded and cached; an empty payload with
                            // status 0 still shows the error view.
                            if (!StringUtils.isEmpty(qrCodeData)) {
                                submitOrderView.setCodeImage(ImageUtils.base64StringToImage(qrCodeData));
                                // The cache key ends in the user's uid, so each user gets their
                                // own stored code; getCacheData reads the same file and key, so
                                // the two must change together.
                                preferences.saveData("designated_driver_sweep_code_save_file_name_sp","designated_driver_sweep_code_save_key"+ user.uid, qrCodeData);
                            }else{
                                submitOrderView.showNetworkErr(false);
                            }
                        } else {
                            submitOrderView.showNetworkErr(false);
                            // On failure, the server's message is toasted as well when one is
                            // present.
                            if (response != null && !StringUtils.isEmpty(response.getMessage())) {
                                ToastUtil.showToast(mContext, response.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        submitOrderView.showNetworkErr(false);
                    }
                }));
    }

    @Override
    protected void getCacheData() {
        qrCodeData = preferences.getData("designated_driver_sweep_code_save_file_name_sp", "designated_driver_sweep_code_save_key"+user.uid);
        if (StringUtils.isEmpty(qrCodeData)) {
            getCodeImage();
        } else {
            submitOrderView.setCodeImage(ImageUtils.base64StringToImage(qrCodeData));
        }
    }

    @Override
    protected void setPhone(String phone) {
        this.phone = phone;
        if (!StringUtils.isEmpty(phone) && phone.trim().length() == 11 && !StringUtil.isPhone(phone)) {
            ToastUtil.showToast(mContext, mContext.getString(R.string.submit_order_phone_error));
        }
        initSubmitState();
    }

    /**
     * Submit is enabled only when the phone is 11 characters after trimming, passes isPhone, and
     * an end address has been chosen; every other case disables it.
     */
    protected void initSubmitState() {
        if (!StringUtils.isEmpty(phone) && phone.trim().length() == 11 && StringUtil.isPhone(phone) && endAddress != null) {
            submitOrderView.setSubmitState(true);
        }else{
            submitOrderView.setSubmitState(false);
        }
    }

    @Override
    protected void setEndAddress(PoiInfo endAddress) {
        this.endAddress = endAddress;
        initSubmitState();
        submitOrderView.showAddress(endAddress.getName());
    }

    @Override
    protected void submit() {
        submitOrderView.showLoading(true);
        if (routePlanSearch == null) {
            routePlanSearch = RoutePlanSearch.newInstance();
        }
        if (routePlanListener==null){
            routePlanListener = new OnGetRoutePlanResultListener() {
                @Override
                public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

                }

                @Override
                public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

                }

                @Override
                public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

                }

                @Override
                public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                    // If the activity is finishing, the result is dropped and no order is sent.
                    if (((Activity)mContext).isFinishing())return;
                    if (drivingRouteResult!=null&&drivingRouteResult.getRouteLines()!=null&&drivingRouteResult.getRouteLines().size()>0){
                        // Only the first route line is used; its distance and duration feed the
                        // order request.
                        submitDrivingOrder(drivingRouteResult.getRouteLines().get(0).getDistance(),drivingRouteResult.getRouteLines().get(0).getDuration());
                    }else{
                        // When no route is found, the loading state is ended with a toast and no
                        // order is sent.
                        submitOrderView.complete(true);
                        ToastUtil.showToast(mContext,mContext.getString(R.string.submit_order_routePlan_prompt));
                    }
                }

                @Override
                public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

                }

                @Override
                public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

                }
            };
            routePlanSearch.setOnGetRoutePlanResultListener(routePlanListener);
        }
        if (drivingRoutePlanOption==null){
            drivingRoutePlanOption = new DrivingRoutePlanOption();
            // The distance-first policy is set once, when the option is created.
            drivingRoutePlanOption.policy(DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST);
        }
        // Start and end are reset on every submit, so a changed location or address is picked up.
        // This requires a current location and a non-null endAddress.
        drivingRoutePlanOption.from(PlanNode.withLocation(new LatLng(BaseApplication.getmInstance().getNowBDLocation().getLatitude(), BaseApplication.getmInstance().getNowBDLocation().getLongitude())));
        drivingRoutePlanOption.to(PlanNode.withLocation(endAddress.location));
        routePlanSearch.drivingSearch(drivingRoutePlanOption);
    }

    private void submitDrivingOrder(int distance,int duration) {
        if (submitOrderRequest == null) {
            submitOrderRequest = new SubmitOrderRequest(mContext);
            submitOrderRequest.setAccess_token(BaseApplication.getmInstance().getAccess_token());
            submitOrderRequest.setUid(BaseApplication.getmInstance().getUid());
            submitOrderRequest.setLine_id(buildLineId());
        }
        submitOrderRequest.setMiles(distance);
        // Integer division truncates the duration to whole minutes, e.g. 125 seconds gives 2.
        submitOrderRequest.setMinutes(duration/60);
        submitOrderRequest.setTel(phone);
        submitOrderRequest.setTime(TimeUtil.getCurTime("yyyy-MM-dd HH:mm:ss"));
        // Fills start, end, lot code (empty without lotInfo), phone and the name typed into the
        // view.
        submitOrderRequest.setElements(BaseApplication.getmInstance().getNowBDLocation(), endAddress, lotInfo!=null?lotInfo.getLot_code():"",phone,submitOrderView.getName());
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().drivingSubmit(submitOrderRequest)
                .compose(RxSchedulersHelper.<BaseResponse<OrderDataBean>>io_main())
                .subscribeWith(new BaseObserver<BaseResponse<OrderDataBean>>(mContext, false) {
                    @Override
                    public void onNext(BaseResponse<OrderDataBean> response) {
                        // complete runs before the status check, so the loading state ends on
                        // success and on failure alike.
                        submitOrderView.complete(true);
                        if (response != null && response.getStatus() == 0) {
                            ToastUtil.showToast(mContext, mContext.getString(R.string.submit_order_success));
                            // The order page opens only when the result list is non-empty, and the
                            // first order is stored app-wide for it. The form is finished on any
                            // successful status.
                            if (response.getResult() != null && response.getResult().list != null && response.getResult().list.size() > 0) {
                                BaseApplication.getmInstance().setSubtituteOrder(response.getResult().list.get(0));
                                Intent intent = new Intent(mContext, MySubstituteDrivingActivity.class);
                                mContext.startActivity(intent);
                            }
                            ((Activity)mContext).finish();
                            // The cached driver detail is updated locally to record_status 0, the
                            // same value closeDriverRecord sends.
                            DriverDetail user = (DriverDetail) BaseApplication.getmInstance().get("key_info");
                            if (user!=null)user.record_status = 0;
                        }else if (response !=null && !StringUtils.isEmpty(response.getMessage())){
                            ToastUtil.showToast(mContext, response.getMessage());
                        }
                    }
                    @Override
                    protected void onError(int code, String msg) {
                        submitOrderView.complete(true);
                        if (!StringUtils.isEmpty(msg)) {
                            ToastUtil.showToast(mContext, msg);
                        }
                    }
                }));

    }

    /**
     * Joins the lot code to itself, e.g. "A1" gives "A1_to_A1", or "" when there is no code.
     * Because the request is cached, this runs only on the first submit.
     */
    private String buildLineId(){
        if (this.lotInfo != null && !StringUtils.isEmpty(this.lotInfo.getLot_code())){
            return this.lotInfo.getLot_code()+"_to_"+this.lotInfo.getLot_code();
        }else{
            return "";
        }
    }

    @Override
    protected void closeDriverRecord() {
        if (recordRequest == null) {
            recordRequest = new ChangeDriverRecordRequest(mContext);
            recordRequest.setAccess_token(BaseApplication.getmInstance().getAccess_token());
            recordRequest.setUid(BaseApplication.getmInstance().getUid());
        }
        recordRequest.setRecord_status(0);
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().changeDriverRecord(recordRequest)
                .compose(RxSchedulersHelper.<BaseResponse>io_main())
                .subscribeWith(new BaseObserver<BaseResponse>(mContext, true) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getStatus() == 0) {
                            DriverDetail user = (DriverDetail) BaseApplication.getmInstance().get("key_info");
                            if (user!=null)user.record_status = 0;
                            ((Activity)mContext).finish();
                        } else if (!StringUtils.isEmpty(response.getMessage())){
                            ToastUtil.showToast(mContext,response.getMessage());
                        }
                    }
                    @Override
                    protected void onError(int errorCode, String msg) {
                        if (!StringUtils.isEmpty(msg)){
                            ToastUtil.showToast(mContext,msg);
                        }
                    }
                }));
    }

    @Override
    protected void releaseResource() {
        if (routePlanSearch!=null){
            routePlanSearch.destroy();
            routePlanSearch = null;
        }
    }
}
