/*
 * Sets up every subclass in a fixed order: onCreate inflates the layout unless getLayoutId returns
 * -1, then calls readIntent, initControls and setListeners. Intent data is therefore read before
 * views are initialised, and listeners are attached last. The three loading-dialog callbacks share
 * one dialog reference, which each show call replaces and which dismiss clears.
 */
package com.youdao.takephotoupload.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.youdao.ydbase.listener.OnLoadingViewListener
import com.youdao.ydmaterial.YDLoadingDialog

abstract class BaseActivity : AppCompatActivity(), OnLoadingViewListener {

    private var layoutId: Int = 0
    private var loadingDialog: YDLoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        layoutId = getLayoutId()
        // A subclass that returns -1 skips setContentView and must supply its own content.
        if (layoutId != -1) {
            setContentView(layoutId)
        }

        readIntent()
        initControls(savedInstanceState)
        setListeners()
    }

    override fun onShowLoadingDialog() {
        if (!isFinishing) {
            loadingDialog = YDLoadingDialog(this)
            loadingDialog?.show()
        }
    }

    override fun onShowLoadingDialog(loadingText: String) {
        if (!isFinishing) {
            loadingDialog = YDLoadingDialog(this)
            loadingDialog?.setLoadingText(loadingText)
            loadingDialog?.show()
        }
    }

    override fun onDismissLoadingDialog() {
        // Dismissing is skipped while the activity is finishing, and the reference is then kept.
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    protected abstract fun getLayoutId(): Int
    protected abstract fun initControls(savedInstanceState: Bundle?)
    protected abstract fun readIntent()
    protected abstract fun setListeners()
}
