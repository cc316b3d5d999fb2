/*
 * Single-method callback that receives an int when a view changes.
 */
package com.dranevo.taxi.view.widget;

public interface OnViewChangeListener {
    public void OnViewChange(int view);
}
