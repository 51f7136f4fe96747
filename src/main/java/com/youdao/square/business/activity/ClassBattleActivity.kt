/*
 * Runs a class battle page: the left panel shows the user's own rank row, a prize preview and a
 * paged ranking list, and the right panel shows the room number, game settings, time range and a
 * start button. A config request is built from the competition id and room secret taken from the
 * intent. Its result goes into mClassBattleConfig, whose observer fills both panels, keeps the
 * returned secret and id, and sends the recent-competition record once. Setting a non-blank
 * competition id makes the adapter load a pager for that id. A shared timer re-requests the config
 * every minute and refreshes the ranking every ten minutes until onDestroy cancels it.
 */
package com.youdao.square.business.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.youdao.commoninfo.Env
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.adapter.ClassBattleRankAdapter
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.ActivityClassBattleBinding
import com.youdao.square.business.dialog.ClassBattleMatchingDialog
import com.youdao.square.business.dialog.ClassRewardDescDialog
import com.youdao.square.business.dialog.RulesDialog
import com.youdao.square.business.model.ClassBattleConfig
import com.youdao.square.business.model.ClassBattleItemRankModel
import com.youdao.square.business.viewmodel.ClassBattleViewModel
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.Toaster
import com.youdao.square.ui.UserAvatar
import com.youdao.square.ui.ViewUtils
import com.youdao.tools.NetWorkUtils
import java.lang.ref.SoftReference
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 班级约战
 */
class ClassBattleActivity : BaseActivity<ActivityClassBattleBinding>() {

    /**
     * Supplies the user's own rank row and builds the ranking pager for a competition id.
     */
    private val mViewModel: ClassBattleViewModel by viewModels()
    private var mAdapter: ClassBattleRankAdapter? = null
    /**
     * LiveData starting as "", so the config observer can fill it when the intent gave no id; the
     * observer below ignores blank values.
     */
    internal var mCompelitationId = MutableLiveData("")
    /**
     * Sent as the "secret" parameter and replaced by the secret of every config that arrives.
     */
    private var mRoomNum = ""
    /**
     * True when the page is opened for a rematch; startMatching clears it so the per-minute config
     * refresh does not reopen matching.
     */
    private var mIsRematch = false
    /**
     * Set by the matching dialog callback and consumed once in onResume.
     */
    private var mMatchSuccess = false
    internal var mClassBattleConfig = MutableLiveData<ClassBattleConfig>()
    /**
     * Guards the record request and page-enter log, because the config is emitted again on every
     * refresh.
     */
    private var mHadSendRecordRecent: Boolean = false
    /**
     * Whole-page status pager over flContent, created in initView.
     */
    private var mStatusPager: StatusPager? = null
    internal val mLogPageName = "班级约战"

    /**
     * Missing extras become "" or false, which the config request treats as absent parameters.
     */
    override fun readIntent() {
        mCompelitationId.value = intent.getStringExtra(COMPETITION_ID_KEY) ?: ""
        mRoomNum = intent.getStringExtra(CLASS_BATTLE_ROOM_NUM_KEY) ?: ""
        mIsRematch = intent.getBooleanExtra(IS_CLASS_BATTLE_REMATCH_KEY, false)
    }

    /**
     * initView must run before observers and the loading call, since mStatusPager and mAdapter are
     * only created there and the ?. calls would otherwise do nothing.
     */
    override fun ActivityClassBattleBinding.initBinding(savedInstanceState: Bundle?) {
        EventBus.getDefault().registerOnCreate(this@ClassBattleActivity)
        ViewUtils.initBgAndTitle(livBg, ivTitle)
        initView()
        initObserver()
        mStatusPager?.showLoading()
        initClassBattleConfig()
        initTimer()
    }

    private fun initObserver() {
        // Fills the left panel's own rank row each time the view model emits.
        mViewModel.mClassBattleSelfData.observe(this) {
            mBinding.leftView.apply {
                setClassBattleRankData(
                    SoftReference(mContext), userAvatar, tvUserNickName, ivVipSymbol,
                    ivWearedAchievement, tvRankPoint, tvRankRate, ivRankNum, tvRankNum, it
                )
            }
        }
        mClassBattleConfig.observe(this) {
            if (it == null) {
                return@observe
            }
            // Keeping the secret makes later refresh requests send it even when the intent gave
            // none.
            mRoomNum = it.secret
            // An id from the intent is kept; a config id only fills a blank one, and that
            // assignment triggers the pager observer.
            if (mCompelitationId.value.isNullOrBlank()) {
                mCompelitationId.value = it.id
            }
            //上面的roomnum和id两个值为后续步骤所需
            if (!mHadSendRecordRecent) {
                // Runs on the first config only, because initRecentCompetition sets
                // mHadSendRecordRecent.
                initRecentCompetition()
                LogUtils.pageEnter(
                    mLogPageName,
                    "if_registration" to if (it.registered) "是" else "否",
                    "battle_status" to it.logCompetitionStatus
                )
            }
            // A finished competition reloads the ranking on each config emission.
            if (it.competitionStatus == "FINISHED") {
                //比赛结束了，刷新榜单
                mAdapter?.refresh()
            }
            // Before the start the prize panel is shown and the ranking hidden, and after the
            // start it is the reverse; for example, haveStarted false gives clReward visible and
            // flList hidden.
            mBinding.leftView.apply {
                //开始后不显示奖励
                clReward.isVisible = !it.haveStarted
                flList.isVisible = it.haveStarted
                val prize = it.prizeConfigInfo
                // Without prize info, the visibility set just above is kept.
                if (prize == null) {
                    return@apply
                }
                // An empty prize list shows the ranking whatever the start state.
                if (prize.prizeList.isEmpty()) {
                    clReward.isGone = true
                    flList.isVisible = true
                } else {
                    clReward.isVisible = !it.haveStarted
                    flList.isVisible = it.haveStarted

                    //第一个奖品
                    tvRewardName.text = prize.prizeList[0].prizeTitle
                    ivReward.loadImage(prize.prizeList[0].prizeUrl)
                    //第二个奖品
                    if (prize.prizeList.size > 1) {
                        flSecondGoods.isVisible = true
                        tvSecondRewardName.text = prize.prizeList[1].prizeTitle
                        ivSecondReward.loadImage(prize.prizeList[1].prizeUrl)
                    } else {
                        flSecondGoods.isGone = true
                    }
                }

            }
            mBinding.rightView.apply {
                tvRoomNum.text = it.secret
                // Go settings fill type, time and rules; chess settings then overwrite the time
                // text with their duration plus the rank count, so if both are present the chess
                // values win for the time fields.
                val go = it.detail.goConfig
                if (go != null) {
                    tvGoType.text = go.gameTypeStr + it.rankCountStr
                    tvGameTimeDesc.text = "每方时间： "
                    tvGameTime.text = go.durationLogStr
                    tvGameRules.text = go.gameRulsLogStr
                }
                val chess = it.detail.chessConfig
                if (chess != null) {
                    tvGameTime.text = chess.durationConfig + it.rankCountStr
                    tvGameTimeDesc.text = "对局时间： "
                }
                //围棋显示
                groupGo.isVisible = SquareUtils.isGo()
                groupChess.isGone = !SquareUtils.isChess()
                tvBattleTimeRange.text = it.classBattleTime
                // The rematch event handler compares this text before matching.
                btnStartBattle.text = it.btnText
                btnStartBattle.isEnabled = it.btnEnable
            }

        }
        // Each new non-blank id replaces the adapter's pager.
        mCompelitationId.observe(this) {
            if (!it.isNullOrBlank()) {
                mAdapter?.setPager(mViewModel.classBattlePager(it))
            }
        }
    }

    private fun initView() {
        mAdapter = ClassBattleRankAdapter(mContext, "对战暂未开启～")
        mBinding.leftView.rvClassBattleRank.apply {
            // The rank list's status pager is stored as a view tag under status_pager_id; its
            // retry calls the adapter's retry and it uses a custom empty layout.
            setTag(
                com.youdao.square.business.R.id.status_pager_id,
                StatusPager.customStatusPager(mBinding.leftView.flRankList) { _, _ ->
                    mAdapter?.retry()
                }.emptyViewLayout(com.youdao.square.business.R.layout.view_class_battle_empty_rank)
            )
            adapter = mAdapter
        }
        // Retrying the whole page shows loading and re-requests the config.
        mStatusPager = StatusPager.customStatusPager(mBinding.flContent) { _, _ ->
            mStatusPager?.showLoading()
            initClassBattleConfig()
        }
    }

    /**
     * 按比赛id和房间号获取约战配置
     */
    internal fun initClassBattleConfig() {
        // The id is sent only when not blank and the secret only when not empty, so a launch with
        // neither sends no parameters.
        http<ClassBattleConfig> {
            url = BusinessHttpConsts.CLASS_BATTLE_CONFIG
            params = mutableMapOf<String, String>().apply {
                val id = mCompelitationId.value
                if (!id.isNullOrBlank()) {
                    put("id", id)
                }
                if (mRoomNum.isNotEmpty()) {
                    put("secret", mRoomNum)
                }
            }
            // The empty text and content view are set before the value, whose observer then fills
            // the panels, and rematch matching starts after that.
            onSuccess {
                mAdapter?.updateEmptyText(it.emptyDesc)
                mStatusPager?.showContent()
                mClassBattleConfig.value = it
                if (mIsRematch) {
                    //重新匹配时进入页面立即开启匹配
                    startMatching()
                }
            }
            // Failures are handled only while no config has ever arrived; a failed refresh leaves
            // the displayed content untouched. The message names the lost network when it is
            // unavailable, otherwise the server error.
            onFailure { _, errMsg ->
                if (mClassBattleConfig.value == null) {
                    SquareDialog(mContext)
                        .setMessage(if (!NetWorkUtils.isNetworkAvailable(Env.context())) "网络已断开，请检查网络设置" else errMsg)
                        .setNegativeButton(visible = false)
                        .setPositiveButton(
                            "退出",
                            listener = ClassBattleConfigFinishAction(this@ClassBattleActivity)
                        )
                }

            }
        }
    }

    private fun initRecentCompetition() {
        // Set before the request, so the record is not sent again even if this request fails.
        mHadSendRecordRecent = true
        http<Any> {
            url = BusinessHttpConsts.RECORD_RECENT_COMPETITION
            // A null id is sent as ""; the response is not handled.
            params = mutableMapOf("competitionId" to (mCompelitationId.value ?: ""))
        }
    }

    /**
     * One timer runs both refresh tasks and is cancelled in onDestroy.
     */
    private val mTimer = Timer()

    private fun initTimer() {
        //每分钟刷新一次活动状态
        //每10分钟刷新一次榜单
        mTimer.schedule(object : TimerTask() {
            override fun run() = initClassBattleConfig()
        }, 1000L * 60, 1000L * 60)
        // The ranking refresh first runs after 600,000 ms and then repeats at that interval.
        mTimer.schedule(object : TimerTask() {
            override fun run() {
                mAdapter?.refresh()
            }
        }, 1000L * 60 * 10, 1000L * 60 * 10)
    }


    override fun ActivityClassBattleBinding.setListeners() {
        ivBack.setOnValidClickListener { finish() }
        tvBattleRules.setOnValidClickListener {
            //点击对战规则弹窗
            LogUtils.click(mLogPageName, "对战规则")
            // The click is logged even when no rule text exists and no dialog opens.
            val data = mClassBattleConfig.value?.rule
            if (data.isNullOrBlank()) return@setOnValidClickListener
            RulesDialog.show(supportFragmentManager, "对战规则", data)
        }
        tvRewardDesc.setOnValidClickListener {
            //点击奖品弹窗
            LogUtils.click(mLogPageName, "本次奖品")
            // The prize dialog opens even with no config, receiving null prize info.
            val data = mClassBattleConfig.value
            ClassRewardDescDialog.show(data?.prizeConfigInfo, supportFragmentManager)
        }
        // The click closure receives both the button and the activity.
        rightView.btnStartBattle.apply {
            //点击开启约战
            setOnValidClickListener(ClassBattleActivitySetListenersStartBattleClickClosure(this, this@ClassBattleActivity))
        }
    }

    override fun onDestroy() {
        // Cancelling before super stops both timer tasks on destroy.
        mTimer.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // After the dialog reports a successful match, the config is reloaded once on return and
        // the flag cleared.
        if (mMatchSuccess) {
            initClassBattleConfig()
            mMatchSuccess = false
        }
    }

    internal fun startMatching() {
        // Passes the competition id and the Go game type, which is null for chess or before a
        // config arrives; the callback stores whether matching succeeded.
        ClassBattleMatchingDialog.show(
            mCompelitationId.value,
            mClassBattleConfig.value?.detail?.goConfig?.gameTypeStr,
            supportFragmentManager,
        ) {
            //来自弹窗
            mMatchSuccess = it
        }
        mIsRematch = false
    }

    companion object {
        const val COMPETITION_ID_KEY = "competition_id_key"
        const val CLASS_BATTLE_ROOM_NUM_KEY = "class_battle_room_num_key"
        const val IS_CLASS_BATTLE_REMATCH_KEY = "is_class_battle_rematch_key"
        /**
         * Defaults of "" and false are read back by readIntent as absent values.
         */
        fun start(
            context: Context,
            competitionId: String = "",
            roomNum: String = "",
            isRematch: Boolean = false
        ) {
            val intent = Intent(context, ClassBattleActivity::class.java).apply {
                putExtra(COMPETITION_ID_KEY, competitionId)
                putExtra(CLASS_BATTLE_ROOM_NUM_KEY, roomNum)
                putExtra(IS_CLASS_BATTLE_REMATCH_KEY, isRematch)
            }
            context.startActivity(intent)
        }

        /**
         * 把一条排名数据填充到对应的控件上
         */
        fun setClassBattleRankData(
            context: SoftReference<Context>,
            userAvatar: UserAvatar,
            userNickName: TextView,
            ivVipSymbol: ImageView? = null,
            ivWearedAchievement: ImageView? = null,
            userRankPoint: TextView,
            userRankRate: TextView? = null,
            ivUserRankNum: ImageView? = null,
            tvUserRankNum: TextView? = null,
            rankData: ClassBattleItemRankModel?
        ) {
            // A null rankData leaves every view unchanged.
            rankData?.let {
                userAvatar.apply {
                    setAvatar(it.avatar)
                    setAvatarFrame(it.applicationUrl)
                    // Each bind sets a new avatar click closure holding this row.
                    setOnValidClickListener(ClassBattleActivityCompanionSetClassBattleRankDataAvatarClickClosure(it))
                }
                userNickName.text = it.name
                ivVipSymbol?.loadImage(resId = it.vipResId)
                ivVipSymbol?.isVisible = it.member
                // The medal view's visibility is set by the closures for load success and failure.
                ivWearedAchievement?.loadImage(
                    it.achievementMedal,
                    onLoadSuccess = ClassBattleActivityCompanionSetClassBattleRankDataShowMedalClosure(ivWearedAchievement),
                    onFailed = ClassBattleActivityCompanionSetClassBattleRankDataHideMedalClosure(ivWearedAchievement)
                )
                userRankPoint.text = it.points.toString()
                userRankRate?.text = it.winRate
                // A ranked row shows its sort number, and an unranked row shows "未上榜".
                tvUserRankNum?.text = if (it.onRank) it.sort?.toString() else "未上榜"
                // Sorts 1 to 3 use the image badge and hide the text; for example, sort 2 shows
                // ic_rank_2, while sort 7 shows the text "7". When no image view is passed, the
                // comparison is false and the text is hidden.
                ivUserRankNum?.isVisible = it.sort != null && it.sort in 1..3
                tvUserRankNum?.isVisible = ivUserRankNum?.isVisible == false
                // The badge is loaded only while the soft reference still holds the context.
                ivUserRankNum?.let { view ->
                    context.get()?.let { ctx ->
                        when (it.sort) {
                            1 ->
                                Glide.with(ctx)
                                    .load(com.youdao.square.business.R.drawable.ic_rank_1)
                                    .into(view)
                            2 ->
                                Glide.with(ctx)
                                    .load(com.youdao.square.business.R.drawable.ic_rank_2)
                                    .into(view)
                            3 ->
                                Glide.with(ctx)
                                    .load(com.youdao.square.business.R.drawable.ic_rank_3)
                                    .into(view)
                            else -> view.isGone = true
                        }

                    }
                }
            }
        }
    }

    /**
     * Subscribed through registerOnCreate in initBinding; both event names trigger matching only
     * when the button text equals "立即对战", and otherwise a toast is shown.
     */
    @Subscribe
    fun onEvent(event: String) {
        when (event) {
            "event_class_battle_rematch", "rematch_event" -> {
                if (mBinding.rightView.btnStartBattle.text.toString() == "立即对战") {
                    startMatching()
                } else {
                    Toaster.show("当前不能进行匹配")
                }
            }
        }
    }

}
