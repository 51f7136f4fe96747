// Stand-in for the Kace runtime (com.kanyun.kace:kace-runtime is not served): finds views by id in the
// owner's views (Activity window, Fragment view, View, Dialog window) and keeps them, one instance per
// owner. The cache is dropped when the owner's views are replaced (e.g. a Fragment's new view), and a
// kept view that left them is looked up again; a view removed with no other in its place stays handed
// out (the accessors are non-null). It holds views weakly: the view tree or the owner keeps them.
package com.kanyun.kace;

import android.app.Activity;
import android.app.Dialog;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class AndroidExtensionsImpl implements AndroidExtensions {
    private static final Map<Object, AndroidExtensionsImpl> HOSTS = new WeakHashMap<>();

    private final SparseArray<WeakReference<View>> mCache = new SparseArray<>();
    private WeakReference<View> mCachedFor = new WeakReference<>(null);

    /** The instance that caches for host. */
    static synchronized AndroidExtensionsImpl of(Object host) {
        AndroidExtensionsImpl impl = HOSTS.get(host);
        if (impl == null) {
            impl = new AndroidExtensionsImpl();
            HOSTS.put(host, impl);
        }
        return impl;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id, Class<T> viewClass) {
        View container = containerOf(owner);
        if (container == null) {
            // The owner's views are gone (a fragment after onDestroyView): the views found last
            // are still handed out, as their last state.
            WeakReference<View> last = mCache.get(id);
            return last == null ? null : (T) last.get();
        }
        if (container != mCachedFor.get()) {
            mCache.clear();
            mCachedFor = new WeakReference<>(container);
        }
        WeakReference<View> cached = mCache.get(id);
        View view = cached == null ? null : cached.get();
        if (view == null || !isUnder(view, container)) {
            View found = container.findViewById(id);
            if (found != null) {
                view = found;
                mCache.put(id, new WeakReference<>(view));
            }
        }
        return (T) view;
    }

    /** What the owner's views hang from now: the Activity/Dialog window's decor view, or the view itself. */
    private static View containerOf(Object owner) {
        if (owner instanceof Activity) {
            return ((Activity) owner).getWindow().getDecorView();
        } else if (owner instanceof Fragment) {
            return ((Fragment) owner).getView();
        } else if (owner instanceof Dialog) {
            return ((Dialog) owner).getWindow().getDecorView();
        } else if (owner instanceof View) {
            return (View) owner;
        }
        return null;
    }

    /** False once the view left the owner's views (e.g. after a new setContentView). */
    private static boolean isUnder(View view, View container) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            if (v == container) {
                return true;
            }
        }
        return false;
    }
}
