package org.robolectric.shadows;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Hands a receiver the context it was registered with, as Android does (an Activity's receivers
 * get the Activity, its outer context); Robolectric's own shadow hands them the ContextImpl.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class ShadowOuterContextImpl extends ShadowContextImpl {
    @RealObject
    private Context contextImpl;

    @Override
    @Implementation
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        return registerReceiver(receiver, filter, null, null, 0);
    }

    @Override
    @Implementation
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return registerReceiver(receiver, filter, null, null, flags);
    }

    @Override
    @Implementation
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler) {
        return registerReceiver(receiver, filter, permission, scheduler, 0);
    }

    @Override
    @Implementation
    protected Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler, int flags) {
        Context outer = ReflectionHelpers.callInstanceMethod(contextImpl, "getOuterContext");
        ShadowInstrumentation instrumentation = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        return instrumentation.registerReceiver(receiver, filter, permission, scheduler, flags, outer);
    }
}
