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
 * Mapper of the ydplayerview module, named by the business mapper's dependencies. Only the layouts
 * whose binding classes are in the build are listed (the player view and its media controller);
 * activity_simple_video is added here, in the generated form, when its binding class comes in.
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
    static final SparseArray<String> sKeys = new SparseArray<String>(38);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "answer");
      sKeys.put(3, "attachPlayerfragment");
      sKeys.put(4, "chatRoomFragment");
      sKeys.put(5, "check_box");
      sKeys.put(6, "choice");
      sKeys.put(7, "commentInput");
      sKeys.put(8, "controllerVisible");
      sKeys.put(9, "correction");
      sKeys.put(10, "course");
      sKeys.put(11, "courseKey");
      sKeys.put(12, "fragment");
      sKeys.put(13, "grid");
      sKeys.put(14, "hasKeys");
      sKeys.put(15, "hasLines");
      sKeys.put(16, "info");
      sKeys.put(17, "isAnswerOpened");
      sKeys.put(18, "isDownloading");
      sKeys.put(19, "isFullScreenShow");
      sKeys.put(20, "isLive");
      sKeys.put(21, "isLock");
      sKeys.put(22, "isPad");
      sKeys.put(23, "isShowSpeed");
      sKeys.put(24, "item");
      sKeys.put(25, "land");
      sKeys.put(26, "landScape");
      sKeys.put(27, "landscape");
      sKeys.put(28, "lesson");
      sKeys.put(29, "linesGuideShow");
      sKeys.put(30, "message");
      sKeys.put(31, "model");
      sKeys.put(32, "render");
      sKeys.put(33, "state");
      sKeys.put(34, "teacher");
      sKeys.put(35, "type");
      sKeys.put(36, "typeProgress");
      sKeys.put(37, "voucher");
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
