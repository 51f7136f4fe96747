/*
 * Applies a JSON payload to a people counter view, showing or hiding its container by a flag and
 * writing the count; malformed JSON makes JSONObject throw.
 */
package com.youdao.square.go.activity

import android.view.View
import com.youdao.square.go.databinding.ViewGoHomeEntranceBinding
import org.json.JSONObject

class OnlinePeopleUpdater(private val binding: ViewGoHomeEntranceBinding) : (String) -> Unit {
    override fun invoke(text: String) {
        val jsonObject = JSONObject(text)
        val num = jsonObject.optInt("liveUser", 0)
        if (jsonObject.optBoolean("liveUserVisible", false)) {
            binding.flPeople.visibility = View.VISIBLE
        } else {
            binding.flPeople.visibility = View.GONE
        }
        binding.tvPeople.text = num.toString()
    }
}
