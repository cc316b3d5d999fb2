/*
 * Connects WebActivity to its layout. The constructor finds the web view, reload panel and
 * progress bar by id, and routes clicks on btn_reload to the activity's onClick through a
 * debounced listener. unbind clears those fields and the listener, and may run only once.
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

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Kept only so unbind can detach the listener, because the activity has no field for the reload
   * button.
   */
  private View btnReloadView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Looks up ids in the activity's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.layoutReload = Utils.findRequiredViewAsType(source, R.id.layout_reload, "field 'layoutReload'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onClick'");
    btnReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.layoutReload = null;
    target.progressBar = null;

    btnReloadView.setOnClickListener(null);
    btnReloadView = null;
  }
}
