/*
 * Drives the driver's fare confirmation and get-off step for an order. initIntentData reads the
 * order ids, destination and billing type. For billing type 1 it first fetches the metered mile
 * and time, and every path then asks the server for the finish price, which fills
 * payPriceDetailData and the editable base and highway strings. Text edits and the plus and minus
 * buttons write fees back into the shared PriceDetailBean in hundredths and recompute priceTotal
 * through initAdapterData. comfirmOffcar sets isOffCar, so once a price has loaded, offcar
 * measures the distance to the destination and submits the get-off request with the edited price.
 */
package com.pelrovik.taxi.ui.order.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.amap.api.maps.model.LatLng;
import com.lh.baseutil.entity.MeteredFee;
import com.lh.baseutil.entity.bean.LocationData;
import com.lh.baseutil.entity.bean.PriceDetailBean;
import com.lh.baseutil.entity.respone.order.OffCarRespone;
import com.lh.baseutil.manager.AppManager;
import com.lh.baseutil.utils.ArithUtil;
import com.lh.baseutil.utils.FormatUtil;
import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.command.BindingConsumer;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.OrderRepository;
import com.pelrovik.taxi.ui.nav.GDNavActivity;
import com.pelrovik.taxi.ui.order.netcar.OrderNetDetailActivity;
import com.pelrovik.taxi.utils.map.CommonMapUtil;

public class OrderPayComfirmViewModel extends BaseViewModel<OrderRepository> {
    private String driverOid;
    private String orderId ;
    /**
     * endLat and endLng are kept as strings and parsed with Double.parseDouble only in offcar, so
     * they must hold numbers by the time the driver gets off.
     */
    private String endLat;
    private String endLng;
    //计费模式：1表计价，2综合价 3里程价
    private int billingType;
    public MutableLiveData<PriceDetailBean> payPriceDetailData = new MutableLiveData<>();
    /**
     * Held in hundredths, unlike basePriceData and highWayFeeData, which hold the display amounts.
     */
    public MutableLiveData<Double> priceTotal = new MutableLiveData<>(0d);
    /**
     * Once true, every later successful finish-price load goes on to offcar.
     */
    public MutableLiveData<Boolean> isOffCar = new MutableLiveData<>(false);
    public MutableLiveData<String> highWayFeeData = new MutableLiveData<>("0");
    public MutableLiveData<String> basePriceData = new MutableLiveData<>("0");
    public MutableLiveData<String> basePriceNameData = new MutableLiveData<>("");
    public MutableLiveData<Boolean> baseEnableData = new MutableLiveData<>(false);
    /**
     * Set only on the billing-type-1 path; on the other paths comfirmGetOffNew receives null here.
     */
    public MutableLiveData<MeteredFee> meteredFeeData = new MutableLiveData();
    public OrderPayComfirmViewModel(@NonNull Application application) {
        super(application);
        model = new OrderRepository();
    }

    /**
     * 初始化传过来的参数
     * @param intent
     */
    public void initIntentData(Intent intent){
        driverOid = intent.getStringExtra("intent_driver_oid");
        orderId = intent.getStringExtra("intent_order_id");
        endLat = intent.getStringExtra("intent_end_lat");
        endLng = intent.getStringExtra("intent_end_lng");
        billingType = intent.getIntExtra("intent_order_billing_type",0);
        if(billingType == 1){
            getMeteredFee();
        }else{
            loadFinishPrice(0,0);
        }
    }

    /**
     * 获取司机表价信息
     */
    public void getMeteredFee(){
        // The dialog opened here is closed either in the failure branch or by the loadFinishPrice
        // callback, so both outcomes dismiss it.
        getActivity().showLoadingDialog();
        CommonModel.getInstance().getMeteredFee(orderId).observe(getActivity(), new Observer<BaseResponse<MeteredFee>>() {
            @Override
            public void onChanged(BaseResponse<MeteredFee> respone) {
                if(respone.getCode() == 0 && respone.getResult() != null){
                    meteredFeeData.setValue(respone.getResult());
                    // Chains into loadFinishPrice with the metered mile and time, so a metered
                    // order's finish price reflects the meter.
                    loadFinishPrice(respone.getResult().getMile(),respone.getResult().getTime());
                }else{
                    getActivity().dismissLoadingDialog();
                }
            }
        });
    }

    /**
     * 获取订单结算价格
     * @param mile
     * @param time
     */
    public void loadFinishPrice(double mile, int time){
        // Mile and time go out as strings; on the non-metered path they are String.valueOf(0.0)
        // and String.valueOf(0), that is "0.0" and "0".
        CommonModel.getInstance().getOrderFinishPrice(driverOid,orderId,String.valueOf(mile),String.valueOf(time)).observe(getActivity(), new Observer<BaseResponse<PriceDetailBean>>() {
            @Override
            public void onChanged(BaseResponse<PriceDetailBean> respone) {
                // The dialog closes whatever the result; on failure nothing else changes and
                // isOffCar does not lead to a get-off.
                getActivity().dismissLoadingDialog();
                if(respone.getCode() == 0 && respone.getResult() != null){
                    payPriceDetailData.setValue(respone.getResult());
                    // Adds the highway fee in hundredths, for example total 2000 with highway "3"
                    // gives 2300. initAdapterData on the next line replaces this with the value
                    // derived from the display strings.
                    priceTotal.setValue(respone.getResult().getTotal() + (highWayFeeValue()*100));
                    initAdapterData(respone.getResult(),false);
                    // Unboxing is sound because isOffCar starts as false, not null.
                    if(isOffCar.getValue()){
                        offcar();
                    }
                }
            }
        });
    }
    /**
     * 调用下车接口
     */
    public void offcar(){
        LocationData locationData = MyApplication.mIns.getMapLocationData();
        // Straight-line distance from the current app location to the stored destination, sent
        // along with the get-off request.
        double distance = CommonMapUtil.getMapDistance(new LatLng(locationData.getLatitude(),locationData.getLongitude()),new LatLng(Double.parseDouble(endLat),Double.parseDouble(endLng)));
        comfirmGetOff(driverOid,locationData.getLatitudeStr(),locationData.getLongitudeStr(),distance);
    }

    /**
     * 设置加减按钮是否可用及基础价格数据
     * @param priceDetailBean
     */
    public void initAdapterData(PriceDetailBean priceDetailBean,boolean fromInput){
        // Only the combined-price type (2) makes the base field editable.
        baseEnableData.setValue(billingType == 2);
        if(billingType == 2){
            // While the user types, basePriceData is left as typed; only a fresh server load
            // rewrites it from metered_fee.
            if(!fromInput) {
                basePriceData.setValue(FormatUtil.onFormatPriceRoundingCeil(priceDetailBean.getMetered_fee()));
            }
            basePriceNameData.setValue(getActivity().getString(R.string.order_detail_price_taxi));

        }else if(billingType == 3){
            basePriceData.setValue(FormatUtil.onFormatPriceRoundingCeil(priceDetailBean.getMile_price()));
            basePriceNameData.setValue(getActivity().getString(R.string.order_detail_price_base));

        }else{
            basePriceData.setValue(FormatUtil.onFormatPriceRoundingCeil(priceDetailBean.getCombo_total()));
            basePriceNameData.setValue(getActivity().getString(R.string.order_detail_price_base));
        }
        // Total in hundredths from both display strings. For example, base "12.5" and highway "3"
        // give 1250 + 300 = 1550. An empty highway string counts as 0; otherwise both strings must
        // parse as numbers or this throws.
        priceTotal.setValue(ArithUtil.add(Double.parseDouble(basePriceData.getValue()) * 100,highWayFeeValue() * 100));
    }


    public void comfirmOffcar(){
        // The flag must be set before getMeteredFee so that the loadFinishPrice callback calls
        // offcar.
        isOffCar.setValue(true);
        // Metered orders refresh the meter and price first, and the get-off follows from the
        // callback; other types submit at once with the price already loaded.
        if(billingType == 1){
            getMeteredFee();
        }else{
            offcar();
        }
    }

    public void comfirmGetOff(String driverOid,String lat,String lng,double distance){
        // If no price has loaded yet, nothing is sent and no dialog opens.
        PriceDetailBean priceDetailBean = payPriceDetailData.getValue();
        if(priceDetailBean != null) {
            // The edited total and highway fee, both in hundredths, overwrite the server values in
            // the bean before it is sent.
            priceDetailBean.setTotal(priceTotal.getValue());
            priceDetailBean.setHighway_fee(highWayFeeValue() * 100);
            getActivity().showLoadingDialog();
            CommonModel.getInstance().comfirmGetOffNew(driverOid, lat, lng, distance,priceDetailBean,meteredFeeData.getValue()).observe(getActivity(), new Observer<BaseResponse<OffCarRespone>>() {
                @Override
                public void onChanged(BaseResponse<OffCarRespone> baseResponse) {
                    getActivity().dismissLoadingDialog();
                    if (baseResponse.getCode() == 0) {
                        //结束轨迹，跳转订单详情并关闭导航页
                        MyApplication.setFinishTrace();
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_from", "f_trip_order_off_car");
                        bundle.putString("intent_driver_oid", baseResponse.getResult().getDriver_oid());
                        startActivity(OrderNetDetailActivity.class, bundle);
                        AppManager.getAppManager().finishActivityIsContain(GDNavActivity.class);
                    } else {
                        ToastUtils.showShort(baseResponse.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Blank or unparsable text is ignored. Valid values go in with fromInput true, so the field
     * keeps what the user typed.
     */
    public BindingCommand<String> baseAfterTextChange = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String change) {
            if(change.toString().trim().length()>0){
                try {
                    double value = Double.parseDouble(change.toString().trim());
                    updateMeteredFee(value,true);
                }catch (Exception e){

                }
            }
        }
    });


    public BindingCommand<Boolean> baseFocusChange = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isFocus) {
            // Checked when the base field loses focus: a base under combo_price is raised back to
            // it. For example, "8" gives 800; if combo_price is 1000, metered_fee is set to 1000
            // and the field shows 1000 divided by 100.
            if(!isFocus){
                if(StringUtils.isValueNum(basePriceData.getValue())){
                    PriceDetailBean priceDetailBean = payPriceDetailData.getValue();
                    if(ArithUtil.mul(Double.parseDouble(basePriceData.getValue()),100) < priceDetailBean.getCombo_price()){
                        ToastUtils.showShort(R.string.order_detail_price_less__combo_price);
                        priceDetailBean.setMetered_fee(priceDetailBean.getCombo_price());
                        basePriceData.setValue(ArithUtil.div(priceDetailBean.getCombo_price(),100) +"");
                        payPriceDetailData.setValue(priceDetailBean);
                    }
                }else{
                    ToastUtils.showShort("请输入正确的价格");
                }
            }
        }
    });

    /**
     * Turns a display amount into hundredths, so 12.5 becomes 1250, and stores it as metered_fee.
     * Then initAdapterData recomputes priceTotal.
     */
    private void updateMeteredFee(double value, boolean fromInput){
        double fee = ArithUtil.mul(value,100);
        PriceDetailBean priceDetailBean = payPriceDetailData.getValue();
        if(priceDetailBean == null){
            return;
        }
        // Only button steps rewrite the display string; typed input is left alone.
        if(!fromInput) {
            basePriceData.setValue(ArithUtil.div(fee,100) + "");
        }
        priceDetailBean.setMetered_fee(fee);
        payPriceDetailData.setValue(priceDetailBean);
        initAdapterData(priceDetailBean,fromInput);
    }

    public BindingCommand<String> highWayAfterTextChange = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String change) {
            if(change.toString().trim().length()>0){
                try {
                    double value = Double.parseDouble(change.toString().trim());
                    updateHighWayFee(value,true);
                }catch (Exception e){

                }
            }
        }
    });

    /**
     * Same flow as updateMeteredFee for the highway fee: the bean gets hundredths, and the display
     * string is rewritten only for button steps.
     */
    private void updateHighWayFee(double value, boolean fromInput){
        double fee = ArithUtil.mul(value,100);
        PriceDetailBean priceDetailBean = payPriceDetailData.getValue();
        if(priceDetailBean == null){
            return;
        }
        double total = billingType == 2 ? priceDetailBean.getCombo_price() : priceDetailBean.getCombo_total();
        priceDetailBean.setHighway_fee(fee);
        payPriceDetailData.setValue(priceDetailBean);
        if(!fromInput) {
            highWayFeeData.setValue(ArithUtil.div(fee, 100) + "");
        }
        initAdapterData(priceDetailBean,fromInput);
    }

    /**
     * 减少某基础金额
     * @param billingType
     * 1表计价/4高速费用
     */
    public void reducePrice(int billingType) {
        // Only cases 1 (base) and 4 (highway) act. The parameter hides the billingType field, so
        // the value passed in decides the case, not the order's billing type.
        switch (billingType) {
            case 0:
                break;
            case 1:
                //表计价
                if (StringUtils.isValueNum(basePriceData.getValue())){
                    // Steps down by one display unit and clamps at zero, so "0.5" becomes -0.5 and
                    // then 0.
                    double fare = Double.parseDouble(basePriceData.getValue()) - 1;
                    if(fare < 0){
                        fare = 0;
                    }
                    updateMeteredFee(fare,false);
                    break;
                }else{
                    ToastUtils.showShort("请输入正确的价格");
                    break;
                }
            case 2:
                break;
            case 3:
                break;
            case 4:
                // Any exception raised while parsing or updating is caught, and nothing changes.
                try{
                    double value;
                    // An empty highway field counts as 0, so stepping down leaves it at 0.
                    if(TextUtils.isEmpty(highWayFeeData.getValue())){
                        value = 0;
                    }else{
                        if(!StringUtils.isValueNum(highWayFeeData.getValue())){
                            ToastUtils.showShort("请输入正确的价格");
                            break;
                        }
                        value = Double.parseDouble(highWayFeeData.getValue());
                    }
                    value = value - 1;
                    if(value < 0){
                        value = 0;
                    }
                    updateHighWayFee(value,false);
                }catch (Exception e){

                }
                break;
        }
    }
    /**
     * 增加某基础金额
     * @param billingType
     * 1表计价/4高速费用
     */
    public void addPrice(int billingType) {
        // Same cases as reducePrice, but stepping up has no upper limit.
        switch (billingType) {
            case 0:
                break;
            case 1:
                //表计价
                if (StringUtils.isValueNum(basePriceData.getValue())){
                    double fare = Double.parseDouble(basePriceData.getValue()) + 1;
                    updateMeteredFee(fare,false);
                    break;
                }else{
                    ToastUtils.showShort("请输入正确的价格");
                    break;
                }
            case 2:
                break;
            case 3:
                break;
            case 4:
                //高速费
                try{
                    double value;
                    if(TextUtils.isEmpty(highWayFeeData.getValue())){
                        value = 0;
                    }else{
                        if(!StringUtils.isValueNum(highWayFeeData.getValue())){
                            ToastUtils.showShort("请输入正确的价格");
                            break;
                        }
                        value = Double.parseDouble(highWayFeeData.getValue());
                    }
                    // An empty field steps from 0 to 1.
                    value = value + 1;
                    updateHighWayFee(value,false);
                }catch (Exception e){

                }
                break;
        }

    }

    private double highWayFeeValue(){
        // An empty highway field counts as 0, as in addPrice and reducePrice.
        return TextUtils.isEmpty(highWayFeeData.getValue()) ? 0 : Double.parseDouble(highWayFeeData.getValue());
    }

    public String getDriverOid(){
        return driverOid;
    }
}
