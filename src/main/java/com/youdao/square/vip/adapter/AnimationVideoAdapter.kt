/*
 * Binds each animation video row and handles taps on it. The row the user last watched,
 * mLastWatch, gets a deeper fill and a thicker orange border. A translucent lock overlay covers
 * videos whose showLock is set. A tap on a locked row opens a VIP or SVIP dialog. A tap on an open
 * row moves the highlight, saves the index and starts the video player. The last-watched index is
 * read from preferences once, when the adapter is built. It is saved under a key that depends on
 * the current chess mode, so each mode remembers its own row.
 */
package com.youdao.square.vip.adapter

import android.content.Context
import android.graphics.Color
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.google.android.material.shape.MaterialShapeDrawable
import com.youdao.square.base.adapter.HeaderFooterBaseAdapter
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.ui.roundCorners
import com.youdao.square.userinfo.userInfo
import com.youdao.square.vip.constant.VipHttpConsts
import com.youdao.square.vip.databinding.AdapterAnimationVideoBinding
import com.youdao.square.vip.dialog.VipDialogFragment
import com.youdao.square.vip.model.AnimationVideoModel
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.PreferenceUtil

class AnimationVideoAdapter(val mContext: Context) :
    HeaderFooterBaseAdapter<AnimationVideoModel, AdapterAnimationVideoBinding>() {
    /**
     * The default -1 matches no position, so no row is highlighted until a video has been watched.
     */
    private var mLastWatch = PreferenceUtil.getInt(USER_LAST_WATCH, -1)

    override fun AdapterAnimationVideoBinding.onBindingViewHolder(
        bean: AnimationVideoModel,
        position: Int
    ) {
        // The last-watched row gets fill #FFF3E0 with a 4pt #E06F46 border. Every other row gets
        // #FFF5E3 with a 2pt white border. Both use a 16pt corner radius and a 15pt shadow.
        llVideoItem.roundCorners(
            Color.parseColor(
                if (mLastWatch == position) {
                    "#FFF3E0"
                } else {
                    "#FFF5E3"
                }
            ),
            AdaptScreenUtils.pt2Px(16F).toFloat(),
            AdaptScreenUtils.pt2Px(if (mLastWatch == position) 4F else 2F).toFloat(),
            if (mLastWatch == position) Color.parseColor("#E06F46") else Color.WHITE,
            AdaptScreenUtils.pt2Px(15F).toInt(),
            Color.parseColor("#3BD99D60")
        )
        // The lock overlay uses a copy of the row's shape drawable with a translucent white tint;
        // this relies on roundCorners having set a MaterialShapeDrawable background.
        llVipCourse.background =
            (llVideoItem.background as MaterialShapeDrawable).constantState!!.newDrawable().mutate().apply {
                setTint(Color.parseColor("#D1FFFFFF"))
            }
        ivVideoPreview.loadImage(
            bean.image,
            cornerRadius = pt(8)
        )
        // Positions are numbered from one, so position 0 with title "Opening" shows "1. Opening".
        tvVideoTitle.text = String.format("%d. %s", position + 1, bean.title)
        val showLock = bean.showLock
        llVipCourse.run {
            isVisible = showLock
        }
        ivVipLock.loadImage(
            resId = bean.getLockResId()
        )
        // SVIP videos read "SVIP unlockable"; all others read "member unlockable".
        tvVipUnlock.text = if (bean.isSVIP == true) "SVIP可解锁" else "会员可解锁"
        // The free badge appears only for free videos and only while the user is not a VIP.
        icFree.isVisible = bean.isFree == true && !userInfo.isVip()
        root.setOnValidClickListener {
            LogUtils.click("动画视频列表页", "动画视频", mapOf("video_index" to (position + 1).toString()))
            // Overlay visibility comes from showLock at bind time, so it decides whether the tap
            // opens the membership dialog or plays the video.
            if (llVipCourse.isVisible) {
                val dialogContent: String
                val dialogTitle: String
                val type: String
                // Tab of the VIP page to open: 0 for SVIP, 1 for VIP
                val curTab: Int
                if (bean.isSVIP == true) {
                    // If the user once held SVIP, the title says it has expired; otherwise it
                    // offers free viewing.
                    dialogTitle = if (userInfo.wasSvip) "SVIP已过期" else "SVIP免费观看"
                    dialogContent = "成为SVIP，可免费观看全部动画课"
                    type = "svip"
                    curTab = 0
                } else {
                    dialogTitle = if (userInfo.wasVip) "VIP已过期" else "VIP免费观看"
                    dialogContent = "成为VIP，可免费观看指定动画课"
                    type = "vip"
                    curTab = 1
                }
                VipDialogFragment.show(
                    (mContext as FragmentActivity?)?.supportFragmentManager,
                    dialogTitle,
                    dialogContent,
                    "动画课程列表页",
                    false, true
                ) {
                    LogUtils.click("动画视频列表页", "了解会员", "dialog_name" to dialogTitle, "vip_type" to type)
                    // VIP_PAGE is formatted with "false", and the tab is then appended. For
                    // example, an SVIP video gives "...&curTab=0".
                    JumpRouterManager.getInstance().startWebviewActivity(
                        String.format(
                            VipHttpConsts.VIP_PAGE,
                            "false"
                        ) + "&curTab=$curTab"
                    )
                }
                // A locked row returns here, so it never becomes the last-watched row.
                return@setOnValidClickListener
            }
            // The previous row and the new row are both refreshed, which moves the highlight from
            // one to the other.
            notifyItemChanged(mLastWatch)
            mLastWatch = position
            notifyItemChanged(mLastWatch)
            // The index is saved so the next adapter, built by a later load or a later visit,
            // starts with this row highlighted.
            PreferenceUtil.putInt(USER_LAST_WATCH, position)
            JumpRouterManager.getInstance().startVideoActivity(bean.videoUrl, false, bean.title)
        }
    }

    companion object {
        /**
         * Outside Go, the key is prefixed with SquareUtils.curChess. The getter works it out again
         * on every access, so reads and writes follow the mode active at that moment.
         */
        val USER_LAST_WATCH: String
            get() = if (SquareUtils.isGo) "user_last_watch" else {
                SquareUtils.curChess + "user_last_watch"
            }
    }
}
