/*
 * Lists cross-city orders from the view model's adapter and reloads them through the load helper
 * whenever the sort type, order filter or selected city changes. City changes arrive as a bus
 * message that writes selectCity. Its observer rewrites the header and reloads even when the city
 * is null. The sort and filter observers ignore null values. On an empty-data failure for page 1,
 * the list shows its empty view and the host's loading dialog closes.
 */
package com.pelrovik.taxi.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.baseutil.entity.bean.CheckListBean;
import com.lh.baseutil.entity.bean.address.CityBean;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.rxbus.RxBusMessage;
import com.lh.mvvmhabit.base.BaseActivity;
import com.lh.mvvmhabit.base.BaseFragment;
import com.lh.mvvmhabit.http.ApiDisposableObserver;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.FragmentCrossCityBinding;
import com.pelrovik.taxi.ui.viewmodel.CrossCityViewModel;
import com.pelrovik.taxi.utils.NoDataAdapterUtils;

import io.reactivex.functions.Consumer;

/**
 * 跨城的公共fragment
 */
public class CrossCityFragment extends BaseFragment<FragmentCrossCityBinding, CrossCityViewModel> {

    /**
     * Calls refreshData on the load helper, and is skipped while the view model or its helper is
     * null.
     */
    public void getData() {
        if (viewModel != null && viewModel.getLoadHelper() != null) {
            viewModel.getLoadHelper().refreshData();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_cross_city;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvList.setAdapter(viewModel.getAdapter());
        // A null sort value causes no reload.
        viewModel.sortType.observe(this, new Observer<CheckListBean>() {
            @Override
            public void onChanged(CheckListBean checkListBeans) {
                if (checkListBeans != null) {
                    getData();
                }
            }
        });
        viewModel.selectCity.observe(this, new Observer<CityBean>() {
            @Override
            public void onChanged(CityBean cityBean) {
                if (cityBean != null && !TextUtils.isEmpty(cityBean.getName())) {
                    // The go_city string is formatted with the city name; a null city, or one with
                    // an empty name, uses the all_city text instead.
                    binding.tvCity.setText(String.format(getResources().getString(R.string.go_city), cityBean.getName()));
                } else {
                    binding.tvCity.setText(String.format(getResources().getString(R.string.go_city), getResources().getString(R.string.all_city)));
                }
                // Unlike the sort and filter observers, this one reloads even when the city is
                // null, so clearing the city reloads the list for all cities.
                getData();
            }
        });
        viewModel.orderFilter.observe(this, new Observer<CheckListBean>() {
            @Override
            public void onChanged(CheckListBean orderFilterBean) {
                if (orderFilterBean != null) {
                    getData();
                }
            }
        });
        RxBus.getDefault().toSubscribe(RxBusMessage.class, this.hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                if (rxBusMessage.getCode() == RxBusFlags.MSG_MAIN_CITY_CHANGE_RESULT) {
                    // The message object is cast to CityBean, and setting selectCity triggers the
                    // header update and reload above.
                    CityBean cityBean = (CityBean) rxBusMessage.getObject();
                    viewModel.selectCity.setValue(cityBean);
                }
            }
        });
    }

    public void scrollTop() {
        // This list jumps straight to the top, where the other line fragments scroll there
        // smoothly.
        binding.rvList.scrollToPosition(0);
    }


    /**
     * 关闭加载框，第一页加载失败时显示空布局
     */
    @Override
    protected void showOrHideNullDataView(int code) {
        // The host activity must be a BaseActivity for the loading-dialog cast to succeed.
        super.showOrHideNullDataView(code);
        ((BaseActivity) getActivity()).dismissLoadingDialog();
        // The empty view appears only for the empty-data code on page 1; a failure on a later page
        // keeps the loaded items.
        if (code == ApiDisposableObserver.CodeRule.CODE_3333 && viewModel.getLoadHelper().getPageNum() == 1) {
            NoDataAdapterUtils.getInstance().showTheWayEmptyView(viewModel.getAdapter(), getActivity());
        }
    }

}
