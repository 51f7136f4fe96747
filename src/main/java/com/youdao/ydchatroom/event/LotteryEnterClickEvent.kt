/*
 * Declares an empty event class with no fields or methods.
 */
package com.youdao.ydchatroom.event

class LotteryEnterClickEvent {

}
