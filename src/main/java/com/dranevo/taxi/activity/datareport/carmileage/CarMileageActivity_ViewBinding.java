/*
 * Connects CarMileageActivity to its layout. Each field is looked up by id in a source view, cast
 * to its declared type and assigned into the activity, and clickable views get a debouncing
 * listener that forwards to onCLick. The View fields here keep those clickable views so that
 * unbind can detach their listeners. unbind clears every reference and can run only once; a second
 * call throws IllegalStateException.
 */
package com.dranevo.taxi.activity.datareport.carmileage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class CarMileageActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private CarMileageActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can remove them; the save button is
     * held only here, with no field in the activity.
     */
    private View viewCbYes;
    private View viewCbNo;
    private View viewPicOne;
    private View viewDeleteOne;
    private View viewDeleteTwo;
    private View viewPicTwo;
    private View viewDeleteThree;
    private View viewPicThree;
    private View viewSave;

    @UiThread
    public CarMileageActivity_ViewBinding(CarMileageActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarMileageActivity_ViewBinding(final CarMileageActivity target, View source) {
        this.target = target;

        View view;
        // The lookup requires the view to exist; the text names the field and method that depend
        // on it.
        view = Utils.findRequiredView(source, R.id.cb_yes, "field 'cbYes' and method 'onCLick'");
        target.cbYes = Utils.castView(view, R.id.cb_yes, "field 'cbYes'", CheckBox.class);
        viewCbYes = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a double
        // tap does not open the picker or save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_no, "field 'cbNo' and method 'onCLick'");
        target.cbNo = Utils.castView(view, R.id.cb_no, "field 'cbNo'", CheckBox.class);
        viewCbNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        // These views take no clicks and are only assigned into the activity.
        target.tvPickCarTxt = Utils.findRequiredViewAsType(source, R.id.tv_pick_car_txt, "field 'tvPickCarTxt'", TextView.class);
        target.tvPickCarSign = Utils.findRequiredViewAsType(source, R.id.tv_pick_car_sign, "field 'tvPickCarSign'", TextView.class);
        target.etPickCar = Utils.findRequiredViewAsType(source, R.id.et_pick_car, "field 'etPickCar'", EditText.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.etPutCar = Utils.findRequiredViewAsType(source, R.id.et_put_car, "field 'etPutCar'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_pic_one, "field 'ivPicOne' and method 'onCLick'");
        target.ivPicOne = Utils.castView(view, R.id.iv_pic_one, "field 'ivPicOne'", ImageView.class);
        viewPicOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_one, "field 'ivDeleteOne' and method 'onCLick'");
        target.ivDeleteOne = Utils.castView(view, R.id.iv_delete_one, "field 'ivDeleteOne'", ImageView.class);
        viewDeleteOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic_two, "field 'ivPicTwo' and method 'onCLick'");
        target.ivPicTwo = Utils.castView(view, R.id.iv_pic_two, "field 'ivPicTwo'", ImageView.class);
        viewPicTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_two, "field 'ivDeleteTwo' and method 'onCLick'");
        target.ivDeleteTwo = Utils.castView(view, R.id.iv_delete_two, "field 'ivDeleteTwo'", ImageView.class);
        viewDeleteTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic_three, "field 'ivPicThree' and method 'onCLick'");
        target.ivPicThree = Utils.castView(view, R.id.iv_pic_three, "field 'ivPicThree'", ImageView.class);
        viewPicThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_three, "field 'ivDeleteThree' and method 'onCLick'");
        target.ivDeleteThree = Utils.castView(view, R.id.iv_delete_three, "field 'ivDeleteThree'", ImageView.class);
        viewDeleteThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
        // The save button is looked up without a field because it only needs the listener.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onCLick'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCLick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarMileageActivity target = this.target;
        // Reading and clearing target first makes a second unbind fail at once instead of touching
        // views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Field references are cleared so the activity no longer holds its views after unbinding.
        target.cbYes = null;
        target.cbNo = null;
        target.tvPickCarTxt = null;
        target.tvPickCarSign = null;
        target.etPickCar = null;
        target.view1 = null;
        target.etPutCar = null;
        target.ivPicOne = null;
        target.ivDeleteOne = null;
        target.ivPicTwo = null;
        target.ivDeleteTwo = null;
        target.ivPicThree = null;
        target.ivDeleteThree = null;

        // Listeners are removed so the views can no longer call back into the activity.
        viewCbYes.setOnClickListener(null);
        viewCbYes = null;
        viewCbNo.setOnClickListener(null);
        viewCbNo = null;
        viewPicOne.setOnClickListener(null);
        viewPicOne = null;
        viewDeleteOne.setOnClickListener(null);
        viewDeleteOne = null;
        viewDeleteTwo.setOnClickListener(null);
        viewDeleteTwo = null;
        viewPicTwo.setOnClickListener(null);
        viewPicTwo = null;
        viewDeleteThree.setOnClickListener(null);
        viewDeleteThree = null;
        viewPicThree.setOnClickListener(null);
        viewPicThree = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
    }
}
