/*
 * Holds the state behind the my-car screen: the vehicle handed in by the activity, the raw audit
 * reply, and the audit entry for each car type that the activity pulls out of that reply.
 * getDriverAudit fetches the reply, the activity splits it into driverTaxiBean and transportBean,
 * and jumpToAuth reads those two to decide whether a tap opens the authentication screen.
 */
package com.pelrovik.taxi.ui.personal.mycar;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.baseutil.entity.bean.DriverVehicle;
import com.lh.baseutil.entity.respone.auth.AuditBean;
import com.lh.baseutil.entity.respone.auth.DriverAuditBean;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.ui.authentication.FreeRiderMainActivity;

public class MyCarViewModel extends BaseViewModel {
    /**
     * MyCarActivity sets this from the audit entry with biz_type 5. It stays null until such an
     * entry arrives.
     */
    public MutableLiveData<AuditBean> driverTaxiBean = new MutableLiveData<>();
    public MutableLiveData<AuditBean> transportBean = new MutableLiveData<>();
    public SingleLiveEvent<DriverVehicle> myCarBeanEvent =new SingleLiveEvent<DriverVehicle>();
    public MutableLiveData<DriverAuditBean> driverAuditData =new MutableLiveData<DriverAuditBean>();

    public MyCarViewModel(@NonNull Application application) {
        super(application);
    }
    public void getDriverAudit(){
        getActivity().showLoadingDialog();
        // The loading dialog is dismissed on every reply, but driverAuditData changes only on code
        // 0 with a non-null result, so a failed call keeps the last good data.
        CommonModel.getInstance().getDriverAudit().observe(getActivity(), new Observer<BaseResponse<DriverAuditBean>>() {
            @Override
            public void onChanged(BaseResponse<DriverAuditBean> result) {
                getActivity().dismissLoadingDialog();
                if(result!=null&&result.getCode()==0&&result.getResult()!=null){
                    driverAuditData.setValue(result.getResult());
                }
            }
        });
    }
    /**
     *  初始化 车辆信息
     *
     * @param myCarBean
     */
    public void initMyCarBaenInfo(DriverVehicle myCarBean) {
        // setValue must run on the main thread, and MyCarActivity calls this from initView.
        myCarBeanEvent.setValue(myCarBean);
    }
    public void jumpToAuth(int authType){

       if(authType==1){    //1：出租网约车
           // Opens authentication unless audit_status is 3, also when there is no audit entry.
           // Both car types open the same screen, and intent_from tells it the caller.
           if(driverTaxiBean.getValue()==null||driverTaxiBean.getValue().getAudit_status()!=3){
               Bundle bundle=new Bundle();
               bundle.putString("intent_from","F_my_car");
               startActivity(FreeRiderMainActivity.class,bundle);
           }

       }else if(authType==2){  //2:货运网约车
           if(transportBean.getValue()==null||transportBean.getValue().getAudit_status()!=3){
               Bundle bundle=new Bundle();
               bundle.putString("intent_from","F_my_car");
               startActivity(FreeRiderMainActivity.class,bundle);
           }


       }
    }
}
