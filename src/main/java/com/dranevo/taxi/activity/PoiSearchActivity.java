/*
 * Shows a place search screen: each edit of the text box sends a city-wide Baidu POI search, and
 * the results fill a list. PoiSearch is created in initView, registered with this activity as its
 * result listener, and released in desotryItems. Search text goes out through the text watcher and
 * comes back through onGetPoiResult, which refills the poiInfos list that the adapter shows.
 * Picking a row stores that PoiInfo under "key_poisearch" in BaseApplication, closes the screen
 * and sends the "action_poisearch_data" broadcast. The delete icon empties the box and the list,
 * and the cancel text and back layout both close the screen.
 */
package com.dranevo.taxi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.PoiSearchAdapter;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * POI搜索
 */
public class PoiSearchActivity extends BaseActivity implements OnGetPoiSearchResultListener {

    @BindView(R.id.mEditText)
    EditText mEditText;
    @BindView(R.id.tvCancle)
    TextView tvCancle;
    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;

    /**
     * Stays null until initView creates it, and the text watcher and desotryItems both call it, so
     * initView must run before any text change and before teardown.
     */
    private PoiSearch poiSearch = null;//PoiSearch实例
    private PoiSearchAdapter adapter;
    /**
     * The one list passed to the adapter; every update clears it and refills it in place, then
     * tells the adapter to redraw.
     */
    private List<PoiInfo> poiInfos = new ArrayList<>();

    @Override
    protected void desotryItems() {
        // Releases the search instance and its listener before the base teardown runs.
        poiSearch.destroy();//释放PoiSearch对象
        super.desotryItems();
    }

    @Override
    protected void initData() {

        adapter = new PoiSearchAdapter(mContext, poiInfos);
        mListView.setAdapter(adapter);

        // Puts the cursor after any text already in the box.
        mEditText.setSelection(mEditText.getText().length());
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // A new search is sent on every character change, limited to the city from the
                // current location held by BaseApplication.
                PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
                citySearchOption.city(BaseApplication.getmInstance().getNowBDLocation().getCityNotBeEmpty());
                // Asks for up to 50 results in one page.
                citySearchOption.pageCapacity(50);
                citySearchOption.keyword(charSequence.toString());
                poiSearch.searchInCity(citySearchOption);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen PoiInfo is stored before the broadcast goes out, so a receiver that
                // reads "key_poisearch" when it gets the broadcast finds this value.
                BaseApplication.getmInstance().put("key_poisearch", adapter.getItem(position));
                finish();
                sendBroadcast(new Intent("action_poisearch_data"));
            }
        });
    }

    @Override
    protected void initView() {
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText(getString(R.string.search));
        tx_title.setFocusable(true);
        tx_title.setFocusableInTouchMode(true);
        tx_title.requestFocus();
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));

        //注册监听地址服务
        poiSearch = PoiSearch.newInstance();
        // Routes search results back to onGetPoiResult and the other callbacks below.
        poiSearch.setOnGetPoiSearchResultListener(this);
    }

    @OnClick({R.id.tvCancle, R.id.imgDelete, R.id.top_left_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancle:
                finish();
                break;
            case R.id.top_left_layout:
                finish();
                break;
            case R.id.imgDelete:
                // Clears the box, then empties the shared list and redraws the adapter so no old
                // results stay visible.
                mEditText.setText("");
                poiInfos.clear();
                adapter.setmDatas(poiInfos);
                adapter.notifyDataSetChanged();
                break;
            default:
                super.onClick(v);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base onCreate runs with this screen's
        // views already in place.
        setContentView(R.layout.activity_poisearch);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onGetPoiResult(PoiResult result) {

        // A null result or RESULT_NOT_FOUND shows the no-data toast and empties the list. Any
        // other error code falls through to the code below.
        if (result == null ||
                result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtil.showToast(mContext, getString(R.string.no_search_data));
            poiInfos.clear();
            adapter.setmDatas(poiInfos);
            adapter.notifyDataSetChanged();
            return;
        }

        poiInfos.clear();

        // For example, a result with three POIs replaces the list with those three; a null POI
        // list leaves it empty.
        List<PoiInfo> list = result.getAllPoi();

        if (list != null) {
            poiInfos.addAll(list);
        }
        adapter.setmDatas(poiInfos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    protected void onPause() {
        // The page name here matches the one in onResume, so the analytics service can pair the
        // start and end of each visit.
        MobclickAgent.onPageEnd("PoiSearchActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("PoiSearchActivity");
        super.onResume();
    }
}
