package com.lh.mvvmhabit.http.base;

import androidx.lifecycle.MutableLiveData;

import com.lh.baseutil.entity.ListModel;
import com.lh.baseutil.entity.respone.agent.AgentRespone;
import com.lh.mvvmhabit.http.BaseDataResponse;
import com.lh.mvvmhabit.http.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Implementations deliver results through the given MutableLiveData rather than returning them,
 * and tClass fixes the type each payload is re-parsed into. In the WithNullHandle variants isNull
 * may be null; when given, it receives 0 for a non-empty list, 4444 when the host cannot be
 * resolved and 3333 for any other failure or empty result. Those variants take no showToast flag.
 */
public interface IBaseDataSource {


    /**
     * 数据源
     * 请求代理返回数据统一处理,只取出数据对象
     * @param observable 请求接口
     * @param data 数据
     * @param tClass 数据对象
     * @param showToast 是否显示错误信息
     */
     <T> void commonAgentDataRequest(Observable<BaseDataResponse<T>> observable, MutableLiveData<BaseDataResponse<T>> data, Class<T> tClass, boolean showToast);
    /**
     * 数据源
     * 请求代理返回数据统一处理,只取出数据对象
     * @param observable 请求接口
     * @param data 数据
     * @param tClass 数据对象
     * @param showToast 是否显示错误信息
     */
     <T> void commonAgentRequest(Observable<BaseResponse<T>> observable, MutableLiveData<BaseResponse<T>> data, Class<T> tClass, boolean showToast);
    /**
     * 数据源
     * 请求代理返回数据统一处理,只取出数据列表
     * @param observable 请求接口
     * @param data 数据
     * @param isNull 是否为空数据
     * @param tClass 数据对象
     */
     <T> void commonAgentRequestByListModelWithNullHandle(Observable<BaseResponse<AgentRespone<T>>> observable, MutableLiveData<ListModel<T>> data, MutableLiveData<Integer> isNull, Class<T> tClass);
    /**
     * 数据源
     * 请求代理返回数据统一处理,只取出数据列表
     * @param observable 请求接口
     * @param data 数据
     * @param tClass 数据对象
     * @param showToast 是否显示错误信息
     */
     <T> void commonAgentRequestList(Observable<BaseDataResponse<List<T>>> observable, MutableLiveData<List<T>> data, Class<T> tClass, boolean showToast);
    /**
     * 数据源
     * 请求数据统一处理,只取出数据对象
     * @param observable 请求接口
     * @param data 数据
     * @param tClass 数据对象
     * @param showToast 是否显示错误信息
     */
     <T> void commonRequest(Observable<BaseResponse<T>> observable, MutableLiveData<BaseResponse<T>> data, Class<T> tClass, boolean showToast);
    /**
     * 数据源
     * 请求数据统一处理,只取出数据列表
     * @param observable 请求接口
     * @param data 数据
     * @param isNull 是否为空数据
     * @param tClass 数据对象
     */
     <T> void commonRequestByListModelWithNullHandle(Observable<ListModel<T>> observable, MutableLiveData<ListModel<T>> data, MutableLiveData<Integer> isNull, Class<T> tClass);
    /**
     * 数据源
     * 请求数据统一处理,只取出数据列表
     * @param observable 请求接口
     * @param data 数据
     * @param tClass 数据对象
     * @param showToast 是否显示错误信息
     */
     <T> void commonRequestList(Observable<BaseResponse<List<T>>> observable, MutableLiveData<List<T>> data, Class<T> tClass, boolean showToast);



}
