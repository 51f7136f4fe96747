/*
 * Drives a chat room view in two modes chosen by isLive: live mode enters the chat room through
 * YDChatRoomManager, pages message history and sends text messages, while replay mode fetches
 * recorded messages from LiveStudioRemoteDataSource for a playback moment and feeds them to the
 * view as playback progress advances. Playback callbacks onProgressChanged and onSeekToChanged
 * share mMoment, mIntervalEnd, needRequest, currentIndex and recordMessageLinkedList to decide
 * when to fetch, release and auto-scroll messages. start() must run before use and end() undoes it
 * by leaving the room and unregistering from EventBus.
 */
package com.youdao.ydliveplayer.live2.mvp

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.consts.ChatroomConsts
import com.youdao.ydchatroom.event.SendInputMsgEvent
import com.youdao.ydchatroom.manager.EmojiManager
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.model.Announcement
import com.youdao.ydchatroom.model.Message
import com.youdao.ydchatroom.model.RecordMessageItem
import com.youdao.ydchatroom.model.YDChatRoomUserInfo
import com.youdao.ydchatroom.parser.CustomAttachParser
import com.youdao.ydliveaddtion.utils.HttpResultFilter
import com.youdao.ydchatroom.util.IResponseListener
import com.youdao.ydliveaddtion.model.Goal
import com.youdao.ydliveaddtion.model.InspireDetailModel
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.LiveStudioRemoteDataSource
import com.youdao.ydvolley.VolleyError
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedList

/**
 * Every view call goes through a null-safe access, so a null view makes most calls do nothing, but
 * couldShowSoftInput casts context to Activity and needs one.
 */
class ChatRoomPresenter(
    var context: Context?,
    var courseId: String?,
    var lessonId: String?,
    var liveId: String?,
    var groupId: String?,
    var recordType: Int, var isLive: Boolean,
    var view: ChatRoomContract.ChatRoomComp?
) : ChatRoomContract.Presenter {
    /**
     * Guards against overlapping history requests; setUILoadFinish clears it after either fetch
     * path answers.
     */
    private var mIsLoading: Boolean = false

    /**
     * Anchor time for the next history page: the current time at construction, then the time of
     * the last kept message of each page.
     */
    private var mHistoryMessageTime: Long = 0
    /**
     * Set to false by the two failure texts in onInfo or by pullRecordMessagesError;
     * couldShowSoftInput then shows a toast instead of the keyboard.
     */
    private var mEnterSuccess = true
    private val mDataSource: LiveStudioRemoteDataSource
    private val mHandler: Handler

    /**
     * Playback position sent with each recorded-message request; set on seek and zeroed by
     * initData.
     */
    var mMoment: Long = 0
    /**
     * Once playback progress reaches this value while needRequest is true, onProgressChanged
     * fetches again.
     */
    var mIntervalEnd: Long = 0
    /**
     * Subtracted from each message's absolute time to get its playback offset for auto-scroll.
     */
    var mLiveStart: Long = 0

    /**
     * Last progress seen by setChatShowByProgress, used to skip releases less than one second
     * apart.
     */
    private var mCurrentTime: Long = 0

    // 公告仅显示一次
    private var isAnnouncementShowed = false

    /**
     * Index where the auto-scroll scan resumes, so earlier messages are not rescanned on every
     * tick.
     */
    private var currentIndex: Int = 0

    /**
     * Pending recorded messages, drained from the head as playback passes their sendTime.
     */
    var recordMessageLinkedList: LinkedList<RecordMessageItem>? = null

    var needRequest: Boolean = false

    init {
        mIsLoading = false
        mDataSource = LiveStudioRemoteDataSource()
        mMoment = 0
        mHandler = Handler()
        mCurrentTime = 0
        needRequest = false
        mIntervalEnd = 0
        currentIndex = 0
        mHistoryMessageTime = Calendar.getInstance().timeInMillis
    }

    override fun end() {
        YDChatRoomManager.getInstance().clearAnnounchements()
        YDChatRoomManager.getInstance().setOnSentMsg(null)
        YDChatRoomManager.getInstance().leaveChatRoom()
        EventBus.getDefault().unregister(this)
    }

    override fun start() {
        if (!YDChatRoomManager.getInstance().nimHasInited()) {
            YDChatRoomManager.initNew(context, ChatroomConsts.mLogInterface, null)
        }
        val service = NIMClient.getService(MsgService::class.java)
        service.registerCustomAttachmentParser(CustomAttachParser())
        connectChatRoom()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun connectChatRoom() {
        var nickName = YDChatRoomManager.getAccountInfo().nickName
        if (TextUtils.isEmpty(nickName)) {
            nickName = YDChatRoomManager.getInstance().visitorNick
        }
        YDChatRoomManager.getInstance().setUserInfo(
            YDChatRoomUserInfo(
                nickName,
                YDChatRoomManager.getAccountInfo().userImageUrl
            )
        )
        // The group flag is read from the manager, not from the groupId argument.
        val isGroupChat = YDChatRoomManager.getInstance().isGroup
        YDChatRoomManager.getInstance().setSeeTeacherOnly(false)
        if (isLive) {
            // Statistics timing brackets the enter call and ends on both success and error.
            YDLiveManager.chatRoomStatistics.start()
            YDChatRoomManager.getInstance().enterChatRoom(
                courseId,
                lessonId,
                liveId,
                groupId,
                isGroupChat,
                object : YDChatRoomManager.OnEnterChatRoomListener {
                    override fun onSuccess() {
                        YDLiveManager.chatRoomStatistics.end()
                        view?.hideProgressBar(true)
                    }

                    override fun onError() {
                        YDLiveManager.chatRoomStatistics.end()
                        view?.hideProgressBar(false)
                    }
                }
            )
        } else {
            pullRecordMessagesRealtime()
        }
        // Reads back the list index that sendMessage stored under "position"; only successful
        // sends carrying a local extension reach the view.
        YDChatRoomManager.getInstance().setOnSentMsg { chatMsg ->
            if (chatMsg.status === MsgStatusEnum.success && chatMsg.localExtension != null) {
                val position = chatMsg.localExtension["position"] as Int
                view?.onMsgSent(position)
            }
        }
        // Called once directly with null so the emoji panel is filled if resources are already
        // ready; later readiness arrives through the subscriber.
        onEventBusEmo(null)
    }

    /**
     * Switches the record type and restarts replay from the beginning; needRequest is true and
     * mIntervalEnd is 0, so the next progress tick also requests.
     */
    fun initData(recType: Int) {
        recordType = recType
        mIntervalEnd = 0
        needRequest = true
        mCurrentTime = 0
        mHistoryMessageTime = 0
        mMoment = 0
        view?.clearChatRoomMessage()
        pullRecordMessagesRealtime()
    }

    private fun pullMessageHistory() {
        YDChatRoomManager.getInstance().pullMessageHistory(
            mHistoryMessageTime,
            HISTORY_MESSAGE_COUNT,
            object : RequestCallbackWrapper<List<ChatRoomMessage>?>() {
                override fun onResult(code: Int, result: List<ChatRoomMessage>?, exception: Throwable?) {
                    // Results are used only while a load is pending and the code is 200, but the
                    // loading state is cleared in every case.
                    if (mIsLoading && code == 200) {
                        var messages: ArrayList<ChatRoomMessage>? = null
                        if (result != null) {
                            messages = ArrayList()
                            for (message in result) {
                                if (!YDChatRoomManager.getInstance().shouldIgnoreMessage(message)) {
                                    messages.add(message)
                                }
                            }
                        }
                        if (messages != null && !messages.isEmpty()) {
                            // The last kept message's time becomes the next anchor, so a page
                            // ending at time 1700 makes the next request start from 1700.
                            mHistoryMessageTime = messages[messages.size - 1]
                                .time
                            view?.onHistoryMessagesLoad(
                                messages
                            )
                        }
                    }
                    setUILoadFinish()
                }
            }
        )
    }

    /**
     * Only live mode pulls history; in replay mode the flag stays set until a recorded-message
     * response clears it.
     */
    override fun loadMoreHistoryMessage() {
        if (!mIsLoading) {
            mIsLoading = true
            if (isLive) {
                pullMessageHistory()
            }
        }
    }

    fun onProgressChanged(currentMillisecond: Long) {
        if (isLive) {
            return
        }
        setChatShowByProgress(currentMillisecond)
        // needRequest is cleared first so only one fetch starts per interval.
        if (currentMillisecond >= mIntervalEnd && needRequest) {
            needRequest = false
            pullRecordMessagesRealtime()
        } else {
            // While the user has scrolled up, auto-scroll is paused; each tick posts another
            // runnable, and the first to run after 3 seconds clears the flag and removes all
            // others still queued.
            if (view?.isUserScrollUp() == true) {
                mHandler.postDelayed({
                    view?.setUserScrollUp(false)
                    mHandler.removeCallbacksAndMessages(null)
                }, 3000)
            } else {
                recordMessageAutoScroll(currentMillisecond)
            }
        }
    }

    private fun setChatShowByProgress(changeProgress: Long) {
        // Throttle: with mCurrentTime at 5000, progress 5600 only stores 5600, while 6200 releases
        // messages; a backward jump gives a negative difference and also returns.
        if (changeProgress - mCurrentTime < 1000) {
            mCurrentTime = changeProgress
            return
        }
        mCurrentTime = changeProgress
        // A null or empty queue is replaced with a new empty list rather than drained.
        if (!EmptyUtils.isEmpty(recordMessageLinkedList)) {
            val messages = ArrayList<RecordMessageItem>()
            // Only messages strictly older than the current time are released; one with sendTime
            // equal to it waits for a later tick.
            while (recordMessageLinkedList!!.size > 0 && recordMessageLinkedList!!.get(0).sendTime < mCurrentTime) {
                messages.add(recordMessageLinkedList!!.get(0))
                recordMessageLinkedList?.remove(recordMessageLinkedList!!.get(0))
            }
            if (!EmptyUtils.isEmpty(messages)) {
                view?.onRecordMessagesLoad(messages)
            }
        } else {
            recordMessageLinkedList = LinkedList()
        }
    }

    private fun recordMessageAutoScroll(currentMillisecond: Long) {
        if (view == null) {
            return
        }
        // Finds the message whose offset is at or before the current time and whose next message's
        // offset is after it; with mLiveStart 1000 and times 3000 and 5000, offsets are 2000 and
        // 4000, so progress 2500 scrolls to index 0.
        var i = this.currentIndex
        while (i < view!!.getMessageCount()) {
            val msg = view!!.getMessageAt(i)
            if (msg != null) {
                val msgRelative = msg.time - mLiveStart
                if (i + 1 < view!!.getMessageCount()) {
                    val nextMsg = view!!
                        .getMessageAt(i + 1)
                    if (nextMsg != null) {
                        val nextMsgRelative = nextMsg.time - mLiveStart
                        if (msgRelative <= currentMillisecond && currentMillisecond < nextMsgRelative) {
                            view?.scrollToPosition(i)
                            // The pre-increment stores the index after the scrolled message, so
                            // the next tick starts past it.
                            this.currentIndex = ++i
                            return
                        }
                    }
                } else if (i + 1 == view!!.getMessageCount()) {
                    // The last message has no successor, so it is scrolled to once progress
                    // reaches its offset.
                    if (currentMillisecond >= msgRelative) {
                        view?.scrollToPosition(i)
                        this.currentIndex = ++i
                        return
                    }
                }
            }
            i++
        }
    }

    /**
     * A seek resets replay state without fetching; because mIntervalEnd is 0 and needRequest is
     * true, the next progress tick fetches from the new moment.
     */
    fun onSeekToChanged(pos: Long) {
        if (!isLive) {
            mMoment = pos
            mIntervalEnd = 0
            currentIndex = 0
            needRequest = true
            view?.clearChatRoomMessage()
            recordMessageLinkedList?.clear()
            YDChatRoomManager.getInstance().clearAllMessage()
        }
    }

    private fun pullRecordMessagesRealtime() {
        mDataSource.requestRecordMsgRealTime(
            courseId,
            lessonId,
            liveId,
            groupId,
            mMoment,
            recordType,
            object : IResponseListener(1003) {
                override fun onResponse(resultId: Int, result: String?) {
                    // Loading state is cleared before the result is checked, so it ends on success
                    // and on error alike.
                    setUILoadFinish()
                    // The raw response goes through HttpResultFilter.checkHttpResult with a
                    // closure bound to this presenter, which receives the outcome.
                    HttpResultFilter.checkHttpResult(
                        this@ChatRoomPresenter.context,
                        result,
                        ChatRoomPresenterPullRecordMessagesRealtimeAppendRecordsClosure(this@ChatRoomPresenter)
                    )
                }

                override fun onErrorResponse(resultId: Int, error: VolleyError?) {
                    setUILoadFinish()
                }
            }
        )
    }

    override fun onEvent(messages: List<Message>) {
        view?.addNormalMsg(messages)
    }

    override fun onInfo(info: String) {
        // Either failure text marks entry as failed; the text is still shown as a system message.
        if (!TextUtils.isEmpty(info) && (info == "连接讨论区失败" || info == "进入讨论区失败")) {
            mEnterSuccess = false
        }
        view?.addSystemMsg(info)
    }

    override fun onMicCommon(text: String) {
        view?.addMicMessage(text, true)
    }

    override fun onChatRoomGroupMute(isSet: Boolean) {
        if (isSet) {
            view?.addSystemMsg("已经开启全员禁言")
        } else {
            view?.addSystemMsg("已经关闭全员禁言")
        }
    }

    override fun couldShowSoftInput(): Boolean {
        var couldShow = false
        // The keyboard is allowed only in live mode, after a successful entry, and when neither
        // the user nor the whole room is muted.
        if (!(context as Activity).isFinishing && isLive) {
            if (mEnterSuccess) {
                couldShow = !YDChatRoomManager.getInstance().isChatRoomMute &&
                        !YDChatRoomManager.getInstance().isChatRoomGroupMute
            } else {
                view?.showToast(context?.getString(R.string.enter_chat_room_error))
            }
        }
        return couldShow
    }

    override fun sendMessage(msg: String) {
        val roomId = YDChatRoomManager.getInstance().roomId
        if (TextUtils.isEmpty(roomId) || view == null) {
            return
        }
        val message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, msg)
        // The message is shown locally before the mute check, so a muted user still sees it while
        // nothing is sent.
        view?.addSingleChatMessage(message)

        if (!YDChatRoomManager.getInstance().isSelfMuted &&
            !YDChatRoomManager.getInstance().isChatRoomMute &&
            !YDChatRoomManager.getInstance().isChatRoomGroupMute
        ) {
            val extension = HashMap<String, Any>()

            // Index of the message just added: with 10 messages after adding, 9 is stored and read
            // back by the sent-message callback.
            extension["position"] = view!!.getMessageCount() - 1
            message.localExtension = extension
            val remoteExtension = YDChatRoomManager.getInstance().extension
            // A remote extension is attached only when the manager has a non-empty one.
            if (remoteExtension != null && !remoteExtension.isEmpty()) {
                message.remoteExtension = remoteExtension
            }
            YDChatRoomManager.getInstance().sendMessage(message)
            EventBus.getDefault().post(SendInputMsgEvent(msg))
        }
    }

    private fun setUILoadFinish() {
        mIsLoading = false
        view?.setRefreshing(false)
    }

    fun onAnnouncementComing(messages: List<Announcement>) {
        // Scans from the newest announcement backwards and shows only the first one with content;
        // only the very first one shown passes true for the overlay.
        for (i in messages.indices.reversed()) {
            val cnmt = messages[i]
            if (TextUtils.isEmpty(cnmt.content)) {
                continue
            }
            // 第一次显示需要显示公告浮层并显示公告
            if (!isAnnouncementShowed) {
                view?.showAnnouncement(cnmt.content!!, true)
                isAnnouncementShowed = true
            } else {
                view?.showAnnouncement(cnmt.content!!, false)
            }
            break
        }
    }

    fun showInspire(goal: Goal?, showNow: Boolean, finish: Boolean = false) {
        view?.setShowInspire(goal, liveId, groupId, courseId, showNow, finish)
    }

    fun syncInspire(callback: (inspireDetailModel: InspireDetailModel?) -> Unit) {
        view?.syncInspire(callback)
    }

    fun pullRecordMessagesError() {
        view?.addSystemMsg(PULL_RECORD_MESSAGE_ERROR)
        mEnterSuccess = false
    }

    /**
     * Returns null when there is no view.
     */
    fun interceptBackButton(): Boolean? {
        return view?.interceptBackButton()
    }

    /**
     * Runs on the main thread; ignored without a context or in replay mode, and the emoji view is
     * set up only when at least one emoji is displayable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusEmo(event: EmojiManager.ResReadyModel?) {
        if (context == null || !isLive) {
            return
        }
        if (EmojiManager.getInstance(context!!).getDisplayCount() > 0) {
            view?.setUpEmojiView(
                EmojiManager.getInstance(context!!).getDefaultEntries()
            )
        }
    }

    companion object {
        /**
         * Page size passed to each history pull.
         */
        const val HISTORY_MESSAGE_COUNT = 50
        const val PULL_RECORD_MESSAGE_ERROR = "拉取历史信息失败"
        /**
         * Same text as the "position" key written in sendMessage and read in the sent-message
         * callback.
         */
        const val POSITION = "position"
    }
}
