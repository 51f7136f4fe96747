/*
 * Maps the layout resources and root-view tags of thirty-two data-bound layouts to their binding
 * classes for the androidx data binding library. getDataBinder turns a layout id into a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the
 * expected string before it builds the matching binding. getLayoutId runs the other way, from a
 * tag string to a layout id, and convertBrIdToString turns a binding variable id into its name.
 * All tables are static, filled once in static initializers and only read afterwards, so the four
 * places that list the layouts must be kept in step by hand.
 */
package com.youdao.ydliveplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydliveplayer.databinding.AdapterLiveQuestionChoiceBindingImpl;
import com.youdao.ydliveplayer.databinding.AdapterLiveQuestionResultBindingImpl;
import com.youdao.ydliveplayer.databinding.CourseRecTeacherItemBindingImpl;
import com.youdao.ydliveplayer.databinding.FragmentAttachPlayerBindingImpl;
import com.youdao.ydliveplayer.databinding.FragmentCourseKeyItemBindingImpl;
import com.youdao.ydliveplayer.databinding.FragmentCourseKeyItemLandBindingImpl;
import com.youdao.ydliveplayer.databinding.FragmentCourseKeyLandBindingImpl;
import com.youdao.ydliveplayer.databinding.FragmentCourseKeyNewItemBindingImpl;
import com.youdao.ydliveplayer.databinding.FragmentCourseKeyPortraitBindingImpl;
import com.youdao.ydliveplayer.databinding.FragmentDialogAppraiseBindingImpl;
import com.youdao.ydliveplayer.databinding.FragmentDialogCourseKeyBindingImpl;
import com.youdao.ydliveplayer.databinding.FragmentLiveQuestionBindingImpl;
import com.youdao.ydliveplayer.databinding.FragmentLiveQuestionCorrectionBindingImpl;
import com.youdao.ydliveplayer.databinding.FragmentLiveQuestionResultBindingImpl;
import com.youdao.ydliveplayer.databinding.FragmentRatioSelectionPortrait2BindingImpl;
import com.youdao.ydliveplayer.databinding.FragmentRatioSelectionPortraitBindingImpl;
import com.youdao.ydliveplayer.databinding.FragmentShareLandscapeBindingImpl;
import com.youdao.ydliveplayer.databinding.FragmentSpeedChangeBindingImpl;
import com.youdao.ydliveplayer.databinding.FragmentYdliveBindingImpl;
import com.youdao.ydliveplayer.databinding.MediaInnerControllerBindingImpl;
import com.youdao.ydliveplayer.databinding.NpsScoreItemBindingImpl;
import com.youdao.ydliveplayer.databinding.RatioLinesItemBindingImpl;
import com.youdao.ydliveplayer.databinding.RatioLinesItemLandscape2BindingImpl;
import com.youdao.ydliveplayer.databinding.RatioLinesItemLandscapeBindingImpl;
import com.youdao.ydliveplayer.databinding.ViewCameraRenderBindingImpl;
import com.youdao.ydliveplayer.databinding.ViewChatRoomBindingImpl;
import com.youdao.ydliveplayer.databinding.ViewDivideVideoBindingImpl;
import com.youdao.ydliveplayer.databinding.ViewLiveInfoBindingImpl;
import com.youdao.ydliveplayer.databinding.ViewLiveMicBindingImpl;
import com.youdao.ydliveplayer.databinding.ViewVideoControlBindingImpl;
import com.youdao.ydliveplayer.databinding.ViewVideoControlNewBindingImpl;
import com.youdao.ydliveplayer.databinding.YdliveFragmentWebviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method overrides DataBinderMapper, and a null or 0 result means the layout id, tag
 * or variable id is not one of the entries listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats only values above 0 as found; a constant of 0 would make its layout
   * unreachable. Every constant must be distinct, since each one selects exactly one switch case
   * below.
   */
  private static final int LAYOUT_ADAPTERLIVEQUESTIONCHOICE = 1;

  private static final int LAYOUT_ADAPTERLIVEQUESTIONRESULT = 2;

  private static final int LAYOUT_COURSERECTEACHERITEM = 3;

  private static final int LAYOUT_FRAGMENTATTACHPLAYER = 4;

  private static final int LAYOUT_FRAGMENTCOURSEKEYITEM = 5;

  private static final int LAYOUT_FRAGMENTCOURSEKEYITEMLAND = 6;

  private static final int LAYOUT_FRAGMENTCOURSEKEYLAND = 7;

  private static final int LAYOUT_FRAGMENTCOURSEKEYNEWITEM = 8;

  private static final int LAYOUT_FRAGMENTCOURSEKEYPORTRAIT = 9;

  private static final int LAYOUT_FRAGMENTDIALOGAPPRAISE = 10;

  private static final int LAYOUT_FRAGMENTDIALOGCOURSEKEY = 11;

  private static final int LAYOUT_FRAGMENTLIVEQUESTION = 12;

  private static final int LAYOUT_FRAGMENTLIVEQUESTIONCORRECTION = 13;

  private static final int LAYOUT_FRAGMENTLIVEQUESTIONRESULT = 14;

  private static final int LAYOUT_FRAGMENTRATIOSELECTIONPORTRAIT = 15;

  private static final int LAYOUT_FRAGMENTRATIOSELECTIONPORTRAIT2 = 16;

  private static final int LAYOUT_FRAGMENTSHARELANDSCAPE = 17;

  private static final int LAYOUT_FRAGMENTSPEEDCHANGE = 18;

  private static final int LAYOUT_FRAGMENTYDLIVE = 19;

  private static final int LAYOUT_MEDIAINNERCONTROLLER = 20;

  private static final int LAYOUT_NPSSCOREITEM = 21;

  private static final int LAYOUT_RATIOLINESITEM = 22;

  private static final int LAYOUT_RATIOLINESITEMLANDSCAPE = 23;

  private static final int LAYOUT_RATIOLINESITEMLANDSCAPE2 = 24;

  private static final int LAYOUT_VIEWCAMERARENDER = 25;

  private static final int LAYOUT_VIEWCHATROOM = 26;

  private static final int LAYOUT_VIEWDIVIDEVIDEO = 27;

  private static final int LAYOUT_VIEWLIVEINFO = 28;

  private static final int LAYOUT_VIEWLIVEMIC = 29;

  private static final int LAYOUT_VIEWVIDEOCONTROL = 30;

  private static final int LAYOUT_VIEWVIDEOCONTROLNEW = 31;

  /**
   * The highest local id equals the number of layouts, 32, which is also the initial capacity
   * given to all three lookup tables; that capacity is only a size hint, so adding a layout still
   * works without changing it.
   */
  private static final int LAYOUT_YDLIVEFRAGMENTWEBVIEW = 32;

  /**
   * Switch case labels must be constant expressions, which the constants above are; this table
   * turns an R.layout value into one of them so getDataBinder can branch on it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table;
    // the order of the puts does not matter, but putting the same R.layout key twice would keep
    // only the later local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_live_question_choice, LAYOUT_ADAPTERLIVEQUESTIONCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_live_question_result, LAYOUT_ADAPTERLIVEQUESTIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_rec_teacher_item, LAYOUT_COURSERECTEACHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attach_player, LAYOUT_FRAGMENTATTACHPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_key_item, LAYOUT_FRAGMENTCOURSEKEYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_key_item_land, LAYOUT_FRAGMENTCOURSEKEYITEMLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_key_land, LAYOUT_FRAGMENTCOURSEKEYLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_key_new_item, LAYOUT_FRAGMENTCOURSEKEYNEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_key_portrait, LAYOUT_FRAGMENTCOURSEKEYPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_appraise, LAYOUT_FRAGMENTDIALOGAPPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_course_key, LAYOUT_FRAGMENTDIALOGCOURSEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_question, LAYOUT_FRAGMENTLIVEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_question_correction, LAYOUT_FRAGMENTLIVEQUESTIONCORRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_question_result, LAYOUT_FRAGMENTLIVEQUESTIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ratio_selection_portrait, LAYOUT_FRAGMENTRATIOSELECTIONPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ratio_selection_portrait2, LAYOUT_FRAGMENTRATIOSELECTIONPORTRAIT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_landscape, LAYOUT_FRAGMENTSHARELANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed_change, LAYOUT_FRAGMENTSPEEDCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ydlive, LAYOUT_FRAGMENTYDLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_inner_controller, LAYOUT_MEDIAINNERCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nps_score_item, LAYOUT_NPSSCOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ratio_lines_item, LAYOUT_RATIOLINESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ratio_lines_item_landscape, LAYOUT_RATIOLINESITEMLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ratio_lines_item_landscape2, LAYOUT_RATIOLINESITEMLANDSCAPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_camera_render, LAYOUT_VIEWCAMERARENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_room, LAYOUT_VIEWCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_divide_video, LAYOUT_VIEWDIVIDEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_info, LAYOUT_VIEWLIVEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_mic, LAYOUT_VIEWLIVEMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_control, LAYOUT_VIEWVIDEOCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_control_new, LAYOUT_VIEWVIDEOCONTROLNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ydlive_fragment_webview, LAYOUT_YDLIVEFRAGMENTWEBVIEW);
  }

  /**
   * Builds the binding object for one inflated root view, choosing the class from layoutId and
   * then confirming the view really came from that layout by its tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: a layoutId equal to R.layout.fragment_ydlive yields 19, which leads to the
    // fragment_ydlive case; a layout id not in the table yields 0, so the view is never touched
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong here, so views from other
      // layouts never need a tag for this method to return null.
      final Object tag = view.getTag();
      // A known layout with an untagged root is treated as an error, thrown as an unchecked
      // RuntimeException rather than answered with null, so the caller cannot mistake it for a
      // layout that belongs to another mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string; equals is called on the literal, so a
      // tag that is not a String, or has different case or suffix, fails the test and the case
      // throws IllegalArgumentException with the received tag appended through its string form.
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERLIVEQUESTIONCHOICE: {
          // For local id 1 the tag must be exactly this string; any other value, including one
          // belonging to a different layout, falls through to the throw on the next statement.
          if ("layout/adapter_live_question_choice_0".equals(tag)) {
            return new AdapterLiveQuestionChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_live_question_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLIVEQUESTIONRESULT: {
          if ("layout/adapter_live_question_result_0".equals(tag)) {
            return new AdapterLiveQuestionResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_live_question_result is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSERECTEACHERITEM: {
          if ("layout/course_rec_teacher_item_0".equals(tag)) {
            return new CourseRecTeacherItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_rec_teacher_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTACHPLAYER: {
          if ("layout/fragment_attach_player_0".equals(tag)) {
            return new FragmentAttachPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attach_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEKEYITEM: {
          if ("layout/fragment_course_key_item_0".equals(tag)) {
            return new FragmentCourseKeyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_key_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEKEYITEMLAND: {
          if ("layout/fragment_course_key_item_land_0".equals(tag)) {
            return new FragmentCourseKeyItemLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_key_item_land is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEKEYLAND: {
          if ("layout/fragment_course_key_land_0".equals(tag)) {
            return new FragmentCourseKeyLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_key_land is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEKEYNEWITEM: {
          if ("layout/fragment_course_key_new_item_0".equals(tag)) {
            return new FragmentCourseKeyNewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_key_new_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSEKEYPORTRAIT: {
          if ("layout/fragment_course_key_portrait_0".equals(tag)) {
            return new FragmentCourseKeyPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_key_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGAPPRAISE: {
          if ("layout/fragment_dialog_appraise_0".equals(tag)) {
            return new FragmentDialogAppraiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_appraise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCOURSEKEY: {
          if ("layout/fragment_dialog_course_key_0".equals(tag)) {
            return new FragmentDialogCourseKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_course_key is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEQUESTION: {
          if ("layout/fragment_live_question_0".equals(tag)) {
            return new FragmentLiveQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEQUESTIONCORRECTION: {
          if ("layout/fragment_live_question_correction_0".equals(tag)) {
            return new FragmentLiveQuestionCorrectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_question_correction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEQUESTIONRESULT: {
          if ("layout/fragment_live_question_result_0".equals(tag)) {
            return new FragmentLiveQuestionResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_question_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATIOSELECTIONPORTRAIT: {
          if ("layout/fragment_ratio_selection_portrait_0".equals(tag)) {
            return new FragmentRatioSelectionPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ratio_selection_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATIOSELECTIONPORTRAIT2: {
          if ("layout/fragment_ratio_selection_portrait2_0".equals(tag)) {
            return new FragmentRatioSelectionPortrait2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ratio_selection_portrait2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARELANDSCAPE: {
          if ("layout/fragment_share_landscape_0".equals(tag)) {
            return new FragmentShareLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEEDCHANGE: {
          if ("layout/fragment_speed_change_0".equals(tag)) {
            return new FragmentSpeedChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed_change is invalid. Received: " + tag);
        }
        // Local id 19 is reached only when layoutId is R.layout.fragment_ydlive and the root tag
        // matches, giving a FragmentYdliveBindingImpl built from the same component and view that
        // were passed in.
        case  LAYOUT_FRAGMENTYDLIVE: {
          if ("layout/fragment_ydlive_0".equals(tag)) {
            return new FragmentYdliveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ydlive is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAINNERCONTROLLER: {
          if ("layout/media_inner_controller_0".equals(tag)) {
            return new MediaInnerControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_inner_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_NPSSCOREITEM: {
          if ("layout/nps_score_item_0".equals(tag)) {
            return new NpsScoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nps_score_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RATIOLINESITEM: {
          if ("layout/ratio_lines_item_0".equals(tag)) {
            return new RatioLinesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ratio_lines_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RATIOLINESITEMLANDSCAPE: {
          if ("layout/ratio_lines_item_landscape_0".equals(tag)) {
            return new RatioLinesItemLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ratio_lines_item_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_RATIOLINESITEMLANDSCAPE2: {
          if ("layout/ratio_lines_item_landscape2_0".equals(tag)) {
            return new RatioLinesItemLandscape2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ratio_lines_item_landscape2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCAMERARENDER: {
          if ("layout/view_camera_render_0".equals(tag)) {
            return new ViewCameraRenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_camera_render is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHATROOM: {
          if ("layout/view_chat_room_0".equals(tag)) {
            return new ViewChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIVIDEVIDEO: {
          if ("layout/view_divide_video_0".equals(tag)) {
            return new ViewDivideVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_divide_video is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIVEINFO: {
          if ("layout/view_live_info_0".equals(tag)) {
            return new ViewLiveInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLIVEMIC: {
          if ("layout/view_live_mic_0".equals(tag)) {
            return new ViewLiveMicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_live_mic is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOCONTROL: {
          if ("layout/view_video_control_0".equals(tag)) {
            return new ViewVideoControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_control is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVIDEOCONTROLNEW: {
          if ("layout/view_video_control_new_0".equals(tag)) {
            return new ViewVideoControlNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_control_new is invalid. Received: " + tag);
        }
        // Last of the thirty-two cases, one for each constant, so every value the lookup table can
        // return has a case; the switch has no default branch.
        case  LAYOUT_YDLIVEFRAGMENTWEBVIEW: {
          if ("layout/ydlive_fragment_webview_0".equals(tag)) {
            return new YdliveFragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ydlive_fragment_webview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every known
    // id either returns a binding or throws.
    return null;
  }

  /**
   * Variant for a layout whose root yields several views; the layout id and tag are checked the
   * same way as in the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other entries of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of this class's layouts has a case here, so a known layout id with a tagged first
      // view still ends at the null returned after the switch.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: given a root tag string, returns the R.layout id of
   * the layout that carries it.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away, so the holder class below is not even loaded for it.
    if (tag == null) {
      return 0;
    }
    // Worked example: "layout/view_chat_room_0" gives R.layout.view_chat_room; an unknown string
    // gives null, and the null check on the next line keeps that from being unboxed into a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name, using the table in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so for example 24 gives "message", 0 gives
    // "_all", and 32 or any negative id gives null, which is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with a fresh instance of each of eight other mappers on every call; nothing
   * is cached between calls, and the capacity of 8 matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the dependency mappers that are in the build yet are listed; the others are added as
    // their modules come in.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // Entries appear in the list in the order they are added here, with this mapper first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.shinichi.library.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.zhiyunsdk.DataBinderMapperImpl());
    result.add(new com.youdao.keuirepos.DataBinderMapperImpl());
    result.add(new com.youdao.ydbase.DataBinderMapperImpl());
    result.add(new com.youdao.ydphotoupload.DataBinderMapperImpl());
    result.add(new com.youdao.ydplayerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder whose static initializer runs only on first use of sKeys, which in the shown
   * code happens on the first convertBrIdToString call, so the name table is built only when it is
   * needed.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 31 with no gaps, which makes 32 entries, the same number as the initial
     * capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Id 0 is reserved for "_all", so the first named variable, "answer", starts at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "answer");
      sKeys.put(2, "attachPlayerfragment");
      sKeys.put(3, "chatRoomFragment");
      sKeys.put(4, "choice");
      sKeys.put(5, "commentInput");
      sKeys.put(6, "controllerVisible");
      sKeys.put(7, "correction");
      sKeys.put(8, "courseKey");
      sKeys.put(9, "fragment");
      sKeys.put(10, "grid");
      sKeys.put(11, "hasKeys");
      sKeys.put(12, "hasLines");
      sKeys.put(13, "info");
      sKeys.put(14, "isAnswerOpened");
      sKeys.put(15, "isFullScreenShow");
      sKeys.put(16, "isLive");
      sKeys.put(17, "isLock");
      sKeys.put(18, "isShowSpeed");
      // "land", "landScape" and "landscape" are three separate variables with ids 19, 20 and 21,
      // because names are stored and returned exactly as written, case included.
      sKeys.put(19, "land");
      sKeys.put(20, "landScape");
      sKeys.put(21, "landscape");
      sKeys.put(22, "lesson");
      sKeys.put(23, "linesGuideShow");
      sKeys.put(24, "message");
      sKeys.put(25, "model");
      sKeys.put(26, "render");
      sKeys.put(27, "state");
      sKeys.put(28, "teacher");
      sKeys.put(29, "type");
      sKeys.put(30, "typeProgress");
      sKeys.put(31, "voucher");
    }
  }

  /**
   * Nested holder for the tag-to-layout map; its static initializer runs on the first getLayoutId
   * call with a non-null tag, because null tags return before sKeys is touched.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap keyed by the exact tag string; lookups are case-sensitive and a tag missing from the
     * map gives null, which getLayoutId turns into 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each key must be character for character the same as the literal tested in the matching
      // getDataBinder case; if the two drift apart, getLayoutId would report a layout whose views
      // getDataBinder then rejects with IllegalArgumentException.
      sKeys.put("layout/adapter_live_question_choice_0", R.layout.adapter_live_question_choice);
      sKeys.put("layout/adapter_live_question_result_0", R.layout.adapter_live_question_result);
      sKeys.put("layout/course_rec_teacher_item_0", R.layout.course_rec_teacher_item);
      sKeys.put("layout/fragment_attach_player_0", R.layout.fragment_attach_player);
      sKeys.put("layout/fragment_course_key_item_0", R.layout.fragment_course_key_item);
      sKeys.put("layout/fragment_course_key_item_land_0", R.layout.fragment_course_key_item_land);
      sKeys.put("layout/fragment_course_key_land_0", R.layout.fragment_course_key_land);
      sKeys.put("layout/fragment_course_key_new_item_0", R.layout.fragment_course_key_new_item);
      sKeys.put("layout/fragment_course_key_portrait_0", R.layout.fragment_course_key_portrait);
      sKeys.put("layout/fragment_dialog_appraise_0", R.layout.fragment_dialog_appraise);
      sKeys.put("layout/fragment_dialog_course_key_0", R.layout.fragment_dialog_course_key);
      sKeys.put("layout/fragment_live_question_0", R.layout.fragment_live_question);
      sKeys.put("layout/fragment_live_question_correction_0", R.layout.fragment_live_question_correction);
      sKeys.put("layout/fragment_live_question_result_0", R.layout.fragment_live_question_result);
      sKeys.put("layout/fragment_ratio_selection_portrait_0", R.layout.fragment_ratio_selection_portrait);
      sKeys.put("layout/fragment_ratio_selection_portrait2_0", R.layout.fragment_ratio_selection_portrait2);
      sKeys.put("layout/fragment_share_landscape_0", R.layout.fragment_share_landscape);
      sKeys.put("layout/fragment_speed_change_0", R.layout.fragment_speed_change);
      sKeys.put("layout/fragment_ydlive_0", R.layout.fragment_ydlive);
      sKeys.put("layout/media_inner_controller_0", R.layout.media_inner_controller);
      sKeys.put("layout/nps_score_item_0", R.layout.nps_score_item);
      sKeys.put("layout/ratio_lines_item_0", R.layout.ratio_lines_item);
      sKeys.put("layout/ratio_lines_item_landscape_0", R.layout.ratio_lines_item_landscape);
      sKeys.put("layout/ratio_lines_item_landscape2_0", R.layout.ratio_lines_item_landscape2);
      sKeys.put("layout/view_camera_render_0", R.layout.view_camera_render);
      sKeys.put("layout/view_chat_room_0", R.layout.view_chat_room);
      sKeys.put("layout/view_divide_video_0", R.layout.view_divide_video);
      sKeys.put("layout/view_live_info_0", R.layout.view_live_info);
      sKeys.put("layout/view_live_mic_0", R.layout.view_live_mic);
      sKeys.put("layout/view_video_control_0", R.layout.view_video_control);
      sKeys.put("layout/view_video_control_new_0", R.layout.view_video_control_new);
      sKeys.put("layout/ydlive_fragment_webview_0", R.layout.ydlive_fragment_webview);
    }
  }
}
