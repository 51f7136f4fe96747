/*
 * Shows the chat panel of a live or replay class. It holds the message list, which is backed by
 * ChatRoomAdapter2, along with text input, an emoji dialog, an announcement bar and fragment, live
 * count boxes, an inspire view and an optional front camera preview. ChatRoomPresenter feeds
 * messages in through the ChatRoomComp methods, while the host player calls setLive, initCamera
 * and the line, buffer and mic hooks. Focus mode, see-teacher-only and mute flags live in the
 * YDChatRoomManager singleton, which this view both reads and writes. setLive should run before
 * initCamera, because the camera opens only while isLive is true, and detach undoes the EventBus
 * registration made in init.
 */
package com.youdao.ydliveplayer.live2.comp

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.hjq.permissions.XXPermissions
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.toast.Toaster
import com.youdao.keuirepos.util.DensityUtils
import com.youdao.keuirepos.util.OnValidClickListener
import com.youdao.tools.PreferenceUtil
import com.youdao.ydchatroom.adapter.ChatRoomAdapter2
import com.youdao.ydchatroom.event.LotteryEnterClickEvent
import com.youdao.ydchatroom.fragment.AnnouncementFragment
import com.youdao.ydchatroom.fragment.ChatInputFragment
import com.youdao.ydchatroom.interfaces.OnLinkClickListener
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.model.EmojiModel
import com.youdao.ydchatroom.model.Message
import com.youdao.ydchatroom.model.RecordMessageItem
import com.youdao.ydchatroom.model.chatroom.FocusModeDetail
import com.youdao.ydchatroom.mvp.plugin.LiveCountContract
import com.youdao.ydchatroom.mvp.plugin.LiveCountPresenter
import com.youdao.ydchatroom.util.SpanUtils
import com.youdao.ydchatroom.view.CountBoxView
import com.youdao.ydchatroom.view.EmoDialog
import com.youdao.ydchatroom.view.EmojiBoxView
import com.youdao.ydchatroom.view.ThreeDivideScreenLayout
import com.youdao.ydliveaddtion.model.Goal
import com.youdao.ydliveaddtion.model.InspireDetailModel
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.databinding.ViewChatRoomBinding
import com.youdao.ydliveplayer.live2.VideoStructContract
import com.youdao.ydliveplayer.live2.mvp.ChatRoomContract
import com.youdao.ydliveplayer.live2.mvp.ChatRoomPresenter
import com.youdao.ydliveplayer.view.InspireView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Auto-scrolling follows one rule. While isUserScrollUp is false, each new message scrolls the
 * list to the bottom. Once the user drags up, new normal messages show the new-message button
 * instead.
 */
class VideoChatRoomComp : ThreeDivideScreenLayout, ChatRoomContract.ChatRoomComp, LiveCountContract.View {
    private var linkClickListener: OnLinkClickListener? = null
    private var mAdapter: ChatRoomAdapter2? = null
    private var mHandler: Handler? = null
    private var mBinding: ViewChatRoomBinding? = null
    /**
     * Written by the scroll listener from setLive: true while content remains below the viewport.
     * scrollToPosition and clearChatRoomMessage reset it.
     */
    private var isUserScrollUp = false//用户是否在看历史消息的时候往上面拖
    /**
     * Keeps showTvNewMsg from restarting its fade-in while the button is already up; hideTvNewMsg
     * clears it.
     */
    private var mIsShownTvNewMsg = false

    //是否在直播状态
    private var isLive = false

    /**
     * Once setStandLive sets this, changeTeacherAreaFromTV(false) can no longer bring the teacher
     * area back.
     */
    private var isStandLive: Boolean = false

    var chatRoomPresenter: ChatRoomPresenter? = null
    /**
     * The host supplies a function that takes a granted callback and a denied callback, each given
     * a permission list and a Boolean. Until setPermissionRequest is called, the default ignores
     * both, so requestPermission changes nothing.
     */
    private var permissionRequest: ((((List<String>, Boolean) -> Unit), ((List<String>, Boolean) -> Unit)) -> Unit) =
        { _, _ -> }
    private var mSubject: VideoStructContract.Subject? = null
    val orientationEventListener: OrientationEventListener by lazy {
        object : OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
            }
        }
    }
    private var mLayoutManager: LinearLayoutManager? = null
    private var emoDialog: EmoDialog? = null
    private var emoClickListener: EmojiBoxView.EmoClickListener? = null
    private var liveCountPresenter: LiveCountPresenter? = null
    /**
     * Used only for the 8000 ms auto-hide of the announcement bar. Pending callbacks are cleared
     * before each post, so at most one hide is queued. detach sets it to null, which makes later
     * posts no-ops.
     */
    private var hideAnnounceHandler: Handler? = Handler()
    private var announcementFragment: AnnouncementFragment? = null
    private var inputFragment: ChatInputFragment? = null

    /**
     * Has no backing field: every read and write goes to the manager singleton, so the value is
     * shared with anything else using that instance.
     */
    private var isFocusMode: Boolean
        get() = YDChatRoomManager.getInstance().isFocusMode
        set(focusMode) {
            YDChatRoomManager.getInstance().isFocusMode = focusMode
        }
    /**
     * Saves the user's see-teacher-only choice at the moment focus mode turns on, so that turning
     * it off can restore that choice.
     */
    private var tempSeeTeacherOnly: Boolean = false


    // 连麦中时此处摄像头不可用
    private var tempVideoMicStatus = false


    constructor(context: Context) : this(context, null)

    /**
     * All setup happens in init, and the one-argument constructor delegates here, so both paths
     * inflate the layout and register with EventBus.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        // attachToRoot is true, so the layout becomes a child of this view. The binding is set
        // here, which is why later !! accesses hold once construction is done.
        mBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_chat_room, this, true)

        mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mAdapter = ChatRoomAdapter2(context)
            .apply {
                // The adapter starts empty, so itemCount - 1 is -1 until messages arrive.
                setValues(ArrayList())
            }
        mHandler = Handler()
        mBinding!!.recyclerView.layoutManager = mLayoutManager
        mBinding!!.recyclerView.adapter = mAdapter
        mBinding!!.layAvatarChatRoom.apply {
            isClickable = true
        }
        // isFirst is true here so no toast is shown. The current singleton focus mode is applied
        // to the icon and the adapter. With focus off, tempSeeTeacherOnly is still false, so the
        // see-teacher-only flag is reset to false.
        changeFocusMode(isFirst = true, isFocusMode)
        // The button doubles as jump-to-latest: hideTvNewMsg hides it and scrolls to the last
        // item.
        mBinding!!.ivNewMsg.setOnClickListener {
            hideTvNewMsg()
            mSubject?.log("LiveNewMessageBtn", null)
        }
        mBinding!!.evText.setOnClickListener { showSoftInput() }
        mBinding!!.flNewAnnounce.setOnClickListener {
            // Toggles the announcement. If the fragment is attached it is dismissed and the bar is
            // left on an 8 s hide timer; otherwise the fragment is added or shown. The icon is
            // swapped to match the new state.
            if (announcementFragment != null && announcementFragment!!.isAdded) {
                Glide.with(context).load(R.drawable.ic_annou_show).into(mBinding!!.ivAnnounce)
                hideAnnouncementFragment()
            } else {
                Glide.with(context).load(R.drawable.ic_annou_hide).into(mBinding!!.ivAnnounce)
                addAnnouncementFragment()
            }
        }
        // Toggles see-teacher-only. It is refused while focus mode is on. The adapter switches
        // first and then the singleton flag is flipped. The delayed scroll goes through
        // View.getHandler, which is null while the view is not attached to a window, so in that
        // case no scroll happens.
        mBinding!!.ivImSetting.setOnClickListener { view ->
            if (emoDialog != null && emoDialog!!.isShowing) {
                emoDialog?.dismiss()
            }
            if (isFocusMode) {
                showToast("老师已开启专注模式，暂时不能切换模式")
                return@setOnClickListener
            }
            val seeTeacherOnly = YDChatRoomManager.getInstance().isSeeTeacherOnly
            if (seeTeacherOnly) {
                showToast("只看老师关闭")
                Glide.with(context).load(R.drawable.ic_live_im_setting).into(mBinding!!.ivImSetting)
                mAdapter?.closeSeeTeacherOnly()
            } else {
                showToast("只看老师打开")
                Glide.with(context).load(R.drawable.ic_live_im_setting1).into(mBinding!!.ivImSetting)
                mAdapter?.changeToSeeTeacherOnly()
            }
            handler?.postDelayed({ scrollToPosition(mAdapter!!.itemCount - 1) }, 300)
            YDChatRoomManager.getInstance().isSeeTeacherOnly = !seeTeacherOnly
        }

        // Either room-wide mute or group mute blocks emoji. A fresh EmoDialog is built on each
        // open and picks up whatever emoClickListener exists at that time, which is null before
        // setUpEmojiView runs.
        mBinding!!.ivFace.setOnClickListener(object : OnValidClickListener() {
            override fun onValidClick(v: View) {
                if (YDChatRoomManager.getInstance().isChatRoomMute || YDChatRoomManager.getInstance()
                        .isChatRoomGroupMute
                ) {
                    showToast("禁言中无法发表情")
                    return
                }
                if (emoDialog != null && emoDialog!!.isShowing) {
                    emoDialog?.dismiss()
                } else {
                    emoDialog = EmoDialog(context).apply {
                        setListener(emoClickListener)
                    }
                    emoDialog?.show()
                }
            }
        })

        // Does nothing during a mic connection. An open camera is closed. A closed camera opens
        // directly when permission is already held, and otherwise the host is asked through
        // requestPermission.
        mBinding!!.ivSwitchCamera.setOnClickListener {
            if (tempVideoMicStatus) {
                showToast("正在连麦，此处摄像头不可用")
                return@setOnClickListener
            }
            if (cameraStatus) {
                YDCommonLogManager.getInstance()?.logWithActionName(
                    Env.context(), "click", mutableMapOf(
                        "click_location" to "关闭摄像头",
                        "page_name" to "直播页"
                    )
                )
                closeCameraStatus()
            } else {
                if (isCameraPermissionGranted()) {
                    YDCommonLogManager.getInstance()?.logWithActionName(
                        Env.context(), "click", mutableMapOf(
                            "click_location" to "打开摄像头",
                            "page_name" to "直播页"
                        )
                    )
                    showCameraStatus()
                } else {
                    requestPermission()
                }
            }

        }

        // Pairs with the unregister call in detach. Both @Subscribe methods below are delivered on
        // the main thread.
        EventBus.getDefault().register(this)
    }

    //专注模式的开关
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFocusModeEvent(event: FocusModeDetail?) {
        if (event == null) {
            return
        }
        isFocusMode = event.focusMode
        // Events flagged isFirst carry the initial state and are applied silently; later ones also
        // post a system message and show a toast.
        if( !event.isFirst){
            addSystemMsg(if (event.focusMode) "已开启评论区专注模式" else "已关闭评论区专注模式")
        }
        changeFocusMode(event.isFirst, isFocusMode)

    }

    /**
     * On: forces see-teacher-only after saving the current flag. Off: the saved value decides the
     * result. Example: the user had see-teacher-only off, so focus on saves false and sets the
     * flag true; focus off then closes teacher-only in the adapter and sets the flag false. If the
     * saved value was true, teacher-only stays on.
     */
    private fun changeFocusMode(isFirst:Boolean = true, b: Boolean) {
        if (b) {
            if(!isFirst){
                showToast("老师已开启专注模式")
            }
            Glide.with(context).load(R.drawable.ic_live_im_setting1).into(mBinding!!.ivImSetting)
            mAdapter?.changeToSeeTeacherOnly()
            tempSeeTeacherOnly = YDChatRoomManager.getInstance().isSeeTeacherOnly
            YDChatRoomManager.getInstance().isSeeTeacherOnly = true
        } else {
            if (!tempSeeTeacherOnly) {
                Glide.with(context).load(R.drawable.ic_live_im_setting).into(mBinding!!.ivImSetting)
                mAdapter?.closeSeeTeacherOnly()
                YDChatRoomManager.getInstance().isSeeTeacherOnly = false
            }else{
                YDChatRoomManager.getInstance().isSeeTeacherOnly = true
            }
        }
    }

    fun setPermissionRequest(permissionRequest: (((List<String>, Boolean) -> Unit), ((List<String>, Boolean) -> Unit)) -> Unit) {
        this.permissionRequest = permissionRequest
    }

    //region 摄像头权限及开关
    private var cameraStatus = false
    /**
     * Records that the camera was open before a line switch or mic connection closed it, so that
     * onBufferEnd or onMicDisconnect can reopen it.
     */
    private var cameraBeforeStatus = false
    /**
     * A new PreviewView is created on every open and removed on every close.
     */
    private var mCameraPreview: PreviewView? = null
    private var mImageCapture: ImageCapture? = null
    /**
     * Only acts during live. On the first call ever, tracked by a persisted preference, it clears
     * the flag and asks for permission. Later calls open or close the camera according to the
     * current permission. In replay it hides the preview and marks the camera closed.
     */
    fun initCamera(){
        if (isLive) {
            //从摄像头状态保存中读取摄像头状态，权限允许就开启，权限不允许就不开
            if(isFirstOpenCamera()){
                setFirstOpenCamera(false)
                requestPermission()
            }else if (isCameraPermissionGranted()) {
                showCameraStatus()
            }else{
                closeCameraStatus()
            }
        } else {
            mBinding!!.clCameraPreview.visibility = View.GONE
            cameraStatus = false
        }
    }

    /**
     * Closes an open camera for the line switch and remembers that it was on, for onBufferEnd.
     */
    fun onLineSelect() {
        if (isCameraPermissionGranted() && cameraStatus) {
            closeCameraStatus()
            cameraBeforeStatus = true
        }
    }

    fun onBufferEnd() {
        // Reopens the camera if it was closed for a line switch and is not open again already,
        // unless a mic connection holds it. The recorded "was on" flag is then cleared.
        if (!tempVideoMicStatus && isCameraPermissionGranted() && cameraBeforeStatus) {
            if (!cameraStatus) showCameraStatus()
            cameraBeforeStatus = false
        }
    }

    /**
     * The flag is set before closing, so the switch button already refuses while the close runs.
     */
    fun onMicConnect() {
        tempVideoMicStatus = true
        if (isCameraPermissionGranted() && cameraStatus) {
            closeCameraStatus()
            cameraBeforeStatus = true
        }
    }

    /**
     * Reopens only when the camera had been closed by onMicConnect or onLineSelect and permission
     * still holds.
     */
    fun onMicDisconnect() {
        tempVideoMicStatus = false
        if (isCameraPermissionGranted() && cameraBeforeStatus) {
            showCameraStatus()
            cameraBeforeStatus = false
        }
    }

    /**
     * The PreviewView is added before openCameraDevice, so its surfaceProvider exists when the
     * provider listener fires. cameraStatus becomes true before binding finishes.
     */
    private fun showCameraStatus() {
        mBinding!!.clCameraPreview.visibility = View.VISIBLE
        mBinding!!.ivSwitchCamera.setImageResource(R.drawable.ic_course_live_camera_open)
        mBinding!!.ivPreview.visibility = View.GONE
        mCameraPreview = PreviewView(context)
        mBinding!!.flCameraContainer.addView(mCameraPreview, FrameLayout.LayoutParams(-1, -1))
        cameraStatus = true
        openCameraDevice()
    }

    /**
     * Shows the ivPreview placeholder and drops the preview view. get() waits on the provider
     * future before unbindAll releases every use case bound by openCameraDevice.
     */
    private fun closeCameraStatus() {
        mBinding!!.clCameraPreview.visibility = View.VISIBLE
        mBinding!!.ivSwitchCamera.setImageResource(R.drawable.ic_course_live_camera_close)
        mBinding!!.ivPreview.visibility = View.VISIBLE
        mBinding!!.flCameraContainer.removeAllViews()
        mCameraPreview = null
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        val cameraProvider = cameraProviderFuture.get()
        cameraProvider.unbindAll()
        mImageCapture = null
        cameraStatus = false
    }

    /**
     * The granted callback logs and opens the camera. The denied callback logs the
     * permission-dialog event only when its Boolean is true, then logs the refusal and closes the
     * camera.
     */
    private fun requestPermission() {
        permissionRequest({ _, _ ->
            YDCommonLogManager.getInstance()?.logWithActionName(
                Env.context(), "click", mutableMapOf(
                    "click_location" to "允许开摄像头",
                    "page_name" to "直播页"
                )
            )
            showCameraStatus()
        }, { _, notForever ->
            if (notForever) {
                YDCommonLogManager.getInstance()?.logWithActionName(
                    Env.context(), "dialog", mutableMapOf(
                        "dialog_name" to "摄像头权限弹窗",
                        "page_name" to "直播页"
                    )
                )
            }
            YDCommonLogManager.getInstance()?.logWithActionName(
                Env.context(), "click", mutableMapOf(
                    "click_location" to "拒绝开摄像头",
                    "page_name" to "直播页"
                )
            )
            closeCameraStatus()
        })
    }

    /**
     * The listener runs on the main executor once the provider is ready. It reads mCameraPreview
     * at that moment, so a close in between leaves a null surface provider. The context must be an
     * AppCompatActivity for the lifecycle binding; a failing cast or bind is caught and shown as a
     * toast.
     */
    private fun openCameraDevice() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder()
                .build()
            preview.setSurfaceProvider(mCameraPreview?.surfaceProvider)
            mImageCapture = ImageCapture.Builder().build()
            // Only the front camera is used.
            val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

            try {
                cameraProvider.unbindAll()
                //绑定到activity生命周期
                cameraProvider.bindToLifecycle(context as AppCompatActivity, cameraSelector, preview, mImageCapture)
            } catch (e: Exception) {
                showToast("相机启动失败")
                e.printStackTrace()
            }
        }, ContextCompat.getMainExecutor(context))
    }
    //endregion

    //大班课封面相关
    fun showClassOver(show: Boolean, isTrialClass: Boolean = false) {
        // The trial flag chooses which of two images Glide loads into the cover; false hides the
        // cover.
        if (show) {
            mBinding!!.ivFrontImage.visibility = VISIBLE
            context?.run {
                Glide.with(context)
                    .load(if (isTrialClass) "https://media.example/trial_class_bg.png" else "http://media.example/class_over_bg.jpg")
                    .into(mBinding!!.ivFrontImage)
            }

        } else {
            mBinding!!.ivFrontImage.visibility = GONE
        }
    }

    //聊天室相关
    fun setLogInfo(userId: String?, liveId: String?) {
        mAdapter!!.setLogInfo(userId, liveId)
    }

    /**
     * In live mode, pull-to-refresh loads older history and an adapter observer forwards messages
     * to the count presenter. In replay mode the emoji button is hidden and the input shows a
     * read-only hint. The scroll listener is added on every call.
     */
    override fun setLive(isLive: Boolean) {
        this.isLive = isLive
        if (isLive) {
            mBinding!!.pullToRefresh.setOnRefreshListener {
                chatRoomPresenter?.loadMoreHistoryMessage()
            }//下拉记录的监听
            // set observer
            mAdapter!!.setMessageObserver(object : ChatRoomAdapter2.MessageObserver {
                override fun onMessageReceive(msg: String, fromId: String) {

                    // The count presenter is created lazily on the first observed message. Its
                    // reset listener clears isRestarting when the count box finishes.
                    if (liveCountPresenter == null){
                        liveCountPresenter = LiveCountPresenter(context, this@VideoChatRoomComp )
                        mBinding!!.vCount.resetListener = object : CountBoxView.ResetListener{
                            override fun onFinished() {
                                liveCountPresenter?.isRestarting = false
                            }
                        }
                    }
                    liveCountPresenter?.handleMessage(msg, fromId)
                }
            })
        } else {
            mBinding!!.ivFace.visibility = View.GONE
            mBinding!!.evText.setText("回放无法发言")
        }

        mBinding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is true while items remain below, meaning the user is
                // above the bottom. Reaching the bottom hides the button and scrolls to the last
                // item.
                if (!isLive || mAdapter == null) return
                if (recyclerView.canScrollVertically(1)) {
                    isUserScrollUp = true
                } else {
                    isUserScrollUp = false
                    hideTvNewMsg()
                }
            }
        })
    }

    fun setStandLive() {
        isStandLive = true
        mBinding!!.vTeacherArea.visibility = GONE
        mBinding!!.vBottomLine.visibility = VISIBLE
        mBinding!!.tvChatRoomTitle.visibility = VISIBLE
    }

    /**
     * true always hides the teacher area. false restores it only when not in stand-live mode.
     */
    fun changeTeacherAreaFromTV(open: Boolean) {
        if (open) {
            mBinding!!.vTeacherArea.visibility = GONE
            mBinding!!.vBottomLine.visibility = VISIBLE
            mBinding!!.tvChatRoomTitle.visibility = VISIBLE
        }
        else if (!isStandLive) {
            mBinding!!.vTeacherArea.visibility = VISIBLE
            mBinding!!.vBottomLine.visibility = GONE
            mBinding!!.tvChatRoomTitle.visibility = GONE
        }
    }


    //scroll to newmessage
    fun hideTvNewMsg() {
        mIsShownTvNewMsg = false
        mBinding!!.ivNewMsg.visibility = GONE
        scrollToPosition(mAdapter!!.itemCount - 1)
    }

    /**
     * Fades the button in from alpha 0 to 1 over 200 ms, at most once until hideTvNewMsg.
     */
    private fun showTvNewMsg() {
        if (mIsShownTvNewMsg) return
        mBinding!!.ivNewMsg.alpha = 0f
        mBinding!!.ivNewMsg.visibility = VISIBLE
        val animator = mBinding!!.ivNewMsg.animate()
        animator.alpha(1f).setDuration(200).start()
        mIsShownTvNewMsg = true
    }

    /**
     * Skips the scroll when the last visible item is already past the target. Example: last
     * visible 20, position 15 gives no scroll; last visible 12, position 15 scrolls and clears
     * isUserScrollUp.
     */
    override fun scrollToPosition(position: Int) {
        if (mLayoutManager!!.findLastVisibleItemPosition() > position) return  // 用户往上拖的话自动不滑
        mLayoutManager!!.scrollToPosition(position)
        isUserScrollUp = false
    }

    override fun clearChatRoomMessage() {
        mAdapter?.clearMessage()
        isUserScrollUp = false
    }

    override fun isUserScrollUp(): Boolean {
        return isUserScrollUp
    }

    override fun setUserScrollUp(isUserScrollUp: Boolean) {
        this.isUserScrollUp = isUserScrollUp
    }

    /**
     * Only dialogs created after this call get the listener. An emoji tap sends its text as a chat
     * message and then closes the dialog.
     */
    override fun setUpEmojiView(list: List<EmojiModel>) {
        emoClickListener = object : EmojiBoxView.EmoClickListener {
            override fun onEmoClick(text: String) {
                chatRoomPresenter?.sendMessage(text)
                emoDialog?.dismiss()
            }
        }
    }


    override fun setShowInspire(
        myGoal: Goal?, liveId: String?, groupId: String?,
        courseId: String?, showNow: Boolean, finish: Boolean
    ) {

        // The view is shown even when myGoal is null; data is only set when a goal exists.
        mBinding!!.inspireView.visibility = VISIBLE

        myGoal?.let {
            mBinding!!.inspireView.setData(
                it.reward,
                it.goalPercent,
                liveId,
                groupId,
                courseId,
                showNow,
                finish
            )
        }
    }

    override fun syncInspire(callback: (InspireDetailModel) -> Unit) {
        // The lambda's receiver, an InspireDetailModel, is what gets passed on to callback.
        mBinding!!.inspireView.syncInspire { callback(this) }
    }

    override fun onHistoryMessagesLoad(messages: List<ChatRoomMessage>) {
        mAdapter!!.addHistoryChatMessages(messages)
    }

    override fun onRecordMessagesLoad(messages: List<RecordMessageItem>) {
        mAdapter!!.addRecordMessages(messages)
    }

    override fun addSingleChatMessage(message: ChatRoomMessage) {
        mAdapter!!.addSingleChatMessage(message)
        // Scrolls 300 ms later whatever isUserScrollUp says, though scrollToPosition still skips
        // the scroll when already past the target.
        handler?.postDelayed(
            { scrollToPosition(mAdapter!!.itemCount - 1) },
            300
        )
    }

    /**
     * When the user is above the bottom, the new-message button appears instead of jumping.
     */
    override fun addNormalMsg(messages: List<Message>) {
        mAdapter!!.addCommonMessages(messages)
        if (isUserScrollUp) {
            showTvNewMsg()
        } else {
            scrollToPosition(mAdapter!!.itemCount - 1)
        }
    }

    /**
     * Null or empty text is dropped. The message gets type 1 and role 6, is stored in the
     * manager's message list and is appended to the adapter. Two exact system texts, for
     * all-member mute on and off, also switch the input hint.
     */
    override fun addSystemMsg(msg: String?) {
        if (TextUtils.isEmpty(msg)) return
        val model = Message(
            context.getString(R.string.sys_msg),
            msg,
            true
        )
        model.type = 1
        model.role = 6
        YDChatRoomManager.getInstance().addMastMessage(model)
        mAdapter!!.addSingleData(model)

        scrollToPosition(mAdapter!!.itemCount - 1)

        if ("已经开启全员禁言" == msg) {
            mBinding!!.evText.setText("禁言中")
        } else if ("已经关闭全员禁言" == msg) {
            mBinding!!.evText.setText("来讨论吧")
        }
    }

    override fun showAnnouncement(text: String, show: Boolean) {

        // A 29 dp top margin is used when the inspire view is visible; otherwise the margin is
        // zero.
        val layoutParams = mBinding!!.flNewAnnounce.layoutParams
        val params = layoutParams as LinearLayout.LayoutParams
        if (mBinding!!.inspireView.visibility == VISIBLE) {
            val count29 = DensityUtils.dpToPx(context, 29f)
            params.setMargins(
                0,
                count29,
                0, 0
            )
        } else {
            params.setMargins(0, 0, 0, 0)
        }
        mBinding!!.flNewAnnounce.layoutParams = params

        mBinding!!.flNewAnnounce.visibility = VISIBLE
        // An attached fragment only refreshes its text. Otherwise show=true opens the fragment,
        // and show=false puts the HTML text in the bar and hides the bar after 8000 ms.
        if (announcementFragment != null && announcementFragment!!.isAdded) {
            announcementFragment?.updateText()
        } else {
            if (show) {
                addAnnouncementFragment()
            } else {
                SpanUtils.setTextViewHTML(mBinding!!.tvAnnounce, text, null)
                hideAnnounceHandler?.removeCallbacksAndMessages(null)
                hideAnnounceHandler?.postDelayed(
                    { mBinding!!.flNewAnnounce.visibility = GONE },
                    8000
                )
            }
        }
    }

    /**
     * Closes the emoji dialog and cancels any pending bar hide. It reuses a fragment found by tag,
     * or creates one carrying the link listener. commitAllowingStateLoss lets the commit go
     * through even after the activity saved its state. The bar text is cleared while the fragment
     * shows.
     */
    private fun addAnnouncementFragment() {
        if (emoDialog != null && emoDialog!!.isShowing) {
            emoDialog?.dismiss()
        }
        hideAnnounceHandler?.removeCallbacksAndMessages(null)
        val activity = (context as AppCompatActivity)
        val fm = activity.supportFragmentManager
        announcementFragment = fm.findFragmentByTag("AnnouncementFragment") as AnnouncementFragment?
        if (announcementFragment == null) {
            announcementFragment = AnnouncementFragment.newInstance()
            announcementFragment!!.setIsNewLive(true)
            announcementFragment!!.setOnLinkClickListener(linkClickListener)
            fm
                .beginTransaction()
                .setCustomAnimations(R.anim.dialog_enter_bottom, R.anim.dialog_out_bottom)
                .add(R.id.fl_chat_container, announcementFragment!!, "AnnouncementFragment")
                .commitAllowingStateLoss()
        } else {
            fm
                .beginTransaction()
                .setCustomAnimations(R.anim.dialog_enter_bottom, R.anim.dialog_out_bottom)
                .show(
                    announcementFragment!!
                )
                .commitAllowingStateLoss()
        }

        mBinding!!.tvAnnounce.text = ""
    }

    private fun hideAnnouncementFragment() {
        // Puts the last non-empty announcement back into the bar before dismissing the fragment,
        // then hides the bar after 8000 ms.
        val lastAnnouncement = YDChatRoomManager.getInstance().lastAnnouncement
        if (lastAnnouncement != null && !TextUtils.isEmpty(lastAnnouncement.content)) {
            SpanUtils.setTextViewHTML(mBinding!!.tvAnnounce, lastAnnouncement.content, null)
        }
        announcementFragment?.dismiss()
        hideAnnounceHandler?.removeCallbacksAndMessages(null)
        hideAnnounceHandler?.postDelayed(
            { mBinding!!.flNewAnnounce.visibility = GONE },
            8000
        )
    }

    //处理举手消息
    override fun addMicMessage(info: String?, isCommon: Boolean) {
        // Common raise-hand messages need a name, while non-common ones are kept even without one.
        // Role 4 or 5 separates the two kinds.
        if (isCommon && TextUtils.isEmpty(info)) return
        val mast = Message()
        mast.content = "举手了"
        mast.name = info
        mast.type = 3
        if (isCommon) {
            mast.role = 4
        } else {
            mast.role = 5
        }
        YDChatRoomManager.getInstance().addMastMessage(mast)
        mAdapter!!.addSingleData(mast)
        scrollToPosition(mAdapter!!.itemCount - 1)
    }

    /**
     * Refreshes the sent item, drops the new-message button, then redraws recent rows through both
     * notify helpers.
     */
    override fun onMsgSent(position: Int) {
        mAdapter!!.refreshData(position)
        scrollToPosition(position)
        if (mIsShownTvNewMsg) {
            hideTvNewMsg()
        }
        notifyVisibleItemChanged()
        notifyLastItemChanged()
    }

    override fun getMessageCount(): Int {
        return mAdapter!!.itemCount
    }

    override fun getMessageAt(index: Int): Message? {
        return mAdapter!!.getMsgAt(index)
    }

    /**
     * Opens the input only if the presenter exists and allows it, and only in a FragmentActivity.
     * The media controls are hidden and the fragment is added over android.R.id.content. Messages
     * over 1000 characters get a toast instead of being sent.
     */
    private fun showSoftInput() {
        // 这个chatRoomPresenter有可能为null
        if (chatRoomPresenter?.couldShowSoftInput() != true) {
            return
        }
        if (context is FragmentActivity) {
            if (emoDialog != null && emoDialog!!.isShowing) {
                emoDialog?.dismiss()
            }
            val inputFragment: Fragment
            val activity = (context as FragmentActivity)
            val fm = activity.supportFragmentManager
            val fragment = fm.findFragmentByTag("ChatInputFragment")
            inputFragment = fragment ?: ChatInputFragment()
            if (inputFragment is ChatInputFragment) {

                //隐藏播放控制区域
                mSubject?.component(MediaControlComp::class.java)?.hide()

                this.inputFragment = inputFragment
                val transaction = fm.beginTransaction()
                transaction.add(android.R.id.content, this.inputFragment!!)
                transaction.commitAllowingStateLoss()
                this.inputFragment?.setFragmentListener(object : ChatInputFragment.ChatInputFragmentListener {
                    override fun onSend(msg: String) {
                        mSubject?.log("LiveDicussSend", null)
                        if (msg.length > 1000) {//评论字数不能超过1000
                            showToast(context.resources.getString(R.string.comment_content_over_size))
                        } else {
                            chatRoomPresenter?.sendMessage(msg)
                        }
                    }

                    override fun onDismiss() {
                        notifyVisibleItemChanged()
                        notifyLastItemChanged()
                    }
                })
            }
        }
    }

    /**
     * Stored locally as well, so announcement fragments created later get the same listener.
     */
    fun setLinkListener(linkClickListener: OnLinkClickListener?) {
        mAdapter!!.setLinkClickListener(linkClickListener)
        this.linkClickListener = linkClickListener
    }

    /**
     * 点击抽奖入口时也打开底部输入框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLotteryEvent(event: LotteryEnterClickEvent?) {
        // Opens the same input as tapping the text field, with the same presenter gate.
        showSoftInput()
    }

    /**
     * 直播页面返回键回调
     *
     * @return 返回键是否被拦截，true:已关闭表情弹窗或输入框 false:未处理
     */
    override fun interceptBackButton(): Boolean {
        // The emoji dialog is checked before the input fragment, so one back press closes only one
        // of them.
        if (emoDialog != null && emoDialog!!.isShowing) {
            emoDialog?.dismiss()
            return true
        }
        if (inputFragment != null && inputFragment!!.isVisible) {
            inputFragment!!.detach()
            return true
        }
        return false
    }

    fun onProgressChange(progress: Long) {
        chatRoomPresenter?.onProgressChanged(progress)
    }

    fun onSeekToChanged(progress: Long) {
        chatRoomPresenter?.onSeekToChanged(progress)
    }

    /**
     * Redraws up to 10 rows ending just before the last visible one. Example: last visible 25
     * gives start 15 and count 10, covering 15 to 24; last visible 3 gives 0 to 2. With nothing
     * visible, -1 yields start 0 and the method returns.
     */
    private fun notifyVisibleItemChanged() {
        //刷新最近10条消息
        val endPosition = mLayoutManager!!.findLastVisibleItemPosition()
        var startPosition = endPosition - 10
        if (startPosition < 0) startPosition = 0
        if (endPosition <= startPosition) {
            return
        }
        mAdapter!!.notifyItemRangeChanged(startPosition, endPosition - startPosition)
    }

    private fun notifyLastItemChanged() {
        //刷新最近10条消息
        val refreshCount = if (mAdapter!!.itemCount < 10) mAdapter!!.itemCount else 10
        // Covers the last refreshCount items, including the final one. Example: 25 items gives a
        // count of 10 and a start of 15, which covers positions 15 to 24. With 0 items the start
        // is 0 and the count is 0.
        val startPosition = mAdapter!!.itemCount - refreshCount
        mAdapter!!.notifyItemRangeChanged(startPosition, refreshCount)
    }

    /**
     *  --------------- Live Count -------------
     */

    override fun showCount(point: String) {
        mBinding!!.vCount.addCountView(point)
    }

    /**
     * Returns vCount's answer, so the count presenter learns whether the point's box accepted the
     * count.
     */
    override fun addCount(point: String, count: Int): Boolean {
        return mBinding!!.vCount.addCountByPoint(point, count)
    }

    override fun couldShowMore(): Boolean {
        return mBinding!!.vCount.couldShowMore()
    }

    override fun resetCountView() {
        mBinding!!.vCount.hideCountView()
    }

    override fun setRefreshing(b: Boolean) {
        mBinding!!.pullToRefresh.isRefreshing = b
    }

    /**
     * 进入聊天室结果回调
     *
     * @param enterSuccess
     */
    override fun hideProgressBar(enterSuccess: Boolean) {
        if (enterSuccess) {
            mSubject?.log("LiveDiscussConnect", null)
        }
    }


    /**
     * toast提示
     *
     * @param msg
     */
    override fun showToast(msg: String?) {
        // Null or empty text is ignored; otherwise the text is shown through Toaster in a custom
        // TextView layout.
        if (!TextUtils.isEmpty(msg)) {
            val textView: TextView = View.inflate(context, R.layout.view_toast, null) as TextView
            textView.text = msg
            Toaster.show(context, textView)
        }
    }


    /**
     * 直播页面聊天室是否显示
     *
     * @param visible
     */
    override fun setVisible(visible: Boolean) {
        if (visible) {
            mBinding!!.layAvatarChatRoom.visibility = VISIBLE
        } else {
            mBinding!!.layAvatarChatRoom.visibility = GONE
        }
    }

    /**
     * 直播页面聊天室是否显示
     *
     * @return
     */
    override fun isVisible(): Boolean {
        return mBinding!!.layAvatarChatRoom.visibility == VISIBLE
    }

    /**
     * 绑定Subject
     */
    override fun attach(subject: VideoStructContract.Subject) {
        mSubject = subject
    }

    /**
     * 活动终止后，清理相关的Presenter,View
     */
    override fun detach() {
        // Stops both handlers and sets them to null, so later announcement hide posts do nothing.
        // The EventBus check keeps repeated detach calls from unregistering twice.
        mBinding!!.inspireView.destroy()
        liveCountPresenter?.end()
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        hideAnnounceHandler?.removeCallbacksAndMessages(null)
        hideAnnounceHandler = null
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 此活动对触摸事件的响应区域，True:响应 False:不响应
     *
     * @param ev
     * @return
     */
    override fun handleTouchEvent(ev: MotionEvent): Boolean {
        // Only the upper-left corner is tested: any point at or right of and below the layout's
        // window origin counts as inside.
        val xy = IntArray(2)
        mBinding!!.layAvatarChatRoom.getLocationInWindow(xy)
        return ev.x >= xy[0] && ev.y >= xy[1]
    }

    /**
     * 响应播放器事件
     *
     * @param event
     * @param data
     */
    override fun handlePlayEvent(event: Int, data: Any?) {

    }

    companion object{

         /**
          * The default is true, so the first call after install returns true until
          * setFirstOpenCamera(false) is stored.
          */
         fun isFirstOpenCamera():Boolean{
            return PreferenceUtil.getBoolean("square_first_open_camera",true)
        }

        fun setFirstOpenCamera(status:Boolean){
            PreferenceUtil.putBoolean("square_first_open_camera",status)
        }

        /**
         * Checked against the application context from Env for the camera permission alone.
         */
        fun isCameraPermissionGranted():Boolean{
            return XXPermissions.isGranted(Env.context(),"android.permission.CAMERA")
        }
    }
}
