// Stand-in for the drake BRV library (com.drake.brv): only the members this app calls.
// (BRV builds it on SmartRefreshLayout, whose served builds need the old support library; this one
// is a plain FrameLayout.) It pages the BindingAdapter list inside it: the onRefresh block loads
// page [index] (from 1) on refresh, on a pull down at the top, and on load-more when the list is
// scrolled to its end, and hands the page to addData. A spinner shows while loading.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The page to load next: 1 on refresh. */
    var index = 1

    /** True while a refresh (not a load-more) is running. */
    var isRefreshing = false
        private set

    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var loading = false
    private var loadMoreEnabled = true
    private var noMoreData = false
    private var pageSize = 0
    private var list: RecyclerView? = null
    private val spinner = ProgressBar(context).apply { visibility = GONE }
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var pulling = false

    init {
        addView(spinner, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    fun setEnableLoadMore(enabled: Boolean): PageRefreshLayout {
        loadMoreEnabled = enabled
        return this
    }

    /** Reloads from page 1 with the spinner showing. */
    fun autoRefresh() = load(true, true)

    /** Reloads from page 1 without the spinner. */
    fun refresh() = load(true, false)

    private fun load(refresh: Boolean, showSpinner: Boolean) {
        if (refresh) {
            index = 1
            noMoreData = false
        }
        isRefreshing = refresh
        loading = true
        if (showSpinner) {
            (spinner.layoutParams as LayoutParams).gravity =
                Gravity.CENTER_HORIZONTAL or if (refresh) Gravity.TOP else Gravity.BOTTOM
            spinner.visibility = VISIBLE
            spinner.bringToFront()
        }
        onRefresh?.invoke(this)
    }

    /**
     * Shows a loaded page: on page 1 it replaces the list, later pages are appended. Paging ends
     * on an empty page or one shorter than the first.
     */
    fun addData(data: List<Any?>?) {
        val adapter = list!!.bindingAdapter
        val size = data?.size ?: 0
        if (index == 1) {
            adapter.models = data
            pageSize = size
        } else {
            adapter.addModels(data)
        }
        index++
        finish(true, size > 0 && size >= pageSize)
    }

    /** Ends the running refresh or load-more; a second call for the same load does nothing. */
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (!loading) return
        loading = false
        isRefreshing = false
        if (success && !hasMore) noMoreData = true
        spinner.visibility = GONE
    }

    // The list inside is found as views are added (inflated children come complete).
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (list == null) list = findList(child)?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0 && loadMoreEnabled && !noMoreData && !loading && !recyclerView.canScrollVertically(1)) {
                        load(false, true)
                    }
                }
            })
        }
    }

    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    // Pull down at the top of the list: the content follows the finger; released far enough, it refreshes.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                pulling = false
            }
            MotionEvent.ACTION_MOVE -> pulling = !loading && onRefresh != null &&
                ev.y - downY > touchSlop && list?.canScrollVertically(-1) != true
        }
        return pulling
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!pulling) return super.onTouchEvent(ev)
        val content = list ?: return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> content.translationY = ((ev.y - downY) / 2).coerceIn(0f, height / 4f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (content.translationY >= height / 8f) autoRefresh()
                content.animate().translationY(0f)
                pulling = false
            }
        }
        return true
    }
}
