/*
 * Declares the binding for a course-key list item: public references to its image, root layout,
 * collect toggle and two text views, plus two bindable variables, a CourseKey model and a
 * landscape flag. Subclasses implement the two setters and apply the values to the views. The
 * static inflate and bind methods create or wrap an instance for the fragment_course_key_item
 * layout; the overloads without a component use DataBindingUtil's default component.
 */
package com.youdao.ydliveplayer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.R;

public abstract class FragmentCourseKeyItemBinding extends ViewDataBinding {
    public final com.youdao.ydliveplayer.view.RoundRectImageView ivCourseKey;
    public final android.widget.RelativeLayout rlKeyItemRoot;
    public final android.widget.CheckedTextView tvCourseKeyCollect;
    public final TextView tvCourseKeyNum;
    public final TextView tvCourseKeyTime;
    /**
     * Stored by the subclass setter and returned unchanged by getCourseKey; it may be null until a
     * key is set.
     */
    @Bindable
    protected com.youdao.ydliveplayer.model.CourseKey mCourseKey;
    /**
     * Stored by the subclass setter; reads false until setLandScape is called.
     */
    @Bindable
    protected boolean mLandScape;

    protected FragmentCourseKeyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.youdao.ydliveplayer.view.RoundRectImageView ivCourseKey
        , android.widget.RelativeLayout rlKeyItemRoot
        , android.widget.CheckedTextView tvCourseKeyCollect
        , TextView tvCourseKeyNum
        , TextView tvCourseKeyTime
    ) {
        // _localFieldCount is the number of observable slots the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCourseKey = ivCourseKey;
        this.rlKeyItemRoot = rlKeyItemRoot;
        this.tvCourseKeyCollect = tvCourseKeyCollect;
        this.tvCourseKeyNum = tvCourseKeyNum;
        this.tvCourseKeyTime = tvCourseKeyTime;
    }

    public abstract void setCourseKey(com.youdao.ydliveplayer.model.CourseKey courseKey);
    public com.youdao.ydliveplayer.model.CourseKey getCourseKey() {
        return mCourseKey;
    }

    public abstract void setLandScape(boolean landScape);
    public boolean getLandScape() {
        return mLandScape;
    }

    /**
     * Inflates with no parent and without attaching, using the default binding component.
     */
    public static FragmentCourseKeyItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCourseKeyItemBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (FragmentCourseKeyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_key_item, null, false, bindingComponent);
    }
    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    public static FragmentCourseKeyItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCourseKeyItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentCourseKeyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_key_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from fragment_course_key_item and casts the result to
     * this type.
     */
    public static FragmentCourseKeyItemBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCourseKeyItemBinding bind(View view, Object bindingComponent) {
        return (FragmentCourseKeyItemBinding)bind(bindingComponent, view, R.layout.fragment_course_key_item);
    }
}
