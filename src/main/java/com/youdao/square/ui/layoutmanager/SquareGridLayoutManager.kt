package com.youdao.square.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The app's grid layout of spanCount columns.
 */
class SquareGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount)
