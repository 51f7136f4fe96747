/*
 * Shows a class-incentive panel: a tappable banner that expands a detail section with the user's
 * score, combo, rank percentage against a goal, and a list of rivals, plus a separate leaderboard
 * overlay. setData stores the session IDs and goal settings, wires the banner, fetches the detail
 * model and opens or closes the panel. syncInspire and requestBillBoard fetch JSON over Retrofit
 * and render it through initData or a RivalListAdapter. toggleDetail handles expand and collapse,
 * a scale animation, logging, and an optional three-second auto-hide driven by mHandler. destroy
 * should be called on teardown to drop a pending auto-hide.
 */
package com.youdao.ydliveplayer.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.keuirepos.textview.KEAutoResizeTextView
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.skrull.SKResourceHelper
import com.youdao.tools.Toaster
import com.youdao.ydchatroom.view.CircleImageView
import com.youdao.ydliveaddtion.model.Friend
import com.youdao.ydliveaddtion.model.InspireBillBoard
import com.youdao.ydliveaddtion.model.InspireDetailModel
import com.youdao.ydliveplayer.R
import com.youdao.ydliveplayer.consts.LiveHttpConsts
import com.youdao.yjson.YJson

import org.json.JSONObject

class InspireView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as the root attaches the layout to the view itself, so findViewById on
     * view and on this find the same children.
     */
    val view: View = View.inflate(context, R.layout.view_inspire, this)
    /**
     * Last model from syncInspire, together with the time it arrived; the banner click treats it
     * as fresh for 30 seconds.
     */
    var data: InspireDetailModel? = null
    var dataTime: Long = 0
    private var liveId: String? = null
    private var groupId: String? = null
    private var courseId: String? = null
    /**
     * reward, goalPercent and finish come from setData and are read only by initData when the
     * model is rendered.
     */
    private var reward: Int = 0
    private var goalPercent: Int = 0
    private var finish: Boolean = false

    private val HIDE_TIME: Long = 3000
    /**
     * Any message collapses the panel without animation-triggered rescheduling; only what=1 is
     * ever posted or removed. Returning false marks the message as unhandled, which has no effect
     * here because the callback already did the work.
     */
    private val mHandler = Handler(Looper.getMainLooper(), Handler.Callback {
        toggleDetail(false, false)
        return@Callback false
    })

    /**
     * Each call resets the views, replaces the banner click listener, starts a new fetch and
     * applies showNow. With showNow false the collapse returns early if the detail section is
     * already gone.
     */
    fun setData(
        reward: Int,
        goalPercent: Int,
        liveId: String?,
        groupId: String?,
        courseId: String?,
        showNow: Boolean = true,
        finish: Boolean = false
    ) {
        this.liveId = liveId
        this.groupId = groupId
        this.courseId = courseId
        this.reward = reward
        this.finish = finish
        this.goalPercent = goalPercent
        initView()
        findViewById<RelativeLayout>(R.id.rl_inspire_banner).setOnClickListener {
            // The expand and fold icons show the current state. Expand visible means the panel is
            // collapsed, so a tap opens it with no auto-hide; otherwise a tap closes it.
            if (view.findViewById<ImageView>(R.id.iv_expand).visibility == View.VISIBLE) {
                // Refetch when nothing is cached or the cache is at least 30000 ms old; for
                // example data fetched 12 s ago is redrawn from memory.
                if (data == null || System.currentTimeMillis() - dataTime >= 30 * 1000) {
                    syncInspire()
                } else {
                    initData()
                }
                toggleDetail(true, false)
            } else if (view.findViewById<ImageView>(R.id.iv_fold).visibility == View.VISIBLE) {
                toggleDetail(false)
            }
            YDCommonLogManager.getInstance()?.logWithActionName(
                context, "goalMiniClick", mapOf(
                    "courseid" to (courseId ?: ""),
                    "liveid" to (liveId ?: "")
                )
            )
        }
        syncInspire()
        // The initial reveal passes autoHide true, so a panel opened by setData closes itself
        // after HIDE_TIME unless the user collapses it first.
        toggleDetail(showNow, true)
    }

    /**
     * Runs before any data arrives: clears the seek bar and installs the leaderboard close and
     * open handlers.
     */
    private fun initView() {
        view.findViewById<AppCompatSeekBar>(R.id.seek_bar).progress = 0
        view.findViewById<RecyclerView>(R.id.rival_list).layoutManager = LinearLayoutManager(context)
        view.findViewById<ImageView>(R.id.iv_billboard_close).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rl_billboard_group).visibility = View.GONE
        }
        view.findViewById<LinearLayout>(R.id.ll_detail_title_group).setOnClickListener {
            // The overlay is made visible only after the ranking response is rendered, not on the
            // tap itself.
            requestBillBoard()
            view.findViewById<RecyclerView>(R.id.rv_billboard_list).layoutManager = LinearLayoutManager(context)
            YDCommonLogManager.getInstance()?.logWithActionName(
                context, "goalRankClick", mapOf(
                    "courseid" to (courseId ?: ""),
                    "liveid" to (liveId ?: "")
                )
            )
        }
    }

    internal fun initData() {
        data?.apply {
            // Reaching or passing the goal decides both the bonus and the tips text; rankPercent
            // 60 with goalPercent 60 counts as reached.
            val percentHigh = rankPercent >= goalPercent
            // The reward is added only when the class is finished and the goal is reached; score
            // 120, reward 20, rank 70 against goal 60 with finish true shows 140, and with finish
            // false shows 120.
            findViewById<TextView>(R.id.tv_score).text = (if (finish && percentHigh) {
                score + reward
            } else {
                score
            }).toString()

            findViewById<TextView>(R.id.tv_combo).text = " ${combo}连"
            findViewById<TextView>(R.id.achieve_percent).text = "已超越$rankPercent%"
            findViewById<TextView>(R.id.target_percent).text = "目标$goalPercent%"

            if (percentHigh) {
                findViewById<ImageView>(R.id.iv_float_point).setImageResource(R.drawable.ic_inspire_point_white)
                findViewById<TextView>(R.id.tv_inspire_tips).text = "坚持到下课得${reward}学呗"
            } else {
                findViewById<ImageView>(R.id.iv_float_point).setImageResource(R.drawable.ic_inspire_point)
                findViewById<TextView>(R.id.tv_inspire_tips).text = "加油！即将获得${reward}学呗"
            }
            // The seek bar is used as a read-only progress display, so all input on it is turned
            // off after the progress is set.
            findViewById<AppCompatSeekBar>(R.id.seek_bar).progress = rankPercent
            findViewById<AppCompatSeekBar>(R.id.seek_bar).isClickable = false
            findViewById<AppCompatSeekBar>(R.id.seek_bar).isEnabled = false
            findViewById<AppCompatSeekBar>(R.id.seek_bar).isFocusable = false


            findViewById<RecyclerView>(R.id.rival_list).layoutManager = LinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.rival_list).adapter = RivalListAdapter(friends, false)

            val params = findViewById<LinearLayout>(R.id.ll_float_percent).layoutParams as ConstraintLayout.LayoutParams
            // Converts the goal percentage to a 0..1 bias so the goal marker sits at the matching
            // point along the bar; goalPercent 60 gives 0.6.
            params.horizontalBias = goalPercent / 100.toFloat()
            findViewById<LinearLayout>(R.id.ll_float_percent).layoutParams = params
        }
    }

    /**
     * The optional call runs on the parsed model before it is cached and rendered, so it can read
     * or adjust fields first. Any exception from parsing, the callback or rendering is swallowed,
     * leaving the previous data and views in place.
     */
    fun syncInspire(call: (InspireDetailModel.() -> Unit)? = null) {
        // The format string takes liveId then groupId in that order; null IDs are formatted as the
        // text null.
        val url = String.format(LiveHttpConsts.INSPIRE_SYNC, liveId, groupId)
        RetrofitManager.getInstance()
            .getResponseToString(
                url, YDAccountInfoManager.getInstance().getCookieHeader(),
                object : MyCallback<String>() {
                    override fun onSuccess(response: String) {
                        try {
                            val obj = YJson.getObj(JSONObject(response).optJSONObject("value"), InspireDetailModel::class.java)
                            call?.invoke(obj)
                            this@InspireView.data = obj
                            this@InspireView.dataTime = System.currentTimeMillis()
                            initData()
                        } catch (e: Exception) {
                        }
                    }

                    // A failed request only shows a toast; data and dataTime keep their previous
                    // values.
                    override fun onFail(error: ResponseError, throwable: Throwable) {
                        if (context != null) {
                            Toaster.showMsg(context, "课堂激励数据请求失败！")
                        }
                    }
                })
    }

    /**
     * Fetches the leaderboard and shows it in the overlay; both a request failure and any
     * exception while rendering show the same toast.
     */
    private fun requestBillBoard() {
        val url = String.format(LiveHttpConsts.INSPIRE_RANKING, liveId, groupId)
        RetrofitManager.getInstance()
            .getResponseToString(
                url, YDAccountInfoManager.getInstance().getCookieHeader(),
                object : MyCallback<String>() {
                    override fun onSuccess(response: String) {
                        try {
                            val obj = YJson.getObj(JSONObject(response).optJSONObject("value"), InspireBillBoard::class.java)
                            //大于10个：最后一个是剩余数量，否则就是一屏展示所有；
                            if (obj != null && obj.remaining > 0 && obj.rankList.size >= 11) {
                                // The synthetic entry carries an empty userId, which is what the
                                // adapter uses to draw the last row as the remaining-count row.
                                // With 11 ranked entries and remaining 35 the list grows to 12,
                                // passing the adapter's more-than-10 check.
                                val friend = Friend("", "", obj.remaining, obj.remaining, "")
                                obj.rankList.add(friend)
                            }

                            // The adapter is set before the group is shown, so a null obj throws
                            // on rankList while the group is still hidden.
                            view.findViewById<RecyclerView>(R.id.rv_billboard_list).adapter =
                                RivalListAdapter(obj.rankList, true)
                            this@InspireView.findViewById<RelativeLayout>(R.id.rl_billboard_group).visibility =
                                VISIBLE
                        } catch (e: Exception) {
                            if (context != null) {
                                Toaster.showMsg(context, "排行榜请求失败！")
                            }
                        }
                    }

                    override fun onFail(error: ResponseError, throwable: Throwable) {
                        if (context != null) {
                            Toaster.showMsg(context, "排行榜请求失败！")
                        }
                    }
                })
    }

    /**
     * Showing first flips the icons, then returns if the section is already visible, so a repeated
     * show neither replays the animation nor reschedules the hide timer. Hiding cancels any
     * pending auto-hide and returns early if the section is already gone.
     */
    private fun toggleDetail(show: Boolean, autoHide: Boolean = true) {
        if (show) {

            view.findViewById<ImageView>(R.id.iv_expand).visibility = GONE
            view.findViewById<ImageView>(R.id.iv_fold).visibility = VISIBLE
            if (view.findViewById<ScrollView>(R.id.ll_inspire_detail).visibility == VISIBLE) {
                return
            }
            if (autoHide) {
                // Removing first keeps a single pending hide, so the countdown restarts from the
                // latest show.
                mHandler.removeMessages(1)
                mHandler.sendEmptyMessageDelayed(1, HIDE_TIME)
            }
        } else {

            view.findViewById<ImageView>(R.id.iv_fold).visibility = GONE
            view.findViewById<ImageView>(R.id.iv_expand).visibility = VISIBLE
            if (view.findViewById<ScrollView>(R.id.ll_inspire_detail).visibility == GONE) {
                return
            }
            mHandler.removeMessages(1)
        }

        // The target visibility is set immediately and set again when the animation ends, so the
        // final state holds even if the animation is cut short.
        view.findViewById<ScrollView>(R.id.ll_inspire_detail).visibility = if (show) VISIBLE else GONE

        // 渐变展示移动动画
        val animation = ScaleAnimation(
            1.0f, 1.0f,
            if (show) 0.0f else 1.0f, if (show) 1.0f else 0.0f,
            0F,
            0f
        )
        // 动画时间
        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                view.findViewById<ScrollView>(R.id.ll_inspire_detail).visibility = if (show) VISIBLE else GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        view.findViewById<ScrollView>(R.id.ll_inspire_detail).startAnimation(animation)

        // Each real state change logs an unfold or fold event; early returns above log nothing.
        val label = if (show) "goalResultUnfold" else "goalResultFold"
        YDCommonLogManager.getInstance()?.logWithActionName(
            context, label, mapOf(
                "courseid" to (courseId ?: ""),
                "liveid" to (liveId ?: "")
            )
        )
    }

    /**
     * Cancels only the auto-hide message; network callbacks already in flight can still render
     * into the views.
     */
    fun destroy() {
        mHandler.removeMessages(1)
    }

    /**
     * Serves both the rival list in the detail section and the leaderboard overlay; isBillBoard
     * only disables click logging.
     */
    inner class RivalListAdapter(val list: List<Friend>?, private val isBillBoard: Boolean = false) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_inspire_rival, parent, false)
                RivalViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_inspire_remain, parent, false)
                RemainViewHolder(view)
            }
        }

        override fun getItemCount(): Int = list?.size ?: 0

        /**
         * Type 1, the remaining-count row, is chosen only when there are more than 10 items and
         * the last one has a null or empty userId. Every other position, and any list of 10 or
         * fewer, uses the rival row.
         */
        override fun getItemViewType(position: Int): Int {
            if (itemCount > 10) {//大于10个：最后一个是剩余数量，否则就是一屏展示所有；
                if (position == itemCount - 1) {
                    if (list?.get(position)?.userId.isNullOrEmpty()) {
                        return 1
                    }
                }
            }
            return 0
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is RivalViewHolder) {
                // Guards against positions outside the list before reading it.
                if (position < 0 || position >= (list?.size ?: 0))
                    return
                list?.get(position)?.apply {
                    Glide.with(holder.view)
                        .load(avatar)
                        .into(holder.view.findViewById<CircleImageView>(R.id.civ_avatar))
                    holder.view.findViewById<CircleImageView>(R.id.civ_avatar).borderWidth = 4
                    holder.view.findViewById<TextView>(R.id.tv_nickname).text = nickName
                    holder.view.findViewById<TextView>(R.id.tv_detail).text = "学呗 $score"
                    // Ranks above 999 are capped at 999+ so the number fits its view.
                    holder.view.findViewById<KEAutoResizeTextView>(R.id.tv_number).text = if (ranking > 999) {
                        "999+"
                    } else {
                        "$ranking"
                    }

                    // Color and border are reset on every bind because recycled holders could
                    // otherwise keep the highlight of a previous row. The entry whose userId
                    // equals the signed-in user's gets the stress color for text and avatar
                    // border.
                    var color = SKResourceHelper.getInstance(holder.view.context)
                        .getColorByAttr(R.attr.yd_color_text_1)
                    holder.view.findViewById<CircleImageView>(R.id.civ_avatar).borderColor = Color.WHITE
                    if (TextUtils.equals(userId, YDAccountInfoManager.getInstance().userId)) {
                        color = SKResourceHelper.getInstance(holder.view.context)
                            .getColorByAttr(R.attr.yd_color_text_stress)
                        holder.view.findViewById<CircleImageView>(R.id.civ_avatar).borderColor = color
                    }

                    holder.view.findViewById<TextView>(R.id.tv_nickname).setTextColor(color)
                    holder.view.findViewById<TextView>(R.id.tv_detail).setTextColor(color)
                    holder.view.findViewById<KEAutoResizeTextView>(R.id.tv_number).setTextColor(color)
                }

                holder.view.setOnClickListener {
                    if (isBillBoard) {
                        //排行榜不打全景日志
                    } else {
                        YDCommonLogManager.getInstance()?.logWithActionName(
                            context, "goalFriendsClick", mapOf(
                                "courseid" to (courseId ?: ""),
                                "liveid" to (liveId ?: "")
                            )
                        )
                    }
                }
            } else if (holder is RemainViewHolder) {
                list?.get(position)?.apply {
                    // The remaining-count row reads the entry's ranking field to show how many
                    // more students follow.
                    holder.view.findViewById<TextView>(R.id.tv_content).text = "此后还有$ranking" + "位同学"
                }
            }
        }

        inner class RivalViewHolder(val view: View) : RecyclerView.ViewHolder(view)
        inner class RemainViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    }
}
