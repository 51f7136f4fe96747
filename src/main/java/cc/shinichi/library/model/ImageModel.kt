package cc.shinichi.library.model

import java.io.Serializable

/**
 * One picture of a preview or an upload list: the marked and the original (normal) image URLs,
 * the upload state (0 done, 1 uploading, 2 waiting, 3 failed), the local file of a picked picture,
 * its index, and whether it was enhanced. isShowLocalUri makes the preview load the local file.
 */
data class ImageModel(
    var imgMark: String?,
    var imgNormal: String?,
    var uploadStatus: Int,
    var localNormalUrl: String?,
    var index: Int,
    var isEnhanced: Boolean = false
) : Serializable {
    var isShowLocalUri: Boolean? = true
}
