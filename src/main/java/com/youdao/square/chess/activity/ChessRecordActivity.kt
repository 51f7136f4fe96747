/*
 * Shows a user's chess records under three tabs (battle, puzzle and collect), keyed by strings
 * held in a LiveData that the tab buttons write to. Each new key swaps the title image and shows
 * the matching fragment in one container, creating it the first time. When the intent's user id
 * differs from the logged-in user, a second title bar with only battle and collect buttons
 * replaces the normal one. It also requests the AI-count endpoint when the page opens, and again
 * on resume once the view model's review-click flag is true, passing the result to a success
 * closure built from the binding.
 */
package com.youdao.square.chess.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.getIntentString
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.chess.R
import com.youdao.square.chess.constant.ChessHttpConsts
import com.youdao.square.chess.databinding.ActivityChessRecordBinding
import com.youdao.square.chess.fragment.ChessPuzzleRecordFragment
import com.youdao.square.chess.fragment.ChessRecordFragment
import com.youdao.square.chess.viewmodel.ChessRecordViewModel
import com.youdao.square.userinfo.UserInfo
import kotlinx.coroutines.CoroutineExceptionHandler

class ChessRecordActivity : BaseActivity<ActivityChessRecordBinding>() {

    /**
     * Holds the active tab key, which is also the tag of that tab's fragment; the observer ignores
     * null or blank values.
     */
    private val mCurrentPage = MutableLiveData<String>()

    /**
     * Cached fragment references stay null until setFragment finds the fragment by tag or adds it.
     */
    private var mBattleFragment: ChessRecordFragment? = null

    private var mPuzzleFragment: ChessPuzzleRecordFragment? = null

    private var mCollectFragment: ChessRecordFragment? = null

    private val mRecordViewModel: ChessRecordViewModel by viewModels()

    /**
     * Defaults to the logged-in user's id, or to an empty string when that id is null, so with no
     * extra the page shows the current user's own records.
     */
    private val mUserId: String by getIntentString("intent_user_id_key", UserInfo.getInstance().userId ?: "")

    /**
     * true查看Ta的复盘
     */
    internal val mIsOther: Boolean
        get() = mUserId != UserInfo.getInstance().userId

    /**
     * Recomputed on each read, so click and page-enter logs use the name for own or other records
     * as mIsOther currently says.
     */
    private val mLogPageName: String
        get() = mRecordViewModel.getLogPageName(mIsOther)

    override fun readIntent() {
        // With no extra, the page opens on the battle tab.
        val currentPage: String by getIntentString("intent_record_tab_key", "record_battle_tab")
        mCurrentPage.value = currentPage
    }

    override fun ActivityChessRecordBinding.initBinding(savedInstanceState: Bundle?) {
        LogUtils.pageEnter(mLogPageName)
        initVipData()
        initObserve()
    }

    private fun ActivityChessRecordBinding.initObserve() {
        mCurrentPage.observe(this@ChessRecordActivity) {
            if (it.isNullOrBlank()) {
                return@observe
            }
            // Only one of the two title bars is visible at a time.
            flOtherTitle.visibility = if (mIsOther) View.VISIBLE else View.GONE
            flTitle.visibility = if (mIsOther) View.GONE else View.VISIBLE
            if (mIsOther) {
                // The other-user branch has no puzzle image, so a puzzle key falls to the else
                // case and gets the collect title.
                val res = when (it) {
                    "record_battle_tab" -> R.drawable.bg_chess_other_battle_record_title
                    else -> R.drawable.bg_chess_other_collect_record_title
                }
                ivOtherTitle.loadImage(resId = res, imgSize = 870 to 108)
            } else {
                val res = when (it) {
                    "record_battle_tab" -> R.drawable.bg_chess_battle_record_title
                    "record_puzzle_tab" -> R.drawable.bg_chess_puzzle_record_title
                    else -> R.drawable.bg_chess_collect_record_title
                }
                ivTitle.loadImage(resId = res, imgSize = 1020 to 208)
            }
            setFragment(it)
        }
    }

    override fun ActivityChessRecordBinding.setListeners() {
        ivBack.setOnValidClickListener {
            finish()
        }
        ivBattleRecord.setOnValidClickListener {
            mCurrentPage.value = "record_battle_tab"
        }
        ivPuzzleRecord.setOnValidClickListener {
            LogUtils.click(mLogPageName, "谜题")
            mCurrentPage.value = "record_puzzle_tab"
        }
        ivCollectRecord.setOnValidClickListener {
            LogUtils.click(mLogPageName, "我的棋谱收藏")
            mCurrentPage.value = "record_collect_tab"
        }
        // The other-user record button opens the same battle tab as the user's own battle button.
        ivOtherRecord.setOnValidClickListener {
            mCurrentPage.value = "record_battle_tab"
        }
        ivOtherCollect.setOnValidClickListener {
            LogUtils.click(mLogPageName, "Ta的棋谱收藏")
            mCurrentPage.value = "record_collect_tab"
        }
    }

    /**
     * Hides every known fragment, then shows or adds only the one for currentPage, all in one
     * transaction. Fields are first refilled by tag, so fragments the manager restored after
     * recreation are reused instead of being added a second time.
     */
    internal fun setFragment(currentPage: String) {
        supportFragmentManager.beginTransaction().apply {
            mBattleFragment = mBattleFragment ?: supportFragmentManager.findFragmentByTag("record_battle_tab") as? ChessRecordFragment
            mPuzzleFragment = mPuzzleFragment ?: supportFragmentManager.findFragmentByTag("record_puzzle_tab") as? ChessPuzzleRecordFragment
            mCollectFragment = mCollectFragment ?: supportFragmentManager.findFragmentByTag("record_collect_tab") as? ChessRecordFragment
            mBattleFragment?.let {
                hide(it)
            }
            mPuzzleFragment?.let {
                hide(it)
            }
            mCollectFragment?.let {
                hide(it)
            }
            // The AI review row is hidden only on the puzzle tab.
            mBinding.llAiReview.visibility = if (currentPage != "record_puzzle_tab") View.VISIBLE else View.GONE
            if (currentPage == "record_battle_tab") {
                if (mBattleFragment == null) {
                    // Battle and collect use the same fragment class for mUserId; only the boolean
                    // argument differs (false here, true for collect).
                    val fragment = ChessRecordFragment.newInstance(mUserId, false)
                    add(R.id.fl_chess_rank_container, fragment, currentPage)
                    mBattleFragment = fragment
                } else {
                    show(mBattleFragment!!)
                }
            } else if (currentPage == "record_puzzle_tab") {
                if (mPuzzleFragment == null) {
                    val fragment = ChessPuzzleRecordFragment()
                    add(R.id.fl_chess_rank_container, fragment, currentPage)
                    mPuzzleFragment = fragment
                } else {
                    show(mPuzzleFragment!!)
                }
            } else {
                if (mCollectFragment == null) {
                    val fragment = ChessRecordFragment.newInstance(mUserId, true)
                    add(R.id.fl_chess_rank_container, fragment, "record_collect_tab")
                    mCollectFragment = fragment
                } else {
                    show(mCollectFragment!!)
                }
            }
            // Allowing state loss means a tab switch after the state has been saved does not
            // throw, though such a change may not survive recreation.
            commitAllowingStateLoss()
        }
    }

    /**
     * Sends the AI-count request, through a coroutine when the request has a scope, and otherwise
     * through a RetrofitManager call chosen by the HTTP method.
     */
    private fun ActivityChessRecordBinding.initVipData() {
        val request = NetworkRequest<String>()
        request.url = ChessHttpConsts.CHESS_AI_COUNT
        request.onSuccess(ChessRecordActivityInitVipDataAiCountSuccessClosure(this))
        // Fails fast if the url was never set, before any network work starts.
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        // A single request is skipped while a call to the same url is still running
        if (request.isSingle) {
            val iterator = RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls().iterator()
            while (iterator.hasNext()) {
                // This is a prefix match, so a running call whose url has extra query parameters
                // after this url also blocks the new request.
                if (iterator.next().request().url.toString().startsWith(request.url)) {
                    return
                }
            }
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = RequestExceptionHandler(CoroutineExceptionHandler.Key, request),
                block = ChessRecordActivityInitVipDataCoroutineRequestClosure(request)
            )
        } else {
            // Only GET puts params into the url; the POST variants pass them separately.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = ChessRecordActivityInitVipDataResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                    .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                    .postResponseToString(request.url, request.headers, request.params, callback)
                // POST_JSON sends the params map when the json string is empty, and the json
                // string otherwise.
                NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.params, callback)
                } else {
                    RetrofitManager.getInstance()
                        .postJson(request.url, request.headers, request.json, callback)
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A null flag counts as false, so the refresh only happens after the flag has been set to
        // true.
        if (mRecordViewModel.mIsClickReviewBtn.value == true) {
            mBinding.initVipData()
        }
    }

}
