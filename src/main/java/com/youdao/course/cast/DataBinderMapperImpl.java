/*
 * Data-binding mapper for this module; it maps layout ids and tags to binding objects, turns local
 * property ids into names, and lists further mappers. Its layout tables are empty, so both
 * getDataBinder overloads return null for every layout id. A lookup that did find an id would
 * still need the root view to carry a tag, or it would throw. collectDependencies returns four
 * more mappers, one from each dependent package.
 */
package com.youdao.course.cast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and this table is never filled, so every
    // layoutId returns null here.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    Object tag = view.getTag();
    // A null tag throws instead of returning null, but only for ids found in the lookup table.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null before views[0] is read, which avoids an index error.
    if (views == null || views.length == 0) {
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means no layout; a null tag and an unknown tag both give it, and with an empty map every
    // tag does.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside the ten entries from 0 to 9.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.youdao.keuirepos.DataBinderMapperImpl());
    result.add(new com.youdao.ydbase.DataBinderMapperImpl());
    result.add(new com.youdao.ydplayerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names only ten properties, under local ids 0 to 9 in name order.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "controllerVisible");
      sKeys.put(2, "hasKeys");
      sKeys.put(3, "hasLines");
      sKeys.put(4, "isFullScreenShow");
      sKeys.put(5, "isLive");
      sKeys.put(6, "isShowSpeed");
      sKeys.put(7, "land");
      sKeys.put(8, "linesGuideShow");
      sKeys.put(9, "typeProgress");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
