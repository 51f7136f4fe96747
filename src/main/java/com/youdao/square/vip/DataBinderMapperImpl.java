/*
 * Turns a layout resource id plus an inflated view into the matching binding class for this
 * module's six layouts, and lists the mappers of modules it depends on. getDataBinder first maps
 * the resource id to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that
 * the view's tag names the same layout before constructing the binding, and ids it does not know
 * yield null. getLayoutId goes the other way, from a tag string to a resource id.
 * convertBrIdToString maps local variable ids to names.
 */
package com.youdao.square.vip;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.vip.databinding.ActivityAnimationCourseBindingImpl;
import com.youdao.square.vip.databinding.AdapterAnimationVideoBindingImpl;
import com.youdao.square.vip.databinding.DialogVipBindingImpl;
import com.youdao.square.vip.databinding.ViewChessVipBenefitsBindingImpl;
import com.youdao.square.vip.databinding.ViewGoVipBenefitsBindingImpl;
import com.youdao.square.vip.databinding.ViewXiangqiVipBenefitsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0 test
   * reads 0 as not found.
   */
  private static final int LAYOUT_ACTIVITYANIMATIONCOURSE = 1;

  private static final int LAYOUT_ADAPTERANIMATIONVIDEO = 2;

  private static final int LAYOUT_DIALOGVIP = 3;

  private static final int LAYOUT_VIEWCHESSVIPBENEFITS = 4;

  private static final int LAYOUT_VIEWGOVIPBENEFITS = 5;

  private static final int LAYOUT_VIEWXIANGQIVIPBENEFITS = 6;

  /**
   * The capacity of 6 matches the six entries added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.vip.R.layout.activity_animation_course, LAYOUT_ACTIVITYANIMATIONCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.vip.R.layout.adapter_animation_video, LAYOUT_ADAPTERANIMATIONVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.vip.R.layout.dialog_vip, LAYOUT_DIALOGVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.vip.R.layout.view_chess_vip_benefits, LAYOUT_VIEWCHESSVIPBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.vip.R.layout.view_go_vip_benefits, LAYOUT_VIEWGOVIPBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.vip.R.layout.view_xiangqi_vip_benefits, LAYOUT_VIEWXIANGQIVIPBENEFITS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id not in the table gives 0, which skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view without a tag cannot be matched to a binding and is rejected with a
      // RuntimeException rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANIMATIONCOURSE: {
          // Only the _0 tag of each layout is accepted. A tag naming any other layout or variant
          // throws IllegalArgumentException that quotes the received tag.
          if("layout/activity_animation_course_0".equals(tag)) {
            return new ActivityAnimationCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_animation_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERANIMATIONVIDEO: {
          if("layout/adapter_animation_video_0".equals(tag)) {
            return new AdapterAnimationVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_animation_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIP: {
          if("layout/dialog_vip_0".equals(tag)) {
            return new DialogVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHESSVIPBENEFITS: {
          if("layout/view_chess_vip_benefits_0".equals(tag)) {
            return new ViewChessVipBenefitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chess_vip_benefits is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGOVIPBENEFITS: {
          if("layout/view_go_vip_benefits_0".equals(tag)) {
            return new ViewGoVipBenefitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_go_vip_benefits is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWXIANGQIVIPBENEFITS: {
          if("layout/view_xiangqi_vip_benefits_0".equals(tag)) {
            return new ViewXiangqiVipBenefitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_xiangqi_vip_benefits is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Overload for a layout given as several root views. Null or empty input yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of the six layouts is built here. A known id with an untagged first view throws, and
    // every other path returns null, even when the tag is valid.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

   @Override
   public int getLayoutId(String tag) {
  	// A null tag maps to 0, the same value returned for a tag missing from InnerLayoutIdLookup.
  	if (tag == null) {
  		return 0;
  	}
  	Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
  	return tmpVal == null ? 0 : tmpVal;
   }

   @Override
   public String convertBrIdToString(int localId) {
  	// Returns null for an id absent from InnerBrLookup. These local ids differ from BR's: for
  	// example, controllerVisible is 1 here and 8 in BR.
  	String tmpVal = InnerBrLookup.sKeys.get(localId);
  	return tmpVal;
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
  	// The capacity of 4 matches the four mappers added. Each call builds new mapper instances.
  	ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
  	result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  	result.add(new com.youdao.square.base.DataBinderMapperImpl());
  	result.add(new com.youdao.square.ui.DataBinderMapperImpl());
  	result.add(new com.youdao.ydplayerview.DataBinderMapperImpl());
  	return result;
   }

  private static class InnerBrLookup {
    /**
     * Ten entries with ids 0 to 9: _all first, then the names in name order.
     */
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
    /**
     * The keys are the same tag strings that getDataBinder checks, so getLayoutId and
     * getDataBinder agree on each of the six layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_animation_course_0", com.youdao.square.vip.R.layout.activity_animation_course);
      sKeys.put("layout/adapter_animation_video_0", com.youdao.square.vip.R.layout.adapter_animation_video);
      sKeys.put("layout/dialog_vip_0", com.youdao.square.vip.R.layout.dialog_vip);
      sKeys.put("layout/view_chess_vip_benefits_0", com.youdao.square.vip.R.layout.view_chess_vip_benefits);
      sKeys.put("layout/view_go_vip_benefits_0", com.youdao.square.vip.R.layout.view_go_vip_benefits);
      sKeys.put("layout/view_xiangqi_vip_benefits_0", com.youdao.square.vip.R.layout.view_xiangqi_vip_benefits);
    }
  }
}
