/*
 * Counts distinct users who send a single digit or a letter A–G in chat, and shows a tally once
 * three users pick the same key. handleMessage trims the text returned by
 * EmojiManager.containsEmo, maps the character to a per-key set in mUserMap, and uses the handler
 * for two kinds of delayed message. A per-key message, whose what is the character code, clears
 * that key's set after ENTER_TIME. HIDE_MSG resets every key and logs an event. reset, end and the
 * handler share the map and the pending messages, and while isRestarting is true all input is
 * ignored.
 */
package com.youdao.ydchatroom.mvp.plugin

import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.SparseArray
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.tools.PreferenceUtil
import com.youdao.ydchatroom.manager.EmojiManager
import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.Locale

class LiveCountPresenter(val context: Context,
                         val view: LiveCountContract.View?) :
        LiveCountContract.Presenter {

    /**
     * Keyed by character code, 48–57 for '0'–'9' and 65–71 for 'A'–'G'; each set holds the
     * distinct user ids for that key.
     */
    private var mUserMap: SparseArray<HashSet<String>> = SparseArray()
    /**
     * Set by the hide message; while true, handleMessage drops every message.
     */
    var isRestarting = false
    /**
     * Declared before init so reset() can use it. The no-argument Handler binds to the
     * constructing thread's Looper, and the weak reference keeps a pending message from holding
     * the presenter.
     */
    private var handler : CountPresenterHandler = CountPresenterHandler(WeakReference(this))

    init {
        reset()
        // The preference is in seconds, so the default 30 gives 30000 ms. ENTER_TIME lives in the
        // companion object, so the value read here applies to every instance.
        ENTER_TIME = PreferenceUtil.getInt(DEBUG_30_SHOW, 30) * 1000L
    }

    override fun handleMessage(text: String?, userId: String?) {
        var text = text
        // A null result becomes null text and the message is dropped.
        val result = EmojiManager.getInstance(context).containsEmo(text)
        text = if(result != null) result.trim() else null
        if (!TextUtils.isEmpty(text)) {
            // Only one-character texts count; an empty userId or a restart in progress drops the
            // message.
            if (text!!.length <= 1 && !TextUtils.isEmpty(userId) && !isRestarting) {
                if (view != null) {
                    //小写转换大写
                    var int = text[0].toInt()
                    // Unicode digits outside '0'–'9' pass this check but find no set in mUserMap,
                    // so they are ignored.
                    val isDigit = Character.isDigit(int.toChar())

                    //小写
                    val isASCII = int in 97..103
                    // isASCII is true for 'a'–'g' (97–103) and isCaseLower for 'A'–'G' (65–71).
                    val isCaseLower = int in 65..71
                    //大写
                    if(isASCII || isCaseLower){
                        // Folds 'a'–'g' onto 'A'–'G'; for example 'b' (98) becomes key 66 and
                        // shares a set with 'B'.
                        text = text.uppercase(Locale.getDefault())
                        int = text[0].toInt()
                    }

                    if ((isASCII || isCaseLower) || isDigit) {
                        // Codes outside the initialized keys, or any code after end(), get null
                        // and are skipped.
                        var users: HashSet<String>? = mUserMap.get(int)
                        // add returns false for a repeat sender, so each user counts once per key
                        // until the set is cleared.
                        if (users != null && users.add(userId!!)) {
                            when(users.size){
                                // The first sender starts this key's expiry. If fewer than three
                                // users join within ENTER_TIME, dealCountMessage empties the set.
                                1 -> {
                                    if (view.couldShowMore()) {
                                        handler.sendEmptyMessageDelayed(int, ENTER_TIME)
                                    }
                                }

                                // For the third distinct user, the pending expiry is cancelled so
                                // the set survives, then the count is shown and the hide timer is
                                // armed.
                                3 -> {
                                    if (view.couldShowMore()) {
                                        if (handler.hasMessages(int)) {
                                            handler.removeMessages(int)
                                        }
                                        view.showCount(text)
                                        onPoolUpdate()
                                    }
                                }

                                else -> {
                                    // Size 2 also lands here and does nothing; from the fourth
                                    // user on, addCount gets the new total, for example 4.
                                    if (users.size > 3) {
                                        if (view.addCount(text, users.size)) {
                                            onPoolUpdate()
                                        }
                                    }
                                }
                            }


                        }
                    }
                }
            }
        }
    }

    /**
     * Sends HIDE_MSG to a full reset plus a log event and any other what to clearing that key's
     * set; once the presenter is collected, get() returns null and nothing happens.
     */
    private class CountPresenterHandler(val presenter : WeakReference<LiveCountPresenter>) : Handler() {

        override fun handleMessage(msg: Message) {
            if (msg.what == HIDE_MSG) {
                if(presenter.get() != null) {
                    presenter.get()!!.isRestarting = true
                    presenter.get()!!.reset()
                    YDCommonLogManager.getInstance().logOnlyName(presenter.get()!!.context, "fastCountShow")
                }
            } else {
                presenter.get()?.dealCountMessage(msg)
            }
        }
    }

    /**
     * Runs when a key's expiry fires before a third user arrives, so the next sender starts again
     * at size 1.
     */
    private fun dealCountMessage(msg: Message) {
        val user = mUserMap.get(msg.what)
        user?.clear()
    }

    /**
     * Gives every key from '0'–'9' and 'A'–'G' an empty set, reusing existing sets, then cancels
     * all timers and clears the view.
     */
    private fun reset() {
        var i = 48
        while (i < 58) {
            if (mUserMap.get(i) == null) {
                mUserMap.put(i, HashSet())
            } else {
                val users = mUserMap.get(i)
                users?.clear()
            }
            i++
        }
        i = 65
        while (i < 72) {
            if (mUserMap.get(i) == null) {
                mUserMap.put(i, HashSet())
            } else {
                val users = mUserMap.get(i)
                users?.clear()
            }
            i++
        }
        // Cancels every per-key and hide message so a stale expiry can't clear a freshly filled
        // set.
        handler.removeCallbacksAndMessages(null)
        view?.resetCountView()

    }

    /**
     * Restarts the hide countdown each time a count is shown or grows. The preference is in
     * seconds, so with the default the tally hides 30 s after its last change.
     */
    private fun onPoolUpdate() {
        if (handler.hasMessages(HIDE_MSG)) {
            handler.removeMessages(HIDE_MSG)
        }


        handler.sendEmptyMessageDelayed(HIDE_MSG, PreferenceUtil.getInt(DEBUG_30_HIDE, 30) * 1000L)
    }

    /**
     * Empties and then removes every set, so any later handleMessage finds no set and counts
     * nothing; it also cancels pending messages.
     */
    override fun end() {
        var i = 48
        while (i < 58) {
            val users = mUserMap.get(i)
            users?.clear()
            i++
        }

        i = 65
        while (i < 72) {
            val users = mUserMap.get(i)
            users?.clear()
            i++
        }
        mUserMap.clear()
        handler.removeCallbacksAndMessages(null)

    }

    override fun start() {

    }

    companion object {
        const val DEBUG_30_SHOW = "debug_30_show"
        const val DEBUG_30_HIDE = "debug_30_hide"
        /**
         * Shared by all instances and overwritten from preferences by each constructor.
         */
        var ENTER_TIME: Long = 30000
        /**
         * Lies outside the key range 48–71, so it never matches a per-key message.
         */
        const val HIDE_MSG = 500
    }
}
