/*
 * Shows a full-screen dialog that previews a shop goods item as either an image or a looping
 * video. The two companion show overloads take the goods as an object or as JSON, and pack it into
 * the arguments with the page name, box status and purchase-button flag. readIntent restores those
 * arguments. initBinding then lays out either a single preview or a side list of the goods'
 * sub-items, and each selection goes through showGoods. showGoods switches between the image layer
 * and the player, and the player is set up only once. Lifecycle overrides pause the player on
 * stop, restart it on resume and release it on dismiss.
 */
package com.youdao.square.mall.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.mall.activity.MyShopActivity
import com.youdao.square.mall.adapter.PreviewGoodsAdapter
import com.youdao.square.mall.databinding.DialogPreviewGoodsBinding
import com.youdao.square.mall.model.BaseGoodsModel
import com.youdao.tools.PreferenceUtil
import com.youdao.ydplayerview.YDPlayerView
import com.youdao.ydplayerview.widget.PlayerInterface
import com.youdao.yjson.YJson

/**
 * 预览商品弹窗
 */
class PreviewGoodsDialog : BaseDialogFragment<DialogPreviewGoodsBinding>() {

    companion object {

        /**
         * Argument keys shared by show and readIntent, so a value written under a key here must be
         * read back under the same key.
         */
        private const val PREVIEW_GOODS_KEY = "preview_goods_key"
        private const val PAGE_NAME_KEY = "page_name_key"
        private const val BOX_STATUS_KEY = "box_status_key"
        private const val SHOW_PURCHASE_BTN_KEY = "show_right_btn_key"

        fun show(
            fragmentManager: FragmentManager,
            goods: BaseGoodsModel?,
            pageName: String,
            showPurchaseBtn: Boolean,
            boxStatus: String? = null
        ) {
            // A null goods shows nothing, so a dialog is never created without a goods argument.
            if (goods == null) return

            val dialog = PreviewGoodsDialog()
            val bundle = Bundle()
            bundle.putSerializable(PREVIEW_GOODS_KEY, goods)
            bundle.putString(PAGE_NAME_KEY, pageName)
            bundle.putString(BOX_STATUS_KEY, boxStatus)
            bundle.putBoolean(SHOW_PURCHASE_BTN_KEY, showPurchaseBtn)
            dialog.arguments = bundle
            dialog.setStyle(DialogFragment.STYLE_NORMAL, com.youdao.square.ui.R.style.SquareDialogTheme)
            dialog.showAllowingStateLoss(fragmentManager, "预览弹窗")
        }

        /**
         * Works like the other overload, except the goods arrive as JSON and are parsed with YJson
         * before being stored; if parsing yields null, readIntent leaves mGoods unset and
         * initBinding dismisses the dialog.
         */
        fun show(
            fragmentManager: FragmentManager,
            goods: String?,
            pageName: String,
            showPurchaseBtn: Boolean,
            boxStatus: String? = null
        ) {
            if (goods == null) return

            val dialog = PreviewGoodsDialog()
            val bundle = Bundle()
            bundle.putSerializable(
                PREVIEW_GOODS_KEY, YJson.getObj(
                    goods,
                    BaseGoodsModel::class.java
                )
            )
            bundle.putString(PAGE_NAME_KEY, pageName)
            bundle.putString(BOX_STATUS_KEY, boxStatus)
            bundle.putBoolean(SHOW_PURCHASE_BTN_KEY, showPurchaseBtn)
            dialog.arguments = bundle
            dialog.setStyle(DialogFragment.STYLE_NORMAL, com.youdao.square.ui.R.style.SquareDialogTheme)
            dialog.showAllowingStateLoss(fragmentManager, "预览弹窗")
        }
    }

    /**
     * Assigned only in readIntent, which can return early, so initBinding checks isInitialized
     * before any use.
     */
    private lateinit var mGoods: BaseGoodsModel
    /**
     * Fallback values kept when the arguments lack an entry; the page name is used in click logs.
     */
    private var mPageName = "首页"
    private var mBoxStatus: String? = null
    private var mShowRightBtn = true

    private var mAdapter: PreviewGoodsAdapter? = null

    /**
     * Guards initPlayer so the player settings and state listener are applied once per dialog,
     * even though showGoods runs on every selection.
     */
    private var mHasInitPlayer: Boolean = false

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun readIntent() {
        // The elvis return leaves mGoods uninitialised and the other fields at their defaults when
        // no goods argument is present.
        mGoods = arguments?.getSerializable(PREVIEW_GOODS_KEY) as BaseGoodsModel? ?: return
        mPageName = arguments?.getString(PAGE_NAME_KEY) ?: mPageName
        mBoxStatus = arguments?.getString(BOX_STATUS_KEY)
        mShowRightBtn = arguments?.getBoolean(SHOW_PURCHASE_BTN_KEY, mShowRightBtn) ?: mShowRightBtn
    }

    override fun DialogPreviewGoodsBinding.initBinding(savedInstanceState: Bundle?) {
        // Dismisses instead of touching an uninitialised mGoods.
        if (!::mGoods.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // Without sub-items, the player container spans to the right edge with an end margin of 0,
        // the list and the view overlay are hidden, and the goods itself is previewed.
        if (mGoods.detail.goods.isNullOrEmpty()) {
            val layoutParams = flPlayerContainer.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginEnd = 0
            flPlayerContainer.layoutParams = layoutParams

            rvGoodsList.isGone = true
            this.view.isGone = true
            showGoods(this, mGoods)
        } else {
            val layoutParams = flPlayerContainer.layoutParams as ConstraintLayout.LayoutParams
            // With sub-items, an end margin of pt(325) leaves room for the list, and the first
            // sub-item is previewed at first; the list is known to be non-empty in this branch.
            layoutParams.marginEnd = pt(325)
            flPlayerContainer.layoutParams = layoutParams

            rvGoodsList.isVisible = true
            // Each tap on a list item logs the switch and previews the tapped item.
            mAdapter = PreviewGoodsAdapter {
                LogUtils.click(
                    mPageName, "切换商品",
                    "dialog_name" to "预览弹窗",
                    "gift_type" to "小店商品",
                    "box_status" to (mBoxStatus ?: ""),
                    "gift_id" to mGoods.id.toString()
                )
                showGoods(this, it)
            }
            rvGoodsList.adapter = mAdapter
            mAdapter?.setData(mGoods.detail.goods)
            showGoods(this, mGoods.detail.goods?.get(0))
        }
        btnLeft.text = "退出预览"
        // Needs both the caller's flag and a sale goods; for example, showPurchaseBtn true with
        // isSaleGoods false hides the button.
        btnRight.isVisible = mShowRightBtn && mGoods.isSaleGoods
        btnRight.text = "兑换并使用"
    }

    private fun showGoods(binding: DialogPreviewGoodsBinding, goods: BaseGoodsModel?) {
        goods ?: return
        // Goods with categoryId 5 play resultUrl as a video, and every other category loads
        // resultUrl as an image.
        if (goods.categoryId == 5L) {
            binding.goodsLayer.isGone = true
            binding.flPlayerContainer.isVisible = true
            binding.view.isGone = true

            initPlayer(binding.player)
            start(binding.player, goods.detail.resultUrl)
        } else {
            // Stops a video left playing by an earlier selection so it is not heard behind the
            // image.
            if (binding.player.isPlaying) {
                binding.player.stop()
            }
            binding.goodsLayer.isVisible = true
            // In image mode the overlay follows the dialog's main goods (mGoods), not the selected
            // item.
            binding.view.isVisible = mGoods.isGroupGoods
            binding.flPlayerContainer.isGone = true
            binding.ivGoods.loadImage(goods.detail.resultUrl)
        }
    }

    private fun initPlayer(player: YDPlayerView) {
        if (mHasInitPlayer) {
            return
        }
        // Records the full-screen tips flag as shown in preferences; the full-screen button is
        // also hidden below.
        PreferenceUtil.putBoolean("full_screen_tips_shown", true)
        player.setActivity(activity)
        player.setEnableSwipeOnPotrait(false)
        player.setFixedSize(false)
        player.setAspectRatio(0)
        player.setShowLines(false)
        player.setMicTvShow(false)
        player.setFullScreenBtnShow(false)
        player.setShowRightController(false)
        player.setShowMediaController(false)
        player.setLandscape()
        player.setCloseWaterMark(true)
        player.setOnPlayerStateChangeListener(object : PlayerInterface.onPlayerStateChangeListener {
            override fun onStart() {

            }

            override fun onPause() {
            }

            override fun onResume() {
            }

            override fun onStop() {
            }

            override fun onBufferStart() {
            }

            override fun onBufferEnd() {
            }

            override fun onComplete() {
                // replay the current video in a loop
                start(player)
            }
        })
        mHasInitPlayer = true
    }

    private fun start(player: YDPlayerView, url: String? = null) {
        // Addresses ending in "png" are skipped and the player keeps its current state; a null url
        // reuses player.videoUrl, which is how the completion callback replays the same clip.
        if (url?.endsWith("png") == true) return
        // Stopping first lets the new address replace the one currently playing.
        player.stop()
        player.setVideoAddress(url ?: player.videoUrl, false)
        player.start()
    }

    override fun DialogPreviewGoodsBinding.setListeners() {
        btnLeft.setOnValidClickListener {
            dismissAllowingStateLoss()
        }
        btnRight.setOnValidClickListener {
            // Purchase runs only when the host is MyShopActivity; in any other activity the button
            // does nothing.
            if (activity != null && activity is MyShopActivity) {
                (activity as MyShopActivity).perfomPurchase()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Frees the player before the base dismissal runs, because the dialog will not show it
        // again.
        mBinding.player.release()
        super.onDismiss(dialog)
    }

    override fun onStop() {
        super.onStop()
        // Pauses playback while the dialog is in the background; onResume resumes it if the player
        // is shown.
        if (mBinding.player.isPlaying) {
            mBinding.player.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a shown player is restarted, so a hidden one stays silent behind an image. This also
        // runs on the first resume, which may start the player before any address has been set.
        if (mBinding.flPlayerContainer.isVisible && !mBinding.player.isPlaying) {
            mBinding.player.start()
        }
    }
}
