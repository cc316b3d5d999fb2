/*
 * Fills a grid with evaluation options, one row per EvaluationBean. Each row's icon is chosen by
 * its result code, and its text colour by an adapter-wide evaluated flag set through hasEvaluate.
 */
package com.pelrovik.taxi.ui.order.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.baseutil.entity.bean.EvaluationBean;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ItemRvOrderEvaluationBinding;

public class OrderEvaluationAdapter extends BaseQuickAdapter<EvaluationBean, BaseViewHolder> {

    private Context context;
    private boolean  evaluated = false;

    public OrderEvaluationAdapter(Context context) {
        super(R.layout.item_rv_order_evaluation);
        this.context = context;
    }

    /**
     * This does not refresh rows, so the new colour appears only when rows are bound again, for
     * example after setNewData.
     */
    public void hasEvaluate(boolean has){//是否已评价
        this.evaluated = has;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EvaluationBean item) {
        ItemRvOrderEvaluationBinding binding = DataBindingUtil.bind(helper.itemView);
        binding.setBean(item);
        // The text is orange once an evaluation exists and black otherwise.
        binding.tvEvaluateGood.setTextColor(context.getResources().getColor(evaluated?R.color.orange_ff5203:R.color.black_333));
        // A result other than 10, 20 or 30 sets no image, so the view keeps whatever it already
        // showed.
        switch (item.getResult()){//10 差评, 20 中评, 30 好评
            case 10:
                binding.ivEvaluateGood.setImageResource(R.drawable.iocn_evaluate_bad);
                break;
            case 20:
                binding.ivEvaluateGood.setImageResource(R.drawable.iocn_evaluate_normal);
                break;
            case 30:
                binding.ivEvaluateGood.setImageResource(R.drawable.iocn_evaluate_good);
                break;
        }
        binding.executePendingBindings();
    }
}
