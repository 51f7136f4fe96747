/*
 * Builds and shows a dialog: the setters only store fields, and create() fills one inflated frame
 * layout with title, close button, message, icon, option list, custom content, extra view and
 * buttons before setting it as the dialog's content. show() first applies the chosen Mode against
 * a static list of dialogs that every builder shares, then calls create() and shows the result.
 * The same list drives the static isShowing, getDialog and dismiss helpers, with the most recently
 * put dialog at its end. Call the setters before create() or show(), because create() reads the
 * fields only at that point.
 */
package ray.toolkit.pocketx.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ray.toolkit.pocketx.R;
import ray.toolkit.pocketx.tool.Reserved;
import ray.toolkit.pocketx.tool.Toolkits;

/**
 * 对话框构建器
 * 
 */
public class DialogBuilder implements Reserved {

	// Usage: DialogBuilder.setDefaultDialogShowMode(Mode.OnlyMe);
	public static enum Mode {
		/**
		 * 显示之前关闭所有正在显示的对话框
		 */
		OnlyMe,

		/**
		 * 显示之前检测当前是否已经有dialog显示
		 */
		RefusedIfShowing,

		/**
		 * 新弹出框覆盖在已显示框上面
		 */
		Cover
	}
	
	/**
	 * Called by create() after every part of the layout is filled in but before the frame becomes
	 * the dialog's content, so the callback can still change views.
	 */
	public static interface OnDialogEvent extends Reserved {
		void onCreate(DialogBuilder db);
	}

	public static interface OnDialogCloseListener extends Reserved {
		public void onClose(DialogBuilder builder);
	}
	
	/**
	 * Return true to keep the dialog open; returning false makes the button's click handler
	 * dismiss it.
	 */
	public static interface OnClickListener extends Reserved {
		public boolean onClick(View view, DialogBuilder builder);
	}

	public static boolean parentCanDismiss = true;

	/**
	 * Shared by all builders and used as a stack: dismiss(boolean) pops from the end, so the last
	 * dialog put is treated as the topmost one.
	 */
	private static List<DecorDialog> sDialogList = new ArrayList<DecorDialog>();
	/**
	 * Read by the mMode field initializer, so a new default only affects builders constructed
	 * after it is set.
	 */
	private static Mode DEFAULT_MODE = Mode.Cover;

	private Context mContext;
	private DecorDialog mDialog;

	private View mFrameLayout = null;
	private LinearLayout mDefaultLayout = null;
	private FrameLayout mCustomLayout = null;
	private LinearLayout mButtonLayout = null;

	/**
	 * Static, so every constructor call resets it to false for all instances.
	 */
	private static boolean mClearSelectionMode = false;
	
	private OnDialogEvent mOnDialogEvent;
	private OnDialogCloseListener mOnDilaogCloseListener;
	private boolean mShowCloseButton;
	private int[] mCloseViewIds;
	private Integer mMessageTextColor;
	
	/** 显示模式 **/
	private Mode mMode = DEFAULT_MODE;

	/** 标题 **/
	private String mTitle = null;

	/** 信息 **/
	private String mMessage = null;

	/** 信息图标 **/
	private Drawable mMessageIcon = null;
	
	/** 最小的高度 **/
	private int mMiniHeight = -1;

	/** 信息看板 **/
	private View mContent = null;

	/** 附加视图 **/
	private View mMoreView = null;

	/**
	 * Holds buttons in the order they were added; addButtonInLayout lays them out in that order.
	 */
	private ArrayList<DialogButton> mButtons = null;

	private ListView mOptionsList = null;

	/**
	 * Cleared by setItems when it gets null or empty options; show() then returns without showing
	 * anything.
	 */
	private boolean mShow = true;

	/**
	 * Builders that already exist keep the mode they copied when they were constructed.
	 */
	public static void setDefaultDialogShowMode(Mode mode) {
		DEFAULT_MODE = mode;
	}

	public DialogBuilder(Context context) {
		this(context, null);
	}

	public DialogBuilder(Context context, String name) {
		mClearSelectionMode = false;
		mContext = context;
		init(name);
	}

	private void init(String name) {
		mDialog = new DecorDialog(mContext);
		mDialog.setName(name);
		
		// Inflated with no parent; create() later supplies MATCH_PARENT layout params through
		// setContentView.
		mFrameLayout = LayoutInflater.from(mContext).inflate(R.layout.pocketx_dialog_frame, null);
		mFrameLayout.setMinimumWidth(mDialog.getWidth());
		
		mDefaultLayout = (LinearLayout) mFrameLayout.findViewById(R.id.dialog_default_layout);
		mCustomLayout = (FrameLayout) mFrameLayout.findViewById(R.id.dialog_custom_layout);
		
		mButtonLayout = (LinearLayout) mFrameLayout.findViewById(R.id.dialog_buttons_layout);
		mButtons = new ArrayList<DialogButton>(2);
	}

	public DialogBuilder setName(String name) {
		mDialog.setName(name);
		return this;
	}
	
	/**
	 * 设置标题
	 * 
	 * @param title
	 *            : 标题
	 * @return
	 */
	public DialogBuilder setTitle(String title) {
		mTitle = title;
		return this;
	}

	/**
	 * 设置标题
	 * 
	 * @param resId
	 *            : 标题资源Id
	 * @return
	 */
	public DialogBuilder setTitle(int resId) {
		mTitle = mContext.getString(resId);
		return this;
	}

	/**
	 * The ids are resolved inside the content view during create(), and only when one is set; an
	 * id of 0 is skipped and an id that is not found is ignored.
	 */
	public DialogBuilder asCloseView(int... closeViewIds) {
		mCloseViewIds = closeViewIds;
		return this;
	}
	
	public DialogBuilder disableDim() {
		mDialog.disableDim();
		return this;
	}
	
	public DialogBuilder setWidthScale(float scale) {
		mDialog.setWidthScale(scale);
		return this;
	}

	public DialogBuilder setOnDialogEventListener(OnDialogEvent onDialogEvent) {
		mOnDialogEvent = onDialogEvent;
		return this;
	}

	public DialogBuilder transparentBackground() {
		mFrameLayout.setBackgroundColor(Color.TRANSPARENT);
		return this;
	}

	/**
	 * 设置信息
	 * 
	 * @param message
	 *            : 信息
	 * @return
	 */
	public DialogBuilder setMessage(String message) {
		mMessage = message;
		return this;
	}

	/**
	 * 设置信息 请参阅{@link #setMessage(String)}
	 * 
	 * @param resId
	 *            : 信息资源Id
	 * @return
	 */
	public DialogBuilder setMessage(int resId) {
		mMessage = mContext.getString(resId);
		return this;
	}

	public DialogBuilder setMessageTextColor(int color) {
		mMessageTextColor = color;
		return this;
	}

	/**
	 * 获取自定义视图容器
	 * 
	 * @return
	 */
	public ViewGroup getCustomViewLayout() {
		return mCustomLayout;
	}

	/**
	 * 设置界面的最小高度
	 * 
	 * @param minHeight
	 *            : 最小高度
	 * @return
	 */
	public DialogBuilder setDialogMinHeight(int minHeight) {
		mMiniHeight = minHeight;
		return this;
	}

	/**
	 * 设置信息图标
	 * 
	 * @param resId
	 * @return
	 */
	public DialogBuilder setMessageIcon(int resId) {
		mMessageIcon = mContext.getResources().getDrawable(resId);
		return this;
	}

	/**
	 * 设置信息图标
	 * @param bmp
	 * @return
	 */
	public DialogBuilder setMessageIcon(Bitmap bmp) {
		if(bmp != null)
		{
			mMessageIcon = new BitmapDrawable(mContext.getResources(), bmp);
		}
		return this;
	}

	/**
	 * 设置Dialog进入和退出的动画, 参阅{@link DecorDialog#setAnimStyleId(int)}
	 * 
	 * @param animationId
	 * @return
	 */
	public DialogBuilder setDialogAnimation(int animationId) {
		mDialog.setAnimStyleId(animationId);
		return this;
	}

	/**
	 * 添加对话框消失监听方法
	 * 
	 * @param l
	 * @return
	 */
	public DialogBuilder setOnDialogCloseListener(OnDialogCloseListener l) {
		// Replaces the dialog's dismiss listener with a wrapper. A later call to
		// setOnDismissListener replaces that wrapper, and the close listener is then no longer
		// called.
		mOnDilaogCloseListener = l;

		DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {

			
			@Override
			public void onDismiss(DialogInterface dialog) {
				if(mOnDilaogCloseListener != null) {
					mOnDilaogCloseListener.onClose(DialogBuilder.this);
				}
			}
			
		};
		setOnDismissListener(dismissListener);
		return this;
	}
	
	/**
	 * @see DecorDialog#setOnDismissListener
	 * @param listener
	 * @return
	 */
	public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
		mDialog.setOnDismissListener(listener);
		return this;
	}

	/**
	 * 设置自定义信息看板
	 * 
	 * @param view
	 *            : 信息看板
	 * @return
	 */
	public DialogBuilder setDialogContentView(View view) {
		mContent = view;
		// Sets the minimum height to 0 so that create() applies setMinimumHeight(0); at the
		// default of -1 create() leaves the frame's minimum height untouched.
		setDialogMinHeight(0);
		return this;
	}

	/**
	 * 设置自定义信息看板 请参阅：{{@link #setDialogContentView(View)}
	 * 
	 * @param resId
	 *            : 信息看板的资源Id
	 * @return
	 */
	
	public DialogBuilder setDialogContentView(int resId) {
		setDialogContentView(LayoutInflater.from(mContext).inflate(resId, null));
		setDialogMinHeight(0);
		return this;
	}


	/**
	 * 获取自定义的信息看板
	 * 
	 * @return
	 */
	public View getContentView() {
		return mContent;
	}

	/**
	 * 往自定义信息看板上添加视图
	 * 
	 * @param view
	 *            : 视图
	 * @return
	 */
	public DialogBuilder addView(View view) {
		// Only one extra view is kept, so a second call replaces the first; create() adds it after
		// the content view.
		mMoreView = view;
		return this;
	}

	/**
	 * 设置显示模式
	 * 
	 * @param mode
	 *            参阅 {@link #setDefaultDialogShowMode(Mode)}
	 * @return
	 */
	public DialogBuilder setMode(Mode mode) {
		mMode = mode;
		return this;
	}

	/**
	 * 获取当前用于显示对话框的{@link DecorDialog}
	 * 
	 * @return
	 */
	public DecorDialog getDialog() {
		return mDialog;
	}

	/**
	 * 隐藏按钮视图
	 */
	public void hideButton() {
		mButtonLayout.setVisibility(View.GONE);
	}

	/**
	 * 显示按钮视图
	 */
	public void showButton() {
		mButtonLayout.setVisibility(View.VISIBLE);
	}

	public DialogBuilder showCloseButton() {
		mShowCloseButton = true;
		return this;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getMessage() {
		return mMessage;
	}

	public <T extends View> T findViewById(int id) {
		// Searches only the custom content view; mContent is null until a content view is set, so
		// calling this earlier throws NullPointerException. The result is cast unchecked to
		// whatever type the caller expects.
		return (T) mContent.findViewById(id);
	}

	public DialogBuilder setItems(String[] options,
			final OnOptionSelectListener lis) {
		// Null or empty options do not raise an error; they mark the builder so that show() does
		// nothing.
		if (options == null || options.length == 0) {
			mShow = false;
			return this;
		}
		// Inflated against the frame only to resolve layout attributes, without attaching it; its
		// params are then replaced with MATCH_PARENT LinearLayout params.
		mOptionsList = (ListView) LayoutInflater.from(mContext).inflate(R.layout.dialog_option_list, 
				(ViewGroup) mFrameLayout, false);
		SelectionAdapter adapter = new SelectionAdapter(options);
		mOptionsList.setAdapter(adapter);
		mOptionsList.setOnItemClickListener(lis);
		mOptionsList.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return this;
	}


	private class SelectionAdapter extends BaseAdapter implements Reserved {

		private String[] mOptions;

		public SelectionAdapter(String[] options) {
			mOptions = options;
		}

		@Override
		public int getCount() {
			// Returns zero for a null array so the list can still render empty.
			return mOptions == null ? 0 : mOptions.length;
		}

		@Override
		public Object getItem(int position) {
			return mOptions[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the recycled row when there is one; the row layout's root must be a TextView
			// for the cast below.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.dialog_option_row, parent, false);
			}
			TextView textView = (TextView) convertView;
			textView.setText("" + getItem(position));
			return convertView;
		}

	}


	/** The adapter view click listener, which dismisses the topmost showing dialog and then runs onSelected */
	public static abstract class OnOptionSelectListener implements
			AdapterView.OnItemClickListener, Reserved {
		/**
		 * dismiss(false) closes the topmost showing dialog in the shared list, which need not be
		 * the one holding this list, before onSelected runs; the boolean that onSelected returns
		 * is ignored.
		 */
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			DialogBuilder.dismiss(false);
			onSelected(parent, view, position);
		};

		public abstract boolean onSelected(AdapterView<?> parent, View view, int position);

	}

	public DialogBuilder addButton(DialogButton button) {
		mButtons.add(button);
		return this;
	}

	/**
	 * Uses the primary button layout with a null tag.
	 */
	public DialogBuilder addPositiveButton(String text, OnClickListener l) {
		addPositiveButton(text, l, null);
		return this;
	}

	/**
	 * Uses the secondary button layout with a null tag.
	 */
	public DialogBuilder addNegativeButton(String text, OnClickListener l) {
		addNegativeButton(text, l, null);
		return this;
	}

	public DialogBuilder addPositiveButton(String text, OnClickListener l, Object tag) {
		int layout = R.layout.dialog_primary_button;
		addButton(text, layout, l, tag);
		return this;
	}

	public DialogBuilder addNegativeButton(String text, OnClickListener l, Object tag) {
		int layout = R.layout.dialog_secondary_button;
		addButton(text, layout, l, tag);
		return this;
	}

	public DialogBuilder addButton(int textId, int layoutId, OnClickListener l) {
		addButton(mContext.getString(textId), layoutId, l, null);
		return this;
	}

	/**
	 * With a null listener every click dismisses the dialog. Otherwise the listener decides:
	 * returning true keeps the dialog open and returning false closes it.
	 */
	public DialogBuilder addButton(String text, int layoutId, final OnClickListener l, Object tag) {
		DialogButton button = buildButton(mContext, text, layoutId);
		// The tag sits on the button's view, so a click listener can read it back through
		// v.getTag().
		button.view().setTag(tag);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(l == null) {
					mDialog.dismiss();
					return;
				}
				if (!l.onClick(v, DialogBuilder.this)) {
					mDialog.dismiss();
				}
			}
		});
		mButtons.add(button);
		return this;
	}

	public View getDialogRootView() {
		return mFrameLayout;
	}
	
	public View getDialogDecorView() {
		return mDialog.getWindow().getDecorView();
	}

	public static DialogButton buildButton(Context context, String text, int layoutId) {
		Object obj = LayoutInflater.from(context).inflate(layoutId, null);
		DialogButton button = new DialogButtonWrapper(obj);
		button.setText(text);
		return button;
	}
	/**
	 * 设置界面的宽度
	 * 
	 * @param width
	 *            : 宽度
	 * @return
	 */
	public DialogBuilder setDialogWidth(int width) {
		// Adds 20 to the requested width before passing it on, so a request of 300 becomes
		// setWidth(320).
		mDialog.setWidth(width + 20);
		return this;
	}

	/**
	 * 设置界面的高度
	 * 
	 * @param height
	 *            : 高度
	 * @return
	 */
	public DialogBuilder setDialogHeight(int height) {
		mDialog.setHeight(height);
		return this;
	}

	/**
	 * 对话框能否被取消
	 * 
	 * @param cancelable
	 * @return
	 */
	public DialogBuilder setCancelable(boolean cancelable) {
		mDialog.setCancelable(cancelable);
		return this;
	}

	/**
	 * 创建界面
	 * 
	 * @return 对话框
	 */
	public DecorDialog create() {
		boolean hasTitle = false;
		boolean hasMessage = false;
		// Set title
		if (!TextUtils.isEmpty(mTitle)) {
			TextView title = (TextView) mDefaultLayout
					.findViewById(R.id.dialog_title);
			title.setVisibility(View.VISIBLE);
			title.setText(mTitle);
			hasTitle = true;
		}

		if (mShowCloseButton) {
			View view = (View) mDefaultLayout.findViewById(R.id.dialog_close);
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(mDialog != null) {
						mDialog.dismiss();
					}
				}
			});
			view.setVisibility(View.VISIBLE);
		}

		// Show message.
		TextView textMessage = null;
		// Only null is checked here, so an empty string still makes the message container visible.
		if (mMessage != null) {
			textMessage = (TextView) mDefaultLayout
					.findViewById(R.id.dialog_message);
			if(mMessageTextColor != null) {
				textMessage.setTextColor(mMessageTextColor.intValue());
			}
			textMessage.setText(mMessage);
			// Lets a message longer than the view's height scroll inside the TextView.
			textMessage.setMovementMethod(new ScrollingMovementMethod());
			View container = (View) mDefaultLayout.findViewById(R.id.message_container);
			container.setVisibility(View.VISIBLE);
			hasMessage = true;
		}

		// Set message icon
		if (textMessage != null && mMessageIcon != null) {
			View iconView = (View) mDefaultLayout.findViewById(R.id.message_icon);
			iconView.setVisibility(View.VISIBLE);
			iconView.setBackgroundDrawable(mMessageIcon);
			textMessage.setGravity(Gravity.LEFT);

			// 设置左边距10px
			LinearLayout.LayoutParams messageLp = (LinearLayout.LayoutParams) textMessage
					.getLayoutParams();
			messageLp.leftMargin = 10;
		}

		// Set dialog entries.
		if (mOptionsList != null) {
			mCustomLayout.removeAllViews();
			setDialogContentView(mOptionsList);
		}

		// Show default content.
		if (hasTitle || hasMessage) {
			mDefaultLayout.setVisibility(View.VISIBLE);
		}

		// Show user content.
		if(mContent != null) {
			// Close views are wired only inside the custom content; clicking any of them dismisses
			// this builder's dialog.
			if(mCloseViewIds != null) {
				for(int resId : mCloseViewIds) {
					if(resId != 0) {
						View closeView = mContent.findViewById(resId);
						if(closeView != null) {
							closeView.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									mDialog.dismiss();
								}
							});
						}
					}
				}
			}
			// Clears everything in the custom container first, including views a caller added
			// through getCustomViewLayout() before calling create().
			mCustomLayout.removeAllViews();
			mCustomLayout.addView(mContent, new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
		}

		// Add more view to dialog;
		if (mMoreView != null) {
			// The container is not cleared when there is no content view, so a repeated create()
			// without content adds the extra view again; it fails if the view already has a
			// parent.
			mCustomLayout.addView(mMoreView);
		}

		// Show button view
		if(mButtons.size() == 0) {
			mButtonLayout.setVisibility(View.GONE);
		} else {
			addButtonInLayout();
		}
		
		if(mOnDialogEvent != null) {
			mOnDialogEvent.onCreate(this);
		}
		// The default of -1 leaves the frame's minimum height as inflated; 0 or more overrides it.
		if (mMiniHeight >= 0) {
			mFrameLayout.setMinimumHeight(mMiniHeight);
		}
		// Set dialog content view
		mDialog.setContentView(mFrameLayout,
				new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
		return mDialog;
	}

	/**
	 * 显示对话框
	 */
	public void show() {
		// Set false only by setItems with null or empty options.
		if (!mShow) {
			return;
		}
		// OnlyMe closes every showing dialog in the shared list first; RefusedIfShowing aborts if
		// any of them, from any builder, is showing; Cover shows the new dialog on top without
		// checking.
		switch (mMode) {
		case OnlyMe:
			if (isShowing()) {
				dismiss(true);
			}
			break;
		case RefusedIfShowing:
			if (isShowing()) {
				return;
			}
			break;
		case Cover:
		default:
			break;
		}

		// Each call runs create again, which detaches the button views from their old parent
		// and re-adds them.
		create().show();

	}

	/**
	 * 将该对话框添加到当前程序维护的队列之一--全部程序可见的对话框队列
	 * 
	 * @param dialog
	 *            : 需要添加的对话框
	 */
	public static void put(DecorDialog dialog) {
		// Null is ignored, but duplicates are not checked, so putting the same dialog twice lists
		// it twice.
		if (dialog != null) {
			sDialogList.add(dialog);
		}
	}

	/**
	 * 从当前程序维护的全部程序可见的对话框队列之中移除该对话框
	 * 
	 * @param dialog
	 *            : 需要从队列中移除的对话框
	 */
	public static void remove(DecorDialog dialog) {
		// Removes only the first occurrence of the dialog.
		sDialogList.remove(dialog);
	}

	/**
	 * 获取当前程序维护的全部程序可见的对话框队列
	 * 
	 * @return
	 */
	public static List<DecorDialog> getDialogList() {
		// Returns the live shared list rather than a copy, so changes a caller makes alter the
		// list itself.
		return sDialogList;
	}

	/**
	 * 
	 * @param name
	 *            as same as {@link #DialogBuilder(Context, String)} or
	 *            {@link #setName(String)}
	 * @return
	 */
	public static Dialog getDialog(String name) {
		// A null or empty name never matches and returns null.
		if(TextUtils.isEmpty(name)) {
			return null;
		}
		if(sDialogList != null) {
			// Returns the first dialog in insertion order whose name equals the argument.
			for(Dialog dcd : sDialogList) {
				if(dcd instanceof DecorDialog) {
					if(name.equals(((DecorDialog)dcd).getName())) {
						return dcd;
					}
				}
			}
		}
		return null;
	}

	/**
	 * 判断当前程序是否有对话框正在显示 参阅：
	 * {@link #put(DecorDialog)}{@link #remove(DecorDialog)}{@link #dismiss()}{@link #dismiss(boolean)}
	 * 
	 * @return true: 有对话框正在显示; false: 无对话框正在显示
	 */

	public static boolean isShowing() {
		// True when any dialog in the shared list is showing, whichever builder created it.
		for (Dialog dialog : sDialogList) {
			if (dialog != null && dialog.isShowing()) {
				return true;
			}
		}
		return false;
	}

	private void addButtonInLayout() {
		
		// The margin is placed to the right of every button except the last; with three buttons,
		// only the first two get it.
		int margin = mContext.getResources().getDimensionPixelSize(
				R.dimen.dialog_button_margin);

		for (int i = 0; i < mButtons.size(); i++) {
			DialogButton button = mButtons.get(i);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			if (i != mButtons.size() - 1) {
				lp.rightMargin = margin;
			}
			// A view may have only one parent, and adding an attached view throws
			// IllegalStateException, so the button is detached first; this lets create() run more
			// than once.
			if (button.view().getParent() instanceof ViewGroup) {
				((ViewGroup) button.view().getParent()).removeView(button.view());
			}
			mButtonLayout.addView(button.view(), lp);
		}
	}

	/**
	 * 关闭最上层正在显示的对话框
	 */
	public void dismiss() {
		// Delegates to the static version, which closes the topmost showing dialog in the shared
		// list; that need not be this builder's dialog.
		dismiss(false);
	}

	/**
	 * 关闭界面
	 * 
	 * @param removeSelf
	 *            : true: 关闭全部正在显示的对话框; false: 只关闭最上层正在显示的对话框
	 */
	public static void dismiss(boolean removeSelf) {
		// Pops dialogs from the end and also drops the ones not showing. Example: with [A showing,
		// B hidden, C showing], false closes C and leaves [A, B], while true closes C, drops B,
		// closes A and leaves the list empty. Any exception is swallowed.
		try {
			while(sDialogList.size() > 0) {
				DecorDialog dialog = sDialogList.remove(sDialogList.size() - 1);
				if(dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					if(!removeSelf) {
						return;
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * A null array returns immediately; otherwise every listed dialog whose non-null name matches
	 * is collected first, then dismissed.
	 */
	public static void dismiss(String ... names) {
		if(names == null) {
			return;
		}
		ArrayList<Dialog> dialogs = new ArrayList<Dialog>();
		for(Dialog d : sDialogList) {
			if(d instanceof DecorDialog) {
				if(((DecorDialog)d).getName() != null && Toolkits.inArray(((DecorDialog)d).getName(), names)) {
					dialogs.add(d);
				}
			}
		}
		for(Dialog d : dialogs) {
			d.dismiss();
		}
	}
}
