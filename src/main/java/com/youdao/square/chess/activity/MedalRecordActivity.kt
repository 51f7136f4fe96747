/*
 * Shows medal records in a five-column grid, loaded from the server with the account cookie
 * header. initControls binds the layout, builds the adapter with mCurrentMedalId, and starts the
 * request. The adapter gets that id only once, so readIntent must set it before initControls runs,
 * or the default 1 is used. Three views take turns on screen: the loading frame, the error frame
 * and the list. loading, loadError and loadSuccess each show one of them and hide the other two,
 * and the request callbacks pick which one stays. setListeners wires the back button and a retry
 * button that reruns the whole load.
 */
package com.youdao.square.chess.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.activity.BaseBindingActivity
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.chess.R
import com.youdao.square.chess.adapter.MedalRecordAdapter
import com.youdao.square.chess.constant.ChessHttpConsts
import com.youdao.square.chess.databinding.ActivityMedalRecordBinding
import com.youdao.square.chess.model.MedalItemModel
import com.youdao.tools.Logcat
import com.youdao.yjson.YJson
import org.json.JSONObject

class MedalRecordActivity : BaseBindingActivity() {
    internal var mAdapter: MedalRecordAdapter? = null
    private var mBinding: ActivityMedalRecordBinding? = null
    /**
     * Defaults to 1 when the intent has no CURRENT_MEDAL_ID extra.
     */
    private var mCurrentMedalId: Long = 1
    private lateinit var mContext: Context
    override fun getLayoutId(): Int {
        return R.layout.activity_medal_record
    }

    override fun readIntent() {
        mCurrentMedalId = getIntent().getLongExtra("CURRENT_MEDAL_ID", 1)
    }

    override fun initControls(savedInstanceState: Bundle?) {
        // Throws ClassCastException if the base class's binding is a different type.
        mBinding = binding as ActivityMedalRecordBinding
        mContext = this
        initView()
        initData()
    }

    private fun initView() {
        mBinding?.apply {
            // Keeps the adapter in mAdapter so the request callback can fill it later.
            rvMedalRecord.adapter = MedalRecordAdapter(this@MedalRecordActivity, mCurrentMedalId).also {
                mAdapter = it
            }
            rvMedalRecord.layoutManager = GridLayoutManager(mContext, 5)
        }
    }

    private fun initData() {
        loading()
        RetrofitManager.getInstance().getResponseToString(ChessHttpConsts.CHESS_MEDAL_RECORD_LIST, YDAccountInfoManager.getInstance().cookieHeader, object : MyCallback<String>() {
            override fun onSuccess(data: String) {
                Logcat.i(TAG, data)
                // ResultChecker decides success from the raw body; its failure branch shows the
                // error view.
                ResultChecker.check(data, { result: String ->
                    loadSuccess()
                    try {
                        val list = YJson.getList(JSONObject(result).optString("medalList"), Array<MedalItemModel>::class.java)
                        if (list != null && list.isNotEmpty()) {
                            mAdapter?.setData(list)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        loadError()
                    }
                }) { _: String, _: String -> loadError() }
            }

            override fun onFail(responseError: ResponseError?, throwable: Throwable?) {
                loadError()
            }
        })
    }

    private fun loading() {
        mBinding?.apply {
            flLoading.visibility = View.VISIBLE
            flLoadError.visibility = View.GONE
            rvMedalRecord.visibility = View.GONE
        }
    }

    internal fun loadError() {
        mBinding?.apply {
            flLoading.visibility = View.GONE
            flLoadError.visibility = View.VISIBLE
            rvMedalRecord.visibility = View.GONE
        }
    }

    internal fun loadSuccess() {
        mBinding?.apply {
            flLoading.visibility = View.GONE
            flLoadError.visibility = View.GONE
            rvMedalRecord.visibility = View.VISIBLE
        }
    }

    override fun setListeners() {
        mBinding?.apply {
            setOnValidClickListener(ivBack) { finish() }
            // Retry shows the loading view again and sends a new request.
            setOnValidClickListener(btnRetry) { initData() }
        }
    }

    override fun getLogPageName(): String {
        return "国象称号记录页"
    }

    companion object {
        const val TAG = "MedalRecordActivity"
    }
}
