/*
 * Lists a driver's payment items in a list view and opens a detail screen when a row is tapped.
 * Each bind uses accountType to choose between contract and category name, order and charge
 * status, and charge and end date. It also decides whether a per-order rate replaces the fixed
 * amount. Rows are recycled through a holder stored as the tag, so each view whose visibility,
 * size or color changes is set on both branches. The tap handler opens PayManagerActivity or
 * CostDetailActivity and passes the record and accountType as extras.
 */
package com.dranevo.taxi.activity.zx.mypay.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.myaccount.HelperType;
import com.dranevo.taxi.activity.zx.mypay.activity.CostDetailActivity;
import com.dranevo.taxi.activity.zx.mypay.activity.PayManagerActivity;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.MyPayRecordResponse;
import com.dranevo.taxi.util.FormatUtil;

import java.util.List;

public class MyPayRecordAdapter extends BaseAdapter {

    private Context context;
    private List<MyPayRecordResponse> records;
    /**
     * Compared with HelperType.DRIVER_MY_PAY and HelperType.DRIVER_MY_CAR_CHARGE, and forwarded to
     * the opened screen as the intent_jump_from_my_account_type extra.
     */
    private int accountType;

    public MyPayRecordAdapter(Context context, List<MyPayRecordResponse> records, int accountType) {
        this.context = context;
        this.records = records;
        this.accountType = accountType;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than throwing.
        if (records != null && records.size() > 0)
            return records.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyPayRecordViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_pay_record_item, parent, false);
            viewHolder = new MyPayRecordViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyPayRecordViewHolder)convertView.getTag();
        }

        // Final so the anonymous click listener can capture it; each bind installs a new listener,
        // so a recycled row opens the record bound last.
        final MyPayRecordResponse response = records.get(position);
        if (response != null){
            viewHolder.nameView.setText(accountType == HelperType.DRIVER_MY_PAY ? response.getContract_name() : response.getCate_name());
            // Pay accounts show only the current period number; others show current over total,
            // e.g. curr_num 3 and charge_num 12 give 3/12期.
            viewHolder.qiView.setText((accountType == HelperType.DRIVER_MY_PAY ? response.getCurr_num() : response.getCurr_num() + "/" + response.getCharge_num()) + "期");
            // A charge_amt of -1 on a car-charge account marks a per-order rate instead of a fixed
            // amount, so the currency sign is hidden. A charge_type of 1 shows charge_ratio as a
            // percent, e.g. 5 gives 每笔订单流水：5%; any other type formats charge_ratio as a 元 amount.
            if (accountType == HelperType.DRIVER_MY_CAR_CHARGE && "-1".equals(response.getCharge_amt())) {
                viewHolder.signView.setVisibility(View.GONE);
                viewHolder.moneyView.setText("1".equals(response.getCharge_type()) ? "每笔订单流水：" + response.getCharge_ratio() + "%" : "每笔订单流水：" +
                        (FormatUtil.onFormatDoublePriceYuan(StringUtils.getBalance(response.getCharge_ratio()))) + "元");
                // Text size is set on both branches because a recycled row may carry the 20dp size
                // from a fixed-amount row, or the 15dp size from a rate row.
                viewHolder.moneyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            } else {
                viewHolder.signView.setVisibility(View.VISIBLE);
                viewHolder.moneyView.setText(FormatUtil.onFormatDoublePriceYuan(StringUtils.getBalance(response.getCharge_amt())));
                viewHolder.moneyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
            }
            // Pay accounts show the charge date and others the end date. An empty value hides the
            // line rather than leaving stale text from a recycled row.
            if (accountType == HelperType.DRIVER_MY_PAY){
                if (!TextUtils.isEmpty(response.getCharge_date())){
                    viewHolder.lastDateView.setVisibility(View.VISIBLE);
                    viewHolder.lastDateView.setText(context.getResources().getString(R.string.revenue_laster_pay,
                            TimeUtils.initDateFormatYYYY_MM_DD(response.getCharge_date())));
                }else{
                    viewHolder.lastDateView.setVisibility(View.GONE);
                }
            }else{
                if (!TextUtils.isEmpty(response.getEnd_date())){
                    viewHolder.lastDateView.setVisibility(View.VISIBLE);
                    viewHolder.lastDateView.setText(context.getResources().getString(R.string.revenue_laster_pay,
                            TimeUtils.initDateFormatYYYY_MM_DD(response.getEnd_date())));
                }else{
                    viewHolder.lastDateView.setVisibility(View.GONE);
                }
            }
            // stat only drives the color: pay accounts read order_stat, others read charge_stat.
            String stat;
            if (accountType == HelperType.DRIVER_MY_PAY){
                viewHolder.statusView.setText(response.getOrder_stat_name());
                stat = response.getOrder_stat();
            }else{
                stat = response.getCharge_stat();
            }
            // Status 0, and for car-charge accounts also 6 or 7, is drawn in the muted third-level
            // color. Every other value, including null, is red.
            if ("0".equals(stat) || (accountType == HelperType.DRIVER_MY_CAR_CHARGE
                    && ("6".equals(stat) || "7".equals(stat)))){
                viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
            }else{
                viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.pub_red_color));
            }
            // This setText decides the shown status for both account types, so the pay-account
            // text set above is written again here.
            viewHolder.statusView.setText( accountType == HelperType.DRIVER_MY_PAY ? response.getOrder_stat_name() : response.getCharge_stat_nm());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a pay-account record with charge_type 2 and order_stat 0 opens
                    // PayManagerActivity; every other record opens CostDetailActivity. Putting the
                    // record in an extra requires MyPayRecordResponse to be Serializable or
                    // Parcelable.
                    if ("2".equals(response.getCharge_type()) && "0".equals(response.getOrder_stat())
                            && accountType == HelperType.DRIVER_MY_PAY){
                        context.startActivity(new Intent(context, PayManagerActivity.class)
                                .putExtra("data",response)
                                .putExtra("intent_jump_from_my_account_type",accountType));
                    }else{
                        context.startActivity(new Intent(context, CostDetailActivity.class)
                                .putExtra("data",response)
                                .putExtra("intent_jump_from_my_account_type",accountType));
                    }
                }
            });
        }

        return convertView;
    }

    class MyPayRecordViewHolder extends RecyclerView.ViewHolder{

        /**
         * The six text views of one row, looked up once when the row is inflated.
         */
        private TextView nameView,qiView,signView,moneyView,statusView,lastDateView;

        public MyPayRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            // tv_name is resolved from com.pelrovik.taxi.R, so the row layout must contain that id.
            nameView = itemView.findViewById(com.pelrovik.taxi.R.id.tv_name);
            qiView = itemView.findViewById(R.id.tv_qi);
            signView = itemView.findViewById(R.id.tv_sign);
            moneyView = itemView.findViewById(R.id.tv_money);
            statusView = itemView.findViewById(R.id.tv_status);
            lastDateView = itemView.findViewById(R.id.tv_laste_date);
        }
    }
}
