/*
 * Handles taps on links inside a TextView's text. When the finger lifts, it finds the URLSpan
 * under the touch point and opens it: in WebActivity, or through ACTION_VIEW when the URL contains
 * lbs.amap.com. Other touch events, and lifts with no link under them, are handled by
 * LinkMovementMethod.
 */
package com.dranevo.taxi.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.dranevo.taxi.activity.WebActivity;

public class CustomMovementMethod extends LinkMovementMethod {
    /**
     * Used to start the activity for a tapped link.
     */
    Context context;

    public CustomMovementMethod(Context context) {
        this.context = context;
    }

    @SuppressLint("UseCheckPermission")
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            long duration=event.getEventTime()-event.getDownTime();
            // A press held longer than the long-press timeout minus 10 ms is consumed without
            // opening a link; with a 500 ms timeout, a 495 ms press is ignored.
            if (duration> ViewConfiguration.getLongPressTimeout()-10){//取消长按事件10ms误差修改
                return true;
            }
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Removing padding and adding scroll turns view coordinates into layout coordinates,
            // so the offset lookup matches the text even when it is scrolled.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

            // When several spans overlap at the offset, only the first is used.
            if (link.length != 0) {
                String url = link[0].getURL();
                boolean isLBS = false;
                // Matching is by substring of the URL. A URL that matches none of the checks still
                // opens in WebActivity, and the title and file name fields keep their earlier
                // values.
                if (url.contains("service_agreement.pdf")) {
                    agreementTitle = "平台服务协议";
                    agreementFileName = "service_agreement.txt";
                } else if (url.contains("private_statement.pdf")) {
                    agreementTitle = "隐私政策";
                    agreementFileName = "private_agreement.txt";
                } else if (url.contains("lbs.amap.com")) {
                    agreementTitle = "高德隐私政策";
                    isLBS = true;
                }

                if (isLBS) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri contentUrl = Uri.parse(url);
                    intent.setData(contentUrl);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                }
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
    String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * These are set from the most recently tapped link and keep their values between taps.
     */
    String agreementTitle = "";
    String agreementUrl = "";
    String agreementFileName = "";
}
