package com.youdao.square.business.dialog.online

import androidx.lifecycle.lifecycleScope
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.DialogInvitationRequestBinding
import com.youdao.square.business.handler.OnlineHandler
import com.youdao.square.business.model.friend.InvitationInfo
import com.youdao.square.ui.Toaster
import kotlinx.coroutines.flow.flow
import org.greenrobot.eventbus.EventBus

/**
 * 被邀请人收到的约棋邀请：展示邀请人和对局设置，倒计时结束自动关闭；
 * 可接受或拒绝，勾选后还会暂时拒绝所有站内约棋邀请
 */
class InvitationRequestDialog(private val mInvitation: InvitationInfo) :
    BaseDialog<DialogInvitationRequestBinding>() {

    // 剩余秒数，倒计时到 0 时关闭弹窗
    internal var mCountDownTime = mInvitation.timeLeft

    init {
        LogUtils.dialog("站内约棋邀请弹窗")
    }

    override fun isCancelable(): Boolean = false

    override fun DialogInvitationRequestBinding.initBinding() {
        userAvatar.setAvatar(mInvitation.avatar)
        userAvatar.setAvatarFrame(mInvitation.avatarFrame)
        tvNickName.text = mInvitation.userName
        tvLevel.text = mInvitation.level
        tvGameInfo.text = gameInfo()
        startCountDown()
    }

    override fun DialogInvitationRequestBinding.setListeners() {
        ivRefuseCheck.setOnValidClickListener(InvitationRequestDialogSetListenersClosure(this))
        btnRefuse.setOnValidClickListener(InvitationRequestDialogSetListenersRefuseClickClosure(this, this@InvitationRequestDialog))
        btnAccept.setOnValidClickListener(InvitationRequestDialogSetListenersAcceptClickClosure(this, this@InvitationRequestDialog))
    }

    private fun startCountDown() {
        lifecycleScope.safeLaunch {
            flow(InvitationRequestDialogStartCountDownTickFlowClosure(this@InvitationRequestDialog))
                .collect(InvitationRequestDialogStartCountDownShowTextClosure(this@InvitationRequestDialog))
        }
    }

    private fun gameInfo(): String {
        val config = mInvitation.chessConfig
        return config.goConfig?.let { "${it.gameTypeStr} ${it.durationLogStr} ${it.gameRulsLogStr}" }
            ?: config.chessConfig?.let { "${it.durationConfig} ${it.userColorLogStr}" }
            ?: config.xiangqiConfig?.let { "${it.gameTimeLogStr} ${it.userRoleLogStr}" }
            ?: ""
    }

    /**
     * 拒绝本次邀请
     */
    fun refuse() {
        http<String> {
            url = BusinessHttpConsts.REFUSE_INVITATION
            params = mutableMapOf("id" to mInvitation.id)
        }
        dismiss()
    }

    /**
     * 接受邀请，成功后进入对局
     */
    fun accept() {
        http<String> {
            url = BusinessHttpConsts.ACCEPT_INVITATION
            params = mutableMapOf("id" to mInvitation.id)
            onSuccess { gameId ->
                EventBus.getDefault().post(OnlineHandler.EVENT_MY_ACCEPT_INVITATION)
                if (gameId.isNotEmpty()) {
                    JumpRouterManager.getInstance()
                        .startGamingPage(gameId, SquareUtils.getCurChess(), 0, from = "invitation")
                }
            }
            onFailure { _, msg ->
                Toaster.show(msg)
            }
        }
        dismiss()
    }

    /**
     * 暂时拒绝接受站内约棋邀请
     */
    fun refuseReceiveInvitation() {
        http<Any> {
            url = BusinessHttpConsts.REFUSE_RECEIVE_INVITATION
        }
    }
}
