/*
 * Declares the base binding for the recitation record layout, holding final references to nine of
 * its views and a bindable RecitationRecordFragment variable whose use is left to a subclass. The
 * static inflate and bind factories create or attach the concrete binding for
 * R.layout.fragment_recitation_record through ViewDataBinding and DataBindingUtil. The overloads
 * that take no component pass DataBindingUtil's default component.
 */
package com.youdao.ydtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;
import com.youdao.ydtiku.fragment.RecitationRecordFragment;
import com.youdao.ydtiku.view.HorizontalProgressBar;
import com.youdao.ydtiku.view.RippleBackground;

public abstract class FragmentRecitationRecordBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setFragment and only read back by getFragment, so it is null until
     * a fragment is set.
     */
    @Bindable
    protected RecitationRecordFragment mFragment;

    /**
     * Each view field is final and assigned once in the constructor from the views the subclass
     * mapped; in the concrete binding, container is the root view.
     */
    public final RelativeLayout container;
    public final ImageView ivRecordClose;
    public final ImageView ivRecordState;
    public final LinearLayout llSheetRoot;
    public final HorizontalProgressBar progressbar;
    public final RippleBackground rippleBackground;
    public final TextView tvRecordSubTitle;
    public final TextView tvRecordTitle;
    public final View viewBlank;

    /**
     * _localFieldCount is the number of observable fields the subclass can track; it goes straight
     * to ViewDataBinding along with the component and root.
     */
    protected FragmentRecitationRecordBinding(Object _bindingComponent,
                                              View _root,
                                              int _localFieldCount,
                                              RelativeLayout container,
                                              ImageView ivRecordClose,
                                              ImageView ivRecordState,
                                              LinearLayout llSheetRoot,
                                              HorizontalProgressBar progressbar,
                                              RippleBackground rippleBackground,
                                              TextView tvRecordSubTitle,
                                              TextView tvRecordTitle,
                                              View viewBlank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivRecordClose = ivRecordClose;
        this.ivRecordState = ivRecordState;
        this.llSheetRoot = llSheetRoot;
        this.progressbar = progressbar;
        this.rippleBackground = rippleBackground;
        this.tvRecordSubTitle = tvRecordSubTitle;
        this.tvRecordTitle = tvRecordTitle;
        this.viewBlank = viewBlank;
    }

    /**
     * The implementation stores the fragment in mFragment, flags it dirty and schedules a rebind.
     */
    public abstract void setFragment(RecitationRecordFragment fragment);

    public RecitationRecordFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentRecitationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil currently holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecitationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root; with attachToRoot false, root only supplies layout
        // parameters, as with LayoutInflater.
        return ViewDataBinding.<FragmentRecitationRecordBinding>inflateInternal(
            inflater, R.layout.fragment_recitation_record, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRecitationRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecitationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent given, the returned root is not attached to any container and gets no
        // layout parameters from one.
        return ViewDataBinding.<FragmentRecitationRecordBinding>inflateInternal(
            inflater, R.layout.fragment_recitation_record, null, false, component);
    }

    @NonNull
    public static FragmentRecitationRecordBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecitationRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind resolves the concrete binding from the layout id, and the cast narrows
        // it to this type.
        return (FragmentRecitationRecordBinding) bind(component, view, R.layout.fragment_recitation_record);
    }
}
