/*
 * Accepts an order by posting the caller's TakeOrderBuild through TakeOrderNet. A success only
 * counts when the result is a TakeOrder. Its dispatched_id is then stored in BaseApplication under
 * "key_takeorder_dispatch_id" before the callback runs, and any other result is reported as a
 * failure.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;

import com.dranevo.api.sdk.model.driver.TakeOrderBuild;
import com.dranevo.api.sdk.model.driver.returns.TakeOrder;
import com.dranevo.api.sdk.net.driver.conn.TakeOrderNet;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.net.base.BaseBBXTask;

public class TakeOrderTask extends BaseBBXTask {

    TakeOrderBuild takeOrderBuild;

    public TakeOrderTask(Context context, TakeOrderBuild takeOrderBuild,
                         Back back) {
        super(context,true);
        this.takeOrderBuild = takeOrderBuild;
        this.back = back;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return new TakeOrderNet(context, takeOrderBuild.toJson());
    }

    @Override
    public void onFailed(int state, String msg, Object responseObj) {
        super.onFailed(state, msg, responseObj);
        if (back != null)
            back.fail(state, msg, responseObj);
    }

    @Override
    public void onSuccess(Object result) {
        // A null or differently typed result becomes fail(0, the pub_server_error string, result),
        // so callers never receive success with an unexpected object.
        if (null != result && result instanceof TakeOrder) {
            TakeOrder s = (TakeOrder) result;
            BaseApplication.getmInstance().put("key_takeorder_dispatch_id", s.dispatched_id);
            if (back != null)
                back.success(result);
        } else {
            if (back != null)
                back.fail(0, context.getString(R.string.pub_server_error),
                        result);
        }

    }

}
