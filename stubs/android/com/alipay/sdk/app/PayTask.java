/*
 * Stand-in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask). No Alipay app or
 * service is reachable here, so no money moves: payV2 answers "unpaid" (resultStatus "6001", the
 * user cancelled) unless a test has set the next answer with setNextResultStatus.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static final String STATUS_CANCELLED = "6001";

    /**
     * Answer of the next payV2 only (for tests, e.g. "9000" paid, "8000" confirming); null means
     * "6001".
     */
    private static volatile String nextResultStatus;

    public PayTask(Activity activity) {
    }

    public static void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    /**
     * Blocking in the real SDK, so callers run it off the main thread. Returns resultStatus,
     * result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = nextResultStatus != null ? nextResultStatus : STATUS_CANCELLED;
        nextResultStatus = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", STATUS_CANCELLED.equals(status) ? "用户取消" : "");
        return result;
    }
}
