/*
 * Gives typed access to the two id-tagged views of the fragment_xiangqi_record layout, a
 * BLLinearLayout title bar and a RecyclerView, through the Android data binding library. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or the protected bind, always
 * with R.layout.fragment_xiangqi_record as the layout. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent() as the component. A concrete subclass fills the final
 * fields once in its constructor, so callers can read them as soon as inflate or bind returns.
 */
package com.youdao.square.xiangqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLLinearLayout;
import com.youdao.square.xiangqi.R;

public abstract class FragmentXiangqiRecordBinding extends ViewDataBinding {

    /**
     * Final and assigned only in the constructor, so it refers to the same view for the life of
     * the binding.
     */
    @NonNull
    public final BLLinearLayout llTopTitle;

    @NonNull
    public final RecyclerView rvRecord;

    /**
     * _localFieldCount is the number of observed fields the base class tracks; the subclass shown
     * passes 0 because this layout declares no variables.
     */
    protected FragmentXiangqiRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BLLinearLayout llTopTitle, RecyclerView rvRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTopTitle = llTopTitle;
        this.rvRecord = rvRecord;
    }

    @NonNull
    public static FragmentXiangqiRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both paths
        // inflate the same layout in the same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentXiangqiRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentXiangqiRecordBinding>inflateInternal(inflater, R.layout.fragment_xiangqi_record, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentXiangqiRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentXiangqiRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated tree is detached, so the caller
        // must add getRoot() to a container itself.
        return ViewDataBinding.<FragmentXiangqiRecordBinding>inflateInternal(inflater, R.layout.fragment_xiangqi_record, null, false, component);
    }

    public static FragmentXiangqiRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentXiangqiRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of inflating a new one; the layout id is
        // passed so the library can match the view to this layout's binding before the cast.
        return (FragmentXiangqiRecordBinding)bind(component, view, R.layout.fragment_xiangqi_record);
    }
}
