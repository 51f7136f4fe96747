package com.youdao.ydchatroom.consts;

import com.youdao.commoninterface.BaseUrlManager;

/**
 * Chat room endpoints of the live server. The base comes from BaseUrlManager when the class is
 * loaded, so it must be set before first use.
 */
public class ChatroomHttpConsts {
    public static final String BASE_LIVE_URL = BaseUrlManager.getBaseUrlInterface().getLiveBaseUrl();

    public static final String BASE_KE_URL = BaseUrlManager.getBaseUrlInterface().getBaseUrl();

    //获取云信token，后接通用参数
    public static final String IM_TOKEN = BASE_LIVE_URL + "chatroom/imToken?";

    //讨论区状态：全体禁言、荧光笔、音频、直播间模式
    public static final String CHATROOM_STATUS = BASE_LIVE_URL + "chatroom/status?courseId=%s&lessonId=%s&liveId=%s&groupId=%s";

    //点赞排行榜
    public static final String GOOD_RANK = BASE_LIVE_URL + "praise/rank?liveId=%s&groupId=%s";

    //互动答题页面：地址、互动id、题目id、时长、课程、课节、是否直播、是否有奖励
    public static final String INTERACTION_QUIZ_URL = "%s?interactId=%s&questionId=%s&minutes=%s&courseId=%s&lessonId=%s&isLive=%s&isReward=%s";

    //答题卡提交：答题卡id，选项序号（从1开始）
    public static final String ANSWER_SUBMIT = BASE_LIVE_URL + "answerCard/submit?id=%s&answer=%s";

    //样例答题卡投票
    public static final String SAMPLE_ANSWER_CARD_SUBMIT = BASE_LIVE_URL + "vote/submit?liveId=%s&groupId=%s&voteId=%s&option=%s";

    //回放的讨论区记录
    public static final String GET_RECORDS = BASE_LIVE_URL + "chatroom/records?courseId=%s&lessonId=%s&liveId=%s&groupId=%s&moment=%s&recordType=%s";

    //表情包列表
    public static final String CHAT_ROOM_EMOJI = BASE_LIVE_URL + "chatroom/emoji";

    //语音作答上传
    public static final String CHAT_ROOM_UPLOAD_VOICE = BASE_LIVE_URL + "voice/upload?courseId=%s&lessonId=%s&liveId=%s&groupId=%s&voiceId=%s";

    //领取红包
    public static final String RECEIVE_REDPACKET = BASE_LIVE_URL + "redPacket/receive?liveId=%s&groupId=%s&courseId=%s&lessonId=%s&pointId=%s";
}
