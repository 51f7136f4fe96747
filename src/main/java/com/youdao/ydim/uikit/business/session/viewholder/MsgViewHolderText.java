/*
 * Draws a plain text message in a TextView that is itself the bubble. inflateContentView finds the
 * text view once per row view. Each bind then styles it for the sender's side, fills it through
 * MoonUtil so web links become tappable, and routes taps and long presses to the base class's
 * handlers. The container's own bubble is switched off so that only one bubble shows.
 */
package com.youdao.ydim.uikit.business.session.viewholder;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.youdao.ydim.R;
import com.youdao.ydim.uikit.api.NimUIKit;
import com.youdao.ydim.uikit.business.session.emoji.MoonUtil;
import com.youdao.ydim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.youdao.ydim.uikit.common.util.sys.ScreenUtil;
import com.youdao.ydim.uikit.impl.NimUIKitImpl;

/**
 * A text message: getDisplayText in a bubble of its own, on the sender's side.
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    protected TextView bodyTextView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        bodyTextView = findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        layoutDirection();
        // The text view takes taps itself, so taps on the text would never reach the container's
        // listener; this forwards them to the same onItemClick.
        bodyTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        // MoonUtil turns a null text into an empty string and marks web URLs as links.
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyTextView, getDisplayText(), ImageSpan.ALIGN_BOTTOM);
        // Set after the text so that the link spans respond to taps; without it the links show but
        // do nothing.
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        bodyTextView.setOnLongClickListener(longClickListener);
    }

    /** The bubble and colours for the side the message is on. */
    protected void layoutDirection() {
        // Received messages use the left bubble with dark text; sent ones use the right bubble
        // with white text.
        if (isReceivedMessage()) {
            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageLeftBackground);
            bodyTextView.setTextColor(Color.parseColor("#FF36404A"));
        } else {
            bodyTextView.setBackgroundResource(NimUIKitImpl.getOptions().messageRightBackground);
            bodyTextView.setTextColor(Color.WHITE);
        }
        // Padding is converted from dp: 16 left and right, 11 top, 10 bottom. It is set after the
        // background, so a background's own padding does not replace it.
        bodyTextView.setPadding(ScreenUtil.dip2px(16), ScreenUtil.dip2px(11), ScreenUtil.dip2px(16), ScreenUtil.dip2px(10));
    }

    /** The bubble is the text's own. */
    @Override
    protected int leftBackground() {
        // 0 makes setContent clear the container's background, so the bubble drawn on the text
        // view is not doubled.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    /**
     * Subclasses may override this to show other text; the default is the message content, which
     * may be null.
     */
    protected String getDisplayText() {
        return message.getContent();
    }
}
