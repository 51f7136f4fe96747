package com.youdao.square.business.model

/**
 * A city of a province in the area list (res/raw/areas).
 */
data class CityModel(
    val name: String
)
