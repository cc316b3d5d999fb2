/*
 * Stand-in for the Alipay payment task. There is no Alipay here: payV2 answers at once that the
 * payment was cancelled and nothing was paid ({"resultStatus":"6001","memo":...,"result":""}).
 * Only a test's own call to setNextResultStatus can make the next payV2 answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String CANCELLED = "6001";
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payV2 gives (e.g. "9000"), once. */
    public static synchronized void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextResultStatus != null ? nextResultStatus : CANCELLED;
            nextResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", CANCELLED.equals(status) ? "cancelled: Alipay is not available" : "");
        result.put("result", CANCELLED.equals(status) ? "" : orderInfo);
        return result;
    }
}
