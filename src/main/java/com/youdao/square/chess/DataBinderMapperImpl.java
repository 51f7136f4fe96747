/*
 * Resolves layout resource ids and root-view tags to concrete binding classes for eighteen layouts
 * of this module, and lists the mappers of other modules. getDataBinder translates a resource id
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant, then checks that the root view's
 * tag names the expected layout before constructing the binding. getLayoutId works the other way,
 * from a tag string to a resource id, using a nested table built on first use. convertBrIdToString
 * maps variable ids to names in the same way. Ids or tags this mapper does not know yield null or
 * 0 rather than an exception.
 */
package com.youdao.square.chess;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.chess.databinding.ActivityChessBattleBindingImpl;
import com.youdao.square.chess.databinding.ActivityChessClockBindingImpl;
import com.youdao.square.chess.databinding.ActivityChessHomeBindingImpl;
import com.youdao.square.chess.databinding.ActivityChessRecordBindingImpl;
import com.youdao.square.chess.databinding.ActivityMatchingDialogBindingImpl;
import com.youdao.square.chess.databinding.ActivityMedalRecordBindingImpl;
import com.youdao.square.chess.databinding.AdapterChessPuzzleRecordItemBindingImpl;
import com.youdao.square.chess.databinding.AdapterChessRecordItemBindingImpl;
import com.youdao.square.chess.databinding.AdapterMedalRecordItemBindingImpl;
import com.youdao.square.chess.databinding.AdapterPlayRulesBindingImpl;
import com.youdao.square.chess.databinding.DialogChessClockRulesBindingImpl;
import com.youdao.square.chess.databinding.DialogChessPlayRulesBindingImpl;
import com.youdao.square.chess.databinding.DialogNewMedalBindingImpl;
import com.youdao.square.chess.databinding.DialogTimePickerBindingImpl;
import com.youdao.square.chess.databinding.FragmentChessPuzzleRecordBindingImpl;
import com.youdao.square.chess.databinding.FragmentChessRecordBindingImpl;
import com.youdao.square.chess.databinding.ViewChessHomeEntranceBindingImpl;
import com.youdao.square.chess.databinding.ViewChessHomeRankBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYCHESSBATTLE = 1;

  private static final int LAYOUT_ACTIVITYCHESSCLOCK = 2;

  private static final int LAYOUT_ACTIVITYCHESSHOME = 3;

  private static final int LAYOUT_ACTIVITYCHESSRECORD = 4;

  private static final int LAYOUT_ACTIVITYMATCHINGDIALOG = 5;

  private static final int LAYOUT_ACTIVITYMEDALRECORD = 6;

  private static final int LAYOUT_ADAPTERCHESSPUZZLERECORDITEM = 7;

  private static final int LAYOUT_ADAPTERCHESSRECORDITEM = 8;

  private static final int LAYOUT_ADAPTERMEDALRECORDITEM = 9;

  private static final int LAYOUT_ADAPTERPLAYRULES = 10;

  private static final int LAYOUT_DIALOGCHESSCLOCKRULES = 11;

  private static final int LAYOUT_DIALOGCHESSPLAYRULES = 12;

  private static final int LAYOUT_DIALOGNEWMEDAL = 13;

  private static final int LAYOUT_DIALOGTIMEPICKER = 14;

  private static final int LAYOUT_FRAGMENTCHESSPUZZLERECORD = 15;

  private static final int LAYOUT_FRAGMENTCHESSRECORD = 16;

  private static final int LAYOUT_VIEWCHESSHOMEENTRANCE = 17;

  private static final int LAYOUT_VIEWCHESSHOMERANK = 18;

  /**
   * Keyed by R.layout values, which are large resource integers, so a sparse array is used instead
   * of indexing; capacity 18 fits the eighteen entries below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chess_battle, LAYOUT_ACTIVITYCHESSBATTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chess_clock, LAYOUT_ACTIVITYCHESSCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chess_home, LAYOUT_ACTIVITYCHESSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chess_record, LAYOUT_ACTIVITYCHESSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_matching_dialog, LAYOUT_ACTIVITYMATCHINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal_record, LAYOUT_ACTIVITYMEDALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chess_puzzle_record_item, LAYOUT_ADAPTERCHESSPUZZLERECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chess_record_item, LAYOUT_ADAPTERCHESSRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_medal_record_item, LAYOUT_ADAPTERMEDALRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_play_rules, LAYOUT_ADAPTERPLAYRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chess_clock_rules, LAYOUT_DIALOGCHESSCLOCKRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chess_play_rules, LAYOUT_DIALOGCHESSPLAYRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_medal, LAYOUT_DIALOGNEWMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_picker, LAYOUT_DIALOGTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chess_puzzle_record, LAYOUT_FRAGMENTCHESSPUZZLERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chess_record, LAYOUT_FRAGMENTCHESSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chess_home_entrance, LAYOUT_VIEWCHESSHOMEENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chess_home_rank, LAYOUT_VIEWCHESSHOMERANK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id this mapper does not own gives 0 and falls through to the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id matched, so views of layouts from other modules never
      // reach the exception below.
      final Object tag = view.getTag();
      if(tag == null) {
        // A matched layout whose root carries no tag cannot be verified, so this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in _0 for its own layout; any other tag throws
      // IllegalArgumentException that includes the received value. Example:
      // R.layout.dialog_new_medal looks up 13, and only a root tagged "layout/dialog_new_medal_0"
      // yields a DialogNewMedalBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHESSBATTLE: {
          // Example: getDataBinder(c, v, R.layout.activity_chess_battle) looks up 1, lands here,
          // and builds the binding only when v's tag equals this string; a root tagged for a
          // different layout throws.
          if("layout/activity_chess_battle_0".equals(tag)) {
            return new ActivityChessBattleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chess_battle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHESSCLOCK: {
          if("layout/activity_chess_clock_0".equals(tag)) {
            return new ActivityChessClockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chess_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHESSHOME: {
          if("layout/activity_chess_home_0".equals(tag)) {
            return new ActivityChessHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chess_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHESSRECORD: {
          if("layout/activity_chess_record_0".equals(tag)) {
            return new ActivityChessRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chess_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHINGDIALOG: {
          if("layout/activity_matching_dialog_0".equals(tag)) {
            return new ActivityMatchingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_matching_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDALRECORD: {
          if("layout/activity_medal_record_0".equals(tag)) {
            return new ActivityMedalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHESSPUZZLERECORDITEM: {
          if("layout/adapter_chess_puzzle_record_item_0".equals(tag)) {
            return new AdapterChessPuzzleRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chess_puzzle_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCHESSRECORDITEM: {
          if("layout/adapter_chess_record_item_0".equals(tag)) {
            return new AdapterChessRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chess_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMEDALRECORDITEM: {
          if("layout/adapter_medal_record_item_0".equals(tag)) {
            return new AdapterMedalRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_medal_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPLAYRULES: {
          if("layout/adapter_play_rules_0".equals(tag)) {
            return new AdapterPlayRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_play_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHESSCLOCKRULES: {
          if("layout/dialog_chess_clock_rules_0".equals(tag)) {
            return new DialogChessClockRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chess_clock_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHESSPLAYRULES: {
          if("layout/dialog_chess_play_rules_0".equals(tag)) {
            return new DialogChessPlayRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chess_play_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWMEDAL: {
          if("layout/dialog_new_medal_0".equals(tag)) {
            return new DialogNewMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_medal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMEPICKER: {
          if("layout/dialog_time_picker_0".equals(tag)) {
            return new DialogTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHESSPUZZLERECORD: {
          if("layout/fragment_chess_puzzle_record_0".equals(tag)) {
            return new FragmentChessPuzzleRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chess_puzzle_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHESSRECORD: {
          if("layout/fragment_chess_record_0".equals(tag)) {
            return new FragmentChessRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chess_record is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHESSHOMEENTRANCE: {
          if("layout/view_chess_home_entrance_0".equals(tag)) {
            return new ViewChessHomeEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chess_home_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHESSHOMERANK: {
          if("layout/view_chess_home_rank_0".equals(tag)) {
            return new ViewChessHomeRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chess_home_rank is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup, because every matched case either returns or
    // throws.
    return null;
  }

  /**
   * Variant for a layout that inflates to several root views, checked through the first one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Rejecting null or empty arrays first keeps views[0] from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout has a case in this variant, so a matched id with a tagged first view still returns
    // null, while an untagged one throws.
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
    // A null tag cannot name a layout; 0 is the value this method returns for "not found".
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_time_picker_0" returns R.layout.dialog_time_picker, while a tag with
    // another suffix or from another module misses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check matters because unboxing a missing entry would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside the table's keys 0 to 33, such as 34 or a negative id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 28 only sizes the list's initial storage; seventeen mappers are actually added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
    // Each call builds fresh instances of the other modules' mappers, in the fixed order listed
    // here.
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
   * Kept in a nested class so the table is filled on the first call to convertBrIdToString rather
   * than when this mapper class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 34 covers the keys 0 to 33 added below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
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
   * Same holder pattern: the map is filled only when getLayoutId first reads it. Keys are the
   * root-view tag strings and values the R.layout ids, the inverse of the tag checks in
   * getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 18 rounds up to 32 buckets, whose default resize threshold of 24
     * holds all 18 entries without resizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_chess_battle_0", R.layout.activity_chess_battle);
      sKeys.put("layout/activity_chess_clock_0", R.layout.activity_chess_clock);
      sKeys.put("layout/activity_chess_home_0", R.layout.activity_chess_home);
      sKeys.put("layout/activity_chess_record_0", R.layout.activity_chess_record);
      sKeys.put("layout/activity_matching_dialog_0", R.layout.activity_matching_dialog);
      sKeys.put("layout/activity_medal_record_0", R.layout.activity_medal_record);
      sKeys.put("layout/adapter_chess_puzzle_record_item_0", R.layout.adapter_chess_puzzle_record_item);
      sKeys.put("layout/adapter_chess_record_item_0", R.layout.adapter_chess_record_item);
      sKeys.put("layout/adapter_medal_record_item_0", R.layout.adapter_medal_record_item);
      sKeys.put("layout/adapter_play_rules_0", R.layout.adapter_play_rules);
      sKeys.put("layout/dialog_chess_clock_rules_0", R.layout.dialog_chess_clock_rules);
      sKeys.put("layout/dialog_chess_play_rules_0", R.layout.dialog_chess_play_rules);
      sKeys.put("layout/dialog_new_medal_0", R.layout.dialog_new_medal);
      sKeys.put("layout/dialog_time_picker_0", R.layout.dialog_time_picker);
      sKeys.put("layout/fragment_chess_puzzle_record_0", R.layout.fragment_chess_puzzle_record);
      sKeys.put("layout/fragment_chess_record_0", R.layout.fragment_chess_record);
      sKeys.put("layout/view_chess_home_entrance_0", R.layout.view_chess_home_entrance);
      sKeys.put("layout/view_chess_home_rank_0", R.layout.view_chess_home_rank);
    }
  }
}
