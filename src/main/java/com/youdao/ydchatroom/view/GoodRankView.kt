/*
 * Shows a fixed 15-entry like ranking in a RecyclerView whose rows each hold up to three item
 * cells, filled column by column, and plays a Lottie fire animation over the current user's cell.
 * setOption must be called to store the orientation flag and the list and to attach a new adapter.
 * Binding then finds the user's entry and posts playOnRankFire, which builds the Lottie view once
 * and positions it over that cell. When the animation ends, or its JSON file cannot be opened, the
 * view notifies animListener and starts the cell's playOnRankAnim4, so the follow-up runs in both
 * cases.
 */
package com.youdao.ydchatroom.view

import android.animation.Animator
import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.tools.FileUtil
import com.youdao.ydchatroom.R
import com.youdao.ydchatroom.manager.LottieResManager
import com.youdao.ydchatroom.model.chatroom.RankUserModel
import com.youdao.ydchatroom.util.SystemUtil

/**
 * Description : 点赞排行榜
 */
class GoodRankView : FrameLayout, Animator.AnimatorListener {

    /**
     * Read by position in onBindViewHolder, which indexes up to RANK_SIZE - 1 directly, so a
     * non-empty list is expected to hold at least RANK_SIZE entries.
     */
    private var mRankList: ArrayList<RankUserModel> = ArrayList()
    private var mListView: RecyclerView? = null
    private var mAdapter: GoodRankAdapter? = null
    /**
     * 是否是横屏
     */
    private var mIsLand: Boolean = false

    /**
     * 自己上榜时出现的火焰动画
     */
    private var mAnimFireView: LottieAnimationView? = null

    /**
     * 动画回调
     */
    var animListener: OnAnimListener? = null

    /**
     * 当前自己的排名
     */
    private var mOnRankItem: GoodRankItemView? = null

    /**
     * Tells the owner when the fire animation has finished, or when it was skipped because its
     * file could not be opened.
     */
    interface OnAnimListener{
        fun onFireAnimEnd()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        val v = inflate(context, R.layout.view_good_rank, this)
        mListView = v.findViewById(R.id.v_list)
        // Each row of this vertical list is one RankHolder, and the columns are laid out inside
        // that row.
        mListView?.layoutManager = LinearLayoutManager(context)
    }

    /**
     * 设置排行榜相关信息
     */
    fun setOption(isLand: Boolean, list: ArrayList<RankUserModel>) {
        mIsLand = isLand
        mRankList = list
        // A new adapter is created on each call, so every row rebinds with the new orientation and
        // list.
        mAdapter = GoodRankAdapter()
        mListView?.adapter = mAdapter
    }

    /**
     * 在自己所在的排行榜位置播放上榜火焰动画
     * @param x 当前排号榜所在列
     * @param y 当前排号榜所在行
     */
    private fun playOnRankFire(x: Int, y: Int) {
        // The null check means the fire plays at most once per view, even if the user's row is
        // bound again.
        if (mAnimFireView == null){
            initLottie()
            val fw = SystemUtil.dip2px(context, 200f)
            val fh = fw
            // In landscape, 50dp is taken off the screen width before it is split into three
            // columns.
            val sw = SystemUtil.getScreenWidth(context) - if (mIsLand) SystemUtil.dip2px(context, 50f) else 0
            val iw = SystemUtil.dip2px(context, 150f) * 1.5
            val cellW = (if (mIsLand) sw / 3 else sw / 2)
            // The fire is offset by half the difference between the cell width and iw, which is
            // 1.5 times 150dp. For example, in portrait with sw = 1080px, 150dp = 450px and 53dp =
            // 159px, iw = 675, cellW = 540 and marginL = -67.5, so x = 1, y = 2 gives margins of
            // 473 left and 318 top.
            val marginL = ((sw / if (mIsLand) 3f else 2f) - iw) / 2
            val cellH = SystemUtil.dip2px(context, 53f)
            val layoutParam = FrameLayout.LayoutParams(fw, fh)
            layoutParam.setMargins(x * cellW + marginL.toInt(), y * cellH, 0, 0)
            addView(mAnimFireView, layoutParam)
            mAnimFireView?.playAnimation()
        }
    }

    /**
     * 初始化Lottie
     */
    private fun initLottie() {
        mAnimFireView = LottieAnimationView(context)
        mAnimFireView!!.enableMergePathsForKitKatAndAbove(true)
        // Images used by the composition are decoded from the rankFire folder under the unzipped
        // lottie_praise resources.
        mAnimFireView?.setImageAssetDelegate{
            BitmapFactory.decodeFile(LottieResManager.getInstance(context).getUnZipPath("lottie_praise") + "rankFire/" + it.fileName)
        }
        val inputStream = FileUtil.fileToInputStream(LottieResManager.getInstance(context).getUnZipPath("lottie_praise") + "RankFire.json")
        if (inputStream != null) {
            // The composition is parsed asynchronously and applied only if parsing returns one.
            LottieComposition.Factory.fromInputStream(inputStream) {composition ->
                composition?.let {
                    mAnimFireView?.setComposition(composition)
                }
            }
        } else {
            // Without the JSON nothing can play, so the end callbacks run here directly.
            // mOnRankItem is already set, because playOnRankFire runs from a posted task after
            // onBindViewHolder assigns it.
            YDCommonLogManager.getInstance().logOnlyName(context, "LottieError")
            animListener?.onFireAnimEnd()
            mOnRankItem?.playOnRankAnim4()
        }
        mAnimFireView?.addAnimatorListener(this)
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    /**
     * Hands control first to the owner and then to the user's own cell for its next animation.
     */
    override fun onAnimationEnd(animation: Animator) {
        animListener?.onFireAnimEnd()
        mOnRankItem?.playOnRankAnim4()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onDetachedFromWindow() {
        mAnimFireView?.cancelAnimation()
        mAnimFireView?.clearAnimation()
        mAnimFireView?.destroyDrawingCache()
        super.onDetachedFromWindow()
    }


    /**
     * 排行榜数据适配器
     * 竖屏显示两列 横屏显示三列
     */
    private inner class GoodRankAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.view_rank_3, parent, false)
            return RankHolder(v)
        }

        /**
         * Counts rows, not users: 8 rows of two columns in portrait or 5 rows of three in
         * landscape, or none while the list is empty.
         */
        override fun getItemCount(): Int {
            return if (mRankList.isEmpty()){
                0
            }else{
                if (mIsLand) TYPE_LAND_NUM else TYPE_NUM
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is RankHolder){
                // n is the number of rows, used as the stride between columns.
                val n = if (mIsLand){
                    holder.item3?.visibility = View.VISIBLE
                    TYPE_LAND_NUM
                }else{
                    TYPE_NUM
                }
                val m = if (mIsLand) 3 else 2
                // The second cell starts hidden and is shown again only if it gets an index below
                // RANK_SIZE, which in portrait fails only for row 7 (index 15).
                holder.item2?.visibility = View.GONE
                for(i in 0 until m){
                    // Entries run down each column: in portrait, row 3 shows indices 3 and 11; in
                    // landscape, row 3 shows 3, 8 and 13.
                    val index = i * n + position
                    if (index < RANK_SIZE){
                        val item = holder.items[i]
                        item.visibility = View.VISIBLE
                        item.vBackground?.visibility = View.VISIBLE
                        item.setRankNum(index)
                        item.setNick(mRankList[index].userNickName)
                        item.loadAvatar(mRankList[index].userAvatar)
                        if (mRankList[index].isOneself == true){
                            item.setOnRank(true)
                            // Deferred with post, so playOnRankFire runs after binding returns and
                            // after mOnRankItem below is assigned.
                            item.post{
                                playOnRankFire(i, position)
                            }
                            mOnRankItem = item
                        }else{
                            item.setOnRank(false)
                        }
                        // The last row of each column hides its bottom divider.
                        if (position == n - 1){
                            item.bottomLine?.visibility = View.GONE
                        }else{
                            item.bottomLine?.visibility = View.VISIBLE
                        }
                    }
                }
                // The first column never shows a left divider.
                holder.item1?.leftLine?.visibility = View.GONE
                if (!mIsLand) {
                    // Portrait has 16 slots for 15 entries, so the empty slot at row 7, column 1
                    // is shown as a blank cell without background or divider.
                    if (position == 7) {
                        holder.item2?.visibility = View.VISIBLE
                        holder.item2?.vBackground?.visibility = View.GONE
                        holder.item2?.bottomLine?.visibility = View.GONE
                    }
                }
            }
        }

    }

    /**
     * Holds the row's three cells in column order; the !! calls require view_rank_3 to contain all
     * three ids.
     */
    private class RankHolder(view: View) : RecyclerView.ViewHolder(view){
        var items: ArrayList<GoodRankItemView> = ArrayList()
        var item1: GoodRankItemView?
        var item2: GoodRankItemView?
        var item3: GoodRankItemView?
        init {
            item1 = view.findViewById(R.id.item_1)
            item2 = view.findViewById(R.id.item_2)
            item3 = view.findViewById(R.id.item_3)
            items.add(item1!!)
            items.add(item2!!)
            items.add(item3!!)
        }
    }

    /**
     * Portrait fills 8 x 2 = 16 slots and landscape 5 x 3 = 15, so both cover RANK_SIZE.
     */
    companion object{
        const val RANK_SIZE = 15 // 排行榜总人数
        const val TYPE_NUM = 8 // 竖屏排行榜模式
        const val TYPE_LAND_NUM = 5 // 横屏排行榜模式
    }

}
