/*
 * Abstract dialog fragment base that inflates its binding through getViewBinding and runs
 * readIntent, initBinding and setListeners once the view exists. On each resume it sizes and dims
 * the dialog window using values from the subclass. showAllowingStateLoss sets DialogFragment's
 * internal shown flags itself, then adds the dialog through a transaction that may commit after
 * state has been saved.
 */
package com.youdao.square.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.youdao.square.base.utils.getViewBinding

abstract class BaseDialogFragment<VB : ViewDataBinding> : DialogFragment() {

    lateinit var mBinding: VB
        private set
    /**
     * Set in onAttach; because it is lateinit, reading it before the fragment is attached throws.
     */
    lateinit var mContext: Context
        protected set

    protected lateinit var launcher: StartActivityLauncher

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launcher = StartActivityLauncher(this)
    }

    open override fun onResume() {
        super.onResume()
        // Returns without changing anything when there is no dialog or window, for example when
        // showsDialog is false.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val windowParams = window.attributes
        windowParams.height = mHeight
        windowParams.width = mWidth
        windowParams.dimAmount = mDimAmount
        window.attributes = windowParams
    }

    open override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = getViewBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 为binding设置intent数据(如果存在)
        readIntent()
        // 为binding初始化控件
        mBinding.initBinding(savedInstanceState)
        // 为binding控件绑定点击事件
        mBinding.setListeners()
    }

    /**
     * Each lazy value calls its getter once, on the first resume, and reuses that value on later
     * resumes.
     */
    private val mHeight: Int by lazy {
        getDialogHeight()
    }
    private val mWidth: Int by lazy {
        getDialogWidth()
    }
    private val mDimAmount: Float by lazy {
        getDimAmount()
    }

    protected abstract fun getDialogHeight(): Int
    protected abstract fun getDialogWidth(): Int
    protected open fun getDimAmount(): Float = 0.8f

    /**
     * 为binding获取intent对象
     */
    protected abstract fun readIntent()

    /**
     * 为当前binding初始化控件
     */
    protected abstract fun VB.initBinding(savedInstanceState: Bundle?)

    /**
     * 设置binding的监听器
     */
    protected abstract fun VB.setListeners()

    fun showAllowingStateLoss(fragmentManager: FragmentManager?, tag: String) {

        // Sets the same state that DialogFragment.show would set, before this method adds the
        // fragment itself.
        setBooleanField("mDismissed", false)
        setBooleanField("mShownByMe", true)

        fragmentManager?.beginTransaction()?.let {
            it.add(this, tag)
            // commitAllowingStateLoss lets the add go through even after onSaveInstanceState, but
            // the add may then not be restored. A null fragmentManager means nothing is shown.
            it.commitAllowingStateLoss()
        }
    }


    private fun setBooleanField(name: String, value: Boolean) {
        try {
            val field = DialogFragment::class.java.getDeclaredField(name)
            field.isAccessible = true
            field.setBoolean(this, value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
