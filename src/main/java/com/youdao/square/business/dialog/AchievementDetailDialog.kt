/*
 * Shows one achievement's levels for a user as a dialog. On binding, it registers with EventBus,
 * attaches the level adapter and starts the detail request. The success callback stores the level
 * list, selects the level that matches the response's current level, fills the adapter and renders
 * that level's header. mLevelList and mSelectedLevel are shared by the request callback, the
 * adapter's item taps and the button listeners, so the wear and show-off buttons act on whichever
 * level is selected when they are tapped. Tapping a list item replaces the selection, re-renders
 * the header and redraws every row.
 */
package com.youdao.square.business.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.base.utils.setSpan
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.AdapterPersonalAchievementDetailItemBinding
import com.youdao.square.business.databinding.DialogAchievementDetailBinding
import com.youdao.square.business.model.AchievementDetailLevelModel
import com.youdao.square.business.model.AchievementDetailModel
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.ui.R
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.base.utils.DateUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 荣誉详情弹窗
 */
class AchievementDetailDialog : BaseDialogFragment<DialogAchievementDetailBinding>() {
    /**
     * Falls back to an empty string when arguments or the key are missing; being lazy, it is read
     * once, after newInstance has attached the Bundle.
     */
    private val mAchievementId by lazy { arguments?.getString(ACHIEVEMENT_ID) ?: "" }
    private val mUserId by lazy { arguments?.getString(USER_ID_KEY) ?: "" }
    /**
     * Lazy because mBinding.clContent exists only after binding; first touched by showLoading in
     * initData.
     */
    private val mStatusPager by lazy {
        StatusPager.customStatusPager(mBinding.clContent, AchievementDetailDialogMStatusPagerRetryClosure(this))
    }
    /**
     * Nullable, because newInstance accepts a null curChess and stores it as is.
     */
    private val curChess by lazy {
        arguments?.getString(CUR_CHESS_KEY)
    }

    /**
     * True when the shown user differs from the logged-in one; decides whether userId is sent and
     * whether the wear/show-off layer can appear.
     */
    private fun isOther() = mUserId != UserInfo.getInstance().userId


    override fun getDialogHeight() = pt(600)

    override fun getDialogWidth() = pt(1268)

    private var mAdapter: AchievementDetailAdapter? = null
    /**
     * Null until the request succeeds; the adapter reads mSelectedLevel, not this list, to size
     * its rows.
     */
    internal var mLevelList: List<AchievementDetailLevelModel>? = null


    internal var mSelectedLevel: AchievementDetailLevelModel? = null

    override fun DialogAchievementDetailBinding.initBinding(savedInstanceState: Bundle?) {
        EventBus.getDefault().registerOnCreate(this@AchievementDetailDialog)
        mAdapter = AchievementDetailAdapter()
        rvAchievementList.adapter = mAdapter
        // Runs after mAdapter is assigned, because the success callback fills the adapter through
        // mAdapter?.setData.
        initData()
    }

    internal fun initData() {
        mStatusPager.showLoading()
        val request = NetworkRequest<AchievementDetailModel>()
        request.url = BusinessHttpConsts.ACHIEVEMENT_DETAIL
        request.params {
            "achievementId" to mAchievementId
            "chessType" to curChess
            // userId is only sent when viewing someone else, so one's own request carries just
            // achievementId and chessType.
            if (isOther()) {
                "userId" to mUserId
            }
        }
        request.onSuccess {
            mStatusPager.showContent()
            mLevelList = it.levelList
            // Picks the first level equal to curLevel, e.g. curLevel 2 with levels [1, 2, 3]
            // selects the second; a null curLevel leaves nothing selected and the header
            // unrendered.
            mSelectedLevel = mLevelList?.find { item ->
                it.curLevel != null && item.level == it.curLevel
            }
            mAdapter?.setData(mLevelList)
            mSelectedLevel?.let { model -> mBinding.initSelectedLevel(model) }
        }
        request.onFailure { _, _ ->
            mStatusPager.showError()
        }
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        // 单例请求：同一URL已在请求中则不再发起
        if (request.isSingle) {
            // Prefix match, so a running call whose URL is this base URL plus a query string also
            // counts and stops a second request.
            for (call in RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()) {
                if (call.request().url.toString().startsWith(request.url)) {
                    return
                }
            }
        }
        // With a scope the request runs as a coroutine that the job can cancel; otherwise it goes
        // through RetrofitManager callbacks.
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = AchievementDetailDialogInitDataExceptionHandlerClosure(CoroutineExceptionHandler.Key, request),
                block = AchievementDetailDialogInitDataCoroutineRequestClosure(request)
            )
        } else {
            // GET carries params in the query string; POST sends them as the body instead.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = AchievementDetailDialogInitDataResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET ->
                    RetrofitManager.getInstance().getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST ->
                    RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                // POST_JSON prefers the raw json string and falls back to the params map only when
                // json is empty.
                NetworkRequest.Method.POST_JSON ->
                    if (request.json.isEmpty()) {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance().postJson(request.url, request.headers, request.json, callback)
                    }
                else -> {
                }
            }
        }
    }

    internal fun DialogAchievementDetailBinding.initSelectedLevel(
        selectedLevel: AchievementDetailLevelModel
    ) {
        // Header reads "title LVn"; only the "LVn" part gets the colored span.
        tvCurLevel.text = SpannableStringBuilder(
            "${selectedLevel.title} LV${selectedLevel.level}"
        ).apply {
            setSpan("LV${selectedLevel.level}", Color.parseColor("#66804F46"), AchievementDetailDialogInitSelectedLevelNoOpLevelClickClosure)
        }
        tvDesc.text = SpannableStringBuilder(selectedLevel.description).apply {
            // Colors the condition substring wherever setSpan finds it inside the description.
            setSpan(selectedLevel.condition, Color.parseColor("#99804F46"), AchievementDetailDialogInitSelectedLevelNoOpConditionClickClosure)
        }
        // Falls back to the current time when the level is not achieved, but layerAchieved is
        // hidden in that case, so the fallback date is not shown.
        tvAchieveTime.text = "${DateUtils.getSimpleDate((selectedLevel.achieveTime
                ?: System.currentTimeMillis()), "yyyy.MM.dd")}获得"
        //荣誉是否达成
        layerAchieved.visibility = if (selectedLevel.achieveTime != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        //如果非己看他，不显示按钮
        layerBtn.visibility = if (layerAchieved.visibility == View.VISIBLE && !isOther()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Label tracks worn, so after a wear toggle the header must be re-rendered for the text to
        // change.
        btnWear.text = if (selectedLevel.worn) {
            "取消佩戴"
        } else {
            "佩戴成就"
        }
    }

    override fun DialogAchievementDetailBinding.setListeners() {
        ivClose.setOnValidClickListener {
            // Dismissing while allowing state loss avoids the exception that a plain dismiss
            // throws after the state has been saved.
            dismissAllowingStateLoss()
        }
        btnShowOff.setOnValidClickListener {
            // Logs an empty name when no level is selected.
            LogUtils.click("成就炫耀一下", mutableMapOf("achievement_name" to (mSelectedLevel?.title
                    ?: ""), "trigger_timming" to "个人主页主动点击"))
            ShareViewDialog.show(mSelectedLevel, activity?.supportFragmentManager)
        }
        btnWear.setOnValidClickListener {
            // The level may be null if nothing is selected; the closure gets both the dialog and
            // this binding to update the UI afterwards.
            BusinessHttpManager.wearAchievement(curChess, mAchievementId, mSelectedLevel?.level, btnWear,
                    AchievementDetailDialogSetListenersToggleWearClosure(this@AchievementDetailDialog, this@setListeners))
        }
    }


    @Subscribe
    fun onEvent(event: String) {

    }

    override fun readIntent() {

    }

    inner class AchievementDetailAdapter : BaseAdapter<AchievementDetailLevelModel, AdapterPersonalAchievementDetailItemBinding>() {
        override fun AdapterPersonalAchievementDetailItemBinding.onBindingViewHolder(bean: AchievementDetailLevelModel, position: Int) {
            // The selected level's medal is enlarged to 210pt; every other medal uses 114pt.
            if (mSelectedLevel?.level == bean.level) {
                ivMedal.updateLayoutParams<LinearLayout.LayoutParams> {
                    width = pt(210)
                    height = pt(210)
                }
            } else {
                ivMedal.updateLayoutParams<LinearLayout.LayoutParams> {
                    width = pt(114)
                    height = pt(114)
                }
            }
            // Hidden on the first row, so dividers only sit between items.
            divider.visibility = if (position != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The divider's selected state marks achieved levels, letting a state drawable show
            // progress along the list.
            divider.isSelected = bean.achieveTime != null
            // Images are always requested at 210pt, the larger of the two display sizes.
            ivMedal.loadImage(bean.image, imgSize = pt(210) to pt(210))
            root.setOnValidClickListener {
                mSelectedLevel = bean
                mBinding.initSelectedLevel(bean)
                // Redraws all rows so the old and new selections both resize.
                notifyDataSetChanged()
            }
        }

    }

    companion object {

        private const val ACHIEVEMENT_ID = "achievement_id"
        /**
         * 用户id
         */
        private const val USER_ID_KEY = "user_id_key"
        /**
         * 当前棋子
         */
        private const val CUR_CHESS_KEY = "cur_chess_key"

        /**
         * Puts the ids and chess type into arguments so the lazy fields can read them after
         * recreation; the style is set before the dialog is shown.
         */
        fun newInstance(curChess: String?, achievementId: String, userId: String) = AchievementDetailDialog().apply {
            arguments = Bundle().apply {
                putString(ACHIEVEMENT_ID, achievementId)
                putString(USER_ID_KEY, userId)
                putString(CUR_CHESS_KEY, curChess)
            }
            setStyle(DialogFragment.STYLE_NORMAL, R.style.SquareDialogTheme)
        }
    }
}
