/*
 * Province name paired with the list of its CityModel children.
 */
package com.youdao.square.business.model

data class ProvinceModel(
    val name: String,
    val children: List<CityModel>
)
