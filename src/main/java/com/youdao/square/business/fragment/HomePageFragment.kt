/*
 * Shows a chess user's profile page, either the viewer's own or another user's, decided by
 * comparing the user id passed in arguments with the logged-in id. initBinding registers for
 * EventBus string events, sets view visibility by ownership, builds the status pager, and then
 * observes the activity-scoped view model's curChess. Each non-blank chess value runs initData,
 * which fetches the page info, stores it in the view model and renders it through initDataView.
 * Click listeners send edits through a login check, and like and follow requests report back
 * through closure classes. The chess picker dialog writes curChess back into the view model, and
 * that write triggers a reload.
 */
package com.youdao.square.business.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.adapter.paging.StatusPager
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.Utils
import com.youdao.square.base.utils.checkLoginStatus
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.adapter.PersonalMedalAdapter
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.FragmentHomePageBinding
import com.youdao.square.business.databinding.WindowPersonalChessTypeBinding
import com.youdao.square.business.dialog.AchievementDetailDialog
import com.youdao.square.business.dialog.ChangeLocationDialog
import com.youdao.square.business.dialog.GetAchievementDialog
import com.youdao.square.business.dialog.ImagePreviewDialog
import com.youdao.square.business.dialog.ShareViewDialog
import com.youdao.square.business.model.HomePageModel
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.business.tools.ViewUtils
import com.youdao.square.business.tools.setOnItemClickListener
import com.youdao.square.business.viewmodel.HomePageViewModel
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Ownership flags are read in initView, so mUserId must already be set by readIntent when the
 * binding is initialised.
 */
class HomePageFragment : BaseFragment<FragmentHomePageBinding>() {

    companion object {
        /**
         * Argument key under which newInstance stores the profile owner's id for readIntent.
         */
        private const val USER_ID_KEY = "other_user_id_key"

        /**
         * Passing the logged-in user's own id makes the page behave as the own-profile variant.
         */
        fun newInstance(userId: String): HomePageFragment {
            val fragment = HomePageFragment()
            val bundle = Bundle()
            bundle.putString(USER_ID_KEY, userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    //成就列表adapter
    private var mAdapter: PersonalMedalAdapter? = null

    //页面状态切换工具
    private var mStatusPager: StatusPager? = null

    /**
     * Computed on every read from the current UserInfo, so the result can change after login or
     * logout; e.g. logged out (userId null) with mUserId "" gives mIsOther true and mIsOneself
     * false.
     */
    private val mIsOther: Boolean
        get() = mUserId != UserInfo.getInstance().userId

    //是否是个人自己
    private val mIsOneself: Boolean
        get() = mUserId == UserInfo.getInstance().userId

    // 获取viewModel
    internal val mHomePageViewMode: HomePageViewModel by activityViewModels()

    /**
     * Falls back to SquareUtils.curChess while the shared LiveData has no value yet.
     */
    private fun getCurChess(): String {
        return mHomePageViewMode.curChess.value ?: SquareUtils.curChess
    }

    //主页所属用户的userId，默认是自己
    private var mUserId: String = UserInfo.getInstance().userId ?: ""

    override fun readIntent() {
        // Without the argument, the default (the logged-in user's id) is kept.
        mUserId = arguments?.getString(USER_ID_KEY) ?: mUserId
    }

    override fun FragmentHomePageBinding.initBinding(savedInstanceState: Bundle?) {
        // Registered here so that onEvent receives the string events posted on the default bus.
        EventBus.getDefault().registerOnCreate(this@HomePageFragment)

        // initView must run before observeLiveData, because the observer can call initData at
        // once, and initData uses mStatusPager, which initView creates; with a null pager the
        // loading and error states would silently not show.
        initView(this)

        observeLiveData()
    }

    /**
     * Login and achievement changes reload the whole page; avatar, nickname and location changes
     * only patch one view from the shared UserInfo, without a request.
     */
    @Subscribe
    fun onEvent(event: String) {

        when(event) {
            "user_avatar_change" -> mBinding.userAvatar.setAvatar(UserInfo.getInstance(mContext).userAvatar)
            "user_login_state_change" -> initData()
            "event_user_achievement_change" -> initData()
            "user_nick_name_change" -> {
                mBinding.tvUserNickName.text = UserInfo.getInstance(mContext).userNickname
            }
            "user_location_change" -> {
                mBinding.tvLocation.text = UserInfo.getInstance(mContext).locationStr
            }
        }
    }

    /**
     * Applies only ownership-based setup; data-dependent views are filled later by initDataView.
     */
    private fun initView(binding: FragmentHomePageBinding) {
        //成就adapter
        mAdapter = PersonalMedalAdapter(mIsOneself) { item ->
            //占位项切到成就tab，否则显示成就详情
            if (item.isFillGap) {
                // Placeholder items switch the host's tab through the shared view model rather
                // than opening a dialog.
                mHomePageViewMode.mCurTab.value = "person_achievement_fragment_tag"
            } else {
                AchievementDetailDialog.newInstance(getCurChess(), item.achievementId, mUserId)
                    .showAllowingStateLoss(childFragmentManager, item.title)
            }
        }

        binding.rvPersonalMedal.adapter = mAdapter

        //居住地在上方控件隐藏时的上边距
        binding.llLocation.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // goneTopMargin applies only when the view this layout is constrained to is gone,
            // giving 62pt on one's own page and 12pt otherwise.
            goneTopMargin = (if (mIsOneself) 62 else 12).pt()
        }

        // Edit, add-achievement, chess-type and share controls exist only on one's own page.
        binding.ivUserNameEditor.visibility = if (mIsOneself) View.VISIBLE else View.GONE
        binding.ivUserSignEditor.visibility = if (mIsOneself) View.VISIBLE else View.GONE
        binding.flAddAchievement.visibility = if (mIsOneself) View.VISIBLE else View.GONE
        binding.flChessType.visibility = if (mIsOneself) View.VISIBLE else View.GONE
        binding.flShare.visibility = if (mIsOneself) View.VISIBLE else View.GONE

        binding.ivLocation.visibility = if (mIsOneself) {
            View.VISIBLE
        } else {
            View.GONE
        }

        //点赞关注的可见性
        binding.btnLikes.visibility = if (mIsOther) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Like and follow appear only on other users' pages; because mIsOther is the negation of
        // mIsOneself, they never show together with the edit controls.
        binding.btnFollow.visibility = if (mIsOther) {
            View.VISIBLE
        } else {
            View.GONE
        }
        //错误提示页面
        mStatusPager = StatusPager.customStatusPager(mBinding.clContent) { _, _ ->
            initData() }
    }

    /**
     * The pager's retry callback set in initView calls this again, so a failed load can be retried
     * from the error view.
     */
    private fun initData() {
        mStatusPager?.showLoading()
        // The own profile's bio, worn medal and achievement id are copied into the shared UserInfo
        // and persisted only when viewing one's own page.
        BusinessHttpManager.getHomePageInfo(getCurChess(), mUserId, {
            // Stored before rendering because initDataView's default argument and several click
            // listeners read the model from the view model.
            mHomePageViewMode.mHomePageModel = it
            if (mIsOneself) {
                val userInfo = UserInfo.getInstance()
                userInfo.bio = it.userInfo.bio
                userInfo.achievementMedal = it.userInfo.achievementMedal
                userInfo.achievementId = it.userInfo.achievementId
                // Persisted only for the own profile, so the worn-achievement click later reads
                // this achievementId from UserInfo.
                userInfo.saveToSp()
            }
            mStatusPager?.showContent()
            initDataView(mBinding)
        }, { _, _ ->
            mStatusPager?.showError()
        })
    }

    /**
     * Internal, with the model defaulting to the view model's copy, so it can re-render from the
     * last loaded data; it does nothing until a model exists.
     */
    internal fun initDataView(
        binding: FragmentHomePageBinding,
        mHomePageModel: HomePageModel? = mHomePageViewMode.mHomePageModel
    ) {
        if (mHomePageModel == null) return

        if (mIsOneself) {
            // The logged flags show whether the bio is filled in and whether a medal is worn,
            // judged by blankness.
            LogUtils.dialog("个人主页-看自己",
                "if_signature" to if (mHomePageModel.userInfo.bio.isBlank()) "否" else "是",
                "if_wear" to if (mHomePageModel.userInfo.achievementMedal.isBlank()) "未佩戴" else "已佩戴")
        }

        //成就列表
        mAdapter?.setData(mHomePageModel.userAchievements)

        //点赞
        binding.icLike.isSelected = mHomePageModel.liked ?: false
        // A null liked counts as not liked.
        binding.tvLikeStatus.text = if (mHomePageModel.liked == true) {
            "已点赞"
        } else {
            "点赞"
        }
        // Once liked, the button is disabled, so this page offers no way to undo a like.
        binding.btnLikes.isEnabled = mHomePageModel.liked != true
        //关注
        ViewUtils.updateFollowBtnStatus(
            binding.icFollow,
            binding.btnFollow,
            binding.tvFollowStatus,
            mHomePageModel.relationStatus ?: 0
        )

        //自己个人主页的成就状态实时更新 弹窗
        if (mIsOneself) {
            // Only checked == false raises the dialog; null does not. Each unchecked achievement
            // opens its own dialog, tagged by its title, on the activity's fragment manager.
            for (model in mHomePageModel.userAchievements) {
                if (model.checked == false) {
                    GetAchievementDialog.newInstance(getCurChess(), model.achievementId)
                        .showAllowingStateLoss(activity?.supportFragmentManager, model.title)
                }
            }
        }

        // Fills the stats and profile views; the clMiddle check below reads visibilities of views
        // passed here, so it must stay after this call.
        mHomePageViewMode.updateView(
            binding.tvWinRate,
            binding.tvRecentWinRate,
            binding.tvTotalDays,
            binding.tvTotalDaysHint,
            binding.tvTotalGameCount,
            binding.tvUserLevel,
            binding.tvUserNickName,
            binding.ivVip,
            binding.tvUserSign,
            binding.flAddAchievement,
            binding.ivWearedAchievement,
            binding.tvUserNum,
            binding.ivNumCopy,
            binding.userAvatar,
            binding.tvLocation,
            binding.tvFansCount,
            binding.tvFollowCount,
            binding.tvLikeCount,
            binding.tvCollectCount,
            binding.tvCollectHint,
            binding.tvChessType,
            binding.tvLeftTitle,
            mIsOneself
        )

        //成就、VIP、棋院号都是不可见时,该区域不可见，防止占用空间
        binding.clMiddle.visibility = if (binding.flAddAchievement.visibility == View.VISIBLE
            || (binding.ivWearedAchievement.visibility == View.VISIBLE)
            || (binding.ivVip.visibility == View.VISIBLE)
            || (binding.tvUserNum.visibility == View.VISIBLE)) {
            // INVISIBLE counts as hidden too; e.g. with all four views GONE or INVISIBLE the whole
            // middle row is GONE.
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The LiveData is activity-scoped, so a chess change made anywhere in the activity reloads
     * this page; within initBinding the first load comes from this observer, so it waits until
     * curChess holds a non-blank value.
     */
    private fun observeLiveData() {
        mHomePageViewMode.curChess.observe(this) {
            if (it.isNullOrBlank()) return@observe
            initData()
        }
    }

    /**
     * Every edit action returns early on another user's page, or routes through checkLoginStatus
     * with a closure that carries out the edit.
     */
    override fun FragmentHomePageBinding.setListeners() {
        //修改名字
        layerUserNickName.setOnItemClickListener {

            if (mIsOther) return@setOnItemClickListener

            activity?.checkLoginStatus(true, HomePageFragmentSetListenersChangeNicknameClosure(this@HomePageFragment))
        }

        //头像
        userAvatar.setOnValidClickListener {
            //别人的头像点击时，放大显示
            if (mIsOther) {
                // Another user's avatar opens a preview of the loaded URL, which may be null if
                // the page has not loaded.
                LogUtils.click("头像放大")

                //放大头像
                val avatarUrl = mHomePageViewMode.mHomePageModel?.userInfo?.userAvatar
                val dialog = ImagePreviewDialog(avatarUrl)
                dialog.show()
            } else {
                // On one's own page, changing the avatar requires login first.
                activity?.checkLoginStatus(true, HomePageFragmentSetListenersChangeAvatarClosure)
            }
        }

        //修改个性签名
        layerUserSign.setOnItemClickListener {
            if (mIsOther) return@setOnItemClickListener

            // The closure gets both the fragment and the binding so it can update the signature
            // view afterwards.
            activity?.checkLoginStatus(
                true,
                HomePageFragmentSetListenersChangeUserSignClosure(this@HomePageFragment, this@setListeners)
            )
        }

        flAddAchievement.setOnValidClickListener {
            //去成就tab进行成就佩戴
            LogUtils.click("佩戴入口点击")
            // Uses the same tab tag as the achievement placeholder item.
            mHomePageViewMode.mCurTab.value = "person_achievement_fragment_tag"
        }

        ivWearedAchievement.setOnValidClickListener {
            // Reached only on one's own page, so UserInfo's achievementId is the one initData
            // saved from the loaded profile.
            if (mIsOther) return@setOnValidClickListener

            LogUtils.click("佩戴展示成就")
            //显示佩戴成就的详情
            AchievementDetailDialog.newInstance(
                getCurChess(),
                UserInfo.getInstance().achievementId,
                mUserId
            ).showAllowingStateLoss(activity?.supportFragmentManager, "成就详情")
        }

        llLocation.setOnValidClickListener {
            if (mIsOther) return@setOnValidClickListener

            // The dialog is prefilled with the location currently shown.
            val location = tvLocation.text.toString()
            ChangeLocationDialog.newInstance(location)
                .showAllowingStateLoss(activity?.supportFragmentManager, "修改地址")
        }

        //选择棋种
        tvChessType.setOnClickListener { showSelectChessTypeWindow() }

        //分享
        flShare.setOnClickListener {
            // The analytics label differs only for gomoku.
            LogUtils.click(if (mHomePageViewMode.curChess.value == "gomoku") "五子棋个人主页分享" else "个人主页分享")
            ShareViewDialog.show(fragmentManager = activity?.supportFragmentManager)
        }

        // The like request is built and dispatched inline: the URL is formatted with the profile
        // owner's id, then sent either in a coroutine when a scope is set or through
        // RetrofitManager callbacks.
        btnLikes.setOnValidClickListener {
            LogUtils.click("个人主页点赞")

            val request = NetworkRequest<String>().apply {
                url = String.format(BusinessHttpConsts.GIVE_USER_LIKE, mUserId)
                onSuccess(HomePageFragmentSetListenersGiveUserLikeSuccessClosure(this@HomePageFragment))
                onFailure(HomePageFragmentSetListenersGiveUserLikeFailureClosure)
            }
            // Throws IllegalArgumentException if the URL was never assigned.
            require(request.urlIsInitialized()) { "网络请求的URL必须设置" }

            //只允许单个请求时，同一URL的请求进行中则不再发起
            if (request.isSingle) {
                // Matches by prefix, so a running call to this URL with a query string appended
                // also counts as a duplicate and drops the click.
                for (call in RetrofitManager.getInstance().getOkHttpClient().dispatcher.runningCalls()) {
                    if (call.request().url.toString().startsWith(request.url)) return@setOnValidClickListener
                }
            }

            // With a scope, the launched job is stored on the request and errors go to the
            // exception-handler closure.
            if (request.scope != null) {
                request.job = request.scope?.safeLaunch(
                    exceptionHandler = HomePageFragmentSetListenersGiveUserLikeExceptionHandlerClosure(
                        CoroutineExceptionHandler.Key,
                        request
                    ),
                    block = HomePageFragmentSetListenersGiveUserLikeCoroutineRequestClosure(request)
                )
            } else {
                // Only the callback path appends GET params to the URL.
                if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                    request.url = request.url.appendParameters(request.params)
                }
                val callback = HomePageFragmentSetListenersGiveUserLikeResponseCallbackClosure(request)
                // Methods not listed here send nothing.
                when (request.method) {
                    NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                        .getResponseToString(request.url, request.headers, callback)
                    NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                    // An empty json string sends params as the JSON body; otherwise the raw json
                    // is sent.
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

        //关注，取消关注
        btnFollow.setOnValidClickListener {
            // Without a loaded model the status is treated as 0; status 0 or 1 logs the follow
            // label, any other value the unfollow label.
            val relationStatus = mHomePageViewMode.mHomePageModel?.relationStatus ?: 0
            LogUtils.click("个人主页",
                if (relationStatus != 0 && relationStatus != 1) "取消关注" else "加关注")

            // The current status is sent so the call can decide which way to toggle; the closure
            // refreshes the follow button from the result.
            BusinessHttpManager.changeFollow(
                mUserId,
                relationStatus,
                HomePageFragmentSetListenersChangeFollowUpdateRelationClosure(this@HomePageFragment, this@setListeners)
            )
        }

        //复制棋院号
        ivNumCopy.setOnValidClickListener {
            LogUtils.click(if (mIsOneself) "个人主页" else "他人主页", "复制棋院号")

            // An empty string is copied if the page has not loaded.
            val partnerId = mHomePageViewMode.mHomePageModel?.userInfo?.qyId ?: ""
            Utils.copyText(partnerId)

            Toaster.show("棋院号已复制")
        }
    }

    /**
     * 选择棋种弹窗
     */
    private fun showSelectChessTypeWindow() {
        // Near-zero animation times make it appear instantly; the negative top margin pulls the
        // window up by 40pt onto its anchor below tvChessType.
        SelectChessTypeDialog().setEnterAnimDuration(1).setExitAnimDuration(1)
            .setAlignBaseViewGravity(mBinding.tvChessType, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            .setBaseViewMarginTop((-40).pt())
            .show(activity)
    }

    /**
     * Inner so that it can read and write the fragment's shared view model.
     */
    inner class SelectChessTypeDialog : BaseDialog<WindowPersonalChessTypeBinding>() {

        /**
         * Snapshot taken when the dialog is built, later kept in step with the user's pick.
         */
        var curChess: String? = mHomePageViewMode.curChess.value

        override fun WindowPersonalChessTypeBinding.initBinding() {
            initView(this)
        }

        override fun WindowPersonalChessTypeBinding.setListeners() {
            // Writes only on a real change, so picking the current chess just closes the dialog
            // without a reload.
            fun changeChess(chess: String) {
                if (curChess != chess) {
                    // This write fires observeLiveData, which calls initData for the new chess.
                    this@HomePageFragment.mHomePageViewMode.curChess.value = chess
                    curChess = chess
                    initView(this@setListeners)
                }

                dismiss()
            }

            // Any view without a listed id, here tvXiangqi, maps to "xiangqi".
            listOf(tvGo, tvChess, tvXiangqi, tvGomoku).forEach {
                it.setOnClickListener { v ->
                    changeChess(
                        when (v.id) {
                            R.id.tv_go -> "wq"
                            R.id.tv_chess -> "chess"
                            R.id.tv_gomoku -> "gomoku"
                            else -> "xiangqi"
                        }
                    )
                }
            }
        }

        private fun initView(binding: WindowPersonalChessTypeBinding) {
            // No item is selected if curChess is null or an unknown code.
            binding.tvGo.isSelected = curChess == "wq"
            binding.tvChess.isSelected = curChess == "chess"
            binding.tvXiangqi.isSelected = curChess == "xiangqi"
            binding.tvGomoku.isSelected = curChess == "gomoku"
        }

        /**
         * Light dimming behind the window.
         */
        override fun getDimAmount() = 0.1f

        /**
         * Touching outside or pressing back closes it.
         */
        override fun isCancelable() = true
    }
}
