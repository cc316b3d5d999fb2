/*
 * Connects a MineAddCardWaitingActivity to its layout by looking up mineB1, the top-left layout
 * and top_right in the given root, assigning mineB1 to the activity and giving all three listeners
 * that call the activity's onClick, where the view id selects the action. References to the three
 * views are held only so unbind can remove those listeners; unbind then clears the activity's
 * field and refuses a second call.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class MineAddCardWaitingActivity_ViewBinding implements Unbinder {
  private MineAddCardWaitingActivity target;

  private View mineB1View;

  private View topLeftLayoutView;

  private View topRightView;

  @UiThread
  public MineAddCardWaitingActivity_ViewBinding(MineAddCardWaitingActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAddCardWaitingActivity_ViewBinding(final MineAddCardWaitingActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mineB1, "field 'mineB1' and method 'onClick'");
    target.mineB1 = Utils.castView(view, R.id.mineB1, "field 'mineB1'", TextView.class);
    mineB1View = view;
    // Debouncing drops taps that arrive while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right, "method 'onClick'");
    topRightView = view;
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
    MineAddCardWaitingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineB1 = null;

    mineB1View.setOnClickListener(null);
    mineB1View = null;
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
  }
}
