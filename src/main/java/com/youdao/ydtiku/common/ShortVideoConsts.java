package com.youdao.ydtiku.common;

public class ShortVideoConsts {
    public static final String GET_CLOUD_USER = "https://ke.learn.example/cms/api/video/cloudUser";
    public static final String SHORT_VIDEO_COMMENT_INDEX = "https://ke.learn.example/tiku/video/comment?commentId=%s";
    public static final String UPLOADED_SUC_PAGE = "https://ke.learn.example/tiku/video/uploaded?commentId=%s";
}
