/*
 * Maps layout resource ids to generated binding classes so data binding can build the binding for
 * the eye-protect fragment layout. A requested layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local number. Only that known layout, with the expected
 * root tag, produces a FragmentEyeProtectBindingImpl; unknown ids yield null. The two inner
 * lookups answer the reverse questions, tag to layout id and BR id to name, and
 * collectDependencies adds the base-adapters mapper so its layouts resolve too.
 */
package com.youdao.ydeyeprotect;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydeyeprotect.databinding.FragmentEyeProtectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * callers treat 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_FRAGMENTEYEPROTECT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_eye_protect, LAYOUT_FRAGMENTEYEPROTECT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here, which skips straight to the null return so another mapper
    // can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root processed for data binding carries a tag, so a missing tag is an error rather than
      // a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTEYEPROTECT: {
          // The "_0" suffix names the single variant of this layout; any other tag is rejected
          // below instead of being bound with this class.
          if("layout/fragment_eye_protect_0".equals(tag)) {
            return new FragmentEyeProtectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eye_protect is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is no first root whose tag could be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No multi-root layout is registered, so even a known id with a tag falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the layout lookup: the root tag string gives back the resource layout
    // id, or 0 for a null or unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other BR id, such as 37, returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each table sits in its own holder class, which the JVM initializes only when the matching
   * method first uses it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_eye_protect_0", R.layout.fragment_eye_protect);
    }
  }
}
