/*
 * Maps this module's layout resource ids and root-view tags to their binding classes, and gives
 * the data binding framework the mappers of the other modules. A call to getDataBinder first turns
 * the resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * view's tag string before constructing the matching binding; an unknown id yields null.
 * getLayoutId works in the other direction, from tag string to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString turns a numeric binding variable id into its name
 * through InnerBrLookup. Every lookup table is static, filled once in a static initializer and
 * only read afterwards, so all instances share it.
 */
package com.youdao.square;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.databinding.ActivityBindPhoneBindingImpl;
import com.youdao.square.databinding.ActivityCancelAccountBindingImpl;
import com.youdao.square.databinding.ActivityCommonHomeBindingImpl;
import com.youdao.square.databinding.ActivityFeedbackBindingImpl;
import com.youdao.square.databinding.ActivityFlutterHomeBindingImpl;
import com.youdao.square.databinding.ActivityLoginBindingImpl;
import com.youdao.square.databinding.ActivityMinorsGuideBindingImpl;
import com.youdao.square.databinding.ActivitySettingsBindingImpl;
import com.youdao.square.databinding.ActivitySplashBindingImpl;
import com.youdao.square.databinding.AdapterAppInfoItemBindingImpl;
import com.youdao.square.databinding.AdapterItemPhoneRegionBindingImpl;
import com.youdao.square.databinding.AdapterKePhoneRegionItemBindingImpl;
import com.youdao.square.databinding.DialogAgreeLoginBindingImpl;
import com.youdao.square.databinding.DialogAppInfoBindingImpl;
import com.youdao.square.databinding.DialogBindingPhoneBindingImpl;
import com.youdao.square.databinding.DialogChangeGoPlayTypeBindingImpl;
import com.youdao.square.databinding.DialogHalfLoginBindingImpl;
import com.youdao.square.databinding.DialogKeSelectPhoneRegionBindingImpl;
import com.youdao.square.databinding.DialogPrivacyAgreementBindingImpl;
import com.youdao.square.databinding.DialogSelectPhoneRegionBindingImpl;
import com.youdao.square.databinding.DialogUpdateAppBindingImpl;
import com.youdao.square.databinding.DialogVisitorPrivacyBindingImpl;
import com.youdao.square.databinding.FragmentAboutUsBindingImpl;
import com.youdao.square.databinding.FragmentContactUsSettingsBindingImpl;
import com.youdao.square.databinding.FragmentNormalLoginBindingImpl;
import com.youdao.square.databinding.FragmentOnePassLoginBindingImpl;
import com.youdao.square.databinding.FragmentSystemSettingsBindingImpl;
import com.youdao.square.databinding.FragmentUserCenterBindingImpl;
import com.youdao.square.databinding.ViewNormalLoginBindingImpl;
import com.youdao.square.databinding.ViewOnePassLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 30 layouts appears in four places that must agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder with its tag literal, and a put into
 * InnerLayoutIdLookup with the same tag literal. If one of these is missing or differs, that
 * layout either fails the lookup or fails the tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 30 with no gaps and never use 0, because SparseIntArray.get returns 0
   * for a missing key and getDataBinder reads 0 as "not one of this module's layouts". They serve
   * as case labels, so a duplicate value would not compile.
   */
  private static final int LAYOUT_ACTIVITYBINDPHONE = 1;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYCOMMONHOME = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMINORSGUIDE = 6;

  private static final int LAYOUT_ACTIVITYSETTINGS = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_ADAPTERAPPINFOITEM = 9;

  private static final int LAYOUT_ADAPTERITEMPHONEREGION = 10;

  private static final int LAYOUT_ADAPTERKEPHONEREGIONITEM = 11;

  private static final int LAYOUT_DIALOGAGREELOGIN = 12;

  private static final int LAYOUT_DIALOGAPPINFO = 13;

  private static final int LAYOUT_DIALOGBINDINGPHONE = 14;

  private static final int LAYOUT_DIALOGCHANGEGOPLAYTYPE = 15;

  private static final int LAYOUT_DIALOGHALFLOGIN = 16;

  private static final int LAYOUT_DIALOGKESELECTPHONEREGION = 17;

  private static final int LAYOUT_DIALOGPRIVACYAGREEMENT = 18;

  private static final int LAYOUT_DIALOGSELECTPHONEREGION = 19;

  private static final int LAYOUT_DIALOGUPDATEAPP = 20;

  private static final int LAYOUT_DIALOGVISITORPRIVACY = 21;

  private static final int LAYOUT_FRAGMENTABOUTUS = 22;

  private static final int LAYOUT_FRAGMENTCONTACTUSSETTINGS = 23;

  private static final int LAYOUT_FRAGMENTNORMALLOGIN = 24;

  private static final int LAYOUT_FRAGMENTONEPASSLOGIN = 25;

  private static final int LAYOUT_FRAGMENTSYSTEMSETTINGS = 26;

  private static final int LAYOUT_FRAGMENTUSERCENTER = 27;

  private static final int LAYOUT_VIEWNORMALLOGIN = 28;

  private static final int LAYOUT_VIEWONEPASSLOGIN = 29;

  /**
   * This value is out of alphabetical order with the other activity constants, which does not
   * matter: every use goes through the constant name, so only uniqueness and a positive value
   * count.
   */
  private static final int LAYOUT_ACTIVITYFLUTTERHOME = 30;

  /**
   * Keys are R.layout resource ids and values are the local ids above; a key that is absent reads
   * back as 0, not as an exception.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs a resource id from R with its local id, so the switch in getDataBinder keys
    // only on the fixed local constants and never on resource id values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account, LAYOUT_ACTIVITYCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_home, LAYOUT_ACTIVITYCOMMONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_minors_guide, LAYOUT_ACTIVITYMINORSGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_app_info_item, LAYOUT_ADAPTERAPPINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_phone_region, LAYOUT_ADAPTERITEMPHONEREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ke_phone_region_item, LAYOUT_ADAPTERKEPHONEREGIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agree_login, LAYOUT_DIALOGAGREELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_info, LAYOUT_DIALOGAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_binding_phone, LAYOUT_DIALOGBINDINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_go_play_type, LAYOUT_DIALOGCHANGEGOPLAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_half_login, LAYOUT_DIALOGHALFLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ke_select_phone_region, LAYOUT_DIALOGKESELECTPHONEREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_agreement, LAYOUT_DIALOGPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_phone_region, LAYOUT_DIALOGSELECTPHONEREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_app, LAYOUT_DIALOGUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_visitor_privacy, LAYOUT_DIALOGVISITORPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_us_settings, LAYOUT_FRAGMENTCONTACTUSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_normal_login, LAYOUT_FRAGMENTNORMALLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_pass_login, LAYOUT_FRAGMENTONEPASSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_settings, LAYOUT_FRAGMENTSYSTEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_center, LAYOUT_FRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_normal_login, LAYOUT_VIEWNORMALLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_one_pass_login, LAYOUT_VIEWONEPASSLOGIN);
    // Put order does not affect lookups in a SparseIntArray, so this entry for local id 30 can sit
    // last.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flutter_home, LAYOUT_ACTIVITYFLUTTERHOME);
  }

  /**
   * Builds the binding for a single-root layout. For R.layout.activity_login the table gives 5,
   * the switch expects the tag "layout/activity_login_0" exactly, and an ActivityLoginBindingImpl
   * wrapping the view is returned. For a resource id from another module the table gives 0, and
   * the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids belong to this module, and the tag is read only inside this branch,
    // so a foreign view without a tag passes through to null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a RuntimeException, before the
      // switch, so each per-layout IllegalArgumentException below only covers a non-null tag that
      // is wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by equality against one literal. The literal is the receiver of
      // equals, so a tag that is not a String simply fails the match and reaches that case's
      // throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDPHONE: {
          // This literal must be identical to the key for the same layout in InnerLayoutIdLookup,
          // because getLayoutId maps that tag back to R.layout.activity_bind_phone.
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          // Reached when the layout is known but its tag names something else, for example
          // "layout/activity_login_0" arriving with R.layout.activity_bind_phone; the message
          // carries the tag that was received.
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELACCOUNT: {
          if ("layout/activity_cancel_account_0".equals(tag)) {
            return new ActivityCancelAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONHOME: {
          if ("layout/activity_common_home_0".equals(tag)) {
            return new ActivityCommonHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINORSGUIDE: {
          if ("layout/activity_minors_guide_0".equals(tag)) {
            return new ActivityMinorsGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_minors_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Adapter item layouts follow the same rule as the activity layouts: the inflated root
        // must carry its own layout tag, or construction fails.
        case  LAYOUT_ADAPTERAPPINFOITEM: {
          if ("layout/adapter_app_info_item_0".equals(tag)) {
            return new AdapterAppInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_app_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEMPHONEREGION: {
          if ("layout/adapter_item_phone_region_0".equals(tag)) {
            return new AdapterItemPhoneRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item_phone_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERKEPHONEREGIONITEM: {
          if ("layout/adapter_ke_phone_region_item_0".equals(tag)) {
            return new AdapterKePhoneRegionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ke_phone_region_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREELOGIN: {
          if ("layout/dialog_agree_login_0".equals(tag)) {
            return new DialogAgreeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agree_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPINFO: {
          if ("layout/dialog_app_info_0".equals(tag)) {
            return new DialogAppInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_info is invalid. Received: " + tag);
        }
        // Like the other cases, this block either returns or throws, so control never falls
        // through into the next case.
        case  LAYOUT_DIALOGBINDINGPHONE: {
          if ("layout/dialog_binding_phone_0".equals(tag)) {
            return new DialogBindingPhoneBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for dialog_binding_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEGOPLAYTYPE: {
          if ("layout/dialog_change_go_play_type_0".equals(tag)) {
            return new DialogChangeGoPlayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_go_play_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHALFLOGIN: {
          if ("layout/dialog_half_login_0".equals(tag)) {
            return new DialogHalfLoginBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for dialog_half_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGKESELECTPHONEREGION: {
          if ("layout/dialog_ke_select_phone_region_0".equals(tag)) {
            return new DialogKeSelectPhoneRegionBindingImpl(component, view);
        }
          throw new IllegalArgumentException("The tag for dialog_ke_select_phone_region is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYAGREEMENT: {
          if ("layout/dialog_privacy_agreement_0".equals(tag)) {
            return new DialogPrivacyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTPHONEREGION: {
          if ("layout/dialog_select_phone_region_0".equals(tag)) {
            return new DialogSelectPhoneRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_phone_region is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATEAPP: {
          if ("layout/dialog_update_app_0".equals(tag)) {
            return new DialogUpdateAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVISITORPRIVACY: {
          if ("layout/dialog_visitor_privacy_0".equals(tag)) {
            return new DialogVisitorPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_visitor_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUSSETTINGS: {
          if ("layout/fragment_contact_us_settings_0".equals(tag)) {
            return new FragmentContactUsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNORMALLOGIN: {
          if ("layout/fragment_normal_login_0".equals(tag)) {
            return new FragmentNormalLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_normal_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONEPASSLOGIN: {
          if ("layout/fragment_one_pass_login_0".equals(tag)) {
            return new FragmentOnePassLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_one_pass_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMSETTINGS: {
          if ("layout/fragment_system_settings_0".equals(tag)) {
            return new FragmentSystemSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTER: {
          if ("layout/fragment_user_center_0".equals(tag)) {
            return new FragmentUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNORMALLOGIN: {
          if ("layout/view_normal_login_0".equals(tag)) {
            return new ViewNormalLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_normal_login is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWONEPASSLOGIN: {
          if ("layout/view_one_pass_login_0".equals(tag)) {
            return new ViewOnePassLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_one_pass_login is invalid. Received: " + tag);
        }
        // Case for local id 30; its tag literal and constructor must stay in step with the last
        // entries of both lookup tables.
        case  LAYOUT_ACTIVITYFLUTTERHOME: {
          if ("layout/activity_flutter_home_0".equals(tag)) {
            return new ActivityFlutterHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flutter_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0: each of the 30 cases returns or throws, and the table
    // can yield no other positive value.
    return null;
  }

  /**
   * Variant for a layout handed over as an array of root views instead of a single root.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so the index access below cannot
    // go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other roots in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds no cases, so once the tag check passes, every known layout still ends in
      // null here, as every unknown one does.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: a root-view tag such as "layout/fragment_about_us_0" gives
   * R.layout.fragment_about_us, and a null or unrecognised tag gives 0, the same "not found" value
   * the forward table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null gives the same 0 a lookup miss would, without touching
    // InnerLayoutIdLookup and so without running its static initializer.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block under JVM class-initialization
    // rules, so the table is built on the first non-null call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when it is non-null; returning a null Integer straight as int
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a numeric binding id: for example 24 gives "item" and 0 gives
   * "_all". Any id outside 0 to 37 returns null, because SparseArray.get yields null for a missing
   * key, and that null is passed on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on. Each call builds a new list holding new
   * mapper instances, in the order they are added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is only the list's starting size; the list's content and order come solely from
    // the add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(34);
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
    // From here on, the entries under this module's own base package are added alphabetically by
    // package name, between the library mappers.
    result.add(new com.youdao.square.base.DataBinderMapperImpl());
    result.add(new com.youdao.square.business.DataBinderMapperImpl());
    result.add(new com.youdao.square.chess.DataBinderMapperImpl());
    result.add(new com.youdao.square.common.DataBinderMapperImpl());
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
    result.add(new com.youdao.ydtiku.DataBinderMapperImpl());
    // The ArrayList itself is returned, so the caller receives a mutable list.
    return result;
  }

  /**
   * Holds the id-to-name table. As a nested static class it is initialized only when
   * convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 to 37 follow the character-code order of the names, with "_all" first because '_'
     * sorts before lowercase letters.
     */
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
      // The names "land", "landScape" and "landscape" are three separate variables; case matters,
      // and uppercase 'S' puts "landScape" at 26, before "landscape" at 27.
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
      // Id 37 is the highest; convertBrIdToString returns null for 38 or anything above it.
      sKeys.put(37, "voucher");
    }
  }

  /**
   * Keyed by the exact tag strings that getDataBinder compares against; each value is a resource
   * id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local id. A round trip from tag to resource id to
   * local id therefore lands on the case that accepts that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Unlike the sparse arrays, a miss in this HashMap returns null rather than 0, which is why
     * getLayoutId converts it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Fully qualifying R names the same class the outer code reaches through its package, so
      // both tables refer to identical resource ids.
      sKeys.put("layout/activity_bind_phone_0", com.youdao.square.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_cancel_account_0", com.youdao.square.R.layout.activity_cancel_account);
      sKeys.put("layout/activity_common_home_0", com.youdao.square.R.layout.activity_common_home);
      sKeys.put("layout/activity_feedback_0", com.youdao.square.R.layout.activity_feedback);
      sKeys.put("layout/activity_login_0", com.youdao.square.R.layout.activity_login);
      sKeys.put("layout/activity_minors_guide_0", com.youdao.square.R.layout.activity_minors_guide);
      sKeys.put("layout/activity_settings_0", com.youdao.square.R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", com.youdao.square.R.layout.activity_splash);
      sKeys.put("layout/adapter_app_info_item_0", com.youdao.square.R.layout.adapter_app_info_item);
      sKeys.put("layout/adapter_item_phone_region_0", com.youdao.square.R.layout.adapter_item_phone_region);
      sKeys.put("layout/adapter_ke_phone_region_item_0", com.youdao.square.R.layout.adapter_ke_phone_region_item);
      sKeys.put("layout/dialog_agree_login_0", com.youdao.square.R.layout.dialog_agree_login);
      sKeys.put("layout/dialog_app_info_0", com.youdao.square.R.layout.dialog_app_info);
      sKeys.put("layout/dialog_binding_phone_0", com.youdao.square.R.layout.dialog_binding_phone);
      sKeys.put("layout/dialog_change_go_play_type_0", com.youdao.square.R.layout.dialog_change_go_play_type);
      sKeys.put("layout/dialog_half_login_0", com.youdao.square.R.layout.dialog_half_login);
      sKeys.put("layout/dialog_ke_select_phone_region_0", com.youdao.square.R.layout.dialog_ke_select_phone_region);
      sKeys.put("layout/dialog_privacy_agreement_0", com.youdao.square.R.layout.dialog_privacy_agreement);
      sKeys.put("layout/dialog_select_phone_region_0", com.youdao.square.R.layout.dialog_select_phone_region);
      sKeys.put("layout/dialog_update_app_0", com.youdao.square.R.layout.dialog_update_app);
      sKeys.put("layout/dialog_visitor_privacy_0", com.youdao.square.R.layout.dialog_visitor_privacy);
      sKeys.put("layout/fragment_about_us_0", com.youdao.square.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_contact_us_settings_0", com.youdao.square.R.layout.fragment_contact_us_settings);
      sKeys.put("layout/fragment_normal_login_0", com.youdao.square.R.layout.fragment_normal_login);
      sKeys.put("layout/fragment_one_pass_login_0", com.youdao.square.R.layout.fragment_one_pass_login);
      sKeys.put("layout/fragment_system_settings_0", com.youdao.square.R.layout.fragment_system_settings);
      sKeys.put("layout/fragment_user_center_0", com.youdao.square.R.layout.fragment_user_center);
      sKeys.put("layout/view_normal_login_0", com.youdao.square.R.layout.view_normal_login);
      sKeys.put("layout/view_one_pass_login_0", com.youdao.square.R.layout.view_one_pass_login);
      // Mirrors local id 30. If this entry were removed, getLayoutId would return 0 for this tag
      // even though getDataBinder still accepts it.
      sKeys.put("layout/activity_flutter_home_0", com.youdao.square.R.layout.activity_flutter_home);
    }
  }
}
