/*
 * Shows recognized text in an editor so the user can correct it, then hands the corrected text
 * back through a JS-bridge response. The caller creates the fragment and fills it through the
 * setters and one setCorrectionResponse overload before its view is created. onCreateView then
 * fills the editor via initView, underlining letter runs the dictionary does not find, and only
 * afterwards attaches listeners in setListeners. Pressing save either uploads the stored image
 * bytes and answers with the file id plus text, or answers with the text alone, and removes the
 * fragment straight away. Confirmed back navigation removes it without answering.
 */
package com.youdao.ydtiku.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.youdao.commoninfo.info.YDAccountInfoManager;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.jssdk.common.util.JsonUtils;
import com.youdao.jssdk.jsbridge.entity.Message;
import com.youdao.keuirepos.dialog.KeDialogShort;
import com.youdao.support.manager.NetworkManager;
import com.youdao.tools.PreferenceUtil;
import com.youdao.ydphotoupload.OnUploadListener;
import com.youdao.ydphotoupload.Upload;
import com.youdao.ydtiku.R;
import com.youdao.ydtiku.databinding.FragmentEditCorrectionBinding;
import com.youdao.ydtiku.util.FileUtils;
import com.youdao.ydtiku.util.TrieUtil;
import com.youdao.ydtiku.ydk.MockExamYDKManager;
import com.youdao.ydtiku.ydk.TikuYDKManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 图片识别结果矫正页面
 */
public class EditCorrectionFragment extends Fragment {
    public static final String TAG = "CorrectionFragment";
    private FragmentEditCorrectionBinding mCorrectionBinding;
    /**
     * Default toolbar title; setTitle only takes effect if called before onCreateView, because
     * initToolbar reads it once.
     */
    private String mTitle = "我的作答";
    /**
     * Only one of these two managers is expected to be set; the response helpers use mYDKManager
     * when it is non-null and otherwise mMockYDKManager, so at least one must be set before save
     * is pressed.
     */
    private TikuYDKManager mYDKManager = null;
    private MockExamYDKManager mMockYDKManager = null;
    private String ocrResult = "";
    /**
     * Text loaded into the editor by initView; set through setContent before the view is created.
     */
    private String mContent = "";
    private String mQuizId;
    private String mQuestionId;
    /**
     * Compared against two string resources when save is pressed, so it must be non-null by then;
     * any other value sends no response at all.
     */
    private String mType;
    private Context mContext;
    /**
     * Image bytes written to a file and uploaded when mType matches the recognition-result
     * resource.
     */
    private byte[] mByte;

    /**
     * Extra fields (questionId, quizId) sent with both the edit and the quit log events.
     */
    private HashMap<String, String> mLogMap = new HashMap<>();
    /**
     * Makes the edit event log at most once per fragment instance.
     */
    private Boolean isLog = false;
    /**
     * Bridge message answered by respondContentOnly or the upload success path; set together with
     * a manager in setCorrectionResponse.
     */
    private Message message;

    /**
     * Stores the argument in ocrResult only; the editor itself is filled from mContent, which
     * comes from setContent.
     */
    public static EditCorrectionFragment newInstance(String ocrResult) {
        EditCorrectionFragment fragment = new EditCorrectionFragment();
        fragment.ocrResult = ocrResult;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the keyboard hidden when the page opens and pans the window instead of resizing it
        // once the keyboard appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mCorrectionBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_correction, container, false);
        mCorrectionBinding.setFragment(this);
        // initView runs before setListeners, so the initial setText does not reach the TextWatcher
        // and cannot fire the edit log or alter the save state.
        initView();
        setListeners();
        return mCorrectionBinding.getRoot();
    }

    private void setListeners() {
        mCorrectionBinding.etOcrResult.setFocusable(true);
        mCorrectionBinding.etOcrResult.setFocusableInTouchMode(true);
        mCorrectionBinding.etOcrResult.requestFocus();
        // Stops the EditText from restoring its own saved text on recreation; its content always
        // comes from mContent.
        mCorrectionBinding.etOcrResult.setSaveEnabled(false);
        mCorrectionBinding.etOcrResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts the whole text on every change, not just the changed range; the save
                // button is enabled only while the editor is non-empty.
                mCorrectionBinding.tvOcrTotalNum.setText(TrieUtil.getWordNum(mCorrectionBinding.etOcrResult.getText().toString()) + getString(R.string.correction_word));
                if (TextUtils.isEmpty(mCorrectionBinding.etOcrResult.getText())) {
                    mCorrectionBinding.btnSave.setEnabled(false);
                } else {
                    mCorrectionBinding.btnSave.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!isLog) {
                    // Logs on the first user edit only; later edits skip this because isLog stays
                    // true.
                    YDCommonLogManager.getInstance().logWithActionName(mContext, "OCRCheckEdit", mLogMap);
                    isLog = true;
                }
            }
        });
        mCorrectionBinding.toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mCorrectionBinding.ivCloseTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCorrectionBinding.llOcrHead.setVisibility(View.GONE);
            }
        });

        mCorrectionBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cookie = YDAccountInfoManager.getInstance().getCookieString();
                NetworkManager.getInstance().setCookie(cookie);
                // Recognition-result mode: the image work runs on a background thread because it
                // writes a file and starts an upload.
                if (mType.equals(getString(R.string.correction_identity_result))) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Writes mByte to "upload.jpg" in the app's external files
                                // directory, reusing that name on each save.
                                File imgOcr = FileUtils.getFileByBytes(mByte, FileUtils.getExternalFilesDir(mContext).getPath().toString(), "upload.jpg");
                                Upload.Companion.with(mContext).setFile(imgOcr).setCallBack(new OnUploadListener() {
                                    @Override
                                    public void onProgress(int i, int i1) {

                                    }

                                    @Override
                                    public void onSuccess(String fileId) {
                                        // An empty file id sends no response; onFail and any
                                        // exception thrown while preparing the upload fall back to
                                        // a text-only response.
                                        if (!TextUtils.isEmpty(fileId)) {
                                            JsonObject data = new JsonObject();
                                            data.addProperty("image", fileId);
                                            data.addProperty("content", mCorrectionBinding.etOcrResult.getText().toString());
                                            JsonObject result = new JsonObject();
                                            result.add("data", data);
                                            // Payload shape is
                                            // {"data":{"image":fileId,"content":text}}, wrapped by
                                            // makeOkJsonObject.
                                            JsonObject finalResult = JsonUtils.makeOkJsonObject(result);
                                            if (mYDKManager == null) {
                                                mMockYDKManager.response(message, finalResult);
                                            } else {
                                                mYDKManager.response(message, finalResult);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFail(String s) {
                                        respondContentOnly();
                                    }

                                    @Override
                                    public void onCanceled() {

                                    }
                                }).start();
                            } catch (Exception e) {
                                e.printStackTrace();
                                respondContentOnly();
                            }
                        }
                    }).start();
                } else if (mType.equals(getString(R.string.correction_mine_answer))) {
                    // Answer mode never uploads; it returns the edited text at once.
                    respondContentOnly();
                }
                // Hides the keyboard and removes the fragment immediately for both modes, without
                // waiting for the upload thread or its callbacks.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mCorrectionBinding.btnSave.getWindowToken(), 0);
                }
                // Falls back to the parent's child manager when getFragmentManager returns null,
                // and gives up quietly if neither exists.
                FragmentManager manager = getFragmentManager();
                if (manager == null && getParentFragment() != null) {
                    manager = getParentFragment().getChildFragmentManager();
                }
                if (manager == null) return;
                manager.beginTransaction()
                        .setCustomAnimations(R.anim.fragment_pull_up, R.anim.fragment_pull_down)
                        .remove(EditCorrectionFragment.this)
                        .commitAllowingStateLoss();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        setTranslateResult(mContent);
        initToolbar();
        // Only non-null ids are added, so the log map may carry neither, one or both keys.
        if (mQuestionId != null) {
            mLogMap.put("questionId", mQuestionId);
        }
        if (mQuizId != null) {
            mLogMap.put("quizId", mQuizId);
        }
        // The guide overlay appears only the first time on this install; the flag is written as
        // soon as the dialog is shown, not when it is dismissed.
        boolean isFirstOcrModify = PreferenceUtil.getBoolean("ocr_modify_result_first", false);
        if (!isFirstOcrModify) {
            Dialog dialog = new Dialog(mContext, R.style.KeDialogTheme);
            dialog.show();
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_ocr_modify_result_guide, null, false);
            dialog.setContentView(view);
            // No dimming and a full-screen layout, so the guide layout covers the page as it is;
            // tapping anywhere on it dismisses it.
            dialog.getWindow().setDimAmount(0f);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            PreferenceUtil.putBoolean("ocr_modify_result_first", true);
        }
    }

    /**
     * Empty text disables save and shows a count of 0; otherwise it shows the word count and the
     * highlighted text.
     */
    private void setTranslateResult(final String translateResult) {
        if (TextUtils.isEmpty(translateResult)) {
            mCorrectionBinding.btnSave.setEnabled(false);
            // onCreateView runs on the UI thread, so runOnUiThread executes these bodies
            // immediately rather than posting them.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCorrectionBinding.tvOcrTotalNum.setText("0" + getString(R.string.correction_word));
                }
            });
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCorrectionBinding.tvOcrTotalNum.setText(TrieUtil.getWordNum(translateResult) + getString(R.string.correction_word));
                    try {
                        SpannableStringBuilder spannableStringBuilder = highLightTranslateResult(translateResult);
                        mCorrectionBinding.etOcrResult.setText(spannableStringBuilder);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void setByte(byte[] bytes) {
        this.mByte = bytes;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setQuestionId(String questionId) {
        this.mQuestionId = questionId;
    }

    public void setQuizId(String quizId) {
        this.mQuizId = quizId;
    }

    public void setType(String type) {
        this.mType = type;
    }

    /**
     * Builds a fresh dictionary on each call and underlines every maximal run of ASCII letters
     * that trieUtil.search rejects.
     */
    private SpannableStringBuilder highLightTranslateResult(String ocrResult) throws IOException {
        TrieUtil trieUtil = new TrieUtil();
        trieUtil.initWordDictionary(mContext);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ocrResult);
        final Pattern wordPattern = Pattern.compile("[a-zA-Z]+");
        Matcher matcher = wordPattern.matcher(ocrResult);
        while (matcher.find()) {
            String word = ocrResult.substring(matcher.start(), matcher.end());
            boolean isWord = trieUtil.search(word);
            if (!isWord) {
                // Any rejected word makes the tip header visible; the user can hide it again
                // through ivCloseTip.
                mCorrectionBinding.llOcrHead.setVisibility(View.VISIBLE);
                spannableStringBuilder.setSpan(new UnderlineSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#FF9830"));
                        ds.setUnderlineText(true);
                    }
                }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }


    private void respondContentOnly() {
        JsonObject data = new JsonObject();
        // Sends the current editor text, including edits made after the highlighting, as
        // {"data":{"content":text}}.
        data.addProperty("content", mCorrectionBinding.etOcrResult.getText().toString());
        JsonObject result = new JsonObject();
        result.add("data", data);
        JsonObject finalResult = JsonUtils.makeOkJsonObject(result);
        if (mYDKManager == null) {
            mMockYDKManager.response(message, finalResult);
        } else {
            mYDKManager.response(message, finalResult);
        }
    }

    private void initToolbar() {
        // Guarded because the binding may not exist yet when this is called.
        if (mCorrectionBinding != null && mCorrectionBinding.toolbar != null) {
            mCorrectionBinding.toolbar.setTitle(mTitle);
        }
    }

    /**
     * Each overload sets its own manager and the message and leaves the other manager unchanged.
     */
    public void setCorrectionResponse(TikuYDKManager ydkManager, Message message) {
        mYDKManager = ydkManager;
        this.message = message;
    }

    public void setCorrectionResponse(MockExamYDKManager ydkManager, Message message) {
        mMockYDKManager = ydkManager;
        this.message = message;
    }


    public void setTitle(String title) {
        mTitle = title;
    }

    public void onBackPressed() {
        KeDialogShort kds = new KeDialogShort(mContext);
        kds.setTitle(getString(R.string.correction_confirm_exit));
        kds.setMsg(getString(R.string.correction_exit_tip));
        // A null listener means cancel only closes the dialog.
        kds.setNegativeButton(getString(R.string.tiku_cancel), null);
        kds.setPositiveButton(getString(R.string.tiku_confirm), new KeDialogShort.CustomOnClick() {
            @Override
            public void onClick() {
                // Confirming exit logs the quit event and removes the fragment, sending no
                // response to the bridge message.
                YDCommonLogManager.getInstance().logWithActionName(mContext, "OCRCheckQuit", mLogMap);
                FragmentManager manager = getFragmentManager();
                if (manager == null && getParentFragment() != null) {
                    manager = getParentFragment().getChildFragmentManager();
                }
                if (manager == null) return;
                manager.beginTransaction()
                        .setCustomAnimations(R.anim.fragment_pull_up, R.anim.fragment_pull_down)
                        .remove(EditCorrectionFragment.this)
                        .commitAllowingStateLoss();
            }
        });
        kds.show();
    }
}
