/*
 * A SubViewHolder subtype with no behaviour of its own; both constructors pass straight through to
 * SubViewHolder.
 */
package com.lh.base.vlayout;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AddressViewHolder extends SubViewHolder {
    public AddressViewHolder(View itemView) {
        super(itemView);
    }
    public AddressViewHolder(View itemView, ViewDataBinding viewDataBinding) {
        super(itemView,viewDataBinding);
    }
}
