/*
 * Concrete binding for view_video_control that wires nine binding slots from the inflated tree.
 * Two static tables drive mapBindings: one places the included media_inner_controller binding in
 * slot 2 under slot 1, and one maps six view IDs to slots 3 to 8. The private constructor casts
 * each slot into the base class fields. A long bit set, read and written under synchronized(this),
 * records pending work: 0x1 marks a change reported by innerMc and 0x2 a full invalidate.
 * executeBindings clears the bits and forwards the rebind to innerMc.
 */
package com.youdao.ydliveplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.youdao.ydliveplayer.BR;
import com.youdao.ydliveplayer.R;

public class ViewVideoControlBindingImpl extends ViewVideoControlBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Sized to the nine slots that mapBindings is told to fill below.
		sIncludes = new IncludedLayouts(9);
		// Registers the include on slot 1, the MediaController container, and stores its binding
		// at index 2, which the constructor casts to innerMc.
		sIncludes.setIncludes(1, new String[] {"media_inner_controller"},
				new int[] {2}, new int[] {R.layout.media_inner_controller});
		sViewsWithIds = new SparseIntArray();
		// Each put maps a view ID to its slot. For example, tv_lock goes to 3, and bindings[3]
		// later becomes tvLock.
		sViewsWithIds.put(R.id.tv_lock, 3);
		sViewsWithIds.put(R.id.last_played_group_full, 4);
		sViewsWithIds.put(R.id.last_played_group, 5);
		sViewsWithIds.put(R.id.tv_last_played, 6);
		sViewsWithIds.put(R.id.iv_last_played_close, 7);
		sViewsWithIds.put(R.id.iv_tips, 8);
	}

	// views
	@NonNull
	private final FrameLayout mboundView0;

	public ViewVideoControlBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
				sIncludes, sViewsWithIds));
	}

	private ViewVideoControlBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The casts must follow the base constructor's parameter order, not slot order. For
		// example, bindings[7] (iv_last_played_close) is the second view argument. The 1 is the
		// local field count for innerMc.
		super(bindingComponent, root, 1
				, (com.youdao.ydliveplayer.databinding.MediaInnerControllerBinding) bindings[2]
				, (android.widget.ImageView) bindings[7]
				, (android.widget.ImageView) bindings[8]
				, (android.widget.LinearLayout) bindings[5]
				, (android.widget.LinearLayout) bindings[4]
				, (android.widget.TextView) bindings[6]
				, (android.widget.TextView) bindings[3]
				, (com.youdao.ydplayerview.widget.MediaController) bindings[1]
		);
		// initialize
		this.mDirtyFlags = 0xffffffffffffffffL;
		// Registers innerMc as observed local field 0 so its changes arrive in onFieldChange.
		setContainedBinding(this.innerMc);
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.viewController.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites rather than ORs the flags with the 0x2 bit; the child is invalidated
			// separately on the next line.
			mDirtyFlags = 0x2L;
		}
		innerMc.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Reports pending work while the included binding still has its own, even when this
		// binding's flags are clear.
		if (innerMc.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passed on so the included binding observes the same lifecycle.
		innerMc.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			return onChangeInnerMc((com.youdao.ydliveplayer.databinding.MediaInnerControllerBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeInnerMc(MediaInnerControllerBinding InnerMc, int fieldId) {
		// Only a whole-object change (BR._all) marks innerMc dirty; any other field ID returns
		// false and leaves the flags unchanged.
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Clearing the flags before rebinding the child means a change raised during that
			// rebind sets them again instead of being lost.
			mDirtyFlags = 0;
		}
		// batch finished
		executeBindingsOn(innerMc);
	}

	// this layout declares no variables
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for any ID, so callers see every variable as accepted while nothing is
		// stored.
		return true;
	}

	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	/* flag mapping
        flag 0 (0x1L): innerMc
        flag 1 (0x2L): null
    flag mapping end*/
}
