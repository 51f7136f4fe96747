/*
 * Plays one lesson video of an AI course and keeps the player, the chapter list panel, interactive
 * question screens and learning-progress reporting in step. readIntent reads the lesson from the
 * arguments. initBinding then builds the view, the push-screen delegate, the child
 * VideoPlayerFragment, the web-action observer and the position view model, in that order, and
 * loads the video detail over the network. When the detail arrives, updateView sets up the player,
 * the time labels, the breakpoints and the interaction data, while AiVideoPositionViewModel drives
 * the player and reports progress through mVideoPositionAction. PushScreenDelegate decides when a
 * question appears and calls back here to pause the video and show or remove the question fragment
 * in container_push, while the host activity owns whether the list is shown.
 */
package com.youdao.square.course.player.fragment.aicourse.aivideo

import android.content.Context
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.autoCleared
import com.youdao.square.base.ext.launch
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.fragment.BaseFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.R
import com.youdao.square.course.player.constant.PlayerHttpConsts
import com.youdao.square.course.player.databinding.FragmentAiCourseVideoBinding
import com.youdao.square.course.player.dialog.AiCourseDialog
import com.youdao.square.course.player.dialog.aicourse.AiVideoFinishDialog
import com.youdao.square.course.player.fragment.aicourse.AiCourseAction
import com.youdao.square.course.player.fragment.aicourse.AiCoursetFragmentAction
import com.youdao.square.course.player.layout.video.VideoPlayerFragment
import com.youdao.square.course.player.model.aicourse.AiCourseChapterLesson
import com.youdao.square.course.player.model.aicourse.AiCourseVideoDetail
import com.youdao.square.course.player.model.aicourse.BreakpointFinder
import com.youdao.square.course.player.model.aicourse.VideoBreakpointEntity
import com.youdao.square.course.player.model.aicourse.VideoInteraction
import com.youdao.square.course.player.model.aicourse.VideoInteractionAction
import com.youdao.square.course.player.net.PlayerHttpManager
import com.youdao.square.course.player.viewmodel.aicourse.AiVideoPositionViewModel
import com.youdao.square.ui.Toaster
import com.youdao.yjson.YJson
import java.text.DecimalFormat
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * AI课程视频播放
 */
class AiVideoFragment : BaseFragment<FragmentAiCourseVideoBinding>(), AiCoursetFragmentAction {

    /**
     * Set in onAttach from the context. It is null when the context does not implement
     * AiCourseAction, and then every call made through it is skipped.
     */
    private var mAiCourseAction: AiCourseAction? = null

    //当前章节课时信息
    private lateinit var mLessonInfo: AiCourseChapterLesson

    //播放器组件
    internal lateinit var mVideoPlayerFragment: VideoPlayerFragment

    //是否锁定
    private var mIsLocked = false

    /**
     * Reads the list state from the host instead of keeping a copy. With no host it reports true,
     * so showList returns early and hideList goes ahead.
     */
    private val mIsShowingList: Boolean
        get() = mAiCourseAction?.isListShowing() ?: true

    //视频详情
    private var mAiCourseVideoDetail: AiCourseVideoDetail? = null

    //自动隐藏锁定按钮任务
    private var mAutoHideLockJob: Job? = null

    private var mAutoHideStartJob: Job? = null

    /**
     * Built lazily so the factory receives mVideoPositionAction. That object's getters read
     * mVideoPlayerFragment, so the view model must not call them before initChild has assigned the
     * player.
     */
    private val mAiVideoPositionViewModel: AiVideoPositionViewModel by lazy {
        initViewModel()
    }

    /**
     * Assigned in initPushScreen, which must run before initChild and initWebViewAction read it.
     */
    private var mPushScreenDelegate: PushScreenDelegate by autoCleared()

    /**
     * Fragment-scoped view model whose actionName LiveData carries web events as a name plus a
     * payload; initWebViewAction dispatches them.
     */
    private val mPushScreenAction: PushScreenAction by viewModels()

    private val mPageName = "AI课时学习页"

    /**
     * Bridge passed to the view model's factory. Through it the view model can read the position
     * and play state, seek, ask whether an interaction sits at a given second, and update the
     * play/pause icon.
     */
    private val mVideoPositionAction = object : AiVideoPositionViewModel.VideoPlayerAction {
        override val currentPosition: Int get() = mVideoPlayerFragment.getCurrentPosition()

        override val lastSeekPosition: Int get() = mVideoPlayerFragment.lastSeekPosition

        override val isSeeking: Boolean get() = mVideoPlayerFragment.seeking

        override val isPlaying: Boolean get() = mVideoPlayerFragment.isPlaying()

        // A true isSkipInterceptor bypasses the onSeekInterceptor that initChild installs from the
        // push-screen delegate.
        override fun seekTo(position: Int, isSkipInterceptor: Boolean) {
            mVideoPlayerFragment.seekTo(position, isSkipInterceptor)
        }

        // Takes a position in seconds, as the forward button shows when it divides the player's
        // milliseconds by 1000 before the same check.
        override fun checkCurrentHasPushScreen(currentPosition: Int): Boolean =
            mPushScreenDelegate.checkCurrentHasPushScreen(currentPosition)

        // Runs the finish closure in lifecycleScope, so the coroutine is tied to this fragment's
        // lifecycle.
        override fun onCurrentVideoFinish() {
            lifecycleScope.safeLaunch(
                block = AiVideoFragmentOnCurrentVideoFinishShowFinishDialogClosure(this@AiVideoFragment)
            )
        }

        // The icon shows the action the button will perform, so a paused video shows the play
        // image and a resumed one shows pause.
        override fun onVideoPause() {
            mBinding.ivChangePlayState.loadImage(resId = R.drawable.scp_ai_video_play)
        }

        override fun onVideoResume() {
            mBinding.ivChangePlayState.loadImage(resId = R.drawable.scp_ai_video_pause)
        }
    }

    /**
     * Duration in seconds. It uses the server value when that is nonzero and otherwise the
     * player's millisecond duration divided by 1000. Example: 0 from the server and 185400 ms from
     * the player gives 185. Before the detail loads, it always falls back to the player.
     */
    private val mSecondDuration: Int
        get() {
            var secondDuration = mAiCourseVideoDetail?.secondDuration ?: 0
            if (secondDuration == 0) {
                secondDuration = mVideoPlayerFragment.getDuration() / 1000
            }
            return secondDuration
        }

    /**
     * Status label for click logs, in which a shown list takes precedence over lesson completion.
     * Unlike readIntent, a missing host counts as the list not shown here because of the == true
     * test.
     */
    private val mLogPageStatus: String
        get() = if (mAiCourseAction?.isListShowing() == true) "列表展开状态" else
            if (mLessonInfo.isLessonDone()) "完成状态" else "学习中"

    /**
     * Returns without assigning mLessonInfo when the argument is missing. initBinding then skips
     * all setup.
     */
    override fun readIntent() {
        val data =
            arguments?.getParcelable<AiCourseChapterLesson>(INTENT_CHAPTER_LESSON_INFO_KEY) ?: return
        mLessonInfo = data

        // hideList(true) bypasses the early return, so the hidden layout is applied even while the
        // host still reports the list as shown.
        val isFirst = mAiCourseAction?.isFirst() ?: true
        //如果是首次进来，需要展示区域
        if (isFirst) {
            showList()
            mAiCourseAction?.showList()
        } else {//如果不是，隐藏区域
            hideList(true)
            mAiCourseAction?.hideList()
        }
        // Called after isFirst was read, so it does not affect the branch taken above.
        mAiCourseAction?.changeNotFirstEnter()

        // Same rule as mLogPageStatus, except that the first entry counts as list shown regardless
        // of the host.
        val logPageStatus = if (isFirst) "列表展开状态" else
            if (mLessonInfo.isLessonDone()) "完成状态" else "学习中"
        LogUtils.pageEnter(mPageName, "page_status" to logPageStatus)
    }

    override fun FragmentAiCourseVideoBinding.initBinding(savedInstanceState: Bundle?) {
        // Guards every step below, since they all read mLessonInfo.
        if (!this@AiVideoFragment::mLessonInfo.isInitialized) {
            return
        }
        // Order matters here. initPushScreen creates the delegate whose interceptor initChild
        // gives the player, and bindVideoPositionViewModel needs the player from initChild.
        // initData comes last because its success handler uses the player, the delegate and the
        // view model.
        initView()
        initPushScreen()
        initChild()
        initWebViewAction()

        bindVideoPositionViewModel()
        initData()
    }

    /**
     * Uses a factory because the view model needs the player bridge when it is constructed.
     */
    private fun initViewModel(): AiVideoPositionViewModel {
        return ViewModelProvider(
            this,
            AiVideoPositionViewModel.AiVideoPositionViewModelFactory(mVideoPositionAction)
        ).get(AiVideoPositionViewModel::class.java)
    }

    private fun initView() {
        // Removes any push-screen fragment still attached under TAG_PUSH_SCREEN, so a question
        // appears only when the new delegate requests it.
        childFragmentManager.findFragmentByTag(TAG_PUSH_SCREEN)?.run {
            childFragmentManager.commit(allowStateLoss = true) {
                remove(this@run)
            }
        }

        autoHideLockIcon()
    }

    private fun initPushScreen() {
        mPushScreenDelegate = PushScreenDelegate(mLessonInfo)
        // Runs when an interaction is due. It hides the lock icon and the list, pauses, shows the
        // container, slides the question fragment in, and reports the learning record tagged with
        // the question id.
        mPushScreenDelegate.mOnNeedShowPushScreen = { fragment, interaction ->
            LogUtils.dialog(mPageName, "互动题")
            mBinding.ivLock.isVisible = false
            hideList()
            mAiCourseAction?.hideList()
            mVideoPlayerFragment.pause()
            mBinding.containerPush.isVisible = true
            childFragmentManager.commit(allowStateLoss = true) {
                setCustomAnimations(
                    R.anim.scp_enter_from_left,
                    R.anim.scp_exit_to_left
                )
                replace(R.id.container_push, fragment, TAG_PUSH_SCREEN)
            }
            //显示互动题时上报当前学习记录
            mAiVideoPositionViewModel.postCurrentLearnRecord(interaction.questionId)
        }
        // Reports the record with the answer payload first. A blank question id or a wrong answer
        // closes the question at once. A correct answer requests coins, and the question is closed
        // from the failure or success closure.
        mPushScreenDelegate.mOnNeedDismissPushScreen = { fragment, hasCorrect, questionId, actionJson ->
            //互动题回答结束
            //报告本地进度，在线进度
            mAiVideoPositionViewModel.postCurrentLearnRecord(questionId, actionJson)
            if (questionId.isNullOrBlank() || !hasCorrect) {
                dismissPushScreen(fragment)
            } else {
                //正确进行增加惠币请求
                PlayerHttpManager.addInteractionCoin(
                    courseId = mLessonInfo.courseId,
                    lessonId = mLessonInfo.lessonId,
                    questionId = questionId,
                    sourceId = mLessonInfo.lessonDetail?.sourceId,
                    onFailure = AiVideoFragmentInitPushScreenAddCoinFailureDismissClosure(this, fragment),
                    onSuccess = AiVideoFragmentInitPushScreenAddCoinSuccessLottieClosure(this, fragment)
                )
            }

        }
    }

    /**
     * Hides the container and resumes playback together. allowStateLoss lets the removal commit
     * even after the fragment state was saved.
     */
    internal fun dismissPushScreen(fragment: Fragment) {
        mBinding.containerPush.isVisible = false
        mVideoPlayerFragment.start()
        childFragmentManager.commit(allowStateLoss = true) {
            remove(fragment)
        }
    }

    /**
     * Runs the coin animation closure in a coroutine and passes the question fragment along with
     * the count.
     */
    internal fun showCoinLottie(coinCount: Int, fragment: Fragment) {
        launch(block = AiVideoFragmentShowCoinLottieClosure(coinCount, this, fragment))
    }

    private fun initChild() {
        // A new player instance is created on each initBinding and replaces whatever sits in
        // video_player.
        mVideoPlayerFragment = VideoPlayerFragment()
        childFragmentManager.commit(allowStateLoss = true) {
            replace(R.id.video_player, mVideoPlayerFragment)
        }
        // Seeks the user makes in the player go through the delegate's interceptor. Calls that
        // pass true to seekTo, such as jumpToBreakpoint, skip it.
        mVideoPlayerFragment.onSeekInterceptor = mPushScreenDelegate.seekInterceptor
        mVideoPlayerFragment.setOnGestureListener(
            object : VideoPlayerFragment.OnGestureListener {
                override fun onSingleTap(): Boolean {
                    // Single tap priority comes first. While a question is shown, a tap only hides
                    // the lock icon. When locked, a tap toggles the lock icon and restarts its
                    // timer. Otherwise it toggles the list both here and in the host.
                    when {
                        mBinding.containerPush.visibility == VISIBLE -> mBinding.ivLock.isVisible = false
                        mIsLocked -> {
                            mBinding.ivLock.run {
                                visibility = if (visibility == VISIBLE) GONE else VISIBLE
                            }
                            autoHideLockIcon()
                        }
                        else -> {
                            // The local toggle and the log label both read the host state before
                            // the host toggles, so the logged status is the one at tap time.
                            toggleList()
                            LogUtils.click(
                                mPageName, "视频区域",
                                "page_status" to mLogPageStatus
                            )
                            mAiCourseAction?.toggleList()
                        }
                    }
                    return true
                }

                override fun onDoubleTap(): Boolean {
                    // Double tap always toggles playback, even when locked.
                    togglePlay()
                    return true
                }
            }
        )
    }

    //监听网页事件
    private fun initWebViewAction() {
        mPushScreenAction.actionName.observe(viewLifecycleOwner, AiVideoFragmentObserverAdapterClosure {
            // Unknown action names are ignored. A payload of the wrong type becomes null through
            // the safe casts.
            when (it?.first) {
                "finishQuestion" -> {
                    (it?.second as? String)
                        .let { actionJson ->
                            mPushScreenDelegate.dismissPushScreen(
                                !actionJson.isNullOrBlank(),
                                actionJson
                            )
                        }
                }
                "jumpBreakPoint" -> {
                    (it?.second as? ActionReport)
                        .let { action ->
                            findAndJumpBreakPoint(action?.questionId, action?.actionKey)
                        }
                }
            }
        })
    }

    /**
     * Maps actionKey to an action of the current interaction and that action's value to a
     * breakpoint. It then records the breakpoint, seeks and closes the question. A missing key or
     * a missing breakpoint shows a toast, while a key that matches no action does nothing.
     */
    private fun findAndJumpBreakPoint(questionId: String?, actionKey: String?) {
        if (actionKey.isNullOrEmpty()) {
            Toaster.show("断点未找到")
            return
        }
        // A null breakpointFinder, which is left unset when the detail had no breakpoints, falls
        // through to the toast below.
        mPushScreenDelegate.mCurrentInteraction?.actionList?.find { it.key == actionKey }
            ?.let { action ->
                mAiVideoPositionViewModel.breakpointFinder?.findById(action.value)?.let {
                    //增加学习断点
                    mPushScreenDelegate.mCurrentInteraction?.questionId?.let { innerQuestionId ->
                        mAiVideoPositionViewModel.addLearnBreakpoint(
                            questionId = innerQuestionId,
                            breakpointId = it.id,
                            actionKey = actionKey
                        )
                    }
                    // The seek happens before the question is closed.
                    jumpToBreakpoint(it)
                    mPushScreenDelegate.dismissPushScreen(
                        false,
                        questionId,
                        YJson.getString(action, VideoInteractionAction::class.java)
                    )
                } ?: Toaster.show("断点未找到")
            }
    }

    //跳转断点
    private fun jumpToBreakpoint(breakpointEntity: VideoBreakpointEntity) {
        // Breakpoint times are in seconds and the player works in milliseconds. Example: startTime
        // 42 seeks to 42000 with the interceptor skipped.
        val startTime = breakpointEntity.startTime
        mVideoPlayerFragment.seekTo(startTime * 1000, true)
    }

    private fun bindVideoPositionViewModel() {
        // 添加播放器状态变更监听器
        mVideoPlayerFragment.addOnPlayerStateChangedListener(mAiVideoPositionViewModel.onVideoStateListener)

        // Called by the view model on each new second. The update runs in a launched coroutine
        // block rather than inline in the callback.
        mAiVideoPositionViewModel.onCurrentSecondChange = {
            launch(block = AiVideoFragmentBindVideoPositionViewModelUpdateDurationClosure(this))
        }
    }

    /**
     * Builds the detail request and dispatches it inline. It goes through the request's coroutine
     * scope when one is set, and otherwise through RetrofitManager callbacks chosen by method.
     */
    private fun initData() {
        val request = NetworkRequest<AiCourseVideoDetail>()
        request.url = PlayerHttpConsts.AI_COURSE_CHAPTER_VIDEO_LESSON_DETAIL
        // An empty sourceId is sent when the lesson has no detail.
        request.params = mutableMapOf("sourceId" to (mLessonInfo.lessonDetail?.sourceId ?: ""))
        request.onSuccess {
            //获取到数据
            it.updateInteractActions(mLessonInfo, it)
            mAiCourseVideoDetail = it
            updateView(it)
        }
        request.onFailure(AiVideoFragmentInitDataFailureToastClosure)
        if (!request.urlIsInitialized()) {
            throw IllegalArgumentException("网络请求的URL必须设置")
        }
        // 单一请求：同一URL的请求正在进行时不再发起
        if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
        ) {
            // Drops this load without notice. Nothing here retries it.
            return
        }
        if (request.scope != null) {
            request.job = request.scope?.safeLaunch(
                exceptionHandler = AiVideoFragmentInitDataExceptionHandlerClosure(CoroutineExceptionHandler.Key, request),
                block = AiVideoFragmentInitDataCoroutineRequestClosure(request)
            )
        } else {
            // Only GET moves the params into the URL. The other methods hand them to
            // RetrofitManager separately.
            if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                request.url = request.url.appendParameters(request.params)
            }
            val callback = AiVideoFragmentInitDataResponseCallbackClosure(request)
            when (request.method) {
                NetworkRequest.Method.GET ->
                    RetrofitManager.getInstance()
                        .getResponseToString(request.url, request.headers, callback)
                NetworkRequest.Method.POST ->
                    RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)
                // POST_JSON sends the raw json body when one is set, and otherwise the params map.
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
     * The player is set up here with the raw resume point. setupPlayer below repeats the setup
     * with the same URL and may replace a resume point under 5 s with 0.
     */
    private fun updateView(videoDetail: AiCourseVideoDetail) {
        val lastProgress = getLastProgress(videoDetail.secondDuration)
        //设置播放器
        mVideoPlayerFragment.setup(videoDetail.videoUrl, lastProgress * 1000)
        //更新综合数据
        mAiVideoPositionViewModel.setupLesson(
            mLessonInfo.courseId,
            mLessonInfo.lessonId,
            mSecondDuration,
            90
        )
        // Playback starts before the labels, breakpoints and push data are in place.
        mVideoPlayerFragment.start()

        // The current time shows 0 here whatever the resume point is. updateVideoDuration later
        // shows the real position.
        initProgressBar(mBinding, 0, mSecondDuration)
        // mSecondDuration may still come from the player at this point if the server sent 0.
        setupBreakpoint(
            videoDetail.breakpoints,
            videoDetail.interactActions,
            mSecondDuration,
            videoDetail.interactions
        )

        //设置推屏数据
        mPushScreenDelegate.setPushData(videoDetail.interactions)

        setupPlayer(
            url = videoDetail.videoUrl,
            progressSecond = lastProgress
        )
    }

    /**
     * Runs on every second change, since mSecondDuration may only become known from the player
     * after playback starts. Example: position 65000 ms and a 185 s duration show 01:05 /03:05.
     */
    internal fun updateVideoDuration() {
        mAiVideoPositionViewModel.setupLesson(
            mLessonInfo.courseId,
            mLessonInfo.lessonId,
            mSecondDuration,
            90,
            justUpdate = true
        )
        initProgressBar(mBinding, mVideoPlayerFragment.getCurrentPosition() / 1000, mSecondDuration)
    }

    /**
     * The resume second comes from the view model's local progress. When that is -1, it comes from
     * the lesson's saved progress in milliseconds divided by 1000.
     */
    private fun getLastProgress(secondDuration: Int): Int {
        val recordVideoProgressSecond =
            if (mAiVideoPositionViewModel.localSecondProgress == -1) mLessonInfo.getAiVideoLastProgress() / 1000
            else mAiVideoPositionViewModel.localSecondProgress
        // Restarts from zero when the saved position is within 5 seconds of the end, so a finished
        // lesson replays instead of ending at once. Example: duration 300, saved 296, and 296 + 5
        // >= 300, so 0 is used. An unknown duration (0) keeps the saved position.
        return if (secondDuration > 0 && recordVideoProgressSecond + 5 >= secondDuration) 0 else recordVideoProgressSecond
    }

    private fun initProgressBar(
        binding: FragmentAiCourseVideoBinding,
        curSecondDuration: Int = 0,
        secondDuration: Int
    ) {
        binding.apply {
            // The whole progress group follows the companion showProgress flag, as hideList and
            // showList also do.
            groupProgress.isVisible = showProgress
            tvTime.text = durationToString(curSecondDuration.toLong())
            tvDuration.text = "/" + durationToString(secondDuration.toLong())
        }
    }

    private fun setupPlayer(
        url: String,
        progressSecond: Int
    ) {
        // Positions under 5 s start from 0 with the button hidden and post an initial record.
        // Example: 3 s starts at 0, while 40 s seeks to 40000 ms and shows the play-from-start
        // button for 5 s.
        if (progressSecond < 5) {
            mBinding.btnPlayFromStart.isVisible = false
            mVideoPlayerFragment.setup(url, 0)
            mAiVideoPositionViewModel.postCurrentLearnRecord(null, null, true)
        } else {
            mBinding.btnPlayFromStart.isVisible = true
            mVideoPlayerFragment.setup(url, progressSecond * 1000)
            autoHideStartBtn()
        }
    }

    private fun autoHideStartBtn() {
        // Cancels a pending hide first so repeated calls restart the 5 s window instead of
        // stacking jobs. The job checks visibility again because the button may have been clicked
        // meanwhile.
        if (mBinding.btnPlayFromStart.visibility == VISIBLE) {
            mAutoHideStartJob?.cancel()
            mAutoHideStartJob = lifecycleScope.safeLaunch {
                delay(5 * 1000L)
                if (mBinding.btnPlayFromStart.visibility == VISIBLE) {
                    mBinding.btnPlayFromStart.isVisible = false
                }
            }
        }
    }

    //设置断点
    private fun setupBreakpoint(
        breakpointList: List<VideoBreakpointEntity>?,
        lastLearnedActions: Map<String, VideoInteractionAction?>?,
        duration: Int,
        interactions: List<VideoInteraction>
    ) {
        // With no breakpoints, both finders keep their earlier value, which is null on the first
        // load.
        if (breakpointList.isNullOrEmpty()) {
            return
        }
        val breakpointFinder =
            BreakpointFinder(breakpointList, lastLearnedActions, duration, interactions)
        mPushScreenDelegate.breakpointFinder = breakpointFinder
        mAiVideoPositionViewModel.breakpointFinder = breakpointFinder
    }

    private fun togglePlay() {
        if (mVideoPlayerFragment.isPlaying()) {
            mVideoPlayerFragment.pause()
        } else {
            mVideoPlayerFragment.start()
        }
    }

    /**
     * Reads the host state, so the caller must toggle the host after this call, as onSingleTap
     * does.
     */
    private fun toggleList() {
        if (mIsShowingList) {
            hideList()
        } else {
            showList()
        }
    }

    /**
     * The early return skips the work when the host already reports the list hidden. ignoreParent
     * overrides it for readIntent, where the layout must be collapsed regardless of the host.
     */
    private fun hideList(ignoreParent: Boolean = false) {
        if (!ignoreParent && !mIsShowingList) {
            return
        }
        mBinding.aiCourseVideo.also { cl ->
            ConstraintSet().apply {
                // Clones the hidden-list constraints and animates this ConstraintLayout to them.
                // beginDelayedTransition must come before applyTo so the starting layout is
                // captured.
                clone(mContext, R.layout.fragment_ai_course_video_hide)
                TransitionManager.beginDelayedTransition(cl)
                applyTo(cl)
            }
        }
        autoHideLockIcon()

        // The player gets square corners when it fills the screen and rounded 32 pt corners when
        // the list is shown.
        mBinding.cvPlayer.setRadius(0.pt().toFloat())
        mBinding.groupProgress.isVisible = showProgress
    }

    /**
     * Returns when the host already reports the list shown. Callers must therefore call this
     * before telling the host, which readIntent and onBackPress both do.
     */
    private fun showList() {
        if (mIsShowingList) {
            return
        }
        mBinding.aiCourseVideo.also { cl ->
            ConstraintSet().apply {
                clone(mContext, R.layout.fragment_ai_course_video)
                TransitionManager.beginDelayedTransition(cl)
                applyTo(cl)
            }
        }
        autoHideLockIcon()

        mBinding.cvPlayer.setRadius(32.pt().toFloat())
        mBinding.groupProgress.isVisible = showProgress
    }

    /**
     * Only acts while the list is hidden and the icon visible. The delayed job checks both again
     * because either may change during the 5 s.
     */
    private fun autoHideLockIcon() {
        if (!mIsShowingList && mBinding.ivLock.isVisible) {
            mAutoHideLockJob?.cancel()
            mAutoHideLockJob = lifecycleScope.safeLaunch {
                delay(5 * 1000L)
                //如果没列表，直接隐藏锁定按钮
                if (!mIsShowingList && mBinding.ivLock.isVisible) {
                    mBinding.ivLock.isVisible = false
                }
            }
        }
    }

    override fun FragmentAiCourseVideoBinding.setListeners() {
        ivBack.setOnValidClickListener {
            LogUtils.click(mPageName, "返回")
            mAiCourseAction?.backPressed()
        }
        ivLock.setOnValidClickListener {
            // The lock only changes single taps and back presses. The icon's selected state flips
            // in step with mIsLocked.
            mIsLocked = !mIsLocked
            LogUtils.click(
                mPageName,
                "锁定",
                "button_status" to if (mIsLocked) "锁定" else "开锁"
            )
            ivLock.isSelected = !ivLock.isSelected
        }
        ivChangePlayState.setOnValidClickListener {
            // Logs the state before togglePlay changes it.
            LogUtils.click(
                mPageName,
                "暂停",
                "button_status" to if (mVideoPlayerFragment.isPlaying()) "暂停" else "继续播放"
            )
            togglePlay()
        }
        ivForward.setOnValidClickListener {
            LogUtils.click(mPageName, "快进")
            // Forward is ignored during a seek, while a question is shown, or when an interaction
            // sits at the current second.
            if (mVideoPlayerFragment.seeking || mPushScreenDelegate.isPushing()) {
                return@setOnValidClickListener
            }
            val currentDuration = mVideoPlayerFragment.getCurrentPosition() / 1000
            if (mPushScreenDelegate.checkCurrentHasPushScreen(currentDuration)) {
                return@setOnValidClickListener
            }
            // JUMP_POSITION is 15000 ms. Neither skip button clamps its target, so the player
            // receives the value as computed.
            mVideoPlayerFragment.seekTo(mVideoPlayerFragment.getCurrentPosition() + JUMP_POSITION)
        }
        ivBackward.setOnValidClickListener {
            LogUtils.click(mPageName, "快退")
            if (mVideoPlayerFragment.seeking) {
                return@setOnValidClickListener
            }
            mVideoPlayerFragment.seekTo(mVideoPlayerFragment.getCurrentPosition() - JUMP_POSITION)
        }
        btnPlayFromStart.setOnValidClickListener {
            LogUtils.click(mPageName, "从头开始学习")
            // Seeks and starts together, so the button also resumes a paused video.
            mVideoPlayerFragment.seekTo(0)
            mVideoPlayerFragment.start()
            btnPlayFromStart.isVisible = false
        }
    }

    fun showFinishDialog() {
        // Confirming the dialog asks the host for the next lesson.
        AiVideoFinishDialog {
            mAiCourseAction?.toNextLesson()
        }.show(activity)
    }

    override fun onShowList() {
        showList()
    }

    override fun onHideList() {
        hideList()
    }

    /**
     * Same branch as toggleList, but without the host call, because the host starts this one.
     */
    override fun onToggleList() {
        if (mIsShowingList) {
            hideList()
        } else {
            showList()
        }
    }

    /**
     * Always consumes the back press, so leaving happens only through the dialog. Priority runs
     * from locked, to question shown, to list shown. Otherwise it shows the list and then asks.
     */
    override fun onBackPress(): Boolean {
        return when {
            mIsLocked -> { //锁屏直接拦截掉
                true
            }
            mPushScreenDelegate.isPushing() -> { //推屏取消掉推屏
                mPushScreenDelegate.dismissPushScreen()
                true
            }
            mIsShowingList -> {//如果列表展开，按返回就弹框
                showLeaveDialog()
                true
            }
            else -> { //其他情况，先展示列表再弹框
                showList()
                mAiCourseAction?.showList()
                showLeaveDialog()
                true
            }
        }
    }

    private fun showLeaveDialog() {
        // Pauses before asking. Leave posts the current record and finishes the activity, while
        // continue resumes playback.
        mVideoPlayerFragment.pause()
        AiCourseDialog(
            message = getString(R.string.scp_video_leave_msg),
            negativeButtonText = getString(R.string.scp_video_leave_leave),
            positiveButtonText = getString(R.string.scp_video_leave_continue),
            negativeButtonClickListener = {
                mAiVideoPositionViewModel.postCurrentLearnRecord()
                activity?.finish()
            },
            positiveButtonClickListener = { mVideoPlayerFragment.start() }
        ).show(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any context that does not implement AiCourseAction leaves the host null.
        mAiCourseAction = context as? AiCourseAction
    }

    /**
     * Removes the listener added in bindVideoPositionViewModel and stops the timer before the view
     * is released.
     */
    override fun onDestroyView() {
        // 移除播放器状态变更监听器
        mVideoPlayerFragment.removeOnPlayerStateChangedListener(mAiVideoPositionViewModel.onVideoStateListener)
        mAiVideoPositionViewModel.stopTimer()
        super.onDestroyView()
    }

    /**
     * Rewinds and pauses, then sets the play icon and a 00:00 label directly for the paused start
     * position.
     */
    fun reset() {
        mVideoPlayerFragment.seekTo(0)
        mVideoPlayerFragment.pause()
        mBinding.ivChangePlayState.loadImage(resId = R.drawable.scp_ai_video_play)
        mBinding.tvTime.text = durationToString(0)
    }

    override fun onStart() {
        super.onStart()
        // Reporting starts while the fragment is visible. onStop posts a final record and then
        // stops the timer, so moving to the background saves progress.
        mAiVideoPositionViewModel.launchReportPosition(true)
    }

    override fun onStop() {
        mAiVideoPositionViewModel.postCurrentLearnRecord()
        mAiVideoPositionViewModel.stopTimer()
        super.onStop()
    }

    companion object {
        private const val INTENT_CHAPTER_LESSON_INFO_KEY = "intent_chapter_lesson_info_key"
        const val SHOW_PROGRESS_DEBUG_KEY = "show_ai_video_progress_debug_key"
        private const val TAG_PUSH_SCREEN = "pushScreen"
        //快进和回退的跳转时长（毫秒）
        private const val JUMP_POSITION: Int = 15 * 1000


        // 数字格式化
        private val numberFormatter = DecimalFormat("00")

        /**
         * Computed once on first read and shared by every instance. The closure supplies the
         * value.
         */
        val showProgress: Boolean by lazy(AiVideoFragmentCompanionShowProgressDebugFlagClosure)

        /**
         * The lesson travels as a Parcelable argument, which readIntent reads back under the same
         * key.
         */
        fun newInstance(lessonInfo: AiCourseChapterLesson): AiVideoFragment =
            AiVideoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(INTENT_CHAPTER_LESSON_INFO_KEY, lessonInfo)
                }
            }

        // 将秒数转换为时间字符串
        fun durationToString(duration: Long): String {
            // Takes seconds. Hours appear only when nonzero, as two digits below 100 and unpadded
            // above. Examples: 125 gives 02:05, 3725 gives 01:02:05, and 360000 gives 100:00:00.
            val s = StringBuilder()
            var tmp = duration
            // 计算时、分、秒
            val hour = tmp / 3600
            tmp %= 3600
            val minute = tmp / 60
            tmp %= 60
            val second = tmp

            if (hour != 0L) {
                if (hour < 100) {
                    s.append(numberFormatter.format(hour))
                } else {
                    s.append(hour)
                }
                s.append(":")
            }
            s.append(numberFormatter.format(minute)).append(":").append(numberFormatter.format(second))

            return s.toString()
        }
    }
}
