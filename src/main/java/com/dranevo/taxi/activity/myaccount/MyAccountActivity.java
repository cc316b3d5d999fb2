/*
 * Shows the driver's account screen and passes every action to MyAccountPresenter, which answers
 * through the MyAccountContract.View methods here. initView finds the views and sets up the helper
 * list, whose adapter draws helperList. initData then creates the presenter, shows the cached
 * driver name and asks the presenter to load data and fill that same list. The presenter's results
 * arrive through the show and notify methods, and close() releases it in onDestroy.
 */
package com.dranevo.taxi.activity.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.model.DriverCountsBean;
import com.dranevo.taxi.model.DriverHelperModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver's account, opened from the work bench: name, balance, order counts, certification
 * marks and the helper entries (wallet, take-order settings, data report, service lines,
 * recommend and share...). The presenter does the loading and acts on the entries.
 */
public class MyAccountActivity extends BaseActivity implements MyAccountContract.View {
    private MyAccountPresenter presenter;
    /**
     * The presenter fills this list in refreshDriverHelpers and the adapter draws it, so
     * notifyData has to follow any change to it.
     */
    private final List<DriverHelperModel> helperList = new ArrayList<>();
    private DriverHelperAdapter adapter;
    private TextView tvDriverName;
    private TextView tvFinishCount;
    private TextView tvEvaluateCount;
    private TextView tvRegDays;
    private ImageView ivIdCertified;
    private ImageView ivCarCertified;
    private ImageView ivNetCertified;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set first so the findViewById calls that follow find its views.
        setContentView(R.layout.activity_my_account);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The header views come from BaseActivity; each one is used only if it was found.
        if (top_left_back != null) {
            top_left_back.setVisibility(View.VISIBLE);
        }
        if (tx_title != null) {
            tx_title.setVisibility(View.VISIBLE);
            tx_title.setText(getString(R.string.my_account));
        }
        if (top_left_layout != null) {
            // Taps on the header go to onClick below, which finishes the activity.
            top_left_layout.setOnClickListener(this);
        }
        tvDriverName = (TextView) findViewById(R.id.tv_driver_name);
        tvFinishCount = (TextView) findViewById(R.id.tv_finish_count);
        tvEvaluateCount = (TextView) findViewById(R.id.tv_evaluate_count);
        tvRegDays = (TextView) findViewById(R.id.tv_reg_days);
        ivIdCertified = (ImageView) findViewById(R.id.iv_id_certified);
        ivCarCertified = (ImageView) findViewById(R.id.iv_car_certified);
        ivNetCertified = (ImageView) findViewById(R.id.iv_net_certified);
        findViewById(R.id.layout_driver_info).setOnClickListener(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_helpers);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DriverHelperAdapter(this, helperList);
        // The position is checked against helperList before getItem, so a click on a row that is
        // no longer in the list is dropped.
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            if (position >= 0 && position < helperList.size()) {
                presenter.onDriverHelperClick(adapter.getItem(position));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter = new MyAccountPresenter(this, this);
        DriverDetail detail = presenter.getDriverDetail();
        // The name comes from the cached driver detail and is shown at once; nothing is set when
        // there is no detail.
        if (detail != null && tvDriverName != null) {
            tvDriverName.setText(detail.driver_name);
        }
        presenter.loadData();
        // The presenter is given helperList itself, so it fills the list the adapter draws.
        presenter.refreshDriverHelpers(helperList);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.top_left_layout) {
            finish();
        } else if (id == R.id.layout_driver_info) {
            presenter.jumpInformation();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the base class so the presenter gets the results of the screens it
        // opened.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Guarded so a destroy without a presenter does not throw.
        if (presenter != null) {
            presenter.close();
        }
        super.onDestroy();
    }

    @Override
    public void showAccountBalance(String balance) {
        // The adapter draws the balance, not a view of this activity.
        adapter.setAccountBalance(balance);
    }

    @Override
    public void showDriverCountInfo(DriverCountsBean countsBean) {
        // Counts are numbers turned into text; countsBean must not be null.
        tvFinishCount.setText(String.valueOf(countsBean.getFinish_count()));
        tvEvaluateCount.setText(String.valueOf(countsBean.getEvaluate_count()));
        tvRegDays.setText(String.valueOf(countsBean.getReg_days()));
    }

    @Override
    public void setCardCertifyedState(boolean idCertified, boolean carCertified, boolean netCarCertified) {
        // Each icon is enabled when that certification holds and disabled otherwise, so its look
        // follows its enabled state.
        ivIdCertified.setEnabled(idCertified);
        ivCarCertified.setEnabled(carCertified);
        ivNetCertified.setEnabled(netCarCertified);
    }

    @Override
    public void notifyData() {
        // Every row is redrawn, since the presenter may have rebuilt the whole list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void designatedDriverInsurancePhone() {
        new InsuranceCallPhoneDialog(this).show();
    }

    @Override
    public void showLoadDialog() {
        showLoadingDialog();
    }

    @Override
    public void disLoadDialog() {
        disLoadingDialog();
    }

    @Override
    public void backHomeActivity() {
        Intent intent = new Intent(this, HomePageActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings a running home page to the front and closes the
        // activities above it, instead of starting a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // RESULT_OK is set before finish so the caller receives it.
        setResult(RESULT_OK);
        finish();
    }
}
