package com.dranevo.taxi.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranevo.api.sdk.Config;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.WebActivity;

/**
 * Starting screens from any context.
 */
public class IntentUtil {

    public static void toActivity(Context context, Class<?> cls) {
        toActivity(context, cls, 0, null);
    }

    /** Starts cls with the bundle; id, when not 0, goes along as the extra "id". */
    public static void toActivity(Context context, Class<?> cls, long id, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (id != 0) {
            intent.putExtra("id", id);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the page that explains the driver's account and wallet rules. */
    public static void toAccountDescritionActivity(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(WebActivity.URL, Config.getInstance().URL_RULE);
        intent.putExtra(WebActivity.TITLE, context.getString(R.string.account_description));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
