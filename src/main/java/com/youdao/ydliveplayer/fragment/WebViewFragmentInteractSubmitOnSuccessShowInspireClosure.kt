/*
 * Shows a right-or-wrong result animation after an interaction is submitted, then runs a follow-up
 * that hides or dismisses the fragment and asks the presenter to show the inspire view. The
 * closure holds the score, reward info and fragment. When it is invoked with an optional detail
 * model, it picks the dialog variant from the score, the proportion flag and the class reward
 * state, and passes the follow-up as the dialog's callback.
 */
package com.youdao.ydliveplayer.fragment

import android.os.Handler
import com.youdao.ydliveaddtion.model.InspireDetailModel
import com.youdao.ydliveplayer.activity.YDLiveActivity2
import com.youdao.ydliveplayer.model.ValidateInfo

internal class WebViewFragmentInteractSubmitOnSuccessShowInspireClosure constructor(
    private val correctNum: Int,
    private val totalNum: Int,
    private val validateInfo: ValidateInfo,
    private val activity2: YDLiveActivity2,
    private val showProportion: Boolean,
    private val hasAnalysis: Boolean,
    private val fragment: WebViewFragment
) : Function1<InspireDetailModel?, Unit> {


    override fun invoke(inspireDetailModel: InspireDetailModel?) {
        // Every dialog variant receives this follow-up. With analysis, a perfect score hides the
        // fragment at once, while any miss keeps it visible for 10000 ms on the interact handler.
        // The look-answer button starts in both cases.
        val action = {
            if (hasAnalysis) {
                if (correctNum == totalNum) {
                    fragment.hideWithAnimation()
                    // The third argument is true only when a class reward exists and its open flag
                    // is explicitly false.
                    activity2.mLiveStudioPresenter?.showInspire(
                        activity2.myGoal, false, validateInfo.getClassReward()?.open == false
                    )
                } else {
                    val helper: Handler = fragment.mInteractHandler
                    helper.postDelayed({
                        fragment.hideWithAnimation()
                        activity2.mLiveStudioPresenter?.showInspire(
                            activity2.myGoal, false, validateInfo.getClassReward()?.open == false
                        )
                    }, 10000)
                }
                fragment.interactHelper?.startShowInteractLookAnswerButton(fragment.onLookAnswerButtonClickListener)
            } else {
                fragment.dismiss()
                activity2.mLiveStudioPresenter?.showInspire(
                    activity2.myGoal, false, validateInfo.getClassReward()?.open == false
                )
            }
        } as () -> Unit
        if (correctNum == totalNum) {
            // With the reward closed, -1 is passed as the last argument; otherwise a combo-based
            // value is passed.
            if (validateInfo.getClassReward().open == false) {
                activity2.inspireHelper?.showAnimationDialog("inspireRight","inspireRight.json", "学呗", 10, -1, action)
            } else {
                // An open reward adds combo to the base 10. For example, combo 3 gives 13 and 3,
                // while a null model gives 10 and 0.
                activity2.inspireHelper?.showAnimationDialog("inspireRight","inspireRight.json", "学呗",
                    10 + (inspireDetailModel?.combo ?: 0), inspireDetailModel?.combo ?: 0, action
                )
            }
        } else {
            // The first test always holds in this branch, so showProportion alone chooses between
            // the "答对x/y题" text and an empty one.
            if (correctNum != totalNum && showProportion) {
                if (validateInfo.getClassReward().open == false) {
                    activity2.inspireHelper?.showAnimationDialog("inspireWrong","inspireWrong.json",
                            "答对${correctNum}/${totalNum}题", 0, -1, action)
                } else {
                    activity2.inspireHelper?.showAnimationDialog("inspireWrong","inspireWrong.json",
                            "答对${correctNum}/${totalNum}题", 0, 0, action)
                }
            } else {
                if (validateInfo.getClassReward().open == false) {
                    activity2.inspireHelper?.showAnimationDialog("inspireWrong", "inspireWrong.json", "", 0, -1, action)
                } else {
                    activity2.inspireHelper?.showAnimationDialog("inspireWrong","inspireWrong.json", "",0, 0, action)
                }
            }
        }
    }
}
