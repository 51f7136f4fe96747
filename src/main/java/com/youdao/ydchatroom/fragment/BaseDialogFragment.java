/*
 * Base for dialog fragments that build a full-width dialog anchored to the bottom of the screen
 * from a layout the subclass supplies. The context from onAttach is held only through a weak
 * reference, which is cleared in onDetach. Subclasses provide getDialogLayoutId and initView and
 * call initDialog, typically from onCreateDialog. A dialog is built only while the fragment is
 * added to a live activity that is not finishing.
 */
package com.youdao.ydchatroom.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.youdao.ydchatroom.R;

import java.lang.ref.WeakReference;

public abstract class BaseDialogFragment extends DialogFragment {

    protected WeakReference<Context> mContextWR = null;

    private LayoutInflater mInflater = null;

    private Dialog mDialog = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContextWR = new WeakReference<>(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mContextWR != null) {
            mContextWR.clear();
            mContextWR = null;
        }
    }


    /**
     * Returns the previously built dialog, or null on the first call, when the context is
     * unavailable. If no inflater exists, the layout id is 0 or inflation yields null, it returns
     * a styled dialog with no content. height is a pixel size or a LayoutParams constant such as
     * WRAP_CONTENT.
     */
    protected Dialog initDialog(boolean cancelAbale, int height) {
        if (isContextNull()) {
            return mDialog;
        }
        mDialog = new Dialog(mContextWR.get(), R.style.EditTextDialog);
        mDialog.requestWindowFeature(DialogFragment.STYLE_NO_TITLE); // 去除标题

        if (getInflater() == null || getDialogLayoutId() == 0) {
            return mDialog;
        }
        View view = getInflater().inflate(getDialogLayoutId(), null);
        if (view == null) {
            return mDialog;
        }

        // initView runs before setContentView, so subclasses wire up their views before the dialog
        // shows them.
        initView(view);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(cancelAbale);

        /** 设置宽高 */
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = height;
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            dialogWindow.setBackgroundDrawableResource(R.color.transparent);
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.animate_dialog); //添加动画
        }
        return mDialog;

    }

    protected abstract int getDialogLayoutId();

    protected abstract void initView(View view);

    /**
     * Created lazily from the weak context and then cached. It stays null if called while the
     * context is unavailable, and the next call tries again.
     */
    protected LayoutInflater getInflater() {
        if (mInflater == null) {
            if (isContextNotNull()) {
                mInflater = LayoutInflater.from(mContextWR.get());
            }
        }
        return mInflater;
    }

    protected boolean isContextNotNull() {
        return isAdded() && mContextWR != null && mContextWR.get() != null && getActivity() != null && !getActivity().isFinishing();
    }

    /**
     * The exact negation of isContextNotNull, condition for condition.
     */
    protected boolean isContextNull() {
        return !isAdded() || mContextWR == null || mContextWR.get() == null || getActivity() == null || getActivity().isFinishing();
    }
}
