// Stand-in for the drake Tooltip library (com.drake.tooltip): only the members this app calls.
package com.drake.tooltip.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A loading dialog: a dark rounded bubble with a spinner and the title below it. */
class BubbleDialog(context: Context, title: String = "加载中...") : Dialog(context) {
    init {
        val dp = context.resources.displayMetrics.density
        val pad = (20 * dp).toInt()
        val bubble = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            minimumWidth = (100 * dp).toInt()
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 10 * dp
            }
            addView(ProgressBar(context))
            if (title.isNotEmpty()) addView(TextView(context).apply {
                text = title
                setTextColor(Color.WHITE)
                setPadding(0, pad / 2, 0, 0)
            })
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(bubble)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
    }
}
