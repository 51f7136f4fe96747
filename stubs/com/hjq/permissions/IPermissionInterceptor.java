// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, JitPack, not served): the app-wide hook
// (XXPermissions.setInterceptor) that runs before the system is asked for permissions that are not
// granted yet, e.g. to first show the request's message.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface IPermissionInterceptor {
    /**
     * Asks the system when request runs; deny instead reports the permissions as denied. By default it
     * asks at once.
     */
    default void launchPermissionRequest(Activity activity, List<String> permissions, String requestMessage,
            boolean showPreDialog, Runnable request, Runnable deny) {
        request.run();
    }
}
