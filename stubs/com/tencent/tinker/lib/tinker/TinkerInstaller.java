// Stand-in for Tinker (com.tencent.tinker, a hot-fix framework, not served): installs the patch loader.
// Plain: there is no patch to load, so install only records that it ran.
package com.tencent.tinker.lib.tinker;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.loader.shareutil.ShareTinkerLog;

public final class TinkerInstaller {
    private static ApplicationLike sInstalled;

    private TinkerInstaller() {
    }

    public static void setLogIml(ShareTinkerLog.TinkerLogImp imp) {
        ShareTinkerLog.setTinkerLogImp(imp);
    }

    public static void install(ApplicationLike applicationLike) {
        sInstalled = applicationLike;
    }

    public static boolean isInstalled() {
        return sInstalled != null;
    }
}
