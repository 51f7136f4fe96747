/*
 * Shows the result of a photographed Go board. It reads a JSON result string and a board size from
 * the launching intent, fills three text views, and hosts a pooled webview that loads a local
 * board page. The LiveData mShowShape drives what the page draws: its observer sends the board
 * through the "updateGoboard" handler, and adds the territory matrix only while it is true. The
 * switch button flips that value, and the first load-finished event from the page sets it again.
 * Every exit through finish reports RESULT_OK, and onDestroy detaches and destroys the webview.
 */
package com.youdao.square.go.activity

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.google.gson.JsonObject
import com.youdao.commoninfo.Env
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.ext.getIntentInt
import com.youdao.square.base.ext.launch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.pt
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.go.databinding.ActivityPieceResultBinding
import com.youdao.square.go.model.GoPieceResultModel
import com.youdao.square.webview.WebviewCachePool
import com.youdao.square.webview.view.SquareWebview
import com.youdao.tools.AdaptScreenUtils
import com.youdao.tools.Utils
import com.youdao.yjson.YJson
import kotlinx.coroutines.delay

class PieceResultActivity : BaseActivity<ActivityPieceResultBinding>() {

    companion object {
        const val TAKE_PHOTO_RESULT_KEY = "take_photo_result_key"

        /**
         * The result string must be JSON that parses into GoPieceResultModel. The listener runs
         * only on RESULT_OK, and finish always sets that code, so any exit through finish triggers
         * it.
         */
        fun start(
            launcher: StartActivityLauncher,
            result: String,
            boardSize: Int,
            listener: () -> Unit
        ) {
            launcher.launch(
                PieceResultActivity::class.java,
                bundleOf(TAKE_PHOTO_RESULT_KEY to result, BOARD_SIZE_KEY to boardSize),
                { resultCode, data ->
                    if (resultCode == Activity.RESULT_OK) {
                        listener()
                    }
                })
        }

        const val BOARD_SIZE_KEY = "board_size_key"
    }

    private var mLoadFinished = false
    /**
     * Parsed on first access. initView is the first reader, during initBinding.
     */
    private val mPieceResult: GoPieceResultModel by lazy {
        YJson.getObj(
            intent.getStringExtra(TAKE_PHOTO_RESULT_KEY),
            GoPieceResultModel::class.java
        )
    }

    /**
     * Defaults to 19 when the extra is absent. The value is sent to the page as "boardsize".
     */
    private val mBoardSize: Int by getIntentInt(BOARD_SIZE_KEY, 19)

    /**
     * Starts true so that the observer's first dispatch shows territory. The toggle's !! depends
     * on this value never being null.
     */
    private val mShowShape = MutableLiveData(true)

    override fun isLandscape(): Boolean = false

    override fun isFullScreen(): Boolean = false

    override fun readIntent() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarAndNavigationBar()
    }


    /**
     * The light status bar flag is added only on API 23 and above. It keeps status icons dark over
     * the transparent bar.
     */
    private fun setStatusBarAndNavigationBar() {
        // 设置状态栏和底部导航栏为透明
        val visibility =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.decorView.systemUiVisibility = visibility
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }


    override fun ActivityPieceResultBinding.initBinding(savedInstanceState: Bundle?) {
        initWebview()
        initView(this)
        // Receives the current value as soon as the activity becomes active, which can be before
        // the page has loaded. The button text names the action that the next tap performs.
        mShowShape.observe(this@PieceResultActivity) {
            if (it) {
                btnSwitch.text = "关闭形式"
                showShape(mWebview)
            } else {
                btnSwitch.text = "开启形式"
                closeShape(mWebview)
            }
        }
    }

    /**
     * Taken from a shared pool rather than created here. onDestroy must remove it from its
     * container before destroying it.
     */
    private val mWebview: SquareWebview by lazy {
        WebviewCachePool.acquireWebViewInternal(mContext)
    }


    private fun initWebview() {
        // Only the first load-finished event acts, because mLoadFinished guards it. After 100 ms
        // it sets true again, and since setValue dispatches even an unchanged value, the loaded
        // page receives the board with territory.
        mWebview.setOnLoadFinishListener {
            launch {
                delay(100)
                if (!mLoadFinished) {
                    mShowShape.value = true
                    mLoadFinished = true
                }
            }
        }
        mBinding.flWebContainer.addView(
            mWebview,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mWebview.loadUrl("file:///android_asset/goboard/index.html")
    }

    private fun initView(binding: ActivityPieceResultBinding) {
        binding.tvInfo.text = mPieceResult.info
        binding.tvBlack.text = mPieceResult.black
        binding.tvWhite.text = mPieceResult.white

        // post runs after layout, so the measured height is valid.
        binding.clContent.post {
            // A short content area, below pt(1387), re-anchors the close icon to the parent's top
            // instead of above its sibling.
            if (binding.clContent.height < pt(1387)) {
                binding.ivClose.let {
                    val layoutParams =
                        it.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    it.layoutParams = layoutParams
                }
            }
        }

    }

    override fun ActivityPieceResultBinding.setListeners() {
        flReturnCamera.setOnValidClickListener {
            LogUtils.click("拍照数子页", "拍照数子-继续拍照")
            finish()
        }

        ivClose.setOnValidClickListener {
            finish()
        }

        btnSwitch.setOnValidClickListener {
            mShowShape.value = !mShowShape.value!!
        }

    }


    fun closeShape(squareWebview: SquareWebview) {
        // Same payload as showShape but without territory_mat2. The null callback means no reply
        // from the page is handled.
        squareWebview.ydkManager.callHandler("updateGoboard", JsonObject().apply {
            addProperty("board", mPieceResult.board)
            addProperty("boardsize", mBoardSize)
        }, null)
    }

    fun showShape(squareWebview: SquareWebview) {
        squareWebview.ydkManager.callHandler("updateGoboard", JsonObject().apply {
            addProperty("board", mPieceResult.board)
            addProperty("boardsize", mBoardSize)
            addProperty("territory_mat2", mPieceResult.territoryMat2)
        }, null)

    }

    override fun finish() {
        // Set here so that both the close icon and the return-to-camera button report success to
        // start's listener.
        setResult(Activity.RESULT_OK)
        super.finish()
    }

    override fun onDestroy() {
        mBinding.flWebContainer.removeView(mWebview)
        mWebview.destroy()
        super.onDestroy()
    }

    override fun getRealResources(superResources: Resources): Resources {
        // Tablets scale resources from the longer side against 1624 units, and phones from the
        // shorter side against 750.
        return if (Utils.isPad(Env.context())) {
            AdaptScreenUtils.adaptLonger(superResources, 1624)
        } else {
            AdaptScreenUtils.adaptShorter(superResources, 750)
        }
    }
}
