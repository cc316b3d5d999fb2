/*
 * Routes taps on links in a TextView to the right screen. On a short release over a URLSpan, a
 * tel: link opens with a view intent, and a link to lbs.amap.com opens externally with a view
 * intent. Every other link opens in GeneralWebActivity, with the URL in the "intent_url" extra.
 * Releases held nearly as long as a long press are consumed without action. All other events go to
 * LinkMovementMethod.
 */
package com.pelrovik.taxi.widget;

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

import com.pelrovik.taxi.ui.webview.GeneralWebActivity;

public class CustomMovementMethod extends LinkMovementMethod {
    String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    Context context;
    String agreementTitle = "";
    String agreementDescription = "";
    String agreementFileName = "";

    public CustomMovementMethod(Context context) {
        this.context = context;
    }

    @SuppressLint("UseCheckPermission")
    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A hold longer than the long-press timeout minus 10 ms is swallowed, and the
            // superclass never sees it. For example, with a 500 ms timeout, releasing after 495 ms
            // returns true and opens nothing.
            if ((event.getEventTime() - event.getDownTime()) > (ViewConfiguration.getLongPressTimeout() - 10)) {
                return true;
            }
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates into layout coordinates by removing padding and adding the
            // scroll offset. Without this, a tap on scrolled or padded text would resolve to the
            // wrong character.
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();

            x += textView.getScrollX();
            y += textView.getScrollY();
            Layout layout = textView.getLayout();
            // Resolves the line under y and then the character offset nearest x on that line.
            // getSpans(off, off) returns the spans that cover that offset.
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            URLSpan[] links = spannable.getSpans(off, off, URLSpan.class);

            if (links.length != 0) {
                // When several link spans overlap the tapped character, only the first one
                // returned is acted on.
                String url = links[0].getURL();
                boolean isGaodeMap = false;
                if (url.contains("service_agreement.pdf")) {
                    agreementTitle = "平台服务协议";
                    agreementFileName = "service_agreement.txt";
                } else if (url.contains("private_statement.pdf")) {
                    agreementTitle = "隐私政策";
                    agreementFileName = "private_agreement.txt";
                } else if (url.contains("lbs.amap.com")) {
                    agreementTitle = "高德隐私政策";
                    isGaodeMap = true;
                }
                // The tel: check runs before the map branch is chosen, so a tel: URL always dials,
                // even if an earlier test matched.
                if (url.startsWith("tel:")) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                if (!isGaodeMap) {
                    Intent intent = new Intent(context, GeneralWebActivity.class);
                    intent.putExtra("intent_url", url);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                }
                return true;
            }

        }
        // Reached by non-release events and by releases that are not over a link.
        return super.onTouchEvent(textView, spannable, event);
    }
}
