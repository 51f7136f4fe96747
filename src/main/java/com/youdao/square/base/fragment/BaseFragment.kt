/*
 * Abstract fragment base that inflates a VB binding through getViewBinding, keeps the attached
 * context, and builds an activity-result launcher in onCreate. Once the view exists, it runs
 * readIntent, then initBinding and setListeners as extensions on the binding, so subclasses work
 * with the binding's views directly as the receiver.
 */
package com.youdao.square.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.dylanc.activityresult.launcher.StartActivityLauncher
import com.youdao.square.base.utils.getViewBinding

abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {

    /**
     * Assigned in onCreateView and writable only here; because it is lateinit, reading it before
     * then throws.
     */
    lateinit var mBinding: VB
        private set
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

    open override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = getViewBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // readIntent runs first so its values are available while initBinding sets up the views,
        // and listeners are attached last.
        super.onViewCreated(view, savedInstanceState)
        // 为binding设置intent数据(如果存在)
        readIntent()
        // 为binding初始化控件
        mBinding.initBinding(savedInstanceState)
        // 为binding控件绑定点击事件
        mBinding.setListeners()
    }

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
}
