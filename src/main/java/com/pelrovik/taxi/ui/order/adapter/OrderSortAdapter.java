/*
 * Shows a draggable list of pickup and drop-off stops, each an OrderSortBean whose isStart marks a
 * pickup. Pickups are labelled first or later by adapter position. Drop-offs are labelled first or
 * later by scanning the data above them. Stops that can no longer move have their drag handle
 * hidden. Two lookup methods return the data index of the other stop of the same order. The guide
 * note on the top row is hidden for good once tapped, and navigation taps go to an OnSortListener.
 */
package com.pelrovik.taxi.ui.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.base.utils.PickerViewDateUtil;
import com.lh.baseutil.db.GuideDb;
import com.lh.baseutil.entity.bean.OrderSortBean;
import com.lh.baseutil.utils.GlideLoadUtil;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.StringUtils;
import com.pelrovik.taxi.R;

import java.util.List;

public class OrderSortAdapter extends BaseItemDraggableAdapter<OrderSortBean, BaseViewHolder> {

    public OrderSortAdapter(List<OrderSortBean> data) {
        super(R.layout.item_rv_order_list_sort, data);
    }

    private ItemTouchHelper itemTouchHelper;
    /**
     * Reset to true at position 0 and cleared after the first drop-off row is bound. Each drop-off
     * row recomputes it from the rows above it.
     */
    private boolean isOffFirst = true;//标志是否第一为下车

    public ItemTouchHelper getItemTouchHelper() {
        return itemTouchHelper;
    }

    /**
     * Locks pickups with an action status of 1 or more and drop-offs with an order status of 10 or
     * more; all other stops can be dragged.
     */
    public boolean itemDragEnable(OrderSortBean data) {//设置长按是否可以拖拽
        if ((data.isStart() && data.getOrder_action_status() >= 1)//第一个已上车，不可拖动
                || (!data.isStart() && data.getOrder_status() >= 10)) {//下车不可拖动
            return false;
        }
        return true;
    }

    /**
     * For a pickup, returns the last data index of the drop-off with the same order id. Example:
     * with [A on, B on, A off, B off], A's pickup gives 2. It returns 0 when data is a drop-off or
     * nothing matches.
     */
    public int itemDragEnableByOrderE(OrderSortBean data) {

        int index = 0;
        for (int i = 0; i < getData().size(); i++) {
            OrderSortBean order = getData().get(i);
            if (data.getOrder_id().equals(order.getOrder_id())
                    && data.isStart() && !order.isStart()) {//下车且是同一个订单
                index = i;
            }
        }
        LogUtils.e("onItemDragEnd ==end index== " + index);
        return index;
    }

    /**
     * Mirrors the method above: for a drop-off, it returns the last data index of the same order's
     * pickup, or 0 otherwise. Example: with [A on, B on, A off, B off], B's drop-off gives 1.
     */
    public int itemDragEnableByOrderS(OrderSortBean data) {

        int index = 0;
        for (int i = 0; i < getData().size(); i++) {
            OrderSortBean order = getData().get(i);
            if (data.getOrder_id().equals(order.getOrder_id())
                    && !data.isStart() && order.isStart()) {//上车且是同一个订单
                index = i;
            }
        }
        LogUtils.e("onItemDragEnd ==start index== " + index);
        return index;
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    private OnSortListener sortListener;

    public void setOnSortListener(OnSortListener listener) {
        this.sortListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderSortBean item) {
        ImageView iv_sort = helper.getView(R.id.iv_sort);
        ImageView iv_on_first = helper.getView(R.id.iv_on_first);
        ImageView iv_to_nav = helper.getView(R.id.iv_to_nav);
        ImageView iv_sort_note = helper.getView(R.id.iv_sort_note);
        View vew_on_first = helper.getView(R.id.vew_on_first);
        ImageView iv_passenger_icon = helper.getView(R.id.iv_passenger_icon);
        TextView tv_on_first = helper.getView(R.id.tv_on_first);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_on_first_phone = helper.getView(R.id.tv_on_first_phone);
        TextView tv_address = helper.getView(R.id.tv_address);

        // The guide note shows only on the top row, and only while GuideDb allows it.
        if (helper.getAdapterPosition() == 0) {
            isOffFirst = true;
            iv_sort_note.setVisibility(GuideDb.getGuideOrderSortTagShow() ? View.VISIBLE : View.GONE);
        } else {
            // Set explicitly because a recycled view may have shown the note.
            iv_sort_note.setVisibility(View.GONE);
        }

        if (itemDragEnable(item)) {
            iv_sort.setVisibility(View.VISIBLE);
        } else {
            iv_sort.setVisibility(View.GONE);
        }

        // With no avatar URL, the image is cleared and a placeholder background is set instead.
        if (TextUtils.isEmpty(item.getAvatar())) {
            iv_passenger_icon.setImageDrawable(null);
            iv_passenger_icon.setBackgroundResource(R.drawable.icon_oncar01);
        } else {
            GlideLoadUtil.loadImage(mContext, iv_passenger_icon, item.getAvatar());
        }
        tv_on_first_phone.setText(item.getContact_name());
        tv_address.setText(item.getOrderLocation().getShort_address());
        //多人上车处理
        tv_time.setVisibility(item.isStart() ? View.VISIBLE : View.GONE);
        // The text is filled for drop-offs too but stays hidden for them. It joins the arrival
        // time, "前 到达 ｜ ", the count string and "人拼车".
        tv_time.setText(StringUtils.jointStr(PickerViewDateUtil.getAppointTimeToPageShowNoWeek(item.getEstimated_arrival_time()), "前 到达 ｜ ", item.getCountStr(), "人拼车"));
        iv_on_first.setImageResource(item.isStart() ? R.drawable.shape_circle_orange_r5 : R.drawable.shape_circle_black_r5);
        if (item.isStart()) {
            // Only the pickup at adapter position 0 gets the first-pickup label; every later
            // pickup gets the second label.
            tv_on_first.setText(mContext.getResources().getString(helper.getAdapterPosition() == 0 ? R.string.string_order_sort_on_first : R.string.string_order_sort_on_second));
            tv_on_first.setTextColor(mContext.getResources().getColor(R.color.orange_ff6b02));
        } else {
            // Subtracting the header count turns the adapter position into a data index. Example:
            // with [on, on, off, off], index 2 is the first drop-off and index 3 a later one.
            isOffFirst = isFirstDropOff(helper.getAdapterPosition() - getHeaderLayoutCount());
            tv_on_first.setText(mContext.getResources().getString(isOffFirst ? R.string.string_order_sort_off_first : R.string.string_order_sort_off_second));
            tv_on_first.setTextColor(mContext.getResources().getColor(R.color.black_333));
            if (isOffFirst) isOffFirst = false;
        }

        // Hides the connector on the last row; this comparison uses the adapter position without
        // the header offset.
        vew_on_first.setVisibility(helper.getAdapterPosition() != getData().size() - 1 ? View.VISIBLE : View.GONE);
        iv_sort_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the choice so the note stays hidden, then rebinds to remove it from the
                // top row.
                GuideDb.setGuideOrderSortTagShow(false);
                notifyDataSetChanged();
            }
        });
        iv_to_nav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sortListener != null) sortListener.onNav(item);
            }
        });
    }

    /**
     * Scans the data indices below position and returns false at the first drop-off it finds. It
     * returns true when none is found, including at position 0. The size check keeps a position
     * past the end from reading outside the list.
     */
    private boolean isFirstDropOff(int position) {
        for (int i = 0; i < position && i < getData().size(); i++) {
            if (!getData().get(i).isStart()) return false;
        }
        return true;
    }

    public interface OnSortListener {
        void onNav(OrderSortBean data);
    }
}
