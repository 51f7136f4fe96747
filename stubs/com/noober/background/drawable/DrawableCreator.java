// Stand-in for BackgroundLibrary (com.noober.background:core, not served): builds drawables and text colour
// lists in code from the settings made on its Builder.
package com.noober.background.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * A chained Builder gathers corners, fill, stroke and checked/unchecked text colours; build()
 * makes a rounded GradientDrawable rectangle (stroke only for widths above 0) and buildTextColor()
 * a checked/unchecked ColorStateList, where an unset unchecked colour copies the checked one.
 */
public class DrawableCreator {

    public static class Builder {
        private float mCornersRadius;
        private Integer mSolidColor;
        private float mStrokeWidth;
        private int mStrokeColor;
        private Integer mCheckedTextColor;
        private Integer mUnCheckedTextColor;

        public Builder setCornersRadius(float cornersRadius) {
            mCornersRadius = cornersRadius;
            return this;
        }

        public Builder setSolidColor(int solidColor) {
            mSolidColor = solidColor;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            mStrokeWidth = strokeWidth;
            return this;
        }

        public Builder setStrokeColor(int strokeColor) {
            mStrokeColor = strokeColor;
            return this;
        }

        public Builder setCheckedTextColor(int checkedTextColor) {
            mCheckedTextColor = checkedTextColor;
            return this;
        }

        public Builder setUnCheckedTextColor(int unCheckedTextColor) {
            mUnCheckedTextColor = unCheckedTextColor;
            return this;
        }

        /** A rectangle with the corners, fill and stroke set. */
        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(mCornersRadius);
            if (mSolidColor != null) {
                drawable.setColor(mSolidColor);
            }
            if (mStrokeWidth > 0) {
                drawable.setStroke(Math.round(mStrokeWidth), mStrokeColor);
            }
            return drawable;
        }

        /** The checked colour when checked, the unchecked one otherwise. */
        public ColorStateList buildTextColor() {
            int checked = mCheckedTextColor != null ? mCheckedTextColor : 0;
            int unChecked = mUnCheckedTextColor != null ? mUnCheckedTextColor : checked;
            return new ColorStateList(
                    new int[][] {{android.R.attr.state_checked}, {-android.R.attr.state_checked}},
                    new int[] {checked, unChecked});
        }
    }
}
