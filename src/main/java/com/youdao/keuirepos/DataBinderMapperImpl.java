/*
 * Turns a layout resource id and its inflated root view into the matching generated binding for
 * the fourteen layouts of this module. A layout id is first mapped to a small internal number, and
 * then the root view's tag must equal the expected "layout/<name>_0" string before the binding is
 * built. Ids not found here return null so that the mappers from collectDependencies can be tried.
 * getLayoutId does the reverse lookup from tag to layout id, and convertBrIdToString names binding
 * variable ids. Both lookup tables are built once in static initializers and never changed after.
 */
package com.youdao.keuirepos;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.keuirepos.databinding.KeDialogImageBindingImpl;
import com.youdao.keuirepos.databinding.KeDialogPermissionBindingImpl;
import com.youdao.keuirepos.databinding.KeHeaderMessageBindingImpl;
import com.youdao.keuirepos.databinding.KePushMessageViewBindingImpl;
import com.youdao.keuirepos.databinding.KeViewNetFailBindingImpl;
import com.youdao.keuirepos.databinding.KeViewNetworkBindingImpl;
import com.youdao.keuirepos.databinding.KeViewNetworkInnerBindingImpl;
import com.youdao.keuirepos.databinding.NeoViewEmptyBindingImpl;
import com.youdao.keuirepos.databinding.ViewAgreementBindingImpl;
import com.youdao.keuirepos.databinding.ViewEmptyBindingImpl;
import com.youdao.keuirepos.databinding.ViewEmptyInnerBindingImpl;
import com.youdao.keuirepos.databinding.ViewEmptyOrNetErrorBindingImpl;
import com.youdao.keuirepos.databinding.ViewNetworkBindingImpl;
import com.youdao.keuirepos.databinding.ViewStarRatingBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout ids of this module to binding classes; other layouts go to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers for the layouts, starting at 1. They must stay above zero because
   * SparseIntArray.get answers 0 for an unknown key, and getDataBinder treats 0 as not ours.
   */
  private static final int LAYOUT_KEDIALOGIMAGE = 1;

  private static final int LAYOUT_KEDIALOGPERMISSION = 2;

  private static final int LAYOUT_KEHEADERMESSAGE = 3;

  private static final int LAYOUT_KEPUSHMESSAGEVIEW = 4;

  private static final int LAYOUT_KEVIEWNETFAIL = 5;

  private static final int LAYOUT_KEVIEWNETWORK = 6;

  private static final int LAYOUT_KEVIEWNETWORKINNER = 7;

  private static final int LAYOUT_NEOVIEWEMPTY = 8;

  private static final int LAYOUT_VIEWAGREEMENT = 9;

  private static final int LAYOUT_VIEWEMPTY = 10;

  private static final int LAYOUT_VIEWEMPTYINNER = 11;

  private static final int LAYOUT_VIEWEMPTYORNETERROR = 12;

  private static final int LAYOUT_VIEWNETWORK = 13;

  private static final int LAYOUT_VIEWSTARRATINGBAR = 14;

  /**
   * Sized for the fourteen layouts; a layout added here needs its own constant, put, switch case
   * and InnerLayoutIdLookup entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Keys are the generated R.layout ids and values the internal numbers above; a missing put
    // makes getDataBinder return null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.keuirepos.R.layout.ke_dialog_image, LAYOUT_KEDIALOGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.keuirepos.R.layout.ke_dialog_permission, LAYOUT_KEDIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.keuirepos.R.layout.ke_header_message, LAYOUT_KEHEADERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.keuirepos.R.layout.ke_push_message_view, LAYOUT_KEPUSHMESSAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.keuirepos.R.layout.ke_view_net_fail, LAYOUT_KEVIEWNETFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.keuirepos.R.layout.ke_view_network, LAYOUT_KEVIEWNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.keuirepos.R.layout.ke_view_network_inner, LAYOUT_KEVIEWNETWORKINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.keuirepos.R.layout.neo_view_empty, LAYOUT_NEOVIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.keuirepos.R.layout.view_agreement, LAYOUT_VIEWAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.keuirepos.R.layout.view_empty, LAYOUT_VIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.keuirepos.R.layout.view_empty_inner, LAYOUT_VIEWEMPTYINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.keuirepos.R.layout.view_empty_or_net_error, LAYOUT_VIEWEMPTYORNETERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.keuirepos.R.layout.view_network, LAYOUT_VIEWNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.keuirepos.R.layout.view_star_rating_bar, LAYOUT_VIEWSTARRATINGBAR);
  }

  /**
   * Builds the binding for a single root view. A known layout id without a tag throws
   * RuntimeException, and a wrong tag throws IllegalArgumentException naming the layout and the
   * tag received. An unknown layout id returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an R.layout id from another module is not in the table and gives 0, which skips
    // the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only after the id is known to be ours, so views of other layouts may
      // carry any tag or none.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_KEDIALOGIMAGE: {
          // The tag must equal this exact string; equals on the literal also rejects tags that are
          // not strings.
          if ("layout/ke_dialog_image_0".equals(tag)) {
            return new KeDialogImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ke_dialog_image is invalid. Received: " + tag);
        }
        case  LAYOUT_KEDIALOGPERMISSION: {
          if ("layout/ke_dialog_permission_0".equals(tag)) {
            return new KeDialogPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ke_dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_KEHEADERMESSAGE: {
          if ("layout/ke_header_message_0".equals(tag)) {
            return new KeHeaderMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ke_header_message is invalid. Received: " + tag);
        }
        case  LAYOUT_KEPUSHMESSAGEVIEW: {
          if ("layout/ke_push_message_view_0".equals(tag)) {
            return new KePushMessageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ke_push_message_view is invalid. Received: " + tag);
        }
        case  LAYOUT_KEVIEWNETFAIL: {
          if ("layout/ke_view_net_fail_0".equals(tag)) {
            return new KeViewNetFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ke_view_net_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_KEVIEWNETWORK: {
          if ("layout/ke_view_network_0".equals(tag)) {
            return new KeViewNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ke_view_network is invalid. Received: " + tag);
        }
        case  LAYOUT_KEVIEWNETWORKINNER: {
          if ("layout/ke_view_network_inner_0".equals(tag)) {
            return new KeViewNetworkInnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ke_view_network_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_NEOVIEWEMPTY: {
          if ("layout/neo_view_empty_0".equals(tag)) {
            return new NeoViewEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for neo_view_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAGREEMENT: {
          if ("layout/view_agreement_0".equals(tag)) {
            return new ViewAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTY: {
          if ("layout/view_empty_0".equals(tag)) {
            return new ViewEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYINNER: {
          if ("layout/view_empty_inner_0".equals(tag)) {
            return new ViewEmptyInnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYORNETERROR: {
          if ("layout/view_empty_or_net_error_0".equals(tag)) {
            return new ViewEmptyOrNetErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_or_net_error is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNETWORK: {
          if ("layout/view_network_0".equals(tag)) {
            return new ViewNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_network is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTARRATINGBAR: {
          if ("layout/view_star_rating_bar_0".equals(tag)) {
            return new ViewStarRatingBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_star_rating_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, which lets the caller fall
    // back to the dependency mappers.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. A null or empty array gives null. For a
   * known layout, only the first view's tag is checked for null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout with a tagged first view still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: it gives the R.layout id for a tag string such as
   * "layout/view_empty_0", or 0 when the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup holds boxed Integer values, so null means the tag is unknown; it is answered with
    // 0 rather than unboxed, which would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, as "_all". SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds one mapper, from the base adapters library. Layouts this class returns null for are
   * looked up there.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is built only on first use, when the JVM initializes the
   * class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the same fourteen layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag strings that
   * getDataBinder checks; the two tables must be kept in step.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/ke_dialog_image_0", com.youdao.keuirepos.R.layout.ke_dialog_image);
      sKeys.put("layout/ke_dialog_permission_0", com.youdao.keuirepos.R.layout.ke_dialog_permission);
      sKeys.put("layout/ke_header_message_0", com.youdao.keuirepos.R.layout.ke_header_message);
      sKeys.put("layout/ke_push_message_view_0", com.youdao.keuirepos.R.layout.ke_push_message_view);
      sKeys.put("layout/ke_view_net_fail_0", com.youdao.keuirepos.R.layout.ke_view_net_fail);
      sKeys.put("layout/ke_view_network_0", com.youdao.keuirepos.R.layout.ke_view_network);
      sKeys.put("layout/ke_view_network_inner_0", com.youdao.keuirepos.R.layout.ke_view_network_inner);
      sKeys.put("layout/neo_view_empty_0", com.youdao.keuirepos.R.layout.neo_view_empty);
      sKeys.put("layout/view_agreement_0", com.youdao.keuirepos.R.layout.view_agreement);
      sKeys.put("layout/view_empty_0", com.youdao.keuirepos.R.layout.view_empty);
      sKeys.put("layout/view_empty_inner_0", com.youdao.keuirepos.R.layout.view_empty_inner);
      sKeys.put("layout/view_empty_or_net_error_0", com.youdao.keuirepos.R.layout.view_empty_or_net_error);
      sKeys.put("layout/view_network_0", com.youdao.keuirepos.R.layout.view_network);
      sKeys.put("layout/view_star_rating_bar_0", com.youdao.keuirepos.R.layout.view_star_rating_bar);
    }
  }
}
