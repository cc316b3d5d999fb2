package com.lh.mvvmhabit.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.baseutil.entity.ListModel;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewModel for a paged list. The subclass loads a page in loadData and posts the server's
 * ListModel of T to listContract's origin event; each item is turned into a shown D by convert
 * and handed to the load helper, which fills getDataSource() and ends the refresh or load-more of
 * the list's SmartRefreshLayout (bound in the layout through refreshAndLoadMoreHelper).
 */
public abstract class ListBaseViewModel<M extends BaseModel, T, D> extends BaseViewModel<M> {
    protected ListContract<T> listContract = new ListContract<>();
    private final List<D> dataSource = new ArrayList<>();
    private final SingleLiveEvent<List<D>> dataEvent = new SingleLiveEvent<>();
    private final BaseRefreshAndLoadMorePresenter<D> loadHelper;

    private final Observer<ListModel<T>> originObserver = new Observer<ListModel<T>>() {
        @Override
        public void onChanged(ListModel<T> listModel) {
            onOriginData(listModel);
        }
    };

    public ListBaseViewModel(@NonNull Application application) {
        super(application);
        loadHelper = new BaseRefreshAndLoadMorePresenter<D>() {
            @Override
            public SingleLiveEvent<List<D>> getDataEvent() {
                return dataEvent;
            }

            @Override
            public void getData(int pageNum, int pageSize) {
                loadData(pageNum, pageSize);
            }
        };
        loadHelper.setPageParam(1, getPageSize());
        loadHelper.enableRefresh(enableRefresh());
        loadHelper.enableLoadMore(enableLoadMore());
        listContract.getOringinDataSourceEvent().observeForever(originObserver);
    }

    /**
     * Converts a page: an empty first page clears the list, an empty later page marks the end.
     */
    private void onOriginData(ListModel<T> listModel) {
        List<T> result = listModel == null ? null : listModel.getResult();
        if (result == null || result.isEmpty()) {
            if (loadHelper.getPageNum() == 1) {
                dataEvent.setValue(new ArrayList<D>());
            } else {
                dataEvent.setValue(null);
            }
            return;
        }
        List<D> converted = new ArrayList<>();
        for (T item : result) {
            D d = convert(item);
            if (d != null) {
                converted.add(d);
            }
        }
        dataEvent.setValue(converted);
    }

    /**
     * Loads one page; the result is posted to listContract.getOringinDataSourceEvent().
     */
    public abstract void loadData(int pageNum, int pageSize);

    protected abstract D convert(T item);

    protected boolean enableRefresh() {
        return true;
    }

    protected boolean enableLoadMore() {
        return true;
    }

    public int getPageSize() {
        return 10;
    }

    public BaseRefreshAndLoadMorePresenter<D> getLoadHelper() {
        return loadHelper;
    }

    public List<D> getDataSource() {
        return dataSource;
    }

    @Override
    protected void onCleared() {
        listContract.getOringinDataSourceEvent().removeObserver(originObserver);
        loadHelper.destroy();
        super.onCleared();
    }

    /**
     * The event a list request posts its ListModel to.
     */
    public static class ListContract<T> {
        private final MutableLiveData<ListModel<T>> oringinDataSourceEvent = new MutableLiveData<>();

        public MutableLiveData<ListModel<T>> getOringinDataSourceEvent() {
            return oringinDataSourceEvent;
        }
    }
}
