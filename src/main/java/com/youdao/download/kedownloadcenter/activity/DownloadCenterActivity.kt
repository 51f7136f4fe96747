/*
 * Hosts the download center screen and shows one DownloadCenterFragment2 at a time in the
 * container: the video variant built with false, or the article variant built with true.
 * readIntent sets hasVideo from an extra that defaults to true, and initControls uses that flag to
 * pick the first fragment, so readIntent must run before initControls. Each fragment is created
 * lazily and kept in its field. jumpArticle and jumpVideo therefore reuse the same instance when
 * switching back and forth.
 */
package com.youdao.download.kedownloadcenter.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.youdao.download.kedownloadcenter.BanXueDownloadManager
import com.youdao.download.kedownloadcenter.R
import com.youdao.download.kedownloadcenter.databinding.ActivityDownloadCenterBinding
import com.youdao.download.kedownloadcenter.fragment.DownloadCenterFragment2
import com.youdao.tools.PreferenceUtil
import com.youdao.tools.Utils
import com.youdao.ydbase.fragment.BaseFragmentActivity

open class DownloadCenterActivity : BaseFragmentActivity() {
    protected lateinit var binding: ActivityDownloadCenterBinding
    /**
     * Created on first use and reused after that; the custom getter and setter only pass the value
     * through.
     */
    protected var videoFragment : DownloadCenterFragment2?= null
        get() = field
        set(value) {
            field = value
        }
    protected var articleFragment : DownloadCenterFragment2?= null
        get() = field
        set(value) {
            field = value
        }
    /**
     * Read by initControls to pick the first fragment; false shows the article fragment instead of
     * the video one.
     */
    protected var hasVideo = true

    override fun getLayoutId(): Int {
        return R.layout.activity_download_center
    }

    override fun readIntent() {
        hasVideo = intent.getBooleanExtra("download_banxue_data", true)
    }

    override fun initControls(savedInstanceState: Bundle?) {
        // On R and later the insets controller switches to dark status bar icons, on M through Q
        // the older flag does the same, and below M nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.insetsController?.setSystemBarsAppearance(
                APPEARANCE_LIGHT_STATUS_BARS,
                APPEARANCE_LIGHT_STATUS_BARS
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_download_center)

        // resetOldDownloadings runs only while the stored flag is false, and the flag is set right
        // after the call, so later launches skip it.
        if (!PreferenceUtil.getBoolean("reset_old_downloading", false)) {
            BanXueDownloadManager.getInstance().resetOldDownloadings()
            PreferenceUtil.putBoolean("reset_old_downloading",true)
        }

        if (videoFragment == null) {
            videoFragment = DownloadCenterFragment2(false)
        }
        var f: DownloadCenterFragment2? = videoFragment
        if (!hasVideo) {
            if (articleFragment == null) {
                articleFragment = DownloadCenterFragment2(true)
            }
            f = articleFragment
        }
        // replace removes whatever fragment the container holds. commitAllowingStateLoss lets the
        // commit proceed even after state is saved, though the change may then be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.container, f as Fragment).commitAllowingStateLoss()
        val isPad = Utils.isPad(this)
        // On tablets the user's orientation setting applies; on other devices requestedOrientation
        // is not changed here.
        if (isPad) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }

    }

    override fun setListeners() {

    }

    /**
     * Swaps the container to the article fragment and creates it only if it does not exist yet.
     */
    fun jumpArticle() {
        if (articleFragment == null) {
            articleFragment = DownloadCenterFragment2(true)
        }
        val f: DownloadCenterFragment2? = articleFragment
        supportFragmentManager.beginTransaction().replace(R.id.container, f as Fragment).commitAllowingStateLoss()
    }

    /**
     * Works like jumpArticle but for the video fragment, keeping the same instance across
     * switches.
     */
    fun jumpVideo() {
        if (videoFragment == null) {
            videoFragment = DownloadCenterFragment2(false)
        }
        val f: DownloadCenterFragment2? = videoFragment
        supportFragmentManager.beginTransaction().replace(R.id.container, f as Fragment).commitAllowingStateLoss()
    }
}
