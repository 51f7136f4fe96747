/*
 * Intent extra keys shared by ClipImageActivity, its launchers and result readers.
 */
package com.youdao.takephotoupload.consts

object Consts {

    val ORIGIN_BITMAP_BYTE_ARRAY = "origin_bitmap_byte_array"
    val ORIGIN_IMAGE_URI = "origin_image_uri"
    val RESULT_BITMAP_BYTE_ARRAY = "result_bitmap_byte_array"
    val RESULT_IMAGE_URL = "result_image_url"

}
