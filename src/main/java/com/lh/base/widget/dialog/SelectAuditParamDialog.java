/*
 * Bottom dialog that shows audit parameter strings on a wheel and reports the chosen one through
 * SelectAuditDataListener. The constructor copies the list, stores the preselected value and fills
 * the wheel at once via initData, so the binding must already be usable then. initView wires the
 * close and confirm buttons. setCurrenPosition can move the wheel later, but only to a value that
 * is in the list.
 */
package com.lh.base.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lh.base.R;
import com.lh.base.databinding.DialogSelectAuditParamBinding;
import com.lh.base.listener.SelectAuditDataListener;
import com.lh.base.widget.pickerview.adapter.ArrayWheelAdapter;
import com.lh.mvvmhabit.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectAuditParamDialog extends BaseDialog<DialogSelectAuditParamBinding> {

    /**
     * Filled with addAll from the caller's list, so later adds or removes on that list do not
     * reach the wheel.
     */
    private List<String> auditParams = new ArrayList<>();//待审参数列表
    private String selectedParam = "";//当前选中的审核参数

    /**
     * Stays 0, the first row, when selectParam is empty or not in the list.
     */
    int selectedIndex = 0;
    private String hint = "";
    private SelectAuditDataListener listener;

    public SelectAuditParamDialog(@NonNull Context context, List<String> datas, String selectParam, SelectAuditDataListener listener, String hint) {
        super(context);
        auditParams.addAll(datas);
        selectedParam = selectParam;
        this.hint = hint;
        this.listener = listener;
        initData();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_select_audit_param;
    }

    public void initData() {
        //初始化选中下标
        if (!TextUtils.isEmpty(selectedParam) && auditParams.contains(selectedParam)) {
            // indexOf returns the first match, so with duplicate strings the earliest one is
            // selected.
            selectedIndex = auditParams.indexOf(selectedParam);
        }
        ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<>(auditParams);
        getBinding().wv.setAdapter(arrayWheelAdapter);
        getBinding().wv.setCurrentItem(selectedIndex);
    }

    @Override
    public void initView() {
        getBinding().ivClose.setOnClickListener(view -> {
            dismiss();
        });
        getBinding().btnConfirm.setOnClickListener(view -> {
            if(listener!=null){
                // Reads the label from the adapter at the wheel's current row rather than from
                // selectedParam, so it reflects the user's scrolling.
                listener.selectData(String.valueOf(getBinding().wv.getAdapter().getItem(getBinding().wv.getCurrentItem())));
                dismiss();
            }
        });
    }


    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public boolean isMatchWidth() {
        return true;
    }


    /**
     * Empty or unknown values are ignored and the wheel keeps its current row.
     */
    public void setCurrenPosition(String selectParam) {
        if (!TextUtils.isEmpty(selectParam) && auditParams.contains(selectParam)) {
            selectedParam = selectParam;
            selectedIndex = auditParams.indexOf(selectedParam);
            getBinding().wv.setCurrentItem(selectedIndex);
        }
    }
}
