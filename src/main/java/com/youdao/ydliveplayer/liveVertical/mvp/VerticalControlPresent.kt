/*
 * Runs the popups and button actions of a vertical live-stream control layer. It sits between a
 * VerticalControlComp view and an optional subject that gives access to sibling components,
 * logging and camera calls. Each show method inflates a new layout into popupView and lets
 * initPopupWindow build and show a PopupWindow on it. Only after that does it attach the dismiss
 * listener and item handlers. Every close ends in onPopupWindowDismiss, which applies
 * showChatRoomView to the chat room and then resets it to true. Beauty values load from
 * preferences at construction and are saved when the beauty popup closes, and mAdapter is shared
 * by the banned list and the product cards.
 */
package com.youdao.ydliveplayer.liveVertical.mvp

import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.youdao.keuirepos.textview.KEClickAndColorSpan
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.skrull.SKResourceHelper
import com.youdao.tools.PreferenceUtil
import com.youdao.tools.Toaster
import com.youdao.ydchatroom.manager.YDVerticalChatRoomManager
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.adapter.vertical.VerticalLiveBannedAdapter
import com.youdao.ydliveplayer.adapter.vertical.VerticalLiveSellCardAdapter
import com.youdao.ydliveplayer.live2.VideoStructContract
import com.youdao.ydliveplayer.liveVertical.VerticalLiveDataHelper
import com.youdao.ydliveplayer.liveVertical.comp.VerticalChatRoomComp
import com.youdao.ydliveplayer.liveVertical.comp.VerticalControlComp
import com.youdao.ydliveplayer.liveVertical.comp.VerticalVideoUIStateComp
import com.youdao.ydliveplayer.manager.YDLiveManager
import com.youdao.ydliveplayer.model.vertical.VerticalLiveProduct
import com.youdao.ydliveplayer.model.vertical.VerticalLiveReleaseEvent
import com.youdao.ydliveplayer.utils.VerticalLiveUtils

import org.greenrobot.eventbus.EventBus

/**
 * Created with the control view it renders into. The subject may be null, in which case every
 * component update, log and camera call made through it is skipped.
 */
class VerticalControlPresent(
    /**
     * 控制层
     */
    val view: VerticalControlComp,
    /**
     * 主体View
     */
    val mSubject: VideoStructContract.Subject?
) {
    /**
     * Read and then reset to true by onPopupWindowDismiss; it decides whether the chat room is
     * shown again when a popup closes. Handlers set it to false before dismissing a popup they are
     * replacing, so the chat room stays hidden while the next popup is open.
     */
    private var showChatRoomView = true

    /**
     * Root of the most recently inflated popup layout. refreshTeacherCart looks up its views here,
     * so it expects the teacher cart layout to still be the current one.
     */
    private var popupView: View? = null

    /**
     * Replaced on every show call. Handlers that chain popups dismiss the old one first, and
     * destroy dismisses whichever one is current.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * The banned list stores a VerticalLiveBannedAdapter here and the card popups a
     * VerticalLiveSellCardAdapter. The data setters therefore cast with as? and pass no data when
     * the other kind is current.
     */
    private var mAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

    // 美颜 - 美白
    private var beautyWhite = PreferenceUtil.getInt("beauty_param_white", 20)
    // 美颜 - 磨皮
    private var beautySmooth = PreferenceUtil.getInt("beauty_param_smooth", 20)
    // 美颜 - 大眼
    private var beautyEnlargeEye = PreferenceUtil.getInt("beauty_param_enlarge_eye", 20)
    // 美颜 - 瘦脸
    private var beautyThinFace = PreferenceUtil.getInt("beauty_param_thin_face", 20)

    // 美颜参数变化监听回调
    private var beautyParamsChangeListener: VerticalControlComp.OnBeautyParamsChangeListener? =
        null

    /**
     * Stores the callback that receives each seek bar change from the beauty popup. With null, the
     * values are still tracked in the fields and saved on close.
     */
    fun setBeautyParamsListener(listener: VerticalControlComp.OnBeautyParamsChangeListener?) {
        beautyParamsChangeListener = listener
    }

    /**
     * Asks VerticalLiveDataHelper for the live status and applies the result in its callback,
     * where the chat room manager singleton supplies the auth and the live status.
     */
    fun initView() {
        // When the result is null, the counters and the online or teacher info are left as they
        // are. The auth 3 branch below still runs, because it reads the status from the manager
        // rather than from the result.
        VerticalLiveDataHelper.requestLiveStatusInfo{
            it?.let {
                // Missing counts are stored as 0; onClickStart later shows the liveOnlineNum
                // stored here.
                YDVerticalChatRoomManager.getInstance().liveOnlineNum = it.viewerNum ?: 0
                YDVerticalChatRoomManager.getInstance().livePraiseNum = it.praiseNum ?: 0
                // 设置在线人数
                if (YDVerticalChatRoomManager.getInstance().getmAuth() == 1){
                    // Auth 1 passes the status to setTeacherInfo instead of showing a viewer
                    // count; any other auth shows the viewer count.
                    view.setTeacherInfo(it.status)
                }else{
                    view.setOnlineNum(it.viewerNum)
                }
                mSubject?.let { subject ->
                    subject.component(VerticalChatRoomComp::class.java)?.setPraiseNum(it.praiseNum)
                }
            }
            // 根据直播状态切换界面
            if (YDVerticalChatRoomManager.getInstance().getmAuth() == 3){
                // For auth 3 the layout follows the manager's live status. Prepare sets UI state
                // 0, end sets UI state 1 and hides the chat room, and living leaves the UI as it
                // is.
                val status = YDVerticalChatRoomManager.getInstance().getmLiveStatus()
                if (status == YDVerticalChatRoomManager.LIVE_STATUS_PREPARE){
                    mSubject?.let {
                        it.component(VerticalVideoUIStateComp::class.java)?.setUIState(0)
                    }
                }else if (status == YDVerticalChatRoomManager.LIVE_STATUS_LIVING){
                }else if (status == YDVerticalChatRoomManager.LIVE_STATUS_END){
                    mSubject?.let {
                        it.component(VerticalVideoUIStateComp::class.java)?.setUIState(1)
                    }
                    mSubject?.let {
                        it.component(VerticalChatRoomComp::class.java)?.setVisible(false)
                    }
                }
            }
        }


    }

    /**
     * Auth 1 always posts a release event with 1. Any other auth posts the auth from
     * YDLiveManager's verticalValidateInfo rather than the chat room manager's value.
     */
    fun onClickClose() {
        if (YDVerticalChatRoomManager.getInstance().getmAuth() == 1){
            EventBus.getDefault().post(VerticalLiveReleaseEvent(1))
        }else{
            EventBus.getDefault()
                .post(
                    VerticalLiveReleaseEvent(
                        YDLiveManager.getInstance().verticalValidateInfo.auth
                    )
                )
        }
        mSubject?.log("liveroomClose", VerticalLiveUtils.getLogMap())
    }

    fun onClickStart() {
        // Shows the chat room and copies the online count stored by initView into the control
        // component, then calls requestLive(true) and logs.
        mSubject?.let {
            it.component(VerticalChatRoomContract.VerticalChatRoomComp::class.java)?.setVisible(true)
        }
        mSubject?.let {
            it.component(VerticalControlComp::class.java)?.setOnlineNum(YDVerticalChatRoomManager.getInstance().liveOnlineNum)
        }
        VerticalLiveDataHelper.requestLive(true)
        mSubject?.log("liveroomShow", VerticalLiveUtils.getLogMap())
    }

    /**
     * 显示控制美颜的 PopupWindow
     */
    fun showControlBeautyPopupWindow() {
        // Nothing happens when the view has no context. The steps run in this order: inflate, show
        // the popup, attach the dismiss listener, then fill and wire the four seek bars.
        view.context?.let { context ->
            popupView = LayoutInflater.from(context).inflate(R.layout.view_vertical_live_beauty_control, null)
            popupView?.let {
                initPopupWindow()
                if (popupWindow != null){
                    // On close the current values are saved under the same keys they were loaded
                    // from, so the next popup and the next instance start from them.
                    popupWindow!!.setOnDismissListener {
                        // 隐藏准备界面
                        view.hidePrepareView()
                        // 保存最新的美颜参数
                        PreferenceUtil.putInt("beauty_param_white",beautyWhite)
                        PreferenceUtil.putInt("beauty_param_smooth",beautySmooth)
                        PreferenceUtil.putInt("beauty_param_enlarge_eye",beautyEnlargeEye)
                        PreferenceUtil.putInt("beauty_param_thin_face",beautyThinFace)
                        // With currentStatus 1 the chat room stays hidden after this popup closes;
                        // otherwise onPopupWindowDismiss shows it again.
                        if (view.currentStatus == 1){
                            showChatRoomView = false
                        }
                        onPopupWindowDismiss()
                    }
                }
                // Progress is set here before the change listeners below are attached, so opening
                // the popup does not send any values to the callback. The start values are the
                // fields, which default to 20.
                it.findViewById<SeekBar>(R.id.seek_bar_white).progress = beautyWhite
                it.findViewById<TextView>(R.id.tv_beauty_params_white).text = beautyWhite.toString()
                it.findViewById<SeekBar>(R.id.seek_bar_smooth).progress = beautySmooth
                it.findViewById<TextView>(R.id.tv_beauty_params_smooth).text = beautySmooth.toString()
                it.findViewById<SeekBar>(R.id.seek_bar_enlarge_eye).progress = beautyEnlargeEye
                it.findViewById<TextView>(R.id.tv_beauty_params_enlarge_eye).text = beautyEnlargeEye.toString()
                it.findViewById<SeekBar>(R.id.seek_bar_thin_face).progress = beautyThinFace
                it.findViewById<TextView>(R.id.tv_beauty_params_thin_face).text = beautyThinFace.toString()

                it.findViewById<SeekBar>(R.id.seek_bar_white).setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener{
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        beautyWhite = progress
                        it.findViewById<TextView>(R.id.tv_beauty_params_white).text = progress.toString()
                        // Each bar updates its field and its label, then sends progress divided by
                        // 100 with a fixed id. The ids are 2 here, 3 for smooth, 8 for enlarge eye
                        // and 11 for thin face; for example, progress 20 is sent as 0.2.
                        beautyParamsChangeListener?.onBeautyParamsChange(2,progress.toFloat()/100)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {

                    }
                })
                it.findViewById<SeekBar>(R.id.seek_bar_smooth).setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener{
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        beautySmooth = progress
                        it.findViewById<TextView>(R.id.tv_beauty_params_smooth).text = progress.toString()
                        beautyParamsChangeListener?.onBeautyParamsChange(3,progress.toFloat()/100)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {

                    }
                })
                it.findViewById<SeekBar>(R.id.seek_bar_enlarge_eye).setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener{
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        beautyEnlargeEye = progress
                        it.findViewById<TextView>(R.id.tv_beauty_params_enlarge_eye).text = progress.toString()
                        beautyParamsChangeListener?.onBeautyParamsChange(8,progress.toFloat()/100)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {

                    }
                })
                it.findViewById<SeekBar>(R.id.seek_bar_thin_face).setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener{
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        beautyThinFace = progress
                        it.findViewById<TextView>(R.id.tv_beauty_params_thin_face).text = progress.toString()
                        beautyParamsChangeListener?.onBeautyParamsChange(11,progress.toFloat()/100)
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {

                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {

                    }
                })

            }
        }
    }

    /**
     * 显示更多控制的 PopupWindow
     */
    fun showControlMorePopupWindow() {
        // The auth and the log map are fixed when this menu opens and are reused by every click
        // handler. The map's type is assistlive for auth 2 and hostlive otherwise.
        view.context?.let { context ->
            popupView = LayoutInflater.from(context).inflate(R.layout.view_vertical_live_more_control, null)
            popupView?.let {
                initPopupWindow()
                if (popupWindow != null) popupWindow!!.setOnDismissListener { onPopupWindowDismiss() }
                val authType = YDVerticalChatRoomManager.getInstance().getmAuth()
                val logMap = HashMap<String, String>()
                logMap.putAll(VerticalLiveUtils.getLogMap())
                if (authType == 2){
                    logMap["type"] = "assistlive"
                }else{
                    logMap["type"] = "hostlive"
                }
                // For auth 2 the beauty, rotate and mirror items only show a toast and return.
                // Beauty clears the flag before dismissing, so the dismiss listener hides the chat
                // room and resets the flag, and then the beauty popup replaces this one.
                it.findViewById<LinearLayout>(R.id.ll_more_control_beauty).setOnClickListener {
                    if (authType == 2){
                        Toaster.showMsg(context, context.resources.getString(R.string.vertical_live_only_publish_use))
                        return@setOnClickListener
                    }
                    showChatRoomView = false
                    popupWindow?.dismiss()
                    showControlBeautyPopupWindow()
                    mSubject?.log("beautycameraClick", logMap)
                }
                // Flip and mirror keep this menu open. Flip sets the flag to true so the chat room
                // reappears when the menu closes.
                it.findViewById<LinearLayout>(R.id.ll_more_control_rotate).setOnClickListener {
                    if (authType == 2){
                        Toaster.showMsg(context, context.resources.getString(R.string.vertical_live_only_publish_use))
                        return@setOnClickListener
                    }
                    showChatRoomView = true
                    mSubject?.switchCameraFace()
                    mSubject?.log("flipcameraClick", logMap)
                }
                it.findViewById<LinearLayout>(R.id.ll_more_control_mirror).setOnClickListener {
                    if (authType == 2){
                        Toaster.showMsg(context, context.resources.getString(R.string.vertical_live_only_publish_use))
                        return@setOnClickListener
                    }
                    mSubject?.switchPublishIsFlip()
                    mSubject?.log("mirrorcameraClick", logMap)
                }
                // Open to every auth, and logged with the plain log map without the type entry. It
                // uses the same hide-then-replace order as the beauty item.
                it.findViewById<LinearLayout>(R.id.ll_more_control_banned).setOnClickListener {
                    mSubject?.log("bannedlistClick", VerticalLiveUtils.getLogMap())
                    showChatRoomView = false
                    popupWindow?.dismiss()
                    showControlBannedList()
                }
            }
        }
    }

    /**
     * Switches the teacher cart inside the popup already shown between on-sell only (false) and
     * all products (true), and records the choice on the view. Nothing happens without an inflated
     * popupView. The request passes !isAll in the same first slot the student cart names isOnSell.
     */
    fun refreshTeacherCart(isAll: Boolean) {
        view.teacherCartIsAll = isAll
        view.context?.let { context ->
            popupView?.let {
                VerticalLiveDataHelper.requestProductList(!isAll){ data ->
                    setTeacherCartData(it,isAll,data)
                }
                // The selected tab gets ke_color_vi and the other gets yd_color_text_1. True
                // highlights the right title (all), and false highlights the left title (on sell).
                if (isAll) {
                    it.findViewById<TextView>(R.id.tv_title_left).setTextColor(
                        SKResourceHelper.getInstance(context).getColorByAttr(R.attr.yd_color_text_1)
                    )
                    it.findViewById<TextView>(R.id.tv_title_right).setTextColor(
                        SKResourceHelper.getInstance(context).getColorByAttr(R.attr.ke_color_vi)
                    )
                } else {
                    it.findViewById<TextView>(R.id.tv_title_left).setTextColor(
                        SKResourceHelper.getInstance(context).getColorByAttr(R.attr.ke_color_vi)
                    )
                    it.findViewById<TextView>(R.id.tv_title_right).setTextColor(
                        SKResourceHelper.getInstance(context).getColorByAttr(R.attr.yd_color_text_1)
                    )
                }
            }
        }
    }

    /**
     * 显示禁言列表
     */
    private fun showControlBannedList() {
        // Shows the banned users list, which fills when requestBannerChatList answers. A null
        // answer leaves the list empty.
        view.context?.let { context ->
            popupView = LayoutInflater.from(context).inflate(R.layout.view_vertical_live_banned_popup, null)
            popupView?.let {
                initPopupWindow()
                if (popupWindow != null) popupWindow!!.setOnDismissListener { onPopupWindowDismiss() }
                it.findViewById<TextView>(R.id.tv_title_left).setTextColor(
                    SKResourceHelper.getInstance(context).getColorByAttr(R.attr.yd_color_text_1)
                )
                it.findViewById<TextView>(R.id.tv_title_left).text = it.resources.getString(R.string.vertical_live_banned_users)
                it.findViewById<RecyclerView>(R.id.rv_data_list).layoutManager = LinearLayoutManager(context)
                mAdapter = VerticalLiveBannedAdapter()
                it.findViewById<RecyclerView>(R.id.rv_data_list).adapter = mAdapter
                VerticalLiveDataHelper.requestBannerChatList {
                    it?.let {
                        (mAdapter as? VerticalLiveBannedAdapter)?.setData(it)
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }

    }

    /**
     * 显示学生端的商品卡片
     */
    fun showControlStudentCart() {
        // For the student card list, the right title and the divider are hidden and only on-sell
        // products are requested. livemerchlistShow is logged after the popup is shown.
        view.context?.let { context ->
            popupView =
                LayoutInflater.from(context).inflate(R.layout.view_vertical_live_card_popup, null)
            popupView?.let {
                initPopupWindow()
                if (popupWindow != null) popupWindow!!.setOnDismissListener { onPopupWindowDismiss() }
                it.findViewById<TextView>(R.id.tv_title_right).visibility = View.GONE
                it.findViewById<View>(R.id.vertical_divider).visibility = View.GONE
                it.findViewById<RecyclerView>(R.id.rv_data_list).layoutManager =
                    LinearLayoutManager(context)
                mAdapter = VerticalLiveSellCardAdapter()
                it.findViewById<RecyclerView>(R.id.rv_data_list).adapter = mAdapter
                VerticalLiveDataHelper.requestProductList(isOnSell = true){ data ->
                    setStudentCartData(it,data)
                }
            }
            mSubject?.log("livemerchlistShow", VerticalLiveUtils.getLogMap())
        }

    }

    /**
     * 设置学生端卡片对象
     */
    private fun setStudentCartData(it: View, data: VerticalLiveProduct?) {
        // Also pushes onSellNum to the chat room component's cart count. The title is the course
        // label, two spaces and the count; when data is null, the count shows as the text null,
        // since Kotlin formats null that way.
        mSubject?.let {
            it.component(VerticalChatRoomComp::class.java)?.setCartNum(data?.onSellNum)
        }
        val text = SpannableString(
            "${it.resources.getString(R.string.vertical_live_course)}  ${data?.onSellNum}"
        )
        // Characters 0 to 2 are coloured with yd_color_text_1 and the count from index 4 with
        // yd_color_text_3. These offsets match a two-character course label followed by two
        // spaces; for example, onSellNum 12 colours indices 4 to 6.
        text.setSpan(
            KEClickAndColorSpan(
                it.context,
                SKResourceHelper.getInstance(it.context)
                    .getColorByAttr(com.youdao.ydchatroom.R.attr.yd_color_text_1)
            ), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        text.setSpan(
            KEClickAndColorSpan(
                it.context,
                SKResourceHelper.getInstance(it.context)
                    .getColorByAttr(com.youdao.ydchatroom.R.attr.yd_color_text_3)
            ), 4, 4 + data?.onSellNum.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        it.findViewById<TextView>(R.id.tv_title_left).text = text
        // An empty or null product list shows the empty view and leaves the adapter's earlier data
        // in place. Otherwise the data goes to the adapter with isAll false.
        if (EmptyUtils.isEmpty(data?.products)) {
            it.findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
        } else {
            it.findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
            (mAdapter as? VerticalLiveSellCardAdapter)?.setData(data, false)
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 显示老师端卡片
     * @param isAll 是否显示全部商品
     */
    fun showControlTeacherCart(isAll: Boolean) {
        // Both titles are visible: the left one switches to on-sell products and the right one to
        // all products through refreshTeacherCart. The colours and the first request follow isAll,
        // and each opening sets a new adapter.
        view.context?.let { context ->
            popupView =
                LayoutInflater.from(context).inflate(R.layout.view_vertical_live_card_popup, null)
            popupView?.let {
                initPopupWindow()
                if (popupWindow != null) popupWindow!!.setOnDismissListener { onPopupWindowDismiss() }
                it.findViewById<View>(R.id.vertical_divider).visibility = View.VISIBLE
                it.findViewById<TextView>(R.id.tv_title_right).visibility = View.VISIBLE
                it.findViewById<TextView>(R.id.tv_title_left).setOnClickListener {
                    refreshTeacherCart(false)
                }
                it.findViewById<TextView>(R.id.tv_title_right).setOnClickListener {
                    refreshTeacherCart(true)
                }
                if (isAll) {
                    it.findViewById<TextView>(R.id.tv_title_left).setTextColor(
                        SKResourceHelper.getInstance(context).getColorByAttr(R.attr.yd_color_text_1)
                    )
                    it.findViewById<TextView>(R.id.tv_title_right).setTextColor(
                        SKResourceHelper.getInstance(context).getColorByAttr(R.attr.ke_color_vi)
                    )
                } else {
                    it.findViewById<TextView>(R.id.tv_title_left).setTextColor(
                        SKResourceHelper.getInstance(context).getColorByAttr(R.attr.ke_color_vi)
                    )
                    it.findViewById<TextView>(R.id.tv_title_right).setTextColor(
                        SKResourceHelper.getInstance(context).getColorByAttr(R.attr.yd_color_text_1)
                    )
                }
                it.findViewById<RecyclerView>(R.id.rv_data_list).layoutManager =
                    LinearLayoutManager(context)
                mAdapter = VerticalLiveSellCardAdapter()
                it.findViewById<RecyclerView>(R.id.rv_data_list).adapter = mAdapter
                VerticalLiveDataHelper.requestProductList(!isAll){ data ->
                    setTeacherCartData(it,isAll,data)
                }

            }
        }

    }

    /**
     * 设置老师端卡片对象
     */
    private fun setTeacherCartData(it: View, isAll: Boolean, data: VerticalLiveProduct?) {
        // Default titles are set first so that a null answer still shows labels without counts.
        // With data, the titles carry the on-sell and total counts, for example 3 and "全部  10",
        // and the adapter receives isAll.
        it.findViewById<TextView>(R.id.tv_title_left).text =
            it.resources.getString(R.string.vertical_live_course_on_sell)
        it.findViewById<TextView>(R.id.tv_title_right).text =
            "全部"
        data?.let { liveProduct ->
            it.findViewById<TextView>(R.id.tv_title_left).text =
                    "${it.resources.getString(R.string.vertical_live_course_on_sell)}  ${liveProduct.onSellNum}"
            it.findViewById<TextView>(R.id.tv_title_right).text =
                    "全部  ${liveProduct.allProductNum}"
            (mAdapter as? VerticalLiveSellCardAdapter)?.setData(data = liveProduct, isAll)
            mAdapter?.notifyDataSetChanged()
            it.invalidate()
        }


    }

    /**
     * Builds a focusable popup at full width and content height and shows it at the bottom of the
     * control view. Callers attach their dismiss listener after this returns. The control view
     * must be a View, or the cast throws.
     */
    private fun initPopupWindow() {
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow?.setBackgroundDrawable(ColorDrawable())
        popupWindow?.showAtLocation(view as View, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Applies showChatRoomView to the chat room component, then resets it to true. A later close
     * therefore shows the chat room unless a handler clears the flag again.
     */
    private fun onPopupWindowDismiss() {
        mSubject?.let {
            it.component(VerticalChatRoomContract.VerticalChatRoomComp::class.java)?.setVisible(showChatRoomView)
        }
        showChatRoomView = true
    }

    /**
     * Dismisses any showing popup, then drops the references held here.
     */
    fun destroy() {
        // If a popup is showing, dismiss runs its listener before the references are dropped. This
        // applies the chat room visibility and, for the beauty popup, saves the values.
        popupWindow?.dismiss()
        popupView = null
        popupWindow = null
    }

}
