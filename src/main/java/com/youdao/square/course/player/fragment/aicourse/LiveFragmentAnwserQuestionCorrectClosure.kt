/*
 * Handles the end of an interaction quiz by picking an inspire animation dialog from the score and
 * reward state, then passing a shared follow-up as that dialog's callback. Comparing correctNum
 * with totalNum chooses the right or wrong animation. classReward.open chooses between combo -1
 * and a combo count. showProportion decides whether the wrong animation gets a score label. The
 * nested call() is the trailing lambda of every showAnimationDialog branch, so each path ends in
 * the same follow-up logic.
 */
package com.youdao.square.course.player.fragment.aicourse

import com.youdao.square.base.ext.launch
import com.youdao.ydliveaddtion.model.InspireDetailModel
import com.youdao.ydliveplayer.event.InteractionCorrectEvent
import kotlinx.coroutines.delay

class LiveFragmentAnwserQuestionCorrectClosure(
    private val event: InteractionCorrectEvent,
    private val liveFragment: LiveFragment
) : (InspireDetailModel?) -> Unit {
    override fun invoke(inspireDetailModel: InspireDetailModel?) {
        // With analysis, the quiz fragment is kept and its look-answer button is started. Without
        // analysis, the quiz fragment is removed before the inspire panel is shown.
        fun call() {
            if (event.hasAnalysis) {
                // A full score hides the fragment and shows the inspire panel at once; a partial
                // score defers those same two steps.
                if (event.correctNum == event.totalNum) {
                    liveFragment.hideWithAnimation()
                    liveFragment.mLiveStudioPresenter?.showInspire(
                        liveFragment.myGoal,
                        false,
                        liveFragment.validateInfo.classReward?.open == false
                    )
                } else {
                    liveFragment.launch {
                        // 1000 * 10 is 10,000 ms, a 10 second wait before hiding and showing the
                        // inspire panel.
                        delay(1000 * 10)
                        liveFragment.hideWithAnimation()
                        liveFragment.mLiveStudioPresenter?.showInspire(
                            liveFragment.myGoal,
                            false,
                            liveFragment.validateInfo.classReward?.open == false
                        )
                    }
                }
                liveFragment.mInteractionQuizFragment?.interactHelper?.startShowInteractLookAnswerButton(
                    liveFragment.mInteractionQuizFragment?.onLookAnswerButtonClickListener
                )
            } else {
                liveFragment.mInteractionQuizFragment?.let {
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // state is saved; a null activity or fragment skips it.
                    liveFragment.activity?.supportFragmentManager?.beginTransaction()?.remove(
                        it
                    )?.commitAllowingStateLoss()
                }
                liveFragment.mLiveStudioPresenter?.showInspire(
                    liveFragment.myGoal,
                    false,
                    liveFragment.validateInfo.classReward?.open == false
                )
            }
        }
        // Example: correctNum 3 of totalNum 3 takes the right-answer branch, while 2 of 3 takes
        // the wrong-answer branch.
        if (event.correctNum == event.totalNum) {
            // Reward closed passes a fixed 10 with combo -1. Reward open passes 10 plus the
            // model's combo, so combo 2 gives 12; a null model counts as combo 0.
            if (liveFragment.validateInfo.classReward.open == false) {
                liveFragment.inspireHelper?.showAnimationDialog(
                    "inspireRight", "inspireRight.json", "学呗",
                    10, combo = -1
                ) {
                    call()
                }
            } else {
                liveFragment.inspireHelper?.showAnimationDialog(
                    "inspireRight", "inspireRight.json", "学呗", 10 + (inspireDetailModel?.combo
                        ?: 0), combo = inspireDetailModel?.combo ?: 0
                ) {
                    call()
                }
            }
        } else {
            // showProportion builds the label from the counts, so 2 and 3 give 答对2/3题; otherwise
            // the label is empty. Wrong answers pass 0 as the fourth argument.
            if (event.showProportion) {
                if (liveFragment.validateInfo.classReward.open == false) {
                    liveFragment.inspireHelper?.showAnimationDialog(
                        "inspireWrong", "inspireWrong.json",
                        "答对${event.correctNum}/${event.totalNum}题", 0,
                        combo = -1
                    ) {
                        call()
                    }
                } else {
                    liveFragment.inspireHelper?.showAnimationDialog(
                        "inspireWrong", "inspireWrong.json",
                        "答对${event.correctNum}/${event.totalNum}题", 0, combo = 0
                    ) {
                        call()
                    }
                }
            } else {
                if (liveFragment.validateInfo.classReward.open == false) {
                    liveFragment.inspireHelper?.showAnimationDialog(
                        "inspireWrong", "inspireWrong.json",
                        "", 0, combo = -1
                    ) {
                        call()
                    }
                } else {
                    liveFragment.inspireHelper?.showAnimationDialog(
                        "inspireWrong", "inspireWrong.json",
                        "", 0, combo = 0
                    ) {
                        call()
                    }
                }
            }
        }
    }
}
