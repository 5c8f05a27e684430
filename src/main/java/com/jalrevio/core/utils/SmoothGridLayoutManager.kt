/*
 * A grid layout manager whose smoothScrollToPosition animates more slowly than the default.
 */
package com.jalrevio.core.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SmoothGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // This gives 100 ms per inch, four times the library default of 25. At 400 dpi each
            // pixel takes 0.25 ms, so a 2000 px scroll takes 500 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                100f / displayMetrics.densityDpi
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
