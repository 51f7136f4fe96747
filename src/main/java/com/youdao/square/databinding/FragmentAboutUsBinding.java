/*
 * Gives typed access to the fragment_about_us layout's eight FrameLayout views and its version
 * TextView. The static inflate overloads build a new tree from R.layout.fragment_about_us, and
 * bind wraps one that already exists. Every non-deprecated overload only adds DataBindingUtil's
 * default component before calling its deprecated counterpart.
 */
package com.youdao.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.R;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {

    public final FrameLayout flAgreement;
    public final FrameLayout flChildrenPrivacy;
    public final FrameLayout flFeedback;
    public final FrameLayout flHarmful;
    public final FrameLayout flIcpNumber;
    public final FrameLayout flPersonalData;
    public final FrameLayout flPrivacy;
    public final FrameLayout flSdk;
    /**
     * The only TextView here; all other fields are FrameLayouts.
     */
    public final TextView tvVersionCode;

    /**
     * Eight of the nine view parameters are FrameLayouts in alphabetical order of their names, so
     * the compiler cannot catch two of them passed in swapped positions.
     */
    protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flAgreement, FrameLayout flChildrenPrivacy, FrameLayout flFeedback, FrameLayout flHarmful, FrameLayout flIcpNumber, FrameLayout flPersonalData, FrameLayout flPrivacy, FrameLayout flSdk, TextView tvVersionCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAgreement = flAgreement;
        this.flChildrenPrivacy = flChildrenPrivacy;
        this.flFeedback = flFeedback;
        this.flHarmful = flHarmful;
        this.flIcpNumber = flIcpNumber;
        this.flPersonalData = flPersonalData;
        this.flPrivacy = flPrivacy;
        this.flSdk = flSdk;
        this.tvVersionCode = tvVersionCode;
    }

    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FragmentAboutUsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new tree to root at once; false leaves adding it to the
        // caller, with root used only for layout parameters.
        return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentAboutUsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the tree is detached and takes no layout parameters from any
        // container.
        return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
    }

    @NonNull
    public static FragmentAboutUsBinding bind(@NonNull View view) {
        return FragmentAboutUsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view tree inflated from R.layout.fragment_about_us.
        return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
    }
}
