/*
 * Shows a full-screen, cancelable notice that an order has changed. setOrder fills it from an
 * Order, and setTvPriceUpdate can add a price note. The constructor inflates the layout and binds
 * the view fields through ButterKnife, so both setters depend on construction having finished.
 * Taps on the close icon and on the acknowledge text only dismiss the dialog. The look-order view
 * dismisses it and then forwards the tap to the listener given through setToOrderListListener.
 */
package com.dranevo.taxi.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.constant.CommonValue;
import com.dranevo.taxi.baselib.util.manager.AppAcitvityManager;
import com.dranevo.taxi.fastbus.journey.stationdetail.StationListDetailActivity;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.util.ReplaceUtils;

public class OrderUpdateDialog extends Dialog {

    /**
     * Used for string lookups in setOrder and for the display size read in initView.
     */
    public Context mContext;

    /**
     * Optional; when it is null, the look-order tap only dismisses the dialog.
     */
    private View.OnClickListener mToOrderListListener;
    @BindView(R.id.tv_type_num)
    TextView tvTypeNum;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_data_time)
    TextView tvDataTime;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;

    @BindView(R.id.tv_look_order)
    View tvLookOrder;
    @BindView(R.id.tv_order_type_left)
    TextView tvOrderTypeLeft;
    @BindView(R.id.tv_order_type_right)
    TextView tvOrderTypeRight;
    @BindView(R.id.view_order_type_line)
    View viewOrderTypeLine;
    @BindView(R.id.tv_price_update)
    TextView tvPriceUpdate;


    public OrderUpdateDialog(@NonNull Context context) {
        super(context, R.style.FullScreenDialog);
        mContext = context;
        initView();
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // ButterKnife.bind must come after setContentView, because the binding searches the
        // window's decor view and throws if any required id is missing from the layout.
        setContentView(R.layout.dialog_order_update);
        ButterKnife.bind(this);
        // Sizes the window to the full display in pixels, on top of the FullScreenDialog style; a
        // 1080 by 2340 screen gives a 1080 by 2340 window.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;
        params.height = mContext.getResources().getDisplayMetrics().heightPixels;
        getWindow().setAttributes(params);
        // Both the back key and a tap outside dismiss the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.iv_cancel, R.id.tv_i_know, R.id.tv_look_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
            case R.id.tv_i_know:
                dismiss();
                break;
            case R.id.tv_look_order:
                // The dialog closes before the listener runs, and the listener receives the tapped
                // look-order view as its argument.
                dismiss();
                if (mToOrderListListener != null) {
                    mToOrderListListener.onClick(view);
                }
                break;
        }
    }

    /**
     * Call only after construction, because it writes into bound views; it also changes
     * order.order_message when trimming a leading comma.
     */
    public void setOrder(Order order) {

        tvTypeNum.setText(R.string.update_order_dialog_title);
        // The tag is shown by default and hidden only in the default branch, so a dialog reused
        // for another order gets its tag back.
        tvOrderTypeRight.setVisibility(View.VISIBLE);
        viewOrderTypeLine.setVisibility(View.VISIBLE);
        switch (order.getChannel_type()) {
            case 1:
                tvOrderTypeRight.setText(mContext.getString(R.string.tv_airport_pick_up));
                break;
            case 2:
                tvOrderTypeRight.setText(mContext.getString(R.string.tv_airport_drop_off));
                break;
            case 4:
                tvOrderTypeRight.setText(mContext.getString(R.string.tv_transport_station_pick_up));
                break;
            case 5:
                tvOrderTypeRight.setText(mContext.getString(R.string.tv_transport_station_drop_off));
                break;
            default:
                tvOrderTypeRight.setVisibility(View.GONE);
                viewOrderTypeLine.setVisibility(View.GONE);
                break;
        }

        // company orders always show their tag on the right
        if (order.origin_type == 500) {
            // Runs after the channel switch, so it overrides it: channel_type 3 with origin_type
            // 500 first hides the tag in the default branch, then shows it again here with the
            // company text.
            tvOrderTypeRight.setVisibility(View.VISIBLE);
            viewOrderTypeLine.setVisibility(View.VISIBLE);
            tvOrderTypeRight.setText(mContext.getString(R.string.company_order));
        }

        // An order_type not listed here, such as 4, leaves the left label with the text from the
        // layout or from an earlier call.
        switch (order.order_type) {
            case 0:
                // With locations.count of 3, the label uses offcar_spell_number2 filled with the
                // single-type name and 3; a null locations or a count below 1 falls back to the
                // bare name.
                tvOrderTypeLeft.setText(order.locations != null && order.locations.count >= 1
                        ? mContext.getString(R.string.offcar_spell_number2, ReplaceUtils.getReplaceName(mContext.getString(R.string.type_single)), order.locations.count)
                        : ReplaceUtils.getReplaceName(mContext.getString(R.string.type_single)));
                break;
            case 1:
                // business_type 1 and 2 pick the half-day and day formats, each filled with the
                // same fixed literal passed through ReplaceUtils.getReplaceName; any other value
                // shows the type_all name.
                switch (order.business_type) {
                    case 1:
                        tvOrderTypeLeft.setText(mContext.getString(R.string.pub_order_type_bc_half_day, ReplaceUtils.getReplaceName("包车")));
                        break;
                    case 2:
                        tvOrderTypeLeft.setText(mContext.getString(R.string.pub_order_type_bc_day, ReplaceUtils.getReplaceName("包车")));
                        break;
                    default:
                        tvOrderTypeLeft.setText(ReplaceUtils.getReplaceName(mContext.getString(R.string.type_all)));
                        break;
                }
                break;
            case 2:
                tvOrderTypeLeft.setText(mContext.getString(R.string.goods));
                break;
            case 3:
                tvOrderTypeLeft.setText(mContext.getString(R.string.type_taxi));
                break;
            case 5:
                tvOrderTypeLeft.setText(String.format(mContext.getString(R.string.pub_order_type_multiple_days), ReplaceUtils.getReplaceName(mContext.getString(R.string.type_all)), order.locations.days));
                break;
            case 8:
                tvOrderTypeLeft.setText(mContext.getString(R.string.order_type_designated_driver));
                break;
        }

        if (!TextUtils.isEmpty(order.order_message)) {
            // A leading comma is dropped only when text follows it: ",abc" becomes "abc", while
            // "," alone stays as is; the trimmed text is written back into the Order.
            if (order.order_message.startsWith(",") && order.order_message.length() > 1) {
                order.order_message = order.order_message.substring(1);
            }
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(mContext.getString(R.string.order_list_remark, order.order_message));
        } else {
            tvRemark.setVisibility(View.GONE);
        }

        // Both labels come from appoint_time; the second formats it as hour and minute, for
        // example 14:05.
        tvData.setText(TimeUtil.getToDayOrTomorrowOrOtherData(order.appoint_time));
        tvDataTime.setText(TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm"));

        // Spaces in addresses are shown as middle dots, so "A B" displays as "A·B".
        tvStartAddress.setText(order.getStartAddress().replace(" ", "·"));
        tvEndAddress.setText(order.getEndAddress().replace(" ", "·"));
        // driver_type is read from shared preferences with 0 as its default; only the fastbus type
        // can hide the look-order view, and only while AppAcitvityManager reports
        // StationListDetailActivity.
        int driver_type = SharedPreUtil.getIntValue(BaseApplication.getmInstance().getBaseAppContext(), "driver_type", 0);
        if (driver_type == CommonValue.FASTBUS_DRIVER_TYPE) {
            tvLookOrder.setVisibility(AppAcitvityManager.containActivity(StationListDetailActivity.class) ? View.GONE : View.VISIBLE);
        } else {
            tvLookOrder.setVisibility(View.VISIBLE);
        }
    }

    public void setToOrderListListener(View.OnClickListener toOrderListListener) {
        mToOrderListListener = toOrderListListener;
    }

    /**
     * An empty priceUpdate leaves the view as it was; otherwise the string is parsed as HTML, so
     * tags such as <b> render as styling.
     */
    public void setTvPriceUpdate(String priceUpdate) {
        if (!StringUtils.isEmpty(priceUpdate)) {
            tvPriceUpdate.setVisibility(View.VISIBLE);
            tvPriceUpdate.setText(Html.fromHtml(priceUpdate));
        }
    }
}
