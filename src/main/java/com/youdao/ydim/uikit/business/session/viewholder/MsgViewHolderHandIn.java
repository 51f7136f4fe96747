/*
 * Shows a hand-in attachment as a tip line, reusing the tip holder's notification text view to
 * announce that a task has ended.
 */
package com.youdao.ydim.uikit.business.session.viewholder;

import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;

import com.youdao.ydim.session.viewholder.MsgViewHolderTip;
import com.youdao.ydim.uikit.business.session.emoji.MoonUtil;
import com.youdao.ydim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.youdao.ydimtask.message.attachment.HandInAttachment;

public class MsgViewHolderHandIn extends MsgViewHolderTip {

    public MsgViewHolderHandIn(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        HandInAttachment attachment = (HandInAttachment) message.getAttachment();
        // The stored index is shifted by one for display, so a curIndex of 0 is shown as task 1.
        int index = attachment.getCurIndex() + 1;
        String tip = "任务" + index + "已经结束";
        handleTextNotification(tip);
    }

    private void handleTextNotification(String text) {
        MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView, text, ImageSpan.ALIGN_BOTTOM);
        // LinkMovementMethod makes the link spans built by MoonUtil respond to taps.
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
