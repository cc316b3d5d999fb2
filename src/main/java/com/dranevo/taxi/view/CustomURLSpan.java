package com.dranevo.taxi.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dranevo.taxi.activity.WebActivity;

/**
 * A link inside text that opens its page in the app's WebActivity.
 */
public class CustomURLSpan extends ClickableSpan {
    private final Context context;
    private final String url;

    public CustomURLSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WebActivity.URL, url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
