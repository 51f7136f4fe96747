package com.youdao.jssdk.common.util;

import java.lang.reflect.Method;

public class ReflectionUtils {

    /**
     * Calls the target's method of that name that takes no arguments (declared in its class or a
     * superclass, whatever its visibility); null when there is none or it throws.
     */
    public static Object tryInvoke(Object target, String methodName) {
        if (target == null || methodName == null) {
            return null;
        }
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(methodName);
                m.setAccessible(true);
                return m.invoke(target);
            } catch (NoSuchMethodException ignored) {
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
