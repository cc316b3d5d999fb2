/*
 * Connects PayCostDetailsActivity's view fields to the views in its layout and routes btn_pay
 * clicks to the activity's onClick. The one-argument constructor searches the activity's whole
 * window decor view. The two-argument constructor looks up each id with findRequiredViewAsType,
 * which throws if the view is missing or has the wrong type. unbind undoes all of this and may
 * only be called once.
 */
package com.dranevo.taxi.activity.mywallet.paycost;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;
import com.pelrovik.taxi.R;

public class PayCostDetailsActivity_ViewBinding implements Unbinder {
  private PayCostDetailsActivity target;

  /**
   * The pay button is kept so that unbind can remove its click listener after the target's fields
   * have been nulled.
   */
  private View btnPayView;

  @UiThread
  public PayCostDetailsActivity_ViewBinding(PayCostDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCostDetailsActivity_ViewBinding(final PayCostDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAllSize = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.tv_all_size, "field 'tvAllSize'", TextView.class);
    target.tvPriceTypeName = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.tv_price_type_name, "field 'tvPriceTypeName'", TextView.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.XRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    // The lookup and the cast are separate steps so the plain View can be stored and given a
    // listener.
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, com.dranevo.taxi.R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches presenter.toPay only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCostDetailsActivity target = this.target;
    // Because the target is cleared before anything else, a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.tvAllSize = null;
    target.tvPriceTypeName = null;
    target.mXRecyclerView = null;
    target.btnPay = null;

    // Removing the listener drops the button's reference to the anonymous listener, which still
    // holds the activity.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
