// Stand-in for the Kace runtime (com.kanyun.kace:kace-runtime is not served): what the generated
// kotlinx.android.synthetic accessors call on their Activity/Fragment (or other host), cast to this type.
package com.kanyun.kace;

import android.view.View;

public interface AndroidExtensionsBase {
    /** The view with this id in owner's views (Activity, Fragment, View or Dialog), cached per owner. */
    <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id, Class<T> viewClass);

    /** The same lookup without a class, for accessors that name the view's class only as the result type. */
    @SuppressWarnings("unchecked")
    default <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id) {
        return (T) findViewByIdCached(owner, id, View.class);
    }
}
