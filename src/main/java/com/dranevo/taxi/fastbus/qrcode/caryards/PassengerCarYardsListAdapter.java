/*
 * Shows one row per passenger from a list it shares with its owner. The list is read afresh on
 * every count and bind, so the owner must call a notify method after changing it. Each holder owns
 * one click listener on its check button. The listener's position is overwritten on every bind,
 * and clicks are passed on as that position to whatever listener setOnItemBtnClickListener
 * installed.
 */
package com.dranevo.taxi.fastbus.qrcode.caryards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;

import java.util.List;

public class PassengerCarYardsListAdapter extends RecyclerView.Adapter<PassengerCarYardsListAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list object is stored as given, so its later changes show after the next
     * notify.
     */
    private List<PassengerBean> carYards;

    public PassengerCarYardsListAdapter(Context context, List<PassengerBean> carYards) {
        this.context = context;
        this.carYards = carYards;
    }

    @Override
    public int getItemCount() {
        return carYards.size();
    }

    private OnItemBtnClickListener itemBtnClickListener;

    public interface OnItemBtnClickListener{
        void onItemBtnClick(int position);
    }

    public void setOnItemBtnClickListener(OnItemBtnClickListener itemBtnClickListener){
        this.itemBtnClickListener = itemBtnClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The listener keeps the position this row was last bound at, until the row is bound
        // again.
        holder.clickListener.position = position;
        // Name and phone are joined through the center_space format. When the order origin equals
        // either of the two listed codes, a fixed string takes the place of the masked name.
        holder.tvInfo.setText(context.getString(R.string.center_space,
                ("400".equals(carYards.get(position).getOrder_origin()) || "401".equals(carYards.get(position).getOrder_origin())) ? context.getResources().getString(com.pelrovik.taxi.R.string.tv_sweep_code_order) : StringUtils.formatHideName(carYards.get(position).getName()),
                StringUtils.formatPhone(carYards.get(position).getPhone())));
        holder.tvCarYards.setText(carYards.get(position).getTravel_code());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_passenger_car_yards, parent, false));
    }

    private class ItemClickListener implements View.OnClickListener{

        int position;

        @Override
        public void onClick(View v) {
            // With no listener installed, clicks do nothing.
            if(itemBtnClickListener != null){
                itemBtnClickListener.onItemBtnClick(position);
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_car_yards)
        TextView tvCarYards;
        @BindView(R.id.tv_check_ok)
        TextView tvCheckOk;

        ItemClickListener clickListener;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // One listener is made per holder and reused on every bind, so binding only updates
            // its position.
            clickListener = new ItemClickListener();
            tvCheckOk.setOnClickListener(clickListener);
        }
    }
}
