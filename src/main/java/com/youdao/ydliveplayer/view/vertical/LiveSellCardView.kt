/*
 * Renders one product row of a vertical live stream's sell list and drives its single action
 * button. setData must be called first: it stores the product and flags, reads the auth value from
 * the chat room manager and cancels any running timer, then initView and setListener run only when
 * the product is non-null. initView fills the index, titles and price, and picks the button's look
 * from the auth value, the explaining flag, the product status and mIsAll. In the explaining case
 * with auth other than 3, a countdown keeps the button in a sent state until it ends and restores
 * it. The timer is the only long-lived state and is cancelled on rebinding and on detach.
 */
package com.youdao.ydliveplayer.view.vertical

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.kanyun.kace.KaceViewUtils
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.ydchatroom.manager.YDVerticalChatRoomManager
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.liveVertical.VerticalLiveDataHelper
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.vertical.Product
import com.youdao.ydliveplayer.model.vertical.VerticalLiveFlowEvent
import com.youdao.ydliveplayer.utils.VerticalLiveUtils

import org.greenrobot.eventbus.EventBus

/**
 * Inflates its layout into itself in init, so every lookup through KaceViewUtils searches this
 * card's own children.
 */
class LiveSellCardView(mContext: Context) : LinearLayout(mContext) {


    private var mPosition = 0
    private var mIsExplaining  = false
    /**
     * Remaining time in milliseconds; it is divided by 1000 before it is shown or used to build
     * the timer.
     */
    private var mLeaveTime: Long? = 0
    private var mProduct : Product? = null
    private var mCountDownTimer: CountDownTimer? = null
    private var mIsAll : Boolean = false
    /**
     * Starts as 3 but is overwritten from YDVerticalChatRoomManager on every setData, and both
     * initView and the click handler branch on whether it equals 3.
     */
    private var mAuth = 3
    /**
     * Seconds left to display; the 60 is replaced by initTimer before any tick reads it.
     */
    private var mTimeCounter = 60


    init {
        LayoutInflater.from(getContext()).inflate(R.layout.item_vertical_live_sell_card, this)
    }

    /**
     * Rebinds the card to a product. A null product still replaces the stored fields and cancels
     * the timer, but leaves the views and click listener as they were.
     */
    fun setData(liveProduct: Product?, position: Int , isExplaining : Boolean,leaveTime : Long? , isAll : Boolean) {
        if (context == null) {
            return
        }
        mProduct = liveProduct
        mPosition = position
        mIsExplaining = isExplaining
        mLeaveTime = leaveTime
        mIsAll = isAll
        mAuth = YDVerticalChatRoomManager.getInstance().getmAuth()
        // Cancelling before rebinding keeps an earlier product's countdown from writing its text
        // onto this card.
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
        mCountDownTimer = null
        if (mProduct != null) {
            initView()
            setListener()
        }
    }
    private fun initView() {
        // While explaining, the animated image replaces the position number.
        if (mIsExplaining) {
            KaceViewUtils.findViewById(this,R.id.iv_index,ImageView::class.java).visibility = View.VISIBLE
            KaceViewUtils.findViewById(this,R.id.tv_index,TextView::class.java).visibility = View.GONE
            if (context != null){
                Glide.with(context).asGif().load(R.drawable.git_vertical_live_card_explaining).into(KaceViewUtils.findViewById(this,R.id.iv_index,ImageView::class.java))
            }
        } else {
            KaceViewUtils.findViewById(this,R.id.iv_index,ImageView::class.java).visibility = View.GONE
            KaceViewUtils.findViewById(this,R.id.tv_index,TextView::class.java).visibility = View.VISIBLE
            KaceViewUtils.findViewById(this,R.id.tv_index,TextView::class.java).background = null
            // The position is shown as passed in, with no offset added.
            KaceViewUtils.findViewById(this,R.id.tv_index,TextView::class.java).text = "$mPosition"
        }

        KaceViewUtils.findViewById(this,R.id.tv_main_title,TextView::class.java).text = mProduct?.title
        KaceViewUtils.findViewById(this,R.id.tv_sub_title,TextView::class.java).text = mProduct?.sellingPoint
        KaceViewUtils.findViewById(this,R.id.tv_price,TextView::class.java).text = "¥" + mProduct?.price

        // With auth 3 the button always reads "马上抢", whatever the explaining flag or product
        // status.
        if (mAuth == 3) {
            KaceViewUtils.findViewById(this,R.id.btn_card_click,TextView::class.java).background = context.resources.getDrawable(R.drawable.bg_vertical_live_list_card_normal)
            KaceViewUtils.findViewById(this,R.id.btn_card_click,TextView::class.java).setTextColor(context.resources.getColor(R.color.ke_btn_theme_text_normal_color_light))
            KaceViewUtils.findViewById(this,R.id.btn_card_click,TextView::class.java).text = "马上抢"
        } else {
            if (mIsExplaining) {
                KaceViewUtils.findViewById(this,R.id.btn_card_click,TextView::class.java).background = context.resources.getDrawable(R.drawable.bg_vertical_live_list_card_disable)
                KaceViewUtils.findViewById(this,R.id.btn_card_click,TextView::class.java).setTextColor(Color.parseColor("#FFFED1CF"))
                // The label shows whole seconds, for example 10500 ms gives "已发送(10)"; a null
                // leave time leaves the parentheses empty and starts no timer.
                KaceViewUtils.findViewById(this,R.id.btn_card_click,TextView::class.java).text = "已发送(" + (mLeaveTime?.div(1000) ?: "") + ")"
                if (mLeaveTime != null){
                    // Integer division drops the fraction, so 10500 ms starts a 10-second timer.
                    initTimer((mLeaveTime!!/1000).toInt())
                    if (mCountDownTimer != null) {
                        mCountDownTimer!!.start()
                    }
                }
            } else {
                // A status other than OFF or ON changes nothing here, so the button keeps whatever
                // background, color and text it already had.
                if (mProduct!!.status == PRODUCT_STATUS_OFF) {
                    KaceViewUtils.findViewById(this,R.id.btn_card_click,TextView::class.java).background = context.resources.getDrawable(R.drawable.bg_vertical_live_list_card_normal)
                    KaceViewUtils.findViewById(this,R.id.btn_card_click,TextView::class.java).setTextColor(context.resources.getColor(R.color.ke_btn_theme_text_normal_color_light))
                    KaceViewUtils.findViewById(this,R.id.btn_card_click,TextView::class.java).text = "上架"
                } else if (mProduct!!.status == PRODUCT_STATUE_ON){
                    // For a product that is on, mIsAll selects the disabled "已上架" look instead of
                    // the "发送" action.
                    if (mIsAll) {
                        KaceViewUtils.findViewById(this,R.id.btn_card_click,TextView::class.java).background = context.resources.getDrawable(R.drawable.bg_vertical_live_list_card_disable)
                        KaceViewUtils.findViewById(this,R.id.btn_card_click,TextView::class.java).setTextColor(Color.parseColor("#FFFED1CF"))
                        KaceViewUtils.findViewById(this,R.id.btn_card_click,TextView::class.java).text = "已上架"
                    } else {
                        KaceViewUtils.findViewById(this,R.id.btn_card_click,TextView::class.java).background = context.resources.getDrawable(R.drawable.bg_vertical_live_list_card_normal)
                        KaceViewUtils.findViewById(this,R.id.btn_card_click,TextView::class.java).setTextColor(context.resources.getColor(R.color.ke_btn_theme_text_normal_color_light))
                        KaceViewUtils.findViewById(this,R.id.btn_card_click,TextView::class.java).text = "发送"
                    }
                }
            }

        }
    }

    private fun setListener() {
        // Replaces any earlier listener, and the handler reads the fields at click time, so it
        // follows the latest setData.
        KaceViewUtils.findViewById(this,R.id.btn_card_click,TextView::class.java).setOnClickListener {
            // With auth 3 the click logs the liveroom id and product url, then posts a
            // VerticalLiveFlowEvent carrying the url on the default EventBus.
            if (mAuth == 3) {
                val logMap: MutableMap<String?, String?> = HashMap()
                logMap.putAll(VerticalLiveUtils.getLogMap())
                logMap["liveroom_id"] = YDLiveManager.getInstance().getVerticalValidateInfo().liveId
                logMap["url"] = mProduct!!.url
                YDCommonLogManager.getInstance().logWithActionName(this.context, "livemerchlistClick", logMap)
                mProduct!!.url
                EventBus.getDefault().post(VerticalLiveFlowEvent(mProduct!!.url))
            } else {
                val logMap: MutableMap<String?, String?> = HashMap()
                logMap.putAll(VerticalLiveUtils.getLogMap())
                logMap["liveroom_id"] = YDLiveManager.getInstance().getVerticalValidateInfo().liveId
                // Off products request a set change with 1 and on products not in the mIsAll state
                // request one with 2; any other status, or on with mIsAll, does nothing, not even
                // logging.
                if (mProduct!!.status == PRODUCT_STATUS_OFF) {
                    YDCommonLogManager.getInstance().logWithActionName(context, "launchCourse", logMap)
                    VerticalLiveDataHelper.requestProductSet(mProduct!!.id, 1)
                } else if (mProduct!!.status == PRODUCT_STATUE_ON && !mIsAll) {
                    YDCommonLogManager.getInstance().logWithActionName(context, "forwardCourse", logMap)
                    VerticalLiveDataHelper.requestProductSet(mProduct!!.id, 2)
                }
            }
        }
    }


    /**
     * Only called from initView, which starts the timer right after it returns.
     */
    private fun initTimer(time: Int) {
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
        mCountDownTimer = null
        mTimeCounter = time
        // The timer runs for time seconds at one-second ticks. With 10 seconds left the button
        // starts at 10 and counts down as ticks arrive, then onFinish switches it back to a send
        // state.
        mCountDownTimer = object : CountDownTimer((time * 1000).toLong(), 1000) {
            override fun onTick(l: Long) {
                // Shows the counter and then decrements it, so with time 10 the ticks show 10, 9,
                // 8 and so on; the check below keeps it from going under zero.
                KaceViewUtils.findViewById(this@LiveSellCardView,R.id.btn_card_click,TextView::class.java)?.text = "已发送(" + mTimeCounter + ")"
                if (mTimeCounter > 0) {
                    mTimeCounter--
                }
            }

            override fun onFinish() {
                // Writes the new status into the shared Product object, so a later setData with
                // the same object takes the status-on branch.
                mProduct!!.status = PRODUCT_STATUE_ON
                // Repeats initView's status-on styling: disabled "已上架" when mIsAll is set,
                // otherwise the normal "发送" button.
                if (mIsAll) {
                    KaceViewUtils.findViewById(this@LiveSellCardView,R.id.btn_card_click,TextView::class.java)?.background = context.resources.getDrawable(R.drawable.bg_vertical_live_list_card_disable)
                    KaceViewUtils.findViewById(this@LiveSellCardView,R.id.btn_card_click,TextView::class.java)?.setTextColor(Color.parseColor("#FFFED1CF"))
                    KaceViewUtils.findViewById(this@LiveSellCardView,R.id.btn_card_click,TextView::class.java)?.text = "已上架"
                } else {
                    KaceViewUtils.findViewById(this@LiveSellCardView,R.id.btn_card_click,TextView::class.java)?.background = context.resources.getDrawable(R.drawable.bg_vertical_live_list_card_normal)
                    KaceViewUtils.findViewById(this@LiveSellCardView,R.id.btn_card_click,TextView::class.java)?.setTextColor(context.resources.getColor(R.color.ke_btn_theme_text_normal_color_light))
                    KaceViewUtils.findViewById(this@LiveSellCardView,R.id.btn_card_click,TextView::class.java)?.text = "发送"
                }
            }
        }
    }

    /**
     * Stops the countdown so that ticks and onFinish no longer update this card once it has left
     * the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if ((mCountDownTimer != null)) {
            mCountDownTimer!!.cancel()
        }
        mCountDownTimer = null
    }

    companion object {
        /**
         * Values compared against Product.status; the button text and the click request both
         * depend on them.
         */
        const val PRODUCT_STATUS_OFF = 0
        const val PRODUCT_STATUE_ON = 1
        const val REFRESH_TEACHER_CART = "refresh_teacher_cart"
        const val PRODUCT_STATUE_EXPLAINING = 2
    }
}
