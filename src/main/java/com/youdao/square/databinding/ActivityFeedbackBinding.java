/*
 * Provides typed, final references to the four views of the feedback screen, plus static
 * factories. The inflate factories load R.layout.activity_feedback through
 * ViewDataBinding.inflateInternal, and the bind factories wrap a tree that already exists.
 * Overloads without a component fill in DataBindingUtil's default component.
 * ActivityFeedbackBindingImpl supplies the views through the protected constructor, so the field
 * values are fixed from construction on.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.R;

/**
 * Binding for R.layout.activity_feedback; the back button, the feedback and contact inputs and the submit button, no variables.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    /**
     * Contact input. It is the first view parameter of the constructor, even though its id maps to
     * array slot 3 in ActivityFeedbackBindingImpl.
     */
    @NonNull
    public final EditText etFeedbackContact;

    /**
     * Feedback text input. Callers read its text directly, because no variable mirrors it.
     */
    @NonNull
    public final EditText etFeedbackContent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvFeedbackSubmit;

    /**
     * Parameter order follows the field names, not the order of the view ids.
     * ActivityFeedbackBindingImpl therefore passes bindings[3], [2], [1] and [4].
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etFeedbackContact, EditText etFeedbackContent, ImageView ivBack, TextView tvFeedbackSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFeedbackContact = etFeedbackContact;
        this.etFeedbackContent = etFeedbackContent;
        this.ivBack = ivBack;
        this.tvFeedbackSubmit = tvFeedbackSubmit;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the tree is added to root. Otherwise root only provides
        // layout parameters.
        return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument variant that delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and no attachment, so the caller adds the returned root view.
        return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
    }

    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_feedback layout, or the cast cannot
        // hold.
        return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
    }
}
