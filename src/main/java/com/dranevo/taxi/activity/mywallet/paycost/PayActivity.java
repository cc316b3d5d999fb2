/*
 * Runs the payment screen for one rental bill. onCreate reads the amount and the bill from the
 * intent, shows them, and builds a PayCostPresenter that owns the chosen pay type and sends the
 * payment. The presenter fetches the account balance and reports back through setPayView, which
 * disables the cb_bbx option when the balance is below the shown price. The three checkboxes act
 * as a one-of-three choice, and each tap passes a type code to the presenter. Loading and error
 * states go to a dialog or to the page-level NetworkLoadingUtils view, depending on the isDialog
 * flag.
 */
package com.dranevo.taxi.activity.mywallet.paycost;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.port.AccountLeftPortBuild;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.PayCostResponse;
import com.dranevo.taxi.util.FormatUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayActivity extends BaseAppCompatActivity implements PayCostContract.PayView, CommValues {

    //传递参数 -- 传递总的金额
    public static final String PAY_PRICE = "pay_price";
    @BindView(com.pelrovik.taxi.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    @BindView(R.id.cb_bbx)
    CheckBox cbBbx;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * Created in onCreate with this activity as both context and view, so it stays null until
     * then; the pay branch of onClick checks for that.
     */
    private PayCostPresenter presenter;
    /**
     * Page-level loading and error view; its reload callback fetches the balance again.
     */
    private NetworkLoadingUtils loadingUtils;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    /**
     * Each checkbox branch unchecks the other two and checks itself, so exactly one stays checked.
     * It then passes the presenter a type code: 0 for cb_ali, 1 for cb_wechat and 2 for cb_bbx.
     */
    @OnClick({R.id.btn_pay, R.id.cb_wechat, R.id.cb_bbx, R.id.cb_ali})
    public void onClick(View view) {
        switch (view.getId()) {
            //支付
            case R.id.btn_pay:
                //立即支付
                if (presenter != null) {
                    // The presenter pays with whichever type code was set last, which is 0 unless
                    // another box was tapped.
                    presenter.pay();
                }
                break;
            //微信支付
            case R.id.cb_wechat:
                cbAli.setChecked(false);
                cbBbx.setChecked(false);
                cbWechat.setChecked(true);
                presenter.setPayType(1);
                break;
            //bbx支付
            case R.id.cb_bbx:
                cbAli.setChecked(false);
                cbBbx.setChecked(true);
                cbWechat.setChecked(false);
                presenter.setPayType(2);
                break;
            case R.id.cb_ali:
                // 支付宝支付
                cbAli.setChecked(true);
                cbBbx.setChecked(false);
                cbWechat.setChecked(false);
                presenter.setPayType(0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay);
        super.onCreate(savedInstanceState);
        setTopBgColor(R.color.online_car_top_bg_color);
        setTopTitle(getString(R.string.pay_cost_title));

        Intent intent = getIntent();
        String priceTest = intent.getStringExtra(PAY_PRICE);
        // A missing extra goes through parseEmpty before the number is parsed, and the parsed
        // value is shown as a formatted yuan price.
        double price = StringUtils.parseStringToDouble(StringUtils.parseEmpty(priceTest));
        tvPrice.setText(FormatUtil.onFormatDoublePriceYuan(price));

        // The bill may be absent. In that case the title text is left as laid out, and the
        // presenter is still built with null.
        PayCostResponse response = intent.getParcelableExtra("payCostDataKey");
        if (response != null) {
            tvName.setText(getString(R.string.pay_cost_pay_title, response.getCate_name(), response.getTimes()));
        }

        presenter = new PayCostPresenter(this, this, response);
        loadingUtils = new NetworkLoadingUtils(this);
        // Shown when a page-level network error occurs, so tapping reload repeats only the balance
        // request.
        loadingUtils.setReloadCallback(new NetworkLoadingUtils.ReloadCallback() {
            @Override
            public void reload() {
                presenter.getMoneyData();
            }
        });
        // The balance reply arrives later through setPayView. The type is then set to 0 so that a
        // pay tap before any box is touched uses the same code as the cb_ali branch.
        presenter.getMoneyData();
        presenter.setPayType(0);
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // If WeChat is not installed, the cb_wechat option is greyed out, disabled and relabelled,
        // so it cannot be chosen.
        if (!msgApi.isWXAppInstalled()) {
            //如果没有安装微信
            Drawable drawable = getResources().getDrawable(R.mipmap.iv_pay_cost_wechat_unenabled);
            // setCompoundDrawables draws nothing sensible without bounds, so they are set to the
            // drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Only the left drawable is replaced. Index 2 of getCompoundDrawables is the right
            // drawable, which is passed back to keep it.
            cbWechat.setCompoundDrawables(drawable, null, cbWechat.getCompoundDrawables()[2], null);
            cbWechat.setEnabled(false);
            cbWechat.setTextColor(getResources().getColor(R.color.pub_four_level_text_color));
            cbWechat.setText(getString(R.string.pay_cost_wetchat_error));
        }
        // When the application store holds "1" under this key, the cb_bbx option is hidden
        // altogether.
        if ("1".equals(BaseApplication.getmInstance().get("key_account_citic"))) {
            cbBbx.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, including a return from another app. The presenter decides when
        // the page should finish after a WeChat payment.
        if (presenter != null && presenter.getIsNeedExit()) {
            presenter.onWeiXinPayFinish(true);
        }
    }

    @Override
    public void setPayView(AccountLeftPortBuild payBuild) {
        // The balance request uses the page-level loader, so that loader is closed rather than the
        // dialog.
        complete(false);
        // The amount is read back from the tvPrice text. For example, with availBlanck 50 and a
        // price text that parses to 80, 50 < 80, so cb_bbx is greyed out and disabled; with 80 or
        // more it stays usable.
        if (payBuild.availBlanck < StringUtils.parseStringToDouble(tvPrice.getText().toString())) {
            //若用户余额不足则限制
            Drawable drawable = getResources().getDrawable(R.mipmap.iv_pay_cost_bbx_unenabled);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            cbBbx.setCompoundDrawables(drawable, null, cbBbx.getCompoundDrawables()[2], null);
            cbBbx.setEnabled(false);
            cbBbx.setTextColor(getResources().getColor(R.color.pub_four_level_text_color));
            cbBbx.setText(getString(R.string.bbxpay_err));
        }
    }

    @Override
    public void showNoData(boolean isShow) {
    }

    @Override
    public void showNetworkErr(boolean isDialog) {
        // A dialog-style error only closes the dialog. A page-level error shows the error view,
        // whose reload repeats getMoneyData.
        if (isDialog) {
            dismissLoadingDialog();
        } else {
            loadingUtils.showNetwrokErr();
        }
    }

    @Override
    public void showLoading(boolean isDialog) {
        if (isDialog) {
            showLoadingDialog();
        } else {
            loadingUtils.showLoading();
        }
    }

    @Override
    public void complete(boolean isDialog) {
        // isDialog must match the value passed to showLoading, or the wrong indicator is closed.
        if (isDialog) {
            dismissLoadingDialog();
        } else {
            loadingUtils.complete();
        }
    }
}
