/*
 * Lets the user pick game settings for Go or for chess/xiangqi, writes each pick into a shared
 * CreateRoomModel, and posts that model as JSON to create a room. initBinding first builds the
 * views and the option lists, then attaches the observer to mSelectedGoType, whose value changes
 * when the capture or around-empty tab is tapped. The constructor's mode flag chooses the button
 * text, the header image, the endpoint and what happens on success. A friend room opens
 * FriendRoomActivity with the returned roomId and secret, while an invitation passes the raw
 * response to FriendInvitedRoomActivity.
 */
package com.youdao.square.business.dialog

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.youdao.square.base.adapter.BaseAdapter
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.base.utils.http
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.business.R
import com.youdao.square.business.activity.FriendInvitedRoomActivity
import com.youdao.square.business.activity.FriendRoomActivity
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.constant.CreateRoomConsts
import com.youdao.square.business.databinding.AdapterCreateRoomItemOptionBinding
import com.youdao.square.business.databinding.DialogCreateRoomBinding
import com.youdao.square.business.model.CreateRoomModel
import com.youdao.square.business.model.friend.FriendItemModel
import com.youdao.square.ui.Toaster
import com.youdao.square.ui.roundCorners
import org.json.JSONObject

/**
 * 创建房间弹框
 */
class CreateRoomDialog : BaseDialog<DialogCreateRoomBinding> {
    private var mIsFriendBattle = true
    private var mOpponentUser: FriendItemModel? = null

    /**
     * @param mIsFriendBattle true, 好友对战创建房间, false 邀请对局创建房间
     * @param mOpponentUser 被邀请的用户
     */
    constructor(mIsFriendBattle: Boolean = true, mOpponentUser: FriendItemModel? = null) {
        this.mIsFriendBattle = mIsFriendBattle
        this.mOpponentUser = mOpponentUser
        // Property initializers, including mCreateRoomModel declared further down, run before this
        // constructor body, so the model already exists here; a null opponent leaves
        // opponentUserId null.
        mCreateRoomModel.opponentUserId = this.mOpponentUser?.userId
    }

    /**
     * These are the two values mSelectedGoType can hold, one per Go mode tab.
     */
    companion object {
        const val SELECTED_GO_CAPTURE = 0
        const val SELECTED_AROUND_EMPTY = 1
    }

    /**
     * 选项按钮适配器
     */
    class BtnAdapter(defaultSelectedIndex: Int = -1) : BaseAdapter<String, AdapterCreateRoomItemOptionBinding>() {

        /**
         * All three indices start at the same value; with the default of -1, no row matches, so
         * every button is enabled and none looks chosen.
         */
        var defaultSelectedIndex = defaultSelectedIndex
        var selectedPosition = defaultSelectedIndex
        var lastClickPosition = defaultSelectedIndex

        /**
         * The chosen button is drawn disabled, so it shows as selected and cannot be picked again.
         */
        override fun AdapterCreateRoomItemOptionBinding.onBindingViewHolder(bean: String, position: Int) {
            tvItemOption.text = bean
            tvItemOption.isEnabled = selectedPosition != position
        }

        /**
         * Both checks return false, so the diff treats every item as new and a list swap always
         * rebinds every row.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = false
        override fun areItemContentsTheSame(
            oldItem: String,
            newItem: String,
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean = false

        /**
         * Both the new row and the previously chosen row are redrawn so the old one becomes
         * enabled again; e.g. going from 3 to 1 refreshes rows 1 and 3, then lastClickPosition
         * becomes 1. The return value is the option text, or "" when getItem yields null.
         */
        fun setSelected(position: Int): String {
            selectedPosition = position
            notifyItemChanged(position)
            notifyItemChanged(lastClickPosition)
            lastClickPosition = selectedPosition
            return getItem(position) ?: ""
        }
    }

    /**
     * Starts at capture mode, so the observer receives SELECTED_GO_CAPTURE as soon as it is
     * attached.
     */
    private var mSelectedGoType = MutableLiveData(SELECTED_GO_CAPTURE)

    /**
     * Sizes are given in pt units and scaled by pt().
     */
    override fun getDialogWidth(): Int = pt(1018)
    override fun getDialogHeight(): Int = pt(714)

    override fun DialogCreateRoomBinding.initBinding() {
        initView()
        initObserver()
    }

    private fun DialogCreateRoomBinding.initView() {
        bg.roundCorners(
            Color.parseColor("#FFF5DB"),
            pt(28).toFloat(),
            shadowColor = Color.parseColor("#2BD99D60"),
            shadowRadius = pt(40)
        )
        // 围棋布局
        goLayout.goLayout.isVisible = SquareUtils.isGo()
        // 象棋/国际象棋布局
        chessXiangqiLayout.chessXiangqiLayout.isVisible = !SquareUtils.isGo()
        // 按钮文案
        btnCreateRoom.setText(
            if (mIsFriendBattle) R.string.tv_friend_create_room else R.string.tv_friend_invite_gaming
        )
        // 右上角图片
        ivSetRules.isVisible = !mIsFriendBattle
        // Exactly one of the two header images is shown, depending on the mode.
        ivCreateRoom.isVisible = mIsFriendBattle

        initList()
    }

    private fun DialogCreateRoomBinding.initList() {
        // 局时
        timeData =
            if (SquareUtils.isChess()) CreateRoomConsts.CHESS_GAME_TIME
            else CreateRoomConsts.XIANGQI_GAME_TIME
        // 持子方
        piecesData =
            if (SquareUtils.isChess()) CreateRoomConsts.CHESS_HOMEOWNERS_PIECES
            else CreateRoomConsts.XIANGQI_HOMEOWNERS_PIECES
        // Chess starts with index 0 highlighted and xiangqi with index 3. This only sets the
        // highlight; gameTime keeps what buildCreateRoomModel gave it until the user taps an
        // option.
        chessXiangqiLayout.rvTimeOptions.adapter = BtnAdapter(
            defaultSelectedIndex = if (SquareUtils.isChess()) 0 else 3
        ).apply {
            setData(timeData)
            setOnItemClickListener { _, _, position ->
                mCreateRoomModel.gameTime = setSelected(position)
            }
        }
        chessXiangqiLayout.rvPiecesTypeOption.adapter =
            BtnAdapter(0).apply {
                setData(piecesData)
                setOnItemClickListener { _, _, position ->
                    mCreateRoomModel.homeOwnersPieces = setSelected(position)
                }
            }

        // 选择黑棋/白棋/随机
        goLayout.rvFirstGoOptions.adapter =
            BtnAdapter(0).apply {
                setData(mGoFirstOptions)
                setOnItemClickListener { _, _, position ->
                    mCreateRoomModel.goConfig?.firstOption = setSelected(position)
                }
            }
        // 选择 每方用时
        goLayout.rvSecondGoOptions.adapter =
            BtnAdapter(0).apply {
                setData(mGoSecondOptions)
                setOnItemClickListener { _, _, position ->
                    mCreateRoomModel.goConfig?.secondOption = setSelected(position)
                }
            }
        // 选择 对弈规则
        goLayout.rvThirdGoOptions.adapter =
            BtnAdapter(0).apply {
                setData(mGoThirdOptions)
                setOnItemClickListener { _, _, position ->
                    mCreateRoomModel.goConfig?.thirdOption = setSelected(position)
                }
            }
    }

    /**
     * These hold the time and side lists chosen for the current game; they are filled by initList.
     */
    private var timeData = listOf<String>()

    private var piecesData = listOf<String>()

    /** 第一个选择数据状态 选择棋类 执子方 随机...*/
    internal var mGoFirstOptions = CreateRoomConsts.GO_CAPTURE_CHESS_TYPE

    /** 第二个选择数据状态 每方用时*/
    internal var mGoSecondOptions = CreateRoomConsts.GO_CAPTURE_EACH_SIDE_TIME

    /** 第三个选择数据状态 对弈规则*/
    internal var mGoThirdOptions = CreateRoomConsts.GO_CAPTURE_BATTLE_RULES

    private fun DialogCreateRoomBinding.initObserver() {
        // The dialog acts as the LifecycleOwner, so updates stop with its lifecycle; the closure
        // receives both the binding and the dialog.
        mSelectedGoType.observe(
            this@CreateRoomDialog,
            CreateRoomDialogObserverAdapterClosure(
                CreateRoomDialogInitObserverClosure(this, this@CreateRoomDialog)
            )
        )
    }

    // 重置选中状态后替换按钮适配器的数据
    internal fun RecyclerView.Adapter<*>.setData(data: List<String>) {
        // The indices are reset before the new list is handed over, so a swapped list starts at
        // its default highlight instead of keeping a stale index. Adapters of any other type are
        // left untouched.
        if (this is BtnAdapter) {
            lastClickPosition = defaultSelectedIndex
            selectedPosition = defaultSelectedIndex
            setData(data)
        }
    }

    override fun DialogCreateRoomBinding.setListeners() {
        ivClose.setOnValidClickListener { dismiss() }

        // 创建房间
        btnCreateRoom.setOnValidClickListener {
            // "wq" selects the Go config and "chess" selects the chess config; any other value
            // falls through to xiangqi. Map values are null when the matching config is null.
            when (SquareUtils.curChess) {
                "wq" -> {
                    mapOf(
                        "room_type" to mCreateRoomModel.goConfig?.typeLogStr,
                        "game_time" to mCreateRoomModel.goConfig?.durationLogStr,
                        "game_rule" to mCreateRoomModel.goConfig?.gameRulsLogStr
                    )
                }
                "chess" -> {
                    mapOf(
                        "take_side" to mCreateRoomModel.chessConfig?.userColorLogStr,
                        "game_time" to mCreateRoomModel.chessConfig?.durationConfig
                    )
                }
                else -> {
                    mapOf(
                        "take_side" to mCreateRoomModel.xiangqiConfig?.userRoleLogStr,
                        "game_time" to mCreateRoomModel.xiangqiConfig?.gameTimeLogStr,
                    )
                }
            }.apply {
                // Only the friend-battle click sends the settings map; the invitation click logs
                // just its event name.
                if (mIsFriendBattle) {
                    LogUtils.click("好友约战首页", "创建房间", this)
                } else {
                    LogUtils.click("站内约棋-邀请对局")
                }
            }

            createRoom()
        }

        // 选择提子
        mBinding.goLayout.tvCapture.setOnValidClickListener { mSelectedGoType.value = SELECTED_GO_CAPTURE }
        // 选择围空
        mBinding.goLayout.tvAroundEmpty.setOnValidClickListener { mSelectedGoType.value = SELECTED_AROUND_EMPTY }
    }

    /** 创建房间数据模型*/
    internal val mCreateRoomModel: CreateRoomModel = CreateRoomModel.buildCreateRoomModel()

    /** 创建房间*/
    private fun createRoom() {
        // The POST_JSON body is the model's toString output, so that output must be the JSON the
        // server expects.
        http<String> {
            // Each mode posts to its own endpoint with the same model body.
            url = if (mIsFriendBattle) BusinessHttpConsts.CREATE_ROOM
            else BusinessHttpConsts.CREATE_INVITATION_ROOM
            method = NetworkRequest.Method.POST_JSON
            json = mCreateRoomModel.toString()
            onSuccess {
                if (mIsFriendBattle) {
                    // In friend mode the response is parsed for roomId and secret, which are
                    // needed to join the room.
                    val room = JSONObject(it)
                    val roomId = room.optString("roomId") ?: ""
                    val roomSecret = room.optString("secret") ?: ""
                    // 匹配房间
                    dismiss()
                    // The room screen is started on whatever activity is on top, not on the
                    // dialog's host activity.
                    FriendRoomActivity.start(
                        CustomDialog.getTopActivity(),
                        roomId,
                        roomSecret
                    )
                } else {
                    // 邀请对局
                    FriendInvitedRoomActivity.start(
                        CustomDialog.getTopActivity(),
                        mOpponentUser,
                        it
                    )
                    dismiss()
                }
            }
            // Friend mode shows a fixed text with the error code, and invitation mode shows the
            // server message. The dialog stays open on failure, so the user can tap create again.
            onFailure { code, msg ->
                Toaster.show(
                    if (mIsFriendBattle) "创建房间失败 $code"
                    else msg
                )
            }
        }
    }

}
