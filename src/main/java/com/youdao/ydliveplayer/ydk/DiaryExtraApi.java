/*
 * Exposes JavaScript-bridge handlers for a diary web page hosted in a DiaryFragmentFragment: each
 * @JsBridgeInterface method returns a BaseJsHandler whose handle runs when the page sends the
 * matching message. Every handler reaches the fragment through one static weak reference set by
 * the constructor, so the most recently constructed instance decides which fragment all handlers
 * and closePickForm act on. A page request becomes a fragment call on the UI thread, a
 * DiaryPhotoEvent on the default EventBus, or a camera or album activity started with the request
 * codes below, which closePickForm can later finish.
 */
package com.youdao.ydliveplayer.ydk;

import android.app.Activity;
import android.content.Context;

import com.youdao.jssdk.common.util.YDKMsgUtils;
import com.youdao.jssdk.jsbridge.JsBridgeInterface;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.jssdk.jsbridge.handler.BaseJsHandler;
import com.youdao.support.permission.PermissionHelper;
import com.youdao.support.permission.PermissionRequestListener;
import com.youdao.ydliveaddtion.event.DiaryPhotoEvent;
import com.youdao.ydliveplayer.fragment.DiaryFragmentFragment;

import java.lang.ref.WeakReference;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;

public class DiaryExtraApi {

    /**
     * Request codes for the camera and album activities; closePickForm finishes activities by
     * these same values.
     */
    public static final int PICK_FROM_CAMERA = 1109;
    public static final int PICK_FROM_ALBUM = 1110;


    /**
     * Static, so shared by every DiaryExtraApi instance; weak, so the bridge does not keep a
     * destroyed fragment alive, which is why handlers check get() before use.
     */
    private static WeakReference<DiaryFragmentFragment> mWRFragment;

    /**
     * Replaces the shared reference, so constructing a second instance also redirects the handlers
     * of the first.
     */
    public DiaryExtraApi(DiaryFragmentFragment webViewFragment) {
        mWRFragment = new WeakReference<>(webViewFragment);

    }

    //隐藏 Loading 动画
    @JsBridgeInterface
    public BaseJsHandler hideLoading() {
        // The fragment call is posted with runOnUiThread because handle may run off the main
        // thread; the fragment and its activity are checked first so nothing is posted once the
        // fragment is gone.
        return new BaseJsHandler() {
            @Override
            public void handle(final Message message) {
                if (mWRFragment == null || mWRFragment.get() == null) {
                    return;
                }
                final Activity activity = mWRFragment.get().getActivity();
                // getActivity can be null once the fragment is detached, so it is checked as well.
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
    public BaseJsHandler close() {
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
                        // Posts a DiaryPhotoEvent carrying 3; noticeWorkStatus posts 4 instead, so
                        // subscribers tell the two page requests apart only by that number.
                        EventBus.getDefault().post(new DiaryPhotoEvent(3));
                    }
                });
            }
        };
    }

    @JsBridgeInterface
    public BaseJsHandler noticeWorkStatus() {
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
                        EventBus.getDefault().post(new DiaryPhotoEvent(4));

                    }
                });
            }
        };
    }

    @JsBridgeInterface
    public BaseJsHandler chooseImageVia() {
        return new BaseJsHandler() {

            @Override
            public void handle(final Message message) {
                // Returns early unless the fragment is still added to an activity that is not
                // finishing, since the camera, the permission request and the picker all need a
                // live activity.
                if (mWRFragment.get() == null
                        || mWRFragment.get().getActivity() == null
                        || !mWRFragment.get().isAdded()
                        || mWRFragment.get().getActivity().isFinishing()) {
                    return;
                }
                // The message is stored on the fragment before any camera or picker starts; this
                // handler itself never responds to it.
                mWRFragment.get().setPickPhotoMessage(message);
                final Context mContext = mWRFragment.get().getContext();
                // maxCount and source both default to 0, so a message without source goes to the
                // album branch, and one without maxCount then opens nothing.
                int maxCount = YDKMsgUtils.optInt(message, "maxCount", 0);
                int source = YDKMsgUtils.optInt(message, "source", 0);
                // source 1 opens the camera directly when permission is already held, otherwise
                // only from onGranted; a denial does nothing.
                if (source == 1) { //拍照
                    if (PermissionHelper.hasCameraPermissions(mContext)) {
                        UploadHelper.Companion.goToCamera(mContext, PICK_FROM_CAMERA, true);
                    } else {
                        PermissionHelper.requestCameraPermission(mContext, new PermissionRequestListener() {
                            @Override
                            public void onGranted(Activity activity, int requestCode) {
                                UploadHelper.Companion.goToCamera(mContext, PICK_FROM_CAMERA, true);
                            }

                            @Override
                            public void onDenied(Activity activity, int requestCode) {
                            }

                            @Override
                            public void onAsked(Activity activity, int requestCode) {
                            }
                        });
                    }
                } else if (source == 0){
                    // Album picking needs a positive maxCount; e.g. maxCount 3 lets the user pick
                    // up to three photos or GIFs, with videos and the picker's own camera hidden.
                    if (maxCount > 0) {
                        PhotoPicker.builder()
                                .setPhotoCount(maxCount)
                                .setShowVideo(false)
                                .setShowCamera(false)
                                .setShowGif(true)
                                .setPreviewEnabled(true)
                                .start(mWRFragment.get().getActivity(), PICK_FROM_ALBUM);

                    }
                }

            }
        };
    }

    /**
     * Finishes any camera or album activity started with this class's request codes, using the
     * Context of the fragment in the shared reference cast to Activity.
     */
    public static void closePickForm() {
        Activity activity = (Activity) mWRFragment.get().getContext();
        if (activity == null || activity.isFinishing()) return;
        activity.finishActivity(PICK_FROM_CAMERA);
        activity.finishActivity(PICK_FROM_ALBUM);

    }
}
