/*
 * Mutable pair of a success flag and a list of integers.
 */
package com.youdao.ydliveaddtion.model

class GetCoponRequestModel (var success: Boolean, var data: ArrayList<Int>) {

}
