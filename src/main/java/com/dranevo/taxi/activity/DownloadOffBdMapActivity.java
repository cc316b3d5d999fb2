/*
 * Shows the offline map SDK's city list as a searchable list grouped by letter. Tapping a city
 * starts, pauses or resumes its download, and the swipe delete removes its data. initData creates
 * the SDK object and fills cityList through inits, which flattens cities that have child cities
 * and turns each city's download ratio into a flag. filterCities then narrows and sorts a list and
 * hands it to the adapter. Download state is held in three places that are kept in step by hand:
 * the SDK, queuedCityIds, and the flags on the adapter's items, which SDK progress callbacks
 * update. Click positions index the adapter's current list, which may be filtered.
 */
package com.dranevo.taxi.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.Config;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.MoreDownloadOffBdMapListAdapter;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.model.SortModel;
import com.dranevo.taxi.model.SortModel.Flag;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.sort.CharacterParser;
import com.dranevo.taxi.view.sort.CustomEditText;
import com.dranevo.taxi.view.sort.PinyinComparator;
import com.dranevo.taxi.view.sort.SideBar;
import com.example.mylistview.swipemenu.MyListView;
import com.example.mylistview.swipemenu.SwipeMenu;
import com.example.mylistview.swipemenu.SwipeMenuCreator;
import com.example.mylistview.swipemenu.SwipeMenuItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class DownloadOffBdMapActivity extends BaseActivity implements SideBar.OnTouchingLetterChangedListener, TextWatcher, MKOfflineMapListener {
    protected static final String TAG = "DownloadOfflinemapsActivity";
    @BindView(R.id.top_left)
    TextView tx_mine;
    @BindView(R.id.top_right)
    TextView tx_more;
    @BindView(R.id.top_title)
    TextView tx_title;
    @BindView(R.id.school_friend_member)
    MyListView mListView;
    @BindView(R.id.school_friend_sidrbar)
    SideBar mSideBar;
    @BindView(R.id.school_friend_member_search_input)
    CustomEditText mEditText;
    @BindView(R.id.school_friend_dialog)
    TextView mSearchInput;
    @BindView(R.id.lv_search)
    ListView lv_search;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;

    private MoreDownloadOffBdMapListAdapter adapter;
    /**
     * Created with the activity, so its runnables run on the UI thread and may touch views.
     */
    private Handler handler=new Handler();
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;

    //存放城市信息列表
    private List<SortModel> cityList=new ArrayList<>();

    //百度离线地图对象
    private MKOfflineMap offlineMap=null;

    //记录所有正在下载或等待下载到城市ID
    private List<Integer> queuedCityIds = new ArrayList<Integer>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_download_offlinemaps);
        super.onCreate(savedInstanceState);
    }

    /**
     * Rebuilds cityList from the SDK each time it is called. Clearing first keeps repeated calls
     * from adding cities twice. A record that has child cities contributes only its children; a
     * record without them is added itself.
     */
    private void inits(){
        //重新搜索，则先清空当前对象数据
        cityList.clear();
        //获取拆分过的城市信息
        ArrayList<MKOLSearchRecord> city = offlineMap.getOfflineCityList();
        //获取正在下载或等待下载到城市信息
        ArrayList<MKOLUpdateElement> allupdate= offlineMap.getAllUpdateInfo();
        SortModel cityInfo;
        if (city != null) {
            for(MKOLSearchRecord r:city){
                //存在 拆分数据，则添加拆分后的城市数据
                if(r.childCities!=null) {
                    for(int i=0;i<r.childCities.size();i++){
                        cityInfo = new SortModel();
                        cityInfo.cityType = r.childCities.get(i).cityType;
                        cityInfo.cityName = r.childCities.get(i).cityName;
                        cityInfo.cityID = r.childCities.get(i).cityID;
                        cityInfo.size = r.childCities.get(i).size;
                        cityInfo.childCities = r.childCities.get(i).childCities;

                        //为城市添加，下载状态
                        if(allupdate!=null){
                            // Every update entry with a matching id is applied, so the last one
                            // wins, and a city with no entry keeps SortModel's default flag and
                            // progress. A ratio of 100 gives FINISH, 0 gives NO_STATUS, and
                            // anything else, such as 37, gives PAUSE. So a city that was
                            // downloading shows as paused after a reload.
                            for(MKOLUpdateElement e:allupdate){
                                if(e.cityID==r.childCities.get(i).cityID){
                                    cityInfo.setProgress(e.ratio);
                                    if(e.ratio==100)
                                        cityInfo.setFlag(SortModel.Flag.FINISH);
                                    else if(e.ratio==0)
                                        cityInfo.setFlag(SortModel.Flag.NO_STATUS);
                                    else
                                        cityInfo.setFlag(SortModel.Flag.PAUSE);
                                }
                            }
                        }
                        cityList.add(cityInfo);
                    }
                }else{
                    //不存在 拆分数据，则直接添加
                    cityInfo =new SortModel();
                    cityInfo.cityType = r.cityType;
                    cityInfo.cityName = r.cityName;
                    cityInfo.cityID = r.cityID;
                    cityInfo.size = r.size;
                    // Always null here, because this branch runs only when the record has no child
                    // cities.
                    cityInfo.childCities = r.childCities;
                    if(allupdate!=null){
                        for(MKOLUpdateElement e:allupdate){
                            if(e.cityID==r.cityID){
                                cityInfo.setProgress(e.ratio);
                                if(e.ratio==100)
                                    cityInfo.setFlag(SortModel.Flag.FINISH);
                                else if(e.ratio==0)
                                    cityInfo.setFlag(SortModel.Flag.NO_STATUS);
                                else
                                    cityInfo.setFlag(SortModel.Flag.PAUSE);
                            }
                        }
                    }
                    cityList.add(cityInfo);
                }

            }
        }
        // assignSortLetters returns the same list object, so this sort reorders cityList itself.
        List<SortModel> list=assignSortLetters(cityList);
        // 根据a-z进行排序源数据
        Collections.sort(list, pinyinComparator);
    }


    /**
     * 添加 城市 排序
     * @param list
     */
    private List<SortModel> assignSortLetters(List<SortModel> list){
        //遍历城市
        for(SortModel model:list){

            // Entries with no name are skipped and keep whatever sort letter they already had. For
            // the others, the first pinyin letter is upper-cased and used if it falls in A–Z; for
            // example, pinyin "beijing" gives "B", and anything else, such as a digit, goes under
            // "#".
            if(model==null ||  model.cityName==null)
                continue;
            //获得城市首字母
            String pinyin = characterParser.getSelling(model.cityName);
            //截取，并大写
            String a=pinyin.substring(0, 1).toUpperCase();
            //处理重庆，防止重庆
            if("重庆市".equals(model.cityName)){
                // The pinyin for this name starts with z (filterCities rewrites its zhong to
                // chong), so it is forced under C to match.
                a="C";
            }
            //验证是否匹配 a-z
            if (a.matches("[A-Z]")) {
                //添加城市 排序值
                model.setSortLetters(a);
            } else {
                //添加城市 排序值
                model.setSortLetters("#");
            }
        }
        return list;
    }

    /**
     * Narrows the list by the search text, sorts it and hands it to the adapter, whose list then
     * becomes the one that later click positions index.
     */
    private void filterCities(String filterStr,List<SortModel> list){

        List<SortModel> filterDateList=new ArrayList<>();

        // An empty filter skips filtering, so the list passed in is itself sorted in place and
        // shown in full.
        if (!TextUtils.isEmpty(filterStr)) {
            filterDateList.clear();
            String value;
            // 根据输入框中的值来过滤数据并更新ListView
            for (SortModel sortModel : list) {
                // 过滤出新增数据中中含有filterStr的数据
                value = sortModel.cityName;
                // A city stays if its Chinese name contains filterStr anywhere, or its pinyin
                // starts with it. For example, "sh" keeps a city whose pinyin begins "sh" but not
                // one that has "sh" only later in its pinyin.
                String valuePinyin = characterParser.getSelling(value);
                if("重庆市".equals(sortModel.cityName)){
                    valuePinyin=valuePinyin.replace("zhong","chong");
                }
                //含有首字母或中文
                if (-1 == value.indexOf(filterStr.toString()) && !valuePinyin.startsWith(filterStr.toString())) {
                    continue;
                }
                filterDateList.add(sortModel);

            }
            // Reassigning the parameter leaves the caller's list untouched; only the filtered copy
            // is sorted below.
            list=filterDateList;
        }
        Collections.sort(list, pinyinComparator);
        adapter.updateListView(list);
    }

    /**
     * 将城市加入下载队列并开始下载
     * @param position
     * @param cityid
     */
    public void addToDownloadQueue(int position,int cityid){
        // No duplicate check is made here; the item-click path reaches this only for ids not
        // already queued. position must index adapter.getList(), which may be a filtered subset of
        // cityList.
        queuedCityIds.add(cityid);
        offlineMap.start(cityid);
        // The flag is set at once, before any progress callback arrives, so the row shows as
        // downloading straight away.
        adapter.getList().get(position).setFlag(SortModel.Flag.DOWNLOADING);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void desotryItems() {
        // The SDK object created in initData is released after the base cleanup and must not be
        // used afterwards.
        super.desotryItems();
        //百度离线地图在销毁时要把 离线地图对象 注销
        offlineMap.destroy();
    }

    @Override
    protected void initData() {
        // The parser and comparator must exist before inits, which uses them to assign letters and
        // sort; offlineMap must be initialised before inits queries it.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        offlineMap=new MKOfflineMap();
        offlineMap.init(this); //初始化离线地图
        inits();
        adapter = new MoreDownloadOffBdMapListAdapter(this, cityList);
        //加头部 用来用户显示当前定位城市
        LayoutInflater inflater=(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View headView=inflater.inflate(R.layout.headerview,null);
        // The header carries no data and is not selectable, which is why click positions below are
        // shifted by the header count.
        mListView.addHeaderView(headView, null, false);
        mListView.setHasMoreData(false);
        mListView.setAdapter(adapter);
        // Both mSearchInput and mEditText report to this watcher, so a text change in either one
        // runs onTextChanged.
        mSearchInput.addTextChangedListener(this);

        // This swipe listener does nothing; initswipe installs another one on the same list.
        mListView.setOnSwipeListener(new MyListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {

            }

            @Override
            public void onSwipeEnd(int position) {

            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Converts a list row into an adapter index; with one header, row 3 becomes index
                // 2.
                position-=mListView.getHeaderViewsCount();
                int cityid=adapter.getList().get(position).cityID;
                // A queued or finished city is handled by removeTaskFromQueue; any other city is
                // queued and started.
                if(queuedCityIds.contains(cityid) || adapter.getList().get(position).getFlag()==Flag.FINISH){
                    // The flag is read before removeTaskFromQueue pauses other downloads, so that
                    // method acts on the city's state at tap time.
                    removeTaskFromQueue(position,cityid,adapter.getList().get(position).getFlag());
                }else{
                    addToDownloadQueue(position,cityid);
                }

                if(Config.getInstance().DEBUG_FLAG)LogUtils.e("xxsdaasd","dsasadds");
            }
        });

    }

    /**
     * 根据输入框输入值的改变来过滤搜索
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text shows the full list. Otherwise the filter uses mEditText's text rather than
        // s, so a change fired by mSearchInput still filters by the search box's content.
        if (TextUtils.isEmpty(s.toString())){
            filterCities(s.toString(),cityList);
        }else {
            filterCities( mEditText.getText().toString(),cityList);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initView() {
        // Reacts only to connectivity broadcasts and shows a toast when SystemUtil reports no
        // network. Other actions get only the base handling.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action) && !SystemUtil.getNetworkStatus(context)) {
                    ToastUtil.showToast(context, getString(R.string.network_disconnected));
                }
            }

        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, intentFilter);

        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText(getString(R.string.offline_map));
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));

        // The side bar writes the touched letter into mSearchInput, the same view this activity
        // watches for text changes.
        mSideBar.setTextView(mSearchInput);
        //设置右侧触摸监听
        mSideBar.setOnTouchingLetterChangedListener(this);
        //设置内容的监听（因为自定义控件CustomEditText中将点击事件给拦截，所以要在控件内部调用当前的Short方法）
        mEditText.addTextChangedListener(this);
        //设置imgSearch监听
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the search icon re-runs the filter with the current search text, just as
                // typing does.
                filterCities(mEditText.getText().toString(),cityList);
            }
        });

        mListView.setDividerHeight(0);
        initswipe();
    }

    /**
     * 为列表设置侧滑删除菜单
     */
    public void initswipe(){
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Each row gets a single red delete item 65 dp wide, so the menu click handler only
            // needs to handle index 0.
            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackgroundColor(getResources().getColor(R.color.red));
                // set item width
                deleteItem.setWidth(DensityUtil.dip2px(mContext,65));
                // set item title
                deleteItem.setTitle(getString(R.string.delete));
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }


        };
        // set creator
        mListView.setMenuCreator(creator);

        mListView.setOnSwipeListener(new MyListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
            }
        });
        // step 2. listener item click event
        mListView.setOnMenuItemClickListener(new MyListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:

                        final MyAlertDailog   dialog = new MyAlertDailog(mContext);
                        dialog.setTitle(mContext.getResources().getString(R.string.mydailog_title));
                        dialog.setContent(getString(R.string.delete_this_check));
                        dialog.setLeftButtonText(getString(R.string.order_share_cancle));
                        dialog.setRightButtonText(getString(R.string.ok));
                        // Listeners are attached after show within this same UI-thread call, so no
                        // button tap can be handled before they are in place.
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }

                        dialog.setOnClickLeftListener(new  MyAlertDailog.onClickLeftListener() {
                            @Override
                            public void onClickLeft() {
                                dialog.dismiss();

                                // Cancel only dismisses the dialog and closes the swipe menu 200
                                // ms later on the UI-thread handler.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListView.closeMenu();
                                    }
                                }, 200);
                            }
                        });
                        dialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                            @Override
                            public void onClickRight() {
                                dialog.dismiss();
                                // delete
                                int cityid=adapter.getList().get(position).cityID;

                                // The city id is read before removeQueue, because removeQueue
                                // reloads and replaces the adapter's list, which would shift
                                // positions.
                                removeQueue(cityid);
                                // removeQueue leaves the full unfiltered list on screen, so this
                                // re-applies the current search text.
                                filterCities(mEditText.getText().toString(),cityList);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mListView.closeMenu();
                                    }
                                }, 200);

                            }
                        });

                        break;
                }
            }
        });

    }


    /**
     * 顶部返回按钮关闭页面，其余点击交给父类处理
     */
    @Override
    @OnClick(R.id.top_left_layout)
    public void onClick(View v){
        // top_left_layout closes the page; any other id is passed on to the base class.
        switch (v.getId()) {
            case R.id.top_left_layout:
                finish();

                break;

            default:
                super.onClick(v);
                break;
        }
    }



    @Override
    public void onGetOfflineMapState(int type, int state) {
        // For TYPE_DOWNLOAD_UPDATE, state carries a city id, which is used both for getUpdateInfo
        // and to find the matching row.
        switch (type) {
            //下载进度更新
            case MKOfflineMap.TYPE_DOWNLOAD_UPDATE:
                MKOLUpdateElement update = offlineMap.getUpdateInfo(state);
                if(update!=null){
                    //更新 相应城市的进度
                    for(SortModel e:adapter.getList()){
                        if(e.cityID==state){
                            // Only cities in the adapter's current list are updated, and the loop
                            // stops at the first id match. A ratio below 100 leaves the flag as it
                            // is; 100 turns it to FINISH.
                            e.setProgress(update.ratio);
                            if(update.ratio==100)
                                e.setFlag(SortModel.Flag.FINISH);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                break;
            case MKOfflineMap.TYPE_NEW_OFFLINE:
                // These types are only logged, and only when the debug flag is on.
                if(Config.getInstance().DEBUG_FLAG)LogUtils.e(TAG, String.format("add offlinemap num:%d", state));
                break;
            case MKOfflineMap.TYPE_VER_UPDATE:
                if(Config.getInstance().DEBUG_FLAG)LogUtils.e(TAG, String.format(" TYPE_VER_UPDATE add offlinemap num:%d", state));
                break;
            default:
                break;
        }
    }

    /**
     * 重写原生onPause（）要进行友盟统计
     */
    @Override
    protected void onPause() {
        // Closes the page-tracking span opened in onResume; both calls must use the same page
        // name.
        MobclickAgent.onPageEnd("DownloadOffBdMapActivity");
        super.onPause();
    }

    /**
     * 重写onResume（），要进行友盟统计
     */
    @Override
    protected void onResume() {
        // Opens the span that onPause closes.
        MobclickAgent.onPageStart("DownloadOffBdMapActivity");
        super.onResume();
    }

    /**
     * 为右边城市列表添加监测事件
     */
    @Override
    public void onTouchingLetterChanged(String s) {
        int position = 0;
        //设置RightSideBar中的监听
        if(adapter != null){
            // A result of -1 means no city has that section letter, so the list stays where it is.
            // If there is no adapter, position stays 0 and the list jumps to the first row after
            // the header.
            position = adapter.getPositionForSection(s.charAt(0));
        }
        if(position != -1){
            mListView.setSelection(position + mListView.getHeaderViewsCount());
        }

    }
    /**
     * 删除 离线地图任务
     * 同时 删除已完成和正在加载队列中的任务
     * @param cityid
     */
    public void removeQueue(int cityid){
        //每次点击相应状态删除，删除相应城市的下载信息
        //清空 下载的队列中 此城市
        //清除相应的 城市状态
        for(int i=0;i<queuedCityIds.size();i++){
            // i is an int, so remove(i) removes by index. The loop breaks at the first match
            // because removing an entry shifts the later indexes.
            if(queuedCityIds.get(i) == cityid){
                queuedCityIds.remove(i);
                break;
            }
        }
        //删除百度离线数据对应城市的信息
        offlineMap.remove( cityid);
        // Records the other downloading cities first, because inits can never produce the
        // DOWNLOADING flag.
        List<Integer> downloadingIds = new ArrayList<Integer>();
        for(SortModel m:cityList){
            if(m.getFlag()==Flag.DOWNLOADING && m.cityID!=cityid)
                downloadingIds.add(m.cityID);
        }
        // Reloading restores each city's flag from the SDK, keeps cities that were downloading
        // shown as downloading, and shows the full list, ignoring any search text.
        inits();
        for(SortModel m:cityList){
            if(downloadingIds.contains(m.cityID))
                m.setFlag(Flag.DOWNLOADING);
        }
        // The adapter is handed the full cityList, whatever search text is showing.
        adapter.updateListView(cityList);

    }
    /**
     * 处理列表点击事件
     * 这里要注意：在加载过程中，切换列表会导致 列表中对应的城市 保存的状态出错，所以在切换加载界面时，要把当前页面数据同步到 总的集合中
     * @param position
     * @param cityid
     * @param flag
     */
    public void removeTaskFromQueue(int position,int cityid,SortModel.Flag flag){

        //避免 转换列表 保存的状态出错  在切换加载界面之前先删除之前加载正在加载的 数据
        for(int i=0;i<adapter.getList().size();i++){
            // Every downloading item in the adapter's list is paused first, the tapped one
            // included, so at most one of them is downloading after this call.
            if(adapter.getList().get(i).getFlag()==Flag.DOWNLOADING){
                int id=adapter.getList().get(i).cityID;
                offlineMap.pause(id);
                adapter.getList().get(i).setFlag(Flag.PAUSE);
            }
        }

        //根据当前状态 切换暂停或继续下载
        if(flag==SortModel.Flag.DOWNLOADING){

            // The flag holds the state at tap time. For example, if A is downloading and paused B
            // is tapped, the loop pauses A and the PAUSE branch then starts B.
            offlineMap.pause(cityid);
            adapter.getList().get(position).setFlag(SortModel.Flag.PAUSE);

        }else if(flag==SortModel.Flag.PAUSE){

            offlineMap.start(cityid);
            adapter.getList().get(position).setFlag(Flag.DOWNLOADING);

        }else if(flag==SortModel.Flag.FINISH){

            // A finished city keeps FINISH and is not downloaded again. For NO_STATUS, the only
            // effect is that other downloads are paused.
            offlineMap.pause(cityid);
            adapter.getList().get(position).setFlag(SortModel.Flag.FINISH);

        }

        // A single refresh covers every flag change made above.
        adapter.notifyDataSetChanged();

    }

}
