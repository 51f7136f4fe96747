package com.youdao.square.webview

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity

/** Returns the chosen checkmate index to the calling activity and closes it. */
internal class XiangqiLastQuestionFinisher(private val index: Int) : (FragmentActivity) -> Unit {
    override fun invoke(checkActivityInvalid: FragmentActivity) {
        val intent = Intent().also {
            // The caller reads the index back under this extra key, so both sides must use the
            // same name.
            it.putExtra("checkmate_index_data", index)
        }
        // The result must be set before finish so the caller receives RESULT_OK with the index.
        checkActivityInvalid.setResult(Activity.RESULT_OK, intent)
        checkActivityInvalid.finish()
    }
}
