/*
 * Fetches undispatched ids, then loads the orders behind them into the local order list. The
 * constructor sends the id request at once. onNext creates one DispatchOrderTask per returned id
 * except dispatchedId, and each successful result flows into get, which inserts its orders through
 * OrderListManager. Failures surface only as broadcasts: action_DispatchOrder_Failed4 when the id
 * request fails, and action_DispatchOrder_Failed6 for each order fetch that fails.
 */
package com.dranevo.taxi.net.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.driver.DispatchIdsBuild;
import com.dranevo.api.sdk.model.driver.returns.DispatchIds;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.model.response.DispatchOrderResponse;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;

import java.util.List;

public class GetUnDispatchIdsTask {

    public DispatchIdsBuild build;

    private Context context;

    /**
     * The id to leave out; it is fixed at construction and read through the outer instance inside
     * the observer.
     */
    public final String dispatch;

    private boolean silent;

    public GetUnDispatchIdsTask(Context context, String dispatchedId, boolean silent){
        this.context = context;
        this.silent = silent;

        build = new DispatchIdsBuild(context);
        BaseSDK.getUser(context);
        // Token and uid come from BaseApplication, not from the Login that BaseSDK.getUser
        // returns.
        build.access_token = BaseApplication.getmInstance().getAccess_token();
        build.uid = BaseApplication.getmInstance().getUid();
        build.need_prepay = 0;
        this.dispatch = dispatchedId;
        RetrofitEncryptClient.getInstance().getApiService().getDispatIdlist(build).compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<DispatchIds>(context, silent){
            @Override
            public void onNext(DispatchIds v) {
                if(v==null)return;
                // A null response or an empty list ends here without any broadcast.
                if(v.list==null || v.list.size()==0)return;
                List<String> list = v.list;
                for(int m = 0; m<list.size(); m++){
                    String dispatch_id = list.get(m);
                    // An id is skipped only when both it and dispatch are non-empty and equal.
                    // With ids [a, b, c] and dispatch "b", order tasks are created for a and c,
                    // and an empty dispatch skips none.
                    if(!TextUtils.isEmpty(GetUnDispatchIdsTask.this.dispatch) && !TextUtils.isEmpty(dispatch_id) && dispatch_id.equals(GetUnDispatchIdsTask.this.dispatch)){
                        continue;
                    }
                    new DispatchOrderTask(GetUnDispatchIdsTask.this.context,dispatch_id,false, new BaseBBXTask.Back() {
                        @Override
                        public void success(Object cls){
                            get(cls);
                        }

                        @Override
                        public void fail(int type, String msg, Object cls){
                            GetUnDispatchIdsTask.this.context.sendBroadcast(new Intent("action_DispatchOrder_Failed6"));
                        }
                    });
                }
            }

            @Override
            protected void onError(int errorCode, String errMsg) {
                GetUnDispatchIdsTask.this.context.sendBroadcast(new Intent("action_DispatchOrder_Failed4"));
            }

        });
    }

    /**
     * synchronized so that results from several order tasks are inserted one at a time; a null
     * result inserts nothing.
     */
    public synchronized void get(Object cls){
        if (cls != null) {
            DispatchOrderResponse orders = (DispatchOrderResponse) cls;
            OrderListManager.getInstance(context).insert2(orders.getList());
        }
    }
}
