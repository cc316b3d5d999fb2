/*
 * Binds StationGDNaviActivity's quit icon. It finds iv_quit under the decor view or a given root,
 * stores it in mIvQuit, and routes its clicks through a debouncing listener to onClick, which
 * finishes the activity. unbind clears the field and the listener, and throws if called twice.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class StationGDNaviActivity_ViewBinding implements Unbinder {
  private StationGDNaviActivity target;

  private View viewIvQuit;

  @UiThread
  public StationGDNaviActivity_ViewBinding(StationGDNaviActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StationGDNaviActivity_ViewBinding(final StationGDNaviActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a layout without iv_quit fails at bind time instead of leaving mIvQuit
    // null.
    view = Utils.findRequiredView(source, R.id.iv_quit, "field 'mIvQuit' and method 'onClick'");
    target.mIvQuit = Utils.castView(view, R.id.iv_quit, "field 'mIvQuit'", ImageView.class);
    viewIvQuit = view;
    // Debouncing drops rapid repeat taps, so finish is not triggered twice from one double tap.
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
    StationGDNaviActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQuit = null;

    viewIvQuit.setOnClickListener(null);
    viewIvQuit = null;
  }
}
