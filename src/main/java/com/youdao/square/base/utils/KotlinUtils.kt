/*
 * Collects stateless Kotlin helpers for Android screens: click-listener wrappers, a coloured
 * clickable span, reflective binding inflation from a class's generic arguments, lifecycle-tied
 * EventBus setup, typed activity launching, a login gate and pt-to-pixel conversion. No function
 * keeps state or needs another to run first, though the lambda overloads route through
 * OnValidClickListener.
 */
package com.youdao.square.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.base.commoninterface.JumpRouterManager
import com.youdao.tools.AdaptScreenUtils
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.EventBus

inline fun <T : View> T.setOnValidClickListener(onValidClickListener: OnValidClickListener) {
    setOnClickListener(onValidClickListener)
}

inline fun <T : View> T.setOnValidClickListener(crossinline onValidClickListener: (v: View) -> Unit) {
    // The lambda is wrapped in an OnValidClickListener, so this overload gets the same click
    // handling as the one that takes a listener directly.
    setOnClickListener(object :OnValidClickListener(){
        override fun onValidClick(v: View) {
            onValidClickListener.invoke(v!!)
        }

    })
}

/**
 * 给 view 设置防连点的点击监听
 */
@JvmName("setOnValidClickListenerOn")
inline fun setOnValidClickListener(view: View, crossinline onValidClickListener: (v: View) -> Unit) {
    view.setOnValidClickListener(onValidClickListener)
}


inline fun SpannableStringBuilder.setSpan(
    clickStr:String,
    @ColorInt color:Int,
    crossinline clickListener:()->Unit) {
    // Only the first occurrence is spanned, and clickStr must occur in the text; otherwise start
    // is -1 and the span range is invalid. Example: "Agree to Terms" with "Terms" gives start 9,
    // end 14.
    val start = toString().indexOf(clickStr)
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickListener.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the default link colour and underline first; the next two lines then
            // replace both.
            super.updateDrawState(ds)
            ds.color = color
            ds.isUnderlineText=false
        }
    }, start, start + clickStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

/**
 * 获取ViewBinding
 * @param inflater  LayoutInflater
 * @param position 当前ViewBinding 在泛型中的位置，默认取第一个， 从下标0开始
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewDataBinding> Any.getViewBinding(
    inflater: LayoutInflater,
    position:Int = 0): VB {
    // The receiver's class must directly extend a parameterized type. filterIsInstance keeps only
    // concrete class arguments, so position counts just those: for X : Base<Foo, FooBinding>,
    // position 1 selects FooBinding. Its static inflate is invoked with a null receiver.
    return ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.filterIsInstance<Class<*>>()[position].getDeclaredMethod(
        "inflate",
        LayoutInflater::class.java
    )
        .invoke(null, inflater) as VB)
}
/**
 * 获取ViewBinding
 * @param inflater  LayoutInflater
 * @param container The parent view that this ViewBinding will be attached to
 * @param position 当前ViewBinding 在泛型中的位置，默认取第一个， 从下标0开始
 * @param attachToRoot Whether the inflated hierarchy should be attached to [container]. false by default
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewDataBinding> Any.getViewBinding(
    inflater: LayoutInflater,
    container:ViewGroup?,
    position:Int = 0,
    attachToRoot:Boolean = false): VB {
    return ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.filterIsInstance<Class<*>>()[position].getDeclaredMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    )
        .invoke(null, inflater,container,attachToRoot) as VB)
}

inline fun <T : LifecycleOwner> EventBus.registerOnCreate(owner: T) {
    // The observer is added only when the owner is not yet registered.
    if (!isRegistered(owner)) {
        owner.lifecycle.addObserver(OnCreateLifecycleObserver(this, owner))
    }
}

// A 为跳转的Activity
inline fun <reified A : Activity> Context.start(configIntent: Intent.() -> Unit = {}) {
    // Because A is reified, its class is resolved at the call site.
    val intent = Intent(this, A::class.java)
    // The block runs before startActivity, so extras and flags it sets are delivered, as in
    // start<DetailActivity> { putExtra("id", 1) }.
    intent.configIntent()
    startActivity(intent)
}


/**
 * 校验用户登录
 * @param isNeedVisitorPhoneModule 访客是否需要绑定
 */
inline fun FragmentActivity.checkLoginStatus(isNeedVisitorPhoneModule:Boolean=false,onSuccess:(FragmentActivity)->Unit={}){
  // Branches are checked in order, and onSuccess runs only when neither the not-logged-in case nor
  // the visitor case applies.
  when{
      SquareUtils.isNotLogin() ->{
          JumpRouterManager.getInstance().startLoginActivity()
      }
      SquareUtils.isVisitorLogin() && (FunctionManager.getInstance().isVisitorExpired() || isNeedVisitorPhoneModule)->{
          FunctionManager.getInstance().showBindPhoneDialog(supportFragmentManager)
      }
      else -> onSuccess.invoke(this)

  }
}
/**
 * 获取pt 值
 */
@JvmName("ptOf")
fun pt(value: Number): Int = value.pt()

/**
 * 获取pt 值 (建议使用)
 */
fun Number.pt():Int{
    // Any Number is converted with toFloat first, so both 12 and 12.5 are accepted.
    return  AdaptScreenUtils.pt2Px(this.toFloat())
}
