/*
 * Shows the daily challenge screen for the current chess type, or the previous round when launched
 * with IS_LAST_DAY_KEY set to true. initBinding runs initView, which sets fixed labels and wires
 * the question list, and then initData, which fetches a DailyChallengeModel and fills the
 * champion, statistics and question list from its success callback. The chosen question lives in
 * mSelectedQuestion: list taps and each server response write it, and the start button reads it.
 * Starting a non-last-day challenge sets mNeedRefreshData, so onStart reloads the data when the
 * screen is shown again.
 */
package com.youdao.square.business.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.getIntentBoolean
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.DateUtils
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.adapter.DailyChallengeAdapter
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.ActivityDailyChallengeBinding
import com.youdao.square.business.dialog.DailyChallengeChampionDialog
import com.youdao.square.business.dialog.RulesDialog
import com.youdao.square.business.model.task.ChallengeQuestion
import com.youdao.square.business.model.task.DailyChallengeModel
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.ui.Toaster
import com.youdao.square.ui.ViewUtils
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil
import kotlinx.coroutines.CoroutineExceptionHandler

class DailyChallengeActivity: BaseActivity<ActivityDailyChallengeBinding>() {
    private var mNeedRefreshData = false
    private var mStatusPager: StatusPager? = null
    /**
     * Read from the launching intent and false when absent; it switches titles, button labels,
     * logging names and the request's "last" parameter between today's and the previous round.
     */
    private val mIsLastday: Boolean by getIntentBoolean(IS_LAST_DAY_KEY, false)
    private val mAdapter: DailyChallengeAdapter by lazy(DailyChallengeActivityMAdapterFactoryClosure)
    private var mDailyChallengeId = ""
    private var mSelectedQuestion = MutableLiveData<ChallengeQuestion>()
    /**
     * Default shown in the rules dialog until the first successful response replaces it with the
     * server's updateTime.
     */
    private var mUpdateTime = "19:00"

    override fun readIntent() {
        
    }

    /**
     * Used as the page name for every click log on this screen, so both modes log separately.
     */
    public override fun getLogPageName(): String = if (mIsLastday) "昨日挑战页" else "每日挑战页"

    override fun ActivityDailyChallengeBinding.initBinding(savedInstanceState: Bundle?) {
        initView(this)
        initData(this)
    }
    
    private fun initView(binding: ActivityDailyChallengeBinding) {
        ViewUtils.initBgAndTitle(binding.livBg, binding.ivTitle)

        binding.layerThisDay.visibility =  if(mIsLastday ) View.GONE else View.VISIBLE
        // The retry callback reruns initData with the same binding, so a failed load can be
        // retried from the status view.
        mStatusPager = StatusPager.customStatusPager(binding.clContent) { _, _ -> initData(binding) }
        // Any chess type other than "wq" or "chess" falls through to the Chinese chess label.
        binding.tvNoChampionDesc.text = getString(R.string.tv_daily_challenge_no_champion_desc, when (SquareUtils.getCurChess()) {
            "wq" -> "围棋"
            "chess" -> "国际象棋"
            else -> "中国象棋"
        })

        binding.tvTitle.text = if (mIsLastday) "昨日挑战" else "每日挑战"
        binding.tvLeftTitle.text = if (mIsLastday) "本期状元" else "上期状元"
        binding.tvRightTitle.text = if (mIsLastday) "挑战回顾" else "本期挑战"
        binding.btnStartChallenge.text = if (mIsLastday) "查看答案" else "发起挑战"

        // The observer fires on each new mSelectedQuestion value, whether set by a list tap or by
        // a server response.
        mSelectedQuestion.observe(this, DailyChallengeActivityObserverAdapterClosure(DailyChallengeActivityInitViewLoadQuestionCoverClosure(binding)))
        
        // The logged question number is one-based; for example, position 2 is logged as "3".
        mAdapter.setOnItemClickListener { _, _, position ->
            val question = mAdapter.getItem(position) as ChallengeQuestion?
            LogUtils.click(getLogPageName(), "题目序号", "ques_numb" to (position + 1).toString(), "ques_type" to question?.statusLog)
            // A locked question only shows a toast; the current selection and highlight stay
            // unchanged.
            if(question?.isLocked == true) {
                Toaster.show("请先通过当前关卡~")
                return@setOnItemClickListener
            }
            
            mSelectedQuestion.value = question
            mAdapter.setSelected(position)
        }
        binding.rvProgress.adapter = mAdapter
    }
    
    private fun initData(binding: ActivityDailyChallengeBinding) {
        // Loading is shown before every fetch, including retries and refreshes from onStart.
        mStatusPager?.showLoading()

        val request = NetworkRequest<DailyChallengeModel>().apply {
            url = BusinessHttpConsts.DAILY_CHALLENGE_ACTIVITY
            params = mutableMapOf("last" to mIsLastday.toString())
            
            scope = lifecycleScope
            
            onSuccess { 
                // Only in today's mode, and only when the model's notShowChampionDialog flag is
                // true, the champion dialog is shown and a per-user, per-challenge preference
                // entry is stored as true.
                if(!mIsLastday && it.notShowChampionDialog){
                    it.champion?.let { DailyChallengeChampionDialog(it).show(this@DailyChallengeActivity) } //显示状元弹框
                    PreferenceUtil.putBoolean(IS_SHOW_LAST_DAY_CHAMPION + UserInfo.getInstance().userId + it.id, true)
                }
                // Today's mode relabels the button after all questions are finished; the
                // previous-round mode keeps "查看答案" from initView.
                if(!mIsLastday) binding.btnStartChallenge.text = if (it.allFinished) "重新作答" else "发起挑战"

                mStatusPager?.showContent()
                mUpdateTime = it.updateTime
                // Each reload replaces any question the user tapped with the server's selection.
                mSelectedQuestion.value = it.remoteSelectedQuestion
                mDailyChallengeId = it.id
                
                binding.viewRedDot.visibility = if (!mIsLastday && it.notSawLastAnswer) View.VISIBLE else View.GONE
                binding.tvUpdateTime.text = String.format("每日" + it.updateTime + "更新挑战、上期答案")
                // When previous is false, the no-champion views appear, the previous-answer button
                // is dimmed to half opacity and disabled, and the champion layer is hidden.
                binding.ivNoChampion.visibility = if (!it.previous) View.VISIBLE else View.GONE
                binding.tvNoChampionDesc.visibility = if (!it.previous) View.VISIBLE else View.GONE
                binding.btnLastdayAnswer.alpha = if (!it.previous) 0.5f else 1f
                binding.btnLastdayAnswer.isEnabled = it.previous
                binding.layerChampion.visibility = if (it.previous) View.VISIBLE else View.GONE
                if (!it.previous) binding.tvLeftTitle.text = "状元得主"
                
                it.champion?.run {
                    binding.userAvatar.setAvatar(userAvatar)
                    binding.userAvatar.setAvatarFrame(avatarFrame)
                    binding.userAvatar.setOnValidClickListener(DailyChallengeActivityInitDataChampionAvatarClickClosure(this@DailyChallengeActivity, this))
                    binding.tvNickName.text = userNickname
                    binding.tvLocation.text = location
                    binding.tvClearanceSteps.text = step?.toString()
                    binding.tvClearanceTime.text = DateUtils.getSimpleDate(finishTime, "HH:mm:ss")
                }
                // These views stay visible only for non-Go games that were already visible, so
                // once hidden they stay hidden on later reloads.
                binding.tvClearanceStepsDesc.visibility = if (!SquareUtils.isGo() && binding.tvClearanceStepsDesc.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                binding.tvClearanceSteps.visibility = if (!SquareUtils.isGo() && binding.tvClearanceSteps.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                binding.tvChallengeNum.text = it.attendNum.toString()
                binding.tvClearanceNum.text = it.sucNum.toString()
                binding.tvReward.text = it.reward
                binding.tvReward.visibility = if (it.allFinished || mIsLastday) View.GONE else View.VISIBLE

                // The highlighted index falls back to 0 when there is no selected question or it
                // has no index.
                mAdapter.setData(it.questionList, mSelectedQuestion.value?.index?:0, it.allFinished)
            }
            
            // Any failure shows the empty state with blank text.
            onFailure { _, _ ->
                mStatusPager?.showEmpty()?.setText(R.id.tv_empty, "")
            }
        }

        // The URL must be set before dispatch, otherwise an IllegalArgumentException is thrown.
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        //单一请求：相同URL的请求正在进行时不再重复发起
        if (request.isSingle) {
            // This is a prefix match against the URL of every call OkHttp is running, so a call to
            // the same URL with appended query parameters also counts as a duplicate.
            for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                if (call.request().url.toString().startsWith(request.url)) return
            }
        }
        // With a scope, the request runs as a coroutine tied to that scope's job. Without one, it
        // falls back to the callback-based RetrofitManager calls below.
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = DailyChallengeActivityInitDataExceptionHandlerClosure(CoroutineExceptionHandler.Key, request),
                block = DailyChallengeActivityInitDataCoroutineRequestClosure(request)
            )
        } else {
            // GET sends its params in the query string, so they are appended to the URL before the
            // call.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = DailyChallengeActivityInitDataResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET ->
                    RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST ->
                    RetrofitManager.getInstance().postResponseToString(request.url, request.headers, request.params, callback)
                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isEmpty()) {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.json, callback)
                    }
                else -> {}
            }
        }
    }
    
    override fun ActivityDailyChallengeBinding.setListeners() {
        ivBack.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "返回")
            finish()
        }
        ivQuestionMark.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "规则")
            RulesDialog.show(supportFragmentManager, "挑战规则", getString(R.string.tv_daily_challenge_rules, mUpdateTime))
        }
        btnLastdayAnswer.setOnValidClickListener { 
            LogUtils.click(getLogPageName(), "上期答案按钮")
            viewRedDot.visibility = View.GONE
            // Marks the previous answer as seen for this user and challenge id, and the red dot is
            // hidden right away without waiting for a reload.
            PreferenceUtil.putBoolean(IS_SAW_LAST_DAY_ANWSER + UserInfo.getInstance().userId + mDailyChallengeId, true)
            // Opens a second instance of this activity in previous-round mode.
            startActivity(Intent(this@DailyChallengeActivity, DailyChallengeActivity::class.java).apply { 
                putExtra(IS_LAST_DAY_KEY, true)
            })
        }
        btnStartChallenge.setOnValidClickListener { 
            val question = mSelectedQuestion.value
            LogUtils.click(getLogPageName(), if (mIsLastday) "查看答案" else "挑战按钮", "ques_numb" to ((question?.index ?: 0) + 1).toString(), "ques_type" to question?.statusLog)
            // Only today's mode schedules a refresh. Viewing the previous round's answers does not
            // change today's progress.
            if(!mIsLastday) mNeedRefreshData = true
            // A null selection passes null for the question id and index.
            BusinessHttpManager.startChallenge(mDailyChallengeId, question?.questionId, question?.index, mIsLastday)
        }
        
    }

    override fun onStart() {
        super.onStart()
        if(mNeedRefreshData) { //对局完成后 回到当前页，刷新当前的数据
            initData(mBinding)
            // The flag is cleared after the reload, so later onStart calls without a new challenge
            // do not fetch again.
            mNeedRefreshData = false
        }
    }

    companion object {
        /**
         * This intent extra switches the activity into previous-round mode.
         */
        const val IS_LAST_DAY_KEY = "is_last_day_key" //是否是昨日挑战
        /**
         * The preference key prefix is combined with the user id and challenge id.
         */
        const val IS_SHOW_LAST_DAY_CHAMPION = "is_show_last_day_champion" //是否显示过昨日挑战显示状元
        /**
         * The same key scheme is used, combining the prefix with the user id and the current
         * challenge id.
         */
        const val IS_SAW_LAST_DAY_ANWSER =  "is_saw_last_day_anwser" //是否看过上期的答案
    }
}
