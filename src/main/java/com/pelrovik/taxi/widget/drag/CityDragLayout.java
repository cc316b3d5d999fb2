/*
 * A city picker panel built on the drag layout, holding a city RecyclerView with sticky section
 * headers and a letter index bar. initView finds the content view and its children and wires the
 * list, decoration and index bar together. setData then rebuilds one shared city list, optionally
 * adding the located city as its first entry, and hands it to the index bar and adapter. The
 * decoration also holds that same list object, so every refill reaches it without being set again.
 */
package com.pelrovik.taxi.widget.drag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.base.adapter.CityAdapter;
import com.lh.base.decoration.SuspensionDecoration;
import com.lh.base.listener.OnAddressItemListener;
import com.lh.base.widget.IndexBar;
import com.lh.baseutil.entity.bean.LocationData;
import com.lh.baseutil.entity.bean.address.CityBean;
import com.pelrovik.taxi.R;

import java.util.ArrayList;
import java.util.List;

public class CityDragLayout extends BaseDragLayout {
    /**
     * One list instance shared with the decoration and, after setData, the index bar and adapter;
     * it is only ever cleared and refilled, never replaced.
     */
    private List<CityBean> cities = new ArrayList<>();

    private LinearLayoutManager layoutManager;
    CityAdapter adapter = null;
    /**
     * 字母栏
     */
    IndexBar indexBar;
    /**
     * 右侧边栏导航区域显示字母
     */
    private TextView sideBarHint;

    /**
     * 城市列表
     */
    RecyclerView cityList;
    /**
     * 悬浮Head
     */
    private SuspensionDecoration suspensionDecoration;
    View cityContentContainer;
    private Context hostContext;





    public CityDragLayout(Context context) {
        super(context);
        this.hostContext = context;
    }


    public CityDragLayout(Context context, AttributeSet attrs) {
        // Goes straight to the base three-argument constructor, so the styled mode attribute is
        // still read.
        super(context, attrs, 0);
        this.hostContext = context;

    }



    public CityDragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.hostContext = context;
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(hostContext);
        cityList.setLayoutManager(layoutManager);
        // The decoration receives the live list, so the contents setData adds later are the ones
        // it draws headers for.
        suspensionDecoration = new SuspensionDecoration(hostContext, cities);
        cityList.addItemDecoration(suspensionDecoration);

        adapter = new CityAdapter(R.layout.tv_item);
        cityList.setAdapter(adapter);
        indexBar.setPressedShowTextView(sideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setLayoutManager(layoutManager);//设置RecyclerView的LayoutManager
    }

    @Override
    public void close() {
        super.close();
    }

    @Override
    protected void onViewStatus( boolean open) {

    }

    @Override
    public void initView() {
        // Runs from the base onFinishInflate, so these children exist only after inflation, and
        // the adapter stays null until then.
        setContentView(findViewById(R.id.select_city_layout));
        cityContentContainer = getContentView().findViewById(R.id.city_content_container);
        cityList = getContentView().findViewById(R.id.citys_list);
        sideBarHint = getContentView().findViewById(R.id.tvSideBarHint);
        indexBar = getContentView().findViewById(R.id.indexBar);
        setupRecyclerView();

    }

    /**
     * 设置item相关的数据
     *
     * @param cityBeans   城市数据
     * @param locationData 定位数据
     */
    public void setData(List<CityBean> cityBeans, LocationData locationData) {
        // A null or empty list leaves the previously shown cities untouched.
        if (cityBeans != null && cityBeans.size() > 0) {
            cities.clear();

            // The located city is added only when both its area code and name are present; it is
            // marked historic and gets no sticky header.
            if (locationData != null && !TextUtils.isEmpty(locationData.getAdCode()) && !TextUtils.isEmpty(locationData.getCity())) {
                //添加定位item
                CityBean local = new CityBean();
                local.setIshistoric(true);
                local.setName(locationData.getCity());
                local.setCode(locationData.getAdCode());
                local.setShowSuspension(false);
                cities.add(local);
            }
            cities.addAll(cityBeans);

            // The index bar receives the decoration and the full list, including any located
            // entry, before the adapter shows that same list.
            indexBar.setSuspensionDecoration(suspensionDecoration).setSourceDatas(cities).invalidate();
            adapter.setNewData(cities);
        }
    }

    /**
     * 设置监听事件
     *
     * @param listener
     */
    public void setOnAddressItemListener(OnAddressItemListener listener) {
        // A listener set before initView has built the adapter is dropped.
        if (adapter != null) {
            adapter.setListener(listener);
        }
    }
}
