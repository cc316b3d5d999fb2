/*
 * Requests one page of messages: page and limit are sent in a map body, and the data source is
 * given the caller's list and count LiveData; the list holder is returned.
 */
package com.pelrovik.taxi.model;

import androidx.lifecycle.MutableLiveData;

import com.lh.baseutil.entity.ListModel;
import com.lh.baseutil.entity.respone.msg.MessageBean;
import com.lh.baseutil.utils.MapUtil;
import com.lh.mvvmhabit.base.BaseModel;
import com.lh.mvvmhabit.base.CommonModel;

import java.util.Map;

import okhttp3.RequestBody;

public class MessageRepository extends BaseModel {
    public MutableLiveData<ListModel<MessageBean>> getMessage(int page, int limit, MutableLiveData<ListModel<MessageBean>> listMutableLiveData, MutableLiveData<Integer> countMutableLiveData) {

        // page and limit go in as integers, so page 1 with limit 20 gives the map page=1,
        // limit=20.
        Map<String, Object> map = MapUtil.mapOf("page", page, "limit", limit);
        RequestBody requestBody = buildRequestBody(map);
        CommonModel.getInstance().mDataSource.commonRequestByListModelWithNullHandle(CommonModel.getInstance().getRequest().getMessage(requestBody), listMutableLiveData, countMutableLiveData, MessageBean.class);
        return listMutableLiveData;
    }
}
