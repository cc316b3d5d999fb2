/*
 * Lists the user's bank cards from BankCiticInfo.ListBean entries; each row shows a bank icon, the
 * bank name with the last four card digits, and an unbind icon. Each holder owns one
 * BankCardClickListener, shared by the row container and the unbind icon. onBindViewHolder writes
 * the row's position into that listener, and clicks are routed by view id to onItemClick or
 * onUnbind. setBankListData replaces the whole list and redraws every row.
 */
package com.dranevo.taxi.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.api.sdk.model.driver.order.BankCiticInfo;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.util.Util;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.BankCardViewHolder> {

    private Context context;
    /**
     * Null until setBankListData is called; getItemCount reports 0 in that state.
     */
    private List<BankCiticInfo.ListBean> bankCards;
    private OnItemClickListener itemClickListener;

    public BankCardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return bankCards == null ? 0 : bankCards.size();
    }

    public void setBankListData(List<BankCiticInfo.ListBean> cards) {
        this.bankCards = cards;
        // The given list reference is stored as-is, and every row is redrawn.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BankCardViewHolder holder, int position) {
        // The listener reports the index captured here at bind time.
        holder.clickListener.position = position;
        BankCiticInfo.ListBean cardModel = bankCards.get(position);

        // Every bound row shows the unbind icon.
        holder.ivUnbindCard.setVisibility(View.VISIBLE);
        // The icon and the bank name both come from Util lookups on the card's bank code.
        holder.ivBankIcon.setImageResource(Util.getBankIconBybankcode(cardModel.getBank_code()));
        String bank_card_no = cardModel.getBank_card_no();
        // The name line is set only when the card number is longer than 4 characters.
        // "6222020200112233" gives the bank name, two spaces and "（2233）". Otherwise tvBankName is
        // cleared, so a recycled row does not keep its earlier text.
        if (bank_card_no != null && !bank_card_no.trim().isEmpty() && bank_card_no.length() > 4) {
            holder.tvBankName.setText(StringUtils.jointStr(
                    Util.getBankNameBybankcode(cardModel.getBank_code())
                    , "  "
                    , "（"
                    , bank_card_no.substring(bank_card_no.length() - 4)
                    , "）"));
        } else {
            holder.tvBankName.setText("");
        }
    }

    @NonNull
    @Override
    public BankCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BankCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_bank_card_list, parent, false));
    }

    /**
     * Holds one card row. Its view fields are filled by ButterKnife.bind.
     */
    class BankCardViewHolder extends RecyclerView.ViewHolder {
        BankCardClickListener clickListener;

        @BindView(R.id.iv_unbind_card)
        ImageView ivUnbindCard;
        @BindView(R.id.iv_bank_icon)
        ImageView ivBankIcon;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public BankCardViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding has to come first, because llItem and ivUnbindCard are null until it runs.
            ButterKnife.bind(this, itemView);
            clickListener = new BankCardClickListener();
            llItem.setOnClickListener(clickListener);
            ivUnbindCard.setOnClickListener(clickListener);
        }
    }

    class BankCardClickListener implements View.OnClickListener {
        public int position;
        @Override
        public void onClick(View v) {
            // A tap on the row reports onItemClick and a tap on the unbind icon reports onUnbind;
            // any other id is ignored, as is every tap when no listener is set.
            switch (v.getId()) {
                case R.id.ll_item:
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                    break;
                case R.id.iv_unbind_card:
                    if (itemClickListener != null) {
                        itemClickListener.onUnbind(position);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Both callbacks receive the row index stored at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onUnbind(int position);
    }

}
