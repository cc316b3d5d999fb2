/*
 * Lists the passengers of a trip in a RecyclerView, each with a name label, phone, start and end
 * stations, and a ticket state. The adapter owns its list: setData clears it and then reuses
 * addData to append and redraw. onBindViewHolder picks the label and phone text from the order
 * origin, hides the contact icon when there is no phone, and maps the numeric order status to a
 * state text and colours. Taps on the contact icon go through a per-holder ContactClickListener,
 * which reads the passenger at its stored position and passes the order id and phone to the
 * OnContactPassengerClick callback.
 */
package com.dranevo.taxi.fastbus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactPassengerAdapter extends RecyclerView.Adapter<ContactPassengerAdapter.ContactPassengerViewHolder> {

    /**
     * Created empty in the constructor and never reassigned, so getItemCount and binding never see
     * null.
     */
    private List<PassengerBean> passengers;
    private Context context;
    private OnContactPassengerClick contactPassengerClick;

    public ContactPassengerAdapter(Context context) {
        this.context = context;
        this.passengers = new ArrayList<>();
    }

    /**
     * Appends to the current rows instead of replacing them, then redraws everything. The argument
     * must be non-null, because ArrayList.addAll throws a NullPointerException on null.
     */
    public void addData(List<PassengerBean> list) {
        this.passengers.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    /**
     * Clears first so that addData's append becomes a full replacement. The same non-null rule
     * applies.
     */
    public void setData(List<PassengerBean> passengers) {
        this.passengers.clear();
        addData(passengers);
    }

    public void setOnContactPassengerClick(OnContactPassengerClick callBack) {
        this.contactPassengerClick = callBack;
    }

    @Override
    public ContactPassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactPassengerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_contact_passenger, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactPassengerViewHolder holder, int position) {
        // Recycled holders keep their listener, so the index must be refreshed on every bind for
        // the icon tap to hit the right passenger.
        holder.clickListener.setPosition(position);
        // 扫码订单,显示扫码订单标识、手机号
        if ("400".equals(passengers.get(position).getOrder_origin()) || "401".equals(passengers.get(position).getOrder_origin())) {
            // Both origin codes show a fixed label in place of a name. The phone is formatted the
            // same way in both branches.
            holder.nameView.setText(context.getResources().getString(R.string.tv_sweep_code_order));
            holder.phoneView.setText(StringUtils.formatPhone(passengers.get(position).getPhone()));
        } else {
            holder.nameView.setText(StringUtils.formatHideName(passengers.get(position).getName()));
            holder.phoneView.setText(StringUtils.formatPhone(passengers.get(position).getPhone()));
        }

        // 手机号为空,不显示联系图标
        holder.contactIcon.setVisibility(TextUtils.isEmpty(passengers.get(position).getPhone()) ? View.INVISIBLE : View.VISIBLE);

        // Fills the stationInfo_style format with the start and end station names, in that order.
        holder.stationInfoView.setText(context.getString(R.string.stationInfo_style
                , passengers.get(position).getStart_station_name(), passengers.get(position).getEnd_station_name()));

        // All four texts are first reset to the default colour because holders are recycled.
        // Without this, a row that was last bound with status 2 would keep its black and grey text
        // when reused for another status.
        holder.nameView.setTextColor(context.getResources().getColor(R.color.pub_loading_prompt));
        holder.phoneView.setTextColor(context.getResources().getColor(R.color.pub_loading_prompt));
        holder.stationInfoView.setTextColor(context.getResources().getColor(R.color.pub_loading_prompt));
        holder.stateView.setTextColor(context.getResources().getColor(R.color.pub_loading_prompt));
        // Only status 2 changes colours; the others only set text. Statuses 10 and 100 share the
        // complete text, and 20 and 23 share the cancel text.
        switch (passengers.get(position).getOrder_status()) {
            case 2:
                holder.stateView.setText(context.getResources().getString(R.string.tv_ticket_state_wait));
                holder.stateView.setTextColor(context.getResources().getColor(R.color.scheduling_details_red_bg));
                holder.nameView.setTextColor(context.getResources().getColor(R.color.text_black_color));
                holder.phoneView.setTextColor(context.getResources().getColor(R.color.text_black_color));
                holder.stationInfoView.setTextColor(context.getResources().getColor(R.color.tv_grey_color));
                break;
            case 4:
                holder.stateView.setText(context.getResources().getString(R.string.tv_ticket_state_check));
                break;
            case 10:
            case 100:
                holder.stateView.setText(context.getResources().getString(R.string.tv_ticket_state_complete));
                break;
            case 20:
            case 23:
                holder.stateView.setText(context.getResources().getString(R.string.tv_ticket_state_cancel));
                break;
            case 25:
                holder.stateView.setText(context.getResources().getString(R.string.tv_ticket_state_overdue));
                break;
            default:
                // Any other status blanks the state text so a recycled row does not show a stale
                // state.
                holder.stateView.setText("");
                break;
        }
    }

    class ContactPassengerViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, phoneView, stateView, stationInfoView;
        ImageView contactIcon;
        ContactClickListener clickListener;

        ContactPassengerViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            phoneView = itemView.findViewById(R.id.tv_phone);
            stateView = itemView.findViewById(R.id.tv_state);
            stationInfoView = itemView.findViewById(R.id.tv_station_info);
            contactIcon = itemView.findViewById(R.id.iv_contact_passenger);
            clickListener = new ContactClickListener();
            contactIcon.setOnClickListener(clickListener);
        }
    }

    private class ContactClickListener implements View.OnClickListener {

        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (contactPassengerClick != null) {
                // Reads the passenger at click time, so the order id and phone come from whatever
                // list is current at that index.
                contactPassengerClick.onContactPassenger(passengers.get(position).getOrder_id(), passengers.get(position).getPhone());
            }
        }
    }

    public interface OnContactPassengerClick {
        void onContactPassenger(String orderId, String phone);
    }
}
