/*
 * Lays the adapter's section titles down its height in proportion to their weights. It maps a
 * touch's vertical fraction back to a section by the same weights. A tap highlights the section
 * and reports it to the listener; a drag reports the fraction as well. Nothing is cached, so the
 * adapter is queried on every draw and every touch.
 */
package com.youdao.ydim.uikit.common.ui.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical index bar: the section titles from top to bottom, each as tall as its share of the
 * items. Touching or dragging picks a section (told to the ScrollerListener); the highlighted one
 * is drawn in green.
 */
public class BubbleScroller extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SectionScrollAdapter adapter;
    private ScrollerListener listener;
    /**
     * -1 means no section is highlighted. showSectionHighlight redraws only when the value
     * actually changes.
     */
    private int highlight = -1;

    public BubbleScroller(Context context) {
        this(context, null);
    }

    public BubbleScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSectionScrollAdapter(SectionScrollAdapter adapter) {
        this.adapter = adapter;
        notifySectionsChanged();
    }

    public void setScrollerListener(ScrollerListener listener) {
        this.listener = listener;
    }

    public void showSectionHighlight(int section) {
        if (highlight != section) {
            highlight = section;
            invalidate();
        }
    }


    public void notifySectionsChanged() {
        invalidate();
    }

    /**
     * Each section counts at least 1, so a zero or negative weight still gets a slot. With no
     * adapter or no sections the total is 0, so nothing is drawn and touches are ignored.
     */
    private int totalWeight() {
        int total = 0;
        for (int i = 0; adapter != null && i < adapter.getSectionCount(); i++) {
            total += Math.max(adapter.getSectionWeight(i), 1);
        }
        return total;
    }

    /** The section at this fraction (0..1) of the height. */
    private int sectionAt(float fraction) {
        int total = totalWeight();
        if (total == 0) {
            return -1;
        }
        // Example with weights 2, 1 and 3 (total 6): fraction 0.5 gives at = 3.0, and the running
        // sums are 2, 3 and 6. 3.0 < 3 fails at i = 1, so section 2 is returned. Fraction 1.0
        // gives at = 6, which is below no sum, so it falls through to the last section.
        float at = fraction * total;
        int sum = 0;
        for (int i = 0; i < adapter.getSectionCount(); i++) {
            sum += Math.max(adapter.getSectionWeight(i), 1);
            if (at < sum) {
                return i;
            }
        }
        return adapter.getSectionCount() - 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = totalWeight();
        if (total == 0) {
            return;
        }
        // Uses the same weights and minimum of 1 as sectionAt, so a touch lands on the title drawn
        // at that height.
        float unit = (float) getHeight() / total;
        float top = 0;
        for (int i = 0; i < adapter.getSectionCount(); i++) {
            float height = unit * Math.max(adapter.getSectionWeight(i), 1);
            String title = adapter.getSectionTitle(i);
            paint.setColor(i == highlight ? Color.parseColor("#1EC864") : Color.parseColor("#848A90"));
            // Shifting the baseline by half of ascent plus descent centres the text vertically in
            // its slot.
            canvas.drawText(title == null ? "" : title, getWidth() / 2f, top + height / 2f - (paint.ascent() + paint.descent()) / 2f, paint);
            top += height;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getHeight() <= 0) {
            return false;
        }
        // The clamp makes a drag above or below the view pick the first or last section.
        float fraction = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        int section = sectionAt(fraction);
        // With no sections the touch is not consumed.
        if (section < 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                showSectionHighlight(section);
                if (listener != null) {
                    listener.onSectionClicked(section);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                showSectionHighlight(section);
                if (listener != null) {
                    listener.onScrollPositionChanged(fraction, section);
                }
                return true;
            // Up and cancel are still consumed, but the highlight stays where it was.
            default:
                return true;
        }
    }
}
