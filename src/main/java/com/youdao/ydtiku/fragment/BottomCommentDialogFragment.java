/*
 * Shows a full-screen dialog for writing a comment on an article or a reply to another comment,
 * and posts it with CommentTask. The factory methods copy ids and the caller's callback into
 * fields. onCreateDialog inflates and binds the layout, then initView wires the listeners, and
 * onResume focuses the field and opens the keyboard. Input is capped at MAX_LENGTH characters and
 * the publish button dims while the field is empty. A publish tap logs an event, rejects empty
 * text, sends the comment and covers the form with a mask, then passes the result to the caller's
 * callback and closes the dialog.
 */
package com.youdao.ydtiku.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.keuirepos.util.EmptyUtils;
import com.youdao.tools.Toaster;
import com.youdao.ydtiku.R;
import com.youdao.ydtiku.databinding.FragmentBottomCommentBinding;
import com.youdao.ydtiku.task.CommentTask;
import com.youdao.ydtiku.task.ResultCallback;

import java.util.HashMap;

/**
 * 评论Fragment
 *
 */
public class BottomCommentDialogFragment extends DialogFragment {

    /**
     * styleType picks the title and hint in initView: COMMENT_TYPE gives a comment prompt, and any
     * other value, REPLAY_TYPE included, gives a reply prompt addressed to mReplyName.
     */
    public static final int REPLAY_TYPE = 0;
    public static final int COMMENT_TYPE = 1;
    /**
     * Character count that afterTextChanged cuts the input down to.
     */
    private static final int MAX_LENGTH = 500;
    private String mComment = "";
    /**
     * Set when a CommentTask starts; while it is true, further publish taps only show a toast.
     * Nothing resets it, because both result callbacks close the dialog instead.
     */
    private boolean mIsPublishing = false;
    private FragmentBottomCommentBinding mBinding;
    private Context mContext;
    private String mArticleId;
    private String mReplyId;
    private String mReplyName;
    private String mCommentId;
    private HashMap<String, String> params = new HashMap<>();
    private ResultCallback mCallback;
    private int styleType = REPLAY_TYPE;
    private String mSeriesId;
    private String mCourseId;

    /**
     * Copies the arguments straight into a new instance's fields; they are read later when the
     * view is set up and when the comment is sent.
     */
    public static BottomCommentDialogFragment newInstance(String courseId, String articleId, String commentId,
                                                          String replyId, String replyName, int styleType,
                                                          String seriesId, ResultCallback callback) {
        BottomCommentDialogFragment fragment = new BottomCommentDialogFragment();
        fragment.mArticleId = articleId;
        fragment.mReplyId = replyId;
        fragment.mReplyName = replyName;
        fragment.mCommentId = commentId;
        fragment.mCallback = callback;
        fragment.mSeriesId = seriesId;
        fragment.styleType = styleType;
        fragment.mCourseId = courseId;
        return fragment;
    }

    /**
     * Same as the other factory but leaves styleType at REPLAY_TYPE, so the dialog always opens as
     * a reply.
     */
    public static BottomCommentDialogFragment newInstance(String courseId, String articleId, String commentId,
                                                          String replyId, String replyName,
                                                          String seriesId, ResultCallback callback) {
        BottomCommentDialogFragment fragment = new BottomCommentDialogFragment();
        fragment.mArticleId = articleId;
        fragment.mReplyId = replyId;
        fragment.mReplyName = replyName;
        fragment.mCommentId = commentId;
        fragment.mCallback = callback;
        fragment.mSeriesId = seriesId;
        fragment.mCourseId = courseId;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ARGB colour with alpha 0x66 of 0xFF, so the window background is black at about 40%
        // opacity.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x66000000));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs after super.onStart() has shown the dialog, and extends onCreateDialog's
            // width-only setting to the full height too.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The 100 ms delay lets the dialog window appear before focus is requested and the
        // keyboard is shown. The runnable relies on mBinding and mContext, which are set in
        // onCreateDialog.
        getActivity().getWindow().getDecorView().postDelayed(new Runnable() {

            @Override
            public void run() {
                mBinding.etPublishComment.setFocusable(true);
                mBinding.etPublishComment.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != inputManager) {
                    // Flag value 1 is InputMethodManager.SHOW_IMPLICIT.
                    inputManager.showSoftInput(mBinding.etPublishComment, 1);
                }
            }
        }, 100);
    }

    protected Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BottomCommentDialog);
        View view = View.inflate(getContext(), R.layout.fragment_bottom_comment, null);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        // The binding and context must be set before initView, which uses both, and before
        // onResume's delayed runnable reads them.
        mBinding = DataBindingUtil.bind(view);
        mContext = getContext();
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(lp);
        initView();
        return dialog;
    }

    private void initView() {
        // The field starts empty, so this first call draws the publish button dimmed.
        checkCanPublish();

        mBinding.mask.setVisibility(View.GONE);
        mBinding.tvPublishComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming here makes input of only spaces count as empty in uploadComment.
                String comment = mBinding.etPublishComment.getText().toString().trim();
                uploadComment(comment);
            }
        });

        mBinding.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The empty listener makes the content area clickable, so taps on it are used up there and
        // are not passed on to a view beneath.
        mBinding.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        if (styleType == COMMENT_TYPE) {
            mBinding.tvTitle.setText("发表评论");
            mBinding.etPublishComment.setHint("输入评论内容:");
        } else {
            mBinding.tvTitle.setText("发表回复");
            mBinding.etPublishComment.setHint("回复" + mReplyName + ":");
        }

        // All three callbacks refresh the button's dimming, so it follows the text as it changes.
        mBinding.etPublishComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                checkCanPublish();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkCanPublish();
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanPublish();
                mComment = mBinding.getCommentInput();
                // Example: pasting up to 520 characters keeps the first 500 and puts the caret at
                // the end. setText fires this watcher again, but the length is then 500, so
                // nothing is cut a second time.
                if (mComment.length() > MAX_LENGTH) {
                    mComment = mComment.substring(0, MAX_LENGTH);
                    mBinding.etPublishComment.setText(mComment);
                    mBinding.etPublishComment.setSelection(mComment.length());
                }
            }
        });
    }

    /**
     * This only changes how the button looks; a tap on a dimmed button still reaches
     * uploadComment, which does its own empty check.
     */
    private void checkCanPublish() {
        if (EmptyUtils.isEmpty(mBinding.getCommentInput())) {
            mBinding.tvPublishComment.setAlpha(0.5f);
        } else {
            mBinding.tvPublishComment.setAlpha(1f);
        }
    }

    private void uploadComment(String comment) {
        if (mIsPublishing) {
            Toaster.showMsg(mContext, getString(R.string.comment_publishing));
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("articleId", mArticleId);
        params.put("seriesId", mSeriesId);
        params.put("courseId", mCourseId);
        // The event is logged before the empty check, so a tap with empty text is still recorded.
        YDCommonLogManager.getInstance().logWithActionName(mContext, "article_cmtPub", params);

        if (TextUtils.isEmpty(comment)) {
            Toaster.showMsg(mContext, getString(R.string.comment_publish_tip));
            return;
        }

        mIsPublishing = true;
        // Each result goes first to the caller's callback, then a toast is shown, then the dialog
        // closes.
        new CommentTask(getActivity(), comment, null, null, null, mArticleId, mCommentId, mReplyId, null, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                if (mCallback != null)
                    mCallback.onSuccess(result);

                Toaster.showMsg(mContext, "发表成功");
                // The answer can arrive after the app went to the background and its state was
                // saved, where a plain dismiss() would throw.
                dismissAllowingStateLoss();
            }

            @Override
            public void onFail(String error) {
                if (mCallback != null)
                    mCallback.onFail(error);

                // The failure toast is shown only while the fragment is still attached and has a
                // context.
                if (isAdded() && mContext != null)
                    Toaster.showMsg(mContext, "发表失败，请检查网络");
                dismissAllowingStateLoss();
            }

            @Override
            public void onCancel() {

            }
        });
        // Shown only after the task starts, the mask covers the form while the request runs, and
        // tapping it just repeats the publishing toast.
        mBinding.mask.setVisibility(View.VISIBLE);
        mBinding.mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toaster.showMsg(mContext, getString(R.string.comment_publishing));
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Adds nothing to DialogFragment's own dismiss handling.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
