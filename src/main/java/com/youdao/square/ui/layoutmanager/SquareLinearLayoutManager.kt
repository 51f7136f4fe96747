package com.youdao.square.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The app's vertical list layout.
 */
class SquareLinearLayoutManager(context: Context) : LinearLayoutManager(context)
