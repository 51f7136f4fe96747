/*
 * Wraps NIMClient chat room, login and audio/video calls in one process-wide singleton that turns
 * room traffic into listener callbacks and EventBus posts. Callers run an init variant first, set
 * the room id and user details, then call enterChatRoom. That call fetches an IM token over HTTP,
 * logs in, enters the room, registers the observers and loads the room status. Incoming batches go
 * through filterMessages, which drops other groups' messages and routes each custom type to a
 * listener, an EventBus event or a dispatcher; custom notifications go through parseNotification
 * instead. Mute, pencil, voice, strict-mode and mic state live in fields that those paths
 * overwrite and sendMessage reads.
 */
package com.youdao.ydchatroom.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomQueueChangeAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.commoninfo.info.base.YDBaseAccountInfo;
import com.youdao.commoninfo.interfaces.LogInterface;
import com.youdao.keuirepos.util.EmptyUtils;
import com.youdao.tools.Logcat;
import com.youdao.tools.Toaster;
import com.youdao.ydchatroom.R;
import com.youdao.ydchatroom.consts.ChatroomConsts;
import com.youdao.ydchatroom.consts.ChatroomHttpConsts;
import com.youdao.ydchatroom.interfaces.OnCustomAttachDispatcher;
import com.youdao.ydchatroom.model.Announcement;
import com.youdao.ydchatroom.model.IMToken;
import com.youdao.ydchatroom.model.InteractionQuizModel;
import com.youdao.ydchatroom.model.PkMicModel;
import com.youdao.ydchatroom.model.QuestionCloseModel;
import com.youdao.ydchatroom.model.QuestionEndModel;
import com.youdao.ydchatroom.model.QuestionStartModel;
import com.youdao.ydchatroom.model.RedPacketComingModel;
import com.youdao.ydchatroom.model.RedPacketFullMarketModel;
import com.youdao.ydchatroom.model.SwitchTeacherModel;
import com.youdao.ydchatroom.model.TeacherActionModel;
import com.youdao.ydchatroom.model.YDChatRoomUserInfo;
import com.youdao.ydchatroom.model.answercard.Answer;
import com.youdao.ydchatroom.model.answercard.AnswerCard;
import com.youdao.ydchatroom.model.answercard.AnsweredCard;
import com.youdao.ydchatroom.model.answercard.SampleAnswerCard;
import com.youdao.ydchatroom.model.answercard.SubmitTop;
import com.youdao.ydchatroom.model.attachment.CustomAttachment;
import com.youdao.ydchatroom.model.chatroom.ChatRoomStatus;
import com.youdao.ydchatroom.model.chatroom.FocusModeDetail;
import com.youdao.ydchatroom.model.chatroom.LiveMode;
import com.youdao.ydchatroom.model.chatroom.PenModel;
import com.youdao.ydchatroom.model.chatroom.PencilInfo;
import com.youdao.ydchatroom.model.chatroom.VoiceInfo;
import com.youdao.ydchatroom.model.chatroom.VoiceModel;
import com.youdao.ydliveaddtion.utils.HttpResultFilter;
import com.youdao.ydinternet.BaseRequest;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydvolley.VolleyError;
import com.youdao.yjson.YJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YDChatRoomManager {


    /**
     * Mic kinds handed to the mic callbacks of OnReceiveCommonMsgListener and to PkMicModel, and
     * kept in micType through setMicType.
     */
    public static final int MIC_AUDIO = 0;
    public static final int MIC_VIDEO = 1;
    /**
     * Created lazily by getInstance; every static helper in this class goes through it.
     */
    private static YDChatRoomManager INSTANCE;

    private Context mContext;

    /**
     * Static, so it outlives any one init call; set by init, initNew and setsLogInterface, and
     * read by enterRoom to log connection stats. The connection-stat logging skips it while it is
     * null.
     */
    private static LogInterface sLogInterface;

    /**
     * Supplies the cookie headers for both HTTP requests. It also supplies the nick and avatar
     * used on entry, but only when both of those values are non-null.
     */
    private YDBaseAccountInfo accountInfo;

    /**
     * Rebuilt by initObserver on every init. setOnlineStatus can swap in a caller's observer, but
     * only before registerChatRoom(true), so that registerChatRoom(false) later unregisters the
     * same object.
     */
    private Observer<ChatRoomStatusChangeData> onlineStatus;

    private Observer<ChatRoomKickOutEvent> kickOutObserver;

    /**
     * Built in initObserver and passed to the SDK by registerChatRoom; each non-empty batch it
     * receives goes to filterMessages.
     */
    private Observer<List<ChatRoomMessage>> incomingChatRoomMsg;

    private OnSentMsg onSentMsg;

    private Observer<ChatRoomMessage> sentChatRoomMsg;

    private OnReceiveAnnouncementListener mAnnouncementListener = null;

    private OnReceiveAnswerCardListener mAnswerCardListener = null;

    private OnReceiveCommonMsgListener mCommonMsgListener = null;

    private OnPracticePushListener mPracticePushListener = null;

    /**
     * Only stored, returned and cleared here; nothing in this class reads it for routing.
     */
    private String pkId;

    /**
     * Called from the sentChatRoomMsg observer for each message-status event the SDK reports, as
     * long as a listener is set.
     */
    public interface OnSentMsg {
        void onEvent(ChatRoomMessage message);
    }

    public void setOnSentMsg(OnSentMsg onSentMsg) {
        this.onSentMsg = onSentMsg;
    }


    /**
     * Only stored and handed back by getOnBadgeClickListener here; leaveChatRoom resets it to
     * null.
     */
    private OnBadgeClickListener onBadgeClickListener;

    public void setOnKickOutChatRoom(OnKickOutChatRoom onKickOutChatRoom) {
        this.onKickOutChatRoom = onKickOutChatRoom;
    }

    /**
     * Invoked by kickOutObserver when the SDK reports a kick-out; leaveChatRoom resets it to null.
     */
    private OnKickOutChatRoom onKickOutChatRoom;

    public interface OnKickOutChatRoom {

        void onEvent();

    }

    public void setOnlineStatus(Observer<ChatRoomStatusChangeData> onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    /**
     * Receives chat text, info strings, mute changes and mic events from filterMessages,
     * newCommonMsg, handleNotification, parseNotification and enterRoom. Every call site checks
     * for null first, so events that arrive while no listener is set are lost rather than queued.
     */
    public interface OnReceiveCommonMsgListener {


        /**
         * Gets only non-empty lists. The red-packet case delivers a one-element list of type 4
         * built on the spot, and that message never enters mAllMessages.
         */
        void onEvent(List<com.youdao.ydchatroom.model.Message> messages);

        /**
         * Carries status text: the mute strings from resources, the entry error string, and
         * literal connecting and connected messages from enterRoom.
         */
        void onInfo(String content);

        void onMute(boolean state);


        /**
         * type is MIC_AUDIO for custom type 135 and MIC_VIDEO for 141; both cases also store the
         * type with setMicType.
         */
        void onMicAvailable(int type);

        void onMicUnavailable(int type);

        /**
         * Reached from notifications 137 and 143, and from userAcceptMic, which passes the stored
         * micType.
         */
        void onMicAccept(int type);

        void onMicStop(int type);

        void onMicException();

        /**
         * Fed by custom types 139 and 145. Each argument is read with optString, so a missing
         * field arrives as an empty string, not null.
         */
        void onMicCommon(String sendUserId, String nickName, String value);

        /**
         * Fired for custom types 213 and 214 and for a muted room status from checkStatus, and
         * only while the room-wide mute flag is off.
         */
        void onChatRoomGroupMute(boolean open);


    }

    /**
     * Gets the announcements parsed from one incoming batch, in batch order, and only when that
     * batch produced at least one.
     */
    public interface OnReceiveAnnouncementListener {
        void onEvent(List<Announcement> announcements);
    }

    public interface OnBadgeClickListener {

        void onBadgeClick(int position, String url);
    }

    /**
     * Custom type 20 leads to onAnswerPublish, 21 to onAnswerOpen, 22 to onAnswerRealtime and 23
     * to onAnswerClose. Types 20 to 22 parse their payload only while a listener is set.
     */
    public interface OnReceiveAnswerCardListener {
        void onAnswerOpen(Answer answer);

        void onAnswerPublish(AnswerCard card);

        void onAnswerRealtime(AnsweredCard card);

        void onAnswerClose();
    }

    /**
     * Called on a successful room entry when the room extension carries both url and icodeId and
     * neither value is empty.
     */
    public interface OnPracticePushListener {
        void onPush(String icodeId, String uri);
    }








    public void setOnReceiveAnnouncementListener(OnReceiveAnnouncementListener announcementListener) {
        this.mAnnouncementListener = announcementListener;
    }

    public OnBadgeClickListener getOnBadgeClickListener() {
        return onBadgeClickListener;
    }

    public void setOnBadgeClickListener(OnBadgeClickListener onBadgeClickListener) {
        this.onBadgeClickListener = onBadgeClickListener;
    }

    public void setOnReceiveCommonMsgListener(OnReceiveCommonMsgListener commonMsgListener) {
        this.mCommonMsgListener = commonMsgListener;
    }

    public void setOnReceiveAnswerCardListener(OnReceiveAnswerCardListener answerCardListener) {
        this.mAnswerCardListener = answerCardListener;
    }


    public void setOnPracticeListener(OnPracticePushListener pushListener) {
        this.mPracticePushListener = pushListener;
    }

    /**
     * Goes through getInstance, so calling it before init creates the singleton, together with its
     * Handler.
     */
    public static void setAccountInfo(YDBaseAccountInfo info) {
        getInstance().accountInfo = info;
    }

    public static YDBaseAccountInfo getAccountInfo() {
        return getInstance().accountInfo;
    }

    /**
     * Never returns null. When there is no account, or the account yields null, it returns a new
     * empty map, so request code can always use the result as headers.
     */
    public Map<String, String> getCookieHeader() {
        Map<String, String> result;
        if (accountInfo != null) {
            result = accountInfo.getCookieHeader();
        } else {
            result = null;
        }

        if (result == null) {
            result = new HashMap<String, String>();
        }

        return result;
    }


    private static String TAG = "YDChatRoomManager";


    /**
     * Private, so the single instance can only come from getInstance.
     */
    private YDChatRoomManager() {
    }

    /**
     * Double-checked creation under the class lock. The first caller runs the field initializers,
     * including chatRoomHandler and the customNotification observer.
     */
    public static YDChatRoomManager getInstance() {
        if (INSTANCE == null) {
            synchronized (YDChatRoomManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new YDChatRoomManager();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * Delegates with null options, so initNIM falls back to the defaults built by options().
     */
    public static void init(Context context, LogInterface logInterface, boolean debug) {
        init(context, logInterface, null, debug);
        getInstance().mHasInited = true;
    }


    /**
     * Unlike init, this never calls NIMClient.init and leaves ChatroomConsts.DEBUG as it is. It
     * only stores the application context, readies the account prefs and builds the observers.
     */
    public static void initNew(Context context, LogInterface logInterface, SDKOptions options) {
        getInstance().initNIMSDK(context.getApplicationContext(), options);
        YDChatRoomManager.sLogInterface = logInterface;
        getInstance().mHasInited = true;
    }

    /**
     * Stores the application context rather than the given one, so the long-lived singleton does
     * not keep a shorter-lived context.
     */
    public static void init(Context context, LogInterface logInterface, SDKOptions options, boolean debug) {
        ChatroomConsts.DEBUG = debug;
        getInstance().initNIM(context.getApplicationContext(), options);
        YDChatRoomManager.sLogInterface = logInterface;
        getInstance().mHasInited = true;
    }



    /**
     * The prefs must be initialized before loginInfo() reads the stored account and token.
     * Caller-supplied options have disableAwake forced to true on that same object before the SDK
     * sees them.
     */
    private void initNIM(Context context, final SDKOptions options) {
        mContext = context;
        NIMAccountPreferences.init(context);
        if (options != null) {
            options.disableAwake = true;
            NIMClient.init(context, loginInfo(), options);
        } else {
            NIMClient.init(context, loginInfo(), options());
        }
        initObserver();
    }

    /**
     * Same preparation as initNIM, minus the SDK initialization.
     */
    private void initNIMSDK(Context context, final SDKOptions options) {
        mContext = context;
        NIMAccountPreferences.init(context);
        initObserver();
    }

    /**
     * The observers built here act only after registerChatRoom(true) passes them to the SDK.
     * Running init again replaces the fields, so a later registerChatRoom(false) would target the
     * new objects, not the ones registered earlier.
     */
    private void initObserver() {
        incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
            @Override
            public void onEvent(List<ChatRoomMessage> messages) {
                // Null or empty batches are dropped before filtering, so filterMessages can assume
                // at least one message.
                if (messages != null && !messages.isEmpty())
                    filterMessages(messages);
            }
        };

        sentChatRoomMsg = new Observer<ChatRoomMessage>() {

            @Override
            public void onEvent(ChatRoomMessage message) {
                if (onSentMsg != null) {
                    onSentMsg.onEvent(message);
                }
            }
        };

        kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
            @Override
            public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
                Log.e(TAG, "on kick dialog_out");

                // The kick-out is only logged and forwarded; no room or observer state is cleared
                // here.
                if(onKickOutChatRoom!=null){
                    onKickOutChatRoom.onEvent();
                }

            }
        };

        onlineStatus = new Observer<ChatRoomStatusChangeData>() {
            @Override
            public void onEvent(ChatRoomStatusChangeData statusChangeData) {
                // Only the UNLOGIN status is acted on. It reads the SDK's enter error code for the
                // current roomId and logs it, without notifying any listener.
                if (statusChangeData.status == StatusCode.UNLOGIN) {
                    int code = NIMClient.getService(ChatRoomService.class).getEnterErrorCode(roomId);
                    Log.e(TAG, "onlineStatus change: " + code);

                }
            }
        };
    }

    /**
     * Re-creates the list if it is null, otherwise empties it in place, so getLastAnnouncement
     * returns null afterwards.
     */
    public void clearAnnounchements() {
        if (mRealTimeAnnouncements == null)
            mRealTimeAnnouncements = new ArrayList<>();
        else
            mRealTimeAnnouncements.clear();
    }

    /**
     * Read by setTagsAndTargetTags on entry; unless both tags and coachTags are non-empty, no tag
     * is sent at all.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getCoachTags() {
        return coachTags;
    }

    public void setCoachTags(List<String> coachTags) {
        this.coachTags = coachTags;
    }

    /**
     * Incremented on each enter outcome (success, failure or exception) and never reset, so the
     * logged count keeps growing across reconnects in the same process.
     */
    private int connectionCount = 0;

    /**
     * Each batch of announcements is inserted at the front, so index 0 belongs to the most recent
     * batch.
     */
    private List<Announcement> mRealTimeAnnouncements = new ArrayList<>();


    /**
     * Handler what-code for the delayed reset of mChatNum. It shares the value 211 with a custom
     * message type, but the two are never compared.
     */
    private static final int MSG_STRICT_MODE = 211;

    /**
     * Last custom or notification type seen. filterMessages and parseNotification both use it to
     * drop repeated mic messages. The starting value matches no real type, so the first message is
     * never skipped.
     */
    private int lasttype = -123456778;

    /**
     * Lets callers overwrite the duplicate-suppression state, for example so that the next mic
     * message of the same type is handled again.
     */
    public void setLastMicType(int lasttype) {
        this.lasttype = lasttype;
    }

    /**
     * Handles each incoming batch in four steps: cancel a question start/close pair, apply
     * notifications, drop messages for other groups, then route custom types. Text, type 1 and
     * type 10 messages are collected and flushed together at the end.
     */
    private void filterMessages(List<ChatRoomMessage> messages) {
        // A question start followed by its close in the same batch cancels out
        if(messages.size() >= 2){
            // Only the last index of each type is kept. For types [70, 5, 74], indices 0 and 2 are
            // found and both messages are removed. For [74, 70] the close comes first, so both are
            // kept.
            int albumNewStartIndex = -1;
            int newsCloseIndex = -1;
            for (int i = 0; i < messages.size(); i++) {
                ChatRoomMessage message = messages.get(i);
                if (message.getMsgType() == MsgTypeEnum.custom) {
                    // A custom message with no remote extension, or no type in it, counts as type
                    // 1, the plain-chat case below.
                    Integer type = message.getRemoteExtension() == null ? null : (Integer) message.getRemoteExtension().get("type");
                    if(type==null)type = 1;
                    if(type==70){
                        albumNewStartIndex = i;
                    }else if(type==74){
                        newsCloseIndex = i;
                    }
                }
            }
            if(albumNewStartIndex!=-1&&newsCloseIndex!=-1&&newsCloseIndex>albumNewStartIndex){
                // The close is removed first because its index is higher; removing the start first
                // would shift the close one slot down and remove the wrong message.
                messages.remove(newsCloseIndex);
                messages.remove(albumNewStartIndex);
            }
        }
        List<ChatRoomMessage> commonMessages = new ArrayList<>();
        List<ChatRoomMessage> announcementMessages = new ArrayList<>();


        for (ChatRoomMessage message : messages) {
            // Notifications are applied before the group check, so room and member mute changes
            // take effect whichever group they target. They then fall through, since they are
            // neither text nor custom.
            if (message.getMsgType() == MsgTypeEnum.notification) {
                handleNotification(message);
            }

            // An ignored message skips both the text and custom routing, but any notification
            // handling above has already run.
            if (shouldIgnoreMessage(message))
                continue;

            if (message.getMsgType() == MsgTypeEnum.text) {
                commonMessages.add(message);
            } else if (message.getMsgType() == MsgTypeEnum.custom) {
                try {
                    // Unlike the pre-scan, a custom message with no remote extension throws here.
                    // The catch below skips just that message and the loop carries on.
                    Integer type = (Integer) message.getRemoteExtension().get("type");
                    if(type==null)type = 1;
                    
                    // Skip repeated mic messages of the same type
                    if(lasttype==type&&(lasttype==137||lasttype==135||lasttype==138||lasttype==136||lasttype==143||lasttype==141||lasttype==144||lasttype==142)){
                        continue;
                    }
                    lasttype=type;
                    
                    Log.d(TAG, "filterMessages: type="+type);
                    switch (type) {
                        case 223:
                            // Types 223, 222 and 220 parse the same model and tag it with msgType
                            // 2, 1 and 0 respectively before posting.
                            InteractionQuizModel model = YJson.getObj(((CustomAttachment)message.getAttachment()).getValue(), InteractionQuizModel.class);
                            model.setMsgType(2);
                            EventBus.getDefault().post(model);
                            break;
                        case 233:
                            VoiceModel voiceModel1 = YJson.getObj(((CustomAttachment)message.getAttachment()).getValue(), VoiceModel.class);
                            String tempVoiceId = voiceModel1.getVoiceId();
                            // A close for a different voice id, or one that arrives when no
                            // recording is open, leaves the recording state and listeners
                            // untouched.
                            if (tempVoiceId != null && tempVoiceId.equals(mVoiceId)) {
                                mIsRecordOpen = false;
                                mVoiceId = null;
                                EventBus.getDefault().post(new VoiceInfo(mIsRecordOpen,mVoiceId,false));
                            }
                            break;
                        case 72:
                            CustomAttachment attachment = (CustomAttachment) message.getAttachment();
                            // getString throws when testId is missing; the catch then drops this
                            // message only.
                            JSONObject jsonObject = new JSONObject(attachment.getValue());
                            EventBus.getDefault().post(new QuestionEndModel(jsonObject.getString("testId")));
                            break;
                        case 232:
                            // Types 232 and 230 both open recording and store the voice id. They
                            // differ only in the last VoiceInfo argument: true for 232, false for
                            // 230.
                            mIsRecordOpen = true;
                            VoiceModel voiceModel = YJson.getObj(((CustomAttachment)message.getAttachment()).getValue(), VoiceModel.class);
                            mVoiceId = voiceModel.getVoiceId();
                            EventBus.getDefault().post(new VoiceInfo(mIsRecordOpen,mVoiceId,true));
                            break;
                        case 262:
                            SampleAnswerCard model2 = new SampleAnswerCard();
                            model2.setClose(true);
                            EventBus.getDefault().post(model2);
                            break;
                        case 70:
                            CustomAttachment attach70 = (CustomAttachment) message.getAttachment();
                            QuestionStartModel model70 = new Gson().fromJson(attach70.getValue(),QuestionStartModel.class);
                            EventBus.getDefault().post(model70);
                            break;
                        case 212:
                            // Cancels any pending counter reset and zeroes the counter before
                            // turning strict mode off. This needs mLiveModel to be already set by
                            // type 211 or by checkStatus.
                            chatRoomHandler.removeMessages(MSG_STRICT_MODE);
                            mChatNum = 0;
                            mLiveModel.setStrictMode(false);
                            break;
                        case 216:
                            // Type 216 clears both the flag and the id, so a later PencilInfo
                            // cannot carry a stale id; type 215 below sets them again.
                            mIsOpenPencil = false;
                            mPencilId = null;
                            EventBus.getDefault().post(new PencilInfo(mIsOpenPencil,mPencilId));
                            break;
                        case 214:
                            // The group mute flag always updates. The listener hears about it only
                            // while room-wide mute is off, so the two mute sources never both
                            // report.
                            setChatRoomGroupMute(false);
                            if (mCommonMsgListener != null && !mIsChatRoomMute) {
                                mCommonMsgListener.onChatRoomGroupMute(false);
                            }
                            break;
                        case 74:
                            CustomAttachment attachment1 = (CustomAttachment) message.getAttachment();
                            JSONObject jsonObject1 = new JSONObject(attachment1.getValue());
                            EventBus.getDefault().post(new QuestionCloseModel(jsonObject1.getString("testId")));
                            break;
                        case 80:
                            CustomAttachment customAttachment = (CustomAttachment) message.getAttachment();
                            SwitchTeacherModel switchTeacherModel = YJson.getObj(customAttachment.getValue(), SwitchTeacherModel.class);
                            EventBus.getDefault().post(switchTeacherModel);
                            break;
                        case 215:
                            mIsOpenPencil = true;
                            PenModel penModel = YJson.getObj(((CustomAttachment)message.getAttachment()).getValue(), PenModel.class);
                            mPencilId = penModel.getPencilId();
                            EventBus.getDefault().post(new PencilInfo(mIsOpenPencil,mPencilId));
                            break;
                        case 213:
                            setChatRoomGroupMute(true);
                            if (mCommonMsgListener != null && !mIsChatRoomMute) {
                                mCommonMsgListener.onChatRoomGroupMute(true);
                            }
                            break;
                        case 242:
                            TeacherActionModel t = new TeacherActionModel();
                            t.setRankList(true);
                            EventBus.getDefault().post(t);
                            break;
                        case 91:
                            // Bypasses newCommonMsg: the red-packet text becomes a type 4 message
                            // that goes straight to the listener, with the server time of the
                            // original message.
                            RedPacketFullMarketModel redPacketFullMarketModel = YJson.getObj(((CustomAttachment) message.getAttachment()).getValue(), RedPacketFullMarketModel.class);

                            com.youdao.ydchatroom.model.Message message1 = new com.youdao.ydchatroom.model.Message();
                            message1.setTime(message.getTime());
                            message1.setType(4);
                            message1.setContent(redPacketFullMarketModel.getMsg());
                            List<com.youdao.ydchatroom.model.Message> full_market_messages = new ArrayList<>();
                            full_market_messages.add(message1);
                            if (mCommonMsgListener != null) {
                                mCommonMsgListener.onEvent(full_market_messages);
                            }
                            break;
                        case 220:
                            InteractionQuizModel model220 = YJson.getObj(((CustomAttachment) message.getAttachment()).getValue(), InteractionQuizModel.class);
                            model220.setMsgType(0);
                            EventBus.getDefault().post(model220);
                            // Type 220 is also reported to the common log as interactReceive, with
                            // the question id, interact id and url of the quiz.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("questionId", model220.getQuestionId());
                            map.put("interactId", model220.getInteractId());
                            map.put("url", model220.getUrl());
                            YDCommonLogManager.getInstance().logWithActionName(mContext, "interactReceive", map);
                            break;
                        case 135:
                            // Types 135 and 141 record the mic kind before announcing it, so a
                            // later userAcceptMic or closeAllMic uses the kind just offered.
                            setMicType(MIC_AUDIO);
                            if (mCommonMsgListener != null)
                                mCommonMsgListener.onMicAvailable(MIC_AUDIO);
                            break;
                        case 139:
                        case 145:
                            if(mCommonMsgListener!=null){
                                CustomAttachment attach139 = (CustomAttachment)message.getAttachment();
                                JSONObject obj139 = new JSONObject(attach139.getValue());
                                mCommonMsgListener.onMicCommon(obj139.optString("sendUserId"),
                                        obj139.optString("nickName"),
                                        obj139.optString("value"));
                            }
                            break;
                        case 136:
                            if (mCommonMsgListener != null)
                                mCommonMsgListener.onMicUnavailable(MIC_AUDIO);
                            break;
                        case 90:
                            RedPacketComingModel redPacketComingModel = YJson.getObj(((CustomAttachment) message.getAttachment()).getValue(), RedPacketComingModel.class);
                            EventBus.getDefault().post(redPacketComingModel);
                            break;
                        case 222:
                            InteractionQuizModel model222 = YJson.getObj(((CustomAttachment) message.getAttachment()).getValue(), InteractionQuizModel.class);
                            model222.setMsgType(1);
                            EventBus.getDefault().post(model222);
                            break;
                        case 211:
                            // Replaces the whole live-mode config and restarts the send counter.
                            // The next strict-mode send then schedules a fresh reset window.
                            mLiveModel = YJson.getObj(((CustomAttachment) message.getAttachment()).getValue(), LiveMode.class);
                            chatRoomHandler.removeMessages(MSG_STRICT_MODE);
                            mChatNum = 0;
                            break;
                        case 230:
                            mIsRecordOpen = true;
                            VoiceModel voiceModel2 = YJson.getObj(((CustomAttachment)message.getAttachment()).getValue(), VoiceModel.class);
                            mVoiceId = voiceModel2.getVoiceId();
                            EventBus.getDefault().post(new VoiceInfo(mIsRecordOpen,mVoiceId,false));
                            break;
                        case 260:
                            CustomAttachment attach260 = (CustomAttachment) message.getAttachment();
                            SampleAnswerCard model260 = YJson.getObj(attach260.getValue(), SampleAnswerCard.class);
                            EventBus.getDefault().post(model260);
                            break;
                        case 142:
                            if (mCommonMsgListener != null)
                                mCommonMsgListener.onMicUnavailable(MIC_VIDEO);
                            break;
                        case 141:
                            setMicType(MIC_VIDEO);
                            if (mCommonMsgListener != null)
                                mCommonMsgListener.onMicAvailable(MIC_VIDEO);
                            break;
                        case 10: {
                            // Announcements go into both lists: newCommonMsg shows them in the
                            // chat stream, and newAnnouncement keeps them as the latest notice.
                            commonMessages.add(message);
                            announcementMessages.add(message);
                            break;
                        }
                        case 20: {
                            if (mAnswerCardListener != null) {
                                CustomAttachment attachment2 = (CustomAttachment) message.getAttachment();
                                AnswerCard answerCardModel = YJson.getObj(attachment2.getValue(), AnswerCard.class);
                                mAnswerCardListener.onAnswerPublish(answerCardModel);
                            }
                            break;
                        }
                        case 21: {
                            if (mAnswerCardListener != null) {
                                CustomAttachment attachment2 = (CustomAttachment) message.getAttachment();
                                Answer checkoutModel = YJson.getObj(attachment2.getValue(), Answer.class);
                                mAnswerCardListener.onAnswerOpen(checkoutModel);
                            }
                            break;
                        }
                        case 22: {
                            if (mAnswerCardListener != null) {
                                CustomAttachment attachment2 = (CustomAttachment) message.getAttachment();
                                AnsweredCard answeredCardModel = YJson.getObj(attachment2.getValue(), AnsweredCard.class);
                                mAnswerCardListener.onAnswerRealtime(answeredCardModel);
                            }

                            break;
                        }
                        case 23: {
                            if (mAnswerCardListener != null) {
                                mAnswerCardListener.onAnswerClose();
                            }
                            break;
                        }
                        case 1: {
                            commonMessages.add(message);
                            break;
                        }
                        default: {
                            // Dispatchers are asked in registration order, and the first one that
                            // returns true stops the search. A type no dispatcher claims is
                            // dropped without notice.
                            for (OnCustomAttachDispatcher dispatcher : customAttachDispatcherList) {
                                if (dispatcher.dispatch(type, message.getAttachment())) {
                                    break;
                                }
                            }
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // The flush happens after the loop, so events fired for custom types above reach their
        // listeners before this batch's chat text and announcements.
        newCommonMsg(commonMessages);

        newAnnouncement(announcementMessages);


    }

    /**
     * A null message is ignored, and when groupId is empty nothing is ignored. Otherwise a message
     * with a "g" list in either extension is kept only if a list contains the group. With groupId
     * "12", g=[3,12] is kept, g=[3] is ignored and no g at all is kept.
     */
    public boolean shouldIgnoreMessage(ChatRoomMessage message) {
        boolean result = true;
        if(message == null){
            return result;
        }
        if (!TextUtils.isEmpty(groupId)) {
            // nMsg is true when the message carries no group restriction
            boolean nMsg = true;
            if (message.getRemoteExtension() == null || !message.getRemoteExtension().containsKey("g")) {
                nMsg = true;
            } else {
                // Group ids are compared as strings, so an Integer 12 in the list matches groupId
                // "12". A "g" value that is not an ArrayList still marks the message as
                // restricted.
                if (message.getRemoteExtension().get("g") instanceof ArrayList) {
                    try {
                        ArrayList<Integer> gIds = (ArrayList<Integer>) message.getRemoteExtension().get("g");
                        if (gIds != null) {
                            for (Integer g : gIds) {
                                String gId = String.valueOf(g);
                                if (gId.equals(groupId)) {
                                    return false;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                nMsg = false;
            }

            // The sender extension is checked on its own. A match here keeps the message even when
            // the remote extension's list did not match, and having a "g" key here is enough to
            // mark it restricted.
            if (message.getChatRoomMessageExtension() != null
                    && message.getChatRoomMessageExtension().getSenderExtension() != null
                    && message.getChatRoomMessageExtension().getSenderExtension().containsKey("g")) {
                if (message.getChatRoomMessageExtension().getSenderExtension().get("g") instanceof ArrayList) {
                    try {
                        ArrayList<Integer> gIds = (ArrayList<Integer>) message.getChatRoomMessageExtension().getSenderExtension().get("g");
                        if (gIds != null) {
                            for (Integer g : gIds) {
                                String gId = String.valueOf(g);
                                if (gId.equals(groupId)) {
                                    return false;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                nMsg = false;
            }

            result = nMsg;
        }

        // result means "keep", so it is negated to answer the ignore question.
        return !result;
    }

    /**
     * Keeps only non-blank "value" texts, trimmed and stamped with the message time. Malformed
     * JSON skips that message but not the rest of the batch.
     */
    private void newAnnouncement(List<ChatRoomMessage> messages) {
        ArrayList<Announcement> announcements = new ArrayList<>();
        for (ChatRoomMessage message : messages) {
            try {
                ChatRoomMessage chatRoomMessage = message;
                CustomAttachment attachment = (CustomAttachment) chatRoomMessage.getAttachment();
                JSONObject json = new JSONObject(attachment.getValue());
                String content = json.optString("value", null);
                if (content != null && content.trim().length() > 0) {
                    Announcement announcement = new Announcement(content.trim());
                    announcement.setTime(message.getTime());
                    announcements.add(announcement);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Inserted at the front in batch order, so the first announcement of the newest batch
        // becomes index 0.
        mRealTimeAnnouncements.addAll(0, announcements);

        if (mAnnouncementListener != null && announcements.size() > 0) {
            mAnnouncementListener.onEvent(announcements);
        }
    }


    /**
     * Set from member-mute notifications that target this user's accid, and from the member info
     * returned on entry.
     */
    private boolean mIsSelfMuted = false;

    /**
     * Room-wide mute, set from room mute notifications and from the room info returned on entry;
     * checkStatus does not reset it.
     */
    private boolean mIsChatRoomMute = false;

    /**
     * Group-level mute, driven by custom types 213 and 214 and by the mute field of the room
     * status.
     */
    private boolean mIsChatRoomGroupMute = false;

    private boolean mIsFocusMode = false;

    /**
     * Pencil state, opened by type 215 and by the room status, and closed by type 216.
     */
    private boolean mIsOpenPencil = false;

    private String mPencilId = null;

    /**
     * Recording state with its voice id, set by types 230, 232 and 233, by checkStatus and by the
     * public setters.
     */
    private boolean mIsRecordOpen = false;

    private String mVoiceId = null;

    /**
     * Strict-mode config from type 211 or the room status. While it is null, sendMessage applies
     * no count or length limits.
     */
    private LiveMode mLiveModel = null;

    /**
     * Number of messages sent in the current strict-mode window. It goes back to 0 when the
     * delayed handler message fires, on types 211 and 212, and in checkStatus.
     */
    private int mChatNum = 0;

    /**
     * Turns collected messages into display messages. Text and type 10 messages produce output;
     * other custom messages match neither branch and produce nothing.
     */
    private void newCommonMsg(List<ChatRoomMessage> messages) {

        List<com.youdao.ydchatroom.model.Message> pubMsgs = new ArrayList<>();
        for (ChatRoomMessage message : messages) {


            try {
                // Role stays 0 when there is no sender extension. Messages with role 0 from other
                // users are the ones the see-teacher-only filter hides.
                Integer role = 0;

                if (message.getChatRoomMessageExtension().getSenderExtension() != null) {
                    role = (Integer) message.getChatRoomMessageExtension().getSenderExtension().get("role");
                }

                ChatRoomMessage chatRoomMessage;



                if (message.getMsgType() == MsgTypeEnum.text) {
                    chatRoomMessage = message;
                    String content = chatRoomMessage.getContent();
                    if (content != null && content.trim().length() > 0) {

                        com.youdao.ydchatroom.model.Message message1 = new com.youdao.ydchatroom.model.Message(message, true);
                        message1.setRole(role);
                        if(message.getRemoteExtension() != null && !message.getRemoteExtension().isEmpty()) {
                            message1.setExtension(message.getRemoteExtension());
                        }
                        // Every non-blank message is stored, even when the filter hides it from
                        // the listener, so getTeacherMessages and a later filter change can work
                        // from the full history.
                        mAllMessages.add(message1);
                        if(this.checkOnlySeeTeacher(message1)) {
                            pubMsgs.add(message1);
                        }

                    }
                } else if (message.getMsgType() == MsgTypeEnum.custom && ((Integer) message.getRemoteExtension().get("type")) == 10) {

                    CustomAttachment attachment = (CustomAttachment) message.getAttachment();
                    JSONObject json = new JSONObject(attachment.getValue());
                    // getString throws when value is missing, and the catch skips this message.
                    String content = json.getString("value");
                    if (content != null && content.trim().length() > 0) {
                        com.youdao.ydchatroom.model.Message Message1 = new com.youdao.ydchatroom.model.Message(message, true);
                        Message1.setContent(content.trim());
                        Message1.setTime(message.getTime());
                        // Announcements get type 2 and role 2. Because the role is nonzero, they
                        // always pass the see-teacher-only filter.
                        Message1.setType(2);
                        Message1.setRole(2);
                        Message1.setExtension(message.getRemoteExtension());
                        Message1.setName("公告");
                        mAllMessages.add(Message1);
                        if(this.checkOnlySeeTeacher(Message1)) {
                            pubMsgs.add(Message1);
                        }
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (mCommonMsgListener != null && pubMsgs.size() > 0) {
            mCommonMsgListener.onEvent(pubMsgs);
        }
    }

    /**
     * Passes when the filter is off, when the message is from this user's accid, or when its role
     * is nonzero. With the filter on, a role-0 message from another user is hidden.
     */
    private boolean checkOnlySeeTeacher(com.youdao.ydchatroom.model.Message msg) {
        return !mIsSeeTeacherOnly || TextUtils.equals(YDChatRoomManager.getInstance().getUserAccId(),msg.getFromAccount()) || msg.getRole() != 0;
    }

    /**
     * Applies the same test as checkOnlySeeTeacher without looking at the flag, and returns a new
     * list, so callers may modify it.
     */
    public List<com.youdao.ydchatroom.model.Message> getTeacherMessages(){
        List<com.youdao.ydchatroom.model.Message> teacherMsgs = new ArrayList<>();

        for(com.youdao.ydchatroom.model.Message msg:mAllMessages){
            if(TextUtils.equals(YDChatRoomManager.getInstance().getUserAccId(),msg.getFromAccount()) || msg.getRole() != 0){
                teacherMsgs.add(msg);
            }
        }

        return teacherMsgs;
    }

    /**
     * Queue-change attachments carry member mute changes and are checked first; other notification
     * attachments carry room mute changes.
     */
    private void handleNotification(ChatRoomMessage message) {
        if (message == null || message.getAttachment() == null)
            return;
        if (message.getAttachment() instanceof ChatRoomNotificationAttachment) {
            if (message.getAttachment() instanceof ChatRoomQueueChangeAttachment) {
                ChatRoomQueueChangeAttachment attachment = (ChatRoomQueueChangeAttachment) message.getAttachment();
                if (attachment.getType() == NotificationType.ChatRoomMemberMuteAdd) {
                    checkSelfMute(attachment.getTargets(), true);
                } else if (attachment.getType() == NotificationType.ChatRoomMemberMuteRemove) {
                    checkSelfMute(attachment.getTargets(), false);
                }
            } else {
                ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
                if (attachment.getType() == NotificationType.ChatRoomRoomMuted) {
                    // While group mute is on, the mute text is not shown, but the room-wide flag
                    // still updates below.
                    if (mCommonMsgListener != null && !mIsChatRoomGroupMute) {
                        mCommonMsgListener.onInfo(mContext.getResources().getString(R.string.chatroom_mute_add));
                    }
                    setChatRoomMute(true);
                } else if (attachment.getType() == NotificationType.ChatRoomRoomDeMuted) {
                    if (mCommonMsgListener != null && !mIsChatRoomGroupMute) {
                        mCommonMsgListener.onInfo(mContext.getResources().getString(R.string.chatroom_mute_remove));
                    }
                    setChatRoomMute(false);
                }
            }
        }
    }

    /**
     * Compares each target with the accid from the IM token. Until a token has been fetched, no
     * target can match.
     */
    private void checkSelfMute(List<String> targets, boolean muted) {
        for (String target : targets) {
            if (!TextUtils.isEmpty(target) && imTOKEN != null) {
                if (target.equals(imTOKEN.getAccid())) {
                    setSelfMuted(muted);
                }
            }
        }
    }

    /**
     * Set by enterChatRoom and read by shouldIgnoreMessage; while it is empty, every message is
     * kept.
     */
    private String groupId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Room that joinChannel joins. micRoomIdEntered records it as soon as the join is requested.
     */
    private String micRoomId;

    private String micRoomIdEntered;

    public void setMicRoomId(String micRoomId) {
        this.micRoomId = micRoomId;
    }

    public String getMicRoomIdEntered() {
        return micRoomIdEntered;
    }

    private String roomId;

    /**
     * Fallback for the entry nick and avatar when accountInfo lacks either. It must be set in that
     * case before entering, since enterRoom reads it without a null check.
     */
    private YDChatRoomUserInfo userInfo;

    private List<String> tags;

    private List<String> coachTags;

    private int micType;

    public void setUserInfo(YDChatRoomUserInfo info) {
        this.userInfo = info;
    }

    public YDChatRoomUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Defaults used when init gets no options: awake disabled and server preloading off.
     */
    private SDKOptions options() {
        SDKOptions options = new SDKOptions();

        options.disableAwake = true;

        options.preLoadServers = false;

        return options;
    }

    /**
     * Fetches an IM token, stores it, then logs in with it. The listener succeeds only after login
     * succeeds. A body that is not JSON reaches onError.
     */
    public void getIMToken(final OnGetIMTokenListener listener) {
        VolleyManager.getInstance().doStringRequest(new BaseRequest() {

            @Override
            public String getURL() {


                // The URL is the IM_TOKEN endpoint followed by the common-info parameters from
                // Env.
                return ChatroomHttpConsts.IM_TOKEN + Env.agent().getCommonInfo();
            }


            @Override
            public Map<String, String> getHeaders() {
                return getCookieHeader();
            }
        }, new VolleyManager.Listener<String>() {
            @Override
            public void onSuccess(String resultString) {

                try {
                    JSONObject object = new JSONObject(resultString);
                    // A JSON body without "value" counts as a failure. The raw body is shown as a
                    // toast, but only when a listener is present.
                    if (object.has("value")) {
                        // Kept in the static imTOKEN, which getUserAccId, getUserIdFromToken and
                        // checkSelfMute read, and saved to prefs before login starts.
                        YDChatRoomManager.imTOKEN = YJson.getObj(object.getJSONObject("value"), IMToken.class);
                        NIMAccountPreferences.saveIMToken(YDChatRoomManager.imTOKEN);

                        doLogin(new OnLoginListener() {
                            @Override
                            public void onSuccess() {
                                if (listener != null) {
                                    listener.onSuccess(imTOKEN);
                                }
                            }

                            @Override
                            public void onError(String error) {

                                if (listener != null) {
                                    // A login failure reaches the caller as a null VolleyError, so
                                    // a caller cannot tell it apart from a body that is not JSON.
                                    listener.onError(null);
                                    Toaster.showMsgLong(mContext, error);
                                }
                            }
                        });
                    } else {
                        if (listener != null) {
                            listener.onError(null);
                            Toaster.showMsgLong(mContext, resultString);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError(null);
                    }
                }

            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, error.toString());
                if (listener != null) {
                    listener.onError(error);
                }
            }
        });
    }


    /**
     * onError gets the Volley error only for network failures; a failure after the response
     * arrived reports null.
     */
    public interface OnGetIMTokenListener {

        void onSuccess(IMToken token);

        void onError(VolleyError error);
    }


    /**
     * Static and shared across the process; null until the first successful token fetch.
     */
    private static IMToken imTOKEN;

    /**
     * Returns null unless both the stored account and the stored token are non-empty. doLogin
     * treats null as an immediate failure.
     */
    private LoginInfo loginInfo() {
        String account = NIMAccountPreferences.getUserAccount();
        String token = NIMAccountPreferences.getUserToken();
        LoginInfo loginInfo = null;
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            loginInfo = new LoginInfo(account, token);
        }

        return loginInfo;
    }

    /**
     * The SDK logout runs only when the status is LOGINED. The stored account and token, and the
     * extension map, are cleared either way.
     */
    public void logout() {
        Log.d(TAG, "NIMClient.getStatus()" + NIMClient.getStatus());
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            NIMClient.getService(AuthService.class).logout();
            Log.d(TAG, "NIMClient" + " logout()");
        }

        NIMAccountPreferences.saveUserAccount(null);
        NIMAccountPreferences.saveUserToken(null);

        extension.clear();
    }

    public void doLogin() {
        doLogin(null);
    }

    /**
     * Missing stored credentials fail at once, without contacting the SDK. Every failure path
     * reports the same entry-error string.
     */
    public void doLogin(final YDChatRoomManager.OnLoginListener onLoginListener) {
        LoginInfo info = loginInfo();
        if (info == null) {
            if (onLoginListener != null) {
                onLoginListener.onError(mContext.getResources().getString(R.string.enter_chat_room_error));
            }
            return;
        }
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        Log.d(TAG, "login success");
                        if (onLoginListener != null) {
                            onLoginListener.onSuccess();
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.d(TAG, "login failed");
                        if (onLoginListener != null) {
                            onLoginListener.onError(mContext.getResources().getString(R.string.enter_chat_room_error));
                        }
                    }

                    // Exceptions are logged and reported to the OnLoginListener as an error.
                    @Override
                    public void onException(Throwable exception) {
                        Log.d(TAG, "onException");
                        if (onLoginListener != null) {
                            onLoginListener.onError(mContext.getResources().getString(R.string.enter_chat_room_error));
                        }
                    }
                };
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);

    }

    public interface OnLoginListener {

        void onSuccess();

        void onError(String error);
    }

    /**
     * onSuccess fires once the token and login have succeeded and entry has been requested, not
     * when the room entry itself completes.
     */
    public interface OnEnterChatRoomListener {

        void onSuccess();

        void onError();
    }

    private void parseNotification(String extension) {
        try {
            JSONObject jsonObject = new JSONObject(extension);
            // optInt yields 0 when type is missing or not numeric, and 0 matches no case.
            int type = jsonObject.optInt("type");
            Log.d(TAG, "parseNotification: type="+type +" lasttype="+lasttype);

            // Skip repeated mic notifications of the same type
            if(lasttype==type&&(lasttype==135||lasttype==138||lasttype==136||lasttype==141||lasttype==144||lasttype==142||lasttype==139)){
                return;
            }
            lasttype = type;


            switch (type){
                // Types 255 and 256 stop the mic and post PkMicModel with second argument 1, while
                // 253 and 254 store the mic kind and post it with 0. Each of these needs the
                // common listener to be set, even for its EventBus post.
                case 255:
                    if (mCommonMsgListener != null){
                        mCommonMsgListener.onMicStop(MIC_VIDEO);
                        PkMicModel pkMicModel = new PkMicModel(MIC_VIDEO,1);
                        EventBus.getDefault().post(pkMicModel);
                    }
                    break;
                case 256:
                    if (mCommonMsgListener != null){
                        mCommonMsgListener.onMicStop(MIC_AUDIO);
                        PkMicModel pkMicModel = new PkMicModel(MIC_AUDIO,1);
                        EventBus.getDefault().post(pkMicModel);
                    }
                    break;
                case 254:
                    if (mCommonMsgListener != null) {
                        setMicType(MIC_AUDIO);
                        PkMicModel pkMicModel = new PkMicModel(MIC_AUDIO,0);
                        EventBus.getDefault().post(pkMicModel);
                    }
                    break;
                case 137:
                    if (mCommonMsgListener != null) {
                        setMicType(MIC_AUDIO);
                        mCommonMsgListener.onMicAccept(MIC_AUDIO);
                    }
                    break;
                case 143:
                    if (mCommonMsgListener != null){
                        setMicType(MIC_VIDEO);
                        mCommonMsgListener.onMicAccept(MIC_VIDEO);
                    }
                    break;
                case 144:
                    if (mCommonMsgListener != null)
                        mCommonMsgListener.onMicStop(MIC_VIDEO);
                    break;
                case 138:
                    if (mCommonMsgListener != null)
                        mCommonMsgListener.onMicStop(MIC_AUDIO);
                    break;
                case 253: {
                    if (mCommonMsgListener != null) {
                        setMicType(MIC_VIDEO);
                        PkMicModel pkMicModel = new PkMicModel(MIC_VIDEO,0);
                        EventBus.getDefault().post(pkMicModel);
                    }
                    break;
                }
                case 240: {
                    // Types 240 and 241 parse the whole notification content as the model, then
                    // set the warning flag to false and true respectively.
                    TeacherActionModel t1 = YJson.getObj(extension, TeacherActionModel.class);
                    t1.setWarning(false);
                    EventBus.getDefault().post(t1);
                    break;
                }
                case 241: {
                    TeacherActionModel t1 = YJson.getObj(extension, TeacherActionModel.class);
                    t1.setWarning(true);
                    EventBus.getDefault().post(t1);
                    break;
                }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * A field initializer, so it exists before any init; registerChatRoom adds it to and removes
     * it from the SDK together with the room observers.
     */
    Observer<CustomNotification> customNotification = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            YDChatRoomManager.getInstance().parseNotification(customNotification.getContent());
        }
    };



    /**
     * Schedules the counter reset chatInterval seconds ahead unless one is already pending. With
     * an interval of 10, a send at t=0 schedules the reset for t=10, and sends at t=3 and t=7 do
     * not move it.
     */
    private void sendStrictModeMessage() {
        if (mLiveModel != null && mLiveModel.getStrictMode() && mLiveModel.getChatInterval() > 0 && !chatRoomHandler.hasMessages(MSG_STRICT_MODE)) {
            chatRoomHandler.sendEmptyMessageDelayed(MSG_STRICT_MODE,mLiveModel.getChatInterval() * 1000);
        }

    }

    /**
     * Built without an explicit Looper, so it binds to the looper of whichever thread first calls
     * getInstance, and handleMessage runs on that thread.
     */
    private Handler chatRoomHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_STRICT_MODE){
                mChatNum = 0;
            }
        }
    };

    /**
     * An instance method that writes the static field, so it affects every reader of
     * getmLogInterface.
     */
    public void setsLogInterface(LogInterface logInterface) {
        this.sLogInterface = logInterface;
    }

    /**
     * true registers and false unregisters the same five observers. The SDK matches them by
     * object, so they must not be replaced between the two calls.
     */
    public void registerChatRoom(boolean observer) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, observer);
        NIMClient.getService(ChatRoomServiceObserver.class).observeMsgStatus(sentChatRoomMsg, observer);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, observer);
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, observer);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotification,observer);
    }

    /**
     * Token, login and entry run asynchronously. registerChatRoom and checkStatus run right away,
     * before the token arrives, so status events can reach listeners before the room is entered.
     */
    public void enterChatRoom(final String courseId, final String lessonId, final String liveId, final String groupId, final boolean isGroup, final OnEnterChatRoomListener listener) {
        this.groupId = groupId;
        getIMToken(new OnGetIMTokenListener() {
            @Override
            public void onSuccess(IMToken token) {

                enterRoom(isGroup, groupId);
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (mCommonMsgListener != null) {
                    mCommonMsgListener.onInfo(mContext.getResources().getString(R.string.enter_chat_room_error));
                }
                if (listener != null) {
                    listener.onError();
                }
            }
        });
        this.registerChatRoom(true);
        this.checkStatus(courseId, lessonId, liveId, groupId);
    }

    /**
     * Resets group mute, focus, pencil, the see-teacher-only flag, strict mode and the counter
     * before the request, so no state from a previous room survives a failed fetch. Room-wide mute
     * and self mute are left as they are.
     */
    public void checkStatus(final String courseId, final String lessonId, final String liveId, final String groupId) {
        setChatRoomGroupMute(false);
        setFocusMode(false);
        mIsOpenPencil = false;
        mIsSeeTeacherOnly = false;
        mLiveModel = null;
        mChatNum = 0;
        // Cancels a pending strict-mode reset from the previous session, along with any other
        // queued handler messages.
        chatRoomHandler.removeCallbacksAndMessages(null);
        VolleyManager.getInstance().doStringRequest(new BaseRequest() {

            @Override
            public String getURL() {
                // The four ids fill the CHATROOM_STATUS template in the order given, followed by
                // the common-info parameters.
                String checkStatusUrl = String.format(ChatroomHttpConsts.CHATROOM_STATUS, courseId, lessonId, liveId, groupId) + Env.agent().getCommonInfo();
                return checkStatusUrl;
            }


            @Override
            public Map<String, String> getHeaders() {
                return getInstance().getCookieHeader();
            }
        }, new VolleyManager.Listener<String>() {
            @Override
            public void onSuccess(String resultString) {

                if (mContext != null) {
                    // The response is dropped when no context was ever stored. HttpResultFilter
                    // decides whether the body counts as success, and only success changes any
                    // state.
                    HttpResultFilter.checkHttpResult(mContext, resultString, new HttpResultFilter.OnHttpResultListener() {
                        @Override
                        public void onHttpSuccess(String result) {
                            ChatRoomStatus chatRoomEntity = YJson.getObj(result, ChatRoomStatus.class);
                            if (chatRoomEntity != null) {
                                setChatRoomGroupMute(chatRoomEntity.isMute());
                                setFocusMode(chatRoomEntity.getFocusMode());

                                // Posted on every successfully parsed status, even when focus mode
                                // is off, so subscribers always learn the current value.
                                EventBus.getDefault().post(new FocusModeDetail(true, chatRoomEntity.getFocusMode()));

                                if (chatRoomEntity.isMute() && mCommonMsgListener != null && !mIsChatRoomMute) {
                                    mCommonMsgListener.onChatRoomGroupMute(true);
                                }
                                if (chatRoomEntity.getPencilInfo() != null){
                                    mIsOpenPencil = chatRoomEntity.getPencilInfo().getStatus();
                                    mPencilId = chatRoomEntity.getPencilInfo().getPencilId();
                                    EventBus.getDefault().post(new PencilInfo(mIsOpenPencil,mPencilId));
                                }
                                if (chatRoomEntity.getVoiceInfo() != null) {
                                    mIsRecordOpen = chatRoomEntity.getVoiceInfo().getStatus();
                                    mVoiceId = chatRoomEntity.getVoiceInfo().getVoiceId();
                                    // The submit counter is reset whenever the status carries
                                    // voice info, but VoiceInfo is posted only when recording is
                                    // open.
                                    YDChatRoomManager.getInstance().voiceSubmitTime = 0;
                                    if (mIsRecordOpen) {
                                        EventBus.getDefault().post(new VoiceInfo(mIsRecordOpen,mVoiceId,false));
                                    }
                                }
                                // May be null, which turns off the strict-mode limits in
                                // sendMessage.
                                mLiveModel = chatRoomEntity.getLiveMode();
                            }
                            // Dispatchers always get the raw result, even when it could not be
                            // parsed into ChatRoomStatus.
                            for (OnCustomAttachDispatcher dispatcher : customAttachDispatcherList) {
                                dispatcher.status(result);
                            }
                        }

                        @Override
                        public void onHttpError(int errorCode, String result) {
                            Log.e(TAG, result);
                        }
                    });
                }
            }

            @Override
            public void onError(VolleyError error) {
                Log.e(TAG, error.toString());
            }
        });
    }



    /**
     * Holds the pending entry future; onEnterDone clears it on success, while failures leave it in
     * place.
     */
    private AbortableFuture<EnterChatRoomResultData> enterRequest;


    private void enterRoom(boolean isGroup, String groupId) {
        // Without a roomId nothing happens and no listener is told; enterChatRoom has already
        // reported success by then.
        if (roomId == null)
            return;

        if (mCommonMsgListener != null)
            mCommonMsgListener.onInfo("正在连接讨论区...");

        EnterChatRoomData data = new EnterChatRoomData(roomId);
        // The account is used only when both its nick and its image are non-null; otherwise both
        // values come from userInfo.
        if (accountInfo != null && accountInfo.getNickName() != null && accountInfo.getUserImageUrl() != null) {
            data.setNick(accountInfo.getNickName());
            data.setAvatar(accountInfo.getUserImageUrl());
        } else {
            // A nick over 32 characters is cut to its first 31: a 40-character nick becomes 31
            // characters, while a 32-character nick is kept whole.
            if (userInfo.getNick() != null && userInfo.getNick().length() > 32) {
                data.setNick(userInfo.getNick().substring(0, 31));
            } else {
                data.setNick(userInfo.getNick());
            }

            data.setAvatar(userInfo.getAvatar());
        }

        // The same map serves as both the member extension and the notify extension. It always
        // carries role 0, and carries the group id list only for group rooms.
        final Map<String, Object> ext = new HashMap<>();

        try {


            ext.put("role", 0);

            if (isGroup) {
                // A non-numeric group id throws here; the catch leaves only role in the map, so
                // entry still proceeds without a group list.
                int name = Integer.valueOf(groupId);
                List<Integer> names = new ArrayList<>();
                names.add(name);
                ext.put("g", names);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        setTagsAndTargetTags(data);
        data.setExtension(ext);
        data.setNotifyExtension(ext);

        enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoom(data);

        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                // Runs first on success: it clears the pending request and fetches the room info,
                // which is only logged.
                onEnterDone();
                if (result != null) {
                    // Room mute is applied only while group mute is off and a listener is set;
                    // otherwise mIsChatRoomMute keeps its previous value.
                    if (result.getRoomInfo() != null && mCommonMsgListener != null && !mIsChatRoomGroupMute) {
                        boolean mute = result.getRoomInfo().isMute();
                        if (mute) {
                            mCommonMsgListener.onInfo(mContext.getResources().getString(R.string.chatroom_mute_add));
                        }
                        setChatRoomMute(mute);
                    }

                    if (result.getMember() != null) {
                        setSelfMuted(result.getMember().isMuted());
                    }

                    if (result.getRoomInfo() != null && result.getRoomInfo().getExtension() != null) {
                        // Both url and icodeId must be present, and non-empty after
                        // String.valueOf, before the practice push fires and is logged as
                        // icodePush.
                        if (result.getRoomInfo().getExtension().get("url") != null && result.getRoomInfo().getExtension().get("icodeId") != null) {
                            String icodeId = String.valueOf(result.getRoomInfo().getExtension().get("icodeId"));
                            String uri = String.valueOf(result.getRoomInfo().getExtension().get("url"));

                            if (!TextUtils.isEmpty(uri) && !TextUtils.isEmpty(icodeId)) {
                                mPracticePushListener.onPush(icodeId, uri);
                                Map<String, String> stters = new HashMap<>();
                                stters.put("icodeId", icodeId);
                                sLogInterface.logWithActionName(mContext, "icodePush", stters);
                            }
                        }
                    }

                }
                // Counts this attempt and reports the total with each outcome, so the logs show
                // how many tries a session took.
                connectionCount++;
                if (mCommonMsgListener != null)
                    mCommonMsgListener.onInfo("连接成功");
                if (sLogInterface != null) {
                    Map<String, String> stats = new HashMap<>();
                    stats.put("count", String.valueOf(connectionCount));
                    stats.put("type", "chatroom");
                    sLogInterface.logWithActionName(mContext, "ChatConnected", stats);
                }
            }

            @Override
            public void onFailed(int code) {
                Log.d(TAG, "enter chatRoom failed");
                connectionCount++;
                if (mCommonMsgListener != null)
                    mCommonMsgListener.onInfo(mContext.getResources().getString(R.string.connect_chat_room_failed));
                if (sLogInterface != null) {
                    Map<String, String> stats = new HashMap<>();
                    stats.put("count", String.valueOf(connectionCount));
                    stats.put("type", "chatroom");
                    sLogInterface.logWithActionName(mContext, "ChatConnectFailed", stats);

                }
            }

            @Override
            public void onException(Throwable exception) {
                Log.d(TAG, "enter chatRoom exception" + exception.getMessage());
                connectionCount++;
                if (sLogInterface != null) {
                    Map<String, String> stats = new HashMap<>();
                    stats.put("msg", exception.getMessage());
                    stats.put("count", String.valueOf(connectionCount));
                    stats.put("type", "chatroom");
                    sLogInterface.logWithActionName(mContext, "ChatConnectException", stats);
                }
            }
        });
    }

    public int getMicType() {
        return micType;
    }

    public void setMicType(int micType) {
        this.micType = micType;
    }

    /**
     * Sends nothing unless both tags and coachTags are non-empty. With tags [a] and coachTags [b],
     * the tags become ["a"] and the notify target becomes {"tag": "a"} or {"tag": "b"}.
     */
    private void setTagsAndTargetTags(EnterChatRoomData data) {
        if(EmptyUtils.isEmpty(tags)|| EmptyUtils.isEmpty(coachTags)){
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for(String tag : tags){
            jsonArray.put(tag);
        }

        Logcat.e(TAG, "setTags: "+jsonArray.toString());

        data.setTags(jsonArray.toString());

        List<String> targetTags = new ArrayList<>();
        targetTags.addAll(tags);
        targetTags.addAll(coachTags);

        StringBuilder notifyTargetTags = new StringBuilder();

        for(int index = 0;index<targetTags.size();index++){
            String tag = String.format("{\"tag\": \"%s\"}",targetTags.get(index));
            notifyTargetTags.append(tag);

            // The " or " separator goes between entries only, so no operator dangles at either
            // end.
            if(index!=targetTags.size()-1){
                notifyTargetTags.append(" or ");
            }
        }


        Logcat.e(TAG, "setNotifyTargetTags: "+notifyTargetTags.toString());
        data.setNotifyTargetTags(notifyTargetTags.toString());
    }

    /**
     * RTC and video are enabled before the settings apply. The join request uses the AUDIO type,
     * and micRoomIdEntered is recorded at once, before the callback reports the outcome.
     */
    public void joinChannel(AVChatCallback<AVChatData> requestCallback) {
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().enableVideo();

        initSettings();
        AVChatManager.getInstance().joinRoom2(micRoomId, AVChatType.AUDIO, requestCallback);
        micRoomIdEntered = micRoomId;
    }

    /**
     * Sets up a camera capturer and the session parameters. A failure is only logged, and
     * joinChannel goes on to join anyway.
     */
    private void initSettings() {
        try {
            AVChatCameraCapturer mVideoCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true);
            AVChatManager.getInstance().setupVideoCapturer(mVideoCapturer);

            AVChatParameters parameters = new AVChatParameters();
            parameters.setBoolean(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, false);
            parameters.setBoolean(AVChatParameters.KEY_SESSION_LIVE_MODE, true);
            parameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);
            parameters.setInteger(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 1);
            parameters.setInteger(AVChatParameters.KEY_VIDEO_CAPTURE_ORIENTATION, 0);
            AVChatManager.getInstance().setParameters(parameters);
        } catch (Exception e) {
            Log.e("YDChatRoomManager", "joinchannel error : " + e);
        }
    }

    /**
     * Video is disabled before leaving and RTC after; a null room name skips all three calls.
     */
    public void leaveChannel(String meetingname, AVChatCallback<Void> callback) {
        if (meetingname == null) {
            Log.d(TAG, "meeting name is null,return");
            return;
        }
        AVChatManager.getInstance().disableVideo();
        AVChatManager.getInstance().leaveRoom2(meetingname, callback);
        AVChatManager.getInstance().disableRtc();
    }

    /**
     * Without a roomId nothing is cleared. Otherwise the practice listener, the dispatchers and
     * the stored announcements survive, while the other listeners and the message history are
     * dropped.
     */
    public void leaveChatRoom() {
        if (roomId == null)
            return;
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        this.registerChatRoom(false);
        chatRoomHandler.removeCallbacksAndMessages(null);
        setOnBadgeClickListener(null);
        setOnReceiveAnnouncementListener(null);
        setOnReceiveAnswerCardListener(null);
        setOnReceiveCommonMsgListener(null);
        setOnSentMsg(null);
        setOnKickOutChatRoom(null);

        mAllMessages.clear();
    }

    public void clearAllMessage() {
        mAllMessages.clear();
    }

    private void onEnterDone() {
        enterRequest = null;
        getChatRoomInfo();
    }

    /**
     * The fetched room info is not stored; only the result code is logged.
     */
    private void getChatRoomInfo() {
        if (roomId == null)
            return;
        NIMClient.getService(ChatRoomService.class).fetchRoomInfo(roomId).setCallback(new RequestCallbackWrapper<ChatRoomInfo>() {
            @Override
            public void onResult(int code, ChatRoomInfo result, Throwable exception) {
                Log.d(TAG, "get chatRoom info: " + code);

            }
        });
    }


    /**
     * A copy-on-write list, so iterating it in getTeacherMessages works on a snapshot and does not
     * throw when a message is added during the loop. getAllMessage returns the live list itself.
     */
    private List<com.youdao.ydchatroom.model.Message> mAllMessages = new CopyOnWriteArrayList<>();

    private List<OnCustomAttachDispatcher> customAttachDispatcherList = new ArrayList<>();


    /**
     * Duplicates are detected with equals, so adding the same dispatcher twice keeps a single
     * entry and its original position.
     */
    public void addCustomAttachDispatcher(OnCustomAttachDispatcher dispatcher) {
        if (customAttachDispatcherList.contains(dispatcher)) {
            return;
        }
        customAttachDispatcherList.add(dispatcher);
    }

    public void removeCustomAttachDispatcher(OnCustomAttachDispatcher dispatcher) {
        customAttachDispatcherList.remove(dispatcher);
    }

    public void clearCustomAttachDispatcher() {
        customAttachDispatcherList.clear();
    }

    public void clearPkInfo() {
        pkId = null;
    }

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    /**
     * Appends straight to the history, with no group or teacher filter and no listener call.
     */
    public void addMastMessage(com.youdao.ydchatroom.model.Message msg) {
        this.mAllMessages.add(msg);
    }

    public List<com.youdao.ydchatroom.model.Message> getAllMessage() {
        return mAllMessages;
    }


    /**
     * In strict mode a send over the limit is dropped silently, and an over-long text is
     * shortened. With a word limit of 5, "hello world" is sent as "hello".
     */
    public void sendMessage(final ChatRoomMessage message) {
        if(message==null){
            return;
        }
        if (mLiveModel != null && mLiveModel.getStrictMode()) {
            // At the limit the message is discarded and the counter stays as it is, until the
            // scheduled reset fires.
            if (mChatNum >= mLiveModel.getChatLimit())
                return;

            String content = message.getContent();
            if (!TextUtils.isEmpty(content) && content.length() > mLiveModel.getWordLimit()) {
                message.setContent(content.substring(0,mLiveModel.getWordLimit()));
            }

            sendStrictModeMessage();
        }
        NIMClient.getService(ChatRoomService.class).sendMessage(message, true);
        // The counter grows after every send, in strict mode or not, so turning strict mode on
        // mid-session starts from the current count.
        mChatNum ++;
    }

    /**
     * Without a roomId the callback is never invoked.
     */
    public void pullMessageHistory(long startTime, int limit, RequestCallbackWrapper<List<ChatRoomMessage>> callbackWrapper) {
        if (roomId == null)
            return;
        NIMClient.getService(ChatRoomService.class).pullMessageHistory(roomId, startTime, limit).setCallback(callbackWrapper);
    }

    /**
     * Returns the first announcement of the newest batch, or null when none has arrived since the
     * last clear.
     */
    public Announcement getLastAnnouncement() {
        if (mRealTimeAnnouncements.size() > 0) {
            return mRealTimeAnnouncements.get(0);
        } else {
            return null;
        }
    }

    /**
     * Reuses the mic kind stored by setMicType, so it reports whichever kind was last offered or
     * accepted.
     */
    public void userAcceptMic() {
        if(mCommonMsgListener!=null){
            mCommonMsgListener.onMicAccept(micType);
        }
    }

    public boolean isSelfMuted() {
        return mIsSelfMuted;
    }

    public void setSelfMuted(boolean mIsSelfMuted) {
        this.mIsSelfMuted = mIsSelfMuted;
    }

    public boolean isChatRoomGroupMute() {
        return mIsChatRoomGroupMute;
    }

    /**
     * Despite the parameter name, this sets the group mute flag; room-wide mute lives in
     * mIsChatRoomMute and changes only through setChatRoomMute.
     */
    public void setChatRoomGroupMute(boolean mIsChatRoomMute) {
        this.mIsChatRoomGroupMute = mIsChatRoomMute;
    }

    public boolean isFocusMode() {
        return mIsFocusMode;
    }

    public void setFocusMode(boolean mIsFocusMode) {
        this.mIsFocusMode = mIsFocusMode;
    }

    /**
     * True when the current user id appears among the submitTop entries of the card.
     */
    private boolean isSelectedAnswerCard(AnsweredCard answerCardModel) {
        for (SubmitTop submitTop : answerCardModel.submitTop) {
            if (submitTop.userId.equals(YDAccountInfoManager.getInstance().getUserId())) {
                return true;
            }
        }
        return false;
    }

    private String visitorNick;

    public String getVisitorNick() {
        return visitorNick;
    }

    public void setVisitorNick(String visitorNick) {
        this.visitorNick = visitorNick;
    }

    /**
     * Public counter that checkStatus resets to 0 whenever the room status carries voice info.
     */
    public int voiceSubmitTime = 0;
    private boolean mIsSoda = false;

    public void setIsSoda(boolean isSoda) {
        this.mIsSoda = isSoda;
    }

    public void setRecordOpen(boolean recordOpen) {
        this.mIsRecordOpen = recordOpen;
    }

    public void setVoiceId(String voiceId) {
        this.mVoiceId = voiceId;
    }

    public boolean isRecordOpen(){
        return this.mIsRecordOpen;
    }




    public boolean isSeeTeacherOnly() {
        return mIsSeeTeacherOnly;
    }

    public void setSeeTeacherOnly(boolean mIsSeeTeacherOnly) {
        this.mIsSeeTeacherOnly = mIsSeeTeacherOnly;
    }

    /**
     * Read by checkOnlySeeTeacher and reset to false by checkStatus; the setter alone does not
     * re-filter messages already delivered.
     */
    private boolean mIsSeeTeacherOnly;

    public boolean isSoda() {
        return mIsSoda;
    }


    public boolean nimHasInited(){
        return this.mHasInited;
    }

    /**
     * Set by every init variant and never cleared, so it only reports that one has run.
     */
    private boolean mHasInited = false;

    public boolean isChatRoomMute() {
        return mIsChatRoomMute;
    }

    public void setChatRoomMute(boolean mIsChatRoomMute) {
        this.mIsChatRoomMute = mIsChatRoomMute;
    }

    /**
     * Only stored and returned; enterRoom takes its own isGroup argument instead.
     */
    private boolean isGroup;

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    /**
     * Both token getters return null until a token has been fetched.
     */
    public String getUserIdFromToken(){
        if (imTOKEN!=null){
            return imTOKEN.getUserId();
        } else {
            return null;
        }
    }
    public String getUserAccId(){
        if(imTOKEN != null){
            return imTOKEN.getAccid();
        } else {
            return null;
        }
    }

    public static LogInterface getmLogInterface() {
        return sLogInterface;
    }

    /**
     * Emptied in place by logout; setExtension swaps the whole map, so callers holding the old map
     * no longer see later changes.
     */
    private Map<String,Object> extension = new HashMap<>();

    public Map<String, Object> getExtension() {
        return extension;
    }

    public void setExtension(Map<String, Object> extension) {
        this.extension = extension;
    }

    /**
     * Stops the mic kind stored last, which is audio by default.
     */
    public void closeAllMic() {
        if (mCommonMsgListener != null)
            mCommonMsgListener.onMicStop(micType);
    }
}
