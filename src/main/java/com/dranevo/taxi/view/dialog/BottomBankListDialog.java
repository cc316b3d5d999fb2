/*
 * Shows the caller's cards in a list inside a dialog that slides up from the bottom, and reports
 * the card the user taps. The constructor stores the context and list, then builds everything in
 * initView at once. The list goes to a BankListAdapter, and the adapter's position clicks are
 * mapped back to a CardModel from the same list. That card is then passed to the listener set
 * through setOnDialogItemClickListener. The listener field is read at click time, so it can be set
 * after construction. The close icon only dismisses.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.model.CardModel;
import com.dranevo.taxi.view.dialog.adapter.BankListAdapter;
import com.dranevo.taxi.view.recyclerview.MaxHeightRecyclerView;
import com.pelrovik.taxi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部Dialog，银行卡选择
 */
public class BottomBankListDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private List<CardModel> cards;
    /**
     * Null until setOnDialogItemClickListener is called; taps on rows before then are ignored.
     */
    private BottomBankListDialog.OnDialogItemClickListener itemClickListener;

    public BottomBankListDialog(@NonNull Context context, List<CardModel> cards) {
        super(context, R.style.dialog);
        this.context = context;
        this.cards = cards;
        initView();
    }

    private void initView() {
        setContentView(com.dranevo.taxi.R.layout.dialog_bank_list);

        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.picker_view_slide_anim);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            // The context must be an Activity, or this cast throws ClassCastException; the dialog
            // spans the full window width.
            lp.width = DeviceUtil.getWindowWidth((Activity) context);
            window.setAttributes(lp);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        findViewById(com.dranevo.taxi.R.id.iv_close_dialog).setOnClickListener(this);

        RecyclerView rv_bank_list = ((MaxHeightRecyclerView )findViewById(com.dranevo.taxi.R.id.rv_bank_list));
        rv_bank_list.setLayoutManager(new LinearLayoutManager(context));
        // The list must really be an ArrayList, or this cast throws. The adapter and the click
        // handler below share this one list, so an adapter position indexes the same card here.
        BankListAdapter bankListAdapter = new BankListAdapter(context, (ArrayList<CardModel>) cards);
        rv_bank_list.setAdapter(bankListAdapter);
        bankListAdapter.setOnItemClickListener(new BankListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A null entry at the tapped position is skipped rather than reported.
                CardModel card = cards.get(position);
                if(itemClickListener != null && card !=null){
                    itemClickListener.onItemClick(card);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.dranevo.taxi.R.id.iv_close_dialog:
                dismiss();
                break;

        }
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnDialogItemClickListener {
        void onItemClick(CardModel card);
    }

}
