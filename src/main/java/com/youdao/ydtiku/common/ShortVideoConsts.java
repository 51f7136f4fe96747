package com.youdao.ydtiku.common;

public class ShortVideoConsts {
    public static final String GET_CLOUD_USER = "https://ke.learn.example/cms/api/video/cloudUser";
    public static final String SHORT_VIDEO_COMMENT_INDEX = "https://ke.learn.example/tiku/video/comment?commentId=%s";
    /**
     * Settings, like TikuConsts' base urls: the published video's result data (commentId), and the
     * script page the recorder shows over the camera (scriptId, courseId, articleId).
     */
    public static String UPLOADED_SUC_PAGE = "https://ke.learn.example/tiku/video/uploaded?commentId=%s";
    public static String SHORT_VIDEO_SCRIPT = "https://ke.learn.example/tiku/video/script?scriptId=%s&courseId=%s&articleId=%s";
    /**
     * The media SDK key of the recorder. The product's key is not in the tree and none is made:
     * empty, the SDK's key check refuses every recording (MessageHandler.MSG_INIT_RECORD_VERIFY_ERROR).
     */
    public static String APP_KEY = "";
}
