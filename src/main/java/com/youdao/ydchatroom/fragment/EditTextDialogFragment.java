/*
 * Bottom input dialog for typing a chat message and passing it back to a target fragment.
 * newInstance records the target and its request code. send puts the text into an Intent and calls
 * the target's onActivityResult directly with RESULT_OK, then dismisses. The color of the send
 * label follows whether the input is empty. An optional DialogInterface is told about every
 * dismissal, whether it comes from send, cancel or a touch outside the dialog.
 */
package com.youdao.ydchatroom.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.youdao.skrull.SKResourceHelper;
import com.youdao.ydchatroom.R;

public class EditTextDialogFragment extends BaseDialogFragment {

    /**
     * Intent extra key under which the typed text reaches the target.
     */
    public static final String EXTRA_MSG = "extra";
    private DialogInterface mDialogInterface = null;

    public static EditTextDialogFragment newInstance(Fragment target, int code) {
        EditTextDialogFragment fragment = new EditTextDialogFragment();
        fragment.setTargetFragment(target, code);
        return fragment;
    }

    public void setDialogInterface(DialogInterface dialogInterface) {
        mDialogInterface = dialogInterface;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.fragment_dialog_et;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Wraps its content in height and closes on an outside touch. The soft keyboard is asked
        // to show, and setting window animations to 0 replaces the animation that initDialog set.
        Dialog dialog = initDialog(true, WindowManager.LayoutParams.WRAP_CONTENT);
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                window.setWindowAnimations(0);
            }
        } else {
            // initDialog gives null only when the context was unavailable on its first call. In
            // that case the default DialogFragment dialog is used, without the input layout.
            dialog = super.onCreateDialog(savedInstanceState);
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal reaches the host's DialogInterface, whichever path closed the dialog.
        super.onDismiss(dialog);
        if (mDialogInterface != null) {
            mDialogInterface.dismiss();
        }
    }

    @Override
    protected void initView(View dialogView) {
        if (dialogView == null) {
            return;
        }

        final EditText etInputMsg = dialogView.findViewById(R.id.et_input_msg);
        final TextView tvSend = dialogView.findViewById(R.id.tv_send);

        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(etInputMsg.getText().toString());
            }
        });
        etInputMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Returns early after detach, because onDetach clears mContextWR.
                if (isContextNull()) {
                    return;
                }
                // Empty input shows the hint color, and any text shows the theme's confirm color.
                // Only the color changes: tapping send with no text still delivers an empty
                // string.
                if (s.toString().length() == 0) {
                    tvSend.setTextColor(ContextCompat.getColor(mContextWR.get(), R.color.chat_input_dialog_hint));
                } else {
                    tvSend.setTextColor(SKResourceHelper.getInstance(getContext()).getColorByAttr(R.attr.yd_color_text_confirm));
                }
            }
        });

    }

    /**
     * With no target fragment nothing is sent and the dialog stays open.
     */
    private void send(String inputMsg) {
        Fragment target = getTargetFragment();
        if (target == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_MSG, inputMsg);
        // Calls the target's onActivityResult directly rather than going through the fragment
        // manager.
        target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }

}
