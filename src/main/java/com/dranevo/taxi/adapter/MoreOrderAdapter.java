/*
 * Feeds an AdapterView with shared orders, turning each ShareOrderSdkResBean into one row that
 * shows the appointment time, start and end address, order kind, total price, dispatch fee and
 * currency unit. Callers replace the contents with setData, append with addData or drop a row with
 * reMoveItem, and each of these refreshes the view. getView reuses recycled rows through the
 * ViewHolder that each row keeps in its tag.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.api.sdk.model.share.ShareOrderSdkResBean;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.R;
import com.dranevo.taxi.util.PriceUnitUtil;
import com.dranevo.taxi.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MoreOrderAdapter extends BaseAdapter {

    /**
     * The adapter's own backing list, never null. getAllData returns this same list, so any edits
     * made through that reference need a later notifyDataSetChanged before they show.
     */
    private List<ShareOrderSdkResBean> orders;

    private Context context;

    private LayoutInflater inflater;

    public MoreOrderAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        orders = new ArrayList<>();
    }

    /**
     * Appends to the current rows rather than replacing them. setData reuses this method after
     * clearing the list.
     */
    public void addData(List<ShareOrderSdkResBean> orderList) {
        orders.addAll(orderList);
        notifyDataSetChanged();
    }

    public List<ShareOrderSdkResBean> getAllData(){
        return orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public ShareOrderSdkResBean getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids shift whenever an item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row creates a holder, which tags itself on the view. A recycled row gets its
        // holder back from that tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_more_order_item, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ShareOrderSdkResBean order = orders.get(position);

        // With no appointment time the time view is cleared. Otherwise it is formatted like
        // "03-07 14:05".
        if(!TextUtils.isEmpty(order.getAppoint_time())) {
            Long time = TimeUtils.getStringToDate1(order.getAppoint_time());
            String timeTxt = TimeUtils.getDateToString(time, "MM-dd HH:mm");
            holder.itemTime.setText(timeTxt);
        } else {
            holder.itemTime.setText("");
        }

        // getOrder_detail(), getStart() and getEnd() are dereferenced without checks, so every
        // order needs a detail that has both endpoints.
        holder.itemStartAddr.setText(order.getOrder_detail().getStart().getAddress());

        holder.itemEndAddr.setText(order.getOrder_detail().getEnd().getAddress());

        // The order type picks the type label and the second text. Type 0 shows the passenger
        // count, type 1 shows the charter kind chosen by business_type "0", "1" or "2", and type 2
        // shows a fixed one-item count.
        if (order.getOrder_type() == 0) {
            // 拼车
            holder.itemType.setText("拼车/");
            holder.itemNum.setText(order.getOrder_detail().getCount()+"人");
        }else if (order.getOrder_type() == 1) {
            // 包车
            holder.itemType.setText("包车/");

            switch (order.getBusiness_type()) {
                case "0":
                    // 单程
                    holder.itemNum.setText("单程");
                    break;
                case "1":
                    // 半日租
                    holder.itemNum.setText("半日租");
                    break;
                case "2":
                    // 日租
                    holder.itemNum.setText("日租");
                    break;
            }

        }else if(order.getOrder_type() == 2) {
            // 快件
            holder.itemType.setText("快件/");
            holder.itemNum.setText("1件");
        }

        // 总费用
        String showPrice = Util.fenToYuan(order.getTotal_price());
        // Only the part before the decimal point is shown. For example, a fenToYuan result of
        // "125.50" is displayed as "125".
        String subPrice = showPrice.substring(0,showPrice.indexOf("."));
        holder.itemPrice.setText(subPrice);

        // 派单费
        double dispatchTotalTxt = Double.valueOf(Util.fenToYuan(Integer.valueOf(order.getDriver_fee())));
        holder.itemDispatchPrice.setText(String.format("%.1f", dispatchTotalTxt).toString());

        // When there is no price_detail, currency id 0 is passed to PriceUnitUtil.
        holder.tv_price_unit.setText(PriceUnitUtil.getPriceUnit(context,order.getPrice_detail() != null ? order.getPrice_detail().getCurrency_id() : 0));
        return convertView;
    }

    /**
     * Clearing first makes the new list replace the old one, and addData then triggers a single
     * notify.
     */
    public void setData(List<ShareOrderSdkResBean> orderList) {
        orders.clear();
        addData(orderList);
    }

    /**
     * 删除数据
     * @param position
     */
    public void reMoveItem(int position) {
        // position must be a valid index. Later rows each move up one place.
        orders.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Being static, the holder keeps no reference to the adapter. Its constructor binds the
     * annotated fields and stores the holder as the view's tag, which getView reads back.
     */
    static class ViewHolder {
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_type)
        TextView itemType;
        @BindView(R.id.item_num)
        TextView itemNum;
        @BindView(R.id.item_start_addr)
        TextView itemStartAddr;
        @BindView(R.id.item_end_addr)
        TextView itemEndAddr;
        @BindView(R.id.item_price)
        TextView itemPrice;
        @BindView(R.id.item_dispatch_price)
        TextView itemDispatchPrice;

        @BindView(R.id.tv_price_unit)
        TextView tv_price_unit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

    }
}
