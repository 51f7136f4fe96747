/*
 * Connects five layouts of this module to their Android data-binding classes, and gathers the
 * binding mappers of other modules for the data-binding framework to consult as well. To build a
 * binding, a layout resource id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal the expected tag string before
 * the matching binding class is constructed. getLayoutId goes the other way, from tag string to
 * layout id, and convertBrIdToString turns a numeric binding-variable id into its name. The only
 * shared state is the static lookup tables, each filled once in a static initializer.
 */
package com.youdao.square.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.common.databinding.ViewDevCheckBoxBindingImpl;
import com.youdao.square.common.databinding.ViewDevInputTextBindingImpl;
import com.youdao.square.common.databinding.ViewDevRadioGroupBindingImpl;
import com.youdao.square.common.databinding.ViewDevSimpleButtonBindingImpl;
import com.youdao.square.common.databinding.ViewDevSimpleTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 so that a lookup miss, which SparseIntArray reports as 0, is
   * never mistaken for a known layout.
   */
  private static final int LAYOUT_VIEWDEVCHECKBOX = 1;

  private static final int LAYOUT_VIEWDEVINPUTTEXT = 2;

  private static final int LAYOUT_VIEWDEVRADIOGROUP = 3;

  private static final int LAYOUT_VIEWDEVSIMPLEBUTTON = 4;

  private static final int LAYOUT_VIEWDEVSIMPLETEXT = 5;

  /**
   * Keys are R.layout ids and values are the local constants above; the capacity of 5 matches the
   * five entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dev_check_box, LAYOUT_VIEWDEVCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dev_input_text, LAYOUT_VIEWDEVINPUTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dev_radio_group, LAYOUT_VIEWDEVRADIOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dev_simple_button, LAYOUT_VIEWDEVSIMPLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dev_simple_text, LAYOUT_VIEWDEVSIMPLETEXT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this module does not own gives 0, so the method skips to returning null and the
    // framework can ask another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Once the layout id is known to belong here, a tag is required, so an untagged view throws
      // instead of returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWDEVCHECKBOX: {
          // The tag must match this exact string; for example, a view of this layout that carries
          // another layout's tag fails here with an IllegalArgumentException that includes the
          // received tag.
          if ("layout/view_dev_check_box_0".equals(tag)) {
            return new ViewDevCheckBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dev_check_box is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEVINPUTTEXT: {
          if ("layout/view_dev_input_text_0".equals(tag)) {
            return new ViewDevInputTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dev_input_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEVRADIOGROUP: {
          if ("layout/view_dev_radio_group_0".equals(tag)) {
            return new ViewDevRadioGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dev_radio_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEVSIMPLEBUTTON: {
          if ("layout/view_dev_simple_button_0".equals(tag)) {
            return new ViewDevSimpleButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dev_simple_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEVSIMPLETEXT: {
          if ("layout/view_dev_simple_text_0".equals(tag)) {
            return new ViewDevSimpleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dev_simple_text is invalid. Received: " + tag);
        }
      }
    }
    // A null result means only that this mapper does not know the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null or empty check comes before views[0] is read, so an empty array returns null
    // instead of throwing an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are not read here.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout id with a tagged first view still reaches the
      // null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers treat 0 as no match.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/view_dev_input_text_0" yields R.layout.view_dev_input_text; a missing
    // key gives null, which is checked before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 37 comes back as
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each entry is a separate mapper instance from another module, and they are added in a fixed
    // order; the entries that are commented out are never added to the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(33);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.shinichi.library.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.zhiyunsdk.DataBinderMapperImpl());
    result.add(new com.youdao.aicourse.DataBinderMapperImpl());
    result.add(new com.youdao.course.cast.DataBinderMapperImpl());
    result.add(new com.youdao.course.emphasis.DataBinderMapperImpl());
    result.add(new com.youdao.download.kedownloadcenter.DataBinderMapperImpl());
    result.add(new com.youdao.keuirepos.DataBinderMapperImpl());
    result.add(new com.youdao.magneto.DataBinderMapperImpl());
    result.add(new com.youdao.square.base.DataBinderMapperImpl());
    result.add(new com.youdao.square.business.DataBinderMapperImpl());
    result.add(new com.youdao.square.chess.DataBinderMapperImpl());
    result.add(new com.youdao.square.course.player.DataBinderMapperImpl());
    result.add(new com.youdao.square.go.DataBinderMapperImpl());
    result.add(new com.youdao.square.mall.DataBinderMapperImpl());
    result.add(new com.youdao.square.ui.DataBinderMapperImpl());
    result.add(new com.youdao.square.vip.DataBinderMapperImpl());
    result.add(new com.youdao.square.webview.DataBinderMapperImpl());
    result.add(new com.youdao.square.xiangqi.DataBinderMapperImpl());
    result.add(new com.youdao.ydaudioplayer.DataBinderMapperImpl());
    result.add(new com.youdao.ydbase.DataBinderMapperImpl());
    result.add(new com.youdao.ydchatroom.DataBinderMapperImpl());
    result.add(new com.youdao.ydeyeprotect.DataBinderMapperImpl());
    result.add(new com.youdao.ydim.DataBinderMapperImpl());
    result.add(new com.youdao.ydimtask.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.ydliveaddtion.DataBinderMapperImpl());
    result.add(new com.youdao.ydliveplayer.DataBinderMapperImpl());
    result.add(new com.youdao.ydphotoupload.DataBinderMapperImpl());
    result.add(new com.youdao.ydplayerview.DataBinderMapperImpl());
    result.add(new com.youdao.ydplayingnotification.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.ydpush.pushcore.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.ydtiku.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, this table is built only when convertBrIdToString first reads it,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
      // Ids run without gaps from 0 to 37; id 0 is "_all", and every other id names one binding
      // variable.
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

  /**
   * This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string, and it is built lazily
   * on the first getLayoutId call that has a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // Each key is the same tag string that getDataBinder checks, so a layout id found through
      // getLayoutId leads getDataBinder to accept the same view.
      sKeys.put("layout/view_dev_check_box_0", R.layout.view_dev_check_box);
      sKeys.put("layout/view_dev_input_text_0", R.layout.view_dev_input_text);
      sKeys.put("layout/view_dev_radio_group_0", R.layout.view_dev_radio_group);
      sKeys.put("layout/view_dev_simple_button_0", R.layout.view_dev_simple_button);
      sKeys.put("layout/view_dev_simple_text_0", R.layout.view_dev_simple_text);
    }
  }
}
