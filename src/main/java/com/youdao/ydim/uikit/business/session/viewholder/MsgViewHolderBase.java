/*
 * Base of every message row. convert binds a row view to one message: on the first bind of a new
 * view it looks up the common parts and inflates the subclass's content layout (getContentResId,
 * then inflateContentView). On every bind it sets the avatar, the failed-send alert, alignment,
 * bubble and listeners, and finally bindContentView. Subclasses supply the content and may
 * override backgrounds, isMiddleItem and onItemClick. The message field is replaced on each bind
 * and read by those hooks.
 */
package com.youdao.ydim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.youdao.ydim.R;
import com.youdao.ydim.uikit.common.ui.imageview.HeadImageView;
import com.youdao.ydim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.youdao.ydim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.youdao.ydim.uikit.impl.NimUIKitImpl;

/**
 * Draws one message of the message list: the sender's avatar on its side, and the message's own
 * content (getContentResId, bound by bindContentView) in a bubble. A tap on the content goes to
 * onItemClick.
 */
public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;
    protected FrameLayout contentContainer;
    protected HeadImageView avatarLeft;
    protected HeadImageView avatarRight;
    protected View alertButton;
    /** Badges beside the avatars (such as a role mark), hidden unless a holder shows them. */
    protected ImageView badgeImageViewLeft;
    protected ImageView badgeImageViewRight;
    protected View memberViewLeft;
    protected View memberViewRight;

    /**
     * Returns false, so a long press is not consumed and falls through to any other handling;
     * subclasses may replace the field before binding.
     */
    protected View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    };

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Layout inflated into the content container; it must contain the views that
     * inflateContentView looks up.
     */
    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    /**
     * Runs last in convert, after the common parts, so it may override what setContent set on
     * shared views.
     */
    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    /** Bubble of a received message; 0 for none. */
    protected int leftBackground() {
        return NimUIKitImpl.getOptions().messageLeftBackground;
    }

    /** Bubble of a sent message; 0 for none. */
    protected int rightBackground() {
        return NimUIKitImpl.getOptions().messageRightBackground;
    }

    /** Whether avatars are shown beside the content (tips and notices are drawn without). */
    protected boolean isMiddleItem() {
        // true means the row is centred with no avatar and no bubble; setHeadImageView and
        // setContent both read it.
        return false;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    @SuppressWarnings("unchecked")
    protected final <T extends View> T findViewById(int id) {
        // The cast is unchecked: the caller's declared type decides, and a mismatch fails only
        // when the result is assigned.
        return (T) view.findViewById(id);
    }

    public void convert(BaseViewHolder holder, IMMessage message, int position, boolean isScrolling) {
        this.message = message;
        // The lookups and inflation run only when a different row view arrives. With the adapter's
        // one-holder-per-view tagging, that means once per holder, and later binds only refresh
        // content.
        if (view != holder.getConvertView()) {
            view = holder.getConvertView();
            context = view.getContext();
            contentContainer = view.findViewById(R.id.message_item_content);
            avatarLeft = view.findViewById(R.id.message_item_portrait_left);
            avatarRight = view.findViewById(R.id.message_item_portrait_right);
            alertButton = view.findViewById(R.id.message_item_alert);
            badgeImageViewLeft = view.findViewById(R.id.message_item_badge_left);
            badgeImageViewRight = view.findViewById(R.id.message_item_badge_right);
            memberViewLeft = view.findViewById(R.id.message_item_member_left);
            memberViewRight = view.findViewById(R.id.message_item_member_right);
            // Cleared before inflating so that content from an earlier view setup is not stacked
            // under the new one.
            contentContainer.removeAllViews();
            LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
            inflateContentView();
        }
        setHeadImageView();
        setStatus();
        setContent();
        bindContentView();
    }

    /**
     * Both avatars are hidden first because recycled views keep the last message's state. Then
     * only the sender's side is shown: a received message uses the left avatar, a sent one the
     * right.
     */
    private void setHeadImageView() {
        avatarLeft.setVisibility(View.GONE);
        avatarRight.setVisibility(View.GONE);
        if (isMiddleItem()) {
            return;
        }
        HeadImageView show = isReceivedMessage() ? avatarLeft : avatarRight;
        show.setVisibility(View.VISIBLE);
        show.loadBuddyAvatar(message.getFromAccount());
    }

    private void setStatus() {
        // The alert is visible only for MsgStatusEnum.fail; every other status hides it.
        alertButton.setVisibility(message.getStatus() == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
    }

    private void setContent() {
        LinearLayout body = view.findViewById(R.id.message_item_body);
        body.setGravity(isMiddleItem() ? android.view.Gravity.CENTER_HORIZONTAL
                : isReceivedMessage() ? android.view.Gravity.START : android.view.Gravity.END);
        // Chosen by side. For example, a received message uses leftBackground(); a middle item has
        // none. 0 clears the background explicitly so that a recycled view does not keep the
        // previous message's bubble.
        int background = isMiddleItem() ? 0 : isReceivedMessage() ? leftBackground() : rightBackground();
        if (background != 0) {
            contentContainer.setBackgroundResource(background);
        } else {
            contentContainer.setBackground(null);
        }
        // A fresh listener on each bind; it calls onItemClick, which reads the message field, so a
        // tap always acts on the message bound last.
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        contentContainer.setOnLongClickListener(longClickListener);
    }
}
