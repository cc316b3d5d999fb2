/*
 * ButterKnife binder for NewAddBankCardActivity. The constructor looks up each bound view by id
 * under the given root and assigns it to the activity's fields. It also wires the five click ids
 * to target.onClick through debouncing listeners. The clickable views are kept in fields so that
 * unbind can detach their listeners; unbind also nulls the activity's fields and may run only
 * once.
 */
package com.dranevo.taxi.activity.bankcard;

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

public class NewAddBankCardActivity_ViewBinding implements Unbinder {
  private NewAddBankCardActivity target;

  private View viewBankCardAdd;

  private View viewBankName;

  private View viewGetSmsCode;

  private View viewBbxService;

  private View viewBankPrephone;

  @UiThread
  public NewAddBankCardActivity_ViewBinding(NewAddBankCardActivity target) {
    // With only the activity given, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddBankCardActivity_ViewBinding(final NewAddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvIdentityNo = Utils.findRequiredViewAsType(source, R.id.tv_identity_no, "field 'tvIdentityNo'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, cast to TextView for
    // the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_bank_card_add, "field 'tvBankCardAdd' and method 'onClick'");
    target.tvBankCardAdd = Utils.castView(view, R.id.tv_bank_card_add, "field 'tvBankCardAdd'", TextView.class);
    viewBankCardAdd = view;
    // Each click goes through DebouncingOnClickListener before reaching the activity's single
    // onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'tvGetSmsCode' and method 'onClick'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_get_sms_code, "field 'tvGetSmsCode'", TextView.class);
    viewGetSmsCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onClick'");
    target.tvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    viewBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.edtBankCardNo = Utils.findRequiredViewAsType(source, R.id.edt_bank_card_no, "field 'edtBankCardNo'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // These two ids have click handlers but no field, so they are held only in this binder's
    // fields for later unbinding.
    view = Utils.findRequiredView(source, R.id.tv_bbx_service, "method 'onClick'");
    viewBbxService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_prephone, "method 'onClick'");
    viewBankPrephone = view;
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
    NewAddBankCardActivity target = this.target;
    // target doubles as the bound flag. Clearing it first makes a second unbind throw instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDriverName = null;
    target.tvIdentityNo = null;
    target.tvBankCardAdd = null;
    target.tvGetSmsCode = null;
    target.tvBankName = null;
    target.ivBankIcon = null;
    target.edtBankCardNo = null;
    target.edtPhone = null;
    target.edtCode = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    viewBankCardAdd.setOnClickListener(null);
    viewBankCardAdd = null;
    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
    viewBankName.setOnClickListener(null);
    viewBankName = null;
    viewBbxService.setOnClickListener(null);
    viewBbxService = null;
    viewBankPrephone.setOnClickListener(null);
    viewBankPrephone = null;
  }
}
