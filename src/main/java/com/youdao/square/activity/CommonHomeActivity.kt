/*
 * A game picker screen: it records which game home opened it, may request notification permission,
 * and on each of three image taps logs the choice and stores a board number (Go 2, chess 1,
 * xiangqi 3). When the tapped game differs from the origin, it calls
 * SquareApplication.closeHomePage(), sets the shared Consts.curChess, switches background music
 * and opens that game's home. Every tap then finishes this screen with no transition animation.
 */
package com.youdao.square.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.hjq.permissions.XXPermissions
import com.youdao.square.R
import com.youdao.square.app.SquareApplication
import com.youdao.square.base.activity.BaseBindingActivity
import com.youdao.square.base.utils.FlutterPreferenceUtil
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.chess.activity.ChessHomeActivity
import com.youdao.square.common.constant.Consts
import com.youdao.square.common.constant.IntentConsts
import com.youdao.square.common.utils.BackgroundMusic
import com.youdao.square.databinding.ActivityCommonHomeBinding
import com.youdao.square.go.activity.GoHomeActivity
import com.youdao.square.xiangqi.activity.XiangQiHomeActivity

class CommonHomeActivity : BaseBindingActivity() {

    private var mBinding: ActivityCommonHomeBinding? = null
    private lateinit var mContext: Context
    /**
     * Origin tag from the intent, compared with Consts.FROM_GO, FROM_CHESS and FROM_XIANGQI in the
     * click handlers; it is null when the extra is absent.
     */
    private var mFrom: String? = null

    override fun readIntent() {
        mFrom = intent.getStringExtra(IntentConsts.SELECT_FROM_WHERE)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_common_home
    }

    override fun initControls(savedInstanceState: Bundle?) {
        // The cast holds only because getLayoutId inflates activity_common_home.
        mBinding = binding as ActivityCommonHomeBinding
        mContext = this
        requestNotification()
    }

    private fun requestNotification() {
        val manager = NotificationManagerCompat.from(this)
        val areNotificationsEnabled = manager.areNotificationsEnabled()
        // The POST_NOTIFICATIONS request runs only when notifications are off and Consts.curChess
        // is still 0. Once a tap here has set it to 1, 2 or 3, later visits skip the request.
        if (!areNotificationsEnabled && Consts.curChess == 0) {
            XXPermissions.with(mContext).showPreDialog(false)
                .permission("android.permission.POST_NOTIFICATIONS")
                .request()
        }
    }

    override fun setListeners() {
        // With mBinding null, no click listeners are attached.
        mBinding?.let { binding ->
            binding.ivGo.setOnValidClickListener {
                LogUtils.action("qilei_choose", mutableMapOf("selected_qilei_type" to "围棋"))
                LogUtils.addCommonParams("selected_qilei_type" to "围棋")
                FlutterPreferenceUtil.putInt("kCurrentBoard", 2)
                // Coming from the Go home and tapping Go skips the restart and simply finishes,
                // which returns to that home. kCurrentBoard is still written as 2.
                if (mFrom != Consts.FROM_GO) {
                    SquareApplication.closeHomePage()
                    Consts.curChess = 2
                    BackgroundMusic.getInstance().playBackgroundMusic(2)
                    startActivity(Intent(mContext, GoHomeActivity::class.java))
                }
                // This sits outside the if, so the picker closes on both paths.
                finish()
                // 切换棋类页面，不播放Activity切换动画
                overridePendingTransition(0, 0)
            }

            binding.ivChess.setOnValidClickListener {
                LogUtils.action("qilei_choose", mutableMapOf("selected_qilei_type" to "国象"))
                LogUtils.addCommonParams("selected_qilei_type" to "国象")
                FlutterPreferenceUtil.putInt("kCurrentBoard", 1)
                // The chess branch uses 1 for kCurrentBoard, curChess and the music track alike.
                if (mFrom != Consts.FROM_CHESS) {
                    SquareApplication.closeHomePage()
                    Consts.curChess = 1
                    BackgroundMusic.getInstance().playBackgroundMusic(1)
                    startActivity(Intent(mContext, ChessHomeActivity::class.java))
                }
                finish()
                // 切换棋类页面，不播放Activity切换动画
                overridePendingTransition(0, 0)
            }

            binding.ivXiangqi.setOnValidClickListener {
                LogUtils.action("qilei_choose", mutableMapOf("selected_qilei_type" to "中象"))
                LogUtils.addCommonParams("selected_qilei_type" to "中象")
                FlutterPreferenceUtil.putInt("kCurrentBoard", 3)
                // The xiangqi branch uses 3 in all three places.
                if (mFrom != Consts.FROM_XIANGQI) {
                    SquareApplication.closeHomePage()
                    Consts.curChess = 3
                    BackgroundMusic.getInstance().playBackgroundMusic(3)
                    startActivity(Intent(mContext, XiangQiHomeActivity::class.java))
                }
                finish()
                // 切换棋类页面，不播放Activity切换动画
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Page name passed to logging for this screen.
     */
    override fun getLogPageName(): String =
        "大首页"
}
