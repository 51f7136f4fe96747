/*
 * Serializes fields of any Collection type as repeated parameters. Each element becomes its own
 * pair under the field's name, in the collection's iteration order.
 */
package com.netease.urs.android.http.utils.parameter.impl;

import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.utils.parameter.NameValueFactory;
import com.netease.urs.android.http.utils.parameter.ParameterUtils;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;

/**
 * A collection field: one pair per element, all under the field's name.
 */
public class ListNameValueFactory implements NameValueFactory {

    @Override
    public boolean isMyJob(Field field, Class<?> type) {
        // Matches Collection and all its subtypes, such as List or Set, by the declared field
        // type.
        return Collection.class.isAssignableFrom(type);
    }

    @Override
    public void appendNameValuePair(Field field, String name, Object value, List<NameValuePair> pairs) {
        if (value == null) {
            return;
        }
        // A null or empty collection adds nothing.
        for (Object item : (Collection<?>) value) {
            // A null element still adds a pair, with empty text; for ["a", null] this gives tags=a
            // and tags=.
            pairs.add(ParameterUtils.getNameValueCreator().create(name, item == null ? "" : String.valueOf(item)));
        }
    }
}
