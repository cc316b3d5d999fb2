/*
 * Draws each insurance row from a bound item layout, showing a label and value. Only rows flagged
 * for detail checking are shown in blue and forward taps to the click listener. Rows without the
 * flag are grey and ignore taps.
 */
package com.pelrovik.taxi.ui.order.safe;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.baseutil.entity.bean.OrderSafeBean;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ItemOrderSafeInfoBinding;
import com.pelrovik.taxi.listener.IOrderSafeClick;

public class OrderSafeAdapter extends BaseQuickAdapter<OrderSafeBean, BaseViewHolder> {
    private Context context;
    private IOrderSafeClick clickListener;
    public OrderSafeAdapter(Context context,IOrderSafeClick clickListener) {
        super(R.layout.item_order_safe_info);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrderSafeBean bean) {
        // This binds to the row's existing view rather than inflating a new one, so recycled rows
        // reuse their binding.
        ItemOrderSafeInfoBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setBean(bean);
        // The flag picks the text colour: blue for the detail row, grey for all the others.
        binding.setColor(context.getResources().getColor(bean.isCheckDetail()?R.color.blue_4f7dff:R.color.gray_999));
        // Every row gets a listener, but it does nothing unless the bean is flagged and a listener
        // was supplied.
        binding.tvContent.setOnClickListener(v -> {
            if(bean.isCheckDetail()){
                if(clickListener!=null){
                    clickListener.onCheck();
                }
            }
        });
        // Applying the bindings now means a recycled row shows the new bean at once, not on a
        // later frame.
        binding.executePendingBindings();
    }
}
