package com.youdao.ydplayerview;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydplayerview.databinding.MediacontrollerBindingImpl;
import com.youdao.ydplayerview.databinding.ViewYdplayerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the ydplayerview module: the player view and its media controller. The simple video
 * screen's layout (activity_simple_video) comes in with the part that shows that screen.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MEDIACONTROLLER = 1;

  private static final int LAYOUT_VIEWYDPLAYER = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydplayerview.R.layout.mediacontroller, LAYOUT_MEDIACONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydplayerview.R.layout.view_ydplayer, LAYOUT_VIEWYDPLAYER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MEDIACONTROLLER: {
          if ("layout/mediacontroller_0".equals(tag)) {
            return new MediacontrollerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mediacontroller is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWYDPLAYER: {
          if ("layout/view_ydplayer_0".equals(tag)) {
            return new ViewYdplayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ydplayer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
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
    // 0 means no layout is known for the tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Other modules' mappers are searched for layouts this mapper does not know.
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/mediacontroller_0", com.youdao.ydplayerview.R.layout.mediacontroller);
      sKeys.put("layout/view_ydplayer_0", com.youdao.ydplayerview.R.layout.view_ydplayer);
    }
  }
}
