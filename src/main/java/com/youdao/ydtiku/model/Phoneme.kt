package com.youdao.ydtiku.model

/**
 *@desc 测评返回json实体---具体音素
 */
data class Phoneme(
        val phoneme: String,
        val pronunciation: Int,
        val span: Span
)
