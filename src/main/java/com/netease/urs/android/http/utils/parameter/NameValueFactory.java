package com.netease.urs.android.http.utils.parameter;

import com.netease.urs.android.http.NameValuePair;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Turns the fields of one kind into pairs.
 */
public interface NameValueFactory {
    boolean isMyJob(Field field, Class<?> type);

    void appendNameValuePair(Field field, String name, Object value, List<NameValuePair> pairs);
}
