/*
 * Lists lesson states; each constant's value equals its name, e.g. GAME holds "GAME".
 */
package com.youdao.square.go.model

/**
 * 课节状态
 */
enum class Go1v1TeachingStatus(
    /**
     * 状态值
     */
    val value: String
) {
    UNSTART("UNSTART"),
    UNDERWAY("UNDERWAY"),
    START_CLASS("START_CLASS"),
    GAME("GAME"),
    REVIEW("REVIEW"),
    FINISH("FINISH"),
    CANCEL("CANCEL"),
}
