/*
 * Lets the user pick a destination address: a search box drives a presenter that answers with
 * either history entries or search results, and the list shows them through AddressAdapter. At
 * least two non-space characters ask for a search, clearing the box asks for history, and the
 * loading helper's reload callback repeats whichever of the two fits the current text. Tapping a
 * row hands the chosen PoiInfo back to the caller as RESULT_OK under
 * SubmitOrderActivity.ADDRESS_INFO_KEY and closes the screen. The presenter answers through the
 * AddressSelectView methods, which switch between the loading, error, empty and list states.
 */
package com.dranevo.taxi.activity.submitOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.DriveringServiceLotBean;
import com.dranevo.taxi.util.KeyBoardUtil;

import java.util.ArrayList;

public class AddressSelectActivity extends BaseAppCompatActivity implements SubmitOrderContract.AddressSelectView, AdapterView.OnItemClickListener {
    /**
     * Intent extra name of the phone number that is handed to the presenter when the screen is
     * created.
     */
    public static final String PHONE_KEY="phone";
    @BindView(R.id.rl_top_layout)
    RelativeLayout rlTopLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(com.pelrovik.taxi.R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.XRecyclerView)
    XRecyclerView mXRecyclerView;
    private NetworkLoadingUtils loadingUtils;
    private AddressAdapter adapter;
    /**
     * Last term sent as a search, or empty after the box was cleared; it lets a box of only spaces
     * skip a repeated history load.
     */
    private String keyword;
    private SubmitOrderPresenter presenter;

    @Override
    public void showNetworkErr(boolean useDialog) {
        loadingUtils.showNetwrokErr();
    }

    @Override
    public void showLoading(boolean useDialog) {
        loadingUtils.showLoading(getString(R.string.edit_addr_map_loading));
    }

    @Override
    public void setAdapterNowKey(String key) {
        if (adapter != null) {
            adapter.setNowKey(key);
        }
    }

    //Address type 0 is history data
    @Override
    public void setAddressData(int type, ArrayList<PoiInfo> addressBeans) {
        // Ends the loading state before the new rows are shown.
        complete(false);
        if (adapter != null) {
            adapter.setHistoryDataType(type == 0);
            adapter.setData(addressBeans);
        }
    }

    @Override
    public void showNoData(boolean isHistory) {
        loadingUtils.showNoData(getString(isHistory ? R.string.address_search_no_history : R.string.address_search_no_search));
    }

    @Override
    public void complete(boolean useDialog) {
        loadingUtils.complete();
    }

    @Override
    public void onBackPressed() {
        KeyBoardUtil.closeKeyBoard(this);
        finish();
    }

    @OnClick(com.pelrovik.taxi.R.id.tv_cancel)
    public void onClick() {
        onBackPressed();
    }

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and bound fields such as rlTopLayout are read
        // straight after it, so this order has to stay.
        setContentView(R.layout.activity_address_select);
        super.onCreate(savedInstanceState);
        rlTopLayout.setBackgroundResource(com.pelrovik.taxi.R.color.white);
        setTopLeftBtn(R.mipmap.back_ic_black_arrow);
        setTopTitleTextColor(com.pelrovik.taxi.R.color.pub_main_level_text_color);
        setTopTitle(getString(R.string.end_address));
        loadingUtils = new NetworkLoadingUtils(this);
        loadingUtils.setReloadCallback(new NetworkLoadingUtils.ReloadCallback() {
            @Override
            public void reload() {
                String key = etSearch.getText().toString().trim();
                if (presenter != null) {
                    if (StringUtils.isEmpty(key)) {
                        presenter.getHistoryAddress();
                    } else {
                        presenter.searchAddress(key);
                    }
                }
            }
        });
        // Reads the city info and phone extras from the starting intent and passes this activity
        // as both context and view.
        presenter = new SubmitOrderPresenter(this, this, (DriveringServiceLotBean) getIntent().getParcelableExtra(SubmitOrderActivity.CITY_INFO_KEY), getIntent().getStringExtra(PHONE_KEY));
        adapter = new AddressAdapter(this);
        adapter.setOnItemClickListener(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setAdapter(adapter);
        // Pull-to-refresh and load-more are both off; rows arrive through setAddressData.
        mXRecyclerView.setPullRefreshEnabled(false);
        mXRecyclerView.setLoadingMoreEnabled(false);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String word = s.toString().trim();
                if (TextUtils.isEmpty(word)) {
                    // Spaces alone, while no keyword is active, change nothing: typing " " into an
                    // empty box returns here, while deleting "ab" down to "" resets the keyword
                    // and loads history.
                    if (s.toString().length() > 0 && TextUtils.isEmpty(keyword)) return;
                    keyword = "";
                    if (presenter != null) {
                        presenter.getHistoryAddress();
                    }
                } else {
                    // Single-character input sends nothing and keeps the previous keyword: "a" is
                    // ignored, "ab" searches for "ab".
                    if (word.length() > 1) {
                        keyword = word;
                        if (presenter != null) {
                            presenter.searchAddress(word);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the position is used, because the adapter passes null for parent and view.
        PoiInfo address = adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra(SubmitOrderActivity.ADDRESS_INFO_KEY, address);
        setResult(Activity.RESULT_OK, intent);
        // Closes the keyboard and finishes, which returns the result set just above.
        onBackPressed();
    }

    @Override
    protected void onTopLeftBtnClick() {
        super.onTopLeftBtnClick();
        onBackPressed();
    }
}
