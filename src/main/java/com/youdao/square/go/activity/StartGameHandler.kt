package com.youdao.square.go.activity

import com.youdao.square.go.model.EndingGameItem
import org.json.JSONObject

internal class StartGameHandler(
    private val activity: EndingGameActivity,
    private val bean: EndingGameItem
)
    : (String) -> Unit {

    override fun invoke(data: String) {
        val jsonObject = JSONObject(data)
        // JSONObject throws if data is not valid JSON; the parsed id starts the game, a missing id
        // starts nothing.
        jsonObject.optString("id", null)?.let { activity.startGame(it, bean.id) }
    }
}
