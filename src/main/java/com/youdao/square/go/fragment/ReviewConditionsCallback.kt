/*
 * Fills the AI review help dialog's list from the fetched config reply, one AiReviewConfig row per
 * entry of its "list" field.
 */
package com.youdao.square.go.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.square.go.databinding.DialogAiReviewHelpBinding
import com.youdao.tools.Logcat
import com.youdao.yjson.YJson
import org.json.JSONObject

class ReviewConditionsCallback(private val binding: DialogAiReviewHelpBinding,private val fragment: AiReviewHelpDialogFragment) :
    MyCallback<String>() {
    override fun onSuccess(result: String?) {
        Logcat.d(AiReviewHelpDialogFragment.TAG, result.toString())
        // The layout manager is attached here, just before the adapter, rather than when the
        // dialog view is built.
        binding.rvReviewConditions.layoutManager = LinearLayoutManager(fragment.mContext)
        // The "list" field is read as a JSON string and mapped to AiReviewConfig entries, and a
        // null result from YJson becomes an empty list.
        val data = YJson.getList(JSONObject(result ?: "").optString("list"),
            Array<AiReviewHelpDialogFragment.AiReviewConfig>::class.java)
            ?: emptyList()

        binding.rvReviewConditions.adapter = AiReviewHelpDialogFragment.MyAdapter(data)
    }

    /**
     * Failures are ignored, so the dialog keeps showing an empty list.
     */
    override fun onFail(responseError: ResponseError?, throwable: Throwable?) {
    }
}
