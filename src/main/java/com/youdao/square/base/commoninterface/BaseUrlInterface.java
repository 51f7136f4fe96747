/*
 * Declares one getter per backend or web service that returns that service's base address as a
 * string, so callers depend only on this interface and not on fixed addresses.
 */
package com.youdao.square.base.commoninterface;

/**
 * 描述：网络接口地址base类 base url抽取出来到app中进行实现
 */
public interface BaseUrlInterface {
    /**
     * 围棋对局url
     */
    String getGoBaseUrl();

    /**
     * 围棋服务端url
     */
    String getGoServerUrl();

    /**
     * 课程url
     */
    String getCourseBaseUrl();

    /**
     * 教室url
     */
    String getKeBaseUrl();

    /**
     * 商城url
     */
    String getMallBaseUrl();

    /**
     * 题库url
     */
    String getTikuBaseUrl();

    String getCommonServerUrl();
    String getChessServerUrl();
    String getXiangQiServerBaseUrl();
    String getChessWebUrl();
    String getXiangQiWebBaseUrl();
}
