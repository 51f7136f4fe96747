/*
 * Draws a message search result for a whole session. The avatar is the team icon or the peer's
 * avatar, depending on the session type. The title is the contact name resolved at search time.
 * The subtitle either counts the session's hits or shows the single hit with the query coloured.
 * SecondMsgHolder reuses its inflate method and the marked helper.
 */
package com.youdao.ydim.uikit.business.contact.core.viewholder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.youdao.ydim.R;
import com.youdao.ydim.uikit.api.NimUIKit;
import com.youdao.ydim.uikit.business.contact.core.item.MsgItem;
import com.youdao.ydim.uikit.business.contact.core.model.ContactDataAdapter;
import com.youdao.ydim.uikit.common.ui.imageview.HeadImageView;

/**
 * A session's message hits: its avatar and name, and the one matching message (query marked) or the
 * count of them.
 */
public class MsgHolder extends AbsContactViewHolder<MsgItem> {
    protected HeadImageView head;

    protected TextView name;

    protected TextView desc;

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.nim_contacts_item, parent, false);
        head = view.findViewById(R.id.contacts_item_head);
        name = view.findViewById(R.id.contacts_item_name);
        desc = view.findViewById(R.id.contacts_item_desc);
        return view;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, MsgItem item) {
        MsgIndexRecord record = item.getRecord();
        if (record.getSessionType() == SessionTypeEnum.Team) {
            head.loadTeamIconByTeam(NimUIKit.getTeamProvider().getTeamById(record.getSessionId()));
        } else {
            head.loadBuddyAvatar(record.getSessionId());
        }
        name.setText(item.getContact().getDisplayName());
        desc.setVisibility(View.VISIBLE);
        // With more than one hit the subtitle is a count: 3 hits give "3条相关聊天记录". With one hit it
        // shows that message's text.
        if (record.getCount() > 1) {
            desc.setText(record.getCount() + "条相关聊天记录");
        } else {
            desc.setText(marked(record.getMessage().getContent(), record.getQuery()));
        }
    }

    /** The text with the first appearance of the query coloured. */
    static CharSequence marked(String text, String query) {
        if (text == null) {
            return "";
        }
        SpannableString string = new SpannableString(text);
        // The search ignores case by lowercasing both strings, and the span uses the found index
        // in the original text. For text "Hello World" and query "world", start is 6 and "World"
        // at 6 to 11 is coloured. A null or empty query colours nothing.
        int start = query == null || query.isEmpty() ? -1 : text.toLowerCase().indexOf(query.toLowerCase());
        if (start >= 0) {
            // INCLUSIVE_EXCLUSIVE spreads the colour to text inserted at the start of the span but
            // not at its end.
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#0CB65B")), start, start + query.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return string;
    }
}
