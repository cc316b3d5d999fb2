/*
 * Gives typed access to the views of the activity_withdraw layout and holds the three variables
 * that drive it: an available-balance string, a commit flag and a WithdrawViewModel. The setters
 * are abstract so the concrete binding can mark its dirty state and schedule a rebind when a value
 * changes, while the getters here only read the protected fields. Every static inflate and bind
 * factory ends in ViewDataBinding with R.layout.activity_withdraw, so the object returned always
 * matches this layout, and the shorter overloads fill in the default binding component.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.personal.wallet.freecar.withdraw.WithdrawViewModel;

/**
 * Callers get this base type, and the concrete subclass supplies the setters and the update logic;
 * each view field is final and set once in the constructor.
 */
public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final EditText etWithdraw;

  @NonNull
  public final ImageView ivModify;

  @NonNull
  public final ImageView ivWithdrawIcon;

  /**
   * This is a nested binding rather than a plain view, so the title and back listener of the
   * included navigation bar can be set through it.
   */
  @NonNull
  public final CommonNavigationBarBinding navigationBar;

  @NonNull
  public final RecyclerView rvWithdrawRules;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWithdrawBalanceAll;

  @NonNull
  public final TextView tvWithdrawBalanceValue;

  @NonNull
  public final TextView tvWithdrawCommit;

  @NonNull
  public final TextView tvWithdrawRules;

  @NonNull
  public final TextView tvWithdrawTimeLimit;

  @NonNull
  public final TextView tvWithdrawTitle;

  @NonNull
  public final TextView tvWithdrawTo;

  @NonNull
  public final TextView tvWithdrwaAccount;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLineH1;

  @NonNull
  public final View viewLineW05;

  /**
   * Backing fields for the bindable variables are protected so that subclass setters can write
   * them, and each stays null until its setter runs.
   */
  @Bindable
  protected String mAvialBalance;

  @Bindable
  protected Boolean mEnableCommit;

  @Bindable
  protected WithdrawViewModel mViewmodel;

  /**
   * The subclass looks up the views and passes them in this parameter order; _localFieldCount
   * tells the base class how many observable slots to reserve for change tracking.
   */
  protected ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etWithdraw, ImageView ivModify, ImageView ivWithdrawIcon,
      CommonNavigationBarBinding navigationBar, RecyclerView rvWithdrawRules, TextView tvUnit,
      TextView tvWithdrawBalanceAll, TextView tvWithdrawBalanceValue, TextView tvWithdrawCommit,
      TextView tvWithdrawRules, TextView tvWithdrawTimeLimit, TextView tvWithdrawTitle,
      TextView tvWithdrawTo, TextView tvWithdrwaAccount, View viewBg, View viewLineH1,
      View viewLineW05) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etWithdraw = etWithdraw;
    this.ivModify = ivModify;
    this.ivWithdrawIcon = ivWithdrawIcon;
    this.navigationBar = navigationBar;
    // Registering the nested binding links it to this one, so its rebinding and lifecycle follow
    // the parent binding.
    setContainedBinding(this.navigationBar);
    this.rvWithdrawRules = rvWithdrawRules;
    this.tvUnit = tvUnit;
    this.tvWithdrawBalanceAll = tvWithdrawBalanceAll;
    this.tvWithdrawBalanceValue = tvWithdrawBalanceValue;
    this.tvWithdrawCommit = tvWithdrawCommit;
    this.tvWithdrawRules = tvWithdrawRules;
    this.tvWithdrawTimeLimit = tvWithdrawTimeLimit;
    this.tvWithdrawTitle = tvWithdrawTitle;
    this.tvWithdrawTo = tvWithdrawTo;
    this.tvWithdrwaAccount = tvWithdrwaAccount;
    this.viewBg = viewBg;
    this.viewLineH1 = viewLineH1;
    this.viewLineW05 = viewLineW05;
  }

  public abstract void setAvialBalance(@Nullable String AvialBalance);

  @Nullable
  public String getAvialBalance() {
    return mAvialBalance;
  }

  public abstract void setEnableCommit(@Nullable Boolean EnableCommit);

  @Nullable
  public Boolean getEnableCommit() {
    return mEnableCommit;
  }

  public abstract void setViewmodel(@Nullable WithdrawViewModel Viewmodel);

  @Nullable
  public WithdrawViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_withdraw against root and returns the matching
    // binding; when attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a hierarchy that has no parent and no parent
    // layout parameters.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
  }

  public static ActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds or creates the binding for a view that is already inflated, keyed by layout id;
    // the cast holds because that id is this class's layout.
    return (ActivityWithdrawBinding)bind(component, view, R.layout.activity_withdraw);
  }
}
