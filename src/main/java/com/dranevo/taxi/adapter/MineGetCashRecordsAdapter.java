/*
 * Binds a RecyclerView of withdrawal records, one row per BankOrder, showing the amount, an
 * optional channel fee, the card's last digits, the status and the order time. onBindViewHolder
 * fills the holder's five text views and reuses one StringBuilder for the fee line, while
 * changeTimeFormat turns the compact timestamp into a readable one. The list is held as given, and
 * setmDatas swaps it and refreshes every row.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.api.sdk.model.driver.port.BankOrder;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.shape.ShapeUtil;
import com.dranevo.taxi.util.shape.builder.Shape;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MineGetCashRecordsAdapter extends RecyclerView.Adapter<MineGetCashRecordsAdapter.CashRecordHolder> {
    /**
     * Pattern of the raw 14-character order timestamps that changeTimeFormat parses.
     */
    public static final String TIME_FORMAT_FULL = "yyyyMMddHHmmss";
    public static final String TIME_FORMAT_FULL1 = "yyyy-MM-dd HH:mm";

    protected LayoutInflater mInflater;
    protected List<BankOrder> mDatas = new ArrayList<BankOrder>();
    protected Context mContext;
    /**
     * Reused for every row and emptied at the start of each bind, so no text from the previous row
     * remains.
     */
    private StringBuilder textBuilder;

    public MineGetCashRecordsAdapter(Context context, List<BankOrder> data) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = data;
        textBuilder = new StringBuilder();
    }

    @Override
    public CashRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but with attachToRoot false, so the RecyclerView attaches the
        // row itself while the layout params still come from the parent.
        return new CashRecordHolder(mInflater.inflate(R.layout.item_listview_withdrawal_record, parent, false));
    }

    @Override
    public void onBindViewHolder(CashRecordHolder holder, int position) {
        final BankOrder bankOrder = mDatas.get(position);
        if (bankOrder != null) {
            textBuilder.setLength(0);
            // The fee line appears only for a positive sysFeeAmt; otherwise it is hidden, so a
            // recycled row does not show an old fee.
            if (bankOrder.sysFeeAmt > 0) {
                textBuilder.append("通道费 -");
                textBuilder.append(FormatUtil.onFormatDoublePriceYuan(bankOrder.sysFeeAmt));
                holder.chargeView.setText(textBuilder.toString());
                holder.chargeView.setVisibility(View.VISIBLE);
            } else {
                holder.chargeView.setVisibility(View.GONE);
            }
            // The order amount is formatted as yuan whatever the fee is.
            holder.priceView.setText(FormatUtil.onFormatDoublePriceYuan(bankOrder.orderAmt));

            if (!StringUtils.isEmpty(bankOrder.bankCardNo)) {
                ShapeUtil.gradientBackground(new Shape.Builder()
                                .cornerRadius(ShapeUtil.dip2px(2))
                                .solidColor(mContext.getResources().getColor(R.color.gray_999_one_p))
                                .bulider()
                        , holder.bankCardView);
                // Only the last four characters of the card number are passed to the string
                // resource; a number ending in 1234 shows 1234.
                String en = mContext.getString(R.string.get_cash_records_bankcardno,
                        bankOrder.bankCardNo.substring(bankOrder.bankCardNo.length() - 4));
                holder.bankCardView.setText(en);
            } else {
                holder.bankCardView.setText("");
            }

            // Status "0" means complete, "11" and "5" mean waiting for the bank, and any other
            // non-empty value means failed. An empty status clears the status text.
            if (!TextUtils.isEmpty(bankOrder.orderStat)) {
                switch (bankOrder.orderStat) {
                    case "0":
                        holder.statusView.setText(mContext.getString(R.string.get_cash_records_status_complete));
                        holder.statusView.setTextColor(mContext.getResources().getColor(R.color.pub_third_level_text_color));
                        break;
                    case "11":
                    case "5":
                        holder.statusView.setText(mContext.getString(R.string.get_cash_wait_for_account_from_bank));
                        holder.statusView.setTextColor(mContext.getResources().getColor(R.color.pub_red_color));
                        break;
                    default:
                        holder.statusView.setText(mContext.getString(R.string.get_cash_fail_for_account_from_bank));
                        holder.statusView.setTextColor(mContext.getResources().getColor(R.color.pub_red_color));
                        break;
                }
            } else {
                holder.statusView.setText("");
            }

            // Runs after the status switch, so transType "2033" replaces whatever status text and
            // color were set with the fail text in orange.
            switch (bankOrder.transType) {
                case "2033":
                    holder.statusView.setText(mContext.getString(R.string.get_cash_records_status_fail));
                    holder.statusView.setTextColor(mContext.getResources().getColor(R.color.pub_orange_color));
                    break;
                default:
                    break;
            }

            // An empty orderTime clears the field; otherwise the time is shown with seconds.
            if (!TextUtils.isEmpty(bankOrder.orderTime)) {
                String orderTime = changeTimeFormat(bankOrder.orderTime, "yyyy-MM-dd HH:mm:ss");
                holder.timeView.setText(orderTime);
            } else {
                holder.timeView.setText("");
            }
        }
    }

    class CashRecordHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView priceView;
        TextView statusView;
        TextView bankCardView;
        TextView chargeView;

        public CashRecordHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            statusView = (TextView) itemView.findViewById(R.id.tv_status);
            bankCardView = (TextView) itemView.findViewById(R.id.tv_bank_card_no);
            chargeView = (TextView) itemView.findViewById(R.id.tv_charge_money);
        }
    }

    /**
     * Parses a yyyyMMddHHmmss stamp and rewrites it in the given pattern; empty input gives an
     * empty string.
     */
    public static String changeTimeFormat(String time, String format) {
        try {
            if (TextUtils.isEmpty(time)) {
                return "";
            }
            // Characters past the fourteenth are cut off before parsing, so a 17-character stamp
            // is parsed from its first 14.
            if (time.length() > 14) {
                time = time.substring(0, 14);
            }
            Date date = new SimpleDateFormat(TIME_FORMAT_FULL).parse(time);
            return new SimpleDateFormat(format).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    public List<BankOrder> getmDatas() {
        return mDatas;
    }

    /**
     * The new list is held as given, and every row is rebound.
     */
    public void setmDatas(List<BankOrder> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }


}
