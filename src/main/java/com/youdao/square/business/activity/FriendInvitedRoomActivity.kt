/*
 * Shows a waiting screen after inviting a friend: the current user and the invited opponent side
 * by side, plus a per-second countdown. start packs the opponent and invitation id into the
 * intent, and the property delegates read them back lazily. initBinding fills both player panels,
 * starts collecting the countdown flow and registers for string events on the default EventBus.
 * The back arrow and cancel button both open a confirmation whose cancel choice sends the cancel
 * request and then finishes, while the handled events either finish directly or go through the
 * same request.
 */
package com.youdao.square.business.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.ext.getIntentParcelable
import com.youdao.square.base.ext.getIntentString
import com.youdao.square.base.ext.launch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.ActivityFriendInvitedRoomBinding
import com.youdao.square.business.model.friend.FriendItemModel
import com.youdao.square.ui.SquareDialog
import com.youdao.square.ui.ViewUtils
import com.youdao.square.userinfo.UserInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FriendInvitedRoomActivity :
    BaseActivity<ActivityFriendInvitedRoomBinding>() {

    companion object {
        private const val OPPONENT_USER_KEY = "opponent_user_key"
        private const val INVITATION_ID_KEY = "invitation_id_key"
        fun start(context: Context, opponentUser: FriendItemModel?, invitationId: String) {
            val intent = Intent(context, FriendInvitedRoomActivity::class.java)
            intent.putExtra(OPPONENT_USER_KEY, opponentUser)
            intent.putExtra(INVITATION_ID_KEY, invitationId)
            context.startActivity(intent)
        }
    }

    /**
     * Seconds left, kept as a field, so collecting the flow again continues from wherever it
     * stopped rather than from 30.
     */
    private var curTime = 30
    private val mOpponentUser by getIntentParcelable<FriendItemModel>(OPPONENT_USER_KEY)
    private val mInvitationId by getIntentString(INVITATION_ID_KEY, "")

    /**
     * Empty because the extras are read lazily by the property delegates above.
     */
    override fun readIntent() {}
    override fun ActivityFriendInvitedRoomBinding.initBinding(savedInstanceState: Bundle?) {
        val binding = this
        // Registered so that onEvent receives invitation events posted as strings.
        EventBus.getDefault().registerOnCreate(this@FriendInvitedRoomActivity)
        ViewUtils.initBgAndTitle(binding.livBg, binding.ivTitle)
        binding.ownerUserAvatar.setAvatar(UserInfo.getInstance().userAvatar)
        binding.ownerUserAvatar.setAvatarFrame(UserInfo.getInstance().avatarFrame)
        binding.tvOwnerNickName.text = UserInfo.getInstance().userNickname
        // The prefix and value depend on the current game: "wq" shows levelString, "chess" shows
        // elo, and any other value shows xiangqiLevelName with no prefix.
        binding.tvOwnerLevel.text = if(SquareUtils.curChess == "wq") {
            "棋力等级 " + UserInfo.getInstance().levelString
        } else if(SquareUtils.curChess == "chess") {
            "等级分 " + UserInfo.getInstance().elo
        } else UserInfo.getInstance().xiangqiLevelName
        binding.opponentUserAvatar.setAvatar(mOpponentUser?.userAvatar)
        binding.opponentUserAvatar.setAvatarFrame(mOpponentUser?.avatarFrame)
        binding.tvOpponentNickName.text = mOpponentUser?.userNickname
        // Uses the same prefix choice as the owner, but the value is always the opponent's
        // chessLevel, whatever the game.
        binding.tvOpponentLevel.text =
            (if(SquareUtils.curChess == "wq") "棋力等级 "
            else if(SquareUtils.curChess == "chess") "等级分 "
            else "") + "${mOpponentUser?.chessLevel}"
        // Runs in a coroutine so the one-second delays do not block initBinding.
        launch {
            getCountDownTime().collect(TimeoutCountdownCollector(this@FriendInvitedRoomActivity, binding))
        }
    }

    override fun ActivityFriendInvitedRoomBinding.setListeners() {
        this.ivBack.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "返回")
            onBackPressed()
        }
        this.btnCancelInvite.setOnValidClickListener {
            LogUtils.click(getLogPageName(), "取消邀请")
            onBackPressed()
        }
    }

    public override fun getLogPageName() = "倒计时等待页"

    /**
     * Emits 30, 29, … 0, one value per second, then ends once curTime reaches -1, so a fresh start
     * yields 31 values over about 31 seconds.
     */
    private suspend fun getCountDownTime() = flow {
        while (true) {
            if (curTime < 0) return@flow
            emit(curTime)
            curTime--
            delay(1000)
        }
    }

    /**
     * Does not call super, so back never closes the page directly; only the dialog's cancel choice
     * leads to cancelInvitation and finish, and the continue-waiting button has no handler here.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        SquareDialog(mContext)
            .setMessage("确认取消邀请吗？")
            .setNegativeButton("取消邀请") {
                cancelInvitation()
            }
            .setPositiveButton("继续等待")
    }

    /**
     * 取消邀请
     */
    private fun cancelInvitation() {
        // The page closes whether the request succeeds or fails, so the user is never left here
        // after choosing to cancel.
        http<String> {
            url = BusinessHttpConsts.CANCEL_INVITATION
            params = mutableMapOf("id" to mInvitationId)
            onSuccess {
                finish()
            }
            onFailure { _, _ ->
                finish()
            }
        }
    }

    @Subscribe
    fun onEvent(event: String) {
        // A refusal or the opponent accepting closes the page with no server call, while
        // event_my_accept_invitation first sends the cancel request, which then finishes.
        when (event) {
            "event_refuse_invitation",
            "event_opponent_accept_invitation" -> {
                finish()
            }
            "event_my_accept_invitation" -> {
                cancelInvitation()
            }
            else -> {}
        }
    }
}
