// Stand-in for the Flutter engine (add-to-app embedding, not served): no Dart runs here.
// One engine: its messenger (DartExecutor), its plugins and its lifecycle channel.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.systemchannels.LifecycleChannel;

public class FlutterEngine {
    private final Context applicationContext;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final LifecycleChannel lifecycleChannel = new LifecycleChannel();
    private final PluginRegistry plugins;
    private boolean destroyed;

    /**
     * Loads no native library and starts no Dart VM, unlike the real constructor, which sets up
     * Flutter's native side through JNI.
     */
    public FlutterEngine(Context context) {
        Context app = context.getApplicationContext();
        this.applicationContext = app != null ? app : context;
        this.plugins = new PluginRegistry(this);
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public LifecycleChannel getLifecycleChannel() {
        return lifecycleChannel;
    }

    public void destroy() {
        if (!destroyed) {
            destroyed = true;
            plugins.removeAll();
        }
    }
}
