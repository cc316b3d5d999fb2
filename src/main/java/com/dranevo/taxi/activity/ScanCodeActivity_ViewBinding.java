/*
 * Binds the QR image, the statistics link and the countdown label of a ScanCodeActivity to its
 * fields. It also routes clicks on the link and on the top-left back area to the activity's
 * onClick. The constructor looks each view up under a source view, which by default is the
 * window's decor view, and casts it to the field's type. unbind nulls all three fields, removes
 * both listeners and throws if it is called again.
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

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  private View viewMineG;

  private View viewTopLeftLayout;

  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // Requires the content view to be set already, otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    // The image and, further down, the countdown label are bound as fields only; they get no click
    // listener.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mineG, "field 'mineG' and method 'onClick'");
    target.mineG = Utils.castView(view, R.id.mineG, "field 'mineG'", TextView.class);
    viewMineG = view;
    // Clicks go to the activity's shared onClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_Ttime = Utils.findRequiredViewAsType(source, R.id.tv_Ttime, "field 'tv_Ttime'", TextView.class);
    // The back area is bound only for its click, so the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    viewTopLeftLayout = view;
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
    ScanCodeActivity target = this.target;
    // Throws on a repeat call, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mineG = null;
    target.tv_Ttime = null;

    // Removing the listeners breaks the link from the views back to the activity they captured.
    viewMineG.setOnClickListener(null);
    viewMineG = null;
    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
  }
}
