/*
 * Backs a destination-address picker where the user either picks a city or picks an address.
 * Picking a city resets the search and narrows the saved addresses to that city. Picking an
 * address copies it into a new OrderLocation, posts it on RxBus under flag, and closes the screen.
 * Both kinds of click arrive through ItemClick, because the lazily built search adapter takes this
 * model as its listener. City lists, history addresses and suggestions come from CommonModel, and
 * suggestions land in searListLiveData. getCurrentCityAddress reads endAdressBeans, so that list
 * must be filled before a city is chosen.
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
import com.pelrovik.taxi.adapter.EndAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class EndAddressSelectViewModel extends BaseViewModel implements OnAddressItemListener {

    private EndAddressAdapter endAddressAdapter = null;
    public OrderLocation orderLocation;
    /**
     * Event code for the RxBus post of the chosen address; it defaults to 0, so the caller must
     * set it before an address is picked.
     */
    public int flag;


    public MutableLiveData<Boolean> isSelectCity = new MutableLiveData<>(false);

    public AddressSearchAdapter adapter = null;
    public MutableLiveData<String> search = new MutableLiveData<>();
    public MutableLiveData<Boolean> isShowSearchList = new MutableLiveData<>(true);
    public MutableLiveData<List<OrderLocation>> searListLiveData = new MutableLiveData<>();
    public List<CityBean> cityBeans = new ArrayList<>();
    public List<EndAdressBean> endAdressBeans = new ArrayList<>();
    public MutableLiveData<String> title = new MutableLiveData<>();
    public ObservableField<String> mCurrenCity = new ObservableField<>();

    public Gson gson = new Gson();

    /**
     * True only when the last city picked differs by name from the city shown just before it.
     */
    public boolean isChangeCity = false;
    public String adCode = "";

    /**
     * Rebuilt by getCurrentCityAddress and cleared at the start of each call, so it never holds
     * addresses from two cities.
     */
    public List<EndAdressBean> mCurrentCityAddress = new ArrayList<>();

    public EndAddressSelectViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> focuse = new MutableLiveData<>(true);

    @Override
    public void ItemClick(Object object) {
        if (object instanceof CityBean) {
            CityBean bean1 = (CityBean) object;

            // The comparison must run before mCurrenCity is overwritten, or it would always
            // compare the new name with itself.
            isChangeCity = !bean1.getName().equals(mCurrenCity.get());
            mCurrenCity.set(bean1.getName());
            search.setValue("");
            adCode = bean1.getCode();
            isSelectCity.setValue(false);
            isShowSearchList.setValue(true);
            focuse.setValue(true);
            getCurrentCityAddress();
        } else {//选择的地址
            // Any object that is not a CityBean is cast to OrderLocation, so the adapter may pass
            // only these two types.
            OrderLocation bean = (OrderLocation) object;
            orderLocation = new OrderLocation();
            orderLocation.setAdcode(bean.getAdcode());
            orderLocation.setShort_address(bean.getShort_address());
            orderLocation.setAddress(bean.getAddress());
            orderLocation.setLat(bean.getLat());
            orderLocation.setLng(bean.getLng());
            // adcode_name takes the currently selected city name rather than the value on the
            // clicked bean.
            orderLocation.setAdcode_name(mCurrenCity.get());
            RxBus.getDefault().post(flag, orderLocation);
            KeyBoardUtil.closeKeyBoard(getActivity());
            finish();
        }
    }

    public MutableLiveData<List<CityBean>> getCitys() {
        return CommonModel.getInstance().getAreaCitys("");
    }

    /**
     * Keeps only entries whose non-empty adcode_name equals the current city, e.g. saved names X,
     * Y, X with current city X leave two entries.
     */
    public void getCurrentCityAddress() {//获取当前城市地址
        mCurrentCityAddress.clear();
        if (endAdressBeans != null && endAdressBeans.size() > 0) {
            for (EndAdressBean bean : endAdressBeans) {
                if (!TextUtils.isEmpty(bean.getAdcode_name()) && bean.getAdcode_name().equals(mCurrenCity.get()))
                    mCurrentCityAddress.add(bean);
            }
        }

    }

    public MutableLiveData<List<EndAdressBean>> getHistoryAddress() {
        return CommonModel.getInstance().getHistoryAddress(2);
    }

    public void getSuggestionBycode() {
        // TextUtils.isEmpty is true for null as well as empty, so a search never typed into is
        // sent as an empty string.
        CommonModel.getInstance().getSuggestionBycode(mCurrenCity.get(), TextUtils.isEmpty(search.getValue()) ? "" : search.getValue(), searListLiveData);
    }

    public BaseSubAdapter initSearchAdapter() {
        // Created once and reused; passing this routes the adapter's item clicks to ItemClick.
        if (adapter == null)
            adapter = new AddressSearchAdapter(getActivity(), new LinearLayoutHelper(), this);
        return adapter;
    }

}
