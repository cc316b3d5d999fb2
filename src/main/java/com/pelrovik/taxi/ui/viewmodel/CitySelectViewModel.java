/*
 * Backs a city picker screen. It exposes the area city list as LiveData and lazily builds a city
 * list adapter and an address search adapter, both of which report taps back to this view model. A
 * tapped city is turned into a bus event and the screen closes. The screen hands over its search
 * field through setEdittext so the keyboard can be closed on selection, while isShowSearchList and
 * search hold search UI state for binding.
 */
package com.pelrovik.taxi.ui.viewmodel;

import android.app.Application;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.base.adapter.CityAdapter;
import com.lh.base.adapter.base.BaseSubAdapter;
import com.lh.base.listener.OnAddressItemListener;
import com.lh.baseutil.entity.bean.address.CityBean;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.KeyBoardUtil;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.adapter.AddressSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class CitySelectViewModel extends BaseViewModel implements OnAddressItemListener {
    private EditText editText;

    public CitySelectViewModel(Application application) {
        super(application);
    }

    public List<CityBean> cityBeans = new ArrayList<>();
    private CityAdapter cityAdapter;

    public MutableLiveData<Boolean> isShowSearchList = new MutableLiveData<>(false);
    public MutableLiveData<String> search = new MutableLiveData<>();

    @Override
    public void ItemClick(Object obj) {
        // Only CityBean taps act; any other object passed in by either adapter is ignored.
        if (obj instanceof CityBean) {
            CityBean bean = (CityBean) obj;
            // Listeners on MSG_MAIN_CITY_CHANGE_RESULT receive the chosen city before the keyboard
            // closes for the field registered through setEdittext and the screen finishes.
            RxBus.getDefault().post(RxBusFlags.MSG_MAIN_CITY_CHANGE_RESULT, bean);
            KeyBoardUtil.closeKeyBoard(getActivity(), editText);
            finish();
        }
    }

    public MutableLiveData<List<CityBean>> getCitys() {
        // Passes an empty string to getAreaCitys and returns the model's LiveData itself, which
        // the caller observes.
        return CommonModel.getInstance().getAreaCitys("");
    }

    public BaseQuickAdapter initAdapter() {
        // Built once and reused, so repeated calls return the same adapter with this view model as
        // its listener.
        if (cityAdapter == null) {
            cityAdapter = new CityAdapter(R.layout.tv_item);
            cityAdapter.setListener(this);
        }
        return cityAdapter;
    }

    //用于对地址搜索进行处理
    public AddressSearchAdapter adapter = null;

    public BaseSubAdapter initSearchAdapter() {
        // Same lazy pattern: the search adapter gets the current activity, a linear layout helper
        // and this view model as its item listener.
        if (adapter == null) {
            adapter = new AddressSearchAdapter(getActivity(), new LinearLayoutHelper(), this);
        }
        return adapter;
    }

    public void setEdittext(EditText editText) {
        this.editText = editText;
    }
}
