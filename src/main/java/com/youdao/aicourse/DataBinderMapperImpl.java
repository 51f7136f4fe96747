/*
 * Lets the data-binding runtime turn a layout resource of this module into its binding object and
 * translate between layout tags, layout ids and variable names. getDataBinder looks the layout id
 * up in INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the matching binding.
 * getLayoutId and convertBrIdToString read the two nested tables, and collectDependencies lists
 * other modules' mappers so their layouts resolve too. Only view_video_control_ai_course is known
 * here.
 */
package com.youdao.aicourse;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.aicourse.databinding.ViewVideoControlAiCourseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which the lookups
   * below read as a layout that is not this module's.
   */
  private static final int LAYOUT_VIEWVIDEOCONTROLAICOURSE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_control_ai_course, LAYOUT_VIEWVIDEOCONTROLAICOURSE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module gives 0 here and ends in null, leaving that layout to the
    // other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWVIDEOCONTROLAICOURSE: {
          // Only this exact tag string yields a binding; any other non-null tag throws
          // IllegalArgumentException.
          if ("layout/view_video_control_ai_course_0".equals(tag)) {
            return new ViewVideoControlAiCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_control_ai_course is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here binds to several root views, so this only checks the first view's tag before
    // returning null; a null or empty array returns null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check: the tag string gives back the layout resource id, and
    // an unknown or null tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so unknown ids yield null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Fourteen mappers are added; 16 is only the starting capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.shinichi.library.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.youdao.keuirepos.DataBinderMapperImpl());
    result.add(new com.youdao.magneto.DataBinderMapperImpl());
    result.add(new com.youdao.ydaudioplayer.DataBinderMapperImpl());
    result.add(new com.youdao.ydbase.DataBinderMapperImpl());
    result.add(new com.youdao.ydchatroom.DataBinderMapperImpl());
    result.add(new com.youdao.ydim.DataBinderMapperImpl());
    result.add(new com.youdao.ydimtask.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.ydliveaddtion.DataBinderMapperImpl());
    result.add(new com.youdao.ydliveplayer.DataBinderMapperImpl());
    result.add(new com.youdao.ydphotoupload.DataBinderMapperImpl());
    result.add(new com.youdao.ydplayerview.DataBinderMapperImpl());
    result.add(new com.youdao.ydplayingnotification.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.ydtiku.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Ids 0 to 31 map to names, 32 entries, matching the capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "answer");
      sKeys.put(2, "attachPlayerfragment");
      sKeys.put(3, "chatRoomFragment");
      sKeys.put(4, "choice");
      sKeys.put(5, "commentInput");
      sKeys.put(6, "controllerVisible");
      sKeys.put(7, "correction");
      sKeys.put(8, "courseKey");
      sKeys.put(9, "fragment");
      sKeys.put(10, "grid");
      sKeys.put(11, "hasKeys");
      sKeys.put(12, "hasLines");
      sKeys.put(13, "info");
      sKeys.put(14, "isAnswerOpened");
      sKeys.put(15, "isFullScreenShow");
      sKeys.put(16, "isLive");
      sKeys.put(17, "isLock");
      sKeys.put(18, "isShowSpeed");
      sKeys.put(19, "land");
      sKeys.put(20, "landScape");
      sKeys.put(21, "landscape");
      sKeys.put(22, "lesson");
      sKeys.put(23, "linesGuideShow");
      sKeys.put(24, "message");
      sKeys.put(25, "model");
      sKeys.put(26, "render");
      sKeys.put(27, "state");
      sKeys.put(28, "teacher");
      sKeys.put(29, "type");
      sKeys.put(30, "typeProgress");
      sKeys.put(31, "voucher");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * A single entry maps the tag checked in getDataBinder to its layout resource.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/view_video_control_ai_course_0", com.youdao.aicourse.R.layout.view_video_control_ai_course);
    }
  }
}
