package com.netease.urs.android.http.utils.parameter.impl;

import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.utils.parameter.NameValueFactory;
import com.netease.urs.android.http.utils.parameter.ParameterUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Any other field: one pair with the value's text; a null value gives an empty text.
 */
public class ObjectFactory implements NameValueFactory {

    @Override
    public boolean isMyJob(Field field, Class<?> type) {
        return true;
    }

    @Override
    public void appendNameValuePair(Field field, String name, Object value, List<NameValuePair> pairs) {
        pairs.add(ParameterUtils.getNameValueCreator().create(name, value == null ? "" : String.valueOf(value)));
    }
}
