package com.pelsafen.base

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.pelsafen.base.databinding.LayoutBaseListBinding

/**
 * A fragment with one paging list, like BaseListActivity; a list with no refresh shows only the
 * models it is given.
 */
abstract class BaseListFragment : BaseFragment<LayoutBaseListBinding>() {

    val recyclerView: RecyclerView
        get() = binding!!.recyclerView

    val refreshLayout: PageRefreshLayout
        get() = binding!!.refreshLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (hasRefresh()) refreshLayout.onRefresh { getData() }
        else refreshLayout.setEnableLoadMore(false)
        super.onViewCreated(view, savedInstanceState)
    }

    open fun PageRefreshLayout.getData() {}

    open fun hasRefresh(): Boolean = true
}
