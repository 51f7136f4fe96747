package com.youdao.keuirepos.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.ColorInt;
import androidx.databinding.DataBindingUtil;

import com.youdao.keuirepos.R;
import com.youdao.keuirepos.databinding.ViewStarRatingBarBinding;

/**
 * 评星ratingbar控件，可根据星级自行绑定提示语。
 */
public class KEStarRatingBarView extends LinearLayout {

    /**
     * Star count and the tip text are separate: the caller picks the text for each rating from the
     * listener.
     */
    private ViewStarRatingBarBinding mBinding;
    private OnRatingBarChangeListener onRatingChangedListener;

    public KEStarRatingBarView(Context context) {
        this(context, null);
    }

    public KEStarRatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mBinding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.view_star_rating_bar, this, true);
        // The internal RatingBar listener is set once and forwards to whatever listener is
        // current; with none set, changes are dropped.
        mBinding.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (onRatingChangedListener != null) {
                    // fromUser is passed along unchanged, so calls to setRating reach the listener
                    // too, with fromUser false.
                    onRatingChangedListener.onRatingChanged(ratingBar, rating, fromUser);
                }
            }
        });
    }

    public void setOnRatingChangedListener(OnRatingBarChangeListener onRatingChangedListener) {
        this.onRatingChangedListener = onRatingChangedListener;
    }

    /**
     * 显示提示语（根据星级，自行绑定）
     *
     */
    public void setTipsText(CharSequence charSequence) {
        mBinding.tvStarTips.setText(charSequence);
    }

    /**
     * 设置 tv_star_tips 中的字体颜色
     *
     */
    public void setTipsTextColor(@ColorInt int color) {
        mBinding.tvStarTips.setTextColor(color);
    }

    /**
     * @param step 设置几颗星
     */
    public void setRating(int step){
        // The int is widened to float, so half-star ratings can't be set this way; the RatingBar's
        // own range and step still apply.
        mBinding.ratingBar.setRating(step);
    }

    public interface OnRatingBarChangeListener {

        /**
         * Notification that the rating has changed. Clients can use the
         * fromUser parameter to distinguish user-initiated changes from those
         * that occurred programmatically.
         *
         * @param ratingBar The RatingBar whose rating has changed.
         * @param rating The current rating.
         * @param fromUser True if the rating change was initiated by the user.
         */
        void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser);
    }
}
