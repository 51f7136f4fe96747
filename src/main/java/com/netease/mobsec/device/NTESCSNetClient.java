package com.netease.mobsec.device;

/**
 * 外部注入的网络请求客户端，开发者可自定义网络请求的发送方式
 */
public interface NTESCSNetClient {
    /**
     * 外部注入的网络请求通道
     *
     * @param url  服务请求地址
     * @param data 请求数据
     * @return 服务端返回的结果
     */
    String sendPost(String url, int contentType, byte[] data);
}
