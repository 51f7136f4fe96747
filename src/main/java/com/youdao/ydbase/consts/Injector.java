package com.youdao.ydbase.consts;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Sets each field marked @ViewId, declared in the target's class or its superclasses, to the view
 * with that id under the given root (null when the root has none).
 */
public class Injector {

    public static void inject(Object target, Activity activity) {
        inject(target, activity.getWindow().getDecorView());
    }

    public static void inject(Object target, View root) {
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                ViewId viewId = field.getAnnotation(ViewId.class);
                if (viewId == null || viewId.value() == -1) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(target, root.findViewById(viewId.value()));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
