/*
 * Declares the base binding for the record layout, keeping final references to fourteen of its
 * views and a bindable RecordFragment variable whose use is left to a subclass. The static inflate
 * and bind factories create or attach the concrete binding for R.layout.fragment_record through
 * ViewDataBinding and DataBindingUtil. When no component is passed, they use DataBindingUtil's
 * default component.
 */
package com.youdao.ydtiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.R;
import com.youdao.ydtiku.fragment.RecordFragment;
import com.youdao.ydtiku.view.HorizontalProgressBar;
import com.youdao.ydtiku.view.RippleBackground;

public abstract class FragmentRecordBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setFragment and returned by getFragment; it stays null until a
     * fragment is set.
     */
    @Bindable
    protected RecordFragment mFragment;

    /**
     * In the concrete binding, background is the root view and the remaining fields are views
     * inside it.
     */
    public final LinearLayout background;
    public final ImageView ivRecordClose;
    public final ImageView ivRecordState;
    public final LinearLayout llSheetRoot;
    public final HorizontalProgressBar progressbar;
    public final RatingBar ratingBar;
    public final RippleBackground rippleBackground;
    public final TextView tvRecordComment;
    public final TextView tvRecordRerecord;
    public final TextView tvRecordSubTitle;
    public final TextView tvRecordTip;
    public final TextView tvRecordTitle;
    public final TextView tvScore;
    public final View viewBlank;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the concrete
     * binding passes 1.
     */
    protected FragmentRecordBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    LinearLayout background,
                                    ImageView ivRecordClose,
                                    ImageView ivRecordState,
                                    LinearLayout llSheetRoot,
                                    HorizontalProgressBar progressbar,
                                    RatingBar ratingBar,
                                    RippleBackground rippleBackground,
                                    TextView tvRecordComment,
                                    TextView tvRecordRerecord,
                                    TextView tvRecordSubTitle,
                                    TextView tvRecordTip,
                                    TextView tvRecordTitle,
                                    TextView tvScore,
                                    View viewBlank) {
        // The super call must come first, so the view fields are assigned only after
        // ViewDataBinding has taken the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.ivRecordClose = ivRecordClose;
        this.ivRecordState = ivRecordState;
        this.llSheetRoot = llSheetRoot;
        this.progressbar = progressbar;
        this.ratingBar = ratingBar;
        this.rippleBackground = rippleBackground;
        this.tvRecordComment = tvRecordComment;
        this.tvRecordRerecord = tvRecordRerecord;
        this.tvRecordSubTitle = tvRecordSubTitle;
        this.tvRecordTip = tvRecordTip;
        this.tvRecordTitle = tvRecordTitle;
        this.tvScore = tvScore;
        this.viewBlank = viewBlank;
    }

    /**
     * The implementation stores the fragment, marks it dirty and schedules a rebind so visibility
     * follows its type.
     */
    public abstract void setFragment(RecordFragment fragment);

    /**
     * Returns the last fragment passed to setFragment, or null.
     */
    public RecordFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_record under root; with attachToRoot false, root only
        // supplies layout parameters, as with LayoutInflater.
        return ViewDataBinding.<FragmentRecordBinding>inflateInternal(
            inflater, R.layout.fragment_record, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the new root view is neither attached nor given layout parameters by
        // a container.
        return ViewDataBinding.<FragmentRecordBinding>inflateInternal(
            inflater, R.layout.fragment_record, null, false, component);
    }

    @NonNull
    public static FragmentRecordBinding bind(@NonNull View view) {
        // Attaches a binding to a view already inflated from this layout rather than inflating
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind resolves the binding for this layout id, and the cast narrows it to
        // this type.
        return (FragmentRecordBinding) bind(component, view, R.layout.fragment_record);
    }
}
