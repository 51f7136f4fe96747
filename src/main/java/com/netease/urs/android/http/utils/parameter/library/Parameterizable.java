/*
 * Lets an object be turned into request parameters and choose null handling.
 */
package com.netease.urs.android.http.utils.parameter.library;

import com.netease.urs.android.http.Reserved;

public interface Parameterizable extends Reserved {

    /**是否序列化值为null的字段， true： 序列化值为null的字段**/
    boolean addNullValue();

}
