/*
 * Lists price entries for confirmation, each with a name, an editable price, and add and reduce
 * buttons that are disabled for tag 1 entries. The buttons change priceD by 1, never below 0,
 * while typing writes the price string; every change calls the optional OnPriceChangeCallback.
 * Watchers are tracked per price field, so rebinding a recycled row drops the old watcher before
 * adding a new one.
 */
package com.pelrovik.taxi.ui.order.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.baseutil.entity.bean.PayOrderBean;
import com.lh.baseutil.utils.ArithUtil;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ItemRvPayOrderComfirmBinding;

import java.util.Map;
import java.util.WeakHashMap;

public class PayComfirmAdapter extends BaseQuickAdapter<PayOrderBean, BaseViewHolder> {


    public PayComfirmAdapter() {
        super(R.layout.item_rv_pay_order_comfirm);
    }

    /**
     * Returns the priceD of the first entry tagged 1 or 3, in list order. It returns 0 when the
     * list is empty or no entry has either tag.
     */
    public double getBasePrice() {
        if (getData().size() > 0) {
            for (final PayOrderBean model : getData()) {
                if (model.getTag() == 1) {
                    return model.getPriceD();
                } else if (model.getTag() == 3) {
                    return model.getPriceD();
                }
            }
        }
        return 0;
    }

    private OnPriceChangeCallback priceChangeCallback;

    /**
     * Weak keys let price fields dropped by the RecyclerView be collected without being removed
     * here.
     */
    private final Map<TextView, TextWatcher> priceWatchers = new WeakHashMap<>();

    public void setOnPriceChangeCallback(OnPriceChangeCallback callback) {
        this.priceChangeCallback = callback;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PayOrderBean item) {
        ItemRvPayOrderComfirmBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setName(item.getName());
        binding.setPrice(String.valueOf(item.getPrice()));
        // Tag 1 entries have both buttons disabled, both in the binding and on the views
        // themselves.
        binding.setEnableReduce(1 != item.getTag());
        binding.setEnableAdd(1 != item.getTag());
        binding.ivAdd.setEnabled(1 != item.getTag());
        binding.ivReduce.setEnabled(1 != item.getTag());

        binding.edPrice.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        binding.setAddListener(v -> {
            // The item is looked up by the row's position at tap time. A null result, as when the
            // row has no adapter position, is ignored.
            PayOrderBean order = getItem(helper.getAdapterPosition());
            if (null == order) return;
            order.setPriceD(ArithUtil.add(order.getPriceD(), 1.0));
            if (null != priceChangeCallback) priceChangeCallback.onPriceChange();
        });
        binding.setReduceListener(v -> {
            PayOrderBean order = getItem(helper.getAdapterPosition());
            if (null == order) return;
            double price = ArithUtil.sub(order.getPriceD(), 1.0);
            // Clamps at zero. Example: 0.5 minus 1 gives -0.5, which is stored as 0.0.
            price = (price < 0) ? 0.0 : price;
            order.setPriceD(price);
            if (null != priceChangeCallback) priceChangeCallback.onPriceChange();
        });
        // Without this, each rebind of a recycled row would stack another watcher on the same
        // field, and every edit would run all of them.
        TextWatcher oldWatcher = priceWatchers.remove(binding.edPrice);
        if (oldWatcher != null) binding.edPrice.removeTextChangedListener(oldWatcher);
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field stores "0"; otherwise the trimmed text is stored.
                PayOrderBean bean = getItem(helper.getAdapterPosition());
                if (null != bean) {
                    if (s.length() > 0) {
                        bean.setPrice(s.toString().trim());
                    } else {
                        bean.setPrice("0");
                    }
                }
                // Runs even when no item was found at the position.
                if (priceChangeCallback != null) priceChangeCallback.onPriceChange();
            }
        };
        binding.edPrice.addTextChangedListener(priceWatcher);
        priceWatchers.put(binding.edPrice, priceWatcher);
        binding.executePendingBindings();
    }

    public interface OnPriceChangeCallback {
        void onPriceChange();
    }
}
