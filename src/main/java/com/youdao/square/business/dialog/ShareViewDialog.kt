/*
 * Shows a share dialog whose content comes from one of three sources chosen by its arguments: a
 * ready-made image file, an achievement or chess-medal fragment, or a personal share fragment. The
 * companion show functions build the argument bundle and display the dialog. readIntent copies
 * those arguments into fields, and initBinding reads those fields to pick the content. The buttons
 * save or share one bitmap that is captured lazily from the content container, so the first save
 * or share fixes what is shared afterwards. QQ and Qzone get a local file path, and other
 * platforms get the bitmap itself.
 */
package com.youdao.square.business.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.youdao.square.base.ext.launch
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.PicUtils
import com.youdao.square.base.utils.ShareUtils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.databinding.DialogShareViewBinding
import com.youdao.square.business.fragment.ViewAchievementShare
import com.youdao.square.business.fragment.ViewPersonalShare
import com.youdao.square.business.model.AchievementDetailLevelModel
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.business.tools.ImgUtils
import com.youdao.square.ui.Toaster
import com.youdao.tools.AdaptScreenUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *分享弹窗:成就分享、棋类勋章分享、个人分享或自定义view
 *如果需要自定义view,请使用   ShareViewDialog.show(bitmap,activity)
 * */
class ShareViewDialog : BaseDialogFragment<DialogShareViewBinding>() {

    companion object {

        const val ACHIEVEMENT_DETAIL_KEY = "achievement_detail_key"
        const val SHARE_IMAGE_PATH = "share_image_path"
        const val CHESS_MEDAL_TITLE = "chess_medal_title"
        const val CHESS_MEDAL = "chess_medal"

        /**
         * A null model still opens the dialog; with no other arguments, initBinding falls back to
         * the personal share view.
         */
        fun show(
            achievementDetailLevelModel: AchievementDetailLevelModel? = null,
            fragmentManager: FragmentManager?,
        ) {
            val dialog = ShareViewDialog()
            val bundle = Bundle()
            bundle.putParcelable(ACHIEVEMENT_DETAIL_KEY, achievementDetailLevelModel)
            dialog.arguments = bundle
            dialog.setStyle(DialogFragment.STYLE_NORMAL, com.youdao.square.ui.R.style.SquareDialogTheme)
            dialog.showAllowingStateLoss(fragmentManager, "分享弹窗")
        }

        /**
         * @param bitmap 自定义view
         * */
        fun show(
            bitmap: Bitmap,
            activity: FragmentActivity?,
        ) {
            // The bitmap is written to the cache directory before the dialog exists, so only the
            // path travels in the arguments. The timestamp gives each call its own file name.
            val filePath = "${activity?.cacheDir?.path}/share_img_${System.currentTimeMillis()}.png"
            PicUtils.saveBitmap2Png(bitmap, File(filePath))
            val dialog = ShareViewDialog()
            val bundle = Bundle()
            bundle.putString(SHARE_IMAGE_PATH, filePath)
            dialog.arguments = bundle
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.SquareDialogTheme)
            dialog.showAllowingStateLoss(activity?.supportFragmentManager, "分享弹窗")
        }

        /**
         * The medal view is used only when both title and medal are non-null; if either is null,
         * the personal share view is shown instead.
         */
        fun showChessMedal(
            title: String?,
            medal: String?,
            activity: FragmentActivity?,
        ) {
            val dialog = ShareViewDialog()
            val bundle = Bundle()
            bundle.putString(CHESS_MEDAL_TITLE, title)
            bundle.putString(CHESS_MEDAL, medal)
            dialog.arguments = bundle
            dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.SquareDialogTheme)
            dialog.showAllowingStateLoss(activity?.supportFragmentManager, "分享弹窗")
        }
    }

    /**
     * Width and height are given in pt and converted to pixels for the current screen.
     */
    override fun getDialogWidth(): Int = AdaptScreenUtils.pt2Px(1165f)

    override fun getDialogHeight(): Int = AdaptScreenUtils.pt2Px(704f)
    private var mChessMedal: String? = null
    private var mAchievementDetailLevelModel: AchievementDetailLevelModel? = null
    private var mShareViewPath: String? = null
    private var mChessMedalTitle: String? = null

    /**
     * A field stays null when its key is absent, and that nullness is how initBinding tells the
     * display modes apart.
     */
    override fun readIntent() {
        mAchievementDetailLevelModel = arguments?.getParcelable(ACHIEVEMENT_DETAIL_KEY)
        mShareViewPath = arguments?.getString(SHARE_IMAGE_PATH)
        mChessMedalTitle = arguments?.getString(CHESS_MEDAL_TITLE)
        mChessMedal = arguments?.getString(CHESS_MEDAL)
    }

    /**
     * Only success calls BusinessHttpManager.completeShareTask; cancel and error just show a
     * toast.
     */
    private val shareCallback = object : ShareUtils.ShareCallback {
        override fun onSuccess(platform: String?) {
            BusinessHttpManager.completeShareTask()
        }

        override fun onCancel(platform: String?) {
            Toaster.show("取消分享")
        }

        override fun onError(platform: String?) {
            Toaster.show("分享失败")
        }
    }

    override fun DialogShareViewBinding.initBinding(savedInstanceState: Bundle?) {
        val eventBus = EventBus.getDefault()
        eventBus.registerOnCreate(this@ShareViewDialog)

        // Precedence is image path first, then achievement model, then chess medal (which needs
        // both strings), else the personal view. For example, a bundle holding only a title gets
        // the personal view.
        if (mShareViewPath != null) {
            shareBitmap.visibility = View.VISIBLE
            shareBitmap.loadImage(file = File(mShareViewPath!!))
        } else {
            shareBitmap.visibility = View.GONE
            val fragment = if (mAchievementDetailLevelModel != null)
                ViewAchievementShare.newInstance(
                    mAchievementDetailLevelModel!!
                )
            else if (mChessMedalTitle != null && mChessMedal != null)
                ViewAchievementShare.newInstance(mChessMedalTitle!!, mChessMedal!!)
            else
                ViewPersonalShare()

            // The chosen fragment goes into fl_share_view, the same container that mShareBitmap
            // later renders.
            childFragmentManager.beginTransaction()
                .add(R.id.fl_share_view, fragment).commitAllowingStateLoss()
        }

    }

    /**
     * The bitmap is rendered on first use by save or share, not at creation. Every later save or
     * share reuses that same bitmap.
     */
    private val mShareBitmap: Bitmap by lazy {
        ImgUtils.viewToBitmap(mBinding.flShareView)
    }

    override fun DialogShareViewBinding.setListeners() {
        ivClose.setOnValidClickListener {
            dismissAllowingStateLoss()
        }
        flSaveImg.setOnValidClickListener {
            savePicWithPermission()
        }
        flShareQq.setOnValidClickListener {
            share(ShareUtils.QQ)
        }
        flShareQzone.setOnValidClickListener {
            share(ShareUtils.QZONE)
        }
        flShareWechat.setOnValidClickListener {
            share(ShareUtils.WECHAT)
        }
        flSharePyq.setOnValidClickListener {
            share(ShareUtils.WECHATMOMENTS)
        }

    }

    /**
     * On grant, control passes to savePicture; isShareQQ switches its result from a toast to the
     * saveSuccess callback.
     */
    private fun savePicWithPermission(
        isShareQQ: Boolean = false,
        saveSuccess: () -> Unit = {},
    ) {
        XXPermissions.with(mContext)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .requestMessage(
                "获取储存权限用于保存分享的图片到本地相册"
            )
            .onGranted { _, _ ->
                savePicture(isShareQQ, saveSuccess)
            }
            .request()
    }

    /**
     * savePicture writes this path inside its coroutine before invoking saveSuccess, and the QQ
     * fallback in share reads it there to find the saved file.
     */
    private var mFilePath: String = ""

    private fun savePicture(
        isShareQQ: Boolean = false,
        saveSuccess: () -> Unit = {},
    ) {
        // Building the path, saving, and the follow-up toast or callback all run inside this
        // coroutine launched with Dispatchers.IO.
        launch(Dispatchers.IO) {
            val filePath = Environment.getExternalStorageDirectory()
            val time = System.currentTimeMillis()
            // With time 123, the file is <external storage>/Pictures/Square/YoudaoSquare_123.jpg.
            mFilePath = "$filePath/Pictures/Square/YoudaoSquare_$time.jpg"
            val isSaveSuccess =
                PicUtils.saveImageToStorage(mContext, mShareBitmap, mFilePath)

            // When sharing to QQ, a successful save continues straight into the share without a
            // "saved" toast; a failed save reports the share as failed.
            if (isShareQQ) {
                if (isSaveSuccess) saveSuccess.invoke()
                else Toaster.show("分享失败")
            } else {
                if (isSaveSuccess) {
                    Toaster.show("保存成功")
                } else {
                    Toaster.show("保存失败")
                }
            }
        }
    }

    private fun share(platformName: String) {
        // QQ and Qzone need a local file. A PNG is first written to the app cache; if that write
        // fails, the image is saved to external storage behind the permission request, and
        // mFilePath is shared instead.
        if (platformName == ShareUtils.QQ || platformName == ShareUtils.QZONE) {
            val filePath = "${activity?.cacheDir?.path}/share_img_${System.currentTimeMillis()}.png"
            val isSaveSuccess = PicUtils.saveBitmap2Png(mShareBitmap, File(filePath))
            if (!isSaveSuccess) {
                savePicWithPermission(true) {
                    ShareUtils.share(
                        mContext,
                        platformName,
                        "img",
                        localImageUrl = mFilePath,
                        callback = shareCallback,
                    )
                }
            } else {
                ShareUtils.share(
                    mContext,
                    platformName,
                    "img",
                    localImageUrl = filePath,
                    callback = shareCallback,
                )
            }
        } else {
            // Other platforms receive the bitmap directly, so no file is written.
            ShareUtils.share(
                mContext,
                platformName,
                "img",
                bitmap = mShareBitmap,
                callback = shareCallback,
            )
        }
    }

    // EventBus 注册时要求类中至少有一个 @Subscribe 方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: String) {

    }


}
