package com.youdao.ydtiku.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.youdao.ydbase.fragment.SingleFragmentHelper;
import com.youdao.ydtiku.fragment.CSWFragment;
import com.youdao.ydtiku.fragment.TikuFragment;

import java.util.ArrayList;

/**
 * Starts the question-bank screens. The web-page screens are their fragments in the single
 * fragment host, with the arguments the fragments read.
 */
public class IntentUtils {
    private static final String COMMENT_ACTIVITY = "com.youdao.ydtiku.activity.CommentActivity";
    private static final String PLAYER_ACTIVITY = "com.youdao.ydtiku.activity.PlayerActivity";
    private static final String SHORT_VIDEO_ACTIVITY = "com.youdao.ydtiku.activity.ShortVideoActivity";
    private static final String SHORT_VIDEO_SUC_ACTIVITY = "com.youdao.ydtiku.activity.ShortVideoSucActivity";
    private static final String ORAL_PRACTICE_ACTIVITY = "com.youdao.ydtiku.activity.OralPracticeActivity";
    private static final String ORAL_PRACTICE_RESULT_ACTIVITY = "com.youdao.ydtiku.activity.OralPracticeResultActivity";
    private static final String ORAL_CONVERSATION_ACTIVITY = "com.youdao.ydtiku.activity.OralConversationActivity";
    private static final String ORAL_CONVERSATION_RESULT_ACTIVITY = "com.youdao.ydtiku.activity.OralConversationResultActivity";

    private static Intent fragmentIntent(Context context, Class<?> fragment, Bundle bundle) {
        return SingleFragmentHelper.getStartIntent(context, fragment.getName(), fragment.getSimpleName(), bundle);
    }

    public static void startTikuActivityForResult(Activity activity, int requestCode, String url,
                                                  String title, String lessonId, boolean jsFullControl) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_tiku_url", url);
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("intent_tiku_title", title);
        }
        if (!TextUtils.isEmpty(lessonId)) {
            bundle.putString("intent_tiku_lesson_id", lessonId);
        }
        bundle.putBoolean("intent_tiku_js_full_control", jsFullControl);
        activity.startActivityForResult(fragmentIntent(activity, TikuFragment.class, bundle), requestCode);
    }

    public static void startTikuActivityForResult(Activity activity, String url, int requestCode) {
        startTikuActivityForResult(activity, requestCode, url, "", "", false);
    }

    public static void startHomeworkActivity(Activity activity, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_homework_url", url);
        activity.startActivity(fragmentIntent(activity, TikuFragment.class, bundle));
    }

    public static void startCSWActivity(Activity activity, String url, String courseId, String lessonId) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_tiku_url", url);
        bundle.putString("course_id", courseId);
        bundle.putString("intent_tiku_lesson_id", lessonId);
        activity.startActivity(fragmentIntent(activity, CSWFragment.class, bundle));
    }

    /**
     * The companion-study page is a courseware page.
     */
    public static void startBanXueActivity(Activity activity, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_tiku_url", url);
        activity.startActivity(fragmentIntent(activity, CSWFragment.class, bundle));
    }

    public static void startShortVideoActivityForResult(Activity activity, String courseId, String scriptId,
                                                        String articleId, int requestCode) {
        Intent intent = new Intent().setClassName(activity, SHORT_VIDEO_ACTIVITY);
        intent.putExtra("course_id", courseId);
        intent.putExtra("scriptId", scriptId);
        intent.putExtra("articleId", articleId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startShortVideoSucActivity(Context context, String courseId, String scriptId,
                                                  String articleId, String score) {
        Intent intent = new Intent().setClassName(context, SHORT_VIDEO_SUC_ACTIVITY);
        intent.putExtra("course_id", courseId);
        intent.putExtra("scriptId", scriptId);
        intent.putExtra("articleId", articleId);
        intent.putExtra("comment_id", score);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startCommentActivityForResult(Activity activity, String courseId, String articleId,
                                                     String commentTo, String seriesId, boolean showVideo,
                                                     int requestCode) {
        Intent intent = new Intent().setClassName(activity, COMMENT_ACTIVITY);
        intent.putExtra("course_id", courseId);
        intent.putExtra("articleId", articleId);
        intent.putExtra("comment_to", commentTo);
        intent.putExtra("series_id", seriesId);
        intent.putExtra("show_video", showVideo);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startPlayerActivityForResult(Activity activity, String source, String courseId,
                                                    String scriptId, String articleId, int requestCode, int type) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(source);
        startPlayerActivityForResult(activity, paths, courseId, scriptId, articleId, 0, requestCode, type, null);
    }

    public static void startPlayerActivityForResult(Activity activity, ArrayList<String> paths, String courseId,
                                                    String scriptId, String articleId, int rotate, int requestCode,
                                                    int type, String fromType) {
        Intent intent = new Intent().setClassName(activity, PLAYER_ACTIVITY);
        intent.putStringArrayListExtra("paths", paths);
        intent.putExtra("course_id", courseId);
        intent.putExtra("scriptId", scriptId);
        intent.putExtra("articleId", articleId);
        intent.putExtra("rotate", rotate);
        intent.putExtra("type", type);
        intent.putExtra("from_type", fromType);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startPlayerActivity(Context context, ArrayList<String> paths, String courseId,
                                           String articleId, int type, String fromType) {
        Intent intent = new Intent().setClassName(context, PLAYER_ACTIVITY);
        intent.putStringArrayListExtra("paths", paths);
        intent.putExtra("course_id", courseId);
        intent.putExtra("articleId", articleId);
        intent.putExtra("type", type);
        intent.putExtra("from_type", fromType);
        context.startActivity(intent);
    }

    /**
     * The dialogue practice of a script (the courseware page's oral conversation).
     */
    public static void startOralConversationActivity(Context context, String scriptId, String articleId,
                                                     String courseId) {
        Intent intent = new Intent().setClassName(context, ORAL_CONVERSATION_ACTIVITY);
        intent.putExtra("scriptId", scriptId);
        intent.putExtra("article_id", articleId);
        intent.putExtra("course_id", courseId);
        context.startActivity(intent);
    }

    /**
     * The result of a finished dialogue (the extras OralConversationResultActivity reads).
     */
    public static void startOralConversationResultActivity(Context context, String commentId, String scriptId,
                                                           String articleId, String courseId, boolean isLocal) {
        Intent intent = new Intent().setClassName(context, ORAL_CONVERSATION_RESULT_ACTIVITY);
        intent.putExtra("comment_id", commentId);
        intent.putExtra("scriptId", scriptId);
        intent.putExtra("article_id", articleId);
        intent.putExtra("is_local", isLocal);
        intent.putExtra("course_id", courseId);
        context.startActivity(intent);
    }

    /**
     * Oral practice of a question (the extras OralPracticeActivity reads).
     */
    public static void startOralPracticeActivity(Context context, String courseId, String articleId, String questionId) {
        Intent intent = new Intent().setClassName(context, ORAL_PRACTICE_ACTIVITY);
        intent.putExtra("article_id", articleId);
        intent.putExtra("course_id", courseId);
        intent.putExtra("question_id", questionId);
        context.startActivity(intent);
    }

    /**
     * The result of a finished oral practice (the extras OralPracticeResultActivity reads).
     */
    public static void startOralPracticeResultActivity(Context context, String courseId, String articleId,
                                                       String questionId) {
        Intent intent = new Intent().setClassName(context, ORAL_PRACTICE_RESULT_ACTIVITY);
        intent.putExtra("oral_finished", true);
        intent.putExtra("course_id", courseId);
        intent.putExtra("article_id", articleId);
        intent.putExtra("question_id", questionId);
        context.startActivity(intent);
    }
}
