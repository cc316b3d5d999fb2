/*
 * Shows a list of energy types as tappable labels. Tapping one marks it selected and clears every
 * other item, then hands the stored position value and the whole list to
 * CostReportActivity.onClickMix and refreshes. Selection lives on the EnergyType items themselves,
 * so the caller's list reflects it, and context has to be a CostReportActivity for the click cast.
 */
package com.dranevo.taxi.activity.datareport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.datareport.costreport.CostReportActivity;
import com.dranevo.taxi.model.datareport.EnergyType;

import java.util.List;

public class MixEnergyAdapter extends RecyclerView.Adapter<MixEnergyAdapter.ViewHolder>{
    private Context context;
    private int position;
    private List<EnergyType> items;

    public MixEnergyAdapter(Context context, int position, List<EnergyType> items) {
        this.context = context;
        this.position = position;
        this.items = items;
    }

    /**
     * Example: with three items and posi 1, items 0 and 2 are cleared and item 1 is set. A posi
     * outside the list clears every item.
     */
    private void selectItem(int posi) {
        for (int i = 0; i < items.size(); i++) {
            if (i == posi) {
                items.get(i).setSelect(true);
            } else {
                items.get(i).setSelect(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<EnergyType> getmList() {
        return items;
    }

    /**
     * Neither this setter nor setmList refreshes the list, so visible rows change only on the next
     * notify.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setmList(List<EnergyType> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int p) {
        final EnergyType mixEnergyType = items.get(p);
        holder.tv_energy_type_item.setText(mixEnergyType.getName());
        // A selected item gets a blue background with white text, and any other item gets a white
        // background with the main text color.
        if (mixEnergyType.isSelect()) {
            holder.tv_energy_type_item.setBackgroundResource(R.drawable.shape_tv_blue_4);
            holder.tv_energy_type_item.setTextColor(context.getResources().getColor(com.pelrovik.taxi.R.color.white));
        } else {
            holder.tv_energy_type_item.setBackgroundResource(R.drawable.shape_tv_white_4);
            holder.tv_energy_type_item.setTextColor(context.getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
        }
        // The listener captures the bound index p. notifyDataSetChanged rebinds every row, so the
        // style of the previously selected item is cleared as well.
        holder.itemView.setOnClickListener(v -> {
            selectItem(p);
            ((CostReportActivity) context).onClickMix(position,getmList());
            notifyDataSetChanged();
        });
    }

    @NonNull
    @Override
    public MixEnergyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mix_layout, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_energy_type_item)
        TextView tv_energy_type_item;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
