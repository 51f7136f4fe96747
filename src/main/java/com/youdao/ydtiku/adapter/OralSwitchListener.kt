/*
 * Callbacks handed to each record row; OralPracticeAdapter implements them to switch the expanded
 * row and enable submit.
 */
package com.youdao.ydtiku.adapter

interface OralSwitchListener {
    fun onChanged(collapsed:Boolean, position:Int)
    fun stepDown(position:Int)
}
