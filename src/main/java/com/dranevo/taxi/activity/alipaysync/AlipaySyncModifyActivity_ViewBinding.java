/*
 * Connects an AlipaySyncModifyActivity to its layout. The constructor finds each view by id under
 * a root view and stores it in the matching activity field. It also hooks the back icon, the
 * get-code text and the submit text to the activity's single onClick. Those three clickable views
 * are kept in this object's own fields as well, because unbind nulls the activity's fields first
 * and still needs the views afterwards to detach their listeners. The constructor must run on the
 * UI thread after the layout is set, and unbind can be called once.
 */
package com.dranevo.taxi.activity.alipaysync;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class AlipaySyncModifyActivity_ViewBinding implements Unbinder {
  private AlipaySyncModifyActivity target;

  /**
   * Kept apart from target.topLeftback so that unbind can still reach the view after the activity
   * field has been cleared; viewGetcode and viewSubmit follow the same rule.
   */
  private View viewTopLeftBack;

  private View viewGetcode;

  private View viewSubmit;

  @UiThread
  public AlipaySyncModifyActivity_ViewBinding(AlipaySyncModifyActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipaySyncModifyActivity_ViewBinding(final AlipaySyncModifyActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when the id is absent; the
    // view found is then cast to the declared field type.
    view = Utils.findRequiredView(source, R.id.top_left_back, "field 'topLeftback' and method 'onClick'");
    target.topLeftback = Utils.castView(view, R.id.top_left_back, "field 'topLeftback'", ImageView.class);
    viewTopLeftBack = view;
    // All three clickable views use this pattern: the debouncing listener forwards to
    // target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topleftme = Utils.findRequiredViewAsType(source, R.id.top_left_me, "field 'topleftme'", ImageView.class);
    target.topleft = Utils.findRequiredViewAsType(source, R.id.top_left, "field 'topleft'", TextView.class);
    target.topright = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'topright'", TextView.class);
    target.toplogo = Utils.findRequiredViewAsType(source, R.id.top_logo, "field 'toplogo'", ImageView.class);
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'toptitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // These two ids come from com.pelrovik.taxi.R, not the imported R class.
    target.etIdcard = Utils.findRequiredViewAsType(source, com.pelrovik.taxi.R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, com.pelrovik.taxi.R.id.et_account, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    viewGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etVercode = Utils.findRequiredViewAsType(source, com.pelrovik.taxi.R.id.et_ver_code, "field 'etVercode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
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
    AlipaySyncModifyActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLeftback = null;
    target.topleftme = null;
    target.topleft = null;
    target.topright = null;
    target.toplogo = null;
    target.toptitle = null;
    target.etName = null;
    target.etIdcard = null;
    target.etAccount = null;
    target.tvGetcode = null;
    target.etPhone = null;
    target.etVercode = null;
    target.tvSubmit = null;

    // Listeners are removed through the views saved in this object, since the target's fields were
    // nulled just above.
    viewTopLeftBack.setOnClickListener(null);
    viewTopLeftBack = null;
    viewGetcode.setOnClickListener(null);
    viewGetcode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
