/*
 * Lays the children out in one row: the first child is given the full width and the others are
 * placed past the right edge. Revealing the menu is done by changing scrollX, clamped between 0
 * and the summed width of the visible menu children. onInterceptTouchEvent takes over a gesture
 * once it has moved sideways by more than the touch slop, and onTouchEvent then follows the finger
 * and settles at fully open or closed on release. downX and lastX are shared between the two touch
 * methods.
 */
package com.youdao.keuirepos.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose first child is the content and whose other children are menu buttons laid out to
 * its right; swiping left reveals the menu, swiping right or quickClose hides it again.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * The system's touch slop in pixels, the distance a finger must move before a drag counts as a
     * swipe.
     */
    private final int touchSlop;
    private boolean swipeEnable = true;
    /**
     * downX is where the gesture began and is used for the slop test; lastX is the previous move
     * position and is used for scroll deltas.
     */
    private float downX;
    private float lastX;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Turning swiping off also snaps an open menu shut, so it cannot stay open with no gesture
        // to close it.
        if (!swipeEnable) {
            quickClose();
        }
    }

    /**
     * Hides the menu at once, without animation.
     */
    public void quickClose() {
        scrollTo(0, 0);
    }

    /**
     * This relies on measured widths, so it is only correct after onMeasure has run. It returns 0
     * when there is only the content child.
     */
    private int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, lp.width);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The width is taken from the spec as is, so the row always fills what its parent offers;
        // the height follows the tallest visible child.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            // The content child fills the container's height, and each menu child is at least that
            // tall. Example: a 360 px wide row with two 80 px buttons puts them at 360 to 440 and
            // 440 to 520, for a menu width of 160.
            child.layout(left, 0, left + width, i == 0 ? height : Math.max(height, child.getMeasuredHeight()));
            left += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is recorded here because a child may consume the down event,
                // and then onTouchEvent would not see it.
                downX = lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the horizontal distance is tested. Past the slop, the parent is told not to
                // take the gesture and this view claims it from the child.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Returning true on down keeps the move and up events of this gesture coming to
                // this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left makes lastX larger than x, so scrollX grows and the menu
                // opens. Example: scrollX 100 and a move from x 200 to 150 gives 150; with a 160
                // px menu, a further 30 px move is clamped to 160.
                int scroll = getScrollX() + (int) (lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(scroll, getMenuWidth())), 0);
                lastX = ev.getX();
                return true;
            // Example with a 160 px menu: scrollX 90 is more than 80 and opens fully, while 80 is
            // not more than 80 and closes. An odd width such as 161 halves to 80 with integer
            // division.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles open when more than half of the menu shows, else closed.
                scrollTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0, 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
