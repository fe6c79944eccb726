/*
 * Builds a row of equal-width text tabs from a list of titles and keeps the selection colour and
 * unread counts in step with that list. setTabs must run first, because it stores the titles and
 * the callback that select and setUnread read. Each tab's click calls select with its own index.
 */
package com.pelsafen.qichen.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The main screen's bottom tabs: one text tab per title, the selected one highlighted, and an
 * unread count shown after a tab's title.
 */
class AppTabBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var titles = listOf<String>()
    private var onSelect: (Int) -> Unit = {}

    fun setTabs(titles: List<String>, onSelect: (index: Int) -> Unit) {
        this.titles = titles
        this.onSelect = onSelect
        removeAllViews()
        titles.forEachIndexed { index, title ->
            addView(TextView(context).apply {
                text = title
                textSize = 15f
                gravity = Gravity.CENTER
                setOnClickListener { select(index) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }

    /**
     * Recolours every tab and then always calls the stored callback, even for the tab already
     * selected; an index outside the titles leaves every tab grey.
     */
    fun select(index: Int) {
        for (i in titles.indices) {
            (getChildAt(i) as TextView).apply {
                isSelected = i == index
                setTextColor(if (i == index) Color.parseColor("#5594FF") else Color.parseColor("#666666"))
            }
        }
        onSelect(index)
    }

    /**
     * A count of zero or less restores the bare title; for example, count 3 on 消息 shows 消息(3).
     */
    fun setUnread(index: Int, count: Int) {
        (getChildAt(index) as? TextView)?.text = if (count > 0) "${titles[index]}($count)" else titles[index]
    }
}
