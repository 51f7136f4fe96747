/*
 * Gives subclasses a fixed start-up order and owns one shared loading dialog. onCreate sets the
 * layout, then calls readIntent, initControls and setListeners in that order, so intent data is
 * available before views are set up and listeners are wired last. All loading callbacks work on
 * the single loadingDialog field, which onDestroy dismisses and clears.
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
        // A layout id of -1 means no content view is set here.
        if (layoutId != -1) {
            setContentView(layoutId)
        }

        readIntent()
        initControls(savedInstanceState)
        setListeners()
    }

    override fun onShowLoadingDialog() {
        // Nothing is shown once the activity is finishing, so no new dialog is created for a
        // closing screen.
        if (!isFinishing) {
            // Each call dismisses any dialog still showing before building a new one.
            loadingDialog?.dismiss()
            loadingDialog = YDLoadingDialog(this)
            loadingDialog?.show()
        }
    }

    override fun onShowLoadingDialog(loadingText: String) {
        if (!isFinishing) {
            loadingDialog?.dismiss()
            loadingDialog = YDLoadingDialog(this)
            loadingDialog?.setLoadingText(loadingText)
            loadingDialog?.show()
        }
    }

    override fun onDismissLoadingDialog() {
        // The dialog is dismissed even if the activity is already finishing.
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    protected abstract fun getLayoutId(): Int
    protected abstract fun initControls(savedInstanceState: Bundle?)
    protected abstract fun readIntent()
    protected abstract fun setListeners()
}
