/*
 * Lets the user replace their avatar by taking a camera photo or picking a gallery image, after
 * the matching runtime permission is granted. Either source URI goes to changeAvatar, which opens
 * ClipImageActivity for cropping. It then uploads the cropped image, sends the returned URL to the
 * server and updates the locally stored user info. A loading dialog, kept in a field, covers the
 * upload and server calls, and every success or failure path closes it through hideLoadingDialog.
 */
package com.youdao.square.business.dialog

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.dylanc.activityresult.launcher.TakePictureLauncher
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.youdao.square.base.fragment.BaseDialogFragment
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.activity.ClipImageActivity
import com.youdao.square.business.databinding.DialogChangeAvatarBinding
import com.youdao.square.business.tools.ImgUtils
import com.youdao.square.ui.SimpleLoadingDialog
import com.youdao.square.ui.Toaster
import com.youdao.square.userinfo.UserInfo
import com.youdao.square.userinfo.net.UserInfoHttpManager
import org.greenrobot.eventbus.EventBus

class ChangeAvatarDialog : BaseDialogFragment<DialogChangeAvatarBinding>() {

    /**
     * Replaced with a new dialog each time a crop result arrives, so only the most recent one is
     * tracked.
     */
    private var mLoadingDialog: SimpleLoadingDialog ?= null

    companion object {
        fun newInstance(): ChangeAvatarDialog {
            return ChangeAvatarDialog().apply {
                // Not cancelable, so only the close icon or a successful change dismisses the
                // dialog.
                setCancelable(false)
                setStyle(STYLE_NORMAL, com.youdao.square.ui.R.style.SquareDialogTheme)
            }
        }
    }

    override fun getDialogWidth(): Int = 814.pt()
    override fun getDialogHeight(): Int = 412.pt()

    override fun DialogChangeAvatarBinding.initBinding(savedInstanceState: Bundle?) {
        // The notice string is parsed as HTML so any markup in the resource is rendered rather
        // than shown as text.
        tvAvatarNotice.text = Html.fromHtml(getString(R.string.tv_change_avatar_notice))
    }

    override fun readIntent() {

    }

    override fun DialogChangeAvatarBinding.setListeners() {
        ivClose.setOnValidClickListener { dismissAllowingStateLoss() }
        ivTakePhoto.setOnValidClickListener {
            // Comparing with false means a null activity or package manager skips this check and
            // goes on to the permission request.
            if (activity?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) == false) {
                Toaster.show("设备没有摄像头")
                return@setOnValidClickListener
            }
            // A null URI from the camera is treated as a failed capture.
            XXPermissions.with(mContext)
                .requestMessage("获取拍照权限用于拍照制作头像")
                .permission(Permission.CAMERA)
                .onGranted { _, _ -> mTakePictureLauncher.launch { uri: Uri? ->
                    if (uri != null) changeAvatar(uri)
                    else Toaster.show("获取拍照结果失败")
                } }
                .onDenied { _, _ -> Toaster.show("请先在设置中打开相机权限") }
                .request()
        }
        ivSelectAlbum.setOnValidClickListener {
            try {
                // Any throwable raised while building or running the permission request is caught
                // and ignored.
                XXPermissions.with(mContext)
                    .permission(Permission.READ_MEDIA_IMAGES)
                    .requestMessage("获取储存权限用于上传本次照片到头像")
                    .onGranted { _, _ -> mPickContentLauncher.launch(Intent(Intent.ACTION_PICK).apply {
                        type = "image/*"
                    }) { resultCode: Int, data: Intent? ->
                        if (resultCode == Activity.RESULT_OK) {
                            data?.data?.let {
                                changeAvatar(it)
                            } ?: Toaster.show("获取照片失败")
                        } else Toaster.show("取消选取照片")
                    } }
                    .onDenied { _, _ -> Toaster.show("请先在设置中打开存储权限") }
                    .request()
            } catch (e: Throwable) {}
        }
    }

    /**
     * The launchers are created as fields, so they already exist when the fragment is constructed,
     * before any click can use them.
     */
    private val mTakePictureLauncher = TakePictureLauncher(this)
    private var mClipImageLauncher = StartActivityLauncher(this) // 切图后的回调
    private val mPickContentLauncher = StartActivityLauncher(this)

    private fun changeAvatar(uri: Uri) {
        mClipImageLauncher.launch(Intent(mContext, ClipImageActivity::class.java).apply {
            data = uri
        }) { resultCode: Int, result: Intent? ->
            if (resultCode == Activity.RESULT_OK) {
                // If the crop returns OK but carries no URI, nothing happens and no toast is
                // shown.
                result?.data?.let { uri ->
                    mLoadingDialog = SimpleLoadingDialog(mContext).apply {
                        setCancelable(true)
                    }
                    mLoadingDialog?.show()

                    // Upload and server update run in sequence. The avatar URL is sent only after
                    // the upload succeeds, and each failure callback shows its message and closes
                    // the loader.
                    ImgUtils.uploadPicture(uri, { imgUrl ->
                        UserInfoHttpManager.changeUserAvatar(imgUrl, { _ ->
                            UserInfo.getInstance(mContext).apply {
                                userAvatar = imgUrl
                                // The local copy is updated and saved only after the server
                                // accepts the new avatar.
                                saveToSp()
                            }
                            Toaster.show("修改成功")
                            this.dismissAllowingStateLoss()
                            // Subscribers listening for this string event can refresh the
                            // displayed avatar.
                            EventBus.getDefault().post("user_avatar_change")
                            hideLoadingDialog()
                        }) { _, msg ->
                            Toaster.show(msg)
                            hideLoadingDialog()
                        }
                    }, { msg ->
                        Toaster.show(msg)
                        hideLoadingDialog()
                    })
                }
            } else Toaster.show("取消修改头像")
        }
    }

    private fun hideLoadingDialog() {
        // Cancels only a dialog that is still showing, so repeated calls or a null field are
        // harmless.
        mLoadingDialog?.apply { if (this.isShowing) this.cancel() }
    }
}
