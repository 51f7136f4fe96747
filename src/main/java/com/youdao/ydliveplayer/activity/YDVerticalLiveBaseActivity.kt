/*
 * Base activity for the vertical live room. onCreate reads the validate info from the intent and
 * stops early if it is absent. Otherwise it stores the info in YDLiveManager when none is stored
 * yet, registers for EventBus and builds the view, which creates and starts the presenter.
 * Lifecycle callbacks are forwarded to the presenter. onRelease is reached from onPause while
 * finishing or from onDestroy, and its body runs once. Most View callbacks have empty bodies here.
 */
package com.youdao.ydliveplayer.activity

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.kanyun.kace.AndroidExtensions
import com.youdao.square.common.util.AndroidBug5497Workaround
import com.youdao.ydchatroom.manager.YDVerticalChatRoomManager
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.liveVertical.YDVerticalLivePlayerView
import com.youdao.ydliveplayer.liveVertical.mvp.LiveStudioVerticalContract
import com.youdao.ydliveplayer.liveVertical.mvp.LiveStudioVerticalPresenter
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.LiveStudioVerticalModel
import com.youdao.ydliveplayer.model.course.CourseInfoModel
import com.youdao.ydliveplayer.model.vertical.VerticalLiveReleaseEvent
import com.youdao.ydliveplayer.model.vertical.VerticalValidateInfo
import com.youdao.ydliveplayer.utils.VerticalLiveUtils
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.activity_yd_vertical_live.view_player
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述: 直播间界面
 */
open class YDVerticalLiveBaseActivity : AppCompatActivity(), LiveStudioVerticalContract.View, AndroidExtensions {

    protected var playerView: YDVerticalLivePlayerView? = null
    var mData: VerticalValidateInfo? = null
    var mLiveStudioVerticalPresenter: LiveStudioVerticalPresenter? = null
    /**
     * Set by onRelease, so its teardown runs once even though both onPause (while finishing) and
     * onDestroy call it.
     */
    private var isRelease = false


    /**
     * 初始化数据
     */
    protected fun readIntent() {
        // A missing extra, or one of another type, leaves mData null.
        mData = intent.getSerializableExtra(YDLiveManager.DATA_VALIDATE) as? VerticalValidateInfo ?: return
    }

    protected fun getLayoutId(): Int {
        return R.layout.activity_yd_vertical_live
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(getLayoutId())
        readIntent()
        // Without validate info, nothing is registered and no presenter is built.
        mData ?: return
        // Only fills an empty slot, so info that another screen has already stored is kept.
        if (YDLiveManager.getInstance()
                .verticalValidateInfo == null
        ) {
            YDLiveManager.getInstance()
                .verticalValidateInfo = mData
        }
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (EventBus.getDefault()
                .isRegistered(this).not()
        ) {
            EventBus.getDefault()
                .register(this)
        }
        initView()
    }

    //初始化各种View
    open fun initView() {
        // Lets the layout draw under a translucent status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        AndroidBug5497Workaround.assistActivity(this)
        playerView = view_player
        //开始P层请求数据并处理
        val model =
            LiveStudioVerticalModel(mData!!)
        mLiveStudioVerticalPresenter =
            LiveStudioVerticalPresenter(model, WeakReference(this))
        mLiveStudioVerticalPresenter?.start()
    }


    protected override fun onPause() {
        super.onPause()
        // When finishing, teardown runs here, ahead of onDestroy; the later call then skips
        // because isRelease is already set.
        if (isFinishing) {
            onRelease()
        }
    }

    override fun onRestart() {
        super.onRestart()
        mLiveStudioVerticalPresenter?.onActivityReStart()

    }

    override fun onResume() {
        super.onResume()
        mLiveStudioVerticalPresenter?.onActivityResume()
    }

    override fun onStop() {
        super.onStop()
        // The presenter is told whether the activity is finishing.
        mLiveStudioVerticalPresenter?.onActivityStop(isFinishing)
    }

    protected override fun onDestroy() {
        onRelease()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusRelease(release: VerticalLiveReleaseEvent) {
        // A release event on the main thread is treated as a back press.
        onBackPressed()
    }

    open fun onRelease() {
        if (!isRelease) {
            // When auth is 3, play duration is logged. The shared log map is extended with num,
            // the presenter's duration divided by 1000: a Long of 65400 gives "65", and a null
            // presenter gives the text "null".
            if (mData?.auth == 3) { // 上报播放时长
                val map: HashMap<String, String> = HashMap()
                map.putAll(VerticalLiveUtils.getLogMap())
                map["num"] =
                    (mLiveStudioVerticalPresenter?.let { it.getDurationTime() / 1000 }).toString()
                playerView?.videoLogSender?.log("durationTime", map)
            }
            // Set before teardown so that a second call does nothing.
            isRelease = true
            mLiveStudioVerticalPresenter?.end()
            mLiveStudioVerticalPresenter = null
            playerView = null
            YDVerticalChatRoomManager.getInstance()
                .clearCustomAttachDispatcher()
            // Balances the registration made in onCreate.
            EventBus.getDefault()
                .unregister(this)
        }
    }

    override fun onNetChangeTo4G() {
    }

    override fun onLoadFail() {
    }

    override fun onNetWorkError() {
    }

    override fun showToast(msg: String?) {
    }

    override fun playerView(): YDVerticalLivePlayerView? {
        return playerView
    }

    override fun setCourseTitle(courseInfo: CourseInfoModel?) {
    }

    override fun context(): YDVerticalLiveBaseActivity {
        return this
    }

}
