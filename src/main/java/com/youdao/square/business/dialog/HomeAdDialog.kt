/*
 * Shows a non-cancelable home-screen ad image built from a HomeAdModel. newInstace puts the model
 * into the fragment arguments, readIntent reads it back, and initBinding loads the image, logs the
 * view and wires the ad click. mIsClickAd is set only by that click and is handed to the dismiss
 * listener in onDismiss. This lets the caller tell an ad tap apart from the close button, a failed
 * load or a missing model.
 */
package com.youdao.square.business.dialog

import android.content.DialogInterface
import android.os.Bundle
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.databinding.DialogHomeAdBinding
import com.youdao.square.business.model.HomeAdModel
import com.youdao.square.business.net.BusinessHttpManager

class HomeAdDialog : BaseDialogFragment<DialogHomeAdBinding>() {

    companion object {
        private const val HOME_AD_KEY = "home_ad_key"
        fun newInstace(
            homeAdModel: HomeAdModel,
            onDismissListener: (isClickAd: Boolean) -> Unit
        ): HomeAdDialog = HomeAdDialog().apply {
            val bundle = Bundle()
            bundle.putParcelable(HOME_AD_KEY, homeAdModel)
            arguments = bundle
            isCancelable = false
            mOnDismissListener = onDismissListener
            setStyle(STYLE_NORMAL, com.youdao.square.ui.R.style.SquareDialogTheme)
        }
    }

    override fun getDimAmount(): Float {
        return 0.7f
    }

    private var mHomeAdModel: HomeAdModel? = null
    private var mIsClickAd = false
    private var mOnDismissListener: (isClickAd: Boolean) -> Unit = {}
    override fun getDialogHeight(): Int {
        return pt(600)
    }

    override fun getDialogWidth(): Int {
        return pt(1140)
    }

    override fun readIntent() {
        mHomeAdModel = arguments?.getParcelable(HOME_AD_KEY)
    }

    fun isShowing(): Boolean {
        return dialog?.isShowing == true
    }

    override fun DialogHomeAdBinding.initBinding(savedInstanceState: Bundle?) {
        // Copied into a local val because a mutable property cannot be smart-cast, so the lambdas
        // below can use a non-null model.
        var homeAdModel = mHomeAdModel
        if (homeAdModel != null) {
            // The dialog view is logged on every bind, while adShowLog is sent only once the image
            // loads; a failed load closes the dialog with mIsClickAd still false.
            LogUtils.dialog("首页弹窗广告位", "times" to homeAdModel.todayViewsCount, "ad_id" to homeAdModel.id)
            this.ivAds.loadImage(homeAdModel.imgUrl, onLoadSuccess = { _, _, _ ->
                BusinessHttpManager.adShowLog(homeAdModel, "times" to mHomeAdModel?.todayViewsCount)
            }, onFailed = { _, _ ->
                dismissAllowingStateLoss()
            })
            this.ivAds.setOnValidClickListener {
                BusinessHttpManager.adClickLog(homeAdModel, "times" to mHomeAdModel?.todayViewsCount)
                // Set before dismissing so the flag is already true by the time onDismiss reports
                // it.
                mIsClickAd = true
                dismissAllowingStateLoss()
                BusinessHttpManager.adJump(homeAdModel, activity)
            }
        } else {
            // Without a model there is nothing to show, so the dialog closes at once and the
            // listener receives false.
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        mOnDismissListener(mIsClickAd)
        super.onDismiss(dialog)
    }

    override fun DialogHomeAdBinding.setListeners() {
        this.ivClose.setOnValidClickListener {
            dismissAllowingStateLoss()
        }
    }

}
