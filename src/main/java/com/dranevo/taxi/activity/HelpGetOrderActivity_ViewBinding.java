/*
 * Binds HelpGetOrderActivity's WebView, reload layout and progress bar from the layout, and sends
 * clicks on btn_reload to its onClick. unbind reverses all of this.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class HelpGetOrderActivity_ViewBinding implements Unbinder {
  private HelpGetOrderActivity target;

  private View btnReloadView;

  @UiThread
  public HelpGetOrderActivity_ViewBinding(HelpGetOrderActivity target) {
    // Searches for the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpGetOrderActivity_ViewBinding(final HelpGetOrderActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.layoutReload = Utils.findRequiredViewAsType(source, R.id.layout_reload, "field 'layoutReload'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // btn_reload is not stored on the activity. It is kept here only so unbind can remove its
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onClick'");
    btnReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpGetOrderActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.layoutReload = null;
    target.progressBar = null;

    btnReloadView.setOnClickListener(null);
    btnReloadView = null;
  }
}
