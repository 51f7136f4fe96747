/*
 * Builds the chat panel of a vertical live room: a message list stacked from the bottom, an input
 * trigger, a cart button and two action icons. The roles of these controls depend on the auth
 * value read from the live manager during construction. The presenter feeds messages in through
 * addNormalMsg, addSystemMsg, addSingleChatMessage and onMsgSent, and each of these scrolls toward
 * the newest row under its own rule. Tapping the input adds a chat input fragment over the
 * activity content, and its dismiss and send callbacks restore the bottom bar and pass text to the
 * presenter. mHideMode, isShowInput and the stored praise count together decide when the praise
 * counter shows, and one Handler carries posted visibility changes and delayed scrolls until
 * detach clears it.
 */
package com.youdao.ydliveplayer.liveVertical.comp

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.PopupWindow

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.youdao.device.YDDevice
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.sharesdk.YDShare
import com.youdao.sharesdk.model.ShareType
import com.youdao.tools.Toaster
import com.youdao.ydchatroom.fragment.VerticalChatInputFragment
import com.youdao.ydchatroom.manager.YDVerticalChatRoomManager
import com.youdao.ydchatroom.model.Message
import com.youdao.ydchatroom.mvp.plugin.LiveCountContract
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.adapter.vertical.VerticalChatRoomAdapter
import com.youdao.ydliveplayer.live2.VideoStructContract
import com.youdao.ydliveplayer.liveVertical.VerticalLiveDataHelper
import com.youdao.ydliveplayer.liveVertical.mvp.ChatRoomVerticalPresenter
import com.youdao.ydliveplayer.liveVertical.mvp.VerticalChatRoomContract
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.vertical.Product
import com.youdao.ydliveplayer.model.vertical.VerticalLiveFlowEvent
import com.youdao.ydliveplayer.utils.VerticalLiveUtils
import com.youdao.ydliveplayer.utils.WebviewUtils

import kotlinx.android.synthetic.main.view_chat_room_vertical.view.*
import kotlinx.android.synthetic.main.view_vertical_live_ban_chat.view.*
import kotlinx.android.synthetic.main.view_vertical_live_chat_card.view.*

import org.greenrobot.eventbus.EventBus

class VerticalChatRoomComp : FrameLayout, VerticalChatRoomContract.VerticalChatRoomComp, LiveCountContract.View {
    private val TAG = "VideoChatRoomVerticalComp"
    /**
     * Assigned in attach; every log call and component lookup goes through it with ?., so before
     * attach they are skipped without error.
     */
    var mSubject: VideoStructContract.Subject? = null
    private lateinit var mAdapter: VerticalChatRoomAdapter

    /**
     * Called with ?. when text is sent, so until something assigns it, accepted messages go
     * nowhere.
     */
    var chatRoomPresenter: ChatRoomVerticalPresenter? = null
    // 3 为学生版，其他为老师版
    private var mAuth: Int? = 3

    private lateinit var mLayoutManager: LinearLayoutManager
    private var mHandler: Handler? = null
    /**
     * Toggled by taps on the root; while true, setVisible(true) will not bring back the praise
     * counter.
     */
    private var mHideMode = false
    /**
     * True from the moment the input fragment is added until its onDismiss runs; while true,
     * setPraiseNum and setVisible keep the praise counter hidden.
     */
    private var isShowInput = false
    private var inputFragment: VerticalChatInputFragment? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflation must come before init, because initView and setListener reach children of this
        // layout through the synthetic view properties.
        View.inflate(context, R.layout.view_chat_room_vertical, this)
        init()
    }

    private fun init() {
        val info = YDLiveManager.getInstance().verticalValidateInfo
        // Read once here, so later changes to the validate info do not switch the panel between
        // the two layouts.
        mAuth = info?.auth
        initView()
        setListener()
    }

    fun initView() {
        mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // With stackFromEnd, a short list sits against the bottom of the panel, next to the input
        // bar, instead of starting at the top.
        mLayoutManager.stackFromEnd = true

        mAdapter = VerticalChatRoomAdapter(context)
        mAdapter.setBanMsgListener(object : VerticalChatRoomAdapter.BanMessageListener {
            override fun onMessageClicked(msg: Message) {
                mSubject?.log("nicknameClick", VerticalLiveUtils.getLogMap())
                // A fresh popup view is inflated on each click with no parent, so its size comes
                // from the PopupWindow arguments below.
                val view = LayoutInflater.from(context).inflate(R.layout.view_vertical_live_ban_chat, null)
                view?.let {
                    it.tv_ban_user_name.text =
                            String.format(context.getString(R.string.vertical_live_ban_chat_toast), msg.name)
                }
                val window = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        true)
                window.showAtLocation(ll_chatroom, Gravity.BOTTOM, 0, 0)

                view.btn_positive.setOnClickListener {
                    mSubject?.log("banConfirm", VerticalLiveUtils.getLogMap())
                    // The window closes right after the request is issued, without waiting for its
                    // result.
                    VerticalLiveDataHelper.requestBanChat(msg.name, msg.fromAccount, true)
                    window.dismiss()
                }
                view.btn_negative.setOnClickListener {
                    mSubject?.log("banCancel", VerticalLiveUtils.getLogMap())
                    window.dismiss()
                }
            }
        })
        // Created with no looper argument, so it posts to the thread that constructs the view.
        mHandler = Handler()
        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = mAdapter
        // The adapter starts with an empty list, which keeps itemCount valid for the scroll and
        // rebind helpers before any message arrives.
        mAdapter.setValues(ArrayList())

        if (mAuth == 3) {//学生版
            tv_left.background = context.resources.getDrawable(R.drawable.icon_vertical_live_bottom_student_cart)
            iv_right1.setImageResource(R.drawable.icon_vertical_live_bottom_share)
            iv_right2.setImageResource(R.drawable.icon_vertical_live_bottom_handclap)
        } else { //老师版
            tv_left.background = context.resources.getDrawable(R.drawable.icon_vertical_live_bottom_teacher_cart)
            iv_right1.setImageResource(R.drawable.icon_vertical_live_bottom_more)
            iv_right2.setImageResource(R.drawable.icon_vertical_live_bottom_share)
        }
    }

    fun setCartNum(num: Int?){
        // Only mode 3 shows a cart count; a null count leaves the previous text in place.
        if(num != null && mAuth == 3){
            tv_left.text = num.toString()
        }
    }

    fun setContainerClickAble(clickAble: Boolean) {
        fl_root.isClickable = clickAble
    }

    private fun setListener() {
        fl_root.setOnClickListener {
            mHideMode = !mHideMode
            if (mHideMode) {// hide
                recyclerView.visibility = View.GONE
                tv_input.visibility = View.GONE
                iv_right1.visibility = View.GONE
                iv_right2.visibility = View.GONE
                tv_live_praise_num.visibility = View.GONE
            } else {
                recyclerView.visibility = View.VISIBLE
                tv_input.visibility = View.VISIBLE
                iv_right1.visibility = View.VISIBLE
                iv_right2.visibility = View.VISIBLE
                // The praise counter comes back only in mode 3 with a nonzero stored count;
                // otherwise it stays hidden after leaving hide mode.
                if (mAuth == 3 && YDVerticalChatRoomManager.getInstance().getLivePraiseNum() != 0) {
                    tv_live_praise_num.visibility = View.VISIBLE
                }
            }
        }
        tv_input.setOnClickListener {
            // While the input is open, the bottom row is hidden and the bottom padding becomes
            // 64dp; onDismiss puts back the overlay background and 38dp.
            ll_chat_bottom.visibility = View.GONE
            fl_chat_bottom.background = null
            fl_chat_bottom.setPadding(0,0,0,YDDevice.dip2px(context,64f))
            tv_live_praise_num.visibility = View.GONE
            showSoftInput()
            mSubject?.log("livecommentClick", VerticalLiveUtils.getLogMap())
        }

        tv_left.setOnClickListener {
            mSubject?.log("livemerchClick", VerticalLiveUtils.getLogMap())
            if (mAuth != null && mAuth == 3) {//学生版
                mSubject?.component(VerticalControlComp::class.java)?.showControlStudentCart()
            } else {
                mSubject?.component(VerticalControlComp::class.java)?.showControlTeacherCart()
            }
        }

        iv_right1.setOnClickListener {
            if (mAuth != null && mAuth == 3) {//当auth为学生版
                doShare()
            } else {
                // The chat panel is hidden before the more popup opens; the hide itself is posted
                // through mHandler.
                setVisible(false)
                mSubject?.component(VerticalControlComp::class.java)?.showControlMorePopupWindow()
                mSubject?.log("liveSet", VerticalLiveUtils.getLogMap())
            }
        }

        iv_right2.setOnClickListener {
            if (mAuth != null && mAuth == 3) {
                //点赞
                VerticalLiveDataHelper.requestLivePraise(VerticalChatRoomCompSetListenerPraiseNumClosure(this@VerticalChatRoomComp))
                iv_vertical_live_praise.visibility = View.VISIBLE
                val anim = context.resources.getDrawable(R.drawable.anim_vertical_live_praise) as? AnimationDrawable
                iv_vertical_live_praise.background = anim
                // One-shot makes the frame animation stop after a single pass instead of looping;
                // it is set as background before start is called.
                anim?.isOneShot = true
                //执行点赞按钮放大缩小动画
                iv_right2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.vertical_live_praise_scale))
                anim?.start()

                mSubject?.log("liveLike", VerticalLiveUtils.getLogMap())
            } else {
                //分享
                doShare()
            }
        }
    }

    private fun showSoftInput() {
        // When the context is not a FragmentActivity, nothing is shown.
        if (context is FragmentActivity) {
            val manager = (context as FragmentActivity).supportFragmentManager

            // An existing fragment found under this tag is reused; otherwise a new one is created.
            var fragment: Fragment? = manager.findFragmentByTag("VerticalChatInputFragment")
            if (fragment == null) {
                fragment = VerticalChatInputFragment()
            }
            if (fragment is VerticalChatInputFragment) {
                inputFragment = fragment
                // commitAllowingStateLoss lets the add proceed even after the activity has saved
                // its state.
                manager.beginTransaction()
                        .add(android.R.id.content, inputFragment!!)
                        .commitAllowingStateLoss()

                isShowInput = true
                // The listener is set after commit; because the commit is carried out later, the
                // listener is already in place when the fragment starts.
                inputFragment?.fragmentListener = object : VerticalChatInputFragment.ChatInputFragmentListener {
                    override fun onDismiss() {
                        isShowInput = false
                        // Rebinds up to ten rows before the last visible one and the last ten rows
                        // once the input closes.
                        notifyVisibleItemChanged()
                        notifyLastItemChanged()
                        fl_chat_bottom.background = context.resources.getDrawable(R.drawable.bg_vertical_live_bottom_overlay)
                        fl_chat_bottom.setPadding(0,0,0,YDDevice.dip2px(context,38f))
                        ll_chat_bottom.visibility = View.VISIBLE
                        if (mAuth != null && mAuth == 3 && YDVerticalChatRoomManager.getInstance().getLivePraiseNum() != 0) {
                            tv_live_praise_num.visibility = View.VISIBLE
                        }
                    }

                    override fun onSend(msg: String) {
                        mSubject?.log("livecommentSent", VerticalLiveUtils.getLogMap())
                        if (!YDVerticalChatRoomManager.getInstance().getMute()) {
                            // Length is checked only when not muted: for example, 1001 characters
                            // shows a toast and returns, and 1000 is passed to the presenter.
                            if (msg.length > 1000) {
                                Toaster.showMsg(context, context.resources.getString(R.string.comment_content_over_size))
                                return
                            }
                            chatRoomPresenter?.sendMessage(msg)
                        } else {
                            Toaster.showMsg(context, context.resources.getString(R.string.vertical_live_comment_fail))
                        }
                    }

                }
            }
        }
    }

    fun setPraiseNum(num: Int?) {
        if (mAuth != null && mAuth == 3) {//当auth为学生版
            // Null or 0 hides the counter. While the input is open, a nonzero count neither shows
            // nor updates the text, so the label keeps the older number until the next call.
            if (num == null || num == 0) {
                tv_live_praise_num.visibility = View.GONE
            } else {
                if (!isShowInput) {//评论框展开时,不显示点赞总数
                    tv_live_praise_num.visibility = View.VISIBLE
                    tv_live_praise_num.text = num.toString()
                }
            }
        }
    }

    private fun doShare() {
        mSubject?.log("liveShare", VerticalLiveUtils.getLogMap())
        val share = YDShare.getInstance()
        share.setTitle(context.resources.getString(R.string.vertical_live_share_title))
                .setContent("直播中：" + YDLiveManager.getInstance().verticalValidateInfo.mainTitle)
        if (!YDLiveManager.getInstance().verticalValidateInfo.coverImage.isNullOrEmpty()) {
            share.setImageUrl(YDLiveManager.getInstance().verticalValidateInfo.coverImage)
        }
        share.setActionName("livesharechannelSelet")
        share.setLogMap(VerticalLiveUtils.getLogMap())
        share.setType(ShareType.WEBPAGE)
        // The live id is formatted into an app deep link, which is URL-encoded and placed as the
        // deeplink parameter of an https page; that page is what gets shared.
        val url = String.format("appcourse://course.example/xue/wap/updateApp1.html?businessKey=saleLive&liveId=%s", YDLiveManager.getInstance().verticalValidateInfo.liveId)
        val formatUrl = String.format("https://share.example/xue/wap/deeplink/index.html?deeplink=%s", WebviewUtils.encode(url))
        Log.e(TAG, "url: $url encodeUrl: ${WebviewUtils.encode(url)}")
        share.setShareUrl(formatUrl)
        share.share(context)
    }

    fun addChatCardView(product: Product) {
        // Only one card is shown at a time, because the previous card is removed first.
        fl_card_container.removeAllViews()
        val chatRoomCardMap = HashMap<String, String>()
        chatRoomCardMap.putAll(VerticalLiveUtils.getLogMap())
        // A null url is logged as an empty string; the same map is used for both the show and
        // click events.
        chatRoomCardMap["url"] = product.url ?: ""
        mSubject?.log("liveforwardcourseShow", chatRoomCardMap)
        val chatCardView = LayoutInflater.from(context).inflate(R.layout.view_vertical_live_chat_card, null)
        chatCardView.setOnClickListener {
            mSubject?.log("liveforwardcourseClick", chatRoomCardMap)
            // A click on a card with an empty url is logged, but the card stays and no event is
            // posted.
            if (!EmptyUtils.isEmpty(product.url)) {
                EventBus.getDefault().post(VerticalLiveFlowEvent(product.url))
                removeChatCardView()
            }
        }
        chatCardView.tv_main_title.text = product.title
        chatCardView.tv_sub_title.text = product.sellingPoint
        // The price is joined as-is after the yen sign, with no formatting.
        chatCardView.tv_price.text = "¥" + product.price
        fl_card_container.visibility = View.VISIBLE
        fl_card_container.addView(chatCardView)
    }

    fun removeChatCardView() {
        // Uses ?. so the calls are skipped when the container lookup returns null.
        fl_card_container?.removeAllViews()
        fl_card_container?.visibility = View.GONE
    }

    fun setLogInfo(userId: String?, liveId: String?) {
        mAdapter.setLogInfo(userId, liveId);
    }

    /**
     * For example, with row 20 last visible, position 25 scrolls and position 15 does nothing.
     */
    override fun scrollToPosition(position: Int) {
        // Scroll only when the target is at or past the last visible row, so the list is never
        // pulled back to an older row.
        if (mLayoutManager.findLastVisibleItemPosition() <= position) {
            mLayoutManager.scrollToPosition(position)
        }
    }

    override fun addNormalMsg(messages: List<Message>) {
        // Whether the list sits at its bottom is read before the new rows are laid out, so a user
        // reading older messages higher up is not pulled down.
        val atBottom = !recyclerView.canScrollVertically(1)
        mAdapter.addCommonMessages(messages)
        // After adding, scroll to the last row, but only if the view is already at the bottom.
        if (atBottom) scrollToPosition(mAdapter.itemCount - 1)
    }

    override fun clearChatRoomMessage() {
        mAdapter.clearMessage()
    }

    override fun couldShowMore(): Boolean {
        return false
    }

    override fun addSystemMsg(msg: String?) {
        if (TextUtils.isEmpty(msg)) return
        // msg!! cannot fail here, because TextUtils.isEmpty returned early on null.
        val message = Message(context.getString(R.string.sys_msg), msg!!, true).apply {
            type = 1
            role = 6
        }
        // The message is also handed to the chat room manager before the adapter shows it.
        YDVerticalChatRoomManager.getInstance().addMastMessage(message)
        mAdapter.addSingleData(message)
        // itemCount - 1 is never below the last visible index, so system messages always scroll to
        // the end, unlike addNormalMsg.
        scrollToPosition(mAdapter.itemCount - 1)
    }

    override fun addSingleChatMessage(message: ChatRoomMessage) {
        mAdapter.addSingleChatMessage(message)
        // The scroll waits 300 ms. detach removes any pending scroll, and once mHandler is null no
        // scroll is posted at all.
        mHandler?.postDelayed({
            scrollToPosition(mAdapter.itemCount - 1)
        }, 300)
    }

    override fun handleTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    override fun setRefreshing(refreshing: Boolean) {
    }

    override fun onMsgSent(position: Int) {
        // The sent row is refreshed, then the list scrolls to it under scrollToPosition's rule,
        // and then the rows near the bottom are rebound.
        mAdapter.refreshData(position)
        scrollToPosition(position)
        notifyVisibleItemChanged()
        notifyLastItemChanged()
    }

    override fun getMessageCount(): Int {
        return mAdapter.itemCount
    }

    override fun getMessageAt(index: Int): Message? {
        return mAdapter.getMsgAt(index)
    }

    private fun notifyVisibleItemChanged() {
        val endPosition = mLayoutManager.findLastVisibleItemPosition()
        // For example, last visible 25 gives start 15 and count 10, which covers rows 15 to 24;
        // when nothing is laid out (-1) or only row 0 is visible, start clamps to 0 and the method
        // returns.
        var startPosition = endPosition - 10
        if (startPosition < 0) {
            startPosition = 0
        }
        if (endPosition <= startPosition) return
        mAdapter.notifyItemRangeChanged(startPosition, endPosition - startPosition)
    }

    private fun notifyLastItemChanged() {
        val length = if (mAdapter.itemCount < 10) {
            mAdapter.itemCount
        } else {
            10
        }
        // Range starts at itemCount - length, e.g. 30 items → start 20, count 10; with fewer
        // than 10 items every row is rebound.
        mAdapter.notifyItemRangeChanged(mAdapter.itemCount - length, length)
    }

    override fun setVisible(visible: Boolean) {
        // Posted so it can be called from any thread and runs after earlier posts; after detach,
        // mHandler is null and the call does nothing.
        mHandler?.post {
            if (visible) {
                ll_chatroom.visibility = View.VISIBLE
                if (mAuth != null && mAuth == 3 && YDVerticalChatRoomManager.getInstance().getLivePraiseNum() != 0 && !mHideMode && !isShowInput) {
                    tv_live_praise_num.visibility = View.VISIBLE
                }
            } else {
                // Hiding always clears the praise counter in mode 3, so showing the panel must
                // check the count, mode and flags again before bringing it back.
                ll_chatroom.visibility = View.GONE
                if (mAuth != null && mAuth == 3) {
                    tv_live_praise_num.visibility = View.GONE
                }
            }
        }
    }

    override fun isVisible(): Boolean {
        // Reflects only ll_chatroom, not hide mode, and a posted setVisible does not count until
        // it has run.
        return ll_chatroom.visibility == View.VISIBLE
    }

    override fun attach(subject: VideoStructContract.Subject) {
        mSubject = subject
    }

    override fun handlePlayEvent(event: Int, data: Any?) {
    }

    override fun showCount(point: String) {

    }

    override fun resetCountView() {
    }

    override fun interceptBackButton(): Boolean {
        return false
    }

    override fun detach() {
        // Drops pending scrolls and visibility posts; with mHandler null, later setVisible and
        // addSingleChatMessage scrolls are ignored.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    override fun showToast(msg: String?) {

    }

    override fun setLive(isLive: Boolean) {

    }

    override fun addCount(point: String, num: Int): Boolean {
        // Returns true for every call and changes no state.
        return true
    }

}
