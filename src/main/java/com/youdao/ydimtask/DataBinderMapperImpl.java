/*
 * Maps the five data-bound layouts of this module to their binding classes. getDataBinder first
 * turns a layout resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then requires the root view's tag to match the expected tag before constructing the binding.
 * getLayoutId goes the other way, from tag to resource id. Layouts it does not know yield null or
 * 0, and collectDependencies adds the base adapters mapper.
 */
package com.youdao.ydimtask;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.youdao.ydimtask.databinding.ActivityTaskBindingImpl;
import com.youdao.ydimtask.databinding.AdapterTaskBillboardBindingImpl;
import com.youdao.ydimtask.databinding.AdapterTaskBillboardHeadBindingImpl;
import com.youdao.ydimtask.databinding.TaskBannerBindingImpl;
import com.youdao.ydimtask.databinding.YdimAnimationDialogBindingImpl;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key. 0
   * therefore means "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYTASK = 1;

  private static final int LAYOUT_ADAPTERTASKBILLBOARD = 2;

  private static final int LAYOUT_ADAPTERTASKBILLBOARDHEAD = 3;

  private static final int LAYOUT_TASKBANNER = 4;

  private static final int LAYOUT_YDIMANIMATIONDIALOG = 5;

  /**
   * Keyed by layout resource id, with the local constant above as the value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydimtask.R.layout.activity_task, LAYOUT_ACTIVITYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydimtask.R.layout.adapter_task_billboard, LAYOUT_ADAPTERTASKBILLBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydimtask.R.layout.adapter_task_billboard_head, LAYOUT_ADAPTERTASKBILLBOARDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydimtask.R.layout.task_banner, LAYOUT_TASKBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydimtask.R.layout.ydim_animation_dialog, LAYOUT_YDIMANIMATIONDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.task_banner maps to 4, while an unregistered id gives 0 and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is an error, not a miss, so it throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTASK: {
          // Only the "_0" tag is accepted. Any other tag on a known layout throws
          // IllegalArgumentException.
          if ("layout/activity_task_0".equals(tag)) {
            return new ActivityTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTASKBILLBOARD: {
          if ("layout/adapter_task_billboard_0".equals(tag)) {
            return new AdapterTaskBillboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_task_billboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTASKBILLBOARDHEAD: {
          if ("layout/adapter_task_billboard_head_0".equals(tag)) {
            return new AdapterTaskBillboardHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_task_billboard_head is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKBANNER: {
          if ("layout/task_banner_0".equals(tag)) {
            return new TaskBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_YDIMANIMATIONDIALOG: {
          if ("layout/ydim_animation_dialog_0".equals(tag)) {
            return new YdimAnimationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ydim_animation_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root form: the switch below has no cases, so a known id passes the tag check and
    // still returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same "none" value as the lookup above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is registered, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Registers the data binding library's base adapters mapper as this mapper's one dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its map is filled on first use, under Java's lazy class
   * initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag. It is filled only when getLayoutId
   * first touches this class.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_task_0", com.youdao.ydimtask.R.layout.activity_task);
      sKeys.put("layout/adapter_task_billboard_0", com.youdao.ydimtask.R.layout.adapter_task_billboard);
      sKeys.put("layout/adapter_task_billboard_head_0", com.youdao.ydimtask.R.layout.adapter_task_billboard_head);
      sKeys.put("layout/task_banner_0", com.youdao.ydimtask.R.layout.task_banner);
      sKeys.put("layout/ydim_animation_dialog_0", com.youdao.ydimtask.R.layout.ydim_animation_dialog);
    }
  }
}
