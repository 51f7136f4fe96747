// Stand-in for Tinker (com.tencent.tinker, a hot-fix framework, not served): Tinker's log, handed on to
// the implementation the app sets.
package com.tencent.tinker.loader.shareutil;

public final class ShareTinkerLog {
    public interface TinkerLogImp {
        void v(String tag, String format, Object... params);

        void d(String tag, String format, Object... params);

        void i(String tag, String format, Object... params);

        void w(String tag, String format, Object... params);

        void e(String tag, String format, Object... params);

        void printErrStackTrace(String tag, Throwable throwable, String format, Object... params);
    }

    private static TinkerLogImp sImpl;

    private ShareTinkerLog() {
    }

    public static void setTinkerLogImp(TinkerLogImp imp) {
        sImpl = imp;
    }

    public static TinkerLogImp getImpl() {
        return sImpl;
    }
}
