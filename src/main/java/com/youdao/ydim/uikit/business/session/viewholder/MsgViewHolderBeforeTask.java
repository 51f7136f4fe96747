/*
 * Tip-message row that binds through the inherited tip logic, then shrinks its own height to zero
 * on every bind, so this kind of message stays in the list but takes no visible space.
 */
package com.youdao.ydim.uikit.business.session.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.youdao.ydim.R;
import com.youdao.ydim.session.viewholder.MsgViewHolderTip;
import com.youdao.ydim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.youdao.ydim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

public class MsgViewHolderBeforeTask extends MsgViewHolderTip {

    public MsgViewHolderBeforeTask(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        // Same hidden notification layout as the close-task holder; whatever it contains is never
        // seen once the height is zeroed.
        return R.layout.nim_message_item_notification_hide;
    }

    @Override
    public void convert(BaseViewHolder holder, IMMessage message, int position, boolean isScrolling) {
        super.convert(holder, message, position, isScrolling);
        // collapse the row so the message is not shown
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Applied after super.convert, so this height is the last one set on each bind and a
        // recycled row ends up collapsed too.
        params.height=0;
        view.setLayoutParams(params);
    }
}
