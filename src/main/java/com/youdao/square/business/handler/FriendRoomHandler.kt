/*
 * Passes messages posted on a looper to a friend room activity that is held weakly, and ignores
 * them once the activity is gone. Enter and leave messages read a RoomUsers parcel from the
 * message bundle under ROOM_USERS_DATA_KEY and refresh the user display; enter also vibrates for
 * the owner and plays a sound. The other codes open the battle page with a game id, break up the
 * room, update or end the countdown, or show a one-button dialog after an invalid or failed
 * connection.
 */
package com.youdao.square.business.handler

import android.app.Activity.RESULT_OK
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Vibrator
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.utils.SquareUtils
import com.youdao.square.business.activity.FriendRoomActivity
import com.youdao.square.business.model.RoomUsers
import com.youdao.square.ui.SquareDialog
import java.lang.ref.WeakReference
import kotlin.math.abs

class FriendRoomHandler(activity: FriendRoomActivity, looper: Looper) : Handler(looper) {

    private val mActivity = WeakReference<FriendRoomActivity>(activity)

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val activity = mActivity.get() ?: return
        when(msg.what){
            ENTER ->{
                if(activity.isOwner()){
                    (activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.vibrate(200)
                }
                activity.playEnterAudio()
                msg.data?.let {
                    val roomUsers = it.getParcelable<RoomUsers>(ROOM_USERS_DATA_KEY)
                    roomUsers?.let {
                        // True marks an entry; LEAVE makes the same refresh call with false.
                        activity.initRoomUserInfo(it,true)
                    }
                }
            }
            LEAVE ->{
                msg.data?.let {
                    val roomUsers = it.getParcelable<RoomUsers>(ROOM_USERS_DATA_KEY)
                    roomUsers?.let {
                        activity.initRoomUserInfo(it,false)
                    }
                }
            }
            BREAKUP ->{
                activity.breakupRoom(isTimeout = false, isInitiative = false)
            }
            START ->{
                // The empty default means a bundle without game_id_msg opens no battle page.
                val gameId = msg.data.getString("game_id_msg", "")
                if (gameId.isNotEmpty()) {
                    activity.enterFriendBattlePage(gameId)
                }
            }
            INVALID ->{
                activity.mWebSocket?.close(1000, "连接非法")
                // The socket is closed and mTimer cancelled before the dialog appears, so leaving
                // the room depends only on the user's tap.
                activity.mTimer.cancel()
                // The bundle text is used if present; otherwise this fixed default message is
                // shown.
                val invalid = msg.data.getString("invalid_msg", "已在其他设备进入房间")
                SquareDialog(activity).setMessage(invalid)
                        .setNegativeButton(visible = false)
                        .setPositiveButton {
                            // Only this positive button ends the activity, and it reports
                            // RESULT_OK to the caller.
                            activity.setResult(RESULT_OK)
                            activity.finish()
                        }
            }
            UPDATE_COUNT_DOWN ->{
                activity.updateCountDownTitle(msg.arg1)
            }
            SHOW_COUNTDOWN_FINISH_DIALOG ->{
                // A backgrounded app is brought to the front before the room is broken up with
                // isTimeout set to true.
                if (FunctionManager.getInstance().appIsBackground()){
                    SquareUtils.setTopApp(activity.applicationContext)
                }
                activity.breakupRoom(isTimeout = true, isInitiative = false)
            }
            FAILURE_DISCONNECT ->{
                SquareDialog(activity)
                        .setMessage("连接失败，请点击\"刷新\"重试")
                        .setNegativeButton(visible = false)
                        .setPositiveButton("刷新") {
                            // The negative button is hidden, so retrying through initRoomData is
                            // the only choice offered.
                            activity.initRoomData()
                        }
            }
        }
    }

    companion object{
        /**
         * The ENTER and LEAVE branches read their parcel from the bundle under this key.
         * FAILURE_DISCONNECT, INVALID and UPDATE_COUNT_DOWN use the same values as
         * ClassBattleHandler.
         */
        const val ROOM_USERS_DATA_KEY = "ROOM_USERS_DATA_KEY"
        val ENTER = abs(96667352)
        val LEAVE = abs(102846135)
        val BREAKUP = abs(141042650)
        val START = abs(109757538)
        val FAILURE_DISCONNECT = abs(707396209)
        val INVALID = abs(1959784951)
        val UPDATE_COUNT_DOWN = abs(1540084488)
        val SHOW_COUNTDOWN_FINISH_DIALOG = abs(1118284196)
    }
}
