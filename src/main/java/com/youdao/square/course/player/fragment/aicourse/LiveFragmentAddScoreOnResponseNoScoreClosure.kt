/*
 * Handles an add-score response that carries no score by running the inspire-goal dialog check
 * with false.
 */
package com.youdao.square.course.player.fragment.aicourse

import androidx.appcompat.app.AppCompatActivity

class LiveFragmentAddScoreOnResponseNoScoreClosure(private val liveFragment: LiveFragment) :
        (AppCompatActivity) -> Unit {
    override fun invoke(activity: AppCompatActivity) {
        liveFragment.checkInspireGoalDialog(false)
    }
}
