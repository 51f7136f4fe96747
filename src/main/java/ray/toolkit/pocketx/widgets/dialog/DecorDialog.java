/*
 * Wraps a Dialog so that its window width, height, gravity, animation, flags and dim amount come
 * from its own fields, and writes them onto the window each time it starts. The setters only
 * change those fields, so a change takes effect at the next onStart. Showing adds the dialog to
 * DialogBuilder's shared list. Dismissal removes it through a dismiss listener installed once in
 * init, which then calls any listener the caller set.
 */
package ray.toolkit.pocketx.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import ray.toolkit.pocketx.R;
import ray.toolkit.pocketx.tool.Androids;
import ray.toolkit.pocketx.tool.Reserved;

public class DecorDialog extends Dialog implements Reserved {

	/**
	 * Written to the window at each start, but it only has an effect while FLAG_DIM_BEHIND is
	 * still set in mFlags.
	 */
	private static final float DIM_AMOUNT = 0.6f;

	private Context mContext;
	private int mAnimStyleId = R.style.DialogAnimation;
	private int mGravity = Gravity.CENTER;
	private int mWidth, mHeight;

	/**
	 * A copy of the window flags taken in init; onStart writes it back over the window's flags.
	 */
	private int mFlags = 0;
	private OnDismissListener mOnDismiss = null;
	
	/**
	 * Key used by DialogBuilder.getDialog(String) and DialogBuilder.dismiss(String...) to find
	 * this dialog.
	 */
	private String mName;
	
	public void setName(String name) {
		mName = name;
	}
	
	public String getName() {
		return mName;
	}

	public DecorDialog(Context context) {
		super(context, R.style.CustomDialogBaseTheme);		
		mContext = context;
		init();
	}

	public DecorDialog(Context context, int resId) {
		super(context, resId);
		mContext = context;
		init();

	}

	private void init() {
		// The default size is computed before the flags are copied and the internal dismiss
		// listener is installed.
		initDialogDefulatSize();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		mFlags = params.flags;
		mFlags = mFlags | WindowManager.LayoutParams.FLAG_DIM_BEHIND;

		// Calls super because this class's own setOnDismissListener only stores the caller's
		// listener, so list removal stays wired whatever listener is set later.
		super.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				DialogBuilder.remove(DecorDialog.this);
				if (mOnDismiss != null) {
					mOnDismiss.onDismiss(dialog);
				}
			}
		});
	}

	/**
	 * 预置dialog尺寸
	 */
	public void initDialogDefulatSize() {
		WindowManager windowManager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		int screenHeight = windowManager.getDefaultDisplay().getHeight();
		float widthScale = 0.8f;
		try {
			// The scale comes from a string resource; if it is missing or can't be parsed, the
			// exception is ignored and 0.8 stays.
			widthScale = Float.valueOf(getContext().getResources().getString(
					R.string.dialog_width_scale));
		} catch (Exception e) {
		}
		// Example: on a 1080x1920 screen with scale 0.8, the width is 0.8*1080 = 864 px in either
		// orientation, because the smaller side is used.
		int mLandWidth = (int) (widthScale * Math.min(screenWidth, screenHeight));
		mWidth = mLandWidth;
		mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
	}

	@Override
	protected void onStart() {
		super.onStart();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = mWidth;
		lp.height = mHeight;
		lp.windowAnimations = mAnimStyleId;
		lp.gravity = mGravity;
		lp.flags = mFlags;
		lp.dimAmount = DIM_AMOUNT;
		getWindow().setAttributes(lp);
	}

	@Override
	public void show() {
		try {
			// The dialog is registered only if super.show() returns normally; an exception skips
			// registration and is ignored.
			super.show();
			DialogBuilder.put(this);
		} catch (Exception e) {

		}
	}

	@Override
	public void dismiss() {
		// When the owning activity is already destroyed, this returns without dismissing, so
		// neither list removal nor the caller's listener runs.
		if (mContext instanceof Activity) {
			Activity a = (Activity) mContext;
			if (Androids.isActivityDestoryed(a)) {
				return;
			}
		}
		super.dismiss();
	}

	public void setGravity(int gravity) {
		this.mGravity = gravity;
	}

	/**
	 * 设置对话框的宽度, Set desired width in px;
	 * 
	 * @param width
	 *            width
	 */
	public void setWidth(int width) {
		this.mWidth = width;
	}

	/**
	 * 设置对话框宽度
	 */
	public void setWidthScale(float scale) {
		WindowManager windowManager = (WindowManager) getContext()
				.getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		// Unlike the default width, this uses only the screen width: a scale of 0.9 on a 1080 px
		// wide screen gives 972 px.
		int mLandWidth = (int) (scale * screenWidth);
		mWidth = mLandWidth;
	}

	/**
	 * 取消Dialog的[背景变暗]功能, Remove property FLAG_DIM_BEHIND for window.
	 */
	public void disableDim() {
		// Clears only the dim bit in the stored flags; the window picks it up at the next onStart.
		mFlags = mFlags & ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	}

	/**
	 * @return the mWidth
	 */
	public int getWidth() {
		return mWidth;
	}

	/**
	 * @param height
	 *            the height to set
	 */
	public void setHeight(int height) {
		this.mHeight = height;
	}

	/**
	 * Set animation style, e.g. R.style.DialogAnimation
	 * 
	 * @param animStyleId
	 *            id of animation style.
	 */
	public void setAnimStyleId(int animStyleId) {
		this.mAnimStyleId = animStyleId;
	}

	/**
	 * On dismiss.
	 * 
	 * @param listener
	 *            event listener.
	 */
	@Override
	public void setOnDismissListener(OnDismissListener listener) {
		// Replaces any earlier listener, and null is allowed; the wrapper installed in init calls
		// it after the dialog leaves the list.
		mOnDismiss = listener;
	}

}
