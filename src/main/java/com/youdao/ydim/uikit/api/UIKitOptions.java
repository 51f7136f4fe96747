package com.youdao.ydim.uikit.api;

import com.netease.nimlib.sdk.media.record.RecordType;
import com.youdao.ydim.R;

/**
 * Settings of the IM UI kit, handed to NimUIKit.init.
 */
public class UIKitOptions {

    /** Folder for the kit's cached files. */
    public String appCacheDir;

    /** Bubble of received messages. */
    public int messageLeftBackground = R.drawable.nim_message_item_left_selector;

    /** Bubble of sent messages. */
    public int messageRightBackground = R.drawable.nim_message_item_right_selector;

    public RecordType audioRecordType = RecordType.AAC;

    /** Longest voice message, in seconds. */
    public int audioRecordMaxTime = 60;
}
