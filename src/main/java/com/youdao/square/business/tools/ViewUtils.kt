/*
 * Builds UI state for follow buttons and reward popups. updateFollowBtnStatus turns a status
 * integer into RelationStatus flags and copies them onto a checkbox, the button's alpha and a
 * label. getTaskRewardWindow picks a layout and pixel size from the reward type and builds a
 * PopWindow. That window's child-view callback fills the texts and icon, shows the preview button
 * only for type 2, and passes the same height and width to setDialogBg. setDialogBg draws a filled
 * rounded bubble with an outward arrow placed from those dimensions, so the window size and the
 * background size must agree.
 */
package com.youdao.square.business.tools

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.model.RelationStatus
import com.youdao.square.business.model.task.TimeLimitedRewardItemModel
import com.youdao.square.ui.popwindow.PopWindow

object ViewUtils {

    fun updateFollowBtnStatus(
        icFollow: CheckBox,
        btnFollow: LinearLayout,
        tvFollowStatus: TextView,
        status: Int
    ) {
        val relationStatus = RelationStatus(status)
        // Checked and selected hold the negations of isHisFans and isYourFans, so the layout's
        // state drawables react to the inverted flags.
        icFollow.isChecked = !relationStatus.isHisFans
        icFollow.isSelected = !relationStatus.isYourFans
        // The button is dimmed to half opacity when isHisFans holds.
        btnFollow.alpha = if (relationStatus.isHisFans) 0.5f else 1f
        tvFollowStatus.text = relationStatus.followStatusText
    }

    fun getTaskRewardWindow(
        activity: FragmentActivity?,
        type: Int,
        isNewbie: Boolean,
        count: Int = 0,
        reward: TimeLimitedRewardItemModel? = null
    ): PopWindow? {
        // Without an activity no window is built and the caller gets null.
        activity ?: return null
        val layoutId: Int
        val layoutHeight: Int
        val layoutWidth: Int
        // A missing reward or name counts as length 6, the longest name that still gets the base
        // width.
        val rewardNameLength = reward?.rewardName?.length ?: 6
        // Type 0 uses the active-count layout. Type 2 and every other value share the reward
        // layout, and type 2 gets the taller window.
        when (type) {
            0 -> {
                layoutHeight = 180.pt()
                layoutWidth = 261.pt()
                layoutId = R.layout.reward_preview_active
            }
            2 -> {
                layoutHeight = 195.pt()
                // Width grows by 30 per character past six: a 9-character name gives (9-6)*30+256
                // = 346 before pt, while names of six or fewer characters give 246.
                layoutWidth = if (rewardNameLength > 6) {
                    ((rewardNameLength - 6) * 30 + 256).pt()
                } else {
                    246.pt()
                }
                layoutId = R.layout.reward_preview_view
            }
            else -> {
                layoutHeight = 131.pt()
                layoutWidth = if (rewardNameLength > 6) {
                    ((rewardNameLength - 6) * 30 + 256).pt()
                } else {
                    246.pt()
                }
                layoutId = R.layout.reward_preview_view
            }
        }
        return PopWindow.Builder(activity)
            .setView(layoutId)
            .setWidthAndHeight(layoutWidth, layoutHeight)
            .setOutsideTouchable(true)
            .setChildrenView { view, _, _ ->
                view.findViewById<TextView>(R.id.tv_reward_active_count)?.text =
                    String.format("活跃度x%d", count)
                view.findViewById<TextView>(R.id.tv_reward_name)?.text = reward?.rewardName
                view.findViewById<ImageView>(R.id.iv_type)?.loadImage(
                    null,
                    null,
                    when (type) {
                        2 -> R.drawable.ic_reward_goods
                        3 -> R.drawable.ic_reward_svip
                        else -> R.drawable.ic_reward_coin
                    }
                )
                view.findViewById<TextView>(R.id.tv_required_active)?.text =
                    String.format("活跃值%d可领取", reward?.activeRequired ?: 0)
                val btnPreview = view.findViewById<TextView>(R.id.btn_preview)
                btnPreview?.isVisible = type == 2
                // Reuses the computed window size so the arrow is placed against the same
                // dimensions the window uses.
                setDialogBg(view.findViewById(R.id.bg), type, layoutHeight, layoutWidth)
                btnPreview?.setOnValidClickListener {
                    // The click is logged before the preview opens; each field is null when the
                    // reward or its goods are absent.
                    LogUtils.click(
                        "预览奖品",
                        "dialog_name" to "宝箱详情弹窗",
                        "task_type" to if (isNewbie) "新人任务" else "限时任务",
                        "box_status" to reward?.logBoxStatus,
                        "gift_type" to reward?.logGiftType,
                        "gift_id" to reward?.goods?.id?.toString()
                    )
                    // The preview dialog opens only when the reward has goods; inside this block
                    // reward is smart-cast to non-null.
                    reward?.goods?.let { goods ->
                        FunctionManager.getInstance().showPreviewGoodsDialog(
                            activity.supportFragmentManager,
                            goods.toString(),
                            "首页",
                            false,
                            reward.logBoxStatus
                        )

                    }
                }
            }.create()
    }

    fun setDialogBg(
        view: View?,
        type: Int,
        height: Int,
        width: Int
    ) {
        view ?: return
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(12.pt().toFloat())
            .apply {
                // Type 0 puts the arrow on the left edge and every other type puts it on the
                // bottom edge; both arrows are 9 pt and point outward.
                if (type == 0) {
                    // Arrow centred on the left edge
                    setLeftEdge(
                        object : TriangleEdgeTreatment(9.pt().toFloat(), false) {
                            override fun getEdgePath(
                                length: Float,
                                center: Float,
                                interpolation: Float,
                                shapePath: ShapePath
                            ) {
                                // The supplied center is ignored and height / 2 is used instead,
                                // so a window 400 px high puts the arrow tip at 200.
                                super.getEdgePath(length, height / 2f, interpolation, shapePath)
                            }
                        }
                    )
                } else {
                    // Arrow on the bottom edge, shifted slightly left of centre
                    setBottomEdge(
                        object : TriangleEdgeTreatment(9.pt().toFloat(), false) {
                            override fun getEdgePath(
                                length: Float,
                                center: Float,
                                interpolation: Float,
                                shapePath: ShapePath
                            ) {
                                // The offset of 30 is raw pixels, not passed through pt, so a 600
                                // px wide window puts the arrow at 270.
                                super.getEdgePath(length, width / 2f - 30f, interpolation, shapePath)
                            }
                        }
                    )
                }
            }.build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            setTint(Color.parseColor("#CC151617"))
            setPaintStyle(Paint.Style.FILL)
        }
        (view.parent as? ViewGroup)?.clipChildren = false
        // The parent's clipChildren was turned off just above because the outward arrow reaches
        // beyond the view's bounds and would otherwise be cut off.
        view.background = shapeDrawable
    }

}
