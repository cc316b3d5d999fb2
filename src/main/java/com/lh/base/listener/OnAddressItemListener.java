package com.lh.base.listener;

/**
 * Called when an address or city item of a list is chosen; the item is the list's own bean.
 */
public interface OnAddressItemListener {
    void ItemClick(Object item);
}
