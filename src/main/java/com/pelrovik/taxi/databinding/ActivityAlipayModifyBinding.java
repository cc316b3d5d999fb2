/*
 * Declares the views and included navigation bar of the activity_alipay_modify layout, plus a
 * bindable AlipayModifyViewModel, for a concrete subclass to fill. The static inflate and bind
 * methods create instances from that layout, using the default binding component unless one is
 * passed. The subclass supplies setViewmodel and the logic that pushes viewmodel values into these
 * views.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAlipayModifyBinding extends ViewDataBinding {
@NonNull
public final android.widget.EditText etAccount;
@NonNull
public final android.widget.EditText etIdcard;
@NonNull
public final android.widget.EditText etName;
@NonNull
public final android.widget.TextView etPhone;
@NonNull
public final android.widget.EditText etVerCode;
@NonNull
public final android.widget.ImageView ivSafe;
@NonNull
public final android.widget.LinearLayout llNote;
@NonNull
public final android.widget.TextView marqueeViewH;
/**
 * Binding of the included common navigation bar, not a plain view, so it carries its own variables
 * and rebinds.
 */
@NonNull
public final com.lh.mvvmhabit.databinding.CommonNavigationBarBinding navigationBar;
@NonNull
public final android.widget.TextView tvAlipayAccount;
@NonNull
public final android.widget.TextView tvAlipayName;
@NonNull
public final TextView tvAuthDesc;
@NonNull
public final android.widget.TextView tvGetcode;
@NonNull
public final android.widget.TextView tvIdcardAccount;
@NonNull
public final android.widget.TextView tvPhone;
@NonNull
public final android.widget.TextView tvVerCode;
@NonNull
public final android.view.View viewBgAuth;
@NonNull
public final android.view.View viewBgPhone;
@NonNull
public final android.view.View viewBgTop;
@NonNull
public final android.view.View viewLine1;
@NonNull
public final android.view.View viewLine2;
@NonNull
public final android.view.View viewLinePhone;
/**
 * Left for the subclass to set; getViewmodel returns null until it does.
 */
@Bindable
protected com.pelrovik.taxi.ui.personal.wallet.AlipayModifyViewModel mViewmodel;

/**
 * Views arrive already found and cast by the subclass, and the constructor only stores them;
 * _localFieldCount tells the base class how many observed fields to track.
 */
protected ActivityAlipayModifyBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.EditText etAccount
    , android.widget.EditText etIdcard
    , android.widget.EditText etName
    , android.widget.TextView etPhone
    , android.widget.EditText etVerCode
    , android.widget.ImageView ivSafe
    , android.widget.LinearLayout llNote
    , android.widget.TextView marqueeViewH
    , com.lh.mvvmhabit.databinding.CommonNavigationBarBinding navigationBar
    , android.widget.TextView tvAlipayAccount
    , android.widget.TextView tvAlipayName
    , TextView tvAuthDesc
    , android.widget.TextView tvGetcode
    , android.widget.TextView tvIdcardAccount
    , android.widget.TextView tvPhone
    , android.widget.TextView tvVerCode
    , android.view.View viewBgAuth
    , android.view.View viewBgPhone
    , android.view.View viewBgTop
    , android.view.View viewLine1
    , android.view.View viewLine2
    , android.view.View viewLinePhone
) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etIdcard = etIdcard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etVerCode = etVerCode;
    this.ivSafe = ivSafe;
    this.llNote = llNote;
    this.marqueeViewH = marqueeViewH;
    this.navigationBar = navigationBar;
    // Registers the included bar as a child binding so it shares this binding's lifecycle owner
    // and rebinds.
    setContainedBinding(this.navigationBar);
    this.tvAlipayAccount = tvAlipayAccount;
    this.tvAlipayName = tvAlipayName;
    this.tvAuthDesc = tvAuthDesc;
    this.tvGetcode = tvGetcode;
    this.tvIdcardAccount = tvIdcardAccount;
    this.tvPhone = tvPhone;
    this.tvVerCode = tvVerCode;
    this.viewBgAuth = viewBgAuth;
    this.viewBgPhone = viewBgPhone;
    this.viewBgTop = viewBgTop;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLinePhone = viewLinePhone;
}

/**
 * Implemented by the subclass, which stores the value and schedules a rebind.
 */
public abstract void setViewmodel(@Nullable com.pelrovik.taxi.ui.personal.wallet.AlipayModifyViewModel viewmodel);
@Nullable
public com.pelrovik.taxi.ui.personal.wallet.AlipayModifyViewModel getViewmodel() {
    return mViewmodel;
}

/**
 * Inflates activity_alipay_modify with the default component; attachToRoot decides whether the new
 * view is added to root.
 */
@NonNull
public static ActivityAlipayModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
/**
 * Inflates with no parent and without attaching, using the default component.
 */
@NonNull
public static ActivityAlipayModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
/**
 * Cast assumes the inflated activity_alipay_modify layout yields this binding type.
 */
@Deprecated
@NonNull
public static ActivityAlipayModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ActivityAlipayModifyBinding)ViewDataBinding.inflateInternal(inflater, com.pelrovik.taxi.R.layout.activity_alipay_modify, null, false, bindingComponent);
}
/**
 * Same cast as above, with a parent and attach choice passed through to the inflater.
 */
@Deprecated
@NonNull
public static ActivityAlipayModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityAlipayModifyBinding)ViewDataBinding.inflateInternal(inflater, com.pelrovik.taxi.R.layout.activity_alipay_modify, root, attachToRoot, bindingComponent);
}
/**
 * Binds an already inflated view of this layout using the default component.
 */
public static ActivityAlipayModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
}
/**
 * Passes the activity_alipay_modify layout id so the binding created is the one for this layout.
 */
@Deprecated
public static ActivityAlipayModifyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityAlipayModifyBinding)ViewDataBinding.bind(bindingComponent, view, com.pelrovik.taxi.R.layout.activity_alipay_modify);
}
}
