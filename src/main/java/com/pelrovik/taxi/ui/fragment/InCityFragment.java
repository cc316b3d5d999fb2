/*
 * Lists same-city orders from the view model's adapter, and reloads them through the load helper
 * whenever a non-null sort type or order filter is posted. There is no city selection or bus
 * subscription here. An empty-data failure on page 1 closes the host's loading dialog and shows
 * the empty view.
 */
package com.pelrovik.taxi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.baseutil.entity.bean.CheckListBean;
import com.lh.mvvmhabit.base.BaseActivity;
import com.lh.mvvmhabit.base.BaseFragment;
import com.lh.mvvmhabit.http.ApiDisposableObserver;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.FragmentInCityBinding;
import com.pelrovik.taxi.ui.viewmodel.InCityViewModel;
import com.pelrovik.taxi.utils.NoDataAdapterUtils;

/**
 * 同城的公共fragment
 */
public class InCityFragment extends BaseFragment<FragmentInCityBinding, InCityViewModel> {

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
        return R.layout.fragment_in_city;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.rvList.setAdapter(viewModel.getAdapter());
        binding.rvList.setNestedScrollingEnabled(false);
        viewModel.sortType.observe(this, new Observer<CheckListBean>() {
            @Override
            public void onChanged(CheckListBean checkListBeans) {
                // A null sort value is ignored, so only a real selection triggers a reload.
                if (checkListBeans != null) {
                    getData();
                }
            }
        });
        viewModel.orderFilter.observe(this, new Observer<CheckListBean>() {
            @Override
            public void onChanged(CheckListBean orderFilterBean) {
                // A null filter value is ignored, like a null sort.
                if(orderFilterBean != null){
                    getData();
                }
            }
        });
    }

    public void scrollTop() {
        binding.rvList.smoothScrollToPosition(0);
    }

    /**
     * 关闭加载框，第一页加载失败时显示空布局
     */
    @Override
    protected void showOrHideNullDataView(int code) {
        // The parent handler runs first, and the host must be a BaseActivity for the
        // loading-dialog cast to succeed.
        super.showOrHideNullDataView(code);
        ((BaseActivity) getActivity()).dismissLoadingDialog();
        // The empty view replaces the list only when page 1 fails with the empty-data code; a
        // failure on a later page keeps the items already shown.
        if (code == ApiDisposableObserver.CodeRule.CODE_3333 && viewModel.getLoadHelper().getPageNum() == 1) {
            NoDataAdapterUtils.getInstance().showTheWayEmptyView(viewModel.getAdapter(), getActivity());
        }
    }

}
