/*
 * Backs a pick-up address picker. Choosing a city updates the current city, clears the search and
 * opens the search list with focus. Choosing an address copies it into a new OrderLocation, posts
 * it on RxBus under flag, closes the keyboard and finishes the screen. Clicks arrive through
 * ItemClick because the search adapter is built with this model as its listener. Suggestions for
 * the current city and search text are delivered into searListLiveData, and history requests pass
 * 1.
 */
package com.pelrovik.taxi.ui.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.Gson;
import com.lh.base.adapter.base.BaseSubAdapter;
import com.lh.base.listener.OnAddressItemListener;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.bean.address.CityBean;
import com.lh.baseutil.entity.bean.address.EndAdressBean;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.utils.KeyBoardUtil;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.pelrovik.taxi.adapter.AddressSearchAdapter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class StartAddressSelectViewModel extends BaseViewModel implements OnAddressItemListener {
    public OrderLocation orderLocation;
    /**
     * Event code for the RxBus post; it defaults to 0, so it must be set before an address is
     * chosen.
     */
    public int flag;

    public MutableLiveData<Boolean> isSelectCity = new MutableLiveData<>(false);

    public AddressSearchAdapter adapter = null;
    public MutableLiveData<String> search = new MutableLiveData<>();
    /**
     * Starts false; the city branch of ItemClick is the only place here that sets it to true.
     */
    public MutableLiveData<Boolean> isShowSearchList = new MutableLiveData<>(false);
    public MutableLiveData<List<OrderLocation>> searListLiveData = new MutableLiveData<>();
    public List<CityBean> cityBeans = new ArrayList<>();
    public MutableLiveData<String> title = new MutableLiveData<>("");
    public ObservableField<String> mCurrenCity = new ObservableField<>();
    public String mapCity = "";
    public List<EndAdressBean> startHistoryAdressBeans = new ArrayList<>();
    public boolean isChangeCity = false;
    public String adCode = "";

    public Gson gson = new Gson();

    public MutableLiveData<Boolean> focuse = new MutableLiveData<>(false);

    public StartAddressSelectViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void ItemClick(Object object) {
        if (object instanceof CityBean) {
            CityBean bean1 = (CityBean) object;
            // Compared before mCurrenCity is overwritten, so it is true only when the picked city
            // differs from the previous one.
            isChangeCity = !bean1.getName().equals(mCurrenCity.get());
            mCurrenCity.set(bean1.getName());
            search.setValue("");
            adCode = bean1.getCode();
            isSelectCity.setValue(false);
            isShowSearchList.setValue(true);
            focuse.setValue(true);


        } else {//选择的地址
            // Any object other than a CityBean is cast to OrderLocation, so the adapter may pass
            // only these two types.
            OrderLocation bean = (OrderLocation) object;
            orderLocation = new OrderLocation();
            orderLocation.setAdcode(bean.getAdcode());
            orderLocation.setShort_address(bean.getShort_address());
            orderLocation.setAddress(bean.getAddress());
            orderLocation.setLat(bean.getLat());
            orderLocation.setLng(bean.getLng());
            // The city name comes from the current selection, not from the clicked bean.
            orderLocation.setAdcode_name(mCurrenCity.get());
            RxBus.getDefault().post(flag, orderLocation);
            KeyBoardUtil.closeKeyBoard(getActivity());
            finish();

        }
    }

    public MutableLiveData<List<CityBean>> getCitys() {
        return CommonModel.getInstance().getAreaCitys("");
    }

    public MutableLiveData<List<EndAdressBean>> getHistoryAddress() {
        return CommonModel.getInstance().getHistoryAddress(1);
    }


    public void getSuggestionBycode() {
        // A null or empty search value is sent as an empty string, because TextUtils.isEmpty
        // covers both cases.
        CommonModel.getInstance().getSuggestionBycode(mCurrenCity.get(), TextUtils.isEmpty(search.getValue()) ? "" : search.getValue(), searListLiveData);
    }

    public BaseSubAdapter initSearchAdapter() {
        // Created once; passing this sends adapter clicks back to ItemClick.
        if (adapter == null)
            adapter = new AddressSearchAdapter(getActivity(), new LinearLayoutHelper(), this);
        return adapter;
    }


}
