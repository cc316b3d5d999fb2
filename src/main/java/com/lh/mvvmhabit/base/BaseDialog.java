/*
 * Shows a dialog whose content is a DataBinding layout, built entirely in the constructor. The
 * steps run in a fixed order: inflate getContentLayoutId, size and place the window from
 * getGravity, isMatchWidth and getWindowAnimations, apply the two cancel hooks, then call
 * initView. All these overridable hooks run before a subclass's own field initializers and
 * constructor body, so they must not depend on subclass fields.
 */
package com.lh.mvvmhabit.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lh.mvvmhabit.R;

/**
 * Base dialog with a DataBinding layout: the constructor inflates getContentLayoutId, places the
 * window by getGravity, isMatchWidth and getWindowAnimations, applies the cancel hooks and then
 * calls initView.
 */
public abstract class BaseDialog<V extends ViewDataBinding> extends Dialog {
    protected Context mContext;
    private V binding;

    public BaseDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        // Inflated with no parent, so the layout root's own size is ignored; the window size comes
        // from initWindow instead.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getContentLayoutId(), null, false);
        setContentView(binding.getRoot());
        initWindow();
        setCancelable(isCancelable());
        setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        initView();
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(getGravity());
        WindowManager.LayoutParams lp = window.getAttributes();
        // Height is always WRAP_CONTENT; only the width follows the isMatchWidth hook.
        lp.width = isMatchWidth() ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // 0 keeps the animation of the CustomDialog theme.
        if (getWindowAnimations() != 0) {
            window.setWindowAnimations(getWindowAnimations());
        }
    }

    public V getBinding() {
        return binding;
    }

    public abstract int getContentLayoutId();

    public abstract void initView();

    public int getGravity() {
        return Gravity.CENTER;
    }

    public boolean isMatchWidth() {
        return false;
    }

    public int getWindowAnimations() {
        return 0;
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * Overrides, at once, the two values the constructor took from isCancelable and
     * isCanceledOnTouchOutside.
     */
    public void setCancelableAndCancelOutside(boolean cancel) {
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
    }
}
