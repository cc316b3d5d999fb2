/*
 * Shows CardModel entries as rows of a bank icon and a name, reusing the bank card row layout.
 * Only the row container is clickable; it reports the row position to OnItemClickListener. The
 * list is set in the constructor and can be replaced later with setDatas, which redraws every row.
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

import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.R;
import com.dranevo.taxi.model.CardModel;

import java.util.ArrayList;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.BankCardViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount reports 0.
     */
    private ArrayList<CardModel> cards;
    private OnItemClickListener itemClickListener;

    public BankListAdapter(Context context, ArrayList<CardModel> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        return cards != null ? cards.size() : 0;
    }

    public void setDatas(ArrayList<CardModel> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BankCardViewHolder holder, int position) {
        // Stores the holder's adapter position, which is the index later passed to onItemClick.
        holder.clickListener.position = holder.getAdapterPosition();
        CardModel cardModel = cards.get(position);
        // An mIcon of -1 means no icon, and the dialog_white_shape drawable is shown instead.
        if (cardModel.mIcon != -1) {
            holder.ivBankIcon.setImageResource(cardModel.mIcon);
        } else {
            holder.ivBankIcon.setImageResource(R.drawable.dialog_white_shape);
        }
        holder.tvBankName.setText(cardModel.bankName);
    }

    @NonNull
    @Override
    public BankCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BankCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_bank_card_list, parent, false));
    }

    class BankCardViewHolder extends RecyclerView.ViewHolder {
        /**
         * Created when the field is initialised, before the constructor body runs, so it already
         * exists when ll_item receives it.
         */
        BankListClickListener clickListener = new BankListClickListener();

        @BindView(R.id.iv_bank_icon)
        ImageView ivBankIcon;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        public BankCardViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ll_item.setOnClickListener(clickListener);
        }
    }

    class BankListClickListener implements View.OnClickListener {
        public int position;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_item:
                    // Logs the position at error level on every row tap.
                    LogUtils.e("onClick   ===== position = " + position);
                    if (BankListAdapter.this.itemClickListener != null) {
                        BankListAdapter.this.itemClickListener.onItemClick(position);
                    }
                    break;
                default:
                    break;
            }

        }
    }



    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
