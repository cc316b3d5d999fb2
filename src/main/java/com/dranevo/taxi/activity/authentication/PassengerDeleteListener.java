/*
 * Confirms deletion of one passenger row. The left dialog button does nothing. The right button
 * removes the passenger at the stored position, reports the shortened list to the adapter's
 * listener, then redraws the adapter.
 */
package com.dranevo.taxi.activity.authentication;

import com.dranevo.taxi.view.dialog.DialogDoubleBtn;

/**
 * 乘客删除事件监听
 */
class PassengerDeleteListener implements DialogDoubleBtn.OnDialogDoubleClickListener {
    // 乘客列表对象
    final PassengersAdapter adapter;
    // 位置索引
    final int position;

    PassengerDeleteListener(PassengersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClickLeft() {

    }

    @Override
    public void onClickRight() {
        // The position was captured when the row was bound, so it indexes the list as it stood at
        // that moment.
        adapter.passengers.remove(position);
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onChange(adapter.passengers);
        }
        adapter.notifyDataSetChanged();
    }
}
