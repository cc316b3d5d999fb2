/*
 * Connects a MineAddCardFailActivity to its layout: the constructor looks up views by id, stores
 * some in the activity's fields and gives the clickable ones listeners that all forward to the
 * activity's single onClick, which tells the source apart by view id. The binding keeps its own
 * references to the clickable views so that unbind can later detach their listeners. Every lookup
 * is required and fails on a missing id, so the activity's content must be in place before
 * binding, and unbind can run only once.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class MineAddCardFailActivity_ViewBinding implements Unbinder {
  private MineAddCardFailActivity target;

  private View mineB2View;

  private View topLeftLayoutView;

  private View topRightView;

  @UiThread
  public MineAddCardFailActivity_ViewBinding(MineAddCardFailActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAddCardFailActivity_ViewBinding(final MineAddCardFailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mineB2, "field 'mineB2' and method 'onClick'");
    target.mineB2 = Utils.castView(view, R.id.mineB2, "field 'mineB2'", TextView.class);
    mineB2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLReason = Utils.findRequiredViewAsType(source, R.id.mLReason, "field 'mLReason'", LinearLayout.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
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
    MineAddCardFailActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineB2 = null;
    target.mLReason = null;
    target.reason = null;

    mineB2View.setOnClickListener(null);
    mineB2View = null;
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
  }
}
