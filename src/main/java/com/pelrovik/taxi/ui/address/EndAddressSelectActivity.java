/*
 * Lets the user pick a destination address, either by searching suggestions or by filtering a city
 * list. The intent's order location and flag go into the view model. LiveData observers then drive
 * the title, keyboard focus, history, results and the city panel. Every search request goes
 * through search(), which restarts a 500 ms Handler message. When that message fires,
 * handleMessage filters the search adapter locally while the city picker is open and otherwise
 * asks the view model for suggestions. The first search() call runs before any observer is
 * registered; this works because the message is only handled after initView returns.
 */
package com.pelrovik.taxi.ui.address;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lh.baseutil.entity.bean.OrderLocation;
import com.lh.baseutil.entity.bean.address.CityBean;
import com.lh.baseutil.entity.bean.address.EndAdressBean;
import com.lh.baseutil.utils.KeyBoardUtil;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.MyApplication;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityEndAddressSelectBinding;
import com.pelrovik.taxi.ui.viewmodel.EndAddressSelectViewModel;

import java.util.ArrayList;
import java.util.List;

public class EndAddressSelectActivity extends BaseActivity<ActivityEndAddressSelectBinding, EndAddressSelectViewModel> {
    /**
     * Handler 请求消息标志
     */
    private final static int SEARCH_MESSAGE = 100001;
    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_end_address_select;
    }
    @Override
    public void finishActivity() {
        // The keyboard is closed while this window still owns the input focus, before the base
        // class finishes the screen.
        KeyBoardUtil.closeKeyBoard(this);
        super.finishActivity();
    }
    @Override
    public void initView() {
        super.initView();
        // The location is null when the extra is absent; the city fields below are only set when
        // it is present.
        viewModel.orderLocation = (OrderLocation) getIntent().getSerializableExtra("intent_end_address_location_flag");
        int index = getIntent().getIntExtra("intent_end_address_flag", 0);

        if (index != 0) {
            // Zero is both the default of getIntExtra and a value that is skipped, so a missing or
            // zero extra leaves the view model's own flag unchanged.
            viewModel.flag = index;
        }
        // This is only the starting title; the isSelectCity observer replaces it whenever that
        // value is emitted.
        viewModel.title.setValue(getResources().getString(R.string.string_order_schdule_start));
        //首次触发搜索
        search();
        //观察是否选择城市，切换标题
        viewModel.isSelectCity.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean selected) {
                // A true value means the city panel is open, so the city-choosing title is shown;
                // false restores the destination title.
                if (selected) {
                    viewModel.title.setValue(getResources().getString(R.string.string_order_schdule_end_city));
                } else {
                    viewModel.title.setValue(getResources().getString(R.string.string_order_schdule_end));
                }
            }
        });
        //观察获取焦点事件，获取焦点后弹出键盘
        viewModel.focuse.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean selected) {
                if (selected) {
                    // The keyboard opens 500 ms after focus is requested, through the same
                    // handler. The posted Runnable is not cleared by
                    // removeMessages(SEARCH_MESSAGE), because Runnable messages do not carry that
                    // what value.
                    binding.etSearch.requestFocus();
                    binding.etSearch.setFocusable(true);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KeyBoardUtil.openKeyBoard(EndAddressSelectActivity.this);
                        }
                    }, 500);

                }
            }
        });
        if (viewModel.orderLocation != null) {
            //当前城市
            viewModel.mCurrenCity.set(viewModel.orderLocation.getAdcode_name());
            // adCode is set together with the city name, so both stay in step with the passed
            // location.
            viewModel.adCode = viewModel.orderLocation.getAdcode();
        }

        binding.searchList.setLayoutManager(new LinearLayoutManager(this));
        binding.searchList.setAdapter(viewModel.initSearchAdapter());
        // The view model is the listener for picks in the city panel.
        binding.citydragLayout.setOnAddressItemListener(viewModel);

        //获取历史地址
        viewModel.getHistoryAddress().observe(this, new Observer<List<EndAdressBean>>() {
            @Override
            public void onChanged(List<EndAdressBean> list) {
                // The list is cleared before it is refilled, so a repeated emission cannot
                // duplicate entries. The current-city addresses are requested only after the
                // history has arrived, even when the history is empty.
                viewModel.endAdressBeans.clear();
                if (list != null && list.size() > 0) {
                    viewModel.endAdressBeans.addAll(list);
                }
                //获取当前城市点
                viewModel.getCurrentCityAddress();
            }
        });

        //展示城市列表
        viewModel.isSelectCity.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean selected) {
                if (selected) {
                    // This second observer on isSelectCity opens or closes the city panel. The
                    // title observer above handles the same change.
                    binding.citydragLayout.open();
                } else {
                    binding.citydragLayout.close();
                }
            }
        });

        //设置search 焦点变化
        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The search list is only shown, and a search only queued, the first time the
                // field gains focus while the list is hidden.
                if (hasFocus && !viewModel.isShowSearchList.getValue()) {
                    viewModel.isShowSearchList.setValue(true);
                    search();
                }
            }
        });
        //点击展示搜索列表
        binding.etSearch.setOnClickListener(view -> {
            // A tap on a field that is already focused fires no focus change, so the click repeats
            // the same show-and-search step.
            if (!viewModel.isShowSearchList.getValue()) {
                viewModel.isShowSearchList.setValue(true);
                search();
            }
        });
        //查询列表
        viewModel.searListLiveData.observe(this, new Observer<List<OrderLocation>>() {
            @Override
            public void onChanged(List<OrderLocation> list) {
                //展示查询结果
                if (list != null && list.size() > 0) {
                    // Non-empty results are merged with current-city addresses; null or empty
                    // results clear the adapter instead.
                    showAddressList(list);
                } else {
                    viewModel.initSearchAdapter().setNewDataSource(null);
                }
            }
        });

        //search 观察改变获取列表
        viewModel.search.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Each text change restarts the 500 ms delay, so typing "abc" quickly produces one
                // search, not three.
                search();
            }
        });

        //城市列表
        viewModel.getCitys().observe(this, new Observer<List<CityBean>>() {
            @Override
            public void onChanged(List<CityBean> list) {
                if (list != null && list.size() > 0) {
                    // Each non-empty emission is appended to cityBeans. The same list also feeds
                    // the city panel, together with the app's map location, and the adapter's city
                    // filter.
                    viewModel.cityBeans.addAll(list);
                    binding.citydragLayout.setData(list, MyApplication.mIns.getMapLocationData());
                    if (viewModel.initSearchAdapter() != null) {
                        viewModel.adapter.setCityDatas(list);
                    }
                }
            }
        });
        //点击取消
        binding.tvCancel.setOnClickListener(view -> {
            KeyBoardUtil.closeKeyBoard(EndAddressSelectActivity.this);
            finish();
        });
        //点击筛选城市
        binding.tvCity.setOnClickListener(view -> {
            KeyBoardUtil.closeKeyBoard(EndAddressSelectActivity.this);
            // Opening the city panel also clears the search text. Through the search observer,
            // that clear queues a search which hides the search list, because the text is empty.
            viewModel.isSelectCity.setValue(true);
            viewModel.search.setValue("");
        });

    }

    /**
     * 合并当前城市地址与查询结果并显示
     */
    private void showAddressList(List<OrderLocation> list) {
        // The current-city addresses pass through a Gson JSON round trip, so the rows shown here
        // are new OrderLocation objects rather than the view model's own.
        List<OrderLocation> arrayList = new ArrayList<>();
        if (viewModel.mCurrentCityAddress != null && viewModel.mCurrentCityAddress.size() > 0) {
            String current = viewModel.gson.toJson(viewModel.mCurrentCityAddress);
            List<OrderLocation> current2 = viewModel.gson.fromJson(current, new TypeToken<List<OrderLocation>>() {
            }.getType());
            //最多保留前三个当前城市地址
            if (current2.size() > 2) {
                // A size above 2 means three or more items, so only the first three are kept. With
                // 5 current-city addresses and 4 results, 3 + 4 = 7 rows are shown.
                arrayList.addAll(current2.subList(0, 3));
            } else {
                arrayList.addAll(current2);
            }
        }
        if (list != null && list.size() > 0) {
            arrayList.addAll(list);
            // The adapter is only updated when there are results; the caller already sends null or
            // empty lists to the clearing branch.
            viewModel.initSearchAdapter().setNewDataSource(arrayList);
        }
    }

    /**
     * 搜索地址
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other queued search is dropped, so a burst collapses into the message being
            // handled now.
            handler.removeMessages(SEARCH_MESSAGE);
            switch (msg.what) {
                case SEARCH_MESSAGE:
                    // While the city panel is open, the typed text filters the adapter locally.
                    // Empty text hides the list.
                    if (viewModel.isSelectCity.getValue()) {
                        if (!TextUtils.isEmpty(viewModel.search.getValue())) {
                            if (!viewModel.isShowSearchList.getValue()) {
                                viewModel.isShowSearchList.setValue(true);
                            }
                            viewModel.initSearchAdapter().getFilter().filter(viewModel.search.getValue());
                        } else {
                            if (viewModel.isShowSearchList.getValue()) {
                                viewModel.isShowSearchList.setValue(false);
                            }
                        }

                    } else {
                        // Outside city mode, suggestions come from the view model's own lookup;
                        // the results return through searListLiveData.
                        viewModel.getSuggestionBycode();
                    }
                    break;
            }
        }
    };

    /**
     * search 搜索，延迟 500 毫秒执行，重复调用时只保留最后一次
     */
    private void search() {
        // Removing the pending message before posting a new one keeps only the last call within
        // any 500 ms window.
        handler.removeMessages(SEARCH_MESSAGE);
        handler.sendEmptyMessageDelayed(SEARCH_MESSAGE, 500);
    }

}
