/*
 * Shows the installment breakdown of one pay-cost record received through the intent and lets the
 * user pay the pending installment. onCreate builds a PayCostPresenter from the parcelable stored
 * under PAY_COST_DATA_KEY and asks it for details. The presenter answers through
 * setPayCostDetails, which fills the header texts, hands the rows to PayCostDetailsAdapter, and
 * shows the pay button only when the first row has status "3". Every loading state goes to one
 * NetworkLoadingUtils, and its reload callback repeats the same request. When an activity started
 * with TO_PAY_CODE returns RESULT_OK, this screen sets its own result to OK and fetches the
 * details again.
 */
package com.dranevo.taxi.activity.mywallet.paycost;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.PayCostDetailsResponse;
import com.dranevo.taxi.model.response.PayCostResponse;
import com.dranevo.taxi.util.FormatUtil;

import java.util.List;

public class PayCostDetailsActivity extends BaseAppCompatActivity implements PayCostContract.PayCostDetailsView {

    @BindView(com.pelrovik.taxi.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;//这个是价格
    @BindView(R.id.tv_all_size)
    TextView tvAllSize;
    @BindView(R.id.tv_price_type_name)
    TextView tvPriceTypeName;//这个是标题
    @BindView(R.id.XRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.btn_pay)
    Button btnPay;


    private PayCostDetailsAdapter adapter;
    private PayCostPresenter presenter;

    /**
     * Request code that onActivityResult checks. Its value 0x01 is the same as
     * PayCostListActivity.DETAIL_REQUEST_CODE, but each code is only matched inside its own
     * activity.
     */
    public static final int TO_PAY_CODE = 0x01;//结算进来之后的操作
    /**
     * PayCostListActivity writes the literal "payCostDataKey" when it starts this screen, so that
     * literal and this constant must stay equal.
     */
    public static final String PAY_COST_DATA_KEY = "payCostDataKey";


    private NetworkLoadingUtils loadingUtils;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Setting RESULT_OK here before refetching passes the success back to PayCostListActivity,
        // whose onActivityResult reloads its list on RESULT_OK.
        if (null != presenter && requestCode == TO_PAY_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            presenter.getPayCostDetails();
        }
    }

    @OnClick({R.id.btn_pay})
    public void onClick() {
        if (null != presenter)
            presenter.toPay();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_cast_details);
        super.onCreate(savedInstanceState);
        setTopBgColor(R.color.online_car_top_bg_color);
        setTopTitle(getString(R.string.pay_cost_details_title));

        // The activity is passed twice, as context and as view, together with the record read from
        // the intent. That record is null if the extra is missing.
        presenter = new PayCostPresenter(this, this, getIntent().getParcelableExtra(PAY_COST_DATA_KEY));
        loadingUtils = new NetworkLoadingUtils(this);
        loadingUtils.setReloadCallback(new NetworkLoadingUtils.ReloadCallback() {
            @Override
            public void reload() {
                presenter.getPayCostDetails();
            }
        });
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-refresh and load-more are both off because rows only arrive as one full list
        // through setPayCostDetails.
        mXRecyclerView.setPullRefreshEnabled(false);
        mXRecyclerView.setLoadingMoreEnabled(false);
        adapter = new PayCostDetailsAdapter(this);
        mXRecyclerView.setAdapter(adapter);//适配adapter
        presenter.getPayCostDetails();
    }

    /**
     * The isShowLoading flag is ignored here and in the other state callbacks below. Each one just
     * switches loadingUtils.
     */
    @Override
    public void showLoading(boolean isShowLoading) {
        loadingUtils.showLoading();
    }

    @Override
    public void complete(boolean isShowLoading) {
        loadingUtils.complete();
    }

    @Override
    public void showNetworkErr(boolean isShowLoading) {
        loadingUtils.showNetwrokErr();
    }

    @Override
    public void showNoData(boolean isShowLoading) {
        loadingUtils.showNoData(getString(R.string.no_data));
    }

    /**
     * Returns no presenter to the base class. This screen's presenter is held only in the field,
     * unlike PayCostListActivity, which returns its presenter here.
     */
    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @Override
    public void setPayCostDetails(PayCostResponse payCostResponse, List<PayCostDetailsResponse> listData) {
        // The loading overlay is cleared first, so it goes away even when payCostResponse is null
        // and the header is left unchanged.
        complete(false);
        if (null != payCostResponse) {
            tvName.setText(payCostResponse.getCate_name());
            //是否有全部价格
            if ("-".equals(payCostResponse.getAll_amt())){
                this.tvAllSize.setText(getString(R.string.pay_cost_details_all_size,payCostResponse.getCycle_num()));
                this.tvPrice.setText(FormatUtil.onFormatDoublePriceYuan(StringUtils.parseStringToDouble(payCostResponse.getOrder_amt())));
                this.tvPriceTypeName.setText(getString(R.string.pay_cost_details_no_all_price));
            }else {
                this.tvAllSize.setText(getString(R.string.pay_cost_details_all_size,payCostResponse.getCycle_num()));
                this.tvPrice.setText(FormatUtil.onFormatDoublePriceYuan(StringUtils.parseStringToDouble(payCostResponse.getAll_amt())));
                this.tvPriceTypeName.setText(getString(R.string.pay_cost_details_all_price));
            }

        }
        // A null list is passed on as well. The adapter counts it as zero rows.
        if (null != adapter)
            adapter.setmData(listData);
        //做订单状态显示 待支付才有按钮
        if (null != listData && listData.size() > 0 && "3".equals(listData.get(0).getOrder_stat()))
            btnPay.setVisibility(View.VISIBLE);
        else
            btnPay.setVisibility(View.GONE);

    }


}
