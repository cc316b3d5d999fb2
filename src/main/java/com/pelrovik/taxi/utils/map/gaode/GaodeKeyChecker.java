/*
 * Decides whether a map web-service key is usable. check first queries the IP lookup REST endpoint
 * over HTTP. Only when that reports the fallback info code does it retry through the search SDK
 * with a geocode query. That retry swaps in the tested key globally and then restores another one.
 * Failures that are not recognised as explicit key errors, such as network errors, unparsable
 * bodies or other SDK error codes, are reported as usable. So only a clear error marks the key
 * bad.
 */
package com.pelrovik.taxi.utils.map.gaode;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeSearch;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class GaodeKeyChecker {

    private static final String IP_CHECK_URL = "https://restapi.amap.com/v3/ip?key=";
    private static final String OK_INFO_CODE = "10000";
    private static final String FALLBACK_INFO_CODE = "10009";

    /**
     * In every shown factory, usable and gaodeError are opposites, and info and infocode are never
     * null; both are empty on success.
     */
    public static class Result {
        public final boolean usable;
        public final boolean gaodeError;
        public final String info;
        public final String infocode;

        private Result(boolean usable, boolean gaodeError, String info, String infocode) {
            this.usable = usable;
            this.gaodeError = gaodeError;
            this.info = info == null ? "" : info;
            this.infocode = infocode == null ? "" : infocode;
        }

        static Result success() {
            return new Result(true, false, "", "");
        }

        static Result error(String info, String infocode) {
            return new Result(false, true, info, infocode);
        }
    }

    /**
     * Sets the privacy flags and the key before searching, then runs a synchronous geocode
     * request, so it blocks the calling thread.
     */
    private static Result checkWithSdk(Context context, String key, String apiKeyToReset) {
        try {
            ServiceSettings.updatePrivacyShow(context, true, true);
            ServiceSettings.updatePrivacyAgree(context, true);
            ServiceSettings.getInstance().setApiKey(key);

            GeocodeSearch geocodeSearch = new GeocodeSearch(context);
            GeocodeQuery query = new GeocodeQuery("北京", "");
            geocodeSearch.getFromLocationName(query);

            return Result.success();
        } catch (AMapException e) {
            int code = e.getErrorCode();
            // Only SDK error codes 1001 through 1013 count as a key failure; for example 1005
            // yields an error with infocode "1005", while any code outside that range is treated
            // as usable.
            if (code >= 1001 && code <= 1013) {
                return Result.error(e.getErrorMessage(), String.valueOf(code));
            }
            return Result.success();
        } catch (Exception ignored) {
            return Result.success();
        } finally {
            // Runs whatever the outcome, so the tested key does not stay as the global SDK key; an
            // empty reset key leaves the tested key in place.
            if (!TextUtils.isEmpty(apiKeyToReset)) {
                ServiceSettings.getInstance().setApiKey(apiKeyToReset);
            }
        }
    }

    private static Result checkWithHttp(String key) {
        // Five-second connect and read timeouts keep a stalled network from hanging the check
        // long; a timeout lands in the catch and counts as usable.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        try {
            // The key is URL-encoded so characters in it cannot alter the query string.
            String url = IP_CHECK_URL + URLEncoder.encode(key, "UTF-8");
            Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
            Response response = client.newCall(request).execute();
            // A missing body becomes "", which makes the JSON parse throw and so also ends as
            // usable.
            String body = response.body() == null ? "" : response.body().string();
            response.close();

            JSONObject jsonObject = new JSONObject(body);
            String status = jsonObject.optString("status");
            String info = jsonObject.optString("info");
            String infocode = jsonObject.optString("infocode");

            // Either a status of "1" or the OK info code is enough for success, even if the other
            // disagrees.
            if ("1".equals(status) || OK_INFO_CODE.equals(infocode)) {
                return Result.success();
            }
            // Any failure that carries a message or code is returned as an error, for example
            // status "0" with a non-empty infocode.
            if (!TextUtils.isEmpty(info) || !TextUtils.isEmpty(infocode)) {
                return Result.error(info, infocode);
            }
            return Result.success();
        } catch (Exception ignored) {
            return Result.success();
        }
    }

    public static Result check(Context context, String key, String apiKeyToReset) {
        Result httpResult = checkWithHttp(key);
        // The SDK path is tried only for an unusable HTTP result whose infocode equals the
        // fallback code; any other HTTP result is returned unchanged.
        if (!httpResult.usable && FALLBACK_INFO_CODE.equals(httpResult.infocode)) {
            return checkWithSdk(context, key, apiKeyToReset);
        }
        return httpResult;
    }
}
