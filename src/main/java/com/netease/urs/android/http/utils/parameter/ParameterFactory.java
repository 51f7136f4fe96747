package com.netease.urs.android.http.utils.parameter;

import java.lang.reflect.Field;

/**
 * A parameter object that gives the text of some of its own fields; null leaves a field to the
 * default handling.
 */
public interface ParameterFactory {
    String work(Field field, String name, Object value);
}
