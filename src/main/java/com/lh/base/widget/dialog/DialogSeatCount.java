/*
 * Bottom sheet for picking a seat count and a second option, reported together when confirm is
 * pressed. initView fills two horizontal lists. Picking in the second list tells the seat adapter,
 * through hasOtherPeople, whether its position 0 is chosen, together with otherCount. setDefault
 * uses both adapters, so it must follow initView; it is also the only place otherCount is set.
 */
package com.lh.base.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lh.base.R;
import com.lh.base.databinding.LayoutSeatChooseBinding;
import com.lh.base.utils.StringListUtils;
import com.lh.base.widget.dialog.adapter.GrabAdapter;
import com.lh.mvvmhabit.base.BaseDialog;

/**
 * 预计接着多少人
 */
public class DialogSeatCount extends BaseDialog<LayoutSeatChooseBinding> {
    private GrabAdapter seatAdapter;
    private OnSeatCountClickListener clickListener;
    /**
     * Stays 0 until setDefault stores it. It is passed to the seat adapter each time the second
     * list's choice changes.
     */
    private int otherCount;
    private GrabAdapter otherAdapter;

    public DialogSeatCount(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_seat_choose;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isMatchWidth() {
        return true;
    }

    @Override
    public void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinding().rvSeat.setLayoutManager(layoutManager);
        seatAdapter = new GrabAdapter();
        getBinding().rvSeat.setAdapter(seatAdapter);
        seatAdapter.setNewData(StringListUtils.getCarSeatList(mContext));

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinding().rvOther.setLayoutManager(layoutManager2);
        otherAdapter = new GrabAdapter();
        getBinding().rvOther.setAdapter(otherAdapter);
        otherAdapter.setNewData(StringListUtils.getCarOthers(mContext));

        otherAdapter.setItemClickListener(new GrabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Position 0 of the second list is the one treated as true, the same test confirm
                // uses for isPin.
                seatAdapter.hasOtherPeople(pos == 0, otherCount);
            }
        });

        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getBinding().tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getBinding().tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seat count is the list position plus 1, so position 0 reports 1 seat. isPin is
                // true only when position 0 of the second list is selected. The dialog closes
                // whether or not a listener is set.
                if (clickListener != null)
                    clickListener.onComfirm(seatAdapter.getSelectorPos() + 1, otherAdapter.getSelectorPos() == 0);
                dismiss();
            }
        });
    }

    /**
     * Reverse of the confirm mapping: 1 seat selects position 0, and hasOthers true selects
     * position 0 of the second list.
     */
    public void setDefault(int seats, boolean hasOthers, int otherCount) {
        this.otherCount = otherCount;

        otherAdapter.setSelectorPos(hasOthers ? 0 : 1);
        seatAdapter.setSelectorPos(seats - 1);
        seatAdapter.hasOtherPeople(hasOthers, otherCount);

    }

    public void setOnSeatCountClickListener(OnSeatCountClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 确认按钮的回调接口
     */
    public interface OnSeatCountClickListener {

        void onComfirm(int seat, boolean isPin);
    }
}
