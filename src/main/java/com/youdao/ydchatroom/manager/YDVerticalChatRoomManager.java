/*
 * Keeps one shared chat-room session for a vertical live view on top of the NIM SDK: the init
 * methods store the context and build the SDK observers, enterVerticalChatRoom fetches an IM token
 * over HTTP, logs in, enters the room and registers the observers, and leaveChatRoom undoes the
 * room part. Incoming batches flow through filterMessages, which drops a paired 70/74 custom
 * message set, updates mute state from notifications, hands custom attachments to registered
 * dispatchers and turns text into model messages for the listener and mAllMessages. Viewer sends
 * are rate-limited by a counter that a delayed Handler message resets. Token, log interface and
 * instance are static and shared by every caller.
 */
package com.youdao.ydchatroom.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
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
import com.youdao.commoninfo.info.base.YDBaseAccountInfo;
import com.youdao.commoninfo.interfaces.LogInterface;
import com.youdao.tools.Toaster;
import com.youdao.ydchatroom.R;
import com.youdao.ydchatroom.consts.ChatroomConsts;
import com.youdao.ydchatroom.consts.ChatroomHttpConsts;
import com.youdao.ydchatroom.interfaces.OnCustomAttachDispatcher;
import com.youdao.ydchatroom.model.Announcement;
import com.youdao.ydchatroom.model.IMToken;
import com.youdao.ydchatroom.model.YDChatRoomUserInfo;
import com.youdao.ydchatroom.model.attachment.CustomAttachment;
import com.youdao.ydchatroom.model.chatroom.LiveMode;
import com.youdao.ydinternet.BaseRequest;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydvolley.VolleyError;
import com.youdao.yjson.YJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class YDVerticalChatRoomManager {

	/**
	 * Plain public ints; only getmLiveStatus and setmLiveStatus touch mLiveStatus, and nothing
	 * here compares it with these values.
	 */
	public static int LIVE_STATUS_PREPARE = 0; // 直播尚未开始
	public static int LIVE_STATUS_LIVING = 1;  // 直播中
	public static int LIVE_STATUS_END  = 2;  // 直播结束

	public static final int AUTH_PUBLISHER = 1; // 推流权限：上麦的老师
	public static final int AUTH_HELPER    = 2; // 助教权限：助教
	public static final int AUTH_VIEWER    = 3; // 拉流权限：听课学生
	/**
	 * Compared with the AUTH_ constants in setMsgStrictModel, sendMessage and enterRoom, so it
	 * must be set before enterVerticalChatRoom for the role and send limit to match.
	 */
	private int mAuth;
	private int mLiveStatus;
	private int LIVE_ONLINE_NUM = 0;
	private int LIVE_PRAISE_NUM = 0;
	/**
	 * Boxed flag, flipped by handleNotification when a temporary mute notification lists this
	 * user's accid.
	 */
	private Boolean isMute = false;

	public Boolean getMute() {
		return isMute;
	}

	public void setMute(Boolean mute) {
		isMute = mute;
	}

	public int getmLiveStatus() {
		return mLiveStatus;
	}

	public void setmLiveStatus(int mLiveStatus) {
		this.mLiveStatus = mLiveStatus;
	}

	public int getmAuth() {
		return mAuth;
	}

	public void setmAuth(int mAuth) {
		this.mAuth = mAuth;
	}

	public int getLiveOnlineNum() {
		return LIVE_ONLINE_NUM;
	}

	public void setLiveOnlineNum(int LIVE_ONLINE_NUM) {
		this.LIVE_ONLINE_NUM = LIVE_ONLINE_NUM;
	}

	public int getLivePraiseNum() {
		return LIVE_PRAISE_NUM;
	}

	public void setLivePraiseNum(int LIVE_PRAISE_NUM) {
		this.LIVE_PRAISE_NUM = LIVE_PRAISE_NUM;
	}

	private static String TAG = "YDVerticalChatRoomManager";
	private Context mContext;
	private Observer<List<ChatRoomMessage>> incomingChatRoomMsg;
	private Observer<ChatRoomMessage> sentChatRoomMsg;
	private Observer<ChatRoomKickOutEvent> kickOutObserver;
	private Observer<ChatRoomStatusChangeData> onlineStatus;
	// 广播消息的观察者，实现接收广播消息方法
	Observer<CustomNotification> customNotification = new Observer<CustomNotification>() {
		@Override
		public void onEvent(CustomNotification message) {
			String content = message.getContent();

			parseNotification(content);
		}
	};
	private AbortableFuture<EnterChatRoomResultData> enterRequest;

	private String roomId;
	private YDChatRoomUserInfo userInfo;
	private YDBaseAccountInfo accountInfo;
	private Map<String, Object> extension = new HashMap<>();
	/**
	 * Consulted in insertion order by filterMessages, which stops at the first dispatcher whose
	 * dispatch returns true, so earlier registrations win.
	 */
	private List<OnCustomAttachDispatcher> customAttachDispatcherList = new ArrayList<>();
	private OnReceiveCommonMsgListener mCommonMsgListener = null;
	/**
	 * Counts every enter attempt outcome (success, failure or exception) over the life of the
	 * instance and is sent as the "count" log parameter.
	 */
	private int connectionCount = 0;


	public void addCustomAttachDispatcher(OnCustomAttachDispatcher customAttachDispatcher) {
		// Duplicates are ignored so the same dispatcher is never asked twice for one message.
		if (customAttachDispatcherList.contains(customAttachDispatcher))
			return;
		customAttachDispatcherList.add(customAttachDispatcher);
	}

	public void removeCustomAttachDispatcher(OnCustomAttachDispatcher customAttachDispatcher) {
		customAttachDispatcherList.remove(customAttachDispatcher);
	}

	public void clearCustomAttachDispatcher() {
		customAttachDispatcherList.clear();
	}

	private static LogInterface sLogInterface;
	/**
	 * Static, so the accid and user id read by getUserAccId and getUserIdFromToken stay set across
	 * enters until getIMToken replaces them.
	 */
	private static IMToken imTOKEN;

	/**
	 * Newest batch sits at index 0 because newAnnouncement prepends; getLastAnnouncement reads
	 * index 0.
	 */
	private List<Announcement> mRealTimeAnnouncements = null;

	public interface OnEnterChatRoomListener {
		void onSuccess();
		void onError();
	}

	public interface OnGetIMTokenListener {
		void onSuccess(IMToken imToken);
		void onError(VolleyError error);
	}

	public interface OnLoginListener {
		void onSuccess();
		void onError(String msg);
	}

	public interface OnKickOutChatRoom {
		void onEvent();
	}
	public interface OnSentMsg {
		void onEvent(ChatRoomMessage chatRoomMessage);
	}

	public static void init(Context context, LogInterface sLogInterface, boolean runtime) {
		// Passing null options makes initNIM fall back to the defaults built by options().
		init(context, sLogInterface, null, runtime);
		getInstance().mHasInited = true;
	}

	// 不初始化NIMClient，由调用方统一初始化
	public static void initNew(Context context, LogInterface sLogInterface, SDKOptions options) {
		// Only stores the context and builds observers; NIMClient.init must already have been
		// called by the caller, and ChatroomConsts.DEBUG is left unchanged.
		getInstance().initNIMSDK(context.getApplicationContext(), options);
		YDVerticalChatRoomManager.sLogInterface = sLogInterface;
		getInstance().mHasInited = true;
	}

	public static void init(Context context, LogInterface sLogInterface, SDKOptions options, boolean runtime) {
		// The runtime flag is copied into a global debug switch before the SDK is initialised.
		ChatroomConsts.DEBUG = runtime;
		getInstance().initNIM(context.getApplicationContext(), options);
		YDVerticalChatRoomManager.sLogInterface = sLogInterface;
		getInstance().mHasInited = true;
	}

	public interface OnBadgeClickListener {
		void onBadgeClick(int type, String msg);
	}

	public interface OnReceiveCommonMsgListener {
		void onInfo(String msg);
		void onEvent(List<com.youdao.ydchatroom.model.Message> messages);
		void onMute(boolean mute);
		void onChatRoomGroupMute(boolean mute);
	}

	private OnKickOutChatRoom onKickOutChatRoom;

	public void setOnKickOutChatRoom(OnKickOutChatRoom onKickOutChatRoom) {
		this.onKickOutChatRoom = onKickOutChatRoom;
	}

	/**
	 * initObserver assigns this field too, so a value set before init is replaced; set it after
	 * init and before registerChatRoom(true) for it to be the one registered.
	 */
	public void setOnlineStatus(Observer<ChatRoomStatusChangeData> onlineStatus) {
		this.onlineStatus = onlineStatus;
	}

	private OnSentMsg onSentMsg;

	public void setOnSentMsg(OnSentMsg onSentMsg) {
		this.onSentMsg = onSentMsg;
	}

	private OnBadgeClickListener onBadgeClickListener;

	public OnBadgeClickListener getOnBadgeClickListener() {
		return onBadgeClickListener;
	}

	public void setOnBadgeClickListener(OnBadgeClickListener onBadgeClickListener) {
		this.onBadgeClickListener = onBadgeClickListener;
	}

	public static YDBaseAccountInfo getAccountInfo() {
		return getInstance().accountInfo;
	}

	public static void setAccountInfo(YDBaseAccountInfo accountInfo) {
		getInstance().accountInfo = accountInfo;
	}

	public void setOnReceiveCommonMsgListener(OnReceiveCommonMsgListener onReceiveCommonMsgListener) {
		mCommonMsgListener = onReceiveCommonMsgListener;
	}

	public Map<String, String> getCookieHeader() {
		Map<String, String> header = null;
		// Always returns a map, empty when there is no account or it has no cookie header, so HTTP
		// requests can use it without a null check.
		if (accountInfo != null) {
			header = accountInfo.getCookieHeader();
		}
		if (header == null) {
			return new HashMap<>();
		} else {
			return header;
		}
	}

	/**
	 * 初始化NIM
	 */
	private void initNIM(Context mContext, SDKOptions options) {
		// The application context is passed in by every init entry point, so holding it here lasts
		// as long as the singleton.
		this.mContext = mContext;
		NIMAccountPreferences.init(mContext);

		//初始化NIM SDK
		if (options != null) {
			// Caller options are kept, except that waking is always disabled, matching options().
			options.disableAwake = true;
			// loginInfo() yields the saved account and token, or null when either is empty.
			NIMClient.init(mContext, loginInfo(), options);
		} else {
			NIMClient.init(mContext, loginInfo(), options());
		}

		//初始化观察器
		initObserver();
	}

	private void initNIMSDK(Context mContext, SDKOptions options) {
		this.mContext = mContext;
		NIMAccountPreferences.init(mContext);

		//这里不直接初始化NIM，由外部统一进行NIM初始化

		//初始化观察器
		initObserver();
	}

	private void initObserver() {
		// 注册以及对聊天室消息的观察
		incomingChatRoomMsg = new Observer<List<ChatRoomMessage>>() {
			@Override
			public void onEvent(List<ChatRoomMessage> messages) {
				if (messages == null || messages.isEmpty()) {
					return;
				}
				filterMessages(messages);

			}
		};
		// 监听消息发送状态
		sentChatRoomMsg = new Observer<ChatRoomMessage>() {
			@Override
			public void onEvent(ChatRoomMessage msg) {
				// 消息发送情况
				if (onSentMsg != null) onSentMsg.onEvent(msg);
			}
		};
		// 监听被踢
		kickOutObserver = new Observer<ChatRoomKickOutEvent>() {

			@Override
			public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
				Log.e(TAG, "on kick dialog_out");
				if (onKickOutChatRoom != null)
					onKickOutChatRoom.onEvent();
			}
		};
		// 监听聊天室的在线状态
		onlineStatus = new Observer<ChatRoomStatusChangeData>() {
			@Override
			public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {
				// Only the unlogged state is handled; the SDK's enter error code for the current
				// roomId is logged and no listener is told.
				if (chatRoomStatusChangeData.status == StatusCode.UNLOGIN) {
					//用户状态变成未登陆
					int errorCode = NIMClient.getService(ChatRoomService.class).getEnterErrorCode(roomId);
					Log.e(TAG, "onlineStatus change: "+errorCode);
				}
			}
		};
	}

	private List<com.youdao.ydchatroom.model.Message> mAllMessages = new CopyOnWriteArrayList<>();
	private boolean mHasInited = false;

	public void clearAnnounchements() {
		// Resets the announcement list in place, creating it if absent, so getLastAnnouncement
		// returns null afterwards.
		if(mRealTimeAnnouncements == null)
			mRealTimeAnnouncements = new ArrayList<>();
		else
			mRealTimeAnnouncements.clear();
	}

	/**
	 * Holds the type of the most recent broadcast; written by parseNotification and setLastMicType
	 * and printed in the parse log.
	 */
	private int lasttype = -123456778 ;
	public void setLastMicType(int lasttype) {
		this.lasttype = lasttype;
	}

	@SuppressWarnings("unchecked")
	private void filterMessages(List<ChatRoomMessage> messages) {
		// A 70/74 pair can only exist in a batch of two or more, so single messages skip the scan.
		if (messages.size() >= 2) {
			ChatRoomMessage chatRoomMessage;
			int micopen = -1;
			int micclose = -1;

			// 快速把 70  74 过滤
			for (int i = 0; i < messages.size(); i++) {
				chatRoomMessage = messages.get(i);
				if (chatRoomMessage.getMsgType() == MsgTypeEnum.custom) {
					Integer type = chatRoomMessage.getRemoteExtension() == null ? null : (Integer) chatRoomMessage.getRemoteExtension().get("type");
					if (type == null) {
						type = 1;
					}
					switch (type) {
						case 70:
							micopen = i;
							break;
						case 74:
							micclose = i;
							break;
					}
				}
			}

			// The pair is dropped only when the 74 comes after the 70. Example: [70 at 0, text at
			// 1, 74 at 2] removes index 2 then index 0, leaving the text. Removing the higher
			// index first keeps the lower index valid.
			if (micopen != -1 && micclose != -1 && micclose > micopen) {
				messages.remove(micclose);
				messages.remove(micopen);
			}
		}

		List<ChatRoomMessage> commonMessages = new ArrayList<>();
		List<ChatRoomMessage> announcements = new ArrayList<>();
		for (ChatRoomMessage chatRoomMessage : messages) {

			// Notification messages only update mute state; they are not text, so they never reach
			// newCommonMsg.
			if (chatRoomMessage.getMsgType() == MsgTypeEnum.notification) {
				handleNotification(chatRoomMessage);
			}

			if (chatRoomMessage.getMsgType() == MsgTypeEnum.text) {
				commonMessages.add(chatRoomMessage);
			} else if (chatRoomMessage.getMsgType() == MsgTypeEnum.custom) {
				Integer type;
				try {
					// The cast assumes "type" holds an Integer; any exception here, including a
					// missing remote extension, is caught below and that message is skipped.
					type = (Integer) chatRoomMessage.getRemoteExtension().get("type");
					if (type == null) {
						type = 1;
					}
					Log.d("VerticalChatRoomManager", "filterMessages: type=" + type);
					// Type 10 is collected as an announcement and still offered to the dispatchers
					// below.
					if (type == 10) {
						announcements.add(chatRoomMessage);
					}
					switch (type) {
						default:
							// 交给第一个能处理该类型的分发器
							for (OnCustomAttachDispatcher item : customAttachDispatcherList) {
								if (item.dispatch(type, chatRoomMessage.getAttachment()))
									break;
							}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Common messages are processed before announcements, so the listener sees the batch's
		// texts before the announcement list changes.
		newCommonMsg(commonMessages);
		newAnnouncement(announcements);
	}

	private void newAnnouncement(List<ChatRoomMessage> messages) {
		List<Announcement> announcements = new ArrayList<>();
		for (ChatRoomMessage chatRoomMessage : messages) {
			try {
				CustomAttachment attachment = (CustomAttachment) chatRoomMessage.getAttachment();
				// The attachment value is JSON whose "value" string is the announcement text;
				// blank or missing text adds nothing.
				JSONObject myObject = new JSONObject(attachment.getValue());
				String value = myObject.optString("value", null);
				if (value != null && value.trim().length() > 0) {
					Announcement announcement = new Announcement(value.trim());
					announcement.setTime(chatRoomMessage.getTime());
					announcements.add(announcement);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Prepending keeps the batch's internal order while putting the newest batch ahead of
		// older ones.
		mRealTimeAnnouncements.addAll(0, announcements);
	}

	private void newCommonMsg(List<ChatRoomMessage> messages) {
		List<com.youdao.ydchatroom.model.Message> msgs = new ArrayList<>();
		for (ChatRoomMessage chatRoomMessage : messages) {
			try {
				// Messages without a sender extension get role 0 and an empty accid; enterRoom
				// writes these same two keys into the extension it sends when entering.
				Integer role = 0;
				String accid = "";
				if (chatRoomMessage.getChatRoomMessageExtension().getSenderExtension() != null) {
					role = (Integer) chatRoomMessage.getChatRoomMessageExtension().getSenderExtension().get("role");
					accid = (String) chatRoomMessage.getChatRoomMessageExtension().getSenderExtension().get("accid");
				}
				if (chatRoomMessage.getMsgType() == MsgTypeEnum.text) {
					String content = chatRoomMessage.getContent();
					if (content != null && content.trim().length() > 0) {
						com.youdao.ydchatroom.model.Message message = new com.youdao.ydchatroom.model.Message(chatRoomMessage, true);
						message.setRole(role);
						message.setAccid(accid);
						// An empty remote extension is not copied, so the model keeps whatever
						// extension its constructor gave it.
						if (chatRoomMessage.getRemoteExtension() != null && !chatRoomMessage.getRemoteExtension().isEmpty()) {
							message.setExtension(chatRoomMessage.getRemoteExtension());
						}
						mAllMessages.add(message);
						msgs.add(message);
					}
				} else if (chatRoomMessage.getMsgType() == MsgTypeEnum.custom) {
					Integer type = (Integer) chatRoomMessage.getRemoteExtension().get("type");
					switch (type) {
						case 10:
							CustomAttachment attachment = (CustomAttachment) chatRoomMessage.getAttachment();
							JSONObject myObject = new JSONObject(attachment.getValue());
							String value = myObject.getString("value");
							if (value != null && value.trim().length() > 0) {
								// Built as an announcement entry: trimmed text, message time, type
								// 2, role 2 and a fixed display name.
								com.youdao.ydchatroom.model.Message message = new com.youdao.ydchatroom.model.Message(chatRoomMessage, true);
								message.setContent(value.trim());
								message.setTime(chatRoomMessage.getTime());
								message.setType(2);
								message.setRole(2);
								message.setExtension(chatRoomMessage.getRemoteExtension());
								message.setName("公告");
								mAllMessages.add(message);
								msgs.add(message);
							}
							break;
						default:
							break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The listener is called once per batch and only when at least one message was kept.
		if (mCommonMsgListener != null && msgs.size() > 0)
			mCommonMsgListener.onEvent(msgs);
	}

	public List<com.youdao.ydchatroom.model.Message> getTeacherMessages() {
		List<com.youdao.ydchatroom.model.Message> messages = new ArrayList<>();
		for (com.youdao.ydchatroom.model.Message message : mAllMessages) {
			// Keeps this user's own messages plus any message whose role is not 0; other senders
			// with role 0 are left out.
			if (TextUtils.equals(getInstance().getUserAccId(), message.getFromAccount())) {
				messages.add(message);
			} else if (message.getRole() != 0)
				messages.add(message);
		}
		return messages;
	}

	private void handleNotification(ChatRoomMessage chatRoomMessage) {
		if (chatRoomMessage != null && chatRoomMessage.getAttachment() != null) {
			if (chatRoomMessage.getAttachment() instanceof ChatRoomNotificationAttachment) {// 通知消息
				// Queue-change attachments subclass the notification attachment and are skipped,
				// so only member notifications reach the mute checks.
				if (!(chatRoomMessage.getAttachment() instanceof ChatRoomQueueChangeAttachment)) {
					ChatRoomNotificationAttachment chatRoomNotificationAttachment = (ChatRoomNotificationAttachment) chatRoomMessage.getAttachment();
					if (chatRoomNotificationAttachment.getType() == NotificationType.ChatRoomMemberTempMuteAdd) {
						// The mute change applies only when this user's accid, taken from the
						// current IM token, is among the targets.
						if (chatRoomNotificationAttachment.getTargets().contains(getInstance().getUserAccId())) {
							setMute(true);
						}
					} else if (chatRoomNotificationAttachment.getType() == NotificationType.ChatRoomMemberTempMuteRemove) {
						if (chatRoomNotificationAttachment.getTargets().contains(getInstance().getUserAccId())) {
							setMute(false);
						}
					}
				}
			}
		}
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setUserInfo(YDChatRoomUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public YDChatRoomUserInfo getUserInfo() {
		return userInfo;
	}

	private SDKOptions options() {
		SDKOptions options = new SDKOptions();

		// 禁用唤醒
		options.disableAwake = true;

		// 禁止预加载服务器地址
		options.preLoadServers = false;

		return options;
	}

	public void getIMToken(final OnGetIMTokenListener listener) {
		VolleyManager.getInstance().doStringRequest(new BaseRequest() {
			@Override
			public String getURL() {
				// The request URL is the token endpoint followed by the common query info from
				// Env.
				return ChatroomHttpConsts.IM_TOKEN + Env.agent().getCommonInfo();
			}

			@Override
			public Map<String, String> getHeaders() {
				return getCookieHeader();
			}
		}, new VolleyManager.Listener<String>() {
			@Override
			public void onSuccess(String response) {
				try {
					JSONObject json = new JSONObject(response);
					// A response without "value" counts as failure: the listener gets a null error
					// and the raw response is shown as a toast.
					if (!json.has("value")) {

						if (listener != null) {
							listener.onError(null);
							Toaster.showMsgLong(mContext, response);
						}
						return;
					}
					// The parsed token is kept in the static field and saved before logging in;
					// the login reads its credentials from NIMAccountPreferences.
					imTOKEN = YJson.getObj(json.getJSONObject("value"), IMToken.class);
					NIMAccountPreferences.saveIMToken(imTOKEN);
					doLogin(new OnLoginListener() {
						@Override
						public void onSuccess() {
							if (listener != null) {
								listener.onSuccess(imTOKEN);
							}
						}

						@Override
						public void onError(String msg) {
							if (listener != null) {
								// Login failures also report a null VolleyError, so a null error
								// means a non-network failure.
								listener.onError(null);
								Toaster.showMsgLong(mContext, msg);
							}
						}
					});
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
	 * 获取登录信息
	 *
	 * @return 登录信息，账号或token为空时返回null
	 */
	private LoginInfo loginInfo() {
		// 获取之前登录过的账号和token
		String account = NIMAccountPreferences.getUserAccount();
		String token = NIMAccountPreferences.getUserToken();

		// 账号或token为空时无法登录
		if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
			return null;
		}

		return new LoginInfo(account, token);
	}

	public void logout() {
		Log.d(TAG, "NIMClient.getStatus()" + NIMClient.getStatus());
		// The SDK logout is skipped unless currently logged in, but the saved account, token and
		// extension map are cleared either way.
		if (NIMClient.getStatus() == StatusCode.LOGINED) {
			NIMClient.getService(AuthService.class).logout();
			Log.d(TAG, "NIMClient logout()");
		}

		NIMAccountPreferences.saveUserAccount(null);
		NIMAccountPreferences.saveUserToken(null);
		extension.clear();
	}

	public void doLogin() {
		doLogin(null);
	}

	/**
	 * 进行登录
	 */
	public void doLogin(final OnLoginListener onLoginListener) {
		// 帐号，token登录
		LoginInfo loginInfo = loginInfo();
		// Without saved credentials the listener fails at once with the same message used for
		// every login failure below.
		if (loginInfo == null) {
			if (onLoginListener != null)
				onLoginListener.onError(mContext.getResources().getString(R.string.enter_chat_room_error));
			return;
		}
		RequestCallback<LoginInfo> callback =
				new RequestCallback<LoginInfo>() {

					@Override
					public void onSuccess(LoginInfo param) {
						Log.d(TAG, "login success");
						if (onLoginListener != null)
							onLoginListener.onSuccess();

					}

					@Override
					public void onFailed(int code) {
						Log.d(TAG, "login failed");
						if (onLoginListener != null)
							onLoginListener.onError(mContext.getResources().getString(R.string.enter_chat_room_error));
					}

					@Override
					public void onException(Throwable exception) {
						Log.d(TAG, "onException");
						if (onLoginListener != null)
							onLoginListener.onError(mContext.getResources().getString(R.string.enter_chat_room_error));
					}
				};
		NIMClient.getService(AuthService.class).login(loginInfo)
				.setCallback(callback);
	}

	/**
	 * 解析广播消息：读取type字段并记录为最近一次的类型
	 *
	 * @param content 广播消息内容
	 */
	private void parseNotification(String content) {
		try {
			JSONObject json = new JSONObject(content);
			// optInt yields 0 when "type" is absent; any parse error is logged and lasttype keeps
			// its old value.
			int type = json.optInt("type");
			Log.d("VerticalChatRoomManager", "parseNotification: type=" + type + " lasttype=" + lasttype);
			lasttype = type;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private LiveMode mLiveModel = null;

	private static final int MSG_STRICT_MODE = 211;
	/**
	 * Created with the no-argument Handler constructor, so it runs on the looper of the thread
	 * that first calls getInstance; that thread needs a looper.
	 */
	private Handler chatRoomHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_STRICT_MODE) {
				// Resetting the count reopens sending for a viewer who hit the chat limit.
				mChatNum = 0;
			}
		}
	};

	private int mChatNum = 0;

	private void sendStrictModeMessage() {
		if (mLiveModel != null && mLiveModel.getStrictMode()) {
			if (mLiveModel.getChatInterval() > 0) {
				// Only one reset is pending at a time, so the window starts at the first message
				// sent after a reset, not at each message.
				if (!chatRoomHandler.hasMessages(MSG_STRICT_MODE)) {
					// getChatInterval() is in seconds and converted to milliseconds for the delay.
					chatRoomHandler.sendEmptyMessageDelayed(MSG_STRICT_MODE, mLiveModel.getChatInterval() * 1000);
				}
			}
		}
	}

	public void setsLogInterface(LogInterface sLogInterface) {
		YDVerticalChatRoomManager.sLogInterface = sLogInterface;
	}

	public void registerChatRoom(boolean register) {
		// The same flag registers or unregisters all five observers; they are created in
		// initObserver, so an init method must run first.
		NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incomingChatRoomMsg, register);
		NIMClient.getService(ChatRoomServiceObserver.class).observeMsgStatus(sentChatRoomMsg, register);
		NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
		NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);
		NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotification, register);
	}

	public void enterVerticalChatRoom(String roomId, final OnEnterChatRoomListener listener) {
		// Token fetch, login and room entry run asynchronously, while observer registration and
		// the strict mode setup below happen right away.
		getIMToken(new OnGetIMTokenListener() {
			@Override
			public void onSuccess(IMToken imToken) {
				enterRoom(); //进入房间初始化方法
				if (listener != null)
					listener.onSuccess();

			}

			@Override
			public void onError(VolleyError error) {
				if (mCommonMsgListener != null)
					mCommonMsgListener.onInfo(mContext.getResources().getString(R.string.enter_chat_room_error));
				if (listener != null)
					listener.onError();
			}
		});
		registerChatRoom(true);
		setMsgStrictModel();
	}

	private void setMsgStrictModel() {
		// Only viewers get a strict mode; for other roles mLiveModel stays as it was and
		// sendMessage does not limit them.
		if (mAuth == AUTH_VIEWER) {
			mLiveModel = new LiveMode(true, 30, 2, null);
		}
	}

	/**
	 * 真正进入房间逻辑
	 */
	private void enterRoom() {
		// The room id comes from setRoomId, not from the enterVerticalChatRoom argument, so it
		// must be set first.
		if (roomId == null) {
			return;
		}
		if (mCommonMsgListener != null) {
			mCommonMsgListener.onInfo("正在连接讨论区...");
		}
		// 构造入会请求，填写聊天室id
		final EnterChatRoomData data = new EnterChatRoomData(roomId);
		// Account nick and avatar are used only when both are present; otherwise userInfo supplies
		// them, so userInfo must be set when the account is incomplete.
		if (accountInfo != null && accountInfo.getNickName() != null && accountInfo.getUserImageUrl() != null){
			data.setNick(accountInfo.getNickName());
			data.setAvatar(accountInfo.getUserImageUrl());
		} else {
			// Nicks over 32 characters are cut to their first 31; one of exactly 32 is kept whole.
			if (userInfo.getNick() != null && userInfo.getNick().length() > 32)
				data.setNick(userInfo.getNick().substring(0, 31));
			else
				data.setNick(userInfo.getNick());
			data.setAvatar(userInfo.getAvatar());
		}


		// 添加扩展字段
		Map<String, Object> roomExtension = new HashMap<String, Object>();
		try {
			// Publisher maps to role 1, helper to 2 and every other auth to 0; the accid comes
			// from the current IM token.
			if (mAuth == AUTH_PUBLISHER) {
				roomExtension.put("role", 1);
			} else if (mAuth == AUTH_HELPER) {
				roomExtension.put("role", 2);
			} else {
				roomExtension.put("role", 0);
			}
			roomExtension.put("accid", getUserAccId());
		} catch (Exception e) {
			e.printStackTrace();
		}


		data.setExtension(roomExtension);
		// The same map serves as the member extension and the notify extension.
		data.setNotifyExtension(roomExtension);
		// 请求进入聊天室
		enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoom(data);
		enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
			@Override
			public void onSuccess(EnterChatRoomResultData result) {
				// Clears the pending enter request and fetches room info before any listener is
				// told of success.
				YDVerticalChatRoomManager.this.onEnterDone();
				if (result != null && result.getRoomInfo() != null) {
					if (mCommonMsgListener != null && result.getRoomInfo().isMute())
						mCommonMsgListener.onInfo(mContext.getResources().getString(R.string.chatroom_mute_add));
				}
				connectionCount++;
				if (mCommonMsgListener != null) {
					mCommonMsgListener.onInfo("连接成功");
					List<com.youdao.ydchatroom.model.Message> list = new ArrayList<>();
					// After the success notice the listener gets one local entry with role 6
					// carrying the entry notice text.
					com.youdao.ydchatroom.model.Message me = new com.youdao.ydchatroom.model.Message("公告", mContext.getString(R.string.vertical_live_chat_enter_notice));
					me.setRole(6);
					list.add(me);
					mCommonMsgListener.onEvent(list);
				}
				if (sLogInterface != null) {
					Map<String, String> params = new HashMap<>();
					params.put("count", String.valueOf(connectionCount));
					params.put("type", "chatroom");
					sLogInterface.logWithActionName(mContext, "ChatConnected", params);
				}
			}

			@Override
			public void onFailed(int code) {
				Log.d(TAG, "enter chatRoom failed");
				connectionCount++;
				if (mCommonMsgListener != null)
					mCommonMsgListener.onInfo(mContext.getResources().getString(R.string.connect_chat_room_failed));
				if (sLogInterface != null) {
					Map<String, String> params = new HashMap<>();
					params.put("count", String.valueOf(connectionCount));
					params.put("type", "chatroom");
					sLogInterface.logWithActionName(mContext, "ChatConnectFailed", params);
				}
			}

			@Override
			public void onException(Throwable exception) {
				// Unlike onFailed, an exception tells no listener; it is only logged.
				Log.d(TAG, "enter chatRoom exception" + exception.getMessage());
				connectionCount++;
				if (sLogInterface != null) {
					Map<String, String> params = new HashMap<>();
					params.put("msg", exception.getMessage());
					params.put("count", String.valueOf(connectionCount));
					params.put("type", "chatroom");
					sLogInterface.logWithActionName(mContext, "ChatConnectException", params);
				}
			}
		});
	}

	public void leaveChatRoom() {
		if (roomId == null) {
			return;
		}

		// Resetting the count and removing pending handler messages means no stale reset fires
		// after leaving.
		mChatNum = 0;
		// roomId itself is kept, so a later enter reuses it unless setRoomId changes it.
		NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
		registerChatRoom(false);
		chatRoomHandler.removeCallbacksAndMessages(null);
		setOnBadgeClickListener(null);
		setOnReceiveCommonMsgListener(null);
		setOnSentMsg(null);
		setOnKickOutChatRoom(null);
		// Announcements and the strict mode model are not cleared here.
		mAllMessages.clear();
	}

	public void clearAllMessage() {
		mAllMessages.clear();
	}

	private void onEnterDone() {
		// 入会请求已完成
		enterRequest = null;

		// 聊天室信息
		getChatRoomInfo();
	}

	/**
	 * 聊天室信息
	 */
	private void getChatRoomInfo() {
		if (roomId == null) {
			return;
		}
		NIMClient.getService(ChatRoomService.class)
				.fetchRoomInfo(roomId)
				.setCallback(new RequestCallbackWrapper<ChatRoomInfo>() {
					@Override
					public void onResult(int code, ChatRoomInfo result, Throwable exception) {
						Log.d(TAG, "get chatRoom info: " + code);
					}
				});
	}

	public void addMastMessage(com.youdao.ydchatroom.model.Message message) {
		mAllMessages.add(message);
	}

	public List<com.youdao.ydchatroom.model.Message> getAllMessage() {
		// Returns the live copy-on-write list, so callers see later additions and their changes
		// affect this manager.
		return mAllMessages;
	}

	public void sendMessage(ChatRoomMessage message) {
		if (message == null) {
			return;
		}
		// Limits apply only to a viewer with strict mode on; when the count has reached
		// getChatLimit() the message is dropped silently until the delayed reset fires.
		if (mAuth == AUTH_VIEWER && mLiveModel != null && mLiveModel.getStrictMode()) {
			if (mChatNum >= mLiveModel.getChatLimit()) {
				return;
			}
			String content = message.getContent();
			if (TextUtils.isEmpty(content)) {

			} else {
				message.setContent(content);
			}
			// Starts the reset timer on the first message of a window; later calls do nothing
			// while it is pending.
			sendStrictModeMessage();
		}
		NIMClient.getService(ChatRoomService.class).sendMessage(message, true);
		// The count grows for every sender, but only viewers in strict mode are checked against
		// it.
		mChatNum++;
	}

	public Announcement getLastAnnouncement() {
		// Safe on an empty list because the constructor and clearAnnounchements always leave it
		// non-null.
		if (mRealTimeAnnouncements.size()>0) {
			return mRealTimeAnnouncements.get(0);
		} else {
			return null;
		}
	}

	private static YDVerticalChatRoomManager INSTANCE;

	public static YDVerticalChatRoomManager getInstance() {
		if (INSTANCE == null) {
			// Double-checked creation so concurrent first calls build a single instance.
			synchronized (YDVerticalChatRoomManager.class) {
				if (INSTANCE == null) {
					INSTANCE = new YDVerticalChatRoomManager();
				}
			}
		}
		return INSTANCE;
	}

	private YDVerticalChatRoomManager() {
		mRealTimeAnnouncements = new ArrayList<>();
	}

	private String visitorNick;
	public String getVisitorNick() {
		return visitorNick;
	}

	public void setVisitorNick(String visitorNick) {
		this.visitorNick = visitorNick;
	}

	private boolean mIsSoda = false;

	public void setIsSoda(boolean isSoda) {
		this.mIsSoda = isSoda;
	}

	public boolean isSoda() {
		return mIsSoda;
	}

	public boolean nimHasInited() {
		return mHasInited;
	}

	public String getUserIdFromToken() {
		String userId = null;
		// Null until a token has been fetched; the same holds for getUserAccId.
		if(imTOKEN != null){
			userId = imTOKEN.getUserId();
		}
		return userId;
	}

	/*
	 * 获取当前云信accid
	 */
	public String getUserAccId(){
		String accid = null;
		if(imTOKEN != null){
			accid = imTOKEN.getAccid();
		}
		return accid;
	}

	public static LogInterface getmLogInterface() {
		return sLogInterface;
	}
	public Map<String, Object> getExtension() {
		// Cleared on logout but not on leaving the room; returns the map itself, not a copy.
		return extension;
	}

	public void setExtension(Map<String, Object> extension) {
		this.extension = extension;
	}
}
