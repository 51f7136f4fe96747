/*
 * Shows a fixed-size share dialog with a preview image and a share image URL, both chosen from the
 * current game value in FunctionManager, and offers saving the image or sending it to four share
 * targets. The URL is picked once when the dialog object is built, and the preview drawable is
 * picked when the binding is set up; both use the same "chess", "wq" or fallback choice. The
 * dialog registers with EventBus during binding setup, unregisters in onDestroy, and closes itself
 * when the "event_share_success" string event arrives. Only newInstance sets the dismiss callback,
 * which onDismiss runs before the base dismissal.
 */
package com.youdao.square.business.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Environment
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.ext.launch
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.PicUtils
import com.youdao.square.base.utils.ShareUtils
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.databinding.DialogShareBinding
import com.youdao.square.business.net.BusinessHttpManager
import com.youdao.square.ui.Toaster
import com.youdao.tools.AdaptScreenUtils
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：分享弹窗
 */
class ShareDialog : BaseDialogFragment<DialogShareBinding>() {

    /**
     * Set during construction, so it reflects the game value at that moment; save and every share
     * target use this same URL.
     */
    val mShareImg = getDefaultShareImg()
    private var mOnDismissListener: (() -> Unit)? = null

    /**
     * Sizes are given in pt and converted to pixels, so the dialog keeps the same proportions
     * across screen densities.
     */
    override fun getDialogWidth(): Int = AdaptScreenUtils.pt2Px(1165F)
    override fun getDialogHeight(): Int = AdaptScreenUtils.pt2Px(704F)
    override fun readIntent() {
    }

    override fun DialogShareBinding.initBinding(savedInstanceState: Bundle?) {
        LogUtils.dialog("分享")

        // Any game value other than "chess" or "wq" falls through to the xiangqi drawable.
        Glide.with(mContext)
            .load(
                when (FunctionManager.getInstance().curChess()) {
                    "chess" -> R.drawable.ic_share_chess
                    "wq" -> R.drawable.ic_share_go
                    else -> R.drawable.ic_share_xiangqi
                }
            ).into(ivShareImg)

        // Pairs with the unregister in onDestroy, so events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().registerOnCreate(this@ShareDialog)
    }

    /**
     * 订阅分享成功的事件
     * 关闭该弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(result: String) {
        // Every other string posted on EventBus is ignored; the state-loss variant lets the dialog
        // close even after the fragment's state has been saved.
        if (result == "event_share_success") {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun DialogShareBinding.setListeners() {
        // All four share buttons use this one callback; cancel and error only show a toast, and
        // success reports the share task without closing the dialog, which closes only through the
        // success event.
        val callback = object : ShareUtils.ShareCallback {
            override fun onCancel(platform: String?) {
                Toaster.show("取消分享")
            }

            override fun onError(platform: String?) {
                Toaster.show("分享失败")
            }

            override fun onSuccess(platform: String?) {
                BusinessHttpManager.completeShareTask()
            }
        }
        flSaveImg.setOnValidClickListener {
            LogUtils.click("保存图片", mutableMapOf("dialog_name" to "分享"))
            // savePicture runs only from the granted branch, so a refusal leaves nothing saved and
            // shows no message here.
            XXPermissions.with(mContext).permission(Permission.WRITE_EXTERNAL_STORAGE)
                .requestMessage("获取储存权限用于保存分享的图片到本地相册")
                .onGranted { permissions, all ->
                    savePicture(mShareImg)
                }.request()
        }
        flShareQq.setOnValidClickListener {
            LogUtils.click("QQ", mutableMapOf("dialog_name" to "分享"))
            ShareUtils.share(
                mContext,
                ShareUtils.QQ,
                image = mShareImg,
                callback = callback,
            )
        }
        flShareQzone.setOnValidClickListener {
            LogUtils.click("空间", mutableMapOf("dialog_name" to "分享"))
            ShareUtils.share(
                mContext,
                ShareUtils.QZONE,
                image = mShareImg,
                callback = callback,
            )
        }
        flShareWechat.setOnValidClickListener {
            LogUtils.click("微信", mutableMapOf("dialog_name" to "分享"))
            ShareUtils.share(
                mContext,
                ShareUtils.WECHAT,
                image = mShareImg,
                callback = callback,
            )
        }
        flSharePyq.setOnValidClickListener {
            LogUtils.click("朋友圈", mutableMapOf("dialog_name" to "分享"))
            ShareUtils.share(
                mContext,
                ShareUtils.WECHATMOMENTS,
                image = mShareImg,
                callback = callback,
            )
        }
        ivClose.setOnValidClickListener { dismiss() }
    }

    fun savePicture(img: String) {
        launch(Dispatchers.IO) {
            // With a timestamp of 1700000000000 the file becomes
            // .../Pictures/Square/YoudaoSquare_1700000000000.jpg, so each save gets its own file
            // name.
            val path = "${Environment.getExternalStorageDirectory()}/Pictures/Square/YoudaoSquare_${System.currentTimeMillis()}.jpg"
            // The boolean result alone decides which toast is shown.
            val result = PicUtils.saveImageToStorage(mContext, img, path)
            if (result) {
                Toaster.show("保存成功")
            } else {
                Toaster.show("保存失败")
            }
        }
    }


    private fun getDefaultShareImg(): String {
        return when (FunctionManager.getInstance().curChess()) {
            "chess" -> "https://media.example/share/chess.png"
            "wq" -> "https://media.example/share/go.png"
            else -> "https://media.example/share/xiangqi.png"
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A null listener is skipped, so dismissal still goes through.
        with(mOnDismissListener) {
            this?.invoke()
        }
        super.onDismiss(dialog)
    }


    companion object {
        @JvmStatic
        fun newInstance(onDismissListener: () -> Unit = {}): ShareDialog {
            // Not cancelable, so back presses and outside taps are ignored; the close button and
            // the success event dismiss it.
            return ShareDialog().apply {
                setCancelable(false)
                this.mOnDismissListener = onDismissListener
                setStyle(DialogFragment.STYLE_NORMAL, com.youdao.square.ui.R.style.SquareDialogTheme)
            }
        }
        private const val TAG = "ShareDialog"
    }


}
