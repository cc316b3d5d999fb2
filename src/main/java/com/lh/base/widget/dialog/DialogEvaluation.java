/*
 * Bottom sheet that shows an evaluation's name and its messages as selectable tags. On confirm it
 * reports the evaluation's result together with the chosen tags. initView wires the buttons and
 * creates the tag adapter. setDataByTag must be called after initView because it fills that
 * adapter; it also stores the EvaluationBean that confirm reads. The close and later buttons both
 * just dismiss.
 */
package com.lh.base.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lh.base.R;
import com.lh.base.databinding.DialogEvaluationBinding;
import com.lh.base.widget.flowlayout.FlowLayout;
import com.lh.base.widget.flowlayout.TagAdapter;
import com.lh.baseutil.entity.bean.EvaluationBean;
import com.lh.mvvmhabit.base.BaseDialog;

import java.util.Set;

public class DialogEvaluation extends BaseDialog<DialogEvaluationBinding> {
    private Context context;

    private TagAdapter<String> tagAdapter;

    private OnEvaluationCallBack callBack;

    private EvaluationBean evaluation;

    public DialogEvaluation(@NonNull Context context) {
        super(context);
        this.context = context;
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
    public int getContentLayoutId() {
        return R.layout.dialog_evaluation;
    }

    @Override
    public void initView() {
        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        getBinding().tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        getBinding().tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 提交评论
                Set<Integer> tagIndex = getBinding().tagFlowLayout.getSelectedList();
                // Joins the selected tags in the order the selected set yields them, each followed
                // by a comma, then drops the final comma. Selecting A and B gives A,B, and then
                // A,B. With nothing selected, the message has no text.
                StringBuffer sb = new StringBuffer();
                for (Integer i : tagIndex) {
                    sb.append(tagAdapter.getItem(i) + ",");
                }
                if (null != callBack) {
                    String str = sb.toString();
                    if (sb.toString().endsWith(",")) {
                        str = str.substring(0, str.length() - 1);
                    }
                    // String concatenation turns the result into text whatever its type.
                    // evaluation must already be set through setDataByTag.
                    callBack.onCallBack("" + evaluation.getResult(), str);
                }
                dismiss();
            }
        });

        // Inflates one TextView per tag from the item layout. Attaching it to the parent is left
        // to the flow layout, hence the false argument.
        tagAdapter = new TagAdapter<String>() {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tvItem = (TextView) LayoutInflater.from(context).inflate(R.layout.item_rv_evaluation, parent, false);
                tvItem.setText(s);
                return tvItem;
            }
        };
        getBinding().tagFlowLayout.setAdapter(tagAdapter);
    }

    /**
     * Requires initView to have run, since tagAdapter is created there.
     */
    public void setDataByTag(EvaluationBean evaluation) {
        this.evaluation = evaluation;
        getBinding().tvTitle.setText(evaluation.getName());
        tagAdapter.setNewData(evaluation.getMessage());
    }

    public void setOnEvaluationCallBack(OnEvaluationCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnEvaluationCallBack {
        void onCallBack(String evaluation, String message);
    }
}
