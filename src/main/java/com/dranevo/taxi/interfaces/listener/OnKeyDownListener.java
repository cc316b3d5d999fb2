/*
 * Editor-action listener that turns the keyboard's Done action into a click on the view given at
 * construction, so pressing Done runs that view's click handler.
 */
package com.dranevo.taxi.interfaces.listener;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

/**
 * 自定义按键响应器
 */
public class OnKeyDownListener implements OnEditorActionListener {
	public View view;

	public OnKeyDownListener(View view) {
		this.view = view;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		switch (actionId) {
			case EditorInfo.IME_ACTION_DONE: {
				this.view.performClick();
			}
			default:
				break;
		}

		// Returning false leaves the action unconsumed, so the editor's default handling still
		// runs after the click.
		return false;
	}
}
