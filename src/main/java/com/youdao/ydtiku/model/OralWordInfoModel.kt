package com.youdao.ydtiku.model

import java.io.Serializable

/**
 *@desc 口语能力评测单词信息数据类
 */
data class OralWordInfoModel(
        val word: String,
        val start: Int,

        var score: Int = 0,
        var needLiaison: Boolean = false, //是否需要朗读连读
        var needPlosion: Boolean = false, //是否需要朗读爆破
        var needProminence: Boolean = false, //是否需要朗读重音
        var isProminence: Boolean = false, //该单词有重读音节
        var isLiaison: Boolean = false, //需要朗读连读是否完成
        var isPlosion: Boolean = false, //需要朗读爆破是否完成
        var liaisonList: List<Int>? = null, //连读应该完成的次数
        var liaisonStr: String? = null, //结尾的连读字母
        var plosionList: List<Int>? = null, //爆破应该完成的次数
        var phonics: List<Phonic>? = null,//音节及音标信息
        var wordQuery: Word? = null //有道翻译返回实体
) : Serializable
