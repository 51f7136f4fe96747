/*
 * Runs the lottery overlay for a live session. When a lottery starts it slides in an entry view,
 * fetches the result over HTTP and shows it in a fragment, shows a reward pop window, and tears it
 * all down when the lottery closes. Construction registers this object with EventBus and adds a
 * LotteryDispatcher to the chat room manager, and release() undoes both. The host supplies view
 * containers and the pre/after hooks through LotteryListener, which must be set before views can
 * be attached. One Handler runs the delayed dismissals, and closeLottery() and release() cancel
 * all of its pending callbacks.
 */
package com.youdao.ydliveaddtion.helper

import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.app.AppCompatActivity
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.tools.Toaster
import com.youdao.ydchatroom.event.LotteryEnterClickEvent
import com.youdao.ydchatroom.event.SendInputMsgEvent
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.model.XueBeiModel
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.consts.LiveAddtionHttpConsts
import com.youdao.ydliveaddtion.dispatcher.LotteryDispatcher
import com.youdao.ydliveaddtion.fragment.LotteryResultFragment
import com.youdao.ydliveaddtion.listener.OnFragmentInteractionListener
import com.youdao.ydliveaddtion.listener.OnViewClickListener
import com.youdao.ydliveaddtion.model.LiveCommonInfo
import com.youdao.ydliveaddtion.model.LotteryModel
import com.youdao.ydliveaddtion.model.LotteryResultModel
import com.youdao.ydliveaddtion.utils.HttpResultFilter
import com.youdao.ydliveaddtion.utils.ScreenUtils
import com.youdao.ydliveaddtion.view.LotteryEnterView
import com.youdao.ydliveaddtion.view.PkCommonPopWindow
import com.youdao.ydliveaddtion.view.TimerView
import com.youdao.yjson.YJson
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LotteryHelper(activity: AppCompatActivity,
                    var liveCommonInfo: LiveCommonInfo,
                    var parentId: Int,
                    var isThreeSplitScreen: Boolean) {
    val TAG = javaClass.simpleName
    /**
     * Held weakly, but most methods here dereference it with !!, so they must only be called while
     * the activity is alive.
     */
    internal var refActivity: WeakReference<AppCompatActivity>
    /**
     * Created with the no-arg constructor, so it binds to the constructing thread's looper, and
     * delayed dismissals run on that thread.
     */
    private var mHandler: Handler? = Handler()
    private var timerView: TimerView? = null
    /**
     * Current lottery: its id builds the result URL and filters close requests, and it being
     * non-null also gates the input-message animation.
     */
    private var mLotteryModel: LotteryModel? = null
    private var lotteryEnterView: LotteryEnterView? = null
    private var lotteryDispatcher: LotteryDispatcher
    private var lotteryResultFragment: LotteryResultFragment? = null
    /**
     * Last fetched result: showLotteryResultFragment does nothing while it is null, and
     * showXuebeiPopWindow acts only when its isReward is set.
     */
    internal var lotteryResultModel: LotteryResultModel? = null
    internal var mListener: LotteryListener? = null
    private var popWindow: PkCommonPopWindow? = null

    /**
     * The dispatcher is built with this helper and handed to the chat room manager, so chat
     * messages can reach this helper until release().
     */
    init {
        refActivity = WeakReference(activity)
        EventBus.getDefault().register(this)
        lotteryDispatcher = LotteryDispatcher(this)
        YDChatRoomManager.getInstance().addCustomAttachDispatcher(lotteryDispatcher)

    }

    /**
     * Stores the model and dismisses any earlier entry view first, so only one is shown; a click
     * of type 0 on the view posts LotteryEnterClickEvent.
     */
    fun showLotteryEnter(lotteryModel: LotteryModel) {
        this.mLotteryModel = lotteryModel
        lotteryEnterView?.dismiss()
        lotteryEnterView =
                LotteryEnterView(refActivity.get()!!, object : OnViewClickListener {
                    override fun onClick(type: Int) {
                        if (type == 0) {
                            EventBus.getDefault().post(LotteryEnterClickEvent())
                        }
                    }
                }).apply { setType(0) }
        // With no listener or a null container, the view is never attached, though its position
        // and animation are still set.
        mListener?.getEnterViewContainer()?.apply { lotteryEnterView?.let { addView(it) } }
        lotteryEnterView?.setPosition(ScreenUtils.isScreenLandscape(refActivity.get()!!),
                isThreeSplitScreen)
        // Starts at one full width of the view to its right and ends at its resting place, with no
        // vertical move, so it slides in from the right over 1000 ms.
        var animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
        animation.duration = 1000
        lotteryEnterView?.startAnimation(animation)
        Toaster.showMsg(refActivity.get(),
                refActivity.get()?.getString(R.string.lottery_start))

    }

    /**
     * The argument is used only when no lottery is stored yet; otherwise the id comes from the
     * model already kept from showLotteryEnter.
     */
    fun showResult(model: LotteryModel?) {
        if (mLotteryModel == null) {
            mLotteryModel = model
        }
        val requestUrl =
                String.format(LiveAddtionHttpConsts.LOTTERY_GET_RESULT, mLotteryModel?.id)

        RetrofitManager.getInstance()
                .getResponseToString(requestUrl,
                        YDAccountInfoManager.getInstance().cookieHeader,
                        object : MyCallback<String>() {
                            // HttpResultFilter splits the body into success data or an error
                            // status. Only a result that parses to non-null replaces
                            // lotteryResultModel. onPreDeal runs before the fragment is shown, and
                            // onAfterDeal runs once the fragment reports it was destroyed.
                            override fun onSuccess(result: String) {
                                HttpResultFilter.checkHttpResult(refActivity.get(), result,
                                        object : HttpResultFilter.OnHttpResultListener {
                                            override fun onHttpSuccess(data: String) {
                                                var resultModel =
                                                        YJson.getObj(data,
                                                                LotteryResultModel::class.java)
                                                if (resultModel != null) {
                                                    lotteryResultModel = resultModel
                                                    mListener?.onPreDeal()
                                                    showLotteryResultFragment(parentId) {
                                                        mListener?.onAfterDeal()
                                                    }
                                                }
                                                Log.d(TAG, "onHttpSuccess: $data")
                                            }

                                            override fun onHttpError(status: Int, error: String) {
                                                Log.d(TAG, "onHttpError: $error")
                                                Toaster.showMsg(refActivity.get(),
                                                        refActivity.get()?.getString(R.string.network_error))
                                            }
                                        })
                            }

                            // A transport failure gives the same network-error toast as an error
                            // status.
                            override fun onFail(error: ResponseError?, t: Throwable?) {
                                Toaster.showMsg(refActivity.get(),
                                        refActivity.get()?.getString(R.string.network_error))
                            }
                        })

    }

    /**
     * Adds a new TimerView on each call. After 6000 ms the timer and the entry view are dismissed,
     * unless closeLottery() or release() clears the handler first.
     */
    fun startTimer() {
        timerView = TimerView(refActivity.get()!!)
        mListener?.getTimerPopWindowContainer()?.apply { timerView?.let { addView(it) } }

        mHandler?.postDelayed({
            timerView?.dismiss()
            lotteryEnterView?.dismiss()
            lotteryEnterView = null
        }, 6000)

    }

    fun removeLotteryEnter() {
        lotteryEnterView?.dismiss()
        lotteryEnterView = null
    }

    /**
     * Re-lays the entry view for the new orientation; it does nothing when no entry view is shown.
     */
    fun changeOrientation(isLand: Boolean) {
        lotteryEnterView?.setPosition(isLand, isThreeSplitScreen)
    }

    /**
     * The entry view is always removed first. With no fragment, a new one is built from the stored
     * result and added to container parentId. Otherwise, if the fragment is still added, it gets
     * the new model and refreshes in place. In that refresh path, the listener argument is not
     * stored, so onAfterDeal is not called for it.
     */
    internal fun showLotteryResultFragment(parentId: Int,
                                           listener: OnFragmentInteractionListener? = null) {
        if (lotteryResultModel == null) {
            return
        }
        lotteryEnterView?.dismiss()
        lotteryEnterView = null
        if (lotteryResultFragment == null) {
            lotteryResultFragment = LotteryResultFragment.newInstance(liveCommonInfo,
                    lotteryResultModel!!, isThreeSplitScreen)
            // commitAllowingStateLoss lets this run even after the activity has saved its state.
            // The transaction runs later, so setting the listener just after is still in time.
            refActivity.get()!!.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.liveaddtion_fragment_fade_in,
                            R.anim.liveaddtion_fragment_fade_out)
                    .add(parentId, lotteryResultFragment!!)
                    .commitAllowingStateLoss()
            // The fragment clears this field when it is destroyed, so the next result creates a
            // fresh fragment rather than refreshing a dead one.
            lotteryResultFragment!!.setFragmentInteractionListener {
                lotteryResultFragment = null
                listener?.onFragmentDestroyed()
            }
        } else {
            if (lotteryResultFragment!!.isAdded) {
                lotteryResultFragment?.lotteryResultModel = lotteryResultModel!!
                lotteryResultFragment?.refreshView(lotteryResultModel!!)
            }
        }
    }

    /**
     * Only a winning result does anything: it posts the new count in a XueBeiModel, then shows the
     * pop window with the formatted count and dismisses it after 3000 ms.
     */
    fun showXuebeiPopWindow(xuebeiCount: Int) {
        lotteryResultModel?.apply {
            if (lotteryResultModel!!.isReward) {
                //更新学贝数
                var xueBeiModel = XueBeiModel(xuebeiCount)
                EventBus.getDefault().post(xueBeiModel)
                popWindow =
                        PkCommonPopWindow.show(refActivity.get(), mListener?.getXuebeiPopWindowContainer(), 3,
                                String.format(refActivity.get()!!.getString(R.string.lottery_win_xuebei), xuebeiCount))

                mHandler?.postDelayed({ popWindow?.dismiss() }, 3000)
            }
        }
    }


    fun setLotteryListener(listener: LotteryListener) {
        this.mListener = listener
    }

    /**
     * Closes only when the incoming id matches the stored lottery, so close messages for another
     * lottery are ignored; a null model or no stored lottery does nothing.
     */
    fun closeLottery(model: LotteryModel?) {
        if (model != null && mLotteryModel != null) {
            if (model.id == mLotteryModel!!.id) {
                Toaster.showMsg(refActivity.get(), refActivity.get()?.getString(R.string.lottery_close))
                closeLottery()
            }
        }
    }

    /**
     * Dismisses every view and cancels all pending handler work, including the 6 s and 3 s
     * dismissals. mLotteryModel is kept, so the same lottery can still be matched later.
     */
    fun closeLottery() {
        timerView?.dismiss()
        popWindow?.dismiss()
        removeLotteryEnter()
        removeLotteryFragment()
        mHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * The fragment removes itself through interceptBackPressed, and it clears
     * lotteryResultFragment through the interaction callback set at creation.
     */
    fun removeLotteryFragment() {
        lotteryResultFragment?.apply {
            if (isAdded) lotteryResultFragment?.interceptBackPressed()
        }
    }

    /**
     * Delivered on the main thread. When a non-null message is sent during a lottery, the entry
     * view switches to type 1 and replays the slide-in at half the duration, 500 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendInputMessageEvent(event: SendInputMsgEvent) {
        if (event.msg != null) {
            if (mLotteryModel != null) {
                lotteryEnterView?.setType(1)
                var animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f,
                        Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f)
                animation.duration = 500
                lotteryEnterView?.startAnimation(animation)
            }
        }
    }

    /**
     * Host hooks: onPreDeal and onAfterDeal bracket the result fragment's life, and the getters
     * return the containers for the entry view, timer and reward pop window; any of them may
     * return null.
     */
    interface LotteryListener {
        fun onPreDeal()
        fun onAfterDeal()
        fun getEnterViewContainer(): ViewGroup?
        fun getTimerPopWindowContainer(): ViewGroup?
        fun getXuebeiPopWindowContainer(): ViewGroup?
    }

    /**
     * Cancels handler work and drops the views and listener. It only drops the fragment reference
     * and does not remove the fragment. The isRegistered check means EventBus is only unregistered
     * when this object is still registered.
     */
    fun release() {
        mHandler?.removeCallbacksAndMessages(null)
        popWindow?.dismiss()
        timerView?.dismiss()
        lotteryResultFragment = null
        mListener = null
        removeLotteryEnter()
        YDChatRoomManager.getInstance().removeCustomAttachDispatcher(lotteryDispatcher)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
