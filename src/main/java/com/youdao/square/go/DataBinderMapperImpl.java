/*
 * Maps this module's data-binding layouts to their binding classes for the androidx data binding
 * runtime. A layout resource id is first turned into a local number from 1 to 30 through
 * INTERNAL_LAYOUT_ID_LOOKUP, and that number selects a switch case in getDataBinder. The case
 * checks the root view's tag against one exact "layout/<name>_0" string before building the
 * matching binding. getLayoutId runs the reverse path, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding-variable id into its name
 * through InnerBrLookup. Every table is static, filled once in a static initializer and only read
 * afterwards.
 */
package com.youdao.square.go;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, since all lookups live in static tables, so any two instances answer
 * every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 30 with no gaps and no repeats, and each selects exactly
   * one switch case in getDataBinder. They start at 1 because a missing key in a SparseIntArray
   * reads as 0, and 0 must stay free to mean "not a layout of this module". Lookups go by value,
   * not by the order of declaration, so GORECORD being 5 and GOMOKUHOME being 6 changes nothing.
   */
  private static final int LAYOUT_ACTIVITYENDINGGAME = 1;

  private static final int LAYOUT_ACTIVITYGO1V1TEACHING = 2;

  private static final int LAYOUT_ACTIVITYGO1V1TEACHINGGAME = 3;

  private static final int LAYOUT_ACTIVITYGOHOME = 4;

  private static final int LAYOUT_ACTIVITYGOMOKUHOME = 6;

  private static final int LAYOUT_ACTIVITYGOMOKURANKING = 7;

  private static final int LAYOUT_ACTIVITYGOMOKURECORD = 8;

  private static final int LAYOUT_ACTIVITYGORECORD = 5;

  private static final int LAYOUT_ACTIVITYKNOWLEDGEDETAIL = 9;

  private static final int LAYOUT_ACTIVITYPIECERESULT = 10;

  private static final int LAYOUT_ACTIVITYSELECTGOLEVEL = 11;

  private static final int LAYOUT_ACTIVITYSPECIALPRACTICE = 12;

  private static final int LAYOUT_ACTIVITYTAKEPHOTOCOUNT = 13;

  private static final int LAYOUT_ADAPTERAIREVIEWREQUIREITEM = 14;

  private static final int LAYOUT_ADAPTERENDINGGAMECONTENTITEM = 15;

  private static final int LAYOUT_ADAPTERENDINGGAMELEFTITEM = 16;

  private static final int LAYOUT_ADAPTERENDINGGAMETOPITEM = 17;

  private static final int LAYOUT_ADAPTERGORECORDITEM = 18;

  private static final int LAYOUT_ADAPTERKNOWLEDGECATEGORYITEM = 19;

  private static final int LAYOUT_ADAPTERKNOWLEDGEDETAILITEM = 20;

  private static final int LAYOUT_ADAPTERKNOWLEDGEITEM = 21;

  private static final int LAYOUT_ADAPTERPRACTICELEVELITEM = 22;

  private static final int LAYOUT_DIALOGAIREVIEWHELP = 23;

  private static final int LAYOUT_DIALOGENDINGGAMEINTRODUCE = 24;

  private static final int LAYOUT_DIALOGENDINGGAMERULES = 25;

  private static final int LAYOUT_DIALOGGOWELCOME = 26;

  private static final int LAYOUT_DIALOGKNOWLEDGEABOUT = 27;

  private static final int LAYOUT_DIALOGPRACTICELEVELS = 28;

  private static final int LAYOUT_ITEMGO1V1TEACHING = 29;

  private static final int LAYOUT_VIEWGOHOMEENTRANCE = 30;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 30 matches the 30 entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each put pairs a resource id with its local number. Adding a layout means adding a constant,
    // an entry here, a switch case and an InnerLayoutIdLookup entry together, or some path will
    // miss the new layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ending_game, LAYOUT_ACTIVITYENDINGGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_go_1v1_teaching, LAYOUT_ACTIVITYGO1V1TEACHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_go_1v1_teaching_game, LAYOUT_ACTIVITYGO1V1TEACHINGGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_go_home, LAYOUT_ACTIVITYGOHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gomoku_home, LAYOUT_ACTIVITYGOMOKUHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gomoku_ranking, LAYOUT_ACTIVITYGOMOKURANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gomoku_record, LAYOUT_ACTIVITYGOMOKURECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_go_record, LAYOUT_ACTIVITYGORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knowledge_detail, LAYOUT_ACTIVITYKNOWLEDGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_piece_result, LAYOUT_ACTIVITYPIECERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_go_level, LAYOUT_ACTIVITYSELECTGOLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_practice, LAYOUT_ACTIVITYSPECIALPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_photo_count, LAYOUT_ACTIVITYTAKEPHOTOCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ai_review_require_item, LAYOUT_ADAPTERAIREVIEWREQUIREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ending_game_content_item, LAYOUT_ADAPTERENDINGGAMECONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ending_game_left_item, LAYOUT_ADAPTERENDINGGAMELEFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ending_game_top_item, LAYOUT_ADAPTERENDINGGAMETOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_go_record_item, LAYOUT_ADAPTERGORECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_knowledge_category_item, LAYOUT_ADAPTERKNOWLEDGECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_knowledge_detail_item, LAYOUT_ADAPTERKNOWLEDGEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_knowledge_item, LAYOUT_ADAPTERKNOWLEDGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_practice_level_item, LAYOUT_ADAPTERPRACTICELEVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_review_help, LAYOUT_DIALOGAIREVIEWHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ending_game_introduce, LAYOUT_DIALOGENDINGGAMEINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ending_game_rules, LAYOUT_DIALOGENDINGGAMERULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_go_welcome, LAYOUT_DIALOGGOWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_knowledge_about, LAYOUT_DIALOGKNOWLEDGEABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_practice_levels, LAYOUT_DIALOGPRACTICELEVELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_go_1v1_teaching, LAYOUT_ITEMGO1V1TEACHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_go_home_entrance, LAYOUT_VIEWGOHOMEENTRANCE);
  }

  /**
   * Builds the binding for a single-root layout. It maps layoutId to a local number, insists that
   * the root view carries a tag, and then creates the binding class only when the tag equals that
   * layout's expected string. It returns null for layout ids this module does not own and throws
   * for a known layout whose view has no tag or the wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key, so a layout id from another module or an
    // arbitrary int such as -1 gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers go on, and the lookup holds nothing else, so any unknown id
    // skips straight to the final null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of foreign layouts
      // never trip the missing-tag error below.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, not a null result. That separates "not
      // mine" (null) from "mine but not prepared for binding" (exception).
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 30 has a case, and each case either returns a new binding or
      // throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYENDINGGAME: {
          // Worked path: R.layout.activity_ending_game maps to 1, so this case runs. A tag equal
          // to "layout/activity_ending_game_0" builds ActivityEndingGameBindingImpl, and any other
          // tag, such as "layout/activity_ending_game_1", throws IllegalArgumentException.
          if ("layout/activity_ending_game_0".equals(tag)) {
            return new com.youdao.square.go.databinding.ActivityEndingGameBindingImpl(component, view);
          }
          // The exception message names the layout and includes the received tag, which shows
          // whether the view came from another layout or carried an unrelated tag.
          throw new IllegalArgumentException("The tag for activity_ending_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGO1V1TEACHING: {
          // The binding class name here does not follow the layout name, so matching goes strictly
          // by this tag string and not by naming pattern.
          if ("layout/activity_go_1v1_teaching_0".equals(tag)) {
            return new com.youdao.square.go.databinding.Go1v1TeachingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_go_1v1_teaching is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGO1V1TEACHINGGAME: {
          if ("layout/activity_go_1v1_teaching_game_0".equals(tag)) {
            return new com.youdao.square.go.databinding.Go1v1TeachingGameActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_go_1v1_teaching_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOHOME: {
          if ("layout/activity_go_home_0".equals(tag)) {
            return new com.youdao.square.go.databinding.ActivityGoHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_go_home is invalid. Received: " + tag);
        }
        // Local number 5 lands here even though this constant is declared after the gomoku ones.
        // For example, R.layout.activity_go_record maps to 5, and the tag
        // "layout/activity_go_record_0" builds ActivityGoRecordBindingImpl.
        case  LAYOUT_ACTIVITYGORECORD: {
          if ("layout/activity_go_record_0".equals(tag)) {
            return new com.youdao.square.go.databinding.ActivityGoRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_go_record is invalid. Received: " + tag);
        }
        // Local number 6 is checked against "layout/activity_gomoku_home_0". Because switch
        // matching uses values, reordering cases or declarations leaves the mapping intact as long
        // as the numbers stay paired with the same R.layout ids.
        case  LAYOUT_ACTIVITYGOMOKUHOME: {
          if ("layout/activity_gomoku_home_0".equals(tag)) {
            return new com.youdao.square.go.databinding.ActivityGomokuHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gomoku_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOMOKURANKING: {
          if ("layout/activity_gomoku_ranking_0".equals(tag)) {
            return new com.youdao.square.go.databinding.ActivityGomokuRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gomoku_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOMOKURECORD: {
          if ("layout/activity_gomoku_record_0".equals(tag)) {
            return new com.youdao.square.go.databinding.ActivityGomokuRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gomoku_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKNOWLEDGEDETAIL: {
          if ("layout/activity_knowledge_detail_0".equals(tag)) {
            return new com.youdao.square.go.databinding.ActivityKnowledgeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_knowledge_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIECERESULT: {
          if ("layout/activity_piece_result_0".equals(tag)) {
            return new com.youdao.square.go.databinding.ActivityPieceResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_piece_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTGOLEVEL: {
          if ("layout/activity_select_go_level_0".equals(tag)) {
            return new com.youdao.square.go.databinding.ActivitySelectGoLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_go_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALPRACTICE: {
          if ("layout/activity_special_practice_0".equals(tag)) {
            return new com.youdao.square.go.databinding.ActivitySpecialPracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEPHOTOCOUNT: {
          if ("layout/activity_take_photo_count_0".equals(tag)) {
            return new com.youdao.square.go.databinding.ActivityTakePhotoCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_photo_count is invalid. Received: " + tag);
        }
        // The adapter item layouts from here to LAYOUT_ADAPTERPRACTICELEVELITEM use the same rule
        // as the activity layouts: an exact tag match builds the binding, and anything else
        // throws.
        case  LAYOUT_ADAPTERAIREVIEWREQUIREITEM: {
          if ("layout/adapter_ai_review_require_item_0".equals(tag)) {
            return new com.youdao.square.go.databinding.AdapterAiReviewRequireItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ai_review_require_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERENDINGGAMECONTENTITEM: {
          if ("layout/adapter_ending_game_content_item_0".equals(tag)) {
            return new com.youdao.square.go.databinding.AdapterEndingGameContentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ending_game_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERENDINGGAMELEFTITEM: {
          if ("layout/adapter_ending_game_left_item_0".equals(tag)) {
            return new com.youdao.square.go.databinding.AdapterEndingGameLeftItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ending_game_left_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERENDINGGAMETOPITEM: {
          if ("layout/adapter_ending_game_top_item_0".equals(tag)) {
            return new com.youdao.square.go.databinding.AdapterEndingGameTopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ending_game_top_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERGORECORDITEM: {
          if ("layout/adapter_go_record_item_0".equals(tag)) {
            return new com.youdao.square.go.databinding.AdapterGoRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_go_record_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERKNOWLEDGECATEGORYITEM: {
          if ("layout/adapter_knowledge_category_item_0".equals(tag)) {
            return new com.youdao.square.go.databinding.AdapterKnowledgeCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_knowledge_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERKNOWLEDGEDETAILITEM: {
          if ("layout/adapter_knowledge_detail_item_0".equals(tag)) {
            return new com.youdao.square.go.databinding.AdapterKnowledgeDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_knowledge_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERKNOWLEDGEITEM: {
          if ("layout/adapter_knowledge_item_0".equals(tag)) {
            return new com.youdao.square.go.databinding.AdapterKnowledgeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_knowledge_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPRACTICELEVELITEM: {
          if ("layout/adapter_practice_level_item_0".equals(tag)) {
            return new com.youdao.square.go.databinding.AdapterPracticeLevelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_practice_level_item is invalid. Received: " + tag);
        }
        // The dialog layouts, numbers 23 to 28, follow the same exact-tag rule. Each compares with
        // equals, so a tag that is not a String never matches and ends in the exception.
        case  LAYOUT_DIALOGAIREVIEWHELP: {
          if ("layout/dialog_ai_review_help_0".equals(tag)) {
            return new com.youdao.square.go.databinding.DialogAiReviewHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ai_review_help is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENDINGGAMEINTRODUCE: {
          if ("layout/dialog_ending_game_introduce_0".equals(tag)) {
            return new com.youdao.square.go.databinding.DialogEndingGameIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ending_game_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGENDINGGAMERULES: {
          if ("layout/dialog_ending_game_rules_0".equals(tag)) {
            return new com.youdao.square.go.databinding.DialogEndingGameRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ending_game_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGOWELCOME: {
          if ("layout/dialog_go_welcome_0".equals(tag)) {
            return new com.youdao.square.go.databinding.DialogGoWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_go_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGKNOWLEDGEABOUT: {
          if ("layout/dialog_knowledge_about_0".equals(tag)) {
            return new com.youdao.square.go.databinding.DialogKnowledgeAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_knowledge_about is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRACTICELEVELS: {
          if ("layout/dialog_practice_levels_0".equals(tag)) {
            return new com.youdao.square.go.databinding.DialogPracticeLevelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_practice_levels is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGO1V1TEACHING: {
          // Like the other teaching layouts, the binding class for item_go_1v1_teaching is named
          // differently from its layout, and only the tag string links them.
          if ("layout/item_go_1v1_teaching_0".equals(tag)) {
            return new com.youdao.square.go.databinding.Go1v1TeachingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_go_1v1_teaching is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGOHOMEENTRANCE: {
          if ("layout/view_go_home_entrance_0".equals(tag)) {
            return new com.youdao.square.go.databinding.ViewGoHomeEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_go_home_entrance is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0 or less, which happens for any layout id absent from
    // INTERNAL_LAYOUT_ID_LOOKUP, because every number the lookup can hold has a case that returns
    // or throws.
    return null;
  }

  /**
   * Entry point for layouts whose binding spans several root views. It rejects a null or empty
   * array, checks that the first view has a tag when the layout is known here, and then returns
   * null in every case because no layout in this table has a multi-root case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or zero-length array returns null before any lookup, so views[0] below is never read
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and a missing tag on a known layout throws just as
      // in the single-view version.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, for known and unknown layout ids alike.
    return null;
  }

  /**
   * Turns a view tag back into its layout resource id, the inverse of the tag checks in
   * getDataBinder. For example, "layout/dialog_go_welcome_0" returns R.layout.dialog_go_welcome,
   * while null, an empty string or an unknown tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first so that a null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is the first access to that holder class, and Java
    // initializes it and runs its static block at that point, not when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for a missing key, which becomes 0. Otherwise the Integer is unboxed
    // into the resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable id, or null when the id has no entry. For
   * example, 22 gives "item", 0 gives "_all", and 36 or -1 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and that null is passed straight to the
    // caller without a default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list, with new mapper instances, on each call. It holds one mapper for each
   * library and module this one depends on, in a fixed order, so that their layouts and variables
   * can be resolved alongside this module's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 28 is only the list's starting capacity. The list grows if more entries are added, and the
    // capacity does not limit how many can be.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
    // The mapper of the base adapters library of androidx data binding is added first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.shinichi.library.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.zhiyunsdk.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.aicourse.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.course.cast.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.course.emphasis.DataBinderMapperImpl());
    result.add(new com.youdao.download.kedownloadcenter.DataBinderMapperImpl());
    // Each added mapper is a separate class in its own package, so every one of these names must
    // resolve on the build classpath for this file to compile.
    result.add(new com.youdao.keuirepos.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.magneto.DataBinderMapperImpl());
    result.add(new com.youdao.square.base.DataBinderMapperImpl());
    // The entries from here to the end of the list cover sibling modules of this one under the
    // same parent package.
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
    // Dependencies are listed here in roughly alphabetical order by package, and the runtime
    // receives them in exactly this list order.
    result.add(new com.youdao.ydphotoupload.DataBinderMapperImpl());
    result.add(new com.youdao.ydplayerview.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.ydplayingnotification.DataBinderMapperImpl());
    // module not yet in the build: result.add(new com.youdao.ydtiku.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lazily filled table from binding-variable ids to names, read only by convertBrIdToString.
   * Being a nested static class, it initializes on its first access.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 36 equals the number of entries, whose keys run 0 to 35 without gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // Id 0 maps to "_all". The rest run in alphabetical order of name, so the numbers follow the
      // sorted names and not any meaning of the variables. Names that differ only in case, such as
      // "landScape" and "landscape", are separate entries with their own ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "answer");
      sKeys.put(3, "attachPlayerfragment");
      sKeys.put(4, "chatRoomFragment");
      sKeys.put(5, "choice");
      sKeys.put(6, "commentInput");
      sKeys.put(7, "controllerVisible");
      sKeys.put(8, "correction");
      sKeys.put(9, "course");
      sKeys.put(10, "courseKey");
      sKeys.put(11, "fragment");
      sKeys.put(12, "grid");
      sKeys.put(13, "hasKeys");
      sKeys.put(14, "hasLines");
      sKeys.put(15, "info");
      sKeys.put(16, "isAnswerOpened");
      sKeys.put(17, "isDownloading");
      sKeys.put(18, "isFullScreenShow");
      sKeys.put(19, "isLive");
      sKeys.put(20, "isLock");
      sKeys.put(21, "isShowSpeed");
      sKeys.put(22, "item");
      sKeys.put(23, "land");
      sKeys.put(24, "landScape");
      sKeys.put(25, "landscape");
      sKeys.put(26, "lesson");
      sKeys.put(27, "linesGuideShow");
      sKeys.put(28, "message");
      sKeys.put(29, "model");
      sKeys.put(30, "render");
      sKeys.put(31, "state");
      sKeys.put(32, "teacher");
      sKeys.put(33, "type");
      sKeys.put(34, "typeProgress");
      sKeys.put(35, "voucher");
    }
  }

  /**
   * Maps tag strings to layout resource ids, read only by getLayoutId. It uses the same 30 tags
   * that getDataBinder compares against, so the two must change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the full tag strings, and values are the com.youdao.square.go.R.layout ids used as
     * keys in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each entry here mirrors one case in getDataBinder. For example,
      // "layout/activity_ending_game_0" here and in case LAYOUT_ACTIVITYENDINGGAME both lead to
      // R.layout.activity_ending_game.
      sKeys.put("layout/activity_ending_game_0", com.youdao.square.go.R.layout.activity_ending_game);
      sKeys.put("layout/activity_go_1v1_teaching_0", com.youdao.square.go.R.layout.activity_go_1v1_teaching);
      sKeys.put("layout/activity_go_1v1_teaching_game_0", com.youdao.square.go.R.layout.activity_go_1v1_teaching_game);
      sKeys.put("layout/activity_go_home_0", com.youdao.square.go.R.layout.activity_go_home);
      sKeys.put("layout/activity_go_record_0", com.youdao.square.go.R.layout.activity_go_record);
      sKeys.put("layout/activity_gomoku_home_0", com.youdao.square.go.R.layout.activity_gomoku_home);
      sKeys.put("layout/activity_gomoku_ranking_0", com.youdao.square.go.R.layout.activity_gomoku_ranking);
      sKeys.put("layout/activity_gomoku_record_0", com.youdao.square.go.R.layout.activity_gomoku_record);
      sKeys.put("layout/activity_knowledge_detail_0", com.youdao.square.go.R.layout.activity_knowledge_detail);
      sKeys.put("layout/activity_piece_result_0", com.youdao.square.go.R.layout.activity_piece_result);
      sKeys.put("layout/activity_select_go_level_0", com.youdao.square.go.R.layout.activity_select_go_level);
      sKeys.put("layout/activity_special_practice_0", com.youdao.square.go.R.layout.activity_special_practice);
      sKeys.put("layout/activity_take_photo_count_0", com.youdao.square.go.R.layout.activity_take_photo_count);
      sKeys.put("layout/adapter_ai_review_require_item_0", com.youdao.square.go.R.layout.adapter_ai_review_require_item);
      sKeys.put("layout/adapter_ending_game_content_item_0", com.youdao.square.go.R.layout.adapter_ending_game_content_item);
      sKeys.put("layout/adapter_ending_game_left_item_0", com.youdao.square.go.R.layout.adapter_ending_game_left_item);
      sKeys.put("layout/adapter_ending_game_top_item_0", com.youdao.square.go.R.layout.adapter_ending_game_top_item);
      sKeys.put("layout/adapter_go_record_item_0", com.youdao.square.go.R.layout.adapter_go_record_item);
      sKeys.put("layout/adapter_knowledge_category_item_0", com.youdao.square.go.R.layout.adapter_knowledge_category_item);
      sKeys.put("layout/adapter_knowledge_detail_item_0", com.youdao.square.go.R.layout.adapter_knowledge_detail_item);
      sKeys.put("layout/adapter_knowledge_item_0", com.youdao.square.go.R.layout.adapter_knowledge_item);
      sKeys.put("layout/adapter_practice_level_item_0", com.youdao.square.go.R.layout.adapter_practice_level_item);
      sKeys.put("layout/dialog_ai_review_help_0", com.youdao.square.go.R.layout.dialog_ai_review_help);
      sKeys.put("layout/dialog_ending_game_introduce_0", com.youdao.square.go.R.layout.dialog_ending_game_introduce);
      sKeys.put("layout/dialog_ending_game_rules_0", com.youdao.square.go.R.layout.dialog_ending_game_rules);
      sKeys.put("layout/dialog_go_welcome_0", com.youdao.square.go.R.layout.dialog_go_welcome);
      sKeys.put("layout/dialog_knowledge_about_0", com.youdao.square.go.R.layout.dialog_knowledge_about);
      sKeys.put("layout/dialog_practice_levels_0", com.youdao.square.go.R.layout.dialog_practice_levels);
      sKeys.put("layout/item_go_1v1_teaching_0", com.youdao.square.go.R.layout.item_go_1v1_teaching);
      sKeys.put("layout/view_go_home_entrance_0", com.youdao.square.go.R.layout.view_go_home_entrance);
    }
  }
}
