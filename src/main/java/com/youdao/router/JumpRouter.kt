/*
 * Declares the calls through which other code asks for screens to be started or actions run; each
 * takes an Activity or Context plus ids, urls and flags, with no dependence on how they are
 * carried out. One implementation is registered with JumpRouterManager.setJumpRouter and fetched
 * through getInstance, so every call lands on whatever object was registered. Many names are
 * overloaded by arity, parameter order or nullability, and a few parameters carry defaults. Which
 * overload a call reaches is fixed at compile time from the static argument types.
 */
package com.youdao.router

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

interface JumpRouter {

    fun getArrowIcon(): Int

    /**
     * Two overloads share this name with different parameter order. This one takes requestCode
     * second followed by five strings; the other takes a url and puts the request code last.
     */
    fun startMockExamActivityForResult(activity: Activity, requestCode: Int, toPage: String, quizId: String, courseId: String, lessonId: String)

    fun startMockExamActivityForResult(activity: Activity, url: String, requestCode: Int)

    fun startMultiPicPreview(activity: Activity, params:ArrayList<String>, position: Int)

    fun startMyVocab(activity: Activity)

    fun startAutoRotatePlayerActivity(context: Context?, url: String?, closeAfterFinish: Boolean)

    /**
     * startSubmitPaymentActivity has four overloads: two strings, an Activity plus four strings,
     * four strings, and five strings. Adding or dropping one string argument therefore silently
     * selects a different variant.
     */
    fun startSubmitPaymentActivity(itemId: String, itemType: String)

    fun startSubmitPaymentActivity(activity: Activity, itemId: String, fromeItemId: String, itemType: String, inLoc: String)

    /**
     * A default declared in an interface applies to every implementation, and Kotlin does not let
     * an override redeclare it. A call that omits reusePayment therefore always passes false.
     */
    fun startPaymentActivityForResult(activity: Activity, itemId: String, fromeItemId: String, itemType: String, inLoc: String, code: Int, reusePayment: Boolean = false)

    fun startUserInfoCollect(activity: Activity, url: String)

    fun startCloudVocab(activity: Activity, vocabID: String)

    fun startLoginActivity()

    fun startLoginNewActivity()

    fun startMainForExit(context: Context?)

    fun startMainActivity()

    fun startMainActivity(fromPush: Boolean, dataString: String)

    fun startCommentShowActivity(topicId: String, topicName: String, courseStatus: String, sourceFrom: String, type: String, commentType: Int)

    fun startCommentShowActivity(topicId: String, topicName: String, courseStatus: String, sourceFrom: String, type: String, currency: Int, pointMax: Boolean, commentType: Int)

    /**
     * position is -1 when omitted, a value fixed by this declaration rather than by the
     * implementation.
     */
    fun startCommentPublishActivity(topicId: String, topicName: String, courseStatus: String, commentType: Int, sourceFrom: String, position: Int = -1)

    fun startCommentPublishActivityForResult(reuqestCode: Int, activity: Activity, topicId: String, topicName: String, courseStatus: String, commentType: Int, sourceFrom: String)

    fun startLoginForResult(activity: Activity, requestCode: Int)

    /**
     * For startLogin(activity, 1) both overloads fit, and Kotlin prefers the one that needs no
     * default, so the two-parameter version below runs. This one is reached only when isDialog is
     * passed explicitly.
     */
    fun startLogin(activity: Activity, code: Int, isDialog: Boolean = false)
    fun startLogin(activity: Activity, code: Int)

    fun startLoginNewActivityForResult(activity: Activity, requestCode: Int)

    fun startLoginActivityFromSplash(activity: Activity, requestCode: Int)

    fun startOrderActivity(sourceFrom: String)

    fun startOrderActivityForResult(activity: Activity, sourceFrom: String, code: Int)

    fun startHomeWorkActivity(context: Context, url: String)

    fun startHomeworkActivity(activity: Context,id:String,courseId: String, lessonId: String)

    fun startWebViewActivity(url: String)

    fun startHybrid(activity: Activity, url: String)

    fun startWebViewActivityForResult(activity: Activity, url: String, requestCode: Int)

    fun startWebPageForResult(activity: Activity, url: String, requestCode: Int)

    fun startStorageLocationActivity()

    fun startCouponVoucherActivity(context: Context)

    fun startOrderRefundActivity(context: Context, bundle: Bundle)

    fun startOrderLogisticsActivity(context: Context, orderId: String)

    fun startOrderLogisticsActivity(orderId: String)

    fun startOrderDetailActivityForResult(activity: Activity, bundle: Bundle, requestCode: Int)

    fun startOrderDetailActivity(context: Context, bundle: Bundle)

    fun startSelectRegionActivityForResult(activity: Activity, code: Int)

    fun startAddressActivityForResult(activity: Activity, requestCode: Int, hasAddress: Boolean, bundle: Bundle, canUseDirectly: Boolean)

    fun startAddressManagerActivityForResult(activity: Activity, fromActivity: Int, requestCode: Int, bundle: Bundle)

    fun startWebViewActivity(url: String, title: String, isShowShare: Boolean)

    fun startWebPage(activity: Context, url: String)

    fun startAppointmentDialog(activity: Activity, params:Map<String, String>)

    fun startPdfPreviewActivity(context: Context, url: String)

    fun setTranslucentStatusBar(activity: Activity, rootView: View)

    fun startLiveActivity(courseId: String, lessonId: String, liveId: String, groupId: String)

    fun startLiveActivity(courseId: String, lessonId: String, liveId: String, groupId: String, seekTime: Long?, recordType: Int?)

    /**
     * A non-null Activity and String resolve here, because this overload is more specific than the
     * (Context?, String?) one. A plain Context or a nullable argument goes to that other overload
     * instead.
     */
    fun startWebViewActivity(activity: Activity, url: String)

    /**
     * Title comes before url here, whereas the (url, title, isShowShare) overload puts url first;
     * both are Strings, so swapped arguments still compile.
     */
    fun startWebViewActivity(activity: Activity, title: String, url: String)

    fun startBuyCourse(activity: Activity, id: String, itemId: String)

    fun startPaymentSuccessActivity(orderId: String, resourceId: String)

    fun startCSWActivity(context: Context?, url: String, courseId: String, lessonId: String)

    fun startCSWLocalActivity(context: Context?, courseId: String, downloadUrl: String, lessonId: String, lessonTitle: String)

    fun startAiCourseActivity(context: Context, courseId: String, lessonId: String, aiLessonId: String)

    /**
     * The overload is chosen by static type. A variable declared as Context takes this one even
     * when it holds an Activity, and only an expression typed Activity reaches the overload below.
     */
    fun startLiveRoom(activity: Context, courseId: String, lessonId: String, liveId: String)

    fun startLiveRoom(activity: Activity, courseId: String, lessonId: String, liveId: String)

    fun startCourseDetail(activity: Activity, courseID: String)

    fun startSoldCourseDetailActivity(activity: Activity, id: String)

    fun startSellingCourseDetailActivity(activity: Activity, id: String, inLoc: String)

    fun startCourseDetailActivity(courseId: String)

    fun startCourseDetailActivity(courseId: String, from: String)

    fun startCourseDetailActivityForResult(activity: Activity, courseId: String, requestCode: Int)

    fun startTeacherVertical(activity: Activity, teacherId: String, courseId: String)

    fun startAllPaidCourse(activity: Activity)

    fun startRenewCourse(activity: Activity, id: String, itemId: String, itemTyp: String, inLoc: String)

    fun startVerticalLiveActivity(context: Context, liveId: String, auth: Int)

    fun startMainActivityToFragment(pageInt: Int?)

    /**
     * pageInt defaults to 0, but because it comes first, the default only applies when the other
     * arguments are named. For example, startMainActivityToFragment(fromPush = true, dataString =
     * s) passes 0, while a positional call must supply all three arguments.
     */
    fun startMainActivityToFragment(pageInt: Int? = 0, fromPush: Boolean, dataString: String)

    fun startStudyReportActivity(activity: Activity, studyTime: Long?, courseTitle: String, lessonId: String)

    /**
     * A String lessonId selects the overload above, while a LiveInfoModel or a null selects this
     * one. A null literal fits only here, since the other overload's last parameter is a non-null
     * String.
     */
    fun startStudyReportActivity(activity: Activity?, studyTime: Long?, courseTitle: String?, liveInfoModel: LiveInfoModel?)

    fun startWebViewActivity(context: Context?, url: String?)

    fun startWebViewActivity(context: Context?, url: String?, isShowShare: Boolean)

    fun startWebViewActivitySingleTask(url: String?, title: String?, isShowShare: Boolean)

    fun startWebViewActivitySingleTask(context: Context?, url: String?, title: String?, isShowShare: Boolean)

    fun startWebViewActivityFromCourse(url: String, courseId: String, lessonId: String)

    fun startShopCartPaymentActivityForResult(activity: Activity, cartJson: String, requestCode: Int?)

    fun startCoursePayWebViewActivity(url: String, title: String, isShowShare: Boolean)

    fun startShopCartDetail(activity: Activity)

    fun startCourseSellingActivity(courseId: String, inLoc: String, outVendor: String)

    fun startCourseSellingActivityForRenew(courseId: String, fromItemId: String, inLoc: String, outVendor: String)

    fun startSubmitPaymentActivity(itemId: String, fromeItemId: String, itemType: String, inLoc: String)

    fun startSubmitPaymentActivity(itemId: String, fromItemId: String, itemType: String, inLoc: String,
                                   outVendor: String)

    /**
     * With four arguments this overload runs with outVendor set to null. Three arguments match the
     * (activity, id, itemId) overload, which has no defaults.
     */
    fun startBuyCourse(activity: Activity, id: String, itemType: String, inLoc: String, outVendor:String?=null)

    fun startCourseRenewActivity(courseId: String)

    fun startCourseNoticeActivityForResult(source: String, courseId: String, courseName: String, context: Activity, requestCode: Int)

    /**
     * Differs from the previous overload only by the nullable packageId inserted third, so the
     * argument count, five or six, decides which one runs.
     */
    fun startCourseNoticeActivityForResult(source: String, courseId: String, packageId: String?, courseName: String, context: Activity, requestCode: Int)

    fun startCourseListActivity(context: Context?, verticalTagId: Int, tag: Int, name: String, isSerial: Boolean, inLoc: String)

    fun reportError(title: String, error: String)

    fun startDictUserInfoDialog(activity: Activity)

    fun showReportDialog(context: Context)

    fun startReportActivity(context: Context)

    fun startSchemeProxyActivity(context: Context, dataString: String, fromMain: Boolean?, fromPush: Boolean?)

    fun startPackageCourseDetailActivity(packageId: Int, fromItemId: Int, inLoc: String, from: String)
    fun startPackageCourseDetailActivity(context: Context, packageId: Int, fromItemId: Int, inLoc: String, from: String)

    /**
     * The activity comes first in this eight-argument startShare but last in the two shorter
     * overloads.
     */
    fun startShare(activity: Activity, title: String, content: String, url: String, image: String, price: Double, courseId: String, bigImage: String)

    fun startShare(shareTitle: String, shareContent: String, shareUrl: String, activity: Activity)

    fun startShare(shareTitle: String, shareContent: String, shareUrl: String, actionName: String, map: Map<String, String>, activity: Activity)


    /**
     * Along with getArrowIcon, getUserTagInfo and startTalkRoom, this is one of the four members
     * that return a value rather than Unit.
     */
    fun isLogin(): Boolean

    fun getUserTagInfo(): String

    fun pauseAudio(activity: Activity?, params: Map<String, String>)

    fun startPlayListActivity(courseId: String, lessonId: String)

    fun startPlayListActivityForResult(activity: Activity, code: Int, startIndex: Int, courseTitle: String, courseId: String, groupId: String, isPreview: Boolean)

    fun startPlayAudio(activity: Activity?, params: Map<String, String>)

    fun startPlayVideo(activity: Activity, url: String, title: String, readableMap: Map<String, String>)

    fun startQiYuClientWithGroupId(context: Context)

    fun startQiYuClient(model: QiyuClientModel)

    fun homePageAppear(activity: Activity)

    fun homePageDisappear(activity: Activity)

    fun startDownloadCenterActivity(context: Context)

    fun startDownloadCenterActivity(context: Context, hasVideo: Boolean?)

    fun startBanXuePage(activity: Activity, url: String, courseId: String, lessonId: String)

    fun startBanXueActivity(context: Context, url: String)

    fun startTalkRoom(activity: Context, courseID: String, lessonID: String):Boolean

    fun startMockExamActivity(context: Context?, getQuizId: String?, courseId: String?, getId: String?)

    fun startTikuActivity(context: Context?, getQuizId: String?, courseId: String?, getId: String?)

    fun startPlayerActivity(context: Context?, url: String?, title: String?, courseId: String?, lessonId: String?, courseTitle: String?)

    fun startCourseMessageActivity()

    fun startCourseMessageActivityWithCount(noticeCount: Int, commentCount: Int)

    fun startCourseCardsListActivity(context: Context, list: ArrayList<String>)

    // Does nothing unless an implementation overrides it.
    fun startCommunityMessageActivity(context: Context?, articleId: String?, commentId: String?) {}

    /**
     * This variant takes a non-null Activity and one id, while the other startTikuActivity takes a
     * nullable Context and three nullable strings; only the argument count separates them.
     */
    fun startTikuActivity(activity: Activity, id: String)

    /**
     * Every parameter except context and h5List is nullable, and neighbouring parameters often
     * share a type: targetWidth and targetHeight are both Int?, and startTime and endTime are both
     * Long?. Arguments placed in the wrong order therefore still compile, and named arguments keep
     * them straight.
     */
    fun startXbkLiveSettingPreviewActivity(context: Context, courseId: String?, lessonId: String?, liveId: Long?, classId: String?, title: String?
                                           , currentStudent: Int?, startTime: Long?, endTime: Long?, studentUp: Boolean?, nickName: String?, targetWidth: Int?
                                           , targetHeight: Int?, highDefinition: Boolean?, templateUrl: String?, templateId: Int?, is_16_9: Boolean?, liveType: String?
                                           , firstEnter: Boolean?, maxRewardCup: Int?, cupPoint: Int?, entryPoint: Int?, numUid: Long?, h5List: List<String>)

    /**
     * Each interactiveQuestion entry pairs a String with a pair of Longs. screenSharingList holds
     * Long pairs and may itself be null, while xbkVideoList and interactiveQuestionType must be
     * non-null.
     */
    fun startXbkReplayPlayActivity(context: Context, courseId: String?, lessonId: String?, liveId: Long?, classId: String?, title: String?
                                   , xbkVideoList: List<String>, isUpgrade: Boolean, interactiveQuestion: List<Pair<String, Pair<Long, Long>>>, interactiveQuestionType: List<String>, isHighDefinition: Boolean
                                   , templateUrl: String?, templateId: Int?, screenSharingList: List<Pair<Long, Long>>?, liveType: String?)

    fun startXbkCommentActivity(context: Context, templateUrl: String?, templateId: Int?, liveId: Long?, courseId: String?, classId: String?, lessonId: String?)

    fun startXbkCompleteInforActivity(activity: Activity)

    fun startXbkClassListActivity(context: Context, keCourseId: String?, keCourseTitle: String?)
}
