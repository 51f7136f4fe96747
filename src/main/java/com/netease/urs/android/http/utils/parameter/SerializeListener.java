package com.netease.urs.android.http.utils.parameter;

import com.netease.urs.android.http.NameValuePair;

import java.util.List;

/**
 * A parameter object told before and after it is turned into pairs; it may replace the pairs.
 */
public interface SerializeListener {
    void onPreSerialize();

    List<NameValuePair> onSerialized(List<NameValuePair> pairs);
}
