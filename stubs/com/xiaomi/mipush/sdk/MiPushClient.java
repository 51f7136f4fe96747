// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk, vendor jar, not served): the device's alias, user
// account and topics. No MiPush service runs here: the settings are kept on the device and no command
// result ever comes back.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MiPushClient {
    private static final Set<String> sTopics = new LinkedHashSet<>();
    private static String sAlias;
    private static String sUserAccount;

    public static synchronized void setAlias(Context context, String alias, String category) {
        sAlias = alias;
    }

    public static synchronized void setUserAccount(Context context, String userAccount, String category) {
        sUserAccount = userAccount;
    }

    public static synchronized List<String> getAllTopic(Context context) {
        return new ArrayList<>(sTopics);
    }

    public static synchronized List<String> getAllAlias(Context context) {
        List<String> aliases = new ArrayList<>();
        if (sAlias != null) {
            aliases.add(sAlias);
        }
        return aliases;
    }

    public static synchronized List<String> getAllUserAccount(Context context) {
        List<String> accounts = new ArrayList<>();
        if (sUserAccount != null) {
            accounts.add(sUserAccount);
        }
        return accounts;
    }

    public static synchronized void subscribe(Context context, String topic, String category) {
        sTopics.add(topic);
    }

    public static synchronized void unsubscribe(Context context, String topic, String category) {
        sTopics.remove(topic);
    }
}
