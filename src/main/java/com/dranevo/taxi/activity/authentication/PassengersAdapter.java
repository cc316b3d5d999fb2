/*
 * Shows a list of passengers in a RecyclerView, one row per entry with a name and a formatted ID
 * card number. Each row's modify link reports its index to the listener. The row's delete icon
 * opens a confirmation dialog, whose handler edits the shared list and notifies the same listener.
 * The list and listener fields are package-private so that handler can reach them.
 */
package com.dranevo.taxi.activity.authentication;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.api.sdk.model.driver.returns.PassengersBean;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.view.dialog.DialogDoubleBtn;

import java.util.ArrayList;
import java.util.List;

/**
 * 乘客列表
 */
public class PassengersAdapter extends RecyclerView.Adapter<PassengersAdapter.PassengerViewHolder> {

    @NonNull
    @Override
    public PassengerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but without attaching lets the row take the parent's layout
        // params while RecyclerView does the attaching itself.
        return new PassengerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_passengers, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PassengerViewHolder holder, final int position) {
        // passengers is non-null here, because getItemCount returns 0 for a null list and so no
        // row is bound.
        PassengersBean passenger = passengers.get(position);
        holder.tvUserName.setText(passenger.getUser_name());
        holder.tvIdCard.setText(context.getString(R.string.authentication_passengers_id_card,
                StringUtils.formatIdCard2(passenger.getId_card())));

        // The lambda captures the position from bind time, and this index is passed to onModify.
        holder.tvModify.setOnClickListener((view) -> {
            if (itemClickListener != null) {
                itemClickListener.onModify(position);
            }
        });

        // A new dialog is built on every tap. setCancelable(false) means it closes only through
        // one of its two buttons.
        holder.ivDelete.setOnClickListener((view) -> {
            DialogDoubleBtn dialog = new DialogDoubleBtn(context);
            dialog.setDialogTitle(context.getString(R.string.identity_passenger_delete_comfirm));
            dialog.setDialogContentVisiable(View.GONE);
            dialog.setDialogBtnRightColor(context.getResources().getColor(R.color.blue));
            dialog.setCancelable(false);
            dialog.setDialogContentGravity(Gravity.CENTER);
            dialog.setDialogBtnRightText(context.getString(R.string.home_driving_service_ok));
            // Confirming runs PassengerDeleteListener, which removes this position from passengers
            // and refreshes the whole adapter.
            dialog.setOnDialogDoubleClickListener(new PassengerDeleteListener(this, position));
            dialog.show();
        });
    }

    @Override
    public int getItemCount() {
        return passengers == null ? 0 : passengers.size();
    }

    public List<PassengersBean> getPassengersBean() {
        // For a null list this returns a fresh empty list that is not stored, so adding to it does
        // not change the adapter.
        return passengers == null ? new ArrayList<>() : passengers;
    }

    /**
     * 重新设置数据集
     *
     * @param items
     */
    public void setDataList(List<PassengersBean> items) {
        // The given list is kept by reference, so deletions in the adapter also change the
        // caller's list.
        this.passengers = items;
        notifyDataSetChanged();
    }


    class PassengerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_username)
        TextView tvUserName;
        @BindView(R.id.tv_id_card)
        TextView tvIdCard;
        @BindView(R.id.tv_modify)
        TextView tvModify;
        @BindView(R.id.image_icon_del)
        ImageView ivDelete;

        public PassengerViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public PassengersAdapter(Context context) {
        this.context = context;
    }

    private Context context;
    /**
     * Null until setDataList is called, and read directly by PassengerDeleteListener.
     */
    List<PassengersBean> passengers;

    public interface OnItemClickListener {
        /**
         * 修改乘客信息
         *
         * @param index
         */
        void onModify(int index);

        /**
         * 乘客数量变化
         */
        void onChange(List<PassengersBean> list);
    }

    /**
     * May stay null, and each use checks for that before calling it.
     */
    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }
}
