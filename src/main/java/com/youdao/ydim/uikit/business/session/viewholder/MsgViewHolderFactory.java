/*
 * Maps messages to the holder classes that draw them and turns those classes into RecyclerView row
 * types. register records an attachment class and appends its holder to the type list. getViewType
 * resolves a message to a holder and returns its index, and create builds that holder by
 * reflection. The type list is static and only appended to, so indices stay stable for the
 * process: text is 0, unknown is 1, and registered holders follow.
 */
package com.youdao.ydim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.youdao.ydim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Which holder draws which message: registered per attachment class (a subclass uses its nearest
 * registered superclass); plain messages are text, unregistered attachments "unknown".
 */
public class MsgViewHolderFactory {

    /**
     * Keyed by exact attachment class; several attachment classes may map to the same holder.
     */
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();
    private static final List<Class<? extends MsgViewHolderBase>> viewTypes = new ArrayList<>();

    static {
        viewTypes.add(MsgViewHolderText.class);
        viewTypes.add(MsgViewHolderUnknown.class);
    }

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
        // A holder gets one type index however many attachments use it. For example, the first
        // register(A, H) makes H index 2, and a later register(B, H) reuses 2.
        if (!viewTypes.contains(viewHolder)) {
            viewTypes.add(viewHolder);
        }
    }

    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        MsgAttachment attachment = message.getAttachment();
        if (attachment == null) {
            return MsgViewHolderText.class;
        }
        Class<?> clazz = attachment.getClass();
        // Walks only the superclass chain, not interfaces. For example, an unregistered B
        // extending a registered A gets A's holder; reaching Object without a match gives the
        // unknown holder.
        while (clazz != null) {
            Class<? extends MsgViewHolderBase> holder = viewHolders.get(clazz);
            if (holder != null) {
                return holder;
            }
            clazz = clazz.getSuperclass();
        }
        return MsgViewHolderUnknown.class;
    }

    /** The row type of a message: the index of its holder class. */
    public static int getViewType(IMMessage message) {
        // Every class getViewHolderByType can return is in viewTypes, so the index is never -1.
        return viewTypes.indexOf(getViewHolderByType(message));
    }

    public static MsgViewHolderBase create(int viewType, BaseMultiItemFetchLoadAdapter adapter) {
        try {
            // Each holder class needs a public constructor whose single parameter is exactly
            // BaseMultiItemFetchLoadAdapter; otherwise, or for an abstract class, creation fails
            // with IllegalStateException.
            return viewTypes.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(adapter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make message holder " + viewTypes.get(viewType), e);
        }
    }
}
