/*
 * Sends subscribe and cancel requests for recommended arrival times over the SDK socket channel.
 * Each request is a SocRecommendBean serialized with GsonTools and passed to SDK.GetSDK().request
 * under the SDK_SOC_SN_RECOMMEND tag and the configured recommend service type. The list and
 * eight-argument entry points delay the send by 100 ms on a new Handler, so they must be called on
 * a thread with a Looper.
 */
package com.dranevo.taxi.activity.recommend;

import android.os.Handler;
import android.text.TextUtils;

import com.dranevo.api.sdk.Config;
import com.dranevo.taxi.baselib.util.GsonTools;
import com.lh.baseutil.sdk.SDK;

import java.util.List;

public class RecommendUtils {

    //服务 -》 推荐上下车时间
    public static final int STAGE_DISPATCHED = 1;   //接单后


    public static void cancelSocSubscribe(String uid, String token, int stage, String method, List<String> list) {
        for (String oid : list) {
            // Null or empty ids are skipped; each remaining id gets its own del request, all
            // posted with the same 100 ms delay, so they fire together rather than spaced apart.
            if (!TextUtils.isEmpty(oid)) {
                final SocRecommendBean socRecommendBean = new SocRecommendBean.Builder()
                        .addMethod(method)
                        .addAction(SocRecommendBean.Req.req_action_del)
                        .addUid(uid)
                        .addOid(oid)
                        .addToken(token)
                        .addStage(stage)
                        .build();

                // The JSON is built now, before the delay.
                String cmd = GsonTools.toJson(socRecommendBean);
                new Handler().postDelayed(() -> SDK.GetSDK().request(socRecommendBean.getUid(), "SDK_SOC_SN_RECOMMEND", Config.getInstance().SOCKET_SERVICE_TYPE_RECOMMEND, cmd), 100);

            }
        }
    }


    public static void cancelSocSubscribe(String uid, String token, int stage, List<String> list) {
        cancelSocSubscribe(uid, token, stage, SocRecommendBean.Req.req_method_suggest, list);
    }

    public static String creatOid(String tel, String oid) {
        // For example tel "100" and oid "7" give "100_7"; a null input becomes the text null.
        return tel + "_" + oid;
    }

    public static void requestSocSubscribe(String uid, String action, String oid, String token, int stage, String driver_id, String dispatched_id, String line_id) {

        final SocRecommendBean socRecommendBean = new SocRecommendBean.Builder()
                .addUid(uid)
                .addAction(action)
                .addMethod(SocRecommendBean.Req.req_method_suggest)
                .addOid(oid)
                .addToken(token)
                .addStage(stage)
                .addDriverId(driver_id)
                .addDispatchedId(dispatched_id)
                .addLineId(line_id)
                .build();
        // Unlike the cancel path, serialization happens inside the delayed call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestSocSubscribe(socRecommendBean);
            }
        }, 100);


    }

    public static void requestSocSubscribe(SocRecommendBean socRecommendBean) {

        // Sends at once on the calling thread, with no delay.
        String cmd = GsonTools.toJson(socRecommendBean);
        SDK.GetSDK().request(socRecommendBean.getUid(), "SDK_SOC_SN_RECOMMEND", Config.getInstance().SOCKET_SERVICE_TYPE_RECOMMEND, cmd);

    }
}
