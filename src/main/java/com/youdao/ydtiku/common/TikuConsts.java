package com.youdao.ydtiku.common;

import android.net.Uri;

public class TikuConsts {
    /**
     * Base urls of the question-bank, courseware and common pages. Empty means "no override": the
     * request keeps the host it names (the dev-mode settings point them elsewhere).
     */
    public static String TIKU_BASE_URL = "";
    public static String CSW_BASE_URL = "";
    public static String TIKU_COMMON_BASE_URL = "";
    public static String MOCK_EXAM_BASE_URL = "";
    public static String QUESTION_BASE_URL = "";

    /**
     * Appended to each web view's user agent so the pages know they run in the app.
     */
    public static final String DEFAULT_USER_AGENT = " YDTiku/1.0";

    /**
     * Correction types handed to the correction fragment: hand-written answer, or text from a
     * clipped photo sent for OCR.
     */
    public static final String HAND_WRITE = "handWrite";
    public static final String TAKE_PHOTO_CLIP_UPLOAD_FOR_OCR = "takePhotoClipUploadForOCR";

    public static final String OCR_IMAGE = "tiku/ocr/image";
    public static final String ORAL_PRACTICE_GET = "tiku/oral/practice?questionId=%s&articleId=%s";
    public static final String ORAL_PRACTICE_SUBMIT = "tiku/oral/practice/submit";
    public static final String ORAL_CONVERSATION_GET = "tiku/oral/conversation?scriptId=%s";
    public static final String POST_NEW_COMMENT = "cms/api/comment/new";
    public static final String DOWNLOAD_RESOURCE = "cms/api/article/resource?articleId=%s";
    public static final String STUDY_REPORT_GET_REPORT = "cms/api/report/lesson?lessonId=%s";
    public static final String STUDY_REPORT_GET_DIAMOND = "cms/api/report/diamond";
    public static final String GET_USER_STUDY_REPORT = "cms/api/report/user";
    public static final String GET_USER_STUDY_DATA = "cms/api/report/user/data";
    public static final String ADD_USER_DRAW_CHANCE = "cms/api/report/draw/add";
    public static final String DIAMOND_DUIBA_URL = "tiku/mall/diamond?userId=%s";
    public static final String HOMEWORK_INDEX_RESULT = "https://ke.learn.example/tiku/homework/%s/result";
    public static final String SHARE_URL = "https://ke.learn.example/share/video?url=%s&courseId=%s";
    public static final String YDSCHOOL_VIDEO = "https://ke.learn.example/share/video.png";
    public static final String TIKU_QUIZ_URL = "https://ke.learn.example/tiku/quiz/%s";

    /**
     * The quiz page of a courseware article, with the ids the page reads from its query.
     */
    public static String buildTikuUrlWithArticlId(String quizId, String courseId, String articleId,
                                                   String articleTitle, String lessonId) {
        return Uri.parse(String.format(TIKU_QUIZ_URL, quizId)).buildUpon()
                .appendQueryParameter("courseId", courseId == null ? "" : courseId)
                .appendQueryParameter("articleId", articleId == null ? "" : articleId)
                .appendQueryParameter("articleTitle", articleTitle == null ? "" : articleTitle)
                .appendQueryParameter("lessonId", lessonId == null ? "" : lessonId)
                .build().toString();
    }
}
