/*
 * Landscape share panel: a preview image with five platform buttons. A tap on the background calls
 * the DetachListener, at most once per 500 ms. A platform tap maps the view id to a platform code
 * and a log label, checks that the matching app is installed (showing a toast if not), and passes
 * a bitmap copy, title and course URL to YDLiveManager's share interface. Every share attempt that
 * gets past the id checks is logged. Course data, preview bitmap and listener come in through
 * setters. setPreviewBitmap applies at once if the view already exists, or else in onCreateView.
 */
package com.youdao.ydliveplayer.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.youdao.commoninfo.Env;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.tools.Toaster;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.databinding.FragmentShareLandscapeBinding;
import com.youdao.ydliveplayer.manager.YDLiveManager;
import com.youdao.ydliveplayer.utils.DownloadBundleUtils;

import java.util.HashMap;
import java.util.Map;

public class LandscapeShareFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "LandscapeShareFragment";

    private FragmentShareLandscapeBinding mBinding;

    private String mTitle;
    private String mCourseId;
    private String mLessonId;
    private boolean isLive;
    /**
     * Debounce flag for the background tap. It is cleared on a tap and set again 500 ms later.
     */
    private boolean mCanDismiss = true;
    private Bitmap previewBitmap;
    private boolean isNewLiveRoom = false;
    private DetachListener closeListener;

    /**
     * The arguments bundle stays empty. The course, lesson, live flag and title are held only in
     * this instance's fields.
     */
    public static LandscapeShareFragment newInstance(String courseId, String lessonId,
                                                     boolean isLive, String title) {
        Bundle args = new Bundle();
        LandscapeShareFragment fragment = new LandscapeShareFragment();
        fragment.setArguments(args);
        fragment.setmTitle(title);
        fragment.setmCourseId(courseId);
        fragment.setmLessonId(lessonId);
        fragment.setLive(isLive);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_share_landscape, null, false);
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "mCanDismiss:" + mCanDismiss);
                if (mCanDismiss) {
                    mCanDismiss = false;
                    if (closeListener != null) {
                        closeListener.onDetach();
                    }
                    // The Handler uses the looper of the thread running the click listener, here
                    // the UI thread, so the reset runs there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mCanDismiss = true;
                        }
                    }, 500);
                }
            }
        });
        // A bitmap set before the view existed is applied here.
        if (previewBitmap != null) {
            mBinding.ivPreview.setImageBitmap(previewBitmap);
        }
        setListeners();
        return mBinding.getRoot();
    }

    public void setListeners() {
        mBinding.shareMoments.setOnClickListener(this);
        mBinding.shareWeibo.setOnClickListener(this);
        mBinding.shareQq.setOnClickListener(this);
        mBinding.shareQzone.setOnClickListener(this);
        mBinding.shareWechat.setOnClickListener(this);
    }

    public void setPreviewBitmap(Bitmap bitmap) {
        previewBitmap = bitmap;
        if (mBinding != null) {
            mBinding.ivPreview.setImageBitmap(bitmap);
        }
    }

    public void setmCourseId(String courseId) {
        mCourseId = courseId;
    }

    public void setmTitle(String title) {
        mTitle = title;
    }

    public void setmLessonId(String lessonId) {
        mLessonId = lessonId;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    @Override
    public void onClick(View view) {
        // An unrecognised id keeps platform -1 and an empty entry. checkHasPackageInstalled then
        // returns false without a toast, the panel is closed and no shareVendor is logged.
        int platform = -1;
        String entry = "";
        int id = view.getId();
        if (id == R.id.share_wechat) {
            platform = 4;
            entry = "Weixin";
        } else if (id == R.id.share_moments) {
            platform = 2;
            entry = "Moments";

        } else if (id == R.id.share_weibo) {
            platform = 5;
            entry = "Weibo";

        } else if (id == R.id.share_qq) {
            platform = 0;
            entry = "QQ";

        } else if (id == R.id.share_qzone) {
            platform = 1;
            entry = "QZone";
        }
        if (YDLiveManager.getShareInterface() != null) {
            // With no course id or title, nothing is shared or logged.
            if (mCourseId == null || mTitle == null) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(previewBitmap);
            String title = getContext().getString(R.string.share_lesson_default_content, mTitle);
            // The URL is filled from a format string with the course id and the agent's vendor.
            String url = String
                    .format(getString(R.string.live_sdk_wap_detail_url), mCourseId,
                            Env.agent().vendor());
            Map<String, String> firePropertyMap = new HashMap<>();
            firePropertyMap.put("courseId", mCourseId);
            firePropertyMap.put("lessonId", mLessonId);
            firePropertyMap.put("isLive", String.valueOf(isLive));
            firePropertyMap.put("isFullScr", "true");
            // If the needed app is missing, the panel closes instead of sharing, but the log below
            // is still written.
            if (checkHasPackageInstalled(platform)) {
                YDLiveManager.getShareInterface()
                        .shareImageWithPlatform(getActivity(), bitmap,
                                getString(R.string.ke_youdao), title,
                                url, platform);
            } else {
                if (closeListener != null) {
                    closeListener.onDetach();
                }
            }
            if (isNewLiveRoom) {
                firePropertyMap.put("isNewLive", "True");
            } else {
                firePropertyMap.put("isNewLive", "False");
            }
            if (!TextUtils.isEmpty(entry)) {
                firePropertyMap.put("shareVendor", entry);
            }
            YDCommonLogManager.getInstance().logWithActionName(getContext(), "LiveShareBtn", firePropertyMap);
            // Bitmap.createBitmap can return its source itself, so only a distinct copy is
            // recycled and the preview on screen stays intact.
            if (bitmap != previewBitmap) {
                bitmap.recycle();
            }

        }
    }

    /**
     * Platform codes 4 and 2 share one install check, 1 and 0 share another, and 5 has a third. On
     * failure it shows a hint toast. Any other code returns false and shows no toast.
     */
    private boolean checkHasPackageInstalled(int platform) {
        String errorHint = "";
        boolean isInstalled = false;
        switch (platform) {
            case 4:
            case 2:
                isInstalled = DownloadBundleUtils.hasWXInstalled(getContext());
                if (!isInstalled) {
                    errorHint = "请先安装微信";
                }
                break;
            case 1:
            case 0:
                isInstalled = DownloadBundleUtils.hasQQInstalled(getContext());
                if (!isInstalled) {
                    errorHint = "请先安装QQ";
                }
                break;
            case 5:
                isInstalled = DownloadBundleUtils.hasWBInstalled(getContext());
                if (!isInstalled) {
                    errorHint = "请先安装微博";
                }
                break;
            default:
                break;
        }
        showToast(errorHint);
        return isInstalled;
    }

    /**
     * Empty strings are skipped, so a successful check shows nothing.
     */
    private void showToast(String toastString) {
        if (!TextUtils.isEmpty(toastString)) {
            Toaster.showMsg(getActivity(), toastString);
        }
    }

    /**
     * One-way switch that makes the share log record isNewLive as "True".
     */
    public void setNewLiveRoom() {
        isNewLiveRoom = true;
    }

    public void setDetachListener(DetachListener listener) {
        this.closeListener = listener;
    }

    /**
     * Called when the panel should close: on a debounced background tap, or when the target app is
     * not installed.
     */
    public interface DetachListener {

        void onDetach();
    }
}
