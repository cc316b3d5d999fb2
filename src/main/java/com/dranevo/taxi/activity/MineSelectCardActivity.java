/*
 * Shows a list of cards with pull-to-refresh and a swipe menu on each row. initView sets up the
 * shared title bar inherited from BaseActivity, registers this activity for refresh and load
 * events, and builds the swipe menu through initswipe. initData then attaches a
 * MineSelectCardAdapter. Swiping a row reveals a single button, and tapping it opens a
 * confirmation dialog. Either dialog button dismisses the dialog and closes the open menu after a
 * short delay. Page start and end are reported to Umeng analytics as the screen resumes and
 * pauses.
 */
package com.dranevo.taxi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.MineSelectCardAdapter;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullableListView;
import com.example.mylistview.swipemenu.MyListView;
import com.example.mylistview.swipemenu.SwipeMenu;
import com.example.mylistview.swipemenu.SwipeMenuCreator;
import com.example.mylistview.swipemenu.SwipeMenuItem;
import com.umeng.analytics.MobclickAgent;

public class MineSelectCardActivity extends BaseActivity implements PullableListView.OnLoadListener, PullToRefreshLayout.OnRefreshListener {


    @BindView(R.id.MyListView)
    MyListView mMyListView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.nodata)
    View nodata;
    private MineSelectCardAdapter adapter;
    /**
     * Created while the activity is being constructed on the main thread, so its Runnables run on
     * the main looper and may touch views.
     */
    private Handler handler = new Handler();

    @Override
    protected void initView() {
        // The white color comes from a different package's R class; getDrawable on a color
        // resource yields a plain color drawable for the header background.
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        // The right-hand header text is used as the "add new card" action, tinted with the main
        // color.
        tx_more.setVisibility(View.VISIBLE);
        tx_more.setTextColor(getResources().getColor(R.color.maincolor));
        tx_more.setText(getString(R.string.add_new_card));
        tx_title.setVisibility(View.VISIBLE);
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
        tx_title.setText(getString(R.string.cash_withdrawal));
        pullToRefreshLayout.setOnRefreshListener(this);
        mMyListView.setOnLoadListener(this);
        mMyListView.setDividerHeight(0);
        mMyListView.setBackgroundColor(getResources().getColor(R.color.bgcolor));

        initswipe();

    }


    /**
     * Installs the swipe-menu creator and the swipe and menu-click listeners on mMyListView. It
     * must run after the list view is bound, which is why initView calls it last.
     */
    public void initswipe() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // The creator adds exactly one item per row, so every row's menu holds only this
                // button at index 0.
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                openItem.setBackgroundColor(getResources().getColor(R.color.maincolor));
                // The button width comes from DensityUtil.dip2px applied to 65, using the activity
                // context.
                openItem.setWidth(DensityUtil.dip2px(mContext, 65));
                openItem.setIcon(getResources().getDrawable(R.drawable.btn_delete));
                menu.addMenuItem(openItem);
            }
        };

// set creator
        mMyListView.setMenuCreator(creator);

        mMyListView.setOnSwipeListener(new MyListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
            }

            @Override
            public void onSwipeEnd(int position) {
            }
        });

        mMyListView.setOnMenuItemClickListener(new MyListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is the item's position inside the swipe menu. Only one item exists, so
                // case 0 is the only branch that can run.
                switch (index) {
                    case 0:
                        final MyAlertDailog dialog = new MyAlertDailog(mContext);
                        dialog.setTitle(mContext.getResources().getString(R.string.mydailog_title));
                        dialog.setContent(getString(R.string.delete_card_check_tip));
                        dialog.setLeftButtonText(getString(R.string.cancel));
                        dialog.setRightButtonText(getString(R.string.ok));
                        // The guard keeps show from running on a dialog that is already visible.
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                        // Listeners are attached after show. That works because they are only read
                        // when a button is pressed.
                        dialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
                            @Override
                            public void onClickLeft() {
                                dialog.dismiss();
                                // Closing is posted 200 ms later rather than done inline, so the
                                // menu collapses after the dialog has gone away.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mMyListView.closeMenu();
                                    }
                                },200);
                                }

                        });
                        dialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                            @Override
                            public void onClickRight() {
                                dialog.dismiss();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mMyListView.closeMenu();

                                    }
                                },200);
                                }

                        });

                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter receives only the context. The list's rows come from MineSelectCardAdapter
        // itself.
        adapter = new MineSelectCardAdapter(mContext);
        mMyListView.setAdapter(adapter);
    }

    @OnClick({R.id.top_left_layout, R.id.top_right})
    @Override
    public void onClick(View v) {
        // The back area finishes the screen, and the right header area opens MineAddCardActivity.
        // Any other id falls through to BaseActivity's handling.
        switch (v.getId()) {
            case R.id.top_left_layout:
                finish();
                break;
            case R.id.top_right:
                startActivity(MineAddCardActivity.class);
                break;
            default:
                super.onClick(v);
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookup or binding done during the
        // base class's creation sees this screen's views.
        setContentView(R.layout.activity_select_card);
        super.onCreate(savedInstanceState);
    }



    @Override
    public void onLoad(PullableListView pullableListView) {

    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {


    }

    @Override
    protected void onPause() {
        // onPageEnd here pairs with onPageStart in onResume, so each visible stretch counts as one
        // page view under the same name.
        MobclickAgent.onPageEnd("MineSelectCardActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("MineSelectCardActivity");
        super.onResume();
    }
}
