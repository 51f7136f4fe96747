/*
 * Drives a screen for playing against online friends. On creation it sets up the backdrop,
 * registers with EventBus, shows a QQ group number and loads online friends into a list with a
 * footer. Each time it starts, it asks the server whether the user is already in a game and
 * whether a recent class competition exists. Server calls go through sendRequest, which either
 * launches a coroutine on the request's scope or dispatches a Retrofit call chosen by HTTP method.
 * The competition id fetched on start is shared by the quick-enter button and onActivityResult,
 * and onEvent clicks the button stored in mClickedBtn again.
 */
package com.youdao.square.business.activity

import retrofit2.Callback
import kotlinx.coroutines.CoroutineScope
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.github.florent37.viewanimator.ViewAnimator
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.HeaderFooterBaseAdapter
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.launch
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.ActivityFriendBattleBinding
import com.youdao.square.business.databinding.AdapterBattleFriendItemBinding
import com.youdao.square.business.dialog.CreateRoomDialog
import com.youdao.square.business.dialog.EnterRoomDialog
import com.youdao.square.business.model.friend.FriendItemModel
import com.youdao.square.business.net.BusinessRepository
import com.youdao.square.business.tools.FriendUtils
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.square.ui.ViewUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import kotlin.math.abs

class FriendBattleActivity : BaseActivity<ActivityFriendBattleBinding>() {

    companion object {
        /**
         * Request codes compared in onActivityResult against the code of a finished child screen.
         */
        val FRIEND_BATTLE_REQUEST_CODE = abs(1405628099)
        val CLASS_BATTLE_REQUEST_CODE = abs(1012416637)
    }

    /**
     * Assigned in initBinding; until then the ?. calls in initOnlineFriendList skip every pager
     * state change.
     */
    private var mStatusPager: StatusPager? = null

    /**
     * Stays empty until initQuickEnter succeeds; an empty value hides the quick-enter button and
     * prevents the rematch in onActivityResult.
     */
    private var mCompetitionId: String = ""

    /**
     * Read by onEvent, which clicks this view again when event_ws_success arrives; a null value
     * makes that event do nothing.
     */
    var mClickedBtn: View? = null

    /**
     * Built on first access in initBinding, then reused by initOnlineFriendList, which replaces
     * its data on every load.
     */
    private val mOnlineFriendAdapter by lazy { OnlineFriendAdapter() }
    inner class OnlineFriendAdapter :
        HeaderFooterBaseAdapter<FriendItemModel, AdapterBattleFriendItemBinding>() {
        /**
         * Fills one friend row; the VIP badge is visible only for members, and the avatar and
         * start-game button get handlers built from this row's bean.
         */
        override fun AdapterBattleFriendItemBinding.onBindingViewHolder(
            bean: FriendItemModel,
            position: Int,
        ) {
            userAvatar.setAvatar(bean.userAvatar)
            userAvatar.setAvatarFrame(bean.avatarFrame)
            tvUserNickName.text = bean.userNickname
            tvUserLevel.text = bean.chessLevel
            userAvatar.setOnValidClickListener(
                HomePageClick(bean)
            )
            ivVipSymbol.visibility = if (bean.member) View.VISIBLE else View.GONE
            ivVipSymbol.loadImage(resId = bean.vipResId)
            ivWearedAchievement.loadImage(bean.achievementMedal)
            // Passes the row's bean and button, plus two wrappers around this activity, to
            // FriendUtils, which decides what a start-game tap does.
            btnStartGame.setOnClickListener {
                FriendUtils.onStartGameClick(
                    bean,
                    btnStartGame,
                    ClickedButtonSetter(this@FriendBattleActivity),
                    OnlineFriendListRefresher(this@FriendBattleActivity)
                )
            }
        }
    }

    /**
     * Reads nothing from the launching Intent.
     */
    override fun readIntent() {
    }

    override fun ActivityFriendBattleBinding.initBinding(savedInstanceState: Bundle?) {
        ViewUtils.initBgAndTitle(livBg, ivTitle)
        // Registers this activity with EventBus so onEvent receives posted string events.
        EventBus.getDefault().registerOnCreate(this@FriendBattleActivity)

        tvQq.text =
            String.format("约棋QQ群号：%s", FunctionManager.getInstance().getQqGroup())

        mBinding.rvOnlineList.apply {
            // The pager's retry callback ignores both of its arguments and reloads the online
            // list.
            mStatusPager =
                StatusPager.customStatusPager(this) { _, _ -> initOnlineFriendList() }
            adapter = mOnlineFriendAdapter.apply {
                // The footer is a fixed-width, centered text view sized with pt() that marks the
                // end of the list.
                setFooterView(
                    TextView(mContext).apply {
                        width = 950.pt()
                        text = "已经到底啦~"
                        setPadding(10.pt(), 10.pt(), 10.pt(), 10.pt())
                        setTextColor(
                            ContextCompat.getColor(mContext, com.youdao.square.ui.R.color.common_text_color_1)
                        )
                        gravity = Gravity.CENTER
                        textSize = 12f
                    }
                )
            }
        }
        // The first load runs after the adapter is attached, so the list it sets appears in the
        // RecyclerView.
        initOnlineFriendList()
    }

    /**
     * Asks for the most recent class competition and shows or hides the quick-enter button from
     * the returned competitionId.
     */
    private fun initQuickEnter() {
        val request = NetworkRequest<String>()
        request.url = BusinessHttpConsts.RECENT_CLASS_COMPETITION
        request.onSuccess {
            // A missing competitionId gives an empty string and hides the button; for example, a
            // body of {"competitionId":"42"} shows it and starts the pulse.
            mCompetitionId = JSONObject(it).optString("competitionId") ?: ""
            mBinding.ivQuickEnter.isVisible = mCompetitionId.isNotEmpty()
            if (mBinding.ivQuickEnter.isVisible) {
                // Pulses the button between 90% and 110% scale, one second each way, repeating
                // without end; the activity is handed to the animator through attachLifecycle.
                ViewAnimator.animate(mBinding.ivQuickEnter)
                    .scale(0.9f, 1.1f)
                    .duration(1000)
                    .repeatMode(ValueAnimator.REVERSE)
                    .repeatCount(ValueAnimator.INFINITE)
                    .start().attachLifecycle(this@FriendBattleActivity)
            }
        }
        // Any failure hides the button, even if an earlier start had shown it.
        request.onFailure { _, _ ->
            mBinding.ivQuickEnter.isVisible = false
        }
        // The three lambdas only build objects; sendRequest invokes just the ones its chosen path
        // needs.
        sendRequest(
            request,
            { FriendBattleActivityInitQuickEnterExceptionHandlerClosure(CoroutineExceptionHandler.Key, request) },
            { FriendBattleActivityInitQuickEnterCoroutineRequestClosure(request) },
            { FriendBattleActivityInitQuickEnterResponseCallbackClosure(request) }
        )
    }

    /**
     * Shows the loading state, then fetches friends with status ONLINE in a coroutine. An empty
     * result switches to the empty view with custom text at 26pt, and any other result switches to
     * content. The adapter gets the list in both cases, so an empty result also clears the old
     * rows.
     */
    fun initOnlineFriendList() {
        mStatusPager?.showLoading()
        launch {
            val list = BusinessRepository.allFriendData(status = "ONLINE")
            if (list.isEmpty()) {
                mStatusPager?.showEmpty()?.findViewById<TextView>(com.youdao.square.base.R.id.tv_empty)?.let { view ->
                    view.apply {
                        text = "当前没有在线的站内好友"
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, 26.pt().toFloat())
                    }
                }
            } else {
                mStatusPager?.showContent()
            }
            mOnlineFriendAdapter.setData(list.toMutableList())
        }
    }

    /**
     * Runs on every start, not just creation, so returning to this screen re-checks for an active
     * room and the latest competition.
     */
    override fun onStart() {
        super.onStart()
        judegIsPlaying()
        initQuickEnter()
    }

    /**
     * Asks the server whether the user is already in a room or game, and prepares a prompt to
     * rejoin if so.
     */
    private fun judegIsPlaying() {
        val request = NetworkRequest<String>()
        request.url = BusinessHttpConsts.NOW_IS_PLAYING
        request.onSuccess {
            val json = JSONObject(it)
            val roomId = json.optString("roomId", "")
            val gameId = json.optString("gameId", "")
            val classCompetitionGameId = json.optString("classCompetitionGameId", "")
            // The prompt is prepared only when at least one of the three ids is non-empty; each id
            // is read with an empty default.
            if (gameId.isEmpty() && roomId.isEmpty() && classCompetitionGameId.isEmpty()) return@onSuccess
            // The positive choice goes to JudegIsPlayingJump with all three ids, and the negative
            // choice goes to JudegIsPlayingFinish; both receive this activity.
            SquareDialog(mContext).setMessage("您已在房间内，是否进入房间？")
                .setPositiveButton(
                    text = "确定",
                    listener = JudegIsPlayingJump(
                        classCompetitionGameId, this@FriendBattleActivity, gameId, roomId
                    )
                )
                .setNegativeButton(
                    "取消",
                    listener = JudegIsPlayingFinish(this@FriendBattleActivity)
                )
        }
        sendRequest(
            request,
            { FriendBattleActivityJudegIsPlayingExceptionHandlerClosure(CoroutineExceptionHandler.Key, request) },
            { FriendBattleActivityJudegIsPlayingCoroutineRequestClosure(request) },
            { FriendBattleActivityJudegIsPlayingResponseCallbackClosure(request) }
        )
    }

    /**
     * Inline, so each factory lambda is expanded at the call site and invoked only on the branch
     * that uses it: handler and block when the request has a scope, and callback otherwise.
     */
    private inline fun sendRequest(
        request: NetworkRequest<String>,
        handler: () -> CoroutineExceptionHandler,
        block: () -> suspend (CoroutineScope) -> Unit,
        callback: () -> Callback<String>,
    ) {
        // A request with no URL is rejected with IllegalArgumentException before anything is sent.
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        // A single request is skipped while a call to the same URL is still running
        if (request.isSingle) {
            for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                // This is a prefix match, so a running call to the URL with a query string also
                // counts; for example, a url of .../a matches .../a?x=1 and also .../ab.
                if (call.request().url.toString().startsWith(request.url)) {
                    return
                }
            }
        }
        if (request.scope != null) {
            // With a scope, the request runs as a coroutine, its Job is stored on the request, and
            // the method-based dispatch below is skipped.
            request.job = request.scope?.safeLaunch(
                exceptionHandler = handler(),
                block = block()
            )
        } else {
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                // GET parameters are added to request.url itself, while the POST variants pass
                // params separately.
                request.url = request.url.appendParameters(request.params)
            }
            val responseCallback = callback()
            when (request.method) {
                NetworkRequest.Method.GET ->
                    RetrofitManager.getInstance()
                        .getResponseToString(request.url, request.headers, responseCallback)
                NetworkRequest.Method.POST ->
                    RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, responseCallback)
                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isEmpty()) {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.params, responseCallback)
                    } else {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.json, responseCallback)
                    }
                else -> {}
            }
        }
    }

    /**
     * Wires the header buttons; every listener except back and QQ logs a click under this page's
     * log name first.
     */
    override fun ActivityFriendBattleBinding.setListeners() {
        ivBack.setOnValidClickListener {
            finish()
        }
        ivCreateRoom.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "创建对局")
            CreateRoomDialog().show(this@FriendBattleActivity)
        }

        ivEnterRoom.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "进入对局")
            EnterRoomDialog().show(this@FriendBattleActivity)
        }

        ivQuickEnter.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "快速进入班级约战")
            // Passes the competition id fetched on start; the button is visible only while that id
            // is non-empty.
            val intent = Intent(this@FriendBattleActivity, ClassBattleActivity::class.java)
            intent.putExtra("competition_id_key", mCompetitionId)
            startActivity(intent)
        }

        tvQq.setOnValidClickListener {
            // Copies the same QQ group number shown in tvQq; the service is cast as nullable, and
            // a null result skips setPrimaryClip.
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
            cm?.setPrimaryClip(
                ClipData.newPlainText("房间号", FunctionManager.getInstance().getQqGroup())
            )
            Toaster.show("复制成功")
        }

    }

    /**
     * Only RESULT_OK is acted on. The friend-battle code closes this screen. The class-battle code
     * reopens ClassBattleActivity as a rematch, but only when a competition id is known.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == FRIEND_BATTLE_REQUEST_CODE) {
                finish()
            } else if (requestCode == CLASS_BATTLE_REQUEST_CODE && !mCompetitionId.isBlank()) {
                ClassBattleActivity.start(this, mCompetitionId, isRematch = true)
            }
        }
    }

    /**
     * Receives any String posted on EventBus; only event_ws_success has an effect, re-clicking the
     * stored button.
     */
    @Subscribe
    fun onEvent(event: String) {
        when (event) {
            "event_ws_success" -> {
                mClickedBtn?.performClick()
            }
        }
    }

    /**
     * Page name passed to LogUtils.click by the logging listeners in setListeners.
     */
    override fun getLogPageName(): String {
        return "好友约战首页"
    }
}
