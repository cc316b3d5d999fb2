package com.lh.base.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link in a text: a "tel:" url opens the dialer, any other url is opened by the app that handles
 * it. Drawn in the link colour without underline.
 */
public class CustomURLSpan extends ClickableSpan {
    private final Context context;
    private final String url;

    public CustomURLSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public String getURL() {
        return url;
    }

    @Override
    public void onClick(View widget) {
        if (url == null) {
            return;
        }
        Intent intent = url.startsWith("tel:") ? new Intent(Intent.ACTION_DIAL, Uri.parse(url))
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false);
    }
}
