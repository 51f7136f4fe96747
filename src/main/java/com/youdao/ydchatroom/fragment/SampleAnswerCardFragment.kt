/*
 * Shows a horizontally scrolling answer card built from the question, ids and screen width packed
 * by newInstance, and lets the user submit a choice. onViewCreated reads those arguments back,
 * then init sizes the list, fills the adapter and wires the scroll arrows and the submit button.
 * The adapter's select listener turns the submit button on or off, and submitting sends the chosen
 * index, then removes the fragment. The host learns of submit, success and removal through
 * detachListener, and updateData swaps in a new question's options without rebuilding the view.
 */
package com.youdao.ydchatroom.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.adapter.SampleAnswerCardAdapter
import com.youdao.ydchatroom.consts.ChatroomHttpConsts
import com.youdao.ydchatroom.manager.YDChatRoomManager
import com.youdao.ydchatroom.model.answercard.SampleAnswerCard
import com.youdao.ydchatroom.model.answercard.SampleChoice
import com.youdao.ydchatroom.util.SystemUtil
import com.youdao.ydinternet.BaseRequest
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydvolley.VolleyError

class SampleAnswerCardFragment : Fragment(), AndroidExtensions by AndroidExtensionsImpl() {
    companion object {
        const val LIVE_ID = "liveId"
        const val GROUP_ID = "groupId"
        const val ANSWER_DATA = "answer_data"
        const val SCREEN_W = "screen_w"

        /**
         * The values go into the Bundle under the companion keys, and onViewCreated reads them
         * back under the same keys, so both sides must change together.
         */
        fun newInstance(
                model: SampleAnswerCard, liveId: String, groupId: String, screenWidth: Int):
                SampleAnswerCardFragment {
            val fragment = SampleAnswerCardFragment()
            val bundle = Bundle().apply {
                putSerializable(ANSWER_DATA, model)
                putString(LIVE_ID, liveId)
                putString(GROUP_ID, groupId)
                putInt(SCREEN_W, screenWidth)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set by the host; while it is null, submit, success and removal events are simply dropped.
     */
    var detachListener: DetachListener? = null
    private var adapter: SampleAnswerCardAdapter? = null
    private lateinit var mTvType: TextView
    private lateinit var mAnswerList: RecyclerView
    private lateinit var mBtnSubmit: View
    private lateinit var mTvToFirst: View
    private lateinit var mTvToLast: View
    /**
     * Nullable and always accessed with ?., unlike the other views.
     */
    private var mLastMask: View? = null

    private var liveId: String? = null
    private var groupId: String? = null
    /**
     * Set from arguments, replaced by updateData; its voteId and type feed the submit URL and the
     * adapter.
     */
    private var model: SampleAnswerCard? = null
    /**
     * Screen width from the arguments minus SystemUtil.dip2px(context, 278f); both the list's
     * layout width and the adapter receive this same value.
     */
    private var listWidth: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
    Bundle?): View? =
            inflater.inflate(R.layout.fragment_sample_land_answer_card, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was created without arguments or without ANSWER_DATA, because the
        // cast to a non-null SampleAnswerCard fails on null.
        arguments!!.let {
            liveId = it.getString(LIVE_ID)
            groupId = it.getString(GROUP_ID)
            model = it.getSerializable(ANSWER_DATA) as SampleAnswerCard
            // 设置列表的宽度
            listWidth = it.getInt(SCREEN_W) - SystemUtil.dip2px(context, 278f)
        }
        init(view)
    }


    private lateinit var mLayoutManager: LinearLayoutManager

    //初始化答题卡视图
    private fun init(v: View) {
        mTvType = v.findViewById(R.id.tv_type)
        mAnswerList = v.findViewById(R.id.v_list)
        mBtnSubmit = v.findViewById(R.id.btn_submit)
        mTvToFirst = v.findViewById(R.id.iv_to_first)
        mTvToLast = v.findViewById(R.id.iv_to_last)
        mLastMask = v.findViewById(R.id.iv_mask)
        mAnswerList.layoutParams.width = listWidth
        mLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mAnswerList.layoutManager = mLayoutManager

        val optionList = model?.options
        // With null or empty options no adapter is made, the type label stays unset and the select
        // listener is never attached, so submit stays disabled.
        if (optionList != null && optionList.size > 0) {
            mTvType.text = if (model?.type == 0) "单选题" else "多选题"
            val dataList = ArrayList<SampleChoice>()
            for (i in optionList.indices) {
                dataList.add(SampleChoice().apply { content = optionList[i] })
            }
            // More than four choices show the to-last arrow and mask up front, before any scroll
            // has run updateUI.
            if (dataList.size > 4) {
                mTvToLast.visibility = View.VISIBLE
                mLastMask?.visibility = View.VISIBLE
            }
            // model!! is safe here because optionList came from a non-null model.
            adapter = SampleAnswerCardAdapter(context!!, model!!.type, dataList, listWidth)
            mAnswerList.adapter = adapter
        }

        mAnswerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateUI()
            }
        })

        mTvToFirst.setOnClickListener {
            mAnswerList.scrollToPosition(0)
            updateUI()
        }

        mTvToLast.setOnClickListener {
            // The guard keeps an empty list from scrolling to position -1.
            if (mLayoutManager.itemCount > 0) {
                mAnswerList.scrollToPosition(mLayoutManager.itemCount - 1)
            }
            updateUI()
        }

        // Stays disabled until the adapter reports a selection through selectListener.
        mBtnSubmit.isEnabled = false
        mBtnSubmit.setOnClickListener {
            // The fragment is removed right after the request is queued, so the success callback
            // may arrive after removal.
            submitAnswer()
            detach()
        }

        adapter?.selectListener = object : SampleAnswerCardAdapter.OnSelectListChangeListener {
            override fun onChanged(hasSelect: Boolean) {
                mBtnSubmit.isEnabled = hasSelect
                mBtnSubmit.setBackgroundResource(if (hasSelect) R.drawable.ke_theme_btn_shape_normal
                else R.drawable.ke_theme_btn_shape_disable)
            }
        }
    }

    private fun updateUI() {
        // Posting defers the check until the pending layout has run, so the completely visible
        // positions match the new scroll offset.
        mAnswerList.post {
            val first = mLayoutManager.findFirstCompletelyVisibleItemPosition()
            val last = mLayoutManager.findLastCompletelyVisibleItemPosition()
            // Example: with 6 items and item 3 the last fully visible, 3 != 5 so the arrow and
            // mask stay visible; once item 5 is fully shown they are hidden.
            if (last == mLayoutManager.itemCount - 1) {
                mTvToLast.visibility = View.GONE
                mLastMask?.visibility = View.GONE
            } else {
                mTvToLast.visibility = View.VISIBLE
                mLastMask?.visibility = View.VISIBLE
            }

            if (first == 0) {
                mTvToFirst.visibility = View.GONE
            } else {
                mTvToFirst.visibility = View.VISIBLE
            }
        }
    }

    //提交答案
    private fun submitAnswer() {
        VolleyManager.getInstance().doStringRequest(object : BaseRequest() {
            override fun getURL(): String = String.format(ChatroomHttpConsts.SAMPLE_ANSWER_CARD_SUBMIT,
                    liveId, groupId, model?.voteId, adapter?.getSelectIndex())

            override fun getHeaders(): Map<String, String>? =
                    YDChatRoomManager.getInstance().cookieHeader
        }, object : VolleyManager.Listener<String> {
            // The raw response string is passed to the host unchanged.
            override fun onSuccess(result: String) {
                detachListener?.submitSuccess(result)
            }

            // Failures reach no listener, so onSubmit is the only signal the host gets for a
            // failed attempt.
            override fun onError(error: VolleyError) {
            }
        })
        // Runs as soon as the request is queued, before any response.
        detachListener?.onSubmit()
    }

    /**
     * Only the adapter's data is refreshed; arrow visibility and the submit state are not
     * recomputed, and if no adapter was made at init nothing is shown.
     */
    fun updateData(newModel: SampleAnswerCard) {
        this.model = newModel
        newModel.options?.let {
            val dataList = ArrayList<SampleChoice>()
            for (i in it.indices) {
                dataList.add(SampleChoice().apply { content = it[i] })
            }
            adapter?.update(newModel.type, dataList)
        }
    }

    /**
     * Returns true when the back press was consumed by removing the attached fragment, false when
     * it is not added.
     */
    fun interceptBackButton() =
            if (isAdded) {
                detach()
                true
            } else {
                false
            }

    /**
     * commitAllowingStateLoss lets removal go ahead even after the activity saved its state;
     * onDetach is called once the commit is scheduled, not after the fragment is actually gone.
     */
    private fun detach() {
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            setCustomAnimations(R.anim.fragment_rank_fade_in, R.anim.fragment_rank_fade_out)
            remove(this@SampleAnswerCardFragment)
            commitAllowingStateLoss()
        }
        detachListener?.onDetach()
    }

    interface DetachListener {
        fun onDetach()
        fun onSubmit()
        fun submitSuccess(result: String?)
    }
}
