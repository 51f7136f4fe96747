/*
 * Sends native events to the page's JavaScript inside a WebView. Each instance method builds a
 * JSON payload with JsonUtils and passes it to the inherited callHandler under a fixed handler
 * name, with no reply callback. Static state holds a URL filter and a register interface that
 * every instance shares. checkUrl hands the URL to the filter. finishUploadImage drops images that
 * have no normal URL before it serializes the list.
 */
package com.youdao.ydtiku.ydk.base;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import cc.shinichi.library.model.ImageModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.youdao.jssdk.YDKManager;
import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.ydtiku.interfaces.TikuRegisterInterface;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CourseBaseYDKManager extends YDKManager {

    public static final String ON_RELOAD = "onReload";
    private static final String ON_ANSWER_CARD_CLICKED = "onAnswerCardClicked";
    private static final String ON_SHARE_CLICKED = "onShareClicked";
    private static final String ON_BACK = "onBack";
    private static final String IMG_BOTTOM_VIEW_HEIGHT = "imgBottomViewHeight";
    private static final String UPLOAD_IMAGE_START = "uploadImgStart";
    private static final String UPLOAD_IMAGE_END = "uploadImgEnd";
    /**
     * Static, so one filter set through setUrlFilter applies to every caller of checkUrl, and a
     * later call replaces the earlier filter.
     */
    private static UrlFilter filter;
    //提供外部注册接口
    private static TikuRegisterInterface registerInterface;

    public static void setUrlFilter(UrlFilter filter) {
        CourseBaseYDKManager.filter = filter;
    }

    public CourseBaseYDKManager(Context context, Object jsObject, WebView webView) {
        super(context, jsObject, webView);
    }

    //由外部设置的过滤器校验url，未设置过滤器时返回false
    public static boolean checkUrl(Context context, String url) {
        // Until a filter has been set, every URL is rejected.
        if (filter != null) {
            return filter.checkUrl(context, url);
        } else {
            return false;
        }
    }

    public static void initRegister(TikuRegisterInterface registerInterface) {
        CourseBaseYDKManager.registerInterface = registerInterface;
    }

    public interface UrlFilter {
        boolean checkUrl(Context context, String url);
    }

    /**
     * Sends an OK payload with a null callback, so nothing the page returns is read here.
     */
    public void setOnAnswerCardClicked() {
        JsonObject callParams = JsonUtils.makeOkJsonObject();
        callHandler(ON_ANSWER_CARD_CLICKED, callParams, null);
    }

    public void setOnShareClicked() {
        JsonObject callParams = JsonUtils.makeOkJsonObject();
        callHandler(ON_SHARE_CLICKED, callParams, null);
    }

    public void onReload() {
        JsonObject callParams = JsonUtils.makeOkJsonObject();
        callHandler(ON_RELOAD, callParams, null);
    }

    public void setOnBack() {
        JsonObject callParams = JsonUtils.makeOkJsonObject();
        callHandler(ON_BACK, callParams, null);
    }

    /**
     * 通知H5重新刷新页面
     */
    public void reloadPage() {
        JsonObject callParams = JsonUtils.makeOkJsonObject();
        callHandler("reloadPage", callParams, null);
    }

    /**
     * 通知H5原生显示照片区域高度
     *
     * @param bottomViewHeight 照片区域的高度
     */
    public void notifyImageViewHeight(int bottomViewHeight) {
        // The height is added as a number property to the base object from makeErrorJsonObject
        // before it is sent.
        JsonObject callParams = JsonUtils.makeErrorJsonObject();
        Gson gson = new Gson();
        callParams.addProperty("bottomViewHeight", bottomViewHeight);
        callHandler(IMG_BOTTOM_VIEW_HEIGHT, callParams, null);
    }

    /**
     * 开始上传图片
     */
    public void startUploadImage() {
        JsonObject callParams = JsonUtils.makeOkJsonObject();
        callHandler(UPLOAD_IMAGE_START, callParams, null);
    }

    /**
     * 上传图片完成
     */
    public void finishUploadImage(int id, int storeId, ArrayList<ImageModel> imgList) {
        // id and storeId are always sent, but imgList is added only when at least one image keeps
        // a normal URL.
        JsonObject callParams = JsonUtils.makeErrorJsonObject();
        Gson gson = new Gson();
        callParams.addProperty("id", id);
        callParams.addProperty("storeId", storeId);
        ArrayList<ImageModel> fixImgList = new ArrayList<>();
        // A null or empty list skips straight to the call, so the page receives only id and
        // storeId.
        if ((imgList != null) && (imgList.size() > 0)) {
            for (int i = 0; i <= imgList.size() - 1; i++) {
                ImageModel imageModel = imgList.get(i);
                //过滤掉没有正常url的图片
                if (TextUtils.isEmpty(imageModel.getImgNormal())) {
                    continue;
                }
                fixImgList.add(imageModel);
            }
            //仅在存在有效图片时传递图片列表
            if (fixImgList.size() > 0) {
                // The TypeToken keeps the generic element type, so Gson serializes each ImageModel
                // by its fields.
                Type imageListType = new TypeToken<ArrayList<ImageModel>>() {
                }.getType();
                callParams.add("imgList", gson.toJsonTree(fixImgList, imageListType));
            }
        }
        // Runs in every case, including when all images were dropped.
        callHandler(UPLOAD_IMAGE_END, callParams, null);
    }

}
