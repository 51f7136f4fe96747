/*
 * Maps the two activity layouts to their binding classes for the data binding library.
 * getDataBinder turns a layout resource id into a small local number, checks the root view's tag
 * against the expected layout tag and builds the matching binding. getLayoutId does the reverse
 * lookup from tag to resource id, and convertBrIdToString turns property ids into names.
 * collectDependencies lists other modules' mappers so that layouts not handled here can be looked
 * up there.
 */
package com.youdao.course.emphasis;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.course.emphasis.databinding.ActivityCourseKeyDetailBindingImpl;
import com.youdao.course.emphasis.databinding.ActivityCourseKeyListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these two.
   */
  private static final int LAYOUT_ACTIVITYCOURSEKEYDETAIL = 1;

  private static final int LAYOUT_ACTIVITYCOURSEKEYLIST = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.course.emphasis.R.layout.activity_course_key_detail, LAYOUT_ACTIVITYCOURSEKEYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.course.emphasis.R.layout.activity_course_key_list, LAYOUT_ACTIVITYCOURSEKEYLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout variant; a view inflated without data binding has no tag and is
      // rejected.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOURSEKEYDETAIL: {
          // Only the _0 variant tag is accepted for each layout; any other tag, such as one from a
          // different layout, throws rather than building a binding over the wrong views.
          if("layout/activity_course_key_detail_0".equals(tag)) {
            return new ActivityCourseKeyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_key_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEKEYLIST: {
          if("layout/activity_course_key_list_0".equals(tag)) {
            return new ActivityCourseKeyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_key_list is invalid. Received: " + tag);
        }
      }
    }
    // null lets the caller try the other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Neither layout is handled for several root views, so a known layout with a tagged first
      // view still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag returns 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id missing from the table gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the dependency mappers that are in the build yet are listed; the others are added as
    // their modules come in.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.shinichi.library.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.zhiyunsdk.DataBinderMapperImpl());
    result.add(new com.youdao.keuirepos.DataBinderMapperImpl());
    result.add(new com.youdao.ydbase.DataBinderMapperImpl());
    result.add(new com.youdao.ydphotoupload.DataBinderMapperImpl());
    result.add(new com.youdao.ydplayerview.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 13 names with ids 0 to 12 in name order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "commentInput");
      sKeys.put(2, "controllerVisible");
      sKeys.put(3, "fragment");
      sKeys.put(4, "hasKeys");
      sKeys.put(5, "hasLines");
      sKeys.put(6, "isFullScreenShow");
      sKeys.put(7, "isLive");
      sKeys.put(8, "isShowSpeed");
      sKeys.put(9, "land");
      sKeys.put(10, "linesGuideShow");
      sKeys.put(11, "model");
      sKeys.put(12, "typeProgress");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps layout tags back to resource ids, the reverse of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_course_key_detail_0", com.youdao.course.emphasis.R.layout.activity_course_key_detail);
      sKeys.put("layout/activity_course_key_list_0", com.youdao.course.emphasis.R.layout.activity_course_key_list);
    }
  }
}
