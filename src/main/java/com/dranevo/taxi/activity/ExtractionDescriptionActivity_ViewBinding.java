/*
 * Attaches one debouncing click listener to the top-left layout, which forwards clicks to the
 * activity's onClick, and removes it again in unbind.
 */
package com.dranevo.taxi.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class ExtractionDescriptionActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private ExtractionDescriptionActivity target;

  /**
   * Kept only so unbind can detach the listener, since the activity has no field for this view.
   */
  private View topLeftLayoutView;

  @UiThread
  public ExtractionDescriptionActivity_ViewBinding(ExtractionDescriptionActivity target) {
    // Searches from the window's decor view, so the id must be in the activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractionDescriptionActivity_ViewBinding(final ExtractionDescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractionDescriptionActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
  }
}
