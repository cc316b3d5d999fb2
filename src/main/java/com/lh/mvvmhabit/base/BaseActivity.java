/*
 * Generic base activity pairing a data-binding layout with a ViewModel. onCreate runs in a fixed
 * order: window flags, initParam, binding and ViewModel setup, UI-event observers, then the three
 * init hooks, so binding and viewModel are set before initView. Subclasses steer the window
 * through boolean hooks. The ViewModel drives dialogs, navigation, finishing and empty-data views
 * through LiveData events. onDestroy releases bus subscriptions, disposables, the dialog, the
 * lifecycle observer and the binding.
 */
package com.lh.mvvmhabit.base;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lh.baseutil.entity.bean.DoSomethingBean;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.utils.StatusBarUtil;
import com.lh.mvvmhabit.widget.dialog.LoadingDialog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base screen of the MVVM pages. onCreate sets the layout of initContentView through
 * DataBindingUtil, creates the ViewModel named by the second type argument (or the one
 * initViewModel gives), puts it into the layout variable initVariableId, makes this screen the
 * binding's lifecycle owner and observes the ViewModel's UI-change events; then initView, initData
 * and initViewObservable run.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements IBaseView {
    /**
     * Set during onCreate before initView runs, so subclasses may use it from initView on.
     */
    public V binding;
    /**
     * Set in initViewDataBinding; it also observes this screen's lifecycle until onDestroy removes
     * it.
     */
    public VM viewModel;
    /**
     * True between onResume and onPause.
     */
    protected boolean onResume;
    /**
     * Layout variable id from initVariableId; 0 means the ViewModel is not put into the layout.
     */
    private int viewModelId;
    /**
     * Created on first show and dropped in onDestroy.
     */
    private LoadingDialog loadingDialog;
    /**
     * Created by the first addDisposable and cleared in onDestroy.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Screens holding fragments build them anew rather than restoring stale instances.
        super.onCreate(containFragment() ? null : savedInstanceState);
        // Window flags and soft input mode are applied before the content view is set.
        initWindow();
        // binding and viewModel are still null here, so initParam can only read intent data, not
        // touch views.
        initParam();
        initViewDataBinding(savedInstanceState);
        // Needs viewModel, so it must follow initViewDataBinding.
        registorUIChangeLiveDataCallBack();
        initView();
        initData();
        initViewObservable();
    }

    /**
     * Status bar and keyboard behaviour from the hooks below.
     */
    private void initWindow() {
        // Full screen wins over the transparent bar, which wins over the coloured bar; only the
        // first hook returning true applies.
        if (isEnableFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (useTransparentStatusBar()) {
            StatusBarUtil.setStatusBarTranslucent(getWindow());
        } else if (isEnableImmerBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // e.g. getStatusBarColor() of 0 gives white; any other value is read as a colour
            // resource id.
            getWindow().setStatusBarColor(getStatusBarColor() == 0 ? Color.WHITE : ContextCompat.getColor(this, getStatusBarColor()));
            // Dark icons are only ever added here, never cleared.
            if (statusBarDarkFont()) {
                View decor = getWindow().getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Shows the keyboard on entry and resizes the window around it.
        if (iskeyboardMode()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModelId = initVariableId();
        viewModel = initViewModel();
        // With nothing from initViewModel, ViewModelProvider creates or reuses one scoped to this
        // activity, so it survives configuration changes.
        if (viewModel == null) {
            viewModel = (VM) createViewModel(this, viewModelClass());
        }
        // Hands this screen to the ViewModel before the observers are registered.
        viewModel.injectActivity(this);
        if (binding != null) {
            if (viewModelId != 0) {
                binding.setVariable(viewModelId, viewModel);
            }
            // Lets LiveData bound in the layout update the views while this screen is active.
            binding.setLifecycleOwner(this);
        }
        // The ViewModel gets this screen's lifecycle callbacks until onDestroy removes it.
        getLifecycle().addObserver(viewModel);
    }

    /**
     * The VM type argument of the nearest BaseActivity parameterisation; BaseViewModel when it is
     * not a class.
     */
    private Class<? extends BaseViewModel> viewModelClass() {
        Class<?> c = getClass();
        // e.g. for C extends P extends BaseActivity<B, M>, C's superclass P is not parameterised,
        // so the loop moves to P, whose superclass BaseActivity<B, M> yields M.
        while (c != null && c != BaseActivity.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseActivity.class) {
                // Index 1 is VM; index 0 is the binding type.
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (arg instanceof Class) {
                    return (Class<? extends BaseViewModel>) arg;
                }
                if (arg instanceof ParameterizedType) {
                    // A generic ViewModel M<T> yields its raw class M.
                    return (Class<? extends BaseViewModel>) ((ParameterizedType) arg).getRawType();
                }
                // A type variable, e.g. from a generic intermediate class passing VM through,
                // stops the search and falls back to BaseViewModel.
                break;
            }
            c = c.getSuperclass();
        }
        return BaseViewModel.class;
    }

    public <T extends BaseViewModel> T createViewModel(AppCompatActivity activity, Class<T> cls) {
        // This factory needs the ViewModel class to have an Application constructor or a
        // no-argument one.
        return new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(cls);
    }

    /**
     * Observes the ViewModel's UI events for as long as this screen lives.
     */
    protected void registorUIChangeLiveDataCallBack() {
        // Each observer is tied to this screen's lifecycle, so none outlives it.
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.getShowDialogEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String title) {
                showLoadingDialog(title);
            }
        });
        uc.getDismissDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                dismissLoadingDialog();
            }
        });
        uc.getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                if (params == null) {
                    return;
                }
                Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                Integer requestCode = (Integer) params.get(BaseViewModel.ParameterField.REQUEST_CODE);
                // A request code of 0 or more starts for a result; null or negative, e.g. -1,
                // opens the screen without expecting one.
                if (requestCode != null && requestCode >= 0) {
                    startActivityForResult(clz, bundle, requestCode);
                } else {
                    startActivity(clz, bundle);
                }
            }
        });
        uc.getFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                finishActivity();
            }
        });
        uc.getOnBackPressedEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                onBackPressed();
            }
        });
        uc.getShowOrHideNullDataEvent().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                // A null code is passed on as 0.
                showOrHideNullDataView(code == null ? 0 : code);
            }
        });
    }

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    /**
     * Shows the loading dialog with the text, or its default text when the text is empty.
     */
    public void showLoadingDialog(String title) {
        // A dialog cannot be shown on a finishing or destroyed screen, so the call is ignored.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The text changes even when the dialog is already visible, so repeated calls only update
        // it.
        loadingDialog.setLoadingText(title);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // dismiss can throw when the dialog window is already detached; the error is printed
            // and ignored.
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Kept until the screen is destroyed, then disposed.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // Everything added here is disposed together when onDestroy clears the container.
        compositeDisposable.add(disposable);
    }

    /**
     * Run when the ViewModel asks to close the screen; a screen may ask for confirmation first.
     */
    public void finishActivity() {
        finish();
    }

    /**
     * Called with the list result code of the ViewModel (0 data, 3333 empty, 4444 no network).
     */
    protected void showOrHideNullDataView(int code) {
    }

    /**
     * A request from a list page to this screen; screens that handle one override it.
     */
    public void doSomething(DoSomethingBean doSomethingBean) {
    }

    /**
     * Layout resource id for this screen, used with DataBindingUtil.
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * Layout variable id for the ViewModel, or 0 for none.
     */
    public abstract int initVariableId();

    /**
     * A screen may return its own ViewModel here; null makes onCreate create one from the VM type
     * argument.
     */
    public VM initViewModel() {
        return null;
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
    }

    /**
     * By default a screen gets a coloured status bar with dark icons.
     */
    protected boolean isEnableImmerBar() {
        return true;
    }

    protected boolean statusBarDarkFont() {
        return true;
    }

    protected boolean useTransparentStatusBar() {
        return false;
    }

    protected boolean iskeyboardMode() {
        return false;
    }

    protected boolean isEnableFullScreen() {
        return false;
    }

    /**
     * true makes onCreate pass null instead of the saved state to the superclass.
     */
    protected boolean containFragment() {
        return false;
    }

    /**
     * Colour resource of the status bar; 0 keeps it white.
     */
    public int getStatusBarColor() {
        return 0;
    }

    /**
     * Whether a touch outside the focused text field hides the soft keyboard.
     */
    public boolean isKeyboardEnable() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is checked, so a drag that starts in the field and leaves it
        // keeps the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isKeyboardEnable()) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                Rect rect = new Rect();
                focus.getGlobalVisibleRect(rect);
                // A press inside the focused field keeps the keyboard; outside it the keyboard
                // hides, but focus stays on the field.
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                }
            }
        }
        // The event always goes on to normal dispatch, so the touched view still receives it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set after super.onResume and cleared before super.onPause.
        onResume = true;
    }

    @Override
    protected void onPause() {
        onResume = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops the RxBus subscriptions registered under this screen's hash code.
        RxBus.getDefault().unSubscribe(hashCode());
        if (compositeDisposable != null) {
            // Disposes every held subscription; the container is dropped, so a later addDisposable
            // would start a new one.
            compositeDisposable.clear();
            compositeDisposable = null;
        }
        // The dialog is dismissed so its window does not outlive the activity.
        dismissLoadingDialog();
        loadingDialog = null;
        if (viewModel != null) {
            // Only stops lifecycle callbacks to the ViewModel; the object itself stays with its
            // ViewModelStore.
            getLifecycle().removeObserver(viewModel);
        }
        if (binding != null) {
            // Detaches the binding from its views and listeners before the activity goes.
            binding.unbind();
        }
        super.onDestroy();
    }
}
