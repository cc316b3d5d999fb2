/*
 * Shows a list of candidate orders, each held as a map with an Order under "order" and an int
 * selection flag under "sel", where 1 means selected, but never more than MAX_SIZE rows. setLists
 * and the constructor copy the given maps into the adapter's own list, and getView lets an
 * OrderItem2 draw each visible map. getSelCount and getSelListOrder scan the whole list, including
 * entries beyond the shown rows, and getSelListOrder turns the selected orders into AddOrders.
 * Every map must carry an Integer "sel", or the casts throw.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.api.sdk.model.driver.order.AddOrders;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.R;
import com.dranevo.taxi.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TakeOrderAdapter extends BaseAdapter {
    public static final int MAX_SIZE = 2;
    private List<Map<String, Object>> orders = new ArrayList<>();
    private Context context;

    public TakeOrderAdapter(Context context, List<Map<String, Object>> orders) {
        this.context = context;
        replaceOrders(orders);
    }

    private void replaceOrders(List<Map<String, Object>> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
    }

    @Override
    public int getCount() {
        // Caps the count at MAX_SIZE: with 5 orders the list shows 2 rows, and with 1 order it
        // shows 1.
        if (orders != null)
            return MAX_SIZE < orders.size() ? MAX_SIZE : orders.size();
        else return 0;
    }

    @Override
    public Map<String, Object> getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderItem2 orderItem;
        if (convertView == null) {
            // The holder is kept as the view's tag so a recycled row skips the view lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_takeorder, null);
            orderItem = new OrderItem2(convertView);
            convertView.setTag(orderItem);
        } else {
            orderItem = (OrderItem2) convertView.getTag();
        }
        orderItem.bindData(getItem(position), position);
        return convertView;
    }

    /**
     * 获取全部订单
     *
     * @return
     */
    public List<Map<String, Object>> getOrders() {
        // Returns the internal list itself, including orders past the visible rows.
        return orders;
    }

    public int getSelCount() {
        int count = 0;
        if (orders != null && !orders.isEmpty()) {
            for (Map<String, Object> item : orders) {
                if ((int) item.get("sel") == 1) {
                    ++count;
                }
            }
            return count;
        } else {
            return 0;
        }
    }

    /**
     * 获取已经选中的订单
     *
     * @return
     */
    public List<AddOrders> getSelListOrder() {
        List<AddOrders> listOrder = new ArrayList<>();
        if (getSelCount() == 0) {
            return listOrder;
        } else {
            for (Map<String, Object> item : orders) {
                if ((int) item.get("sel") == 1) {
                    AddOrders addOrders = new AddOrders();
                    // Each selected map must also hold an Order with non-null locations, since the
                    // count is read from it.
                    addOrders.order_id = ((Order) item.get("order")).order_id;
                    addOrders.order_type = ((Order) item.get("order")).order_type;
                    addOrders.count = ((Order) item.get("order")).locations.count;
                    listOrder.add(addOrders);
                }
            }
            return listOrder;
        }
    }

    class OrderItem2 {
        @BindView(R.id.tv_icon_position)
        TextView tvIconPosition;
        @BindView(R.id.order_type)
        public TextView order_type;
        @BindView(R.id.tv_msgfrom)
        public TextView tv_msgfrom;
        @BindView(R.id.tv_msgto)
        public TextView tv_msgto;
        @BindView(R.id.tv_dist)
        public TextView tv_dist;
        @BindView(R.id.icon_IM)
        public ImageView icon_IM;
        @BindView(R.id.ItemL)
        public View ItemL;
        @BindView(R.id.tv_order_company)
        View tvOrderCompany;

        public OrderItem2(View view) {
            ButterKnife.bind(this, view);
        }

        public void bindData(Map<String, Object> data, int position) {
            Order order = (Order) data.get("order");
            int check = (int) data.get("sel");
            // Position numbers are shown 1-based, so row 0 shows "1".
            tvIconPosition.setText(String.valueOf(position + 1));
            // Both selection branches set background and icon so a recycled row never keeps the
            // previous row's look.
            if (check == 1) {
                ItemL.setBackgroundColor(context.getResources().getColor(R.color.pub_main_light_color));
                icon_IM.setImageResource(R.mipmap.add_order_selected);
            } else {
                ItemL.setBackgroundColor(context.getResources().getColor(com.pelrovik.taxi.R.color.white));
                icon_IM.setImageResource(R.mipmap.add_order_unselect);
            }
            // With a null order only the number and the selection styling are updated.
            if (order != null) {
                // origin_type 500 shows the company marker; any other value hides it with GONE,
                // which also frees its space.
                if (order.origin_type == 500) {
                    tvOrderCompany.setVisibility(View.VISIBLE);
                } else {
                    tvOrderCompany.setVisibility(View.GONE);
                }
                switch (order.getOrder_type()) {
                    case 0:
                        // The passenger count shown is at least 1: null locations or a count of 0
                        // gives 1, and a count of 3 gives 3.
                        order_type.setText(context.getString(R.string.people_number,
                                order.locations != null && order.locations.count >= 1 ? order.locations.count : 1));
                        order_type.setBackgroundResource(R.drawable.add_order_type_pc);
                        break;
                    case 2:
                        order_type.setText(context.getString(R.string.order_list_goods));
                        order_type.setBackgroundResource(R.drawable.add_order_type_kj);
                        break;
                    // Other order types leave the label's text and background unchanged.
                    default:
                        break;
                }
                // Spaces in the addresses become middle dots.
                tv_msgfrom.setText(order.getStartAddress().replace(" ", "·"));
                tv_msgto.setText(order.getEndAddress().replace(" ", "·"));
                // Distances of 100 or more go through the km formatter and smaller ones through
                // the metre formatter, so 250 takes the km branch and 80 the m branch.
                if (order.distance >= 100) {
                    tv_dist.setText(FormatUtil.onFormatMiles(order.distance) + "km");
                } else {
                    tv_dist.setText(FormatUtil.onFormatMMiles(order.distance) + "m");
                }
            }
        }
    }

    public void setLists(List<Map<String, Object>> orders) {
        // Replaces the stored orders, then redraws, with the count capped again at MAX_SIZE.
        replaceOrders(orders);
        notifyDataSetChanged();
    }
}
