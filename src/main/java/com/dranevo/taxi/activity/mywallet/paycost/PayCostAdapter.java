/*
 * Shows rental bills as a RecyclerView list and reports taps on a row with the row's
 * PayCostResponse. Data can be replaced with setmData or appended with addData, and each call
 * refreshes the whole list. onBindViewHolder styles a row by its parsed balance: red "ongoing"
 * styling above zero, grey otherwise, with a status chosen by comparing times with cycle_num. Each
 * holder owns one click listener whose position is updated on every bind. That listener looks up
 * the item at tap time and ignores taps when no callback is set or the position is out of range.
 */
package com.dranevo.taxi.activity.mywallet.paycost;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.PayCostResponse;
import com.dranevo.taxi.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class PayCostAdapter extends RecyclerView.Adapter<PayCostAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until the first setmData or non-empty addData; getItemCount treats null as an empty
     * list.
     */
    private ArrayList<PayCostResponse> data;
    private ItemClickCallback itemClickCallback;

    public PayCostAdapter(Context context) {
        this.context = context;
    }

    /**
     * Created lazily and shared by all rows, so each bounds call runs once per adapter.
     */
    private Drawable redArrow, grayArrow;

    public void addData(List<PayCostResponse> lists) {
        // A null or empty list is ignored, and no refresh happens.
        if (lists == null || lists.size() == 0) {
            return;
        }
        if (data == null) {
            data = new ArrayList<PayCostResponse>();
        }
        data.addAll(lists);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        PayCostResponse response = data.get(i);
        holder.tvName.setText(StringUtils.parseEmpty(response.getCate_name()));
        // The position is stored on the holder's listener, so a recycled row reports the item it
        // now shows, not the one it showed before.
        holder.clickListener.position = i;
        holder.tvAllSize.setText(context.getString(R.string.pay_cost_list_all_size, response.getCycle_num()));
        holder.tvCurrentSize.setText(response.getTimes());
        holder.tvPrice.setText(FormatUtil.onFormatDoublePriceYuan(StringUtils.parseStringToDouble(response.getBalance())));
        holder.tvTime.setText(context.getString(R.string.pay_cost_time, response.getLast_date()));
        // Both branches set every styled property. A recycled row therefore never keeps the
        // colours or background of the row it showed before.
        if (StringUtils.parseStringToDouble(response.getBalance()) > 0) {
            if (redArrow == null) {
                redArrow = context.getResources().getDrawable(R.mipmap.iv_pay_cost_red_arrow);
                redArrow.setBounds(0, 0, redArrow.getMinimumWidth(), redArrow.getMinimumHeight());
            }
            holder.tvStatus.setText(context.getString(R.string.pay_cost_status_ongoing));
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.pub_red_color));
            holder.tvStatus.setCompoundDrawables(null, null, redArrow, null);
            holder.tvPriceUnit.setTextColor(context.getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
            holder.tvPrice.setTextColor(context.getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
            holder.tvCurrentSize.setTextColor(context.getResources().getColor(R.color.pub_main_color));
            holder.tvAllSize.setTextColor(context.getResources().getColor(R.color.pub_main_color));
            holder.layoutSize.setBackgroundResource(R.drawable.tv_pay_cost_bg);
        } else {
            if (grayArrow == null) {
                grayArrow = context.getResources().getDrawable(R.mipmap.iv_pay_cost_gray_arrow);
                grayArrow.setBounds(0, 0, grayArrow.getMinimumWidth(), grayArrow.getMinimumHeight());
            }
            // Compared as strings. For example, a balance of "0" with times "12" and cycle_num
            // "12" shows the complete status; times "5" with cycle_num "12" shows the no-payment
            // status.
            holder.tvStatus.setText(context.getString(response.getTimes().equals(response.getCycle_num()) ? R.string.pay_cost_status_complete : R.string.pay_cost_status_no_payment));
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
            holder.tvStatus.setCompoundDrawables(null, null, grayArrow, null);
            holder.tvPriceUnit.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
            holder.tvCurrentSize.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
            holder.tvAllSize.setTextColor(context.getResources().getColor(R.color.pub_third_level_text_color));
            holder.layoutSize.setBackgroundResource(R.drawable.tv_pay_cost_complete_bg);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_cost_agreement_list, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickCallBack(ItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    interface ItemClickCallback {
        void onItemClick(PayCostResponse response);
    }

    /**
     * The list must be an ArrayList because of the cast. The same object is kept, so later addData
     * calls append into the caller's list.
     */
    public void setmData(List<PayCostResponse> data) {
        this.data = (ArrayList<PayCostResponse>) data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.pelrovik.taxi.R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_current_size)
        TextView tvCurrentSize;
        @BindView(R.id.tv_all_size)
        TextView tvAllSize;
        @BindView(R.id.layout_size)
        LinearLayout layoutSize;
        @BindView(R.id.tv_price_unit)
        TextView tvPriceUnit;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(com.pelrovik.taxi.R.id.layout_root)
        View layoutRoot;
        MyOnClickListener clickListener;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            clickListener = new MyOnClickListener();
            // One listener per holder is created here and reused across binds; only its position
            // field changes.
            layoutRoot.setOnClickListener(clickListener);
        }
    }

    public class MyOnClickListener implements View.OnClickListener {

        int position;

        @Override
        public void onClick(View v) {
            // The bounds check guards against a position set before the data was replaced with a
            // shorter list.
            if (itemClickCallback != null && data != null && position < data.size()) {
                itemClickCallback.onItemClick(data.get(position));
            }
        }
    }

}
