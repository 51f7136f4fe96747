/*
 * Gives typed, non-null references to the views of the fragment_chess_record layout: a
 * ConstraintLayout, a FrameLayout, seven TextViews and the RecyclerView for the record list. Every
 * static inflate and bind entry point ends in a ViewDataBinding call that carries this one layout
 * id, so the component-to-layout mapping decides which concrete binding class comes back. The
 * constructor assigns each field once, and the fields are final, so a binding always refers to the
 * views of the tree it was built from.
 */
package com.youdao.square.chess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youdao.square.chess.R;

public abstract class FragmentChessRecordBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flRecordUserTitle;
    @NonNull
    public final ConstraintLayout llTopTitle;
    @NonNull
    public final RecyclerView rvChessRecordList;
    @NonNull
    public final TextView tvRecordBlackTitle;
    @NonNull
    public final TextView tvRecordEloTitle;
    @NonNull
    public final TextView tvRecordOperationTitle;
    @NonNull
    public final TextView tvRecordResultTitle;
    @NonNull
    public final TextView tvRecordStepsTitle;
    @NonNull
    public final TextView tvRecordTimeTitle;
    @NonNull
    public final TextView tvRecordWhiteTitle;

    /**
     * A subclass passes each view already cast to its type, in the order of this parameter list.
     * _localFieldCount tells the base class how many observable fields it watches; the
     * implementation in FragmentChessRecordBindingImpl passes 0.
     */
    protected FragmentChessRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flRecordUserTitle, ConstraintLayout llTopTitle, RecyclerView rvChessRecordList,
            TextView tvRecordBlackTitle, TextView tvRecordEloTitle, TextView tvRecordOperationTitle,
            TextView tvRecordResultTitle, TextView tvRecordStepsTitle, TextView tvRecordTimeTitle,
            TextView tvRecordWhiteTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flRecordUserTitle = flRecordUserTitle;
        this.llTopTitle = llTopTitle;
        this.rvChessRecordList = rvChessRecordList;
        this.tvRecordBlackTitle = tvRecordBlackTitle;
        this.tvRecordEloTitle = tvRecordEloTitle;
        this.tvRecordOperationTitle = tvRecordOperationTitle;
        this.tvRecordResultTitle = tvRecordResultTitle;
        this.tvRecordStepsTitle = tvRecordStepsTitle;
        this.tvRecordTimeTitle = tvRecordTimeTitle;
        this.tvRecordWhiteTitle = tvRecordWhiteTitle;
    }

    @NonNull
    public static FragmentChessRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which is null unless one was set
        // through setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChessRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the binding in one step; when
        // attachToRoot is false and root is non-null, root only supplies layout params and the new
        // tree is not added to it.
        return ViewDataBinding.<FragmentChessRecordBinding>inflateInternal(inflater, R.layout.fragment_chess_record, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChessRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot resolve the layout params that the XML declares on
        // the top view against any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentChessRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false; the caller must add the
        // returned root view to a hierarchy itself.
        return ViewDataBinding.<FragmentChessRecordBinding>inflateInternal(inflater, R.layout.fragment_chess_record, null, false, component);
    }

    public static FragmentChessRecordBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChessRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class is built, so the view passed in must come from
        // fragment_chess_record for the cast to hold.
        return (FragmentChessRecordBinding)bind(component, view, R.layout.fragment_chess_record);
    }
}
