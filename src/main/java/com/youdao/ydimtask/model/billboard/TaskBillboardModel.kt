/*
 * Pairs a ranked list of Top entries with a separate Top held as userRank.
 */
package com.youdao.ydimtask.model.billboard

data class TaskBillboardModel(
        val topList: List<Top>,
        val userRank: Top
)
