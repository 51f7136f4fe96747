/*
 * Groups by date like TaskDateModel but lists question results directly, with no quiz level.
 */
package com.youdao.ydimtask.model.taskhistory

data class TaskFlatModel(val date: String, val simpleUserResults:List<SimpleUserResult>)
