/*
 * Abstract fragment base that inflates a data binding from the subclass's layout id and creates an
 * activity-result launcher in onCreate. Once the view exists, it calls the subclass setup hooks in
 * a fixed order: readIntent, initControls, setListeners.
 */
package com.youdao.square.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.dylanc.activityresult.launcher.StartActivityLauncher

abstract class BaseBindingFragment : Fragment() {

    protected var layoutView: View? = null
    protected var binding: ViewDataBinding? = null
    protected lateinit var launcher: StartActivityLauncher

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // layoutView follows binding, so it is null whenever binding is null, and onCreateView
        // then returns no view.
        layoutView = binding?.root
        return layoutView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is built in onCreate, so it is ready before any view-stage hook runs.
        // Because it is lateinit, reading it earlier throws.
        launcher = StartActivityLauncher(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters: data read in readIntent is available to initControls, and listeners
        // are attached only after the controls are set up.
        super.onViewCreated(view, savedInstanceState)
        // 为当前fragment读取Intent数据(如果存在)
        readIntent()
        // 为当前fragment初始化控件
        initControls(savedInstanceState)
        // 为当前fragment控件绑定点击事件
        setListeners()
    }

    /**
     * 为当前fragment获取Intent对象
     */
    protected abstract fun readIntent()

    /**
     * 为当前fragment初始化控件
     */
    protected abstract fun initControls(savedInstanceState: Bundle?)

    /**
     * 获取布局的id
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * 为当前fragment设置控件监听器
     */
    protected abstract fun setListeners()
}
