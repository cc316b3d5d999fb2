package com.lh.base.listener;

/**
 * The value chosen in an audit parameter picker.
 */
public interface SelectAuditDataListener {
    void selectData(String data);
}
