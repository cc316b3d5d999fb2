/*
 * Binds the QR code screen's image view and its two text buttons to the activity and routes both
 * buttons to onViewClicked. Required lookups throw if an id is missing from the layout. The
 * clickable views are kept in fields so that unbind can remove their listeners, and unbind also
 * clears the activity's fields and refuses to run twice.
 */
package com.dranevo.taxi.fastbus.sweepcodeticket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class SweepCodeTicketActivity_ViewBinding implements Unbinder {
  private SweepCodeTicketActivity target;

  private View saveQrCodeView;

  private View codeOrderView;

  @UiThread
  public SweepCodeTicketActivity_ViewBinding(SweepCodeTicketActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SweepCodeTicketActivity_ViewBinding(final SweepCodeTicketActivity target, View source) {
    this.target = target;

    View view;
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    // The view is both a field and a click target, so it is found once, cast, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_save_qr_code, "field 'tvSaveQrCode' and method 'onViewClicked'");
    target.tvSaveQrCode = Utils.castView(view, R.id.tv_save_qr_code, "field 'tvSaveQrCode'", TextView.class);
    saveQrCodeView = view;
    // The debouncing listener drops rapid repeat clicks, and both buttons share onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_order, "field 'tvCodeOrder' and method 'onViewClicked'");
    target.tvCodeOrder = Utils.castView(view, R.id.tv_code_order, "field 'tvCodeOrder'", TextView.class);
    codeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SweepCodeTicketActivity target = this.target;
    // A second unbind throws, and clearing target below is what arms this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.tvSaveQrCode = null;
    target.tvCodeOrder = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // a released activity.
    saveQrCodeView.setOnClickListener(null);
    saveQrCodeView = null;
    codeOrderView.setOnClickListener(null);
    codeOrderView = null;
  }
}
