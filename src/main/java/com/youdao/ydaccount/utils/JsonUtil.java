package com.youdao.ydaccount.utils;

import com.google.gson.Gson;

/**
 * Gson conversions for the account module; a failure gives null.
 */
public class JsonUtil {

    public static <T> T getObj(String json, Class<T> clazz) {
        T ret = null;
        try {
            ret = new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static <T> String getString(T obj, Class<T> clazz) {
        if (obj == null) {
            return null;
        }
        String ret = null;
        try {
            ret = new Gson().toJson(obj, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
