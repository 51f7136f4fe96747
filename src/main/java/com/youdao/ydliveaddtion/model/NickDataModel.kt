package com.youdao.ydliveaddtion.model

/**
 * 小镜像（花名册）互动：id 互动 id，emoType 互动类型，totalDetail 上墙的昵称
 */
class NickDataModel {
    var id: String? = null
    var emoType: Int? = null
    var totalDetail: List<String>? = null
}
