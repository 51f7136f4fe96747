/*
 * Calls onActivityResult(13, RESULT_OK, null) on the activity when it is a LoginActivity, and does
 * nothing otherwise.
 */
package com.youdao.square.activity.login

import android.app.Activity

class ShowDialogCallback(private val activity: Activity): ()-> Unit {
    override fun invoke() {
        (activity as? LoginActivity)?.onActivityResult(13, Activity.RESULT_OK, null)
    }

}
