/*
 * Runs the PK feature of a live lesson as one process-wide object. init stores a weak reference to
 * the host activity and the lesson info, and it must run first because both fields are lateinit.
 * An entry view sends taps either to a camera-and-storage permission check that opens a photo
 * activity, or to a mic permission check that accepts the mic. The image URL that comes back is
 * submitted to the server, and the reply updates a pop window and the entry view. The match,
 * result and review fragments are each cached in a field, added once, and cleared by their destroy
 * callback or by release.
 */
package com.youdao.ydliveaddtion.helper

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.support.permission.PermissionHelper
import com.youdao.support.permission.PermissionRequestListener
import com.youdao.tools.PreferenceUtil
import com.youdao.tools.Toaster
import com.youdao.ydchatroom.manager.LottieResManager
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydliveaddtion.utils.HttpResultFilter
import com.youdao.ydchatroom.util.MicHelper
import com.youdao.ydliveaddtion.PkCameraActivity
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.consts.LiveAddtionHttpConsts
import com.youdao.ydliveaddtion.fragment.pk.PkMatchFragment
import com.youdao.ydliveaddtion.fragment.pk.PkResultFragment
import com.youdao.ydliveaddtion.fragment.pk.PkReviewFragment
import com.youdao.ydliveaddtion.listener.OnFragmentInteractionListener
import com.youdao.ydliveaddtion.model.LiveCommonInfo
import com.youdao.ydliveaddtion.model.PKModel
import com.youdao.ydliveaddtion.utils.ScreenUtils
import com.youdao.ydliveaddtion.view.PkEnterView
import com.youdao.ydliveaddtion.view.PkUploadImagePopWindow
import java.io.File
import java.lang.ref.WeakReference

/**
 * description:一起PK相关Helper
 */
object PkHelper {

    val TAG: String = PkHelper::class.java.simpleName

    /**
     * A weak reference keeps this object from holding the activity alive. Many methods read it
     * with !!, so they must only be called while the activity still exists.
     */
    lateinit var refActivity: WeakReference<AppCompatActivity>
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var liveCommonInfo: LiveCommonInfo

    /**
     * This is non-null only while an entry view is shown. removePkEnter sets it to null, and the
     * mic callback checks it so that late results are ignored.
     */
    var pkEnterView: PkEnterView? = null
    //pk对战fragment
    var pkMatchFragment: PkMatchFragment? = null
    var pkResultFragment: PkResultFragment? = null
    var pkReviewFragment: PkReviewFragment? = null

    private var mHandler: Handler? = null

    /**
     * This request code is passed to PkCameraActivity.startForResult, so the host activity's
     * result handling must use the same value.
     */
    const val REQUEST_TAKE_PHOTO_UPLOAD = 10050

    /**
     * Calling this again replaces the activity and lesson info. The Handler is bound to the Looper
     * of the calling thread.
     */
    fun init(activity: AppCompatActivity, liveCommonInfo: LiveCommonInfo) {
        refActivity = WeakReference(activity)
        this.liveCommonInfo = liveCommonInfo
        mHandler = Handler()
    }


    /**
     * 显示一起PK入口
     */
    fun showPkEnter(type: Int, container: RelativeLayout) {
        // The entry is shown only when the unzipped "lottie_pk" resource exists on disk. Otherwise
        // a failure toast is shown and no view is added.
        val lottieSvgaPathPk = LottieResManager.getInstance(refActivity.get()).getUnZipPath("lottie_pk")
        if (File(lottieSvgaPathPk).exists()) {
            // Removing any earlier entry first means pkEnterView never refers to more than one
            // view.
            removePkEnter()
            pkEnterView = PkEnterView(refActivity.get()!!, object : PkEnterView.OnViewClickListener{
                override fun onClick(type: Int) {
                    // Type 0 starts the photo flow and type 2 starts the mic flow. Any other value
                    // does nothing.
                    when (type) {
                        //点击拍题处理
                        0 -> {
                            PreferenceUtil.putBooleanAsyn("preference_pk_enter_photo_hand", true)
                            checkTakePhotoPermission(refActivity.get()!!)
                        }
                        //点击连麦处理
                        2 -> {
                            PreferenceUtil.putBooleanAsyn("preference_pk_enter_mic_hand", true)
                            MicHelper.checkMicPermission(refActivity.get()!!, YDChatRoomManager.getInstance().micType, object : MicHelper.OnMicPermissionHas{
                                override fun onSuccess() {
                                    // The permission result can arrive after the entry was
                                    // removed, for example by release. In that case the mic is not
                                    // accepted and nothing is logged.
                                    if (pkEnterView != null) {
                                        YDChatRoomManager.getInstance().userAcceptMic()
                                        removePkEnter()
                                        //埋点
                                        YDCommonLogManager.getInstance().logWithActionName(refActivity.get()!!, "PkInviteClick", getLogMap())
                                    }
                                }
                            })
                        }
                    }
                }
            })
            // The caller's type sets the first state of the view. A successful submit later
            // switches it to 1.
            pkEnterView!!.setType(type)
            container.addView(pkEnterView)
            // The position follows the current orientation. setPkEnterLandscape updates it after
            // later rotations.
            pkEnterView?.setPosition(ScreenUtils.isScreenLandscape(refActivity.get()!!))
        } else {
            Toaster.showMsg(refActivity.get(), "参与PK失败")
        }
    }

    /**
     * 设置PK入口方向
     */
    fun setPkEnterLandscape(isLand: Boolean) {
        pkEnterView?.setPosition(isLand)
    }

    /**
     * 移除一起PK入口
     */
    fun removePkEnter() {
        // The null-aware call makes this do nothing when no entry is shown, so repeated calls are
        // harmless.
        pkEnterView?.dismiss()
        pkEnterView = null
    }


    /**
     * 关闭拍照界面
     */
    fun removeCameraActivity() {
        PkCameraActivity.remove()
    }


    /**
     * 处理服务器返回的图片链接
     *
     * @param imageUrl 上传图片的url
     */
    fun uploadImageUrl(imageUrl: String?, popWindowParentId: Int) {
        // A null or empty URL is only logged. No pop window is shown and no request is sent.
        if (TextUtils.isEmpty(imageUrl)) {
            Log.e(TAG, "uploadImageUrl: imageUrl为空")
            return
        }
        // The upload pop window is shown before the request and is updated or dismissed by the
        // result; network failures in onFail dismiss it as well.
        val popWindow = PkUploadImagePopWindow.showUploadPopWindow(refActivity.get(), popWindowParentId, 0)

        // The six values fill PK_USER_SUBMIT in this order: course, lesson, live and group ids,
        // the current pkId, then the image URL. The format's placeholders must follow the same
        // order.
        val formatNet = String.format(LiveAddtionHttpConsts.PK_USER_SUBMIT, liveCommonInfo.courseId, liveCommonInfo.lessonId, liveCommonInfo.liveId,
                liveCommonInfo.groupId, YDChatRoomManager.getInstance().pkId, imageUrl)
        // The request carries the account cookie header. HttpResultFilter splits the raw string
        // reply into the success and error callbacks.
        RetrofitManager.getInstance().getResponseToString(formatNet, YDAccountInfoManager.getInstance().cookieHeader, object : MyCallback<String>() {
            override fun onSuccess(result: String?) {
                HttpResultFilter.filter(result, object : HttpResultFilter.OnHttpResultListener {
                    override fun onHttpSuccess(data: String) {
                        Log.d(TAG, "onHttpSuccess: $data")
                        // Type 1 moves the pop window to its submitted state instead of dismissing
                        // it.
                        popWindow.setType(1)
                        if (pkEnterView != null) {
                            Log.d(TAG, "pkEnterView: ")
                            pkEnterView?.setType(1)
                            // The entry also moves to type 1 and closes itself after 10000 ms,
                            // which is 10 seconds.
                            pkEnterView?.dismissDelay(10000)
                        }
                        val map = getLogMap()
                        // Success and server error both log "PkSubmit", and succ tells them apart.
                        // onFail logs nothing.
                        map["succ"] = "true"
                        YDCommonLogManager.getInstance().logWithActionName(refActivity.get(), "PkSubmit", map)
                    }

                    override fun onHttpError(status: Int, error: String) {
                        Log.d(TAG, "onHttpError: $error")
                        popWindow.dismiss()
                        Toaster.showMsg(refActivity.get(), error)
                        val map = getLogMap()
                        map["succ"] = "false"
                        YDCommonLogManager.getInstance().logWithActionName(refActivity.get(), "PkSubmit", map)
                    }
                })
            }

            // On a transport failure a fixed message is shown. onHttpError instead shows the
            // message sent by the server.
            override fun onFail(error: ResponseError?, t: Throwable?) {
                Log.d(TAG, "onFail: ${t?.message}")
                popWindow.dismiss()
                Toaster.showMsg(refActivity.get(), "提交失败")
            }
        })
    }



    /**
     * 显示一起PK对战
     */
    fun showPkMatchFragment(parentId: Int, popWindowParentId: Int, listener: OnFragmentInteractionListener?) {
        // Without a current pkId there is no match to show.
        if (TextUtils.isEmpty(YDChatRoomManager.getInstance().pkId)) {
            return
        }
        // The cached fragment is reused, so the pkId and popWindowParentId from its first creation
        // remain. A new one is built only after the field has been cleared.
        if (pkMatchFragment == null) {
            pkMatchFragment = PkMatchFragment.newInstance(liveCommonInfo, YDChatRoomManager.getInstance().pkId, popWindowParentId)
        }
        // This keeps the same instance from being added a second time.
        if (pkMatchFragment!!.isAdded) {
            return
        }
        // commitAllowingStateLoss lets the add go ahead even after the activity state was saved,
        // but the transaction can then be lost on restore.
        refActivity.get()!!.supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.liveaddtion_fragment_fade_in, R.anim.liveaddtion_fragment_fade_out)
                .add(parentId, pkMatchFragment!!)
                .commitAllowingStateLoss()
        // When the fragment is destroyed, clearing the field lets the next call create a new one.
        // After that, the caller's listener is told.
        pkMatchFragment?.setFragmentInteractionListener {
            pkMatchFragment = null
            listener?.onFragmentDestroyed()
        }
    }

    /**
     * 显示PK结果
     *
     */
    fun showPkResultFragment(model: PKModel?, parentId: Int, popWindowParentId: Int, listener: OnFragmentInteractionListener?) {
        if (TextUtils.isEmpty(YDChatRoomManager.getInstance().pkId)) {
            return
        }
        if (pkResultFragment == null) {
            // A model is needed only when a new fragment is created, and null there throws. A
            // cached fragment ignores the model.
            pkResultFragment = PkResultFragment.newInstance(liveCommonInfo, model!!, popWindowParentId)
        }
        if (pkResultFragment!!.isAdded) {
            return
        }


        refActivity.get()!!.supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.liveaddtion_fragment_fade_in, R.anim.liveaddtion_fragment_fade_out)
                .add(parentId, pkResultFragment!!)
                .commitAllowingStateLoss()
        pkResultFragment!!.setFragmentInteractionListener {
            pkResultFragment = null
            listener?.onFragmentDestroyed()
        }
    }

    /**
     * 展示PK回顾
     */
    fun showPkReviewFragment(parentId: Int, listener: OnFragmentInteractionListener?) {
        if (pkReviewFragment == null) {
            // The flag passed is true when the screen is in portrait, because it is the negated
            // landscape check.
            pkReviewFragment = PkReviewFragment.newInstance(liveCommonInfo, !ScreenUtils.isScreenLandscape(refActivity.get()!!))
        }
        // Unlike match and result, a review that is already added is refreshed with the current
        // liveCommonInfo instead of being left as it is.
        if (pkReviewFragment!!.isAdded) {
            pkReviewFragment?.refresh(liveCommonInfo)
            return
        }
        refActivity.get()!!.supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.liveaddtion_fragment_fade_in, R.anim.liveaddtion_fragment_fade_out)
                .add(parentId, pkReviewFragment!!)
                .commitAllowingStateLoss()
        pkReviewFragment!!.setFragmentInteractionListener {
            pkReviewFragment = null
            listener?.onFragmentDestroyed()
        }
    }

    @JvmStatic
    fun isInPkReview(): Boolean {
        return pkReviewFragment != null && pkReviewFragment!!.isAdded
    }

    /**
     * This does not remove fragments itself. It asks the match and result fragments to act as if
     * back was pressed, and the review fragment is left alone.
     */
    fun removeAllPkFragment() {
        pkMatchFragment?.interceptBackPressed()
        pkResultFragment?.interceptBackPressed()
    }


    /**
     * 检测是否拍照权限
     *
     * @param context 上下文
     */
    fun checkTakePhotoPermission(context: Context) {
        // With both permissions the camera opens. With only camera permission, storage is
        // requested. Otherwise camera is requested. Each grant calls this method again, so
        // granting camera then leads to the storage check and then the launch. A denial ends the
        // flow with no message.
        when {
            PermissionHelper.hasCameraPermissions(context) && PermissionHelper.hasStoragePermissions(context) -> {
                //打开拍照界面
                refActivity.get()?.let {
                    PkCameraActivity.startForResult(it, REQUEST_TAKE_PHOTO_UPLOAD)
                    YDCommonLogManager.getInstance().logWithActionName(it, "PkSubmitClick", PkHelper.getLogMap())
                }
            }
            PermissionHelper.hasCameraPermissions(context) -> //动态获取存储权限
                PermissionHelper.requestStoragePermission(context, object : PermissionRequestListener {
                    override fun onGranted(activity: Activity, requestCode: Int) {
                        checkTakePhotoPermission(context)
                    }

                    override fun onAsked(activity: Activity, requestCode: Int) {}
                    override fun onDenied(activity: Activity, requestCode: Int) {}
                })
            else -> //动态获取相机权限
                PermissionHelper.requestCameraPermission(context, object : PermissionRequestListener {
                    override fun onGranted(activity: Activity, requestCode: Int) {
                        checkTakePhotoPermission(context)
                    }

                    override fun onAsked(activity: Activity, requestCode: Int) {}
                    override fun onDenied(activity: Activity, requestCode: Int) {}
                })
        }
    }

    /**
     * Each call returns a new map, so callers can add keys such as succ without affecting other
     * calls. A null course, lesson or live id throws at !!.
     */
    fun getLogMap(): MutableMap<String, String> {
        return HashMap<String, String>().apply {
            put("courseId", liveCommonInfo.courseId!!)
            put("lessonId", liveCommonInfo.lessonId!!)
            put("liveId", liveCommonInfo.liveId!!)
            put("isNewLive", if (liveCommonInfo.isThree) "True" else "False")
        }
    }

    /**
     * PK是否进行中
     */
    fun isPKWorking(): Boolean {
        // A fragment counts only if it is visible. A fragment that is added but hidden or detached
        // does not count.
        return pkReviewFragment?.isVisible == true || pkMatchFragment?.isVisible == true || pkResultFragment?.isVisible == true
    }

    /**
     * The fragment fields are set to null without removing the fragments from the activity. The
     * entry view is dismissed, and the chat room manager is asked to clear its PK info.
     */
    fun release() {
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        pkMatchFragment = null
        pkResultFragment = null
        pkReviewFragment = null
        removePkEnter()
        YDChatRoomManager.getInstance().clearPkInfo()
    }
}
