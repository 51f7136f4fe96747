package com.youdao.ydtiku.model

/**
 *@desc 考试晒成绩数据类
 */
data class Poster(
        var img: String?,
        var title: String?,
        var url: String?
)
