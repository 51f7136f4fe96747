/*
 * Keeps one OnePass SDK object per instance key, built lazily on top of the URS instance
 * registered under that key. init drops any cached object for the key and pushes the config's
 * business id into that URS instance. getInstance returns a placeholder when no URS instance
 * exists for the key, otherwise the cached or newly built implementation.
 */
package com.netease.urs.android.sfl;

import com.netease.loginapi.URSdk;
import com.netease.urs.URSInstance;
import com.netease.urs.err.URSException;

import java.util.concurrent.ConcurrentHashMap;

public class OnePassSdkFactory {
    private static final ConcurrentHashMap<String, OnePassSdk> onePassInstanceMap = new ConcurrentHashMap<>();


    public static void init(String instanceKey, OnePassSdkConfig config) {
        // Removing the cached object makes the next getInstance call build a fresh one.
        onePassInstanceMap.remove(instanceKey);
        URSInstance ursInstance = URSdk.getURSInstance(instanceKey);
        if (ursInstance != null) {
            try {
                ursInstance.updateBusinessId(config.getBizId());
            } catch (URSException e) {
                e.printStackTrace();
            }
        }

    }

    public static OnePassSdk getInstance(String instanceKey) {

        URSInstance ursInstance = URSdk.getURSInstance(instanceKey);
        if (ursInstance == null) {
            return new UninitializedOnePassSdk();
        }
        OnePassSdk sdk = onePassInstanceMap.get(instanceKey);
        if (sdk == null) {
            sdk = new OnePassSdkImpl(instanceKey);
            onePassInstanceMap.put(instanceKey, sdk);
        }
        return sdk;

    }
}
