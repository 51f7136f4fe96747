/*
 * Shows a popup menu of player options for a lesson: share, appraise, background-play and
 * hardware-decode toggles, a customer-service entry and cancel. The constructor wires every row
 * through initViews. Taps on action rows forward to the OnMoreMenuListener set by
 * setOnMoreMenuListener and then dismiss. Toggle rows flip their CheckBox, whose change listener
 * reports the new state. Constructing the window dims the host Activity window to half alpha, and
 * dismissing restores it. setData must run before the customer-service row is tapped, because the
 * lesson URL and description are built from the fields it stores.
 */
package com.youdao.ydliveplayer.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youdao.course.sellingdetail.widget.qiyu.OnCallBack;
import com.youdao.course.sellingdetail.widget.qiyu.QiYuGetDataKt;
import com.youdao.keuirepos.util.EmptyUtils;
import com.youdao.router.JumpRouterManager;
import com.youdao.router.QiyuClientModel;
import com.youdao.tools.PreferenceUtil;
import com.youdao.ydliveplayer.R;
import com.youdao.ydliveplayer.consts.LiveHttpConsts;
import com.youdao.ydliveplayer.interfaces.OnMoreMenuListener;
import com.youdao.ydliveplayer.view.qiyu.QiYuCustomerServiceInfo;

/**
 * More窗口
 */
public class MorePopWindow extends PopupWindow {

    private OnMoreMenuListener mOnMoreMenuListener;
    private TextView mTvCancel;
    private RelativeLayout mRlShare;
    private RelativeLayout mRlAppraise;
    private RelativeLayout mRlBackgroundPlay;
    private RelativeLayout mRlHardwareDecoder;
    private CheckBox mCbBackgroundPlay;
    private CheckBox mCbHardwareDecoder;
    private RelativeLayout mRlQiYu;
    private RelativeLayout mRlWrapper;

    private Context mContext;
    private String mCourseId;
    private String mLessonId;
    private String mCourseTitle;
    private String mLessonTitle;
    private String mLiveId;
    private String mGroupId;

    private boolean mIsLive;

    /**
     * The contentView context is cast to Activity in setBackgroundAlpha, so the view must come
     * from an Activity context or construction throws ClassCastException. mIsLive is set before
     * initViews because initViews reads it to hide the background-play row. The focusable argument
     * is then forced to true by setFocusable.
     */
    private MorePopWindow(View contentView, int width, int height, boolean focusable, boolean isLive) {
        super(contentView, width, height, focusable);
        mContext = contentView.getContext();
        mIsLive = isLive;
        setFocusable(true);
        setTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // This empty BitmapDrawable is replaced by a transparent color drawable at the end of
        // initViews.
        setBackgroundDrawable(new BitmapDrawable());
        initViews(contentView);
    }

    /**
     * Always passes focusable=true to the private constructor.
     */
    public MorePopWindow(View contentView, int width, int height, boolean isLive) {
        this(contentView, width, height, true, isLive);
    }

    public void setOnMoreMenuListener(OnMoreMenuListener onMoreMenuListener) {
        this.mOnMoreMenuListener = onMoreMenuListener;
    }

    /**
     * Writes the alpha into the host Activity window attributes and applies them with
     * setAttributes. Exactly 1 clears FLAG_DIM_BEHIND, and any other value adds it; for example,
     * 0.5f sets half alpha and turns dimming on.
     */
    private void setBackgroundAlpha(float bgAlpha) {
        //设置窗口背景透明度
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        Window win = ((Activity) mContext).getWindow();
        if (bgAlpha == 1) {
            win.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        win.setAttributes(lp);
    }

    private void initViews(View contentView) {
        mRlShare = (RelativeLayout) contentView.findViewById(R.id.rl_popupwindow_more_share);
        // The share, customer-service and cancel views are null-checked, so a layout may omit
        // them. The appraise, background-play, hardware-decoder and wrapper views are dereferenced
        // without a check, so the layout must contain them.
        if (mRlShare != null) {
            mRlShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMoreMenuListener != null) {
                        mOnMoreMenuListener.onShareClick();
                    }
                    dismiss();
                }
            });
        }

        mRlAppraise = (RelativeLayout) contentView.findViewById(R.id.rl_popupwindow_more_appraise);
        mRlAppraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMoreMenuListener != null) {
                    mOnMoreMenuListener.onAppraiseClick();
                }
                dismiss();
            }
        });

        mRlBackgroundPlay = (RelativeLayout) contentView.findViewById(R.id.rl_popupwindow_more_background_play);
        // mCbBackgroundPlay is assigned a few lines below, and a click can only arrive after
        // initViews has returned.
        mRlBackgroundPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCbBackgroundPlay.setChecked(!mCbBackgroundPlay.isChecked());
            }
        });

        // In live mode the stored background-play preference is forced to false and the row is
        // hidden, so the checkbox initialised below always reads false.
        if (mIsLive) {
            PreferenceUtil.putBoolean("preference_background_play", false);
            mRlBackgroundPlay.setVisibility(View.GONE);
        } else {
            mRlBackgroundPlay.setVisibility(View.VISIBLE);
        }

        mCbBackgroundPlay = (CheckBox) contentView.findViewById(R.id.cb_background_play);
        // The initial state is set before the change listener is attached, so restoring the saved
        // preference does not fire onPlayBackgroundChecked.
        mCbBackgroundPlay.setChecked(PreferenceUtil.getBoolean("preference_background_play", false));

        mCbBackgroundPlay.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mOnMoreMenuListener != null) {
                    mOnMoreMenuListener.onPlayBackgroundChecked(isChecked);
                }
            }
        });

        mRlHardwareDecoder = (RelativeLayout) contentView.findViewById(R.id.rl_popupwindow_more_hardware_decoder);
        mRlHardwareDecoder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCbHardwareDecoder.setChecked(!mCbHardwareDecoder.isChecked());
            }
        });

        mCbHardwareDecoder = (CheckBox) contentView.findViewById(R.id.cb_hareware_decorder);
        // As with background play, the saved state is applied before the listener is attached, so
        // onHardwareDecodeChecked is not called at startup.
        mCbHardwareDecoder.setChecked(PreferenceUtil.getBoolean("preference_hw_decoder", false));
        mCbHardwareDecoder.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mOnMoreMenuListener != null) {
                    mOnMoreMenuListener.onHardwareDecodeChecked(isChecked);
                }
            }
        });

        // The hardware-decoder row is hidden below API 23, but its checkbox still receives the
        // saved state above.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            mRlHardwareDecoder.setVisibility(View.GONE);
        }

        mRlQiYu = (RelativeLayout) contentView.findViewById(R.id.rl_popupwindow_more_qiyu);
        if (mRlQiYu != null) {
            mRlQiYu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requests info for mCourseId. On success it passes the returned group and
                    // order ids and a full description. On failure it falls back to group -1, a
                    // course-only description and an empty order id. The lesson URL is rebuilt on
                    // each path and may be null.
                    QiYuGetDataKt.getQiYuNeedInfo(mContext, mCourseId, true, true, new OnCallBack() {
                        @Override
                        public void onSuccess(QiYuCustomerServiceInfo data) {
                            long groupId = data.getGroupId();
                            long orderId = data.getOrderId();
                            String lessonUrl = getLessonUrl();
                            String salePrice = QiYuCustomerServiceInfo.removeDoubleZeros(data.getSalePrice());
                            // For example, courseId "12", lessonId "34", lessonTitle "Intro" and a
                            // removeDoubleZeros result of "9.9" produce
                            // "课程ID:12/课时ID:34/课时名称:Intro/¥9.9".
                            String description = "课程ID:" + mCourseId +
                                    "/课时ID:" + mLessonId +
                                    "/课时名称:" + mLessonTitle +
                                    "/" + "¥" + salePrice;
                            startQiyuClient(groupId, lessonUrl, description, String.valueOf(orderId));
                        }

                        @Override
                        public void onFail() {
                            String lessonUrl = getLessonUrl();
                            String description = "课程ID:" + mCourseId;
                            startQiyuClient(-1, lessonUrl, description, "");
                        }
                    });
                }
            });
        }

        mTvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        if (mTvCancel != null) {
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // Tapping the wrapper view dismisses the window, in addition to the outside-touch
        // dismissal enabled below.
        mRlWrapper = (RelativeLayout) contentView.findViewById(R.id.rl_pop_window_more_landscape);
        mRlWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A non-null background together with setOutsideTouchable(true) lets touches outside the
        // popup dismiss it.
        setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
        setOutsideTouchable(true);

        // Dimming happens here, at construction rather than on show. The dismiss listener passes
        // 1f, which restores full alpha and clears FLAG_DIM_BEHIND.
        setBackgroundAlpha(0.5f);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * 跳转至七鱼客服
     */
    private void startQiyuClient(long groupId, String lessonUrl, String description, String orderId) {

        // Nothing happens if the router singleton is null. The two models differ only in their
        // last argument, which is 3 when mIsLive is true and 4 otherwise.
        if (JumpRouterManager.Companion.getInstance() != null) {
            if (mIsLive) {
                QiyuClientModel model = new QiyuClientModel(mCourseTitle, description, "", orderId, "",
                        null, mCourseId, lessonUrl, groupId, mContext, 3);
                JumpRouterManager.Companion.getInstance().startQiYuClient(model);

            } else {
                QiyuClientModel model = new QiyuClientModel(mCourseTitle, description, "", orderId, "",
                        null, mCourseId, lessonUrl, groupId, mContext, 4);
                JumpRouterManager.Companion.getInstance().startQiYuClient(model);
            }
        }
    }

    /**
     * Returns null when courseId or lessonId is empty. groupId and liveId are appended only when
     * non-empty, and staffFree=true is always appended. For example, with base B, courseId 12,
     * lessonId 34, no groupId and liveId 5, the result is
     * "B/live/index.html?courseId=12&lesson=34&liveId=5&staffFree=true".
     */
    private String getLessonUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append(LiveHttpConsts.getBaseLiveUrl() + "/live/index.html?");
        if (!EmptyUtils.isEmpty(mCourseId)) {
            builder.append("courseId=").append(mCourseId);

            if (!EmptyUtils.isEmpty(mLessonId)) {
                builder.append("&lesson=").append(mLessonId);
            } else {
                return null;
            }

            if (!EmptyUtils.isEmpty(mGroupId)) {
                builder.append("&groupId=").append(mGroupId);
            }
            if (!EmptyUtils.isEmpty(mLiveId)) {
                builder.append("&liveId=").append(mLiveId);
            }
            builder.append("&staffFree=true");
        } else {
            return null;
        }
        return builder.toString();
    }

    /**
     * Overwriting mIsLive here only changes the model type chosen in startQiyuClient. Row
     * visibility and the background-play reset were decided in initViews and are not redone.
     */
    public void setData(String courseId, String lessonId, String courseTitle, String lessonTitle,
                        String groupId, String liveId, boolean isLive) {
        this.mCourseId = courseId;
        this.mLessonId = lessonId;
        this.mCourseTitle = courseTitle;
        this.mLessonTitle = lessonTitle;
        this.mGroupId = groupId;
        this.mLiveId = liveId;
        this.mIsLive = isLive;
    }
}
