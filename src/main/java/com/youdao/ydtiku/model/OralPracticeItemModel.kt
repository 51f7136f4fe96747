/*
 * Holds one practice sentence: the vals describe the sentence, while the vars keep display,
 * recording and scoring state that is set after construction.
 */
package com.youdao.ydtiku.model

import android.text.SpannableStringBuilder

data class OralPracticeItemModel(
    val audioDuration: String?,     // 语音时长
    val audioUrl: String?,          // 语音url
    val rawSentence: String,        // 原文
    val sentence: String,           // 当前句子
    val sign: Sign,
    val tag: String?,               // 标记
    val wordList: List<String>,     // 单词列表
    var collapsed: Boolean = true,  // 创造一个状态保存是否折叠
    var recordPath: String? = null,         // 本地录音路径
    var resultSpan: SpannableStringBuilder? = null,         // 播放结果
    var wordResult: List<OralWordInfoModel>? = null,        // 分析结果
    var score: Int = -1                     // 得分       -1则拿不到
)
