/*
 * Maps this module's layout resources to their binding classes and back. A layout resource id is
 * first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. That number, together
 * with the root view's tag string, picks which binding class to construct, so a layout with an
 * sw600dp variant yields a different binding class for each variant. getLayoutId runs the other
 * way, from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString turns
 * a numeric property id into its name through InnerBrLookup. The tag strings tested in
 * getDataBinder and the keys of InnerLayoutIdLookup must list the same layouts and variants, or
 * one direction accepts a tag the other rejects.
 */
package com.youdao.square.course.player;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.course.player.databinding.ActivityAiCourseChapterDetailBindingImpl;
import com.youdao.square.course.player.databinding.ActivityAiCourseChapterDetailBindingSw600dpImpl;
import com.youdao.square.course.player.databinding.ActivityAiCourseDetailBindingImpl;
import com.youdao.square.course.player.databinding.ActivityDialogVideoBindingImpl;
import com.youdao.square.course.player.databinding.ActivityExtendedLive2BindingImpl;
import com.youdao.square.course.player.databinding.ActivityKeCourseDetailBindingImpl;
import com.youdao.square.course.player.databinding.ActivityKeCourseListBindingImpl;
import com.youdao.square.course.player.databinding.ActivityKeVideoListBindingImpl;
import com.youdao.square.course.player.databinding.ActivityNpsBindingImpl;
import com.youdao.square.course.player.databinding.ActivityOfflinePlayerBindingImpl;
import com.youdao.square.course.player.databinding.ActivitySquareVideoBindingImpl;
import com.youdao.square.course.player.databinding.ActivityYdLiveBufferBindingImpl;
import com.youdao.square.course.player.databinding.AdapterAiCourseChapterBindingImpl;
import com.youdao.square.course.player.databinding.AdapterChapterLessonItemBindingImpl;
import com.youdao.square.course.player.databinding.AdapterChapterLessonItemBindingSw600dpImpl;
import com.youdao.square.course.player.databinding.AdapterCourseScheduleDetailItemBindingImpl;
import com.youdao.square.course.player.databinding.AdapterCourseTeacherItemBindingImpl;
import com.youdao.square.course.player.databinding.AdapterDialogLiveTimeItemBindingImpl;
import com.youdao.square.course.player.databinding.AdapterKeCourseItemBindingImpl;
import com.youdao.square.course.player.databinding.AdapterOptionsItemBindingImpl;
import com.youdao.square.course.player.databinding.AdapterScheduleItemDetailItemBindingImpl;
import com.youdao.square.course.player.databinding.AdapterVideoListItemBindingImpl;
import com.youdao.square.course.player.databinding.DialogAiCourseTeacherInfoBindingImpl;
import com.youdao.square.course.player.databinding.DialogAiVideoAddCoinBindingImpl;
import com.youdao.square.course.player.databinding.DialogAiVideoFinishBindingImpl;
import com.youdao.square.course.player.databinding.DialogSelectLiveTimeBindingImpl;
import com.youdao.square.course.player.databinding.DialogVideoLeaveBindingImpl;
import com.youdao.square.course.player.databinding.FragmentAiCourseLiveBindingImpl;
import com.youdao.square.course.player.databinding.FragmentAiCoursePracticeBindingImpl;
import com.youdao.square.course.player.databinding.FragmentAiCourseVideoBindingImpl;
import com.youdao.square.course.player.databinding.FragmentAiCourseVideoBindingSw600dpImpl;
import com.youdao.square.course.player.databinding.FragmentAiCourseVideoHideBindingImpl;
import com.youdao.square.course.player.databinding.FragmentCourseScheduleBindingImpl;
import com.youdao.square.course.player.databinding.FragmentErrorStateBindingImpl;
import com.youdao.square.course.player.databinding.FragmentSingleChoiceBindingImpl;
import com.youdao.square.course.player.databinding.FragmentVideoPlayerBindingImpl;
import com.youdao.square.course.player.databinding.ViewAiCourseChapterLessonListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class initialization, so
 * any two instances behave alike and each method reads only those tables and its own arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 34 without gaps, in alphabetical order of the layout names. 0 is
   * left unused because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0
   * as a layout that does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYAICOURSECHAPTERDETAIL = 1;

  private static final int LAYOUT_ACTIVITYAICOURSEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYDIALOGVIDEO = 3;

  private static final int LAYOUT_ACTIVITYEXTENDEDLIVE2 = 4;

  private static final int LAYOUT_ACTIVITYKECOURSEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYKECOURSELIST = 6;

  private static final int LAYOUT_ACTIVITYKEVIDEOLIST = 7;

  private static final int LAYOUT_ACTIVITYNPS = 8;

  private static final int LAYOUT_ACTIVITYOFFLINEPLAYER = 9;

  private static final int LAYOUT_ACTIVITYSQUAREVIDEO = 10;

  private static final int LAYOUT_ACTIVITYYDLIVEBUFFER = 11;

  private static final int LAYOUT_ADAPTERAICOURSECHAPTER = 12;

  private static final int LAYOUT_ADAPTERCHAPTERLESSONITEM = 13;

  private static final int LAYOUT_ADAPTERCOURSESCHEDULEDETAILITEM = 14;

  private static final int LAYOUT_ADAPTERCOURSETEACHERITEM = 15;

  private static final int LAYOUT_ADAPTERDIALOGLIVETIMEITEM = 16;

  private static final int LAYOUT_ADAPTERKECOURSEITEM = 17;

  private static final int LAYOUT_ADAPTEROPTIONSITEM = 18;

  private static final int LAYOUT_ADAPTERSCHEDULEITEMDETAILITEM = 19;

  private static final int LAYOUT_ADAPTERVIDEOLISTITEM = 20;

  private static final int LAYOUT_DIALOGAICOURSETEACHERINFO = 21;

  private static final int LAYOUT_DIALOGAIVIDEOADDCOIN = 22;

  private static final int LAYOUT_DIALOGAIVIDEOFINISH = 23;

  private static final int LAYOUT_DIALOGSELECTLIVETIME = 24;

  private static final int LAYOUT_DIALOGVIDEOLEAVE = 25;

  private static final int LAYOUT_FRAGMENTAICOURSELIVE = 26;

  private static final int LAYOUT_FRAGMENTAICOURSEPRACTICE = 27;

  private static final int LAYOUT_FRAGMENTAICOURSEVIDEO = 28;

  private static final int LAYOUT_FRAGMENTAICOURSEVIDEOHIDE = 29;

  private static final int LAYOUT_FRAGMENTCOURSESCHEDULE = 30;

  private static final int LAYOUT_FRAGMENTERRORSTATE = 31;

  private static final int LAYOUT_FRAGMENTSINGLECHOICE = 32;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 33;

  /**
   * Highest local number. A new layout needs a new constant, a put in the static block, a case in
   * getDataBinder and its tag strings in InnerLayoutIdLookup, or the lookups disagree.
   */
  private static final int LAYOUT_VIEWAICOURSECHAPTERLESSONLIST = 34;

  /**
   * Keyed by R.layout resource id, valued by the local numbers above; the initial capacity of 34
   * equals the number of puts below, so the array does not have to grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Each layout appears once here even when it has an sw600dp variant, because both variants
    // share one resource id and are told apart later only by the root view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_course_chapter_detail, LAYOUT_ACTIVITYAICOURSECHAPTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_course_detail, LAYOUT_ACTIVITYAICOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog_video, LAYOUT_ACTIVITYDIALOGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extended_live2, LAYOUT_ACTIVITYEXTENDEDLIVE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ke_course_detail, LAYOUT_ACTIVITYKECOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ke_course_list, LAYOUT_ACTIVITYKECOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ke_video_list, LAYOUT_ACTIVITYKEVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nps, LAYOUT_ACTIVITYNPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_offline_player, LAYOUT_ACTIVITYOFFLINEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_square_video, LAYOUT_ACTIVITYSQUAREVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yd_live_buffer, LAYOUT_ACTIVITYYDLIVEBUFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ai_course_chapter, LAYOUT_ADAPTERAICOURSECHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_chapter_lesson_item, LAYOUT_ADAPTERCHAPTERLESSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_course_schedule_detail_item, LAYOUT_ADAPTERCOURSESCHEDULEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_course_teacher_item, LAYOUT_ADAPTERCOURSETEACHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_dialog_live_time_item, LAYOUT_ADAPTERDIALOGLIVETIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ke_course_item, LAYOUT_ADAPTERKECOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_options_item, LAYOUT_ADAPTEROPTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_schedule_item_detail_item, LAYOUT_ADAPTERSCHEDULEITEMDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_video_list_item, LAYOUT_ADAPTERVIDEOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_course_teacher_info, LAYOUT_DIALOGAICOURSETEACHERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_video_add_coin, LAYOUT_DIALOGAIVIDEOADDCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ai_video_finish, LAYOUT_DIALOGAIVIDEOFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_live_time, LAYOUT_DIALOGSELECTLIVETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_leave, LAYOUT_DIALOGVIDEOLEAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_course_live, LAYOUT_FRAGMENTAICOURSELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_course_practice, LAYOUT_FRAGMENTAICOURSEPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_course_video, LAYOUT_FRAGMENTAICOURSEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_course_video_hide, LAYOUT_FRAGMENTAICOURSEVIDEOHIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_course_schedule, LAYOUT_FRAGMENTCOURSESCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_state, LAYOUT_FRAGMENTERRORSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_choice, LAYOUT_FRAGMENTSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ai_course_chapter_lesson_list, LAYOUT_VIEWAICOURSECHAPTERLESSONLIST);
  }

  /**
   * Builds the binding object for one inflated root view. Returns null when layoutId is not one of
   * this module's 34 layouts, and throws when the view has no tag or a tag that names no known
   * variant of that layout. The component is handed unchanged to the chosen binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id that was not put in the static block yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are this module's layouts. Everything else falls straight through to
    // the final return null without reading the view, so a foreign layout whose root has no tag
    // does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A local layout whose root carries no tag cannot be matched to a variant, so this fails
      // hard instead of returning null, which in this method means the layout is not this
      // module's.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against the exact strings for that layout's variants. equals is
      // called on the string literal, so a tag that is not a String never matches and ends in the
      // IllegalArgumentException instead of a ClassCastException.
      switch(localizedLayoutId) {
        // Example: layoutId R.layout.activity_ai_course_chapter_detail maps to 1. A tag of
        // "layout/activity_ai_course_chapter_detail_0" builds the default binding,
        // "layout-sw600dp/activity_ai_course_chapter_detail_0" builds the sw600dp binding, and any
        // other string throws.
        case  LAYOUT_ACTIVITYAICOURSECHAPTERDETAIL: {
          if ("layout/activity_ai_course_chapter_detail_0".equals(tag)) {
            return new ActivityAiCourseChapterDetailBindingImpl(component, view);
          }
          // The sw600dp tag selects a separate binding class for the same resource id; both
          // classes receive the same component and view.
          if ("layout-sw600dp/activity_ai_course_chapter_detail_0".equals(tag)) {
            return new ActivityAiCourseChapterDetailBindingSw600dpImpl(component, view);
          }
          // Any other tag ends here, including a tag that belongs to a different layout. The
          // message carries the received tag so the mismatch can be seen.
          throw new IllegalArgumentException("The tag for activity_ai_course_chapter_detail is invalid. Received: " + tag);
        }
        // From here through adapter_ai_course_chapter each layout has a single variant, so only
        // its default-folder tag is accepted.
        case  LAYOUT_ACTIVITYAICOURSEDETAIL: {
          if ("layout/activity_ai_course_detail_0".equals(tag)) {
            return new ActivityAiCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALOGVIDEO: {
          if ("layout/activity_dialog_video_0".equals(tag)) {
            return new ActivityDialogVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dialog_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTENDEDLIVE2: {
          if ("layout/activity_extended_live2_0".equals(tag)) {
            return new ActivityExtendedLive2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extended_live2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKECOURSEDETAIL: {
          if ("layout/activity_ke_course_detail_0".equals(tag)) {
            return new ActivityKeCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ke_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKECOURSELIST: {
          if ("layout/activity_ke_course_list_0".equals(tag)) {
            return new ActivityKeCourseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ke_course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEVIDEOLIST: {
          if ("layout/activity_ke_video_list_0".equals(tag)) {
            return new ActivityKeVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ke_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNPS: {
          if ("layout/activity_nps_0".equals(tag)) {
            return new ActivityNpsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINEPLAYER: {
          if ("layout/activity_offline_player_0".equals(tag)) {
            return new ActivityOfflinePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSQUAREVIDEO: {
          if ("layout/activity_square_video_0".equals(tag)) {
            return new ActivitySquareVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_square_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYDLIVEBUFFER: {
          if ("layout/activity_yd_live_buffer_0".equals(tag)) {
            return new ActivityYdLiveBufferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yd_live_buffer is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERAICOURSECHAPTER: {
          if ("layout/adapter_ai_course_chapter_0".equals(tag)) {
            return new AdapterAiCourseChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ai_course_chapter is invalid. Received: " + tag);
        }
        // Here the sw600dp tag is tested first. The two strings differ, so at most one test can
        // pass and the order does not change the result.
        case  LAYOUT_ADAPTERCHAPTERLESSONITEM: {
          if ("layout-sw600dp/adapter_chapter_lesson_item_0".equals(tag)) {
            return new AdapterChapterLessonItemBindingSw600dpImpl(component, view);
          }
          if ("layout/adapter_chapter_lesson_item_0".equals(tag)) {
            return new AdapterChapterLessonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_chapter_lesson_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOURSESCHEDULEDETAILITEM: {
          if ("layout/adapter_course_schedule_detail_item_0".equals(tag)) {
            return new AdapterCourseScheduleDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_course_schedule_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOURSETEACHERITEM: {
          if ("layout/adapter_course_teacher_item_0".equals(tag)) {
            return new AdapterCourseTeacherItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_course_teacher_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDIALOGLIVETIMEITEM: {
          if ("layout/adapter_dialog_live_time_item_0".equals(tag)) {
            return new AdapterDialogLiveTimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_dialog_live_time_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERKECOURSEITEM: {
          if ("layout/adapter_ke_course_item_0".equals(tag)) {
            return new AdapterKeCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ke_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEROPTIONSITEM: {
          if ("layout/adapter_options_item_0".equals(tag)) {
            return new AdapterOptionsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_options_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSCHEDULEITEMDETAILITEM: {
          if ("layout/adapter_schedule_item_detail_item_0".equals(tag)) {
            return new AdapterScheduleItemDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_schedule_item_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVIDEOLISTITEM: {
          if ("layout/adapter_video_list_item_0".equals(tag)) {
            return new AdapterVideoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_video_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAICOURSETEACHERINFO: {
          if ("layout/dialog_ai_course_teacher_info_0".equals(tag)) {
            return new DialogAiCourseTeacherInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ai_course_teacher_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAIVIDEOADDCOIN: {
          if ("layout/dialog_ai_video_add_coin_0".equals(tag)) {
            return new DialogAiVideoAddCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ai_video_add_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAIVIDEOFINISH: {
          if ("layout/dialog_ai_video_finish_0".equals(tag)) {
            return new DialogAiVideoFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ai_video_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTLIVETIME: {
          if ("layout/dialog_select_live_time_0".equals(tag)) {
            return new DialogSelectLiveTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_live_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOLEAVE: {
          if ("layout/dialog_video_leave_0".equals(tag)) {
            return new DialogVideoLeaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_leave is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAICOURSELIVE: {
          if ("layout/fragment_ai_course_live_0".equals(tag)) {
            return new FragmentAiCourseLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_course_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAICOURSEPRACTICE: {
          if ("layout/fragment_ai_course_practice_0".equals(tag)) {
            return new FragmentAiCoursePracticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_course_practice is invalid. Received: " + tag);
        }
        // The third and last layout with two variants; the other 31 cases each accept exactly one
        // tag.
        case  LAYOUT_FRAGMENTAICOURSEVIDEO: {
          if ("layout/fragment_ai_course_video_0".equals(tag)) {
            return new FragmentAiCourseVideoBindingImpl(component, view);
          }
          // Example: layoutId R.layout.fragment_ai_course_video maps to 28. A root tagged
          // "layout-sw600dp/fragment_ai_course_video_0" fails the test above, passes this one and
          // gets FragmentAiCourseVideoBindingSw600dpImpl.
          if ("layout-sw600dp/fragment_ai_course_video_0".equals(tag)) {
            return new FragmentAiCourseVideoBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_course_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAICOURSEVIDEOHIDE: {
          if ("layout/fragment_ai_course_video_hide_0".equals(tag)) {
            return new FragmentAiCourseVideoHideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_course_video_hide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSESCHEDULE: {
          if ("layout/fragment_course_schedule_0".equals(tag)) {
            return new FragmentCourseScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERRORSTATE: {
          if ("layout/fragment_error_state_0".equals(tag)) {
            return new FragmentErrorStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error_state is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLECHOICE: {
          if ("layout/fragment_single_choice_0".equals(tag)) {
            return new FragmentSingleChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAYER: {
          if ("layout/fragment_video_player_0".equals(tag)) {
            return new FragmentVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_player is invalid. Received: " + tag);
        }
        // Local number 34, the last case. Every case in this switch either returns a binding or
        // throws, so no local layout leaves the switch.
        case  LAYOUT_VIEWAICOURSECHAPTERLESSONLIST: {
          if ("layout/view_ai_course_chapter_lesson_list_0".equals(tag)) {
            return new ViewAiCourseChapterLessonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_ai_course_chapter_lesson_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the lookup, because each of the 34 cases above returns
    // or throws.
    return null;
  }

  /**
   * Overload that takes an array of root views for one layout; only the first view's tag is ever
   * read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the array is known to have an
    // element at index 0 when the tag is read below.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id-to-local-number lookup as the single-view method, with the same meaning
    // for 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tags of views after the first are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a local layout whose first root has a tag reaches return
      // null. None of the 34 layouts is built through this overload; only a missing tag on a local
      // layout changes the outcome, by throwing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: turns a root tag string into the R.layout id it
   * belongs to, or 0. Example: both "layout/adapter_chapter_lesson_item_0" and
   * "layout-sw600dp/adapter_chapter_lesson_item_0" return R.layout.adapter_chapter_lesson_item.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value that an unlisted tag gives below.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys is what first initializes that nested class, so its 37
    // puts run on the first call here rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss returns 0 instead of unboxing null, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric property id into its name. Ids outside 0 to 33 give null, because
   * SparseArray.get returns null for a missing key. Example: 23 gives "landscape" and 22 gives
   * "landScape".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Like InnerLayoutIdLookup in getLayoutId, InnerBrLookup fills its table on the first read
    // made here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding a new mapper instance for each of the 15 packages
   * below in a fixed order. Nothing here keeps a reference to the list or its entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 26 only presizes the list; 15 entries are added, and an ArrayList grows on
    // its own if more are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(26);
    // The entries are in package-name order, beginning with the androidx base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.shinichi.library.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.zhiyunsdk.DataBinderMapperImpl());
    result.add(new com.youdao.download.kedownloadcenter.DataBinderMapperImpl());
    result.add(new com.youdao.keuirepos.DataBinderMapperImpl());
    result.add(new com.youdao.square.base.DataBinderMapperImpl());
    result.add(new com.youdao.square.business.DataBinderMapperImpl());
    result.add(new com.youdao.square.ui.DataBinderMapperImpl());
    result.add(new com.youdao.square.vip.DataBinderMapperImpl());
    result.add(new com.youdao.square.webview.DataBinderMapperImpl());
    result.add(new com.youdao.ydbase.DataBinderMapperImpl());
    result.add(new com.youdao.ydliveplayer.DataBinderMapperImpl());
    result.add(new com.youdao.ydphotoupload.DataBinderMapperImpl());
    result.add(new com.youdao.ydplayerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name pairs for bindable properties. As a static nested class it is initialized only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 34 matches the ids 0 to 33 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Id 0 is "_all"; the remaining names follow in case-sensitive sorted order with ids 1 to
      // 33.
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
      // "land", "landScape" and "landscape" are three separate entries with ids 21, 22 and 23. The
      // last two differ only in letter case, so each id returns its own spelling.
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
   * Tag-string-to-R.layout-id table read by getLayoutId. It holds 37 tags for 34 layouts because
   * three layouts are listed under both the default-folder tag and the sw600dp tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 37 gives a 64-slot table
     * whose resize threshold of 48 covers all 37 entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      sKeys.put("layout/activity_ai_course_chapter_detail_0", com.youdao.square.course.player.R.layout.activity_ai_course_chapter_detail);
      // A second key for the same resource id. The getDataBinder case for this layout accepts
      // exactly these two strings, so both places must change together if a variant is added or
      // renamed.
      sKeys.put("layout-sw600dp/activity_ai_course_chapter_detail_0", com.youdao.square.course.player.R.layout.activity_ai_course_chapter_detail);
      sKeys.put("layout/activity_ai_course_detail_0", com.youdao.square.course.player.R.layout.activity_ai_course_detail);
      sKeys.put("layout/activity_dialog_video_0", com.youdao.square.course.player.R.layout.activity_dialog_video);
      sKeys.put("layout/activity_extended_live2_0", com.youdao.square.course.player.R.layout.activity_extended_live2);
      sKeys.put("layout/activity_ke_course_detail_0", com.youdao.square.course.player.R.layout.activity_ke_course_detail);
      sKeys.put("layout/activity_ke_course_list_0", com.youdao.square.course.player.R.layout.activity_ke_course_list);
      sKeys.put("layout/activity_ke_video_list_0", com.youdao.square.course.player.R.layout.activity_ke_video_list);
      sKeys.put("layout/activity_nps_0", com.youdao.square.course.player.R.layout.activity_nps);
      sKeys.put("layout/activity_offline_player_0", com.youdao.square.course.player.R.layout.activity_offline_player);
      sKeys.put("layout/activity_square_video_0", com.youdao.square.course.player.R.layout.activity_square_video);
      sKeys.put("layout/activity_yd_live_buffer_0", com.youdao.square.course.player.R.layout.activity_yd_live_buffer);
      sKeys.put("layout/adapter_ai_course_chapter_0", com.youdao.square.course.player.R.layout.adapter_ai_course_chapter);
      sKeys.put("layout-sw600dp/adapter_chapter_lesson_item_0", com.youdao.square.course.player.R.layout.adapter_chapter_lesson_item);
      sKeys.put("layout/adapter_chapter_lesson_item_0", com.youdao.square.course.player.R.layout.adapter_chapter_lesson_item);
      sKeys.put("layout/adapter_course_schedule_detail_item_0", com.youdao.square.course.player.R.layout.adapter_course_schedule_detail_item);
      sKeys.put("layout/adapter_course_teacher_item_0", com.youdao.square.course.player.R.layout.adapter_course_teacher_item);
      sKeys.put("layout/adapter_dialog_live_time_item_0", com.youdao.square.course.player.R.layout.adapter_dialog_live_time_item);
      sKeys.put("layout/adapter_ke_course_item_0", com.youdao.square.course.player.R.layout.adapter_ke_course_item);
      sKeys.put("layout/adapter_options_item_0", com.youdao.square.course.player.R.layout.adapter_options_item);
      sKeys.put("layout/adapter_schedule_item_detail_item_0", com.youdao.square.course.player.R.layout.adapter_schedule_item_detail_item);
      sKeys.put("layout/adapter_video_list_item_0", com.youdao.square.course.player.R.layout.adapter_video_list_item);
      sKeys.put("layout/dialog_ai_course_teacher_info_0", com.youdao.square.course.player.R.layout.dialog_ai_course_teacher_info);
      sKeys.put("layout/dialog_ai_video_add_coin_0", com.youdao.square.course.player.R.layout.dialog_ai_video_add_coin);
      sKeys.put("layout/dialog_ai_video_finish_0", com.youdao.square.course.player.R.layout.dialog_ai_video_finish);
      sKeys.put("layout/dialog_select_live_time_0", com.youdao.square.course.player.R.layout.dialog_select_live_time);
      sKeys.put("layout/dialog_video_leave_0", com.youdao.square.course.player.R.layout.dialog_video_leave);
      sKeys.put("layout/fragment_ai_course_live_0", com.youdao.square.course.player.R.layout.fragment_ai_course_live);
      sKeys.put("layout/fragment_ai_course_practice_0", com.youdao.square.course.player.R.layout.fragment_ai_course_practice);
      sKeys.put("layout/fragment_ai_course_video_0", com.youdao.square.course.player.R.layout.fragment_ai_course_video);
      // This sw600dp key maps to the same id as the key above it, so getLayoutId cannot tell the
      // two variants apart; only getDataBinder acts on the folder part of the tag.
      sKeys.put("layout-sw600dp/fragment_ai_course_video_0", com.youdao.square.course.player.R.layout.fragment_ai_course_video);
      sKeys.put("layout/fragment_ai_course_video_hide_0", com.youdao.square.course.player.R.layout.fragment_ai_course_video_hide);
      sKeys.put("layout/fragment_course_schedule_0", com.youdao.square.course.player.R.layout.fragment_course_schedule);
      sKeys.put("layout/fragment_error_state_0", com.youdao.square.course.player.R.layout.fragment_error_state);
      sKeys.put("layout/fragment_single_choice_0", com.youdao.square.course.player.R.layout.fragment_single_choice);
      sKeys.put("layout/fragment_video_player_0", com.youdao.square.course.player.R.layout.fragment_video_player);
      // The last of the 37 keys; each tag string tested in getDataBinder appears in this table
      // exactly once.
      sKeys.put("layout/view_ai_course_chapter_lesson_list_0", com.youdao.square.course.player.R.layout.view_ai_course_chapter_lesson_list);
    }
  }
}
