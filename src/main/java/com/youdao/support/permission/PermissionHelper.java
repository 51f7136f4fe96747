package com.youdao.support.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Checks and requests runtime permissions. A request first explains why (explain text), asks the
 * system through a headless fragment, and reports the outcome to the listener; when the user has
 * refused for good, the guide text offers the app's settings page.
 */
public class PermissionHelper {
    private static final String FRAGMENT_TAG = "permission_helper_fragment";
    private static final int REQUEST_CODE_STORAGE = 0x101;
    private static final int REQUEST_CODE_LOCATION = 0x102;
    private static final int REQUEST_CODE_RECORD = 0x103;
    private static final int REQUEST_CODE_CAMERA = 0x104;

    public static boolean checkPermissons(Context context, String... permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void requestPermissions(Context context, String permission, int requestCode, String explain,
                                          String guide, PermissionRequestListener listener) {
        requestPermissions(context, new String[]{permission}, requestCode, explain, guide, listener);
    }

    public static void requestPermissions(Context context, final String[] permissions, final int requestCode,
                                          String explain, final String guide, final PermissionRequestListener listener) {
        final Activity activity = activityOf(context);
        if (activity == null || listener == null) {
            return;
        }
        if (checkPermissons(activity, permissions)) {
            listener.onGranted(activity, requestCode);
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            listener.onDenied(activity, requestCode);
            return;
        }
        final FragmentActivity host = (FragmentActivity) activity;
        Runnable ask = new Runnable() {
            @Override
            public void run() {
                RequestFragment fragment = new RequestFragment();
                fragment.setup(permissions, requestCode, guide, listener);
                host.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            }
        };
        if (explain == null || explain.isEmpty()) {
            ask.run();
        } else {
            new AlertDialog.Builder(host)
                    .setMessage(explain)
                    .setPositiveButton(android.R.string.ok, (d, w) -> ask.run())
                    .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onDenied(host, requestCode))
                    .setCancelable(false)
                    .show();
        }
    }

    /** Storage for the app's media: the media permissions from API 33 on, external storage before. */
    private static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static boolean hasStoragePermissions(Context context) {
        return checkPermissons(context, storagePermissions());
    }

    public static void requestStoragePermission(Context context, PermissionRequestListener listener) {
        requestPermissions(context, storagePermissions(), REQUEST_CODE_STORAGE, null, null, listener);
    }

    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static boolean hasLocationPermissions(Context context) {
        return checkPermissons(context, LOCATION_PERMISSIONS);
    }

    public static void requestLocationPermission(Context context, PermissionRequestListener listener) {
        requestPermissions(context, LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION, null, null, listener);
    }

    public static boolean hasRecordPermissions(Context context) {
        return checkPermissons(context, Manifest.permission.RECORD_AUDIO);
    }

    public static void requestRecordPermission(Context context, PermissionRequestListener listener) {
        requestPermissions(context, Manifest.permission.RECORD_AUDIO, REQUEST_CODE_RECORD, null, null, listener);
    }

    /**
     * As requestRecordPermission(context, listener); tag names the asking screen.
     */
    public static void requestRecordPermission(Context context, String tag, PermissionRequestListener listener) {
        requestRecordPermission(context, listener);
    }

    public static boolean hasCameraPermissions(Context context) {
        return checkPermissons(context, Manifest.permission.CAMERA);
    }

    public static void requestCameraPermission(Context context, PermissionRequestListener listener) {
        requestPermissions(context, Manifest.permission.CAMERA, REQUEST_CODE_CAMERA, null, null, listener);
    }

    /**
     * Asks the system once and removes itself when the answer comes.
     */
    public static class RequestFragment extends Fragment {
        private String[] mPermissions;
        private int mRequestCode;
        private String mGuide;
        private PermissionRequestListener mListener;

        void setup(String[] permissions, int requestCode, String guide, PermissionRequestListener listener) {
            mPermissions = permissions;
            mRequestCode = requestCode;
            mGuide = guide;
            mListener = listener;
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPermissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mPermissions, mRequestCode & 0xffff);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            final Activity activity = requireActivity();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            boolean granted = grantResults.length > 0;
            boolean canAskAgain = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        canAskAgain = true;
                    }
                }
            }
            if (granted) {
                mListener.onGranted(activity, mRequestCode);
            } else if (canAskAgain || mGuide == null || mGuide.isEmpty()) {
                mListener.onDenied(activity, mRequestCode);
            } else {
                mListener.onAsked(activity, mRequestCode);
                new AlertDialog.Builder(activity)
                        .setMessage(mGuide)
                        .setPositiveButton(android.R.string.ok, (d, w) -> activity.startActivity(
                                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null))))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        }
    }
}
