/*
 * Lets the user pick an issuing bank from a list and hands the choice back to the add-card flow.
 * initData builds the list from Util.getCardList, starts BankListInfoTask when that list is empty,
 * and listens for action_banks_list to reload it and for connectivity changes to warn about a lost
 * network. A tap stores the row position in the application instance, closes this screen and
 * broadcasts action_MineAddCardActivity.
 */
package com.dranevo.taxi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.CardListAdapter;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.task.BankListInfoTask;
import com.dranevo.taxi.util.Util;
import com.umeng.analytics.MobclickAgent;

public class MineCardListActivity extends BaseActivity {

    @BindView(R.id.mCardListView)
    ListView mCardListView;
    CardListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Content is set before delegating to the base onCreate, so the views initView works on
        // are already inflated if the base class reaches it from there.
        setContentView(R.layout.activity_cardlist_bbx);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mRelativeLayout
                .setBackgroundDrawable(getResources().getDrawable(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
        tx_title.setText(getString(R.string.choose_open_bank));

        mCardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The key holds the adapter position, e.g. tapping the third row stores 2; it is
                // saved before the broadcast so whoever handles action_MineAddCardActivity can
                // already read it.
                BaseApplication.getmInstance().put("key_mineAddCardactivity", position);
                finish();
                sendBroadcast(new Intent("action_MineAddCardActivity"));
            }
        });
    }

    @Override
    protected void initData() {
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();
                if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                    if (!SystemUtil.getNetworkStatus(context)) {
                        ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                    }
                } else if ("action_banks_list".equals(action)) {
                    adapter.setmDatas(Util.getCardList());
                    adapter.notifyDataSetChanged();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("action_banks_list");
        registerReceiver(receiver, filter);

        adapter = new CardListAdapter(mContext, Util.getCardList());
        mCardListView.setAdapter(adapter);
        // An empty cached list starts a fetch; a non-empty one is shown as is without refreshing.
        if (adapter.getmDatas().size() == 0) {
            new BankListInfoTask(mContext, 1).start();
        }
    }

    @OnClick({R.id.top_left_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_layout:
                // Leaving by the title bar only closes this screen; nothing is stored or
                // broadcast, so no bank is chosen.
                finish();
                break;

            default:
                super.onClick(v);
                break;
        }
    }


    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("MineCardListActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("MineCardListActivity");
        super.onResume();
    }
}
