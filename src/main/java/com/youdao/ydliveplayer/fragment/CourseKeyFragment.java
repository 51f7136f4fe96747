/*
 * Lists the key moments of a lesson and lets the user jump to one or star and unstar it. The
 * factory passes course and lesson ids, orientation and the key list. initView builds a horizontal
 * overlay list in landscape and a vertical one otherwise, and wires the adapter's callbacks. A
 * preview tap seeks the host player, while a mark tap sends a login-gated HTTP request whose
 * success flips the key's collected flag in place. To close, the fragment removes itself through
 * its parent's child fragment manager; requests carry a shared tag so removeRequest can cancel
 * them together.
 */
package com.youdao.ydliveplayer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.ydchatroom.consts.ChatroomHttpConsts;
import com.youdao.ydliveaddtion.utils.HttpResultFilter;
import com.youdao.ydchatroom.util.SystemUtil;
import com.youdao.ydinternet.BaseRequest;
import com.youdao.ydinternet.VolleyManager;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.activity.YDLiveActivity;
import com.youdao.ydliveplayer.adapter.CourseKeyAdapter;
import com.youdao.ydliveplayer.databinding.FragmentDialogCourseKeyBinding;
import com.youdao.ydliveplayer.model.CourseKey;
import com.youdao.ydvolley.VolleyError;

import java.util.List;
import java.util.Map;

public class CourseKeyFragment extends BaseLiveInfoFragment {

    /**
     * Tag on every mark request; removeRequest cancels by this tag.
     */
    private static final String TAG = "CourseKeyDialogFragment";
    private List<CourseKey> mCourseKeys = null;

    private CourseKeyAdapter mAdapter = null;
    private OnKeyFrameClickListener mPreviewListener = null;
    private View.OnClickListener mUpdateCourseKeyListener = null;

    private boolean landScape;

    /**
     * Callbacks raised by the adapter: onMarkClick with a row position and its key, and
     * onPreviewClick with the key's seek value.
     */
    public interface OnKeyFrameClickListener {
        void onMarkClick(int position, CourseKey courseKey);

        void onPreviewClick(long seekMillTime);
    }

    /**
     * The key list is kept by reference, so collected flags toggled in markLesson also show in any
     * other holder of the same list objects.
     */
    public static CourseKeyFragment newInstance(String courseId, String lessonId, boolean landScape,
                                                List<CourseKey> keys) {
        CourseKeyFragment fragment = new CourseKeyFragment();
        fragment.mCourseId = courseId;
        fragment.mLessonId = lessonId;
        fragment.mCourseKeys = keys;
        fragment.landScape = landScape;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dialog_course_key, container, false);
        // initView runs before mActivity is assigned. This order works because mActivity is read
        // only inside the preview callback at tap time. If the host is not a YDLiveActivity,
        // mActivity stays null and previews do nothing.
        initView(rootView);
        if (getActivity() instanceof YDLiveActivity) {
            mActivity = (YDLiveActivity) getActivity();
        }
        return rootView;
    }

    private void initView(View rootView) {
        // Skipped when not attached, since binding, getContext and getString below rely on an
        // attached fragment.
        if (rootView == null || !isAdded()) {
            return;
        }
        FragmentDialogCourseKeyBinding binding = DataBindingUtil.bind(rootView);
        binding.setLandscape(landScape);
        // In landscape the root acts as a dimmed overlay, and tapping anywhere on it closes the
        // list.
        if (landScape) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dialog_bg));
        }

        RecyclerView mRvCourseKey = rootView.findViewById(R.id.rv_course_key);

        RecyclerView.LayoutManager layoutManager = null;
        if (landScape) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                    false);
        } else {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                    false);
        }
        mAdapter = new CourseKeyAdapter(getContext());
        mAdapter.setLandScape(landScape);
        mAdapter.setKeyFrameClickListener(new OnKeyFrameClickListener() {
            @Override
            public void onPreviewClick(long seekMillTime) {
                // The seek value is multiplied by 1000 before seeking, so 90 becomes 90000.
                // Nothing happens when the host is not a YDLiveActivity or it has no player view.
                if (mActivity instanceof YDLiveActivity) {
                    if (((YDLiveActivity) mActivity).getPlayerView() != null) {
                        ((YDLiveActivity) mActivity).getPlayerView()
                                .seekTo(seekMillTime * 1000L);
                    }
                }
            }

            @Override
            public void onMarkClick(int position, CourseKey courseKey) {
                markLesson(position, courseKey);

            }
        });
        mRvCourseKey.setLayoutManager(layoutManager);
        mRvCourseKey.setAdapter(mAdapter);
        // Keys reach the adapter only after the layout manager and adapter are attached to the
        // list.
        mAdapter.setCourseKeys(mCourseKeys);


        TextView tvCourseKeyTitle = rootView.findViewById(R.id.tv_key_dialog_title);
        // The title count is set once here, from getCourseKeyNum, which gives 0 for a null list.
        tvCourseKeyTitle.setText(getString(R.string.key_course_num, getCourseKeyNum()));
        View ivCourseKeyClose = rootView.findViewById(R.id.iv_course_key_close);
        ivCourseKeyClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnUpdateCourseKeyListener(View.OnClickListener onUpdateCourseKeyListener) {
        mUpdateCourseKeyListener = onUpdateCourseKeyListener;
    }

    /**
     * Before the view exists this only stores the list for initView; afterwards it also pushes the
     * list to the adapter. The title text is set only in initView.
     */
    public void setCourseKeys(List<CourseKey> keys) {
        mCourseKeys = keys;
        if (mAdapter != null) {
            mAdapter.setCourseKeys(keys);
        }
    }

    /**
     * Because TAG is a shared constant, this cancels pending mark requests from every instance,
     * not just this one.
     */
    public void removeRequest() {
        VolleyManager.getInstance().cancelAll(TAG);
    }

    /**
     * Stops when detached, or when not logged in after showing a login hint. It chooses the cancel
     * or star URL from the key's current flag and returns early if that URL is empty. Otherwise it
     * sends a tagged request and toggles the flag only after a successful reply.
     */
    private void markLesson(final int position, final CourseKey courseKey) {
        if (!isAdded()) {
            return;
        }
        boolean isLogin = YDAccountInfoManager.getInstance().isLogin();
        if (!isLogin) {
            Toast.makeText(getContext(), R.string.key_course_need_login, Toast.LENGTH_SHORT).show();
            return;
        }
        String url;
        if (courseKey.isCollected()) {
            url = ChatroomHttpConsts.CANCEL_LESSON;
        } else {
            url = ChatroomHttpConsts.STAR_LESSON;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final String markUrl = url;

        VolleyManager.getInstance().doStringRequest(new BaseRequest() {
                                                        @Override
                                                        public String getURL() {
                                                            // The URL is formatted when the request is built,
                                                            // filling in seek time, course id and lesson id in
                                                            // that order.
                                                            return String
                                                                    .format(markUrl, courseKey.getSeekTime(),
                                                                            mCourseId, mLessonId);
                                                        }

                                                        @Override
                                                        public Map<String, String> getHeaders() {
                                                            // Sends the logged-in account's cookies so the
                                                            // server can tell whose star is being changed.
                                                            return YDAccountInfoManager.getInstance()
                                                                    .getCookieHeader();
                                                        }

                                                        @Override
                                                        public String getTag() {
                                                            return TAG;
                                                        }
                                                    }, new VolleyManager.Listener<String>() {
                                                        @Override
                                                        public void onSuccess(String response) {
                                                            // The reply can arrive after the fragment is
                                                            // removed, so it is dropped then.
                                                            if (!isAdded()) {
                                                                return;
                                                            }
                                                            HttpResultFilter.checkHttpResult(getContext(),
                                                                    response,
                                                                    new HttpResultFilter.OnHttpResultListener() {
                                                                        @Override
                                                                        public void onHttpSuccess(
                                                                                String msg) {
                                                                            // The position is checked against the adapter's list
                                                                            // size first. The flag is then flipped on
                                                                            // mCourseKeys, only that row is redrawn, and the
                                                                            // server's message is shown.
                                                                            if (mAdapter != null
                                                                                    && position <
                                                                                    mAdapter
                                                                                            .getCourseKeys()
                                                                                            .size()) {
                                                                                mCourseKeys.get(
                                                                                        position)
                                                                                        .setCollected(
                                                                                                !mCourseKeys
                                                                                                        .get(position)
                                                                                                        .isCollected());
                                                                                mAdapter
                                                                                        .notifyItemChanged(
                                                                                                position);
                                                                                Toast.makeText(
                                                                                        getContext(),
                                                                                        msg,
                                                                                        Toast.LENGTH_SHORT)
                                                                                        .show();
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onHttpError(
                                                                                int code,
                                                                                String errorMsg) {
                                                                            // Server-reported errors and transport failures both
                                                                            // end in the same network-error toast.
                                                                            showMarkNetworkError();
                                                                        }
                                                                    });
                                                        }

                                                        @Override
                                                        public void onError(VolleyError error) {
                                                            showMarkNetworkError();
                                                        }
                                                    });
    }

    private int getCourseKeyNum() {
        return mCourseKeys == null ? 0 : mCourseKeys.size();
    }

    /**
     * Chooses the toast by connection: when not on Wi-Fi it shows the no-Wi-Fi failure text,
     * otherwise the general failure text. Nothing is shown once detached.
     */
    private void showMarkNetworkError() {
        if (!isAdded()) {
            return;
        }
        if (!SystemUtil.isConnectWifi(getContext())) {
            Toast.makeText(getContext(), R.string.star_key_course_fail_no_wifi, Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(getContext(), R.string.star_key_course_fail, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes this fragment through the parent's child fragment manager, so it expects to be
     * hosted as a child fragment. The enter and exit animations are added only when the parent is
     * an AttachPlayerFragment, and the commit runs asynchronously.
     */
    public void dismiss() {
        if (!isAdded()) {
            return;
        }
        Fragment parent = getParentFragment();
        FragmentTransaction transaction = parent.getChildFragmentManager().beginTransaction();
        if (parent instanceof AttachPlayerFragment) {
            transaction.setCustomAnimations(R.anim.dialog_enter, R.anim.dialog_out);
        }
        transaction.remove(this).commit();
    }
}
