/*
 * Stand-in for XXPermissions: Android's own permission check (ContextCompat.checkSelfPermission)
 * and request (Activity.requestPermissions through a headless fragment that receives the result).
 * When everything asked is already granted, hasPermission(all, true) is called at once.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(List<String> list) {
        if (list != null) permissions.addAll(list);
        return this;
    }

    public XXPermissions permission(String... list) {
        return permission(Arrays.asList(list));
    }

    public static boolean hasPermission(Context context, List<String> list) {
        for (String p : list) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * An empty permission list reports hasPermission with an empty list and true here, and special
     * permissions such as the overlay or install-packages permission go through the plain runtime
     * request; the library falls back to the manifest's permissions when none are given and sends
     * special permissions to their settings screens.
     */
    public void request(OnPermission callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.hasPermission(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.asked = new ArrayList<>(permissions);
        fragment.callback = callback;
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, RequestFragment.class.getName() + System.identityHashCode(fragment)).commitAllowingStateLoss();
    }

    /** Headless fragment: asks once it is attached and hands the answer to the callback. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x4850;
        List<String> asked;
        OnPermission callback;
        private boolean requested;

        @Override
        public void onResume() {
            super.onResume();
            if (requested || asked == null) return;
            requested = true;
            requestPermissions(asked.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            if (requestCode != REQUEST_CODE) return;
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) granted.add(names[i]);
                else denied.add(names[i]);
            }
            if (callback != null) {
                if (!granted.isEmpty()) callback.hasPermission(granted, denied.isEmpty());
                if (!denied.isEmpty()) {
                    boolean never = false;
                    for (String d : denied) {
                        if (!shouldShowRequestPermissionRationale(d)) never = true;
                    }
                    callback.noPermission(denied, never);
                }
            }
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
