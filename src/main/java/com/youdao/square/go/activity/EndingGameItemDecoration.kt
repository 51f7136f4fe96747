/*
 * Draws a highlight drawable over the row at selectedItemPosition, after the RecyclerView children
 * are drawn. The drawable is loaded once in init. Each draw pass reads the current
 * selectedItemPosition, so a new value shows on the next redraw.
 */
package com.youdao.square.go.activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.youdao.square.base.utils.pt
import com.youdao.square.go.R

class EndingGameItemDecoration (
    context: Context
) : RecyclerView.ItemDecoration() {
    private val width = 309.4.pt()
    private val height = 139.7.pt()
    private val extraWidth = 10.pt()
    private val extraHeight = 41.pt()
    private var selectedDrawable: Drawable? = null


    /**
     * -1, or any position without an attached view, makes findViewByPosition return null, so
     * nothing is drawn.
     */
    var selectedItemPosition: Int = -1


    init {
        selectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_go_ending_game_last)
    }


    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val layoutManager = parent.layoutManager
        val child = layoutManager?.findViewByPosition(selectedItemPosition)
        child?.let {  completeView ->
            val left = completeView.left
            val top = completeView.top
            // Shifts the box left by extraWidth and centres it vertically on the child's top edge,
            // moved down by extraHeight. With top = 0, it spans from -height/2 + extraHeight to
            // height/2 + extraHeight.
            selectedDrawable?.setBounds(
                left   - extraWidth,
                top   - (height / 2).toInt() +extraHeight,
                left + width - extraWidth,
                top + (height / 2).toInt() +extraHeight
            )
            selectedDrawable?.draw(canvas)

        }
    }

}
