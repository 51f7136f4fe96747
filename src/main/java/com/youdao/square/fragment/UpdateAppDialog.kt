/*
 * Shows an app update prompt built from an AppInfo, with a decline button and an update button.
 * The layout is inflated and sized in the constructor; callers then chain setAppInfo and
 * setOnDismissListener before initListener, because both are lateinit and are read there or in its
 * click handlers. Declining a forced update exits the app. Otherwise, declining runs the dismiss
 * callback and dismisses, and so does updating when the url is blank. Updating with a url first
 * requests storage write permission.
 */
package com.youdao.square.fragment

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.youdao.commoninfo.Env
import com.youdao.square.R
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.common.util.ApkDownloadUtil
import com.youdao.square.databinding.DialogUpdateAppBinding
import com.youdao.square.model.AppInfo
import com.youdao.square.ui.Toaster
import com.youdao.tools.AdaptScreenUtils

class UpdateAppDialog @JvmOverloads constructor(
    private val mContext: Context,
    themeResId: Int = R.style.SquareDialog
) : Dialog(mContext, themeResId) {
    private lateinit var mBinding: DialogUpdateAppBinding
    private lateinit var mAppInfo: AppInfo
    /**
     * Runs right before every dismiss triggered by the buttons; if it was never set, a click
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnDismissListener: ()->Unit


    init {
        initView()
    }

    fun setAppInfo(appInfo: AppInfo): UpdateAppDialog {
        mAppInfo = appInfo
        return this
    }

    fun setOnDismissListener(
        onDismissListener: () -> Unit
    ): UpdateAppDialog {
        this.mOnDismissListener = onDismissListener
        return this
    }

    private  fun initView(){
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_app, null, false)
        mBinding = DialogUpdateAppBinding.bind(view)
        // dialogWidth and dialogHeight are getters with no backing field, so reading them here in
        // init works even though they are declared further down.
        setContentView(view, ViewGroup.LayoutParams(dialogWidth, dialogHeight))
    }

    fun initListener() : UpdateAppDialog {
        with(mAppInfo){
            if(getNeedForceUpdate()){
                mBinding.btnNoUpdate.text = "关闭App"
            }else{
                mBinding.btnNoUpdate.text = "暂不考虑"
            }
        }

        mBinding.tvUpdateDesc.text = mAppInfo.getUpdateDesc()
        mBinding.tvAppSize.text = mAppInfo.getAppSize()

        mBinding.btnNoUpdate.setOnValidClickListener {
            // A forced update never calls the dismiss callback here, because the app exits
            // instead.
            if(mAppInfo.getNeedForceUpdate()){
                FunctionManager.getInstance().exitApp()
            }else{
                mOnDismissListener.invoke()
                dismiss()
            }
        }

        mBinding.btnUpdate.setOnValidClickListener {
            with(mAppInfo.url){
                if(!isNullOrBlank()){
                    // Only a non-blank url reaches the permission request; if permission is
                    // denied, the dialog stays open.
                    XXPermissions.with(context)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .requestMessage("获取储存权限用于下载最新的安装包资源")
                        .onGranted  { _, _ ->
                            with(mAppInfo){
                                // getInstance may return null, in which case nothing downloads,
                                // yet the toast and dismiss below still run.
                                url?.let { ApkDownloadUtil.getInstance(Env.context())?.startDownloadFile(it) }
                            }
                            Toaster.show(R.string.download_tips, 1)
                            mOnDismissListener.invoke()
                            dismiss()
                        }.onDenied { _, _ ->
                            Toaster.show("请先在设置中打开存储权限")
                        }.request()
                }else{
                    mOnDismissListener.invoke()
                    dismiss()
                }
            }
        }

        return this
    }

    private val dialogHeight: Int
        get() = AdaptScreenUtils.pt2Px(653F)

    private val dialogWidth: Int
        get() = AdaptScreenUtils.pt2Px(760F)

    /**
     * Blocks both back-key cancel and outside-touch cancel, leaving the buttons as the only way to
     * close the dialog.
     */
    fun setNotCancel(): UpdateAppDialog {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        return this
    }
}
