/*
 * Adapts the mvvmhabit loading dialog to this module's names: the one-argument constructor makes
 * it cancelable, and setTextMsg forwards to setLoadingText.
 */
package com.dranevo.api.util;

import android.content.Context;

/**
 * BBX 模块的加载框, 用 mvvmhabit 的加载框显示
 */
public class LoadingDialog extends com.lh.mvvmhabit.widget.dialog.LoadingDialog {

	public LoadingDialog(Context context) {
		this(context, true);
	}

	/**
	 * @param cancelable 返回键和点击外部是否可以关闭
	 */
	public LoadingDialog(Context context, boolean cancelable) {
		super(context);
		setCancelTouch(cancelable);
	}

	public void setTextMsg(String msg) {
		setLoadingText(msg);
	}
}
