/*
 * Lists the take-photo flows: plain upload, clip-and-upload for three targets, and enhance.
 */
package com.youdao.takephotoupload.consts

enum class Type {
    TAKE_PHOTO_UPLOAD,
    TAKE_PHOTO_CLIP_UPLOAD_FOR_AVATAR,
    TAKE_PHOTO_CLIP_UPLOAD_FOR_THANOS,
    TAKE_PHOTO_CLIP_UPLOAD_FOR_OCR,
    TAKE_PHOTO_ENHANCE
}
