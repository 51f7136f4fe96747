/*
 * Keeps live-player state shared across the app and starts live screens. A lazily built singleton
 * holds the current ValidateInfo, the VerticalValidateInfo and a background-recording flag, while
 * static fields hold two StatisticsModel timers and a ShareInterface. Each static start helper
 * builds an explicit Intent for the passed Activity class, puts its arguments in as extras under
 * the key constants declared at the top, and calls startActivity on the given Context. A screen
 * opened this way therefore reads its inputs back with those same keys.
 */
package com.youdao.ydliveplayer.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.youdao.commoninfo.interfaces.ShareInterface;
import com.youdao.ydliveplayer.model.StatisticsModel;
import com.youdao.ydliveplayer.model.ValidateInfo;
import com.youdao.ydliveplayer.model.vertical.VerticalValidateInfo;

public class YDLiveManager {

    public static final String ORIENTATION = "ORIENTATION";
    public static final String RECORD_TYPE = "record_type";
    public static final String VERTICAL_LIVE_AUTH = "vertical_live_auth";
    /**
     * Extra keys used by the start helpers. Unlike the three above, these are not final, so
     * reassigning one changes the key that every helper writes from then on.
     */
    public static String COURSE_ID ="COURSE_ID";
    public static String LESSON_ID ="LESSON_ID";
    public static String LIVE_ID ="LIVE_ID";
    public static String SEEK_TIME ="SEEK_TIME";
    public static String DATA_VALIDATE ="VALIDATE_DATA";
    public static String GROUP_ID ="GROUP_ID";
    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static YDLiveManager ydLiveManager;
    private static String TAG = "YDLiveManager";
    private ValidateInfo courseInfo;
    private VerticalValidateInfo verticalValidateInfo;
    /**
     * Static, so one timer per action is shared by every caller. A start, end or reset made from
     * one place changes what all the others see.
     */
    public static StatisticsModel chatRoomStatistics = new StatisticsModel(StatisticsModel.ACTION_TYPE_CHAT_ROOM_CONNECT);
    public static StatisticsModel firstLoadStatistics = new StatisticsModel(StatisticsModel.ACTION_TYPE_VIDEO_FIRST_LOAD);


    /**
     * False until setRecordLiveBackground changes it.
     */
    private boolean isRecordLiveBackground = false;

    public boolean isRecordLiveBackground() {
        return isRecordLiveBackground;
    }

    public void setRecordLiveBackground(boolean recordLiveBackground) {
        isRecordLiveBackground = recordLiveBackground;
    }

    public ValidateInfo getCourseInfo() {
        return courseInfo;
    }

    /**
     * Creates the instance only while the field is still null, then returns that same object on
     * every later call.
     */
    public static YDLiveManager getInstance(){
        if(ydLiveManager == null)
            ydLiveManager = new YDLiveManager();
        return ydLiveManager;
    }

    public void setCourseInfo(ValidateInfo courseInfo) {
        this.courseInfo = courseInfo;
    }

    public VerticalValidateInfo getVerticalValidateInfo() {
        return verticalValidateInfo;
    }

    public void setVerticalValidateInfo(VerticalValidateInfo verticalValidateInfo) {
        this.verticalValidateInfo = verticalValidateInfo;
    }

    /**
     * Puts the course id, lesson id, seek time and ValidateInfo into the Intent. The info goes in
     * as a Serializable extra.
     */
    public static void startLiveRoom(Context ctx,String courseId, String leesonId, long seekTime, ValidateInfo info, Class<?> cls) {
        Intent intent = new Intent(ctx,cls);
        intent.putExtra(YDLiveManager.COURSE_ID, courseId);
        intent.putExtra(YDLiveManager.LESSON_ID, leesonId);
        intent.putExtra(YDLiveManager.SEEK_TIME, seekTime);
        intent.putExtra(YDLiveManager.DATA_VALIDATE, info);
        ctx.startActivity(intent);
    }

    /**
     * Uses the same DATA_VALIDATE key as startLiveRoom but stores a VerticalValidateInfo, so the
     * started screen has to know which type it was given.
     */
    public static void startVerticalRoom(Context ctx, VerticalValidateInfo vInfo, Class<?> cls) {
        Intent intent = new Intent(ctx,cls);
        intent.putExtra(DATA_VALIDATE, vInfo);
        ctx.startActivity(intent);
    }

    /**
     * The courseId argument is stored under LIVE_ID, not COURSE_ID, and the int auth goes under
     * VERTICAL_LIVE_AUTH.
     */
    public static void startVerticalLiveBufferActivity(Context ctx, String courseId,
                                                       int auth, Class<?> cls){
        Intent intent = new Intent(ctx,cls);
        intent.putExtra(YDLiveManager.LIVE_ID, courseId);
        intent.putExtra(VERTICAL_LIVE_AUTH, auth);
        ctx.startActivity(intent);
    }

    public static void startLiveBufferActivity(Context ctx, String courseId, String leesonId, String liveId, long seekTime, Class<?> cls){
        Intent intent = new Intent(ctx,cls);
        intent.putExtra(YDLiveManager.COURSE_ID, courseId);
        intent.putExtra(YDLiveManager.LESSON_ID, leesonId);
        // liveId is added only when it is neither null nor empty, so a missing id reaches the
        // started screen as an absent extra rather than as an empty string.
        if (!TextUtils.isEmpty(liveId)) {
            intent.putExtra(YDLiveManager.LIVE_ID, liveId);
        }
        intent.putExtra(YDLiveManager.SEEK_TIME, seekTime);
        ctx.startActivity(intent);
    }

    /**
     * Does the same as the overload above and adds the record type under RECORD_TYPE. It does not
     * delegate, so a change to one overload has to be copied to the other.
     */
    public static void startLiveBufferActivity(Context ctx, String courseId, String leesonId, String liveId, long seekTime, int recordType, Class<?> cls) {
        Intent intent = new Intent(ctx,cls);
        intent.putExtra(YDLiveManager.COURSE_ID, courseId);
        intent.putExtra(YDLiveManager.LESSON_ID, leesonId);
        if (!TextUtils.isEmpty(liveId)) {
            intent.putExtra(YDLiveManager.LIVE_ID, liveId);
        }
        intent.putExtra(YDLiveManager.SEEK_TIME, seekTime);
        intent.putExtra(RECORD_TYPE, recordType);
        ctx.startActivity(intent);
    }

    /**
     * Null until setShareInterface is called. It is static, so one instance serves the whole
     * process.
     */
    public static ShareInterface shareInterface;
    public static void setShareInterface(ShareInterface shareInterface) {
        YDLiveManager.shareInterface = shareInterface;
    }
    public static ShareInterface getShareInterface() {
        return shareInterface;
    }

    /**
     * onSuccess hands back the ValidateInfo. onError carries no detail, so callers cannot tell
     * failure causes apart.
     */
    public interface OnGetLiveUrlListener {
        public void onSuccess(ValidateInfo validateinfo);
        public void onError();
    }
}
