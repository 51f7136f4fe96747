/*
 * Provides typed access to six views of R.layout.activity_knowledge_detail, together with the
 * inflate and bind factories for that layout. Every factory passes the layout id to the data
 * binding library, which returns the concrete subclass. That subclass finds the views and hands
 * them to the protected constructor, which stores them in final public fields. Callers use those
 * fields instead of looking views up by id.
 */
package com.youdao.square.go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.youdao.square.go.R;

public abstract class ActivityKnowledgeDetailBinding extends ViewDataBinding {

    @NonNull
    public final BLTextView btnKnowledgeAbout;

    @NonNull
    public final FrameLayout clContent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llSelectPracticeLevel;

    @NonNull
    public final RecyclerView rvKnowledgeDetailList;

    /**
     * Declared as AppCompatTextView rather than plain TextView, so the AppCompat text methods are
     * available on it.
     */
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The view parameters arrive by position in field order. Reordering them without also changing
     * the caller would bind views to the wrong fields.
     */
    protected ActivityKnowledgeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BLTextView btnKnowledgeAbout
        , FrameLayout clContent
        , ImageView ivBack
        , LinearLayout llSelectPracticeLevel
        , RecyclerView rvKnowledgeDetailList
        , AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Final fields fix each view reference for the life of the binding.
        this.btnKnowledgeAbout = btnKnowledgeAbout;
        this.clContent = clContent;
        this.ivBack = ivBack;
        this.llSelectPracticeLevel = llSelectPracticeLevel;
        this.rvKnowledgeDetailList = rvKnowledgeDetailList;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_knowledge_detail into root, attaching only when
        // attachToRoot is true, and returns the matching binding.
        return (ActivityKnowledgeDetailBinding)ViewDataBinding.<ActivityKnowledgeDetailBinding>inflateInternal(inflater, R.layout.activity_knowledge_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the parent's layout parameters are not applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Produces a detached tree, and the caller places getRoot() into a container.
        return (ActivityKnowledgeDetailBinding)ViewDataBinding.<ActivityKnowledgeDetailBinding>inflateInternal(inflater, R.layout.activity_knowledge_detail, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from activity_knowledge_detail, using the default
     * component.
     */
    public static ActivityKnowledgeDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityKnowledgeDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library return the existing binding for this view or create the
        // right one.
        return (ActivityKnowledgeDetailBinding)bind(component, view, R.layout.activity_knowledge_detail);
    }
}
