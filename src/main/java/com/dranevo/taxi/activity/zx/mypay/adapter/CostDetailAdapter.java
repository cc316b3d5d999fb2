/*
 * Feeds a list of payment records into a list view, one row per record, showing the date, order
 * total, charged amount, a paid-or-waived status and a recharge channel label. Rows are recycled:
 * a row is inflated only when no convertView is given, its view holder is stored as the row's tag,
 * and every later bind rewrites the holder's views. The accountType given at construction decides
 * which date field is read and whether the waived status can appear.
 */
package com.dranevo.taxi.activity.zx.mypay.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.MyPayRecordResponse;
import com.dranevo.taxi.util.FormatUtil;

import java.util.List;

public class CostDetailAdapter extends BaseAdapter {

    private Context context;
    private List<MyPayRecordResponse> records;
    /**
     * Compared with HelperType.DRIVER_MY_PAY to choose the date source, and with
     * HelperType.DRIVER_MY_CAR_CHARGE to allow the waived status.
     */
    private int accountType;


    public CostDetailAdapter(Context context, List<MyPayRecordResponse> records,int accountType) {
        this.context = context;
        this.records = records;
        this.accountType = accountType;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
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

        CostDetailViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cost_detail_item, parent, false);
            viewHolder = new CostDetailViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // The tag was set when this row was first inflated, so a recycled row reuses its
            // holder without new findViewById calls.
            viewHolder = (CostDetailViewHolder)convertView.getTag();
        }

        final MyPayRecordResponse response = records.get(position);
        // A null record leaves the recycled row showing whatever the previous bind wrote.
        if (response != null){
            if (accountType == HelperType.DRIVER_MY_PAY){
                // trans_time carries the time down to the second and is preferred; only when it is
                // empty does trans_date, at day precision, supply the date. Both are reformatted
                // to month and day, so any time part is dropped.
                if (TextUtils.isEmpty(response.getTrans_time())){
                    viewHolder.dateView.setText(TimeUtils.initDateFormat(response.getTrans_date(), "yyyyMMdd", "MM月dd日"));
                }else {
                    viewHolder.dateView.setText(TimeUtils.initDateFormat(response.getTrans_time(), "yyyyMMddHHmmss", "MM月dd日"));
                }
            }else{
                viewHolder.dateView.setText(TimeUtils.initDateFormat(response.getSet_date(),"yyyyMMdd","MM月dd日"));
            }
            viewHolder.totalView.setText(FormatUtil.onFormatDoublePriceYuan(StringUtils.getBalance(response.getOrder_amt())));
            viewHolder.moneyView.setText(FormatUtil.onFormatDoublePriceYuan(StringUtils.getBalance(response.getCharge_amt())));
            // Made visible first because a recycled row may still be GONE from an earlier record
            // whose gateway had no label.
            viewHolder.typeView.setVisibility(View.VISIBLE);
            // The waived label needs both a car-charge account and the noneedpay gateway; every
            // other combination reads as paid.
            viewHolder.statusView.setText(accountType == HelperType.DRIVER_MY_CAR_CHARGE && "noneedpay".equals(response.getGateway())? "已免除" : "已缴纳");
            // The empty check also guards the switch below, which would throw on a null string.
            if (TextUtils.isEmpty(response.getGateway())){
                viewHolder.typeView.setVisibility(View.GONE);
            }else{
                // Several gateway codes share one label, e.g. aliapp and aliapp_xx both give the
                // same text. Any code not listed hides the label.
                switch (response.getGateway()) {
                    case "aliapp"://支付宝
                    case "aliapp_xx"://支付宝
                        viewHolder.typeView.setText("(支付宝充值)");
                        break;
                    case "wx_fjweb": //微信支付
                    case "wx_web": //微信支付
                    case "wx_dfweb": //微信支付
                        viewHolder.typeView.setText("(微信充值)");
                        break;
                    case "bbxpay": //余额支付
                        viewHolder.typeView.setText("(余额充值)");
                        break;
                    case "line": //线下打款
                        viewHolder.typeView.setText("(线下打款)");
                        break;
                    default:
                        viewHolder.typeView.setVisibility(View.GONE);
                        break;
                }
            }

        }

        return convertView;
    }

    /**
     * Holds the row's five text views. It is only stored as a view tag, never handed to a
     * RecyclerView.
     */
    class CostDetailViewHolder extends RecyclerView.ViewHolder{

        private TextView dateView,totalView,moneyView,statusView,typeView;

        public CostDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            totalView = itemView.findViewById(R.id.tv_amt_total);
            moneyView = itemView.findViewById(R.id.tv_amt_money);
            statusView = itemView.findViewById(R.id.tv_status);
            typeView = itemView.findViewById(R.id.tv_type);
        }
    }
}
