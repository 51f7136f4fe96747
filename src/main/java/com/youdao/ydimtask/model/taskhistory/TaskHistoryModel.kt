/*
 * Holds a mutable ArrayList of per-date groups and a reassignable total count.
 */
package com.youdao.ydimtask.model.taskhistory

data class TaskHistoryModel(val list: ArrayList<TaskDateModel>, var total: Int)
