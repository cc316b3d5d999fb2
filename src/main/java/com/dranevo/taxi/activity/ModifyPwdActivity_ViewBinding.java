/*
 * Connects ModifyPwdActivity to its layout. It finds ten views under a root and stores them in the
 * activity's fields. Four of these (the modify button and the three visibility frames) also get
 * click listeners. The back area and the forgot-password link are clickable without a field,
 * bringing the number of views sending clicks to onClick to six. unbind runs at most once: it
 * clears all ten fields, detaches all six listeners and drops the kept view references.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which relies on that to reject a second call.
   */
  private ModifyPwdActivity target;

  /**
   * The six view fields keep the click sources so unbind can remove exactly the listeners
   * installed here.
   */
  private View modifyView;

  private View flPwdOldView;

  private View flPwdNewView;

  private View flPwdNewAgainView;

  private View topLeftLayoutView;

  private View forgetPwdView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // The window's decor view serves as the root, so the header views outside the content area are
    // found too.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not the expected type. The
    // quoted text names the field in the error.
    target.et_oldPwd = Utils.findRequiredViewAsType(source, R.id.et_oldPwd, "field 'et_oldPwd'", EditText.class);
    target.cbVisiableOld = Utils.findRequiredViewAsType(source, R.id.cb_visiable_old, "field 'cbVisiableOld'", CheckBox.class);
    target.et_newPwd = Utils.findRequiredViewAsType(source, R.id.et_newPwd, "field 'et_newPwd'", EditText.class);
    target.cbVisiablNew = Utils.findRequiredViewAsType(source, R.id.cb_visiable_new, "field 'cbVisiablNew'", CheckBox.class);
    target.et_newPwd1 = Utils.findRequiredViewAsType(source, R.id.et_newPwd1, "field 'et_newPwd1'", EditText.class);
    target.cbVisiablNewAgain = Utils.findRequiredViewAsType(source, R.id.cb_visiable_new_again, "field 'cbVisiablNewAgain'", CheckBox.class);
    // Views that are both a field and a click source are fetched once with findRequiredView and
    // then cast. The same instance gets the listener, and the description mentions both uses.
    view = Utils.findRequiredView(source, R.id.mModify, "field 'mModify' and method 'onClick'");
    target.mModify = Utils.castView(view, R.id.mModify, "field 'mModify'", TextView.class);
    modifyView = view;
    // The debouncing listener drops clicks until the main thread's next pass. This adds to the
    // activity's own disabled-button guard on mModify.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pwd_old, "field 'flPwdOld' and method 'onClick'");
    target.flPwdOld = Utils.castView(view, R.id.fl_pwd_old, "field 'flPwdOld'", FrameLayout.class);
    flPwdOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pwd_new, "field 'flPwdNew' and method 'onClick'");
    target.flPwdNew = Utils.castView(view, R.id.fl_pwd_new, "field 'flPwdNew'", FrameLayout.class);
    flPwdNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pwd_new_again, "field 'flPwdNewAgain' and method 'onClick'");
    target.flPwdNewAgain = Utils.castView(view, R.id.fl_pwd_new_again, "field 'flPwdNewAgain'", FrameLayout.class);
    flPwdNewAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back area and the forgot-password link only receive listeners. The activity keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fotget_pwd, "method 'onClick'");
    forgetPwdView = view;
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
    ModifyPwdActivity target = this.target;
    // Calling unbind twice throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten bound fields are cleared, so the activity holds no views after unbinding.
    target.et_oldPwd = null;
    target.cbVisiableOld = null;
    target.et_newPwd = null;
    target.cbVisiablNew = null;
    target.et_newPwd1 = null;
    target.cbVisiablNewAgain = null;
    target.mModify = null;
    target.flPwdOld = null;
    target.flPwdNew = null;
    target.flPwdNewAgain = null;

    // Every listener is removed before its reference is dropped, so none of the six views keeps
    // pointing at the activity.
    modifyView.setOnClickListener(null);
    modifyView = null;
    flPwdOldView.setOnClickListener(null);
    flPwdOldView = null;
    flPwdNewView.setOnClickListener(null);
    flPwdNewView = null;
    flPwdNewAgainView.setOnClickListener(null);
    flPwdNewAgainView = null;
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
  }
}
