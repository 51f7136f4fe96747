/*
 * Shows a full-screen dialog that edits a piece of text for a JS bridge message and reports the
 * outcome back through YDKManager. The factory takes the start text, length limit, hint, message
 * and manager. onCreateDialog builds and binds the layout and wires the listeners, and onResume
 * focuses the field and opens the keyboard. The confirm button reports userResponse 1 with trimmed
 * text. The back key, the background and the title report 0 with the text as typed. With no
 * network the dialog shows a toast and stays open without replying.
 */
package com.youdao.ydtiku.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.youdao.jssdk.YDKManager;
import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.common.util.Logcat;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.keuirepos.util.EmptyUtils;
import com.youdao.tools.NetWorkUtils;
import com.youdao.tools.Toaster;
import com.youdao.ydtiku.R;
import com.youdao.ydtiku.databinding.FragmentBottomEditBinding;

/**
 * 编辑Fragment
 *
 */
public class BottomEditDialogFragment extends DialogFragment {

    protected Dialog dialog;

    /**
     * Holds the start text, then follows the field through the watcher; whatever it holds at close
     * time is what dismiss(int) sends.
     */
    private String mText = "";
    /**
     * Limit on input length, also shown in the counter label; the factory always overwrites this
     * default of 500.
     */
    private int maxLength = 500;
    private String hint;
    private FragmentBottomEditBinding mBinding;
    private Context mContext;
    /**
     * The bridge message to answer; dismiss(int) replies only when both it and mYdkManager are
     * non-null.
     */
    private Message message;
    private YDKManager mYdkManager;

    public static BottomEditDialogFragment newInstance(String text, int maxLength, String hint,
                                                       final Message message, final YDKManager ydkManager) {
        BottomEditDialogFragment fragment = new BottomEditDialogFragment();
        fragment.mText = text;
        fragment.maxLength = maxLength;
        fragment.hint = hint;
        fragment.message = message;
        fragment.mYdkManager = ydkManager;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ARGB colour with alpha 0x66, so the background is black at about 40% opacity.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x66000000));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The 100 ms delay lets the window appear before focus and the keyboard are requested;
        // mBinding and mContext come from onCreateDialog.
        getActivity().getWindow().getDecorView().postDelayed(new Runnable() {

            @Override
            public void run() {
                mBinding.etPublishComment.setFocusable(true);
                mBinding.etPublishComment.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != inputManager) {
                    inputManager.showSoftInput(mBinding.etPublishComment, 1);
                }
            }
        }, 100);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BottomCommentDialog);
        View view = View.inflate(getContext(), R.layout.fragment_bottom_edit, null);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        // Returning true for every back event, down and up, stops the dialog's default cancel, and
        // the reply is sent only once, on key up.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // This is the class's own dismiss(int), which reports a cancel, not
                    // DialogFragment.dismiss().
                    dismiss(0);
                }
                return true;
            }
        });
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
        mBinding.mask.setVisibility(View.GONE);
        mBinding.tvPublishComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed only on confirm. For example, " hi " is sent as "hi" here, but
                // as " hi " on cancel, because then mText comes straight from the watcher.
                mText = mBinding.etPublishComment.getText().toString().trim();
                dismiss(1);
            }
        });

        mBinding.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(0);
            }
        });
        mBinding.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mBinding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(0);
            }
        });
        // An empty or missing hint leaves the layout's own hint in place.
        if (!EmptyUtils.isEmpty(hint)) {
            mBinding.etPublishComment.setHint(hint);
        }

        if (!EmptyUtils.isEmpty(mText)) {
            mBinding.setCommentInput(mText);
        }

        // For example, maxLength 200 shows "/200".
        mBinding.tvTextNum2.setText("/" + maxLength);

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

                // mText follows the field, including when it is cleared.
                mText = s.toString();
                // Example: with maxLength 200, a paste reaching 230 characters keeps the first 200
                // and moves the caret to the end. The setText call re-enters this watcher, but the
                // length is then within the limit, so nothing is cut again.
                if (mText.length() > maxLength) {
                    mText = mText.substring(0, maxLength);
                    mBinding.etPublishComment.setText(mText);
                    mBinding.etPublishComment.setSelection(mText.length());
                }
                checkCanPublish();
            }
        });
        // Sets the first dimming state, which reflects any prefilled text.
        checkCanPublish();
    }

    /**
     * Dimming is only visual; the confirm button still sends when the input is empty.
     */
    private void checkCanPublish() {
        if (EmptyUtils.isEmpty(mBinding.getCommentInput())) {
            mBinding.tvPublishComment.setAlpha(0.5f);
        } else {
            mBinding.tvPublishComment.setAlpha(1f);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Wraps userResponse and mText with JsonUtils.makeOkJsonObject and replies to the message.
     * Without network it only shows a toast, so the dialog stays open with nothing sent, and a
     * later tap or back press can try again.
     */
    private void dismiss(int callBackValue) {
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {
            Toaster.showMsg(mContext, getString(R.string.tiku_net_error));
        } else {
            JsonObject o = new JsonObject();
            o.addProperty("userResponse", callBackValue);
            o.addProperty("text", mText);
            JsonObject jsonObject = JsonUtils.makeOkJsonObject(o);
            Logcat.d("BottomEditDialogFragment", "jsonObject = " + jsonObject);
            if (mYdkManager != null && message != null) {
                mYdkManager.response(message, jsonObject);
            }
            // Closes only after the reply has been sent.
            super.dismiss();
        }
    }


}
