/*
 * Binds the views of an OtherAdapter.ViewHolder through ButterKnife. The constructor looks up each
 * required view in the row by its id and stores it in the matching holder field, and unbind()
 * later clears those same fields. The binding keeps its target between the two calls, so each
 * binding can be unbound once only.
 */
package com.dranevo.taxi.activity.datareport.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class OtherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherAdapter.ViewHolder target;

  @UiThread
  public OtherAdapter$ViewHolder_ViewBinding(OtherAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_x_number = Utils.findRequiredViewAsType(source, R.id.tv_x_number, "field 'tv_x_number'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.cb_company = Utils.findRequiredViewAsType(source, R.id.cb_company, "field 'cb_company'", CheckBox.class);
    target.cb_person = Utils.findRequiredViewAsType(source, R.id.cb_person, "field 'cb_person'", CheckBox.class);
    target.tv_high_speed_money_txt = Utils.findRequiredViewAsType(source, R.id.tv_high_speed_money_txt, "field 'tv_high_speed_money_txt'", TextView.class);
    target.et_high_speed_money = Utils.findRequiredViewAsType(source, R.id.et_high_speed_money, "field 'et_high_speed_money'", EditText.class);
    target.tv_before_picture_txt = Utils.findRequiredViewAsType(source, R.id.tv_before_picture_txt, "field 'tv_before_picture_txt'", TextView.class);
    target.iv_before_pic_one = Utils.findRequiredViewAsType(source, R.id.iv_before_pic_one, "field 'iv_before_pic_one'", ImageView.class);
    target.iv_before_delete_one = Utils.findRequiredViewAsType(source, R.id.iv_before_delete_one, "field 'iv_before_delete_one'", ImageView.class);
    target.iv_before_pic_two = Utils.findRequiredViewAsType(source, R.id.iv_before_pic_two, "field 'iv_before_pic_two'", ImageView.class);
    target.iv_before_delete_two = Utils.findRequiredViewAsType(source, R.id.iv_before_delete_two, "field 'iv_before_delete_two'", ImageView.class);
    target.iv_before_pic_three = Utils.findRequiredViewAsType(source, R.id.iv_before_pic_three, "field 'iv_before_pic_three'", ImageView.class);
    target.iv_before_delete_three = Utils.findRequiredViewAsType(source, R.id.iv_before_delete_three, "field 'iv_before_delete_three'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherAdapter.ViewHolder target = this.target;
    // A second call finds the target already cleared and throws rather than touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so the holder is no longer reachable from it even
    // if clearing a field below were to fail.
    this.target = null;

    // Nulling every field releases the holder's references to the row's views once the row is no
    // longer used.
    target.tv_x_number = null;
    target.tv_question = null;
    target.cb_company = null;
    target.cb_person = null;
    target.tv_high_speed_money_txt = null;
    target.et_high_speed_money = null;
    target.tv_before_picture_txt = null;
    target.iv_before_pic_one = null;
    target.iv_before_delete_one = null;
    target.iv_before_pic_two = null;
    target.iv_before_delete_two = null;
    target.iv_before_pic_three = null;
    target.iv_before_delete_three = null;
  }
}
