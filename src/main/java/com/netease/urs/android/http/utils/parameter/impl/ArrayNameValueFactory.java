/*
 * Serializes array fields, primitive or object, as repeated parameters. Each element becomes its
 * own pair under the same name, in index order.
 */
package com.netease.urs.android.http.utils.parameter.impl;

import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.utils.parameter.NameValueFactory;
import com.netease.urs.android.http.utils.parameter.ParameterUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.List;

/**
 * An array field: one pair per element, all under the field's name.
 */
public class ArrayNameValueFactory implements NameValueFactory {

    @Override
    public boolean isMyJob(Field field, Class<?> type) {
        // Decides from the declared type alone, so an array value in a field declared as Object
        // goes to another factory.
        return type.isArray();
    }

    @Override
    public void appendNameValuePair(Field field, String name, Object value, List<NameValuePair> pairs) {
        if (value == null) {
            return;
        }
        // Array.getLength and Array.get also work on primitive arrays, boxing each element. An
        // empty or null array adds nothing.
        for (int i = 0, n = Array.getLength(value); i < n; i++) {
            Object item = Array.get(value, i);
            // For ids = {1, null, 3} this adds ids=1, ids= and ids=3.
            pairs.add(ParameterUtils.getNameValueCreator().create(name, item == null ? "" : String.valueOf(item)));
        }
    }
}
