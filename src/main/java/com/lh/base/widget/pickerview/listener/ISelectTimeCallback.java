/*
 * Callback without arguments, fired when a time selection changes.
 */
package com.lh.base.widget.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
