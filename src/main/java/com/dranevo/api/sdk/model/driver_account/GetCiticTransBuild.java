/*
 * Paged transaction query by driver ID from a yyyy-MM-dd start date. page and rows are 0 when
 * unset.
 */
package com.dranevo.api.sdk.model.driver_account;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class GetCiticTransBuild  extends BaseRequest{
    //用户 ID
    public String driver_id;

    //开始时间, 格式yyyy-MM-dd
    public String start_time;

    //页码
    public int page;

    //页大小
    public int rows;

    public GetCiticTransBuild(Context context) {
        super(context);
    }
}
