/*
 * Shows a chat text input overlay that sends a message or dismisses itself through a registered
 * ChatInputFragmentListener. On view creation it focuses the text field, forces the soft keyboard
 * up and registers a global-layout listener that compares the visible window frame with the root
 * view height. When the keyboard rises, the root scrolls up by the covered height. When the
 * keyboard falls again, or the user sends a non-blank message or taps back, detach() removes the
 * fragment and calls onDismiss(). The layout listener is removed on pause and re-added on resume,
 * and the softInputShowing flag carries keyboard state between layout callbacks.
 */
package com.youdao.ydchatroom.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.youdao.ydchatroom.R

class ChatInputFragment : Fragment() {

    companion object {
        const val Tag = "ChatInputFragment"
    }

    private var mImm: InputMethodManager? = null
    private var mKeyBoardLayoutListener: KeyBoardLayoutListener? = null
    /**
     * Set when the keyboard is first seen open. A later closed frame while it is true triggers
     * detach(), so hiding the keyboard also dismisses the input.
     */
    private var softInputShowing = false

    private var fragmentListener:ChatInputFragmentListener? = null

    private lateinit var mEdtInput: EditText
    private lateinit var mBtnSend: Button
    private lateinit var mBack: FrameLayout


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_input_chat , null)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)

        mKeyBoardLayoutListener = KeyBoardLayoutListener(view)
        mKeyBoardLayoutListener?.attachView()
        mImm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mEdtInput.requestFocus()
        // Focus is requested first so the forced keyboard targets the text field.
        if (mImm?.isActive == true) {
            mImm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }
    }

    private fun initView(view: View) {
        mEdtInput = view.findViewById(R.id.et_input)
        mBtnSend = view.findViewById(R.id.tv_send)
        mBack = view.findViewById(R.id.fl_back)

        mEdtInput.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The watcher can fire after the fragment has left its activity, and the
                // activity!! calls below rely on this guard.
                if (activity == null || activity!!.isFinishing || !isAdded) return
                // Uses the same trimmed-blank test as the send click, so the button background
                // reflects whether a click would send.
                if (!s.toString().trim().isEmpty()) {
                    mBtnSend.background = activity!!.resources.getDrawable(R.drawable.chat_msg_send_bg1)
                } else {
                    mBtnSend.background = activity!!.resources.getDrawable(R.drawable.chat_msg_send_bg2)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        mBtnSend.setOnClickListener {
            val msg = mEdtInput.text?.toString()?.trim()
            // Whitespace-only text is ignored. Otherwise the trimmed message is delivered and the
            // fragment dismisses itself.
            if (!TextUtils.isEmpty(msg)){
                fragmentListener?.onSend(msg!!)
                detach()
            }
        }
        mBack.setOnClickListener {
            detach()
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing before adding keeps repeated resumes from registering the same listener twice.
        mKeyBoardLayoutListener?.detachView()
        mKeyBoardLayoutListener?.attachView()
    }

    override fun onPause() {
        super.onPause()
        mKeyBoardLayoutListener?.detachView()
        if (mImm?.isActive == true) {
            mImm?.hideSoftInputFromWindow(mEdtInput.windowToken, 0)
        }
    }

    private inner class KeyBoardLayoutListener(val root : View) : ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            val r = Rect()
            root.getWindowVisibleDisplayFrame(r)
            val screenHeight = root.rootView.height
            // Height hidden below the visible frame. For example, a 1920 root with a visible
            // bottom of 1200 gives 720, which counts as keyboard open because it exceeds 200; 200
            // or less counts as closed.
            val heightDiff = screenHeight - r.bottom
            if (heightDiff > 200) {
                if (!softInputShowing) {
                    // Scrolls only on the transition to open, because the flag blocks further
                    // scrolls on later layout passes.
                    root.scrollBy(0, heightDiff * 1)
                    softInputShowing = true
                }
            } else {
                if (softInputShowing) {
                    softInputShowing = false
                    // A close that follows an open ends the input session.
                    detach()
                }
            }
        }

        /** 获取、移除KeyBoard的状态监听  */
        fun attachView() {
            root.viewTreeObserver.addOnGlobalLayoutListener(this)
        }

        fun detachView() {
            root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    /**
     * commitAllowingStateLoss lets removal proceed even after state has been saved. onDismiss is
     * called even when there is no activity and nothing was removed.
     */
    fun detach() {
        val manager = activity?.supportFragmentManager
        val transantion = manager?.beginTransaction()
        transantion?.remove(this)
        transantion?.commitAllowingStateLoss()

        fragmentListener?.onDismiss()
    }

    interface ChatInputFragmentListener {

        fun onDismiss()

        fun onSend(msg: String)
    }

    fun getFragmentListener(): ChatInputFragmentListener? {
        return fragmentListener
    }

    fun setFragmentListener(fragmentListener: ChatInputFragmentListener?) {
        this.fragmentListener = fragmentListener
    }
}
