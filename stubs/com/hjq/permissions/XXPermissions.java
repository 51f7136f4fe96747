// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, JitPack, not served; the app uses a
// variant with requestMessage/showPreDialog/onGranted/onDenied): decides by the real permission state
// (ContextCompat.checkSelfPermission) and asks the system through the activity (a headless fragment with
// the RequestMultiplePermissions contract). onGranted gets the granted permissions and whether all are;
// onDenied the denied ones and whether any of them is denied for good (no rationale to show any more).
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class XXPermissions {
    private static IPermissionInterceptor sInterceptor = new IPermissionInterceptor() {
    };

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();
    private String mRequestMessage;
    private boolean mShowPreDialog = true;
    private Function2<? super List<String>, ? super Boolean, Unit> mOnGranted;
    private Function2<? super List<String>, ? super Boolean, Unit> mOnDenied;

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public static void setInterceptor(IPermissionInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    /**
     * Each name is checked exactly as given with ContextCompat.checkSelfPermission, and request()
     * asks the system for it unchanged. The XXPermissions library instead maps newer permissions
     * to their older equivalents, such as READ_MEDIA_IMAGES to READ_EXTERNAL_STORAGE below Android
     * 13. Here such a permission is never reported as granted on those versions, so after the
     * system prompt it lands in onDenied.
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public XXPermissions permission(String permission) {
        if (!mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    /** Why the permissions are asked for, for the interceptor to show. */
    public XXPermissions requestMessage(String message) {
        mRequestMessage = message;
        return this;
    }

    public XXPermissions showPreDialog(boolean show) {
        mShowPreDialog = show;
        return this;
    }

    public XXPermissions onGranted(Function2<? super List<String>, ? super Boolean, Unit> callback) {
        mOnGranted = callback;
        return this;
    }

    public XXPermissions onDenied(Function2<? super List<String>, ? super Boolean, Unit> callback) {
        mOnDenied = callback;
        return this;
    }

    public void request() {
        List<String> permissions = new ArrayList<>(mPermissions);
        if (isGranted(mContext, permissions.toArray(new String[0]))) {
            granted(permissions, true);
            return;
        }
        FragmentActivity activity = findActivity(mContext);
        sInterceptor.launchPermissionRequest(activity, permissions, mRequestMessage, mShowPreDialog,
                () -> PermissionFragment.request(activity, permissions, result -> onResult(activity, permissions, result)),
                () -> denied(permissions, false));
    }

    private void onResult(Activity activity, List<String> permissions, Map<String, Boolean> result) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (Boolean.TRUE.equals(result.get(permission))
                    || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (!granted.isEmpty()) {
            granted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            denied(denied, never);
        }
    }

    private void granted(List<String> permissions, boolean all) {
        if (mOnGranted != null) {
            mOnGranted.invoke(permissions, all);
        }
    }

    private void denied(List<String> permissions, boolean never) {
        if (mOnDenied != null) {
            mOnDenied.invoke(permissions, never);
        }
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("Permissions are requested through a FragmentActivity: " + context);
    }
}
