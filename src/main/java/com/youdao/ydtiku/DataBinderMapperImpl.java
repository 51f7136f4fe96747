/*
 * Maps this module's data-bound layouts to their binding classes for the androidx data binding
 * runtime. getDataBinder turns an R.layout id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag and constructs the matching
 * binding. getLayoutId runs the other way, from a tag string back to an R.layout id,
 * convertBrIdToString turns a BR id into a property name, and collectDependencies supplies the
 * mappers of other modules. All tables are static, filled in static initializers when their class
 * loads, and only read afterwards.
 */
package com.youdao.ydtiku;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydtiku.databinding.ActivityCommentBindingImpl;
import com.youdao.ydtiku.databinding.ActivityStudyReportBindingImpl;
import com.youdao.ydtiku.databinding.AdapterImageUploadAddBindingImpl;
import com.youdao.ydtiku.databinding.AdapterImageUploadBindingImpl;
import com.youdao.ydtiku.databinding.DialogQuGenPaiItemBindingImpl;
import com.youdao.ydtiku.databinding.FragmentBanxueRecordBindingImpl;
import com.youdao.ydtiku.databinding.FragmentBottomCommentBindingImpl;
import com.youdao.ydtiku.databinding.FragmentBottomEditBindingImpl;
import com.youdao.ydtiku.databinding.FragmentCommentDialogBindingImpl;
import com.youdao.ydtiku.databinding.FragmentCorrectVoiceBindingImpl;
import com.youdao.ydtiku.databinding.FragmentCswBindingImpl;
import com.youdao.ydtiku.databinding.FragmentEditCorrectionBindingImpl;
import com.youdao.ydtiku.databinding.FragmentMockExamBindingImpl;
import com.youdao.ydtiku.databinding.FragmentQuestionBindingImpl;
import com.youdao.ydtiku.databinding.FragmentRecitationRecordBindingImpl;
import com.youdao.ydtiku.databinding.FragmentRecordBindingImpl;
import com.youdao.ydtiku.databinding.FragmentShareImageBindingImpl;
import com.youdao.ydtiku.databinding.FragmentShortVideoBindingImpl;
import com.youdao.ydtiku.databinding.FragmentStudyReport2BindingImpl;
import com.youdao.ydtiku.databinding.FragmentStudyReportBindingImpl;
import com.youdao.ydtiku.databinding.FragmentTikuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * activity_comment, activity_correct_voice, activity_csw, activity_mock_exam, activity_tiku,
 * activity_video, adapter_comment_voice_item and fragment_banxue, which the generated mapper also
 * named, have neither a layout nor a binding class in this tree, so they are left out here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {




  /**
   * Local codes used only as switch labels in getDataBinder. Each must be positive, because the
   * lookup returns 0 for an unknown layout and the caller treats 0 as "not mine". Each must also
   * be distinct, since two constants with one value would give duplicate case labels and fail to
   * compile.
   */
  private static final int LAYOUT_ACTIVITYCOMMENT = 2;

  private static final int LAYOUT_ACTIVITYSTUDYREPORT = 5;




  private static final int LAYOUT_ADAPTERIMAGEUPLOAD = 9;

  private static final int LAYOUT_ADAPTERIMAGEUPLOADADD = 10;

  private static final int LAYOUT_DIALOGQUGENPAIITEM = 11;


  private static final int LAYOUT_FRAGMENTBANXUERECORD = 13;

  private static final int LAYOUT_FRAGMENTBOTTOMCOMMENT = 14;

  private static final int LAYOUT_FRAGMENTBOTTOMEDIT = 15;

  private static final int LAYOUT_FRAGMENTCOMMENTDIALOG = 16;

  private static final int LAYOUT_FRAGMENTCORRECTVOICE = 17;

  private static final int LAYOUT_FRAGMENTCSW = 18;

  private static final int LAYOUT_FRAGMENTEDITCORRECTION = 19;

  private static final int LAYOUT_FRAGMENTMOCKEXAM = 20;

  private static final int LAYOUT_FRAGMENTQUESTION = 21;

  private static final int LAYOUT_FRAGMENTRECITATIONRECORD = 22;

  private static final int LAYOUT_FRAGMENTRECORD = 23;

  private static final int LAYOUT_FRAGMENTSHAREIMAGE = 24;

  private static final int LAYOUT_FRAGMENTSHORTVIDEO = 25;


  private static final int LAYOUT_FRAGMENTSTUDYREPORT = 26;

  private static final int LAYOUT_FRAGMENTSTUDYREPORT2 = 27;

  private static final int LAYOUT_FRAGMENTTIKU = 28;

  /**
   * Keyed by R.layout resource id, valued by the local codes above. 28 is only the initial
   * capacity; the block below puts 21 entries. SparseIntArray.get returns 0 for a missing key,
   * which getDataBinder relies on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each layout put here needs a case in the getDataBinder switch and a tag entry in
    // InnerLayoutIdLookup, or that layout will bind in one direction only. The order of the puts
    // does not matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_report, LAYOUT_ACTIVITYSTUDYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_image_upload, LAYOUT_ADAPTERIMAGEUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_image_upload_add, LAYOUT_ADAPTERIMAGEUPLOADADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qu_gen_pai_item, LAYOUT_DIALOGQUGENPAIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_banxue_record, LAYOUT_FRAGMENTBANXUERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_comment, LAYOUT_FRAGMENTBOTTOMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_edit, LAYOUT_FRAGMENTBOTTOMEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_dialog, LAYOUT_FRAGMENTCOMMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_correct_voice, LAYOUT_FRAGMENTCORRECTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_csw, LAYOUT_FRAGMENTCSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_correction, LAYOUT_FRAGMENTEDITCORRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mock_exam, LAYOUT_FRAGMENTMOCKEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question, LAYOUT_FRAGMENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recitation_record, LAYOUT_FRAGMENTRECITATIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_image, LAYOUT_FRAGMENTSHAREIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_video, LAYOUT_FRAGMENTSHORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_report, LAYOUT_FRAGMENTSTUDYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_report2, LAYOUT_FRAGMENTSTUDYREPORT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tiku, LAYOUT_FRAGMENTTIKU);
  }

  /**
   * Builds the binding for a single-root layout. It maps layoutId to a local code, reads the root
   * view's tag, and constructs the binding class whose expected tag matches. It throws if the tag
   * is absent or wrong, and returns null for layouts this module does not own.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module, or any id not put above, yields 0 here and skips straight to
    // the null return. Returning null rather than throwing leaves the runtime free to try the
    // mappers from collectDependencies.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A data-binding layout's root carries its tag string. A null tag means the view was not
      // inflated from such a layout, so binding cannot go on.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.fragment_csw gives code 18, the LAYOUT_FRAGMENTCSW case. A root
      // tagged "layout/fragment_csw_0" then yields a new FragmentCswBindingImpl, and any other tag
      // throws IllegalArgumentException naming fragment_csw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMMENT: {
          // The constant string is the receiver of equals, so a tag that is not a String just
          // compares false and ends in the exception below instead of a ClassCastException. Every
          // case follows this same check-then-throw pattern.
          if ("layout/activity_comment_0".equals(tag)) {
            return new ActivityCommentBindingImpl(component, view);
          }
          // Reached when a view is paired with the wrong layout id, for example the root of
          // fragment_record passed with R.layout.activity_comment.
          throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDYREPORT: {
          if ("layout/activity_study_report_0".equals(tag)) {
            return new ActivityStudyReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERIMAGEUPLOAD: {
          if ("layout/adapter_image_upload_0".equals(tag)) {
            return new AdapterImageUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_image_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERIMAGEUPLOADADD: {
          if ("layout/adapter_image_upload_add_0".equals(tag)) {
            return new AdapterImageUploadAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_image_upload_add is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUGENPAIITEM: {
          if ("layout/dialog_qu_gen_pai_item_0".equals(tag)) {
            return new DialogQuGenPaiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qu_gen_pai_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANXUERECORD: {
          if ("layout/fragment_banxue_record_0".equals(tag)) {
            return new FragmentBanxueRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_banxue_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMCOMMENT: {
          if ("layout/fragment_bottom_comment_0".equals(tag)) {
            return new FragmentBottomCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMEDIT: {
          if ("layout/fragment_bottom_edit_0".equals(tag)) {
            return new FragmentBottomEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTDIALOG: {
          if ("layout/fragment_comment_dialog_0".equals(tag)) {
            return new FragmentCommentDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCORRECTVOICE: {
          if ("layout/fragment_correct_voice_0".equals(tag)) {
            return new FragmentCorrectVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_correct_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCSW: {
          if ("layout/fragment_csw_0".equals(tag)) {
            return new FragmentCswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_csw is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCORRECTION: {
          if ("layout/fragment_edit_correction_0".equals(tag)) {
            return new FragmentEditCorrectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_correction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOCKEXAM: {
          if ("layout/fragment_mock_exam_0".equals(tag)) {
            return new FragmentMockExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mock_exam is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTION: {
          if ("layout/fragment_question_0".equals(tag)) {
            return new FragmentQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECITATIONRECORD: {
          if ("layout/fragment_recitation_record_0".equals(tag)) {
            return new FragmentRecitationRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recitation_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORD: {
          if ("layout/fragment_record_0".equals(tag)) {
            return new FragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREIMAGE: {
          if ("layout/fragment_share_image_0".equals(tag)) {
            return new FragmentShareImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHORTVIDEO: {
          if ("layout/fragment_short_video_0".equals(tag)) {
            return new FragmentShortVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_short_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDYREPORT: {
          if ("layout/fragment_study_report_0".equals(tag)) {
            return new FragmentStudyReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDYREPORT2: {
          if ("layout/fragment_study_report2_0".equals(tag)) {
            return new FragmentStudyReport2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_report2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIKU: {
          if ("layout/fragment_tiku_0".equals(tag)) {
            return new FragmentTikuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tiku is invalid. Received: " + tag);
        }
      }
    }
    // Only layouts not found in the lookup reach this line, because every matched case either
    // returns or throws.
    return null;
  }

  /**
   * Array form, used for layouts whose root yields several views. A null or empty array returns
   * null at once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and only to reject a view that carries no tag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returns null for every input that gets this far, since no layout here is handled in array
    // form.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. A null tag or an unknown string both
   * return 0, the same "not found" value the layout lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The result is kept boxed so a missing key can be seen as null. Unboxing a missing entry
    // directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id. SparseArray.get returns null for an id outside 0 to 12,
   * so callers get null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one depends on, one of them the androidx base adapters
   * mapper. The data binding runtime can consult them for layouts and BR ids that the tables here
   * do not hold. Each call builds a new list with new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.shinichi.library.DataBinderMapperImpl());
    result.add(new com.example.zhiyunsdk.DataBinderMapperImpl());
    result.add(new com.youdao.keuirepos.DataBinderMapperImpl());
    result.add(new com.youdao.ydaudioplayer.DataBinderMapperImpl());
    result.add(new com.youdao.ydphotoupload.DataBinderMapperImpl());
    result.add(new com.youdao.ydplayerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class so it is built only when convertBrIdToString first touches
   * sKeys, under the JVM's class-initialization rules. Index 0, "_all", is the entry for all
   * properties at once; ids 1 to 12 name individual bindable properties.
   */
  private static class InnerBrLookup {
    /**
     * 14 is only the initial capacity; 13 ids, 0 through 12, are put.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "typeProgress");
      sKeys.put(2, "hasLines");
      sKeys.put(3, "linesGuideShow");
      sKeys.put(4, "isLive");
      sKeys.put(5, "controllerVisible");
      sKeys.put(6, "hasKeys");
      sKeys.put(7, "land");
      sKeys.put(8, "isFullScreenShow");
      sKeys.put(9, "isShowSpeed");
      sKeys.put(10, "fragment");
      sKeys.put(11, "commentInput");
      sKeys.put(12, "model");
    }
  }

  /**
   * Tag-string to R.layout table behind getLayoutId, also loaded lazily on first access. Its keys
   * must be exactly the strings the getDataBinder cases compare against. For example,
   * "layout/fragment_tiku_0" maps to R.layout.fragment_tiku, which getDataBinder in turn maps to
   * code 28.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 21 entries, one for each case in the getDataBinder switch. 28 is only the initial
     * capacity.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      sKeys.put("layout/activity_comment_0", com.youdao.ydtiku.R.layout.activity_comment);
      sKeys.put("layout/activity_study_report_0", com.youdao.ydtiku.R.layout.activity_study_report);
      sKeys.put("layout/adapter_image_upload_0", com.youdao.ydtiku.R.layout.adapter_image_upload);
      sKeys.put("layout/adapter_image_upload_add_0", com.youdao.ydtiku.R.layout.adapter_image_upload_add);
      sKeys.put("layout/dialog_qu_gen_pai_item_0", com.youdao.ydtiku.R.layout.dialog_qu_gen_pai_item);
      sKeys.put("layout/fragment_banxue_record_0", com.youdao.ydtiku.R.layout.fragment_banxue_record);
      sKeys.put("layout/fragment_bottom_comment_0", com.youdao.ydtiku.R.layout.fragment_bottom_comment);
      sKeys.put("layout/fragment_bottom_edit_0", com.youdao.ydtiku.R.layout.fragment_bottom_edit);
      sKeys.put("layout/fragment_comment_dialog_0", com.youdao.ydtiku.R.layout.fragment_comment_dialog);
      sKeys.put("layout/fragment_correct_voice_0", com.youdao.ydtiku.R.layout.fragment_correct_voice);
      sKeys.put("layout/fragment_csw_0", com.youdao.ydtiku.R.layout.fragment_csw);
      sKeys.put("layout/fragment_edit_correction_0", com.youdao.ydtiku.R.layout.fragment_edit_correction);
      sKeys.put("layout/fragment_mock_exam_0", com.youdao.ydtiku.R.layout.fragment_mock_exam);
      sKeys.put("layout/fragment_question_0", com.youdao.ydtiku.R.layout.fragment_question);
      sKeys.put("layout/fragment_recitation_record_0", com.youdao.ydtiku.R.layout.fragment_recitation_record);
      sKeys.put("layout/fragment_record_0", com.youdao.ydtiku.R.layout.fragment_record);
      sKeys.put("layout/fragment_share_image_0", com.youdao.ydtiku.R.layout.fragment_share_image);
      sKeys.put("layout/fragment_short_video_0", com.youdao.ydtiku.R.layout.fragment_short_video);
      sKeys.put("layout/fragment_study_report_0", com.youdao.ydtiku.R.layout.fragment_study_report);
      sKeys.put("layout/fragment_study_report2_0", com.youdao.ydtiku.R.layout.fragment_study_report2);
      sKeys.put("layout/fragment_tiku_0", com.youdao.ydtiku.R.layout.fragment_tiku);
    }
  }
}
