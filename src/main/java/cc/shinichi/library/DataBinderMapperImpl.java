/*
 * Resolves data-binding requests for the two layouts of this module. A layout id is first turned
 * into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, and then the root view's tag picks the
 * binding class to build. getLayoutId goes the other way, from a tag to the layout id, and
 * convertBrIdToString names variable ids. Both read nested tables that are built on first use.
 * Unknown layouts give null or 0, and collectDependencies lists the base-adapters mapper.
 */
package cc.shinichi.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.shinichi.library.databinding.ActivityMultiPicPreviewsBindingImpl;
import cc.shinichi.library.databinding.FragmentPicPreviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout ids of this module to binding classes; other layouts go to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMULTIPICPREVIEWS = 1;

  private static final int LAYOUT_FRAGMENTPICPREVIEW = 2;

  /**
   * Keys are resource ids and values are the local constants. SparseIntArray.get returns 0 for a
   * missing key, so the constants start at 1 and 0 means the layout is not from this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.shinichi.library.R.layout.activity_multi_pic_previews, LAYOUT_ACTIVITYMULTIPICPREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cc.shinichi.library.R.layout.fragment_pic_preview, LAYOUT_FRAGMENTPICPREVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module yields 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMULTIPICPREVIEWS: {
          // The _0 variant is the only one listed, so any other tag on a known layout throws.
          if ("layout/activity_multi_pic_previews_0".equals(tag)) {
            return new ActivityMultiPicPreviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_pic_previews is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICPREVIEW: {
          if ("layout/fragment_pic_preview_0".equals(tag)) {
            return new FragmentPicPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pic_preview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts has a multi-root binding. A known id with a tagged first view
    // therefore falls through the empty switch to null, while an untagged first view still throws.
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 ("_all") is listed, so any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tags that getDataBinder checks, so getLayoutId inverts that check.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_multi_pic_previews_0", cc.shinichi.library.R.layout.activity_multi_pic_previews);
      sKeys.put("layout/fragment_pic_preview_0", cc.shinichi.library.R.layout.fragment_pic_preview);
    }
  }
}
