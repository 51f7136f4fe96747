/*
 * Two views collapse and expand a block of text, shown on a later line, by animating their own
 * height. The public setText methods set the text and mark the view for a new layout pass.
 * onMeasure then decides whether the expand/collapse button is needed, and records the full text
 * height and the collapsed height. onClick flips the state and animates between those recorded
 * heights. mCollapsedStatus keeps the collapsed flag per position, so setText(text, position) can
 * restore it when the same view is reused for another position.
 */
package com.youdao.keuirepos.textview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.youdao.keuirepos.R;

/**
 * Vertical container whose children come from R.layout.item_inline_expand_collapse, inflated in
 * onFinishInflate; mTvContent and mBtnExpandCollapse stay null until then.
 */
public class InLineExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int DEFAULT_ANIM_DURATION = 200;
    private static final int MAX_COLLAPSED_LINES = 1;

    /**
     * Set by setText so the next onMeasure recomputes button visibility and heights; other
     * measures skip that work.
     */
    private boolean mRelayout;
    private boolean mCollapsed = true;

    private int mCollapsedHeight; // Height of the layout in collapsed state
    /**
     * Full height of every text line plus compound padding, taken in onMeasure while maxLines is
     * unlimited; the expand animation grows toward it.
     */
    private int mTextHeightWithMaxLines;
    /**
     * Container height minus text view height, read after layout; the animation subtracts it so
     * the text view's max height leaves room for the button row.
     */
    private int mMarginBetweenTxtAndBottom;

    protected TextView mTvContent;
    protected ImageView mBtnExpandCollapse;
    private Drawable mExpandDrawable, mCollapseDrawable;
    private int contentTextColor;
    private float contentTextSize;

    /**
     * 用于内存缓存，展开常见状态
     */
    private SparseBooleanArray mCollapsedStatus;
    private int mPosition;    //当前项的位置

    /**
     * True if the text is in the process of collapsing or expanding.
     */
    private boolean mAnimating;

    /**
     * Both come from XML attributes, defaulting to 1 line and 200 ms.
     */
    private int mMaxCollapsedLines, mAnimationDuration;

    public InLineExpandableTextView(Context context) {
        this(context, null);
    }

    public InLineExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public InLineExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void setOrientation(int orientation) {
        // Rejects horizontal layout; init itself forces VERTICAL.
        if (orientation == HORIZONTAL) {
            throw new IllegalArgumentException("InLineExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    private void init(AttributeSet attrs) {
        mCollapsedStatus = new SparseBooleanArray();

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.InLineExpandableTextView);
        mMaxCollapsedLines = typedArray.getInt(R.styleable.InLineExpandableTextView_collapsedLines, MAX_COLLAPSED_LINES);
        mAnimationDuration = typedArray.getInt(R.styleable.InLineExpandableTextView_animationDuration, DEFAULT_ANIM_DURATION);
        mExpandDrawable = typedArray.getDrawable(R.styleable.InLineExpandableTextView_expandDrawable);
        mCollapseDrawable = typedArray.getDrawable(R.styleable.InLineExpandableTextView_collapseDrawable);
        contentTextColor = typedArray.getColor(R.styleable.InLineExpandableTextView_contentColor, ContextCompat.getColor(getContext(), R.color.ke_general_black));
        //默认sp转px
        float scale = getResources().getDisplayMetrics().scaledDensity;
        // The default is 12sp converted to px with rounding, e.g. scaledDensity 2 gives 12*2+0.5 =
        // 24.5px.
        contentTextSize = typedArray.getDimension(R.styleable.InLineExpandableTextView_contentSize, 12f * scale + 0.5f);
        typedArray.recycle();
        // enforce vertical
        setOrientation(LinearLayout.VERTICAL);
        // enforce gone at start
        setVisibility(GONE);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        findViews();
    }

    private void findViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }
        // Attaches the inflated children directly to this view as the root.
        inflater.inflate(R.layout.item_inline_expand_collapse, this);
        mTvContent = (TextView) findViewById(R.id.expandable_text);
        mBtnExpandCollapse = (ImageView) findViewById(R.id.expand_collapse);
        mBtnExpandCollapse.setOnClickListener(this);
        setDrawbleAndText();

        mBtnExpandCollapse.setOnClickListener(this);
        mTvContent.setTextColor(contentTextColor);
        // Sets the size on the paint in pixels, since getDimension already returned px.
        mTvContent.getPaint().setTextSize(contentTextSize);
    }

    @Override
    public void onClick(View view) {
        // When the text fits in the collapsed lines the button is hidden, and clicks are ignored.
        if(mBtnExpandCollapse.getVisibility() != VISIBLE) {
            return;
        }

        mCollapsed = !mCollapsed;
        setDrawbleAndText();
        if (mCollapsedStatus != null) {
            // Caches the new state under the current position so a later setText(text, position)
            // restores it.
            mCollapsedStatus.put(mPosition, mCollapsed);
        }

        mAnimating = true;
        ValueAnimator animator;
        if (mCollapsed) {
            // Collapsing animates back to the height saved by the last collapsed measure.
            animator = ValueAnimator.ofInt(getHeight(), mCollapsedHeight);
        } else {
            animator = new ValueAnimator();
            // Expanding adds the hidden text height to the current height, e.g. height 60, full
            // text 200, visible text 40 gives a target of 220.
            animator = ValueAnimator.ofInt(getHeight(), getHeight() + mTextHeightWithMaxLines - mTvContent.getHeight());
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                // Each frame limits the text view to the frame height minus the bottom margin and
                // fixes the container height, so the text is revealed or clipped as it grows or
                // shrinks.
                mTvContent.setMaxHeight(value - mMarginBetweenTxtAndBottom);
                getLayoutParams().height = value;
                requestLayout();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the flag that onInterceptTouchEvent uses to swallow touches during the
                // animation.
                mAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        animator.setDuration(mAnimationDuration);
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While expanding or collapsing, we don't want our descendants
        // getting focus. If they do, a scroll-to-bring-into-view will
        // stop the animation (since a scroll will cancel the animation)!
        // We want this even if we're in FOCUS_AFTER_DESCENDANTS.
        return mAnimating; // Returning true means we handled the event.
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If no change, measure and return
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Setup with optimistic case
        // i.e. Everything fits. No button needed
        mRelayout = false;
        // First measure with unlimited lines to learn the real line count.
        mBtnExpandCollapse.setVisibility(View.INVISIBLE);
        mTvContent.setMaxLines(Integer.MAX_VALUE);

        // Measure
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text that fits in mMaxCollapsedLines needs no button; GONE also removes its space before
        // the second measure.
        if (mTvContent.getLineCount() <= mMaxCollapsedLines) {
            // There's no button !
            mBtnExpandCollapse.setVisibility(View.GONE);

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Read here because the unlimited-lines measure has just built the text layout that
        // getRealTextViewHeight needs.
        mTextHeightWithMaxLines = getRealTextViewHeight(mTvContent);

        // Doesn't fit in collapsed mode. Collapse text view as needed :
        if (mCollapsed) {
            mTvContent.setMaxLines(mMaxCollapsedLines);
        }
        mBtnExpandCollapse.setVisibility(View.VISIBLE);
        // Re-measure with new setup
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (mCollapsed) {
            // Gets the margin between the TextView's bottom and the ViewGroup's bottom
            mTvContent.post(new Runnable() {
                @Override
                public void run() {
                    // Posted because getHeight is only valid after layout has run on these
                    // measured sizes.
                    mMarginBetweenTxtAndBottom = getHeight() - mTvContent.getHeight();
                }
            });
            // Saves the collapsed height of this ViewGroup
            mCollapsedHeight = getMeasuredHeight();
        }
    }

    private static int getRealTextViewHeight(TextView textView) {
        // The top of the line after the last line is the bottom of all text, e.g. 3 lines of 20px
        // give 60.
        int textHeight = textView.getLayout().getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return textHeight + padding;
    }

    private void setDrawbleAndText() {
        // The collapse drawable is shown while collapsed and the expand drawable while expanded.
        mBtnExpandCollapse.setImageDrawable(mCollapsed ? mCollapseDrawable : mExpandDrawable);
        // TextView reports 0 lines before it has a layout, so the button is also hidden in that
        // case until onMeasure sets its visibility.
        if (mTvContent.getLineCount() <= mMaxCollapsedLines) {
            mBtnExpandCollapse.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Static helper that forwards to the instance setTextColor.
     */
    public static void setTextColor(InLineExpandableTextView textView, int color) {
        textView.setTextColor(color);
    }

    public void setTextColor(int color) {
        contentTextColor = color;
        mTvContent.setTextColor(color);
        requestLayout();
    }

    /**
     * Sets the text to be displayed and prepares the text view for the animation.
     */
    public void setText(CharSequence text) {
        // Requests the button and height recalculation in the next onMeasure.
        mRelayout = true;
        mTvContent.setText(text);
        // Empty text hides the whole view; onMeasure skips its work while the view is GONE.
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets the text to be displayed and prepares the text view for the animation.
     */
    public void setText(CharSequence text, int position) {
        // Restore the cached collapsed state for this position
        mPosition = position;
        // Positions never toggled default to collapsed.
        mCollapsed = mCollapsedStatus.get(position, true);
        clearAnimation();
        setText(text);
        setDrawbleAndText();
        // Drops any fixed height left by an earlier animation so the view can wrap its new
        // content.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    public CharSequence getText() {
        // Before the children are inflated there is no text view, so an empty string is returned.
        if (mTvContent == null) {
            return "";
        }
        return mTvContent.getText();
    }
}
