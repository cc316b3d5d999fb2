/*
 * Renders the installment rows on the details screen. setmData swaps in a new list and redraws
 * everything, and getItemCount counts a null list as zero rows. onCreateViewHolder inflates
 * item_pay_cost_details and lets ViewHolder bind its four text views. onBindViewHolder shows the
 * formatted amount, the period and the date, and maps the status code to a label and a colour.
 */
package com.dranevo.taxi.activity.mywallet.paycost;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.PayCostDetailsResponse;
import com.dranevo.taxi.util.FormatUtil;

import java.util.List;

public class PayCostDetailsAdapter extends RecyclerView.Adapter<PayCostDetailsAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is held by reference, so any later changes the caller makes to it show up at the
     * next redraw.
     */
    private List<PayCostDetailsResponse> data;

    public PayCostDetailsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // With null data the count is 0, so onBindViewHolder is not reached before the first
        // setmData.
        return null == data ? 0 : data.size();
    }

    public void setmData(List<PayCostDetailsResponse> listData) {
        this.data = listData;
        // notifyDataSetChanged rebinds every row, with no per-item change animations.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        PayCostDetailsResponse payCostDetailsResponse = data.get(position);
        // The amount string is parsed to a double and then formatted in yuan by FormatUtil.
        viewHolder.tvPayCostDetailsPrice.setText(FormatUtil.onFormatDoublePriceYuan(StringUtils.parseStringToDouble(payCostDetailsResponse.getOrder_amt())));
        viewHolder.tvPayCostDetailsSize.setText(payCostDetailsResponse.getCycle_date());//对于期数
        viewHolder.tvPayCostDetailsTime.setText(payCostDetailsResponse.getDate());//时间

        // Status "0" shows paid in the secondary grey, "3" shows needs-payment in red, and any
        // other code shows unknown in grey. The "3" here is the same code the activity checks
        // before showing the pay button.
        switch (payCostDetailsResponse.getOrder_stat()) {
            case "0":
                viewHolder.tvPayCostDetailsStatus.setText(context.getString(R.string.pay_cost_details_status_paid));
                viewHolder.tvPayCostDetailsStatus.setTextColor(context.getResources().getColor(R.color.pub_second_level_text_color));
                break;
            case "3":
                viewHolder.tvPayCostDetailsStatus.setText(context.getString(R.string.pay_cost_details_status_needPay));
                viewHolder.tvPayCostDetailsStatus.setTextColor(context.getResources().getColor(R.color.pub_red_color));
                break;
            default:
                viewHolder.tvPayCostDetailsStatus.setText(context.getString(R.string.unknown));
                viewHolder.tvPayCostDetailsStatus.setTextColor(context.getResources().getColor(R.color.pub_second_level_text_color));
                break;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that its layout params are applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pay_cost_details, parent, false));
    }

    /**
     * This is an inner class, so each holder keeps a reference to the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pay_cost_details_price)
        TextView tvPayCostDetailsPrice;
        @BindView(R.id.tv_pay_cost_details_time)
        TextView tvPayCostDetailsTime;
        @BindView(R.id.tv_pay_cost_details_size)
        TextView tvPayCostDetailsSize;
        @BindView(R.id.tv_pay_cost_details_status)
        TextView tvPayCostDetailsStatus;//0 已支付  3 待支付

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
