/*
 * A dialog fragment that asks for one main line of text, plus up to two extra lines, and hands the
 * result to an IDialogFragmentListener. The static factories put a request code, an optional
 * position and an optional DialogInfo into the fragment arguments. onCreate reads them through
 * initData before onCreateView builds the layout from them, so the text and visibility of each
 * view follow mInfo. setText is only read while the view is being built, so it must be called
 * before then. On save, the trimmed inputs are joined with colons and passed back together with
 * the request code and position.
 */
package com.youdao.square.common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.youdao.square.common.R;
import com.youdao.square.ui.Toaster;
import com.youdao.tools.KeyboardUtils;

import java.io.Serializable;

public class SimpleEditDialog extends DialogFragment implements View.OnClickListener {
    private static final String DIALOG_INFO_FLAG = "_dialog_info";
    public static final String REQUEST_CODE_FLAG = "_request_code";
    public static final String POSITION_FLAG = "_position";
    EditText mEtName;
    EditText mEtName1;
    EditText mEtName2;
    TextView mTvCancel;
    TextView mTvSave;
    TextView mTvTitle;
    TextView mTvNotice;
    IDialogFragmentListener mListener;
    /**
     * Starts as an empty DialogInfo, so initUi can read its fields without a null check when no
     * info argument was given.
     */
    private DialogInfo mInfo;
    private int mRequestCode;
    /**
     * A value of -1 means no position was supplied; it is passed unchanged to onPositiveBtnClick.
     */
    private int mPosition;
    /**
     * Read only in initUi, so a call to setText after the view exists does not change the field.
     */
    private String preText;

    public SimpleEditDialog() {
        this.mInfo = new DialogInfo();
        this.mRequestCode = 0;
        this.mPosition = -1;
    }

    public static SimpleEditDialog newInstance(int requestCode) {
        SimpleEditDialog dialog = new SimpleEditDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(REQUEST_CODE_FLAG, requestCode);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Builds on the single-argument factory, so the bundle already holds the request code and the
     * position is added to it.
     */
    public static SimpleEditDialog newInstance(int requestCode, int position) {
        SimpleEditDialog groupDialog = newInstance(requestCode);
        Bundle bundle = groupDialog.getArguments();
        if (null != bundle) {
            bundle.putInt(POSITION_FLAG, position);
        }
        groupDialog.setArguments(bundle);
        return groupDialog;
    }

    /**
     * No position is stored here, so mPosition stays at -1.
     */
    public static SimpleEditDialog newInstance(int requestCode, DialogInfo dialogInfo) {
        SimpleEditDialog dialog = new SimpleEditDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(REQUEST_CODE_FLAG, requestCode);
        bundle.putSerializable(DIALOG_INFO_FLAG, dialogInfo);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * initData must run here, before onCreateView, because initUi reads mInfo and the codes it
     * sets.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initData();
        this.setStyle(0x00000001, 0);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = this.initUi(inflater, container);
        return rootView;
    }

    /**
     * Missing keys fall back to 0 and -1, and a missing info entry keeps the default empty
     * DialogInfo.
     */
    private void initData() {
        Bundle bundle = this.getArguments();
        if (null != bundle) {
            this.mRequestCode = bundle.getInt(REQUEST_CODE_FLAG, 0);
            this.mPosition = bundle.getInt(POSITION_FLAG, -1);
            if (null != bundle.getSerializable(DIALOG_INFO_FLAG)) {
                this.mInfo = (DialogInfo) bundle.getSerializable(DIALOG_INFO_FLAG);
            }
        }
    }

    private View initUi(LayoutInflater inflater, @Nullable ViewGroup container) {
        View rootView = inflater.inflate(R.layout.dialog_add_group, container, false);
        this.mTvCancel = rootView.findViewById(R.id.tv_cancel);
        this.mTvCancel.setOnClickListener(this);
        this.mTvSave = rootView.findViewById(R.id.tv_save);
        this.mTvSave.setOnClickListener(this);

        this.mTvTitle = rootView.findViewById(R.id.tv_title);
        // An empty title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(this.mInfo.firtleTitle)) {
            this.mTvTitle.setText(mInfo.firtleTitle);
        }
        this.mTvNotice = rootView.findViewById(R.id.tv_notice);
        if (!TextUtils.isEmpty(this.mInfo.secondTitle)) {
            this.mTvNotice.setText(mInfo.secondTitle);
            mTvNotice.setVisibility(View.VISIBLE);
        }else {
            mTvNotice.setVisibility(View.GONE);
        }

        this.mEtName = rootView.findViewById(R.id.et_group_name);
        mEtName1 = rootView.findViewById(R.id.et_group_name1);
        mEtName2 = rootView.findViewById(R.id.et_group_name2);
        // A null hint is passed as is, which leaves the hint empty.
        this.mEtName.setHint(mInfo.editHint);
        // An empty or null preText leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(preText)) {
            this.mEtName.setText(preText);
        }
        // isAiMathInput is only checked when isHasOtherInput is set; in that case it relabels the
        // first extra field and hides the second.
        if (mInfo.isHasOtherInput) {
            mEtName1.setVisibility(View.VISIBLE);
            mEtName2.setVisibility(View.VISIBLE);
            mEtName1.setHint("lesson_id(必填)");
            mEtName2.setHint("live_id(选填)");
            if (mInfo.isAiMathInput) {
                mEtName1.setHint("productId(必填)");
                mEtName2.setVisibility(View.GONE);
            }
        } else {
            mEtName1.setVisibility(View.GONE);
            mEtName2.setVisibility(View.GONE);
        }
        return rootView;
    }

    public void setText(String s) {
        preText = s;
    }

    public void onResume() {
        super.onResume();
    }

    public void onClick(View v) {
        // The keyboard is hidden first, for both buttons.
        this.hideSoftKeyboard();
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (null != this.mListener) {
                // Cancel always reports an empty string, whatever was typed.
                this.mListener.onNegativeBtnClick(this.mRequestCode, "");
            }
            this.dismiss();
        } else if (id == R.id.tv_save) {

            // Only the main field is checked; the extra fields may be left empty.
            boolean check = checkInput();
            if (!check) {
                Toaster.Companion.show("输入不能为空", Toast.LENGTH_SHORT);
                return;
            }
            // These stay null when the extra fields are hidden, so the joins below skip them.
            String inputText1 = null;
            String inputText2 = null;
            if (null != this.mListener) {
                String inputText = this.mEtName.getEditableText().toString().trim();

                if (mInfo.isHasOtherInput) {
                    inputText1 = mEtName1.getEditableText().toString().trim();
                    inputText2 = mEtName2.getEditableText().toString().trim();
                }

                // Each non-empty extra is appended after a colon. For example, main "a" with
                // extras "12" and "" gives "a:12", and "a" with "" and "7" gives "a:7".
                if (!TextUtils.isEmpty(inputText1)) {
                    inputText = inputText + ":" + inputText1;

                }
                if (!TextUtils.isEmpty(inputText2)) {
                    inputText = inputText + ":" + inputText2;
                }
                this.mListener.onPositiveBtnClick(this.mRequestCode, inputText, mPosition);
            }
            // The dialog closes even when no listener is set.
            this.dismiss();
        }
    }

    /**
     * Must be set before a click for the result to be delivered.
     */
    public void setListener(IDialogFragmentListener listener) {
        this.mListener = listener;
    }

    private boolean checkInput() {

        // Trimming makes input that is only whitespace count as empty.
        String inputText = this.mEtName.getEditableText().toString().trim();


        if (TextUtils.isEmpty(inputText)) {
            return false;
        } else {
            return true;
        }
    }

    private void hideSoftKeyboard() {
        // The main field is the view passed to the helper, even if an extra field has focus.
        KeyboardUtils.hideSystemKeyBoard(this.getActivity(), mEtName);
    }

    /**
     * Serializable so it can be stored in the arguments Bundle with putSerializable. Its fields
     * are public and set directly by callers.
     */
    public static class DialogInfo implements Serializable {
        public String firtleTitle;
        public String secondTitle;
        public String editHint;
        public boolean isHasOtherInput;
        public boolean isAiMathInput;

        public DialogInfo() {
        }

        /**
         * Both input flags stay false, so only the main field is shown.
         */
        public DialogInfo(String title, String notice, String hint) {
            this.firtleTitle = title;
            this.secondTitle = notice;
            this.editHint = hint;
        }
    }
}
