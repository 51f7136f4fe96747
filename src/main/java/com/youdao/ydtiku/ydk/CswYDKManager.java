/*
 * Adds page calls for comments, comment refresh and clock end on top of the voice-correction
 * calls, and replies to a download-image request with an ImageInfo result. Most methods start a
 * page handler through callHandler with no reply callback. responseDownloadImage instead answers a
 * message the page sent earlier.
 */
package com.youdao.ydtiku.ydk;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.common.util.YDKUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.model.ImageInfo;

public class CswYDKManager extends CorrectVoiceYDKManager {

    public CswYDKManager(Context context, Object object, WebView webView) {
        super(context, object, webView);
    }

    //发表评论
    public void commentArticle(String articleId){
        JsonObject data = JsonUtils.makeOkJsonObject();
        // The article id is sent under the key "content"; both overloads use the same "newComment"
        // handler, and the second one also adds user and floor.
        data.addProperty("content", articleId);
        callHandler("newComment", data, null);
    }

    //发表评论
    public void commentArticle(String articleId, String userName, int floor) {
        JsonObject data = JsonUtils.makeOkJsonObject();
        data.addProperty("content", articleId);
        data.addProperty("user",userName);
        data.addProperty("floor", floor);
        callHandler("newComment", data, null);
    }

    //返回图片下载结果
    public void responseDownloadImage(Message message, String localPath) {
        ImageInfo imageInfo = new ImageInfo();
        // A null or empty path means the download failed (code 1002). Otherwise the result is code
        // 1000, carrying a local id derived from the path.
        if (TextUtils.isEmpty(localPath)) {
            imageInfo.setCode(1002);
            imageInfo.setErrMsg("Download fail...");
        } else {
            imageInfo.setCode(1000);
            imageInfo.setErrMsg("Download success...");
            imageInfo.setLocalId(YDKUtils.getLocalIdByPath(localPath));
        }
        // The ImageInfo is turned into a JsonObject with the manager's Gson and sent as the reply
        // to the original message.
        JsonObject result = gson().toJsonTree(imageInfo).getAsJsonObject();
        response(message, result);
    }


    /******************** 刷新评论相关  *******************/

    //刷新评论列表
    public void refreshComment(String articleUmId) {
        JsonObject data = JsonUtils.makeOkJsonObject();
        // commentId is left out when the id is empty, so the page then receives only the OK
        // fields.
        if (!TextUtils.isEmpty(articleUmId)) {
            data.addProperty("commentId", articleUmId);
        }
        callHandler("refreshComment", data, null);
    }

    //计时结束
    public void onClockEnd(String articleId){
        JsonObject data = JsonUtils.makeOkJsonObject();
        // As in refreshComment, the article id is sent under "commentId" only when it is
        // non-empty.
        if (!TextUtils.isEmpty(articleId)) {
            data.addProperty("commentId", articleId);
        }
        callHandler("onClockEnd", data, null);
    }



}
