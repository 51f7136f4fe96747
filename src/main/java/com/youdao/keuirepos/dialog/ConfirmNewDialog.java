/*
 * A confirmation dialog that stores its message, title, button labels, click callbacks and button
 * colors through setters, then applies them to the inflated layout in onCreate. Android calls
 * onCreate once, on the first show, so these values must be set before that; only setTitle also
 * updates a view that already exists. Each button runs its optional callback and then dismisses
 * the dialog. Which buttons appear depends on which of setPositiveButton and setNegativeButton
 * were called, and a lone button is stretched to fill the row.
 */
package com.youdao.keuirepos.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youdao.keuirepos.R;

public class ConfirmNewDialog extends Dialog {
    private Context mContext;
    private TextView msgTv;
    private TextView titleTv;
    private TextView positiveTv;
    private TextView negativeTv;
    private View divider;
    private View dividerHorizontal;
    private CustomOnClick positiveOnClick = null;
    private CustomOnClick negativeOnClick = null;
    private String msg = "";
    private String title = "";
    private String positiveMsg = "";
    private String negativeMsg = "";
    private boolean isPositiveColorSet = false;
    private boolean isPositiveColorRes = false;
    /**
     * The default of -1 is never applied, because onCreate reads a color only after a setter has
     * also set its isSet flag.
     */
    private int posColor = -1;
    private int negColor = -1;

    private boolean isNegativeColorSet = false;
    private boolean isNegativeColorRes = false;

    /**
     * Either button overload sets this, even for an empty label. onCreate decides which buttons
     * appear from these two flags, not from the label text.
     */
    private boolean positiveSet = false;
    private boolean negativeSet = false;

    /**
     * The callback runs before dismiss, so it still runs while the dialog is showing. If no
     * callback was given, a click only dismisses.
     */
    private View.OnClickListener positveListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (positiveOnClick != null) {
                positiveOnClick.onClick();
            }
            dismiss();
        }
    };

    /**
     * Mirrors the positive listener: it runs the optional negative callback, then dismisses.
     */
    private View.OnClickListener negativeListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (negativeOnClick != null) {
                negativeOnClick.onClick();
            }
            dismiss();
        }
    };


    public ConfirmNewDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public ConfirmNewDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    protected ConfirmNewDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public interface CustomOnClick {
        void onClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_general_new);
        msgTv = (TextView) findViewById(R.id.tv_message);
        positiveTv = (TextView) findViewById(R.id.tv_positive);
        negativeTv = (TextView) findViewById(R.id.tv_negative);
        titleTv = (TextView) findViewById(R.id.tv_title);
        divider = findViewById(R.id.divider);
        dividerHorizontal = findViewById(R.id.divider_horizontal);
        // An empty message leaves whatever text the layout gives tv_message.
        if (!TextUtils.isEmpty(msg)) {
            msgTv.setText(msg);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        // An empty label keeps the layout's default text. A button set with an empty string still
        // shows, using that default.
        if (!TextUtils.isEmpty(positiveMsg)) {
            positiveTv.setText(positiveMsg);
        }
        if (!TextUtils.isEmpty(negativeMsg)) {
            negativeTv.setText(negativeMsg);
        }
        positiveTv.setOnClickListener(positveListener);
        negativeTv.setOnClickListener(negativeListener);
        // With the resource flag set, posColor is a color resource id; otherwise it is a plain
        // color.
        if (isPositiveColorSet) {
            if (isPositiveColorRes) {
                positiveTv.setTextColor(mContext.getResources().getColorStateList(posColor));
            } else {
                positiveTv.setTextColor(posColor);
            }
        }
        if (isNegativeColorSet) {
            // As for the positive button, with the resource flag set negColor is a color resource
            // id.
            if (isNegativeColorRes) {
                negativeTv.setTextColor(mContext.getResources().getColorStateList(negColor));
            } else {
                negativeTv.setTextColor(negColor);
            }
        }
        // With both buttons, the vertical divider between them is shown. The horizontal divider
        // keeps its layout visibility.
        if (positiveSet && negativeSet) {
            positiveTv.setVisibility(View.VISIBLE);
            negativeTv.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else if (positiveSet) {
            positiveTv.setVisibility(View.VISIBLE);
            // With one button, it takes the full width and height of its row and gets the
            // single-button background. The other button is hidden.
            LinearLayout.LayoutParams pararm = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            positiveTv.setLayoutParams(pararm);
            positiveTv.setBackgroundResource(R.drawable.btn_single_selector);
            negativeTv.setVisibility(View.GONE);
        } else if (negativeSet) {
            positiveTv.setVisibility(View.GONE);
            negativeTv.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams pararm = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            negativeTv.setLayoutParams(pararm);
            negativeTv.setBackgroundResource(R.drawable.btn_single_selector);
        } else {
            positiveTv.setVisibility(View.GONE);
            negativeTv.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            dividerHorizontal.setVisibility(View.GONE);
        }
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        // An empty or null title is ignored, so this cannot clear an earlier title or hide the
        // title view.
        if(TextUtils.isEmpty(title)) {
            return;
        }
        this.title = title;
        // titleTv is null until onCreate runs. Before then, the title is only stored and onCreate
        // applies it.
        if(titleTv != null) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }
    }

    /**
     * res is a string resource id, resolved to text now rather than in onCreate.
     */
    public void setNegativeButton(int res, CustomOnClick onClick) {
        this.negativeSet = true;
        this.negativeMsg = this.getContext().getString(res);
        this.negativeOnClick = onClick;
    }

    public void setNegativeButton(String msg, CustomOnClick onClick) {
        this.negativeSet = true;
        this.negativeMsg = msg;
        this.negativeOnClick = onClick;
    }

    public void setPositiveButton(int res, CustomOnClick onClick) {
        this.positiveSet = true;
        this.positiveMsg = this.getContext().getString(res);
        this.positiveOnClick = onClick;
    }

    public void setPositiveButton(String msg, CustomOnClick onClick) {
        this.positiveSet = true;
        this.positiveMsg = msg;
        this.positiveOnClick = onClick;
    }

    /**
     * Sets the same flags as setPositiveColor plus the resource flag; a later setPositiveColor
     * clears the resource flag.
     */
    public void setPositiveColorRes(int posColor) {
        this.posColor = posColor;
        this.isPositiveColorSet = true;
        this.isPositiveColorRes = true;
    }

    /**
     * Takes a packed ARGB color such as 0xFFFF0000 for opaque red, applied as-is with
     * setTextColor.
     */
    public void setPositiveColor(int posColor) {
        this.posColor = posColor;
        this.isPositiveColorSet = true;
        this.isPositiveColorRes = false;
    }

    /**
     * Sets the same flags as setNegativeColor plus the resource flag; a later setNegativeColor
     * clears the resource flag.
     */
    public void setNegativeColorRes(int negColor) {
        // negColor must be a color resource id, because onCreate resolves it through
        // getColorStateList.
        this.negColor = negColor;
        this.isNegativeColorSet = true;
        this.isNegativeColorRes = true;
    }

    public void setNegativeColor(int negColor) {
        this.negColor = negColor;
        this.isNegativeColorSet = true;
        this.isNegativeColorRes = false;
    }

    public void show() {
        super.show();
    }

}
