/*
 * Renders wallet history rows, each showing a signed amount, a reformatted time and a state tag.
 * The tag's colours depend on the transaction type and the settlement state. On its first bind the
 * adapter records the tag's styling from the layout. Every later bind first restores that styling
 * and then applies the per-state colours, so recycled rows never keep a previous row's look.
 */
package com.pelrovik.taxi.ui.personal.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.baseutil.entity.bean.MyBalance;
import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.TimeUtil;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ItemRvWalletListBinding;

public class MyBalanceAdapter extends BaseQuickAdapter<MyBalance, BaseViewHolder> {

    public static final String TRANS_TYPE_OEDER = "2004";//订单

    public static final String TRANS_TYPE_COMMISSION = "2061"; //车主分润

    public static final String TRANS_TYPE_WITHDRAW = "2023";//余额提现申请

    // 0:提现成功, 2:提现失败, 11:提现中
    public static final String SET_STAT_SUCCESS = "0";
    public static final String SET_STAT_WITHDRAWING = "11";
    public static final String SET_STAT_WAIT = "5";
    public static final String SET_STAT_FAIL = "2";

    /**
     * Used to format the order time label. The state colours are read through the base adapter's
     * mContext instead.
     */
    private Context context;

    // The state tag's text colours and background as inflated from the layout.
    private ColorStateList stateDefaultColors;
    private Drawable.ConstantState stateDefaultBg;

    /**
     * Binds every row to the item_rv_wallet_list layout.
     */
    public MyBalanceAdapter(Context context) {
        super(R.layout.item_rv_wallet_list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyBalance item) {
        ItemRvWalletListBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setBean(item);

        // A dc_type of "D" (any case) marks a debit, shown with "-". Any other value, including
        // null, gets "+".
        String setAmtPrefix = "D".equalsIgnoreCase(item.getDc_type()) ? "-" : "+";

        // If the amount already carries a sign anywhere, no prefix is added, so "-3.00" is not
        // shown as "--3.00". order_amt must be non-null here.
        if (item.getOrder_amt().contains("-") || item.getOrder_amt().contains("+")) {
            setAmtPrefix = "";
        }


        binding.setBalanceAmt(StringUtils.jointStr(setAmtPrefix, item.getOrder_amt()));

        // The balance is hidden only when set_stat equals "5". A null set_stat still shows it.
        binding.setBalanceShow(!SET_STAT_WAIT.equals(item.getSet_stat()));

        // Converts the raw timestamp from the compact yyyyMMddHHmmss pattern to yyyy-MM-dd HH:mm.
        String time = TimeUtil.changeTimeFormat(item.getAppoint_time(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
        binding.setTime(time);

        // Captured once, from the first row bound, before any per-state styling has been applied.
        if (stateDefaultColors == null) {
            stateDefaultColors = binding.tvState.getTextColors();
            Drawable bg = binding.tvState.getBackground();
            stateDefaultBg = bg == null ? null : bg.getConstantState();
        }
        // Resetting here is needed because rows are recycled: an orange or red tag would otherwise
        // carry over to a row whose state sets no colour. newDrawable gives each view its own
        // background instance.
        binding.tvState.setTextColor(stateDefaultColors);
        binding.tvState.setBackground(stateDefaultBg == null ? null : stateDefaultBg.newDrawable());

        if (TRANS_TYPE_OEDER.equals(item.getTrans_type())) {
            binding.setTime(context.getString(R.string.string_time_user_car, time));
            // A switch on a String needs set_stat to be non-null. Only the wait state changes the
            // default styling.
            switch (item.getSet_stat()) {
                case SET_STAT_WAIT:
                    binding.tvState.setTextColor(mContext.getResources().getColor(R.color.orange_ff743e));
                    binding.tvState.setBackgroundResource(R.drawable.bg_orange_solid_ff692f_stroke_ff743e_r4);
                    break;
            }

        } else if (TRANS_TYPE_WITHDRAW.equals(item.getTrans_type())) {
            switch (item.getSet_stat()) {
                case SET_STAT_FAIL:
                    binding.tvState.setTextColor(mContext.getResources().getColor(R.color.red_f76161));
                    binding.tvState.setBackgroundResource(R.drawable.bg_solid_red_f76161_tran20_stroke_r4);
                    break;
                case SET_STAT_WITHDRAWING:
                    binding.tvState.setTextColor(mContext.getResources().getColor(R.color.orange_ff743e));
                    binding.tvState.setBackgroundResource(R.drawable.bg_orange_solid_ff692f_stroke_ff743e_r4);
                    break;
                // Default falls through into the success case, so any unlisted withdraw state, for
                // example "5", is painted green.
                default:
                case SET_STAT_SUCCESS:
                    binding.tvState.setTextColor(mContext.getResources().getColor(R.color.green_2bc06f));
                    binding.tvState.setBackgroundResource(R.drawable.bg_solid_green_2bc06f_tran10_stroke_r4);
                    break;
            }
        } else if (TRANS_TYPE_COMMISSION.equals(item.getTrans_type())){
            switch (item.getSet_stat()) {
                case SET_STAT_WAIT:
                    binding.tvState.setTextColor(mContext.getResources().getColor(R.color.orange_ff743e));
                    binding.tvState.setBackgroundResource(R.drawable.bg_orange_solid_ff692f_stroke_ff743e_r4);
                    break;
            }

        }

        // Without a tab name the text is cleared and the white background replaces whatever was
        // chosen above. The state colours therefore only show when a name exists.
        if (!TextUtils.isEmpty(item.getOrder_tab_name())) {
            binding.tvState.setText(item.getOrder_tab_name());
        } else {
            binding.tvState.setText("");
            binding.tvState.setBackgroundResource(R.drawable.bg_solid_white_r5);
        }

        // Applies the bound values immediately rather than on the next frame, so a recycled row
        // never briefly shows old data.
        binding.executePendingBindings();
    }
}
