/*
 * Abstract data-binding base for the activity_alipaysync_modify layout, holding public final
 * references to its views. The static inflate and bind methods either inflate that layout or wrap
 * an existing view of it, and return the concrete binding the data binding library creates. That
 * subclass hands the located views to the protected constructor.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

/**
 * Callers reach the layout's views through these fields after inflate or bind; each is assigned
 * once in the constructor.
 */
public abstract class ActivityAlipaysyncModifyBinding extends ViewDataBinding {

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etIdcard;

    @NonNull
    public final EditText etName;

    /**
     * etPhone is typed as a TextView, unlike the other et fields, which are EditTexts.
     */
    @NonNull
    public final TextView etPhone;

    @NonNull
    public final EditText etVerCode;

    /**
     * The included layout is exposed here as a plain View rather than as a nested binding object.
     */
    @NonNull
    public final View include;

    @NonNull
    public final ImageView ivSafe;

    @NonNull
    public final LinearLayout llNote;

    @NonNull
    public final TextView marqueeViewH;

    @NonNull
    public final TextView tvAlipayAccount;

    @NonNull
    public final TextView tvAlipayName;

    @NonNull
    public final TextView tvAuthDesc;

    @NonNull
    public final TextView tvGetcode;

    @NonNull
    public final TextView tvIdcardAccount;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvVerCode;

    @NonNull
    public final View viewBgAuth;

    @NonNull
    public final View viewBgPhone;

    @NonNull
    public final View viewBgTop;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLinePhone;

    /**
     * _localFieldCount is passed on to ViewDataBinding to size its table of observed fields; the
     * view arguments must come in this exact order, since each is assigned to the field of the
     * same name.
     */
    protected ActivityAlipaysyncModifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etAccount, EditText etIdcard, EditText etName, TextView etPhone, EditText etVerCode
        , View include, ImageView ivSafe, LinearLayout llNote, TextView marqueeViewH, TextView tvAlipayAccount
        , TextView tvAlipayName, TextView tvAuthDesc, TextView tvGetcode, TextView tvIdcardAccount
        , TextView tvPhone, TextView tvSubmit, TextView tvVerCode, View viewBgAuth, View viewBgPhone
        , View viewBgTop, View viewLine1, View viewLine2, View viewLinePhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAccount = etAccount;
        this.etIdcard = etIdcard;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etVerCode = etVerCode;
        this.include = include;
        this.ivSafe = ivSafe;
        this.llNote = llNote;
        this.marqueeViewH = marqueeViewH;
        this.tvAlipayAccount = tvAlipayAccount;
        this.tvAlipayName = tvAlipayName;
        this.tvAuthDesc = tvAuthDesc;
        this.tvGetcode = tvGetcode;
        this.tvIdcardAccount = tvIdcardAccount;
        this.tvPhone = tvPhone;
        this.tvSubmit = tvSubmit;
        this.tvVerCode = tvVerCode;
        this.viewBgAuth = viewBgAuth;
        this.viewBgPhone = viewBgPhone;
        this.viewBgTop = viewBgTop;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLinePhone = viewLinePhone;
    }

    /**
     * Uses the default DataBindingComponent; root and attachToRoot have their usual LayoutInflater
     * meaning.
     */
    @NonNull
    public static ActivityAlipaysyncModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the layout's root is not attached and its layout parameters are
     * not resolved against any container.
     */
    @NonNull
    public static ActivityAlipaysyncModifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAlipaysyncModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes this class's layout id with a null root and attachToRoot false; the component
        // chooses which binding adapters are used.
        return ViewDataBinding.<ActivityAlipaysyncModifyBinding>inflateInternal(inflater
            , R.layout.activity_alipaysync_modify, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAlipaysyncModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAlipaysyncModifyBinding>inflateInternal(inflater
            , R.layout.activity_alipaysync_modify, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from activity_alipaysync_modify, using the default component.
     */
    public static ActivityAlipaysyncModifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAlipaysyncModifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for the view, and the
        // result is cast to this abstract type.
        return (ActivityAlipaysyncModifyBinding)bind(component, view, R.layout.activity_alipaysync_modify);
    }
}
