/*
 * UI callbacks for EmoNick: start with a NickDataModel, end, and a changed list of EmoNickModel
 * entries.
 */
package com.youdao.ydliveaddtion.listener

import com.youdao.ydliveaddtion.model.EmoNickModel
import com.youdao.ydliveaddtion.model.NickDataModel
import java.util.ArrayList

interface EmoNickUI {
    fun onEmoNickStart(m: NickDataModel)
    fun onEmoNickEnd()
    fun onEmoNickListChanged(list: ArrayList<EmoNickModel>)
}
