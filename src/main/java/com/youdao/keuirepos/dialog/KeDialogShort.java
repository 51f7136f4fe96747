/*
 * Base dialog that collects title, message, button labels, colors, callbacks and an optional
 * custom view through setters. It applies them when onCreate inflates the layout from getLayoutId
 * and passes the root to initViews. Subclasses change the layout by overriding getLayoutId and
 * extend binding by overriding initViews, calling super first so the shared views are found.
 * Content width comes from updateLayoutParams and depends on orientation. A button click runs its
 * callback, when present, and then dismisses the dialog through protected listeners that
 * subclasses may rebind.
 */
package com.youdao.keuirepos.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youdao.keuirepos.R;
import com.youdao.keuirepos.util.DensityUtils;

public class KeDialogShort extends Dialog {
    protected Context mContext;
    protected TextView msgTv;
    protected TextView titleTv;
    protected TextView positiveTv;
    protected TextView negativeTv;
    private View divider;
    private View dividerHorizontal;
    /**
     * Null until initViews runs; setCustomView(View) adds a view only once this is bound.
     */
    protected LinearLayout custom;
    protected CustomOnClick positiveOnClick = null;
    protected CustomOnClick negativeOnClick = null;
    private CharSequence msg = "";
    private CharSequence title = "";
    private CharSequence positiveMsg = "";
    private CharSequence negativeMsg = "";
    /**
     * 0 means no color was given. Any other value is applied with setTextColor as a packed color
     * int.
     */
    private int negativeTvColor = 0;
    private int positiveTvColor = 0;
    private boolean positiveSet = false;
    private boolean negativeSet = false;
    /**
     * Layout resource inflated into the custom container during initViews; 0 means none.
     */
    private int mViewLayoutResId = 0;
    private View mView;

    protected View rootView;

    /**
     * Protected so subclasses can rebind the buttons. The callback runs before dismiss.
     */
    protected View.OnClickListener positveListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (positiveOnClick != null) {
                positiveOnClick.onClick();
            }
            dismiss();
        }
    };

    protected View.OnClickListener negativeListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (negativeOnClick != null) {
                negativeOnClick.onClick();
            }
            dismiss();
        }
    };


    public KeDialogShort(Context context) {
        super(context, R.style.KeDialogTheme);
        this.mContext = context;
    }

    public KeDialogShort(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    protected KeDialogShort(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public interface CustomOnClick {
        void onClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the root's XML layout params are not kept; the params
        // from updateLayoutParams are used instead.
        rootView =
                LayoutInflater.from(mContext).inflate(getLayoutId(), null, false);
        setContentView(rootView, updateLayoutParams());
        // Dispatches to any subclass override of initViews.
        initViews(rootView);
    }

    protected int getLayoutId() {
        return R.layout.ke_dialog;
    }

    protected void initViews(View view) {
        msgTv = (TextView) view.findViewById(R.id.ke_tv_sub_title);
        positiveTv = (TextView) view.findViewById(R.id.ke_bt_positive);
        negativeTv = (TextView) view.findViewById(R.id.ke_bt_negative);
        titleTv = (TextView) view.findViewById(R.id.ke_tv_title);
        divider = view.findViewById(R.id.ke_v_two_divider);
        custom = (LinearLayout) view
                .findViewById(R.id.custom_view);
        dividerHorizontal = view
                .findViewById(R.id.ke_horizontal_divider);
        // An empty message leaves the message view's layout text and visibility unchanged.
        if (!TextUtils.isEmpty(msg)) {
            msgTv.setText(msg);
            msgTv.setVisibility(View.VISIBLE);

        }
        if (!TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(positiveMsg)) {
            positiveTv.setText(positiveMsg);
        }
        if (!TextUtils.isEmpty(negativeMsg)) {
            negativeTv.setText(negativeMsg);
        }

        if (positiveTvColor != 0) {
            positiveTv.setTextColor(positiveTvColor);
        }

        if (negativeTvColor != 0) {
            negativeTv.setTextColor(negativeTvColor);
        }
        // Bound before the visibility cases. A subclass that overrides initViews can replace these
        // listeners after calling super.
        positiveTv.setOnClickListener(positveListener);
        negativeTv.setOnClickListener(negativeListener);
        // If both flags are set, both buttons and the divider between them are shown. If only one
        // is set, that button gets MATCH_PARENT params to fill the row. If neither is set, both
        // buttons and both dividers are hidden.
        if (positiveSet && negativeSet) {
            positiveTv.setVisibility(View.VISIBLE);
            negativeTv.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else if (positiveSet) {
            positiveTv.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams pararm = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            positiveTv.setLayoutParams(pararm);
            negativeTv.setVisibility(View.GONE);
        } else if (negativeSet) {
            positiveTv.setVisibility(View.GONE);
            negativeTv.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams pararm = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            negativeTv.setLayoutParams(pararm);
        } else {
            positiveTv.setVisibility(View.GONE);
            negativeTv.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            dividerHorizontal.setVisibility(View.GONE);
        }
        // Runs last, after the buttons are configured, to add any deferred custom layout.
        initCustomViews(view);
    }

    protected ViewGroup.LayoutParams updateLayoutParams() {
        // In landscape the width is a third of the screen plus 100dp. Example: a 1920 px width
        // with dpToPx(100) returning 300 gives 640 + 300 = 940 px. In portrait two 40dp margins
        // are taken off: 1080 - 2 * 120 = 840 px when dpToPx(40) returns 120.
        int width = DensityUtils.isScreenLandscape(mContext) ? DensityUtils.getScreenWidth(mContext) / 3 + DensityUtils.dpToPx(mContext, 100)
                : DensityUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(mContext, 40) * 2;
        return new ViewGroup.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Looks up the container by id again instead of using the field. mView is used when non-null.
     * Otherwise a non-zero mViewLayoutResId is inflated against the container, so it gets
     * LinearLayout params but is attached only by addView. With neither, nothing is added.
     */
    public void initCustomViews(View view) {
        LinearLayout custom = (LinearLayout) view
                .findViewById(R.id.custom_view);
        View v = mView;
        if (v == null) {
            if (mViewLayoutResId != 0) {
                v = LayoutInflater.from(mContext).inflate(mViewLayoutResId, custom, false);
            } else {
                v = null;
            }
        }
        if (v != null) {
            LinearLayout wrapContent = custom;
            wrapContent.addView(v);
        }
    }

    /**
     * Only stored. initCustomViews inflates it during onCreate, so it must be set before the first
     * show.
     */
    public void setCustomView(int layoutResId) {
        mViewLayoutResId = layoutResId;
    }

    /**
     * Before onCreate, custom is null and the view is not kept. After onCreate, the view is
     * appended after any children already in the container.
     */
    public void setCustomView(View view) {
        if (custom != null) {
            custom.addView(view);
        }

    }

    /**
     * rootView is assigned in onCreate, so calling this before the dialog is created throws a
     * NullPointerException.
     */
    public View getCustomView() {
        return rootView.findViewById(R.id.custom_view);
    }

    /**
     * Only stored; onCreate reads it, so later calls do not change a dialog already shown.
     */
    public void setMsg(CharSequence msg) {
        this.msg = msg;
    }

    /**
     * The string resource is resolved immediately with the dialog's context.
     */
    public void setNegativeButton(int res, CustomOnClick onClick) {
        this.negativeSet = true;
        this.negativeMsg = this.getContext().getString(res);
        this.negativeOnClick = onClick;
    }

    public void setNegativeButton(CharSequence msg, CustomOnClick onClick) {
        this.negativeSet = true;
        this.negativeMsg = msg;
        this.negativeOnClick = onClick;
    }

    /**
     * colorRes goes straight to setTextColor, so it must hold a packed color value. A value of 0
     * keeps the layout's color.
     */
    public void setNegativeButton(CharSequence msg, int colorRes,
                                  CustomOnClick onClick) {
        this.negativeSet = true;
        this.negativeMsg = msg;
        this.negativeTvColor = colorRes;
        this.negativeOnClick = onClick;
    }

    public void setPositiveButton(int res, CustomOnClick onClick) {
        this.positiveSet = true;
        this.positiveMsg = this.getContext().getString(res);
        this.positiveOnClick = onClick;
    }

    public void setPositiveButton(CharSequence msg, CustomOnClick onClick) {
        this.positiveSet = true;
        this.positiveMsg = msg;
        this.positiveOnClick = onClick;
    }

    /**
     * Same color rule as the negative variant: a packed color value, with 0 leaving the layout
     * color in place.
     */
    public void setPositiveButton(CharSequence msg, int colorRes,
                                  CustomOnClick onClick) {
        this.positiveSet = true;
        this.positiveMsg = msg;
        this.positiveTvColor = colorRes;
        this.positiveOnClick = onClick;
    }

    /**
     * Null or empty input is ignored, so the title cannot be cleared here. After onCreate the view
     * is updated at once; before that only the field is stored.
     */
    public void setTitle(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        this.title = title;
        if (titleTv != null) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }
    }

    /**
     * tvSize goes to TextView.setTextSize, which reads it in sp. The size is not stored, so it
     * takes effect only if titleTv already exists.
     */
    public void setTitle(CharSequence title, float tvSize) {
        if(TextUtils.isEmpty(title)) {
            return;
        }
        this.title = title;
        if(titleTv != null) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
            titleTv.setTextSize(tvSize);
        }
    }


    public void show() {
        super.show();
    }

}
