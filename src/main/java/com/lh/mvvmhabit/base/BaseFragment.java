/*
 * Runs an MVVM page inside a fragment. onCreate calls initParam, onCreateView inflates the
 * binding, and onViewCreated attaches the ViewModel, subscribes to its UI-change events and only
 * then calls initView, initData and initViewObservable, so those hooks can rely on binding and
 * viewModel being set. The ViewModel's requests for a loading dialog or for finishing go to the
 * hosting BaseActivity when there is one; navigation and back presses are carried out by the
 * fragment itself. onDestroyView undoes the per-view setup, so each view creation starts afresh.
 */
package com.lh.mvvmhabit.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lh.baseutil.rxbus.RxBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Base fragment of the MVVM pages: inflates initContentView through DataBindingUtil, creates the
 * ViewModel of the second type argument, binds it to initVariableId and observes its UI-change
 * events; loading and finishing go to the hosting BaseActivity.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment implements IBaseView {
    protected V binding;
    protected VM viewModel;
    /**
     * 0 means the layout declares no variable for the ViewModel, and none is set.
     */
    private int viewModelId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to container here; the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewDataBinding();
        registorUIChangeLiveDataCallBack();
        initView();
        initData();
        initViewObservable();
    }

    private void initViewDataBinding() {
        viewModelId = initVariableId();
        viewModel = initViewModel();
        // With no instance from initViewModel, the provider scoped to this fragment returns the
        // same ViewModel across view recreations; AndroidViewModelFactory needs a constructor
        // taking only the Application.
        if (viewModel == null) {
            viewModel = (VM) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                    .getInstance(requireActivity().getApplication())).get(viewModelClass());
        }
        // Under any other host nothing is injected, and the ViewModel's getActivity falls back to
        // AppManager's current activity.
        if (getActivity() instanceof BaseActivity) {
            viewModel.injectActivity((BaseActivity) getActivity());
        }
        if (viewModelId != 0) {
            binding.setVariable(viewModelId, viewModel);
        }
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Added to the fragment's lifecycle on every view creation and removed in onDestroyView,
        // so the ViewModel stays registered only once.
        getLifecycle().addObserver(viewModel);
    }

    /**
     * Walks up from the concrete class to the class that directly extends BaseFragment and reads
     * its second type argument. For B extends A, A extends BaseFragment<ABinding, AViewModel>: B's
     * superclass A is not BaseFragment, so the loop moves to A and returns AViewModel. If that
     * argument is a type variable, as in A<VM> extends BaseFragment<ABinding, VM>, the loop breaks
     * and BaseViewModel.class is used.
     */
    private Class<? extends BaseViewModel> viewModelClass() {
        Class<?> c = getClass();
        while (c != null && c != BaseFragment.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseFragment.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[1];
                if (arg instanceof Class) {
                    return (Class<? extends BaseViewModel>) arg;
                }
                if (arg instanceof ParameterizedType) {
                    return (Class<? extends BaseViewModel>) ((ParameterizedType) arg).getRawType();
                }
                break;
            }
            c = c.getSuperclass();
        }
        return BaseViewModel.class;
    }

    protected void registorUIChangeLiveDataCallBack() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        // Observing with the view's lifecycle owner ends these subscriptions when the view is
        // destroyed, and the next onViewCreated subscribes again.
        uc.getShowDialogEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String title) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showLoadingDialog(title);
                }
            }
        });
        uc.getDismissDialogEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).dismissLoadingDialog();
                }
            }
        });
        uc.getStartActivityEvent().observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                if (params == null) {
                    return;
                }
                Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                Integer requestCode = (Integer) params.get(BaseViewModel.ParameterField.REQUEST_CODE);
                Intent intent = new Intent(getContext(), clz);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                // ViewModel.startActivity sends -1, so it starts plainly; 0 or more routes the
                // result to this fragment's onActivityResult.
                if (requestCode != null && requestCode >= 0) {
                    startActivityForResult(intent, requestCode);
                } else {
                    startActivity(intent);
                }
            }
        });
        uc.getFinishEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                // Prefers the BaseActivity finishActivity hook; a plain host is finished directly.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).finishActivity();
                } else if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        uc.getOnBackPressedEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        uc.getShowOrHideNullDataEvent().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer code) {
                // A null code is treated as 0, the code for a list with data.
                showOrHideNullDataView(code == null ? 0 : code);
            }
        });
    }

    public VM getViewModel() {
        return viewModel;
    }

    public V getBinding() {
        return binding;
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(getContext(), clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Called with the list result code of the ViewModel (0 data, 3333 empty, 4444 no network).
     */
    protected void showOrHideNullDataView(int code) {
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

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

    @Override
    public void onDestroyView() {
        // Releases the RxBus subscriptions registered under this fragment's hashCode, so
        // subscribers must use that same key.
        RxBus.getDefault().unSubscribe(hashCode());
        if (viewModel != null) {
            getLifecycle().removeObserver(viewModel);
        }
        if (binding != null) {
            // Unbinding releases the views and bindings of the destroyed view before the fragment
            // lets go of it.
            binding.unbind();
        }
        super.onDestroyView();
    }
}
