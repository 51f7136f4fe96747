/*
 * Callbacks to open a practice with its model and to close it.
 */
package com.youdao.ydliveaddtion.listener

import com.youdao.ydliveaddtion.model.PracticeModel

interface PracticeListener {
    fun openPractice(model: PracticeModel)
    fun closePractice()
}
