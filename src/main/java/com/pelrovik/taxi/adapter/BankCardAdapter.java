/*
 * Lists bound bank cards, each row showing the bank's icon and its name with the last four digits
 * of the card number, and reports row taps and unbind-icon taps by position. setBankListData
 * replaces the list and refreshes every row, and rows read from it by adapter position. Each view
 * holder owns one CardClickListener shared by its row layout and unbind icon; onBindViewHolder
 * updates that listener's position so callbacks receive the row currently shown.
 */
package com.pelrovik.taxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lh.baseutil.entity.agent.BankCiticInfo;
import com.lh.baseutil.utils.StringUtils;
import com.pelrovik.taxi.R;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.CardViewHolder> {

    private List<BankCiticInfo.ListBean> banks;
    private Context context;
    private OnItemClickListener itemClickListener;
    public BankCardAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return banks==null?0:banks.size();
    }

    public void setBankListData(List<BankCiticInfo.ListBean> banks) {
        this.banks = banks;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // The listener lives as long as the recycled holder, so its position is rewritten on every
        // bind; otherwise taps would report the row the holder showed before.
        holder.clickListener.position = holder.getAdapterPosition();
        BankCiticInfo.ListBean bankInfoBean = banks.get(holder.getAdapterPosition());


        holder.unbindIcon.setVisibility( View.VISIBLE);
        // Both the icon and the bank name are looked up from the bank code.
        holder.bankIcon.setImageResource(StringUtils.getBankIconBybankcode(bankInfoBean.getBank_code()
        ));
        String bank_card_no =bankInfoBean.getBank_card_no( );

        // The label is the bank name, two spaces, then the last four characters in full-width
        // brackets; e.g. card number 6222000011112345 gives the name followed by "  （2345）".
        holder.bankName.setText(StringUtils.jointStr( StringUtils.getBankNameBybankcode(bankInfoBean.getBank_code()),"  " ,"（" ,bank_card_no.substring(bank_card_no.length()-4),"）"   ));
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_bank_card_list, parent, false));
    }

    class CardViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        ImageView unbindIcon;
        ImageView bankIcon;
        TextView bankName;
        CardClickListener clickListener;

        public CardViewHolder(View itemView) {
            super(itemView);
            unbindIcon = (ImageView) itemView.findViewById(R.id.iv_unbind_card);
            bankIcon = (ImageView) itemView.findViewById(R.id.iv_bank_icon);
            bankName = (TextView) itemView.findViewById(R.id.tv_bank_name);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            // A single listener serves both views and tells them apart by view id in onClick.
            clickListener = new CardClickListener();
            itemLayout.setOnClickListener(clickListener);
            unbindIcon.setOnClickListener(clickListener);
        }
    }

    class CardClickListener implements View.OnClickListener {
        public int position;

        @Override
        public void onClick(View v) {
            // A tap on the row layout goes to onItemClick and a tap on the unbind icon to
            // onUnbind; without a registered listener nothing happens.
            switch (v.getId()) {
                case R.id.ll_item:
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(position);
                    break;

                case R.id.iv_unbind_card:
                    if (itemClickListener != null)
                        itemClickListener.onUnbind(position);
                    break;
            }
        }
    }

    /**
     * Both callbacks receive the position stored at the holder's most recent bind.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void onUnbind(int position);
    }
}
