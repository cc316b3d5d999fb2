/*
 * Binds RecommendActivity's mineG and mImageView fields to their views and routes clicks on mineG
 * and top_left_layout to the activity's onClick. It keeps the clicked views so that unbind can
 * detach their listeners and clear the activity fields afterwards.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  private View mineGView;

  private View topLeftLayoutView;

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.mineG, "field 'mineG' and method 'onClick'");
    target.mineG = Utils.castView(view, R.id.mineG, "field 'mineG'", TextView.class);
    mineGView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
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
    RecommendActivity target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineG = null;
    target.mImageView = null;

    // Removing the listeners stops the kept views from holding references back to the activity.
    mineGView.setOnClickListener(null);
    mineGView = null;
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
  }
}
