/*
 * Exposes JavaScript-bridge handlers for a live-lesson web page hosted in a WebViewFragment: each
 * @JsBridgeInterface method returns a BaseJsHandler that reads message fields with YDKMsgUtils and
 * then acts. Most handlers hop to the UI thread and call into the fragment or the host activity,
 * two post to EventBus, pickPhotos shows a sheet that leads to the camera or a photo picker, and
 * getLocalResource answers the page with local file URIs for cached question assets. The fragment
 * is held weakly per instance, and the cache folder paths are fixed once by the constructor.
 */
package com.youdao.ydliveplayer.ydk;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.common.util.YDKMsgUtils;
import com.youdao.jssdk.jsbridge.JsBridgeInterface;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;
import com.youdao.keuirepos.iOSWidgets.IOSSheetDialog;
import com.youdao.support.permission.PermissionHelper;
import com.youdao.support.permission.PermissionRequestListener;
import com.youdao.ydchatroom.mvp.plugin.LiveInteractionQuizContract;
import com.youdao.ydliveaddtion.base.LiveBaseActivity;
import com.youdao.ydliveplayer.event.PlayerMuteEvent;
import com.youdao.ydliveplayer.fragment.WebViewFragment;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;

public class LiveExtraApi {


    /**
     * Request codes for a camera photo, a camera video and the album picker; code that handles the
     * activity results must match on these values.
     */
    public static final int PICK_IMG_FROM_CAMERA = 1109;
    public static final int PICK_VIDEO_FROM_CAMERA = 1110;
    public static final int PICK_FROM_ALBUM = 1111;
    /**
     * Folders under the external cache directory, set by the constructor; they stay empty strings
     * when the fragment has no context or no external cache directory.
     */
    String staticPath = "";
    String dynamicPath = "";
    private WeakReference<WebViewFragment> mWRFragment;

    public LiveExtraApi(WebViewFragment webViewFragment) {
        mWRFragment = new WeakReference<>(webViewFragment);
        // Both paths end with a separator so a question id can be appended directly, as
        // getLocalResource does.
        if (webViewFragment.getContext() != null
        && webViewFragment.getContext().getExternalCacheDir() != null) {
            staticPath = webViewFragment.getContext().getExternalCacheDir().getAbsolutePath() + "/static/";
            dynamicPath = webViewFragment.getContext().getExternalCacheDir().getAbsolutePath() + "/aiCourse/";
        }
    }

    @JsBridgeInterface
    public BaseJsHandler exitQues() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                // immediate defaults to true and is read before the fragment check; the same value
                // goes into the EventBus string and to the activity callback.
                boolean isClose = YDKMsgUtils.optBoolean(message,"immediate",true);
                if (mWRFragment == null || mWRFragment.get() == null) {
                    return;
                }
                final Activity activity = mWRFragment.get().getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The event is a plain String, e.g. AI_COURSE_LIVE_EXIT_QUES,false, so
                            // subscribers have to split on the comma to read the flag.
                            EventBus.getDefault().post("AI_COURSE_LIVE_EXIT_QUES," + isClose);
                            // Only one host type is told: LiveBaseActivity wins if the activity is
                            // both, and any other activity receives only the EventBus post.
                            if (activity instanceof LiveBaseActivity){
                                ((LiveBaseActivity) activity).onInteractionQuizClose(isClose);
                            } else if (activity instanceof LiveInteractionQuizContract.View){
                                ((LiveInteractionQuizContract.View) activity).onInteractionQuizClose(isClose);
                            }
                        }
                    });
                }
            }
        };
    }

    //隐藏 Loading 动画
    @JsBridgeInterface
    public BaseJsHandler hideLoading() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                if (mWRFragment == null || mWRFragment.get() == null) {
                    return;
                }
                final Activity activity = mWRFragment.get().getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWRFragment.get().setFinishLoad();
                    }
                });
            }
        };
    }

    @JsBridgeInterface
    public BaseJsHandler mutedLive() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                // Runs on the calling thread with no fragment check; isMuted defaults to false, so
                // a message without it posts PlayerMuteEvent(false).
                boolean isMuted = YDKMsgUtils.optBoolean(message,"isMuted",false);
                EventBus.getDefault().post(new PlayerMuteEvent(isMuted));
            }
        };
    }

    @JsBridgeInterface
    public BaseJsHandler streamRecord() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                String text = YDKMsgUtils.optString(message, "text", "");
                String langType = YDKMsgUtils.optString(message, "langType", "");
               // Parameters are read with defaults before the fragment check (thresholds 0.8 and
               // 0.2, head and tail silence 3000 each), captured as finals and passed unchanged to
               // setStreamRecord on the UI thread.
               final float upThreshold = YDKMsgUtils.optFloat(message, "upThreshold", 0.8f);
                final float downThreshold = YDKMsgUtils.optFloat(message, "downThreshold", 0.2f);
                final int vadHeadSil = YDKMsgUtils.optInt(message, "vadHeadSil", 3000);
                final int vadTailSil = YDKMsgUtils.optInt(message, "vadTailSil", 3000);

                if (mWRFragment == null || mWRFragment.get() == null) {
                    return;
                }
                final Activity activity = mWRFragment.get().getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWRFragment.get().setStreamRecord(text, langType, upThreshold,
                                downThreshold, vadHeadSil, vadTailSil);
                    }
                });

            }
        };
    }

    @JsBridgeInterface
    public BaseJsHandler stopStreamRecord() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                if (mWRFragment == null || mWRFragment.get() == null) {
                    return;
                }
                final Activity activity = mWRFragment.get().getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Counterpart of streamRecord; no reply is sent to the message.
                        mWRFragment.get().stopRecordAndTransform();
                    }
                });

            }
        };
    }

    @JsBridgeInterface
    public BaseJsHandler submitInteract() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
               // Counts default to 0 and flags to false and are forwarded unchanged, so a message
               // without totalNum reaches interactSubmit as 0; no ratio is computed here.
               final int correctNum = YDKMsgUtils.optInt(message, "correctNum", 0);
               final int totalNum = YDKMsgUtils.optInt(message, "totalNum", 0);
               final boolean showProportion = YDKMsgUtils.optBoolean(message, "showProportion", false);
               final boolean hasAnalysis = YDKMsgUtils.optBoolean(message, "hasAnalysis", false);

                if (mWRFragment == null || mWRFragment.get() == null) {
                    return;
                }
                final Activity activity = mWRFragment.get().getActivity();
                if(activity != null){
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mWRFragment.get().interactSubmit(correctNum, totalNum, showProportion, hasAnalysis);
                        }
                    });
                }
            }
        };
    }

    @JsBridgeInterface
    public BaseJsHandler pickPhotos() {
        return new BaseJsHandler() {

            @Override
            public void handle(Message message) {
                // Returns early unless the fragment is still added to an activity that is not
                // finishing, because the sheet, the camera and the picker all need a live
                // activity.
                if (mWRFragment.get() == null
                        || mWRFragment.get().getActivity() == null
                        || !mWRFragment.get().isAdded()
                        || mWRFragment.get().getActivity().isFinishing()) {
                    return;
                }
                mWRFragment.get().setPickPhotoMessage(message);
                final Context mContext = mWRFragment.get().getContext();
                // photoNum arrives as a string and is parsed only when the album item is chosen.
                final String photoNum = YDKMsgUtils.optString(message, "photoNum", null);
                YDKMsgUtils.optBoolean(message, "rmCompress", false);
                YDKMsgUtils.optBoolean(message, "needEnhance", true);
                // Item order sets which in the click listener: 0 photo, 1 video, 2 album.
                IOSSheetDialog.SheetItem[] items = new IOSSheetDialog.SheetItem[]{
                        new IOSSheetDialog.SheetItem("拍照", Color.parseColor("#36404A")),
                        new IOSSheetDialog.SheetItem("录像", Color.parseColor("#36404A")),
                        new IOSSheetDialog.SheetItem("从相册选择", Color.parseColor("#36404A")),
                };
                new IOSSheetDialog.Builder(mContext).setData(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Items 0 and 1 both need camera permission; only the request code and the
                        // boolean passed to goToCamera distinguish photo (PICK_IMG_FROM_CAMERA,
                        // true) from video (PICK_VIDEO_FROM_CAMERA, false). Without permission the
                        // same choice is made inside onGranted, and a denial does nothing.
                        if (which < 2) {
                            if (PermissionHelper.hasCameraPermissions(mContext)) {
                                if (which == 0) {
                                    UploadHelper.Companion.goToCamera(mContext, PICK_IMG_FROM_CAMERA, true);
                                } else {
                                    UploadHelper.Companion.goToCamera(mContext, PICK_VIDEO_FROM_CAMERA, false);

                                }

                            } else {
                                PermissionHelper.requestCameraPermission(mContext, new PermissionRequestListener() {
                                    @Override
                                    public void onGranted(Activity activity, int requestCode) {
                                        if (which == 0) {
                                            UploadHelper.Companion.goToCamera(mContext, PICK_IMG_FROM_CAMERA, true);
                                        } else {
                                            UploadHelper.Companion.goToCamera(mContext, PICK_VIDEO_FROM_CAMERA, false);
                                        }
                                    }

                                    @Override
                                    public void onDenied(Activity activity, int requestCode) {
                                    }

                                    @Override
                                    public void onAsked(Activity activity, int requestCode) {
                                    }
                                });
                            }
                        } else if (which == 2) {
                            // A missing or non-numeric photoNum counts as 0, e.g. abc throws
                            // NumberFormatException and becomes 0 so no picker opens, while 4
                            // allows up to four items with videos shown.
                            int count = 0;
                            try {
                                count = photoNum != null ? Integer.parseInt(photoNum) : 0;
                            } catch (NumberFormatException e) {
                                count = 0;
                            }
                            if (count > 0) {
                                PhotoPicker.builder()
                                        .setPhotoCount(count)
                                        .setShowVideo(true)
                                        .setShowCamera(false)
                                        .setShowGif(true)
                                        .setPreviewEnabled(true)
                                        .start(mWRFragment.get().getActivity(), PICK_FROM_ALBUM);

                            }
                        }


                    }
                }).show();
            }
        };
    }

    @JsBridgeInterface
    public BaseJsHandler getLocalResource() {
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {

                // questionId defaults to empty and httpsPathList to null; both are read on the
                // calling thread and used later inside the UI-thread runnable.
                final String questionId = YDKMsgUtils.optString(message, "questionId", "");
                final JsonArray urls = YDKMsgUtils.optJsonArray(message, "httpsPathList",null);
                if (mWRFragment == null || mWRFragment.get() == null) {
                    return;
                }
                final Activity activity = mWRFragment.get().getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each failure answers the message with makeErrorJsonObject: no URLs;
                            // a folder outside dynamicPath, missing or not a directory; or a
                            // folder with no entries.
                            if(urls !=null && urls.size() > 0){
                                HashMap<String, String> urlMap = new HashMap<>();
                                // Assets are looked up in dynamicPath/questionId/questionId; e.g.
                                // questionId q7 gives .../aiCourse/q7/q7.
                                File dynamicFile = new File(dynamicPath + questionId + "/" + questionId);
                                // isInsideFolder compares canonical paths, so a questionId
                                // containing .. that resolves outside dynamicPath gets an error
                                // instead of a listing.
                                if(isInsideFolder(new File(dynamicPath), dynamicFile)
                                        && dynamicFile.exists() && dynamicFile.isDirectory()){
                                    File[] files = dynamicFile.listFiles();
                                    if (files != null && files.length > 0){
                                        for(int i=0;i<urls.size();i++){
                                            String url = urls.get(i).getAsString();
                                            // An empty entry is kept with an empty value.
                                            if (TextUtils.isEmpty(url)){
                                                urlMap.put(url,"");
                                            } else {
                                                if (url.lastIndexOf("/") + 1 < url.length()) {
                                                    String code = url.substring(url.lastIndexOf("/") + 1);
                                                    for (File file : files) {
                                                        if (file.getAbsolutePath().contains(code)) {
                                                            urlMap.put(url, file.toURI().toString());
                                                            break;
                                                        }
                                                    }
                                                }else {
                                                    urlMap.put(url, "");
                                                }
                                            }



                                        }
                                        final JsonObject jsonObject = new JsonObject();
                                        Gson gson = new Gson();
                                        jsonObject.addProperty("urlDict", gson.toJson(urlMap).toString());
                                        mYdkManager.response(message, JsonUtils.makeOkJsonObject(jsonObject));
                                    } else {
                                        mYdkManager.response(message, JsonUtils.makeErrorJsonObject());
                                    }
                                } else {
                                    mYdkManager.response(message, JsonUtils.makeErrorJsonObject());
                                }
                            } else {
                                mYdkManager.response(message, JsonUtils.makeErrorJsonObject());
                            }
                        }
                    });
                }
            }
        };
    }

    /**
     * Returns true when file is base itself or lies anywhere below it once both are resolved to
     * canonical paths. A separator is appended before startsWith so /cache/aiCourse does not
     * accept /cache/aiCourse2/x, and an IOException while resolving counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            if (filePath.equals(basePath)) {
                return true;
            }
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return filePath.startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }
}
