/*
 * Shows a message's text as a notice row. It inflates the notification layout, finds its label,
 * and fills the label through MoonUtil with the message content.
 */
package com.youdao.ydim.session.viewholder;

import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.youdao.ydim.R;
import com.youdao.ydim.uikit.business.session.emoji.MoonUtil;
import com.youdao.ydim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.youdao.ydim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * A notice in the middle of the list, without avatar or bubble.
 */
public class MsgViewHolderTip extends MsgViewHolderBase {

    protected TextView notificationTextView;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_notification;
    }

    @Override
    protected void inflateContentView() {
        // notificationTextView is only set here, so bindContentView relies on this having run
        // first.
        notificationTextView = findViewById(R.id.message_item_notification_label);
    }

    @Override
    protected void bindContentView() {
        MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView,
                message.getContent() == null ? "" : message.getContent(), ImageSpan.ALIGN_BOTTOM);
        // LinkMovementMethod lets clickable spans in the label respond to taps.
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
