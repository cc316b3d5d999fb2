/*
 * Connects an EnergyAdapter.EnergyViewHolder to the views inside one energy row layout, and later
 * cuts that link. The constructor looks up each view by its id under the given source view and
 * stores it in the holder's matching field. unbind takes the holder reference back and nulls those
 * same fields. Construction must happen before the holder's fields are read, and unbind may run
 * only once per binding.
 */
package com.dranevo.taxi.activity.datareport.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class EnergyAdapter$EnergyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind clears it, and unbind's null check
   * relies on this to detect a second call.
   */
  private EnergyAdapter.EnergyViewHolder target;

  /**
   * Must run on the UI thread. Each lookup is required: Utils throws when the id is missing under
   * source or the view has another class, and the quoted field name goes into that error message.
   * A layout change that drops or retypes a view therefore fails here, not at first use.
   */
  @UiThread
  public EnergyAdapter$EnergyViewHolder_ViewBinding(EnergyAdapter.EnergyViewHolder target,
      View source) {
    this.target = target;

    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    target.tv_x_number = Utils.findRequiredViewAsType(source, R.id.tv_x_number, "field 'tv_x_number'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.cb_company = Utils.findRequiredViewAsType(source, R.id.cb_company, "field 'cb_company'", CheckBox.class);
    target.cb_person = Utils.findRequiredViewAsType(source, R.id.cb_person, "field 'cb_person'", CheckBox.class);
    target.tv_energy_type = Utils.findRequiredViewAsType(source, R.id.tv_energy_type, "field 'tv_energy_type'", TextView.class);
    target.rv_energy_type = Utils.findRequiredViewAsType(source, R.id.rv_energy_type, "field 'rv_energy_type'", RecyclerView.class);
    // view2 is held as a plain View, so the untyped lookup is used and no class is checked.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tv_make_date_txt = Utils.findRequiredViewAsType(source, R.id.tv_make_date_txt, "field 'tv_make_date_txt'", TextView.class);
    target.tv_make_date = Utils.findRequiredViewAsType(source, R.id.tv_make_date, "field 'tv_make_date'", TextView.class);
    target.tv_cost_number_txt = Utils.findRequiredViewAsType(source, R.id.tv_cost_number_txt, "field 'tv_cost_number_txt'", TextView.class);
    target.et_cost_number = Utils.findRequiredViewAsType(source, R.id.et_cost_number, "field 'et_cost_number'", EditText.class);
    target.tv_cost_money_txt = Utils.findRequiredViewAsType(source, R.id.tv_cost_money_txt, "field 'tv_cost_money_txt'", TextView.class);
    target.et_cost_money = Utils.findRequiredViewAsType(source, R.id.et_cost_money, "field 'et_cost_money'", EditText.class);
    target.tv_before_picture_txt = Utils.findRequiredViewAsType(source, R.id.tv_before_picture_txt, "field 'tv_before_picture_txt'", TextView.class);
    // Picture and delete icons come in pairs for slots one to three. EnergyAdapter shows a delete
    // icon only while its slot holds a picture.
    target.iv_before_pic_one = Utils.findRequiredViewAsType(source, R.id.iv_before_pic_one, "field 'iv_before_pic_one'", ImageView.class);
    target.iv_before_delete_one = Utils.findRequiredViewAsType(source, R.id.iv_before_delete_one, "field 'iv_before_delete_one'", ImageView.class);
    target.iv_before_pic_two = Utils.findRequiredViewAsType(source, R.id.iv_before_pic_two, "field 'iv_before_pic_two'", ImageView.class);
    target.iv_before_delete_two = Utils.findRequiredViewAsType(source, R.id.iv_before_delete_two, "field 'iv_before_delete_two'", ImageView.class);
    target.iv_before_pic_three = Utils.findRequiredViewAsType(source, R.id.iv_before_pic_three, "field 'iv_before_pic_three'", ImageView.class);
    target.iv_before_delete_three = Utils.findRequiredViewAsType(source, R.id.iv_before_delete_three, "field 'iv_before_delete_three'", ImageView.class);
    // The next_ views mirror the before_ slots for the second picture group, which EnergyAdapter
    // fills from its afterPics map.
    target.tv_next_picture_txt = Utils.findRequiredViewAsType(source, R.id.tv_next_picture_txt, "field 'tv_next_picture_txt'", TextView.class);
    target.iv_next_pic_one = Utils.findRequiredViewAsType(source, R.id.iv_next_pic_one, "field 'iv_next_pic_one'", ImageView.class);
    target.iv_next_delete_one = Utils.findRequiredViewAsType(source, R.id.iv_next_delete_one, "field 'iv_next_delete_one'", ImageView.class);
    target.iv_next_pic_two = Utils.findRequiredViewAsType(source, R.id.iv_next_pic_two, "field 'iv_next_pic_two'", ImageView.class);
    target.iv_next_delete_two = Utils.findRequiredViewAsType(source, R.id.iv_next_delete_two, "field 'iv_next_delete_two'", ImageView.class);
    target.iv_next_pic_three = Utils.findRequiredViewAsType(source, R.id.iv_next_pic_three, "field 'iv_next_pic_three'", ImageView.class);
    target.iv_next_delete_three = Utils.findRequiredViewAsType(source, R.id.iv_next_delete_three, "field 'iv_next_delete_three'", ImageView.class);
  }

  /**
   * Reads target and clears it before touching the fields, so a second call finds null and throws
   * IllegalStateException instead of running again. Overrides must call through super, as
   * CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    EnergyAdapter.EnergyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the holder from keeping those views reachable after
    // unbinding.
    target.constraintlayout = null;
    target.tv_x_number = null;
    target.tv_question = null;
    target.cb_company = null;
    target.cb_person = null;
    target.tv_energy_type = null;
    target.rv_energy_type = null;
    target.view2 = null;
    target.tv_make_date_txt = null;
    target.tv_make_date = null;
    target.tv_cost_number_txt = null;
    target.et_cost_number = null;
    target.tv_cost_money_txt = null;
    target.et_cost_money = null;
    target.tv_before_picture_txt = null;
    target.iv_before_pic_one = null;
    target.iv_before_delete_one = null;
    target.iv_before_pic_two = null;
    target.iv_before_delete_two = null;
    target.iv_before_pic_three = null;
    target.iv_before_delete_three = null;
    target.tv_next_picture_txt = null;
    target.iv_next_pic_one = null;
    target.iv_next_delete_one = null;
    target.iv_next_pic_two = null;
    target.iv_next_delete_two = null;
    target.iv_next_pic_three = null;
    target.iv_next_delete_three = null;
  }
}
