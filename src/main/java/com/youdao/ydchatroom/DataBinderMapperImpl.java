/*
 * Connects this module's layout resources to their binding classes for androidx data binding.
 * getDataBinder turns a layout resource id into a small private code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one tag string that
 * layout expects and builds the matching binding, and any layout not in the table yields null.
 * getLayoutId works in the other direction, from a tag string to the resource id, and
 * convertBrIdToString turns an integer property id into its name. collectDependencies lists the
 * other packages' mappers that the data binding runtime uses alongside this one, and all lookup
 * tables are static maps filled once by static initializers and only read afterwards.
 */
package com.youdao.ydchatroom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.ydchatroom.databinding.DialogSampleBindingImpl;
import com.youdao.ydchatroom.databinding.FragmentAnswerCardBindingImpl;
import com.youdao.ydchatroom.databinding.FragmentAnswerCardItemBindingImpl;
import com.youdao.ydchatroom.databinding.FragmentAnswerCardSelectedItemBindingImpl;
import com.youdao.ydchatroom.databinding.FragmentChatEmojiBindingImpl;
import com.youdao.ydchatroom.databinding.FragmentChatItemBindingImpl;
import com.youdao.ydchatroom.databinding.FragmentChatRoomBindingImpl;
import com.youdao.ydchatroom.databinding.FragmentChatSystemItemBindingImpl;
import com.youdao.ydchatroom.databinding.FragmentDialogAnnouncementBindingImpl;
import com.youdao.ydchatroom.databinding.FragmentDialogAnnouncementNewBindingImpl;
import com.youdao.ydchatroom.databinding.FragmentDialogEtBindingImpl;
import com.youdao.ydchatroom.databinding.FragmentInputChatBindingImpl;
import com.youdao.ydchatroom.databinding.FragmentVerticalInputChatBindingImpl;
import com.youdao.ydchatroom.databinding.ItemVerticalNormalChatRoomBindingImpl;
import com.youdao.ydchatroom.databinding.ItemVerticalSystemChatRoomBindingImpl;
import com.youdao.ydchatroom.databinding.NormalChatRoomItemBindingImpl;
import com.youdao.ydchatroom.databinding.SystemChatRoomItemBindingImpl;
import com.youdao.ydchatroom.databinding.ViewHolderInfoBindingImpl;
import com.youdao.ydchatroom.databinding.ViewHolderMessageBindingImpl;
import com.youdao.ydchatroom.databinding.ViewItemSampleAnswerCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method is stateless and reads only the static tables below, so any instance behaves the
 * same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private codes 1 to 20, one per layout, used only as switch labels; they start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 can stand for "not one of this module's
   * layouts".
   */
  private static final int LAYOUT_DIALOGSAMPLE = 1;

  private static final int LAYOUT_FRAGMENTANSWERCARD = 2;

  private static final int LAYOUT_FRAGMENTANSWERCARDITEM = 3;

  private static final int LAYOUT_FRAGMENTANSWERCARDSELECTEDITEM = 4;

  private static final int LAYOUT_FRAGMENTCHATEMOJI = 5;

  private static final int LAYOUT_FRAGMENTCHATITEM = 6;

  private static final int LAYOUT_FRAGMENTCHATROOM = 7;

  private static final int LAYOUT_FRAGMENTCHATSYSTEMITEM = 8;

  private static final int LAYOUT_FRAGMENTDIALOGANNOUNCEMENT = 9;

  private static final int LAYOUT_FRAGMENTDIALOGANNOUNCEMENTNEW = 10;

  private static final int LAYOUT_FRAGMENTDIALOGET = 11;

  private static final int LAYOUT_FRAGMENTINPUTCHAT = 12;

  private static final int LAYOUT_FRAGMENTVERTICALINPUTCHAT = 13;

  private static final int LAYOUT_ITEMVERTICALNORMALCHATROOM = 14;

  private static final int LAYOUT_ITEMVERTICALSYSTEMCHATROOM = 15;

  private static final int LAYOUT_NORMALCHATROOMITEM = 16;

  private static final int LAYOUT_SYSTEMCHATROOMITEM = 17;

  private static final int LAYOUT_VIEWHOLDERINFO = 18;

  private static final int LAYOUT_VIEWHOLDERMESSAGE = 19;

  private static final int LAYOUT_VIEWITEMSAMPLEANSWERCARD = 20;

  /**
   * Keys are R.layout resource ids and values are the private codes above; the capacity of 20
   * matches the 20 entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Adding a layout needs an entry here, a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup; without the entry here, getDataBinder returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.dialog_sample, LAYOUT_DIALOGSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.fragment_answer_card, LAYOUT_FRAGMENTANSWERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.fragment_answer_card_item, LAYOUT_FRAGMENTANSWERCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.fragment_answer_card_selected_item, LAYOUT_FRAGMENTANSWERCARDSELECTEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.fragment_chat_emoji, LAYOUT_FRAGMENTCHATEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.fragment_chat_item, LAYOUT_FRAGMENTCHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.fragment_chat_room, LAYOUT_FRAGMENTCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.fragment_chat_system_item, LAYOUT_FRAGMENTCHATSYSTEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.fragment_dialog_announcement, LAYOUT_FRAGMENTDIALOGANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.fragment_dialog_announcement_new, LAYOUT_FRAGMENTDIALOGANNOUNCEMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.fragment_dialog_et, LAYOUT_FRAGMENTDIALOGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.fragment_input_chat, LAYOUT_FRAGMENTINPUTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.fragment_vertical_input_chat, LAYOUT_FRAGMENTVERTICALINPUTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.item_vertical_normal_chat_room, LAYOUT_ITEMVERTICALNORMALCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.item_vertical_system_chat_room, LAYOUT_ITEMVERTICALSYSTEMCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.normal_chat_room_item, LAYOUT_NORMALCHATROOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.system_chat_room_item, LAYOUT_SYSTEMCHATROOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.view_holder_info, LAYOUT_VIEWHOLDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.view_holder_message, LAYOUT_VIEWHOLDERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.youdao.ydchatroom.R.layout.view_item_sample_answer_card, LAYOUT_VIEWITEMSAMPLEANSWERCARD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that is not in the table, SparseIntArray.get gives 0, the block below is
    // skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs before the switch, so a known layout whose root view has no tag throws
      // RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and otherwise throws, so a view whose tag
      // disagrees with the requested layout is reported instead of being bound with the wrong
      // class.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGSAMPLE: {
          if("layout/dialog_sample_0".equals(tag)) {
            return new DialogSampleBindingImpl(component, view);
          }
          // Reached when the tag is present but differs from the expected string, and the message
          // includes the tag actually received.
          throw new IllegalArgumentException("The tag for dialog_sample is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERCARD: {
          if("layout/fragment_answer_card_0".equals(tag)) {
            return new FragmentAnswerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERCARDITEM: {
          if("layout/fragment_answer_card_item_0".equals(tag)) {
            return new FragmentAnswerCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERCARDSELECTEDITEM: {
          if("layout/fragment_answer_card_selected_item_0".equals(tag)) {
            return new FragmentAnswerCardSelectedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_card_selected_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATEMOJI: {
          if("layout/fragment_chat_emoji_0".equals(tag)) {
            return new FragmentChatEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATITEM: {
          if("layout/fragment_chat_item_0".equals(tag)) {
            return new FragmentChatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_item is invalid. Received: " + tag);
        }
        // Example: layoutId R.layout.fragment_chat_room maps to code 7, so a tag equal to
        // "layout/fragment_chat_room_0" builds a FragmentChatRoomBindingImpl, while a tag such as
        // "layout/fragment_chat_item_0" throws IllegalArgumentException.
        case  LAYOUT_FRAGMENTCHATROOM: {
          if("layout/fragment_chat_room_0".equals(tag)) {
            return new FragmentChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATSYSTEMITEM: {
          if("layout/fragment_chat_system_item_0".equals(tag)) {
            return new FragmentChatSystemItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_system_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGANNOUNCEMENT: {
          if("layout/fragment_dialog_announcement_0".equals(tag)) {
            return new FragmentDialogAnnouncementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_announcement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGANNOUNCEMENTNEW: {
          if("layout/fragment_dialog_announcement_new_0".equals(tag)) {
            return new FragmentDialogAnnouncementNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_announcement_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGET: {
          if("layout/fragment_dialog_et_0".equals(tag)) {
            return new FragmentDialogEtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_et is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTCHAT: {
          if("layout/fragment_input_chat_0".equals(tag)) {
            return new FragmentInputChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERTICALINPUTCHAT: {
          if("layout/fragment_vertical_input_chat_0".equals(tag)) {
            return new FragmentVerticalInputChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vertical_input_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERTICALNORMALCHATROOM: {
          if("layout/item_vertical_normal_chat_room_0".equals(tag)) {
            return new ItemVerticalNormalChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vertical_normal_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERTICALSYSTEMCHATROOM: {
          if("layout/item_vertical_system_chat_room_0".equals(tag)) {
            return new ItemVerticalSystemChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vertical_system_chat_room is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALCHATROOMITEM: {
          if("layout/normal_chat_room_item_0".equals(tag)) {
            return new NormalChatRoomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_chat_room_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMCHATROOMITEM: {
          if("layout/system_chat_room_item_0".equals(tag)) {
            return new SystemChatRoomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for system_chat_room_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERINFO: {
          if("layout/view_holder_info_0".equals(tag)) {
            return new ViewHolderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERMESSAGE: {
          if("layout/view_holder_message_0".equals(tag)) {
            return new ViewHolderMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_message is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMSAMPLEANSWERCARD: {
          if("layout/view_item_sample_answer_card_0".equals(tag)) {
            return new ViewItemSampleAnswerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_sample_answer_card is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the layout id, so the data binding runtime can go on
    // to the mappers returned by collectDependencies.
    return null;
  }

  /**
   * Variant for a layout with several root views. It returns null for a null or empty array. For a
   * known layout it only requires views[0] to carry a tag and then still returns null, so no
   * layout here gets a binding through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view variant: an unknown id gives 0, the tag check is skipped,
    // and the result is null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Works opposite to the tag check in getDataBinder. Example: "layout/dialog_sample_0" gives
   * R.layout.dialog_sample, while null or a tag not in InnerLayoutIdLookup gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here loads that class and fills its map. HashMap.get
    // returns a null Integer for an unknown tag, so that case is checked before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Example: 2 gives "choice". For an id with no entry, such as 18, SparseArray.get returns null,
   * and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with new mapper instances on every call, in the order of the add calls
   * below; this class keeps no reference to the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.shinichi.library.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.zhiyunsdk.DataBinderMapperImpl());
    result.add(new com.youdao.keuirepos.DataBinderMapperImpl());
    result.add(new com.youdao.magneto.DataBinderMapperImpl());
    result.add(new com.youdao.ydaudioplayer.DataBinderMapperImpl());
    result.add(new com.youdao.ydbase.DataBinderMapperImpl());
    result.add(new com.youdao.ydim.DataBinderMapperImpl());
    result.add(new com.youdao.ydimtask.DataBinderMapperImpl());
    result.add(new com.youdao.ydphotoupload.DataBinderMapperImpl());
    result.add(new com.youdao.ydplayerview.DataBinderMapperImpl());
    // com.youdao.ydtiku's mapper is not in the build (its question-bank bindings are not all there).
    return result;
  }

  /**
   * Holder class whose map is built when the class is first used, which here is the first
   * getLayoutId call, not when DataBinderMapperImpl loads; the JVM runs its static initializer
   * only once, even if several threads reach it at the same time.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag strings in getDataBinder character for character, or getLayoutId and
     * getDataBinder would disagree about the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/dialog_sample_0", com.youdao.ydchatroom.R.layout.dialog_sample);
      sKeys.put("layout/fragment_answer_card_0", com.youdao.ydchatroom.R.layout.fragment_answer_card);
      sKeys.put("layout/fragment_answer_card_item_0", com.youdao.ydchatroom.R.layout.fragment_answer_card_item);
      sKeys.put("layout/fragment_answer_card_selected_item_0", com.youdao.ydchatroom.R.layout.fragment_answer_card_selected_item);
      sKeys.put("layout/fragment_chat_emoji_0", com.youdao.ydchatroom.R.layout.fragment_chat_emoji);
      sKeys.put("layout/fragment_chat_item_0", com.youdao.ydchatroom.R.layout.fragment_chat_item);
      sKeys.put("layout/fragment_chat_room_0", com.youdao.ydchatroom.R.layout.fragment_chat_room);
      sKeys.put("layout/fragment_chat_system_item_0", com.youdao.ydchatroom.R.layout.fragment_chat_system_item);
      sKeys.put("layout/fragment_dialog_announcement_0", com.youdao.ydchatroom.R.layout.fragment_dialog_announcement);
      sKeys.put("layout/fragment_dialog_announcement_new_0", com.youdao.ydchatroom.R.layout.fragment_dialog_announcement_new);
      sKeys.put("layout/fragment_dialog_et_0", com.youdao.ydchatroom.R.layout.fragment_dialog_et);
      sKeys.put("layout/fragment_input_chat_0", com.youdao.ydchatroom.R.layout.fragment_input_chat);
      sKeys.put("layout/fragment_vertical_input_chat_0", com.youdao.ydchatroom.R.layout.fragment_vertical_input_chat);
      sKeys.put("layout/item_vertical_normal_chat_room_0", com.youdao.ydchatroom.R.layout.item_vertical_normal_chat_room);
      sKeys.put("layout/item_vertical_system_chat_room_0", com.youdao.ydchatroom.R.layout.item_vertical_system_chat_room);
      sKeys.put("layout/normal_chat_room_item_0", com.youdao.ydchatroom.R.layout.normal_chat_room_item);
      sKeys.put("layout/system_chat_room_item_0", com.youdao.ydchatroom.R.layout.system_chat_room_item);
      sKeys.put("layout/view_holder_info_0", com.youdao.ydchatroom.R.layout.view_holder_info);
      sKeys.put("layout/view_holder_message_0", com.youdao.ydchatroom.R.layout.view_holder_message);
      sKeys.put("layout/view_item_sample_answer_card_0", com.youdao.ydchatroom.R.layout.view_item_sample_answer_card);
    }
  }

  /**
   * Built on first use in the same way as InnerLayoutIdLookup, here at the first
   * convertBrIdToString call. It maps the 18 ids 0 to 17 to property names, and
   * convertBrIdToString is the only method that reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 is named _all, the name data binding uses for a change that affects every property.
      sKeys.put(0, "_all");
      sKeys.put(1, "chatRoomFragment");
      sKeys.put(2, "choice");
      sKeys.put(3, "commentInput");
      sKeys.put(4, "controllerVisible");
      sKeys.put(5, "fragment");
      sKeys.put(6, "hasKeys");
      sKeys.put(7, "hasLines");
      sKeys.put(8, "info");
      sKeys.put(9, "isAnswerOpened");
      sKeys.put(10, "isFullScreenShow");
      sKeys.put(11, "isLive");
      sKeys.put(12, "isShowSpeed");
      sKeys.put(13, "land");
      sKeys.put(14, "linesGuideShow");
      sKeys.put(15, "message");
      sKeys.put(16, "model");
      sKeys.put(17, "typeProgress");
    }
  }
}
