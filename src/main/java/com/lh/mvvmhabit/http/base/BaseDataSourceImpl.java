/*
 * Turns RxJava response streams into LiveData updates. Each method applies
 * RxUtils.schedulersTransformer and subscribes an ApiDisposableObserver typed Object, so the
 * payload arrives untyped and is converted to the requested class by writing it to a fastjson
 * string and parsing it back. The single-object methods post a BaseResponse or BaseDataResponse on
 * both success and failure. The plain list methods post a List, or null on error. The ListModel
 * methods post a ListModel and also report a status code (0, CODE_3333 or CODE_4444) on a separate
 * LiveData.
 */
package com.lh.mvvmhabit.http.base;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.lh.baseutil.entity.ListModel;
import com.lh.baseutil.entity.respone.agent.AgentRespone;
import com.lh.baseutil.utils.KLog;
import com.lh.mvvmhabit.api.BaseApi;
import com.lh.mvvmhabit.base.BaseModel;
import com.lh.mvvmhabit.http.ApiDisposableObserver;
import com.lh.mvvmhabit.http.BaseDataResponse;
import com.lh.mvvmhabit.http.BaseResponse;
import com.lh.mvvmhabit.http.ResponseThrowable;
import com.lh.mvvmhabit.http.RxUtils;
import com.lh.mvvmhabit.http.manager.OkHttpManager;

import io.reactivex.Observable;

import java.net.UnknownHostException;
import java.util.List;

public class BaseDataSourceImpl extends BaseModel implements IBaseDataSource {
    private BaseApi request;

    public BaseDataSourceImpl() {
        // The BaseApi proxy is fetched once from the OkHttpManager singleton when the instance is
        // built.
        request = OkHttpManager.getInstance().getRequest(BaseApi.class);
    }

    @Override
    public <T> void commonAgentDataRequest(Observable<BaseDataResponse<T>> observable, MutableLiveData<BaseDataResponse<T>> data, Class<T> tClass, boolean showToast) {
        // LiveData.setValue must run on the main thread, so every callback below relies on the
        // scheduler transformer delivering there.
        observable.compose(RxUtils.schedulersTransformer())
                .subscribeWith(new ApiDisposableObserver<Object>() {

                    @Override
                    public void onError(Throwable throwable) {
                        // The error response carries only a code and a message; its data stays
                        // unset.
                        BaseDataResponse<T> mResponse = new BaseDataResponse();
                        // A ResponseThrowable supplies its own code, while the message text is
                        // taken from its cause.
                        if (throwable instanceof ResponseThrowable) {
                            ResponseThrowable rt = (ResponseThrowable) throwable;
                            mResponse.setCode(rt.code);
                            mResponse.setMessage(rt.getCause().getMessage());

                        } else {
                            // Any other throwable, such as a parse exception forwarded from
                            // onResult, is given CODE_6666 and its own message.
                            mResponse.setCode(ApiDisposableObserver.CodeRule.CODE_6666);
                            mResponse.setMessage(throwable.getMessage());
                        }
                        KLog.i("HTTP", "---->接口错误返回" + ":" + throwable);
                        // The response is posted before the base class's error handling runs.
                        data.setValue(mResponse);
                        super.onError(throwable);
                    }

                    @Override
                    public void onResult(Object t) {

                        BaseDataResponse<T> mResponse = new BaseDataResponse();
                        // A null payload posts an empty response rather than an error response, so
                        // observers still get a value.
                        if (t == null) {
                            KLog.i("HTTP", "---->接口返回" + ":null");
                            data.setValue(mResponse);
                            return;
                        }
                        // Round trip to reach type T: for example, a payload whose JSON is
                        // {"id":1}, parsed with a class that has an id field, gives an instance
                        // with id 1.
                        String str = JSON.toJSONString(t);
                        KLog.i("HTTP", "---->接口返回" + ":" + str);
                        try {
                            mResponse.setData(JSON.parseObject(str, tClass));
                            data.setValue(mResponse);
                        } catch (Exception e) {
                            // This calls the overriding onError above, so a conversion failure
                            // still reaches data as an error response.
                            onError(e);
                        }

                    }
                }.showToast(showToast));
    }

    /**
     * Same flow as commonAgentDataRequest, except the parsed value is stored with setResult on a
     * BaseResponse.
     */
    @Override
    public <T> void commonAgentRequest(Observable<BaseResponse<T>> observable, MutableLiveData<BaseResponse<T>> data, Class<T> tClass, boolean showToast) {

        observable.compose(RxUtils.schedulersTransformer())
                .subscribeWith(new ApiDisposableObserver<Object>() {

                    @Override
                    public void onError(Throwable throwable) {
                        BaseResponse<T> mResponse = new BaseResponse();
                        if (throwable instanceof ResponseThrowable) {
                            ResponseThrowable rt = (ResponseThrowable) throwable;
                            mResponse.setCode(rt.code);
                            mResponse.setMessage(rt.getCause().getMessage());

                        } else {
                            mResponse.setCode(ApiDisposableObserver.CodeRule.CODE_6666);
                            mResponse.setMessage(throwable.getMessage());
                        }
                        KLog.i("HTTP", "---->接口错误返回" + ":" + throwable);
                        data.setValue(mResponse);
                        super.onError(throwable);
                    }

                    @Override
                    public void onResult(Object t) {

                        BaseResponse<T> mResponse = new BaseResponse();
                        if (t == null) {
                            KLog.i("HTTP", "---->接口返回" + ":null");
                            data.setValue(mResponse);
                            return;
                        }
                        String str = JSON.toJSONString(t);
                        KLog.i("HTTP", "---->接口返回" + ":" + str);
                        try {
                            mResponse.setResult(JSON.parseObject(str, tClass));
                            data.setValue(mResponse);
                        } catch (Exception e) {
                            onError(e);
                        }

                    }
                }.showToast(showToast));
    }

    /**
     * Unwraps an AgentRespone whose data is a list. It converts the elements to tClass and posts a
     * ListModel, and writes a status to isNull: 0 when items are present, CODE_3333 when the list
     * is empty or on errors other than UnknownHostException, and CODE_4444 when
     * UnknownHostException occurs.
     */
    @Override
    public <T> void commonAgentRequestByListModelWithNullHandle(Observable<BaseResponse<AgentRespone<T>>> observable, MutableLiveData<ListModel<T>> data, MutableLiveData<Integer> isNull, Class<T> tClass) {
        // When the caller passes no isNull, a throwaway LiveData is used, so later setValue calls
        // need no null checks.
        MutableLiveData<Integer> finalNull = isNull == null ? new MutableLiveData<>() : isNull;
        observable.compose(RxUtils.schedulersTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {

                    @Override
                    public void onError(Throwable throwable) {
                        // Unlike the single-object methods, the base error handling runs before
                        // any LiveData is updated.
                        super.onError(throwable);
                        // Even on failure, data receives an empty ListModel, so a bound list can
                        // clear itself.
                        ListModel<T> listModel = ListModel.empptyData();
                        // UnknownHostException means the host name could not be resolved, and it
                        // is reported with its own code, CODE_4444.
                        if (throwable instanceof UnknownHostException) {
                            finalNull.setValue(ApiDisposableObserver.CodeRule.CODE_4444);
                        } else {
                            finalNull.setValue(ApiDisposableObserver.CodeRule.CODE_3333);
                        }
                        data.setValue(listModel);
                    }

                    @Override
                    public void onResult(Object t) {

                        // Parsed against the raw AgentRespone class, so its data elements are
                        // still untyped; they are converted to tClass further down.
                        AgentRespone<T> response = JSON.parseObject(JSON.toJSONString(t), AgentRespone.class);

                        // Starting from an empty model means fields not copied below keep their
                        // empty defaults.
                        ListModel<T> listModel = ListModel.empptyData();

                        if (response != null) {
                            listModel.setResult(response.getData());
                            listModel.setCode(response.getStatus());
                            listModel.setMsg(response.getMessage());
                            if (listModel.getResult() != null && !listModel.getResult().isEmpty()) {
                                // The element list gets its own JSON round trip because the
                                // generic parse above cannot know T.
                                listModel.setResult(JSON.parseArray(JSON.toJSONString(listModel.getResult()), tClass));
                                // A full page suggests more pages. With a page_size of 10, 10
                                // items give more = true and 7 items give more = false.
                                listModel.more = listModel.getResult().size() >= listModel.getPages().getPage_size();
                                finalNull.setValue(0);
                            } else {
                                finalNull.setValue(ApiDisposableObserver.CodeRule.CODE_3333);
                                listModel.more = false;
                            }
                        }else {
                            finalNull.setValue(ApiDisposableObserver.CodeRule.CODE_3333);
                        }
                        data.setValue(listModel);
                    }

                });
    }

    /**
     * Converts the payload straight into a list of tClass and posts it; on error it posts null
     * instead.
     */
    @Override
    public <T> void commonAgentRequestList(Observable<BaseDataResponse<List<T>>> observable, MutableLiveData<List<T>> data, Class<T> tClass, boolean showToast) {
        observable.compose(RxUtils.schedulersTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {

                    @Override
                    public void onResult(Object t) {
                        // The payload is parsed as a JSON array of tClass elements.
                        List<T> list = JSON.parseArray(JSON.toJSONString(t), tClass);
                        data.setValue(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        data.setValue(null);
                    }
                }.showToast(showToast));
    }


    /**
     * Identical in flow to commonAgentRequest: the parsed value is stored with setResult, and any
     * failure is posted as a code and message.
     */
    @Override
    public <T> void commonRequest(Observable<BaseResponse<T>> observable, MutableLiveData<BaseResponse<T>> data, Class<T> tClass, boolean showToast) {

        observable.compose(RxUtils.schedulersTransformer())
                .subscribeWith(new ApiDisposableObserver<Object>() {

                    @Override
                    public void onError(Throwable throwable) {
                        BaseResponse<T> mResponse = new BaseResponse();
                        if (throwable instanceof ResponseThrowable) {
                            ResponseThrowable rt = (ResponseThrowable) throwable;
                            mResponse.setCode(rt.code);
                            mResponse.setMessage(rt.getCause().getMessage());

                        } else {
                            mResponse.setCode(ApiDisposableObserver.CodeRule.CODE_6666);
                            mResponse.setMessage(throwable.getMessage());
                        }
                        KLog.i("HTTP", "---->接口错误返回" + ":" + throwable);
                        data.setValue(mResponse);
                        super.onError(throwable);
                    }

                    @Override
                    public void onResult(Object t) {

                        BaseResponse<T> mResponse = new BaseResponse();
                        if (t == null) {
                            KLog.i("HTTP", "---->接口返回" + ":null");
                            data.setValue(mResponse);
                            return;
                        }
                        String str = JSON.toJSONString(t);
                        KLog.i("HTTP", "---->接口返回" + ":" + str);
                        try {
                            mResponse.setResult(JSON.parseObject(str, tClass));
                            data.setValue(mResponse);
                        } catch (Exception e) {
                            onError(e);
                        }

                    }
                }.showToast(showToast));
    }

    /**
     * Like commonAgentRequestByListModelWithNullHandle, but the payload is already shaped as a
     * ListModel, and more does not depend on page size.
     */
    @Override
    public <T> void commonRequestByListModelWithNullHandle(Observable<ListModel<T>> observable, MutableLiveData<ListModel<T>> data, MutableLiveData<Integer> isNull, Class<T> tClass) {
        MutableLiveData<Integer> finalNull = isNull == null ? new MutableLiveData<>() : isNull;
        observable.compose(RxUtils.schedulersTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ListModel<T> listModel = ListModel.empptyData();
                        if (throwable instanceof UnknownHostException) {
                            finalNull.setValue(ApiDisposableObserver.CodeRule.CODE_4444);
                        } else {
                            finalNull.setValue(ApiDisposableObserver.CodeRule.CODE_3333);
                        }
                        data.setValue(listModel);

                    }

                    @Override
                    public void onResult(Object t) {
                        // A null payload serializes to "null" and parses back to null, so in that
                        // case data receives null rather than an empty model.
                        ListModel<T> listModel = JSON.parseObject(JSON.toJSONString(t), ListModel.class);
                        if (listModel != null) {
                            if (listModel.getResult() != null && !listModel.getResult().isEmpty()) {
                                listModel.setResult(JSON.parseArray(JSON.toJSONString(listModel.getResult()), tClass));
                                // Inside this branch the list is non-empty, so more is always true
                                // here.
                                listModel.more = listModel.getResult().size() != 0;
                                finalNull.setValue(0);
                            } else {
                                finalNull.setValue(ApiDisposableObserver.CodeRule.CODE_3333);
                                listModel.more = false;
                            }

                        } else {
                            finalNull.setValue(ApiDisposableObserver.CodeRule.CODE_3333);
                        }
                        data.setValue(listModel);
                    }

                });
    }

    /**
     * Same as commonAgentRequestList, but the source emits a BaseResponse.
     */
    @Override
    public <T> void commonRequestList(Observable<BaseResponse<List<T>>> observable, MutableLiveData<List<T>> data, Class<T> tClass, boolean showToast) {
        observable.compose(RxUtils.schedulersTransformer())
                .subscribe(new ApiDisposableObserver<Object>() {

                    @Override
                    public void onResult(Object t) {
                        List<T> list = JSON.parseArray(JSON.toJSONString(t), tClass);
                        data.setValue(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        data.setValue(null);
                    }
                }.showToast(showToast));
    }

}
