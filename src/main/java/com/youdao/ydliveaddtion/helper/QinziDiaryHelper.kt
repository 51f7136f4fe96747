package com.youdao.ydliveaddtion.helper

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.ydchatroom.view.EnterRecordView
import com.youdao.ydliveaddtion.R
import com.youdao.ydliveaddtion.consts.LiveAddtionHttpConsts
import com.youdao.ydliveaddtion.event.DiaryPhotoEvent
import com.youdao.ydliveaddtion.fragment.QinziDiaryRecordFragment
import com.youdao.ydliveaddtion.fragment.QinziDiaryRecordResultFragment
import com.youdao.ydliveaddtion.model.LiveCommonInfo
import com.youdao.ydliveaddtion.model.QINZI_DIARY_MODULE_STUDENT_PARENT
import com.youdao.ydliveaddtion.model.QINZI_DIARY_MODULE_STUDENT_VOICE
import com.youdao.ydliveaddtion.model.QinziDiaryModel
import com.youdao.ydliveaddtion.utils.HttpResultFilter
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

/**
 * 亲子日记：取作答和引导，语音模块在 parentId 里显示录音界面，拍照模块交给直播间的日记网页
 * （DiaryPhotoEvent）；日记进行中收起界面后，左下角（三分屏）或右下角留一个入口再打开。
 */
class QinziDiaryHelper(activity: AppCompatActivity,
                       var liveCommonInfo: LiveCommonInfo,
                       var parentId: Int,
                       var isThreeSplitScreen: Boolean) {
    internal var refActivity: WeakReference<AppCompatActivity> = WeakReference(activity)
    var mQinziDiaryModel: QinziDiaryModel? = null
    /**
     * 语音模块（家长说、学生说）为 true，拍照模块为 false
     */
    var mIsQinziDiaryRecord = false
    /**
     * 日记网页报告已提交作品
     */
    var hasSubmited = false
    private var mRecordFragment: QinziDiaryRecordFragment? = null
    private var mEntryView: EnterRecordView? = null

    /**
     * 先查用户是否已作答，再取日记引导；isStart 为 true 时日记刚开始，清掉上次的结束标记。
     */
    fun getUserAnswerHttp(model: QinziDiaryModel, isStart: Boolean) {
        if (isStart) {
            model.stop = false
        }
        if (model.diaryInteractId != mQinziDiaryModel?.diaryInteractId) {
            hasSubmited = false
        }
        mQinziDiaryModel = model
        val url = String.format(LiveAddtionHttpConsts.QINZI_DIARY_USER_ANSWER, liveCommonInfo.courseId,
                liveCommonInfo.lessonId, liveCommonInfo.liveId, model.diaryInteractId)
        RetrofitManager.getInstance().getResponseToString(url, YDAccountInfoManager.getInstance().cookieHeader,
                object : MyCallback<String>() {
                    override fun onSuccess(result: String) {
                        HttpResultFilter.checkHttpResult(refActivity.get(), result, QinziDiaryAnswerResultListener(this@QinziDiaryHelper))
                    }

                    override fun onFail(error: ResponseError?, t: Throwable?) {
                        getDiaryHttp(model)
                    }
                })
    }

    fun getDiaryHttp(model: QinziDiaryModel) {
        if (model.diaryInteractId != mQinziDiaryModel?.diaryInteractId) {
            hasSubmited = false
        }
        mQinziDiaryModel = model
        mIsQinziDiaryRecord = QINZI_DIARY_MODULE_STUDENT_PARENT == model.module || QINZI_DIARY_MODULE_STUDENT_VOICE == model.module
        val url = String.format(LiveAddtionHttpConsts.QINZI_DIARY_GET, model.diaryId)
        RetrofitManager.getInstance().getResponseToString(url, YDAccountInfoManager.getInstance().cookieHeader,
                object : MyCallback<String>() {
                    override fun onSuccess(result: String) {
                        HttpResultFilter.checkHttpResult(refActivity.get(), result, QinziDiaryDiaryResultListener(this@QinziDiaryHelper))
                    }

                    override fun onFail(error: ResponseError?, t: Throwable?) {
                    }
                })
    }

    /**
     * 拍照模块：让直播间打开日记网页
     */
    fun handlePhoto(diaryId: String?, diaryInteractId: String?) {
        EventBus.getDefault().post(DiaryPhotoEvent(DiaryPhotoEvent.TYPE_START, diaryId, diaryInteractId, mQinziDiaryModel?.stop ?: false))
    }

    /**
     * 老师结束日记：语音模块把录好未交的录音交上去，没有录音时录音界面换成结束状态；拍照模块通知网页。
     */
    fun stopDiary(diaryInteractId: String?) {
        val model = mQinziDiaryModel ?: return
        if (!diaryInteractId.isNullOrEmpty() && diaryInteractId != model.diaryInteractId) {
            return
        }
        model.stop = true
        if (!mIsQinziDiaryRecord) {
            EventBus.getDefault().post(DiaryPhotoEvent(DiaryPhotoEvent.TYPE_STOP))
            return
        }
        val fragment = mRecordFragment ?: return
        if (model.submitted) {
            return
        }
        val showing = fragment.isAdded && !fragment.isHidden
        fragment.stopBeforeSubmit()
        QinziDiaryRecordFragment.upLoadVoiceInfo(refActivity.get() ?: return) { audioUrl, translate ->
            if (audioUrl.isNotEmpty()) {
                submitHttp(audioUrl, translate, true)
            } else {
                removeRecordFragment()
                if (showing) {
                    showQinziDiaryRecordFragment(null, true)
                }
            }
        }
    }

    /**
     * 关闭日记：收起录音界面、结果界面和入口，拍照模块通知网页关闭；isEnd 为 true 时日记已结束，不再保留。
     */
    fun closeDiary(diaryInteractId: String?, isEnd: Boolean = false) {
        val model = mQinziDiaryModel ?: return
        if (!diaryInteractId.isNullOrEmpty() && diaryInteractId != model.diaryInteractId) {
            return
        }
        if (mIsQinziDiaryRecord) {
            removeRecordFragment()
            showRecordView(false)
        } else {
            EventBus.getDefault().post(DiaryPhotoEvent(DiaryPhotoEvent.TYPE_CLOSE))
        }
        refActivity.get()?.let {
            QinziDiaryRecordResultFragment.showQinziDiaryRecordResultFragment(refActivity, false, "", null)
        }
        if (isEnd) {
            mQinziDiaryModel = null
            hasSubmited = false
        }
    }

    /**
     * 显示/收起日记入口，点入口重新打开日记
     */
    fun showRecordView(isShow: Boolean) {
        if (!isShow) {
            mEntryView?.visibility = View.GONE
            return
        }
        val activity = refActivity.get() ?: return
        if (mEntryView == null) {
            val parent = activity.findViewById<ViewGroup>(parentId) ?: return
            mEntryView = EnterRecordView(activity, false, object : EnterRecordView.OnSayClickListener {
                override fun onClick() {
                    openDiary()
                }
            })
            mEntryView?.changeImage(R.drawable.liveaddtion_qinzi_diary_entry, 64.dp, 64.dp, false)
            parent.addView(mEntryView)
        }
        mEntryView?.startEnterAnim(!isThreeSplitScreen)
    }

    private fun openDiary() {
        val model = mQinziDiaryModel ?: return
        if (mIsQinziDiaryRecord) {
            showQinziDiaryRecordFragment(mRecordFragment, true)
            showRecordView(false)
        } else {
            handlePhoto(model.diaryId, model.diaryInteractId)
        }
    }

    /**
     * 显示/收起录音界面：显示时给了已加上的 fragment 就重新露出它，否则按当前日记新建一个
     */
    fun showQinziDiaryRecordFragment(fragment: QinziDiaryRecordFragment?, isShow: Boolean) {
        val activity = refActivity.get() ?: return
        val transaction = activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.liveaddtion_fragment_fade_in, R.anim.liveaddtion_fragment_fade_out)
        if (isShow) {
            if (fragment != null && fragment.isAdded) {
                transaction.show(fragment)
            } else {
                val model = mQinziDiaryModel ?: return
                mRecordFragment?.let { transaction.remove(it) }
                val newFragment = QinziDiaryRecordFragment.newInstance(activity, model,
                        liveCommonInfo.courseId, liveCommonInfo.lessonId, model.diaryId)
                newFragment.setFragmentHideListener {
                    showQinziDiaryRecordFragment(mRecordFragment, false)
                    showRecordView(true)
                }
                newFragment.setFrameToSubmitlistener {
                    submitDiary()
                }
                transaction.add(parentId, newFragment)
                mRecordFragment = newFragment
            }
        } else {
            if (fragment == null || !fragment.isAdded) {
                return
            }
            transaction.hide(fragment)
        }
        transaction.commitAllowingStateLoss()
    }

    private fun removeRecordFragment() {
        val fragment = mRecordFragment ?: return
        mRecordFragment = null
        if (fragment.isAdded) {
            refActivity.get()?.supportFragmentManager?.beginTransaction()?.remove(fragment)?.commitAllowingStateLoss()
        }
    }

    private fun submitDiary() {
        val activity = refActivity.get() ?: return
        mRecordFragment?.stopBeforeSubmit()
        QinziDiaryRecordFragment.upLoadVoiceInfo(activity) { audioUrl, translate ->
            submitHttp(audioUrl, translate, false)
        }
    }

    private fun submitHttp(audioUrl: String, translate: String, isStop: Boolean) {
        val model = mQinziDiaryModel ?: return
        model.submitUrl = audioUrl
        model.submitText = translate
        val params = HashMap<String, String>()
        params["courseId"] = liveCommonInfo.courseId ?: ""
        params["lessonId"] = liveCommonInfo.lessonId ?: ""
        params["liveId"] = liveCommonInfo.liveId ?: ""
        params["groupId"] = liveCommonInfo.groupId ?: ""
        params["diaryId"] = model.diaryId
        params["diaryInteractId"] = model.diaryInteractId
        params["module"] = model.module
        params["guideIndex"] = model.guideIndex.toString()
        params["url"] = audioUrl
        params["text"] = translate
        val listener = QinziDiarySubmitResultListener(this, isStop)
        RetrofitManager.getInstance().postResponseToString(LiveAddtionHttpConsts.QINZI_DIARY_SUBMIT,
                YDAccountInfoManager.getInstance().cookieHeader, params, object : MyCallback<String>() {
                    override fun onSuccess(result: String) {
                        HttpResultFilter.checkHttpResult(refActivity.get(), result, listener)
                    }

                    override fun onFail(error: ResponseError?, t: Throwable?) {
                        listener.onHttpError(error?.code ?: 0, error?.msg ?: "")
                    }
                })
    }

    /**
     * 提交结果。语音模块：成功就收起录音界面和入口、显示结果界面，失败在录音界面提示；
     * 拍照模块（直播间转来的结束通知）：以网页报告的提交状态为准。
     */
    fun onSubmitResult(isSuccess: Boolean, isStop: Boolean, isDiaryShowing: Boolean = false) {
        if (!mIsQinziDiaryRecord) {
            mQinziDiaryModel?.submitted = hasSubmited
            if (!isDiaryShowing && isStop) {
                showRecordView(false)
            }
            return
        }
        val activity = refActivity.get() ?: return
        if (!isSuccess) {
            mRecordFragment?.onSubmitResult(true)
            return
        }
        mRecordFragment?.onSubmitResult(false)
        removeRecordFragment()
        showRecordView(false)
        QinziDiaryRecordResultFragment.showQinziDiaryRecordResultFragment(refActivity, true,
                activity.getString(if (isStop) R.string.qinzi_diary_result_submit_stop_tip else R.string.qinzi_diary_result_submit_succuss_tip)) {
            // 日记还在进行时留着入口，可以回看提交的录音
            if (mQinziDiaryModel != null) {
                showRecordView(true)
            }
        }
    }

    /**
     * 返回键先收起结果界面或录音界面
     */
    fun backPress(): Boolean {
        if (QinziDiaryRecordResultFragment.qinziDiaryRecordResultFragment != null) {
            QinziDiaryRecordResultFragment.showQinziDiaryRecordResultFragment(refActivity, false, "", null)
            return true
        }
        val fragment = mRecordFragment
        if (fragment != null && fragment.isAdded && !fragment.isHidden) {
            showQinziDiaryRecordFragment(fragment, false)
            showRecordView(true)
            return true
        }
        return false
    }

    fun release() {
        mEntryView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        mEntryView = null
        mRecordFragment = null
        mQinziDiaryModel = null
    }
}
