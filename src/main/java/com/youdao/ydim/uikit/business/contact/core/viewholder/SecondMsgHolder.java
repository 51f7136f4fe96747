/*
 * Draws one matching message inside a single session's results, reusing MsgHolder's row views and
 * marking but showing the sender instead of the session. In team sessions the name is the sender's
 * display name in that team; otherwise it is the user's title name. The subtitle joins the marked
 * content, two spaces and the message time.
 */
package com.youdao.ydim.uikit.business.contact.core.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.youdao.ydim.uikit.business.contact.core.item.MsgItem;
import com.youdao.ydim.uikit.business.contact.core.model.ContactDataAdapter;
import com.youdao.ydim.uikit.business.team.helper.TeamHelper;
import com.youdao.ydim.uikit.business.uinfo.UserInfoHelper;
import com.youdao.ydimtask.common.TimeUtil;

/**
 * A single matching message inside one session: its sender's avatar and name, the message (query
 * marked) and its time.
 */
public class SecondMsgHolder extends MsgHolder {

    @Override
    public void refresh(ContactDataAdapter adapter, int position, MsgItem item) {
        IMMessage message = item.getRecord().getMessage();
        String from = message.getFromAccount();
        // The avatar is the sender's in every session type, including team sessions.
        head.loadBuddyAvatar(from);
        name.setText(message.getSessionType() == SessionTypeEnum.Team
                ? TeamHelper.getTeamMemberDisplayName(message.getSessionId(), from)
                : UserInfoHelper.getUserTitleName(from, SessionTypeEnum.P2P));
        desc.setVisibility(View.VISIBLE);
        desc.setText(TextUtils.concat(marked(message.getContent(), item.getRecord().getQuery()), "  ",
                TimeUtil.getTimeShowString(message.getTime(), false)));
    }
}
