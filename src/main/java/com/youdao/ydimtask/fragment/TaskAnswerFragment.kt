/*
 * Base class for task answer fragments. In onViewCreated it reads the id, team and status flags
 * from the arguments bundle, looks up the team's TaskDataHelper, and only then calls bindData.
 * Subclasses can therefore rely on these fields, and on the question set by their factory, inside
 * bindData.
 */
package com.youdao.ydimtask.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.youdao.ydimtask.TaskSubmitStateListener
import com.youdao.ydimtask.common.TaskDataHelper
import com.youdao.ydimtask.common.TaskDatas
import com.youdao.ydimtask.model.questions.QuestionInfoModel

import org.json.JSONArray

abstract class TaskAnswerFragment : Fragment() {

    protected var question: QuestionInfoModel? = null
    protected var stateListener: TaskSubmitStateListener? = null
    protected var isFinished: Boolean = false
    protected var teamId: String? = null
    protected var questionId: String? = null
    protected var isHistory: Boolean = false
    /**
     * Fetched by team id in onViewCreated and may be null, which is why subclasses reach it
     * through safe calls.
     */
    protected var helper: TaskDataHelper? = null
    //获取填写数据
    abstract fun getResult(): JSONArray

    abstract fun getTime(): Int

    abstract fun onBackPressed(): Boolean
    var taskPosition: Int = 0
    var total: Int = 0

    abstract fun setPosition(position:Int,total:Int)


    abstract fun bindData()

    fun setSubmitStateListener(listener: TaskSubmitStateListener?) {
        this.stateListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        questionId = arguments?.getString("id")
        // When the arguments are missing, both flags default to false.
        isFinished = arguments?.getBoolean("status") ?: false
        teamId = arguments?.getString("teamId")
        isHistory = arguments?.getBoolean("history") ?: false
        helper = TaskDatas.get(teamId)
        bindData()
    }
}
