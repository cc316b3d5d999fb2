/*
 * Declares the binding base type for the activity_jump_login_prompt layout. It holds a
 * JumpLoginPromptViewModel and offers static inflate and bind entry points. Each overload that
 * takes no component fills in DataBindingUtil's default component. The inflate overloads then pass
 * the layout id to ViewDataBinding.inflateInternal, and bind passes it to ViewDataBinding.bind, so
 * the concrete instance is produced there rather than by a constructor call here. Setting the view
 * model is left abstract so the concrete subclass can schedule a rebind.
 */
package com.pelrovik.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.viewmodel.JumpLoginPromptViewModel;

public abstract class ActivityJumpLoginPromptBinding extends ViewDataBinding {
  /**
   * The bound view model; getViewmodel returns it directly and only the subclass's setViewmodel
   * writes it, so it is null until that is called.
   */
  @Bindable
  protected JumpLoginPromptViewModel mViewmodel;

  protected ActivityJumpLoginPromptBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable JumpLoginPromptViewModel viewmodel);

  @Nullable
  public JumpLoginPromptViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityJumpLoginPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJumpLoginPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the overload below inflates with root null and attachToRoot false,
    // leaving the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJumpLoginPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJumpLoginPromptBinding>inflateInternal(inflater, R.layout.activity_jump_login_prompt, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityJumpLoginPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id must be used here and in bind below, or the returned binding would not
    // match the inflated views.
    return ViewDataBinding.<ActivityJumpLoginPromptBinding>inflateInternal(inflater, R.layout.activity_jump_login_prompt, root, attachToRoot, component);
  }

  public static ActivityJumpLoginPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJumpLoginPromptBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from activity_jump_login_prompt, since the layout id
    // passed in selects which binding is created.
    return (ActivityJumpLoginPromptBinding)bind(component, view, R.layout.activity_jump_login_prompt);
  }
}
