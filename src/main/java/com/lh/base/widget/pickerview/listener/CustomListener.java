/*
 * Callback that hands a View to the caller for a custom layout.
 */
package com.lh.base.widget.pickerview.listener;

import android.view.View;

//接口回调
public interface CustomListener {

    void customLayout(View v);
}
