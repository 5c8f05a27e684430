/*
 * Measures the pager to the height of its tallest page.
 */
package com.jalrevio.core.utils

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** ViewPager tão alto quanto a sua página mais alta. */
class WrapContentViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var altura = 0
        for (i in 0 until childCount) {
            val filho = getChildAt(i)
            // Each page is measured with unlimited height to get its natural height; pages of 120
            // and 300 px give an exact height of 300. ViewPager holds only pages within its
            // offscreen limit as children, so only those count.
            filho.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            altura = maxOf(altura, filho.measuredHeight)
        }
        // With no children, or all of them 0 high, the parent's own height spec is kept.
        val alturaSpec =
            if (altura > 0) MeasureSpec.makeMeasureSpec(altura, MeasureSpec.EXACTLY) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, alturaSpec)
    }
}
