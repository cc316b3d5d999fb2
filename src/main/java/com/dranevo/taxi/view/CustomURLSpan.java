package com.dranevo.taxi.view;

import android.content.Context;

/**
 * The BBX module's name for the link span of com.lh.base.widget.CustomURLSpan.
 */
public class CustomURLSpan extends com.lh.base.widget.CustomURLSpan {

    public CustomURLSpan(Context context, String url) {
        super(context, url);
    }
}
