/*
 * Exposes an "addComment" bridge call to the web page inside a CommentDialogFragment. The call
 * checks that the fragment is still reachable and the user is logged in. It then stops audio
 * playback and asks the fragment to open a reply with values taken from the message.
 */
package com.youdao.ydtiku.ydk;

import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.jssdk.common.util.YDKMsgUtils;
import com.youdao.jssdk.jsbridge.JsBridgeInterface;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;
import com.youdao.ydaudioplayer.AudioPlayer;
import com.youdao.ydtiku.fragment.CommentDialogFragment;
import com.youdao.ydtiku.ydk.base.BaseExtraApi;

public class VideoCommentExtraApi extends BaseExtraApi<CommentDialogFragment> {
    public static final int REQUEST_COMMENT = 40001;
    /**
     * Request code passed to loginForResult when a logged-out user tries to comment.
     */
    protected static final int REQUEST_LOGIN_COMMENT = 20010;

    public VideoCommentExtraApi(CommentDialogFragment object) {
        super(object);
    }

    /**
     * 添加评论
     */
    @Override
    @JsBridgeInterface
    public BaseJsHandler addComment(){
        return new BaseJsHandler() {
            @Override
            public void handle(Message msg) {
                // The fragment reference can return null, for example once the fragment is gone,
                // and the call is then dropped.
                if(msg == null || getMRef().get() == null){
                    return;
                }
                if(!YDAccountInfoManager.getInstance().isLogin()){
                    // Login is only launched when the fragment is still attached to an activity.
                    // Either way the comment is not added on this call.
                    if(getMRef().get().getActivity() != null) {
                        YDAccountInfoManager.getInstance().loginForResult(getMRef().get().getActivity(), REQUEST_LOGIN_COMMENT);
                    }
                    return;
                }

                // Each field falls back to null when it is missing from the message.
                String commentTo = YDKMsgUtils.optString(msg, "commentTo", null);

                String replyTo = YDKMsgUtils.optString(msg, "replyTo", null);

                String userNickname = YDKMsgUtils.optString(msg, "userNickname", null);
                CommentDialogFragment fragment = getMRef().get();
                // Playback is stopped before the reply starts, so audio does not keep playing
                // during commenting.
                AudioPlayer.getInstance(fragment.getActivity()).stop();
                fragment.replyComment(fragment.getActicleId(), commentTo, replyTo, userNickname);
            }
        };
    }
}
