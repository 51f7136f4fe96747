package com.youdao.ydim.config.preference;

import com.youdao.ydchatroom.manager.NIMAccountPreferences;

/**
 * The stored IM account and token: the same store as the chat room's login (NIMAccountPreferences).
 */
public class Preferences extends NIMAccountPreferences {
}
