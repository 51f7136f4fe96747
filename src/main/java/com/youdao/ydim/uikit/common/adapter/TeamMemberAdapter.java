/*
 * Renders a team's member list as a RecyclerView in one of two layouts: a horizontal strip that
 * shows only name, avatar and role badges, or a vertical list that adds section headers,
 * private-chat taps and a swipe menu for muting. Each bind first looks up the current user's own
 * membership in the row's team and stores whether they are a manager or owner in a field shared by
 * the holder code; it then delegates to the holder. The vertical holder resets header and divider
 * state before the adapter re-applies them, so that order matters. Muting goes through a bottom
 * dialog, the team service and a full rebind on success.
 */
package com.youdao.ydim.uikit.common.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.ydim.R;
import com.youdao.ydim.databinding.NimTeamMemberItemBinding;
import com.youdao.ydim.databinding.NimTeamMemberItemVerticalBinding;
import com.youdao.ydim.session.SessionHelper;
import com.youdao.ydim.uikit.api.NimUIKit;
import com.youdao.ydim.uikit.business.team.adapter.MemberScrollerAdapter;
import com.youdao.ydim.uikit.business.team.helper.TeamHelper;
import com.youdao.ydim.uikit.business.team.model.Section;
import com.youdao.ydim.uikit.business.team.ui.SwipeMenuLayout;
import com.youdao.ydim.uikit.common.ToastHelper;
import com.youdao.ydim.uikit.common.ui.dialog.BottomDialog;
import com.youdao.ydim.uikit.common.ui.scroll.BubbleScroller;
import com.youdao.ydimtask.adapter.BaseRecAdapter;
import com.youdao.ydimtask.adapter.SimpleBindingViewHolder;
import com.youdao.ydimtask.common.CommonLogUtil;
import com.youdao.ydimtask.common.dialog.DialogMaker;

/**
 * The item type is TeamMemberItem and the row view is a data-binding holder whose binding class
 * depends on the layout chosen in getLayoutId.
 */
public class TeamMemberAdapter extends BaseRecAdapter<TeamMemberItem, TeamMemberAdapter.MemberHolder> {

    /**
     * Optional bubble scroller, hidden while a swipe menu is open. Only the three-argument
     * constructor sets it.
     */
    private BubbleScroller scroller;
    /**
     * Optional section lookup used to place group headers in the vertical list. When null, no
     * headers are drawn.
     */
    private MemberScrollerAdapter mMemberScrollerAdapter;

    /**
     * Chooses both the layout id and which binding class the holder casts to, so it must not
     * change after rows exist.
     */
    private MemberType type;

    /**
     * Compared against TeamMemberItem.getDesc() to show the owner and admin badges.
     */
    public static final String OWNER = "owner";
    public static final String ADMIN = "admin";

    /**
     * Whether the current user is a manager or owner of the team. It is rewritten on every bind
     * and read later by the click listener, so it holds the value from the most recent bind.
     */
    boolean isSelfHigh = false;

    public enum MemberType {
        HORIZONTAL, VERTICAL
    }

    public TeamMemberAdapter(MemberScrollerAdapter mMemberScrollerAdapter, BubbleScroller scroller, MemberType type) {
        this.scroller = scroller;
        this.mMemberScrollerAdapter = mMemberScrollerAdapter;
        this.type = type;
    }

    /**
     * Leaves the scroller and the section adapter null, so vertical rows get no group headers and
     * swiping does not touch any scroller.
     */
    public TeamMemberAdapter(MemberType type) {
        this.type = type;
    }


    @Override
    public void onBindViewHolder(MemberHolder holder, final int position) {
        final TeamMemberItem item = getItem(position);
        if (item == null) {
            return;
        }
        // Looks up the current user's own membership, not the row's member. If it is missing, the
        // row is left as it was.
        TeamMember teamMember = NimUIKit.getTeamProvider().getTeamMember(item.getTid(), NimUIKit.getAccount());
        if (teamMember == null) {
            return;
        }
        isSelfHigh = teamMember.getType() == TeamMemberType.Manager || teamMember.getType() == TeamMemberType.Owner;

        holder.setMember(item);

        if (type == MemberType.HORIZONTAL) {
            return;
        }

        // Runs after setMember, because dealVertical re-shows the divider. Calling it earlier
        // would have its effect undone.
        if (position == 0) {
            holder.hideFirstDivider();
        }
        if (mMemberScrollerAdapter == null) return;

        Section section = mMemberScrollerAdapter.fromItemIndex(position);
        if (section == null) return;
        // A header is drawn only on the first row of a section. For example, a section with index
        // 3 and weight 2 puts the header "T (2人)" above row 3 and nothing above row 4.
        if (section.getIndex() == position) {
            holder.showGroupLine(section.getTitle() + " (" + section.getWeight() + "人" + ")");
        }
    }


    @Override
    public MemberHolder newViewHolder(View view, int viewType) {
        return new MemberHolder(view);
    }

    @Override
    public int getLayoutId() {
        if (type == MemberType.HORIZONTAL) {
            return R.layout.nim_team_member_item;
        } else {
            return R.layout.nim_team_member_item_vertical;
        }
    }

    class MemberHolder extends SimpleBindingViewHolder<ViewDataBinding> {
        public MemberHolder(View view) {
            super(view);
        }

        public void setMember(TeamMemberItem item) {
            if (type == MemberType.HORIZONTAL) {
                dealHorizontal(item);
            } else {
                dealVertical(item);
            }
        }

        public void showGroupLine(String groupTitle) {
            // This cast holds only for the vertical layout. The adapter calls this method only
            // after the HORIZONTAL early return.
            NimTeamMemberItemVerticalBinding b = (NimTeamMemberItemVerticalBinding) getBinding();
            b.groupTitle.setVisibility(View.VISIBLE);
            b.groupTitle.setText(groupTitle);
            b.divider.setVisibility(View.GONE);
        }

        public void hideFirstDivider() {
            NimTeamMemberItemVerticalBinding b = (NimTeamMemberItemVerticalBinding) getBinding();
            b.divider.setVisibility(View.GONE);
        }

        private void dealHorizontal(TeamMemberItem item) {
            NimTeamMemberItemBinding b = (NimTeamMemberItemBinding) getBinding();
            if (!TextUtils.isEmpty(item.getName())) {
                b.textViewName.setText(item.getName());
            } else if (!TextUtils.isEmpty(item.getAccount())) {
                // Used when the item has no stored name but has an account. If both are empty, the
                // text view keeps whatever a recycled row showed before.
                String name = TeamHelper.getDisplayNameWithoutMe(item.getTid(), item.getAccount());
                b.textViewName.setText(name);
            }
            b.imageViewHeader.loadBuddyAvatar(item.getAccount());
            if (OWNER.equals(item.getDesc())) {
                b.owner.setVisibility(View.VISIBLE);
            } else {
                b.owner.setVisibility(View.GONE);
            }
            if (ADMIN.equals(item.getDesc())) {
                b.admin.setVisibility(View.VISIBLE);
            } else {
                b.admin.setVisibility(View.GONE);
            }
        }

        private void dealVertical(TeamMemberItem item) {
            NimTeamMemberItemVerticalBinding b = (NimTeamMemberItemVerticalBinding) getBinding();
            // Resets the header and divider on each bind because holders are recycled;
            // onBindViewHolder then re-applies them for this position.
            b.groupTitle.setVisibility(View.GONE);
            b.divider.setVisibility(View.VISIBLE);
            b.swipeMenu.setSwipeEnable(isSelfHigh);
            b.contentGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the viewer is an ordinary member, or is tapping their own row, the chat
                    // opens only when the target is a manager or owner and is not the viewer;
                    // otherwise a toast is shown. A manager or owner tapping someone else always
                    // opens the chat.
                    if (!isSelfHigh || TextUtils.equals(item.getAccount(), NimUIKit.getAccount())) {
                        // Ordinary members may only start private chats with managers or the owner
                        TeamMember teamMember1 = NimUIKit.getTeamProvider().getTeamMember(item.getTid(), item.getAccount());
                        if (teamMember1 == null || teamMember1.getType() != TeamMemberType.Manager && teamMember1.getType() != TeamMemberType.Owner
                                || TextUtils.equals(item.getAccount(), NimUIKit.getAccount())) {
                            ToastHelper.showToast(context, "只能与管理员进行私聊哦~");
                        } else {
                            SessionHelper.startP2PSessionInTeam(context, item.getAccount(), item.getTid());
                        }
                    } else {
                        SessionHelper.startP2PSessionInTeam(context, item.getAccount(), item.getTid());
                    }
                }
            });

            // Swiping was first set from the viewer's rank; here it is turned off again for rows
            // whose member is an owner or manager, so those rows cannot be muted through the menu.
            TeamMember teamMember = NimUIKit.getTeamProvider().getTeamMember(item.getTid(), item.getAccount());
            if (teamMember != null
                    && (teamMember.getType() == TeamMemberType.Owner || teamMember.getType() == TeamMemberType.Manager)) {
                b.swipeMenu.setSwipeEnable(false);
            }

            // When the member lookup fails, the mute badge and button text keep the values from
            // the previous bind of this holder.
            if (teamMember != null) {
                boolean isMute = teamMember.isMute();
                b.memberMute.setVisibility(isMute ? View.VISIBLE : View.GONE);
                String buttonText = isMute ? "解除禁言" : "禁言";
                b.btnDelete.setText(buttonText);
            }

            b.swipeMenu.setSwipeListener(new SwipeMenuLayout.SwipeListener() {
                @Override
                public void isExpand(boolean isExpand) {
                    if (scroller == null) {
                        return;
                    }
                    // Hides the scroller while a menu is expanded and shows it again when the menu
                    // collapses.
                    if (isExpand) {
                        scroller.setVisibility(View.GONE);
                    } else {
                        scroller.setVisibility(View.VISIBLE);
                    }
                }
            });

            b.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logs the action with a map built from the team id before opening the dialog;
                    // the menu is then closed right away.
                    YDCommonLogManager.getInstance().logWithActionName(context, "Team_Setting_Bansg", CommonLogUtil.INSTANCE.getCommonLogMap(item.getTid()));
                    showMuteDialog(item);
                    b.swipeMenu.quickClose();
                }
            });

            if (!TextUtils.isEmpty(item.getName())) {
                b.textViewName.setText(item.getName());
            } else if (!TextUtils.isEmpty(item.getAccount())) {
                String name = TeamHelper.getDisplayNameWithoutMe(item.getTid(), item.getAccount());
                b.textViewName.setText(name);
            }
            b.imageViewHeader.loadBuddyAvatar(item.getAccount());
            if (OWNER.equals(item.getDesc())) {
                b.owner.setVisibility(View.VISIBLE);
            } else {
                b.owner.setVisibility(View.GONE);
            }

            if (ADMIN.equals(item.getDesc())) {
                b.admin.setVisibility(View.VISIBLE);
            } else {
                b.admin.setVisibility(View.GONE);
            }
        }

        private void showMuteDialog(TeamMemberItem item) {
            // Reads the mute state when the dialog opens; the request below sends its inverse.
            TeamMember teamMember = NimUIKit.getTeamProvider().getTeamMember(item.getTid(), item.getAccount());
            if (teamMember == null) return;

            final boolean isMute = teamMember.isMute();
            final BottomDialog dialog = new BottomDialog(context, R.style.YDIMBottomDialog);
            String okText = isMute ? "解除禁言" : "禁言";
            dialog.setTitle(isMute ? "是否确定为该用户解除禁言？" : "是否确定禁言该用户？");
            dialog.setPosColor(Color.parseColor("#FFFD5722"));
            dialog.setPositiveBtn(okText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogMaker.showProgressDialog(context, "", true);

                    // Sends the opposite of the state read when the dialog opened. The callbacks
                    // use that same captured value to pick the success or failure text.
                    NIMClient.getService(TeamService.class).muteTeamMember(item.getTid(), item.getAccount(), !isMute)
                            .setCallback(new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void param) {
                                    DialogMaker.dismissProgressDialog();
                                    // Rebinds the list so the mute badge and button label
                                    // reflect the new state.
                                    TeamMemberAdapter.this.notifyDataSetChanged();
                                    String toastText = isMute ? "解除禁言成功" : "禁言成功";
                                    ToastHelper.showToast(context, toastText);
                                }

                                @Override
                                public void onFailed(int code) {
                                    DialogMaker.dismissProgressDialog();
                                    // The failure toast appends the numeric error code after the
                                    // fixed text.
                                    String toastText = isMute ? "解除禁言失败 " : "禁言失败 ";
                                    ToastHelper.showToast(context, toastText + code);
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    // Only the progress dialog is closed here; no toast is shown.
                                    DialogMaker.dismissProgressDialog();
                                }
                            });
                    // Closes the bottom dialog as soon as the request is sent, without waiting for
                    // its callback.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
