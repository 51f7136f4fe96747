// Stand-in for ActivityResultLauncher (com.github.DylanCaiCoding:ActivityResultLauncher, JitPack, not served):
// content Uris for the launchers' files, through the FileProvider that the app's manifest declares.
package com.dylanc.activityresult.launcher;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProviderUtils {
    private static String sAuthority;

    private FileProviderUtils() {
    }

    /** The authority of the FileProvider that the launchers' Uris use; null until one was made. */
    public static String getAuthority() {
        return sAuthority;
    }

    static Uri getUriForFile(Context context, File file) {
        if (sAuthority == null) {
            sAuthority = findAuthority(context);
        }
        return FileProvider.getUriForFile(context, sAuthority, file);
    }

    private static String findAuthority(Context context) {
        try {
            ProviderInfo[] providers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo provider : providers) {
                    if (FileProvider.class.getName().equals(provider.name)) {
                        return provider.authority;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // our own package is always there
        }
        throw new IllegalStateException("The manifest declares no " + FileProvider.class.getName());
    }
}
