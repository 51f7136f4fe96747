package com.youdao.square.base.commoninterface

/**
 * 描述：网络接口地址base类 base url抽取出来到app中进行实现
 */
interface BaseUrlInterface {
    /**
     * 围棋对局url
     */
    fun getGoBaseUrl():String
    /**
     * 课程url
     */
    fun getCourseBaseUrl():String

    /**
     * 教室url
     */
    fun getKeBaseUrl():String

    /**
     * 商城url
     */
    fun getMallBaseUrl():String

    /**
     * 题库url
     */
    fun getTikuBaseUrl():String
    /**
     * Base URLs for the common, chess and xiangqi servers and their web pages; the implementation
     * is supplied by the app module.
     */
    fun getCommonServerUrl():String
    fun getChessServerUrl():String
    fun getXiangQiServerBaseUrl():String
    fun getChessWebUrl():String
    fun getXiangQiWebBaseUrl():String
}
