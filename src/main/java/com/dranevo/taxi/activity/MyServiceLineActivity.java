/*
 * Shows the driver's service lines in a swipe-to-delete list, with an empty-state view when there
 * are none. initView builds the header and the list, then getTaskLine fetches the lines and
 * showLines reads them back from the application-wide store under key_driver_lines. The swipe
 * menu's delete item sends a delete request for one line; on success the adapter and the stored
 * list are updated and a broadcast is sent. The right-hand header view opens
 * SetServiceLineActivity for a result, and the lines are reloaded when it reports success.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.share.BaseModelRespBean;
import com.dranevo.api.sdk.model.share.DeleteLineBean;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.MyServiceLineAdapter;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.dranevo.taxi.net.task.DriverLineTask;
import com.example.mylistview.swipemenu.MyListView;
import com.example.mylistview.swipemenu.SwipeMenu;
import com.example.mylistview.swipemenu.SwipeMenuCreator;
import com.example.mylistview.swipemenu.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

public class MyServiceLineActivity extends BaseActivity {

    @BindView(R.id.myLinelistView)
    MyListView myLinelistView;
    @BindView(R.id.nodata)
    LinearLayout nodata;

    /**
     * Request code that ties the add-line screen's result to onActivityResult; any other code is
     * ignored there.
     */
    private final static int REQUEST_ADD_LINE = 1;

    /**
     * Owns the displayed lines. Swipe positions index into it, and after a delete its list is
     * written back to the application store.
     */
    private MyServiceLineAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_service_line);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Assigned to the inherited receiver field. The base broadcast's own handling runs first,
        // then a toast is shown only for a connectivity change that leaves no network.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && !SystemUtil.getNetworkStatus(context)) {
                    ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void initView() {
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.VISIBLE);
        tx_more.setText(getString(R.string.add));
        tx_more.setTextColor(getResources().getColor(R.color.maincolor));
        tx_title.setText(getString(R.string.mine_line));
        mTop_lin.setVisibility(View.VISIBLE);
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
        mRelativeLayout.setBackgroundResource(com.pelrovik.taxi.R.color.white);

        // The list is set up before the adapter is attached: the loading background is
        // transparent, the state text is hidden and no further pages are offered.
        adapter = new MyServiceLineAdapter(this);
        myLinelistView.setBackgroundLoadingRelative(android.R.color.transparent);
        myLinelistView.hideStateTextView(true);
        myLinelistView.setHasMoreData(false);
        initswipe();
        myLinelistView.setAdapter(adapter);
        // First load; it runs again after a line is added.
        getTaskLine();
    }

    /**
     * On success this renders whatever showLines finds in the application store rather than the
     * callback data. A failure is ignored, so the list keeps its previous content.
     */
    public void getTaskLine() {
        new DriverLineTask(mContext, true, new BaseBBXTask.Back() {
            @Override
            public void success(Object data) {
                showLines();
            }

            @Override
            public void fail(int error, String msg, Object data) {
            }
        }).start();
    }

    @SuppressWarnings("unchecked")
    private void showLines() {
        try {
            // Raw List because the store returns Object. A null, an empty list, or a value of
            // another type (such as the String stored after the last line is deleted) all end in
            // the empty-state view, the last through the caught ClassCastException.
            List items = (List) BaseApplication.getmInstance().get("key_driver_lines");
            if (items != null && items.size() > 0) {
                adapter.setData(items);
                nodata.setVisibility(View.GONE);
                myLinelistView.setVisibility(View.VISIBLE);
            } else {
                nodata.setVisibility(View.VISIBLE);
                myLinelistView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            nodata.setVisibility(View.VISIBLE);
            myLinelistView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * @title 控制侧滑布局
     */
    public void initswipe() {
        // 1.创建滑动的弹出项
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            // Called to build each row's menu. One item is added, so it arrives as index 0 in
            // onMenuItemClick; its 65 dp width is converted to pixels so it keeps the same
            // physical size on any density.
            @Override
            public void create(SwipeMenu menu) {
                // 1.1创建item
                SwipeMenuItem item2 = new SwipeMenuItem(getApplicationContext());
                // 1.2设置item背景颜色
                item2.setBackgroundColor(getResources().getColor(R.color.red));
                // 1.3设置item宽度
                item2.setWidth(DensityUtil.dip2px(mContext, 65));
                // 1.4设置item 标题
                item2.setTitle(getString(R.string.delete));
                // 1.5设置标题大小
                item2.setTitleSize(18);
                // 1.6设置标题颜色
                item2.setTitleColor(Color.WHITE);
                // 1.7把创建的item加入到滑动布局里面
                menu.addMenuItem(item2);
            }
        };
        // 2.给ListView设置滑动创建者
        myLinelistView.setMenuCreator(creator);
        // 3.给ListView设置滑动项的item的点击事件
        myLinelistView.setOnMenuItemClickListener(new com.example.mylistview.swipemenu.MyListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Only index 0, the single delete item, does anything; other indexes fall through
                // to default.
                switch (index) {
                    case 0:
                        // 请求服务器删除该线路
                        DeleteLineBean deleteLineBean = new DeleteLineBean(mContext);
                        // The request names the current driver, the phone from the order list
                        // manager, and a one-element list holding the swiped row's line_id.
                        deleteLineBean.setDriver_id(BaseSDK.getUser(mContext).uid);
                        deleteLineBean.setPhone(OrderListManager.getInstance(mContext).getPhoneMessage());
                        List<String> ids = new ArrayList<String>();
                        ids.add(adapter.getItem(position).line_id);
                        deleteLineBean.setLine_ids(ids);
                        // position is captured at swipe time and reused when the reply arrives, so
                        // it assumes the adapter's list has not changed in between.
                        addDisposable(RetrofitClient.getInstance()
                                .getApiService()
                                .deleteLines(deleteLineBean)
                                .compose(RxSchedulersHelper
                                        .<BaseModelRespBean>io_main())
                                .subscribeWith(new BaseObserver<BaseModelRespBean>(
                                        MyServiceLineActivity.this, true) {
                                    @Override
                                    public void onNext(BaseModelRespBean bean) {
                                        if (bean != null) {
                                            // Status 0 means the deletion was accepted. Any other
                                            // status shows the server's message and leaves the
                                            // list untouched, and a null body does nothing.
                                            if (bean.getStatus() == 0) {
                                                ToastUtil.showToast(MyServiceLineActivity.this, getString(R.string.delete_success));
                                                adapter.removeData(position);
                                                // The remaining list replaces the stored one. When
                                                // no lines remain, a String is stored instead, and
                                                // showLines renders it as the empty state because it
                                                // is not a List.
                                                if (adapter.getCount() > 0) {
                                                    BaseApplication.getmInstance().put("key_driver_lines", adapter.getList());
                                                } else {
                                                    nodata.setVisibility(View.VISIBLE);
                                                    myLinelistView.setVisibility(View.GONE);
                                                    BaseApplication.getmInstance().put("key_driver_lines", "");
                                                }

                                                // Sent after every successful delete, whether or not
                                                // lines remain, so receivers of
                                                // action_DriverLinesInfo hear of each change.
                                                sendBroadcast(new Intent("action_DriverLinesInfo"));
                                            } else {
                                                ToastUtil.showToast(MyServiceLineActivity.this, bean.getMessage());
                                            }
                                        }
                                    }

                                    // A failed request changes nothing here: the row stays in both
                                    // the list and the store.
                                    @Override
                                    protected void onError(int errCode, String errMsg) {

                                    }
                                }));

                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.top_left_layout, R.id.top_right})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.top_left_layout:
                onBackPressed();
                break;
            case R.id.top_right:
                // Opened for a result so onActivityResult can reload the lines once a new one is
                // saved.
                startActivityForResult(new Intent(this, SetServiceLineActivity.class), REQUEST_ADD_LINE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when both the request code and SetServiceLineActivity.RESULT match; leaving
        // the add screen any other way keeps the list as it is.
        if (requestCode == REQUEST_ADD_LINE && resultCode == SetServiceLineActivity.RESULT) {
            getTaskLine();
        }
    }

}
