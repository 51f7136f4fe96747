/*
 * Event carrying an integer type, with data class value equality.
 */
package com.youdao.ydliveplayer.event

data class SwitchGuideEvent(val type:Int)
