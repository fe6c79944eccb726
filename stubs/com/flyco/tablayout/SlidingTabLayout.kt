// Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout): tabs titled from an AndroidX
// ViewPager's page titles, with an underline indicator; only the members this app calls, no XML attrs.
package com.flyco.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs), ViewPager.OnPageChangeListener {

    private val tabs = LinearLayout(context)
    private val dp = resources.displayMetrics.density
    private val paint = Paint().apply { color = SELECTED }
    private var pager: ViewPager? = null
    private var position = 0
    private var offset = 0f

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        setWillNotDraw(false)
        addView(tabs, ViewGroup.LayoutParams(-1, -1))
    }

    /** One tab per page of the pager's adapter; tapping a tab turns the pager, turning it selects the tab. */
    fun setViewPager(vp: ViewPager) {
        val adapter = checkNotNull(vp.adapter) { "ViewPager has no adapter" }
        pager?.removeOnPageChangeListener(this)
        pager = vp
        vp.addOnPageChangeListener(this)
        tabs.removeAllViews()
        for (i in 0 until adapter.count) {
            val tab = TextView(context).apply {
                text = adapter.getPageTitle(i)
                gravity = Gravity.CENTER
                textSize = 15f
                setPadding((12 * dp).toInt(), 0, (12 * dp).toInt(), 0)
                setOnClickListener { vp.currentItem = i }
            }
            // Every tab here gets an equal share of the width. The library's SlidingTabLayout does
            // that only when tl_tab_space_equal is set; by default its tabs are as wide as their
            // text plus padding.
            tabs.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        position = vp.currentItem
        offset = 0f
        select(position)
    }

    private fun select(index: Int) {
        for (i in 0 until tabs.childCount) (tabs.getChildAt(i) as TextView).apply {
            setTextColor(if (i == index) SELECTED else UNSELECTED)
            typeface = if (i == index) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        tabs.getChildAt(index)?.let { smoothScrollTo(it.left - (width - it.width) / 2, 0) }
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) = select(position)

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = tabs.getChildAt(position) ?: return
        val next = tabs.getChildAt(position + 1)
        // the indicator slides between the current and the next tab while the pager scrolls
        var center = (tab.left + tab.right) / 2f
        if (next != null) center += ((next.left + next.right) / 2f - center) * offset
        val half = 10 * dp
        canvas.drawRect(center - half, height - 3 * dp, center + half, height.toFloat(), paint)
    }

    private companion object {
        val SELECTED = Color.parseColor("#333333")
        val UNSELECTED = Color.parseColor("#999999")
    }
}
