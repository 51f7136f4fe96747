/*
 * Registers the app's custom message kinds with the IM SDK and the UI kit, and opens one-to-one or
 * team chat screens. init hands the SDK a CustomAttachParser, then pairs each attachment class
 * with the view holder class the message list uses for it; it needs to run before such messages
 * are shown for the pairing to apply. The start methods funnel into P2PMessageActivity.start or
 * TeamMessageActivity.start, and the shorter overloads fill the missing team id or anchor message
 * with null.
 */
package com.youdao.ydim.session;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.youdao.ydim.file.CustomizeFileAttachment;
import com.youdao.ydim.session.extension.AnnounceAttachment;
import com.youdao.ydim.session.extension.AnnounceNoImageAttachment;
import com.youdao.ydim.session.extension.CustomAttachParser;
import com.youdao.ydim.session.extension.DefaultCustomAttachment;
import com.youdao.ydim.session.viewholder.MsgViewHolderAnnounce;
import com.youdao.ydim.session.viewholder.MsgViewHolderDefCustom;
import com.youdao.ydim.uikit.api.NimUIKit;
import com.youdao.ydim.uikit.business.session.activity.P2PMessageActivity;
import com.youdao.ydim.uikit.business.session.activity.TeamMessageActivity;
import com.youdao.ydim.uikit.business.session.viewholder.MsgViewHolderBeforeTask;
import com.youdao.ydim.uikit.business.session.viewholder.MsgViewHolderCloseTask;
import com.youdao.ydim.uikit.business.session.viewholder.MsgViewHolderCourse;
import com.youdao.ydim.uikit.business.session.viewholder.MsgViewHolderCustomizeFile;
import com.youdao.ydim.uikit.business.session.viewholder.MsgViewHolderHandIn;
import com.youdao.ydim.uikit.business.session.viewholder.MsgViewHolderHtmlText;
import com.youdao.ydim.uikit.business.session.viewholder.MsgViewHolderQuestionShare;
import com.youdao.ydim.uikit.business.session.viewholder.MsgViewHolderServiceLink;
import com.youdao.ydim.uikit.business.session.viewholder.MsgViewHolderTask;
import com.youdao.ydim.uikit.business.session.viewholder.MsgViewHolderUserResult;
import com.youdao.ydimtask.message.attachment.BeforeTaskAttachment;
import com.youdao.ydimtask.message.attachment.CloseTaskAttachment;
import com.youdao.ydimtask.message.attachment.CourseAttachment;
import com.youdao.ydimtask.message.attachment.HandInAttachment;
import com.youdao.ydimtask.message.attachment.QuestionShareAttachment;
import com.youdao.ydimtask.message.attachment.RemindCourseAttachment;
import com.youdao.ydimtask.message.attachment.ServiceLinkAttachment;
import com.youdao.ydimtask.message.attachment.TaskAttachment;
import com.youdao.ydimtask.message.attachment.UserResultAttachment;

/**
 * The app's chat sessions: the custom message kinds (parser and holders) and how sessions open.
 */
public class SessionHelper {

    public static void init() {
        // The parser turns the custom payload of messages into the attachment objects whose
        // classes are paired below.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // Each call maps one attachment class to one holder class.
        NimUIKit.registerMsgItemViewHolder(TaskAttachment.class, MsgViewHolderTask.class);
        NimUIKit.registerMsgItemViewHolder(BeforeTaskAttachment.class, MsgViewHolderBeforeTask.class);
        NimUIKit.registerMsgItemViewHolder(UserResultAttachment.class, MsgViewHolderUserResult.class);
        NimUIKit.registerMsgItemViewHolder(HandInAttachment.class, MsgViewHolderHandIn.class);
        NimUIKit.registerMsgItemViewHolder(CloseTaskAttachment.class, MsgViewHolderCloseTask.class);
        NimUIKit.registerMsgItemViewHolder(CustomizeFileAttachment.class, MsgViewHolderCustomizeFile.class);
        // RemindCourseAttachment is paired with MsgViewHolderHtmlText, not with a holder of its
        // own.
        NimUIKit.registerMsgItemViewHolder(RemindCourseAttachment.class, MsgViewHolderHtmlText.class);
        NimUIKit.registerMsgItemViewHolder(ServiceLinkAttachment.class, MsgViewHolderServiceLink.class);
        NimUIKit.registerMsgItemViewHolder(CourseAttachment.class, MsgViewHolderCourse.class);
        NimUIKit.registerMsgItemViewHolder(AnnounceAttachment.class, MsgViewHolderAnnounce.class);
        // Both announcement attachment classes share MsgViewHolderAnnounce, which therefore has to
        // handle either type.
        NimUIKit.registerMsgItemViewHolder(AnnounceNoImageAttachment.class, MsgViewHolderAnnounce.class);
        NimUIKit.registerMsgItemViewHolder(QuestionShareAttachment.class, MsgViewHolderQuestionShare.class);
        // DefaultCustomAttachment gets its own holder, so messages carrying it still have one to
        // display them.
        NimUIKit.registerMsgItemViewHolder(DefaultCustomAttachment.class, MsgViewHolderDefCustom.class);
    }

    public static void startP2PSession(Context context, String account) {
        // Delegates with a null anchor.
        startP2PSession(context, account, null);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        // A null teamId marks a plain one-to-one chat, unlike startP2PSessionInTeam, which passes
        // the team id.
        P2PMessageActivity.start(context, account, null, anchor);
    }

    /** A one-to-one chat with a member, opened from the team's member list. */
    public static void startP2PSessionInTeam(Context context, String account, String teamId) {
        // Passes the team id and no anchor message.
        P2PMessageActivity.start(context, account, teamId, null);
    }

    public static void startTeamSession(Context context, String teamId) {
        // Same as the three-argument form with a null anchor.
        startTeamSession(context, teamId, null);
    }

    public static void startTeamSession(Context context, String teamId, IMMessage anchor) {
        TeamMessageActivity.start(context, teamId, anchor);
    }
}
