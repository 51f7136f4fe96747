/*
 * Maps this package's layout resources to their data-binding classes, and back again.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id into a local number from 1 to 21.
 * getDataBinder switches on that number, checks the root view's tag against the expected tag
 * string and builds the matching binding. getLayoutId goes the other way, from a tag string to a
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a binding property id
 * into its name through InnerBrLookup. collectDependencies returns mappers from other packages,
 * and the tables are filled in static initializers that the methods here only read.
 */
package com.youdao.square.xiangqi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.xiangqi.databinding.ActivityCheckmateBindingImpl;
import com.youdao.square.xiangqi.databinding.ActivityCheckmatePracticeBindingImpl;
import com.youdao.square.xiangqi.databinding.ActivityXiangqiBattleBindingImpl;
import com.youdao.square.xiangqi.databinding.ActivityXiangqiChangeLevelBindingImpl;
import com.youdao.square.xiangqi.databinding.ActivityXiangqiCourseBindingImpl;
import com.youdao.square.xiangqi.databinding.ActivityXiangqiHomeBindingImpl;
import com.youdao.square.xiangqi.databinding.ActivityXiangqiRecordBindingImpl;
import com.youdao.square.xiangqi.databinding.AdapterPuzzleRecordItemBindingImpl;
import com.youdao.square.xiangqi.databinding.AdapterXiangqiCheckmateDetailItemBindingImpl;
import com.youdao.square.xiangqi.databinding.AdapterXiangqiCheckmateItemBindingImpl;
import com.youdao.square.xiangqi.databinding.AdapterXiangqiLessonItemBindingImpl;
import com.youdao.square.xiangqi.databinding.AdapterXiangqiRecordItemBindingImpl;
import com.youdao.square.xiangqi.databinding.DialogFinishedCourseBindingImpl;
import com.youdao.square.xiangqi.databinding.DialogXiangqiJiePlayRulesBindingImpl;
import com.youdao.square.xiangqi.databinding.DialogXiangqiLevelRulesBindingImpl;
import com.youdao.square.xiangqi.databinding.DialogXiangqiMatchingBindingImpl;
import com.youdao.square.xiangqi.databinding.EmptyCheckmateDetailListBindingImpl;
import com.youdao.square.xiangqi.databinding.FooterCheckmateListBindingImpl;
import com.youdao.square.xiangqi.databinding.FragmentXiangqiPuzzleRecordBindingImpl;
import com.youdao.square.xiangqi.databinding.FragmentXiangqiRecordBindingImpl;
import com.youdao.square.xiangqi.databinding.ViewXiangqiHomeEntranceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here appears in four places that must agree: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder with its tag string, and an entry in
 * InnerLayoutIdLookup. Adding or renaming a layout means updating all four.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as not found. The numbers must also stay distinct so that each switch
   * case is reached by one layout only.
   */
  private static final int LAYOUT_ACTIVITYCHECKMATE = 1;

  private static final int LAYOUT_ACTIVITYCHECKMATEPRACTICE = 2;

  private static final int LAYOUT_ACTIVITYXIANGQIBATTLE = 3;

  private static final int LAYOUT_ACTIVITYXIANGQICHANGELEVEL = 4;

  private static final int LAYOUT_ACTIVITYXIANGQICOURSE = 5;

  private static final int LAYOUT_ACTIVITYXIANGQIHOME = 6;

  private static final int LAYOUT_ACTIVITYXIANGQIRECORD = 7;

  private static final int LAYOUT_ADAPTERPUZZLERECORDITEM = 8;

  private static final int LAYOUT_ADAPTERXIANGQICHECKMATEDETAILITEM = 9;

  private static final int LAYOUT_ADAPTERXIANGQICHECKMATEITEM = 10;

  private static final int LAYOUT_ADAPTERXIANGQILESSONITEM = 11;

  private static final int LAYOUT_ADAPTERXIANGQIRECORDITEM = 12;

  private static final int LAYOUT_DIALOGFINISHEDCOURSE = 13;

  private static final int LAYOUT_DIALOGXIANGQIJIEPLAYRULES = 14;

  private static final int LAYOUT_DIALOGXIANGQILEVELRULES = 15;

  private static final int LAYOUT_DIALOGXIANGQIMATCHING = 16;

  private static final int LAYOUT_EMPTYCHECKMATEDETAILLIST = 17;

  private static final int LAYOUT_FOOTERCHECKMATELIST = 18;

  private static final int LAYOUT_FRAGMENTXIANGQIPUZZLERECORD = 19;

  private static final int LAYOUT_FRAGMENTXIANGQIRECORD = 20;

  /**
   * 21 is the highest local number, and the lookup below is sized for exactly that many entries.
   */
  private static final int LAYOUT_VIEWXIANGQIHOMEENTRANCE = 21;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. A SparseIntArray
   * maps int to int without boxing, and an absent key reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // These puts run once, when the class is first initialized. A repeated resource id would
    // overwrite the earlier value, so each layout resource must appear once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.activity_checkmate, LAYOUT_ACTIVITYCHECKMATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.activity_checkmate_practice, LAYOUT_ACTIVITYCHECKMATEPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.activity_xiangqi_battle, LAYOUT_ACTIVITYXIANGQIBATTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.activity_xiangqi_change_level, LAYOUT_ACTIVITYXIANGQICHANGELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.activity_xiangqi_course, LAYOUT_ACTIVITYXIANGQICOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.activity_xiangqi_home, LAYOUT_ACTIVITYXIANGQIHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.activity_xiangqi_record, LAYOUT_ACTIVITYXIANGQIRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.adapter_puzzle_record_item, LAYOUT_ADAPTERPUZZLERECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.adapter_xiangqi_checkmate_detail_item, LAYOUT_ADAPTERXIANGQICHECKMATEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.adapter_xiangqi_checkmate_item, LAYOUT_ADAPTERXIANGQICHECKMATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.adapter_xiangqi_lesson_item, LAYOUT_ADAPTERXIANGQILESSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.adapter_xiangqi_record_item, LAYOUT_ADAPTERXIANGQIRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.dialog_finished_course, LAYOUT_DIALOGFINISHEDCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.dialog_xiangqi_jie_play_rules, LAYOUT_DIALOGXIANGQIJIEPLAYRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.dialog_xiangqi_level_rules, LAYOUT_DIALOGXIANGQILEVELRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.dialog_xiangqi_matching, LAYOUT_DIALOGXIANGQIMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.empty_checkmate_detail_list, LAYOUT_EMPTYCHECKMATEDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.footer_checkmate_list, LAYOUT_FOOTERCHECKMATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.fragment_xiangqi_puzzle_record, LAYOUT_FRAGMENTXIANGQIPUZZLERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.fragment_xiangqi_record, LAYOUT_FRAGMENTXIANGQIRECORD);
    // This is the last of 21 puts, one per LAYOUT_ constant, so every local number from 1 to 21
    // can be produced by the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.square.xiangqi.R.layout.view_xiangqi_home_entrance, LAYOUT_VIEWXIANGQIHOMEENTRANCE);
  }

  /**
   * Builds the binding for a single root view. The resource id picks the case, and the tag on the
   * root view must equal that case's string exactly. A known layout with any other tag throws
   * instead of returning a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_xiangqi_home reads back as 6 (LAYOUT_ACTIVITYXIANGQIHOME), while
    // a resource id that was never put in the lookup reads back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not listed here, so the whole block is skipped and null is
    // returned, leaving the id to other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched to a layout variant, so for every known layout
      // this throws before the switch is reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 21 cases follow the same pattern, and no default branch is needed because every value
      // in the lookup has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHECKMATE: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison instead of causing a ClassCastException. The _0 suffix is part of the
          // expected string and must match exactly.
          if ("layout/activity_checkmate_0".equals(tag)) {
            return new ActivityCheckmateBindingImpl(component, view);
          }
          // Example: a view tagged layout/activity_checkmate_1 arrives here for this layout, and
          // the exception message quotes that received tag.
          throw new IllegalArgumentException("The tag for activity_checkmate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKMATEPRACTICE: {
          if ("layout/activity_checkmate_practice_0".equals(tag)) {
            return new ActivityCheckmatePracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_checkmate_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIANGQIBATTLE: {
          if ("layout/activity_xiangqi_battle_0".equals(tag)) {
            return new ActivityXiangqiBattleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiangqi_battle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIANGQICHANGELEVEL: {
          if ("layout/activity_xiangqi_change_level_0".equals(tag)) {
            return new ActivityXiangqiChangeLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiangqi_change_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIANGQICOURSE: {
          if ("layout/activity_xiangqi_course_0".equals(tag)) {
            return new ActivityXiangqiCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiangqi_course is invalid. Received: " + tag);
        }
        // Example trace: with local number 6, a tag of layout/activity_xiangqi_home_0 yields an
        // ActivityXiangqiHomeBindingImpl built from the given component and view.
        case  LAYOUT_ACTIVITYXIANGQIHOME: {
          if ("layout/activity_xiangqi_home_0".equals(tag)) {
            return new ActivityXiangqiHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiangqi_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYXIANGQIRECORD: {
          if ("layout/activity_xiangqi_record_0".equals(tag)) {
            return new ActivityXiangqiRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_xiangqi_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPUZZLERECORDITEM: {
          if ("layout/adapter_puzzle_record_item_0".equals(tag)) {
            return new AdapterPuzzleRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_puzzle_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERXIANGQICHECKMATEDETAILITEM: {
          if ("layout/adapter_xiangqi_checkmate_detail_item_0".equals(tag)) {
            return new AdapterXiangqiCheckmateDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_xiangqi_checkmate_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERXIANGQICHECKMATEITEM: {
          if ("layout/adapter_xiangqi_checkmate_item_0".equals(tag)) {
            return new AdapterXiangqiCheckmateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_xiangqi_checkmate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERXIANGQILESSONITEM: {
          if ("layout/adapter_xiangqi_lesson_item_0".equals(tag)) {
            return new AdapterXiangqiLessonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_xiangqi_lesson_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERXIANGQIRECORDITEM: {
          if ("layout/adapter_xiangqi_record_item_0".equals(tag)) {
            return new AdapterXiangqiRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_xiangqi_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFINISHEDCOURSE: {
          if ("layout/dialog_finished_course_0".equals(tag)) {
            return new DialogFinishedCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_finished_course is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGXIANGQIJIEPLAYRULES: {
          if ("layout/dialog_xiangqi_jie_play_rules_0".equals(tag)) {
            return new DialogXiangqiJiePlayRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_xiangqi_jie_play_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGXIANGQILEVELRULES: {
          if ("layout/dialog_xiangqi_level_rules_0".equals(tag)) {
            return new DialogXiangqiLevelRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_xiangqi_level_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGXIANGQIMATCHING: {
          if ("layout/dialog_xiangqi_matching_0".equals(tag)) {
            return new DialogXiangqiMatchingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_xiangqi_matching is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYCHECKMATEDETAILLIST: {
          if ("layout/empty_checkmate_detail_list_0".equals(tag)) {
            return new EmptyCheckmateDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_checkmate_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTERCHECKMATELIST: {
          if ("layout/footer_checkmate_list_0".equals(tag)) {
            return new FooterCheckmateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_checkmate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXIANGQIPUZZLERECORD: {
          if ("layout/fragment_xiangqi_puzzle_record_0".equals(tag)) {
            return new FragmentXiangqiPuzzleRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xiangqi_puzzle_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTXIANGQIRECORD: {
          if ("layout/fragment_xiangqi_record_0".equals(tag)) {
            return new FragmentXiangqiRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_xiangqi_record is invalid. Received: " + tag);
        }
        // This is the last case, and its constant 21 is the upper end of the local numbers.
        case  LAYOUT_VIEWXIANGQIHOMEENTRANCE: {
          if ("layout/view_xiangqi_home_entrance_0".equals(tag)) {
            return new ViewXiangqiHomeEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_xiangqi_home_entrance is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known case either
    // returns or throws.
    return null;
  }

  /**
   * Overload taking an array of root views. For a known layout it only checks that the first view
   * has a tag, and otherwise returns null on every path, so no binding of this package is built
   * through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] from being
    // read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for any resource id not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; later views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder, turning a tag such as
   * layout/activity_xiangqi_course_0 into R.layout.activity_xiangqi_course. Returns 0 for a null
   * tag or for any tag not listed, so 0 is the not-found value.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first. The map stores no null key, so the result would be 0 either way,
    // but returning early skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the map is built
    // only when a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null test, so an unknown tag gives 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name; for example, 8 gives course and 0 gives _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id outside 0 to 33, and that null is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of new mapper instances on each call, and the order of the adds below is the
   * order of the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The argument is only the list's initial capacity; the list grows if more mappers are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
    // Library mappers are added first, followed by the mappers of the other application packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.shinichi.library.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.zhiyunsdk.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.aicourse.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.course.cast.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.course.emphasis.DataBinderMapperImpl());
    result.add(new com.youdao.download.kedownloadcenter.DataBinderMapperImpl());
    result.add(new com.youdao.keuirepos.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.magneto.DataBinderMapperImpl());
    result.add(new com.youdao.square.base.DataBinderMapperImpl());
    result.add(new com.youdao.square.business.DataBinderMapperImpl());
    result.add(new com.youdao.square.course.player.DataBinderMapperImpl());
    result.add(new com.youdao.square.mall.DataBinderMapperImpl());
    result.add(new com.youdao.square.ui.DataBinderMapperImpl());
    result.add(new com.youdao.square.vip.DataBinderMapperImpl());
    result.add(new com.youdao.square.webview.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.ydaudioplayer.DataBinderMapperImpl());
    result.add(new com.youdao.ydbase.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.ydchatroom.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.ydim.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.ydimtask.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.ydliveaddtion.DataBinderMapperImpl());
    result.add(new com.youdao.ydliveplayer.DataBinderMapperImpl());
    result.add(new com.youdao.ydphotoupload.DataBinderMapperImpl());
    result.add(new com.youdao.ydplayerview.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.ydplayingnotification.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.ydtiku.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table behind convertBrIdToString. As a nested static class, it is initialized on the
   * first use of sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 33 with no gaps, which matches the initial capacity of 34.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Id 0 is _all, the id that stands for every property at once. The remaining ids follow the
      // names' character order, so landScape (22) and landscape (23) are separate entries that
      // differ only in case.
      sKeys.put(0, "_all");
      sKeys.put(1, "answer");
      sKeys.put(2, "attachPlayerfragment");
      sKeys.put(3, "chatRoomFragment");
      sKeys.put(4, "choice");
      sKeys.put(5, "commentInput");
      sKeys.put(6, "controllerVisible");
      sKeys.put(7, "correction");
      sKeys.put(8, "course");
      sKeys.put(9, "courseKey");
      sKeys.put(10, "fragment");
      sKeys.put(11, "grid");
      sKeys.put(12, "hasKeys");
      sKeys.put(13, "hasLines");
      sKeys.put(14, "info");
      sKeys.put(15, "isAnswerOpened");
      sKeys.put(16, "isDownloading");
      sKeys.put(17, "isFullScreenShow");
      sKeys.put(18, "isLive");
      sKeys.put(19, "isLock");
      sKeys.put(20, "isShowSpeed");
      sKeys.put(21, "land");
      sKeys.put(22, "landScape");
      sKeys.put(23, "landscape");
      sKeys.put(24, "lesson");
      sKeys.put(25, "linesGuideShow");
      sKeys.put(26, "message");
      sKeys.put(27, "model");
      sKeys.put(28, "render");
      sKeys.put(29, "state");
      sKeys.put(30, "teacher");
      sKeys.put(31, "type");
      sKeys.put(32, "typeProgress");
      sKeys.put(33, "voucher");
    }
  }

  /**
   * Holds the tag-to-resource map used by getLayoutId, initialized lazily on first use just like
   * InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against. A tag added there but not
     * here makes getLayoutId return 0 for that tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each tag ends in _0 and maps to the resource id of the layout named inside the tag,
      // mirroring one case of the switch in getDataBinder.
      sKeys.put("layout/activity_checkmate_0", com.youdao.square.xiangqi.R.layout.activity_checkmate);
      sKeys.put("layout/activity_checkmate_practice_0", com.youdao.square.xiangqi.R.layout.activity_checkmate_practice);
      sKeys.put("layout/activity_xiangqi_battle_0", com.youdao.square.xiangqi.R.layout.activity_xiangqi_battle);
      sKeys.put("layout/activity_xiangqi_change_level_0", com.youdao.square.xiangqi.R.layout.activity_xiangqi_change_level);
      sKeys.put("layout/activity_xiangqi_course_0", com.youdao.square.xiangqi.R.layout.activity_xiangqi_course);
      sKeys.put("layout/activity_xiangqi_home_0", com.youdao.square.xiangqi.R.layout.activity_xiangqi_home);
      sKeys.put("layout/activity_xiangqi_record_0", com.youdao.square.xiangqi.R.layout.activity_xiangqi_record);
      sKeys.put("layout/adapter_puzzle_record_item_0", com.youdao.square.xiangqi.R.layout.adapter_puzzle_record_item);
      sKeys.put("layout/adapter_xiangqi_checkmate_detail_item_0", com.youdao.square.xiangqi.R.layout.adapter_xiangqi_checkmate_detail_item);
      sKeys.put("layout/adapter_xiangqi_checkmate_item_0", com.youdao.square.xiangqi.R.layout.adapter_xiangqi_checkmate_item);
      sKeys.put("layout/adapter_xiangqi_lesson_item_0", com.youdao.square.xiangqi.R.layout.adapter_xiangqi_lesson_item);
      sKeys.put("layout/adapter_xiangqi_record_item_0", com.youdao.square.xiangqi.R.layout.adapter_xiangqi_record_item);
      sKeys.put("layout/dialog_finished_course_0", com.youdao.square.xiangqi.R.layout.dialog_finished_course);
      sKeys.put("layout/dialog_xiangqi_jie_play_rules_0", com.youdao.square.xiangqi.R.layout.dialog_xiangqi_jie_play_rules);
      sKeys.put("layout/dialog_xiangqi_level_rules_0", com.youdao.square.xiangqi.R.layout.dialog_xiangqi_level_rules);
      sKeys.put("layout/dialog_xiangqi_matching_0", com.youdao.square.xiangqi.R.layout.dialog_xiangqi_matching);
      sKeys.put("layout/empty_checkmate_detail_list_0", com.youdao.square.xiangqi.R.layout.empty_checkmate_detail_list);
      sKeys.put("layout/footer_checkmate_list_0", com.youdao.square.xiangqi.R.layout.footer_checkmate_list);
      sKeys.put("layout/fragment_xiangqi_puzzle_record_0", com.youdao.square.xiangqi.R.layout.fragment_xiangqi_puzzle_record);
      sKeys.put("layout/fragment_xiangqi_record_0", com.youdao.square.xiangqi.R.layout.fragment_xiangqi_record);
      sKeys.put("layout/view_xiangqi_home_entrance_0", com.youdao.square.xiangqi.R.layout.view_xiangqi_home_entrance);
    }
  }
}
