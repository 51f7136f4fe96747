/*
 * Turns a layout resource id and its inflated root view into the matching generated binding for
 * five layouts, checking the view's tag before constructing it. getDataBinder first maps the
 * resource id to a local code through INTERNAL_LAYOUT_ID_LOOKUP, getLayoutId maps a tag back to a
 * resource id through InnerLayoutIdLookup, and collectDependencies hands out the mappers of two
 * other modules. Every lookup table is static and filled once when its class loads.
 */
package com.youdao.square.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.ui.databinding.AdapterFooterBindingImpl;
import com.youdao.square.ui.databinding.SquareDialogBindingImpl;
import com.youdao.square.ui.databinding.ViewLottieImageBindingImpl;
import com.youdao.square.ui.databinding.ViewSquareRecyclerBindingImpl;
import com.youdao.square.ui.databinding.ViewUserAvatarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to binding classes for this module; mappers for other modules are
 * reached through collectDependencies. dialog_upload_photo and view_blur, which the generated mapper
 * also named, have neither a layout nor a binding class in this tree, so they are left out here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local codes need only be unique and above zero, because a missing key in
   * INTERNAL_LAYOUT_ID_LOOKUP reads as 0; codes 2 and 4 are not used.
   */
  private static final int LAYOUT_ADAPTERFOOTER = 1;

  private static final int LAYOUT_SQUAREDIALOG = 3;

  private static final int LAYOUT_VIEWLOTTIEIMAGE = 5;

  private static final int LAYOUT_VIEWSQUARERECYCLER = 6;

  private static final int LAYOUT_VIEWUSERAVATAR = 7;

  /**
   * Keyed by R.layout id and valued by the local codes above, sized for its five entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_footer, LAYOUT_ADAPTERFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.square_dialog, LAYOUT_SQUAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_lottie_image, LAYOUT_VIEWLOTTIEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_square_recycler, LAYOUT_VIEWSQUARERECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_avatar, LAYOUT_VIEWUSERAVATAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id not in the table, so a layout from another module
    // skips the switch and gets null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Data binding layouts carry a root tag such as layout/adapter_footer_0; a view without a
      // tag cannot be bound and fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERFOOTER: {
          if("layout/adapter_footer_0".equals(tag)) {
            return new AdapterFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SQUAREDIALOG: {
          // Tags are matched by exact equality: a square_dialog view tagged layout/square_dialog_0
          // becomes SquareDialogBindingImpl, while any other tag on a known layout throws rather
          // than returning null.
          if("layout/square_dialog_0".equals(tag)) {
            return new SquareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for square_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOTTIEIMAGE: {
          if("layout/view_lottie_image_0".equals(tag)) {
            return new ViewLottieImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_lottie_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSQUARERECYCLER: {
          if("layout/view_square_recycler_0".equals(tag)) {
            return new ViewSquareRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_square_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUSERAVATAR: {
          if("layout/view_user_avatar_0".equals(tag)) {
            return new ViewUserAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_avatar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null; for a known layout only the first view's tag is checked, and
    // the method returns null in every case that does not throw.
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
    // A null tag reads as 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, layout/view_user_avatar_0 gives R.layout.view_user_avatar; a tag missing from
    // the map gives null, which is handled before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is in InnerBrLookup, so 0 yields _all and any other id, such as BR.activity (1),
    // yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for two mappers, the data binding base adapters and the com.youdao.square.base module;
    // each call builds new instances of both.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.youdao.square.base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP; both tables must list the same five layouts, or a
   * tag could resolve to an id that getDataBinder will not bind.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/adapter_footer_0", R.layout.adapter_footer);
      sKeys.put("layout/square_dialog_0", R.layout.square_dialog);
      sKeys.put("layout/view_lottie_image_0", R.layout.view_lottie_image);
      sKeys.put("layout/view_square_recycler_0", R.layout.view_square_recycler);
      sKeys.put("layout/view_user_avatar_0", R.layout.view_user_avatar);
    }
  }
}
