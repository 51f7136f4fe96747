/*
 * Holds an announcement's text and its time, which stays 0 until set.
 */
package com.youdao.ydchatroom.model

/**
 * 公告
 */
class Announcement(var content: String?) {
    var time: Long = 0
}
