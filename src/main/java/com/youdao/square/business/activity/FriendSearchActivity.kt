/*
 * Runs a friend search screen that loads a recommended-friends list when it opens and searches
 * users by keyword on demand. Typed text is tracked in mKeyword; the search button or the
 * keyboard's Done action sends it as a request, and both request outcomes are handled by closure
 * objects given the binding and this activity. Follow and start-game taps from search results are
 * routed through helper objects that also hold this activity, and mClickedBtn lets a later
 * EventBus string event click a stored view again.
 */
package com.youdao.square.business.activity

import com.youdao.square.business.model.friend.FriendItemModel
import com.youdao.square.business.model.friend.FriendRecommendModel
import com.youdao.square.business.model.friend.FriendSearchModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.ext.getIntentBoolean
import com.youdao.square.base.ext.getIntentString
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.Utils
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.adapter.FriendRecommendAdapter
import com.youdao.square.business.adapter.FriendSearchAdapter
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.ActivityFriendSearchBinding
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.business.tools.FriendUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FriendSearchActivity : BaseActivity<ActivityFriendSearchBinding>() {

    companion object {
        private const val SEARCH_PAGE_TITLE_KEY = "search_page_title_key"
        const val SEARCH_FRIENDS_TITLE = "好友搜索"

        const val ADD_FRIENDS_TITLE = "添加好友"
        private const val IS_CLICK_EDITOR = "isClickEditor"

        /**
         * Puts the title and keyboard flag into the launch intent; the flag defaults to false.
         */
        fun start(context: Context, title: String, isClickEditor: Boolean = false) {
            Intent(context, FriendSearchActivity::class.java).apply {
                putExtra(SEARCH_PAGE_TITLE_KEY, title)
                putExtra(IS_CLICK_EDITOR, isClickEditor)
                context.startActivity(this)
            }
        }
    }

    /**
     * Falls back to ADD_FRIENDS_TITLE when the intent carries no title extra.
     */
    private val mTitle: String by getIntentString(SEARCH_PAGE_TITLE_KEY, ADD_FRIENDS_TITLE)
    /**
     * When true, initView opens the soft keyboard on etSearch as soon as the screen is built.
     */
    private val mIsClickEdit: Boolean by getIntentBoolean(IS_CLICK_EDITOR, false)
    /**
     * Stays null until initView creates it, which happens before rvSearchResult is given an
     * adapter.
     */
    internal var mSearchAdapter: FriendSearchAdapter? = null
    internal val mRecommendAdapter: FriendRecommendAdapter by lazy(RecommendAdapterFactory)

    /**
     * onEvent clicks this view when "event_ws_success" arrives; while it is null, nothing is
     * clicked.
     */
    internal var mClickedBtn: View? = null
    /**
     * Latest search-box text from the watcher; it is empty whenever the field is cleared.
     */
    internal var mKeyword = ""

    /**
     * Registers for EventBus events first, then builds the views, then starts loading the
     * recommended list.
     */
    override fun ActivityFriendSearchBinding.initBinding(savedInstanceState: Bundle?) {
        EventBus.getDefault().registerOnCreate(this@FriendSearchActivity)
        initView()
        initRecommendList()
    }

    private fun ActivityFriendSearchBinding.initView() {
        tvTitle.text = mTitle
        if (mIsClickEdit) {
            Utils.showInputMethod(etSearch)
        }
        rvRecommended.adapter = mRecommendAdapter
        // The first callback takes a user id and follow state, and the second takes result data
        // and the tapped view.
        mSearchAdapter = FriendSearchAdapter(
            { userId: String, followState: Int ->
                BusinessHttpManager.onFollowClick(
                    userId,
                    followState,
                    KeywordSearchListener(this@FriendSearchActivity, this)
                )
            },
            { data, view ->
                FriendUtils.onStartGameClick(
                    data,
                    view,
                    ClickedButtonTracker(this@FriendSearchActivity),
                    SearchRetryAction(this@FriendSearchActivity, this)
                )
            }
        )
        rvSearchResult.adapter = mSearchAdapter
    }

    override fun ActivityFriendSearchBinding.setListeners() {
        ivBack.setOnValidClickListener { finish() }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string, so the empty check below still
                // works.
                mKeyword = s?.toString() ?: ""
                val hasKeyword = mKeyword.isNotEmpty()
                btnSearch.isEnabled = hasKeyword
                ivClearText.isVisible = hasKeyword
                // The button is dimmed to half opacity while there is no keyword, matching its
                // disabled state.
                btnSearch.alpha = if (hasKeyword) 1f else 0.5f
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Done is passed to the search button as a click and returns false. Any other action
        // returns true, which marks it as consumed.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                btnSearch.performClick()
                false
            } else {
                true
            }
        }
        ivClearText.setOnValidClickListener(FriendSearchActivitySetListenersClearTextClosure(this))
        btnSearch.setOnValidClickListener {
            LogUtils.click("查找好友")
            // Stops here with no request when the field is empty, for example a click from the
            // Done action on blank input.
            if (mKeyword.isEmpty()) return@setOnValidClickListener
            Utils.hideInputMethod(etSearch)
            search(mKeyword)
        }
    }

    /**
     * Sends the keyword as the only request parameter. The result closures receive both the
     * binding and this activity.
     */
    internal fun ActivityFriendSearchBinding.search(keyword: String) {
        http<FriendSearchModel> {
            url = BusinessHttpConsts.FRIEND_SEARCH_RESULT
            params = mutableMapOf("keyword" to keyword)
            onSuccess(FriendSearchActivitySearchSuccessClosure(this@search, this@FriendSearchActivity))
            onFailure(FriendSearchActivitySearchFailureClosure(this@search, this@FriendSearchActivity))
        }
    }

    /**
     * Sends a request with no parameters; the failure closure gets only the binding.
     */
    private fun ActivityFriendSearchBinding.initRecommendList() {
        http<FriendRecommendModel> {
            url = BusinessHttpConsts.FRIEND_RECOMMEND_LIST
            onSuccess(RecommendListLambda(this@initRecommendList, this@FriendSearchActivity))
            onFailure(RecommendListEmptyLambda(this@initRecommendList))
        }
    }

    /**
     * Receives any String posted on EventBus. Only "event_ws_success" is acted on, and every other
     * string is ignored.
     */
    @Subscribe
    fun onEvent(event: String) {
        when(event) {
            "event_ws_success" -> {
                mClickedBtn?.performClick()
            }
        }
    }

    /**
     * Left empty because both intent values are read through the property delegates above.
     */
    override fun readIntent() {

    }

}
