/*
 * Groups a list of images with two integer ids and an essay flag. It is a plain class, so equality
 * is by reference.
 */
package com.youdao.ydtiku.model

import cc.shinichi.library.model.ImageModel

class UploadModel(var id: Int,
                  var storeId: Int,
                  var imgList: ArrayList<ImageModel>,
                  var isEssay: Boolean)
