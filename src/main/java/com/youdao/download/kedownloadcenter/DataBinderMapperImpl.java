/*
 * Turns an inflated layout root view into the matching binding object for eight download-center
 * layouts. It also answers the reverse lookups the data binding runtime asks for: a layout id from
 * a root tag, and a property name from an id. Resource ids are first folded into small local
 * numbers 1–8 through a sparse lookup, and then a switch checks the root view's tag before
 * building the binding. Layouts this class does not know give null or 0, and collectDependencies
 * lists the mappers of other modules that can be asked instead.
 */
package com.youdao.download.kedownloadcenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.download.kedownloadcenter.databinding.ActivityDownloadCenterBindingImpl;
import com.youdao.download.kedownloadcenter.databinding.ActivityDownloadList1BindingImpl;
import com.youdao.download.kedownloadcenter.databinding.ActivityDownloadManageBindingImpl;
import com.youdao.download.kedownloadcenter.databinding.AdapterDownloadItemBindingImpl;
import com.youdao.download.kedownloadcenter.databinding.AdapterDownloadManageGroupBindingImpl;
import com.youdao.download.kedownloadcenter.databinding.AdapterDownloadManagerChildBindingImpl;
import com.youdao.download.kedownloadcenter.databinding.AdapterDownloadTitleBindingImpl;
import com.youdao.download.kedownloadcenter.databinding.FragmentDownloadCenterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 so that 0, the value SparseIntArray.get returns for a missing key,
   * can mean a layout this mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYDOWNLOADCENTER = 1;

  private static final int LAYOUT_ACTIVITYDOWNLOADLIST1 = 2;

  private static final int LAYOUT_ACTIVITYDOWNLOADMANAGE = 3;

  private static final int LAYOUT_ADAPTERDOWNLOADITEM = 4;

  private static final int LAYOUT_ADAPTERDOWNLOADMANAGEGROUP = 5;

  private static final int LAYOUT_ADAPTERDOWNLOADMANAGERCHILD = 6;

  private static final int LAYOUT_ADAPTERDOWNLOADTITLE = 7;

  private static final int LAYOUT_FRAGMENTDOWNLOADCENTER = 8;

  /**
   * Filled once when the class loads, mapping each R.layout id to its local number; it is only
   * read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_center, LAYOUT_ACTIVITYDOWNLOADCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_list_1, LAYOUT_ACTIVITYDOWNLOADLIST1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download_manage, LAYOUT_ACTIVITYDOWNLOADMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_download_item, LAYOUT_ADAPTERDOWNLOADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_download_manage_group, LAYOUT_ADAPTERDOWNLOADMANAGEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_download_manager_child, LAYOUT_ADAPTERDOWNLOADMANAGERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_download_title, LAYOUT_ADAPTERDOWNLOADTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_center, LAYOUT_FRAGMENTDOWNLOADCENTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero result means the layout id is not one of the eight listed here, so the method falls
    // through to return null.
    if(localizedLayoutId > 0) {
      // The root view's tag must name the layout, and an untagged root fails at once with a
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOWNLOADCENTER: {
          // The tag must match exactly, so a root whose tag names another layout, even a known
          // one, throws IllegalArgumentException with the received tag in the message instead of
          // building a binding.
          if("layout/activity_download_center_0".equals(tag)) {
            return new ActivityDownloadCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADLIST1: {
          if("layout/activity_download_list_1_0".equals(tag)) {
            return new ActivityDownloadList1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_list_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADMANAGE: {
          if("layout/activity_download_manage_0".equals(tag)) {
            return new ActivityDownloadManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOWNLOADITEM: {
          if("layout/adapter_download_item_0".equals(tag)) {
            return new AdapterDownloadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_download_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOWNLOADMANAGEGROUP: {
          if("layout/adapter_download_manage_group_0".equals(tag)) {
            return new AdapterDownloadManageGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_download_manage_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOWNLOADMANAGERCHILD: {
          if("layout/adapter_download_manager_child_0".equals(tag)) {
            return new AdapterDownloadManagerChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_download_manager_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOWNLOADTITLE: {
          if("layout/adapter_download_title_0".equals(tag)) {
            return new AdapterDownloadTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_download_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADCENTER: {
          if("layout/fragment_download_center_0".equals(tag)) {
            return new FragmentDownloadCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_download_center is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every local
    // number has a case that returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Overload for layouts bound from several root views; only the first view's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check this overload returns null for every
      // layout, known or not.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0, the same not-found value used for layout ids; for example, the
    // tag of activity_download_center's root returns R.layout.activity_download_center.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not in InnerBrLookup; for example, 2 gives isDownloading and 3 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four mappers from other modules, which the caller can consult for layouts and ids this
    // mapper answers with null or 0.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.youdao.download2.DataBinderMapperImpl());
    result.add(new com.youdao.keuirepos.DataBinderMapperImpl());
    result.add(new com.youdao.ydbase.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialised only on first use, so these tables are not built until a
   * lookup needs them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "course");
      sKeys.put(2, "isDownloading");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag and holding the same eight layouts; a
   * new layout must be added to both tables and to the switch in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_download_center_0", R.layout.activity_download_center);
      sKeys.put("layout/activity_download_list_1_0", R.layout.activity_download_list_1);
      sKeys.put("layout/activity_download_manage_0", R.layout.activity_download_manage);
      sKeys.put("layout/adapter_download_item_0", R.layout.adapter_download_item);
      sKeys.put("layout/adapter_download_manage_group_0", R.layout.adapter_download_manage_group);
      sKeys.put("layout/adapter_download_manager_child_0", R.layout.adapter_download_manager_child);
      sKeys.put("layout/adapter_download_title_0", R.layout.adapter_download_title);
      sKeys.put("layout/fragment_download_center_0", R.layout.fragment_download_center);
    }
  }
}
