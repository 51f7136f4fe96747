/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding for this
 * module's layouts, and answers the reverse lookups the data binding library asks of a mapper.
 * getDataBinder maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a small internal id. It
 * then picks one of two switch methods by splitting that id into blocks of fifty, and the chosen
 * switch checks the root view's tag before it builds the binding. getLayoutId maps a tag string
 * back to a resource id, and convertBrIdToString turns a bindable property id into its name. All
 * tables are static and filled once at class initialization, so instances hold no state of their
 * own, and collectDependencies hands the library the mappers of other modules.
 */
package com.youdao.square.business;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youdao.square.business.databinding.ActivityClassBattleBindingImpl;
import com.youdao.square.business.databinding.ActivityClipImageBindingImpl;
import com.youdao.square.business.databinding.ActivityCourseCommentBindingImpl;
import com.youdao.square.business.databinding.ActivityCourseCommentListBindingImpl;
import com.youdao.square.business.databinding.ActivityDailyChallengeBindingImpl;
import com.youdao.square.business.databinding.ActivityFriendBattleBindingImpl;
import com.youdao.square.business.databinding.ActivityFriendInvitedRoomBindingImpl;
import com.youdao.square.business.databinding.ActivityFriendListBindingImpl;
import com.youdao.square.business.databinding.ActivityFriendRoomBindingImpl;
import com.youdao.square.business.databinding.ActivityFriendSearchBindingImpl;
import com.youdao.square.business.databinding.ActivityLastWeekRankListBindingImpl;
import com.youdao.square.business.databinding.ActivityMsgListBindingImpl;
import com.youdao.square.business.databinding.ActivityRankingListBindingImpl;
import com.youdao.square.business.databinding.AdapterBattleFriendItemBindingImpl;
import com.youdao.square.business.databinding.AdapterCheckInItemBindingImpl;
import com.youdao.square.business.databinding.AdapterClassBattleItemBindingImpl;
import com.youdao.square.business.databinding.AdapterCommentImgItemBindingImpl;
import com.youdao.square.business.databinding.AdapterCommentItemBindingImpl;
import com.youdao.square.business.databinding.AdapterCommentTagItemBindingImpl;
import com.youdao.square.business.databinding.AdapterCreateRoomItemOptionBindingImpl;
import com.youdao.square.business.databinding.AdapterDailyChallengeCheckpointItemBindingImpl;
import com.youdao.square.business.databinding.AdapterDailyTaskItemBindingImpl;
import com.youdao.square.business.databinding.AdapterFriendItemBindingImpl;
import com.youdao.square.business.databinding.AdapterFriendRecommendBindingImpl;
import com.youdao.square.business.databinding.AdapterFriendSearchBindingImpl;
import com.youdao.square.business.databinding.AdapterHomeRankItemBindingImpl;
import com.youdao.square.business.databinding.AdapterMsgLikeItemBindingImpl;
import com.youdao.square.business.databinding.AdapterPersonalAchievementDetailItemBindingImpl;
import com.youdao.square.business.databinding.AdapterPersonalAchievementItemBindingImpl;
import com.youdao.square.business.databinding.AdapterPersonalAchievementShareItemBindingImpl;
import com.youdao.square.business.databinding.AdapterPuzzleWeekRankItemBindingImpl;
import com.youdao.square.business.databinding.AdapterRewardDescItemBindingImpl;
import com.youdao.square.business.databinding.AdapterSelectAgeItemBindingImpl;
import com.youdao.square.business.databinding.AdapterTimeLimitedRewardBindingImpl;
import com.youdao.square.business.databinding.AdapterTimeLimitedTaskItemBindingImpl;
import com.youdao.square.business.databinding.AdapterTotalRankItemBindingImpl;
import com.youdao.square.business.databinding.AdapterWeekRankItemBindingImpl;
import com.youdao.square.business.databinding.ClassBattleLeftViewBindingImpl;
import com.youdao.square.business.databinding.ClassBattleRightViewBindingImpl;
import com.youdao.square.business.databinding.DialogAchievementDetailBindingImpl;
import com.youdao.square.business.databinding.DialogChangeAvatarBindingImpl;
import com.youdao.square.business.databinding.DialogChangeLocationBindingImpl;
import com.youdao.square.business.databinding.DialogChangeNicknameBindingImpl;
import com.youdao.square.business.databinding.DialogChangeUserSignBindingImpl;
import com.youdao.square.business.databinding.DialogCheckInSuccessBindingImpl;
import com.youdao.square.business.databinding.DialogClassBattleMatchingBindingImpl;
import com.youdao.square.business.databinding.DialogClassBattleRulesBindingImpl;
import com.youdao.square.business.databinding.DialogClassRewardDescBindingImpl;
import com.youdao.square.business.databinding.DialogCreateGoRoomContentBindingImpl;
import com.youdao.square.business.databinding.DialogCreateRoomBindingImpl;
import com.youdao.square.business.databinding.DialogCreateXiangqiRoomContentBindingImpl;
import com.youdao.square.business.databinding.DialogDailyChallengeChampionBindingImpl;
import com.youdao.square.business.databinding.DialogEnterRoomBindingImpl;
import com.youdao.square.business.databinding.DialogGetAchievementBindingImpl;
import com.youdao.square.business.databinding.DialogGoodGuideBindingImpl;
import com.youdao.square.business.databinding.DialogHomeAdBindingImpl;
import com.youdao.square.business.databinding.DialogImagePreviewBindingImpl;
import com.youdao.square.business.databinding.DialogIncentiveBindingImpl;
import com.youdao.square.business.databinding.DialogInvitationCodeBindingImpl;
import com.youdao.square.business.databinding.DialogInvitationRequestBindingImpl;
import com.youdao.square.business.databinding.DialogNoLocationBindingImpl;
import com.youdao.square.business.databinding.DialogNotificationBindingImpl;
import com.youdao.square.business.databinding.DialogPersonalHomePageBindingImpl;
import com.youdao.square.business.databinding.DialogReceiveClassRewardBindingImpl;
import com.youdao.square.business.databinding.DialogReceiveTaskRewardBindingImpl;
import com.youdao.square.business.databinding.DialogSelectAgeBindingImpl;
import com.youdao.square.business.databinding.DialogShareBindingImpl;
import com.youdao.square.business.databinding.DialogShareViewBindingImpl;
import com.youdao.square.business.databinding.FragmentAchievementBindingImpl;
import com.youdao.square.business.databinding.FragmentCheckInBindingImpl;
import com.youdao.square.business.databinding.FragmentDailyChallengeBindingImpl;
import com.youdao.square.business.databinding.FragmentDailyTaskBindingImpl;
import com.youdao.square.business.databinding.FragmentHomePageBindingImpl;
import com.youdao.square.business.databinding.FragmentLastWeekRankBindingImpl;
import com.youdao.square.business.databinding.FragmentPuzzleLastWeekRankBindingImpl;
import com.youdao.square.business.databinding.FragmentPuzzleWeekRankBindingImpl;
import com.youdao.square.business.databinding.FragmentTimeLimitedTaskBindingImpl;
import com.youdao.square.business.databinding.FragmentTotalRankBindingImpl;
import com.youdao.square.business.databinding.FragmentWeekRankBindingImpl;
import com.youdao.square.business.databinding.FriendRoomOpponentRoomInfoBindingImpl;
import com.youdao.square.business.databinding.FriendRoomOwnerRoomInfoBindingImpl;
import com.youdao.square.business.databinding.LayoutRoomInfoItemBindingImpl;
import com.youdao.square.business.databinding.LayoutThisWeekRankLeftBindingImpl;
import com.youdao.square.business.databinding.LayoutWeekRankLeftBindingImpl;
import com.youdao.square.business.databinding.RewardPreviewActiveBindingImpl;
import com.youdao.square.business.databinding.RewardPreviewViewBindingImpl;
import com.youdao.square.business.databinding.ViewAchievementShareBindingImpl;
import com.youdao.square.business.databinding.ViewClassBattleEmptyRankBindingImpl;
import com.youdao.square.business.databinding.ViewPersonalShareBindingImpl;
import com.youdao.square.business.databinding.ViewWeekRankBottomBindingImpl;
import com.youdao.square.business.databinding.WindowPersonalChessTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to binding classes for this module. A layout id is first turned into a
 * small internal id (1 to 92), and that internal id picks the binding class to build. Each lookup
 * table here is keyed so that the same layout is reachable from its resource id, its internal id
 * and its tag string; all three must change together when a layout is added or removed.
 * dialog_square_v2, which the generated mapper also named, has neither a layout nor a binding class
 * in this tree, so it is left out here.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are small positive ints, one per layout, assigned in alphabetical order of the
   * layout name. Each value plays two roles: it is what INTERNAL_LAYOUT_ID_LOOKUP stores for a
   * resource id, and it is the case label a switch method matches. It also picks the switch
   * method, because getDataBinder computes (id - 1) / 50. For this constant, (1 - 1) / 50 = 0, so
   * activity_class_battle is served by internalGetViewDataBinding0. Zero must never be used as an
   * internal id, because SparseIntArray.get returns 0 for a missing key.
   */
  private static final int LAYOUT_ACTIVITYCLASSBATTLE = 1;

  private static final int LAYOUT_ACTIVITYCLIPIMAGE = 2;

  private static final int LAYOUT_ACTIVITYCOURSECOMMENT = 3;

  private static final int LAYOUT_ACTIVITYCOURSECOMMENTLIST = 4;

  private static final int LAYOUT_ACTIVITYDAILYCHALLENGE = 5;

  private static final int LAYOUT_ACTIVITYFRIENDBATTLE = 6;

  private static final int LAYOUT_ACTIVITYFRIENDINVITEDROOM = 7;

  private static final int LAYOUT_ACTIVITYFRIENDLIST = 8;

  private static final int LAYOUT_ACTIVITYFRIENDROOM = 9;

  private static final int LAYOUT_ACTIVITYFRIENDSEARCH = 10;

  private static final int LAYOUT_ACTIVITYLASTWEEKRANKLIST = 11;

  private static final int LAYOUT_ACTIVITYMSGLIST = 12;

  private static final int LAYOUT_ACTIVITYRANKINGLIST = 13;

  /**
   * The adapter_* layouts take ids 14 to 37, and all of them fall in the first block of fifty.
   * Inserting a new layout earlier in the alphabet and renumbering everything after it would move
   * ids across the 50/51 boundary. When that happens, the case blocks have to move between the two
   * switch methods as well.
   */
  private static final int LAYOUT_ADAPTERBATTLEFRIENDITEM = 14;

  private static final int LAYOUT_ADAPTERCHECKINITEM = 15;

  private static final int LAYOUT_ADAPTERCLASSBATTLEITEM = 16;

  private static final int LAYOUT_ADAPTERCOMMENTIMGITEM = 17;

  private static final int LAYOUT_ADAPTERCOMMENTITEM = 18;

  private static final int LAYOUT_ADAPTERCOMMENTTAGITEM = 19;

  private static final int LAYOUT_ADAPTERCREATEROOMITEMOPTION = 20;

  private static final int LAYOUT_ADAPTERDAILYCHALLENGECHECKPOINTITEM = 21;

  private static final int LAYOUT_ADAPTERDAILYTASKITEM = 22;

  private static final int LAYOUT_ADAPTERFRIENDITEM = 23;

  private static final int LAYOUT_ADAPTERFRIENDRECOMMEND = 24;

  private static final int LAYOUT_ADAPTERFRIENDSEARCH = 25;

  private static final int LAYOUT_ADAPTERHOMERANKITEM = 26;

  private static final int LAYOUT_ADAPTERMSGLIKEITEM = 27;

  private static final int LAYOUT_ADAPTERPERSONALACHIEVEMENTDETAILITEM = 28;

  private static final int LAYOUT_ADAPTERPERSONALACHIEVEMENTITEM = 29;

  private static final int LAYOUT_ADAPTERPERSONALACHIEVEMENTSHAREITEM = 30;

  private static final int LAYOUT_ADAPTERPUZZLEWEEKRANKITEM = 31;

  private static final int LAYOUT_ADAPTERREWARDDESCITEM = 32;

  private static final int LAYOUT_ADAPTERSELECTAGEITEM = 33;

  private static final int LAYOUT_ADAPTERTIMELIMITEDREWARD = 34;

  private static final int LAYOUT_ADAPTERTIMELIMITEDTASKITEM = 35;

  private static final int LAYOUT_ADAPTERTOTALRANKITEM = 36;

  private static final int LAYOUT_ADAPTERWEEKRANKITEM = 37;

  /**
   * The class_battle_* views sort between the adapter_* and dialog_* layouts, which is why they
   * sit at 38 and 39 rather than next to the other class battle layouts.
   */
  private static final int LAYOUT_CLASSBATTLELEFTVIEW = 38;

  private static final int LAYOUT_CLASSBATTLERIGHTVIEW = 39;

  private static final int LAYOUT_DIALOGACHIEVEMENTDETAIL = 40;

  private static final int LAYOUT_DIALOGCHANGEAVATAR = 41;

  private static final int LAYOUT_DIALOGCHANGELOCATION = 42;

  private static final int LAYOUT_DIALOGCHANGENICKNAME = 43;

  private static final int LAYOUT_DIALOGCHANGEUSERSIGN = 44;

  private static final int LAYOUT_DIALOGCHECKINSUCCESS = 45;

  private static final int LAYOUT_DIALOGCLASSBATTLEMATCHING = 46;

  private static final int LAYOUT_DIALOGCLASSBATTLERULES = 47;

  private static final int LAYOUT_DIALOGCLASSREWARDDESC = 48;

  private static final int LAYOUT_DIALOGCREATEGOROOMCONTENT = 49;

  /**
   * 50 is the highest id the first switch method handles: (50 - 1) / 50 = 49 / 50 = 0 in integer
   * division. Its case block must therefore stay inside internalGetViewDataBinding0. If it is
   * placed in the other method, getDataBinder never reaches it and returns null for
   * dialog_create_room.
   */
  private static final int LAYOUT_DIALOGCREATEROOM = 50;

  /**
   * 51 is the first id of the second block: (51 - 1) / 50 = 1. Its case must live in
   * internalGetViewDataBinding1 even though its neighbours at 49 and 50 are in the other method.
   */
  private static final int LAYOUT_DIALOGCREATEXIANGQIROOMCONTENT = 51;

  private static final int LAYOUT_DIALOGDAILYCHALLENGECHAMPION = 52;

  private static final int LAYOUT_DIALOGENTERROOM = 53;

  private static final int LAYOUT_DIALOGGETACHIEVEMENT = 54;

  private static final int LAYOUT_DIALOGGOODGUIDE = 55;

  private static final int LAYOUT_DIALOGHOMEAD = 56;

  private static final int LAYOUT_DIALOGIMAGEPREVIEW = 57;

  private static final int LAYOUT_DIALOGINCENTIVE = 58;

  private static final int LAYOUT_DIALOGINVITATIONCODE = 59;

  private static final int LAYOUT_DIALOGINVITATIONREQUEST = 60;

  private static final int LAYOUT_DIALOGNOLOCATION = 61;

  private static final int LAYOUT_DIALOGNOTIFICATION = 62;

  private static final int LAYOUT_DIALOGPERSONALHOMEPAGE = 63;

  private static final int LAYOUT_DIALOGRECEIVECLASSREWARD = 64;

  private static final int LAYOUT_DIALOGRECEIVETASKREWARD = 65;

  private static final int LAYOUT_DIALOGSELECTAGE = 66;

  private static final int LAYOUT_DIALOGSHARE = 67;

  /**
   * The values are not contiguous at this point: after 68 the next constant is 70. The switches
   * and the bucket formula depend only on each value itself, so a layout placed into that slot
   * only needs its case in internalGetViewDataBinding1, since (69 - 1) / 50 = 1.
   */
  private static final int LAYOUT_DIALOGSHAREVIEW = 68;

  /**
   * The fragment_* layouts start at 70 and run to 80. All of them lie in the second block, so
   * their construction happens in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTACHIEVEMENT = 70;

  private static final int LAYOUT_FRAGMENTCHECKIN = 71;

  private static final int LAYOUT_FRAGMENTDAILYCHALLENGE = 72;

  private static final int LAYOUT_FRAGMENTDAILYTASK = 73;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 74;

  private static final int LAYOUT_FRAGMENTLASTWEEKRANK = 75;

  private static final int LAYOUT_FRAGMENTPUZZLELASTWEEKRANK = 76;

  private static final int LAYOUT_FRAGMENTPUZZLEWEEKRANK = 77;

  private static final int LAYOUT_FRAGMENTTIMELIMITEDTASK = 78;

  private static final int LAYOUT_FRAGMENTTOTALRANK = 79;

  private static final int LAYOUT_FRAGMENTWEEKRANK = 80;

  /**
   * friend_room_* and layout_* ids (81 to 85) follow the fragments alphabetically. Like every id
   * from 51 up to 100, they resolve to bucket 1.
   */
  private static final int LAYOUT_FRIENDROOMOPPONENTROOMINFO = 81;

  private static final int LAYOUT_FRIENDROOMOWNERROOMINFO = 82;

  private static final int LAYOUT_LAYOUTROOMINFOITEM = 83;

  private static final int LAYOUT_LAYOUTTHISWEEKRANKLEFT = 84;

  private static final int LAYOUT_LAYOUTWEEKRANKLEFT = 85;

  private static final int LAYOUT_REWARDPREVIEWACTIVE = 86;

  private static final int LAYOUT_REWARDPREVIEWVIEW = 87;

  private static final int LAYOUT_VIEWACHIEVEMENTSHARE = 88;

  private static final int LAYOUT_VIEWCLASSBATTLEEMPTYRANK = 89;

  private static final int LAYOUT_VIEWPERSONALSHARE = 90;

  private static final int LAYOUT_VIEWWEEKRANKBOTTOM = 91;

  /**
   * 92 is the largest internal id, and (92 - 1) / 50 = 1. An id of 101 or more would give bucket
   * 2. getDataBinder's switch has no case for bucket 2, so such a layout would silently get null
   * unless a third switch method and a matching case are added.
   */
  private static final int LAYOUT_WINDOWPERSONALCHESSTYPE = 92;

  /**
   * Maps an R.layout resource id to the internal id above. The constructor argument 92 is only the
   * initial capacity, so adding entries past it just grows the array. A lookup of a layout from
   * another module returns 0, and getDataBinder treats that as "not mine" and returns null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(92);

  static {
    // This block runs exactly once, when the class is first initialized, so the table is complete
    // before any getDataBinder call can read it. If two puts used the same R.layout key, the later
    // one would replace the earlier one. The order of the puts does not matter.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_battle, LAYOUT_ACTIVITYCLASSBATTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clip_image, LAYOUT_ACTIVITYCLIPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_comment, LAYOUT_ACTIVITYCOURSECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_comment_list, LAYOUT_ACTIVITYCOURSECOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_challenge, LAYOUT_ACTIVITYDAILYCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_battle, LAYOUT_ACTIVITYFRIENDBATTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_invited_room, LAYOUT_ACTIVITYFRIENDINVITEDROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_list, LAYOUT_ACTIVITYFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_room, LAYOUT_ACTIVITYFRIENDROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_search, LAYOUT_ACTIVITYFRIENDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_last_week_rank_list, LAYOUT_ACTIVITYLASTWEEKRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_list, LAYOUT_ACTIVITYMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking_list, LAYOUT_ACTIVITYRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_battle_friend_item, LAYOUT_ADAPTERBATTLEFRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_check_in_item, LAYOUT_ADAPTERCHECKINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_class_battle_item, LAYOUT_ADAPTERCLASSBATTLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_comment_img_item, LAYOUT_ADAPTERCOMMENTIMGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_comment_item, LAYOUT_ADAPTERCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_comment_tag_item, LAYOUT_ADAPTERCOMMENTTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_create_room_item_option, LAYOUT_ADAPTERCREATEROOMITEMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_daily_challenge_checkpoint_item, LAYOUT_ADAPTERDAILYCHALLENGECHECKPOINTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_daily_task_item, LAYOUT_ADAPTERDAILYTASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_friend_item, LAYOUT_ADAPTERFRIENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_friend_recommend, LAYOUT_ADAPTERFRIENDRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_friend_search, LAYOUT_ADAPTERFRIENDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_rank_item, LAYOUT_ADAPTERHOMERANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_msg_like_item, LAYOUT_ADAPTERMSGLIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_personal_achievement_detail_item, LAYOUT_ADAPTERPERSONALACHIEVEMENTDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_personal_achievement_item, LAYOUT_ADAPTERPERSONALACHIEVEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_personal_achievement_share_item, LAYOUT_ADAPTERPERSONALACHIEVEMENTSHAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_puzzle_week_rank_item, LAYOUT_ADAPTERPUZZLEWEEKRANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_reward_desc_item, LAYOUT_ADAPTERREWARDDESCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_age_item, LAYOUT_ADAPTERSELECTAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_time_limited_reward, LAYOUT_ADAPTERTIMELIMITEDREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_time_limited_task_item, LAYOUT_ADAPTERTIMELIMITEDTASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_total_rank_item, LAYOUT_ADAPTERTOTALRANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_week_rank_item, LAYOUT_ADAPTERWEEKRANKITEM);
    // Key and value must name the same layout. Pairing R.layout.class_battle_left_view with
    // LAYOUT_CLASSBATTLERIGHTVIEW, for example, would make getDataBinder compare the left view's
    // tag against the right view's expected tag and throw IllegalArgumentException on every
    // inflation.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.class_battle_left_view, LAYOUT_CLASSBATTLELEFTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.class_battle_right_view, LAYOUT_CLASSBATTLERIGHTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_achievement_detail, LAYOUT_DIALOGACHIEVEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_avatar, LAYOUT_DIALOGCHANGEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_location, LAYOUT_DIALOGCHANGELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_nickname, LAYOUT_DIALOGCHANGENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_user_sign, LAYOUT_DIALOGCHANGEUSERSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_in_success, LAYOUT_DIALOGCHECKINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_class_battle_matching, LAYOUT_DIALOGCLASSBATTLEMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_class_battle_rules, LAYOUT_DIALOGCLASSBATTLERULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_class_reward_desc, LAYOUT_DIALOGCLASSREWARDDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_go_room_content, LAYOUT_DIALOGCREATEGOROOMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_room, LAYOUT_DIALOGCREATEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_xiangqi_room_content, LAYOUT_DIALOGCREATEXIANGQIROOMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_daily_challenge_champion, LAYOUT_DIALOGDAILYCHALLENGECHAMPION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enter_room, LAYOUT_DIALOGENTERROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_get_achievement, LAYOUT_DIALOGGETACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_good_guide, LAYOUT_DIALOGGOODGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_ad, LAYOUT_DIALOGHOMEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_preview, LAYOUT_DIALOGIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_incentive, LAYOUT_DIALOGINCENTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invitation_code, LAYOUT_DIALOGINVITATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invitation_request, LAYOUT_DIALOGINVITATIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_location, LAYOUT_DIALOGNOLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notification, LAYOUT_DIALOGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_personal_home_page, LAYOUT_DIALOGPERSONALHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_class_reward, LAYOUT_DIALOGRECEIVECLASSREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_receive_task_reward, LAYOUT_DIALOGRECEIVETASKREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_age, LAYOUT_DIALOGSELECTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_view, LAYOUT_DIALOGSHAREVIEW);
    // The fragment_* resource ids map to internal ids 70 and above, so lookups for these layouts
    // always end up in the second switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_achievement, LAYOUT_FRAGMENTACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_in, LAYOUT_FRAGMENTCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_challenge, LAYOUT_FRAGMENTDAILYCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_daily_task, LAYOUT_FRAGMENTDAILYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_last_week_rank, LAYOUT_FRAGMENTLASTWEEKRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_puzzle_last_week_rank, LAYOUT_FRAGMENTPUZZLELASTWEEKRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_puzzle_week_rank, LAYOUT_FRAGMENTPUZZLEWEEKRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_limited_task, LAYOUT_FRAGMENTTIMELIMITEDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_total_rank, LAYOUT_FRAGMENTTOTALRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_week_rank, LAYOUT_FRAGMENTWEEKRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_room_opponent_room_info, LAYOUT_FRIENDROOMOPPONENTROOMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_room_owner_room_info, LAYOUT_FRIENDROOMOWNERROOMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_room_info_item, LAYOUT_LAYOUTROOMINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_this_week_rank_left, LAYOUT_LAYOUTTHISWEEKRANKLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_week_rank_left, LAYOUT_LAYOUTWEEKRANKLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_preview_active, LAYOUT_REWARDPREVIEWACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_preview_view, LAYOUT_REWARDPREVIEWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_achievement_share, LAYOUT_VIEWACHIEVEMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_class_battle_empty_rank, LAYOUT_VIEWCLASSBATTLEEMPTYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_personal_share, LAYOUT_VIEWPERSONALSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_week_rank_bottom, LAYOUT_VIEWWEEKRANKBOTTOM);
    // This is the last entry. After the block runs, the table holds one key per LAYOUT_ constant
    // above, and every value is one of those constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_personal_chess_type, LAYOUT_WINDOWPERSONALCHESSTYPE);
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case checks that the root view's tag is the
   * exact string expected for that layout. If it matches, the case returns a new binding for the
   * component and view. If it does not, the case throws IllegalArgumentException naming the layout
   * and the received tag. An id with no case here falls through and returns null. Callers must
   * have already rejected a null tag; getDataBinder does so before calling.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYCLASSBATTLE: {
        // The comparison calls equals on the literal, not on the tag, so a tag that is not a
        // String just fails the test and leads to the throw below instead of a ClassCastException.
        // For example, a root view tagged "layout/activity_clip_image_0" reaching this case would
        // not match and would throw.
        if ("layout/activity_class_battle_0".equals(tag)) {
          return new ActivityClassBattleBindingImpl(component, view);
        }
        // The message puts the expected layout name next to the tag actually received, which is
        // how a view inflated from one layout but bound as another shows up.
        throw new IllegalArgumentException("The tag for activity_class_battle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLIPIMAGE: {
        if ("layout/activity_clip_image_0".equals(tag)) {
          return new ActivityClipImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_clip_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSECOMMENT: {
        if ("layout/activity_course_comment_0".equals(tag)) {
          return new ActivityCourseCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSECOMMENTLIST: {
        if ("layout/activity_course_comment_list_0".equals(tag)) {
          return new ActivityCourseCommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_comment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAILYCHALLENGE: {
        if ("layout/activity_daily_challenge_0".equals(tag)) {
          return new ActivityDailyChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDBATTLE: {
        if ("layout/activity_friend_battle_0".equals(tag)) {
          return new ActivityFriendBattleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_battle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDINVITEDROOM: {
        if ("layout/activity_friend_invited_room_0".equals(tag)) {
          return new ActivityFriendInvitedRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_invited_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDLIST: {
        if ("layout/activity_friend_list_0".equals(tag)) {
          return new ActivityFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDROOM: {
        if ("layout/activity_friend_room_0".equals(tag)) {
          return new ActivityFriendRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDSEARCH: {
        if ("layout/activity_friend_search_0".equals(tag)) {
          return new ActivityFriendSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLASTWEEKRANKLIST: {
        if ("layout/activity_last_week_rank_list_0".equals(tag)) {
          return new ActivityLastWeekRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_last_week_rank_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMSGLIST: {
        if ("layout/activity_msg_list_0".equals(tag)) {
          return new ActivityMsgListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANKINGLIST: {
        if ("layout/activity_ranking_list_0".equals(tag)) {
          return new ActivityRankingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ranking_list is invalid. Received: " + tag);
      }
      // This is the first of the adapter_* cases. Every one of them has the same shape: an exact
      // tag match returns a new binding, and anything else throws. Only the literal and the
      // binding class differ from case to case.
      case  LAYOUT_ADAPTERBATTLEFRIENDITEM: {
        if ("layout/adapter_battle_friend_item_0".equals(tag)) {
          return new AdapterBattleFriendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_battle_friend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCHECKINITEM: {
        if ("layout/adapter_check_in_item_0".equals(tag)) {
          return new AdapterCheckInItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_check_in_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCLASSBATTLEITEM: {
        if ("layout/adapter_class_battle_item_0".equals(tag)) {
          return new AdapterClassBattleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_class_battle_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCOMMENTIMGITEM: {
        if ("layout/adapter_comment_img_item_0".equals(tag)) {
          return new AdapterCommentImgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_comment_img_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCOMMENTITEM: {
        if ("layout/adapter_comment_item_0".equals(tag)) {
          return new AdapterCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERCOMMENTTAGITEM: {
        if ("layout/adapter_comment_tag_item_0".equals(tag)) {
          return new AdapterCommentTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_comment_tag_item is invalid. Received: " + tag);
      }
      // The expected tag literal, the layout named in the message, and the binding class here must
      // match the InnerLayoutIdLookup key for adapter_create_room_item_option. Otherwise
      // getLayoutId and getDataBinder disagree about this layout.
      case  LAYOUT_ADAPTERCREATEROOMITEMOPTION: {
        if ("layout/adapter_create_room_item_option_0".equals(tag)) {
          return new AdapterCreateRoomItemOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_create_room_item_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDAILYCHALLENGECHECKPOINTITEM: {
        if ("layout/adapter_daily_challenge_checkpoint_item_0".equals(tag)) {
          return new AdapterDailyChallengeCheckpointItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_daily_challenge_checkpoint_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERDAILYTASKITEM: {
        if ("layout/adapter_daily_task_item_0".equals(tag)) {
          return new AdapterDailyTaskItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_daily_task_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERFRIENDITEM: {
        if ("layout/adapter_friend_item_0".equals(tag)) {
          return new AdapterFriendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_friend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERFRIENDRECOMMEND: {
        if ("layout/adapter_friend_recommend_0".equals(tag)) {
          return new AdapterFriendRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_friend_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERFRIENDSEARCH: {
        if ("layout/adapter_friend_search_0".equals(tag)) {
          return new AdapterFriendSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_friend_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERHOMERANKITEM: {
        if ("layout/adapter_home_rank_item_0".equals(tag)) {
          return new AdapterHomeRankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_rank_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERMSGLIKEITEM: {
        if ("layout/adapter_msg_like_item_0".equals(tag)) {
          return new AdapterMsgLikeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_msg_like_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPERSONALACHIEVEMENTDETAILITEM: {
        if ("layout/adapter_personal_achievement_detail_item_0".equals(tag)) {
          return new AdapterPersonalAchievementDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_personal_achievement_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPERSONALACHIEVEMENTITEM: {
        if ("layout/adapter_personal_achievement_item_0".equals(tag)) {
          return new AdapterPersonalAchievementItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_personal_achievement_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPERSONALACHIEVEMENTSHAREITEM: {
        if ("layout/adapter_personal_achievement_share_item_0".equals(tag)) {
          return new AdapterPersonalAchievementShareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_personal_achievement_share_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERPUZZLEWEEKRANKITEM: {
        if ("layout/adapter_puzzle_week_rank_item_0".equals(tag)) {
          return new AdapterPuzzleWeekRankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_puzzle_week_rank_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERREWARDDESCITEM: {
        if ("layout/adapter_reward_desc_item_0".equals(tag)) {
          return new AdapterRewardDescItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_reward_desc_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSELECTAGEITEM: {
        if ("layout/adapter_select_age_item_0".equals(tag)) {
          return new AdapterSelectAgeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_select_age_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTIMELIMITEDREWARD: {
        if ("layout/adapter_time_limited_reward_0".equals(tag)) {
          return new AdapterTimeLimitedRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_time_limited_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTIMELIMITEDTASKITEM: {
        if ("layout/adapter_time_limited_task_item_0".equals(tag)) {
          return new AdapterTimeLimitedTaskItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_time_limited_task_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTOTALRANKITEM: {
        if ("layout/adapter_total_rank_item_0".equals(tag)) {
          return new AdapterTotalRankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_total_rank_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERWEEKRANKITEM: {
        if ("layout/adapter_week_rank_item_0".equals(tag)) {
          return new AdapterWeekRankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_week_rank_item is invalid. Received: " + tag);
      }
      // class_battle_left_view and class_battle_right_view have separate ids and separate binding
      // classes. A view tagged for one cannot be bound as the other.
      case  LAYOUT_CLASSBATTLELEFTVIEW: {
        if ("layout/class_battle_left_view_0".equals(tag)) {
          return new ClassBattleLeftViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_battle_left_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CLASSBATTLERIGHTVIEW: {
        if ("layout/class_battle_right_view_0".equals(tag)) {
          return new ClassBattleRightViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_battle_right_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGACHIEVEMENTDETAIL: {
        if ("layout/dialog_achievement_detail_0".equals(tag)) {
          return new DialogAchievementDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_achievement_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEAVATAR: {
        if ("layout/dialog_change_avatar_0".equals(tag)) {
          return new DialogChangeAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGELOCATION: {
        if ("layout/dialog_change_location_0".equals(tag)) {
          return new DialogChangeLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_location is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGENICKNAME: {
        if ("layout/dialog_change_nickname_0".equals(tag)) {
          return new DialogChangeNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEUSERSIGN: {
        if ("layout/dialog_change_user_sign_0".equals(tag)) {
          return new DialogChangeUserSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_user_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHECKINSUCCESS: {
        if ("layout/dialog_check_in_success_0".equals(tag)) {
          return new DialogCheckInSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_in_success is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLASSBATTLEMATCHING: {
        if ("layout/dialog_class_battle_matching_0".equals(tag)) {
          return new DialogClassBattleMatchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_class_battle_matching is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLASSBATTLERULES: {
        if ("layout/dialog_class_battle_rules_0".equals(tag)) {
          return new DialogClassBattleRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_class_battle_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLASSREWARDDESC: {
        if ("layout/dialog_class_reward_desc_0".equals(tag)) {
          return new DialogClassRewardDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_class_reward_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREATEGOROOMCONTENT: {
        if ("layout/dialog_create_go_room_content_0".equals(tag)) {
          return new DialogCreateGoRoomContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_go_room_content is invalid. Received: " + tag);
      }
      // This is the last case of the first block (id 50). Any case added here must have an id from
      // 1 to 50, or getDataBinder will route it to the other method and never reach it.
      case  LAYOUT_DIALOGCREATEROOM: {
        if ("layout/dialog_create_room_0".equals(tag)) {
          return new DialogCreateRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_room is invalid. Received: " + tag);
      }
    }
    // This return is reached only for ids that have no case above. Coming from getDataBinder that
    // cannot happen for ids 1 to 50 that have constants, but the method does not assume it.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, but for internal ids 51 to 92. getDataBinder
   * chooses this method when (id - 1) / 50 equals 1. For example, 92 gives 91 / 50 = 1, so
   * window_personal_chess_type is built here.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the boundary case: it is the smallest id this method serves. The dialog_* layouts
      // after it (up to 68) continue in alphabetical order.
      case  LAYOUT_DIALOGCREATEXIANGQIROOMCONTENT: {
        if ("layout/dialog_create_xiangqi_room_content_0".equals(tag)) {
          return new DialogCreateXiangqiRoomContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_xiangqi_room_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDAILYCHALLENGECHAMPION: {
        if ("layout/dialog_daily_challenge_champion_0".equals(tag)) {
          return new DialogDailyChallengeChampionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_daily_challenge_champion is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGENTERROOM: {
        if ("layout/dialog_enter_room_0".equals(tag)) {
          return new DialogEnterRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_enter_room is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGETACHIEVEMENT: {
        if ("layout/dialog_get_achievement_0".equals(tag)) {
          return new DialogGetAchievementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_get_achievement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGOODGUIDE: {
        if ("layout/dialog_good_guide_0".equals(tag)) {
          return new DialogGoodGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_good_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGHOMEAD: {
        if ("layout/dialog_home_ad_0".equals(tag)) {
          return new DialogHomeAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_home_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIMAGEPREVIEW: {
        if ("layout/dialog_image_preview_0".equals(tag)) {
          return new DialogImagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_image_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINCENTIVE: {
        if ("layout/dialog_incentive_0".equals(tag)) {
          return new DialogIncentiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_incentive is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITATIONCODE: {
        if ("layout/dialog_invitation_code_0".equals(tag)) {
          return new DialogInvitationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invitation_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINVITATIONREQUEST: {
        if ("layout/dialog_invitation_request_0".equals(tag)) {
          return new DialogInvitationRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invitation_request is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOLOCATION: {
        if ("layout/dialog_no_location_0".equals(tag)) {
          return new DialogNoLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_location is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOTIFICATION: {
        if ("layout/dialog_notification_0".equals(tag)) {
          return new DialogNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERSONALHOMEPAGE: {
        if ("layout/dialog_personal_home_page_0".equals(tag)) {
          return new DialogPersonalHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_personal_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECEIVECLASSREWARD: {
        if ("layout/dialog_receive_class_reward_0".equals(tag)) {
          return new DialogReceiveClassRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_receive_class_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECEIVETASKREWARD: {
        if ("layout/dialog_receive_task_reward_0".equals(tag)) {
          return new DialogReceiveTaskRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_receive_task_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTAGE: {
        if ("layout/dialog_select_age_0".equals(tag)) {
          return new DialogSelectAgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_age is invalid. Received: " + tag);
      }
      // dialog_share (67) and dialog_share_view (68) have different tags. Because matching is by
      // exact equality, one tag can never be mistaken for the other, even though one is a prefix
      // of the other's name.
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHAREVIEW: {
        if ("layout/dialog_share_view_0".equals(tag)) {
          return new DialogShareViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_view is invalid. Received: " + tag);
      }
      // This is the first case after the numbering jump to 70. Case labels only need to be unique
      // constants, so the gap has no effect on the switch.
      case  LAYOUT_FRAGMENTACHIEVEMENT: {
        if ("layout/fragment_achievement_0".equals(tag)) {
          return new FragmentAchievementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_achievement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKIN: {
        if ("layout/fragment_check_in_0".equals(tag)) {
          return new FragmentCheckInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAILYCHALLENGE: {
        if ("layout/fragment_daily_challenge_0".equals(tag)) {
          return new FragmentDailyChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAILYTASK: {
        if ("layout/fragment_daily_task_0".equals(tag)) {
          return new FragmentDailyTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPAGE: {
        if ("layout/fragment_home_page_0".equals(tag)) {
          return new FragmentHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLASTWEEKRANK: {
        if ("layout/fragment_last_week_rank_0".equals(tag)) {
          return new FragmentLastWeekRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_last_week_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUZZLELASTWEEKRANK: {
        if ("layout/fragment_puzzle_last_week_rank_0".equals(tag)) {
          return new FragmentPuzzleLastWeekRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_puzzle_last_week_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUZZLEWEEKRANK: {
        if ("layout/fragment_puzzle_week_rank_0".equals(tag)) {
          return new FragmentPuzzleWeekRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_puzzle_week_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMELIMITEDTASK: {
        if ("layout/fragment_time_limited_task_0".equals(tag)) {
          return new FragmentTimeLimitedTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_limited_task is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOTALRANK: {
        if ("layout/fragment_total_rank_0".equals(tag)) {
          return new FragmentTotalRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_total_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEEKRANK: {
        if ("layout/fragment_week_rank_0".equals(tag)) {
          return new FragmentWeekRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_week_rank is invalid. Received: " + tag);
      }
      // The friend_room_opponent_room_info and friend_room_owner_room_info cases build different
      // binding classes. A room info view bound with the wrong layout id fails the tag check here
      // rather than producing a wrongly typed binding.
      case  LAYOUT_FRIENDROOMOPPONENTROOMINFO: {
        if ("layout/friend_room_opponent_room_info_0".equals(tag)) {
          return new FriendRoomOpponentRoomInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_room_opponent_room_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRIENDROOMOWNERROOMINFO: {
        if ("layout/friend_room_owner_room_info_0".equals(tag)) {
          return new FriendRoomOwnerRoomInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_room_owner_room_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTROOMINFOITEM: {
        if ("layout/layout_room_info_item_0".equals(tag)) {
          return new LayoutRoomInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_room_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTHISWEEKRANKLEFT: {
        if ("layout/layout_this_week_rank_left_0".equals(tag)) {
          return new LayoutThisWeekRankLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_this_week_rank_left is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWEEKRANKLEFT: {
        if ("layout/layout_week_rank_left_0".equals(tag)) {
          return new LayoutWeekRankLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_week_rank_left is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDPREVIEWACTIVE: {
        if ("layout/reward_preview_active_0".equals(tag)) {
          return new RewardPreviewActiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reward_preview_active is invalid. Received: " + tag);
      }
      case  LAYOUT_REWARDPREVIEWVIEW: {
        if ("layout/reward_preview_view_0".equals(tag)) {
          return new RewardPreviewViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reward_preview_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWACHIEVEMENTSHARE: {
        if ("layout/view_achievement_share_0".equals(tag)) {
          return new ViewAchievementShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_achievement_share is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCLASSBATTLEEMPTYRANK: {
        if ("layout/view_class_battle_empty_rank_0".equals(tag)) {
          return new ViewClassBattleEmptyRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_class_battle_empty_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPERSONALSHARE: {
        if ("layout/view_personal_share_0".equals(tag)) {
          return new ViewPersonalShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_personal_share is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWEEKRANKBOTTOM: {
        if ("layout/view_week_rank_bottom_0".equals(tag)) {
          return new ViewWeekRankBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_week_rank_bottom is invalid. Received: " + tag);
      }
      // This is the highest id, 92. Ids up to 100 could still be added to this method. From 101
      // up, getDataBinder needs a new bucket.
      case  LAYOUT_WINDOWPERSONALCHESSTYPE: {
        if ("layout/window_personal_chess_type_0".equals(tag)) {
          return new WindowPersonalChessTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_personal_chess_type is invalid. Received: " + tag);
      }
    }
    // This is reached for any internal id that has no case in this method, including ids from the
    // first block. getDataBinder never sends those here.
    return null;
  }

  /**
   * This is the main lookup for a single inflated root view. It proceeds in four steps: resource
   * id to internal id; reject untagged views; choose the switch method by block; let that method
   * check the tag and build the binding. A null result means this module does not own the layout,
   * and the library can then try the mappers from collectDependencies.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that was never put. For example, a layout
    // from a dependency module yields 0 here and the method ends with null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids start at 1, so a value greater than 0 means the layout belongs to this module.
    // Only then is the view's tag read at all.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the switch methods compare the same object that
      // was checked for null here.
      final Object tag = view.getTag();
      // A view of a known layout that carries no tag cannot be matched to a binding. Failing here
      // with a RuntimeException keeps the switch methods from ever seeing a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division by 50 picks the method. ids 1 to 50 give 0, and ids 51 to 100 give 1.
      // Worked through: 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, 92 gives 91 / 50 = 1. Any
      // other quotient matches no case and falls through to return null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This is reached for layouts not in INTERNAL_LAYOUT_ID_LOOKUP, and for a bucket with no case.
    return null;
  }

  /**
   * This overload takes the root views of a multi-root layout. A null or empty array returns null
   * immediately. For a layout of this module, the first view must carry a tag or a
   * RuntimeException is thrown. Every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes before indexing views[0] below, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same resource-id lookup as the single-view overload. 0 means the layout is not
    // one of this module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check, no binding is built from the array, so the caller gets null for layouts
    // of every kind.
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id. A null tag or a tag not in InnerLayoutIdLookup
   * gives 0. For example, "layout/dialog_share_0" gives R.layout.dialog_share, while a tag spelled
   * with a different suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check runs before the lookup, so InnerLayoutIdLookup is not initialized by a call
    // with a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here triggers its static initializer. The tag table
    // is built at that point rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded: a missing key returns null from HashMap.get, and that is turned into 0
    // rather than unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable property id into its name using InnerBrLookup. For example, 4 gives
   * "isFullScreenShow" and 0 gives "_all". An id outside 0 to 9 returns null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The result is returned as-is, so a null for an unknown id reaches the caller unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the libraries and modules this one depends on, so the data binding
   * library can also look up their layouts. The list is built fresh on each call: one androidx
   * base-adapters mapper and four module mappers, in a fixed order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the number of adds below. Adding a dependency without raising it
    // only causes the list to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Each dependency is a new instance on every call. None of them is cached in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.youdao.square.base.DataBinderMapperImpl());
    result.add(new com.youdao.square.ui.DataBinderMapperImpl());
    result.add(new com.youdao.ydphotoupload.DataBinderMapperImpl());
    result.add(new com.youdao.ydplayerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the bindable property ids 0 to 9. As a static nested class it is
   * initialized on first use, which is the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * 10 is the initial capacity and also the number of entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is reserved for "_all". The other names follow in alphabetical order at ids 1 to 9,
      // so a name inserted into that order would shift the ids of every name after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "controllerVisible");
      sKeys.put(2, "hasKeys");
      sKeys.put(3, "hasLines");
      sKeys.put(4, "isFullScreenShow");
      sKeys.put(5, "isLive");
      sKeys.put(6, "isShowSpeed");
      sKeys.put(7, "land");
      sKeys.put(8, "linesGuideShow");
      sKeys.put(9, "typeProgress");
    }
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId. It is initialized on the first
   * lookup, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 92 is only the initial capacity of the HashMap. It does not limit the number of entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(92);

    static {
      // Each key must equal, character for character, the tag literal tested in the switch case
      // for the same layout. Otherwise getLayoutId would return a layout whose binding
      // construction then rejects that very tag.
      sKeys.put("layout/activity_class_battle_0", R.layout.activity_class_battle);
      sKeys.put("layout/activity_clip_image_0", R.layout.activity_clip_image);
      sKeys.put("layout/activity_course_comment_0", R.layout.activity_course_comment);
      sKeys.put("layout/activity_course_comment_list_0", R.layout.activity_course_comment_list);
      sKeys.put("layout/activity_daily_challenge_0", R.layout.activity_daily_challenge);
      sKeys.put("layout/activity_friend_battle_0", R.layout.activity_friend_battle);
      sKeys.put("layout/activity_friend_invited_room_0", R.layout.activity_friend_invited_room);
      sKeys.put("layout/activity_friend_list_0", R.layout.activity_friend_list);
      sKeys.put("layout/activity_friend_room_0", R.layout.activity_friend_room);
      sKeys.put("layout/activity_friend_search_0", R.layout.activity_friend_search);
      sKeys.put("layout/activity_last_week_rank_list_0", R.layout.activity_last_week_rank_list);
      sKeys.put("layout/activity_msg_list_0", R.layout.activity_msg_list);
      sKeys.put("layout/activity_ranking_list_0", R.layout.activity_ranking_list);
      sKeys.put("layout/adapter_battle_friend_item_0", R.layout.adapter_battle_friend_item);
      sKeys.put("layout/adapter_check_in_item_0", R.layout.adapter_check_in_item);
      sKeys.put("layout/adapter_class_battle_item_0", R.layout.adapter_class_battle_item);
      sKeys.put("layout/adapter_comment_img_item_0", R.layout.adapter_comment_img_item);
      sKeys.put("layout/adapter_comment_item_0", R.layout.adapter_comment_item);
      sKeys.put("layout/adapter_comment_tag_item_0", R.layout.adapter_comment_tag_item);
      sKeys.put("layout/adapter_create_room_item_option_0", R.layout.adapter_create_room_item_option);
      sKeys.put("layout/adapter_daily_challenge_checkpoint_item_0", R.layout.adapter_daily_challenge_checkpoint_item);
      sKeys.put("layout/adapter_daily_task_item_0", R.layout.adapter_daily_task_item);
      sKeys.put("layout/adapter_friend_item_0", R.layout.adapter_friend_item);
      sKeys.put("layout/adapter_friend_recommend_0", R.layout.adapter_friend_recommend);
      sKeys.put("layout/adapter_friend_search_0", R.layout.adapter_friend_search);
      sKeys.put("layout/adapter_home_rank_item_0", R.layout.adapter_home_rank_item);
      sKeys.put("layout/adapter_msg_like_item_0", R.layout.adapter_msg_like_item);
      sKeys.put("layout/adapter_personal_achievement_detail_item_0", R.layout.adapter_personal_achievement_detail_item);
      sKeys.put("layout/adapter_personal_achievement_item_0", R.layout.adapter_personal_achievement_item);
      sKeys.put("layout/adapter_personal_achievement_share_item_0", R.layout.adapter_personal_achievement_share_item);
      sKeys.put("layout/adapter_puzzle_week_rank_item_0", R.layout.adapter_puzzle_week_rank_item);
      sKeys.put("layout/adapter_reward_desc_item_0", R.layout.adapter_reward_desc_item);
      sKeys.put("layout/adapter_select_age_item_0", R.layout.adapter_select_age_item);
      sKeys.put("layout/adapter_time_limited_reward_0", R.layout.adapter_time_limited_reward);
      sKeys.put("layout/adapter_time_limited_task_item_0", R.layout.adapter_time_limited_task_item);
      sKeys.put("layout/adapter_total_rank_item_0", R.layout.adapter_total_rank_item);
      sKeys.put("layout/adapter_week_rank_item_0", R.layout.adapter_week_rank_item);
      sKeys.put("layout/class_battle_left_view_0", R.layout.class_battle_left_view);
      sKeys.put("layout/class_battle_right_view_0", R.layout.class_battle_right_view);
      sKeys.put("layout/dialog_achievement_detail_0", R.layout.dialog_achievement_detail);
      sKeys.put("layout/dialog_change_avatar_0", R.layout.dialog_change_avatar);
      sKeys.put("layout/dialog_change_location_0", R.layout.dialog_change_location);
      sKeys.put("layout/dialog_change_nickname_0", R.layout.dialog_change_nickname);
      sKeys.put("layout/dialog_change_user_sign_0", R.layout.dialog_change_user_sign);
      sKeys.put("layout/dialog_check_in_success_0", R.layout.dialog_check_in_success);
      sKeys.put("layout/dialog_class_battle_matching_0", R.layout.dialog_class_battle_matching);
      sKeys.put("layout/dialog_class_battle_rules_0", R.layout.dialog_class_battle_rules);
      sKeys.put("layout/dialog_class_reward_desc_0", R.layout.dialog_class_reward_desc);
      sKeys.put("layout/dialog_create_go_room_content_0", R.layout.dialog_create_go_room_content);
      // dialog_create_room (internal id 50) and dialog_create_xiangqi_room_content (51) sit next
      // to each other in this table, even though their construction lives in different switch
      // methods. This table does not use internal ids at all.
      sKeys.put("layout/dialog_create_room_0", R.layout.dialog_create_room);
      sKeys.put("layout/dialog_create_xiangqi_room_content_0", R.layout.dialog_create_xiangqi_room_content);
      sKeys.put("layout/dialog_daily_challenge_champion_0", R.layout.dialog_daily_challenge_champion);
      sKeys.put("layout/dialog_enter_room_0", R.layout.dialog_enter_room);
      sKeys.put("layout/dialog_get_achievement_0", R.layout.dialog_get_achievement);
      sKeys.put("layout/dialog_good_guide_0", R.layout.dialog_good_guide);
      sKeys.put("layout/dialog_home_ad_0", R.layout.dialog_home_ad);
      sKeys.put("layout/dialog_image_preview_0", R.layout.dialog_image_preview);
      sKeys.put("layout/dialog_incentive_0", R.layout.dialog_incentive);
      sKeys.put("layout/dialog_invitation_code_0", R.layout.dialog_invitation_code);
      sKeys.put("layout/dialog_invitation_request_0", R.layout.dialog_invitation_request);
      sKeys.put("layout/dialog_no_location_0", R.layout.dialog_no_location);
      sKeys.put("layout/dialog_notification_0", R.layout.dialog_notification);
      sKeys.put("layout/dialog_personal_home_page_0", R.layout.dialog_personal_home_page);
      sKeys.put("layout/dialog_receive_class_reward_0", R.layout.dialog_receive_class_reward);
      sKeys.put("layout/dialog_receive_task_reward_0", R.layout.dialog_receive_task_reward);
      sKeys.put("layout/dialog_select_age_0", R.layout.dialog_select_age);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_share_view_0", R.layout.dialog_share_view);
      // The fragment entries follow dialog_share_view directly. There is no gap here, because this
      // table is keyed by tag string rather than by internal id.
      sKeys.put("layout/fragment_achievement_0", R.layout.fragment_achievement);
      sKeys.put("layout/fragment_check_in_0", R.layout.fragment_check_in);
      sKeys.put("layout/fragment_daily_challenge_0", R.layout.fragment_daily_challenge);
      sKeys.put("layout/fragment_daily_task_0", R.layout.fragment_daily_task);
      sKeys.put("layout/fragment_home_page_0", R.layout.fragment_home_page);
      sKeys.put("layout/fragment_last_week_rank_0", R.layout.fragment_last_week_rank);
      sKeys.put("layout/fragment_puzzle_last_week_rank_0", R.layout.fragment_puzzle_last_week_rank);
      sKeys.put("layout/fragment_puzzle_week_rank_0", R.layout.fragment_puzzle_week_rank);
      sKeys.put("layout/fragment_time_limited_task_0", R.layout.fragment_time_limited_task);
      sKeys.put("layout/fragment_total_rank_0", R.layout.fragment_total_rank);
      sKeys.put("layout/fragment_week_rank_0", R.layout.fragment_week_rank);
      sKeys.put("layout/friend_room_opponent_room_info_0", R.layout.friend_room_opponent_room_info);
      sKeys.put("layout/friend_room_owner_room_info_0", R.layout.friend_room_owner_room_info);
      sKeys.put("layout/layout_room_info_item_0", R.layout.layout_room_info_item);
      sKeys.put("layout/layout_this_week_rank_left_0", R.layout.layout_this_week_rank_left);
      sKeys.put("layout/layout_week_rank_left_0", R.layout.layout_week_rank_left);
      sKeys.put("layout/reward_preview_active_0", R.layout.reward_preview_active);
      sKeys.put("layout/reward_preview_view_0", R.layout.reward_preview_view);
      sKeys.put("layout/view_achievement_share_0", R.layout.view_achievement_share);
      sKeys.put("layout/view_class_battle_empty_rank_0", R.layout.view_class_battle_empty_rank);
      sKeys.put("layout/view_personal_share_0", R.layout.view_personal_share);
      sKeys.put("layout/view_week_rank_bottom_0", R.layout.view_week_rank_bottom);
      // This is the last entry. After the block runs, every tag literal checked in the two switch
      // methods has a key here that maps to the same R.layout id used as the
      // INTERNAL_LAYOUT_ID_LOOKUP key.
      sKeys.put("layout/window_personal_chess_type_0", R.layout.window_personal_chess_type);
    }
  }
}
