/*
 * Shows a cancelable dialog with an AI-course teacher's avatar, name, WeChat ID and QR code, and
 * handles the actions on them. initBinding fills the views from the teacher info, and setListeners
 * wires the close, copy, add-teacher and long-press handlers. Adding the teacher first requires
 * WeChat to be installed. It then either copies the ID and launches WeChat when only an ID exists,
 * or opens a mini program page with the QR URL and name. Long-pressing the QR code asks for
 * storage permission and, once it is granted, saves the image through saveImg.
 */
package com.youdao.square.course.player.dialog.aicourse

import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import com.hjq.permissions.XXPermissions
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.PicUtils
import com.youdao.square.base.utils.Utils
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.course.player.R
import com.youdao.square.course.player.databinding.DialogAiCourseTeacherInfoBinding
import com.youdao.square.course.player.model.aicourse.AiCourseTeacherInfo
import com.youdao.square.ui.Toaster
import com.youdao.tools.PackageUtil
import androidx.lifecycle.lifecycleScope

class AiCourseTeacherInfoDialog(
    private val teacherInfo: AiCourseTeacherInfo,
    private val pageName: String
) : BaseDialog<DialogAiCourseTeacherInfoBinding>() {

    override fun isCancelable() = true

    override fun DialogAiCourseTeacherInfoBinding.initBinding() {
        ivAvatar.loadImage(
            resId = R.drawable.scp_ic_ai_course_teacher_avatar
        )
        // A null wxId would format as the text null, but groupWxId below is hidden whenever wxId
        // is null or empty.
        tvWxId.text = String.format("微信号: %s", teacherInfo.wxId)
        tvName.text = teacherInfo.userName
        // If the QR image fails to load, both the image and its save notice are hidden, so the
        // long-press save hint never shows without an image.
        ivQrCode.loadImage(
            teacherInfo.wxIcon,
            onFailed = { _, _ ->
                ivQrCode.visibility = View.GONE
                tvSaveQrCodeNotice.visibility = View.GONE
            }
        )
        groupWxId.isVisible = !teacherInfo.wxId.isNullOrEmpty()
    }

    override fun DialogAiCourseTeacherInfoBinding.setListeners() {
        ivClose.setOnValidClickListener {
            dismiss()
        }
        btnCopyWxId.setOnValidClickListener {
            LogUtils.click(pageName, "复制老师微信")
            // A null or empty ID only shows a toast, so nothing is put on the clipboard.
            if (teacherInfo.wxId.isNullOrEmpty()) {
                Toaster.show("微信号为空")
            } else {
                Utils.copyText(teacherInfo.wxId, "微信号")
                Toaster.show("复制成功")
            }
        }
        btnAddTeacherWx.setOnValidClickListener {
            LogUtils.click(pageName, "添加老师微信")
            // If the owning activity is no longer available, the click does nothing.
            ownActivity?.get()?.let {
                // When WeChat is missing, only a toast is shown, and neither the copy path nor the
                // mini program path runs.
                if (!PackageUtil.isInstalled(it, "com.tencent.mm")) {
                    Toaster.show("您未安装微信")
                    return@let
                }
                // 没有二维码但有微信号时，复制微信号并直接打开微信
                if (teacherInfo.wxIcon.isNullOrEmpty() && !teacherInfo.wxId.isNullOrEmpty()) {
                    Utils.copyText(teacherInfo.wxId, "微信号")
                    Toaster.show("微信号已复制")
                    // getLaunchIntentForPackage can return null, in which case the ID stays copied
                    // but nothing is launched.
                    it.packageManager.getLaunchIntentForPackage("com.tencent.mm")?.let { intent ->
                        it.startActivity(intent)
                    }
                    return@let
                }
                // Reached with an empty wxId too, as long as a QR URL exists; both values are
                // encoded into the query.
                FunctionManager.getInstance().openMiniapp(
                    it,
                    "YOUR_MINIAPP_ID",
                    "pages/teacherQRCode/index?wxQrcodeUrl=${Uri.encode(teacherInfo.wxIcon)}&name=${Uri.encode(teacherInfo.userName)}",
                    ""
                )
            }
        }
        ivQrCode.setOnLongClickListener {
            ownActivity?.get()?.let {
                XXPermissions.with(it)
                    .requestMessage("获取储存权限用于保存老师二维码信息到本地相册")
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .onGranted { _, _ ->
                        saveImg()
                    }
                    .onDenied { _, _ ->
                        Toaster.show("请先在设置中打开存储权限")
                    }
                    .request()
            }
            // Returning true consumes the long press, so a normal click is not delivered after it.
            true
        }
    }

    fun saveImg() {
        // The save runs as a coroutine in the dialog's lifecycle scope, which is cancelled when
        // that lifecycle is destroyed.
        lifecycleScope.safeLaunch {
            // Without a QR URL nothing is saved and no toast is shown.
            if (teacherInfo.wxIcon.isNullOrEmpty()) return@safeLaunch
            // The toast reflects the boolean result returned by saveImageToStorage.
            if (PicUtils.saveImageToStorage(ownActivity.get(), teacherInfo.wxIcon)) {
                Toaster.show("保存成功")
            } else {
                Toaster.show("保存失败")
            }
        }
    }
}
