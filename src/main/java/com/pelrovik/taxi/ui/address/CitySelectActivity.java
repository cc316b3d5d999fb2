/*
 * Shows a city picker: a list with an alphabetical index bar and a search field. Cities from
 * viewModel.getCitys are copied into viewModel.cityBeans, the single list given to the list
 * adapter, the suspension decoration and the index bar. Each change to the search text restarts a
 * 500 ms timer on the handler. When it fires, it shows and filters the search list for non-empty
 * text, or hides the search list for empty text.
 */
package com.pelrovik.taxi.ui.address;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lh.base.decoration.SuspensionDecoration;
import com.lh.baseutil.entity.bean.address.CityBean;
import com.lh.baseutil.utils.KeyBoardUtil;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityCitySelectBinding;
import com.pelrovik.taxi.ui.viewmodel.CitySelectViewModel;

import java.util.List;

public class CitySelectActivity extends BaseActivity<ActivityCitySelectBinding, CitySelectViewModel> {

    /**
     * The only message type used; it marks a pending search.
     */
    private static final int MSG_SEARCH = 100001;
    private LinearLayoutManager layoutManager;
    private SuspensionDecoration suspensionDecoration;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_city_select;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }


    @Override
    public boolean isKeyboardEnable() {
        return false;
    }

    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops any other queued search, so one run handles the latest text.
            handler.removeMessages(MSG_SEARCH);
            if (msg.what == MSG_SEARCH) {
                // Example: typing "a" then "ab" within 500 ms gives one run, which filters on
                // "ab".
                if (!TextUtils.isEmpty(viewModel.search.getValue())) {
                    // Set only on a change, so observers of the flag are not re-notified with the
                    // same value.
                    if (!viewModel.isShowSearchList.getValue())
                        viewModel.isShowSearchList.setValue(true);
                    viewModel.initSearchAdapter().getFilter().filter(viewModel.search.getValue());
                } else {
                    if (viewModel.isShowSearchList.getValue())
                        viewModel.isShowSearchList.setValue(false);
                }
            }
        }


    };

    private void search() {
        // Removing the pending message before posting restarts the 500 ms wait on each keystroke.
        handler.removeMessages(MSG_SEARCH);
        handler.sendEmptyMessageDelayed(MSG_SEARCH, 500);
    }


    @Override
    public void initView() {
        super.initView();
        viewModel.setEdittext(binding.etSearch);
        binding.citysList.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        // The decoration gets the same cityBeans list that the observer later clears and refills
        // in place.
        binding.citysList.addItemDecoration(suspensionDecoration = new SuspensionDecoration(this, viewModel.cityBeans));
        binding.citysList.setAdapter(viewModel.initAdapter());
        binding.indexBar.setPressedShowTextView(binding.tvSideBarHint)
                .setNeedRealIndex(true)
                .setLayoutManager(layoutManager);
        viewModel.getCitys().observe(this, new Observer<List<CityBean>>() {
            @Override
            public void onChanged(List<CityBean> cityBeans) {
                // For a null or empty result the list is only cleared; the index bar and adapters
                // are not given new data.
                viewModel.cityBeans.clear();
                if (cityBeans != null && cityBeans.size() > 0) {
                    viewModel.cityBeans.addAll(cityBeans);
                    binding.indexBar.setSuspensionDecoration(suspensionDecoration)
                            .setSourceDatas(viewModel.cityBeans)
                            .invalidate();
                    viewModel.initAdapter().setNewData(viewModel.cityBeans);
                    if (viewModel != null && viewModel.adapter != null)
                        viewModel.adapter.setCityDatas(viewModel.cityBeans);

                }
            }
        });
        viewModel.search.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // This also runs once for the value current when observing starts, and each run
                // only reschedules the debounced search.
                search();
            }
        });

        //搜索结果列表
        binding.searchList.setLayoutManager(new LinearLayoutManager(this));
        binding.searchList.setAdapter(viewModel.initSearchAdapter());
        // The keyboard is closed before finishing, so it does not stay open over the previous
        // screen.
        binding.tvCancel.setOnClickListener(v -> {
            KeyBoardUtil.closeKeyBoard(this);
            finish();
        });


    }
}
