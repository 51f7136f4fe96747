/*
 * Declares the host-app operations that page requests are delegated to: product and user data,
 * logging, toasts, sharing, images, voice and login. YDKManager keeps one implementation via
 * setHandlerCallback, and methods given a Message can answer that request later through
 * YDKManager.response.
 */
package com.youdao.jssdk;

import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.model.AjaxInfo;
import com.youdao.jssdk.model.ImageInfo;
import com.youdao.jssdk.model.ProductInfo;
import com.youdao.jssdk.model.ShareInfo;
import com.youdao.jssdk.model.UserInfo;

public interface HandlerCallback {

    ProductInfo getProductInfo();

    UserInfo getUserInfo();

    boolean rLog(String LogInfo);

    /**
     * Gets the raw message alongside its parsed AjaxInfo, so the reply can go back to that same
     * message.
     */
    void handleAjaxRequest(Message msg, AjaxInfo info);

    boolean toast(String content, String position, int duration);

    void share(Message msg, ShareInfo info);

    void chooseImage(Message message);

    void downloadImage(Message message, String serverId, int isShowProgressTips);

    void uploadImage(Message message, String localId, int isShowProgressTips);

    boolean previewImage(ImageInfo info);

    boolean startRecord();

    boolean stopRecord();

    boolean playVoice(Message message, String localId, float duration);

    boolean pauseVoice(Message message, String localId);

    boolean stopVoice(Message message, String localId);

    void login(Message message);

}
