/*
 * Handles the HTTP reply to a realtime record-message pull for a ChatRoomPresenter. A non-empty
 * body is parsed into RealtimeRecordMessageModel, its records are appended to the presenter's
 * message queue, and the interval and live-start markers are copied back with needRequest set
 * true. An empty body shows a no-more-messages toast instead, and errors go to
 * pullRecordMessagesError.
 */
package com.youdao.ydliveplayer.live2.mvp

import android.text.TextUtils
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.model.RealtimeRecordMessageModel
import com.youdao.ydliveaddtion.utils.HttpResultFilter
import com.youdao.yjson.YJson
import java.util.LinkedList

class ChatRoomPresenterPullRecordMessagesRealtimeAppendRecordsClosure(private val presenter: ChatRoomPresenter) : HttpResultFilter.OnHttpResultListener {
    
    override fun onHttpSuccess(data: String) {
        if (!TextUtils.isEmpty(data)) {
            val realtimeRecordMessageModel = YJson.getObj(data, RealtimeRecordMessageModel::class.java)
            val list = realtimeRecordMessageModel.recordList
            if (!EmptyUtils.isEmpty(list)) {
                // A null or empty queue is replaced by a fresh LinkedList before appending, so
                // replacing an empty one loses nothing.
                if (EmptyUtils.isEmpty(presenter.recordMessageLinkedList)) {
                    presenter.recordMessageLinkedList = LinkedList()
                }
                presenter.recordMessageLinkedList?.addAll(list!!)
            }
            
            // mMoment and mIntervalEnd both take the same intervalEnd value.
            presenter.mMoment = realtimeRecordMessageModel.intervalEnd
            presenter.mLiveStart = realtimeRecordMessageModel.liveStart
            presenter.mIntervalEnd = realtimeRecordMessageModel.intervalEnd
            presenter.needRequest = true
        } else {
            presenter.view?.showToast(presenter.context?.getString(R.string.chat_no_more_msg))
        }
        
    }
    
    override fun onHttpError(status: Int, error: String) {
        presenter.pullRecordMessagesError()
    }
    
}
