/*
 * Concrete binding for view_video_control_new that maps 23 slots from the inflated tree: the root
 * at 0 and 22 views found by ID at 1 to 22. The private constructor casts each slot into the base
 * class fields in the base's parameter order. The layout has no includes, variables or observed
 * fields. Its single dirty bit only records that the initial rebind is pending, and
 * executeBindings just clears it.
 */
package com.youdao.ydliveplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.R;

public class ViewVideoControlNewBindingImpl extends ViewVideoControlNewBinding {

	@Nullable
	private static final IncludedLayouts sIncludes;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// No included layouts, so mapBindings receives null for the include table.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots start at 1 because slot 0 is reserved for the root FrameLayout. Every index below
		// must stay unique and under the count of 23 passed to mapBindings.
		sViewsWithIds.put(R.id.lay_control, 1);
		sViewsWithIds.put(R.id.lay_con_top, 2);
		sViewsWithIds.put(R.id.ic_back, 3);
		sViewsWithIds.put(R.id.tv_course_title, 4);
		sViewsWithIds.put(R.id.ic_down_load, 5);
		sViewsWithIds.put(R.id.ic_share, 6);
		sViewsWithIds.put(R.id.ic_tv, 7);
		sViewsWithIds.put(R.id.ic_more, 8);
		sViewsWithIds.put(R.id.lay_con_bottom, 9);
		sViewsWithIds.put(R.id.psb_seek_bar, 10);
		sViewsWithIds.put(R.id.iv_start_pause, 11);
		sViewsWithIds.put(R.id.iv_time, 12);
		sViewsWithIds.put(R.id.tv_live_title, 13);
		sViewsWithIds.put(R.id.tv_course_key, 14);
		sViewsWithIds.put(R.id.tv_change_speed, 15);
		sViewsWithIds.put(R.id.tv_change_resolution, 16);
		sViewsWithIds.put(R.id.iv_bubble_tips, 17);
		sViewsWithIds.put(R.id.iv_lines_guide, 18);
		sViewsWithIds.put(R.id.lay_last_play, 19);
		sViewsWithIds.put(R.id.tv_last_played, 20);
		sViewsWithIds.put(R.id.iv_corp, 21);
		sViewsWithIds.put(R.id.iv_video_lock, 22);
	}

	// views
	@NonNull
	private final FrameLayout mboundView0;

	public ViewVideoControlNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// 23 slots: the root plus the 22 ID-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23,
				sIncludes, sViewsWithIds));
	}

	private ViewVideoControlNewBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// Local field count 0: nothing is observed. Arguments follow the base's alphabetical
		// order. For example, bindings[12] (iv_time) is cast to TextView for ivTime, and
		// bindings[10] to PointSeekBar2 for psbSeekBar.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[3]
				, (android.widget.ImageView) bindings[5]
				, (android.widget.ImageView) bindings[8]
				, (android.widget.ImageView) bindings[6]
				, (android.widget.ImageView) bindings[7]
				, (android.widget.ImageView) bindings[17]
				, (android.widget.ImageView) bindings[21]
				, (android.widget.ImageView) bindings[18]
				, (android.widget.ImageView) bindings[11]
				, (android.widget.TextView) bindings[12]
				, (android.widget.ImageView) bindings[22]
				, (android.widget.LinearLayout) bindings[9]
				, (android.widget.FrameLayout) bindings[2]
				, (android.widget.FrameLayout) bindings[1]
				, (android.widget.FrameLayout) bindings[19]
				, (com.youdao.ydchatroom.view.PointSeekBar2) bindings[10]
				, (android.widget.TextView) bindings[16]
				, (android.widget.TextView) bindings[15]
				, (android.widget.TextView) bindings[14]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[20]
				, (android.widget.TextView) bindings[13]
		);
		// initialize
		this.mDirtyFlags = 0xffffffffffffffffL;
		// The root is taken from slot 0 and must be a FrameLayout.
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only bit 0x1 (root) exists, so a full invalidate sets just that bit before
			// scheduling a rebind.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Pending only until executeBindings clears the single bit; there is no child binding
			// to consult.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No local fields are registered, so no change can be handled and false is always
		// returned.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Clearing the flags is the whole rebind, since the layout binds no expressions.
			mDirtyFlags = 0;
		}
		// batch finished
	}

	// this layout declares no variables
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Returns true for any ID while storing nothing, since the layout declares no variables.
		return true;
	}

	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;

	/* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
