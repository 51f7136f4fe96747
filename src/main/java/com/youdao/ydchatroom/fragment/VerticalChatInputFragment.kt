/*
 * Shows a chat input field that rises with the soft keyboard and closes once text is sent or the
 * keyboard goes away. When the view is created, the field takes focus and the keyboard is forced
 * open. Either the send button or the keyboard's send action trims the text, passes non-blank text
 * to fragmentListener.onSend, and then calls detach, which removes the fragment and calls
 * onDismiss. A layout listener on the root view measures the keyboard and shares softInputShowing
 * to know whether it is shown. onPause removes that listener, hides the keyboard and, unless the
 * fragment is already being removed, detaches it.
 */
package com.youdao.ydchatroom.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.kanyun.kace.AndroidExtensions
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.util.NavigationUtils

class VerticalChatInputFragment : Fragment(), AndroidExtensions {
    private lateinit var mBtnSend: TextView
    private lateinit var mEdtInput: EditText
    var fragmentListener: ChatInputFragmentListener? = null
    private var mImm: InputMethodManager? = null

    private var mKeyBoardLayoutListener: KeyBoardLayoutListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vertical_input_chat, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        //输入框动态跟着键盘位移
        mKeyBoardLayoutListener = KeyBoardLayoutListener(view)
        mKeyBoardLayoutListener?.attachView()
        mImm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //输入框自动获得焦点并打开键盘
        mEdtInput.requestFocus()
        mImm?.apply {
            if (isActive)
                // This forces the keyboard up so the layout listener can measure it and scroll the
                // input above it.
                toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    private fun initView(view: View) {
        mEdtInput = view.findViewById(R.id.et_input)
        mBtnSend = view.findViewById(R.id.tv_send)
        mEdtInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                    after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The watcher can still fire while the activity is finishing or after the fragment
                // is gone, so the button is styled only while attached.
                if (activity != null && !activity!!.isFinishing && isAdded) {
                    // Whitespace-only text counts as empty, so "  " leaves the button at 0.3
                    // alpha.
                    val isNotEmpty = s.toString().trim().isNotEmpty()
                    if (isNotEmpty)
                        mBtnSend.alpha = 1f
                    else {
                        mBtnSend.alpha = 0.3f
                    }
                }
            }

        })
        // The send action is consumed even when the text is blank, so nothing is sent and the
        // fragment stays open. Other actions return false and get default handling.
        mEdtInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val msg = mEdtInput.text?.toString()?.trim()
                if (!TextUtils.isEmpty(msg)) {
                    // The isEmpty check above means msg is non-null here.
                    fragmentListener?.onSend(msg!!)
                    // The listener receives onSend first and then onDismiss.
                    detach()
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        mBtnSend.setOnClickListener {
            val msg = mEdtInput.text?.toString()?.trim()
            if (!TextUtils.isEmpty(msg)) {
                fragmentListener?.onSend(msg!!)
                detach()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mKeyBoardLayoutListener?.detachView()
        mImm?.apply {
            //在pause里关闭键盘
            if (isActive) {
                hideSoftInputFromWindow(mEdtInput.windowToken, 0)
                // After a send, detach has already removed the fragment, so isRemoving is true and
                // no second remove is queued.
                if (!isRemoving)
                    detach()
            }
        }
    }

    /**
     * This is true once the root has been scrolled for a shown keyboard, so each appearance
     * scrolls only once.
     */
    private var softInputShowing = false

    private inner class KeyBoardLayoutListener(val root: View) : ViewTreeObserver.OnGlobalLayoutListener {

        fun attachView() {
            root.viewTreeObserver.addOnGlobalLayoutListener(this)
        }

        fun detachView() {
            root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

        override fun onGlobalLayout() {
            val rect = Rect()
            root.getWindowVisibleDisplayFrame(rect)
            // For example, a root view 1920 px tall with a visible frame ending at 1100 gives 820
            // px, before the navigation bar is subtracted.
            var keyboardHeight = root.rootView.height - rect.bottom

            if (NavigationUtils.isHaveSoftKey(activity) && isShowNavigationBar()) {
                keyboardHeight -= getNavigationBarHeight()
            }

            // A gap of 200 px or less is treated as no keyboard.
            if (keyboardHeight > 200) {
                if (!softInputShowing) {
                    // The root scrolls by the whole keyboard height and is never scrolled back,
                    // because the fragment is removed when the keyboard hides.
                    root.scrollBy(0, keyboardHeight * 1)
                    softInputShowing = true
                }
            } else {
                if (softInputShowing) {
                    softInputShowing = false
                    // When a keyboard that was shown is hidden, the input closes.
                    detach()
                }
            }
        }

        // 获取虚拟按键的高度
        private fun getNavigationBarHeight(): Int {
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen",
                    "android")
            return resources.getDimensionPixelOffset(resourceId)
        }

        private fun isShowNavigationBar(): Boolean {
            // The setting defaults to 0, and only a value of 1 marks the bar as minimized, so its
            // height is then not subtracted.
            return Settings.Global.getInt(activity?.contentResolver, "navigationbar_is_min", 0) != 1
        }
    }

    fun detach() {
        // commitAllowingStateLoss lets this run from onPause after the state is saved; onDismiss
        // is called even when there is no activity to remove from.
        val manager = activity?.supportFragmentManager?.beginTransaction()
        manager?.remove(this)
        manager?.commitAllowingStateLoss()
        fragmentListener?.onDismiss()
    }

    interface ChatInputFragmentListener {
        fun onSend(msg: String)
        fun onDismiss()
    }

    companion object {
        const val Tag = "VerticalChatInputFragment"
    }

}
