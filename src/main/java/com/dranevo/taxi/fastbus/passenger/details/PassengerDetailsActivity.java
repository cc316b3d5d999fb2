/*
 * Shows one passenger's trip details and lets the driver confirm a ticket check. initData builds
 * the loading helper and the presenter and reads the PassengerBean passed under
 * PASSENGER_INFO_KEY. initView then calls reload, which builds the request, asks the presenter to
 * load, and changes some rows for scan-code orders. The presenter answers through showInfo,
 * showNoData, showNetworkErr and complete, and, after a check, through updateInfo. Those state
 * callbacks take isDialog to choose between the inline loading layout and the loading dialog.
 */
package com.dranevo.taxi.fastbus.passenger.details;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.returns.PassengersBean;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.entity.request.PassengerRequestBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.entity.response.PassengerDetailsResponseBean;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.view.dialog.MyAlertDailog;

public class PassengerDetailsActivity extends BaseAppCompatActivity implements PassengerDetailsContract.View, NetworkLoadingUtils.ReloadCallback {
    /**
     * Intent extra key whose value is read back as a Serializable PassengerBean.
     */
    public static final String PASSENGER_INFO_KEY = "passenger_info_key";
    @BindView(R.id.tv_passenger_name)
    TextView tvPassengerName;
    @BindView(R.id.tv_passenger_id_card)
    TextView tvPassengerIdCard;
    @BindView(R.id.tv_passenger_phone)
    TextView tvPassengerPhone;
    @BindView(R.id.tv_passenger_start_time)
    TextView tvPassengerStartTime;
    @BindView(R.id.tv_passenger_get_on_side)
    TextView tvPassengerGetOnSide;
    @BindView(R.id.tv_passenger_get_off_side)
    TextView tvPassengerGetOffSide;
    @BindView(R.id.tv_passenger_car_yards)
    TextView tvPassengerCarYards;
    @BindView(R.id.tv_passenger_checking_in)
    TextView tvPassengerCheckingIn;
    @BindView(R.id.tv_passenger_ticket_state)
    TextView tvPassengerTicketState;
    @BindView(R.id.tv_check_tip)
    TextView tvCheckTip;
    @BindView(R.id.layout_id_card)
    LinearLayout layoutIdCard;
    @BindView(R.id.layout_id_card_line)
    View layoutIdCardLine;
    @BindView(R.id.layout_name)
    LinearLayout layoutName;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;
    @BindView(R.id.layout_phone_line)
    View layoutPhoneLine;
    @BindView(R.id.layout_passenger_number)
    LinearLayout layoutPassengerNumber;
    @BindView(R.id.layout_passenger_number_line)
    View layoutPassengerNumberLine;
    @BindView(R.id.layout_order_origin)
    LinearLayout layoutOrderOrigin;
    @BindView(R.id.tv_passenger_number)
    TextView tvPassengerNumber;
    @BindView(R.id.tv_order_origin)
    TextView tvOrderOrigin;
    NetworkLoadingUtils loadingUtils;
    PassengerDetailsPresenter presenter;
    PassengerBean passengerBean;
    /**
     * Built by reload and reused when the check dialog is confirmed; it stays null when no
     * passenger was passed in.
     */
    PassengerRequestBean requestBean;
    /**
     * Created on the first tap and reused for every later tap.
     */
    MyAlertDailog alertDialog;//验票弹框

    @Override
    public void complete(boolean isDialog) {
        // With isDialog false the inline loading layout is ended; with true only the loading
        // dialog is dismissed.
        if (!isDialog) {
            loadingUtils.complete();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadingUtils = new NetworkLoadingUtils(this);
        loadingUtils.setReloadCallback(this);
        // The passenger read from the intent, which may be null, is also handed to the presenter.
        presenter = new PassengerDetailsPresenter(this, this);
        passengerBean = (PassengerBean) getIntent().getSerializableExtra(PASSENGER_INFO_KEY);
        presenter.setPassenger(passengerBean);
    }

    @Override
    protected void initView() {
        setTopTitle(getResources().getString(R.string.tv_passenger_details_title));
        // The first load goes through reload, the same method the loading helper calls back for a
        // retry.
        reload();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_passenger_details);
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        // The dialog is configured only once, so text or listener changes here affect only the
        // first tap.
        if (alertDialog == null) {
            alertDialog = new MyAlertDailog(this);
            alertDialog.setContent(getResources().getString(R.string.tv_ticket_check_prompt));
            alertDialog.setLeftButtonText(getResources().getString(R.string.pub_dialog_cancel));
            alertDialog.setLeftButtonColor(R.color.dialog_cancel_color);
            alertDialog.setRightButtonText(getResources().getString(R.string.pub_dialog_confirm));
            alertDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                @Override
                public void onClickRight() {
                    //发送请求验票
                    if (requestBean != null) {
                        presenter.checkPassenger(requestBean);
                    }

                }
            });
        }
        // The dialog is not shown again while it is already visible, or while the activity is
        // finishing.
        if (!alertDialog.isShowing() && !isFinishing()) {
            alertDialog.show();
        }
    }

    @Override
    public void reload() {
        //拉取数据
        if (passengerBean != null) {
            // A new request is built on every reload from the passenger's passenger id and order
            // id.
            requestBean = new PassengerRequestBean(this);
            requestBean.setPassenger_id(passengerBean.getPassenger_id());
            requestBean.setOrder_id(passengerBean.getOrder_id());
            presenter.loadPassengerInfo(requestBean, false);
            // Origins "400" and "401" are treated as scan-code orders: the ID card and name rows
            // are hidden and the passenger-count and origin rows are shown; other origins keep the
            // layout's own visibility.
            if ("400".equals(passengerBean.getOrder_origin()) || "401".equals(passengerBean.getOrder_origin())) {
                //扫码订单
                layoutIdCard.setVisibility(View.GONE);
                layoutIdCardLine.setVisibility(View.GONE);
                layoutName.setVisibility(View.GONE);
                layoutPassengerNumber.setVisibility(View.VISIBLE);
                layoutPassengerNumberLine.setVisibility(View.VISIBLE);
                layoutOrderOrigin.setVisibility(View.VISIBLE);
                tvPassengerNumber.setText(getString(R.string.tv_details_people_number, passengerBean.getPassengerNumber()));
                tvOrderOrigin.setText(getString(com.pelrovik.taxi.R.string.tv_sweep_code_order));
            }
        } else {
            // With no passenger in the intent, the no-data state is shown at once and no request
            // is made.
            showNoData(false);
        }
    }

    @Override
    public void showInfo(PassengerDetailsResponseBean bean) {
        //设置详情数据
        if (bean != null) {
            // The name text is built from the per-passenger list when the order detail has a
            // non-empty one, and otherwise from the bean's own name and ID card fields.
            StringBuffer stringBuffer = new StringBuffer();
            if (bean.getOrder_detail() != null && bean.getOrder_detail().getPassenger() != null && bean.getOrder_detail().getPassenger().size() > 0) {
                int childCount = 0;
                for (int i = 0; i < bean.getOrder_detail().getPassenger().size(); i++) {
                    PassengersBean passengersBean = bean.getOrder_detail().getPassenger().get(i);
                    // Only user_type "1" counts as an adult; any other value, including null, is
                    // counted as an accompanying infant.
                    if ("1".equals(passengersBean.getUser_type())) {
                        //成人
                        stringBuffer.append(StringUtils.formatHideName2(passengersBean.getUser_name()));
                        // A masked ID card follows the masked name, after three spaces, only when
                        // the card is longer than 10 characters.
                        if (!StringUtils.isEmpty(passengersBean.getId_card()) && passengersBean.getId_card().length() > 10) {
                            stringBuffer.append("   ");
                            stringBuffer.append(StringUtils.formatIdCard2(passengersBean.getId_card()));
                        }
                        // Worked example: [adult A, adult B, infant] gives "A id\nB id\n", because
                        // B is not the last entry, followed by the infant summary with count 1.
                        if (i < bean.getOrder_detail().getPassenger().size() - 1) {
                            //非最后一个乘客，需要换行
                            stringBuffer.append("\n");
                        }

                    } else {
                        childCount++;
                    }
                }
                if (childCount > 0) {
                    //有随行，拼接
                    stringBuffer.append("随行婴幼儿X" + childCount);
                }
            } else {
                //旧数据处理
                stringBuffer.append(StringUtils.formatHideName2(bean.getName()));
                if (!StringUtils.isEmpty(bean.getId_cart()) && bean.getId_cart().length() > 10) {
                    stringBuffer.append("   ");
                    stringBuffer.append(StringUtils.formatIdCard2(bean.getId_cart()));
                }
            }
            tvPassengerName.setText(stringBuffer.toString());
            if (StringUtils.isEmpty(bean.getPhone())) {
                //无电话数据
                layoutPhone.setVisibility(View.GONE);
                layoutPhoneLine.setVisibility(View.GONE);
            } else {
                tvPassengerPhone.setText(StringUtils.formatPhone(bean.getPhone()));
            }
            // The ID card row always comes from the top-level field, even when the per-passenger
            // list supplied the names.
            tvPassengerIdCard.setText(StringUtils.getPrivacyStr(bean.getId_cart()));
            // The appointment time is reformatted to yyyy-MM-dd HH:mm after parseEmpty has handled
            // the raw value.
            tvPassengerStartTime.setText(TimeUtil.changeTimeFormat(StringUtils.parseEmpty(bean.getAppoint_time()), "yyyy-MM-dd HH:mm"));
            tvPassengerGetOnSide.setText(StringUtils.parseEmpty(bean.getStartAddr(bean.isStartDetalAddr())));
            tvPassengerGetOffSide.setText(StringUtils.parseEmpty(bean.getEndtAddr(bean.isEndDetalAddr())));
            tvPassengerCarYards.setText(bean.getTravel_code());
            //默认隐藏“已验票"，不显示验票提示
            tvPassengerCheckingIn.setVisibility(View.GONE);
            // The colours, the checked label and the tip are reset first, so only status 2 ends up
            // yellow with the tip and the checked label visible.
            tvPassengerCarYards.setTextColor(getResources().getColor(R.color.passenger_detail_gray));
            tvPassengerTicketState.setTextColor(getResources().getColor(R.color.passenger_detail_gray));
            tvCheckTip.setVisibility(View.GONE);
            //状态显示，已验票、待验票、已检票
            //订单状态(1等待调度、2待执行、3出发、4到达、5上车、6未确认改签（无此状态）、7已经改签（无此状态）、8停运（无此状态）、9迟发（无此状态）、10完成、20已取消、23已退单、24客户取消、25已过期、99派车中)
            switch (bean.getOrder_status()) {
                // Status 2 is the only status whose ticket can still be checked, so it shows the
                // tip and highlights the ride code and the state in yellow.
                case 2:
                    //待执行
                    tvPassengerTicketState.setText(getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_wait));
                    tvCheckTip.setVisibility(View.VISIBLE);
                    tvPassengerCheckingIn.setVisibility(View.VISIBLE);//显示已验票
                    tvPassengerCarYards.setTextColor(getResources().getColor(R.color.passenger_detail_yellow));
                    tvPassengerTicketState.setTextColor(getResources().getColor(R.color.passenger_detail_yellow));
                    break;
                case 4:
                    //到达
                    tvPassengerTicketState.setText(getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_check));
                    break;
                // 10 and 100 share the completed text by falling through.
                case 10:
                    //完成
                case 100:
                    //完成
                    tvPassengerTicketState.setText(getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_complete));
                    break;
                // 20 and 23 share the cancelled text by falling through.
                case 20:
                    //取消
                case 23:
                    //已退单
                    tvPassengerTicketState.setText(getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_cancel));
                    break;
                case 25:
                    //已过期
                    tvPassengerTicketState.setText(getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_overdue));
                    break;
                // Any other status, such as 1 or 99, keeps the gray defaults and leaves the
                // ticket-state text as it was.
                default:
                    break;
            }
        } else {
            // A null response bean shows the no-data state instead of details.
            showNoData(false);
        }
    }

    @Override
    public void showLoading(boolean isDialog) {
        // isDialog false shows the inline loading layout; true shows a blocking loading dialog.
        if (!isDialog) {
            loadingUtils.showLoading();
        } else {
            showLoadingDialog();
        }
    }

    @Override
    public void showNetworkErr(boolean isDialog) {
        if (!isDialog) {
            // With isDialog true, only the loading dialog is dismissed and no inline error is
            // shown.
            loadingUtils.showNetwrokErr();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void showNoData(boolean isDialog) {
        if (!isDialog) {
            // With isDialog true, only the loading dialog is dismissed and the current details
            // stay visible.
            loadingUtils.showNoData(getResources().getString(R.string.tv_no_data));
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void updateInfo(PassengerBean passengerBean) {
        //更新已验票状态
        if (passengerBean != null) {
            //默认隐藏“已验票"
            tvPassengerCheckingIn.setVisibility(View.GONE);
            // The status mapping matches showInfo, but tvCheckTip is never changed here, so it
            // keeps the visibility showInfo gave it; a null passenger changes nothing.
            tvPassengerCarYards.setTextColor(getResources().getColor(R.color.passenger_detail_gray));
            tvPassengerTicketState.setTextColor(getResources().getColor(R.color.passenger_detail_gray));
            //状态显示，已验票、待验票、已检票
            //订单状态(1等待调度、2待执行、3出发、4到达、5上车、6未确认改签（无此状态）、7已经改签（无此状态）、8停运（无此状态）、9迟发（无此状态）、10完成、20已取消、23已退单、24客户取消、25已过期、99派车中)
            switch (passengerBean.getOrder_status()) {
                case 2:
                    //待执行
                    tvPassengerTicketState.setText(getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_wait));
                    tvPassengerCheckingIn.setVisibility(View.VISIBLE);//显示已验票
                    tvPassengerCarYards.setTextColor(getResources().getColor(R.color.passenger_detail_yellow));
                    tvPassengerTicketState.setTextColor(getResources().getColor(R.color.passenger_detail_yellow));
                    break;
                case 4:
                    //到达
                    tvPassengerTicketState.setText(getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_check));
                    break;
                case 10:
                    //完成
                case 100:
                    //完成
                    tvPassengerTicketState.setText(getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_complete));
                    break;
                case 20:
                    //取消
                case 23:
                    //已退单
                    tvPassengerTicketState.setText(getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_cancel));
                    break;
                case 25:
                    //已过期
                    tvPassengerTicketState.setText(getResources().getString(com.pelrovik.taxi.R.string.tv_ticket_state_overdue));
                    break;
                default:
                    break;
            }
        }
    }
}
