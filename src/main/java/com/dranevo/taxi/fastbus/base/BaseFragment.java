/*
 * Base fragment that inflates its view once, caches it, binds ButterKnife to it and runs initData
 * and initView only on that first creation. Later onCreateView calls detach the cached view from
 * its old parent and return it again. Data loading is lazy: prepareFetchData calls refreshData
 * only once onActivityCreated has marked the view ready and the visibility hint is true. Rx
 * subscriptions are cleared in onDestroyView, and unbinding waits until onDestroy.
 */
package com.dranevo.taxi.fastbus.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranevo.api.util.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Comes from the single bind done on first view creation.
     */
    private Unbinder unbinder;
    /**
     * Reused across onCreateView calls for the life of the fragment instance.
     */
    private View rootView;    // 缓存Fragment view
    private LoadingDialog loadingDialog;

    /**
     * Updated by setUserVisibleHint.
     */
    protected boolean isVisibleToUser; // 是否显示给用户
    /**
     * Set in onActivityCreated and never reset in this class.
     */
    protected boolean isViewInitiated; // 是否已初始化
    // 管理Rx生命周期
    protected CompositeDisposable compositeDisposable;

    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView();

    /**
     * May run many times, for example each time the fragment becomes visible again after its view
     * is ready.
     */
    protected abstract void refreshData();

    /**
     * Ignores null and creates the container lazily, including after onDestroyView has reset it.
     */
    public void addDisposable(Disposable disposable) {
        if (disposable == null) return;
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        // Covers the case where the visibility hint arrived before the view was ready.
        prepareFetchData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // 判断是否已经加载过该布局
        if (rootView == null) {
            // 缓存布局
            rootView = createView(inflater, container);
            // Binding, initData and initView run only for the first view, not for the reused one.
            unbinder = ButterKnife.bind(this, rootView);
            initData(savedInstanceState);
            initView();
        } else {
            // The cached view may still be attached to its previous container, so it is removed
            // before being returned for re-adding.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView); // 从原父视图移除，避免重复添加
            }
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Between onDestroyView and a new onCreateView, the cached view and its bindings stay in
        // place.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the subscriptions. A later addDisposable builds a new container.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable = null;
        }
        if (loadingDialog != null) {
            // Only drops the reference; the dialog is not dismissed here.
            loadingDialog =null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.isVisibleToUser = isVisibleToUser;
        // Each hint change re-checks the load condition, so becoming visible again triggers
        // another refreshData.
        prepareFetchData();
    }

    /**
     * 视图已初始化且对用户可见时加载数据
     */
    public void prepareFetchData() {
        // 只有isVisibleToUser与isViewInitiated都为true才进行加载
        if (isViewInitiated && isVisibleToUser) {
            refreshData();
        }
    }
}
