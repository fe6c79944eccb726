/*
 * Counts elapsed seconds on the creating thread's looper. Each run adds one, shows formatSecond of
 * the total and reposts itself a second later. On the first tick it also starts a ScrollRunnable
 * that scrolls the given ScrollView down 2 px every 100 ms. stop cancels both, scrolls back to the
 * top and returns the count. Handler(Looper.myLooper()!!) means both classes must be built on a
 * thread that has a looper.
 */
package com.pelsafen.qichen.ui.tutoring

import android.os.Handler
import android.os.Looper
import android.widget.ScrollView
import android.widget.TextView
import com.pelsafen.extension.formatSecond

class RecordTimer(
    private val textView: TextView,
    private val scrollView: ScrollView? = null
) :
    Runnable {
    private val handler = Handler(Looper.myLooper()!!)
    private var time = 0
    private var scrollRunnable: ScrollRunnable? = null
    override fun run() {
        // Pre-increment makes the first run display 1 second, the next 2, and so on.
        textView.text = formatSecond(++time)
        if (time == 1 && scrollView != null) {
            scrollRunnable = ScrollRunnable(scrollView, 2)
            scrollRunnable?.run()
        }
        handler.postDelayed(this, 1000)
    }

    fun stop(): Int {
        handler.removeCallbacks(this)
        scrollView?.fullScroll(ScrollView.FOCUS_UP)
        scrollRunnable?.stop()
        scrollRunnable = null
        // time is not reset, so running the timer again continues from this count.
        return time
    }

    class ScrollRunnable(private var scrollView: ScrollView, private var distance: Int) :
        Runnable {
        private val handler = Handler(Looper.myLooper()!!)

        private var time = 0

        override fun run() {
            ++time
            scrollView.post {
                scrollView.apply {
                    val contentHeight = getChildAt(0).measuredHeight
                    // Scrolls only when the content is taller than the view; for example, a 1200
                    // px child in an 800 px view moves 2 px each tick, about 20 px per second.
                    if (contentHeight > measuredHeight) {
                        scrollBy(0, distance)
                    }
                }
            }
            handler.postDelayed(this, 100)
        }

        fun stop(){
            handler.removeCallbacks(this)
        }
    }
}
