/*
 * Connects a MineCardListActivity to its layout: mCardListView is assigned to the activity and the
 * top-left layout gets a debounced listener that forwards to the activity's onClick. unbind clears
 * both and throws on a second call.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class MineCardListActivity_ViewBinding implements Unbinder {
  private MineCardListActivity target;

  private View topLeftLayoutView;

  @UiThread
  public MineCardListActivity_ViewBinding(MineCardListActivity target) {
    // The decor view is the root, so the activity's content must be set before this binding is
    // made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCardListActivity_ViewBinding(final MineCardListActivity target, View source) {
    this.target = target;

    View view;
    target.mCardListView = Utils.findRequiredViewAsType(source, R.id.mCardListView, "field 'mCardListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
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
    MineCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardListView = null;

    // The layout view is held here only so its listener can be removed.
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
  }
}
