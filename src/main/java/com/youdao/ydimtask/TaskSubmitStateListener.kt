/*
 * Callback interface reporting whether a task can currently be submitted.
 */
package com.youdao.ydimtask

interface TaskSubmitStateListener {
    fun onStateChanged(canSubmit:Boolean)
}
