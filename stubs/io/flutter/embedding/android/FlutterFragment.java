// Stand-in for the Flutter engine (add-to-app embedding, not served): no Dart runs here.
// A fragment showing a Flutter UI: it holds an engine, new or cached, from its attach on; its view
// is an empty frame, since nothing is rendered.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragment extends Fragment {
    private static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
    private static final String ARG_INITIAL_ROUTE = "initial_route";

    private FlutterEngine flutterEngine;
    private boolean ownsEngine;

    public FlutterFragment() {
    }

    public static NewEngineFragmentBuilder withNewEngine() {
        return new NewEngineFragmentBuilder();
    }

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    /**
     * Only fetches or creates the engine. The real fragment also attaches the engine's plugins to
     * the host activity, which this stub never does.
     */
    @Override
    public void onAttach(Context context) {
        Bundle args = getArguments();
        String cachedId = args == null ? null : args.getString(ARG_CACHED_ENGINE_ID);
        if (flutterEngine == null) {
            if (cachedId != null) {
                flutterEngine = FlutterEngineCache.getInstance().get(cachedId);
                if (flutterEngine == null) {
                    throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + cachedId + "'");
                }
            } else {
                flutterEngine = new FlutterEngine(context);
                ownsEngine = true;
            }
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsResumed();
        }
    }

    /**
     * Only pause and resume reach the lifecycle channel. The real fragment also reports
     * appIsPaused when it stops, which this stub never does.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (flutterEngine != null) {
            flutterEngine.getLifecycleChannel().appIsInactive();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        detachFromFlutterEngine();
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /** The route that the Dart side would open first. */
    public String getInitialRoute() {
        Bundle args = getArguments();
        return args == null ? null : args.getString(ARG_INITIAL_ROUTE, "/");
    }

    public void detachFromFlutterEngine() {
        if (flutterEngine != null && ownsEngine) {
            flutterEngine.destroy();
        }
        flutterEngine = null;
    }

    /** Back goes to the Dart navigator, which has no route to pop here. */
    public void onBackPressed() {
    }

    /** The host's post-resume, new intents, leave hints and memory trims go to the Dart side, which runs nothing here. */
    public void onPostResume() {
    }

    public void onNewIntent(android.content.Intent intent) {
    }

    public void onUserLeaveHint() {
    }

    public void onTrimMemory(int level) {
    }

    public static class NewEngineFragmentBuilder {
        private String initialRoute = "/";

        public NewEngineFragmentBuilder initialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public <T extends FlutterFragment> T build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString(ARG_INITIAL_ROUTE, initialRoute);
            fragment.setArguments(args);
            @SuppressWarnings("unchecked") T t = (T) fragment;
            return t;
        }
    }

    public static class CachedEngineFragmentBuilder {
        private final String engineId;

        CachedEngineFragmentBuilder(String engineId) {
            this.engineId = engineId;
        }

        public <T extends FlutterFragment> T build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString(ARG_CACHED_ENGINE_ID, engineId);
            fragment.setArguments(args);
            @SuppressWarnings("unchecked") T t = (T) fragment;
            return t;
        }
    }
}
