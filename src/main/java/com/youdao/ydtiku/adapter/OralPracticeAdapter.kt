/*
 * Lists oral practice questions in a RecyclerView with exactly one expanded row holding the record
 * view, plus a final submit row. setData appends a copy of the last model so the submit row has a
 * slot. Each position gets its own view type, which is how the last position is recognised. The
 * shared listener moves the expanded row and enables the submit button once every question has
 * both a recording and word results. doSubmit averages the scores, posts the sentence results as a
 * sticky event, opens the result screen and finishes the activity.
 */
package com.youdao.ydtiku.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.ydaudioplayer.AudioPlayer
import com.youdao.ydtiku.R
import com.youdao.ydtiku.activity.OralPracticeResultActivity
import com.youdao.ydtiku.model.OralPracticeItemModel
import com.youdao.ydtiku.model.OralSentenceModel
import com.youdao.ydtiku.view.OralRecordView
import kotlinx.android.synthetic.main.adapter_oral_item.view.*
import kotlinx.android.synthetic.main.item_oral_btn_submit.view.*
import org.greenrobot.eventbus.EventBus

class OralPracticeAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data = arrayListOf<OralPracticeItemModel>()

    /**
     * Maps a position to the holder last bound there, so onBindViewHolder can skip a rebind that
     * would reset that row's record view.
     */
    val holderMap = hashMapOf<Int, OralPracticeHolder>()

    /**
     * Starts at 0, so the first question is expanded initially.
     */
    var expandPosition = 0
    var expandView:OralRecordView?= null

    var courseId:String?=null
    var articleId:String?=null
    var submitHolder:OralSubmitHolder?=null
    var questionId:String?=null

    var recyclerView:RecyclerView?=null

    val listener = object :OralSwitchListener{
        override fun onChanged(collapsed:Boolean, position: Int) {
            if (!collapsed){
                //不折叠，说明需要展开
                holderMap.remove(position)
                holderMap.remove(expandPosition)
                onStop()
                AudioPlayer.getInstance((context as Activity)).stop()
                // The old position is kept because expandPosition is overwritten before both rows
                // are refreshed.
                val origin = expandPosition
                expandPosition = position
                notifyItemChanged(origin)
                notifyItemChanged(expandPosition)

                recyclerView?.smoothScrollToPosition(expandPosition)
            }
        }

        override fun stepDown(position: Int) {
            // This only ever switches the button to enabled. init() re-evaluates the button when
            // the submit row is bound.
            if (canSubmit()){
                submitHolder?.switch_(true)
            }
        }
    }

   fun onStop(){
       expandView?.onStop()
    }

    fun dialogShow(isShowing:Boolean){
        expandView?.dialogShow(isShowing)
    }

    internal fun doSubmit(){
        val audios = arrayListOf<String>()
        val results = arrayListOf<OralSentenceModel>()
        var totalScore = 0
        // dropLast(1) leaves out the copy appended for the submit row. Every real question must
        // have a recordPath here.
        data.dropLast(1).forEach{
            totalScore += it.score
            audios.add(it.recordPath!!)
            if (!it.wordResult.isNullOrEmpty())
                results.add(OralSentenceModel(it.rawSentence,it.tag,it.wordResult!!))
        }
        // Integer average over the real questions. For example, scores 80, 90 and 95 give
        // data.size 4, so 265 / 3 = 88.
        val scores = totalScore / (data.size - 1)
        // A sticky post lets the result activity read the list after it is created.
        EventBus.getDefault().postSticky(results)

        OralPracticeResultActivity.start(context, scores, audios, courseId, articleId, questionId)
        (context as Activity).finish()

        YDCommonLogManager.getInstance()?.logWithActionName(context, "speaking_submit", mutableMapOf("courseId" to courseId,"articleId" to articleId,"questionId" to questionId))
    }

    fun getRecordNum(): Int {
        var ret = 0
        data.dropLast(1).forEach{
            if (!it.recordPath.isNullOrEmpty()){
                ret ++
            }
        }
        return ret
    }

    private fun canSubmit():Boolean{
        // Checks every entry, including the appended copy; because it is the last model again, it
        // adds no extra condition.
        data.forEach{
            if(it.recordPath.isNullOrEmpty() || it.wordResult.isNullOrEmpty()){
                return false
            }
        }
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType equals the position, so this matches only the last row. Its holder is kept so
        // stepDown can toggle the button.
        if(viewType == itemCount - 1){
            val submitView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_oral_btn_submit, parent, false)
            return OralSubmitHolder(submitView).also {
                submitHolder = it
            }
        }else {
            val questionView = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_oral_item, parent, false)
            return OralPracticeHolder(questionView)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holderMap[position] != null && holderMap[position]!! == holder)//该位置已绑定同一个holder则跳过
            return
        if (holder is OralPracticeHolder){
            holderMap[position] = holder
            holder.setData(position)
        }else{
            (holder as OralSubmitHolder).init()
        }
    }

    fun getItem(position: Int):OralPracticeItemModel?{
        if (position < 0 || position >= data.size){
            return null
        }
        return data[position]
    }

    inner class OralPracticeHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun setData(position: Int) {
            val item = getItem(position)
            // The collapsed flag is rewritten on each bind. The expanded row's record view is
            // cached so onStop and dialogShow reach it.
            item?.collapsed = (position != expandPosition)

            if (item != null && !item.collapsed){
                expandView = itemView.record_view
            }

            // itemCount - 1 is the number of real questions.
            itemView.record_view.setData(item, questionId.toString(), position,  itemCount - 1, listener)
        }
    }

    inner class OralSubmitHolder(view: View) : RecyclerView.ViewHolder(view){
        fun init(){
            itemView.submit_enabled.setOnClickListener{
                doSubmit()
            }
            if (canSubmit()){
                itemView.submit_disabled.visibility = View.GONE
                itemView.submit_enabled.visibility = View.VISIBLE
            }else{
                itemView.submit_disabled.visibility = View.VISIBLE
                itemView.submit_enabled.visibility = View.GONE
            }
        }

        fun switch_(canSubmit:Boolean){
            if (canSubmit){
                itemView.submit_disabled.visibility = View.GONE
                itemView.submit_enabled.visibility = View.VISIBLE
            }else{
                itemView.submit_disabled.visibility = View.VISIBLE
                itemView.submit_enabled.visibility = View.GONE
            }
        }
    }

    /**
     * An empty list is ignored and the previous data stays. For example, 3 questions become 4
     * entries: positions 0–2 are questions and position 3 is submit.
     */
    fun setData(data: List<OralPracticeItemModel>) {
        if (data.isEmpty())
            return
        holderMap.clear()

        this.data.clear()
        this.data.addAll(data)
        this.data.add(data.last()) //添加提交按钮数据

        notifyDataSetChanged()
    }

    /**
     * Giving each position a unique type stops RecyclerView from reusing a holder across rows and
     * lets onCreateViewHolder detect the submit row.
     */
    override fun getItemViewType(position: Int): Int {
       return position
    }
}
