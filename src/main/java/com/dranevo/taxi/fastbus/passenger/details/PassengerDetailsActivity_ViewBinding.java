/*
 * Wires the views of a PassengerDetailsActivity layout into the activity's fields and clears them
 * again. The one-argument constructor searches the activity's window decor view. The two-argument
 * constructor finds each id under the given root, casts it to the field's type and assigns it, and
 * it throws if a view is missing. The check-in text view also gets a debounced click listener that
 * calls the activity's onViewClicked, and that view is kept so unbind can detach the listener.
 * unbind may run only once, because a second call finds target already cleared and throws.
 */
package com.dranevo.taxi.fastbus.passenger.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class PassengerDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses its null state to detect a repeated
   * call.
   */
  private PassengerDetailsActivity target;

  /**
   * Holds the check-in view separately so unbind can still remove its listener after the
   * activity's field has been set to null.
   */
  private View checkingInView;

  @UiThread
  public PassengerDetailsActivity_ViewBinding(PassengerDetailsActivity target) {
    // Searches the whole window, so the activity's layout must already be in place or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassengerDetailsActivity_ViewBinding(final PassengerDetailsActivity target, View source) {
    this.target = target;

    target.tvPassengerName = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tvPassengerName'", TextView.class);
    target.tvPassengerPhone = Utils.findRequiredViewAsType(source, R.id.tv_passenger_phone, "field 'tvPassengerPhone'", TextView.class);
    target.tvPassengerIdCard = Utils.findRequiredViewAsType(source, R.id.tv_passenger_id_card, "field 'tvPassengerIdCard'", TextView.class);
    target.tvPassengerStartTime = Utils.findRequiredViewAsType(source, R.id.tv_passenger_start_time, "field 'tvPassengerStartTime'", TextView.class);
    target.tvPassengerGetOnSide = Utils.findRequiredViewAsType(source, R.id.tv_passenger_get_on_side, "field 'tvPassengerGetOnSide'", TextView.class);
    target.tvPassengerGetOffSide = Utils.findRequiredViewAsType(source, R.id.tv_passenger_get_off_side, "field 'tvPassengerGetOffSide'", TextView.class);
    target.tvPassengerTicketState = Utils.findRequiredViewAsType(source, R.id.tv_passenger_ticket_state, "field 'tvPassengerTicketState'", TextView.class);
    // The description names both the field and the click method, so an error for a missing view
    // reports both uses of this id.
    View view = Utils.findRequiredView(source, R.id.tv_passenger_checking_in, "field 'tvPassengerCheckingIn' and method 'onViewClicked'");
    // Reuses the view found above and checks that it is a TextView before assigning it, instead of
    // looking it up a second time.
    target.tvPassengerCheckingIn = Utils.castView(view, R.id.tv_passenger_checking_in, "field 'tvPassengerCheckingIn'", TextView.class);
    checkingInView = view;
    // The debouncing listener drops repeat clicks that arrive before the next frame, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // The divider lines are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.layoutPhoneLine = Utils.findRequiredView(source, R.id.layout_phone_line, "field 'layoutPhoneLine'");
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
    target.layoutIdCardLine = Utils.findRequiredView(source, R.id.layout_id_card_line, "field 'layoutIdCardLine'");
    target.layoutIdCard = Utils.findRequiredViewAsType(source, R.id.layout_id_card, "field 'layoutIdCard'", LinearLayout.class);
    target.tvPassengerNumber = Utils.findRequiredViewAsType(source, R.id.tv_passenger_number, "field 'tvPassengerNumber'", TextView.class);
    target.layoutPassengerNumber = Utils.findRequiredViewAsType(source, R.id.layout_passenger_number, "field 'layoutPassengerNumber'", LinearLayout.class);
    target.layoutPassengerNumberLine = Utils.findRequiredView(source, R.id.layout_passenger_number_line, "field 'layoutPassengerNumberLine'");
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", LinearLayout.class);
    target.tvOrderOrigin = Utils.findRequiredViewAsType(source, R.id.tv_order_origin, "field 'tvOrderOrigin'", TextView.class);
    target.layoutOrderOrigin = Utils.findRequiredViewAsType(source, R.id.layout_order_origin, "field 'layoutOrderOrigin'", LinearLayout.class);
    target.tvPassengerCarYards = Utils.findRequiredViewAsType(source, R.id.tv_passenger_car_yards, "field 'tvPassengerCarYards'", TextView.class);
    target.tvCheckTip = Utils.findRequiredViewAsType(source, R.id.tv_check_tip, "field 'tvCheckTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerDetailsActivity target = this.target;
    // Copying target to a local and nulling the field first means any later unbind call fails here
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPassengerName = null;
    target.tvPassengerPhone = null;
    target.tvPassengerIdCard = null;
    target.tvPassengerStartTime = null;
    target.tvPassengerGetOnSide = null;
    target.tvPassengerGetOffSide = null;
    target.tvPassengerTicketState = null;
    target.tvPassengerCheckingIn = null;
    target.layoutPhoneLine = null;
    target.layoutPhone = null;
    target.layoutIdCardLine = null;
    target.layoutIdCard = null;
    target.tvPassengerNumber = null;
    target.layoutPassengerNumber = null;
    target.layoutPassengerNumberLine = null;
    target.layoutName = null;
    target.tvOrderOrigin = null;
    target.layoutOrderOrigin = null;
    target.tvPassengerCarYards = null;
    target.tvCheckTip = null;

    // The anonymous listener holds the activity, so detaching it stops the view from keeping a
    // reference to the activity after unbinding.
    checkingInView.setOnClickListener(null);
    checkingInView = null;
  }
}
