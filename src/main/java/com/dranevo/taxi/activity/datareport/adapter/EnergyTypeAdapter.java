/*
 * RecyclerView adapter that lists energy types as text rows with single selection. The selection
 * is kept as a type code rather than a position. Each bound row compares its own type with that
 * code to pick highlight or plain colours. A tap stores the tapped row's code, rebinds every row
 * and reports the code to the listener given through setLister. Row views are bound with
 * ButterKnife in the ViewHolder.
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
import com.dranevo.taxi.model.datareport.EnergyType;

import java.util.List;

public class EnergyTypeAdapter extends RecyclerView.Adapter<EnergyTypeAdapter.ViewHolder> {

    private List<EnergyType> energyTypes;
    private Context context;
    /**
     * Matched against EnergyType.getType(), so a code no item has leaves every row plain, and
     * items sharing a code are all highlighted together.
     */
    private int selectedType;
    private OnSelectLister listener;


    public EnergyTypeAdapter(Context context, List<EnergyType> energyTypes, int selectedType) {
        this.context = context;
        this.energyTypes = energyTypes;
        this.selectedType = selectedType;
    }

    @Override
    public int getItemCount() {
        return energyTypes.size();
    }

    public void setLister(OnSelectLister lister) {
        this.listener = lister;
    }

    public interface OnSelectLister {
        void selectType(int selctedType);

        void setType(int type);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EnergyType energyType = energyTypes.get(position);
        holder.tv_item_energy.setText(energyType.getName());
        if (selectedType == energyType.getType()) {
            holder.tv_item_energy.setTextColor(context.getResources().getColor(R.color.pub_main_color));
            holder.tv_item_energy.setBackgroundResource(R.color.pub_main_light_color);
        } else {
            holder.tv_item_energy.setTextColor(context.getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
            holder.tv_item_energy.setBackgroundResource(com.pelrovik.taxi.R.color.white);
        }
        // The tap handler calls listener without a null check, so setLister must be called before
        // the list can be tapped.
        holder.tv_item_energy.setOnClickListener(v -> {
            selectedType = energyType.getType();
            // Every row is rebound so the previously selected row loses its highlight, not just
            // the tapped row gaining one.
            notifyDataSetChanged();
            listener.selectType(energyType.getType());
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_energy_type, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_energy)
        TextView tv_item_energy;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
