/*
 * Manages the coupon entry view and coupon dialogs of a live room. On construction it fetches the
 * coupon id list and adds the entry view once any id is known; receiveCoupon later pops a receive
 * dialog and adds its id. Clicking the entry opens a bottom dialog listing couponIds. The activity
 * lifecycle drives the dialogs: ON_STOP closes open dialogs and remembers them, ON_RESUME reopens
 * them, and ON_DESTROY also unregisters from EventBus and drops them. The entry is visible only
 * while toggleCouponEnter allows it and no other floating button is reported shown.
 */
package com.youdao.ydliveaddtion.listener

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.dialog.KeBottomDialog
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.ydliveaddtion.consts.LiveAddtionHttpConsts
import com.youdao.ydliveaddtion.dialog.LiveCouponReceiveDialog
import com.youdao.ydliveaddtion.model.LiveButtonType
import com.youdao.ydliveaddtion.model.LiveCouponList
import com.youdao.ydliveaddtion.model.LiveCouponModel
import com.youdao.ydliveaddtion.model.LiveFloatButton
import com.youdao.ydliveaddtion.view.CouponEnterView
import com.youdao.ydliveaddtion.view.CouponListView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference

class CouponHelper(activity: AppCompatActivity, private val liveId: String?, private val groupId: String?, private val lessonId: String?, private val courseId:String?, private val isLive:Boolean, private var parentView: ViewGroup?,private val isThree:Boolean) {
    /**
     * The activity is held weakly; every use goes through get() and silently does nothing once it
     * has been collected.
     */
    val refActivity = WeakReference(activity)
    private var enterView: CouponEnterView? = null
    private var couponDialog: LiveCouponReceiveDialog? = null
    private var couponListDialog: KeBottomDialog? = null
    /**
     * couponShow and listShow mark dialogs that ON_STOP closed, so that ON_RESUME reopens them;
     * received makes ON_RESUME re-ensure the entry view.
     */
    private var couponShow = false
    private var received = false
    private var listShow = false
    /**
     * The ids of known coupons, from the request and from receiveCoupon; the set is handed to
     * CouponListView when the list dialog is built.
     */
    val couponIds = mutableSetOf<Int>()
    /**
     * The login state seen when the list dialog was last shown or skipped, compared on resume.
     */
    private var isLoginBefore = YDAccountInfoManager.getInstance().isLogin

    init {
        activity.lifecycle.addObserver(object :
            LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        if (received) {
                            showCouponEnter()
                        }
                        if (couponShow) {
                            couponShow = false
                            couponDialog?.show()
                        }
                        if (listShow) {
                            listShow = false
                            // If the login state changed while the activity was stopped, the old
                            // list dialog is not reopened. Flipping the boolean makes it equal to
                            // the current state again.
                            if (isLoginBefore != YDAccountInfoManager.getInstance().isLogin) {
                                isLoginBefore = !isLoginBefore
                            } else {
                                couponListDialog?.show()
                            }
                        }
                    }
                    Lifecycle.Event.ON_STOP -> {
                        // Only closes the dialogs and records them for reshow; the EventBus
                        // registration is kept.
                        dismiss(false)
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        dismiss(true)
                    }
                    else -> {}
                }
            }

        })
        requestCouponList()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private var annoyBussiness = mutableSetOf<LiveButtonType>()
    private var shouldShow = true

    //其他业务浮层按钮的显示状态监听
    @Subscribe
    fun onEvent(event: LiveFloatButton?) {
        event?.let {
            if (it.type != LiveButtonType.CouponButton) {
                if (it.isShow) {
                    annoyBussiness.add(it.type)
                } else {
                    annoyBussiness.remove(it.type)
                }
                // Recomputed on every event, so the entry returns as soon as the last other button
                // reports hidden.
                doToggleEnter(shouldShow && annoyBussiness.isEmpty())
            }
        }
    }

    private fun requestCouponList() {
        val url = String.format(LiveAddtionHttpConsts.GET_COUPON_LIST, liveId, groupId)
        RetrofitManager.getInstance().getResponseToString(url,
            YDAccountInfoManager.getInstance().cookieHeader,object :MyCallback<String>(){
            override fun onSuccess(response: String?) {
                try {
                    // A response without value or list leaves couponIds unchanged, and parse
                    // errors are caught and only printed.
                    Gson().fromJson(response, LiveCouponList::class.java).value?.list?.let {
                        couponIds.addAll(it)
                    }
                    // The entry view is created only when at least one coupon id is known.
                    if(couponIds.size>0) {
                        showCouponEnter()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A failed request adds no ids, so no entry view comes from this path.
            override fun onFail(error: ResponseError?, t: Throwable?) {
            }

        })
    }

    /**
     * Logging is skipped when the activity is gone.
     */
    private fun doLog(actionName:String) {
        refActivity.get()?.let {
            YDCommonLogManager.getInstance()?.logWithActionName(it,actionName,
                LinkedHashMap<String,String?>().apply {
                    put("userId", YDAccountInfoManager.getInstance().userId)
                    put("courseId",courseId)
                    put("lessonId",lessonId)
                    put("liveId",liveId)
                    put("isLive",isLive.toString())
                }
            )
        }
    }

    fun receiveCoupon(model: LiveCouponModel) {
        refActivity.get()?.let {
            if (!it.isDestroyed && !it.isFinishing) {
                // The dialog and view work is posted to the UI thread; it is skipped entirely if
                // the activity is finishing or destroyed.
                it.runOnUiThread {
                    received = true
                    // Any previous receive dialog is closed and dropped before the new one is
                    // built, so only one is ever open.
                    couponDialog?.apply {
                        if (isShowing) {
                            couponDialog?.dismiss()
                        }
                        couponDialog = null
                    }
                    couponIds.add(model.id)
                    couponDialog = LiveCouponReceiveDialog(it, model, liveId,lessonId,courseId).apply {
                        // Cancelling or closing the dialog ensures the entry view exists, so the
                        // coupon stays reachable.
                        setOnCancelListener {
                            showCouponEnter()
                        }
                        setOnDismissListener {
                            showCouponEnter()
                        }
                    }
                    couponDialog?.show()
                    doLog("LiveCouponShow")
                }
            }
        }
    }
    fun showCouponEnter() {

        // The view is created and attached only once. Its initial visibility is applied only here;
        // later changes come through doToggleEnter.
        if(enterView == null) {
            refActivity.get()?.let {
                enterView = CouponEnterView(it,isThree,isLive).apply {
                    parentView?.addView(this)
                }
            }
            doToggleEnter(shouldShow && annoyBussiness.isEmpty())
        }
        // Landscape is read from the activity's requested orientation on every call.
        enterView?.setPosition(refActivity.get()?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

        enterView?.setOnClickListener {
            showCouponListDialog()
            doLog("LiveCouponHistory")
        }
    }

    fun setPosition(isFullScreen:Boolean) {
        enterView?.setPosition(isFullScreen)
    }

    private fun doToggleEnter(isShow:Boolean) {
        enterView?.let {
            // GONE rather than INVISIBLE, so the entry takes no layout space while hidden.
            it.visibility = if(isShow) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Stores the outside flag so that later EventBus events keep respecting it.
     */
    fun toggleCouponEnter(isShow:Boolean) {
        shouldShow = isShow
        doToggleEnter(shouldShow && annoyBussiness.isEmpty())
    }

    private fun showCouponListDialog() {
        // An open list is closed first; a new dialog is then built so it shows the current
        // couponIds.
        if(couponListDialog != null && couponListDialog!!.isShowing) {
            couponListDialog!!.dismiss()
        }
        refActivity.get()?.let {
            couponListDialog = KeBottomDialog(it,true).apply {
                title = "我收到的优惠券"
                customView = CouponListView(it,liveId,lessonId,courseId,isLive,couponIds)
            }
            couponListDialog!!.show()
        }
    }

    /**
     * Returns true when the back press was used to close the receive dialog.
     */
    fun backPress(): Boolean {
        if (couponDialog != null && couponDialog!!.isShowing) {
            couponDialog!!.dismiss()
            return true
        }
        return false
    }

    /**
     * Before a buy-course page opens over the live room: the coupon dialogs are closed and are not
     * shown again when the room comes back, as the page takes over the purchase.
     */
    fun beforeWebPage(url: String) {
        couponDialog?.takeIf { it.isShowing }?.dismiss()
        couponListDialog?.takeIf { it.isShowing }?.dismiss()
        couponShow = false
        listShow = false
    }

    fun dismiss(isDestroy:Boolean) {
        if(couponDialog != null) {
            if(couponDialog!!.isShowing) {
                couponShow = true
                couponDialog!!.dismiss()
            }
        }
        if(couponListDialog != null) {
            if(couponListDialog!!.isShowing) {
                listShow = true
                couponListDialog!!.dismiss()
            }
        }
        // On destroy the reshow flags are cleared and the dialogs dropped, so nothing reopens and
        // no references remain.
        if(isDestroy) {
            EventBus.getDefault().unregister(this)
            couponShow = false
            listShow = false
            couponDialog = null
            couponListDialog = null
        }
    }

}
