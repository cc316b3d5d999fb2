/*
 * Wires the dialog's list, commit button and base layout into its fields, and routes clicks on the
 * last two to CarColorSelectDialog.onClick. The one-argument constructor searches the dialog
 * window's decor view, so the content view must already be set. unbind clears the fields and
 * removes the listeners, and it may run only once.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class CarColorSelectDialog_ViewBinding implements Unbinder {
  private CarColorSelectDialog target;

  /**
   * These views are kept so that unbind can remove the click listeners set on them.
   */
  private View viewTvCommit;

  private View viewLayoutBase;

  @UiThread
  public CarColorSelectDialog_ViewBinding(CarColorSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarColorSelectDialog_ViewBinding(final CarColorSelectDialog target, View source) {
    this.target = target;

    View view;
    target.lvColor = Utils.findRequiredViewAsType(source, R.id.lv_color, "field 'lvColor'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap on commit reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_base, "field 'layoutBase' and method 'onClick'");
    target.layoutBase = Utils.castView(view, R.id.layout_base, "field 'layoutBase'", LinearLayout.class);
    viewLayoutBase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarColorSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvColor = null;
    target.tvCommit = null;
    target.layoutBase = null;

    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewLayoutBase.setOnClickListener(null);
    viewLayoutBase = null;
  }
}
