// Stand-in for com.tbuonomo:dotsindicator (not served by a registry): a row of dots that follows a ViewPager2.
package com.tbuonomo.viewpagerdotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

class DotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /** One dot per page of [pager]; the dot of the current page is drawn opaque, the others faded. */
    fun attachTo(pager: ViewPager2) {
        removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(pager.adapter?.itemCount ?: 0) {
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.WHITE) }
                layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
            })
        }
        val select = { position: Int -> for (i in 0 until childCount) getChildAt(i).alpha = if (i == position) 1f else 0.4f }
        select(pager.currentItem)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }
}
