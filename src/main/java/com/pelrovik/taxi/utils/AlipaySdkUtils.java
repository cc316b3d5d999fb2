/*
 * Starts an Alipay SDK account authorization through OpenAuthTask and passes the resulting auth
 * code to a callback supplied by the caller. The callback runs only on success; every other
 * outcome shows a toast, and the caller receives no call at all.
 */
package com.pelrovik.taxi.utils;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.sdk.app.OpenAuthTask;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.utils.Base64;
import com.lh.baseutil.utils.ToastUtils;
import com.pelrovik.taxi.R;

import java.util.HashMap;
import java.util.Map;

public class AlipaySdkUtils {

    public interface AlipayAuthCallback {
        void onResult(String zfbAuthToken);
    }

    public static void getAlipayAuth(Activity activity, AlipayAuthCallback callback) {
        Map<String, String> authInfoMap = new HashMap<>();

        // The state parameter is Base64 of a string built from the current time, the user id and a
        // fixed suffix, so it differs from one request to the next.
        authInfoMap.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id="
                    + "YOUR_ALIPAY_APP_ID" + "&scope=id_verify&state=" +
                    Base64.encode(String.valueOf(System.currentTimeMillis() + UserDb.getUid() + "bbx_free_rider").getBytes()));

        OpenAuthTask task = new OpenAuthTask(activity);
        task.execute(
                "__alipaysdk_freeride__",
                OpenAuthTask.BizType.AccountAuth,
                authInfoMap,
                new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int i, String code, Bundle bundle) {
                        // Only status 9000 with result_code SUCCESS yields the auth code. Status
                        // 9000 with any other result shows bind_zfb_fail, and any other status
                        // shows the returned code string as a toast.
                        if (i == 9000) {
                            String result = bundle.getString("result_code");
                            if (result != null && result.equals("SUCCESS")) {
                                // 授权码
                                String authCode = bundle.getString("auth_code");
                                callback.onResult(authCode);
                            } else {
                                ToastUtils.showShort(R.string.bind_zfb_fail);
                            }
                        } else {
                            // 其他状态值可以根据需要进行处理
                            ToastUtils.showShort(code);
                        }
                    }
                },
                true);
    }

}
