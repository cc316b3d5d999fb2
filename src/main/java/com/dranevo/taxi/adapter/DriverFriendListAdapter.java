/*
 * Backs a selectable list of friend drivers. The checked state lives on each DriverFriend's
 * isCheck field rather than in the adapter. setCheck toggles one friend and setAllCheck sets every
 * friend, and both rebind the list. getIsCanShare scans the list to report whether any friend is
 * checked, and as a side effect it records whether all are, which getIsCheckAll then returns. Rows
 * are colored and labeled by the friend's online status.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.api.sdk.model.driver.port.DriverFriend;
import com.dranevo.taxi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友列表适配
 */
public class DriverFriendListAdapter extends BaseAdapter {
    private Context context;

    private LayoutInflater inflater;
    private List<DriverFriend> friends;//好友列表
    /**
     * Set only by getIsCanShare, so getIsCheckAll reports the state at the last getIsCanShare
     * call, not the current one.
     */
    private boolean allChecked = false;


    public boolean getIsCheckAll(){
        return allChecked;
    }

    public DriverFriendListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        friends = new ArrayList<>();
    }


    /**
     * Appends references to the same DriverFriend objects, so check changes made here are visible
     * to the caller's objects too.
     */
    public void addData(List<DriverFriend> datas){
        friends.addAll(datas);
        notifyDataSetChanged();
    }

    public void setData(List<DriverFriend> datas){
        friends.clear();
        addData(datas);
    }

    /**
     * Returns true when at least one friend is checked, and leaves allChecked true only when none
     * are unchecked. Example: three friends with one checked give true and allChecked false, and
     * an empty list gives false with allChecked true.
     */
    public boolean getIsCanShare(){
        allChecked = true;
        boolean flag = false;
        for (DriverFriend friend:friends ) {
            if(friend.isCheck){
                flag = true;
            }else {
                allChecked = false;
            }
        }

        return flag;
    }

    /**
     * 获取好友列表数据
     * @return
     */
    public List<DriverFriend> getListData(){
        // Returns the live list, not a copy, so edits by the caller change what the adapter shows.
        return friends;
    }

    /**
     * 移除好友
     * @param position
     */
    public void reMoveItem(int position){
        // Later rows shift up by one. An out-of-range position throws IndexOutOfBoundsException.
        friends.remove(position);
        notifyDataSetChanged();
    }


    /**
     * Flips the flag on that friend and redraws, so the check icon updates on the next getView.
     */
    public void setCheck(int position){
        if(friends.get(position).isCheck){
            friends.get(position).isCheck = false;
        }else {
            friends.get(position).isCheck = true;
        }

        notifyDataSetChanged();
    }

    /**
     * 设置全选
     */
    public void setAllCheck(boolean state){
        // Does not update allChecked, so callers need getIsCanShare before getIsCheckAll reflects
        // the change.
        for (DriverFriend friend:friends ) {
            friend.isCheck = state;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public DriverFriend getItem(int i) {
        return friends.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.driver_friend_list_item, viewGroup, false);
            holder = new ViewHolder(convertView);
        } else {
            // The tag is set inside the ViewHolder constructor, so every inflated row already
            // carries its holder.
            holder = (ViewHolder) convertView.getTag();
        }
        final DriverFriend friend = friends.get(position);
        // Status 1 is shown as online with the colored style. Every other status value gets the
        // grey offline style and the "离线" label.
        if (friend.getFriend_driver_status() == 1) {
            holder.itemName.setTextColor(context.getResources().getColor(R.color.contentcolor));
            holder.itemCarNum.setTextColor(context.getResources().getColor(R.color.contentcolor));
            holder.itemHzNum.setTextColor(context.getResources().getColor(R.color.maincolor));
            holder.itemType.setTextColor(context.getResources().getColor(R.color.share_green_color));
            holder.itemType.setText("在线");
        } else{
            holder.itemName.setTextColor(context.getResources().getColor(R.color.notecolor1));
            holder.itemCarNum.setTextColor(context.getResources().getColor(R.color.notecolor1));
            holder.itemHzNum.setTextColor(context.getResources().getColor(R.color.notecolor1));
            holder.itemType.setTextColor(context.getResources().getColor(R.color.notecolor1));
            holder.itemType.setText("离线");
        }

        holder.itemName.setText(friend.getFriend_driver_name());
        holder.itemCarNum.setText(friend.getFriend_driver_car_number());
        // The cooperation count is turned into text with String.valueOf before it is set.
        holder.itemHzNum.setText(String.valueOf(friend.getCooperation_times()));
        if(friend.isCheck){
            holder.itemCheckBtn.setBackgroundResource(R.mipmap.icon_xl_xz_down);
        }else{
            holder.itemCheckBtn.setBackgroundResource(R.mipmap.icon_xl_xz_not);
        }

        return convertView;
    }

    /**
     * Static, so it keeps no reference to the adapter. It binds its views and attaches itself as
     * the row's tag in one step.
     */
    static class ViewHolder {
        @BindView(R.id.item_check_btn)
        ImageView itemCheckBtn;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_car_num)
        TextView itemCarNum;
        @BindView(R.id.item_hz_num)
        TextView itemHzNum;
        @BindView(R.id.item_type)
        TextView itemType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

}
