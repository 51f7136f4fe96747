/*
 * Holds one group of ending games with its star progress; for example, star 3 and totalStar 10
 * give "(3/10)".
 */
package com.youdao.square.go.model

data class EndingGameLevelTypeItem(
    /**
     * 总星级
     */
    val totalStar: Int,
    /**
     * 已解锁星级
     */
    val star: Int,
    /**
     * 数据列表
     */
    val list: List<EndingGameItem>,
    /**
     * 推荐id
     */
    val recentId: String?,
) {
    /**
     * 星级数
     */
    fun getStarCount() = "($star/$totalStar)"
}
