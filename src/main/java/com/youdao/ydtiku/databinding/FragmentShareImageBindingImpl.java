/*
 * Concrete binding for fragment_share_image: it finds 18 views by slot, keeps a dirty-flag word
 * and copies three model values into text views on each binding pass. setModel and invalidateAll
 * set bits in mDirtyFlags and call requestRebind. executeBindings later takes the flags and clears
 * them under the object lock. If bit 0x1 or 0x2 is set, it writes the model's days, verse and user
 * nickname into clockDay, clockVerse and userName. No observable fields are tracked, so later
 * changes inside the model only show after another setModel or invalidateAll.
 */
package com.youdao.ydtiku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.BR;
import com.youdao.ydtiku.R;
import com.youdao.ydtiku.model.ClockShareModel;

public class FragmentShareImageBindingImpl extends FragmentShareImageBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; for example R.id.clock_save maps to 5,
     * so bindings[5] becomes clockSave. Slots 0 to 3 (the root, userName, clockDay and clockVerse)
     * are not in this map; those views carry binding expressions and are found by their binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_group, 4);
        sViewsWithIds.put(R.id.clock_save, 5);
        sViewsWithIds.put(R.id.clock_share, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.user_group, 8);
        sViewsWithIds.put(R.id.avatar, 9);
        sViewsWithIds.put(R.id.before_day, 10);
        sViewsWithIds.put(R.id.after_day, 11);
        sViewsWithIds.put(R.id.app_name, 12);
        sViewsWithIds.put(R.id.qr_code, 13);
        sViewsWithIds.put(R.id.clock_close, 14);
        sViewsWithIds.put(R.id.clock_author, 15);
        sViewsWithIds.put(R.id.clock_month_year, 16);
        sViewsWithIds.put(R.id.clock_date, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 18 is the size of the bindings array, slots 0 through 17.
     */
    public FragmentShareImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is not field order: afterDay comes from bindings[11] while clockDay comes from
     * bindings[2]. Each cast assumes the view in the layout has that type.
     */
    private FragmentShareImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that were used to locate the expression views, freeing them for other
        // use.
        this.clockDay.setTag(null);
        this.clockVerse.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userName.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills the text views even if setModel is never
        // called; clockDay then shows "0", and verse and nickname are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits. 0x2 alone still passes the 0x3 mask,
                // so all three texts are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.youdao.ydtiku.model.ClockShareModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ClockShareModel Model) {
        // The model is stored before the flag is set, so the rebind this call schedules reads the
        // new value. Null is accepted and binds like a missing model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one locked step means a setModel that runs during
        // this pass sets fresh bits for the next pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDaysClockDayAndroidStringStringValueOfModelDays = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelDays = 0;
        java.lang.String modelUserUserNickname = null;
        com.youdao.ydtiku.model.ClockShareModel model = mModel;
        java.lang.String modelVerse = null;
        com.youdao.ydtiku.model.ClockShareModel.UserBean modelUser = null;

        // 0x3 covers both the model flag (0x1) and the invalidate-all flag (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, days stays 0 and verse and user stay null.
                if (model != null) {
                    // read model.days
                    androidxDatabindingViewDataBindingSafeUnboxModelDays = model.getDays();
                    // read model.verse
                    modelVerse = model.getVerse();
                    // read model.user
                    modelUser = model.getUser();
                }


                // read String.valueOf(model.days)
                modelDaysClockDayAndroidStringStringValueOfModelDays = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxModelDays);


                // A model without a user leaves the nickname null, so userName is cleared rather
                // than failing.
                if (modelUser != null) {
                    // read model.user.userNickname
                    modelUserUserNickname = modelUser.getUserNickname();
                }
        }
        // The same mask guards the writes, so a pass with no dirty bits touches no view.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clockDay, modelDaysClockDayAndroidStringStringValueOfModelDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clockVerse, modelVerse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, modelUserUserNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
