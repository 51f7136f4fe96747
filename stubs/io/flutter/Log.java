// Stand-in for the Flutter engine (add-to-app embedding, not served): no Dart runs here.
package io.flutter;

public final class Log {
    public static void e(String tag, String message, Throwable tr) {
        android.util.Log.e(tag, message, tr);
    }
}
