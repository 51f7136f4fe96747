/*
 * Maps this module's three layouts to their binding classes for Android data binding. A layout
 * resource id is first turned into a local number. The inflated view's tag, which must read
 * "layout/<name>_0", then selects and checks the binding to build. Reverse lookups turn a tag back
 * into a layout id and a local property id into its name, and the base adapters mapper is listed
 * as a dependency.
 */
package com.youdao.ydplayerview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydplayerview.databinding.ActivitySimpleVideoBindingImpl;
import com.youdao.ydplayerview.databinding.MediacontrollerBindingImpl;
import com.youdao.ydplayerview.databinding.ViewYdplayerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSIMPLEVIDEO = 1;
  
  private static final int LAYOUT_MEDIACONTROLLER = 2;
  
  private static final int LAYOUT_VIEWYDPLAYER = 3;
  
  /**
   * Maps a layout resource id to a local constant from 1 to 3. An unknown id reads as 0, which the
   * > 0 checks treat as not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
  
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_video, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mediacontroller, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ydplayer, 3);
  }
  
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
      // Case 1 breaks out to the check after the switch. Each layout accepts only its exact tag
      // and throws on any other.
      switch (localizedLayoutId) {
        default:
          return null;
        case 3:
          if ("layout/view_ydplayer_0".equals(tag))
            return new ViewYdplayerBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for view_ydplayer is invalid. Received: " + tag);
        case 2:
          if ("layout/mediacontroller_0".equals(tag))
            return new MediacontrollerBindingImpl(component, view); 
          throw new IllegalArgumentException("The tag for mediacontroller is invalid. Received: " + tag);
        case 1:
          break;
      } 
      if ("layout/activity_simple_video_0".equals(tag))
        return new ActivitySimpleVideoBindingImpl(component, view); 
      throw new IllegalArgumentException("The tag for activity_simple_video is invalid. Received: " + tag);
    } 
    return null;
  }
  
  /**
   * No layout here is built from several root views, so this always returns null, though a tagless
   * first view still throws.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0)
      return null; 
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if (tag == null)
        throw new RuntimeException("view must have a tag"); 
    } 
    return null;
  }
  
  /**
   * Reverse of the tag check: returns the layout resource id for a known tag, and 0 for null or
   * unknown tags.
   */
  public int getLayoutId(String tag) {
    if (tag == null)
      return 0; 
    Integer tmpVal = (Integer)InnerLayoutIdLookup.sKeys.get(tag);
    return (tmpVal == null) ? 0 : tmpVal.intValue();
  }
  
  /**
   * Returns the name for ids 0 to 9 in InnerBrLookup, and null for any other id because
   * SparseArray.get yields null for an absent key.
   */
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }
  
  /**
   * Returns one dependency, the data binding library's base adapters mapper.
   */
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);
    
    static {
      sKeys.put("layout/activity_simple_video_0", Integer.valueOf(R.layout.activity_simple_video));
      sKeys.put("layout/mediacontroller_0", Integer.valueOf(R.layout.mediacontroller));
      sKeys.put("layout/view_ydplayer_0", Integer.valueOf(R.layout.view_ydplayer));
    }
  }
}
