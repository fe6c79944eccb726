/*
 * Lists the tasks the logged-in user has finished: the list base's refresh layout calls getData,
 * which fetches the list by user id and adds it.
 */
package com.pelsafen.qichen.ui.mine.student

import android.graphics.Color
import com.drake.brv.PageRefreshLayout
import com.drake.net.utils.scopeNetLife
import com.pelsafen.base.BaseListActivity
import com.pelsafen.qichen.adapter.taskFinishedList
import com.pelsafen.qichen.api.taskFinishedList
import com.pelsafen.qichen.ext.loginUser

class TaskFinishedActivity : BaseListActivity() {

    override fun iniView() {
        topBar.setBackgroundColor(Color.WHITE)
        recyclerView.taskFinishedList()
        // One request returns the whole history, so there is no next page to load.
        refreshLayout.setEnableLoadMore(false).autoRefresh()
    }

    override fun PageRefreshLayout.getData() {
        val layout = this
        layout.scopeNetLife {
            // loginUser must be set before this screen opens, or the !! throws.
            val id = loginUser!!.id
            // A null response ends the request without adding rows.
            val list = taskFinishedList(id)?: return@scopeNetLife
            layout.addData(list.data)
        }
    }

    override fun title(): String {
        return "已做任务"
    }

}
