// Stand-in for the Kace runtime (com.kanyun.kace:kace-runtime is not served): the interface a host class
// (Activity, Fragment, View, Dialog) implements so that the synthetic accessors' "this as
// AndroidExtensionsBase" casts hold. A class that does not delegate it ("by AndroidExtensionsImpl()")
// gets the cached lookup from here, with one AndroidExtensionsImpl per host (the kace compiler plugin,
// which would add that field, is not used).
package com.kanyun.kace;

import android.view.View;

public interface AndroidExtensions extends AndroidExtensionsBase {
    @Override
    default <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id, Class<T> viewClass) {
        return AndroidExtensionsImpl.of(this).findViewByIdCached(owner, id, viewClass);
    }
}
