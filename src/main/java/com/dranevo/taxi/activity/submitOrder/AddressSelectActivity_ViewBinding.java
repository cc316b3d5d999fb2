/*
 * Binds the address screen's header layout, search box, cancel text and list to the activity's
 * fields by id, and routes taps on the cancel text to the activity's onClick through a debouncing
 * listener. The one-argument constructor searches the window's decor view. unbind nulls the four
 * fields, detaches the cancel listener, and throws if the binding was already cleared.
 */
package com.dranevo.taxi.activity.submitOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;

public class AddressSelectActivity_ViewBinding implements Unbinder {
  private AddressSelectActivity target;

  /**
   * Kept so unbind can remove the click listener attached to it.
   */
  private View tvCancelView;

  @UiThread
  public AddressSelectActivity_ViewBinding(AddressSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectActivity_ViewBinding(final AddressSelectActivity target, View source) {
    this.target = target;

    target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // One required lookup serves both the tvCancel field and the click handler, so the view is
    // fetched once and then cast.
    View view = Utils.findRequiredView(source, com.pelrovik.taxi.R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, com.pelrovik.taxi.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.XRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTopLayout = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.mXRecyclerView = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
