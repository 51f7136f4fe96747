/*
 * Implements the adapter_live_question_choice binding by tracking what changed in a dirty-flag
 * bitmask and applying it in executeBindings. The constructor resolves the bound views into an
 * array, marks everything dirty through invalidateAll, and schedules the first bind. setGrid marks
 * the grid flag and requests a rebind, while setAnswer only stores its value. When executeBindings
 * runs, it takes and clears the flags under the object lock, so a later setter call schedules a
 * fresh pass.
 */
package com.youdao.ydliveplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.BR;
import com.youdao.ydliveplayer.R;
import com.youdao.ydplayerview.utils.DatabindingHelper;

public class AdapterLiveQuestionChoiceBindingImpl extends AdapterLiveQuestionChoiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_content, 2);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public AdapterLiveQuestionChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans the view tree into an array of 3 slots before any constructor body runs,
    // and the private constructor then unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterLiveQuestionChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.youdao.ydliveplayer.view.LaTeXtView) bindings[2]
      , (android.widget.ImageView) bindings[1]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clearing the tags removes the markers that let mapBindings find these views, after which
    // setRootTag ties the root to this binding.
    this.mboundView0.setTag(null);
    this.tvHintanswer.setTag(null);
    setRootTag(root);
    // The field initializer sets mDirtyFlags to all ones, and this call replaces that with 0x4,
    // which is what the first executeBindings sees.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-everything flag; executeBindings tests mask 0x5, so this forces
        // the margin to be recomputed even if grid never changed.
        mDirtyFlags = 0x4L;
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
      if (BR.grid == variableId) {
        setGrid((boolean) variable);
      }
      else if (BR.answer == variableId) {
        setAnswer((java.lang.String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setGrid(boolean Grid) {
    this.mGrid = Grid;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The flag is set under the same lock executeBindings uses, so a change made while a pass is
    // running is kept for the next pass instead of being lost.
    notifyPropertyChanged(BR.grid);
    super.requestRebind();
  }
  @Override
  public void setAnswer(String Answer) {
    // No dirty flag is set and no rebind is requested, so changing answer alone never causes
    // executeBindings to run.
    this.mAnswer = Answer;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the flags and zeroing them in one synchronized step means setters called during
      // this pass mark new work rather than being cleared.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean grid = mGrid;
    float value = 0;

    // Mask 0x5 covers grid (0x1) and invalidate-all (0x4); after setGrid(true), flags are 0x1, so
    // value becomes book_grid_margin, and right after construction grid is false, so
    // book_general_padding_lr is used.
    if ((dirtyFlags & 0x5L) != 0) {

        if ((dirtyFlags & 0x5L) != 0) {
            if(grid) {
                    // These bits only record which branch was taken; nothing later in this method
                    // reads them.
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read grid ? @dimen/book_grid_margin : @dimen/book_general_padding_lr
        value = grid ? tvHintanswer.getResources().getDimension(R.dimen.book_grid_margin) : tvHintanswer.getResources().getDimension(R.dimen.book_general_padding_lr);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Applied under the same 0x5 condition, so value's default of 0 never reaches
        // setMarginRight.
        DatabindingHelper.setMarginRight(this.tvHintanswer, value);
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so there is never a field
    // change to react to.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): grid
      flag 1 (0x2L): answer
      flag 2 (0x4L): null
      flag 3 (0x8L): grid ? @dimen/book_grid_margin : @dimen/book_general_padding_lr
      flag 4 (0x10L): grid ? @dimen/book_grid_margin : @dimen/book_general_padding_lr
    flag mapping end*/
}
