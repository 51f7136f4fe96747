/*
 * Shows a full-screen emote interaction during a live session: one of four emote kinds, chosen by
 * the type argument, sets the animation view's assets and start sound, while a vertical list of
 * nicknames scrolls beneath it. readIntent fills type, workId and the live flag from the bundle
 * that putBundle builds, and initControls then sets up the helpers, adapter and animation. A tap
 * on the animation adds a "我" entry to the list, plays a touch sound and logs an action, and when
 * live it also reports the tap to the server. The list is padded with batches of fake placeholder
 * entries, and each batch ends with a slow smooth scroll to the last item. The animation's end
 * callback dismisses the fragment, or goes through the back-press path once close has been called.
 */
package com.youdao.ydliveaddtion.fragment

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.kanyun.kace.AndroidExtensions
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.util.DensityUtils
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.util.ShakeHelper
import com.youdao.ydchatroom.util.SoundPoolHelper
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.adapter.EmoNickAdapter
import com.youdao.ydliveaddtion.consts.LiveAddtionHttpConsts
import com.youdao.ydliveaddtion.model.EmoNickModel
import com.youdao.ydliveaddtion.view.EmoNickAnimView
import kotlinx.android.synthetic.main.fragment_emo_nick.*
import java.net.URLEncoder

/**
 * 直播表情互动页面，展示表情动画与昵称列表
 */
class EmoNickFragment : BaseFragment(), AndroidExtensions {

    /**
     * Keys for the arguments bundle and for the sound clips; each sound key is passed to
     * playAfterLoaded together with the raw resource that plays under it.
     */
    companion object {
        const val WORK_TYPE = "work_type"
        const val WORK_ID = "work_id"
        //音效
        const val VOICE_HAND_START = "voice_hand_start"
        const val VOICE_HAND_TOUCH = "voice_hand_touch"
        const val VOICE_AN_FU_TOUCH = "voice_an_fu_touch"
        const val VOICE_NICE_STUDENT_START = "voice_nice_student_start"
        const val VOICE_NICE_STUDENT_TOUCH = "voice_nice_student_touch"
        const val VOICE_LOOK_AT_BLACK_BOARD_START = "voice_look_at_black_board_start"
    }

    /**
     * Image folder names passed to the animation view's setImagePath, one per emote type.
     */
    private val imagePathHand = "jizhang"
    private val imagePathAnFu = "anfu"
    private val imagePathNiceStudent = "niceStudent"
    private val imagePathLookAtBlackboard = "lookAtBlackBoard"
    /**
     * Lottie file names for type 1 in start, loop, touch, no-touch order; the type 2 and 3 lists
     * follow the same order, while the blackboard type has a single file.
     */
    private val handAnimList = arrayListOf(
        "Jizhang_start.json",
        "Jizhang_loop.json",
        "Jizhang_touch.json",
        "Jizhang_noTouch.json"
    )

    private val anFuAnimList = arrayListOf(
        "Anfu_start.json",
        "Anfu_loop.json",
        "Anfu_touch.json",
        "Anfu_noTouch.json"
    )

    private val niceStudentAnimList = arrayListOf(
        "nicestudent_start.json",
        "nicestudent_loop.json",
        "nicestudent_touch.json",
        "nicestudent_noTouch.json"
    )

    private val lookAtBlackboardAnimList = arrayListOf(
        "lookAtBlackBoard.json"
    )

    /**
     * Selects the emote: 1 uses the jizhang assets, 2 anfu, 3 niceStudent, 4 lookAtBlackBoard.
     * readIntent falls back to 0 when the key is missing, and then no branch of the when
     * configures the animation.
     */
    private var type = 1
    private var workId = ""

    private var adapter: EmoNickAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set only by close; it tells onAnimEnd which exit path to take.
     */
    private var needToClose = false
    private var soundPoolHelper: SoundPoolHelper? = null
    private var shakeHelper: ShakeHelper? = null

    /**
     * Only when this is true are placeholders added, the user's own entry inserted and taps
     * reported.
     */
    private var mIsLive = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_emo_nick
    }

    override fun readIntent() {
        arguments?.let {
            type = it.getInt(WORK_TYPE, 0)
            workId = it.getString(WORK_ID, "")
            mCourseId = it.getString("course_id")
            mLiveId = it.getString("live_id")
            // Bundle.getBoolean returns false for a missing key, so if putBundle got a null
            // isLive, mIsLive ends up false.
            mIsLive = it.getBoolean("is_live")
            mIsThree = true
        }
    }

    override fun initControls(savedInstanceState: Bundle?) {
        soundPoolHelper = SoundPoolHelper(context)
        shakeHelper = ShakeHelper(context)
        adapter = EmoNickAdapter(context!!, type)
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        v_nick_list?.layoutManager = layoutManager
        v_nick_list?.adapter = adapter

        when (type) {
            1 -> {
                v_anim?.setImagePath(imagePathHand)
                v_anim?.setAnimList(handAnimList)
                v_anim?.setLottieViewSize(
                    DensityUtils.dpToPx(context, 200f), DensityUtils.dpToPx(
                        context, 200f
                    )
                )
            }
            2 -> {
                v_anim?.setImagePath(imagePathAnFu)
                v_anim?.setAnimList(anFuAnimList)
                v_anim?.setLottieViewSize(
                    DensityUtils.dpToPx(context, 200f), DensityUtils.dpToPx(
                        context, 200f
                    )
                )
            }
            3 -> {
                v_anim?.setImagePath(imagePathNiceStudent)
                v_anim?.setAnimList(niceStudentAnimList)
                // Types 3 and 4 pass -1 for both sizes instead of the 200 dp square used by types
                // 1 and 2.
                v_anim?.setLottieViewSize(-1, -1)
            }
            4 -> {
                v_anim?.setImagePath(imagePathLookAtBlackboard)
                v_anim?.setAnimList(lookAtBlackboardAnimList)
                v_anim?.setLottieViewSize(-1, -1)
            }
        }

        // 播放开始动画音效
        if (type == 3) {
            soundPoolHelper?.playAfterLoaded(
                VOICE_NICE_STUDENT_START,
                R.raw.nicestudent_start
            )
        }
        // Type 4 also starts shakeHelper alongside its start sound; types 1 and 2 both play the
        // anfu_start clip under VOICE_HAND_START.
        if (type == 4) {
            shakeHelper?.start()
            soundPoolHelper?.playAfterLoaded(
                VOICE_LOOK_AT_BLACK_BOARD_START,
                R.raw.look_at_black_board_start
            )
        } else if (type == 2 || type == 1) {
            soundPoolHelper?.playAfterLoaded(VOICE_HAND_START, R.raw.anfu_start)
        }
        v_anim?.showUp()

        // In live mode the list is seeded with six placeholders before any real nicknames arrive.
        if (mIsLive) {
            doAddFake()
        }
        v_anim?.setIsLive(mIsLive)
    }

    override fun setListeners() {
        v_nick_list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                layoutManager?.let { manager ->
                    context?.let {
                        // More placeholders are loaded when the adapter's last item is real and
                        // the view is near the end: with 10 items the test is position > 5, so
                        // last visible positions 6 to 9 qualify. Because the last item must be
                        // real, further scroll events add no new batch while placeholders are
                        // still at the tail.
                        val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                        adapter?.getItem(adapter!!.itemCount - 1)?.let { lastItem ->
                            if (lastItem.isFake.not()
                                && lastVisibleItemPosition > adapter!!.itemCount - 5
                            ) {
                                doAddFake()
                            }
                        }
                    }
                }
            }
        })

        v_anim?.animListener = object : EmoNickAnimView.AnimListener {
            override fun onClick() {
                adapter?.let { adapter ->
                    layoutManager?.let { manager ->
                        if (mIsLive) {
                            val selfUserNick = EmoNickModel()
                            selfUserNick.nickName = "我"
                            selfUserNick.isSelf = true
                            // The user's own entry is handed to addSingleData with the current
                            // last visible position.
                            val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                            adapter.addSingleData(selfUserNick, lastVisibleItemPosition)

                            // itemCount is read after the insertion, so with 20 items a last
                            // visible position of 14 or more triggers another placeholder batch.
                            if (lastVisibleItemPosition > adapter.itemCount - 7) {
                                doAddFake()
                            }
                        }
                    }
                } ?: let {
                    scrollToBottom()
                }

                // Types 1 to 3 each play their own touch clip and log a distinct action name; a
                // type 4 tap plays no sound and logs nothing.
                if (type == 1) {
                    soundPoolHelper?.playAfterLoaded(
                        VOICE_HAND_TOUCH,
                        R.raw.jizhang_touch
                    )
                    log("emoLolClick")
                } else if (type == 2) {
                    soundPoolHelper?.playAfterLoaded(VOICE_AN_FU_TOUCH, R.raw.anfu_touch)
                    log("emoSadClick")
                } else if (type == 3) {
                    soundPoolHelper?.playAfterLoaded(
                        VOICE_NICE_STUDENT_TOUCH,
                        R.raw.nicestudent_touch
                    )
                    log("emoThumbClick")
                }

                if (mIsLive) {
                    requestEmoAttach()
                }

            }

            // After close, the end of the animation goes through interceptBackPressed; otherwise
            // the fragment dismisses itself, but only while it is still added.
            override fun onAnimEnd() {
                if (needToClose) {
                    interceptBackPressed()
                } else if (isAdded) {
                    dismiss()
                }
            }

        }
    }

    /**
     * 点击表情动作回传接口
     */
    private fun requestEmoAttach() {
        // EMO_NICK_TOUCH is filled with workId first and the URL-encoded nickname second; when
        // there is no user info the nickname is an empty string.
        val url = String.format(
            LiveAddtionHttpConsts.EMO_NICK_TOUCH,
            workId,
            URLEncoder.encode(YDChatRoomManager.getInstance().userInfo?.nick ?: "", "UTF-8")
        )

        // Both callbacks are empty, so the tap is only reported, and neither a failure nor a
        // response changes the screen.
        RetrofitManager.getInstance().getResponseToString(
            url,
            YDAccountInfoManager.getInstance().cookieHeader,
            object : MyCallback<String>() {
                override fun onFail(error: ResponseError?, t: Throwable?) {
                }

                override fun onSuccess(result: String?) {

                }

            }
        )
    }

    /**
     * 推荐列表昵称推荐逻辑
     */
    fun addNickList(emoNickModelList: ArrayList<EmoNickModel>?) {
        // A null list is ignored, and no scroll happens either.
        if (emoNickModelList == null) {
            return
        }
        adapter?.let { adapter ->
            layoutManager?.let { manager ->
                context?.let {
                    val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                    // If the last visible item is a placeholder, the new names are added after all
                    // existing items; if it is a real entry, they are inserted at its position.
                    // When getItem returns null nothing is added, but the list still scrolls to
                    // the bottom.
                    adapter.getItem(lastVisibleItemPosition)?.let { lastVisibleItem ->
                        if (lastVisibleItem.isFake) {
                            adapter.addMessagesAtLast(emoNickModelList)
                        } else {
                            adapter.insertMessage(lastVisibleItemPosition, emoNickModelList)
                        }
                    }
                }
            }
        }
        scrollToBottom()
    }

    /**
     * 列表滚动到底部
     */
    private fun scrollToBottom() {
        adapter?.let { adapter ->
            layoutManager?.let { manager ->
                context?.let {
                    val smoothToBottom = CustomLinearSmoothScroller(it)
                    // The target is the current last index, so with 12 items the scroller heads
                    // for position 11.
                    smoothToBottom.targetPosition = adapter.itemCount - 1
                    manager.startSmoothScroll(smoothToBottom)
                }
            }
        }
    }


    /**
     * 添加虚拟消息
     */
    private fun doAddFake() {
        // Six models with isFake set are appended, then the list scrolls to its new end.
        val emoNickModelList:ArrayList<EmoNickModel> = arrayListOf()
        for (i in 0 until 6) {
            val emoNickModel = EmoNickModel()
            emoNickModel.isFake = true
            emoNickModelList.add(emoNickModel)
        }
        adapter?.addMessagesAtLast(emoNickModelList)

        scrollToBottom()
    }

    /**
     * Slows smooth scrolling to 2300 ms per inch, against LinearSmoothScroller's default of 25.
     * Per pixel this is 2300 divided by densityDpi, so at 480 dpi a pixel takes about 4.8 ms and a
     * 1000 px scroll about 4.8 s.
     */
    private class CustomLinearSmoothScroller(context: Context) :
        LinearSmoothScroller(context) {
        private val MILLISECONDS_PER_INCH = 2300f
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
    }

    /**
     * 播放关闭动画，动画结束后退出页面
     */
    fun close() {
        // The flag is set before v_anim.close so it is already in place when onAnimEnd fires.
        needToClose = true
        v_anim?.close()
    }

    /**
     * 包装参数
     */
    fun putBundle(
        courseId: String?, lessonId: String?, liveId: String?, groupId: String?,
        type: Int, workId: String?, isLive: Boolean?
    ) {
        // These keys must match the ones readIntent reads; is_live is written only when isLive is
        // non-null.
        val bundle = Bundle()
        bundle.putInt(WORK_TYPE, type)
        bundle.putString(WORK_ID, workId)
        bundle.putString("course_id", courseId)
        bundle.putString("lesson_id", lessonId)
        bundle.putString("live_id", liveId)
        bundle.putString("group_id", groupId)
        if (isLive != null) {
            bundle.putBoolean("is_live", isLive)
        }
        arguments = bundle
    }

    /**
     * Sends the action name, with the map from getLiveLogMap, through the shared log manager.
     */
    private fun log(actionName: String) {
        val map = getLiveLogMap()
        YDCommonLogManager.getInstance().logWithActionName(context, actionName, map)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The sound pool is released along with the view.
        soundPoolHelper?.release()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy, after onDestroyView has already released the sound pool, and empties
        // the type 1 and type 2 asset lists.
        handAnimList.clear()
        anFuAnimList.clear()
    }
}
