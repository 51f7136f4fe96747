/*
 * Maps this module's layout resources to their Android data binding classes and back.
 * getDataBinder turns an R.layout id into a local constant from 1 to 18 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag string, and builds the matching binding
 * object. getLayoutId goes the other way, from a tag string to an R.layout id, and
 * convertBrIdToString turns bindable-property ids into names. The static tables are filled once,
 * when each class is loaded, and after that they are only read. collectDependencies names the
 * other mappers that hold bindings for layouts this one does not know.
 */
package com.youdao.ydim;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydim.databinding.ActivityP2pSessionInfoBindingImpl;
import com.youdao.ydim.databinding.ActivityRenewMemberListBindingImpl;
import com.youdao.ydim.databinding.FileDownloadActivityBindingImpl;
import com.youdao.ydim.databinding.GlobalSearchResultBindingImpl;
import com.youdao.ydim.databinding.ItemTeamFileListBindingImpl;
import com.youdao.ydim.databinding.NimAdvancedTeamAnnounceBindingImpl;
import com.youdao.ydim.databinding.NimAdvancedTeamInfoActivityBindingImpl;
import com.youdao.ydim.databinding.NimAdvancedTeamInfoDividerItemBindingImpl;
import com.youdao.ydim.databinding.NimAdvancedTeamNicknameActivityBindingImpl;
import com.youdao.ydim.databinding.NimAitContactTeamMemberItemBindingImpl;
import com.youdao.ydim.databinding.NimAudioLayoutBindingImpl;
import com.youdao.ydim.databinding.NimTeamMemberAitBindingImpl;
import com.youdao.ydim.databinding.NimTeamMemberItemBindingImpl;
import com.youdao.ydim.databinding.NimTeamMemberItemVerticalBindingImpl;
import com.youdao.ydim.databinding.NimTeamMemberLayoutBindingImpl;
import com.youdao.ydim.databinding.NimTeamMessageActivityBindingImpl;
import com.youdao.ydim.databinding.NimTeamNameActivityBindingImpl;
import com.youdao.ydim.databinding.YdimBottomDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 and not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads 0 as "layout not in this module", so no constant may ever take the value
   * 0.
   */
  private static final int LAYOUT_ACTIVITYP2PSESSIONINFO = 1;

  private static final int LAYOUT_ACTIVITYRENEWMEMBERLIST = 2;

  private static final int LAYOUT_FILEDOWNLOADACTIVITY = 3;

  private static final int LAYOUT_GLOBALSEARCHRESULT = 4;

  private static final int LAYOUT_ITEMTEAMFILELIST = 5;

  private static final int LAYOUT_NIMADVANCEDTEAMANNOUNCE = 6;

  private static final int LAYOUT_NIMADVANCEDTEAMINFOACTIVITY = 7;

  private static final int LAYOUT_NIMADVANCEDTEAMINFODIVIDERITEM = 8;

  private static final int LAYOUT_NIMADVANCEDTEAMNICKNAMEACTIVITY = 9;

  private static final int LAYOUT_NIMAITCONTACTTEAMMEMBERITEM = 10;

  private static final int LAYOUT_NIMAUDIOLAYOUT = 11;

  private static final int LAYOUT_NIMTEAMMEMBERAIT = 12;

  private static final int LAYOUT_NIMTEAMMEMBERITEM = 13;

  private static final int LAYOUT_NIMTEAMMEMBERITEMVERTICAL = 14;

  private static final int LAYOUT_NIMTEAMMEMBERLAYOUT = 15;

  private static final int LAYOUT_NIMTEAMMESSAGEACTIVITY = 16;

  private static final int LAYOUT_NIMTEAMNAMEACTIVITY = 17;

  private static final int LAYOUT_YDIMBOTTOMDIALOG = 18;

  /**
   * The capacity of 18 equals the number of layouts entered below. Each entry maps an R.layout id
   * to one of the local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // To add a layout, four things must change together: a new constant, a put here, a case in
    // getDataBinder that checks its "layout/<name>_0" tag, and the same tag in
    // InnerLayoutIdLookup. If one is missing, that layout silently gets null or 0, or it throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_p2p_session_info, LAYOUT_ACTIVITYP2PSESSIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renew_member_list, LAYOUT_ACTIVITYRENEWMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_download_activity, LAYOUT_FILEDOWNLOADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_search_result, LAYOUT_GLOBALSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team_file_list, LAYOUT_ITEMTEAMFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_advanced_team_announce, LAYOUT_NIMADVANCEDTEAMANNOUNCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_advanced_team_info_activity, LAYOUT_NIMADVANCEDTEAMINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_advanced_team_info_divider_item, LAYOUT_NIMADVANCEDTEAMINFODIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_advanced_team_nickname_activity, LAYOUT_NIMADVANCEDTEAMNICKNAMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_ait_contact_team_member_item, LAYOUT_NIMAITCONTACTTEAMMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_audio_layout, LAYOUT_NIMAUDIOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_team_member_ait, LAYOUT_NIMTEAMMEMBERAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_team_member_item, LAYOUT_NIMTEAMMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_team_member_item_vertical, LAYOUT_NIMTEAMMEMBERITEMVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_team_member_layout, LAYOUT_NIMTEAMMEMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_team_message_activity, LAYOUT_NIMTEAMMESSAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nim_team_name_activity, LAYOUT_NIMTEAMNAMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ydim_bottom_dialog, LAYOUT_YDIMBOTTOMDIALOG);
  }

  /**
   * Builds the binding for a single root view. It returns null for a layout id outside this
   * module, and throws when the layout is known but the view's tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.nim_audio_layout gives 11 and reaches the NimAudioLayout case. A layout id
    // from some other module gives 0, skips the whole block, and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A view from another module
      // is therefore never rejected for lacking a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag can't be matched to a binding class, so this
        // fails at once instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag, the layout name wrapped as "layout/<name>_0", and
        // compares it with equals. A tag that is not that String, even a non-String object, falls
        // through to the IllegalArgumentException, which quotes the tag it received.
        case  LAYOUT_ACTIVITYP2PSESSIONINFO: {
          if ("layout/activity_p2p_session_info_0".equals(tag)) {
            return new ActivityP2pSessionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_p2p_session_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENEWMEMBERLIST: {
          if ("layout/activity_renew_member_list_0".equals(tag)) {
            return new ActivityRenewMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renew_member_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEDOWNLOADACTIVITY: {
          if ("layout/file_download_activity_0".equals(tag)) {
            return new FileDownloadActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_download_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_GLOBALSEARCHRESULT: {
          if ("layout/global_search_result_0".equals(tag)) {
            return new GlobalSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for global_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAMFILELIST: {
          if ("layout/item_team_file_list_0".equals(tag)) {
            return new ItemTeamFileListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMADVANCEDTEAMANNOUNCE: {
          if ("layout/nim_advanced_team_announce_0".equals(tag)) {
            return new NimAdvancedTeamAnnounceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_advanced_team_announce is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMADVANCEDTEAMINFOACTIVITY: {
          if ("layout/nim_advanced_team_info_activity_0".equals(tag)) {
            return new NimAdvancedTeamInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_advanced_team_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMADVANCEDTEAMINFODIVIDERITEM: {
          if ("layout/nim_advanced_team_info_divider_item_0".equals(tag)) {
            return new NimAdvancedTeamInfoDividerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_advanced_team_info_divider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMADVANCEDTEAMNICKNAMEACTIVITY: {
          if ("layout/nim_advanced_team_nickname_activity_0".equals(tag)) {
            return new NimAdvancedTeamNicknameActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_advanced_team_nickname_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMAITCONTACTTEAMMEMBERITEM: {
          if ("layout/nim_ait_contact_team_member_item_0".equals(tag)) {
            return new NimAitContactTeamMemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_ait_contact_team_member_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMAUDIOLAYOUT: {
          if ("layout/nim_audio_layout_0".equals(tag)) {
            return new NimAudioLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_audio_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMTEAMMEMBERAIT: {
          if ("layout/nim_team_member_ait_0".equals(tag)) {
            return new NimTeamMemberAitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_team_member_ait is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMTEAMMEMBERITEM: {
          if ("layout/nim_team_member_item_0".equals(tag)) {
            return new NimTeamMemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_team_member_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMTEAMMEMBERITEMVERTICAL: {
          if ("layout/nim_team_member_item_vertical_0".equals(tag)) {
            return new NimTeamMemberItemVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_team_member_item_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMTEAMMEMBERLAYOUT: {
          if ("layout/nim_team_member_layout_0".equals(tag)) {
            return new NimTeamMemberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_team_member_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMTEAMMESSAGEACTIVITY: {
          if ("layout/nim_team_message_activity_0".equals(tag)) {
            return new NimTeamMessageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_team_message_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NIMTEAMNAMEACTIVITY: {
          if ("layout/nim_team_name_activity_0".equals(tag)) {
            return new NimTeamNameActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nim_team_name_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_YDIMBOTTOMDIALOG: {
          if ("layout/ydim_bottom_dialog_0".equals(tag)) {
            return new YdimBottomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ydim_bottom_dialog is invalid. Received: " + tag);
        }
      }
    }
    // This point is reached only when the lookup gave 0. null here means this mapper has no
    // binding for the layout.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. None of the 18 layouts has a case
   * here, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays end here, so views[0] below is read only when there is at least one
    // element.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts in this module. A missing tag
      // throws the same RuntimeException as the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to an R.layout id. It uses 0 both for a null tag and for a
   * tag this module does not define.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/ydim_bottom_dialog_0" gives R.layout.ydim_bottom_dialog. Any other string
    // gets null from the HashMap, and the ternary turns that into 0 before unboxing, so an unknown
    // tag never throws a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all". Any other id is not in the table, so SparseArray.get returns null and
    // that null is passed straight to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding the androidx base-adapters mapper and three mappers
   * from other packages. The capacity of 4 equals the number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.youdao.keuirepos.DataBinderMapperImpl());
    result.add(new com.youdao.magneto.DataBinderMapperImpl());
    result.add(new com.youdao.ydimtask.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is built only when convertBrIdToString first touches it,
   * following Java class-initialisation rules. After the static block it holds one entry, even
   * though the capacity is 2.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * A second nested holder, built on the first call to getLayoutId. Its keys must stay the exact
   * tag strings tested in getDataBinder and its values the R.layout ids used in
   * INTERNAL_LAYOUT_ID_LOOKUP, so that a tag and its layout id map to each other in both
   * directions.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Every tag ends in "_0", the single variant that getDataBinder accepts for each layout. A
      // tag with any other suffix makes getLayoutId return 0.
      sKeys.put("layout/activity_p2p_session_info_0", R.layout.activity_p2p_session_info);
      sKeys.put("layout/activity_renew_member_list_0", R.layout.activity_renew_member_list);
      sKeys.put("layout/file_download_activity_0", R.layout.file_download_activity);
      sKeys.put("layout/global_search_result_0", R.layout.global_search_result);
      sKeys.put("layout/item_team_file_list_0", R.layout.item_team_file_list);
      sKeys.put("layout/nim_advanced_team_announce_0", R.layout.nim_advanced_team_announce);
      sKeys.put("layout/nim_advanced_team_info_activity_0", R.layout.nim_advanced_team_info_activity);
      sKeys.put("layout/nim_advanced_team_info_divider_item_0", R.layout.nim_advanced_team_info_divider_item);
      sKeys.put("layout/nim_advanced_team_nickname_activity_0", R.layout.nim_advanced_team_nickname_activity);
      sKeys.put("layout/nim_ait_contact_team_member_item_0", R.layout.nim_ait_contact_team_member_item);
      sKeys.put("layout/nim_audio_layout_0", R.layout.nim_audio_layout);
      sKeys.put("layout/nim_team_member_ait_0", R.layout.nim_team_member_ait);
      sKeys.put("layout/nim_team_member_item_0", R.layout.nim_team_member_item);
      sKeys.put("layout/nim_team_member_item_vertical_0", R.layout.nim_team_member_item_vertical);
      sKeys.put("layout/nim_team_member_layout_0", R.layout.nim_team_member_layout);
      sKeys.put("layout/nim_team_message_activity_0", R.layout.nim_team_message_activity);
      sKeys.put("layout/nim_team_name_activity_0", R.layout.nim_team_name_activity);
      sKeys.put("layout/ydim_bottom_dialog_0", R.layout.ydim_bottom_dialog);
    }
  }
}
