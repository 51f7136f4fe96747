/*
 * Shows the daily challenge screen: on binding it sets the shared title texts, wraps the content
 * in a status pager and fetches the challenge data. The fetch is built as a NetworkRequest whose
 * success handler fills the counters, either the previous champion's card or the first-day notice,
 * the preview image and the start button, while failure switches the pager to its error view. The
 * request is dispatched inline, through a coroutine scope when the request has one or otherwise
 * through RetrofitManager callbacks chosen by HTTP method. Showing the fragment again restores the
 * titles.
 */
package com.youdao.square.business.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.DateUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.FragmentDailyChallengeBinding
import com.youdao.square.business.model.task.DailyChallengeModel
import com.youdao.square.business.viewmodel.IncentiveViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DailyChallengeFragment : BaseFragment<FragmentDailyChallengeBinding>() {
    companion object {
        const val EVENT_JUMP_TO_DAILY_CHALLENGE = "event_jump_to_daily_challenge"
    }

    /**
     * Scoped to the host activity, so the title and subtitle written here are shared with the
     * other fragments of that activity.
     */
    private val mViewModel: IncentiveViewModel by activityViewModels()
    /**
     * Null until initView runs, so every use goes through a safe call.
     */
    private var mStatusPager: StatusPager? = null

    /**
     * setLiveData, initView and initData run in this order so the pager exists before initData
     * calls showLoading on it.
     */
    override fun FragmentDailyChallengeBinding.initBinding(savedInstanceState: Bundle?) {
        EventBus.getDefault().registerOnCreate(this@DailyChallengeFragment)

        setLiveData()
        initView(this)
        initData(this)
    }

    private fun initView(binding: FragmentDailyChallengeBinding) {
        // The retry action shows loading and reruns the whole fetch with the same binding.
        mStatusPager =
            StatusPager.customStatusPager(binding.clContent) { _, _ ->
                mStatusPager?.showLoading()
                initData(binding)
            }
    }

    /**
     * Each call builds a fresh request, so a retry attaches new success and failure handlers.
     */
    private fun initData(binding: FragmentDailyChallengeBinding) {
        mStatusPager?.showLoading()
        val request = NetworkRequest<DailyChallengeModel>()
        request.url = BusinessHttpConsts.DAILY_CHALLENGE_DIALOG
        request.onSuccess {
            mStatusPager?.showContent()

            binding.run {
                tvUpdateTime.text = String.format("每日${it.updateTime}更新")
                tvChallengeNum.text = it.attendNum.toString()
                tvClearanceNum.text = it.sucNum.toString()
                // Champion fields are filled only when the response has a champion; otherwise
                // those views keep the text they already had.
                it.champion?.run {
                    tvDate.text = date
                    binding.userAvatar.setAvatar(userAvatar)
                    binding.userAvatar.setAvatarFrame(avatarFrame)
                    binding.userAvatar.setOnValidClickListener(DailyChallengeFragmentInitDataChampionAvatarClickClosure(this)) // 头像点击
                    tvUserNickName.text = userNickname
                    tvLocation.text = location
                    tvClearanceSteps.text = step?.toString()
                    tvClearanceTime.text = DateUtils.getSimpleDate(finishTime, "HH:mm:ss")
                }
                // The placeholder takes the game name: wq gives Go, chess gives international
                // chess, and any other value gives Chinese chess.
                tvFirstDayText.text = getString(
                    R.string.tv_daily_challenge_no_champion_desc, when (SquareUtils.getCurChess()) {
                        "wq" -> "围棋"
                        "chess" -> "国际象棋"
                        else -> "中国象棋"
                    }
                )
                // Exactly one of the two layers is visible: previous true shows the champion card,
                // false shows the first-day notice.
                layerChampion.visibility = if (it.previous) View.VISIBLE else View.GONE
                layerFirstDay.visibility = if (!it.previous) View.VISIBLE else View.GONE

                // 隐藏围棋还原步数
                tvClearanceSteps.visibility =
                    if (!SquareUtils.isGo && tvClearanceSteps.isVisible) View.VISIBLE else View.GONE
                // Like the steps value above, the label keeps its current visibility for other
                // games and is set to gone for Go.
                tvClearanceStepsDesc.visibility =
                    if (!SquareUtils.isGo && tvClearanceStepsDesc.isVisible) View.VISIBLE else View.GONE

                // 更正“通关耗时”控件位置
                tvClearanceTimeDesc.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // With Go the steps row is gone, and the margin becomes 42pt instead of 19pt.
                    bottomMargin = (if (SquareUtils.isGo) 42 else 19).pt()
                }

                ivChessManualPreview.loadImage(
                    it.questionList.getOrNull(0)?.cover,
                    imgSize = 290.pt() to 290.pt()
                )

                // The click handler receives the loaded model and this fragment.
                btnStartChallenge.setOnValidClickListener(
                    DailyChallengeFragmentInitDataStartChallengeClickClosure(it, this@DailyChallengeFragment)
                )
                tvReward.text = it.reward
            }
        }
        request.onFailure { _, _ ->
            mStatusPager?.showError()
        }
        // Throws IllegalArgumentException if url was never set; it is assigned above, so the check
        // passes here.
        require(request.urlIsInitialized()) { "网络请求的URL必须设置" }
        // 同一URL的请求仍在进行时不再重复发起
        if (request.isSingle) {
            for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                // Uses a prefix match, so a running call whose URL has query parameters appended
                // still counts as the same request.
                if (call.request().url.toString().startsWith(request.url)) {
                    return
                }
            }
        }
        // With a scope, the request runs as a coroutine whose job is kept in request.job and whose
        // errors go to HttpExceptionHandler; without one it falls back to callbacks.
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = HttpExceptionHandler(CoroutineExceptionHandler.Key, request),
                block = DailyChallengeFragmentInitDataCoroutineRequestClosure(request)
            )
        } else {
            // GET carries params in the query string, so they are appended to the URL before
            // dispatch; POST sends them in the body instead.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = DailyChallengeFragmentInitDataResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET ->
                    RetrofitManager.getInstance()
                        .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST ->
                    RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                // POST_JSON sends the raw json string when it is non-empty, otherwise the params
                // map.
                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isEmpty()) {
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

    /**
     * Reapplies the titles when the fragment is shown again, since other fragments sharing the
     * activity view model can change them while this one is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setLiveData()
        }
    }

    /**
     * Writes the fixed daily challenge title and subtitle into the activity-scoped view model.
     */
    private fun setLiveData() {
        mViewModel.run {
            title.value = "每日挑战"
            subTitle.value = "参与挑战，看看你能不能破解更多难题～"
        }
    }

    @Subscribe
    fun onEvent(event: String) {
    }

    override fun readIntent() {

    }

    override fun FragmentDailyChallengeBinding.setListeners() {

    }
}
