/*
 * Holds a single process-wide instance whose responseDataGson field gives a Gson built by the
 * function handed to NLazy. That Gson's naming strategy maps each Java field to a JSON key, so
 * renaming an unannotated field changes the key it reads.
 */
package com.netease.urs.utils;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.usage.NLazy;
import com.netease.urs.SerializedName2;

import java.lang.reflect.Field;

/**
 * The Gson that reads the server's replies: a field goes under its SerializedName2, else under its
 * name.
 */
public final class GsonHelper {

    /**
     * The only instance, since the constructor is private.
     */
    public static final GsonHelper INSTANCE = new GsonHelper();

    public final NLazy<Gson> responseDataGson = new NLazy<>(new NFunc0R<Gson>() {
        @Override
        public Gson call() {
            return new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
                @Override
                public String translateName(Field field) {
                    // A field annotated SerializedName2("user_id") is read from the key user_id.
                    // Without the annotation the Java field name is the key.
                    SerializedName2 name = field.getAnnotation(SerializedName2.class);
                    return name != null ? name.value() : field.getName();
                }
            }).create();
        }
    });

    private GsonHelper() {
    }
}
