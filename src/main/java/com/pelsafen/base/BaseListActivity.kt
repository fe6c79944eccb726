package com.pelsafen.base

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.pelsafen.base.databinding.LayoutBaseListBinding

/**
 * A page with one paging list. Refresh and load-more both run getData, where the page to load is
 * the layout's index; subclasses set up the list and start the first refresh themselves.
 */
abstract class BaseListActivity : BaseActivity<LayoutBaseListBinding>() {

    val recyclerView: RecyclerView
        get() = binding.recyclerView

    val refreshLayout: PageRefreshLayout
        get() = binding.refreshLayout

    // Runs from setContentView, so the hook is in place before iniView.
    override fun onContentChanged() {
        super.onContentChanged()
        refreshLayout.onRefresh { getData() }
    }

    abstract fun PageRefreshLayout.getData()
}
