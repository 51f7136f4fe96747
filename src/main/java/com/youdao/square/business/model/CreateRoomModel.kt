/*
 * Holds the settings for creating a game room: one optional config per game type plus an opponent
 * id, all passable as a Parcelable. buildCreateRoomModel fills only the config that matches the
 * current game. The gameTime and homeOwnersPieces setters translate picker strings into fields of
 * that config. writeToParcel and CREATOR must keep the same field order: a presence int followed
 * by the config for Go, chess and xiangqi in turn, then the opponent id.
 */
package com.youdao.square.business.model

import android.os.Parcel
import android.os.Parcelable
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.utils.SquareUtils
import com.youdao.yjson.YJson
import kotlinx.parcelize.parcelableCreator

data class CreateRoomModel(
            var goConfig: GoConfig? = null,
            var chessConfig: ChessConfig? = null,
            var xiangqiConfig: XiangqiConfig? = null,
            var opponentUserId: String? = null) : Parcelable {

        // Write-only helper: the value is passed on to the current game's config and not kept
        var gameTime: String? = null
            set(value) {
                if (value == null) return
                // Any game other than "chess" routes to xiangqiConfig. If that config is null, the
                // safe call makes this a no-op.
                if (FunctionManager.getInstance().curChess() == "chess") {
                    chessConfig?.durationConfig = value
                } else {
                    // The last two characters are dropped as a unit suffix, and the rest must
                    // parse as an integer or toInt throws. For example, "15" followed by two
                    // suffix characters gives 15 * 60 = 900 seconds.
                    xiangqiConfig?.gameSeconds = value.dropLast(2).toInt() * 60 //取出分钟数，换算为秒
                }
                field = null
            }

        // Write-only helper: the value is passed on to the current game's config and not kept
        var homeOwnersPieces: String? = null
            set(value) {
                if (value == null) return
                if (SquareUtils.isChess()) {
                    // Any value other than the random and white labels maps to "1".
                    chessConfig?.userColor = when (value) {
                        "随机" -> "-1"
                        "白棋" -> "0"
                        else -> "1"
                    }
                } else {
                    // Random leaves userRole null, and any value other than the random and red
                    // labels becomes BLACK.
                    xiangqiConfig?.userRole = when (value) {
                        "随机" -> null
                        "红方" -> "RED"
                        else -> "BLACK"
                    }
                }
                field = null
            }

        override fun toString(): String {
            // The text form is the YJson serialization of this object rather than the data-class
            // default.
            return YJson.getString(this, CreateRoomModel::class.java)
        }

        companion object {
            fun buildCreateRoomModel(): CreateRoomModel {
                val createRoomModel = CreateRoomModel()
                // Exactly one config is created, and any game other than wq and chess gets a
                // xiangqi config.
                when (FunctionManager.getInstance().curChess()) {
                    "wq" -> {
                        createRoomModel.goConfig = GoConfig()
                    }
                    "chess" -> createRoomModel.chessConfig = ChessConfig()
                    else -> createRoomModel.xiangqiConfig = XiangqiConfig()
                }
                return createRoomModel
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<CreateRoomModel> {
                // Reads in writeToParcel's order: for each config, a 0 int means null and
                // otherwise the config follows, with the opponent id last. gameTime and
                // homeOwnersPieces are not carried across.
                override fun createFromParcel(parcel: Parcel) = CreateRoomModel(parcel.run { if (readInt() == 0) null else GoConfig.CREATOR.createFromParcel(this) }, parcel.run { if (readInt() == 0) null else parcelableCreator<ChessConfig>().createFromParcel(this) }, parcel.run { if (readInt() == 0) null else XiangqiConfig.createFromParcel(this) }, parcel.readString())

                override fun newArray(size: Int): Array<CreateRoomModel?> {
                    return arrayOfNulls(size)
                }

            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                // The 0/1 marker lets createFromParcel tell an absent config from a written one.
                if (goConfig == null) writeInt(0) else {
                    writeInt(1)
                    goConfig!!.writeToParcel(this, flags)
                }
                if (chessConfig == null) writeInt(0) else {
                    writeInt(1)
                    chessConfig!!.writeToParcel(this, flags)
                }
                if (xiangqiConfig == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    xiangqiConfig!!.writeToParcel(this, flags)
                }
                writeString(opponentUserId)
            }
        }

        /**
         * Nothing written here is a file descriptor, so no content flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

    }
