package com.youdao.ydpush.pushcore.base;

import android.content.Context;

/**
 * One vendor's push channel: registering the device, binding aliases and tags, and telling the
 * Youdao push server of the signed-in user.
 */
public interface IPushClient {

    void initContext(Context context);

    void register();

    void unRegister();

    void bindAlias(String alias);

    void unBindAlias(String alias);

    void login();

    void logout();

    void addTag(String tag);

    void deleteTag(String tag);
}
