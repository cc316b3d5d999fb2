/*
 * Checks each requested permission with ContextCompat and collects the ones not yet granted. If
 * none are missing, the listener gets onGranted at once. If the context is not a FragmentActivity,
 * or is finishing, it gets onDenied with the missing list and false. Otherwise a view-less
 * RequestFragment carries the missing permissions and the listener. It asks the system in
 * onCreate, reports in onRequestPermissionsResult and removes itself.
 */
package com.dranevo.taxi.baselib.util.permission.acp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions with Android's own API. Permissions already held answer
 * onGranted at once; the others are requested through a headless fragment of the calling
 * activity, and the answer goes to the listener.
 */
public class Acp {
    private static final String TAG = "acp_request_fragment";
    /**
     * A fixed request code that lets the fragment ignore results meant for other requests.
     */
    private static final int REQUEST_CODE = 0x4143;
    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        if (!(context instanceof FragmentActivity) || ((Activity) context).isFinishing()) {
            if (listener != null) {
                listener.onDenied(missing, false);
            }
            return;
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.listener = listener;
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state. The system dialog then starts from the fragment's onCreate.
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Makes one request when attached and removes itself with the answer. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        AcpListener listener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are set only by request, so a fragment the system recreates from saved
            // state has none. It removes itself without asking, and no listener is called.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] results) {
            super.onRequestPermissionsResult(requestCode, perms, results);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> denied = new ArrayList<>();
            boolean always = false;
            for (int i = 0; i < perms.length; i++) {
                // A missing entry in results counts as a denial.
                if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(perms[i]);
                    // After a denial, a false rationale means the system will not show its dialog
                    // for that permission again. always becomes true if any denied permission is
                    // in that state.
                    if (!shouldShowRequestPermissionRationale(perms[i])) {
                        always = true;
                    }
                }
            }
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (listener == null) {
                return;
            }
            // An interrupted request comes back with empty arrays; the listener then gets onDenied
            // with every permission asked for, and always stays false. For example, if CAMERA and
            // LOCATION were asked for and only CAMERA was refused, the call is onDenied([CAMERA],
            // always).
            if (denied.isEmpty() && perms.length > 0) {
                listener.onGranted();
            } else {
                listener.onDenied(denied.isEmpty() ? new ArrayList<>(java.util.Arrays.asList(permissions)) : denied, always);
            }
        }
    }
}
