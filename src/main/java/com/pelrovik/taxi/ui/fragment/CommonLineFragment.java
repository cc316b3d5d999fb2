/*
 * Shows the user's saved lines as a horizontal, selectable row, with a vertical list of orders for
 * the selected line below it; the view model owns both adapters. initView sets up both lists, adds
 * an add-line footer and requests the line list. Each non-null line list that arrives replaces the
 * row and reloads the orders. Address-edit bus messages and taps on a line change the selection
 * and trigger another load. When the first page fails with the empty-data code, the order list
 * shows its empty view.
 */
package com.pelrovik.taxi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.baseutil.entity.bean.address.CommonLineBean;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.rxbus.RxBusMessage;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.lh.mvvmhabit.base.BaseFragment;
import com.lh.mvvmhabit.http.ApiDisposableObserver;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.FragmentCommonLineBinding;
import com.pelrovik.taxi.ui.address.CommonUseLineActivity;
import com.pelrovik.taxi.ui.viewmodel.CommonLineViewModel;
import com.pelrovik.taxi.utils.NoDataAdapterUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 线路的公共fragment
 */
public class CommonLineFragment extends BaseFragment<FragmentCommonLineBinding, CommonLineViewModel> {

    /**
     * Delegates to the load helper's refreshData, and does nothing while the view model or its
     * helper is still null.
     */
    public void getData() {
        if (viewModel != null && viewModel.getLoadHelper() != null) {
            viewModel.getLoadHelper().refreshData();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_common_line;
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
        binding.rvCommonLine.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // initCommonLineAddressAdapter is called many times in this class, and the setup only
        // works if it returns the same adapter each time: the footer, the selection index and the
        // data all go through it.
        binding.rvCommonLine.setAdapter(viewModel.initCommonLineAddressAdapter());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.line_list_foot, null);
        // The footer is inflated with no parent, and its add button holds the click handler below.
        viewModel.initCommonLineAddressAdapter().addFooterView(view, 0, LinearLayout.HORIZONTAL);
        viewModel.getCommonLineList();
        view.findViewById(R.id.tv_add).setOnClickListener(v -> {
            // The add screen is blocked only when exactly three lines are loaded; a null or
            // smaller list opens CommonUseLineActivity.
            if (viewModel.lineLiveDatas != null && viewModel.lineLiveDatas.getValue() != null && viewModel.lineLiveDatas.getValue().size() == 3) {
                ToastUtils.showShort(getActivity().getString(R.string.three_line_hint));
                return;
            }
            startActivity(CommonUseLineActivity.class);
        });
        viewModel.lineLiveDatas.observe(this, new Observer<List<CommonLineBean>>() {
            @Override
            public void onChanged(List<CommonLineBean> commonLineBeans) {
                // A null result neither clears the line adapter nor reloads the list.
                if (commonLineBeans != null) {
                    // The new line list replaces the row, and getData then reloads orders for the
                    // line at selectPosition.
                    viewModel.initCommonLineAddressAdapter().setNewData(commonLineBeans);
                    // loadData sends nothing without lines, so the last line's orders are cleared here.
                    if (commonLineBeans.isEmpty()) {
                        viewModel.getAdapter().setNewData(null);
                    }
                    getData();
                }
            }
        });
        // The subscription is registered under this fragment's hashCode.
        RxBus.getDefault().toSubscribe(RxBusMessage.class, this.hashCode(), new Consumer<RxBusMessage>() {
            @Override
            public void accept(RxBusMessage rxBusMessage) throws Exception {
                if (rxBusMessage.getCode() == RxBusFlags.MSG_EDIT_MANAGER_ADDRESS) {
                    // The message object is unboxed as an Integer. Type 2 moves the selection back
                    // to the first line before the reload; other types keep the current index.
                    int operateType = (Integer) rxBusMessage.getObject();
                    if (operateType == 2) {
                        viewModel.initCommonLineAddressAdapter().selectPosition = 0;
                    }
                    viewModel.getCommonLineList();
                }
            }
        });
        viewModel.initCommonLineAddressAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the line that is already selected does nothing. Any other tap updates
                // the index, reloads orders, and redraws the row so the highlight moves.
                if (position != viewModel.initCommonLineAddressAdapter().selectPosition) {
                    viewModel.initCommonLineAddressAdapter().selectPosition = position;
                    getData();
                    viewModel.initCommonLineAddressAdapter().notifyDataSetChanged();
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
        // The parent handler runs first. The host activity, which must be a BaseActivity for the
        // cast to succeed, then closes its loading dialog.
        super.showOrHideNullDataView(code);
        ((BaseActivity) getActivity()).dismissLoadingDialog();
        // Only the empty-data code on page 1 replaces the list with the empty view; on a later
        // page the orders already shown stay.
        if (code == ApiDisposableObserver.CodeRule.CODE_3333 && viewModel.getLoadHelper().getPageNum() == 1) {
            NoDataAdapterUtils.getInstance().showTheWayEmptyView(viewModel.getAdapter(), getActivity());
        }
    }

}
