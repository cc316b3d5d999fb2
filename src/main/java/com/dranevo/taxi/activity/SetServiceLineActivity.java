/*
 * Lets a driver pick a service line, meaning a start city and one or all of its destinations, and
 * sends the choice to the server. initView loads the city list from the server, keeps only
 * non-city start entries and fills the start list, which in turn fills the end list for the first
 * start entry. Picking a start row rebuilds the end list, and typing in the search box filters the
 * start entries and refreshes both lists. Tapping a destination builds a SetServiceLineBean and
 * posts it; on status 0 the activity returns RESULT and closes. endCities is kept in step with the
 * end adapter so that click positions index straight into it.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.share.BaseModelRespBean;
import com.dranevo.api.sdk.model.share.GetCityBean;
import com.dranevo.api.sdk.model.share.GetCityListBean;
import com.dranevo.api.sdk.model.share.SetServiceLineBean;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.SetServiceLineEndAdapter;
import com.dranevo.taxi.adapter.SetServiceLineStartAdapter;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SetServiceLineActivity extends BaseActivity {

    @BindView(R.id.start_listView)
    ListView startListView;
    @BindView(R.id.end_listView)
    ListView endListView;
    @BindView(R.id.edit_search_city)
    EditText editSearchCity;
    private SetServiceLineStartAdapter startAdapter;
    private SetServiceLineEndAdapter endAdapter;
    /**
     * Result code handed back to the caller after the server accepts the chosen lines.
     */
    public static final int RESULT = 100;

    /**
     * Rows of the end list in adapter order: index 0 is a name-only placeholder, and the rest are
     * the destinations of the checked start entry.
     */
    private List<GetCityListBean.CitiesBean.AppCitysBean.ChildCitysBeanX.ToCitiesBean.ChildCitysBean> endCities;
    /**
     * Start entries from the server response; setStartAdapterData reorders this list in place.
     */
    private List<GetCityListBean.CitiesBean.AppCitysBean.ChildCitysBeanX> startCities;
    /**
     * Reused buffer for search matches; it is cleared and refilled on every text change.
     */
    private List<GetCityListBean.CitiesBean.AppCitysBean.ChildCitysBeanX> filteredStartCities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_servic_line);
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("SetServiceLineActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("SetServiceLineActivity");
        super.onResume();
    }


    @Override
    protected void initData() {

        // Shows a toast whenever a connectivity change leaves the device without a network.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    boolean isNetWork = SystemUtil.getNetworkStatus(context);
                    if (!isNetWork) {
                        ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                    }
                }

            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);

    }


    @Override
    protected void initView() {
        endCities = new ArrayList<>();
        startCities = new ArrayList<>();
        filteredStartCities = new ArrayList<>();
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText(getString(R.string.mine_line));
        mTop_lin.setVisibility(View.VISIBLE);
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
        mRelativeLayout.setBackgroundResource(com.pelrovik.taxi.R.color.white);


        startAdapter = new SetServiceLineStartAdapter(this);
        endAdapter = new SetServiceLineEndAdapter(this);
        startListView.setAdapter(startAdapter);
        endListView.setAdapter(endAdapter);
        startListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row as checked before the end list is rebuilt, so the
                // destinations and later submissions use this start entry.
                startAdapter.setmCheckPosition(position);
                setEndAdapterData(position,startAdapter.getList());
            }
        });
        endListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A count of 1 means only the placeholder is present, so there is nothing to
                // submit and the tap is ignored.
                if (endAdapter.getCount() >= 2) {
                    SetServiceLineBean request = new SetServiceLineBean(mContext);
                    request.setDriver_id(BaseSDK.getUser(mContext).uid);
                    request.setPhone(OrderListManager.getInstance(mContext).getPhoneMessage());
                    List<SetServiceLineBean.LinesBean> lines = new ArrayList<>();
                    // Position 0 is the "select all" entry: submit every destination line
                    if (position == 0) {
                        for (int i = 0; i < endAdapter.getCount(); i++) {
                            // Skips the placeholder at index 0; with 4 rows, for example, rows 1
                            // to 3 become 3 lines.
                            if (i > 0) {
                                SetServiceLineBean.LinesBean beanLine = new SetServiceLineBean.LinesBean();
                                beanLine.setLine_id(endCities.get(i).getLine_id());
                                beanLine.setLine_name(endCities.get(i).getLine_name());
                                // The start name comes from the checked start row, not from the
                                // end entry.
                                beanLine.setStart_line(startAdapter.getCheckItemData().getName());
                                beanLine.setEnd_line(endCities.get(i).getName());
                                lines.add(beanLine);
                            }
                        }
                        request.setLines(lines);
                    } else {
                        SetServiceLineBean.LinesBean beanLine = new SetServiceLineBean.LinesBean();
                        // position lines up with endCities because setEndAdapterData passes that
                        // same list to the end adapter.
                        beanLine.setLine_id(endCities.get(position).getLine_id());
                        beanLine.setLine_name(endCities.get(position).getLine_name());
                        beanLine.setStart_line(startAdapter.getCheckItemData().getName());
                        beanLine.setEnd_line(endCities.get(position).getName());
                        lines.add(beanLine);
                        request.setLines(lines);
                    }

                    addDisposable(RetrofitClient.getInstance().getApiService().setLines(request)
                            .compose(RxSchedulersHelper.io_main())
                            .subscribeWith(new BaseObserver<BaseModelRespBean>(SetServiceLineActivity.this, true) {
                                @Override
                                public void onNext(BaseModelRespBean response) {
                                    if (response != null) {
                                        // Status 0 counts as success; any other status shows the
                                        // server message and leaves the screen open.
                                        if (response.getStatus() == 0) {
                                            ToastUtil.showToast(SetServiceLineActivity.this, "添加成功");


                                            // setResult comes before finish so the caller receives
                                            // RESULT.
                                            setResult(RESULT);
                                            finish();
                                        } else {
                                            ToastUtil.showToast(SetServiceLineActivity.this, response.getMessage());
                                        }

                                    }
                                }

                                @Override
                                protected void onError(int status, String msg) {
                                }
                            })
                    );
                }
            }
        });

        editSearchCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The match is a case-sensitive substring test, so an empty search text matches
                // every start entry.
                filteredStartCities.clear();
                for (int i = 0; i < startCities.size(); i++) {
                    if (startCities.get(i).getName().contains(editable.toString())) {
                        filteredStartCities.add(startCities.get(i));
                    }
                }
                // With no match the toast is shown and both lists keep what they showed before.
                if (filteredStartCities.size() > 0) {
                    setStartAdapterData(filteredStartCities);
                    // setStartAdapterData may have checked a location-matched row or none at all;
                    // this forces the first row to be checked, so the checked row agrees with the
                    // end list, which is built from index 0.
                    startAdapter.setmCheckPosition(0);
                } else {
                    ToastUtil.showToast(mContext, getString(R.string.sorry_this_city_not_open));
                }
            }
        });

        GetCityBean getCityBean = new GetCityBean(this);
        // The request always sends version "1".
        getCityBean.setVersion("1");
        addDisposable(RetrofitClient.getInstance().getApiService().getCityList(getCityBean)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<GetCityListBean>(this, true) {
                    @Override
                    public void onNext(GetCityListBean response) {
                        if (response != null) {
                            if (response.getStatus() == 0) {
                                // Flattens two levels of the response, the app cities and their
                                // child entries, into startCities.
                                int appCitys = response.getCities().getApp_citys().size();
                                for (int i = 0; i < appCitys; i++) {
                                    int childCitys = response.getCities().getApp_citys().get(i).getChild_citys().size();
                                    for (int j = 0; j < childCitys; j++) {
                                        // Entries whose is_city is "1" are left out, so only the
                                        // other child entries become start choices.
                                        if (!response.getCities().getApp_citys().get(i).getChild_citys().get(j).getIs_city().equals("1")) {
                                            startCities.add(response.getCities().getApp_citys().get(i).getChild_citys().get(j));
                                        }
                                    }
                                }
                                // setStartAdapterData reads index 0, so an empty list must not
                                // reach it.
                                if (!startCities.isEmpty()) {
                                    setStartAdapterData(startCities);
                                }
                            } else {
                                ToastUtil.showToast(mContext, response.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onError(int status, String msg) {
                    }
                }));
    }

    @OnClick({R.id.top_left_layout})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.top_left_layout:
                onBackPressed();
                break;

        }
    }

    /**
     * Rebuilds endCities from scratch for the start entry at position in mBean: first the
     * placeholder, then every child of each to_cities group whose is_incity is not "1". The same
     * list is then handed to the end adapter, which keeps later click positions aligned with it.
     */
    public void setEndAdapterData(int position,List<GetCityListBean.CitiesBean.AppCitysBean.ChildCitysBeanX> mBean) {
        endCities.clear();
        GetCityListBean.CitiesBean.AppCitysBean.ChildCitysBeanX.ToCitiesBean.ChildCitysBean bean = new GetCityListBean.CitiesBean.AppCitysBean.ChildCitysBeanX.ToCitiesBean.ChildCitysBean();
        bean.setName("全部选择");
        endCities.add(bean);
        for (int i = 0; i < mBean.get(position).getTo_cities().size(); i++) {
            for (int j = 0; j < mBean.get(position).getTo_cities().get(i).getChild_citys().size(); j++) {
                if (!mBean.get(position).getTo_cities().get(i).getChild_citys().get(j).getIs_incity().equals("1")) {
                    endCities.add(mBean.get(position).getTo_cities().get(i).getChild_citys().get(j));
                }
            }
        }
        endAdapter.setData(endCities);
    }

    /**
     * Shows list in the start adapter, with the entry for the current location moved to the top,
     * and then fills the end list from index 0. list must be non-empty.
     */
    public void setStartAdapterData(List<GetCityListBean.CitiesBean.AppCitysBean.ChildCitysBeanX> list) {
        // Move the city matching the current location (district first, then city) to the top
        int district = -1;
        // The loop does not break, so if several entries share the district name the last one
        // wins.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(BaseApplication.getmInstance().getNowBDLocation().getDistrict())) {
                district = i;
            }
        }
        // The city name is only tried when no entry matches the district.
        if (district == -1) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(BaseApplication.getmInstance().getNowBDLocation().getCity())) {
                    district = i;
                }
            }
        }
        // Example: for [A, B, C] with C matching the location, the list becomes [C, A, B] and 0 is
        // passed as the checked position. With no match, -1 is passed.
        if (district != -1) {
            GetCityListBean.CitiesBean.AppCitysBean.ChildCitysBeanX item = list.get(district);
            list.remove(district);
            list.add(0, item);
            district = 0;
        }
        startAdapter.setData(list, district);
        // The end list always follows index 0, which is the moved location entry when one matched.
        setEndAdapterData(0,list);
    }
}
