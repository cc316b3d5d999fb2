/*
 * Shows a full-width bottom dialog listing bank cards given through setBankList. Picking a card
 * reports it to the listener and closes the dialog. Unbinding first asks for confirmation in a
 * DialogDoubleBtn, then calls BankCiticInfoUtil; on success the card is removed from the list. The
 * shared bankList and the unbound flag link these handlers, and the overridden dismiss reports the
 * flag on every close. setBankList must come before any item click, since both handlers index
 * bankList by position.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dranevo.api.sdk.model.driver.order.BankCiticInfo;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.util.BankCiticInfoUtil;
import com.dranevo.taxi.view.dialog.adapter.BankCardAdapter;
import com.dranevo.taxi.view.recyclerview.MaxHeightRecyclerView;

import java.util.List;

/**
 * 银行卡列表选择器
 */
public class BottomBankCardDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Holds the caller's list reference, so successful unbinds remove cards from that same list.
     */
    private List<BankCiticInfo.ListBean> bankList;
    private BankCardAdapter adapter;
    private OnDialogClickListener listener;
    private TextView  addCardView;
    /**
     * Set to true after any successful unbind and never reset, so later dismisses keep reporting
     * true.
     */
    boolean unbound = false;

    public BottomBankCardDialog(@NonNull Context context) {
        super(context, com.pelrovik.taxi.R.style.dialog);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_bank_card_show);
        Window window = getWindow();
        if (null != window) {
            window.setWindowAnimations(com.pelrovik.taxi.R.style.picker_view_slide_anim);
            WindowManager.LayoutParams lp = window.getAttributes();
            //设置对话框位置属性
            window.setGravity(Gravity.BOTTOM);
            //设置dialog的宽高
            lp.width = DeviceUtil.getWindowWidth((Activity) context);
            window.setAttributes(lp);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        //关闭
        findViewById(R.id.iv_close_dialog).setOnClickListener(this);
        //添加卡
        addCardView =  findViewById(R.id.tv_add_bankcard);
        addCardView.setOnClickListener(this);
        MaxHeightRecyclerView rvBankList = findViewById(R.id.rv_bank_list);
        rvBankList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BankCardAdapter(context);
        rvBankList.setAdapter(adapter);

        adapter.setOnItemClickListener(new BankCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes bankList, which is assumed to match the adapter's rows.
                BankCiticInfo.ListBean selectBank = bankList.get(position);
                if (null != listener) {
                    listener.onItemClick(selectBank);
                }
                dismiss();
            }

            @Override
            public void onUnbind(int position) {
                DialogDoubleBtn confirmDialog = new DialogDoubleBtn(context);
                confirmDialog.setImageIcon(R.mipmap.icon_warn_1)
                        .setDialogTitle("确定删除绑定的银行卡？")
                        .setDialogBtnLeftText("我再想想")
                        .setDialogBtnLeftIsBoldText(true)
                        .setDialogBtnLeftColor(context.getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color))
                        .setDialogBtnRightText("确定删除")
                        .setDialogBtnRightIsBoldText(true)
                        .setDialogBtnRightColor(context.getResources().getColor(R.color.blue2))
                        .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                            @Override
                            public void onClickLeft() {
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void onClickRight() {
                                // Looks up the card again when deletion is confirmed, by the
                                // position captured earlier.
                                BankCiticInfo.ListBean selectBank = bankList.get(position);
                                BankCiticInfoUtil.INSTANCE.unbindCiticCard(context, selectBank.getBank_card_no(), new BaseBBXTask.Back() {
                                    @Override
                                    public void fail(int i, String s, Object o) {
                                        ToastUtil.showToast(context, s);
                                    }

                                    @Override
                                    public void success(Object o) {
                                        // Removal is by equality; if the card is already absent,
                                        // the list is unchanged.
                                        if (bankList.contains(selectBank)) {
                                            bankList.remove(selectBank);
                                        }
                                        unbound = true;
                                        // When the last card is removed, onUnbind is called here
                                        // and again from the overridden dismiss, so the listener
                                        // receives true twice.
                                        if (bankList.size() == 0) {
                                            if (null != listener) {
                                                listener.onUnbind(unbound);
                                            }
                                            dismiss();
                                        } else {
                                            adapter.setBankListData(bankList);
                                        }
                                    }
                                });

                            }
                        });
                confirmDialog.show();
            }
        });

    }

    /**
     * Every close path (the close icon, an item pick, add card, or the last unbind) reports the
     * current unbound flag after the window is dismissed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(null != listener){
            listener.onUnbind(unbound);
        }
    }

    /**
     * Returns 0 before setBankList has been called.
     */
    public int getBankListSize() {
        return null == bankList ? 0 : bankList.size();
    }

    /**
     * addCardView is set in initView, so after construction this only toggles between visible and
     * gone.
     */
    public void isSupportMultiCard(boolean isSupportMultiCard) {
        if (null != addCardView) {
            addCardView.setVisibility(isSupportMultiCard ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close_dialog:
                dismiss();
                break;
            // gotoAddCard runs first, and then the dismiss triggers onUnbind.
            case R.id.tv_add_bankcard:
                if (null != listener) {
                    listener.gotoAddCard();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The adapter receives the same list reference.
     */
    public void setBankList(List<BankCiticInfo.ListBean> bankList) {
        this.bankList = bankList;
        adapter.setBankListData(bankList);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * onUnbind receives the unbound flag on each dismiss, and gotoAddCard fires just before the
     * dialog closes.
     */
    public interface OnDialogClickListener {
        void onItemClick(BankCiticInfo.ListBean bankInfo);

        void onUnbind(boolean unbound);

        void gotoAddCard();
    }

}
