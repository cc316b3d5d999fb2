/*
 * Binds MineAddCardActivity's card-entry views from a root view and gives every clickable one a
 * debounced listener that calls the activity's single onClick. Clickable views are held in private
 * fields so that unbind can detach their listeners; top_left_layout and top_right are bound only
 * for clicks and have no activity field. unbind clears the activity's fields and the listeners,
 * and rejects a second call.
 */
package com.dranevo.taxi.activity;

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

public class MineAddCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private MineAddCardActivity target;

  private View selectCordView;

  private View getCodeView;

  private View mineGView;

  private View verificationNotReceivedView;

  private View topLeftLayoutView;

  private View topRightView;

  @UiThread
  public MineAddCardActivity_ViewBinding(MineAddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAddCardActivity_ViewBinding(final MineAddCardActivity target, View source) {
    this.target = target;

    View view;
    // mTVtag and mTVtAG are separate ids and separate fields that differ only in letter case.
    target.mTVtag = Utils.findRequiredViewAsType(source, R.id.mTVtag, "field 'mTVtag'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    // The id and field keep the spelling mSelsctCord while the holder is named selectCordView; the
    // lookup depends only on the id matching the layout.
    view = Utils.findRequiredView(source, R.id.mSelsctCord, "field 'mSelsctCord' and method 'onClick'");
    target.mSelsctCord = Utils.castView(view, R.id.mSelsctCord, "field 'mSelsctCord'", ImageView.class);
    selectCordView = view;
    // Every listener forwards to the same onClick, so the activity must switch on the view id to
    // tell the six clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_cardnum = Utils.findRequiredViewAsType(source, R.id.et_cardnum, "field 'et_cardnum'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mGetCode, "field 'mGetCode' and method 'onClick'");
    target.mGetCode = Utils.castView(view, R.id.mGetCode, "field 'mGetCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineG, "field 'mineG' and method 'onClick'");
    target.mineG = Utils.castView(view, R.id.mineG, "field 'mineG'", TextView.class);
    mineGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTVtAG = Utils.findRequiredViewAsType(source, R.id.mTVtAG, "field 'mTVtAG'", TextView.class);
    // The description string is used only in the error thrown when the id is missing or the view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_verification_code_not_received, "field 'tvVerificationCodeNotReceived' and method 'onClick'");
    target.tvVerificationCodeNotReceived = Utils.castView(view, R.id.tv_verification_code_not_received, "field 'tvVerificationCodeNotReceived'", TextView.class);
    verificationNotReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only binding: the view is stored only in the private holder.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right, "method 'onClick'");
    topRightView = view;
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
    MineAddCardActivity target = this.target;
    // Fails fast on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVtag = null;
    target.mIcon = null;
    target.mName = null;
    target.mSelsctCord = null;
    target.et_cardnum = null;
    target.et_name = null;
    target.et_code = null;
    target.mGetCode = null;
    target.mineG = null;
    target.mTVtAG = null;
    target.tvVerificationCodeNotReceived = null;

    // The private holders still point at the views after the activity's fields are cleared, so the
    // listeners can be detached at this point.
    selectCordView.setOnClickListener(null);
    selectCordView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    mineGView.setOnClickListener(null);
    mineGView = null;
    verificationNotReceivedView.setOnClickListener(null);
    verificationNotReceivedView = null;
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
  }
}
