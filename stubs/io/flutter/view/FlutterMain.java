// Stand-in for the Flutter engine (add-to-app embedding, not served): no Dart runs here.
package io.flutter.view;

public class FlutterMain {
    /** Where the app's compiled Dart bundle would be; there is none here. */
    public static String findAppBundlePath() {
        return "flutter_assets";
    }
}
