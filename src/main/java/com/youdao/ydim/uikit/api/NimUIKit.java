package com.youdao.ydim.uikit.api;

import android.content.Context;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.youdao.ydim.uikit.api.model.CustomPushContentProvider;
import com.youdao.ydim.uikit.api.model.OnlineStateContentProvider;
import com.youdao.ydim.uikit.api.model.team.TeamProvider;
import com.youdao.ydim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.youdao.ydim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.youdao.ydim.uikit.impl.NimUIKitImpl;

/**
 * Entry of the IM UI kit: set up once with init, then asked for the context, the account and the
 * team cache.
 */
public final class NimUIKit {

    public static void init(Context context, UIKitOptions options) {
        NimUIKitImpl.init(context, options);
    }

    public static Context getContext() {
        return NimUIKitImpl.getContext();
    }

    public static String getAccount() {
        return NimUIKitImpl.getAccount();
    }

    public static void setAccount(String account) {
        NimUIKitImpl.setAccount(account);
    }

    public static TeamProvider getTeamProvider() {
        return NimUIKitImpl.getTeamProvider();
    }

    /** Draws messages whose attachment is of this class (or a subclass) with this holder. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach,
                                                 Class<? extends MsgViewHolderBase> viewHolder) {
        MsgViewHolderFactory.register(attach, viewHolder);
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        NimUIKitImpl.setCustomPushContentProvider(provider);
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        NimUIKitImpl.setOnlineStateContentProvider(provider);
    }
}
