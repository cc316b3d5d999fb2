/*
 * Renders order packages in one of two row layouts, picked by the package's item type: type 1 uses
 * the single layout and every other type uses the package layout. Both branches bind the package
 * and fill two rows, each from one order, with its departure time plus passenger count and its
 * start address.
 */
package com.pelrovik.taxi.ui.order.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.base.utils.PickerViewDateUtil;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.bean.OrderPackge;
import com.lh.baseutil.utils.StringUtils;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ItemRvOrderListPkgBinding;
import com.pelrovik.taxi.databinding.ItemRvOrderListPkgSingleBinding;
import com.pelrovik.taxi.utils.OrderUtils;

import java.util.List;

public class OrderListPkgAdapter extends BaseMultiItemQuickAdapter<OrderPackge, BaseViewHolder> {

    public OrderListPkgAdapter(@Nullable List<OrderPackge> data) {
        super(data);
        // These item types must match what OrderPackge reports as its item type; a type not
        // registered here has no layout.
        addItemType(1, R.layout.item_rv_order_list_pkg_single);
        addItemType(2, R.layout.item_rv_order_list_pkg);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderPackge item) {
        // Only type 1 takes this branch; type 2 and any other value fall to the else branch.
        if (helper.getItemViewType() == 1) {
            ItemRvOrderListPkgSingleBinding binding = DataBindingUtil.bind(helper.itemView);
            binding.setBean(item);

            // order_list must hold at least two orders, since get(0) and get(1) throw
            // IndexOutOfBoundsException otherwise.
            Order order = item.getOrder_list().get(0);
            // The text is built from the formatted appoint time, then " 出发｜", then the count, then
            // "人". For example, a count of 3 ends the text with "3人".
            binding.setOnCarFirstTime(StringUtils.jointStr(PickerViewDateUtil.getAppointTimeToPageShowNoWeek(mContext, order.getAppoint_time()), " 出发｜",
                    String.valueOf(order.getCount()), "人"));
            // Only an opening corner bracket is prepended; no closing one is added here.
            binding.setOnCarFirstAddress("「" + OrderUtils.getOrderAddressStart(order));


            Order order2 = item.getOrder_list().get(1);

            binding.setOnCarSecondTime(StringUtils.jointStr(PickerViewDateUtil.getAppointTimeToPageShowNoWeek(mContext, order2.getAppoint_time()), " 出发｜",
                    String.valueOf(order2.getCount()), "人"));

            binding.setOnCarSecondAddress("「" + OrderUtils.getOrderAddressStart(order2));
            binding.executePendingBindings();
        } else {
            // Fills the same fields as the single branch, but through the package layout's binding
            // class.
            ItemRvOrderListPkgBinding binding = DataBindingUtil.bind(helper.itemView);
            binding.setBean(item);


            Order order = item.getOrder_list().get(0);
            binding.setOnCarFirstTime(StringUtils.jointStr(PickerViewDateUtil.getAppointTimeToPageShowNoWeek(mContext, order.getAppoint_time()), " 出发｜",
                    String.valueOf(order.getCount()), "人"));
            binding.setOnCarFirstAddress("「" + OrderUtils.getOrderAddressStart(order));


            Order order2 = item.getOrder_list().get(1);

            binding.setOnCarSecondTime(StringUtils.jointStr(PickerViewDateUtil.getAppointTimeToPageShowNoWeek(mContext, order2.getAppoint_time()), " 出发｜",
                    String.valueOf(order2.getCount()), "人"));

            binding.setOnCarSecondAddress("「" + OrderUtils.getOrderAddressStart(order2));
            binding.executePendingBindings();
        }
    }
}
